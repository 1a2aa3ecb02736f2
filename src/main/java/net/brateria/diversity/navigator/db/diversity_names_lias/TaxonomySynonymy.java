package net.brateria.diversity.navigator.db.diversity_names_lias;

import java.util.Date;

/**
 * Holds one synonymy entry: its ID, the taxon, a display order, the original name and note, the
 * accepted taxon, a synonymy reference, typist notes, and who created and last updated it and
 * when.
 */
public class TaxonomySynonymy {

  private long SynID;
  private long TaxonID;
  private long DisplayOrder;
  private String OriOrganismName;
  private String OriNote;
  private long AcceptedTaxonID;
  /**
   * A String, the same type as SynRefID in TaxonomySynonymyRefs.
   */
  private String SynRefID;
  private String SynRefCitation;
  private String SynRefDetail;
  private String TypistsNotes;
  private long LogCreatedBy;
  private Date LogCreatedWhen;
  private long LogUpdatedBy;
  private Date LogUpdatedWhen;

}
