/*
 * Holds one taxon name record as a mutable, serializable bean: name parts, author strings,
 * publication and typification details, audit fields, four enum-typed classifiers, six links to
 * other TaxonName objects and eleven raw sets of related objects. Callers build it with one of
 * three constructors and then read or change each field through its own getter and setter. No
 * method checks or derives values, so every field may be null, and nothing keeps fields consistent
 * with each other. The toString method reads only the id. Because it implements Serializable,
 * every object reachable from its fields must also be serializable for a whole instance to
 * serialize.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Each accessor pair reads or writes one field directly, with no validation, copying or side
 * effects. Behaviour therefore depends only on what callers store.
 */
public class TaxonName implements Serializable {

	/**
	 * Fixes the serialized form's version so streams written before a field change can still be
	 * read. If fields change, this value decides whether older streams load or fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3258125843279524408L;
	/**
	 * The only field toString prints. No constructor or setter generates it, so a new instance
	 * holds null until a caller supplies a value.
	 */
	private Integer nameId;
	/**
	 * A plain stored string; no code here builds it from the genus, epithet or author fields.
	 * Setting speciesEpithet, for example, leaves this value unchanged.
	 */
	private String taxonNameCache;
	private String genusOrSupragenericName;
	private String infragenericEpithet;
	private String speciesEpithet;
	private String infraspecificEpithet;
	private String basionymAuthors;
	private String combiningAuthors;
	private String publishingAuthors;
	private String sanctioningAuthor;
	private String nonNomenclaturalNameSuffix;
	/**
	 * A boxed Boolean, so it holds three states: true, false and null (as left by the no-argument
	 * constructor). Unboxing a null value in a condition throws NullPointerException.
	 */
	private Boolean isHybrid;
	private String referenceTitle;
	private Integer referenceId;
	private String volume;
	private String issue;
	private String page;
	/**
	 * yearOfPubl and yearOnPubl are both Short, which holds up to 32767, and they sit next to each
	 * other in the full constructor. Swapping the two arguments compiles without error.
	 */
	private Short yearOfPubl;
	private Short yearOnPubl;
	private String indexingReference;
	private String originalOrthography;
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
	private Boolean ignoreButKeepForReference;
	private String logInsertedBy;
	/**
	 * Date is mutable and is stored by reference. A caller that later changes the Date it passed
	 * in also changes the value this object holds.
	 */
	private Date logInsertedWhen;
	private String logUpdatedBy;
	private Date logUpdatedWhen;
	/**
	 * A boxed Short that may be null. It is stored and returned unchanged; no code here reads or
	 * interprets it.
	 */
	private Short ok;
	private Integer fungiNameId;
	/**
	 * Four enum-typed fields, each set independently. Nothing here links them to the string
	 * nomenclaturalStatus, so the string and the enum can disagree.
	 */
	private TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum;
	private TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum;
	private TaxonNameCreationTypeEnum taxonNameCreationTypeEnum;
	private TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum;
	/**
	 * Six fields that point to other TaxonName objects, possibly this same one. Object graphs
	 * built from them may therefore contain cycles.
	 */
	private TaxonName taxonNameByHybridNameId4;
	private TaxonName taxonNameByHybridNameId3;
	private TaxonName taxonNameByBasedOnNameId;
	private TaxonName taxonNameBySpeciesGenusNameId;
	private TaxonName taxonNameByHybridNameId2;
	private TaxonName taxonNameByHybridNameId1;
	/**
	 * Raw Set fields with no element type, so any object can be added and readers must cast. Each
	 * is stored as the exact reference given, and nothing keeps a set in step with the matching
	 * single-valued field above.
	 */
	private Set taxonNamesByHybridNameId4;
	private Set taxonNamesByHybridNameId3;
	private Set taxonNamesByBasedOnNameId;
	private Set taxonNamesBySpeciesGenusNameId;
	private Set taxonNamesByHybridNameId2;
	private Set taxonNamesByHybridNameId1;
	private Set taxonNameExternalIds;
	private Set taxonHierarchies;
	private Set taxonAcceptedNames;
	private Set taxonSynonymiesByNameId;
	private Set taxonSynonymiesBySynNameId;

