/*
 * Loads the application icon from the classpath and hands it back as an Optional so callers can
 * skip setting it.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.utils;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import research.ch.cern.unicos.utilities.PathMatchingResourceLoader;

public final class IconLocator {

  /**
   * Static and mutable: setIconFilename changes the path for every later getIcon call, so set it
   * before fetching the icon.
   */
  private static String iconFilename = "img/main_icon.png";

  private IconLocator() {}

  public static Optional<Image> getIcon() {
    Image image = null;
    try {
      image = Toolkit.getDefaultToolkit()
          .getImage(PathMatchingResourceLoader.loadResource("classpath:" + iconFilename).getURL());
    } catch (IOException e) {
      // A missing resource is logged only at FINEST and leaves image null, which becomes an empty
      // Optional.
      Logger.getLogger("UABLogger").log(Level.FINEST, "Icon " + iconFilename + " not found in resources", e);
    }
    return Optional.ofNullable(image);
  }

  public static void setIconFilename(String iconFilename) {
    IconLocator.iconFilename = iconFilename;
  }
}
