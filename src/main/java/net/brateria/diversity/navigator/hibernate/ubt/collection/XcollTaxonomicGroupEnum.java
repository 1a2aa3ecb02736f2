/*
 * Holds one entry of a taxonomic-group code list as a mutable bean, with an int id alongside the
 * code. It also carries optional texts, a display position and flag, and a raw Set of
 * identification units. All state passes through constructors and setters unchecked. Equality
 * stays Object identity, not code or id.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class XcollTaxonomicGroupEnum implements Serializable {

	private String code;
	private String description;
	private String abbreviation;
	private String internalNotes;
	private int displayOrder;
	private boolean displayEnable;
	/**
	 * Primitive int, so an unset id reads as 0 rather than null.
	 */
	private int id;

	private Set identificationUnits;

	/**
	 * Both id and the Set are stored as given; the Set is shared, not copied.
	 */
	public XcollTaxonomicGroupEnum(String code, String description, String abbreviation, String internalNotes,
			int displayOrder, boolean displayEnable, int id, Set identificationUnits) {
		this.code = code;
		this.description = description;
		this.abbreviation = abbreviation;
		this.internalNotes = internalNotes;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.id = id;
		this.identificationUnits = identificationUnits;
	}

	/**
	 * The no-argument form leaves id 0, strings and Set null, order 0 and the flag false.
	 */
	public XcollTaxonomicGroupEnum() {
	}

	/**
	 * Takes id but not the descriptive strings, which remain null.
	 */
	public XcollTaxonomicGroupEnum(String code, int displayOrder, boolean displayEnable, int id, Set identificationUnits) {
		this.code = code;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.id = id;
		this.identificationUnits = identificationUnits;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getInternalNotes() {
		return internalNotes;
	}

	public void setInternalNotes(String internalNotes) {
		this.internalNotes = internalNotes;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public boolean isDisplayEnable() {
		return displayEnable;
	}

	public void setDisplayEnable(boolean displayEnable) {
		this.displayEnable = displayEnable;
	}

	/**
	 * No uniqueness is enforced here; two instances may carry the same id.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Set getIdentificationUnits() {
		return identificationUnits;
	}

	public void setIdentificationUnits(Set identificationUnits) {
		this.identificationUnits = identificationUnits;
	}

	/**
	 * toString omits id and prints code only, so entries differing only by id print alike apart
	 * from their identity hash.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("code", getCode()).toString();
	}

}
