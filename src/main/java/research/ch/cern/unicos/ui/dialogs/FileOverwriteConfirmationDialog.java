/*
 * Asks a yes/no question before saving to a path. It warns about replacement when the file already
 * exists and asks a plain save question otherwise, returning true only on Yes.
 */
package research.ch.cern.unicos.ui.dialogs;

import java.io.File;

import research.ch.cern.unicos.ui.utils.ConfirmationUtil;

public class FileOverwriteConfirmationDialog {

	public boolean isFileSaveConfirmed(final String path) {
		if (new File(path).exists()) {
			return ConfirmationUtil.askUser("The file '" + path + "' already exists. Do you want to replace it?");
		} else {
			return ConfirmationUtil.askUser("Do you want to save the current configuration to file '" + path + "'?");
		}
	}
}
