/*
 * Base frame that places itself toward the upper-left of the screen and applies the shared
 * application icon when IconLocator finds one.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.central;

import java.awt.Toolkit;

import javax.swing.JFrame;

import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.IconLocator;

public class CentralizedFrame extends JFrame {
  /**
   * Creates the frame and centralizes it.
   */
  protected CentralizedFrame() {
    // The size is still 0x0 here, so on a 1920x1080 screen the corner lands at (480, 270); later
    // resizing does not move it.
    this.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - this.getWidth()) / 4,
                     (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - this.getHeight()) / 4);

    IconLocator.getIcon().ifPresent(this::setIconImage);
  }
}
