package research.ch.cern.unicos.ui.components.panels.file;

import javax.swing.JButton;

import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * FileLoadingPanel get the file path and displays it.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class FileSelectionOneButtonPanelBase extends PathSelectionPanelBase {

  /**
   * The button
   */
  final JButton button;

  /**
   * Specific constructor with button param that can be reused for button types.
   *
   * @param button The button of this panel
   */
  public FileSelectionOneButtonPanelBase(final JButton button) {
    // The superclass constructor has already added the path controls, so this button comes after
    // the browse button.
    this.button = button;
    // Every action event goes to buttonClicked, whether from the mouse or the keyboard.
    this.button.addActionListener(e -> buttonClicked());
    // The button starts enabled, and subclasses may disable it afterwards.
    this.button.setEnabled(true);
    this.add(this.button);
  }

  /**
   * Specific constructor with label and tooltip for the button.
   *
   * @param buttonLabel   The button label
   * @param buttonTooltip The button tooltip
   */
  public FileSelectionOneButtonPanelBase(final String buttonLabel, final String buttonTooltip) {
    this(UIFactory.createButton(buttonLabel, buttonTooltip));
  }

  /** Method to act when the button is triggered */
  protected abstract void buttonClicked();

  @Override
  protected abstract void updateButtonsRequested();

  /** Displays a <code>JFileChooser</code> to select a file path. */
  @Override
  protected abstract void browse();

  @Override
  protected abstract String getPathLabel();

  @Override
  protected abstract String getBrowseButtonTooltip();

  @Override
  protected abstract String getFileLocationTooltip();

  protected JButton getButton() {
    return this.button;
  }
}
