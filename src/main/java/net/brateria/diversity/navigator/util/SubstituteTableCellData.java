/*
 * Applies sed-style s/search/replace/ lines to text cells of a PostgreSQL table over JDBC, either
 * to one column or to a pair of columns matched together. readFile reads a UTF-8 command file line
 * by line and passes each non-comment line to one of the two substitute overloads. On their first
 * call these overloads open the shared connection through connect. Each substitute call selects
 * the distinct matching values, rewrites them in Java and issues one UPDATE per distinct value,
 * then commits or rolls back its own transaction. The running replaceCount is shared across all
 * calls and printed once readFile has read the whole file.
 */
package net.brateria.diversity.navigator.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * 
 * Applies sed-like substitution commands (s/search/replace/) to the values of table cells.
 *
 */
public class SubstituteTableCellData
{
	// DataBase connection pramaters
	String	db_url		= "jdbc:postgresql://dbhost.example:5432/email-list";
	String	db_user		= "dbuser";
	String	db_pwd		= "";
	String	db_driver	= "org.postgresql.Driver";
	
	// info about data tables
	Vector	columnType		= null;
	Vector	columnName		= null;
	
	/**
	 * Opened by the first substitute call and reused by every later call, so all command lines of
	 * one file run on one connection, each in its own transaction.
	 */
	Connection		con				= null;

	String			importFileName	= null;
	String			tableName		= null;
	String			fieldName		= null;

	/**
	 * Sum of the row counts of every successful UPDATE across all substitute calls; one distinct
	 * value can change several rows, so this counts rows, not distinct values.
	 */
	int				replaceCount	= 0;

	final static boolean		debugShowValues				= false;
	final static boolean		showSqlFlag               	= false;
	
	final static String	DATESTYLE_EUROPEAN_GERMAN = "SET DATESTYLE TO ISO, DMY;";
	
	final static char	optionNumberFormatDotCharacter = ',';
	
	/**
	 * Auto-commit is turned off on each substitute call so the UPDATEs of one command are
	 * committed or rolled back together by that call.
	 */
	final static boolean setAutoCommit				= false;
	
