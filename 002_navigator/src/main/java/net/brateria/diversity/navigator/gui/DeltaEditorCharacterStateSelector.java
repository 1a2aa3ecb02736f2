/*
 * Shows the states of one character in a scroll pane holding a table backed by
 * CharacterStateModel, whose title comes from the constructor argument or a default. DeltaEditor
 * fills the selector with setCharacterStates, then marks the cell's current states with
 * initCharacterSelection.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateElement;

import org.apache.log4j.Logger;

public class DeltaEditorCharacterStateSelector extends JScrollPane {
	
    static Logger logger = Logger.getLogger(DeltaEditorCharacterStateSelector.class.getName());
	private JTable characterStateTable;
	private String characterStateText;
	private CharacterStateModel characterStateModel;
    private boolean debug = false;

	public DeltaEditorCharacterStateSelector() {			
		characterStateTable = new JTable();
		characterStateText = "Character State";
		characterStateModel = null;
		initComponents();
	}
	
	public DeltaEditorCharacterStateSelector(String csText) {			
		this.characterStateText = csText;
		characterStateTable = new JTable();
		characterStateModel = null;
		initComponents();
	}
	
	private void initComponents() {
		characterStateModel = new CharacterStateModel(characterStateText);
		characterStateTable.setModel(characterStateModel);
		// The first column added is pinned at 25 pixels wide; every later column may range from
		// 100 to 1000 pixels, with 300 preferred.
		characterStateTable.setColumnModel(new DefaultTableColumnModel() {
			 boolean first = true;
			 public void addColumn(TableColumn aColumn) {
			 	if (first) {
					aColumn.setMinWidth(25);
					aColumn.setMaxWidth(25);
					super.addColumn(aColumn);
					first = false;
				} else {						
					aColumn.setMinWidth(100);
					aColumn.setPreferredWidth(300);
					aColumn.setMaxWidth(1000);
					super.addColumn(aColumn);
				}
			}
		});
		// setModel built columns into the old column model, and the replacement starts empty, so
		// columns are recreated from the model here; without this no columns would show.
		characterStateTable.createDefaultColumnsFromModel();
		characterStateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		setViewportView(characterStateTable);		
		
	}
	
	/**
	 * Appends each element to the model without clearing earlier ones; every entry must be a
	 * CharacterStateElement or the cast throws.
	 */
	public void setCharacterStates(Vector states) {
		for (int x = 0; x < states.size(); x++) {
			characterStateModel.addCharacterStateElement((CharacterStateElement)states.get(x));
		}	
	}
	
	public void initCharacterSelection(String selection) {
		if (debug) logger.debug("initCharacterSelection( "+selection+" )");
		// Splits on "/" and skips empty pieces, so "1//3" marks "1" and "3" as selected; nothing
		// is unselected here.
		StringTokenizer st = new StringTokenizer(selection, "/", false);
		while (st.hasMoreTokens()) {
			String csedesc = st.nextToken();
			characterStateModel.setCaracterStateSeletion(true, csedesc);
		}
	}
	
	public static void main(String [] args) {
		JFrame f = new JFrame();
		DeltaEditorCharacterStateSelector des = new DeltaEditorCharacterStateSelector();
		des.setVisible(true);
		f.setSize(800,600);
		f.getContentPane().setLayout(new BorderLayout(0, 0));
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(des, BorderLayout.CENTER);
		f.setVisible(true);
		f.pack();
	}
	

    
}
