/*
 * Exercises the file chooser, the directory chooser and the save confirmation against real files
 * in a temporary directory. Each modal dialog is answered by a background task that starts before
 * the blocking call and records what the dialog showed. The test then checks the returned path or
 * answer against that record.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.dialogs;

import static org.junit.jupiter.api.Assertions.*;
import static research.ch.cern.unicos.SwingTestSupport.answer;
import static research.ch.cern.unicos.SwingTestSupport.reply;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogsTest {

  /**
   * JUnit provides a fresh empty directory for each test and deletes it afterwards.
   */
  @TempDir
  Path dir;

  @Test
  void theFileChooserOffersOnlyTheFilterAndOpensInTheDirectoryWhenTheSelectionIsMissing() throws Exception {
    final File chosen = Files.createFile(this.dir.resolve("specs.csv")).toFile();
    final FileNameExtensionFilter filter = new FileNameExtensionFilter("CSV", "csv");
    final FileChooserDialog dialog = new FileChooserDialog();
    final Object[] seen = new Object[2];
    final var approved = answer(JFileChooser.class, chooser -> {
      seen[0] = chooser.getCurrentDirectory();
      seen[1] = chooser.getChoosableFileFilters();
      chooser.setSelectedFile(chosen);
      chooser.approveSelection();
    });
    // The selected path does not exist, so the chooser opens in the given directory. Approving
    // returns the chosen file's path as a string.
    assertEquals(chosen.toString(), dialog.getPath("/missing/specs.csv", this.dir.toString(), "Open", filter));
    approved.get();
    assertEquals(this.dir.toFile(), seen[0]);
    // Only the given filter is offered, with no catch-all filter beside it.
    assertArrayEquals(new FileFilter[] {filter}, (FileFilter[]) seen[1]);

    final var cancelled = answer(JFileChooser.class, JFileChooser::cancelSelection);
    // A cancelled chooser returns an empty string.
    assertEquals("", dialog.getPath(chosen.toString(), "/", "Open", filter));
    // After the dialog closes, the chooser is expected to hold no filters.
    assertEquals(0, cancelled.get().getChoosableFileFilters().length);
  }

  @Test
  void theDirChooserOpensAtAnExistingSelection() throws Exception {
    final File selected = Files.createDirectory(this.dir.resolve("selected")).toFile();
    final File[] seen = new File[1];
    final var approved = answer(JFileChooser.class, chooser -> {
      seen[0] = chooser.getCurrentDirectory();
      chooser.setSelectedFile(this.dir.toFile());
      chooser.approveSelection();
    });
    // The selection is an existing directory, so the chooser opens there. The returned path is the
    // directory that was approved.
    assertEquals(this.dir.toString(), new DirChooserDialog().getPath(selected.toString(), "/", "Select"));
    approved.get();
    assertEquals(selected, seen[0]);
  }

  @Test
  void savingAsksWithTheWordingForTheFileAndNeedsAYes() throws Exception {
    final String existing = Files.createFile(this.dir.resolve("old.csv")).toString();
    final var yes = reply(JOptionPane.YES_OPTION);
    assertTrue(new FileSaveConfirmationDialog().isFileSaveConfirmed(existing));
    // An existing file gets the replace question, and a Yes returns true.
    assertEquals("The file '" + existing + "' already exists. Do you want to replace it?", yes.get().getMessage());

    final String fresh = this.dir.resolve("new.csv").toString();
    final var no = reply(JOptionPane.NO_OPTION);
    // A file that does not exist yet gets the save question, and a No returns false.
    assertFalse(new FileSaveConfirmationDialog().isFileSaveConfirmed(fresh));
    assertEquals("Do you want to save the current configuration to file '" + fresh + "'?", no.get().getMessage());
  }

  @Test
  void aBlankSavePathIsRefusedWithoutAsking() throws Exception {
    // A blank path only shows a notice, answered here with OK. The result is false without any
    // yes/no question.
    final var notice = reply(JOptionPane.OK_OPTION);
    assertFalse(new FileSaveConfirmationDialog().isFileSaveConfirmed(" "));
    assertEquals("Please specify save path!", notice.get().getMessage());
  }
}
