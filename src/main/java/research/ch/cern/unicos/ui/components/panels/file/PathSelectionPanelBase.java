package research.ch.cern.unicos.ui.components.panels.file;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import research.ch.cern.unicos.ui.components.panels.file.rendering.FileNameListCellRenderer;
import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

/**
 * FileLoadingPanel get the file path and displays it.
 *
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class PathSelectionPanelBase extends HorizontalStackPanel {

  /**
   * The maximum number of paths kept in the history when multi-path is enabled.
   */
  private static final int MAXIMUM_PATHS_STORAGE_CAPACITY = 60;

  /**
   * Default label of the file browse button.
   */
  private static final String DEFAULT_BROWSE_BUTTON_LABEL = "...";

  /**
   * The label shown before the path combo
   */
  private final JLabel pathLabel = new JLabel();
  /**
   * Off by default, so the history keeps a single path until setMultiPath(true) is called.
   */
  private boolean multiPath = false;

  /**
   * The button for displaying a <code>JFileChooser</code> to select a file path.
   */
  protected final JButton browseButton = UIFactory
      .createButton(getBrowseButtonLabel(), getBrowseButtonTooltip());
  /**
   * The model for the combo for displaying history of paths that were previously used.
   */
  protected final DefaultComboBoxModel<String> fileLocationModel = new DefaultComboBoxModel<>();
  /**
   * The combo for displaying history of paths that were previously used.
   */
  protected final JComboBox<String> fileLocation = new JComboBox<>(this.fileLocationModel);

  /**
   * Specific constructor with border param.
   *
   * @param label The border label
   */
  public PathSelectionPanelBase(final String label) {
    this();
    this.setBorder(UIFactory.createBorder(label));
  }

  /**
   * Default constructor without border
   */
  protected PathSelectionPanelBase() {
    // The browseButton field initializer and these steps call overridable getters, so
    // implementations must not depend on their own instance fields.
    this.setupButtons();
    this.setupKeyboardActions();
    this.layoutComponents();
  }

  /**
   * @return the tooltip for the <code>fileLocation</code> <code>JComboBox</code>
   */
  protected abstract String getFileLocationTooltip();


  protected String getBrowseButtonLabel() {
    return DEFAULT_BROWSE_BUTTON_LABEL;
  }

  protected abstract String getBrowseButtonTooltip();

  protected abstract String getPathLabel();

  /**
   * Displays a <code>JFileChooser</code> to select a file path.
   */
  protected abstract void browse();

  protected abstract void updateButtonsRequested();

  /**
   * Initializes all the buttons specific to the file loading panel.
   */
  private void setupButtons() {
    this.pathLabel.setText(getPathLabel());
    // The fixed 90-pixel width keeps the combo at the same offset whatever the label text is.
    this.pathLabel.setPreferredSize(new Dimension(90, 23));

    this.browseButton.setEnabled(true);
    this.browseButton.addActionListener(e -> browse());

    this.fileLocation.setPreferredSize(new Dimension(300, 23));
    this.fileLocation.setToolTipText(getFileLocationTooltip());
    this.fileLocation.addKeyListener(new KeyAdapter() {

      @Override
      public void keyReleased(final KeyEvent e) {
        updateButtonsRequested();
      }
    });
    this.fileLocation.addItemListener(e -> {
      // Only react to selections while the combo is part of a showing window
      if (SwingUtilities.getRoot(this.fileLocation) != null) {
        if (SwingUtilities.getRoot(this.fileLocation).isShowing()) {
          // A change fires DESELECTED for the old item and SELECTED for the new one, so reacting
          // only to SELECTED refreshes the buttons once.
          if (e.getStateChange() == ItemEvent.SELECTED) {
            updateButtonsRequested();
          }
        }
      }
    });
  }

  /**
   * Initializes all the keyboard shortcuts specific to this panel.
   */
  private void setupKeyboardActions() {
    Action action = new AbstractAction() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        // CTRL+B follows the browse button's enabled state.
        if (PathSelectionPanelBase.this.browseButton.isEnabled()) {
          PathSelectionPanelBase.this.browse();
        }
      }
    };
    this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
      .put(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK), "actionBrowse");
    this.getActionMap().put("actionBrowse", action);
  }

  /** @return the selected path, or an empty string if none is selected */
  public String getSelectedFilePath() {
    // An empty model has index -1, and callers then get an empty string, never null.
    if (this.fileLocation.getSelectedIndex() <= -1) {
      return "";
    }
    return this.fileLocation.getSelectedItem().toString();
  }

  public void setSelectedFilePath(final String selectedPath) {
    // Null or blank input leaves the history and the selection unchanged.
    this.updateFileLocationSelection(selectedPath != null ? selectedPath.trim() : "");
  }

  /**
   * @return the comboBox items of the <code>fileLocation</code>
   */
  public String[] getFilePaths() {
    final String[] paths = new String[this.fileLocationModel.getSize()];
    for (int count = 0; count < this.fileLocationModel.getSize(); count++) {
      paths[count] = this.fileLocationModel.getElementAt(count);
    }
    return paths;
  }

  /**
   * Sets the comboBox items of the <code>fileLocation</code>
   */
  public void setFilePaths(final String[] paths) {
    // A null array is ignored, but its elements must not be null.
    if (paths == null) {
      return;
    }
    // Each path moves to the front, so the order reverses and the last path is selected. With
    // multi-path, {a, b, c} gives c, b, a. Without it, only c remains.
    for (String path : paths) {
      this.updateFileLocationSelection(path.trim());
    }
  }

  /**
   * Updates the <code>JComboBox</code> list
   *
   * @param selectedPath the path to put first and select
   */
  private void updateFileLocationSelection(final String selectedPath) {
    if (selectedPath == null || selectedPath.isEmpty()) {
      return;
    }
    // This limits the number of stored paths: 60 with multi-path, otherwise 1.
    int pathsLimit = this.multiPath ? MAXIMUM_PATHS_STORAGE_CAPACITY : 1;
    if (this.fileLocationModel.getIndexOf(selectedPath) == -1) {
      // A new path at the limit first evicts the last, oldest entry, so a history of 60 stays at
      // 60.
      if (this.fileLocationModel.getSize() >= pathsLimit) {
        this.fileLocationModel.removeElementAt(this.fileLocationModel.getSize() - 1);
      }
      this.fileLocationModel.insertElementAt(selectedPath, 0);
    }
    else {
      // A path already in the history is moved to the front instead of being duplicated.
      this.fileLocationModel.removeElement(selectedPath);
      this.fileLocationModel.insertElementAt(selectedPath, 0);
    }
    // Selecting the path fires the item listener.
    this.fileLocation.setSelectedItem(selectedPath);
  }

  public void removeSelectedFilePath() {
    // Does nothing when no item is selected. Otherwise the model moves the selection to a
    // neighbouring entry.
    this.fileLocationModel.removeElement(this.fileLocationModel.getSelectedItem());
  }

  public void setMultiPath(final boolean multiPath) {
    // Only one entry is evicted per new path, so set this before the history is filled.
    this.multiPath = multiPath;
  }

  public void setFileNameRendering(final boolean fileNameRendering) {
    // Renderers change only the displayed text. The model and getSelectedFilePath keep the full
    // paths.
    if (fileNameRendering) {
      this.fileLocation.setRenderer(new FileNameListCellRenderer());
    }
    else {
      this.fileLocation.setRenderer(new DefaultListCellRenderer());
    }
  }

  private void layoutComponents() {
    this.add(this.pathLabel);
    JPanel enclosedFileLocation = UIFactory.encloseInFillingPanel(this.fileLocation);
    // Pins the height to the combo's 23 pixels while leaving the width free to grow.
    enclosedFileLocation.setMaximumSize(
        new Dimension(enclosedFileLocation.getMaximumSize().width, 23));
    this.add(enclosedFileLocation);
    // Leaves a 10-pixel gap between the combo and the browse button.
    this.add(Box.createRigidArea(new Dimension(10, 0)));
    this.add(this.browseButton);
  }

}