	/**
	 * Assigns every field from the parameter of the same name, in declaration order. Many
	 * neighbouring parameters share a type, such as basionymAuthors and combiningAuthors, or the
	 * Set parameters, so a call with arguments in the wrong order still compiles and stores values
	 * in the wrong fields.
	 */
	public TaxonName(Integer nameId, String taxonNameCache,
			String genusOrSupragenericName, String infragenericEpithet,
			String speciesEpithet, String infraspecificEpithet,
			String basionymAuthors, String combiningAuthors,
			String publishingAuthors, String sanctioningAuthor,
			String nonNomenclaturalNameSuffix, Boolean isHybrid,
			String referenceTitle, Integer referenceId, String volume,
			String issue, String page, Short yearOfPubl, Short yearOnPubl,
			String indexingReference, String originalOrthography,
			String nomenclaturalStatus, String nomenclaturalComment,
			String typification, String typificationDetails,
			String typeSpecimenSubstrate, String typeSpecimenLocality,
			String typificationReferenceTitle, Integer typificationReferenceId,
			String typificationNotes, String anamorphTeleomorph,
			String typistNotes, Boolean ignoreButKeepForReference,
			String logInsertedBy, Date logInsertedWhen, String logUpdatedBy,
			Date logUpdatedWhen, Short ok, Integer fungiNameId,
			TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum,
			TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum,
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum,
			TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum,
			TaxonName taxonNameByHybridNameId4,
			TaxonName taxonNameByHybridNameId3,
			TaxonName taxonNameByBasedOnNameId,
			TaxonName taxonNameBySpeciesGenusNameId,
			TaxonName taxonNameByHybridNameId2,
			TaxonName taxonNameByHybridNameId1, Set taxonNamesByHybridNameId4,
			Set taxonNamesByHybridNameId3, Set taxonNamesByBasedOnNameId,
			Set taxonNamesBySpeciesGenusNameId, Set taxonNamesByHybridNameId2,
			Set taxonNamesByHybridNameId1, Set taxonNameExternalIds,
			Set taxonHierarchies, Set taxonAcceptedNames,
			Set taxonSynonymiesByNameId, Set taxonSynonymiesBySynNameId) {
		this.nameId = nameId;
		this.taxonNameCache = taxonNameCache;
		this.genusOrSupragenericName = genusOrSupragenericName;
		this.infragenericEpithet = infragenericEpithet;
		this.speciesEpithet = speciesEpithet;
		this.infraspecificEpithet = infraspecificEpithet;
		this.basionymAuthors = basionymAuthors;
		this.combiningAuthors = combiningAuthors;
		this.publishingAuthors = publishingAuthors;
		this.sanctioningAuthor = sanctioningAuthor;
		this.nonNomenclaturalNameSuffix = nonNomenclaturalNameSuffix;
		this.isHybrid = isHybrid;
		this.referenceTitle = referenceTitle;
		this.referenceId = referenceId;
		this.volume = volume;
		this.issue = issue;
		this.page = page;
		this.yearOfPubl = yearOfPubl;
		this.yearOnPubl = yearOnPubl;
		this.indexingReference = indexingReference;
		this.originalOrthography = originalOrthography;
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
		this.ok = ok;
		this.fungiNameId = fungiNameId;
		this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
		this.taxonNameNomenclaturalStatusEnum = taxonNameNomenclaturalStatusEnum;
		this.taxonNameCreationTypeEnum = taxonNameCreationTypeEnum;
		this.taxonNameTaxonomicRankEnum = taxonNameTaxonomicRankEnum;
		this.taxonNameByHybridNameId4 = taxonNameByHybridNameId4;
		this.taxonNameByHybridNameId3 = taxonNameByHybridNameId3;
		this.taxonNameByBasedOnNameId = taxonNameByBasedOnNameId;
		this.taxonNameBySpeciesGenusNameId = taxonNameBySpeciesGenusNameId;
		this.taxonNameByHybridNameId2 = taxonNameByHybridNameId2;
		this.taxonNameByHybridNameId1 = taxonNameByHybridNameId1;
		// The sets are kept as the caller's own instances, not copies, so later changes through
		// either reference are visible through both.
		this.taxonNamesByHybridNameId4 = taxonNamesByHybridNameId4;
		this.taxonNamesByHybridNameId3 = taxonNamesByHybridNameId3;
		this.taxonNamesByBasedOnNameId = taxonNamesByBasedOnNameId;
		this.taxonNamesBySpeciesGenusNameId = taxonNamesBySpeciesGenusNameId;
		this.taxonNamesByHybridNameId2 = taxonNamesByHybridNameId2;
		this.taxonNamesByHybridNameId1 = taxonNamesByHybridNameId1;
		this.taxonNameExternalIds = taxonNameExternalIds;
		this.taxonHierarchies = taxonHierarchies;
		this.taxonAcceptedNames = taxonAcceptedNames;
		this.taxonSynonymiesByNameId = taxonSynonymiesByNameId;
		this.taxonSynonymiesBySynNameId = taxonSynonymiesBySynNameId;
	}

