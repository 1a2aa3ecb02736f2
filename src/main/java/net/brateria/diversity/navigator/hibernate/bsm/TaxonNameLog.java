/*
 * A flat record of a taxon name: its parts, authors, publication and typification details, and
 * audit columns for who changed it and when. Forty-eight fields each have a getter and a setter
 * that return or store the value unchanged, and no method computes one field from another.
 * Identity is the TaxonNameLogPK in comp_id alone: equals, hashCode and toString ignore every
 * other field. As a result, two records with the same key compare equal even when their contents
 * differ.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameLog implements Serializable
{

   /**
    * Keeping this constant fixed lets Java serialization read streams written before compatible
    * field changes. Changing it makes those older streams fail to deserialize.
    */
   private static final long serialVersionUID = 4050200830152292152L;
   /**
    * The only field used for equality and hashing. Set it before placing the record in a HashSet
    * or a HashMap key, and do not change it while the record is there.
    */
   private TaxonNameLogPK comp_id;
   /**
    * Kept apart from the name parts below. No code here rebuilds it when epithets or authors
    * change, so a caller that edits the parts must also update this value if it needs to match.
    */
   private String taxonNameCache;
   /**
    * This field, speciesGenusNameId, the four hybrid ids, referenceId and typificationReferenceId
    * are bare Integer values, not object links. This class neither resolves them nor checks that
    * they point at existing rows.
    */
   private Integer basedOnNameId;
   private String creationType;
   private String taxonomicRank;
   private String genusOrSupragenericName;
   private Integer speciesGenusNameId;
   private String infragenericEpithet;
   private String speciesEpithet;
   private String infraspecificEpithet;
   private String basionymAuthors;
   private String combiningAuthors;
   private String publishingAuthors;
   private String sanctioningAuthor;
   private String nonNomenclaturalNameSuffix;
   /**
    * Three states are possible: null, TRUE and FALSE. Auto-unboxing a null getIsHybrid() result
    * into a boolean throws NullPointerException, so callers should test for null first.
    */
   private Boolean isHybrid;
   /**
    * The four hybrid ids are independent slots. Nothing here requires them to be filled in order,
    * or to be null when isHybrid is FALSE.
    */
   private Integer hybridNameId1;
   private Integer hybridNameId2;
   private Integer hybridNameId3;
   private Integer hybridNameId4;
   /**
    * The title and referenceId are stored side by side, and no code ties one to the other.
    */
   private String referenceTitle;
   private Integer referenceId;
   /**
    * Volume, issue and page are Strings, so they hold values such as "12-15" or "suppl." exactly
    * as entered, with no parsing.
    */
   private String volume;
   private String issue;
   private String page;
   /**
    * Short covers -32768 to 32767, which is enough for years. Calling setYearOfPubl(1990) with a
    * plain int does not compile, because Java will not narrow and box in one step. Pass (short)
    * 1990 or Short.valueOf((short) 1990).
    */
   private Short yearOfPubl;
   private Short yearOnPubl;
   private String indexingReference;
   private String originalOrthography;
   /**
    * Byte covers -128 to 127. Its setter has the same cast requirement as the Short year fields.
    */
   private Byte nomenclaturalCode;
   private String nomenclaturalStatus;
   private String nomenclaturalComment;
   private String typification;
   private String typificationDetails;
   private String typeSpecimenSubstrate;
   private String typeSpecimenLocality;
   private String typificationReferenceTitle;
   private Integer typificationReferenceId;
   private String typificationNotes;
   private String anamorphTeleomorph;
   private String typistNotes;
   /**
    * Like isHybrid, a null value here is distinct from FALSE, and unboxing null throws
    * NullPointerException.
    */
   private Boolean ignoreButKeepForReference;
   private String logInsertedBy;
   /**
    * java.util.Date is mutable, and both setter and constructor keep the caller's object. The
    * getter returns that same object, so changing it afterwards, inside or outside this class,
    * changes the record too. This applies to logUpdatedWhen as well.
    */
   private Date logInsertedWhen;
   private String logUpdatedBy;
   private Date logUpdatedWhen;
   private String logState;
   private String logUser;

   /**
    * Assigns all 48 fields in declaration order. Many neighbouring parameters share a type, such
    * as the four Integer hybrid ids, the two Short years and long runs of Strings. Swapped
    * arguments therefore still compile and only show up as wrong data, while the setters name each
    * value explicitly.
    */
   public TaxonNameLog(TaxonNameLogPK comp_id, String taxonNameCache, Integer basedOnNameId, String creationType, String taxonomicRank, String genusOrSupragenericName, Integer speciesGenusNameId, String infragenericEpithet, String speciesEpithet, String infraspecificEpithet, String basionymAuthors, String combiningAuthors, String publishingAuthors, String sanctioningAuthor, String nonNomenclaturalNameSuffix, Boolean isHybrid, Integer hybridNameId1, Integer hybridNameId2, Integer hybridNameId3, Integer hybridNameId4, String referenceTitle, Integer referenceId, String volume, String issue, String page, Short yearOfPubl, Short yearOnPubl, String indexingReference, String originalOrthography, Byte nomenclaturalCode, String nomenclaturalStatus, String nomenclaturalComment, String typification, String typificationDetails, String typeSpecimenSubstrate, String typeSpecimenLocality, String typificationReferenceTitle, Integer typificationReferenceId, String typificationNotes, String anamorphTeleomorph, String typistNotes, Boolean ignoreButKeepForReference, String logInsertedBy, Date logInsertedWhen, String logUpdatedBy, Date logUpdatedWhen, String logState, String logUser)
   {
      this.comp_id = comp_id;
      this.taxonNameCache = taxonNameCache;
      this.basedOnNameId = basedOnNameId;
      this.creationType = creationType;
      this.taxonomicRank = taxonomicRank;
      this.genusOrSupragenericName = genusOrSupragenericName;
      this.speciesGenusNameId = speciesGenusNameId;
      this.infragenericEpithet = infragenericEpithet;
      this.speciesEpithet = speciesEpithet;
      this.infraspecificEpithet = infraspecificEpithet;
      this.basionymAuthors = basionymAuthors;
      this.combiningAuthors = combiningAuthors;
      this.publishingAuthors = publishingAuthors;
      this.sanctioningAuthor = sanctioningAuthor;
      this.nonNomenclaturalNameSuffix = nonNomenclaturalNameSuffix;
      this.isHybrid = isHybrid;
      this.hybridNameId1 = hybridNameId1;
      this.hybridNameId2 = hybridNameId2;
      this.hybridNameId3 = hybridNameId3;
      this.hybridNameId4 = hybridNameId4;
      this.referenceTitle = referenceTitle;
      this.referenceId = referenceId;
      this.volume = volume;
      this.issue = issue;
      this.page = page;
      this.yearOfPubl = yearOfPubl;
      this.yearOnPubl = yearOnPubl;
      this.indexingReference = indexingReference;
      this.originalOrthography = originalOrthography;
      this.nomenclaturalCode = nomenclaturalCode;
      this.nomenclaturalStatus = nomenclaturalStatus;
      this.nomenclaturalComment = nomenclaturalComment;
      this.typification = typification;
      this.typificationDetails = typificationDetails;
      this.typeSpecimenSubstrate = typeSpecimenSubstrate;
      this.typeSpecimenLocality = typeSpecimenLocality;
      this.typificationReferenceTitle = typificationReferenceTitle;
      this.typificationReferenceId = typificationReferenceId;
      this.typificationNotes = typificationNotes;
      this.anamorphTeleomorph = anamorphTeleomorph;
      this.typistNotes = typistNotes;
      this.ignoreButKeepForReference = ignoreButKeepForReference;
      this.logInsertedBy = logInsertedBy;
      this.logInsertedWhen = logInsertedWhen;
      this.logUpdatedBy = logUpdatedBy;
      this.logUpdatedWhen = logUpdatedWhen;
      this.logState = logState;
      this.logUser = logUser;
   }

   /**
    * Leaves every field null, including comp_id. Until a key is set, every such instance hashes to
    * 629 and equals any other keyless instance.
    */
   public TaxonNameLog()
   {
   }

   /**
    * Sets only the key and leaves all content fields null for later setters.
    */
   public TaxonNameLog(TaxonNameLogPK comp_id)
   {
      this.comp_id = comp_id;
   }

   public TaxonNameLogPK getComp_id()
   {
      return this.comp_id;
   }

   public void setComp_id(TaxonNameLogPK comp_id)
   {
      this.comp_id = comp_id;
   }

   public String getTaxonNameCache()
   {
      return this.taxonNameCache;
   }

   public void setTaxonNameCache(String taxonNameCache)
   {
      this.taxonNameCache = taxonNameCache;
   }

   public Integer getBasedOnNameId()
   {
      return this.basedOnNameId;
   }

   public void setBasedOnNameId(Integer basedOnNameId)
   {
      this.basedOnNameId = basedOnNameId;
   }

   public String getCreationType()
   {
      return this.creationType;
   }

   public void setCreationType(String creationType)
   {
      this.creationType = creationType;
   }

   public String getTaxonomicRank()
   {
      return this.taxonomicRank;
   }

   public void setTaxonomicRank(String taxonomicRank)
   {
      this.taxonomicRank = taxonomicRank;
   }

   public String getGenusOrSupragenericName()
   {
      return this.genusOrSupragenericName;
   }

   public void setGenusOrSupragenericName(String genusOrSupragenericName)
   {
      this.genusOrSupragenericName = genusOrSupragenericName;
   }

   public Integer getSpeciesGenusNameId()
   {
      return this.speciesGenusNameId;
   }

   public void setSpeciesGenusNameId(Integer speciesGenusNameId)
   {
      this.speciesGenusNameId = speciesGenusNameId;
   }

   public String getInfragenericEpithet()
   {
      return this.infragenericEpithet;
   }

   public void setInfragenericEpithet(String infragenericEpithet)
   {
      this.infragenericEpithet = infragenericEpithet;
   }

   public String getSpeciesEpithet()
   {
      return this.speciesEpithet;
   }

   public void setSpeciesEpithet(String speciesEpithet)
   {
      this.speciesEpithet = speciesEpithet;
   }

   public String getInfraspecificEpithet()
   {
      return this.infraspecificEpithet;
   }

   public void setInfraspecificEpithet(String infraspecificEpithet)
   {
      this.infraspecificEpithet = infraspecificEpithet;
   }

   public String getBasionymAuthors()
   {
      return this.basionymAuthors;
   }

   public void setBasionymAuthors(String basionymAuthors)
   {
      this.basionymAuthors = basionymAuthors;
   }

   public String getCombiningAuthors()
   {
      return this.combiningAuthors;
   }

   public void setCombiningAuthors(String combiningAuthors)
   {
      this.combiningAuthors = combiningAuthors;
   }

   public String getPublishingAuthors()
   {
      return this.publishingAuthors;
   }

   public void setPublishingAuthors(String publishingAuthors)
   {
      this.publishingAuthors = publishingAuthors;
   }

   public String getSanctioningAuthor()
   {
      return this.sanctioningAuthor;
   }

   public void setSanctioningAuthor(String sanctioningAuthor)
   {
      this.sanctioningAuthor = sanctioningAuthor;
   }

   public String getNonNomenclaturalNameSuffix()
   {
      return this.nonNomenclaturalNameSuffix;
   }

   public void setNonNomenclaturalNameSuffix(String nonNomenclaturalNameSuffix)
   {
      this.nonNomenclaturalNameSuffix = nonNomenclaturalNameSuffix;
   }

   public Boolean getIsHybrid()
   {
      return this.isHybrid;
   }

   public void setIsHybrid(Boolean isHybrid)
   {
      this.isHybrid = isHybrid;
   }

   public Integer getHybridNameId1()
   {
      return this.hybridNameId1;
   }

   public void setHybridNameId1(Integer hybridNameId1)
   {
      this.hybridNameId1 = hybridNameId1;
   }

   public Integer getHybridNameId2()
   {
      return this.hybridNameId2;
   }

   public void setHybridNameId2(Integer hybridNameId2)
   {
      this.hybridNameId2 = hybridNameId2;
   }

   public Integer getHybridNameId3()
   {
      return this.hybridNameId3;
   }

   public void setHybridNameId3(Integer hybridNameId3)
   {
      this.hybridNameId3 = hybridNameId3;
   }

   public Integer getHybridNameId4()
   {
      return this.hybridNameId4;
   }

   public void setHybridNameId4(Integer hybridNameId4)
   {
      this.hybridNameId4 = hybridNameId4;
   }

   public String getReferenceTitle()
   {
      return this.referenceTitle;
   }

   public void setReferenceTitle(String referenceTitle)
   {
      this.referenceTitle = referenceTitle;
   }

   public Integer getReferenceId()
   {
      return this.referenceId;
   }

   public void setReferenceId(Integer referenceId)
   {
      this.referenceId = referenceId;
   }

   public String getVolume()
   {
      return this.volume;
   }

   public void setVolume(String volume)
   {
      this.volume = volume;
   }

   public String getIssue()
   {
      return this.issue;
   }

   public void setIssue(String issue)
   {
      this.issue = issue;
   }

   public String getPage()
   {
      return this.page;
   }

   public void setPage(String page)
   {
      this.page = page;
   }

   public Short getYearOfPubl()
   {
      return this.yearOfPubl;
   }

   public void setYearOfPubl(Short yearOfPubl)
   {
      this.yearOfPubl = yearOfPubl;
   }

   public Short getYearOnPubl()
   {
      return this.yearOnPubl;
   }

   public void setYearOnPubl(Short yearOnPubl)
   {
      this.yearOnPubl = yearOnPubl;
   }

   public String getIndexingReference()
   {
      return this.indexingReference;
   }

   public void setIndexingReference(String indexingReference)
   {
      this.indexingReference = indexingReference;
   }

   public String getOriginalOrthography()
   {
      return this.originalOrthography;
   }

   public void setOriginalOrthography(String originalOrthography)
   {
      this.originalOrthography = originalOrthography;
   }

   public Byte getNomenclaturalCode()
   {
      return this.nomenclaturalCode;
   }

   public void setNomenclaturalCode(Byte nomenclaturalCode)
   {
      this.nomenclaturalCode = nomenclaturalCode;
   }

   public String getNomenclaturalStatus()
   {
      return this.nomenclaturalStatus;
   }

   public void setNomenclaturalStatus(String nomenclaturalStatus)
   {
      this.nomenclaturalStatus = nomenclaturalStatus;
   }

   public String getNomenclaturalComment()
   {
      return this.nomenclaturalComment;
   }

   public void setNomenclaturalComment(String nomenclaturalComment)
   {
      this.nomenclaturalComment = nomenclaturalComment;
   }

   public String getTypification()
   {
      return this.typification;
   }

   public void setTypification(String typification)
   {
      this.typification = typification;
   }

   public String getTypificationDetails()
   {
      return this.typificationDetails;
   }

   public void setTypificationDetails(String typificationDetails)
   {
      this.typificationDetails = typificationDetails;
   }

   public String getTypeSpecimenSubstrate()
   {
      return this.typeSpecimenSubstrate;
   }

   public void setTypeSpecimenSubstrate(String typeSpecimenSubstrate)
   {
      this.typeSpecimenSubstrate = typeSpecimenSubstrate;
   }

   public String getTypeSpecimenLocality()
   {
      return this.typeSpecimenLocality;
   }

   public void setTypeSpecimenLocality(String typeSpecimenLocality)
   {
      this.typeSpecimenLocality = typeSpecimenLocality;
   }

   public String getTypificationReferenceTitle()
   {
      return this.typificationReferenceTitle;
   }

   public void setTypificationReferenceTitle(String typificationReferenceTitle)
   {
      this.typificationReferenceTitle = typificationReferenceTitle;
   }

   public Integer getTypificationReferenceId()
   {
      return this.typificationReferenceId;
   }

   public void setTypificationReferenceId(Integer typificationReferenceId)
   {
      this.typificationReferenceId = typificationReferenceId;
   }

   public String getTypificationNotes()
   {
      return this.typificationNotes;
   }

   public void setTypificationNotes(String typificationNotes)
   {
      this.typificationNotes = typificationNotes;
   }

   public String getAnamorphTeleomorph()
   {
      return this.anamorphTeleomorph;
   }

   public void setAnamorphTeleomorph(String anamorphTeleomorph)
   {
      this.anamorphTeleomorph = anamorphTeleomorph;
   }

   public String getTypistNotes()
   {
      return this.typistNotes;
   }

   public void setTypistNotes(String typistNotes)
   {
      this.typistNotes = typistNotes;
   }

   public Boolean getIgnoreButKeepForReference()
   {
      return this.ignoreButKeepForReference;
   }

   public void setIgnoreButKeepForReference(Boolean ignoreButKeepForReference)
   {
      this.ignoreButKeepForReference = ignoreButKeepForReference;
   }

   public String getLogInsertedBy()
   {
      return this.logInsertedBy;
   }

   public void setLogInsertedBy(String logInsertedBy)
   {
      this.logInsertedBy = logInsertedBy;
   }

   public Date getLogInsertedWhen()
   {
      return this.logInsertedWhen;
   }

   public void setLogInsertedWhen(Date logInsertedWhen)
   {
      this.logInsertedWhen = logInsertedWhen;
   }

   public String getLogUpdatedBy()
   {
      return this.logUpdatedBy;
   }

   public void setLogUpdatedBy(String logUpdatedBy)
   {
      this.logUpdatedBy = logUpdatedBy;
   }

   public Date getLogUpdatedWhen()
   {
      return this.logUpdatedWhen;
   }

   public void setLogUpdatedWhen(Date logUpdatedWhen)
   {
      this.logUpdatedWhen = logUpdatedWhen;
   }

   public String getLogState()
   {
      return this.logState;
   }

   public void setLogState(String logState)
   {
      this.logState = logState;
   }

   public String getLogUser()
   {
      return this.logUser;
   }

   public void setLogUser(String logUser)
   {
      this.logUser = logUser;
   }

   /**
    * With the default ToStringBuilder style, the output is the class name and identity hash
    * followed by [comp_id=...], where the key's own toString supplies the value. Name text and log
    * columns are left out.
    */
   public String toString()
   {
      return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
   }

   /**
    * The instanceof test lets a subclass instance equal a TaxonNameLog with the same key.
    * Comparing through getComp_id() means a subclass override of that getter also changes
    * equality.
    */
   public boolean equals(Object other)
   {
      if (this == other)
         return true;
      if (!(other instanceof TaxonNameLog))
         return false;
      TaxonNameLog castOther = (TaxonNameLog) other;
      return new EqualsBuilder().append(this.getComp_id(), castOther.getComp_id()).isEquals();
   }

   /**
    * Reads only comp_id, which keeps it consistent with equals: records that are equal always
    * produce the same hash.
    */
   public int hashCode()
   {
      return new HashCodeBuilder().append(getComp_id()).toHashCode();
   }

}
