/*
 * File picker restricted to files, with the accept-all filter turned off. The only filter offered
 * is the one passed to each getPath call, and the method returns the chosen path or an empty
 * string.
 */
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserDialog extends AbstractChooserDialog {
	public FileChooserDialog() {
		super();
		this.jFileChooser.setDialogTitle("Choose file");
		this.jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		this.jFileChooser.setApproveButtonText("Select");
		this.jFileChooser.setAcceptAllFileFilterUsed(false);
	}

	public String getPath(final String selectedFile, final String currentDirectory, final String description, final FileNameExtensionFilter extension) {
		setupChooser(selectedFile, currentDirectory, description);
		this.jFileChooser.addChoosableFileFilter(extension);
		String path = getSelectedPath();
		// The filter is removed once the dialog closes, so repeated calls on the same instance do
		// not accumulate filters from earlier calls.
		this.jFileChooser.removeChoosableFileFilter(extension);
		return path;
	}
}