	/**
	 * Leaves every field null, including all sets. Code that calls a set getter on such an
	 * instance must handle null before iterating or adding.
	 */
	public TaxonName() {
	}

	/**
	 * Sets only the id, the four enums, the six TaxonName links and the eleven sets. Every string,
	 * number, Boolean and Date field stays null, for example getVolume() returns null right after
	 * this constructor.
	 */
	public TaxonName(
			Integer nameId,
			TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum,
			TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum,
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum,
			TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum,
			TaxonName taxonNameByHybridNameId4,
			TaxonName taxonNameByHybridNameId3,
			TaxonName taxonNameByBasedOnNameId,
			TaxonName taxonNameBySpeciesGenusNameId,
			TaxonName taxonNameByHybridNameId2,
			TaxonName taxonNameByHybridNameId1, Set taxonNamesByHybridNameId4,
			Set taxonNamesByHybridNameId3, Set taxonNamesByBasedOnNameId,
			Set taxonNamesBySpeciesGenusNameId, Set taxonNamesByHybridNameId2,
			Set taxonNamesByHybridNameId1, Set taxonNameExternalIds,
			Set taxonHierarchies, Set taxonAcceptedNames,
			Set taxonSynonymiesByNameId, Set taxonSynonymiesBySynNameId) {
		// The scalar fields are skipped here, not defaulted, so reading a boxed one after this
		// constructor yields null rather than zero or false.
		this.nameId = nameId;
		this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
		this.taxonNameNomenclaturalStatusEnum = taxonNameNomenclaturalStatusEnum;
		this.taxonNameCreationTypeEnum = taxonNameCreationTypeEnum;
		this.taxonNameTaxonomicRankEnum = taxonNameTaxonomicRankEnum;
		this.taxonNameByHybridNameId4 = taxonNameByHybridNameId4;
		this.taxonNameByHybridNameId3 = taxonNameByHybridNameId3;
		this.taxonNameByBasedOnNameId = taxonNameByBasedOnNameId;
		this.taxonNameBySpeciesGenusNameId = taxonNameBySpeciesGenusNameId;
		this.taxonNameByHybridNameId2 = taxonNameByHybridNameId2;
		this.taxonNameByHybridNameId1 = taxonNameByHybridNameId1;
		this.taxonNamesByHybridNameId4 = taxonNamesByHybridNameId4;
		this.taxonNamesByHybridNameId3 = taxonNamesByHybridNameId3;
		this.taxonNamesByBasedOnNameId = taxonNamesByBasedOnNameId;
		this.taxonNamesBySpeciesGenusNameId = taxonNamesBySpeciesGenusNameId;
		this.taxonNamesByHybridNameId2 = taxonNamesByHybridNameId2;
		this.taxonNamesByHybridNameId1 = taxonNamesByHybridNameId1;
		this.taxonNameExternalIds = taxonNameExternalIds;
		this.taxonHierarchies = taxonHierarchies;
		this.taxonAcceptedNames = taxonAcceptedNames;
		this.taxonSynonymiesByNameId = taxonSynonymiesByNameId;
		this.taxonSynonymiesBySynNameId = taxonSynonymiesBySynNameId;
	}

