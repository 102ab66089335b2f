/*
 * Base frame that sets its starting location and its icon at construction, so every subclass opens
 * in the same place with the same icon.
 */
package research.ch.cern.unicos.ui.central;

import java.awt.Toolkit;

import javax.swing.JFrame;

import research.ch.cern.unicos.ui.utils.IconLocator;

/**
 * The UI components base.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public class CentralizedFrame extends JFrame {

  protected CentralizedFrame() {
    super();
    // Width and height are still zero here, so the frame lands at a quarter of the screen size,
    // e.g. (480, 270) on 1920x1080.
    this.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - this.getWidth()) / 4,
                     (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - this.getHeight()) / 4);
    IconLocator.getIcon().ifPresent(this::setIconImage);
  }
}
