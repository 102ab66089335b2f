/*
 * Checks that the configuration panel base builds one button per distinct label in list order,
 * that it places added content above the button row, and that the single-button variant acts only
 * while enabled. The subclass makes every button record its label when clicked, so the recorded
 * list shows which clicks reached a listener.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.configuration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.ui.dto.ButtonConfig;

class ConfigurationPanelTest {

  @Test
  void buttonsFollowTheListAndContentGoesAboveThem() {
    final List<String> clicked = new ArrayList<>();
    final ConfigurationPanelBase panel = new ConfigurationPanelBase(
        List.of(new ButtonConfig("Add", "first"), new ButtonConfig("Save", "save"), new ButtonConfig("Add", "second"))) {
      @Override
      protected void setupButtonActions() {
        this.getAllButtons().forEach(button -> {
          button.setEnabled(true);
          button.addActionListener(e -> clicked.add(button.getText()));
        });
      }
    };
    // The duplicate "Add" config makes no second button. The first appearance fixes the order, and
    // the next assertion shows the later config's tooltip winning.
    assertEquals(List.of("Add", "Save"),
                 panel.getAllButtons().stream().map(AbstractButton::getText).collect(Collectors.toList()));
    assertEquals("second", panel.getButtonByName("Add").getToolTipText());
    // Only Save is clicked, so the recorded list must hold just its label.
    panel.getButtonByName("Save").doClick();
    assertEquals(List.of("Save"), clicked);

    final JLabel content = new JLabel("content");
    final JButton extra = new JButton("extra");
    panel.add(content);
    panel.addToButtons(extra);
    // Content added with add becomes child 0 of the panel, while addToButtons puts the extra
    // button inside child 1, the button row.
    assertSame(panel.getComponent(0), content.getParent());
    assertSame(panel.getComponent(1), extra.getParent());
    // The configured buttons sit three container levels below that button row.
    assertSame(panel.getComponent(1), panel.getButtonByName("Save").getParent().getParent().getParent());
  }

  @Test
  void theSingleButtonRunsOnlyWhileEnabled() {
    final int[] clicks = {0};
    final ConfigurationSingleButtonPanelBase panel = new ConfigurationSingleButtonPanelBase("Run", "run it") {
      @Override protected void buttonClicked() { clicks[0]++; }
    };
    panel.setButtonEnabled(true);
    panel.getButton().doClick();
    panel.setButtonEnabled(false);
    panel.getButton().doClick();
    // The click made while disabled fires no action, so the count stays at 1.
    assertEquals(1, clicks[0]);
  }
}
