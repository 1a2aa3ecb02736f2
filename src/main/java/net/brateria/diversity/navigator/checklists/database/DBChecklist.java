/*
 * Reads and writes checklists in a JDBC database whose settings come from a named configuration
 * entry: connect probes the host over HTTP before opening a DriverManager connection, and
 * checkConnection, executeSQLCommand, readGisData, readGisCrossData and readXmlChecklist each open
 * and close their own connection through it. The insert methods instead take a connection the
 * caller owns, plus a Vector of String values matched by position to a fixed list of
 * DataTableEntry column descriptions. Values empty after trimming are left out of the generated
 * INSERT, and the rest are bound by column type in a prepared statement. The GIS readers turn taxa
 * whose Code begins with "a" into either a list of checklist ids per taxon or a 0/1 matrix against
 * all header ids, and readXmlChecklist exports one checklist as XML.
 */
package net.brateria.diversity.navigator.checklists.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.util.TestUrlConnection;

import org.apache.log4j.Logger;

/**
 * Methods for connect to and read from the DB
 */
public class DBChecklist 
{

	static Logger logger = Logger.getLogger(DBChecklist.class.getName());
	boolean DEBUG_FLAG = true;

	/**
	 * Gates the debug logging in getId and insertXmlHeader, independent of the logger's own level.
	 */
	private static boolean debugFlag = false;

	/**
	 * check a connection to the database. close the connection after check
	 * @return true if the connection is valid
	 */
	public boolean checkConnection()
	{
		// A null from connect makes the close call throw, so an unreachable host and a failed
		// login both end in the catch and return false.
		try
		{
			connect().close();
			return true;
		}
		catch (Exception ex)
		{
			logger.error (ex.getMessage(),ex);

			if (ex instanceof SQLException)
			{
				SQLException sqlEx = (SQLException) ex;

				String error = sqlEx.getSQLState();
				if (error!=null) logger.error ("error: " + error);
				// Walks the chain of SQLExceptions linked through getNextException, logging the
				// SQL state of each.
				while ((sqlEx = sqlEx.getNextException() ) != null) 
				{
					logger.error ("sql exception " + sqlEx.getSQLState() );
				}
			}
		} 
		return false;
	}

	/**
	 * establish a connection to the database
	 */
	public Connection connect()
	{		
		Connection connection = null;
		try
		{
			// get information from the configuration
			ConnectionInfo ci = ConnectionsManager.getConnectionInfoByName("LIAS Checklists");
			logger.info("Connect to: " + ci.getUrl());			
			String url = ci.getUrl();
			String helpUrl = "http:" + url.substring(url.indexOf("//"));

			TestUrlConnection tu = new TestUrlConnection(helpUrl);
			// When the host does not answer, null is returned without trying the driver, so every
			// caller must check for null.
			if (!tu.isConnected())
			{
				return connection;
			}

			// A SQLException from the driver is logged below and null is returned as well.
			connection = DriverManager.getConnection(ci.getUrl(), ci.getUser(), ci.getPwd());
		}
		catch (java.sql.SQLException ex)
		{			
			logger.error("Can't connect to checklists");
			logger.error(ex.getMessage(),ex);
		}
		return connection;
	}
	
	/**
	 * execute a SQL command
	 * @param String sql
	 */
	public void executeSQLCommand(String sql)
	{	
		// Logs the first three columns of each row, so the query must return at least three
		// columns; any error is logged and not rethrown.
		if (logger.isDebugEnabled()) logger.debug (sql);
		Connection connection = null;
		Statement statement   = null;

		try
		{						
			connection = connect();
			statement   = connection.createStatement();
			logger.info("execute SQL command, result:\n");
			logger.info("-----------------------------------------------------\n");		
			ResultSet rs          = statement.executeQuery(sql);

			while (rs.next())
			{
				logger.info(rs.getString(1)); logger.info("\t");	
				logger.info(rs.getString(2)); logger.info("\t");		    	
				logger.info(rs.getString(3)); logger.info("\n");				
			}			
		}
		catch (Exception ex)
		{				
			logger.error("ex: " + ex.getMessage());
			if (ex instanceof SQLException)
			{
				SQLException sqlEx = (SQLException) ex;

				String error = sqlEx.getSQLState();
				if (error!=null) logger.error ("error: " + error);
				while ((sqlEx = sqlEx.getNextException() ) != null) 
				{
					logger.error ("sql exception " + sqlEx.getSQLState() );
				}
			}
		} 
		finally
		{
			// Closes the statement before its connection; the ResultSet is closed together with
			// the statement.
			try
			{
				if (statement != null) statement.close();
				if (connection != null) connection.close();
			}
			catch (SQLException e)
			{
				logger.error(e.getMessage(), e);
			}
		}
	}   

