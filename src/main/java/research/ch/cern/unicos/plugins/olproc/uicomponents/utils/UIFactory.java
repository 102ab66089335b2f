/*
 * Static builders for common Swing pieces with fixed sizes and fonts, used to assemble panels.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public interface UIFactory {
  public static JPanel encloseInFillingPanel(Component component) {
    JPanel panel = encloseInPanel(component);
    // Replacing the default FlowLayout with a 1x1 grid makes the single component stretch to fill
    // the panel.
    panel.setLayout(new GridLayout(1, 1));
    return panel;
  }

  public static JScrollPane encloseInFillingScrollPane(Component component) {
    JScrollPane pane = new JScrollPane();
    // The preferred size of 100x200 sets the starting size; setViewportView places the component
    // in the viewport so it scrolls.
    pane.setPreferredSize(new Dimension(100, 200));
    pane.add(component);
    pane.setViewportView(component);
    return pane;
  }

  public static JPanel encloseInPanel(Component component) {
    JPanel panel = new JPanel();
    panel.add(component);
    return panel;
  }

  public static JButton createButton(String label, String tooltip) {
    JButton button = createFreeSizeButton(label, tooltip);
    // Fixed 80x23 size; createFreeSizeButton leaves the size to the label text.
    button.setPreferredSize(new Dimension(80, 23));
    button.setSize(new Dimension(80, 23));
    return button;
  }

  public static JButton createFreeSizeButton(String label, String tooltip) {
    JButton button = new JButton(label);
    button.setToolTipText(tooltip);
    // Buttons start disabled, so callers must enable them before they can be clicked.
    button.setEnabled(false);
    return button;
  }

  /**
   * Gives a bold 11-point title.
   */
  public static Border createBorder(String label) {
    return BorderFactory.createTitledBorder(null, label, TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11));
  }

  public static JLabel createLabel(String caption) {
    JLabel label = new JLabel(caption);
    // Every label gets the same preferred size of 90x21, whatever the length of its caption.
    label.setPreferredSize(new Dimension(90, 21));
    return label;
  }
}
