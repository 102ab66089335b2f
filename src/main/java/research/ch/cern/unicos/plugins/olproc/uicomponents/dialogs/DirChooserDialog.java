/*
 * Lets the user pick one directory, opening at the given path or else at the workspace, and
 * returns the chosen path or an empty string on cancel.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import javax.swing.JFileChooser;

public class DirChooserDialog extends AbstractChooserDialog {
  public DirChooserDialog() {
    jFileChooser.setDialogTitle("Choose directory");
    jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    jFileChooser.setApproveButtonText("Select");
  }

  public String getPath(String selectedPath, String workspaceDirectory, String toolTip) {
    setupChooser(selectedPath, workspaceDirectory, toolTip);
    return getSelectedPath();
  }
}