	/**
	 * insert (modifying) command into the database
	 * @param sql	the sql insert command
	 * @return true if success
	 */
	private boolean insertCmd(String sql)
	{
		// Returns true only when execute reports an update count rather than a ResultSet; a
		// statement that yields rows, or any exception, gives false.
		boolean flag = true;		
		try
		{
			Connection connection = connect();
			Statement statement   = connection.createStatement();	

			if (logger.isDebugEnabled()) 	logger.debug (sql);

			if (statement.execute(sql))
			{
				// Return result as "ResultSet ..."
				flag = false;
			}
			else
			{
				flag = true;
			}
			if (logger.isDebugEnabled()) logger.debug ("Return: " + flag);
			statement.close();
			connection.close();
		}
		catch (Exception e)
		{			
			logger.error(e.getMessage(),e.fillInStackTrace());
			flag = false;
		}
		return flag;
	}

	/**
	 * get the ChecklistSourceID of a checklist by its AcknowledgementTitle
	 * @param Connection connection
	 * @param String title
	 * @return the id if found, else -1
	 * @throws SQLException 
	 */	
	public long getChecklistHeaderId(Connection connection, String title) throws SQLException
	{
		// Returns the ChecklistSourceID of the first checklists_header row whose
		// AcknowledgementTitle equals the trimmed title, or -1.
		return getId (connection, "checklists_header","ChecklistSourceID", "AcknowledgementTitle", title);
	}

	
	/**
	 * get the id of a dataset
	 * @param Connection connection
	 * @param String table
	 * @return the id if found, else -1
	 * @throws SQLException 
	 */
	public long getId( Connection connection, 
			String table,
			String id, 
			String col, 
			String value) throws SQLException
	{
		long iflag = -1;
		PreparedStatement statement = null;
		ResultSet resultSet = null;		
		// the value is bound as a parameter
		String query = 
			"SELECT \"" + id    + "\" " +		
			"FROM \""   + table + "\" " +			
			"WHERE \""  + col   + "\" = ?;";
		// Table and column names are quoted into the SQL text and only the value is bound; e.g.
		// getChecklistHeaderId yields SELECT "ChecklistSourceID" FROM "checklists_header" WHERE
		// "AcknowledgementTitle" = ?;
		statement = connection.prepareStatement(query);
		try {
		// The value is trimmed before binding, so a stored value with leading or trailing blanks
		// will not match.
		statement.setString(1, value.trim());
		if (debugFlag){
			logger.debug (query);    	    	
		}

		resultSet = statement.executeQuery ();               
		// Only the first row is read: with no row the result stays -1, and with several rows the
		// one the database returns first wins.
		if(resultSet.next() != true){
			iflag = -1;
		}else{
			iflag = resultSet.getLong(1);      	        	
		}
		if (debugFlag) logger.debug ("Return: " + iflag);
		} finally {
			// Closing the statement also closes its ResultSet; the connection belongs to the
			// caller and stays open.
			statement.close();
		}
		return iflag;		
	}


