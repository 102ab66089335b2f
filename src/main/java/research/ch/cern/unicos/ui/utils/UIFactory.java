/*
 * Static builders for small Swing pieces: panels and scroll panes that wrap one component, buttons
 * with tooltips, titled borders and fixed-size labels.
 */
package research.ch.cern.unicos.ui.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public interface UIFactory {

	/**
	 * Switching to a 1x1 GridLayout after the child is added stretches it to fill the panel
	 * instead of keeping its preferred size.
	 */
	static JPanel encloseInFillingPanel(final Component component) {
		JPanel panel = encloseInPanel(component);
		panel.setLayout(new GridLayout(1, 1));
		return panel;
	}

	/**
	 * setViewportView places the component in the viewport, where it scrolls. The pane asks for
	 * 100x200 pixels as its preferred size.
	 */
	static JScrollPane encloseInFillingScrollPane(final Component component) {
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setPreferredSize(new Dimension(100, 200));
		scrollPane.add(component);
		scrollPane.setViewportView(component);
		return scrollPane;
	}

	/**
	 * A plain JPanel uses FlowLayout, so the component keeps its preferred size.
	 */
	static JPanel encloseInPanel(final Component component) {
		JPanel panel = new JPanel();
		panel.add(component);
		return panel;
	}

	static JButton createButton(final String name, final String description) {
		// Both preferred and current size are set to 80x23 so these buttons share one size.
		final JButton button = createFreeSizeButton(name, description);
		button.setPreferredSize(new Dimension(80, 23));
		button.setSize(new Dimension(80, 23));
		return button;
	}

	/**
	 * Buttons are created disabled, so callers must enable them before they respond to clicks.
	 */
	static JButton createFreeSizeButton(final String name, final String description) {
		final JButton button = new JButton(name);
		button.setToolTipText(description);
		button.setEnabled(false);
		return button;
	}

	static Border createBorder(final String caption) {
		// The caption is drawn in bold 11-point Tahoma at the default justification and position.
		return BorderFactory.createTitledBorder(null, caption, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11));
	}

	static JLabel createLabel(final String text) {
		JLabel ret = new JLabel(text);
		// A preferred size of 90x21 gives labels a common width so they line up as a column.
		ret.setPreferredSize(new Dimension(90, 21));
		return ret;
	}
}
