/*
 * Horizontal panel that pairs a path selector with one action button whose clicks go to the
 * subclass's buttonClicked. The selector is an inner FileSelector that forwards its label,
 * tooltips, browse and update hooks to this class's abstract methods, so a subclass supplies all
 * of them here. The selected path lives only in the selector's text field and is read and written
 * through it.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.file;

import javax.swing.JButton;

import research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.UIFactory;

public abstract class FileSelectionOneButtonPanelBase extends HorizontalStackPanel {

  protected final PathSelectionPanelBase pathSelectionPanel;

  /**
   * Package-private so FileLoadingTwoButtonPanelBase can use it directly as its Load button.
   */
  final JButton button;

  public FileSelectionOneButtonPanelBase(final String buttonLabel,
                                         final String buttonTooltip) {

    this.button = UIFactory.createButton(buttonLabel, buttonTooltip);

    // There is no enabled check here, since a disabled button fires no action events from user
    // clicks.
    this.button.addActionListener((e) -> {
      this.buttonClicked();

    });
    this.button.setEnabled(true);

    // Created after the button. Its construction already calls the label and tooltip hooks, so
    // those run before any subclass field is set.
    this.pathSelectionPanel = new FileSelector();

    this.add(this.pathSelectionPanel);
    this.add(this.button);
  }

  protected abstract void buttonClicked();

  protected abstract void updateButtonsRequested();

  protected abstract void browse();

  protected abstract String getPathLabel();

  protected abstract String getBrowseButtonTooltip();

  protected abstract String getFileLocationTooltip();

  public String getSelectedFilePath() {
    return this.pathSelectionPanel.getSelectedFilePath();
  }

  public void setSelectedFilePath(final String selectedSpecsPath) {
    this.pathSelectionPanel.setSelectedFilePath(selectedSpecsPath);
  }

  protected JButton getButton() {
    return this.button;
  }

  private class FileSelector extends PathSelectionPanelBase {

    @Override
    protected String getFileLocationTooltip() {
      return FileSelectionOneButtonPanelBase.this.getFileLocationTooltip();
    }

    @Override
    protected String getBrowseButtonTooltip() {
      return FileSelectionOneButtonPanelBase.this.getBrowseButtonTooltip();
    }

    @Override
    protected String getPathLabel() {
      return FileSelectionOneButtonPanelBase.this.getPathLabel();
    }

    @Override
    protected void browse() {
      FileSelectionOneButtonPanelBase.this.browse();
    }

    @Override
    protected void updateButtonsRequested() {
      FileSelectionOneButtonPanelBase.this.updateButtonsRequested();
    }

  }

}
