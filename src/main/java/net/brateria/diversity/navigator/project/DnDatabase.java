package net.brateria.diversity.navigator.project;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;

import org.apache.log4j.Logger;

/**
 * One database in the project tree. It keeps its tables keyed by name, in the order the driver
 * reported them.
 */
public class DnDatabase {
	
	static Logger   logger      = Logger.getLogger(DnDatabase.class.getName());


	/**
	 * Project name of this dnDbMetaData
	 */
	private String projectName = null;
	/**
	 * Name of the group dnDbMetaData is included in
	 */
	private String dbGroupName = null;
	/**
	 * Name of dnDatabaseMetaData
	 */
	private String databaseName;
	/**
	 * map of metaData tables in database, keyed by table name
	 */
	private LinkedHashMap dnDbTables;
	
	/**
	 * to get database connection
	 */
	private ConnectionInfo ci;
	
	// collapse postgres system tables
	private final static String POSTGRES_SYSTEM_TABLE_PREFIX_1 = "pga_";
	/**
	 * Tables whose lower-cased name starts with either prefix are left out.
	 */
	private final static String POSTGRES_SYSTEM_TABLE_PREFIX_2 = "sql_";
	
	/**
	 * create Database Meta Data object named databaseName
	 * @param databaseName
	 * @throws SQLException
	 */
	public DnDatabase(String databaseName) throws SQLException {
		this.databaseName = databaseName;
		dnDbTables = new LinkedHashMap();
		// get connectionInfo by databaseName
		ci = ConnectionsManager.getConnectionInfoByName(this.databaseName);
		// initTables needs ci already set. Its failures are logged, not thrown, so a database can
		// end up with no tables or only some of them.
		initTables();
	}
	
	/**
	 * get name of Database
	 * @return database name
	 */
	public String getName() {
		return databaseName;
	}

	/**
	 * add a Table to this Database
	 * @param table a Table
	 * @throws SQLException
	 */
	private void addDnDbTable(String tableName, DnDbTable table) throws SQLException {
		dnDbTables.put(tableName, table);
	}

	public DnDbTable getDnTableByName(String tableName) {
		return (DnDbTable) dnDbTables.get(tableName);
	}
	
	/**
	 * reads the table information of the database
	 */
	private void initTables() throws SQLException {
		logger.debug("initTables()");
		Vector tableNames = new Vector();
		ResultSet tables = null;
		try {
			DatabaseMetaData metaData = ci.getConnection().getMetaData();
			// Null catalog, schema and name pattern list every table of type TABLE in all schemas;
			// views are excluded. Column 3 of the result is TABLE_NAME.
			tables = metaData.getTables(null, null, null, new String[]{"TABLE"});
			while (tables.next()) {
				String tableName = tables.getString(3);
				if(!(tableName.toLowerCase().startsWith(POSTGRES_SYSTEM_TABLE_PREFIX_1) || tableName.toLowerCase().startsWith(POSTGRES_SYSTEM_TABLE_PREFIX_2))) {
					tableNames.add(tableName);
					logger.debug(tableName);
				}
			}
			// The result set is closed before the DnDbTable objects are built. Closing it again in
			// finally has no effect on a ResultSet that is already closed.
			tables.close();
			// Equal table names from different schemas share one key, so the later entry replaces
			// the earlier one.
			for(int i=0; i< tableNames.size(); i++) {
				this.addDnDbTable((String)tableNames.get(i), new DnDbTable(metaData,databaseName, (String)tableNames.get(i)));
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e.fillInStackTrace());
		} finally {
			// make sure that the result set is closed
			if(tables != null) {
				tables.close();
			}
		}
	}

	public int getChildCount() {
		return dnDbTables.size();
	}

	/**
	 * Walks the keys in insertion order. An index at or past the size returns the last key, and an
	 * empty map throws a NullPointerException.
	 */
	public String getChild(int index) {
		Iterator iter = dnDbTables.keySet().iterator();
		int i=0;
		Object o = null;
		while(iter.hasNext()) {
			o = iter.next();
			if(index == i) {
				break;
			}
			i++;
		}
		return o.toString();
	}
}
