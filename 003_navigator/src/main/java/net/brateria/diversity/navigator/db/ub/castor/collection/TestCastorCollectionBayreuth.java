/*
 * Runs a Castor JDO read-only check against the "ub-collection-94" database. It uses a mapping
 * file and a database file from ~/.diversity_navigator/. main creates one Logger writer and passes
 * it to both the constructor and run. Inside a single transaction, run prints every collecting
 * person, then every specimen, then the specimen count, and commits.
 */
package net.brateria.diversity.navigator.db.ub.castor.collection;

import java.io.PrintWriter;

import net.brateria.diversity.navigator.db.ub.collection.X_CollectingPerson;
import net.brateria.diversity.navigator.db.ub.collection.X_CollectionSpecimen;

import org.exolab.castor.jdo.Database;
import org.exolab.castor.jdo.JDO;
import org.exolab.castor.jdo.OQLQuery;
import org.exolab.castor.jdo.QueryResults;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.util.Logger;

public class TestCastorCollectionBayreuth {

	private Mapping _mapping;

	private JDO _jdo;

	public static final String DatabaseFile = "collection.database.xml";
	public static final String MappingFile = "collection.mapping.xml";
	public static final String Usage = "Usage: example jdo";

	public static void main (String [] args) {

		PrintWriter writer = new Logger(System.out).setPrefix("collection");

		try {
			(new TestCastorCollectionBayreuth(writer)).run(writer);
		} catch (Exception e) {
			writer.println(e);
			e.printStackTrace(writer);
		}
	}

	public TestCastorCollectionBayreuth(PrintWriter writer) throws Exception {
		String configDirectory = System.getProperty("user.home") + "/.diversity_navigator/";

		// Loads the mapping with this class's class loader, so the X_ classes named in it can be
		// resolved.
		_mapping = new Mapping(getClass().getClassLoader());
		_mapping.setLogWriter(writer);
		_mapping.loadMapping(configDirectory + MappingFile);

		_jdo = new JDO();
		_jdo.setLogWriter(writer);
		// Sets the configuration before the name; the name must match a database entry in
		// collection.database.xml.
		_jdo.setConfiguration(configDirectory + DatabaseFile);
		System.out.println (_jdo.getConfiguration ());
		_jdo.setDatabaseName("ub-collection-94");
	}

	public void run(PrintWriter writer) throws Exception {
		X_CollectingPerson collectingPerson;
		X_CollectionSpecimen collectionSpecimen;

		// One Database and one transaction carry all three queries.
		Database database = _jdo.getDatabase();
		try {
		database.begin();
		writer.println("Begin transaction");

		OQLQuery oql1 = database.getOQLQuery(
		"SELECT p FROM net.brateria.diversity.navigator.db.ub.collection.X_CollectingPerson p");

		// Execute the query
		QueryResults result = oql1.execute();

		while(result != null && result.hasMore()) {
			collectingPerson = (X_CollectingPerson) result.next();

			writer.println ("Person: " + collectingPerson.getCollectorsName ()	+ " " +
					collectingPerson.getCollectionSpecimenID () + " " +
					collectingPerson.getCollectorsNumber () + " " +
					collectingPerson.getCollectorsSequence ()
			);
		}
		writer.println("Transaction checkpoint");
		OQLQuery oql2 = database.getOQLQuery(
		"SELECT s FROM net.brateria.diversity.navigator.db.ub.collection.X_CollectionSpecimen s");

		// Execute the query
		result = oql2.execute();

		while(result != null && result.hasMore()) {
			collectionSpecimen = (X_CollectionSpecimen) result.next();

			writer.println ("Specimen: " + collectionSpecimen.getAccessionDate ()	+ " " +
					collectionSpecimen.getAccessionNumber () + " " +
					collectionSpecimen.getAdditionalNotes () + " " +
					collectionSpecimen.getCollectionDate () + " " +
					collectionSpecimen.getCollectionDateSupplement () + " " +
					collectionSpecimen.getCollectionDay () + " " +
					collectionSpecimen.getCollectionMonth () + " " +
					collectionSpecimen.getCollectionYear () + " " +
					collectionSpecimen.getCollectionName () + " " +
					collectionSpecimen.getPrintLabel ()
			);
		}

		// No commit happens at this line; the same transaction continues into the count query.
		writer.println("Commit transaction");

		// Prepare the query

		OQLQuery oql3 = database.getOQLQuery(
		"SELECT COUNT(*)  FROM net.brateria.diversity.navigator.db.ub.collection.X_CollectionSpecimen s");

		// Execute the query
		result = oql3.execute();

		// COUNT(*) returns one row, and the loop prints that count object.
		while (result != null && result.hasMore() ) {
			long c = result.size();
			writer.println(result.next ());
		}

		writer.println("Commit transaction");
		// The only commit; it ends the transaction opened at the start of run.
		database.commit();
		writer.println("End");

		database.close();

		database.close();
		} finally {
			// Rolls back only if the commit was not reached, and closes only a database that is
			// still open, so the normal path is not closed again.
			if (database.isActive())
				database.rollback();
			if (!database.isClosed())
				database.close();
		}
	}
}
