/*
 * Runs a Swing window that reads a comma-separated file into a two-column table, lets the user
 * add, remove and reorder rows, and writes the rows back to the selected path. Both inner panels
 * are non-static, so they share the frame's table, its file panel and its error dialog. The file
 * panel's load and clear overrides fill or empty the table. The button panel's Save reads the
 * current path from the file panel and asks for confirmation before it writes. main builds the
 * frame on the event thread.
 */
package research.ch.cern.unicos.ui.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import research.ch.cern.unicos.ui.central.CentralizedFrame;
import research.ch.cern.unicos.ui.components.panels.configuration.ConfigurationPanelBase;
import research.ch.cern.unicos.ui.components.panels.file.FileLoadingTwoButtonPanelBase;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.dialogs.FileChooserDialog;
import research.ch.cern.unicos.ui.dialogs.FileSaveConfirmationDialog;
import research.ch.cern.unicos.ui.dto.ButtonConfig;
import research.ch.cern.unicos.ui.utils.JTableUtils;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * Example: a window that loads a CSV file into a table, edits its rows and saves them back.
 */
public class TableEditorExample extends CentralizedFrame {

  /**
   * The model starts with the two named columns and no rows. Load, clear and every button act on
   * this one table.
   */
  private final JTable table = new JTable(new DefaultTableModel(new Object[] {"Name", "Value"}, 0));
  /**
   * Field initializers run before the constructor body, so the panel already exists when the
   * constructor adds it. Save later reads the path from it.
   */
  private final CsvFilePanel filePanel = new CsvFilePanel();

  /**
   * The file panel goes above the button panel. The vertical stack places its children top to
   * bottom, as StackPanelTest checks.
   */
  TableEditorExample() {
    this.setTitle("Table editor example");
    this.setSize(640, 400);
    this.setDefaultCloseOperation(EXIT_ON_CLOSE);
    final VerticalStackPanel content = new VerticalStackPanel();
    content.add(this.filePanel);
    content.add(new TableButtonsPanel());
    this.setContentPane(content);
  }

  public static void main(final String[] args) {
    // The frame is created and shown on the event dispatch thread, because Swing components must
    // be used there.
    SwingUtilities.invokeLater(() -> new TableEditorExample().setVisible(true));
  }

  /**
   * Shows the exception's toString, which holds its class and message, in a modal error box owned
   * by the frame.
   */
  private void showError(final IOException e) {
    JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
  }

  private class CsvFilePanel extends FileLoadingTwoButtonPanelBase {

    @Override
    protected void browse() {
      // The chooser opens at the current selection and falls back to the working directory.
      // DialogsTest expects a cancelled chooser to return an empty string, which then becomes the
      // selection.
      this.setSelectedFilePath(new FileChooserDialog()
          .getPath(this.getSelectedFilePath(), System.getProperty("user.dir"), "Open the chosen file",
                   new FileNameExtensionFilter("CSV files", "csv", "txt")));
    }

    @Override
    protected void updateButtonsRequested() {
      // Hands the request to the base. In FilePanelsTest this keeps Load enabled only while a path
      // is selected.
      this.updateButtonsTriggered();
    }

    @Override
    protected void load() {
      try {
        // The whole file is read before the table is cleared. A failed read therefore leaves the
        // current rows in place and only shows the error.
        final List<String> lines = Files.readAllLines(Paths.get(this.getSelectedFilePath()));
        JTableUtils.clear(table);
        // The limit -1 keeps trailing empty fields, so "a," gives the cells "a" and "" instead of
        // just "a". The cast makes the split fields the row's cells.
        lines.forEach(line -> JTableUtils.addNewRow(table, (Object[]) line.split(",", -1)));
      } catch (IOException e) {
        showError(e);
      }
    }

    @Override
    protected void clear() {
      // FilePanelsTest shows this hook running after a Yes to the base's confirmation and not
      // after a No.
      JTableUtils.clear(table);
    }

    @Override
    protected String getFileLocationTooltip() {
      return "The CSV file to load and save";
    }

    @Override
    protected String getBrowseButtonTooltip() {
      // CTRL+B is the key the base binds to browsing, as FilePanelsTest presses it.
      return "Choose a CSV file (CTRL+B)";
    }

    @Override
    protected String getLoadButtonTooltip() {
      // CTRL+L is the key the base binds to loading.
      return "Load the file into the table (CTRL+L)";
    }
  }

  /**
   * The buttons come from the config list, and the table is added as content above the button row.
   */
  private class TableButtonsPanel extends ConfigurationPanelBase {

    TableButtonsPanel() {
      // These labels are the keys that getButtonByName uses later, so they must match the strings
      // in setupButtonActions exactly.
      super(Arrays.asList(new ButtonConfig("Add", "Add a row below the selection"),
                          new ButtonConfig("Remove", "Remove the selected rows"),
                          new ButtonConfig("Up", "Move the selected row up"),
                          new ButtonConfig("Down", "Move the selected row down"),
                          new ButtonConfig("Save", "Save the table to the file")));
      // The table sits in a scroll pane that fills the content area, so long tables scroll inside
      // the window.
      this.add(UIFactory.encloseInFillingScrollPane(table));
    }

    @Override
    protected void setupButtonActions() {
      // Every button is enabled before the listeners are attached. Buttons from UIFactory start
      // disabled, and a disabled button ignores clicks.
      this.getAllButtons().forEach(button -> button.setEnabled(true));
      // UtilsTest shows the new row going in below the selected row and becoming the selection.
      // Here it gets two empty cells.
      this.getButtonByName("Add").addActionListener(e -> JTableUtils.addNewRow(table, "", ""));
      this.getButtonByName("Remove").addActionListener(e -> {
        // getSelectedRow is -1 when nothing is selected, so Remove does nothing without a
        // selection.
        if (table.getSelectedRow() >= 0) {
          JTableUtils.removeSelectedRows(table);
        }
      });
      this.getButtonByName("Up").addActionListener(e -> {
        // getSelectedRow is the first selected index. Requiring it to be above 0 stops the top row
        // from moving up.
        if (table.getSelectedRow() > 0) {
          JTableUtils.moveSelectedRowsUp(table);
        }
      });
      this.getButtonByName("Down").addActionListener(e -> {
        // The first selected row must exist and not be the last row. For example, with 4 rows and
        // row 3 selected, 3 < 3 fails and nothing moves.
        if (table.getSelectedRow() >= 0 && table.getSelectedRow() < table.getRowCount() - 1) {
          JTableUtils.moveSelectedRowsDown(table);
        }
      });
      this.getButtonByName("Save").addActionListener(e -> this.save());
    }

    private void save() {
      // The path is read at click time, so Save writes to whatever path is selected now, which may
      // differ from the file that was loaded.
      final String path = filePanel.getSelectedFilePath();
      // DialogsTest shows a blank path being refused with a notice, and an existing or new file
      // being written only after a Yes.
      if (new FileSaveConfirmationDialog().isFileSaveConfirmed(path)) {
        try {
          // Each row is joined with commas, so a row of "a" and "b" becomes the line "a,b". Load
          // splits such lines back into the same cells. Files.write creates the file or truncates
          // an existing one.
          Files.write(Paths.get(path), JTableUtils.getAllRows(table).stream()
              .map(row -> String.join(",", row)).collect(Collectors.toList()));
        } catch (IOException e) {
          showError(e);
        }
      }
    }
  }
}
