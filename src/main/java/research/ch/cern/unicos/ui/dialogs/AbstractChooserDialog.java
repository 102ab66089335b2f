/*
 * Shared base for the chooser dialogs. It holds one JFileChooser that subclasses configure in
 * their constructors, points that chooser at a start directory, and shows it as an open dialog
 * with no parent window. It returns the chosen path, or an empty string when the user does not
 * approve.
 */
package research.ch.cern.unicos.ui.dialogs;

import java.io.File;

import javax.swing.JFileChooser;

class AbstractChooserDialog {

	final JFileChooser jFileChooser = new JFileChooser();

	private static File getCurrentDirectory(final String currentDirectory, final File selectedFile) {
		File currentDir = selectedFile;

		// If the given file does not exist, the chooser opens in currentDirectory instead.
		// Otherwise it opens at the file, and JFileChooser uses the file's parent when that file
		// is not a directory.
		if (!selectedFile.exists()) {
			currentDir = new File(currentDirectory);
		}
		return currentDir;
	}

	void setupChooser(final String selectedFile, final String currentDirectory, final String description) {
		File file = new File(selectedFile);
		File currentDir = getCurrentDirectory(currentDirectory, file);
		this.jFileChooser.setCurrentDirectory(currentDir);
		this.jFileChooser.setApproveButtonToolTipText(description);
	}

	protected String getSelectedPath() {
		if (this.jFileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			return this.jFileChooser.getSelectedFile().toString();
		}
		// Cancelling or closing the dialog yields an empty string rather than null.
		return "";
	}
}
