package net.brateria.diversity.navigator.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * 
 * Copies the FlorRef value of every row of a checklist into its TaxonRef column.
 *
 */
public class SwapChecklistLiterature
{
	// DataBase connection pramaters
	String	db_url		= "jdbc:postgresql://dbhost.example:5432/email-list";
	String	db_user		= "dbuser";
	String	db_pwd		= "";
	String	db_driver	= "org.postgresql.Driver";
	
	Connection		con				= null;

	final static boolean		debugShowValues				= false;
	final static boolean		showSqlFlag               	= false;
	
	final static String	DATESTYLE_EUROPEAN_GERMAN = "SET DATESTYLE TO ISO, DMY;";
	
	final static char	optionNumberFormatDotCharacter = ',';
	
	public SwapChecklistLiterature(String url, String user, String pwd)
	{
		db_url		= url;
		db_user		= user;
		db_pwd		= pwd;
	}

	/**
	 * Escapes single quotes so a value can be used inside an SQL string literal.
	 */
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * This method connect to the database using the specified url, user name and password.<br>
	 * 
	 * @return 0 on success, 1 if the JDBC driver can't be loaded, 2 if the connection fails
	 */
	private int connect()
	{
		int result = 0; //OK
		
		// initialises the JDBC driver or dies
		try
		{
			Class.forName(db_driver);
			System.out.println("Load PostgreSQL Driver...");
		}
		catch (ClassNotFoundException e)
		{
			result = 1; //error
			System.out.println("ClassNotFoundException: ");
			System.out.println(e.getMessage());
			return result;
		}

		// create Database Connection
		try
		{
			con =  DriverManager.getConnection(db_url, db_user, db_pwd);
			result = 0; // OK				
		}
		catch (SQLException e)
		{
			result = 2;
			System.out.println(e.getMessage());
			return result;
		}
		
		return result;
	}

	/**
	 * Copies FlorRef into TaxonRef for every row whose ChecklistId equals checklistId, addressing
	 * each row by its id. All rows share one transaction, so a single update that changes no row,
	 * or any exception, rolls back every copy.
	 */
	public void swapLiterature(String checklistId)
	{
		boolean swapFailed = false;
		Statement stBeginTransaction = null;
		
		try 
		{
			Vector iTaxonRef = new Vector();
			Vector iFlorRef = new Vector();
			Vector iIdx = new Vector();

			// connect to database
			if (con == null && connect() != 0) return;
			ResultSet rsValues = null;
			con.setAutoCommit(false);

			stBeginTransaction = con.createStatement();
			stBeginTransaction.execute("BEGIN TRANSACTION");
			stBeginTransaction.execute(DATESTYLE_EUROPEAN_GERMAN);
			
			// UPDATE tableName SET columnX = "value X" WHERE columnY = "value Y"
			StringBuffer selectSubstituteValues = new StringBuffer();
			StringBuffer selectModifiedValues = new StringBuffer();
			StringBuffer updateSubstitutedValues = new StringBuffer();
			
			String tableName = "checklists_data";

			String columnNameId = "id";
			String columnName0 = "ChecklistId";
			String columnName1 = "TaxonRef";
			String columnName2 = "FlorRef";
			
			selectSubstituteValues.append("SELECT \"" + columnNameId + "\", \"" + columnName1 + "\", \"" + columnName2 + "\"  FROM \"" +
					tableName + "\" WHERE ");
			selectSubstituteValues.append("\"" + columnName0 + "\" = '" + escapeSql(checklistId) + "'");
			ResultSet rs = stBeginTransaction.executeQuery(selectSubstituteValues.toString());

			// get hole result set at once
			if (rs != null)
			{
				while(rs.next())
				{
					String idx = rs.getString(1);
					String taxonRef = rs.getString(2);
					String florRef = rs.getString(3);
					iIdx.add(idx);
					iTaxonRef.add(taxonRef);
					iFlorRef.add(florRef);
				}
			}
			
			// now process every line from the result set
			if (iIdx.size() > 0)
			{
				for (int row = 0; row < iIdx.size(); row++)
				{
					String value0 = (String) iFlorRef.get(row);
					String value1 = (String) iTaxonRef.get(row);
					String valueX = (String) iIdx.get(row);

					// update table entries
					updateSubstitutedValues = new StringBuffer();
					// The id is compared as a quoted literal. Because the WHERE clause names one
					// id, a status of 1 is expected per row.
					updateSubstitutedValues.append("UPDATE \"" + tableName + "\" SET \"" + columnName1 +"\" = " + (value0 == null ? "NULL" : "'" + escapeSql(value0) + "'") +
							" WHERE \"" + columnNameId +"\" = '" + escapeSql(valueX) + "'");
					// execute statement
					int status = stBeginTransaction.executeUpdate(updateSubstitutedValues.toString());
					
					// A failure is only flagged here. The loop goes on, the commit below is
					// skipped, and the rollback in finally then undoes everything.
					if (status <= 0)
					{
						// update of line failed
						swapFailed = true;
					} 
				}
			}

			stBeginTransaction.close();
			if (!swapFailed) con.commit();
		}
		catch (SQLException sqle)
		{
			System.out.println(sqle.getLocalizedMessage());
			swapFailed = true;
		}
		catch (Exception e)
		{
			System.out.println(e.getLocalizedMessage());
			swapFailed = true;
		}
		finally
		{
			try
			{
				if (swapFailed == true)
				{
					con.rollback();
					System.out.println("Rollback Data");
				}
			}
			catch (SQLException sqle)
			{
				System.out.println(sqle.getLocalizedMessage());
			}
			try
			{
				if (stBeginTransaction != null) stBeginTransaction.close();
				if (con != null) con.close();
			}
			catch (SQLException sqle)
			{
				System.out.println(sqle.getLocalizedMessage());
			}
			con = null;
		}

		return;
	}
	
	/**
	 * main
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		if (args.length == 0)
		{
			System.out.println("usage: java net.brateria.diversity.navigator.util url user password checklist-id");
			System.out.println("");
			System.out.println("url:       \"jdbc:postgresql://dbhost.example:5432/db-name\"");
			System.out.println("user:      username");
			System.out.println("password   password");
			System.out.println("");
			System.out.println("checklist-id"); 
			System.out.println("");
			System.exit(0);
		}

		if (args.length == 4)
		{
			SwapChecklistLiterature swap = new SwapChecklistLiterature(args[0],args[1],args[2]);		
			swap.swapLiterature(args[3]);
		}
		else
		{
			SwapChecklistLiterature swap = new SwapChecklistLiterature("jdbc:postgresql://dbhost.example:5432/checklists", "dbuser", "xxx");
			swap.swapLiterature("123456");
		}
		
		System.exit(0);
	}

}
