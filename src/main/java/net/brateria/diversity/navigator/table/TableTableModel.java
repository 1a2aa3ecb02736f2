/*
 * Loads one database table into a Swing table model and writes the user's edits back to it. The
 * constructor reads column metadata, primary keys and imported and exported foreign keys through
 * DatabaseMetaData, then fills rowVector with every row of a SELECT *, one Vector per row in
 * column order. Edits, new rows and deletions are only recorded in memory: rowChanges marks each
 * row as inserted (1) or updated (2), and removed rows move to deleted. save turns those marks
 * into parameterised INSERT, UPDATE and DELETE statements, where SQLValue collects values into
 * boundValues and bindParameters binds them. setInTable installs the integer and DnBoolean editors
 * on the JTable.
 */
package net.brateria.diversity.navigator.table;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import net.brateria.diversity.navigator.ColumnInfo;
import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.WholeNumberField;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.types.DnBoolean;
import net.brateria.diversity.navigator.types.DnBooleanTableCellEditor;
import net.brateria.diversity.navigator.types.DnBooleanTableCellRenderer;

import org.apache.log4j.Logger;

@SuppressWarnings("unused")
public class TableTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 3256718481298110516L;

	static Logger logger = Logger.getLogger(TableTableModel.class.getName());

	private String tableName;

	private String databaseProductName;

	/**
	 * Descriptions of the form "Imported : table.column.keyname", collected in the constructor.
	 */
	private Vector<String> importedKeys;

	private Vector<String> exportedKeys;

	/**
	 * Holds both the imported and the exported descriptions, in that order.
	 */
	private Vector<String> foreignKeys;

	/**
	 * Editors and renderers are registered by column class, so they apply only to columns for
	 * which getColumnClass returns Integer or DnBoolean.
	 */
	public void setInTable(JTable table) {
		inTable = table;
		setUpIntegerEditor(table);

		// set up renderer

		table.setDefaultRenderer(DnBoolean.class,
				new DnBooleanTableCellRenderer());
		table.setDefaultEditor(DnBoolean.class, new DnBooleanTableCellEditor());
	}

	/**
	 * The editor returns the field's value boxed as an Integer rather than its text, so setValueAt
	 * receives a number for Integer columns.
	 */
	private void setUpIntegerEditor(JTable table) {
		// Set up the editor for the integer cells.
		WholeNumberField integerField = new WholeNumberField(0, 5);
		integerField.setHorizontalAlignment(SwingConstants.RIGHT);
		DefaultCellEditor integerEditor = new DefaultCellEditor(integerField) {
			@Override
			public Object getCellEditorValue() {
				return Integer.valueOf(integerField.getValue());
			}
		};

		table.setDefaultEditor(Integer.class, integerEditor);

	}

	/**
	 * One inner Vector per row, indexed like columnsVector and columnsInfo; as loaded, BIT columns
	 * hold DnBoolean and all others a String, or null for SQL NULL.
	 */
	private Vector rowVector;

	private Vector columnsVector;

	/**
	 * ColumnInfo entries from getColumns; other code indexes this by the same position as the
	 * SELECT * columns, so both must list columns in the same order.
	 */
	private Vector columnsInfo;

	private JTable inTable;

	// change type per row: 1 = insert, 2 = update
	private RowChange[] rowChanges;

	/**
	 * Rows removed from the view that still exist in the database; save issues one DELETE per row
	 * and then sets this back to null.
	 */
	private Vector deleted;

	// values bound to the placeholders of the statement being built
	private Vector<String> boundValues;

	/**
	 * Any failure while reading is logged and reported through setQueryError, and the model keeps
	 * whatever was loaded up to that point; rowChanges is only created after all rows are read.
	 */
	public TableTableModel(Connection connection, String table,
			DiversityNavigator diversity) {
		Statement st = null;
		try {
			rowVector = new Vector();
			columnsVector = new Vector();
			columnsInfo = new Vector();
			this.tableName = table;
			DatabaseMetaData meta = connection.getMetaData();

			// Column metadata is read first because the primary-key pass below looks columns up by
			// name in columnsInfo.
			ResultSet res = meta.getColumns(null, null, table, null);

			databaseProductName = meta.getDatabaseProductName();

			while (res.next()) {
				String columnName = res.getString("COLUMN_NAME");
				short columnDataType = res.getShort("DATA_TYPE");
				String columnTypeName = res.getString("TYPE_NAME");
				int columnSize = res.getInt("COLUMN_SIZE");
				int decimalDigits = res.getInt("DECIMAL_DIGITS");
				int nullableFlag = res.getInt("NULLABLE");
				String defaultValue = res.getString("COLUMN_DEF");
				// Only a NULLABLE value of 1 marks the column as nullable; any other value counts
				// as not nullable.
				columnsInfo.add(new ColumnInfo(columnName, columnDataType,
						columnTypeName, columnSize, decimalDigits,
						nullableFlag == 1, defaultValue));
			}
			res.close();

			// set primary key info
			res = meta.getPrimaryKeys(null, null, table);
			while (res.next()) {
				// A composite key marks several columns, one per row of the result.
				ColumnInfo col = findColumnInfo(res.getString("COLUMN_NAME"));
				col.setPrimaryKey(true);
			}
			res.close();

			// imported Keys
			res = meta.getImportedKeys(null, null, table);
			foreignKeys = new Vector<String>();
			importedKeys = new Vector<String>();
			while (res.next()) {
				StringBuffer temp = new StringBuffer();
				temp.append("Imported : ");
				temp.append(res.getString("FKTABLE_NAME"));
				temp.append(".");
				temp.append(res.getString("FKCOLUMN_NAME"));
				temp.append(".");
				temp.append(res.getString("FK_NAME"));

				String foreignKey = temp.toString();
				foreignKeys.add(foreignKey);
				importedKeys.add(foreignKey);
				logger.info(foreignKey);
				System.out.println(foreignKey);
			}
			res.close();

			// exported Keys
			res = meta.getExportedKeys(null, null, table);
			exportedKeys = new Vector<String>();
			while (res.next()) {
				StringBuffer temp = new StringBuffer();
				temp.append("Exported : ");
				temp.append(res.getString("FKTABLE_NAME"));
				temp.append(".");
				temp.append(res.getString("FKCOLUMN_NAME"));
				temp.append(".");
				temp.append(res.getString("FK_NAME"));

				String foreignKey = temp.toString();
				foreignKeys.add(foreignKey);
				exportedKeys.add(foreignKey);
				logger.info(foreignKey);
				System.out.println(foreignKey);
			}
			res.close();

			st = connection.createStatement();

			diversity.setQueryStatus("executing query ...");
			// Double quotes make the name a quoted identifier, so its case and special characters
			// are kept as given.
			ResultSet result = st.executeQuery("SELECT * FROM \"" + table
					+ "\"");
			ResultSetMetaData resultMetaData = result.getMetaData();
			for (int i = 1; i <= resultMetaData.getColumnCount(); i++)
				columnsVector.add(resultMetaData.getColumnName(i));

			diversity.setQueryStatus("retrieving rows ...");
			while (result.next()) {
				Vector newRow = new Vector();
				// Each value's type is found by position in columnsInfo; BIT values become
				// DnBoolean built from their text, everything else stays the text getString
				// returns.
				for (int i = 1; i <= columnsVector.size(); i++) {
					int ColType = ((ColumnInfo) columnsInfo.elementAt(i - 1))
							.getDataType();
					switch (ColType) {
					case Types.BIT:
						newRow.add(new DnBoolean(result.getString(i)));
						break;
					default:
						newRow.add(result.getString(i));
						break;
					}
				}
				rowVector.add(newRow);
			}
			result.close();

			st.close();
			// Sized to the loaded rows with all entries null, meaning unchanged; newRow, addRow
			// and deleteRow keep its length equal to rowVector's.
			rowChanges = new RowChange[rowVector.size()];
			diversity.setQueryStatus(rowVector.size() + " rows returned");

		} catch (Exception e) {
			logger.error(e.getMessage());
			diversity.setQueryError(e.getMessage());
		} finally {
			// Runs after a failure too; closing an already closed JDBC statement has no effect.
			closeStatement(st);
		}
		// Tells attached tables to rebuild their columns, since the column set is only known now.
		fireTableStructureChanged();
	}

	public int getTablesDetailsCount() {
		return columnsInfo.size();
	}

	/**
	 * detail 0 gives the name, 1 the type name, 2 whether the column is not nullable, 3 its
	 * default, and anything else an empty string. For detail 1 a type name varchar with size 40
	 * becomes "varchar( 40 )".
	 */
	public Object getTableColumnDetails(int col, int detail) {
		// returns details about columns
		if (rowVector == null || columnsVector == null || columnsInfo == null)
			return "Error";
		ColumnInfo column = (ColumnInfo) columnsInfo.get(col);
		switch (detail) {

		case 0:
			return column.getName();

		case 1:
			String constraints = column.getTypeName();
			// Check to see if
			// the datatype needs anything else
            if (constraints.equalsIgnoreCase("varchar") ) { 
               constraints = constraints + "( " + column.getSize() + " )";
            }
            return constraints;

		case 2:
			return !column.isNull();

		case 3:
			return column.getDefaultValue();
		}
		return "";
	}

	/**
	 * Builds a multi-line dump: one tab-indented line per column with name, type name, SQL type
	 * code, length and nullability, then the primary key column names in parentheses.
	 */
	public String getTablesDetails() {
		if (rowVector == null || columnsVector == null || columnsInfo == null)
			return "Error";
		StringBuffer result = new StringBuffer("");
		result.append("columnsVector:\n");
		for (Enumeration c = columnsInfo.elements(); c.hasMoreElements();) {
			ColumnInfo columnInfo = (ColumnInfo) c.nextElement();
			result.append("\t"
					+ columnInfo.getName()
					+ ": "
					+ columnInfo.getTypeName()
					+ " SQLType="
					+ columnInfo.getDataType()
					+ " Length="
					+ columnInfo.getSize()
					+ (columnInfo.isNull() ? " true " : " false ")
					+
					"\n");
		}

		result.append("Primary Key:\n\t(");
		// b is true only before the first name, so the separator goes between names: keys a and b
		// give "(a, b)".
		boolean b = true;
		for (Enumeration keys = getPrimaryKey().elements(); keys
				.hasMoreElements();) {
			ColumnInfo key = (ColumnInfo) keys.nextElement();
			if (b) {
				b = false;
			} else
				result.append(", ");
			result.append(key.getName());
		}
		result.append(")\n");
		return result.toString();
	}

	private static final String quot="\"";

	/**
	 * Linear, case-sensitive search by name; returns null when no column matches.
	 */
	private ColumnInfo findColumnInfo(String columnName) {
		Enumeration enumer = columnsInfo.elements();
		while (enumer.hasMoreElements()) {
			ColumnInfo currentColumn = (ColumnInfo) enumer.nextElement();
			if (currentColumn.getName().equals(columnName))
				return currentColumn;
		}
		return null;
	}

	/**
	 * Collects, in column order, the columns flagged as primary key in the constructor; the result
	 * is empty when the table has none.
	 */
	public Vector getPrimaryKey() {
		Vector key = new Vector();
		for (Enumeration enumer = columnsInfo.elements(); enumer
				.hasMoreElements();) {
			ColumnInfo currentColumn = (ColumnInfo) enumer.nextElement();
			if (currentColumn.isPrimaryKey())
				key.add(currentColumn);
		}
		return key;
	}


	public int getRowCount() {
		if (rowVector == null)
			return 0;
		else {
			return rowVector.size();
		}
	}

	public int getColumnCount() {
		if (columnsVector == null)
			return 0;
		else {
			return columnsVector.size();
		}
	}

	public String getColumnName(int columnIndex) {

		return (String) columnsVector.elementAt(columnIndex);

	}

	public short getColumnClassType(int columnIndex) {
		return ((ColumnInfo) columnsInfo.elementAt(columnIndex)).getDataType();

	}

	@SuppressWarnings("rawtypes")
	public Class getColumnClass(int columnIndex) {
		ColumnInfo col = (ColumnInfo) columnsInfo.elementAt(columnIndex);
		switch (col.getDataType()) {
		case Types.BIT:
			logger.debug("Type is Boolean");
			return col.isClassOf();
		default:
			return new String().getClass();
		case Types.BINARY:
		case Types.CHAR:
		case Types.DATE:
		case Types.DECIMAL:
		case Types.DOUBLE:
		case Types.FLOAT:
		case Types.INTEGER:
		case Types.LONGVARBINARY:
		case Types.LONGVARCHAR:
		case Types.NULL:
		case Types.NUMERIC:
		case Types.OTHER:
		case Types.REAL:
		case Types.SMALLINT:
		case Types.TIME:
		case Types.TIMESTAMP:
		case Types.TINYINT:
		case Types.VARBINARY:
		case Types.VARCHAR:
			return new String().getClass();
		}
	}

	/**
	 * The outer Vector holds rows and the inner one columns.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowVector != null && columnsVector != null) {
			return ((Vector) rowVector.elementAt(rowIndex))
					.elementAt(columnIndex);
		}
		return null;

	}

	/**
	 * Rows that are unchanged or marked as update lock their key columns, because save uses the
	 * key values to find the row; rows marked as insert are fully editable. An index outside
	 * rowChanges is logged and the cell counts as editable.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		try {
			ColumnInfo col = (ColumnInfo) columnsInfo.elementAt(columnIndex);
			RowChange r = rowChanges[rowIndex];
			// primary key columns are only editable in newly inserted rows
			if (r == null || r.ChangeType == 2) {
				return !col.isPrimaryKey();
			} else
				return true;
		} catch (ArrayIndexOutOfBoundsException e) {
			logger.error(e.getMessage());
		}
		return true;
	}

	/**
	 * An unchanged row is marked as update before the cell is replaced; a row already marked as
	 * insert keeps its mark, so save still issues an INSERT for it.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		RowChange r = null;

		try {
			r = rowChanges[rowIndex];
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		Object previousValue = null;

		if (r == null) {
			// mark the row as updated
			rowChanges[rowIndex] = new RowChange(2);

		}
		Vector row = (Vector) rowVector.elementAt(rowIndex);
		// Removing and then inserting at the same index replaces the element in place, leaving the
		// other columns where they were.
		row.remove(columnIndex);
		row.add(columnIndex, value);

	}

	/**
	 * Reads the cell at row and column and hands its text to the other overload; a null cell is
	 * passed on as null, and DnBoolean cells contribute their toString.
	 */
	private String SQLValue(ColumnInfo col, int row, int column) {
		String result;
		Object obj = ((Vector) rowVector.elementAt(row)).elementAt(column);
		if (obj == null)
			return SQLValue(col, (String) null);

		switch (col.getDataType()) {
		case Types.BIT:
			result = obj.toString();
			break;
		default:
			result = obj.toString();
		}
		logger.debug("return: " + result);
		return SQLValue(col, result);
	}

	/**
	 * Returns an SQL fragment for one value: the literal null, the column default from metadata,
	 * the text itself for BIT, or a ? whose value is added to boundValues. The text is trimmed
	 * first, and for a nullable column null or blank text gives null.
	 */
	private String SQLValue(ColumnInfo col, String String) {
		if (String != null) {
			String = String.trim();
		}

		if (String == null && col.isNull()) {
			return "null";
		}

		if (col.isNull() && String.length() == 0)
			return "null";

		switch (col.getDataType()) {
		case Types.BIT:
			return String;
		// For these type codes the text null gives SQL null, empty text gives the column default,
		// and a decimal comma becomes a dot before binding, so "3,5" is bound as "3.5".
		case -6:
		case -5:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:

			if (String.compareToIgnoreCase("null") == 0)
				return "null";
			if (String.compareToIgnoreCase("") == 0)
				return col.getDefaultValue();
			String = String.replace(',', '.');
			return bindValue(String);
		// For these type codes null and empty text are handled as above, but the text is bound
		// unchanged.
		case 91:
		case 92:
		case 93:
			if (String.compareToIgnoreCase("null") == 0)
				return "null";
			if (String.compareToIgnoreCase("") == 0)
				return col.getDefaultValue();
			return bindValue(String);

		}
		// Any other type is bound as its trimmed text.
		return bindValue(String);

	}

	/**
	 * Appends to whichever Vector boundValues refers to at the moment, so callers set boundValues
	 * before building a statement; additions follow the order of the ? marks in the text.
	 */
	private String bindValue(String value) {
		boundValues.add(String.valueOf(value));
		return "?";
	}

	/**
	 * Binds values in order to placeholders 1 to n. With PostgreSQL, setObject with Types.OTHER
	 * leaves the parameter type for the server to infer from its use, so a string can fill a
	 * numeric or date column; other databases get plain strings.
	 */
	private void bindParameters(PreparedStatement statement,
			Vector<String> parameters) throws SQLException {
		boolean postgres = "PostgreSQL".equals(databaseProductName);
		for (int k = 0; k < parameters.size(); k++) {
			if (postgres)
				statement.setObject(k + 1, parameters.elementAt(k), Types.OTHER);
			else
				statement.setString(k + 1, parameters.elementAt(k));
		}
	}

	/**
	 * A null statement is ignored and a close failure is only logged.
	 */
	private void closeStatement(Statement statement) {
		if (statement == null)
			return;
		try {
			statement.close();
		} catch (SQLException e) {
			logger.error(e.getMessage());
		}
	}

	/**
	 * Works in two passes: first each row marked in rowChanges becomes an INSERT or UPDATE, in row
	 * order, then each row in deleted becomes a DELETE. Each statement runs on its own; after an
	 * SQL error, Cancel ends the save at once, while OK goes on with the next row.
	 */
	public void save(Connection connection) {
		final boolean debugFlag = true;
		if (debugFlag == false)
			logger.info("Sending queries to server");

		// look for updates and inserts
		for (int i = 0; i < rowVector.size(); i++) {
			RowChange r = rowChanges[i];
			if (r != null) {
				Vector row = (Vector) rowVector.elementAt(i);
				StringBuffer statement = new StringBuffer();
				Vector<String> parameters = new Vector<String>();

				switch (r.ChangeType) {
				case 1:
					// insert
					logger.debug("insert:");
					// The date style is set in the same statement text, so date strings in the
					// values are read in day-month-year order. The driver accepts only date styles
					// that begin with ISO.
					if (databaseProductName.compareTo("PostgreSQL") == 0)
						statement.append("SET DATESTYLE TO ISO, DMY;\n");
					statement.append("INSERT INTO \"" + tableName + "\"" + " (");
					boolean first = true;
					String values = "";
					// A fresh list for this insert; each SQLValue call below adds its placeholder
					// value to it.
					boundValues = new Vector<String>();
					int c = columnsInfo.size();
					// Every column is written; with non-blank values, columns id and name give
					// INSERT INTO "t" ("id", "name") VALUES (?, ?) with two bound values.
					for (int j = 0; j < c; j++) {
						ColumnInfo currentColumn = (ColumnInfo) columnsInfo
								.elementAt(j);
						if (first) {
							statement.append("\"");
							first = false;
						} else {
							statement.append("\", \"");
							values += ", ";
						}
						statement.append(currentColumn.getName());
						values += SQLValue(currentColumn, i, j);
					}
					statement.append("\") \n  VALUES \n  (" + values + ")\n");
					parameters.addAll(boundValues);
					break;
				case 2:
					// update
					logger.debug("update:");
					statement.append("UPDATE " + "\"" + tableName + "\"");
					String set = " SET ";
					String where = " WHERE ";
					first = true;
					boolean firstSet = true;
					// SET and WHERE values are kept in separate lists because both clauses are
					// built in one pass over the columns but WHERE comes last in the text;
					// boundValues is pointed at the matching list before each SQLValue call.
					Vector<String> setValues = new Vector<String>();
					Vector<String> whereValues = new Vector<String>();
					for (int j = 0; j < columnsInfo.size(); j++) {
						ColumnInfo currentColumn = (ColumnInfo) columnsInfo
								.elementAt(j);
						// Key columns identify the row in the WHERE clause; every other column is
						// rewritten in SET.
						if (currentColumn.isPrimaryKey()) {
							if (first) {
								first = false;
							} else
								where += "\n   AND ";

							boundValues = whereValues;
							where += "\"" + currentColumn.getName() + "\""
									+ " = " + SQLValue(currentColumn, i, j);
						} else {
							if (firstSet) {
								firstSet = false;
							} else
								set += "\n  , ";

							boundValues = setValues;
							set += "\"" + currentColumn.getName() + "\""
									+ " = " + SQLValue(currentColumn, i, j);
						}
					}
					statement.append("\n" + set + "\n" + where);
					// SET values come first and WHERE values second, matching the order of the
					// placeholders in the statement.
					parameters.addAll(setValues);
					parameters.addAll(whereValues);
					break;
				default:
				}
				PreparedStatement sql = null;
				try {
					sql = connection.prepareStatement(statement.toString());
					bindParameters(sql, parameters);
					int effected = sql.executeUpdate();

					// The mark is cleared only after executeUpdate succeeds, so a row that failed
					// stays marked for the next save.
					rowChanges[i] = null;
					// A key left empty was filled by its column default. Its value is read back,
					// so that a later update or delete of the row finds the row.
					if (r.ChangeType == 1 && databaseProductName.compareTo("PostgreSQL") == 0) {
						for (int j = 0; j < columnsInfo.size(); j++) {
							ColumnInfo currentColumn = (ColumnInfo) columnsInfo.elementAt(j);
							// Only key columns left blank in the row are read back.
							if (!currentColumn.isPrimaryKey() || String.valueOf(row.elementAt(j)).trim().length() != 0)
								continue;
							// pg_get_serial_sequence finds the sequence behind the column and
							// currval returns the value it last gave in this session, the one the
							// INSERT just used; a null result leaves the cell blank.
							PreparedStatement key = connection.prepareStatement("SELECT currval(pg_get_serial_sequence(?, ?))");
							// The table name is passed quoted so that it is read with its exact
							// case.
							key.setString(1, "\"" + tableName + "\"");
							key.setString(2, currentColumn.getName());
							ResultSet keyValue = key.executeQuery();
							if (keyValue.next() && keyValue.getString(1) != null) {
								row.setElementAt(keyValue.getString(1), j);
								fireTableCellUpdated(i, j);
							}
							key.close();
						}
					}
					if (debugFlag == false)
						logger.info("Execute Statment ... " + statement + "\n"
								+ effected + " rows affected\n\n");
				} catch (SQLException e) {
					logger.error("SQL Error: " + e.getMessage() + "\n"
							+ statement);
					if (DnOptionPane.showConfirmDialog(null, e.getMessage(),
							"SQL Error", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.CANCEL_OPTION) {
						logger.error("aborted by user");
						closeStatement(sql);
						return;
					}
				} catch (Exception e) {
					logger.fatal("Application Error: " + e.getMessage());

				}
				// Reached after success and after an error the user chose to continue past.
				try {
					sql.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Deletes run after inserts and updates, and find each row by its key values as they were
		// when the row was removed.
		if (deleted != null) {
			for (Enumeration enumRow = deleted.elements(); enumRow
					.hasMoreElements();) {
				Vector row = (Vector) enumRow.nextElement();
				StringBuffer statement = new StringBuffer();

				statement.append("DELETE FROM " + " \"" + tableName + "\"");
				String where = " WHERE ";
				// Each DELETE gets its own placeholder list.
				boundValues = new Vector<String>();
				boolean first = true;
				// Each key column adds one condition joined by AND, so keys a and b give WHERE "a"
				// = ? AND "b" = ?.
				for (int j = 0; j < columnsInfo.size(); j++) {
					ColumnInfo currentColumn = (ColumnInfo) columnsInfo
							.elementAt(j);
					if (currentColumn.isPrimaryKey()) {
						if (first) {
							first = false;
						} else
							where += "\n  AND ";
						where += "\"" + currentColumn.getName() + "\""
								+ " = "
								+ SQLValue(currentColumn, row.elementAt(j)
										.toString());

					}

				}
				statement.append("\n" + where);
				PreparedStatement sql = null;
				try {
					sql = connection.prepareStatement(statement.toString());
					bindParameters(sql, boundValues);
					int effected = sql.executeUpdate();

					if (debugFlag == false)
						logger.info("Execute Statment ... " + statement + "\n"
								+ effected + " rows affected\n\n" + effected
								+ " rows affected");
				} catch (SQLException e) {
					logger.error("SQL Error: " + e.getMessage() + "\n"
							+ statement);
					if (DnOptionPane.showConfirmDialog(null, e.getMessage(),
							"SQL Error", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.CANCEL_OPTION) {
						closeStatement(sql);
						return;
					}
				}

				catch (Exception e) {
					logger.error("Application Error: " + e.getMessage());

				}

				try {
					sql.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Cleared once every row has been attempted, including rows whose DELETE failed and
			// the user continued past.
			deleted = null;
		}
	}

	/**
	 * Appends a blank row, with DnBoolean for BIT columns and empty strings elsewhere, marks it as
	 * insert and tells the table.
	 */
	public void newRow() {

		Vector newRow = new Vector();
		for (int i = 0; i < columnsVector.size(); i++) {
			switch (getColumnClassType(i)) {
			case Types.BIT:
				newRow.add(new DnBoolean(0));
				break;
			case Types.VARCHAR:
			case Types.INTEGER:
			case Types.DECIMAL:
			case Types.VARBINARY:
			case Types.CHAR:
			case Types.SMALLINT:
			case Types.TIME:
			case Types.TIMESTAMP:
			case Types.NUMERIC:
			case Types.DATE:
			default:
				newRow.add("");
			}
		}
		rowVector.add(newRow);
		// A copy one slot longer keeps rowChanges the same length as rowVector, with the new last
		// slot marked as insert.
		RowChange[] newRowChanges = new RowChange[rowVector.size()];
		System.arraycopy(rowChanges, 0, newRowChanges, 0, rowChanges.length);
		// mark the new row as inserted
		newRowChanges[rowVector.size() - 1] = new RowChange(1);
		rowChanges = newRowChanges;
		fireTableRowsInserted(rowVector.size() - 1, rowVector.size() - 1);
	}

	/**
	 * Like newRow but with a row from the caller, which should hold one element per column in
	 * column order.
	 */
	public void addRow(Vector row) {
		rowVector.add(row);
		RowChange[] newRowChanges = new RowChange[rowVector.size()];
		System.arraycopy(rowChanges, 0, newRowChanges, 0, rowChanges.length);
		// mark the new row as inserted
		newRowChanges[rowVector.size() - 1] = new RowChange(1);
		rowChanges = newRowChanges;
		fireTableRowsInserted(rowVector.size() - 1, rowVector.size() - 1);
	}

	/**
	 * A row never saved is simply dropped; any other row moves to deleted for save to remove.
	 * Either way its rowChanges entry is cut out so later marks shift down with their rows:
	 * removing row 1 of 4 copies entry 0 and entries 2 and 3 into a 3-slot array.
	 */
	public void deleteRow(int row) {
		RowChange r = rowChanges[row];
		if (r != null && r.ChangeType == 1) {
			// a row that was never saved is just dropped
			RowChange[] newRowChanges = new RowChange[rowVector.size() - 1];
			System.arraycopy(rowChanges, 0, newRowChanges, 0, row);
			System.arraycopy(rowChanges, row + 1, newRowChanges, row,
					rowChanges.length - row - 1);
			rowChanges = newRowChanges;
			rowVector.remove(row);
			fireTableRowsDeleted(row, row);
		} else {
			Vector dumpRow = (Vector) rowVector.elementAt(row);
			if (deleted == null) {
				deleted = new Vector();
			}
			deleted.add(dumpRow);
			RowChange[] newRowChanges = new RowChange[rowVector.size() - 1];
			System.arraycopy(rowChanges, 0, newRowChanges, 0, row);
			System.arraycopy(rowChanges, row + 1, newRowChanges, row,
					rowChanges.length - row - 1);
			rowVector.remove(row);
			rowChanges = newRowChanges;
			fireTableRowsDeleted(row, row);
		}

	}

	/**
	 * save declares its own local debugFlag, which hides this field inside that method.
	 */
	static final boolean debugFlag = false;

	/**
	 * Returns the field itself, so changes made by the caller show up in the model.
	 */
	public Vector getImportedKeys() {
		return importedKeys;
	}

	public Vector getExportedKeys() {
		return exportedKeys;
	}

	public Vector getForeignKeys() {
		return foreignKeys;
	}

	public String getTableName() {
		return tableName;
	}

}
