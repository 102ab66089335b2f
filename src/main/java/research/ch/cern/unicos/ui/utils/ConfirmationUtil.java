/*
 * Shows a modal Yes/No question with no parent window and reports true only for Yes. Answering No
 * or closing the dialog both give false.
 */
package research.ch.cern.unicos.ui.utils;

import javax.swing.JOptionPane;

public final class ConfirmationUtil {

	private ConfirmationUtil(){

	}

	public static boolean askUser(final String msg){
		return JOptionPane.showConfirmDialog(null, msg, "Info", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}
}
