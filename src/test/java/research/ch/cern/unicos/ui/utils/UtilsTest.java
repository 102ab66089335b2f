/*
 * Exercises the JTableUtils row helpers and the UIFactory widget builders. The tables come from
 * SwingTestSupport.table, whose rows pair each alias with its upper-case form. The aliases helper
 * reduces a table to one string so that each step of a chain of edits can be checked whole: every
 * row's first column, then a colon, then the selected row index, or -1 when nothing is selected.
 */
package research.ch.cern.unicos.ui.utils;

import static org.junit.jupiter.api.Assertions.*;
import static research.ch.cern.unicos.SwingTestSupport.table;

import java.awt.Dimension;
import java.util.List;
import java.util.Optional;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class UtilsTest {

  private static String aliases(final JTable table) {
    final StringBuilder aliases = new StringBuilder();
    JTableUtils.getAllRows(table).forEach(row -> aliases.append(row.get(0)));
    return aliases.append(':').append(table.getSelectedRow()).toString();
  }

  @Test
  void rowsAreAddedPastedMovedAndRemovedAroundTheSelection() {
    final JTable table = table("a", "b", "c", "d");
    table.setRowSelectionInterval(1, 1);
    // The new row goes right after the selected row b and takes over the selection, at index 2.
    JTableUtils.addNewRow(table, "n", "N");
    assertEquals("abncd:2", aliases(table));
    JTableUtils.moveSelectedRowsUp(table);
    assertEquals("anbcd:1", aliases(table));
    JTableUtils.moveSelectedRowsDown(table);
    JTableUtils.moveSelectedRowsDown(table);
    assertEquals("abcnd:3", aliases(table));
    // Pasted rows are inserted at the selected index 3, pushing n down, and both pasted rows end
    // up selected (indices 3 and 4).
    JTableUtils.pasteCopiedRows(table, List.of(List.of("p", "P"), List.of("q", "Q")));
    assertEquals("abcpqnd:3", aliases(table));
    assertEquals(4, table.getSelectionModel().getMaxSelectionIndex());

    table.setRowSelectionInterval(1, 1);
    table.addRowSelectionInterval(4, 5);
    // Rows 1, 4 and 5 of abcpqnd are b, q and n, so removing them leaves acpd with index 1
    // selected.
    JTableUtils.removeSelectedRows(table);
    assertEquals("acpd:1", aliases(table));
    table.setRowSelectionInterval(2, 3);
    // Removing the tail rows p and d moves the selection to the row before them, index 1.
    JTableUtils.removeSelectedRows(table);
    assertEquals("ac:1", aliases(table));
    table.clearSelection();
    JTableUtils.removeSelectedRows(table);
    assertEquals("ac:-1", aliases(table));
    JTableUtils.clear(table);
    assertEquals(":-1", aliases(table));
    assertEquals(2, table.getColumnCount());
  }

  @Test
  void rowsAreReadAndFoundByAlias() {
    final JTable table = table("a", "b", "c");
    table.setValueAt(null, 0, 1);
    JTableUtils.focusOnCell(table, 2, 1);
    assertEquals(1, table.getSelectedColumn());
    assertEquals(List.of(List.of("c", "C")), JTableUtils.getSelectedRows(table));
    // A null cell reads back as an empty string.
    assertEquals(List.of("a", ""), JTableUtils.getAllRows(table).get(0));
    assertEquals(Optional.of(1), JTableUtils.getRowIdForAlias(table, "b"));
    // Lookup is case-sensitive and matches only the alias column, so B, which is row 1's second
    // cell, is not found.
    assertEquals(Optional.empty(), JTableUtils.getRowIdForAlias(table, "B"));
  }

  @Test
  void widgetsHaveTheirStandardSizesAndButtonsStartDisabled() {
    for (JButton button : List.of(UIFactory.createButton("Load", "tip"), UIFactory.createFreeSizeButton("Load", "tip"))) {
      assertFalse(button.isEnabled());
      assertEquals("tip", button.getToolTipText());
    }
    // A standard button keeps a fixed 80 by 23 preferred size whatever the length of its caption.
    assertEquals(new Dimension(80, 23), UIFactory.createButton("A much longer caption", "").getPreferredSize());
    assertFalse(UIFactory.createFreeSizeButton("Load", "").isPreferredSizeSet());
    final TitledBorder border = (TitledBorder) UIFactory.createBorder("Location");
    assertEquals("Location", border.getTitle());
    assertTrue(border.getTitleFont().isBold());
    assertEquals(new Dimension(90, 21), UIFactory.createLabel("Name").getPreferredSize());

    final JLabel label = new JLabel("filled");
    final JPanel panel = UIFactory.encloseInFillingPanel(label);
    panel.setSize(300, 50);
    panel.doLayout();
    assertEquals(panel.getSize(), label.getSize());
    final JScrollPane pane = UIFactory.encloseInFillingScrollPane(label);
    assertSame(label, pane.getViewport().getView());
    // The scroll pane's preferred size is fixed at 100 by 200 and is not taken from the label.
    assertEquals(new Dimension(100, 200), pane.getPreferredSize());
  }
}
