/*
 * Directory picker: the constructor restricts the shared chooser to directories only. Each getPath
 * call positions the chooser, then returns the chosen directory path or an empty string.
 */
package research.ch.cern.unicos.ui.dialogs;

import javax.swing.JFileChooser;

public class DirChooserDialog extends AbstractChooserDialog {

	public DirChooserDialog() {
		super();
		this.jFileChooser.setDialogTitle("Choose directory");
		this.jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		this.jFileChooser.setApproveButtonText("Select");
	}

	public String getPath(final String selectedFile, final String currentDirectory, final String description) {
		setupChooser(selectedFile, currentDirectory, description);
		return getSelectedPath();
	}
}
