package research.ch.cern.unicos.ui.components.panels.file.rendering;

import java.awt.Component;
import java.io.File;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows only the file name of each full path; the list model keeps the full paths.
 */
public class FileNameListCellRenderer extends DefaultListCellRenderer {

  @Override
  public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
                                                final boolean isSelected, final boolean cellHasFocus) {
    final Object shown = value == null ? null : new File(value.toString()).getName();
    return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
  }
}
