/*
 * Connects to a PostgreSQL database through Castor JDO and reads collection specimen records from
 * it. The constructor builds a Castor configuration from a ConnectionInfo, writes it to a
 * temporary file, loads it and deletes the file. init must run before getCollectionSpecimen,
 * because it fills the shared list of specimen ids that getCollectionSpecimen indexes into. init
 * counts the specimens, collects every id, then reloads the first one and logs it. The static
 * _writer carries log output for both methods, and each method opens its own Database and closes
 * it when done.
 */
package net.brateria.diversity.navigator.db.ub.castor.collection;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.db.ub_094.collection.X_CollectionSpecimen;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.JDO;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.util.Logger;

public class CollectionBayreuth_094 {

	private Mapping _mapping;

	private JDO _jdo;

	/**
	 * Holds the value of the COUNT(*) query run by init; it stays 0 until init has run.
	 */
	private long collectionSpecimenCount;
	/**
	 * Integer specimen ids, in the order the full-table query returned them; init appends to the
	 * list and getCollectionSpecimen reads from it by position.
	 */
	private Vector collectionSpecimenIds;

	public static final String DatabaseFile = "collection.database.xml";
	public static final String MappingFile = "collection.mapping.xml";
	public static final String Usage = "Usage: example jdo";
	private static CollectionBayreuth_094 collection;
	private Database db;

	/**
	 * Static Castor Logger with the prefix "collection"; each construction replaces it, and main's
	 * error handler writes to it.
	 */
	private static PrintWriter  _writer;

	/**
	 * Runs in order: construct, init (fills the id list), then load the specimen at index 5, which
	 * is the sixth id collected.
	 */
	public static void main (String [] args) {
		try {
			ConnectionInfo connectionInfo = new ConnectionInfo 
			("name", "description", "driver", "url", "user", "pwd");
			collection = new CollectionBayreuth_094 (connectionInfo); 
			collection.init ();
			collection.getCollectionSpecimen (5);

		} catch (Exception e) {
			_writer.println(e);
			e.printStackTrace(_writer);
		}
	}
	/**
	 * Copies server, port, database, user and password out of connectionInfo into a generated
	 * jdo-conf document for the postgresql engine.
	 */
	public CollectionBayreuth_094 (ConnectionInfo connectionInfo) throws Exception {
		_writer = new Logger(System.out).setPrefix("collection");
		String configDirectory = System.getProperty("user.home") + "/.diversity_navigator/";		
		String databaseServerName = connectionInfo.getServerName ();
		String databaseName = connectionInfo.getDatabaseName ();
		String databaseUser = connectionInfo.getUser ();
		String databasePortNumber = connectionInfo.getDatabasePort ();
		String databasePassword = connectionInfo.getPwd ();
		String databasePasswordEncrypted = "";

		// The mapping href is built from the database name, so a database "ub" points at
		// "ub.mapping.xml".
		String mappingFileName = databaseName + ".mapping.xml";

		// The database name is written into both the database element and the data-source params,
		// and the same name is used for the JDO below.
		StringBuffer stringBuffer = new StringBuffer ();
		stringBuffer.append ("<!DOCTYPE databases PUBLIC ");
		stringBuffer.append ("\"-//EXOLAB/Castor JDO Configuration DTD Version 1.0//EN\" ");
		stringBuffer.append ("\n                    \"http://castor.exolab.org/jdo-conf.dtd\"> ");
		stringBuffer.append ("\n <database name=\"" + databaseName + "\" ");
		stringBuffer.append ("engine=\"postgresql\" > ");
		stringBuffer.append ("\n  <data-source class-name=\"org.postgresql.jdbc2.optional.PoolingDataSource\"> ");
		stringBuffer.append ("\n   <params server-name=\"" + databaseServerName + "\" ");
		stringBuffer.append ("\n           port-number=\"" + databasePortNumber + "\" ");
		stringBuffer.append ("\n           database-name=\"" + databaseName + "\" ");
		stringBuffer.append ("\n           user=\"" + databaseUser + "\" ");
		stringBuffer.append ("\n           password=\"" + databasePassword + "\" ");
		stringBuffer.append ("/> ");
		stringBuffer.append ("\n  </data-source> ");
		stringBuffer.append ("\n  <mapping href=\"" + mappingFileName + "\" /> ");
		stringBuffer.append ("\n </database> ");

		// temporary Castor configuration file, deleted once loaded
		String databaseFile = configDirectory + "tmp" + ".xml";
		File file = new File (databaseFile);
		FileWriter fileWriter = 
			new FileWriter (file);
		fileWriter.write (stringBuffer.toString ());
		fileWriter.flush ();
		fileWriter.close ();


		// The JDO name has to match the database name attribute in the generated configuration, or
		// getDatabase cannot find the entry.
		_jdo = new JDO(databaseName);
		_jdo.setLogWriter(_writer);
		_jdo.setConfiguration(databaseFile);
		collectionSpecimenIds = new Vector ();

		// Opens a database while the temporary file still exists, so the configuration is read
		// before the delete below.
		db = _jdo.getDatabase ();

		System.out.println ("Read Castor database configuration");
		file.delete ();

	}