	 /**
	 * insert a line into the header table
	 * @param Connection conn
	 * @param Vector header
	 * @throws SQLException
	 */
	public void insertXmlHeader(Connection conn, Vector header) throws SQLException{


		if (debugFlag) logger.debug ("Insert header into database");

		// define the values in the header line of the xml file
		Vector headerTableEntries = new Vector();
		// The header Vector is read by position against this list: element 0 is ChecklistName,
		// element 1 ChecklistSourceID and so on through all 38 entries, so header needs at least
		// 38 String elements.
		headerTableEntries.add (new DataTableEntry ("ChecklistName",             DataTableEntry.C_STRING));        // 0
		headerTableEntries.add (new DataTableEntry ("ChecklistSourceID",         DataTableEntry.C_INTEGER));       // 1
		headerTableEntries.add (new DataTableEntry ("ChecklistAuthors",          DataTableEntry.C_STRING));        // 2
		headerTableEntries.add (new DataTableEntry ("ChecklistVersion",          DataTableEntry.C_STRING));        // 3
		headerTableEntries.add (new DataTableEntry ("ChecklistOriginalURL",      DataTableEntry.C_STRING));        // 4
		headerTableEntries.add (new DataTableEntry ("ChecklistInstitution",      DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("GeographyOriArea",          DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("GeographyEdtAreaID",        DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementTitle",      DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementText",       DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementDisplay",    DataTableEntry.C_INTEGER));   
		headerTableEntries.add (new DataTableEntry ("AcknowledgementLinkURL",    DataTableEntry.C_STRING));      
		headerTableEntries.add (new DataTableEntry ("AcknowledgementLinkHidden", DataTableEntry.C_BOOLEAN));    
		headerTableEntries.add (new DataTableEntry ("AcknowledgementIconWidth",  DataTableEntry.C_INTEGER));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementIconHeight", DataTableEntry.C_INTEGER));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementStyleSheetURL", DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementBackgroundGIF", DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("AcknowledgementNotes",      DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("CopyrightText",             DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("CopyrightDisplay",          DataTableEntry.C_INTEGER)); 
		headerTableEntries.add (new DataTableEntry ("CopyrightLinkURL",          DataTableEntry.C_STRING)); 
		headerTableEntries.add (new DataTableEntry ("CopyrightLinkHidden",       DataTableEntry.C_BOOLEAN)); 
		headerTableEntries.add (new DataTableEntry ("CopyrightNotes",            DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("IconURL",                   DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("IconDisplay",               DataTableEntry.C_INTEGER)); 
		headerTableEntries.add (new DataTableEntry ("IconLinkURL",               DataTableEntry.C_STRING)); 
		headerTableEntries.add (new DataTableEntry ("IconLinkHidden",            DataTableEntry.C_BOOLEAN)); 		
		headerTableEntries.add (new DataTableEntry ("IconDescription",           DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("IconInlineWithText",        DataTableEntry.C_BOOLEAN));
		headerTableEntries.add (new DataTableEntry ("IconWidth",                 DataTableEntry.C_INTEGER));
		headerTableEntries.add (new DataTableEntry ("IconHeight",                DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("InternNotesImportNotes",    DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("InternNotesResponsible",    DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("InternNotesLogCreated_User",DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("InternNotesProjectMarker",  DataTableEntry.C_STRING));     
		headerTableEntries.add (new DataTableEntry ("InternNotesInternetPassword", DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("OGU_InformationText",       DataTableEntry.C_STRING));
		headerTableEntries.add (new DataTableEntry ("OGU_InformationLinks",      DataTableEntry.C_STRING));

		PreparedStatement prepStmt;
		String vals;
		StringBuffer cols = new StringBuffer();        
		StringBuffer str  = new StringBuffer();
		boolean first = true;

		cols.append("INSERT INTO checklists_header ( ");
		str.append ("VALUES ( ");
		int index = 0;

		// build the column list and the placeholders
		for (int i = 0; i < headerTableEntries.size(); i++) {
			DataTableEntry iDte = (DataTableEntry) headerTableEntries.get(i);  

			// skip fields where no values are defined
			if (iDte.getType() == DataTableEntry.C_ERROR ) { // value has no meaning.. need as string
				// A C_ERROR entry uses up its header position without getting a column, which
				// keeps later positions aligned; none of the entries above has this type.
				index++;
			} else {
				vals = ((String)header.get(index++)).trim();

				// Values empty after trimming get no column, so the database default applies; e.g.
				// "A", "" and "B" in the first three positions with all others empty give INSERT
				// INTO checklists_header ( "ChecklistName" , "ChecklistAuthors" ) VALUES ( ?, ?).
				if ( vals.length() != 0 ) { // skip empty values

					if (first) {
						first = false;
						cols.append('"');
						cols.append(iDte.getName());
						cols.append('"');
						cols.append(" ");
						str.append("?");
					} else {
						cols.append(", \"");
						cols.append(iDte.getName());
						cols.append('"');
						cols.append(" ");
						str.append(", ?");
					}
				}
			}
		}
		cols.append(") ");
		str.append (")");

		vals = cols.toString() + str.toString();			

		if (debugFlag) {
			logger.debug (vals);
		}

		// The second pass must skip exactly the entries the first pass skipped, so that pos moves
		// through the placeholders in step.
		prepStmt = conn.prepareStatement (vals);
		try {

		index = 0;
		int pos = 1;

		for (int i = 0; i < headerTableEntries.size(); i++) {
			// index and i advance together, once per loop, so get(index) reads the same entry that
			// get(i) would.
			DataTableEntry iDte = (DataTableEntry) headerTableEntries.get(index);  

			try {
				if (debugFlag) logger.debug ("entry: " + iDte.getName() + " : " + (String)header.get(index));
				vals = ((String)header.get (index++)).trim();


				if ( vals.length() != 0 ) { // skip empty values
					// The column type chooses the setter: C_BOOLEAN is true only for "true" in any
					// letter case, while C_INTEGER, C_LONG and C_DOUBLE text must parse, or the
					// catch below fires.
					switch (iDte.getType()) {

					case DataTableEntry.C_ERROR : // value has no meaning.. need it as a string
						break; 
					case DataTableEntry.C_STRING :                       
						prepStmt.setString( pos++, vals );
						break;      

					case DataTableEntry.C_BOOLEAN :                         
						prepStmt.setBoolean ( pos++, Boolean.valueOf(vals).booleanValue() );
						break;      

					case DataTableEntry.C_INTEGER :
						prepStmt.setInt     ( pos++, Integer.parseInt( vals ) );
						break;      

					case DataTableEntry.C_LONG:
						prepStmt.setLong    ( pos++, Long.parseLong( vals ) );
						break;       

					case DataTableEntry.C_DOUBLE:
						prepStmt.setDouble  ( pos++, Double.parseDouble( vals ) );
						break;       

					default : logger.error ("Prepare Statement: invalid type");                        
					}
				}       
			} catch (Exception es) {
				// Any failure, such as a parse error or a missing header element, is logged with
				// the column name and rethrown as a SQLException without a message, so execute is
				// never reached.
				logger.error (es.getMessage(), es.fillInStackTrace());	                
				logger.error ("Error: build PreparedStatement entry " + iDte.getName());
				throw new SQLException();
			}                

		}

		if (debugFlag) logger.debug ("Write header into database");                
		prepStmt.execute();
		} finally {
			// Only the prepared statement is closed; the caller keeps the connection.
			prepStmt.close();
		}
	}


	/**
	 * Describes the 21 columns of checklists_data in the order of the data Vector and passes both
	 * to insertXmlDataLineDatabaseTable, so data needs at least 21 String elements.
	 */
	public void insertXmlDataLine(Connection conn, Vector data) throws SQLException {

		StringBuffer cols = new StringBuffer();
		StringBuffer str = new StringBuffer();
		boolean verboseFl = false;

		// define the columns of a data line
		Vector dataItems = new Vector();                
		// The id entry is C_ERROR, so position 0 of data is never written and the id column is
		// left out of the INSERT.
		dataItems.add (new DataTableEntry ("id",                    DataTableEntry.C_ERROR));
		dataItems.add (new DataTableEntry ("ChecklistId",           DataTableEntry.C_LONG));
		dataItems.add (new DataTableEntry ("Unit",                  DataTableEntry.C_LONG));
		dataItems.add (new DataTableEntry ("Entry",                 DataTableEntry.C_LONG));
		dataItems.add (new DataTableEntry ("Code",                  DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("SynLevel",              DataTableEntry.C_LONG));
		dataItems.add (new DataTableEntry ("Genus",                 DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Species",               DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Rank",                  DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("InfraspecificEpithet",  DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("First",                 DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Author",                DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Suffix",                DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Status",                DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("ConceptNote",           DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("IdQual",                DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("TaxonRef",              DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("FlorRef",               DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Typus",                 DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("GeoUnit",               DataTableEntry.C_STRING));
		dataItems.add (new DataTableEntry ("Notes",                 DataTableEntry.C_STRING));

		// write the line into the database
		insertXmlDataLineDatabaseTable (conn,"checklists_data",dataItems,data);
	}    

	/**
	 * generic method for writing a data line to a specific data table. Based on the 
	 * real table description
	 * @param conn
	 * @param tName            the table name
	 * @param dataTableEntries
	 * @param data
	 * @throws SQLException
	 */
	public void insertXmlDataLineDatabaseTable (Connection conn, 
			String tName,
			Vector dataTableEntries,
			Vector data
	) throws SQLException {        

		DataTableEntry iDte;
		int i;
		PreparedStatement prepStmt;
		String vals;
		StringBuffer cols = new StringBuffer();        
		StringBuffer str = new StringBuffer();
		boolean first = true;
		boolean verboseFl = false;                
		prepStmt = null;

		// build the SQL query
		cols.append("INSERT INTO " + tName + " ( ");
		str.append ("VALUES ( ");

		int index = 0;
		for (i = 0; i < dataTableEntries.size(); i++) {
			iDte = (DataTableEntry) dataTableEntries.get(i);              

			// As in insertXmlHeader, a C_ERROR entry takes a data position but no column, and
			// values empty after trimming are left out.
			if ( iDte.getType() == DataTableEntry.C_ERROR ) {  
				index++;
			} else {
				vals = ((String)data.get(index++)).trim();

				if ( vals.length() != 0 ) {   

					if ( first ) {
						first = false;
						cols.append('"');
						cols.append(iDte.getName());
						cols.append('"');
						cols.append(" ");
						str.append("?");
					} else {
						cols.append(", \"");
						cols.append(iDte.getName());
						cols.append('"');
						cols.append(" ");
						str.append(", ?");
					}
				}
			}
		}
		cols.append(") ");
		str.append (")");


		try {

			vals = cols.toString() + str.toString();
			if (verboseFl) logger.debug (vals);

			prepStmt = conn.prepareStatement (vals);

			index = 0;
			int pos = 1;
			for (i = 0; i < dataTableEntries.size(); i++) {
				// Here even a C_ERROR entry's value is read and trimmed, so its element must be a
				// non-null String or the catch turns the failure into a SQLException.
				iDte = (DataTableEntry) dataTableEntries.get(index);

				try {
					if (verboseFl) logger.debug ("entry: " + iDte.getName() + " : " + (String)data.get(index));

					vals = ((String)data.get (index++)).trim();


					if ( vals.length() != 0 ) {

						switch (iDte.getType()) {

						case DataTableEntry.C_ERROR :
							break; 

						case DataTableEntry.C_STRING :                       
							prepStmt.setString( pos++, vals );
							break;      

						case DataTableEntry.C_BOOLEAN :                         
							prepStmt.setBoolean ( pos++, Boolean.valueOf(vals).booleanValue() );
							break;      

						case DataTableEntry.C_INTEGER :
							prepStmt.setInt     ( pos++, Integer.parseInt( vals ) );
							break;      

						case DataTableEntry.C_LONG:
							prepStmt.setLong    ( pos++, Long.parseLong( vals ) );
							break;       

						case DataTableEntry.C_DOUBLE:
							prepStmt.setDouble  ( pos++, Double.parseDouble( vals ) );
							break;       

						default : logger.error ("Prepare Statement: invalid type");                        
						}
					}

				} catch (Exception es) {
					logger.error ("Error: build PreparedStatement entry " + iDte.getName());                    
					logger.error(es.getMessage(), es.fillInStackTrace());	
					// The first bad value aborts the insert before execute runs.
					throw new SQLException();
				}                
			}                

			prepStmt.execute();
		} finally {
			// prepStmt is still null when prepareStatement itself throws.
			if ( prepStmt != null )
				prepStmt.close();
		}
	}

	/**
	 * reads the data form the database and returns a StringBuffer with the data for the GIS
	 * @return StringBuffer
	 * @throws SQLException
	 */
	public StringBuffer readGisData() throws SQLException {

		boolean verboseFl = false;
		String result;
		StringBuffer strBuf;
		ResultSet rs;

		// Starts with room for a million characters; the whole list is built in memory.
		strBuf = new StringBuffer (1000000);

		Connection c           = this.connect();
		// A null connection, from an unreachable host or a failed login, becomes an exception
		// here.
		if (c == null) throw new SQLException("Can't connect to checklists");
		Statement s            = c.createStatement();

		try {                    
			// Lists each distinct genus, species and checklist for rows whose Code begins with a,
			// sorted so that all checklists of one taxon arrive together.
			result = "SELECT DISTINCT \"Genus\", \"Species\", \"ChecklistId\"" +
			" FROM \"checklists_data\" " + 
			" WHERE \"Code\" LIKE 'a%'" +
			" ORDER BY \"Genus\", \"Species\", \"ChecklistId\" ASC;";
			if (verboseFl) logger.debug (result);

			rs = s.executeQuery (result);
			if (verboseFl) logger.debug ("result:");

			// semicolon actually holds a comma, which separates the name from each checklist id.
			String semicolon = ",";
			String genus= "";  
			String species = "";
			String list;
			String lastGenus = "";
			String lastSpecies = "";

			// List up the names   

			while(rs.next()) {

				int newEntry = 0;

				try {

					genus = rs.getString(1);
					species = rs.getString(2);                                      
					list = rs.getString(3);

					if (genus != null && species != null && list != null) {               

						// A change of genus or species starts a new line, and newEntry stops a
						// second newline when both change; e.g. rows (Abies, alba, 3), (Abies,
						// alba, 7), (Abies, nordmanniana, 3) give "\nAbies alba,3,7\nAbies
						// nordmanniana,3", so the text begins with a newline.
						if (lastGenus.compareTo(genus) != 0) {
							lastGenus = genus;
							newEntry = 1;
							strBuf.append ("\n");
						}
						if (lastSpecies.compareTo(species) != 0) {
							lastSpecies = species;
							if (newEntry == 0) {
								newEntry = 1;
								strBuf.append ("\n");
							}
						}

						if (newEntry != 0) {

							strBuf.append (genus + " " + species + semicolon + list);

							if (verboseFl) {
								logger.debug ("\n");
								logger.debug (genus + " " + species + semicolon + list );
							}

						} else {

							strBuf.append (semicolon + list );

							if (verboseFl) {
								logger.debug (semicolon + list );
							}
						}
					} else  {

						// A row with a null field is logged and skipped, and any other error in a
						// row is logged while the loop goes on.
						logger.info ("ERROR: " + genus + " " + species + " " + list);
					}
				}
				catch (Exception e) {
					logger.error (e.getMessage(),e.fillInStackTrace());
				}
			}

		} finally {
			s.close();
			c.close();
		}                

		return strBuf;
	}


	/**
	 * Builds a space-separated presence matrix: a first line of all ChecklistSourceID values in
	 * ascending order, then one line per taxon whose Code begins with a, holding the quoted name
	 * and one 0 or 1 per header id. E.g. header ids 3, 5, 7 and rows (Abies alba, 3), (Abies alba,
	 * 7), (Abies nordmanniana, 5) give 3 5 7, then "Abies alba" 1 0 1, then "Abies nordmanniana" 0
	 * 1 0.
	 */
	public StringBuffer readGisCrossData () throws SQLException
	{

		boolean verboseFl   = false;
		boolean firstLine     = true;        
		StringBuffer result = new StringBuffer (1000000);
		String sQuery;
		String sHeader;   
		ResultSet rs;        
		String sSemicolon = " "; // delimiter of the fields

		Connection connection = this.connect();
		if (connection == null) throw new SQLException("Can't connect to checklists");
		Statement  statement  = connection.createStatement();

		try {                    
			sHeader = 
				"SELECT DISTINCT \"ChecklistSourceID\"" +        	     
				" FROM \"checklists_header\" "  + 
				" ORDER BY \"ChecklistSourceID\" ASC;";        	
			if (verboseFl) logger.debug (sHeader);  

			rs = statement.executeQuery (sHeader);           

			// list up the headers. set into the first line of the result
			int dbColumn = 0;
			Vector vec = new Vector();             
			// first turns true after the first id, so every later id gets a leading space.
			boolean first = false;

			while(rs.next()) {                
				try {                    

					dbColumn = rs.getInt(1);
					// vec keeps the ids in column order; indexOf later finds a checklist's column
					// by Integer value.
					vec.add(new Integer(dbColumn));                    

					if (first) {
						result.append(sSemicolon + dbColumn);
					}
					else result.append(dbColumn);

				}
				catch (Exception e) {
					logger.error (e.getMessage(),e.fillInStackTrace());
				}
				first = true;
			}
			result.append("\n");

			// List up the names   
			sQuery   = 
				"SELECT DISTINCT \"Genus\", \"Species\", \"ChecklistId\"" +
				" FROM \"checklists_data\" " + 
				" WHERE \"Code\" LIKE 'a%'" +
				" ORDER BY \"Genus\", \"Species\", \"ChecklistId\" ASC;";        	
			if (verboseFl) logger.debug (sQuery);     
			// Re-executing the same Statement closes the header ResultSet, which has been read to
			// the end by now.
			rs = statement.executeQuery (sQuery);           

			if (verboseFl) logger.debug ("result:");

			String genus= "";
			String species = "";
			int    list = -1;
			String lastGenus = "";
			String lastSpecies = "";
			// lastResult is the column of the last 1 written on the current line, and thisResult
			// the column of the current row's checklist.
			int lastResult       = 0;
			int thisResult       = 0;
			boolean newEntry;

			// List up the names in the first column, and the headers 
			while(rs.next()) {

				newEntry = false;

				try {

					genus   = rs.getString(1);
					species = rs.getString(2);                                      
					list    = rs.getInt(3);

					// Each ChecklistId is expected among the header ids so that indexOf finds its
					// column; both queries sort ids ascending, so within a taxon the columns only
					// move rightward.
					if (genus != null && species != null && list != -1) {               

						if (lastGenus.compareTo(genus) != 0) {                            
							lastGenus = genus;                            
							newEntry = true;
						}
						if (lastSpecies.compareTo(species) != 0) {   
							lastSpecies = species;                            
							if (newEntry == false) newEntry = true;
						}

						if (newEntry ) { // new taxon, start a new line

							// Before a new line starts, the previous line is padded with 0 up to
							// the last header column; the very first taxon has no line to close.
							if (firstLine == false) {
								for (int i = lastResult + 1; i < vec.size();i++){
									result.append(sSemicolon + 0);
								}                         
								result.append("\n");
							} else {
								firstLine = false;
							}                            

							lastResult = 0;
							result.append("\"" + genus + " " + species + "\"");
							thisResult = vec.indexOf (new Integer(list));

							// On a new line lastResult was just reset to 0, so zeros fill every
							// column before the current one.
							for (int i = lastResult; i < thisResult;i++){
								result.append(sSemicolon + 0);
							}

							result.append(sSemicolon + 1);
							lastResult = thisResult;

						} else { // only next field

							thisResult = vec.indexOf (new Integer(list));              

							// Within a line the gap starts after the last 1, so only the columns
							// between the previous and the current checklist get 0.
							for (int i = lastResult + 1; i < thisResult;i++){
								result.append(sSemicolon + 0);
							}                             
							result.append(sSemicolon + 1);

							lastResult = thisResult;                            
						}

					} else  {
						logger.info ("ERROR: " + genus + " " + species + " " + list);
					}
				}
				catch (Exception e) {
					logger.error (e.getMessage(),e.fillInStackTrace());
				}

			}

			// fill up the last line with zeros
			if (firstLine == false) {
				for (int i = lastResult + 1; i < vec.size(); i++) {
					result.append(sSemicolon + 0);
				}
				result.append("\n");
			}

		} finally {
			statement.close();
			connection.close();
		}                

		return result;
	}

	/**
	 * Reads one checklist in the XML form that XmlConfigurationImpl imports: its checklists_header
	 * row as elements named like the columns, then one Unit per "Unit" value with one Taxon per
	 * checklists_data row, ordered by "Unit" and "Entry". NULL values give empty elements.
	 * @param checklistId the "ChecklistSourceID" of the checklist
	 * @return StringBuffer
	 * @throws SQLException also when no checklist has this id
	 */
	public StringBuffer readXmlChecklist(long checklistId) throws SQLException {

		StringBuffer result = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Checklist>\n<Header>\n");
		Connection connection = this.connect();
		if (connection == null) throw new SQLException("Can't connect to checklists");
		try {
			// SELECT * exports every header column in table order, each as an element named by its
			// column label.
			PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM \"checklists_header\" WHERE \"ChecklistSourceID\" = ?");
			statement.setLong(1, checklistId);
			ResultSet rs = statement.executeQuery();
			// Without a matching header row the export fails instead of returning an empty
			// checklist.
			if (!rs.next()) {
				throw new SQLException("No checklist with ChecklistSourceID " + checklistId);
			}
			appendXmlElements(result, rs, 1, "\n");
			statement.close();
			result.append("</Header>\n<Data>");

			// Unit comes first so it can drive the grouping, and appendXmlElements starts at
			// column 2 to keep it out of each Taxon.
			statement = connection.prepareStatement(
					"SELECT \"Unit\", \"Code\", \"SynLevel\", \"Genus\", \"Species\", \"Rank\", \"InfraspecificEpithet\"," +
					" \"First\", \"Author\", \"Suffix\", \"Status\", \"ConceptNote\", \"IdQual\", \"TaxonRef\", \"FlorRef\"," +
					" \"Typus\", \"GeoUnit\", \"Notes\" FROM \"checklists_data\" WHERE \"ChecklistId\" = ? ORDER BY \"Unit\", \"Entry\"");
			statement.setLong(1, checklistId);
			rs = statement.executeQuery();
			String unit = null;
			while (rs.next()) {
				// Rows are ordered by Unit, so a Unit element opens each time the value changes,
				// closing the previous one first; e.g. Unit values 1, 1, 2 give one Unit with two
				// Taxon elements and a second with one.
				if (unit == null || !unit.equals(rs.getString(1))) {
					result.append(unit == null ? "\n<Unit>\n" : "</Unit>\n<Unit>\n");
					unit = rs.getString(1);
				}
				result.append("\t<Taxon>");
				appendXmlElements(result, rs, 2, "");
				result.append("</Taxon>\n");
			}
			// Closes the last Unit if any row was read; with no data rows Data holds only a
			// newline.
			result.append(unit == null ? "\n" : "</Unit>\n");
			result.append("</Data>\n</Checklist>\n");
			statement.close();
		} finally {
			// The connection is closed in finally, so it is released on both paths, including when
			// no checklist matches.
			connection.close();
		}
		return result;
	}

	/**
	 * appends the columns from the first one on as elements named like the columns
	 */
	private void appendXmlElements(StringBuffer result, ResultSet rs, int first, String separator) throws SQLException {
		// Starts at column first so that callers can skip leading columns; a SQL NULL becomes
		// empty text.
		for (int i = first; i <= rs.getMetaData().getColumnCount(); i++) {
			String name = rs.getMetaData().getColumnLabel(i);
			Object value = rs.getObject(i);
			String text = value == null ? "" : value.toString();
			// & is replaced first so the entities added for < and > are not escaped a second time;
			// e.g. a<b&c becomes a&lt;b&amp;c.
			text = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			result.append("<" + name + ">" + text + "</" + name + ">" + separator);
		}
	}

}