	public SubstituteTableCellData(String url, String user, String pwd)
	{
		db_url		= url;
		db_user		= user;
		db_pwd		= pwd;

		// info about data tables
		columnType		= new Vector();
		columnName		= new Vector();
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
		
		// initialisises the JDBC driver or dies
		try
		{
			// Loading the driver class registers it with DriverManager, which getConnection below
			// needs for jdbc:postgresql URLs.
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
	 * exitStatus is 1 only when connecting fails, the line does not start with s/, or a rewritten
	 * value passes the 1000 limit; other failures show up as the printed message and the rollback.
	 */
	public int substitute(String tableName, String column, String strCommand)
	{
		boolean replaceFailed = false;
		int exitStatus = 0;
		
		Statement stBeginTransaction = null;
		try 
		{
			// connect to database
			if (con == null && connect() != 0) return 1;
			ResultSet rsValues = null;
			con.setAutoCommit(setAutoCommit);
			stBeginTransaction = con.createStatement();
			stBeginTransaction.execute("BEGIN TRANSACTION");
			stBeginTransaction.execute(DATESTYLE_EUROPEAN_GERMAN);
			
			StringBuffer selectSubstituteValues = new StringBuffer();
			StringBuffer selectModifiedValues = new StringBuffer();
			StringBuffer updateSubstitutedValues = new StringBuffer();
			if (strCommand.startsWith("s/")) // check if command starts with SED exchange command

			{
				// check simple substitution only
				// s/search/replace/flags    #comment/ref
				String commandString = strCommand.substring(2);
				// For s/Coccocarpia prunosa/Coccocarpia pruinosa/g    #Checklist/ES the text after
				// s/ has its first slash at 19, so searchString is Coccocarpia prunosa. The second
				// slash of the remainder, at 20, cuts replaceString to Coccocarpia pruinosa, and
				// flags and trailing comment are dropped, so every occurrence is replaced whatever
				// the flags say.
				int idx = commandString.indexOf("/");
				String replaceString = commandString.substring(idx+1);
				String searchString = commandString.substring(0, idx);
				// A line without the closing slash makes indexOf return -1, substring then throws,
				// and the generic catch rolls the command back.
				idx = replaceString.indexOf("/");
				replaceString = replaceString.substring(0, idx);
				
				System.out.println("Replace : \"" + searchString + "\" with \"" + replaceString+"\"");
				
				selectSubstituteValues.append("SELECT DISTINCT \"" + column + "\"  FROM \"" +
						tableName + "\" WHERE ");
				// The LIKE '%...%' filter narrows the rows to those containing the search text; it
				// never matches NULL cells, so the values handled below are not null.
				selectSubstituteValues.append("\"" + column + "\" LIKE '" + '%' + escapeSql(searchString) + "%'");
				ResultSet rs = stBeginTransaction.executeQuery(selectSubstituteValues.toString());
				
				// The whole result set is copied first because the same Statement then runs the
				// UPDATEs, and executing another statement on it closes its open ResultSet.
				Vector updateValues = new Vector();

				// get hole result set at once
				if (rs != null)
				{
					while(rs.next())
					{
						String value0 = rs.getString(1);
						updateValues.add(value0);
					}
				}
				
				// now process every line from the result set
				if (updateValues.size() > 0)
				{
					for (int row = 0; row < updateValues.size(); row++)
					{
						String oldValue0 = (String) updateValues.get(row);
						String value0 = oldValue0;
						int loopControl=0;
						// Each match is replaced and the next search starts just after the
						// inserted text, so a replacement containing the search text is not
						// matched again. Example: x-y-z with - replaced by -- gives x--y-z, the
						// search resumes at 3, finds 4 and ends with x--y--z.
						int idx0 = value0.indexOf(searchString);
						while (idx0 >= 0)
						{
							value0 = value0.substring(0, idx0) + replaceString + value0.substring(idx0+searchString.length());
							int offset = value0.substring(0, idx0).length() + replaceString.length();
							idx0 = value0.indexOf(searchString, offset);
							// If a later match lies past index 1000, the method returns 1 at once,
							// and the rollback in finally undoes the command.
							if ((idx0) > 1000)
							{
								System.out.println("ERROR Replace : \"" + oldValue0 + "\" with \"" + value0+"\"");
								exitStatus = 1;
								replaceFailed = true;
								return exitStatus;
							}
						}
						
						System.out.println("Replace : \"" + oldValue0 + "\" with \"" + value0+"\"");

						// update table entries
						updateSubstitutedValues = new StringBuffer();
						// The WHERE compares with the old value itself, so one UPDATE rewrites
						// every row holding it; this is why the SELECT is DISTINCT and why status
						// can exceed one.
						updateSubstitutedValues.append("UPDATE \"" + tableName + "\" SET \"" + column +"\" = '" + escapeSql(value0) +"'" +
								" WHERE \"" + column +"\" = '" + escapeSql(oldValue0) +"'");

						// execute statement
						int status = stBeginTransaction.executeUpdate(updateSubstitutedValues.toString());
						// An UPDATE that changes no row only marks the command as failed; the loop
						// goes on, the commit is skipped and the finally block rolls back all
						// updates of this command.
						if (status > 0)
						{
							// update of line ok
							replaceCount += status;
							System.out.println("OK " + status + " rows changed.");
						} 
						else
						{
							replaceFailed = true;
						}
					}
				}

				stBeginTransaction.close();
				stBeginTransaction.close();
				// Each command commits on its own, so in readFile earlier lines stay committed
				// even when a later line is rolled back.
				if (!replaceFailed) con.commit();
			}
			else
			{
				// Such a line changes nothing and is not rolled back; readFile reaches this for
				// empty lines too.
				System.out.println("Can't execute command " + strCommand);
				exitStatus = 1;
			}
		}
		catch (SQLException sqle)
		{
			System.out.println(sqle.getLocalizedMessage());
			replaceFailed = true;
		}
		catch (Exception e)
		{
			System.out.println(e.getLocalizedMessage());
			replaceFailed = true;
		}
		finally
		{
			try
			{
				if (replaceFailed == true)
				{
					con.rollback();
					System.out.println("Rollback Data");
				}
				if (stBeginTransaction != null) stBeginTransaction.close();
			}
			catch (SQLException sqle)
			{
				System.out.println(sqle.getLocalizedMessage());
			}
		}

		return exitStatus;
	}


	/**
	 * Follows the one-column overload, but search and replacement are each split at their first
	 * space into a part for column0 and a part for column1. A row is selected only when both
	 * columns contain their part.
	 */
	public int substitute(String tableName, String column0, String column1, String strCommand)
	{
		boolean replaceFailed = false;
		int exitStatus = 0;
		
		try 
		{
			// connect to database
			if (con == null && connect() != 0) return 1;
			ResultSet rsValues = null;
			con.setAutoCommit(setAutoCommit);

			Statement stBeginTransaction = con.createStatement();
			stBeginTransaction.execute("BEGIN TRANSACTION");
			stBeginTransaction.execute(DATESTYLE_EUROPEAN_GERMAN);
			
			// UPDATE tableName SET columnX = "value X" WHERE columnY = "value Y" ie SELECT DISTINCT
			StringBuffer selectSubstituteValues = new StringBuffer();
			StringBuffer selectModifiedValues = new StringBuffer();
			StringBuffer updateSubstitutedValues = new StringBuffer();
			if (strCommand.startsWith("s/")) // check if command starts with SED exchange command
			{
				// check simple substitution only
				// s/search/replace/flags    #comment/ref
				String commandString = strCommand.substring(2);
				int idx = commandString.indexOf("/");
				String replaceString = commandString.substring(idx+1);
				String searchString = commandString.substring(0, idx);
				idx = replaceString.indexOf("/");
				replaceString = replaceString.substring(0, idx);
				
				// The sample line gives searchString0 Coccocarpia, searchString1 prunosa,
				// replaceString0 Coccocarpia and replaceString1 pruinosa; text without a space
				// makes indexOf return -1, substring throws and the command is rolled back.
				idx = searchString.indexOf(" ");
				String searchString0 = searchString.substring(0, idx);
				String searchString1 = searchString.substring(idx+1);
				
				idx = replaceString.indexOf(" ");
				String replaceString0 = replaceString.substring(0, idx);
				String replaceString1 = replaceString.substring(idx+1);
				
				System.out.println("Replace : \"" + searchString0 + ", " + searchString1 + "\" with \"" + replaceString0 + ", " + replaceString1 +"\"");
				selectSubstituteValues.append("SELECT DISTINCT \"" + column0 + "\", \"" + column1 + "\"  FROM \"" +
						tableName + "\" WHERE ");
				selectSubstituteValues.append("\"" + column0 + "\" LIKE '" + '%' + escapeSql(searchString0) + "%'");
				// Both LIKE conditions must hold and neither matches NULL, so both values of each
				// selected pair are non-null.
				selectSubstituteValues.append(" AND \"" + column1 + "\" LIKE '" + '%' + escapeSql(searchString1) + "%'");
				ResultSet rs = stBeginTransaction.executeQuery(selectSubstituteValues.toString());
				
				Vector updateValues0 = new Vector();
				Vector updateValues1 = new Vector();

				// get hole result set at once
				if (rs != null)
				{
					while(rs.next())
					{
						String value0 = rs.getString(1);
						String value1 = rs.getString(2);
						updateValues0.add(value0);
						updateValues1.add(value1);
					}
				}
				
				// now process every line from the result set
				if (updateValues0.size() > 0)
				{
					for (int row = 0; row < updateValues0.size(); row++)
					{
						String oldValue0 = (String) updateValues0.get(row);
						String value0 = oldValue0;
						String oldValue1 = (String) updateValues1.get(row);
						String value1 = oldValue1;
						
						int loopControl=0;
						
						int idx0 = value0.indexOf(searchString0);
						while (idx0 >= 0)
						{
							value0 = value0.substring(0, idx0) + replaceString0 + value0.substring(idx0+searchString0.length());
							int offset = value0.substring(0, idx0).length() + replaceString0.length();
							idx0 = value0.indexOf(searchString0, offset);
							if ((idx0) > 1000)
							{
								System.out.println("ERROR Replace : \"" + oldValue0 + "\" with \"" + value0+"\"");
								exitStatus = 1;
								replaceFailed = true;
								return exitStatus;
							}
						}
						
						// The second column is rewritten on its own with the same scan, so each
						// part is replaced only in its own column.
						int idx1 = value1.indexOf(searchString1);
						while (idx1 >= 0)
						{
							value1 = value1.substring(0, idx1) + replaceString1 + value1.substring(idx1+searchString1.length());
							int offset = value1.substring(0, idx1).length() + replaceString1.length();
							idx1 = value1.indexOf(searchString1, offset);
							if ((idx1) > 1000)
							{
								System.out.println("ERROR Replace : \"" + oldValue1 + "\" with \"" + value1+"\"");
								exitStatus = 1;
								replaceFailed = true;
								return exitStatus;
							}
						}
						
						System.out.println("Replace : \"" + oldValue0 + ", " + oldValue1 + "\" with \"" + value0 + ", " + value1 + "\"");
						
						// update table entries
						updateSubstitutedValues = new StringBuffer();
						// The update is keyed on the old pair, so only rows holding both old
						// values change; rows matching in one column alone keep their values.
						updateSubstitutedValues.append("UPDATE \"" + tableName + "\" SET \"" + column0 +"\" = '" + escapeSql(value0) + "', \"" + column1 + "\" = '" + escapeSql(value1) +"'" +
								" WHERE \"" + column0 +"\" = '" + escapeSql(oldValue0) +"'" +
								" AND \"" + column1 +"\" = '" + escapeSql(oldValue1) +"'");
						// execute statement
						int status = stBeginTransaction.executeUpdate(updateSubstitutedValues.toString());
						
						if (status > 0)
						{
							// update of line ok
							replaceCount += status;
							System.out.println("OK " + status + " rows changed.");
						} 
						else
						{
							replaceFailed = true;
						}
					}
				}

				stBeginTransaction.close();
				if (!replaceFailed) con.commit();
			}
			else
			{
				System.out.println("Can't execute command " + strCommand);
				exitStatus = 1;
			}
		}
		catch (SQLException sqle)
		{
			System.out.println(sqle.getLocalizedMessage());
			replaceFailed = true;
		}
		catch (Exception e)
		{
			System.out.println(e.getLocalizedMessage());
			replaceFailed = true;
		}
		finally
		{
			try
			{
				if (replaceFailed == true)
				{
					con.rollback();
					System.out.println("Rollback Data");
				}
			}
			catch (SQLException sqle)
			{
				System.out.println(sqle.getLocalizedMessage());
			}
		}

		return exitStatus;
	}


	/**
	 * readFile
	 * 
	 * @param fileName
	 */
	public void readFile(String tableName, String columnName, String fileName)
	{
		readFile(tableName, columnName, null, fileName);
	}

	/**
	 * readFile
	 * 
	 * @param fileName
	 */
	public void readFile(String tableName, String columnName, String columnName2, String fileName)
	{
		// read data from file now
		System.out.println();
		System.out.println("Data from file: " + fileName);
		System.out.println();

		// check if we can read the import file
		File inputFile = new File(fileName);
		if (! inputFile.canRead())
		{
			System.out.println("Can't read input file: " + fileName);
			return;
		}
		
		String charSetName		= "UTF-8";
		
		BufferedReader bufferedReader = null;
		try
		{
			// open import file
			FileInputStream 	fileReader 		= new FileInputStream(fileName);
			InputStreamReader 	isReader 		= new InputStreamReader(fileReader, charSetName);
			bufferedReader 	= new BufferedReader(isReader);

			// import all data from the file
			while (bufferedReader.ready())
			{
				// get line with potential data
				String inputLine = bufferedReader.readLine();
				if (! inputLine.startsWith("#"))
				{
					if (columnName2 == null)
					{
						substitute(tableName, columnName, inputLine);
					}
					else
					{
						substitute(tableName, columnName, columnName2, inputLine);
					}
				}
			}

			con.close();
			System.out.println("Total replaced " + replaceCount + " data entries");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (SQLException sqle)
		{
			System.out.println(sqle.getLocalizedMessage());
		}
		finally
		{
			try
			{
				if (bufferedReader != null) bufferedReader.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			try
			{
				if (con != null) con.close();
			}
			catch (SQLException sqle)
			{
				System.out.println(sqle.getLocalizedMessage());
			}
		}
	}

	/**
	* get a listning of the table fields for the table specified
	* by the parameter tableName
	*/
	private void getTableColumnInfo(String tableName) throws SQLException
	{
		// tableName is passed as a JDBC name pattern, so _ and % in it act as wildcards, and the
		// null catalog and schema mean columns of every schema are returned. Each call appends to
		// the shared vectors without clearing them.
		DatabaseMetaData dbmd = con.getMetaData();
	
		// get table info for the specified table
		ResultSet tRs = dbmd.getColumns(null, null, tableName, null);
	
		String colName;
		short columnTypeInt;
	
		System.out.println("Get tabel infos for table : >" + tableName + "<");
	
		while (tRs.next())
		{
			colName = tRs.getString("COLUMN_NAME");
			// save type of column
			columnTypeInt = tRs.getShort("DATA_TYPE");
		
			// save fieldtype and fieldname for later use
			columnType.add(new Short(columnTypeInt));
			columnName.add(new String(colName));

			System.out.println(colName + ": " + columnTypeInt);
		}
	
		tRs.close();
	}

	/**
	 * main
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		// With no arguments the usage text is printed and then a sample two-column command still
		// runs against a fixed database.
		if (args.length == 0)
		{
			System.out.println("usage: java net.brateria.diversity.navigator.util url user password table field file");
			System.out.println("");
			System.out.println("url:       \"jdbc:postgresql://dbhost.example:5432/db-name\"");
			System.out.println("user:      username");
			System.out.println("password   password");
			System.out.println("");
			System.out.println("table      database table name");
			System.out.println("field      database table field name");
			System.out.println("");
			System.out.println("file:      sed-File-Name"); 

			SubstituteTableCellData a = new SubstituteTableCellData("jdbc:postgresql://dbhost.example:5432/checklists","dbuser","xxx");
			a.substitute("checklists_data", "Genus", "Species", "s/Coccocarpia prunosa/Coccocarpia pruinosa/g    #Checklist/ES");
		}

		// Six arguments select the one-column mode and seven the two-column mode; any other count
		// does nothing.
		if (args.length == 6)
		{
			SubstituteTableCellData a = new SubstituteTableCellData(args[0],args[1],args[2]);		
			a.readFile(args[3], args[4], args[5]);
		}

		// substitute in two columns at once
		if (args.length == 7)
		{
			SubstituteTableCellData a = new SubstituteTableCellData(args[0],args[1],args[2]);		
			a.readFile(args[3], args[4], args[5], args[6]);
		}

	}

}
