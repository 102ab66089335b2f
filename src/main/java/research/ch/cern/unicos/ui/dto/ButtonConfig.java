package research.ch.cern.unicos.ui.dto;

/**
 * The label and tooltip of one button of a configuration panel.
 */
public class ButtonConfig {
  private final String label;
  private final String tooltip;

  public ButtonConfig(final String label, final String tooltip) {
    this.label = label;
    this.tooltip = tooltip;
  }

  public String getLabel() {
    return this.label;
  }

  public String getTooltip() {
    return this.tooltip;
  }
}