	/**
	 * Closes any database left open, reopens one, and runs three transactions in a fixed order:
	 * count, collect ids, load the first id.
	 */
	public void init () throws Exception {
		if (db != null && !db.isClosed ()) db.close ();
		db = _jdo.getDatabase ();
		db.begin();
		_writer.println("Begin transaction");

		// COUNT(*) yields a single Long row; if more rows came back, the last one would win.
		QueryResults result = db.getOQLQuery
		("SELECT COUNT(*)  FROM net.brateria.diversity.navigator.db.ub_094.collection.X_CollectionSpecimen s").execute();
		while (result != null && result.hasMore()) {
			collectionSpecimenCount = ((Long) result.next ()).longValue();
			_writer.println ("Table CollectionSpeciment has " + collectionSpecimenCount + " entries");
		}

		_writer.println("Commit transaction");
		db.commit();
		_writer.println("End");

		// Loads every specimen only to record its id. The list is appended to, so a second call to
		// init adds the ids again.
		db.begin();
		result = db.getOQLQuery
		("SELECT s FROM net.brateria.diversity.navigator.db.ub_094.collection.X_CollectionSpecimen s").execute();
		while (result != null && result.hasMore()) {
			X_CollectionSpecimen collectionSpecimen = (X_CollectionSpecimen) result.next();
			collectionSpecimenIds.add (new Integer (collectionSpecimen.getCollectionSpecimenID ()));
		}
		_writer.println("Commit transaction");
		db.commit();
		_writer.println("End");


		db.begin();
		X_CollectionSpecimen collectionSpecimen = null;
		_writer.println("Begin transaction");
		OQLQuery oql = db.getOQLQuery(
		"SELECT s FROM net.brateria.diversity.navigator.db.ub_094.collection.X_CollectionSpecimen s  WHERE CollectionSpecimenID = $1");
		// If the table is empty, Vector.get(0) throws ArrayIndexOutOfBoundsException.
		int collectionSpecimenId = ((Integer)collectionSpecimenIds.get (0)).intValue ();
		_writer.println("select ID = " + collectionSpecimenId);
		oql.bind(collectionSpecimenId);
		result = oql.execute();
		if(result != null && result.hasMore()) {
			collectionSpecimen = (X_CollectionSpecimen) result.next();
		}
		_writer.println("Commit transaction");
		db.commit();
		_writer.println("End");
		// Closes the database here, so the next getCollectionSpecimen call opens a fresh one from
		// _jdo.
		db.close();


		_writer.println ("Specimen: " + collectionSpecimen.getCollectionSpecimenID ()	+ " " +
				collectionSpecimen.getAccessionNumber () + " " +
				collectionSpecimen.getAdditionalNotes () + " " +
				collectionSpecimen.getCollectionDateSupplement () + " " +
				collectionSpecimen.getCollectionDay () + " " +
				collectionSpecimen.getCollectionMonth () + " " +
				collectionSpecimen.getCollectionYear () + " " +
				collectionSpecimen.getPrintLabel ()
		);


	}

	public long getCollectionSpecimenCount () {
		return collectionSpecimenCount;
	}

	/**
	 * Parameter no is a zero-based position in the id list that init built, not an id; for
	 * example, no = 5 binds the sixth collected id. The finally block rolls back only if commit
	 * was not reached, such as after an exception, and always closes the database.
	 */
	public X_CollectionSpecimen getCollectionSpecimen (int no) throws Exception {
		X_CollectionSpecimen collectionSpecimen = null;
		db = _jdo.getDatabase ();
		try {
		db.begin();
		_writer.println("Begin transaction");
		OQLQuery oql = db.getOQLQuery(
		"SELECT s FROM net.brateria.diversity.navigator.db.ub_094.collection.X_CollectionSpecimen s  WHERE CollectionSpecimenID = $1");
		// Binds the Integer from the list as the $1 parameter of the WHERE clause.
		oql.bind(((Integer)collectionSpecimenIds.get (no)));
		QueryResults result = oql.execute();
		if(result != null && result.hasMore()) {
			collectionSpecimen = (X_CollectionSpecimen) result.next();
		}
		_writer.println("Commit transaction");
		db.commit();
		_writer.println("End");


		_writer.println ("Specimen: " + collectionSpecimen.getCollectionSpecimenID ()	+ " " +
				collectionSpecimen.getAccessionNumber () + " " +
				collectionSpecimen.getAdditionalNotes () + " " +
				collectionSpecimen.getCollectionDateSupplement () + " " +
				collectionSpecimen.getCollectionDay () + " " +
				collectionSpecimen.getCollectionMonth () + " " +
				collectionSpecimen.getCollectionYear () + " " +
				collectionSpecimen.getPrintLabel ()
		);
		_writer.println("End getCollectionSpecimen()");
		} finally {
			if (db.isActive ()) db.rollback ();
			db.close();
		}


		return collectionSpecimen;
	}

}
