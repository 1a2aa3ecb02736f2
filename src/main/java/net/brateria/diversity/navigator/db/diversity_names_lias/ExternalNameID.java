/*
 * Links a name's NameID to its ID in an external database.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

public class ExternalNameID {

	private long NameID;
	/**
	 * Byte, matching the ID type in ExternalNameDatabase.
	 */
	private byte ExternalDatabaseID;
	private long ExternalNameID;

}
