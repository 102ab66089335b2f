/*
 * Shows a modal Yes/No question with no parent window; choosing No or closing the dialog gives
 * false.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.utils;

import javax.swing.JOptionPane;

public final class ConfirmationUtil {
  private ConfirmationUtil() {}

  public static boolean askUser(String msg) {
    return JOptionPane.showConfirmDialog(null, msg, "Info", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
  }
}
