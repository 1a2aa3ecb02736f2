/*
 * Holds one taxonomic rank's byte ID, code, description, output text, notes, display order and
 * display flag.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

public class TaxonomyRank {

  private byte TaxonomicRankID;
  private String RankCode;
  private String Description;
  private String Output;
  private String Notes;
  private long DisplayOrder;
  private boolean DisplayEnable;

}
