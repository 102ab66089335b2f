/*
 * Lets the user pick one file of a caller-given extension filter and returns its path or an empty
 * string on cancel.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserDialog extends AbstractChooserDialog {
  public FileChooserDialog() {
    jFileChooser.setDialogTitle("Choose file");
    jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    jFileChooser.setApproveButtonText("Select");
    // With the accept-all filter off, only the filter passed to getPath is offered.
    jFileChooser.setAcceptAllFileFilterUsed(false);
  }

  public String getPath(String selectedPath, String workspaceDirectory, String toolTip,
      FileNameExtensionFilter extension) {
    setupChooser(selectedPath, workspaceDirectory, toolTip);
    jFileChooser.addChoosableFileFilter(extension);

    String path = getSelectedPath();
    // Removing the filter after the dialog closes stops filters from earlier calls piling up on
    // the reused chooser.
    jFileChooser.removeChoosableFileFilter(extension);
    return path;
  }
}
