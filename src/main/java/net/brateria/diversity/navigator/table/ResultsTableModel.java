/*
 * Holds one SQL result as column labels plus a Vector of row Vectors. execute rebuilds both and
 * then fires a structure change, so an attached table rebuilds its columns and rows; the getters
 * only index the stored vectors.
 */
package net.brateria.diversity.navigator.table;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import net.brateria.diversity.navigator.DiversityNavigator;

import org.apache.log4j.Logger;

/**
 * Read-only rows of one query of the query frame. The rows are fetched once by execute().
 */
public class ResultsTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 6512806384186359102L;

	static Logger logger = Logger.getLogger(ResultsTableModel.class.getName());

	private Vector columnNames = new Vector();

	private Vector rows = new Vector();

	/**
	 * Runs the query and keeps all its rows. Errors are reported to the main window and leave the
	 * model empty.
	 */
	public void execute(Connection connection, String query, DiversityNavigator diversity) {
		// Replaced before the query runs, so the previous result is gone even if the query fails.
		columnNames = new Vector();
		rows = new Vector();
		Statement st = null;
		ResultSet result = null;
		try {
			diversity.setQueryStatus("executing query ...");
			st = connection.createStatement();
			result = st.executeQuery(query);
			ResultSetMetaData meta = result.getMetaData();
			// JDBC columns start at 1; getColumnLabel gives the SQL alias when there is one, so
			// aliases become headers.
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				columnNames.add(meta.getColumnLabel(i));
			}
			diversity.setQueryStatus("retrieving rows ...");
			while (result.next()) {
				Vector row = new Vector();
				// JDBC column i lands at index i-1 of the row vector, the index getValueAt reads.
				for (int i = 1; i <= columnNames.size(); i++) {
					row.add(result.getObject(i));
				}
				rows.add(row);
			}
			// Closed again in finally; in JDBC, closing an already closed ResultSet or Statement
			// has no effect.
			result.close();
			st.close();
			diversity.setQueryStatus(rows.size() + " rows returned");
		} catch (SQLException e) {
			logger.error(e.getMessage());
			diversity.setQueryError(e.getMessage());
		} finally {
			try {
				if (result != null) {
					result.close();
				}
			} catch (SQLException e) {
				logger.error(e.getMessage());
			}
			try {
				if (st != null) {
					st.close();
				}
			} catch (SQLException e) {
				logger.error(e.getMessage());
			}
		}
		// Fired on success and on error alike, so the view always picks up the new column count.
		fireTableStructureChanged();
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columnNames.size();
	}

	public String getColumnName(int column) {
		// The stored labels are Strings from getColumnLabel, so this cast holds.
		return (String) columnNames.elementAt(column);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Indexes out of range throw ArrayIndexOutOfBoundsException from Vector.elementAt.
		return ((Vector) rows.elementAt(rowIndex)).elementAt(columnIndex);
	}
}
