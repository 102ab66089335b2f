/*
 * Asks a Yes/No question before saving to a path, worded as a replace warning when the file
 * already exists; returns true only on Yes.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import java.io.File;

import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.ConfirmationUtil;

public class FileOverwriteConfirmationDialog {

  public boolean isFileSaveConfirmed(String path) {
    if (new File(path).exists()) {
      return ConfirmationUtil.askUser("The file '" + path + "' already exists. Do you want to replace it?");
    }
    return ConfirmationUtil.askUser("Do you want to save the current configuration to file '" + path + "'?");
  }
}
