/*
 * Carries one row of name data as seventeen boxed or string properties, each read and written
 * through a plain getter and setter pair with no checks or conversions. Instances start empty,
 * with only id, or with every property in constructor order, and are then filled or changed
 * through setters. Only id takes part in toString, and equals and hashCode are inherited from
 * Object, so two instances holding identical values are still unequal.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class LiasMainNeueNamen implements Serializable {

	/**
	 * A fixed stream version keeps serialized instances readable across builds while this value
	 * stays the same; changing it makes reading older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3257846567292579892L;
	/**
	 * Boxed Integer and Byte fields can hold null, so an unset id, nameId, schonDa or ok stays
	 * null rather than zero.
	 */
	private Integer id;
	private String organismName;
	private String taxonomicRank;
	private String genusOrSupragenericName;
	private String speciesEpithet;
	private String infraspecificEpithet;
	private String basionymAuthors;
	private String combiningAuthors;
	private String publishingAuthors;
	private String sanctioningAuthor;
	/**
	 * isLichen and isFungus are kept as String, so any text, including null, is accepted and
	 * stored unchanged.
	 */
	private String isLichen;
	private String isFungus;
	/**
	 * nameId is a separate value from id; no constructor or setter links the two.
	 */
	private Integer nameId;
	private String itemName;
	private Byte schonDa;
	private Byte ok;
	private String taxonNameCache;

	// Constructors

	/** default constructor */
	public LiasMainNeueNamen() {
	}

	/** minimal constructor, only id */
	public LiasMainNeueNamen(Integer id) {
		// Every other property stays null after this constructor.
		this.id = id;
	}

	/** full constructor */
	public LiasMainNeueNamen(Integer id, String organismName,
			String taxonomicRank, String genusOrSupragenericName,
			String speciesEpithet, String infraspecificEpithet,
			String basionymAuthors, String combiningAuthors,
			String publishingAuthors, String sanctioningAuthor,
			String isLichen, String isFungus, Integer nameId, String itemName,
			Byte schonDa, Byte ok, String taxonNameCache) {
		// Arguments are stored in the order given, with no null checks, so swapping two adjacent
		// String parameters still compiles and fills the wrong fields.
		this.id = id;
		this.organismName = organismName;
		this.taxonomicRank = taxonomicRank;
		this.genusOrSupragenericName = genusOrSupragenericName;
		this.speciesEpithet = speciesEpithet;
		this.infraspecificEpithet = infraspecificEpithet;
		this.basionymAuthors = basionymAuthors;
		this.combiningAuthors = combiningAuthors;
		this.publishingAuthors = publishingAuthors;
		this.sanctioningAuthor = sanctioningAuthor;
		this.isLichen = isLichen;
		this.isFungus = isFungus;
		this.nameId = nameId;
		this.itemName = itemName;
		this.schonDa = schonDa;
		this.ok = ok;
		this.taxonNameCache = taxonNameCache;
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer p_id) {
		this.id = p_id;
	}

	public String getOrganismName() {
		return this.organismName;
	}

	public void setOrganismName(String p_organismName) {
		this.organismName = p_organismName;
	}

	public String getTaxonomicRank() {
		return this.taxonomicRank;
	}

	public void setTaxonomicRank(String p_taxonomicRank) {
		this.taxonomicRank = p_taxonomicRank;
	}

	public String getGenusOrSupragenericName() {
		return this.genusOrSupragenericName;
	}

	public void setGenusOrSupragenericName(String p_genusOrSupragenericName) {
		this.genusOrSupragenericName = p_genusOrSupragenericName;
	}

	public String getSpeciesEpithet() {
		return this.speciesEpithet;
	}

	public void setSpeciesEpithet(String p_speciesEpithet) {
		this.speciesEpithet = p_speciesEpithet;
	}

	public String getInfraspecificEpithet() {
		return this.infraspecificEpithet;
	}

	public void setInfraspecificEpithet(String p_infraspecificEpithet) {
		this.infraspecificEpithet = p_infraspecificEpithet;
	}

	public String getBasionymAuthors() {
		return this.basionymAuthors;
	}

	public void setBasionymAuthors(String p_basionymAuthors) {
		this.basionymAuthors = p_basionymAuthors;
	}

	public String getCombiningAuthors() {
		return this.combiningAuthors;
	}

	public void setCombiningAuthors(String p_combiningAuthors) {
		this.combiningAuthors = p_combiningAuthors;
	}

	public String getPublishingAuthors() {
		return this.publishingAuthors;
	}

	public void setPublishingAuthors(String p_publishingAuthors) {
		this.publishingAuthors = p_publishingAuthors;
	}

	public String getSanctioningAuthor() {
		return this.sanctioningAuthor;
	}

	public void setSanctioningAuthor(String p_sanctioningAuthor) {
		this.sanctioningAuthor = p_sanctioningAuthor;
	}

	public String getIsLichen() {
		return this.isLichen;
	}

	public void setIsLichen(String p_isLichen) {
		this.isLichen = p_isLichen;
	}

	public String getIsFungus() {
		return this.isFungus;
	}

	public void setIsFungus(String p_isFungus) {
		this.isFungus = p_isFungus;
	}

	public Integer getNameId() {
		return this.nameId;
	}

	public void setNameId(Integer p_nameId) {
		this.nameId = p_nameId;
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setItemName(String p_itemName) {
		this.itemName = p_itemName;
	}

	public Byte getSchonDa() {
		return this.schonDa;
	}

	public void setSchonDa(Byte p_schonDa) {
		this.schonDa = p_schonDa;
	}

	public Byte getOk() {
		return this.ok;
	}

	public void setOk(Byte p_ok) {
		this.ok = p_ok;
	}

	public String getTaxonNameCache() {
		return taxonNameCache;
	}

	/**
	 * Here the parameter has the same name as the field, so the this prefix is what makes the
	 * assignment reach the field instead of the parameter itself.
	 */
	public void setTaxonNameCache(String taxonNameCache) {
		this.taxonNameCache = taxonNameCache;
	}

	@Override
	public String toString() {
		// The default ToStringBuilder style prints the full class name, an identity hash in hex
		// and the id, so id 12 yields text ending in [id=12], and a null id prints as <null>.
		return new ToStringBuilder(this).append("id", getId()).toString();
	}

}
