/*
 * Drives the path-selection and file-loading panel bases through clicks, CTRL keys, typing and
 * direct calls, and records each hook they call in a shared list. The tests cover trimming, the
 * rule that updates are requested only while shown, the path history with its limit of sixty and
 * newest-first order, file-name-only rendering, and the gating of Load and Clear.
 */
package research.ch.cern.unicos.ui.components.panels.file;

import static org.junit.jupiter.api.Assertions.*;
import static research.ch.cern.unicos.SwingTestSupport.find;
import static research.ch.cern.unicos.SwingTestSupport.pressCtrl;
import static research.ch.cern.unicos.SwingTestSupport.reply;
import static research.ch.cern.unicos.SwingTestSupport.show;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class FilePanelsTest {

  /**
   * A new test instance per method by default keeps each test's list separate.
   */
  private final List<String> calls = new ArrayList<>();

  /**
   * Records browse and update requests so the tests can see when the base calls them.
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

  /**
   * Passes updates to the base, so the Load button's state follows the selected path.
   */
  private class Loading extends FileLoadingTwoButtonPanelBase {
    @Override protected void clear() { calls.add("clear"); }
    @Override protected void load() { calls.add("load"); }
    @Override protected void browse() { calls.add("browse"); }
    @Override protected String getFileLocationTooltip() { return "file"; }
    @Override protected String getBrowseButtonTooltip() { return "browse"; }
    @Override protected String getLoadButtonTooltip() { return "load"; }
    @Override protected void updateButtonsRequested() { this.updateButtonsTriggered(); }
  }

  @Test
  void browseRunsWhileEnabledAndSelectionsAskForUpdatesOnlyWhileShowing() {
    final Path panel = new Path("Specs path");
    assertEquals("Specs path", ((TitledBorder) panel.getBorder()).getTitle());
    panel.setSelectedFilePath(" /data/old.csv ");
    // The stored path is trimmed of surrounding spaces.
    assertEquals("/data/old.csv", panel.getSelectedFilePath());
    // The panel is not shown yet, so setting a path requests no update.
    assertEquals(List.of(), calls);

    final JFrame frame = show(panel);
    assertEquals("...", panel.browseButton.getText());
    panel.browseButton.doClick();
    pressCtrl(panel, KeyEvent.VK_B);
    panel.browseButton.setEnabled(false);
    pressCtrl(panel, KeyEvent.VK_B);
    // Now that the panel is showing, setting a path adds an "update".
    panel.setSelectedFilePath("/data/new.csv");
    // Releasing a key in the path field adds the second "update".
    panel.fileLocation.dispatchEvent(new KeyEvent(panel.fileLocation, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    // The two browses come from the click and the first CTRL+B, because the disabled button
    // ignores the second.
    assertEquals(List.of("browse", "browse", "update", "update"), calls);
    frame.dispose();
  }

  @Test
  void theHistoryKeepsOnePathOrTheSixtyNewestFirst() {
    final Path panel = new Path("Specs path");
    // In single-path mode only the last path is kept, and it becomes the selection.
    panel.setFilePaths(new String[] {"a", "b"});
    assertArrayEquals(new String[] {"b"}, panel.getFilePaths());
    assertEquals("b", panel.getSelectedFilePath());

    // Multi-path mode keeps a history of selected paths.
    panel.setMultiPath(true);
    // This adds 61 paths, p0 to p60, so the oldest one falls off the limit of 60.
    for (int i = 0; i <= 60; i++) {
      panel.setSelectedFilePath("p" + i);
    }
    // Selecting an existing path moves it to the front without duplicating it.
    panel.setSelectedFilePath("p30");
    panel.setSelectedFilePath(" ");
    // Blank and null selections are ignored, so p30 stays selected.
    panel.setSelectedFilePath(null);
    final String[] paths = panel.getFilePaths();
    assertEquals(60, paths.length);
    // After p30 moves to the front the order is p30, p60, p59 and so on down to p31, then p29 down
    // to p1. That is 60 entries, with p0 dropped.
    assertEquals(List.of("p30", "p60", "p59"), Arrays.asList(paths).subList(0, 3));
    assertEquals("p1", paths[59]);
    assertEquals("p30", panel.getSelectedFilePath());

    // Removing the selection deletes p30 from the history, leaving 59 paths.
    panel.removeSelectedFilePath();
    assertEquals(59, panel.getFilePaths().length);
    assertFalse(Arrays.asList(panel.getFilePaths()).contains("p30"));
  }

  @Test
  void fileNameRenderingShowsNamesWhileTheModelKeepsFullPaths() {
    final Path panel = new Path("Specs path");
    panel.setSelectedFilePath("/data/specs.csv");
    for (boolean names : new boolean[] {true, false}) {
      // With name rendering on, only the file name is shown. With it off, the full path is shown.
      panel.setFileNameRendering(names);
      // The renderer is called directly for the first item, using a throwaway list.
      final JLabel shown = (JLabel) panel.fileLocation.getRenderer()
          .getListCellRendererComponent(new JList<>(), panel.fileLocation.getItemAt(0), 0, false, false);
      assertEquals(names ? "specs.csv" : "/data/specs.csv", shown.getText());
    }
    // Rendering changes only what is displayed; the selected value is still the full path.
    assertEquals("/data/specs.csv", panel.getSelectedFilePath());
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
    assertFalse(panel.getLoadButton().isEnabled());
    final JFrame frame = show(panel);
    pressCtrl(panel, KeyEvent.VK_B);
    // Selecting a path while shown requests an update, and that enables Load.
    panel.setSelectedFilePath("/data/specs.csv");
    assertTrue(panel.getLoadButton().isEnabled());
    panel.getLoadButton().doClick();
    pressCtrl(panel, KeyEvent.VK_L);
    // The update is triggered explicitly after the removal, and the cleared path leaves Load
    // disabled.
    panel.removeSelectedFilePath();
    panel.updateButtonsTriggered();
    assertFalse(panel.getLoadButton().isEnabled());
    // With Load disabled, CTRL+L adds no call.
    pressCtrl(panel, KeyEvent.VK_L);

    final JButton clear = find(panel, JButton.class, button -> "Clear".equals(button.getText()));
    // The reply task is started first, because the confirmation is modal and blocks the click
    // until it is answered.
    final var yes = reply(JOptionPane.YES_OPTION);
    clear.dispatchEvent(new MouseEvent(clear, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    assertEquals("Do you really want to clear the current configuration?", yes.get().getMessage());
    final var no = reply(JOptionPane.NO_OPTION);
    // CTRL+E opens the same confirmation, and the No answer leaves clear uncalled.
    pressCtrl(panel, KeyEvent.VK_E);
    no.get();
    // The entries are one browse from CTRL+B, two loads from the click and CTRL+L, and a single
    // clear from the Yes.
    assertEquals(List.of("browse", "load", "load", "clear"), calls);
    frame.dispose();
  }
}
