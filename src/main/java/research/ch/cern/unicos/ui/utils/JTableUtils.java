/*
 * Row-level editing helpers for Swing tables backed by a DefaultTableModel, covering removing,
 * inserting, pasting, swapping and clearing rows, plus reading cells as strings. Methods that
 * change rows also reset the selection so the user keeps a sensible current row. getSelectedRows
 * and getAllRows produce rows as lists of strings, the same shape pasteCopiedRows inserts.
 * getRowIdForAlias searches the first column of that shape.
 */
package research.ch.cern.unicos.ui.utils;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class JTableUtils {

	private JTableUtils() {
	}

	public static void removeSelectedRows(final JTable aTable) {
		// The model must be a DefaultTableModel, otherwise this cast fails.
		DefaultTableModel tableModel = (DefaultTableModel) aTable.getModel();
		// The lowest selected view index is recorded before removal so that a row near the same
		// position can be reselected afterwards.
		int firstSelectedIndex = aTable.getSelectedRow();

		// View indices are converted to model indices, since sorting or filtering can make them
		// differ. Rows are then deleted from highest to lowest so earlier removals do not shift
		// indices still pending; for example, model rows 2 and 5 are removed as 5, then 2.
		IntStream.of(aTable.getSelectedRows())
				.map(aTable::convertRowIndexToModel)
				.boxed()
				.sorted(Comparator.reverseOrder()).forEach(tableModel::removeRow);

		// No row is reselected when there was no selection or the table is now empty.
		if (firstSelectedIndex >= 0 && aTable.getRowCount() > 0) {
			// If the old index now lies past the end, the row above it is chosen. For example,
			// with 5 rows and rows 3 and 4 removed, 3 rows remain, so index 2 is selected.
			if (firstSelectedIndex > aTable.getRowCount() - 1) {
				aTable.setRowSelectionInterval(firstSelectedIndex - 1, firstSelectedIndex - 1);
			} else {
				aTable.setRowSelectionInterval(firstSelectedIndex, firstSelectedIndex);
			}
		}
	}

	public static void addNewRow(final JTable aTable, final Object... aElements) {
		// getSelectedRow gives -1 with no selection, so the new row lands at index 0. Otherwise it
		// goes just below the selected row, which then becomes the new selection.
		int selectedIndex = aTable.getSelectedRow() + 1;
		((DefaultTableModel) aTable.getModel()).insertRow(selectedIndex, aElements);
		aTable.setRowSelectionInterval(selectedIndex, selectedIndex);
	}

	public static void pasteCopiedRows(final JTable aTable, final List<List<String>> copiedRows) {
		DefaultTableModel tableModel = (DefaultTableModel) aTable.getModel();
		// Pasted rows go in at the selected row, pushing it and later rows down, or at the top
		// when nothing is selected.
		int firstSelectedIndex = 0;

		if (aTable.getSelectedRow() != -1) {
			firstSelectedIndex = aTable.getSelectedRow();
		}
		for (int i = 0; i < copiedRows.size(); i++) {
			tableModel.insertRow(firstSelectedIndex + i, copiedRows.get(i).toArray());
		}
		// The whole pasted block is selected. For an empty list nothing is inserted and the
		// selection is left alone, which avoids an interval ending before it starts.
		if (!copiedRows.isEmpty()) {
			aTable.setRowSelectionInterval(firstSelectedIndex, firstSelectedIndex + copiedRows.size() - 1);
		}
	}

	public static void moveSelectedRowsUp(final JTable aTable) {
		moveRows(aTable, -1);
	}

	public static void moveSelectedRowsDown(final JTable aTable) {
		moveRows(aTable, 1);
	}

	/**
	 * Swaps the lowest selected row cell by cell with its neighbour at step (-1 above, +1 below)
	 * through the view, then moves the selection onto it. It expects a selected row whose
	 * neighbour in that direction exists, and only that one row moves.
	 */
	private static void moveRows(final JTable aTable, final int step) {
		int selectedIndex = aTable.getSelectedRow();
		for (int i = 0; i < aTable.getColumnCount(); i++) {
			Object buf = aTable.getValueAt(selectedIndex, i);
			aTable.setValueAt(aTable.getValueAt(selectedIndex + step, i), selectedIndex, i);
			aTable.setValueAt(buf, selectedIndex + step, i);
		}
		aTable.setRowSelectionInterval(selectedIndex + step, selectedIndex + step);
	}

	/**
	 * Drops every row while keeping the column definitions.
	 */
	public static void clear(final JTable aTable) {
		((DefaultTableModel) aTable.getModel()).setRowCount(0);
	}

	/**
	 * Replaces any selection with this single cell, scrolls the cell into view and gives the table
	 * keyboard focus.
	 */
	public static void focusOnCell(final JTable aTable, int row, int col) {
		aTable.changeSelection(row, col, false, false);
		aTable.scrollRectToVisible(new Rectangle(aTable.getCellRect(row, col, false)));
		aTable.requestFocus();
	}

	/**
	 * Reads every column of each selected view row. String.valueOf turns a null cell into the text
	 * "null" here, unlike getAllRows, which gives an empty string.
	 */
	public static List<List<String>> getSelectedRows(final JTable table) {
		List<List<String>> allRows = new ArrayList<>();
		for (int row : table.getSelectedRows()) {
			List<String> rowContent = new ArrayList<>();
			for (int column = 0; column < table.getColumnCount(); column++) {
				rowContent.add(String.valueOf(table.getValueAt(row, column)));
			}
			allRows.add(rowContent);
		}
		return allRows;
	}

	/**
	 * Copies all view rows in view order; null cells become empty strings through getCellData.
	 */
	public static List<List<String>> getAllRows(final JTable table) {
		return IntStream.range(0, table.getRowCount())
				.mapToObj(row -> getRowData(table, row))
				.collect(Collectors.toList());
	}

	private static List<String> getRowData(final JTable table, final int row) {
		return IntStream.range(0, table.getColumnCount()).mapToObj(col -> getCellData(table, row, col)).collect(Collectors.toList());
	}

	private static String getCellData(final JTable table, final int row, final int col) {
		return Optional.ofNullable(table.getValueAt(row, col)).map(String::valueOf).orElse("");
	}

	/**
	 * Returns the view index of the first row whose first column equals the alias exactly, or
	 * empty when none matches. A null alias never matches.
	 */
	public static Optional<Integer> getRowIdForAlias(final JTable table, final String alias) {
		List<List<String>> rows = getAllRows(table);
		for (int i = 0; i < rows.size(); i++) {
			if (getInstanceAlias(rows, i).equals(alias)) {
				return Optional.of(i);
			}
		}
		return Optional.empty();
	}

	private static String getInstanceAlias(final List<List<String>> rows, final int rowId) {
		return rows.get(rowId).get(0);
	}
}
