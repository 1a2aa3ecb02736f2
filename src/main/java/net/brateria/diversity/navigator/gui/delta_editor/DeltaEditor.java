/*
 * Swing panel that shows a DeltaEditorData set as a grid of items by characters and edits one cell
 * at a time. initComponents builds two tables over one model: rowHeaderTable shows only the first
 * model column as a row header, editorTable shows the rest, and both share a selection model.
 * Clicks and key releases in the grid call showGui, which rebuilds the state editor and state
 * selector in the lower split pane for that cell and wires a change listener bound to the item's
 * IID and the character's CID. A right or middle click on the row header opens a popup whose item
 * actions go through ded and then refresh the table model. con and connectionAcceptedNames feed
 * DeltaEditorData, and namesConnection serves the taxon name lookups.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.taxon_names.TaxonNameFormPanel;
import net.brateria.diversity.navigator.gui.taxon_names.TaxonNameImputDialog;
import net.brateria.diversity.navigator.gui.taxon_names.TaxonNameSelectEntry;

import org.apache.log4j.Logger;

public class DeltaEditor extends JPanel implements ActionListener {

	private static final long serialVersionUID = 3257844394173740340L;
	static Logger logger = Logger.getLogger(DeltaEditor.class.getName());
	public CharacterStateEditor characterEditorPane;
	private CharacterStateSelector characterStatesPane;
	private JSplitPane editSplitPane;
	private JTable editorTable;
	private JTable rowHeaderTable;
	private JScrollPane editorTableScrollPane;
	private JSplitPane mainSplitPane;
	/**
	 * Replaced by every initComponents call, so any state it holds beyond the database is lost on
	 * import unless copied over again.
	 */
	private DeltaEditorData ded;
	private DeltaEditorTableModel deltaEditorTableModel;
	private Connection con;
	private Connection namesConnection;
	private Connection connectionAcceptedNames;
	private static final int ROW_HEADER_MIN_WIDTH = 300;
	private static final int COLUMN_MIN_WIDTH = 60;
	private static final int SELECTION_WIDTH = 388;
	private static final boolean debug = false;
	private DeltaEditorChangeListener deltaEditorChangeListener;
	/**
	 * Passed to DeltaEditorData to select which set of tables is edited.
	 */
	private String tablePrefix = "LIASlight";
	/**
	 * Last cell handed to showGui; the go-to action reuses the column so the jump keeps the user
	 * in the same character.
	 */
	private int lastSelectedCellRow;
	private int lastSelectedCellCol;
	/**
	 * Kept here as well as in ded so the setting survives the fresh DeltaEditorData built after an
	 * import.
	 */
	private boolean acceptedNamesFlag = false;

	/**
	 * Creates new form DeltaEditor
	 * 
	 * @param con
	 * @param tablePrefix
	 */

	public DeltaEditor(Connection con, String tablePrefix) {
		// namesConnection and connectionAcceptedNames stay null with this constructor, so
		// DeltaEditorData receives a null accepted-names connection.
		this.tablePrefix = tablePrefix;
		this.con = con;
		initComponents();
		lastSelectedCellRow = 0;
		lastSelectedCellCol = 0;
		showGui(0, 0);
	}

	/**
	 * Builds the editor and, when the cell at row 0, column 0 yields no content, inserts a
	 * placeholder item with name id 0 and shows the grid again so a cell exists to edit.
	 * buildNaviKeys additionally asks the data object to prepare its key strings.
	 */
	public DeltaEditor(Connection con, Connection namesConnection,
			Connection connectionAcceptedNames, String tablePrefix,
			boolean buildNaviKeys) {
		this.tablePrefix = tablePrefix;
		this.con = con;
		this.namesConnection = namesConnection;
		this.connectionAcceptedNames = connectionAcceptedNames;
		initComponents();
		lastSelectedCellRow = 0;
		lastSelectedCellCol = 0;
		if (showGui(0, 0) == false) {
			ded.insertNewItem("Dummy", 0);// add a dummy row
			deltaEditorTableModel.fireTableDataChanged();// needed show vector
															// changes in table
			showGui(0, 0);
		}
		if (buildNaviKeys) {
			getDed().buildNaviKeyStrings();
		}
	}

	public String getItemsString() {
		return getDed().getItemsString();
	}

	public String getCharsString() {
		return getDed().getCharsString();
	}

	public String getSpecsString() {
		return getDed().getSpecsString();
	}

	/**
	 * Imports the rows of the data set with the given table prefix and reloads the editor.
	 *
	 * @return the number of rows copied
	 */
	public int importDatabaseData(String prefix) {
		// The import happens on the old ded; the whole panel is then rebuilt, which creates a new
		// ded that reads the imported rows, so the accepted-names flag has to be set on it again
		// before showing the first cell.
		int count = getDed().importData(prefix);
		removeAll();
		initComponents();
		ded.setAcceptedNamesFlag(acceptedNamesFlag);
		showGui(0, 0);
		revalidate();
		return count;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */

	private void initComponents() {
		characterEditorPane = new CharacterStateEditor();
		characterStatesPane = new CharacterStateSelector();
		setLayout(new BorderLayout());
		editSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		editSplitPane.setOneTouchExpandable(true);
		editSplitPane.setLeftComponent(characterEditorPane);
		editSplitPane.setRightComponent(characterStatesPane);
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		mainSplitPane.setOneTouchExpandable(true);
		mainSplitPane.setResizeWeight(.5d);
		mainSplitPane.setBottomComponent(editSplitPane);

		// Must be created before the table model, which reads the grid through it.
		ded = new DeltaEditorData(con, connectionAcceptedNames, tablePrefix);
		ded.showHeaderIndex(true);
		ded.showItemIndex(true);
		deltaEditorTableModel = new DeltaEditorTableModel(ded);
		DefaultTableColumnModel headerColumnModel;
		// Drops the first column offered by the model, so view column n of editorTable is always
		// model column n+1. moveColumn is a no-op so dragging headers cannot reorder columns,
		// which keeps the selected column index in step with the character order used by showGui.
		headerColumnModel = new DefaultTableColumnModel() {
			// skip the first column
			boolean first = true;

			@Override
			public void addColumn(TableColumn tc) {
				if (first) {
					first = false;
				} else {
					tc.setMinWidth(COLUMN_MIN_WIDTH);
					tc.setHeaderRenderer(new DeltaEditorTableCellRenderer());
					super.addColumn(tc);
				} // end of else
			}

			@Override
			public void moveColumn(int oldIndex, int newIndex) {
				// do nothing on moveing the columns
			}
		};
		DefaultTableColumnModel rowHeaderColumnModel;
		// Keeps only the first model column, the item names, with a minimum width of 300.
		rowHeaderColumnModel = new DefaultTableColumnModel() {
			// keep only the first column
			boolean first = true;

			@Override
			public void addColumn(TableColumn tc) {
				if (first) {
					tc.setMinWidth(ROW_HEADER_MIN_WIDTH);
					super.addColumn(tc);
					first = false;
				} else {
					// no add
				} // end of else
			}
		};
		// Every override defers to JTable, so scrolling behaves like a plain table.
		class DnTable extends JTable implements Scrollable {
			private static final long serialVersionUID = 3691035491298586672L;

			public DnTable(TableModel tableModel,
					TableColumnModel tableColumnModel) {
				super(tableModel, tableColumnModel);
			}

			@Override
			public boolean getScrollableTracksViewportHeight() {
				return super.getScrollableTracksViewportHeight();
			}

			@Override
			public boolean getScrollableTracksViewportWidth() {
				return super.getScrollableTracksViewportWidth();
			}

			@Override
			public Dimension getPreferredScrollableViewportSize() {
				return super.getPreferredScrollableViewportSize();
			}

			@Override
			public int getScrollableBlockIncrement(Rectangle visRect,
					int orientation, int direction) {
				return super.getScrollableBlockIncrement(visRect, orientation,
						direction);
			}

			@Override
			public int getScrollableUnitIncrement(Rectangle visRect,
					int orientation, int direction) {
				return super.getScrollableUnitIncrement(visRect, orientation,
						direction);
			}
		}
		;
		// draw the table from Table Model and Column Model
		editorTable = new DnTable(deltaEditorTableModel, headerColumnModel);
		// Runs each model column through headerColumnModel.addColumn, which applies the skip-first
		// rule.
		editorTable.createDefaultColumnsFromModel();
		// create rowheader and drawtable
		rowHeaderTable = new JTable(deltaEditorTableModel,
				rowHeaderColumnModel);
		rowHeaderTable.createDefaultColumnsFromModel();
		// wrap editor and header table for share same selModel
		editorTable.setSelectionModel(rowHeaderTable.getSelectionModel());
		editorTable.setCellSelectionEnabled(true);
		// define rowHeaderTable style
		rowHeaderTable.setMaximumSize(new Dimension(ROW_HEADER_MIN_WIDTH, 1000));
		rowHeaderTable.setCellSelectionEnabled(false);
		rowHeaderTable.setColumnSelectionAllowed(false);
		rowHeaderTable.setCellSelectionEnabled(false);
		JViewport jv = new JViewport();
		jv.setView(rowHeaderTable);
		jv.setPreferredSize(new Dimension(rowHeaderTable.getMaximumSize()));
		// set autoResizeMode on the row header table
		int autoResizeC = JTable.AUTO_RESIZE_ALL_COLUMNS;
		rowHeaderTable.setAutoResizeMode(autoResizeC);
		// set renderer for character state description cells
		editorTable.setDefaultRenderer(CharacterStateDescription.class,
				new DeltaEditorTableCellRenderer());
		int autoResize = JTable.AUTO_RESIZE_OFF;
		editorTable.setAutoResizeMode(autoResize);
		// definitions for the scroll-pane
		editorTableScrollPane = new JScrollPane(editorTable);
		editorTableScrollPane.setViewportView(editorTable);
		// As the scroll pane's row header, the name column scrolls vertically with the grid but
		// stays fixed when scrolling horizontally.
		editorTableScrollPane.setRowHeader(jv);
		JScrollBar hsb = editorTableScrollPane.getHorizontalScrollBar();
		// One arrow click on the horizontal bar moves by a minimum-width column plus its margin.
		hsb.setUnitIncrement(COLUMN_MIN_WIDTH
				+ headerColumnModel.getColumnMargin());

		mainSplitPane.setTopComponent(editorTableScrollPane);
		add(mainSplitPane, BorderLayout.CENTER);
		editSplitPane.setDividerLocation(getWidth() - SELECTION_WIDTH); // TODO
																		// change
																		// this
																		// adhoc
																		// location
		editorTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				editorTableMouseClicked(evt);
			}
		});
		editorTable.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent evt) {
			}

			@Override
			public void keyReleased(KeyEvent evt) {
				// Keyboard navigation changes the selection without a click, so releasing a key
				// refreshes the editors for the new cell; negative indices mean nothing is
				// selected.
				int rowToEdit = editorTable.getSelectedRow();
				int colToEdit = editorTable.getSelectedColumn();
				if (rowToEdit < 0 || colToEdit < 0)
					return;
				showGui(rowToEdit, colToEdit);

			}

			@Override
			public void keyPressed(KeyEvent evt) {
			}

		});
		rowHeaderTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent evt) {
				// Only the right and middle buttons open the popup; left clicks just select
				// through the shared selection model.
				if (evt.getButton() == MouseEvent.BUTTON3
						|| evt.getButton() == MouseEvent.BUTTON2) {
					
					rowHeaderMouseClicked(evt);
				}
			}
		});
	}

	private void editorTableMouseClicked(MouseEvent evt) {
		final int rowToEdit = editorTable.getSelectedRow();
		final int colToEdit = editorTable.getSelectedColumn();
		logger.debug("MouseClicked row: " + rowToEdit + " Col: " + colToEdit);
		showGui(rowToEdit, colToEdit);
	}

	/**
	 * Builds a fresh popup on each click, and each action captures the clicked row. Actions that
	 * change items go through ded and then fire fireTableDataChanged so both tables redraw from
	 * the changed data.
	 */
	private void rowHeaderMouseClicked(MouseEvent evt) {
		final int row = rowHeaderTable.rowAtPoint(evt.getPoint());
		final int col = editorTable.getSelectedColumn();
		final DeltaEditor deltaEditorPanel = this;
		logger.debug("RowHeader MouseClicked row: " + row + " Col: " + col);
		JPopupMenu popupMenu = new JPopupMenu();
		DnMenuItem menuItemAddNew = new DnMenuItem("delta_editor.add_new");
		DnMenuItem menuItemAddCopy = new DnMenuItem("delta_editor.add_copy");
		DnMenuItem menuItemRenameItem = new DnMenuItem(
				"delta_editor.rename_item");
		DnMenuItem menuItemDeleteItem = new DnMenuItem(
				"delta_editor.delete_item");
		DnMenuItem menuItemGoToItem = new DnMenuItem("delta_editor.goto_item");
		DnMenuItem menuItemShowNameInfo = new DnMenuItem(
				"delta_editor.showName_item");
		menuItemAddNew.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TaxonNameSelectEntry taxonNameSelectEntry = selectNewNameId("Insert new item");
				if (taxonNameSelectEntry == null)
					return;
				int newNameId = taxonNameSelectEntry.getTaxonNameId();
				String newName = taxonNameSelectEntry.getTaxonNameCache();
				// A name lookup that returns an id without a name text is refused, because the
				// item would have no row label.
				if (newName == null) {
					DnOptionPane.DnShowErrorDialog("Can't add new item. Item name undefined");
					return;
				}
				ded.insertNewItem(newName, newNameId);
				deltaEditorTableModel.fireTableDataChanged();
			}
		});
		menuItemAddCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TaxonNameSelectEntry taxonNameSelectEntry = selectNewNameId("Copy item");
				if (taxonNameSelectEntry == null)
					return;
				int newNameId = taxonNameSelectEntry.getTaxonNameId();
				String newName = taxonNameSelectEntry.getTaxonNameCache();
				if (newName == null) {
					DnOptionPane.DnShowErrorDialog("Can't add copy of item. Item name undefined");
					return;
				}
				// The copy takes its data from the clicked row's item, found by its IID, and gets
				// the newly chosen name and name id.
				ded.insertCopyNewItem(newName, ded.getIID(row), newNameId);
				deltaEditorTableModel.fireTableDataChanged();
			}
		});
		menuItemDeleteItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int cho = DnOptionPane.DnShowConfirmDialog(deltaEditorPanel,
						"Delete this ItemName \nand all Item-Data\n\""
								+ ded.getItemText(row) + "\"",
						"Delete Itemname and data",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				// YES_OPTION and OK_OPTION share the same value in JOptionPane, so answering Yes
				// passes this check and No or closing the dialog returns.
				if (cho != JOptionPane.OK_OPTION)
					return;

				ded.deleteItem(ded.getIID(row), ded.getItemText(row));
				deltaEditorTableModel.fireTableDataChanged();
			}
		});
		menuItemRenameItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String oldItemName = ded.getItemText(row);
				int iid = ded.getIID(row);
				TaxonNameSelectEntry taxonNameSelectEntry = selectNewNameId("Rename Itemname: "
						+ oldItemName);
				if (taxonNameSelectEntry == null)
					return;
				int newNameId = taxonNameSelectEntry.getTaxonNameId();
				String newName = taxonNameSelectEntry.getTaxonNameCache();
				if (newName == null)
					return;
				ded.renameItem(iid, newName, ded.getItemText(row), newNameId);
				deltaEditorTableModel.fireTableDataChanged();
			}
		});
		menuItemGoToItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String newName = DnOptionPane.DnShowInputDialog(deltaEditorPanel,
						"Please select ItemName: ", "Goto ItemName",
						JOptionPane.QUESTION_MESSAGE);
				if (newName == null)
					return;
				deltaEditorTableModel.fireTableDataChanged();
				// changeSelection scrolls the target cell into view, so the horizontal position is
				// saved first and restored afterwards, leaving only a vertical jump. A negative
				// row from getRowByItemName means no item has that name, and nothing changes.
				int hpos = editorTableScrollPane.getHorizontalScrollBar()
						.getValue();
				int newRow = ded.getRowByItemName(newName);
				if (newRow >= 0) {
					editorTable.changeSelection(newRow, lastSelectedCellCol,
							false, false);
					editorTableScrollPane.getHorizontalScrollBar().setValue(
							hpos);
					showGui(newRow, lastSelectedCellCol);
				}
			}
		});
		menuItemShowNameInfo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				logger.debug("DeltaEditor: show taxon name info ");
				int nameID = ded.getNameID(row);
				TaxonNameFormPanel pan = new TaxonNameFormPanel(namesConnection);

				try {
					// Loads the taxon name record for the row's name id; on a database error the
					// dialog is skipped and the message is shown instead.
					pan.showData(nameID);
				} catch (SQLException e1) {
					logger.error(e1.getMessage());
					DnOptionPane.DnShowErrorDialog("Can't load taxon name data: " + e1.getMessage());
					return;
				}
				JOptionPane.showConfirmDialog(deltaEditorPanel,
						pan.getPanel(), "TaxonNameID: " + nameID,
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
			}
		});
		JCheckBoxMenuItem menuItemAccepted = new JCheckBoxMenuItem(
				"Show Accepted Names");
		menuItemAccepted.setSelected(acceptedNamesFlag);
		menuItemAccepted.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				logger.debug("DeltaEditor: show accepted names "
						+ acceptedNamesFlag);
				// The flag is flipped and passed to ded; only the row header is repainted because
				// that is where item names appear.
				acceptedNamesFlag = !acceptedNamesFlag;
				ded.setAcceptedNamesFlag(acceptedNamesFlag);
				rowHeaderTable.repaint();
			}
		});
		popupMenu.add(menuItemAddNew);
		popupMenu.add(menuItemAddCopy);
		popupMenu.add(menuItemRenameItem);
		popupMenu.add(menuItemDeleteItem);
		popupMenu.add(menuItemGoToItem);
		popupMenu.add(menuItemShowNameInfo);
		popupMenu.addSeparator();
		popupMenu.add(menuItemAccepted);
		int x = evt.getX();
		int y = evt.getY();
		final int correctionY = 80;
		y += correctionY;
		// Coordinates come from rowHeaderTable but the popup is shown on this panel, so y is
		// shifted by 80 and by the vertical scroll offset. A click at y 500 with the bar at 300
		// gives 500 + 80 - 300 = 280.
		popupMenu.show(this, x, y
				- editorTableScrollPane.getVerticalScrollBar().getValue());
	}

	/**
	 * Two steps: a search in TaxonNameFormPanel, then TaxonNameImputDialog preset with the hit so
	 * the user can adjust the id and name. OK returns the same entry object overwritten with the
	 * dialog values; an empty search or Cancel returns null.
	 */
	protected TaxonNameSelectEntry selectNewNameId(String message) {
		TaxonNameFormPanel taxonNameFormPanel = new TaxonNameFormPanel(
				namesConnection);
		TaxonNameSelectEntry result = taxonNameFormPanel.searchNameID(message);
		if (result == null)
			return null;
		TaxonNameImputDialog nameInputDialog = new TaxonNameImputDialog(
				result.getTaxonNameId(), result.getTaxonNameCache());
		int option = JOptionPane.showInternalConfirmDialog(this,
				nameInputDialog, "Pleace select or input:",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		if (option == JOptionPane.OK_OPTION) {
			result.setTaxonNameId(nameInputDialog.getNameId());
			result.setTaxonNameCache(nameInputDialog.getTaxonName());
			return result;
		}
		return null;
	}

	/**
	 * Records the cell as the last selection, then builds a new selector from the column's head
	 * text, type unit and state names and reads the cell's description. A null cell returns false
	 * before either new pane is placed in the split pane.
	 */
	public boolean showGui(int rowToEdit, int colToEdit) {
		lastSelectedCellRow = rowToEdit;
		lastSelectedCellCol = colToEdit;

		// create and set right table
		characterStatesPane = new CharacterStateSelector(ded
				.getHeadText(colToEdit), ded.getTypeUnit(colToEdit));
		characterStatesPane.setCharacterStates(ded
				.getCharacterStatesNames(colToEdit));

		CharacterStateDescription cellContent;
		// state-description-table cell content
		cellContent = (CharacterStateDescription) editorTable.getValueAt(
				rowToEdit, colToEdit);
		if (cellContent == null)
			return false;
		characterStatesPane.setCharacterStatesDescription(cellContent
				.getDescriptionStatesVector());
		editSplitPane.setRightComponent(characterStatesPane);
		// instance and add Text-Editor
		characterEditorPane = new CharacterStateEditor(ded
				.getHeadText(colToEdit));
		characterEditorPane.setCharacterStatesDescription(cellContent
				.getDescriptionStatesVector());

		Dimension newSize = new Dimension();
		// Gives the editor the width left of the selector, with a fallback for narrow panels:
		// width 1000 gives 612 by 150, while width 500 leaves 112, under 200, so 400 by 150 is
		// used.
		if (getWidth() - SELECTION_WIDTH < 200) {
			newSize.setSize(400, 150);
		} else {
			newSize.setSize(getWidth() - SELECTION_WIDTH, 150);
		}

		characterEditorPane.setPreferredSize(newSize);
		characterEditorPane.setMinimumSize(newSize);
		editSplitPane.setLeftComponent(characterEditorPane);

		editSplitPane.setDividerLocation(getWidth() - SELECTION_WIDTH); // TODO
																		// change
																		// this
																		// adhoc
																		// location
		if (cellContent.isInapplicalible()) {
			characterEditorPane.setEditable(false);
		} else {
			characterEditorPane.setEditable(true);
		}
		// A new listener bound to this cell's IID and CID is added to both new panes. The panes
		// from earlier calls have already been replaced, together with their listeners, so edits
		// reach only the current cell.
		deltaEditorChangeListener = new DeltaEditorChangeListener(
				characterEditorPane, ded, ded.getIID(rowToEdit), ded
						.getCID(colToEdit));
		characterStatesPane
				.addDeltaEditorChangeListener(deltaEditorChangeListener);
		characterEditorPane
				.addDeltaEditorChangeListener(deltaEditorChangeListener);
		return true;
	}

	/**
	 * @return the ded
	 */
	private DeltaEditorData getDed() {
		return ded;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Events sent to the panel itself are only logged.
		logger.debug(arg0);
	}
}
