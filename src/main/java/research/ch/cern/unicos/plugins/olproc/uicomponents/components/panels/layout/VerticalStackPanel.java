package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout;

import javax.swing.BoxLayout;

/**
 * Vertical stack panel class layouts the components vertically
 * 
 */
public class VerticalStackPanel extends AbstractStackPanel {

  /** Standard Constructor of {@link VerticalStackPanel} class */
  public VerticalStackPanel() {
    // Y_AXIS places the children top to bottom in a single column.
    super(BoxLayout.Y_AXIS);
  }
}
