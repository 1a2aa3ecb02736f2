/*
 * Supplies a five-column filter grid with one row per column of the table described by a
 * TableTableModel. The row count comes from getTablesDetailsCount. Only the Name column reads real
 * data, from detail column 0; every other cell returns a fixed default. The public column
 * constants index the colNames, colTypes and colCanEdit arrays, and FilterPanel uses them to
 * attach combo box editors.
 */
package net.brateria.diversity.navigator.table;

import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

public class FilterTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 4050769281958295856L;

	static Logger logger = Logger.getLogger(FilterTableModel.class.getName());

	static final String[] andOr = { "AND", "OR" };

	static final String[] ops = { "=", "!=", "<", ">", "<=", ">=", "like",
			"not like", "~", "~*", "!~", "!~*" };

	static final String[] opc = { "ASC", "DESC" };

	/**
	 * These indices must stay aligned with the positions in colNames, colTypes and colCanEdit;
	 * reordering one without the others mismatches names, types and edit flags.
	 */
	public static final int SELECT_COLUMN = 0;

	public static final int NAME_COLUMN = 1;

	public static final int WHERE_COLUMN = 2;

	public static final int VALUE_COLUMN = 3;

	public static final int ANDOR_COLUMN = 4;

	String[] colNames = new String[] { "Select", "Name", "Where", "Value",
			"And/Or" };

	Class[] colTypes = new Class[] { Boolean.class, String.class,
			JComboBox.class, String.class, JComboBox.class };

	/**
	 * All columns except Name can be edited; the Name cells only display.
	 */
	boolean[] colCanEdit = new boolean[] { true, false, true, true, true };

	TableTableModel resultModel;

	public FilterTableModel(TableTableModel rm) {
		resultModel = rm;
	}

	public int getColumnCount() {
		return colNames.length;
	}

	public int getRowCount() {
		return resultModel.getTablesDetailsCount();
	}

	/**
	 * For example, row 2 gives true, getTableColumnDetails(2, 0), "=", an empty string and "and"
	 * for columns 0 to 4. Any other column index falls through to "error".
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case SELECT_COLUMN:
			return true;
		case NAME_COLUMN:
			return resultModel.getTableColumnDetails(rowIndex, 0);
		case WHERE_COLUMN:
			return "=";
		case VALUE_COLUMN:
			return new String();
		case ANDOR_COLUMN:
			return "and";
		}
		return "error";
	}

	/**
	 * A column index outside 0 to 4 throws ArrayIndexOutOfBoundsException here, in isCellEditable
	 * and in getColumnName.
	 */
	public Class getColumnClass(int columnIndex) {
		return colTypes[columnIndex];
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return colCanEdit[columnIndex];
	}

	public String getColumnName(int i) {
		return colNames[i];
	}

}
