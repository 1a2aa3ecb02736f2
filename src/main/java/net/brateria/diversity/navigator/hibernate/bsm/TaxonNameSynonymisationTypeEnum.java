/*
 * Keeps one row of a coded lookup list as a plain mutable bean: a code with description, display
 * text, display order, display flag and internal notes, one reference to another instance of the
 * same class, and two raw Sets. An instance is filled either all at once, left empty, or given
 * only the code, that reference and both Sets. After that, each field changes only through its
 * setter, which accepts any value, null included. Identity is Object's default, and toString shows
 * just the code.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameSynonymisationTypeEnum implements Serializable{

/**
 * Serialization stream version. If it is altered, previously serialized instances throw
 * InvalidClassException on reading. Writing an instance also requires the objects held in both
 * Sets and the self-typed reference to be serializable.
 */
private static final long serialVersionUID = 3257006553411170355L;
/**
 * Only this field appears in toString. Because equals and hashCode are inherited from Object, two
 * instances with equal codes are distinct keys in a HashSet or HashMap.
 */
private java.lang.String code;
	
	private java.lang.String description;
	
	private java.lang.String displayText;
	
	/**
	 * Boxed Short and Boolean that stay null unless set through the full constructor or a setter.
	 * Auto-unboxing a null here throws NullPointerException.
	 */
	private java.lang.Short displayOrder;
	
	private java.lang.Boolean displayEnable;
	
	private java.lang.String internalNotes;
	
	/**
	 * Points to another instance of this same class. It is stored independently of the Sets, and a
	 * self-reference is not prevented.
	 */
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum;
	
	/**
	 * Both Sets are raw types, and the same Set object passed in is kept and handed back. Mutating
	 * it anywhere mutates this object's view, and an element of any type can be added.
	 */
	private java.util.Set taxonNameSynonymisationTypeEnums;
	
	private java.util.Set taxonSynonymies;
	
	/*
	**Constructor with all fields as parameters
	*/
	public TaxonNameSynonymisationTypeEnum (
		
		 java.lang.String code,
		 java.lang.String description,
		 java.lang.String displayText,
		 java.lang.Short displayOrder,
		 java.lang.Boolean displayEnable,
		 java.lang.String internalNotes,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum,
		 java.util.Set taxonNameSynonymisationTypeEnums,
		 java.util.Set taxonSynonymies
	){
		
		this.code = code;
		this.description = description;
		this.displayText = displayText;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.internalNotes = internalNotes;
		this.taxonNameSynonymisationTypeEnum = taxonNameSynonymisationTypeEnum;
		this.taxonNameSynonymisationTypeEnums = taxonNameSynonymisationTypeEnums;
		this.taxonSynonymies = taxonSynonymies;
		
	}
	
	/*
	**Default Constructor
	*/
	public TaxonNameSynonymisationTypeEnum (){}
	
	/*
	**Constructor with required fields as parameters
	*/
	public TaxonNameSynonymisationTypeEnum (
		 java.lang.String code,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum,
		 java.util.Set taxonNameSynonymisationTypeEnums,
		 java.util.Set taxonSynonymies
	){
		
		this.code = code;
		this.taxonNameSynonymisationTypeEnum = taxonNameSynonymisationTypeEnum;
		this.taxonNameSynonymisationTypeEnums = taxonNameSynonymisationTypeEnums;
		this.taxonSynonymies = taxonSynonymies;
		
	}
	
	public java.lang.String getCode () {
		return code;
	}
	
	public void setCode ( java.lang.String code){
		this.code=code;
	}
	public java.lang.String getDescription () {
		return description;
	}
	
	public void setDescription ( java.lang.String description){
		this.description=description;
	}
	public java.lang.String getDisplayText () {
		return displayText;
	}
	
	public void setDisplayText ( java.lang.String displayText){
		this.displayText=displayText;
	}
	public java.lang.Short getDisplayOrder () {
		return displayOrder;
	}
	
	public void setDisplayOrder ( java.lang.Short displayOrder){
		this.displayOrder=displayOrder;
	}
	public java.lang.Boolean getDisplayEnable () {
		return displayEnable;
	}
	
	public void setDisplayEnable ( java.lang.Boolean displayEnable){
		this.displayEnable=displayEnable;
	}
	public java.lang.String getInternalNotes () {
		return internalNotes;
	}
	
	public void setInternalNotes ( java.lang.String internalNotes){
		this.internalNotes=internalNotes;
	}
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum getTaxonNameSynonymisationTypeEnum () {
		return taxonNameSynonymisationTypeEnum;
	}
	
	public void setTaxonNameSynonymisationTypeEnum ( net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum){
		this.taxonNameSynonymisationTypeEnum=taxonNameSynonymisationTypeEnum;
	}
	public java.util.Set getTaxonNameSynonymisationTypeEnums () {
		return taxonNameSynonymisationTypeEnums;
	}
	
	public void setTaxonNameSynonymisationTypeEnums ( java.util.Set taxonNameSynonymisationTypeEnums){
		this.taxonNameSynonymisationTypeEnums=taxonNameSynonymisationTypeEnums;
	}
	public java.util.Set getTaxonSynonymies () {
		return taxonSynonymies;
	}
	
	public void setTaxonSynonymies ( java.util.Set taxonSynonymies){
		this.taxonSynonymies=taxonSynonymies;
	}
	
	@Override
	public String toString() {
		// Default ToStringBuilder style, for example
		// TaxonNameSynonymisationTypeEnum@4a5b6c[code=X]. A null code prints as <null>, and no
		// other field is included.
		return new ToStringBuilder(this)
			.append("code", getCode())
			.toString();
	}
	
	

}
