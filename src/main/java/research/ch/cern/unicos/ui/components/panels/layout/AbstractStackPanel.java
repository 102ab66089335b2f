/*
 * Lays child components out along a single axis by giving the panel a BoxLayout bound to the panel
 * itself.
 */
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

class AbstractStackPanel extends JPanel {

	AbstractStackPanel(final int aAxis) {
		layoutComponents(aAxis);
	}

	private void layoutComponents(final int aAxis) {
		this.setLayout(new BoxLayout(this,aAxis));
	}
}
