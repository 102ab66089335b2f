/*
 * Checks that the frame and dialog bases place each new window a quarter of the screen size from
 * the top-left corner with the located icon, and that an unknown icon name yields an empty icon.
 */
package research.ch.cern.unicos.ui.central;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.List;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.ui.utils.IconLocator;

class CentralizedWindowTest {

  @Test
  void framesAndDialogsSitAtAQuarterOfTheScreenWithTheIcon() {
    final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // The empty subclasses call only the constructors, so placement and icon must come from
    // construction.
    for (Window window : List.of(new CentralizedFrame() {}, new CentralizedDialog() {})) {
      assertEquals(new Point(screen.width / 4, screen.height / 4), window.getLocation());
      assertEquals(List.of(IconLocator.getIcon().get()), window.getIconImages());
      window.dispose();
    }
  }

  @Test
  void aMissingIconNameGivesNoIcon() {
    IconLocator.setIconFilename("img/missing.png");
    try {
      assertTrue(IconLocator.getIcon().isEmpty());
    } finally {
      // The icon name is static and shared, so it is restored for later tests even if the
      // assertion fails.
      IconLocator.setIconFilename("img/main_icon.png");
    }
  }
}
