package research.ch.cern.unicos.ui.components.panels.configuration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.dto.ButtonConfig;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * This panel holds a button and allows addition of any components in the area above the buttons.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class ConfigurationPanelBase extends VerticalStackPanel {
  /**
   * The configuration buttons.
   */
  protected final Map<String, JButton> buttons = new LinkedHashMap<>();
  /**
   * The main panel which will hold the added components.
   */
  private final JPanel contentPanel = new JPanel();
  /**
   * The panel that holds the buttons.
   */
  private final JPanel buttonsPanel = new JPanel();

  /**
   * Builds the configuration panel using the DTO containing the labels for the buttons.
   *
   * @param buttonsConfigurations the configurations of the buttons to be displayed
   */
  public ConfigurationPanelBase(final List<ButtonConfig> buttonsConfigurations) {
    // Buttons are keyed by label in list order. A repeated label replaces the earlier button but
    // keeps that label's first position.
    for (ButtonConfig config : buttonsConfigurations) {
      final JButton button = UIFactory.createButton(config.getLabel(), config.getTooltip());
      this.buttons.put(config.getLabel(), button);
    }
    this.layoutComponents();
    // Runs after the buttons exist and are laid out. Because it is called from this constructor,
    // subclass instance fields are not yet initialized when it runs.
    this.setupButtonActions();
  }

  /**
   * Abstract method meant to bind the behaviour of the buttons.
   */
  protected abstract void setupButtonActions();

  /**
   * The single-argument add puts components into the content area above the buttons, not directly
   * onto this panel.
   */
  @Override
  public Component add(final Component component) {
    this.contentPanel.add(component);
    return component;
  }

  public Component addToButtons(final Component component) {
    this.buttonsPanel.add(component);
    return component;
  }

  /**
   * Sets up the buttons and the main panel.
   */
  private void layoutComponents() {
    this.setBorder(new EmptyBorder(10, 10, 10, 10));
    final JPanel buttonContentPanel = new HorizontalStackPanel();
    for (JButton button : this.buttons.values()) {
      buttonContentPanel.add(UIFactory.encloseInPanel(button));
    }
    this.buttonsPanel.setLayout(new BorderLayout());
    this.buttonsPanel.add(buttonContentPanel, BorderLayout.LINE_START);
    // The button row is fixed at 30 pixels high and takes the buttons' preferred width. The
    // maximum size below stops it from stretching vertically.
    this.buttonsPanel
      .setPreferredSize(new Dimension(buttonContentPanel.getPreferredSize().width, 30));
    this.buttonsPanel
      .setMaximumSize(new Dimension(buttonContentPanel.getMaximumSize().width, 30));

    // Components added through add are placed left to right.
    this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.X_AXIS));
    // The two-argument add is not overridden, so the content and button panels go onto this panel
    // itself.
    this.add(this.contentPanel, BorderLayout.PAGE_START);
    this.add(this.buttonsPanel, BorderLayout.PAGE_END);
  }

  /** @return the button for the given label */
  protected JButton getButtonByName(final String name) {
    // Returns null when no button has this label.
    return this.buttons.get(name);
  }

  /** @return all the buttons of the configuration panel */
  protected Collection<JButton> getAllButtons() {
    // A live view of the buttons in creation order.
    return this.buttons.values();
  }
}
