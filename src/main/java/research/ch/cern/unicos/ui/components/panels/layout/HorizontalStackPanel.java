/*
 * Panel whose children sit side by side from left to right in one row.
 */
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;

public class HorizontalStackPanel extends AbstractStackPanel {

	public HorizontalStackPanel() {
		super(BoxLayout.X_AXIS);
	}
}
