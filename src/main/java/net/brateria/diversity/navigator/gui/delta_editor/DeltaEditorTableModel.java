/*
 * Exposes a DeltaEditorData as a grid. Column 0 holds each item's label and columns 1 onward hold
 * the character state entries, so model column c reads data column c - 1. Without data the table
 * has no rows or columns.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import javax.swing.table.DefaultTableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

/**
 * 
 * Class to store the data for the DeltaTable element
 *
 */
public class DeltaEditorTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 3546643217836814644L;
	DeltaEditorData ded; 
	
	public DeltaEditorTableModel( DeltaEditorData ded) {
		this.ded = ded;
	}
	
	@Override
	public int getColumnCount() {
		if( ded == null) {
			return 0;
		}
		// The extra column is the label column placed in front of the characters.
		return ded.getCharacterCount() + 1;
	}
	
	@Override
	public int getRowCount() {
		if( ded == null) {
			return 0;
		}
		return ded.getItemNameCount();
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		if ( column == 0 ) {
			return ded.getItemLableText(row);
		}
		return ded.getTableElement( row, column - 1 );
	}

	/**
	 * Every column, column 0 included, reports CharacterStateDescription as its class, so a single
	 * class-keyed renderer or editor serves the whole table.
	 */
	@Override
	public Class getColumnClass(int c) {
	    return CharacterStateDescription.class;
	}
	
	@Override
	public String getColumnName( int column ) {
		if ( column == 0 ) {
			return "Taxon";
		}
		// Column headers come from the data by character index, shifted past the label column.
		return ded.getHeadIndex(column - 1);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		if ( col == 0 ) return false; else return true;
	}
	
	@Override
	public void setValueAt(Object value, int row, int col) {
		if ( row == 0 ) {
			System.out.println("setValueAt: col = " + row);
		}
	}

}
