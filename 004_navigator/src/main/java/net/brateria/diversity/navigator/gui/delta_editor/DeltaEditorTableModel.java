/*
 * Exposes DeltaEditorData as a table in which column 0 holds each item's label and column n shows
 * character n-1, so data with 5 characters gives 6 columns. With null data the table reports no
 * rows or columns, but the value and name lookups do not check for null.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

/*
 * edits the characters for the delta editor table
 */

public class DeltaEditorTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 3546643217836814644L;
	DeltaEditorData ded;

	public DeltaEditorTableModel(DeltaEditorData ded) {
		this.ded = ded;
	}

	@Override
	public int getColumnCount() {
		if (ded == null)
			return 0;
		return ded.getCharacterCount() + 1;
	};

	@Override
	public int getRowCount() {
		if (ded == null)
			return 0;
		return ded.getItemNameCount();
	};

	@Override
	public Object getValueAt(int row, int column) {
		if (column == 0) {
			return ded.getItemLableText(row);
		}
		return ded.getTableElement(row, column - 1);
	};

	@Override
	public Class<?> getColumnClass(int column) {
		return CharacterStateDescription.class;
	};

	@Override
	public String getColumnName(int column) {
		if (column == 0)
			return "Taxon";
		return ded.getHeadIndex(column - 1);
	};

	@Override
	public boolean isCellEditable(int row, int column) {
		// Only the first row is read-only; every other row reports itself editable.
		if (row == 0) {
			return false;
		}
		return true;
	};

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		if (row == 0) {
			System.out.println("setValueAt: col = " + row);
		}
	};

	/**
	 * Registration is ignored, so listeners added through the table are never stored and receive
	 * no events from this model.
	 */
	public void addTableModelListener(TableModelListener l) {
	};

	public void removeTableModelListener(TableModelListener l) {
	};

}
