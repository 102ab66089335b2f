package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout;

import javax.swing.BoxLayout;

/**
 * Horizontal stack panel class layouts the components horizontally
 * 
 */
public class HorizontalStackPanel extends AbstractStackPanel {

  /** Standard Constructor of {@link HorizontalStackPanel} class */
  public HorizontalStackPanel() {
    // X_AXIS places the children left to right in a single row.
    super(BoxLayout.X_AXIS);
  }
}
