package net.brateria.diversity.navigator.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another TableModel sorted by one column. A click on a column header sorts by
 * that column; a second click on the same header reverses the order.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

	private static final long serialVersionUID = -3165447390374040512L;

	private TableModel model;

	// view row i shows model row indexes[i]
	private int[] indexes = new int[0];

	private int sortColumn = -1;

	private boolean ascending = true;

	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(this);
		reallocateIndexes();
	}

	private void reallocateIndexes() {
		indexes = new int[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
	}

	/**
	 * Numbers compare by value, everything else by its text; null sorts first.
	 */
	private int compareRows(int row1, int row2) {
		Object o1 = model.getValueAt(row1, sortColumn);
		Object o2 = model.getValueAt(row2, sortColumn);
		int result;
		if (o1 == null || o2 == null) {
			result = (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		} else if (o1 instanceof Number && o2 instanceof Number) {
			result = Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
		} else {
			result = o1.toString().compareTo(o2.toString());
		}
		return ascending ? result : -result;
	}

	public void sortByColumn(int column, boolean ascending) {
		this.sortColumn = column;
		this.ascending = ascending;
		// insertion sort keeps equal rows in their model order
		for (int i = 1; i < indexes.length; i++) {
			int current = indexes[i];
			int j = i - 1;
			while (j >= 0 && compareRows(indexes[j], current) > 0) {
				indexes[j + 1] = indexes[j];
				j--;
			}
			indexes[j + 1] = current;
		}
		fireTableDataChanged();
	}

	public void addMouseListenerToHeaderInTable(final JTable table) {
		table.setColumnSelectionAllowed(false);
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				if (viewColumn < 0) {
					return;
				}
				int column = table.convertColumnIndexToModel(viewColumn);
				sortByColumn(column, column == sortColumn ? !ascending : true);
			}
		});
	}

	/**
	 * A change of the model's rows or structure drops the sort order.
	 */
	public void tableChanged(TableModelEvent e) {
		reallocateIndexes();
		sortColumn = -1;
		fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
	}

	public int getRowCount() {
		return indexes.length;
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return model.getValueAt(indexes[rowIndex], columnIndex);
	}
}
