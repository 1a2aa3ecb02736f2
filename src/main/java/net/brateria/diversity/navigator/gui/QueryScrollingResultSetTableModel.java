/*
 * Table model that reads every cell straight from a scrollable result set by moving its cursor,
 * without copying rows, so the result set must stay open while the table is shown.
 */
package net.brateria.diversity.navigator.gui;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

class QueryScrollingResultSetTableModel
extends QueryResultSetTableModel
{
	private static final long serialVersionUID = 3257291313920751671L;
	static Logger logger = Logger.getLogger(QueryScrollingResultSetTableModel.class.getName());

	public QueryScrollingResultSetTableModel(ResultSet rs)
	{
		super(rs);
	}

	public Object getValueAt(int r, int c)
	{
		try
		{
			ResultSet rs = getResultSet();
			// Table row r is JDBC row r + 1; each call repositions the shared cursor before
			// reading the column.
			rs.absolute(r + 1);
			return rs.getObject(c + 1);
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		return null;
	}

	public int getRowCount()
	{
		try
		{
			ResultSet rs = getResultSet();
			// The row count is the position of the last row; for an empty result last() finds no
			// row and getRow() gives 0.
			rs.last();
			return rs.getRow();
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		return 0;
	}
}
