/*
 * Shared base for the directory and file choosers. Subclasses configure the one JFileChooser, then
 * call setupChooser before getSelectedPath, which shows a modal open dialog with no parent window.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import java.io.File;

import javax.swing.JFileChooser;

class AbstractChooserDialog {
  final JFileChooser jFileChooser = new JFileChooser();

  /**
   * Opens at the previously selected path when it exists on disk, otherwise at the workspace
   * directory.
   */
  private static File getCurrentDirectory(String workspaceDirectory, File file) {
    File currentDirectory = file;
    if (!file.exists()) {
      currentDirectory = new File(workspaceDirectory);
    }
    return currentDirectory;
  }

  void setupChooser(String selectedPath, String workspaceDirectory, String toolTip) {
    File file = new File(selectedPath);
    File currentDirectory = getCurrentDirectory(workspaceDirectory, file);
    jFileChooser.setCurrentDirectory(currentDirectory);
    jFileChooser.setApproveButtonToolTipText(toolTip);
  }

  protected String getSelectedPath() {
    if (jFileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
      return jFileChooser.getSelectedFile().toString();
    }
    // An empty string means the user cancelled or closed the dialog.
    return "";
  }
}
