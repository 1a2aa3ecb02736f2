/*
 * Base table model over a JDBC result set: column names and column count come from metadata
 * fetched once in the constructor, and subclasses reach the rows through getResultSet.
 */
package net.brateria.diversity.navigator.gui;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

abstract class QueryResultSetTableModel
extends AbstractTableModel
{
	static Logger logger = Logger.getLogger(QueryResultSetTableModel.class.getName());
	
	private boolean debugFlag = true;
	private ResultSet rs;
	private ResultSetMetaData rsmd;

	public QueryResultSetTableModel(ResultSet rs)
	{
		this.rs = rs;
		try
		{
			// If fetching metadata fails, the error is only logged and rsmd stays null for the
			// other methods.
			rsmd = this.rs.getMetaData();
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
	}

	/**
	 * Swing column indexes are 0-based and JDBC's are 1-based, hence c + 1; on an SQLException the
	 * name is empty.
	 */
	public String getColumnName(int c)
	{
		try
		{
			return rsmd.getColumnName(c + 1);
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
			return "";
		}
	}

	public int getColumnCount()
	{
		try
		{
			return rsmd.getColumnCount();
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
			return 0;
		}
	}

	protected ResultSet getResultSet()
	{
		return rs;
	}
}
