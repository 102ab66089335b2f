package research.ch.cern.unicos;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/** Shows components in windows, presses keys and answers modal dialogs as a user would. */
public final class SwingTestSupport {

  private SwingTestSupport() {
  }

  /**
   * Waits in the background for a showing dialog that holds a C, and answers it on the event thread
   * one poll later, once the events of its showing have run (an option pane resets its value then).
   */
  public static <C extends Component> CompletableFuture<C> answer(final Class<C> type, final Consumer<C> answer) {
    return CompletableFuture.supplyAsync(() -> {
      final Object[] found = new Object[1];
      try {
        for (int tries = 0; tries < 200; tries++) {
          Thread.sleep(50);
          if (found[0] != null) {
            SwingUtilities.invokeAndWait(() -> answer.accept(type.cast(found[0])));
            break;
          }
          SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
              if (window instanceof Dialog && window.isShowing() && found[0] == null) {
                found[0] = find(window, type, c -> true);
              }
            }
          });
        }
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
      return type.cast(found[0]);
    });
  }

  /** Answers the next option pane with the option, such as JOptionPane.YES_OPTION. */
  public static CompletableFuture<JOptionPane> reply(final int option) {
    return answer(JOptionPane.class, pane -> pane.setValue(option));
  }

  /** @return the first component of the type in the tree that passes the test, or null */
  public static <C extends Component> C find(final Component root, final Class<C> type, final Predicate<C> test) {
    if (type.isInstance(root) && test.test(type.cast(root))) {
      return type.cast(root);
    }
    C found = null;
    for (int i = 0; root instanceof Container && i < ((Container) root).getComponentCount() && found == null; i++) {
      found = find(((Container) root).getComponent(i), type, test);
    }
    return found;
  }

  /** Lays out two labels in the panel; @return the gaps from the end of the first to the start of the second */
  public static Point gapsAfterFirstOfTwo(final JPanel panel) {
    final JLabel first = new JLabel("first");
    final JLabel second = new JLabel("second");
    panel.add(first);
    panel.add(second);
    panel.setSize(panel.getPreferredSize());
    panel.doLayout();
    return new Point(second.getX() - first.getX() - first.getWidth(), second.getY() - first.getY() - first.getHeight());
  }

  /** @return a table whose rows hold each alias and the alias in capitals */
  public static JTable table(final String... aliases) {
    final DefaultTableModel model = new DefaultTableModel(new Object[] {"Alias", "Value"}, 0);
    for (String alias : aliases) {
      model.addRow(new Object[] {alias, alias.toUpperCase()});
    }
    return new JTable(model);
  }

  public static JFrame show(final Component component) {
    final JFrame frame = new JFrame();
    frame.add(component);
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  /** Presses CTRL and the key on the component, so that the window's key bindings get it. */
  public static void pressCtrl(final Component component, final int keyCode) {
    component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, keyCode, '\0'));
  }
}