	/**
	 * Returns the stored Integer as is, including null on an instance whose id was never set.
	 */
	public Integer getNameId() {
		return this.nameId;
	}

	public void setNameId(Integer nameId) {
		this.nameId = nameId;
	}

	public String getTaxonNameCache() {
		return this.taxonNameCache;
	}

	/**
	 * Replaces only this string. The separate name-part fields are not parsed or updated from it.
	 */
	public void setTaxonNameCache(String taxonNameCache) {
		this.taxonNameCache = taxonNameCache;
	}

	public String getGenusOrSupragenericName() {
		return this.genusOrSupragenericName;
	}

	public void setGenusOrSupragenericName(String genusOrSupragenericName) {
		this.genusOrSupragenericName = genusOrSupragenericName;
	}

	public String getInfragenericEpithet() {
		return this.infragenericEpithet;
	}

	public void setInfragenericEpithet(String infragenericEpithet) {
		this.infragenericEpithet = infragenericEpithet;
	}

	public String getSpeciesEpithet() {
		return this.speciesEpithet;
	}

	public void setSpeciesEpithet(String speciesEpithet) {
		this.speciesEpithet = speciesEpithet;
	}

	public String getInfraspecificEpithet() {
		return this.infraspecificEpithet;
	}

	public void setInfraspecificEpithet(String infraspecificEpithet) {
		this.infraspecificEpithet = infraspecificEpithet;
	}

	public String getBasionymAuthors() {
		return this.basionymAuthors;
	}

	public void setBasionymAuthors(String basionymAuthors) {
		this.basionymAuthors = basionymAuthors;
	}

	public String getCombiningAuthors() {
		return this.combiningAuthors;
	}

	public void setCombiningAuthors(String combiningAuthors) {
		this.combiningAuthors = combiningAuthors;
	}

	public String getPublishingAuthors() {
		return this.publishingAuthors;
	}

	public void setPublishingAuthors(String publishingAuthors) {
		this.publishingAuthors = publishingAuthors;
	}

	public String getSanctioningAuthor() {
		return this.sanctioningAuthor;
	}

	public void setSanctioningAuthor(String sanctioningAuthor) {
		this.sanctioningAuthor = sanctioningAuthor;
	}

	public String getNonNomenclaturalNameSuffix() {
		return this.nonNomenclaturalNameSuffix;
	}

	public void setNonNomenclaturalNameSuffix(String nonNomenclaturalNameSuffix) {
		this.nonNomenclaturalNameSuffix = nonNomenclaturalNameSuffix;
	}

	/**
	 * Returns the boxed value. A caller writing if (name.getIsHybrid()) throws
	 * NullPointerException when the field is null, so comparing with Boolean.TRUE avoids that
	 * case.
	 */
	public Boolean getIsHybrid() {
		return this.isHybrid;
	}

	public void setIsHybrid(Boolean isHybrid) {
		this.isHybrid = isHybrid;
	}

	public String getReferenceTitle() {
		return this.referenceTitle;
	}

	public void setReferenceTitle(String referenceTitle) {
		this.referenceTitle = referenceTitle;
	}

	public Integer getReferenceId() {
		return this.referenceId;
	}

	public void setReferenceId(Integer referenceId) {
		this.referenceId = referenceId;
	}

