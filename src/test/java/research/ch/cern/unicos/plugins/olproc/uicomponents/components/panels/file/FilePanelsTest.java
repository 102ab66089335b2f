/*
 * Drives the file-selection panel bases in a shown frame through clicks, CTRL key presses and
 * typing. Each override records the hook the base calls in the shared calls list. Comparing that
 * list with the expected order shows which actions the base triggers and which it suppresses:
 * disabled buttons, a missing path, or a No answer.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.file;

import static org.junit.jupiter.api.Assertions.*;
import static research.ch.cern.unicos.SwingTestSupport.find;
import static research.ch.cern.unicos.SwingTestSupport.pressCtrl;
import static research.ch.cern.unicos.SwingTestSupport.reply;
import static research.ch.cern.unicos.SwingTestSupport.show;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class FilePanelsTest {

  /**
   * JUnit makes a new test instance for each test method by default, so every test starts with an
   * empty list.
   */
  private final List<String> calls = new ArrayList<>();

  /**
   * Records browse and update requests instead of acting on them.
   */
  private class Path extends PathSelectionPanelBase {
    Path(final String label) {
      super(label);
    }

    @Override protected String getFileLocationTooltip() { return "path"; }
    @Override protected String getBrowseButtonTooltip() { return "browse"; }
    @Override protected String getPathLabel() { return "Specs"; }
    @Override protected void browse() { calls.add("browse"); }
    @Override protected void updateButtonsRequested() { calls.add("update"); }
  }

  private class Loading extends FileLoadingTwoButtonPanelBase {
    @Override protected void clear() { calls.add("clear"); }
    @Override protected void load() { calls.add("load"); }
    @Override protected void browse() { calls.add("browse"); }
    @Override protected String getFileLocationTooltip() { return "file"; }
    @Override protected String getBrowseButtonTooltip() { return "browse"; }
    @Override protected String getLoadButtonTooltip() { return "load"; }
    /**
     * Passes update requests to the base, so the Load button's state follows the selected path.
     */
    @Override protected void updateButtonsRequested() { this.updateButtonsTriggered(); }
  }

  @Test
  void browseRunsWhileEnabledAndTheFieldAsksForUpdates() throws Exception {
    final Path panel = new Path("Specs path");
    assertEquals("Specs path", ((TitledBorder) panel.getBorder()).getTitle());
    // The panel is shown in a frame before any CTRL key is pressed, because the tests rely on the
    // window's key bindings.
    final JFrame frame = show(panel);
    assertEquals("...", panel.browseButton.getText());
    panel.browseButton.doClick();
    pressCtrl(panel, KeyEvent.VK_B);
    panel.browseButton.setEnabled(false);
    // Once the browse button is disabled, CTRL+B adds no call, so only two browse entries appear.
    pressCtrl(panel, KeyEvent.VK_B);
    // Setting the path on the event thread adds the first "update".
    SwingUtilities.invokeAndWait(() -> panel.setSelectedFilePath("/data/specs.csv"));
    assertEquals("/data/specs.csv", panel.getSelectedFilePath());
    // A key press in the path field adds the second "update".
    panel.fileLocation.dispatchEvent(new KeyEvent(panel.fileLocation, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
    assertEquals(List.of("browse", "browse", "update", "update"), calls);
    frame.dispose();
  }

  @Test
  void theOneButtonPanelCallsButtonClicked() {
    final FileSelectionOneButtonPanelBase panel = new FileSelectionOneButtonPanelBase("Go", "go on") {
      @Override protected void buttonClicked() { calls.add("clicked"); }
      @Override protected void updateButtonsRequested() { }
      @Override protected void browse() { }
      @Override protected String getPathLabel() { return "Specs"; }
      @Override protected String getBrowseButtonTooltip() { return "browse"; }
      @Override protected String getFileLocationTooltip() { return "path"; }
    };
    assertEquals("go on", panel.getButton().getToolTipText());
    panel.getButton().doClick();
    assertEquals(List.of("clicked"), calls);
  }

  @Test
  void loadNeedsAPathAndClearNeedsAYes() throws Exception {
    final Loading panel = new Loading();
    assertEquals("Location", ((TitledBorder) panel.getBorder()).getTitle());
    assertNotNull(find(panel, JLabel.class, label -> "File".equals(label.getText())));
    // No path is selected yet, so Load starts disabled.
    assertFalse(panel.getLoadButton().isEnabled());
    final JFrame frame = show(panel);
    pressCtrl(panel, KeyEvent.VK_B);
    SwingUtilities.invokeAndWait(() -> panel.setSelectedFilePath("/data/specs.csv"));
    assertTrue(panel.getLoadButton().isEnabled());
    panel.getLoadButton().doClick();
    pressCtrl(panel, KeyEvent.VK_L);
    // A path of a single space counts as no path and disables Load, so the next CTRL+L adds
    // nothing.
    SwingUtilities.invokeAndWait(() -> panel.setSelectedFilePath(" "));
    assertFalse(panel.getLoadButton().isEnabled());
    pressCtrl(panel, KeyEvent.VK_L);

    final JButton clear = find(panel, JButton.class, button -> "Clear".equals(button.getText()));
    // The reply task must start before the click, because the confirmation is modal and the
    // dispatching call does not return until it is answered.
    final var yes = reply(JOptionPane.YES_OPTION);
    clear.dispatchEvent(new MouseEvent(clear, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    assertEquals("Do you really want to clear the current configuration?", yes.get().getMessage());
    final var no = reply(JOptionPane.NO_OPTION);
    // CTRL+E opens the same confirmation. Answering No leaves clear uncalled.
    pressCtrl(panel, KeyEvent.VK_E);
    no.get();
    // The entries are one browse from CTRL+B, two loads from the click and CTRL+L, and one clear
    // from the Yes.
    assertEquals(List.of("browse", "load", "load", "clear"), calls);
    frame.dispose();
  }
}
