/*
 * Holds one reference database's int ID, name, version, rights, internal notes and attribute name
 * as private fields.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

public class ExternalReferenceDatabase {

  /**
   * An int, the same type as TaxonomyName's ReferenceDatabaseID.
   */
  private int ReferenceDatabaseID;
  private String ReferenceDatabaseName;
  private String ReferenceDatabaseVersion;
  private String Rights;
  private String InternalNotes;
  private String ExternalAttribute_NameID;

}
