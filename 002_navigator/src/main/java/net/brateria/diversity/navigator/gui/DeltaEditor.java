/*
 * Builds a Swing panel for editing a character-by-taxon matrix read through DeltaEditorData on a
 * JDBC connection. One table model feeds two tables: a row header table that shows only the taxon
 * column, and a main table that shows the character columns. Both tables share one row selection
 * and sit in one scroll pane. Clicking a cell rebuilds the character state selector for that
 * cell's character and puts the cell text in the editor pane. The selector and editor pane share a
 * horizontal split below the table.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeltaEditor extends JPanel {
	
    static Logger logger = Logger.getLogger(DeltaEditor.class.getName());
	
	// ** UI
	private JEditorPane characterEditorPane;
	private DeltaEditorCharacterStateSelector characterStatesPane;
	private JSplitPane editSplitPane;
	private JTable editorTable;
	private JTable rowHeaderTable;
	private JScrollPane editorTableScrollPane;
	private JSplitPane mainSplitPane;
	
	// ** Database
	private Connection con;
    private DeltaEditorData ded;
	
	// ** Constants
	private static final int ROW_HEADER_MIN_WIDTH = 240;
	private static final int COLUMN_MIN_WIDTH = 60;
      private static final boolean debug = false;

	/** Creates the editor on the given database connection */
    public DeltaEditor(Connection con) {
	    this.con = con;
        initComponents();
    }

	/**
	 * Order matters: ded must exist before the table model, and the model before either table,
	 * because both tables build their columns from it.
	 */
	private void initComponents() {
		characterEditorPane = new javax.swing.JEditorPane();
		characterStatesPane = new DeltaEditorCharacterStateSelector();
		setLayout(new BorderLayout());
		editSplitPane = new javax.swing.JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		editSplitPane.setOneTouchExpandable(true);
		characterEditorPane.setMaximumSize(new Dimension(100,100));
		characterEditorPane.setPreferredSize(new Dimension(100,100));
		characterStatesPane.setMinimumSize(new Dimension(100,100));
		editSplitPane.setLeftComponent(characterEditorPane);
		editSplitPane.setRightComponent(characterStatesPane);
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		mainSplitPane.setOneTouchExpandable(true);
		mainSplitPane.setResizeWeight(0.9);
		mainSplitPane.setTopComponent(editSplitPane);
		// The edit split ends up as the bottom component; the top slot is filled with the table
		// scroll pane once that is built.
		mainSplitPane.setBottomComponent(editSplitPane);
		ded = new DeltaEditorData(con);
		ded.showHeaderIndex(true);
		ded.showItemIndex(true);
		DeltaEditorTableModel model = new DeltaEditorTableModel(ded);
		// the first (taxon) column is shown by the row header table only
		editorTable = new JTable(model,new DefaultTableColumnModel() {
				 // first stays false after the first call, so only the very first column ever
				 // added, model column 0, is dropped from this table.
				 boolean first = true;
				 public void addColumn(TableColumn aColumn) {
				 	if (first) {
						first = false;
						return;
					} else {						
				 		aColumn.setMinWidth(COLUMN_MIN_WIDTH);
						aColumn.setHeaderRenderer(new DeltaEditorTableCellRenderer());
						super.addColumn(aColumn);
					}
				}
			});
		// Passing a column model to the JTable constructor turns off automatic column creation, so
		// the columns are created here explicitly.
		editorTable.createDefaultColumnsFromModel();
		// Mirror of the main table's column model: it keeps only model column 0, so the two tables
		// together show each model column once.
		rowHeaderTable = new JTable(model, new DefaultTableColumnModel() {
											  boolean first = true;
											  public void addColumn(TableColumn aColumn) {
											  	  if (first) {
														aColumn.setMinWidth(ROW_HEADER_MIN_WIDTH);
														super.addColumn(aColumn);
														first = false;
													} else {
														return;
													}
											 }
											});
		rowHeaderTable.createDefaultColumnsFromModel();
		// Sharing the selection model keeps the selected row in step across both tables, so
		// selecting a taxon highlights its row of characters.
		editorTable.setSelectionModel(rowHeaderTable.getSelectionModel());
		rowHeaderTable.setMaximumSize(new Dimension(ROW_HEADER_MIN_WIDTH,10000));
		rowHeaderTable.setSelectionBackground(Color.lightGray);
		rowHeaderTable.setColumnSelectionAllowed(false);
		rowHeaderTable.setCellSelectionEnabled(false);
		// The row header gets its own viewport, installed as the scroll pane's row header. It
		// scrolls vertically with the main table but stays put when scrolling sideways.
		JViewport viewport = new JViewport();
		viewport.setView(rowHeaderTable);
		viewport.setPreferredSize(new Dimension(rowHeaderTable.getMaximumSize()));
		rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// getColumnClass reports CharacterStateDescription for every column, so this renderer
		// draws all body cells of the main table.
		editorTable.setDefaultRenderer(CharacterStateDescription.class, new DeltaEditorTableCellRenderer());
		editorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		editorTableScrollPane = new JScrollPane();
		editorTableScrollPane.setViewportView(editorTable);
		editorTableScrollPane.setRowHeader(viewport);
		editorTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				editorTableMouseClicked(evt);
			}
		});	  
		mainSplitPane.setTopComponent(editorTableScrollPane);		
		add(mainSplitPane, BorderLayout.CENTER);
	}

	/**
	 * The character index in ded is the model column index minus one, because model column 0 is
	 * the taxon. For example, model column 1 is character 0.
	 */
	final void editorTableMouseClicked(MouseEvent evt) {
	    // Uses the table's current selection rather than the click point; the selection is already
	    // updated on mouse press, before mouseClicked fires.
	    int row = editorTable.getSelectedRow();
		int column = editorTable.getSelectedColumn();
		int character = editorTable.convertColumnIndexToModel(column) - 1;
		// A fresh selector is built on every click and swapped into the right side of the edit
		// split, replacing the previous one and its selections.
		characterStatesPane = new DeltaEditorCharacterStateSelector(ded.getHeadText(character));
		characterStatesPane.setCharacterStates(ded.getCharacterStatesNames(character));
		// JTable.getValueAt converts the view column itself, so column is passed unconverted. For
		// example, with no reordering, view column 2 is model column 3, which is character 2.
		CharacterStateDescription csd = (CharacterStateDescription) editorTable.getValueAt(row, column);
		String x = csd.getTableCellText();
		characterStatesPane.initCharacterSelection(x);
		editSplitPane.setRightComponent(characterStatesPane);
		if (csd.isInapplicalible()) {
			characterEditorPane.setText("");
			characterEditorPane.setEditable(false);
		} else {
			characterEditorPane.setText(csd.getTableCellText());
			characterEditorPane.setEditable(true);
		}
	}
	
	public static void main(String [] args) {
            BasicConfigurator.configure();
	    	Logger.getRoot().setLevel(Level.DEBUG);
            logger.setLevel(Level.DEBUG);

            // If the driver cannot be loaded or the connection fails, the message is printed and
            // con stays null, which is still passed to the editor.
            Connection con = null;
			String url = "jdbc:postgresql://db.example:5432/lias_light";
	        String db = "dbuser";
	        String passwd = "PASSWORD";

			try {
	            Class.forName("org.postgresql.Driver");
	            System.out.println("Load PostgreSQL Driver...");
	        }
	        catch(ClassNotFoundException e) {
	          System.out.println("ClassNotFoundException: ");
	          System.out.println(e.getMessage());  
		    } 
			
			try {
                con = DriverManager.getConnection(url, db, passwd);
		    } 
			catch ( SQLException e ) {
                System.out.println (e.getMessage());
	        }
			
			JFrame f = new JFrame();
			DeltaEditor de = new DeltaEditor(con);
			f.setSize(800,600);
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.getContentPane().add(de);
			f.show();	    	
	}

}
