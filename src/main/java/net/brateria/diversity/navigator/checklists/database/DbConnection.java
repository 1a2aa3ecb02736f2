/*
 * Opens JDBC connections through DriverManager, using the URL, user and password of the
 * configuration entry that ConnectionsManager returns for the name checklists. The constructors
 * only store server, database, user and password text and prepare an empty error buffer; connect
 * reads its settings from the configuration entry instead, and on failure it logs the error and
 * returns null.
 */
package net.brateria.diversity.navigator.checklists.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;

import org.apache.log4j.Logger;

/**
 * class to create the connection to the database
 *
 */
public class DbConnection 
{
	static Logger logger = Logger.getLogger(DbConnection.class.getName());
	boolean DEBUG_FLAG = false; 

	private   String userName;
	private   String dataBaseName;
	private   String serverUrl;
	private   String passWord;   
	private   StringBuffer lastErrorMessage;


	/**
	 * Codes for kinds of database; selectedDataBase starts at POSTGRESS, and connect does not
	 * branch on it.
	 */
	private static int MS_ACCSSES       = 0;
	private static int POSTGRESS        = 1;
	private static int MY_SQL           = 2;
	private static int JDATA            = 3;
	private static boolean debugFlag = false;

	int selectedDataBase = DbConnection.POSTGRESS;

	/**
	 * default constructor
	 */
	public DbConnection()
	{ 
		userName     = "";
		dataBaseName = "";
		serverUrl    = "";
		passWord     = "";

		// Starts as empty text, so the buffer is never null after construction.
		lastErrorMessage   = new StringBuffer();
	}


	public DbConnection( String serverUrl,  
			String dataBaseName,
			String userName,
			String passWord )
	{
		this.userName        = userName;
		this.dataBaseName    = dataBaseName;
		this.serverUrl       = serverUrl;
		this.passWord        = passWord;     

		lastErrorMessage     = new StringBuffer();
	}

	/**
	 * connect to the database
	 * @return a connection object
	 */
	public Connection connect()
	{
		Connection conn = null;

		// connect to the database using information from the configuration
		try {        
			// A SQLException is logged and null is returned, so callers must check the result
			// before use.
			ConnectionInfo ci = ConnectionsManager.getConnectionInfoByName("checklists");

			conn = DriverManager.getConnection(ci.getUrl(), ci.getUser(), ci.getPwd());
		} catch ( SQLException ex ) {
			logger.error ( "Can't connect to checklists", ex );
		}     


		return conn;
	}
	
}
