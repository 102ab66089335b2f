/*
 * Loads the application icon from the classpath. The filename is held statically and can be
 * replaced for all later calls; a resource that fails to load gives an empty Optional and a FINEST
 * log entry instead of an exception.
 */
package research.ch.cern.unicos.ui.utils;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import research.ch.cern.unicos.utilities.PathMatchingResourceLoader;

public final class IconLocator {

	/**
	 * Static and shared: setIconFilename changes this for every later getIcon call in the process.
	 */
	private static String iconFilename = "img/main_icon.png";

    private IconLocator() {
    	// utility class
    }

    public static Optional<Image> getIcon() {
		Image image = null;
		try {

			// The classpath: prefix makes the loader resolve the name against the classpath.
			// Toolkit.getImage loads lazily, so a present result does not prove the image decodes.
			image = Toolkit.getDefaultToolkit().getImage(PathMatchingResourceLoader.loadResource("classpath:" + iconFilename).getURL());

		} catch (IOException e) {
			Logger.getLogger("UABLogger").log(Level.FINEST, "Icon " + iconFilename + " not found in resources", e);
		}

		return Optional.ofNullable(image);
	}

	public static void setIconFilename(final String iconFilename) {
		IconLocator.iconFilename = iconFilename;
	}
}
