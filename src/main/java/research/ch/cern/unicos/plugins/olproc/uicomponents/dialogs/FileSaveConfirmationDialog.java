/*
 * Guards a save: a blank path (null, empty or whitespace only) shows an info message and returns
 * false; any other path goes to the overwrite dialog for confirmation.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import javax.swing.JOptionPane;

import org.apache.commons.lang.StringUtils;

public class FileSaveConfirmationDialog {

  private final FileOverwriteConfirmationDialog overwriteConfirmationDialog;

  public FileSaveConfirmationDialog() {
    overwriteConfirmationDialog = new FileOverwriteConfirmationDialog();
  }

  public boolean isFileSaveConfirmed(String path) {

    if (StringUtils.isBlank(path)) {
      JOptionPane.showMessageDialog(null, "Please specify save path!", "Info", JOptionPane.INFORMATION_MESSAGE);
      return false;
    }

    return overwriteConfirmationDialog.isFileSaveConfirmed(path);
  }


}
