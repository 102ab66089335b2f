package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.configuration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.dto.ButtonConfig;
import research.ch.cern.unicos.plugins.olproc.uicomponents.utils.UIFactory;

/**
 * This class represents the parent of all the configuration panels. It has a vertical
 * split containing a content panel at the top and the buttons at the bottom.
 */
public abstract class ConfigurationPanelBase extends VerticalStackPanel {

  // Map used to maintain the order of insertion into the buttons panel, this is the order the buttons appear on the
  // screen.
  protected final Map<String, JButton> buttons = new LinkedHashMap<String, JButton>();

  private final JPanel contentPanel = new JPanel();

  private final JPanel buttonsPanel = new JPanel();

  /**
   * Subclasses must not rely on their own fields in setupButtonActions, because it runs from this
   * constructor before those fields are initialised.
   */
  public ConfigurationPanelBase(final List<ButtonConfig> buttonsConfigurations) {

    for (final ButtonConfig config : buttonsConfigurations) {
      final JButton button = UIFactory.createButton(config.getLabel(), config.getTooltip());
      // Buttons are keyed by label. With a duplicate label, the later button replaces the earlier
      // one, keeps the first one's position, and only one is shown.
      this.buttons.put(config.getLabel(), button);
    }


    // Layout must come before setupButtonActions, so the buttons already sit in the panel when
    // listeners are attached.
    this.layoutComponents();

    this.setupButtonActions();
  }


  protected abstract void setupButtonActions();



  /**
   * A single-argument add places the component in the content panel, not in this panel.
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
   * Positions the components inside the panel.
   */
  private void layoutComponents() {

    this.setBorder(new EmptyBorder(10, 10, 10, 10));

    final JPanel buttonContentPanel = new HorizontalStackPanel();
    for (final JButton button : this.buttons.values()) {
      buttonContentPanel.add(UIFactory.encloseInPanel(button));
    }

    this.buttonsPanel.setLayout(new BorderLayout());
    this.buttonsPanel.add(buttonContentPanel, BorderLayout.LINE_START);

    this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.X_AXIS));

    // The two-argument add is not overridden, so these two panels go into this panel itself rather
    // than into the content panel.
    this.add(this.contentPanel, BorderLayout.PAGE_START);
    this.add(this.buttonsPanel, BorderLayout.PAGE_END);
  }


  /**
   * Returns null when no button has this label.
   */
  protected JButton getButtonByName(final String name) {
    return this.buttons.get(name);
  }

  /**
   * Returns a live view of the map, not a copy.
   */
  protected Collection<JButton> getAllButtons() {
    return this.buttons.values();
  }

}
