/*
 * Configuration panel base with exactly one button, built from the given label and tooltip; clicks
 * reach the subclass's buttonClicked only while that button is enabled.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.configuration;

import com.google.common.collect.Iterables;

import java.util.Collections;

import javax.swing.JButton;

import research.ch.cern.unicos.ui.dto.ButtonConfig;

public abstract class ConfigurationSingleButtonPanelBase extends ConfigurationPanelBase {

  public ConfigurationSingleButtonPanelBase(final String label,
                                            final String tooltip) {
    super(Collections.singletonList(new ButtonConfig(label, tooltip)));
  }

  protected abstract void buttonClicked();

  protected JButton getButton() {
    // The map holds the single entry made from the singleton list, so the first value is that
    // button.
    return Iterables.getFirst(this.buttons.values(), null);
  }

  /**
   * Method responsible with registering the action listener of the button.
   */
  @Override
  protected void setupButtonActions() {

    // Called from the base constructor before this class's constructor body finishes, so it may
    // rely only on the base class's buttons map.
    this.getButton().addActionListener((e) -> {
      if (this.getButton().isEnabled()) {
        this.buttonClicked();
      }
    });
  }

  public void setButtonEnabled(final boolean enabled) {
    this.getButton().setEnabled(enabled);
  }
}
