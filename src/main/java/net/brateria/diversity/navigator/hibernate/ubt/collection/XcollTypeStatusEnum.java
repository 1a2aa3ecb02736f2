/*
 * Models one entry of a type-status code list as a mutable bean. It holds a code, optional texts,
 * a display position and flag, and a raw Set of identification units. Values are stored and
 * returned exactly as given, with no checks. Equality and hashing fall back to Object identity.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class XcollTypeStatusEnum implements Serializable {

	private String code;
	private String description;
	private String abbreviation;
	private String internalNotes;
	private int displayOrder;
	private boolean displayEnable;

	/**
	 * Raw Set; serializing the object also writes this Set, so it and its elements must be
	 * serializable.
	 */
	private Set identificationUnits;

	/**
	 * The caller's Set becomes this object's Set by reference.
	 */
	public XcollTypeStatusEnum(String code, String description, String abbreviation, String internalNotes,
			int displayOrder, boolean displayEnable, Set identificationUnits) {
		this.code = code;
		this.description = description;
		this.abbreviation = abbreviation;
		this.internalNotes = internalNotes;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.identificationUnits = identificationUnits;
	}

	/**
	 * Leaves all fields at defaults: null references, 0 and false.
	 */
	public XcollTypeStatusEnum() {
	}

	/**
	 * Description, abbreviation and internalNotes stay null with this constructor.
	 */
	public XcollTypeStatusEnum(String code, int displayOrder, boolean displayEnable, Set identificationUnits) {
		this.code = code;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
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

	public Set getIdentificationUnits() {
		return identificationUnits;
	}

	/**
	 * Swaps in the new reference; the old Set is neither copied nor cleared.
	 */
	public void setIdentificationUnits(Set identificationUnits) {
		this.identificationUnits = identificationUnits;
	}

	/**
	 * Only the code is reported, shown as code=<null> when unset.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("code", getCode()).toString();
	}

}
