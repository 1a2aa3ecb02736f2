package net.brateria.diversity.navigator.table;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

/**
 * A TableModel that provides Details informations.
 *
 */
public class DetailsTableModel extends AbstractTableModel {
	/**
	 * Four read-only columns: Name, Type, Not Null and Default. Rows and cell values come from the
	 * TableTableModel.
	 */
	private static final long serialVersionUID = 3689353230035400504L;

    static Logger logger = Logger.getLogger(DetailsTableModel.class.getName());

    /**
     * Name of the columns.
     */
    String[] colNames = new String[] {"Name", "Type", "Not Null", "Default"};

    /**
     * JavaClass of the columnns.
     */
    Class[] colTypes = new Class[] {String.class, String.class, Boolean.class, String.class};

    /**
     * Is Cell editable flags of the columnns.
     */
    boolean[] colCanEdit = new boolean[] {false, false, false, false};


    /**
     * TableTableModel which provides the details.
     */
    TableTableModel resultModel;

    /**
     * Creates DetailsTableModel based on a TableTableModel.
     *
     * @param rm  the TableTableModel
     */
    public DetailsTableModel(TableTableModel rm) {
        if (logger.isDebugEnabled()) logger.debug("DetailsTableModel()");
        resultModel = rm;
    }

    /**
     * Returns the ColumnCount
     *
     * @return the ColumnCount.
     *
     */
    public int getColumnCount() {
        return colNames.length;
    }

    /**
     * Returns the Row Count.
     *
     * @return Row Count.
     */
    public int getRowCount() {
        // One row per entry reported by getTablesDetailsCount.
        return resultModel.getTablesDetailsCount();
    }

    /**
     * Returns the value of a cell at rowIndex and columIndex.
     *
     * @param rowIndex  the rowIndex
     * @param columnIndex  the columIndex
     * @return the value at the row and columnIndex
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Indexes are passed through unchanged, so the values resultModel returns must follow the
        // colNames order, with a Boolean in column 2 to match colTypes.
        return resultModel.getTableColumnDetails(rowIndex, columnIndex);
    }

    /**
     *  Returns the Java Class of the columnIndes
     *
     * @param columnIndex  the columIndex
     * @return the Java Class of the column
     */
    public Class getColumnClass(int columnIndex) {
        // Any index outside 0..3 throws ArrayIndexOutOfBoundsException here, as it does in
        // isCellEditable and getColumnName.
        return colTypes[columnIndex];
    }

    /**
     * Checks if the cell at rowIdex, columnIndex can be edited
     *
     * @param rowIndex  the rowIndex
     * @param columnIndex  the columnIndex
     * @return false the cell can not be changed.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every flag is false, so the table can never be edited.
        return colCanEdit[columnIndex];
    }

    /**
     * Returns the name of a column.
     *
     * @param i the column
     * @return  the column's name
     */
    public String getColumnName(int i) {
        return colNames[i];
    }
}
