/*
 * Row-editing helpers for JTables backed by a DefaultTableModel: remove, insert, paste, move and
 * clear rows, then reselect so the user keeps a position. Row data is read out as lists of
 * strings, the shape getSelectedRows produces and pasteCopiedRows consumes, so copy and paste use
 * the same form. getRowIdForAlias treats column 0 as the key.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.utils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class JTableUtils {
  private JTableUtils() {}

  public static void removeSelectedRows(JTable table) {
    // The model is cast directly, so a table with any other model type gives a ClassCastException
    // here and in the other editing methods.
    DefaultTableModel tableModel = ((DefaultTableModel) table.getModel());
    int selectedRowIndex = table.getSelectedRow();
    int[] selectedRows;
    if (selectedRowIndex == -1) {
      return;
    }

    // Each pass removes the first selected row and the selection shifts up, until the last
    // selected row is removed.
    do {
      selectedRows = table.getSelectedRows();
      tableModel.removeRow(selectedRows[0]);
    } while (selectedRows.length > 1);

    // Reselects the row at the old first index, or the one above when deletion left no row there;
    // e.g. 5 rows with 3 and 4 selected leaves 3 rows, and since 3 > 2 row 2 is selected.
    if (table.getRowCount() > 0) {
      if (selectedRowIndex > table.getRowCount() - 1) {
        table.setRowSelectionInterval(selectedRowIndex - 1, selectedRowIndex - 1);
      } else {
        table.setRowSelectionInterval(selectedRowIndex, selectedRowIndex);
      }
    }
  }

  public static void addNewRow(JTable table, Object... values) {
    // With no selection getSelectedRow is -1, so the new row goes to index 0; otherwise it lands
    // just below the selected row.
    int selectedIndex = table.getSelectedRow() + 1;
    ((DefaultTableModel) table.getModel()).insertRow(selectedIndex, values);
    table.setRowSelectionInterval(selectedIndex, selectedIndex);
  }

  public static void pasteCopiedRows(JTable table, List<List<String>> copiedRows) {
    DefaultTableModel tableModel = ((DefaultTableModel) table.getModel());

    int startRow = 0;
    if (table.getSelectedRow() != -1) {
      startRow = table.getSelectedRow();
    }

    for (int rowIndex = 0; rowIndex < copiedRows.size(); rowIndex++) {
      // Rows are inserted in order from the selected row, pushing it and later rows down; e.g.
      // selection at 2 and 3 copied rows fill rows 2 to 4, which are then all selected.
      tableModel.insertRow(startRow + rowIndex, copiedRows.get(rowIndex).toArray());
    }
    if (!copiedRows.isEmpty()) {
      table.setRowSelectionInterval(startRow, startRow + copiedRows.size() - 1);
    }
  }

  public static void moveSelectedRowsUp(JTable table) {
    moveRows(table, -1);
  }

  public static void moveSelectedRowsDown(JTable table) {
    moveRows(table, 1);
  }

  /**
   * Swaps each cell of the first selected row with the row offset away, then selects the moved
   * row; only that one row moves.
   */
  private static void moveRows(JTable table, int offset) {
    int selectedRow = table.getSelectedRow();
    for (int j = 0; j < table.getColumnCount(); j++) {
      Object object = table.getValueAt(selectedRow, j);
      table.setValueAt(table.getValueAt(selectedRow + offset, j), selectedRow, j);
      table.setValueAt(object, selectedRow + offset, j);
    }
    table.setRowSelectionInterval(selectedRow + offset, selectedRow + offset);
  }

  public static void clear(JTable table) {
    ((DefaultTableModel) table.getModel()).setRowCount(0);
  }

  public static void focusOnCell(JTable table, int row, int column) {
    table.changeSelection(row, column, false, false);
    table.scrollRectToVisible(new Rectangle(table.getCellRect(row, column, false)));
    // Selects the cell, scrolls it into view and asks for keyboard focus, in that order.
    table.requestFocus();
  }

  public static List<List<String>> getSelectedRows(JTable table) {
    List<List<String>> selectedRowsContent = new ArrayList<>();
    for (int selectedRow : table.getSelectedRows()) {
      List<String> rowColumns = new ArrayList<>();
      for (int j = 0; j < table.getColumnCount(); j++) {
        rowColumns.add((String) table.getValueAt(selectedRow, j));
      }
      selectedRowsContent.add(rowColumns);
    }
    return selectedRowsContent;
  }

  public static List<List<String>> getAllRows(JTable table) {
    return IntStream.range(0, table.getRowCount()).mapToObj(row -> getRowData(table, row)).collect(Collectors.toList());
  }

  private static List<String> getRowData(JTable table, int row) {
    return IntStream.range(0, table.getColumnCount()).mapToObj(col -> getCellData(table, row, col))
        .collect(Collectors.toList());
  }

  private static String getCellData(JTable table, int row, int col) {
    // Null cells become empty strings, so getRowIdForAlias can call equals without a null check.
    return Optional.ofNullable(table.getValueAt(row, col)).map(String::valueOf).orElse("");
  }

  /**
   * Returns the index of the first row whose column 0 equals the alias, or empty when no row
   * matches.
   */
  public static Optional<Integer> getRowIdForAlias(JTable table, String alias) {
    List<List<String>> rows = getAllRows(table);
    for (int rowId = 0; rowId < rows.size(); rowId++) {
      if (getInstanceAlias(rows, rowId).equals(alias)) {
        return Optional.of(rowId);
      }
    }
    return Optional.empty();
  }

  private static String getInstanceAlias(List<List<String>> rows, int rowId) {
    return rows.get(rowId).get(0);
  }
}
