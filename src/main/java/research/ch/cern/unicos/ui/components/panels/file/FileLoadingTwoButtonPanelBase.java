/*
 * Adds a Load button and a Clear button, with Ctrl+L and Ctrl+E shortcuts, to the path row built
 * by the superclasses. The Load button is passed up as the superclass's single button, so clicking
 * it reaches load() through buttonClicked. Load starts disabled, and updateButtonsTriggered
 * enables it once a path is selected. Clear, whether clicked or pressed by shortcut, asks for
 * confirmation before calling clear().
 */
package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * FileLoadingPanel get the file path and displays it.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class FileLoadingTwoButtonPanelBase extends FileSelectionOneButtonPanelBase {

  private final JButton clearButton = UIFactory
      .createButton("Clear", "Clear the current configuration (CTRL+E)");

  protected FileLoadingTwoButtonPanelBase() {
    super(UIFactory.createButton("Load", ""));
    this.setBorder(UIFactory.createBorder("Location"));
    this.setupButtons();
    this.setupKeyboardActions();
    this.layoutComponents();
  }

  /** Clears the current configuration. */
  protected abstract void clear();

  /** Loads the configuration from the file. */
  protected abstract void load();

  @Override
  protected abstract void browse();

  @Override
  protected abstract String getFileLocationTooltip();

  @Override
  protected abstract String getBrowseButtonTooltip();

  protected abstract String getLoadButtonTooltip();

  @Override
  protected abstract void updateButtonsRequested();

  /**
   * getSelectedFilePath returns "" when nothing is selected, so an empty combo or a path of only
   * spaces leaves Load disabled.
   */
  protected void updateButtonsTriggered() {
    this.getLoadButton().setEnabled(StringUtils.isNotBlank(this.getSelectedFilePath()));
  }

  /** Initializes all the buttons specific to the file loading panel. */
  private void setupButtons() {
    this.getLoadButton().setToolTipText(this.getLoadButtonTooltip());
    // Load stays disabled until updateButtonsTriggered sees a non-blank path.
    this.getLoadButton().setEnabled(false);

    this.clearButton.setEnabled(true);
    // mouseClicked also fires on a disabled button, which is why clearWithConfirmation checks
    // isEnabled itself.
    this.clearButton.addMouseListener(new MouseAdapter() {

      @Override
      public void mouseClicked(final MouseEvent evt) {
        FileLoadingTwoButtonPanelBase.this.clearWithConfirmation();
      }
    });
  }

  /** Initializes all the keyboard shortcuts specific to this panel. */
  private void setupKeyboardActions() {
    Action action = new AbstractAction() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        // The check keeps Ctrl+L from loading while the Load button is disabled.
        if (FileLoadingTwoButtonPanelBase.this.getLoadButton().isEnabled()) {
          FileLoadingTwoButtonPanelBase.this.load();
        }
      }
    };
    // WHEN_IN_FOCUSED_WINDOW makes the shortcut work anywhere in the window, not only when this
    // panel has focus.
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK), "actionLoad");
    this.getActionMap().put("actionLoad", action);

    action = new AbstractAction() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        FileLoadingTwoButtonPanelBase.this.clearWithConfirmation();
      }
    };
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK), "actionClear");
    this.getActionMap().put("actionClear", action);
  }

  private void layoutComponents() {
    // The superclasses have already added the label, combo, spacer, browse and Load buttons, so
    // Clear ends the row.
    this.add(this.clearButton);
  }

  private void clearWithConfirmation() {
    if (this.clearButton.isEnabled()) {
      // Only a Yes answer clears; choosing No or closing the dialog leaves the configuration as it
      // is.
      if (JOptionPane
          .showConfirmDialog(null, "Do you really want to clear the current configuration?", "Info",
                             JOptionPane.YES_NO_OPTION,
                             JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
        this.clear();
      }
    }
  }

  protected JButton getLoadButton() {
    return this.button;
  }

  @Override
  protected void buttonClicked() {
    this.load();
  }

  @Override
  protected String getPathLabel() {
    // PathSelectionPanelBase reads this during construction as the text of the label in front of
    // the combo.
    return "File";
  }
}
