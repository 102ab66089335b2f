/*
 * Panel whose children stack from top to bottom in one column.
 */
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;

public class VerticalStackPanel extends AbstractStackPanel{

	public VerticalStackPanel() {
		super(BoxLayout.Y_AXIS);
	}

}
