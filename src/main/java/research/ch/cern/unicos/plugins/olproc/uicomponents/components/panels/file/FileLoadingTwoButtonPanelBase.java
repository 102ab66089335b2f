/*
 * Panel for choosing and loading a file, combining a path field with a browse button, a Load
 * button and a Clear button, plus Ctrl+L and Ctrl+E shortcuts. The inner
 * FileSelectionWithLoadButton forwards every hook (load click, browse, tooltips, update requests)
 * to this class's abstract methods, so a subclass implements them all here. Edits in the path
 * field reach updateButtonsRequested through the path panel and the inner class.
 * updateButtonsTriggered is the ready rule a subclass can call to enable Load only for a non-blank
 * path. Clearing only happens after a yes/no confirmation.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.file;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.commons.lang.StringUtils;

import research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.UIFactory;

public abstract class FileLoadingTwoButtonPanelBase extends HorizontalStackPanel {

  private final FileSelectionOneButtonPanelBase fileSelectionOneButtonPanelBase;

  private final JButton clearButton = UIFactory.createButton("Clear", "Clear the current configuration (CTRL+E)");

  protected FileLoadingTwoButtonPanelBase() {
    this.setBorder(UIFactory.createBorder("Location"));

    // The inner panel's construction calls getLoadButtonTooltip, getBrowseButtonTooltip and
    // getFileLocationTooltip, so subclass overrides run before the subclass's own fields are
    // assigned and must not depend on them.
    this.fileSelectionOneButtonPanelBase = new FileSelectionWithLoadButton();

    // Must come after the inner panel exists, because it reads the Load button from it.
    this.setupButtons();

    this.setupKeyboardActions();

    this.layoutComponents();
  }

  protected abstract void clear();

  protected abstract void load();

  protected abstract void browse();

  protected abstract String getFileLocationTooltip();

  protected abstract String getBrowseButtonTooltip();

  protected abstract String getLoadButtonTooltip();

  protected abstract void updateButtonsRequested();

  protected void updateButtonsTriggered() {
    // A path of only spaces counts as blank and leaves Load disabled; "a.xml" enables it.
    this.getLoadButton().setEnabled(StringUtils.isNotBlank(this.getSelectedFilePath()));
  }

  private void setupButtons() {
    // The inner panel enables its button on creation. This switches Load off until
    // updateButtonsTriggered sees a non-blank path.
    this.getLoadButton().setEnabled(false);
    this.clearButton.setEnabled(true);
    // Only mouse clicks trigger clearing, not keyboard activation of the button. The enabled check
    // inside clearWithConfirmation covers a disabled button.
    this.clearButton.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(final MouseEvent evt) {
        FileLoadingTwoButtonPanelBase.this.clearWithConfirmation();
      }
    });

  }

  /**
   * Method responsible for setting up the key bindings for the load and clear actions of the panel.
   */
  private void setupKeyboardActions() {
    Action action = new AbstractAction() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        // Follows the button's own rule: Ctrl+L does nothing while Load is disabled, for example
        // when the path is blank.
        if (FileLoadingTwoButtonPanelBase.this.getLoadButton().isEnabled()) {
          FileLoadingTwoButtonPanelBase.this.load();
        }
      }
    };
    // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire from any focused component in the window, not
    // just this panel.
    this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_DOWN_MASK),
                                                            "actionLoad");
    this.getActionMap().put("actionLoad", action);


    action = new AbstractAction() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        FileLoadingTwoButtonPanelBase.this.clearWithConfirmation();
      }
    };
    this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK),
                                                            "actionClear");
    this.getActionMap().put("actionClear", action);
  }

  public String getSelectedFilePath() {
    return this.fileSelectionOneButtonPanelBase.getSelectedFilePath();
  }

  public void setSelectedFilePath(final String selectedSpecsPath) {
    this.fileSelectionOneButtonPanelBase.setSelectedFilePath(selectedSpecsPath);
  }

  /**
   * Positions the components inside the panel.
   */
  private void layoutComponents() {
    this.add(this.fileSelectionOneButtonPanelBase);
    this.add(this.clearButton);
  }

  private void clearWithConfirmation() {
    // Closing the dialog or answering No gives something other than YES_OPTION, so nothing is
    // cleared. A disabled clear button skips the dialog entirely because of the short-circuit.
    if (this.clearButton.isEnabled()
        && JOptionPane.showConfirmDialog(null,
                                         "Do you really want to clear the current configuration?",
                                         "Info",
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
      this.clear();
    }
  }

  protected JButton getLoadButton() {
    // Reads the package-private field directly; it is the same button the inner class wires to
    // load().
    return this.fileSelectionOneButtonPanelBase.button;
  }

  private class FileSelectionWithLoadButton extends FileSelectionOneButtonPanelBase {

    FileSelectionWithLoadButton() {
      super("Load", FileLoadingTwoButtonPanelBase.this.getLoadButtonTooltip());
    }

    @Override
    protected void buttonClicked() {
      FileLoadingTwoButtonPanelBase.this.load();
    }

    @Override
    protected void updateButtonsRequested() {
      FileLoadingTwoButtonPanelBase.this.updateButtonsRequested();
    }

    @Override
    protected void browse() {
      FileLoadingTwoButtonPanelBase.this.browse();
    }

    @Override
    protected String getPathLabel() {
      // Fixed caption shown beside the path field in every file-loading panel.
      return "File";
    }

    @Override
    protected String getBrowseButtonTooltip() {
      return FileLoadingTwoButtonPanelBase.this.getBrowseButtonTooltip();
    }

    @Override
    protected String getFileLocationTooltip() {
      return FileLoadingTwoButtonPanelBase.this.getFileLocationTooltip();
    }

  }

}
