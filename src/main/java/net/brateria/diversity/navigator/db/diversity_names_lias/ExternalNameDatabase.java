/*
 * Holds one external name database's byte ID, name, version, rights, internal notes and attribute
 * name as private fields.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

public class ExternalNameDatabase {

  /**
   * A byte, so only IDs from -128 to 127 fit.
   */
  private byte ExternalDatabaseID;
  private String ExternalDatabaseName;
  private String ExternalDatabaseVersion;
  private String Rights;
  private String InternalNotes;
  private String ExternalAttribute_NameID;

}
