/*
 * Guards a save. A blank path gets an info message and is refused, and any other path goes on to
 * the overwrite confirmation.
 */
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JOptionPane;

import org.apache.commons.lang.StringUtils;

public class FileSaveConfirmationDialog {
	private final FileOverwriteConfirmationDialog overwriteConfirmationDialog;

	public FileSaveConfirmationDialog() {
		this.overwriteConfirmationDialog = new FileOverwriteConfirmationDialog();
	}

	public boolean isFileSaveConfirmed(final String path) {
		// Null, empty and whitespace-only paths all count as blank, so none of them reach the File
		// existence check.
		if (StringUtils.isBlank(path)) {
			JOptionPane.showMessageDialog(null, "Please specify save path!", "Info", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		return this.overwriteConfirmationDialog.isFileSaveConfirmed(path);
	}
}
