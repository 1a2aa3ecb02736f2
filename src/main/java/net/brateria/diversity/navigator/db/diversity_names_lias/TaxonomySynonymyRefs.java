/*
 * Pairs a synonymy reference ID with its citation text.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

public class TaxonomySynonymyRefs {

  private String SynRefID;
  private String SynRefCitation;

}
