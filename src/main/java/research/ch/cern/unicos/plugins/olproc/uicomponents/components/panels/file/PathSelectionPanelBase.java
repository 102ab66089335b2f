/*
 * Path entry row made of a caption label, a text field holding the path and a "..." browse button,
 * with Ctrl+B as a browse shortcut. Subclasses supply the caption, the tooltips, the browse action
 * and an update hook. The hook runs on caret moves and key events in the field so that dependent
 * buttons can follow the text. The no-argument constructor sets up the buttons, then the shortcut,
 * then the layout; the labelled constructor does the same and adds a titled border.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.file;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.UIFactory;

public abstract class PathSelectionPanelBase extends HorizontalStackPanel {

  /**
   * This field initializer calls the abstract getBrowseButtonTooltip before any subclass
   * constructor or field initializer runs, so an override cannot use subclass instance state.
   */
  protected final JButton browseButton = UIFactory.createButton("...", this.getBrowseButtonTooltip());

  protected final JTextField fileLocation = new JTextField();

  private final JLabel pathLabel = new JLabel();

  public PathSelectionPanelBase(final String label) {
    this();

    this.setBorder(UIFactory.createBorder(label));
  }

  protected PathSelectionPanelBase() {
    this.setupButtons();

    this.setupKeyboardActions();

    this.layoutComponents();
  }

  protected abstract String getFileLocationTooltip();

  protected abstract String getBrowseButtonTooltip();

  protected abstract String getPathLabel();

  protected abstract void browse();

  protected abstract void updateButtonsRequested();

  private void setupButtons() {

    // getPathLabel is read only once, here, so later changes in what it returns are not shown.
    this.pathLabel.setText(this.getPathLabel());
    this.pathLabel.setPreferredSize(new Dimension(90, 23));

    this.browseButton.setEnabled(true);
    // Browsing via the button has no enabled check; the Ctrl+B binding below adds one.
    this.browseButton.addActionListener((e) -> {
      this.browse();
    });


    this.fileLocation.setPreferredSize(new Dimension(300, 23));
    this.fileLocation.setToolTipText(this.getFileLocationTooltip());
    // Key listeners run before the keystroke changes the text, so they see the old value, while
    // the caret listener runs after an edit and sees the new one. A single keystroke can therefore
    // call the hook several times.
    this.fileLocation.addCaretListener(evt -> {
      this.updateButtonsRequested();
    });
    this.fileLocation.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(final KeyEvent evt) {
        PathSelectionPanelBase.this.updateButtonsRequested();
      }

      @Override
      public void keyTyped(final KeyEvent evt) {
        PathSelectionPanelBase.this.updateButtonsRequested();
      }
    });

  }

  /**
   * Method responsible for setting up the key binding for the browse action.
   */
  private void setupKeyboardActions() {
    final Action action = new AbstractAction() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        if (PathSelectionPanelBase.this.browseButton.isEnabled()) {
          PathSelectionPanelBase.this.browse();
        }
      }
    };
    this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_B, KeyEvent.CTRL_DOWN_MASK),
                                                            "actionBrowse");
    this.getActionMap().put("actionBrowse", action);
  }

  public String getSelectedFilePath() {
    return this.fileLocation.getText();
  }

  public void setSelectedFilePath(final String selectedSpecsPath) {
    this.fileLocation.setText(selectedSpecsPath);
  }

  /**
   * Positions the components inside the panel.
   */
  private void layoutComponents() {
    this.add(this.pathLabel);
    this.add(UIFactory.encloseInFillingPanel(this.fileLocation));
    // Keeps a fixed 10-pixel gap between the text field and the browse button.
    this.add(Box.createRigidArea(new Dimension(10, 0)));
    this.add(this.browseButton);
  }

}
