/*
 * Runs one query on a given connection and shows the rows in a JTable inside a scroll pane added
 * to this tabbed pane. When the driver supports scroll-insensitive result sets, a model that moves
 * the cursor on demand is used; otherwise a model that copies all rows up front. An SQLException
 * is logged and the statement closed, leaving the component with no table. main is a stand-alone
 * demo that loads the PostgreSQL driver, connects and shows one query's result in a frame.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class QueryResultSetTable
extends JTabbedPane
{	
	private static final long serialVersionUID = 3257569524823177273L;
	static Logger logger = Logger.getLogger(QueryResultSetTable.class.getName());
	private JScrollPane scrollPane;
	private QueryResultSetTableModel model;
	private ResultSet rs;
	private Statement stat;
	private boolean scrolling;

	public static void main(String[] args)
	{
		final int DEFAULT_WIDTH = 400;
		final int DEFAULT_HEIGHT = 300;
		
		Connection conn = null; 

		BasicConfigurator.configure();
	    logger.getRoot().setLevel(Level.DEBUG);
	    logger.setLevel(Level.DEBUG);

		String dbUrl = "jdbc:postgresql://db.example:5432/checklists";
		String user = "dbuser";
		String password = "";
		String query = "SELECT * FROM checklists_data;";

		try
		{
			Class.forName("org.postgresql.Driver");
			conn = DriverManager.getConnection(dbUrl, user, password);
		}
		catch (ClassNotFoundException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
			return;
		}

		JFrame frame = new JFrame();
		frame.setTitle("ResultSet");
		frame.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

		QueryResultSetTable p = new QueryResultSetTable(conn, query);
		frame.getContentPane().add(p);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	public QueryResultSetTable(Connection conn, String query)
	{
		try
		{
			// This support check decides the statement type, the scrolling flag and which model
			// class is used below.
			if (conn.getMetaData().supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE))
			{
				scrolling = true;

				stat = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			}
			else
			{
				stat = conn.createStatement();
				scrolling = false;
			}

			if (scrollPane != null)
			{
				remove(scrollPane);
			}
			if (rs != null)
			{
				rs.close();
			}

			// The statement and result set stay open after construction, since the scrolling model
			// reads from this result set on every cell request.
			rs = stat.executeQuery(query);

			if (scrolling)
			{
				model = new QueryScrollingResultSetTableModel(rs);
			}
			else
			{
				model = new QueryCachingResultSetTableModel(rs);
			}

			JTable table = new JTable(model);
			// AUTO_RESIZE_OFF keeps natural column widths, so wide results scroll horizontally
			// instead of being squeezed.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			scrollPane = new JScrollPane(table);
			// JTabbedPane uses a String constraint as the tab title, so this tab is titled with
			// the value of BorderLayout.CENTER.
			add(scrollPane, BorderLayout.CENTER);
			setVisible(true);

		}
		catch (SQLException e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
			if (stat != null)
			{
				try
				{
					stat.close();
				}
				catch (SQLException ex)
				{
					logger.error(ex.getMessage(), ex);
				}
			}
		}
	}
}
