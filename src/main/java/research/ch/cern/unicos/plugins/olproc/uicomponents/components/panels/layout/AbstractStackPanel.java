package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Abstract stack panel class layouts the components either horizontally or vertically
 * 
 */
class AbstractStackPanel extends JPanel {

  /**
   * Standard Constructor of {@link AbstractStackPanel} class
   * 
   * @param axis direction of stacking
   */
  AbstractStackPanel(int axis) {
    layoutComponents(axis);
  }

  /**
   * The layout is bound to this panel; axis must be a BoxLayout axis constant, or the BoxLayout
   * constructor throws.
   */
  private void layoutComponents(int axis) {
    setLayout(new BoxLayout(this, axis));
  }
}
