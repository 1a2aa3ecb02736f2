/*
 * Holds one taxon name record: its ID, parent and rank, the parts of the name, the authors, the
 * publication details, type and basionym data, a reference, and who last updated it and when.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

import java.util.Date;

public class TaxonomyName {

  /**
   * The long IDs cannot be null; an unset one reads 0.
   */
  private long NameID;
  private long ParentID;
  private String NameCache;
  /**
   * Byte, matching the rank ID in TaxonomyRank.
   */
  private byte TaxonomicRankID;
  private String HigherTaxonName;
  private String Genus;
  private String SpecificEpithet;
  private String InfraspecificRank;
  private String InfraspecificEpithet;

  private String BasionymAuthors;
  private String CombiningAuthors;
  private String PublishingAuthors;
  private String SanctioningAuthor;

  private String LiteratureTitle;
  private String Volume;
  private String Issue;
  private String Page;
  /**
   * Publication years are kept as strings, not numbers.
   */
  private String YearOfPubl;
  private String YearOnPubl;
  private String IndexingReference;
  private String OriginalOrthography;
  private String NomenclaturalComment;
  private String TypificationDetails;
  private String TypeSubstratum;
  private String TypeLocality;
  private String AnamorphTeleomorph;
  private long BasionymNomID;
  private String ReferenceID;
  /**
   * Int, matching the ID type of ExternalReferenceDatabase.
   */
  private int ReferenceDatabaseID;
  private long LogUpdatedBy;
  private Date LogUpdatedWhen;


}
