/*
 * Table model that copies every row of the result set into memory at construction, so row count
 * and cell values come from that list and the result set only has to move forward once.
 */
package net.brateria.diversity.navigator.gui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

class QueryCachingResultSetTableModel
extends QueryResultSetTableModel
{
	private static final long serialVersionUID = 3978990980986581559L;
	private ArrayList cache;

	public QueryCachingResultSetTableModel(ResultSet rs) throws SQLException
	{
		super(rs);
		cache = new ArrayList();
		int numColumns = getColumnCount();
		ResultSet r = getResultSet();
		// This loop consumes the whole result set. JDBC columns are 1-based, so array slot i holds
		// column i+1.
		while (r.next())
		{
			Object[] cacheRow = new Object[numColumns];
			for (int i = 0; i < cacheRow.length; i++)
				cacheRow[i] = r.getObject(i + 1);
			cache.add(cacheRow);
		}
	}

	public Object getValueAt(int r, int c)
	{
		// A row index past the cached rows gives null rather than an exception.
		if (r < cache.size())
			return ((Object[]) cache.get(r))[c];
		return null;
	}

	public int getRowCount()
	{
		return cache.size();
	}
}
