package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A lookup row with a code, display settings and notes, a reference to another instance of this
 * type, and raw Sets of related instances and taxon names. This is an ordinary class, not a Java
 * enum. It does not override equals or hashCode, so two instances with the same code are distinct
 * members of a Set.
 */
public class TaxonNameCreationTypeEnum implements Serializable {

	private final static long serialVersionUID = 3258413945474856240L;
	
	private String code;
	private String description;
	private String displayText;
	/**
	 * Null when unset; unboxing it without a check throws NullPointerException.
	 */
	private Short displayOrder;
	private Boolean displayEnable;
	private String internalNotes;
	
	private TaxonNameCreationTypeEnum taxonNameCreationTypeEnum;
	
	/**
	 * Raw Sets: element types are not checked, so callers must cast what they read.
	 */
	private Set taxonNameCreationTypeEnums;
	private Set taxonNames;
	
	/**
	 * Stores both Sets by reference, not as copies, so changes made through the caller's Set
	 * appear here.
	 */
	public TaxonNameCreationTypeEnum(
			String code,
			String description,
			String displayText,
			Short displayOrder,
			Boolean displayEnable,
			String internalNotes,
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum,
			Set taxonNameCreationTypeEnums,
			Set taxonNames)
	{
		this.code= code;
		this.description=description;
		this.displayText=displayText;
		this.displayOrder=displayOrder;
		this.displayEnable=displayEnable;
		this.internalNotes=internalNotes;
		
		this.taxonNameCreationTypeEnum=taxonNameCreationTypeEnum;
		
	    this.taxonNameCreationTypeEnums = taxonNameCreationTypeEnums;
	    this.taxonNames = taxonNames;		
	}
	
	public TaxonNameCreationTypeEnum() {}
	
	/**
	 * Sets only the code and the relations; description, display settings and notes stay null.
	 */
	public TaxonNameCreationTypeEnum(String code, 
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum,
			Set taxonNameCreationTypeEnums,
			Set taxonNames)
	{
		this.code=code;		
		this.taxonNameCreationTypeEnum=taxonNameCreationTypeEnum;
	    this.taxonNameCreationTypeEnums = taxonNameCreationTypeEnums;
	    this.taxonNames = taxonNames;
	}
	
	/**
	 * @return Returns the code.
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	
	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}	
	/**
	 * @return Returns the displayText.
	 */
	public String getDisplayText() {
		return displayText;
	}
	/**
	 * @param displayText The displayText to set.
	 */
	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
	/**
	 * @return Returns the displayOrder.
	 */
	public Short getDisplayOrder() {
		return displayOrder;
	}
	/**
	 * @param displayOrder The displayOrder to set.
	 */
	public void setDisplayOrder(Short displayOrder) {
		this.displayOrder = displayOrder;
	}
	/**
	 * @return Returns the displayEnable.
	 */
	public Boolean getDisplayEnable() {
		return displayEnable;
	}
	/**
	 * @param displayEnable The displayEnable to set.
	 */
	public void setDisplayEnable(Boolean displayEnable) {
		this.displayEnable = displayEnable;
	}
	/**
	 * @return Returns the internalNotes.
	 */
	public String getInternalNotes() {
		return internalNotes;
	}
	/**
	 * @param internalNotes The internalNotes to set.
	 */
	public void setInternalNotes(String internalNotes) {
		this.internalNotes = internalNotes;
	}
	
	/**
	 * @return Returns the taxonNameCreationTypeEnum.
	 */
	public TaxonNameCreationTypeEnum getTaxonNameCreationTypeEnum() {
		return taxonNameCreationTypeEnum;
	}
	
	/**
	 * @param taxonNameCreationTypeEnum The taxonNameCreationTypeEnum to set.
	 */
	public void setTaxonNameCreationTypeEnum(
			TaxonNameCreationTypeEnum taxonNameCreationTypeEnum) {
		this.taxonNameCreationTypeEnum = taxonNameCreationTypeEnum;
	}
	/**
	 * @return Returns the taxonNameCreationTypeEnums.
	 */
	public Set getTaxonNameCreationTypeEnums() {
		return taxonNameCreationTypeEnums;
	}
	/**
	 * @param taxonNameCreationTypeEnums The taxonNameCreationTypeEnums to set.
	 */
	public void setTaxonNameCreationTypeEnums(Set taxonNameCreationTypeEnums) {
		this.taxonNameCreationTypeEnums = taxonNameCreationTypeEnums;
	}
	/**
	 * @return Returns the taxonNames.
	 */
	public Set getTaxonNames() {
		return taxonNames;
	}
	/**
	 * @param taxonNames The taxonNames to set.
	 */
	public void setTaxonNames(Set taxonNames) {
		this.taxonNames = taxonNames;
	}
	
	/**
	 * Prints only the code.
	 */
	public String toString() {
        return new ToStringBuilder(this)
            .append("code", getCode())
            .toString();
    }
}