	public String getVolume() {
		return this.volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getIssue() {
		return this.issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getPage() {
		return this.page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * Returns the boxed Short, which may be null. Arithmetic such as getYearOfPubl() + 1 unboxes
	 * it and throws NullPointerException in that case.
	 */
	public Short getYearOfPubl() {
		return this.yearOfPubl;
	}

	public void setYearOfPubl(Short yearOfPubl) {
		this.yearOfPubl = yearOfPubl;
	}

	public Short getYearOnPubl() {
		return this.yearOnPubl;
	}

	public void setYearOnPubl(Short yearOnPubl) {
		this.yearOnPubl = yearOnPubl;
	}

	public String getIndexingReference() {
		return this.indexingReference;
	}

	public void setIndexingReference(String indexingReference) {
		this.indexingReference = indexingReference;
	}

	public String getOriginalOrthography() {
		return this.originalOrthography;
	}

	public void setOriginalOrthography(String originalOrthography) {
		this.originalOrthography = originalOrthography;
	}

	public String getNomenclaturalStatus() {
		return this.nomenclaturalStatus;
	}

	public void setNomenclaturalStatus(String nomenclaturalStatus) {
		this.nomenclaturalStatus = nomenclaturalStatus;
	}

	public String getNomenclaturalComment() {
		return this.nomenclaturalComment;
	}

	public void setNomenclaturalComment(String nomenclaturalComment) {
		this.nomenclaturalComment = nomenclaturalComment;
	}

	public String getTypification() {
		return this.typification;
	}

	public void setTypification(String typification) {
		this.typification = typification;
	}

	public String getTypificationDetails() {
		return this.typificationDetails;
	}

	public void setTypificationDetails(String typificationDetails) {
		this.typificationDetails = typificationDetails;
	}

	public String getTypeSpecimenSubstrate() {
		return this.typeSpecimenSubstrate;
	}

	public void setTypeSpecimenSubstrate(String typeSpecimenSubstrate) {
		this.typeSpecimenSubstrate = typeSpecimenSubstrate;
	}

	public String getTypeSpecimenLocality() {
		return this.typeSpecimenLocality;
	}

	public void setTypeSpecimenLocality(String typeSpecimenLocality) {
		this.typeSpecimenLocality = typeSpecimenLocality;
	}

	public String getTypificationReferenceTitle() {
		return this.typificationReferenceTitle;
	}

	public void setTypificationReferenceTitle(
			String typificationReferenceTitle) {
		this.typificationReferenceTitle = typificationReferenceTitle;
	}

	public Integer getTypificationReferenceId() {
		return this.typificationReferenceId;
	}

	public void setTypificationReferenceId(Integer typificationReferenceId) {
		this.typificationReferenceId = typificationReferenceId;
	}

	public String getTypificationNotes() {
		return this.typificationNotes;
	}

	public void setTypificationNotes(String typificationNotes) {
		this.typificationNotes = typificationNotes;
	}

	public String getAnamorphTeleomorph() {
		return this.anamorphTeleomorph;
	}

	public void setAnamorphTeleomorph(String anamorphTeleomorph) {
		this.anamorphTeleomorph = anamorphTeleomorph;
	}

	public String getTypistNotes() {
		return this.typistNotes;
	}

	public void setTypistNotes(String typistNotes) {
		this.typistNotes = typistNotes;
	}

	public Boolean getIgnoreButKeepForReference() {
		return this.ignoreButKeepForReference;
	}

	public void setIgnoreButKeepForReference(Boolean ignoreButKeepForReference) {
		this.ignoreButKeepForReference = ignoreButKeepForReference;
	}

	public String getLogInsertedBy() {
		return this.logInsertedBy;
	}

	public void setLogInsertedBy(String logInsertedBy) {
		this.logInsertedBy = logInsertedBy;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this object's
	 * timestamp too.
	 */
	public Date getLogInsertedWhen() {
		return this.logInsertedWhen;
	}

	/**
	 * Stores the given Date reference; no copy or current-time default is applied, and null is
	 * accepted.
	 */
	public void setLogInsertedWhen(Date logInsertedWhen) {
		this.logInsertedWhen = logInsertedWhen;
	}

	public String getLogUpdatedBy() {
		return this.logUpdatedBy;
	}

	public void setLogUpdatedBy(String logUpdatedBy) {
		this.logUpdatedBy = logUpdatedBy;
	}

	public Date getLogUpdatedWhen() {
		return this.logUpdatedWhen;
	}

	public void setLogUpdatedWhen(Date logUpdatedWhen) {
		this.logUpdatedWhen = logUpdatedWhen;
	}

	public Short getOk() {
		return this.ok;
	}

	public void setOk(Short ok) {
		this.ok = ok;
	}

	public Integer getFungiNameId() {
		return this.fungiNameId;
	}

	public void setFungiNameId(Integer fungiNameId) {
		this.fungiNameId = fungiNameId;
	}

	public TaxonNameNomenclaturalCodeEnum getTaxonNameNomenclaturalCodeEnum() {
		return this.taxonNameNomenclaturalCodeEnum;
	}

	public void setTaxonNameNomenclaturalCodeEnum(
			TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum) {
		this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
	}

	public TaxonNameNomenclaturalStatusEnum getTaxonNameNomenclaturalStatusEnum() {
		return this.taxonNameNomenclaturalStatusEnum;
	}

	public void setTaxonNameNomenclaturalStatusEnum(
			TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum) {
		this.taxonNameNomenclaturalStatusEnum = taxonNameNomenclaturalStatusEnum;
	}

	public TaxonNameCreationTypeEnum getTaxonNameCreationTypeEnum() {
		return this.taxonNameCreationTypeEnum;
	}

	public void setTaxonNameCreationTypeEnum(
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum) {
		this.taxonNameCreationTypeEnum = taxonNameCreationTypeEnum;
	}

	public TaxonNameTaxonomicRankEnum getTaxonNameTaxonomicRankEnum() {
		return this.taxonNameTaxonomicRankEnum;
	}

	public void setTaxonNameTaxonomicRankEnum(
			TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum) {
		this.taxonNameTaxonomicRankEnum = taxonNameTaxonomicRankEnum;
	}

	/**
	 * Returns the linked object as stored. Following these links repeatedly can loop if the
	 * objects refer back to each other.
	 */
	public TaxonName getTaxonNameByHybridNameId4() {
		return this.taxonNameByHybridNameId4;
	}

	public void setTaxonNameByHybridNameId4(TaxonName taxonNameByHybridNameId4) {
		this.taxonNameByHybridNameId4 = taxonNameByHybridNameId4;
	}

	public TaxonName getTaxonNameByHybridNameId3() {
		return this.taxonNameByHybridNameId3;
	}

	public void setTaxonNameByHybridNameId3(TaxonName taxonNameByHybridNameId3) {
		this.taxonNameByHybridNameId3 = taxonNameByHybridNameId3;
	}

	public TaxonName getTaxonNameByBasedOnNameId() {
		return this.taxonNameByBasedOnNameId;
	}

	/**
	 * Changes only this side of the link. The target's taxonNamesByBasedOnNameId set is not
	 * touched, so a caller who needs both sides to match must also add this object to that set.
	 */
	public void setTaxonNameByBasedOnNameId(TaxonName taxonNameByBasedOnNameId) {
		this.taxonNameByBasedOnNameId = taxonNameByBasedOnNameId;
	}

	public TaxonName getTaxonNameBySpeciesGenusNameId() {
		return this.taxonNameBySpeciesGenusNameId;
	}

	public void setTaxonNameBySpeciesGenusNameId(
			TaxonName taxonNameBySpeciesGenusNameId) {
		this.taxonNameBySpeciesGenusNameId = taxonNameBySpeciesGenusNameId;
	}

	public TaxonName getTaxonNameByHybridNameId2() {
		return this.taxonNameByHybridNameId2;
	}

	public void setTaxonNameByHybridNameId2(TaxonName taxonNameByHybridNameId2) {
		this.taxonNameByHybridNameId2 = taxonNameByHybridNameId2;
	}

	public TaxonName getTaxonNameByHybridNameId1() {
		return this.taxonNameByHybridNameId1;
	}

	public void setTaxonNameByHybridNameId1(TaxonName taxonNameByHybridNameId1) {
		this.taxonNameByHybridNameId1 = taxonNameByHybridNameId1;
	}

	/**
	 * Returns the live set, not a copy. Adding to or removing from it changes this object's state
	 * directly, and the result is null when no set was supplied.
	 */
	public Set getTaxonNamesByHybridNameId4() {
		return this.taxonNamesByHybridNameId4;
	}

	public void setTaxonNamesByHybridNameId4(Set taxonNamesByHybridNameId4) {
		this.taxonNamesByHybridNameId4 = taxonNamesByHybridNameId4;
	}

	public Set getTaxonNamesByHybridNameId3() {
		return this.taxonNamesByHybridNameId3;
	}

	public void setTaxonNamesByHybridNameId3(Set taxonNamesByHybridNameId3) {
		this.taxonNamesByHybridNameId3 = taxonNamesByHybridNameId3;
	}

	public Set getTaxonNamesByBasedOnNameId() {
		return this.taxonNamesByBasedOnNameId;
	}

	/**
	 * Replaces the whole set reference. The objects inside it do not have their
	 * taxonNameByBasedOnNameId field pointed back at this object.
	 */
	public void setTaxonNamesByBasedOnNameId(Set taxonNamesByBasedOnNameId) {
		this.taxonNamesByBasedOnNameId = taxonNamesByBasedOnNameId;
	}

	public Set getTaxonNamesBySpeciesGenusNameId() {
		return this.taxonNamesBySpeciesGenusNameId;
	}

	public void setTaxonNamesBySpeciesGenusNameId(
			Set taxonNamesBySpeciesGenusNameId) {
		this.taxonNamesBySpeciesGenusNameId = taxonNamesBySpeciesGenusNameId;
	}

	public Set getTaxonNamesByHybridNameId2() {
		return this.taxonNamesByHybridNameId2;
	}

	public void setTaxonNamesByHybridNameId2(Set taxonNamesByHybridNameId2) {
		this.taxonNamesByHybridNameId2 = taxonNamesByHybridNameId2;
	}

	public Set getTaxonNamesByHybridNameId1() {
		return this.taxonNamesByHybridNameId1;
	}

	public void setTaxonNamesByHybridNameId1(Set taxonNamesByHybridNameId1) {
		this.taxonNamesByHybridNameId1 = taxonNamesByHybridNameId1;
	}

	/**
	 * Like the other set fields, this one starts null after the no-argument constructor, and its
	 * element type is not fixed by the declaration.
	 */
	public Set getTaxonNameExternalIds() {
		return this.taxonNameExternalIds;
	}

	public void setTaxonNameExternalIds(Set taxonNameExternalIds) {
		this.taxonNameExternalIds = taxonNameExternalIds;
	}

	public Set getTaxonHierarchies() {
		return this.taxonHierarchies;
	}

	public void setTaxonHierarchies(Set taxonHierarchies) {
		this.taxonHierarchies = taxonHierarchies;
	}

	public Set getTaxonAcceptedNames() {
		return this.taxonAcceptedNames;
	}

	public void setTaxonAcceptedNames(Set taxonAcceptedNames) {
		this.taxonAcceptedNames = taxonAcceptedNames;
	}

	/**
	 * taxonSynonymiesByNameId and taxonSynonymiesBySynNameId are separate fields with separate
	 * setters. Replacing one leaves the other unchanged.
	 */
	public Set getTaxonSynonymiesByNameId() {
		return this.taxonSynonymiesByNameId;
	}

	public void setTaxonSynonymiesByNameId(Set taxonSynonymiesByNameId) {
		this.taxonSynonymiesByNameId = taxonSynonymiesByNameId;
	}

	/**
	 * Returns the stored reference directly, null included. Any change made through it is shared
	 * with every other holder of the same set.
	 */
	public Set getTaxonSynonymiesBySynNameId() {
		return this.taxonSynonymiesBySynNameId;
	}

	public void setTaxonSynonymiesBySynNameId(Set taxonSynonymiesBySynNameId) {
		this.taxonSynonymiesBySynNameId = taxonSynonymiesBySynNameId;
	}

	/**
	 * Prints only the id, so it never reads the strings, links or sets. That keeps output short
	 * and avoids following the possibly cyclic links between names.
	 */
	@Override
	public String toString() {
		// With the default ToStringBuilder style and nameId 42, this yields the fully qualified
		// class name, an at sign, the identity hash in hex and then [nameId=42]. With a null id,
		// the bracket shows nameId=<null>.
		return new ToStringBuilder(this).append("nameId", getNameId())
				.toString();
	}

}
