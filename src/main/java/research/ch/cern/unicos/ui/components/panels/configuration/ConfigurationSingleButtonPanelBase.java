package research.ch.cern.unicos.ui.components.panels.configuration;

import com.google.common.collect.Iterables;

import java.util.Collections;

import javax.swing.JButton;

import research.ch.cern.unicos.ui.dto.ButtonConfig;

/**
 * This panel holds a single button and allows addition of any components in the area above it.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class ConfigurationSingleButtonPanelBase extends ConfigurationPanelBase {

  /**
   * Exactly one button is created, from this label and tooltip.
   */
  public ConfigurationSingleButtonPanelBase(final String label, final String tooltip) {
    super(Collections.singletonList(new ButtonConfig(label, tooltip)));
  }

  protected abstract void buttonClicked();

  protected JButton getButton() {
    // The map holds a single entry, so the first value is that button.
    return Iterables.getFirst(this.buttons.values(), null);
  }

  @Override
  protected void setupButtonActions() {
    this.getButton().addActionListener(e -> {
      // Clicks reach buttonClicked only while the button is enabled, and setButtonEnabled switches
      // this.
      if (getButton().isEnabled()) {
        this.buttonClicked();
      }
    });
  }

  /**
   * Changes the state of the button.
   *
   * @param enabled the loading button state
   */
  public void setButtonEnabled(final boolean enabled) {
    this.getButton().setEnabled(enabled);
  }
}
