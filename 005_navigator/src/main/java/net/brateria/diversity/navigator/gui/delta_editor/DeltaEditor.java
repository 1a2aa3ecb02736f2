/*
 * Swing panel for editing a matrix of items (rows) against characters (columns) held in a
 * DeltaEditorData object. The top half scrolls the cell table with a fixed row-header table beside
 * it; both share one table model and one row selection model. Mouse clicks and key releases on the
 * cell table call showGui, which rebuilds the bottom editor and selector panes for that cell and
 * links them through a new DeltaEditorChangeListener. Clicks on the row header open a popup of
 * item operations that call DeltaEditorData and then repaint both tables. initComponents must run
 * before showGui, because showGui reads ded, editorTable and editSplitPane.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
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


	/**
	 * showGui replaces this with a new instance each time it accepts a cell, so a reference taken
	 * earlier no longer points at the pane on screen.
	 */
	public CharacterStateEditor characterEditorPane;			// CharacterStateEditor Panel in bottom left side
	private CharacterStateSelector characterStatesPane;     // CharacterStateSelector Panel in bottom right side
	private JSplitPane editSplitPane;										// JSplitPane between characterEditorPane and characterStatesPane 
	private JTable editorTable;													// Table with CharacterStates in first column, and all possible values in first line
	private JTable rowHeaderTable;												// ItemName Table line index 
	private JScrollPane rowHeaderTableScrollPane;					// rowHeaderTable scrollPane 
	private JScrollPane editorTableScrollPane;						// editorTable Scrollpane, contains editorTabel and rowHeaderTable !
	private JSplitPane mainSplitPane;											// JSplitPane between entire DeltaEditor and the editSplitPane ( CharacterEditor | ValueSelector )

	private DeltaEditorData ded;													// The Delta Editor data object
	private Connection con;
	private Connection namesConnection;

	/**
	 * Used as the row header table's maximum width, which also becomes the preferred width of its
	 * viewport.
	 */
	private static final int ROW_HEADER_MIN_WIDTH = 300;
	private static final int COLUMN_MIN_WIDTH = 60;
	/**
	 * Subtracted from the panel width to place the divider of editSplitPane; for a 1000 pixel wide
	 * panel the divider sits at 612.
	 */
	private static final int SELECTION_WIDTH = 388;      // width of the sum of CharacterState-selectPanel and scrollbar
	private static final boolean debug = false;

	/**
	 * Replaced on every accepted showGui call; each instance is bound to one item ID and one
	 * character ID.
	 */
	private DeltaEditorChangeListener deltaEditorChangeListener;
	private String tablePrefix="LIASlight";
	
	/**
	 * Set only by showGui; gotoItem reuses the stored column when it jumps to another row.
	 */
	private int lastSelectedCellRow;
	private int lastSelectedCellCol;

	/*
	 * Konstruktor
	 * 
	 * @param con Connection
	 * @param the delta editor tableprefix
	 */
	public DeltaEditor(Connection con, String tablePrefix) {

		// namesConnection is not set here, so it keeps its null default.
		this.tablePrefix = tablePrefix;
		this.con = con;
		initComponents();
		lastSelectedCellRow = 0;
		lastSelectedCellCol = 0;
		// Cell 0,0 is shown at once, so the bottom panes start filled in rather than holding the
		// empty placeholders from initComponents.
		showGui(lastSelectedCellRow, lastSelectedCellCol);

	}
	

	public DeltaEditor( Connection con, Connection namesConnection, String tablePrefix, boolean buildNaviKeys) {
		super();
		this.tablePrefix = tablePrefix;
		this.con = con;
		this.namesConnection = namesConnection;
		initComponents();
		lastSelectedCellRow = 0;
		lastSelectedCellCol = 0;
		showGui(lastSelectedCellRow, lastSelectedCellCol);
		// Runs only after the GUI and ded exist, because getDed returns the object created in
		// initComponents.
		if(buildNaviKeys) {
		    this.getDed().buildNaviKeyStrings();
		}
	}
	
	
	/**
	 * These three getters pass straight through to the DeltaEditorData instance.
	 */
	public String getItemsString() {
	    return this.getDed().getItemsString();
	}
	
	public String getCharsString() {
	  return this.getDed().getCharsString();
	}
	
	public String getSpecsString() {
	  return this.getDed().getSpecsString();
	}

	/*
	 * init all Panels and contents
	 */
	private void initComponents() {
		// Placeholder panes; showGui puts new instances into the split pane for each selected
		// cell.
		characterEditorPane = new CharacterStateEditor();
		characterStatesPane = new CharacterStateSelector();

		setLayout(new BorderLayout());

		// create the characterStateSelectorPane
		editSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

		editSplitPane.setOneTouchExpandable(true);
		editSplitPane.setLeftComponent(characterEditorPane);
		editSplitPane.setRightComponent(characterStatesPane);

		// create a new JSplitPane to split between tables and characterState
		// editor and value selection
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		mainSplitPane.setOneTouchExpandable(true);
		// Extra height is split evenly between the tables and the editing area.
		mainSplitPane.setResizeWeight(0.5);
		mainSplitPane.setBottomComponent(editSplitPane);

		// init the UI Components for the main JSplitPane
		ded = new DeltaEditorData(con, tablePrefix);
		ded.showHeaderIndex(true);
		ded.showItemIndex(true);

		// One model backs both tables and each table gets its own column model, so row indices
		// match between the cell table and the row header.
		DeltaEditorTableModel tableModel = new DeltaEditorTableModel(ded);

		final TableColumnModel pTableColumnModel = new DnDeltaEditorColumnModel();

		final TableColumnModel pRowHeaderModel = new DnDeltaEditorRowHeaderColumnModel();

		// table showing the character state cells
		class DnTable extends JTable {
			DnTable(TableModel model, TableColumnModel columnModel) {
				super(model, columnModel);
			}
		}

		editorTable = new DnTable(tableModel, pTableColumnModel);
		// When a column model is passed to the JTable constructor, columns are not created from
		// the model automatically, so this explicit call is required for both tables.
		editorTable.createDefaultColumnsFromModel();

		rowHeaderTable = new JTable(tableModel, pRowHeaderModel);
		rowHeaderTable.createDefaultColumnsFromModel();
		// Sharing the selection model means clicking a row header selects the same row in the cell
		// table, and rowHeaderMouseClicked relies on this to read the clicked row from
		// editorTable.
		editorTable.setSelectionModel(rowHeaderTable.getSelectionModel());

		editorTable.setCellSelectionEnabled(true);

		// selection allways on editorTable, not on rowHeaderTable
		rowHeaderTable.setMaximumSize(new Dimension(ROW_HEADER_MIN_WIDTH, 1000));
		rowHeaderTable.setCellSelectionEnabled(false);
		rowHeaderTable.setColumnSelectionAllowed(false);    
		rowHeaderTable.setCellSelectionEnabled(false);

		// RowHeaderTable viewport
		final JViewport rowHeaderViewport = new JViewport();
		rowHeaderViewport.setView(rowHeaderTable);
		// Fixes the row header at 300 pixels wide next to the scrolling cells.
		rowHeaderViewport.setPreferredSize(new Dimension(rowHeaderTable.getMaximumSize()));

		rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);



		editorTable.setDefaultRenderer(CharacterStateDescription.class, new DeltaEditorTableCellRenderer());
		// Columns keep their own widths instead of being squeezed to fit, so a horizontal scroll
		// bar appears for wide matrices.
		editorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		editorTableScrollPane = new JScrollPane(editorTable);
		editorTableScrollPane.setViewportView(editorTable);
		// As the row header, this viewport scrolls vertically with the cells but stays in place
		// when scrolling horizontally.
		editorTableScrollPane.setRowHeader(rowHeaderViewport);

		// One arrow click scrolls about one column: 60 pixels plus the column margin.
		editorTableScrollPane.getHorizontalScrollBar().setUnitIncrement(
				COLUMN_MIN_WIDTH + pTableColumnModel.getColumnMargin()
		);
		mainSplitPane.setTopComponent(editorTableScrollPane);

		add(mainSplitPane, BorderLayout.CENTER);

		
		// While the constructor runs the panel has usually not been laid out, so getWidth may
		// still be 0; showGui sets the divider again with the real width.
		editSplitPane.setDividerLocation(this.getWidth() - SELECTION_WIDTH);

		editorTable.addMouseListener(
				new java.awt.event.MouseAdapter() {

					public void mouseClicked(MouseEvent evt) {
						editorTableMouseClicked(evt);		
					}

				}
		);


   // keyReleased is used because by then the table's key bindings have already moved the
   // selection, so arrow keys show the newly reached cell; every released key rebuilds the bottom
   // panes.
   this.editorTable.addKeyListener(new KeyListener() {
     
     public void keyTyped(KeyEvent e) {
     }
     
     public void keyReleased(KeyEvent e) {
         int row = editorTable.getSelectedRow();
         int col = editorTable.getSelectedColumn();
         showGui(row, col);       
     }

     public void keyPressed(KeyEvent e) {
     }
     
   });
		

		rowHeaderTable.addMouseListener(
				new java.awt.event.MouseAdapter() {

					public void mouseClicked(MouseEvent evt) {
						rowHeaderMouseClicked(evt);
					}

				}
		);
	}

	/*
	 * set current selected cell and update GUI
	 * 
	 * @param evt MouseEvent
	 */
	final void editorTableMouseClicked(MouseEvent evt) {

		// The table's current selection is used rather than the click point, so the cell JTable
		// selected for the click is the one shown.
		int row = editorTable.getSelectedRow();
		int col = editorTable.getSelectedColumn();
		logger.debug("MouseClicked row: " + row + " Col: " + col);
		showGui(row, col);
	}

	/*
	 * set current selected CharacterState Row
	 * Item´s selection change is disabled
	 * 
	 * @param evt MouseEvent
	 */
	final void rowHeaderMouseClicked(final MouseEvent evt) {
		
		
		// row is captured by the menu listeners below and used only when an item is chosen; col is
		// read only for the debug log.
		int row = editorTable.getSelectedRow();
		int col = editorTable.getSelectedColumn();
		// Inside the anonymous listeners this refers to the listener, so the panel is kept here as
		// the dialog parent.
		final JPanel deltaEditorPanel = this;

		logger.debug("RowHeader MouseClicked row: " + row + " Col: " + col);


		JPopupMenu dePopup = new JPopupMenu();

		DnMenuItem addNewItem = new DnMenuItem("delta_editor.add_new");
		DnMenuItem addCopyItem = new DnMenuItem("delta_editor.add_copy");
		DnMenuItem renameItem = new DnMenuItem("delta_editor.rename_item");
		DnMenuItem deleteItem = new DnMenuItem("delta_editor.delete_item");
		DnMenuItem gotoItem = new DnMenuItem("delta_editor.goto_item");
		DnMenuItem showNameItem = new DnMenuItem("delta_editor.showName_item");     // Show info of TaxonName

		addNewItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						// A null entry means the name dialog was cancelled, so nothing is
						// inserted.
						TaxonNameSelectEntry selectEntry = selectNewNameId("Insert new item");

						if (selectEntry == null)
							return;

						int newID = selectEntry.getTaxonNameId();
						String itemName = selectEntry.getTaxonNameCache();

						if (itemName == null) {
							DnOptionPane.DnShowErrorDialog("Can't add new item. Item name undefined");
							return;
						}				 

						// Both tables are repainted because they share the model that ded feeds.
						ded.insertNewItem(itemName, newID);

						editorTable.repaint();
						rowHeaderTable.repaint();


					}

				}
		);
		//
		//
		addCopyItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						TaxonNameSelectEntry selectEntry = selectNewNameId("Copy item");

						if (selectEntry == null)
							return;

						int newID = selectEntry.getTaxonNameId();
						String itemName = selectEntry.getTaxonNameCache();

						if (itemName == null) {
							DnOptionPane.DnShowErrorDialog("Can't add copy of item. Item name undefined");
							return;
						}

						// The new item copies the data of the item on the clicked row, found
						// through its IID.
						ded.insertCopyNewItem(itemName, ded.getIID(row), newID);

						editorTable.repaint();
						rowHeaderTable.repaint();

					}

				}
		);
		//
		deleteItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						// The confirmation quotes the item text of the clicked row so the user can
						// see which item will be removed.
						StringBuffer message = new StringBuffer();
						message.append("Delete this ItemName \nand all Item-Data\n\"");
						message.append(ded.getItemText(row));
						message.append("\"");

						if (DnOptionPane.DnShowConfirmDialog((JPanel) deltaEditorPanel, message.toString(), "Delete Itemname and data", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
							return;

						ded.deleteItem(ded.getIID(row), ded.getItemText(row));

						editorTable.repaint();
						rowHeaderTable.repaint();

					}

				}
		);
		//
		renameItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						// Text and ID are read before the dialog so the old name can still be
						// passed to renameItem.
						String dialogTitel = ded.getItemText(row);
						int itemID = ded.getIID(row);

						dialogTitel = "Rename Itemname: " + dialogTitel;

						TaxonNameSelectEntry selectEntry = selectNewNameId(dialogTitel);

						if (selectEntry == null)
							return;

						int newID = selectEntry.getTaxonNameId();
						String itemName = selectEntry.getTaxonNameCache();

						// Unlike the add actions, a missing name here ends silently without an
						// error dialog.
						if (itemName == null)
							return;
						//
						ded.renameItem(itemID, itemName, ded.getItemText(row), newID);					

						editorTable.repaint();
						rowHeaderTable.repaint();
					}
				}
		);
		//
		gotoItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						String itemName = DnOptionPane.DnShowInputDialog((JPanel) deltaEditorPanel, "Please select ItemName: ", "Goto ItemName", JOptionPane.QUESTION_MESSAGE);	

						if (itemName == null)
							return;

						// changeSelection scrolls the table to make the cell visible; saving and
						// restoring the horizontal scroll value limits the jump to vertical
						// movement.
						int retint = editorTableScrollPane.getHorizontalScrollBar().getValue();

						int rowByItemName = ded.getRowByItemName(itemName);


						// A negative result means no row matched, and the selection is left as it
						// was.
						if (rowByItemName >= 0) {
							editorTable.changeSelection(rowByItemName, lastSelectedCellCol, false, false);
							editorTableScrollPane.getHorizontalScrollBar().setValue(retint);
							showGui(rowByItemName, lastSelectedCellCol);
						}
					}
				}
		);
		//
		showNameItem.addActionListener(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {

						logger.debug("DeltaEditor: show taxon name info ");

						// The taxon name ID for the clicked row is looked up through ded and shown
						// in a read-only info dialog whose OK or Cancel result is ignored.
						int nameID = ded.getNameID(row);

						TaxonNameFormPanel taxonNameEditPanel = new TaxonNameFormPanel( namesConnection );
						try {
							taxonNameEditPanel.showData(nameID);
						} catch (SQLException e) {
							logger.error(e.getMessage());
							DnOptionPane.DnShowErrorDialog("Can't load taxon name data: " + e.getMessage());
							return;
						}

						JOptionPane.showConfirmDialog((JPanel) deltaEditorPanel, taxonNameEditPanel.getPanel(), "TaxonNameID: " + nameID, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);

					}
				}
		);
		//
		dePopup.add(addNewItem);
		dePopup.add(addCopyItem);
		dePopup.add(renameItem);
		dePopup.add(deleteItem);
		dePopup.add(gotoItem);
		dePopup.add(showNameItem);
		//


		int x = evt.getX();
		int y = evt.getY();

		// Event coordinates are relative to the row header table, while the popup is placed
		// relative to this panel; 80 pixels is a fixed offset for the area above the rows.
		// Subtracting the vertical scroll value turns the table position into a visible one: a
		// click at y 500 with scroll 400 shows the popup at y 180.
		y = y + 80;   //TODO: get Row-Height

		dePopup.show(this, x, y - editorTableScrollPane.getVerticalScrollBar().getValue());

	}

	/*
	 * lets the user search, select or input a taxon name
	 * 
	 * @param dialogTitel the title used for the name search
	 * @return A taxonNameSelect entry, or null of no selection was finally made
	 */
	protected TaxonNameSelectEntry selectNewNameId(String dialogTitel) {

		// A name search runs first, then an input dialog preloaded with its ID and name lets the
		// user change either before confirming.
		TaxonNameFormPanel selector = new TaxonNameFormPanel(namesConnection);
		TaxonNameSelectEntry selectEntry = selector.searchNameID(dialogTitel);

		TaxonNameImputDialog taxonNameImputPanel = new TaxonNameImputDialog(selectEntry.getTaxonNameId(), selectEntry.getTaxonNameCache());

		if ((JOptionPane.showInternalConfirmDialog(this, taxonNameImputPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE)) != JOptionPane.OK_OPTION)
			return null;

		// On OK the dialog's values overwrite the search result in the same entry object, which is
		// returned.
		selectEntry.setTaxonNameId(taxonNameImputPanel.getNameId());
		selectEntry.setTaxonNameCache(taxonNameImputPanel.getTaxonName());

		return selectEntry;
	}
	
	/**
	 * Stores the given row and column as the currently selected cell and
	 * prepares and shows the CharacterStateSelector and CharacterEditor for it.
	 *
	 * @param row the row to select
	 * @param col the column to select
	 */
	
	public void showGui(int row, int col) {

		// getSelectedRow and getSelectedColumn return -1 when nothing is selected; such calls
		// change nothing.
		if (row < 0 || col < 0)
			return;

		lastSelectedCellRow = row;
		lastSelectedCellCol = col;

		// A new selector is built for each cell, and setRightComponent below replaces the previous
		// one in the split pane.
		characterStatesPane = new CharacterStateSelector(
						ded.getHeadText(col), ded.getTypeUnit(col));

		characterStatesPane.setCharacterStates(
						ded.getCharacterStatesNames(col));

		// The cell value must be a CharacterStateDescription, and its description vector is given
		// to both the selector and the editor.
		CharacterStateDescription ces = (CharacterStateDescription) editorTable.getValueAt(row,col);
		characterStatesPane.setCharacterStatesDescription(ces.getDescriptionStatesVector());

		editSplitPane.setRightComponent(characterStatesPane);

		characterEditorPane = new CharacterStateEditor(ded.getHeadText(col));
		characterEditorPane.setCharacterStatesDescription(ces.getDescriptionStatesVector());

		Dimension d = new Dimension();

		// The editor is at least 400 pixels wide: a 500 pixel panel gives 112, below 200, so 400
		// by 150 is used, while a 1000 pixel panel gives 612 by 150.
		if (this.getWidth() - SELECTION_WIDTH < 200)
			d.setSize(400, 150);
		else
			d.setSize(this.getWidth() - SELECTION_WIDTH, 150);

		characterEditorPane.setPreferredSize(d);
		characterEditorPane.setMinimumSize(d);

		editSplitPane.setLeftComponent(characterEditorPane);

		editSplitPane.setDividerLocation(this.getWidth() - SELECTION_WIDTH);

		// Cells marked inapplicable are shown read-only in the editor.
		if (ces.isInapplicalible()) {
			characterEditorPane.setEditable(false);
		} else {
			characterEditorPane.setEditable(true);
		}

		// The listener is bound to this cell's item and character IDs, so changes made in the two
		// new panes are written to this cell through ded.
		deltaEditorChangeListener = new DeltaEditorChangeListener(
			  characterEditorPane, 
			  ded, 
			  ded.getIID(row), 
			  ded.getCID(col));

		characterStatesPane.addDeltaEditorChangeListener(deltaEditorChangeListener);
		characterEditorPane.addDeltaEditorChangeListener(deltaEditorChangeListener);

	}
		
	
	private DeltaEditorData getDed() {
	    return ded;
	}
	


	/**
	 * The popup items use their own listeners, so this panel-level handler only logs the event.
	 */
	public void actionPerformed(ActionEvent event) {

		logger.debug(event);
		
		
	}

}
