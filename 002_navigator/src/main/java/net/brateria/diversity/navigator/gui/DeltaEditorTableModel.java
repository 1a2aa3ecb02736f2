/*
 * Exposes DeltaEditorData as a table with one row per item name. Column 0 holds each item's text,
 * and column n holds the element for character n-1. With no data there are no rows or columns.
 */
package net.brateria.diversity.navigator.gui;

import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

public class DeltaEditorTableModel extends DefaultTableModel {
    DeltaEditorData ded;
	
	public DeltaEditorTableModel(DeltaEditorData ded) {
		this.ded = ded;
	}
	
	
	public int getColumnCount() {
		// One extra column for the taxon, so for example 12 characters give 13 columns.
		if (ded == null) return 0;
		else return ded.getCharacterCount()+1;
	}


	public int getRowCount() {
		if (ded == null) return 0;
		else return ded.getItemNameCount();
	}
	
	
	public Object getValueAt(int row, int column) {
		if (column == 0) {
			return ded.getItemText(row);
		}
		else return ded.getTableElement(row, column-1);
	}
	
	/**
	 * Every column, the taxon column included, reports this class.
	 */
	public Class getColumnClass(int columnIndex) {
		return CharacterStateDescription.class;
	}
	
	public String getColumnName(int columnIndex) {
		if (columnIndex == 0) {
			return "Taxon";
		} else {
			return ded.getHeadIndex(columnIndex-1);
		}
	}


	public boolean isCellEditable(int row, int column){
		if (row == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Values set through the table are discarded. The listener methods below ignore registration,
	 * so no table is told of model changes.
	 */
	public void setValueAt(Object value, int row, int column) {
		
	}
	
	public void addTableModelListener(TableModelListener listener) {
	}
	
	public void removeTableModelListener(TableModelListener listener) {
	}
	
}
