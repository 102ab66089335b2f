/*
 * Lays out two labels in each stack panel and expects a gap of zero. In the horizontal panel the
 * second label starts where the first ends in x, and in the vertical panel in y.
 */
package research.ch.cern.unicos.plugins.olproc.uicomponents.components.panels.layout;

import static org.junit.jupiter.api.Assertions.*;
import static research.ch.cern.unicos.SwingTestSupport.gapsAfterFirstOfTwo;

import org.junit.jupiter.api.Test;

class StackPanelTest {

  @Test
  void horizontalStacksLeftToRightAndVerticalTopToBottom() {
    assertEquals(0, gapsAfterFirstOfTwo(new HorizontalStackPanel()).x);
    assertEquals(0, gapsAfterFirstOfTwo(new VerticalStackPanel()).y);
  }
}
