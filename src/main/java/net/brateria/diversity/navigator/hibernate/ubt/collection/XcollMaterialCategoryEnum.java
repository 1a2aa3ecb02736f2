/*
 * Defines one entry of a material-category code list as a mutable bean. It holds a code, three
 * optional texts, a display position and flag, and a raw Set of storage records tied to the
 * category. Fields are read and written directly through the accessors, with no validation.
 * Equality is by identity, since equals and hashCode are not overridden.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class XcollMaterialCategoryEnum implements Serializable {

	private String code;
	private String description;
	private String abbreviation;
	private String internalNotes;
	private int displayOrder;
	private boolean displayEnable;
	/**
	 * Raw Set shared by reference with whoever supplied it.
	 */
	private Set collectionStorages;

	/**
	 * Assigns all fields directly, including the caller's Set without copying.
	 */
	public XcollMaterialCategoryEnum(String code, String description, String abbreviation, String internalNotes,
			int displayOrder, boolean displayEnable, Set collectionStorages) {
		this.code = code;
		this.description = description;
		this.abbreviation = abbreviation;
		this.internalNotes = internalNotes;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.collectionStorages = collectionStorages;
	}

	/**
	 * Defaults apply: null strings and Set, displayOrder 0, displayEnable false.
	 */
	public XcollMaterialCategoryEnum() {
	}

	/**
	 * Description, abbreviation and internalNotes are not set here and stay null.
	 */
	public XcollMaterialCategoryEnum(String code, int displayOrder, boolean displayEnable, Set collectionStorages) {
		this.code = code;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.collectionStorages = collectionStorages;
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
	 * Callers receive the stored Set itself, so changes to it alter this object.
	 */
	public Set getCollectionStorages() {
		return collectionStorages;
	}

	public void setCollectionStorages(Set collectionStorages) {
		this.collectionStorages = collectionStorages;
	}

	/**
	 * Describes the object by code only, printing code=<null> if none was set.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("code", getCode()).toString();
	}

}
