/*
 * Represents one coded lookup entry as a mutable bean holding a code, descriptive and display
 * fields, a reference to another object of this class and two raw Sets. The full constructor sets
 * all nine fields, the default one sets none, and the short one sets the code, the self-typed
 * reference and both Sets only. Access goes straight through getters and setters, with no checks
 * or defensive copies. toString exposes only the code, and equality is by object identity.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameTaxonomicRankEnum implements Serializable{

/**
 * Stream version for Java serialization. Changing it breaks reading of data written with the
 * earlier value, and writing needs every object held in the Sets and the self-typed reference to
 * be serializable.
 */
private static final long serialVersionUID = 3546641010156254265L;
/**
 * The only field toString reports. Since equals and hashCode are not overridden, instances with
 * the same code are not equal.
 */
private java.lang.String code;
	
	private java.lang.String description;
	
	private java.lang.String displayText;
	
	/**
	 * Boxed values that may be null after the default or short constructor. Unboxing them to short
	 * or boolean then throws NullPointerException.
	 */
	private java.lang.Short displayOrder;
	
	private java.lang.Boolean displayEnable;
	
	private java.lang.String internalNotes;
	
	/**
	 * Another instance of this class, set and read on its own. It has no tie to the Sets, and it
	 * may even refer to this object.
	 */
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum;
	
	/**
	 * Raw Sets stored and returned as the very objects given, not copies. Changes through any
	 * holder are shared, and element types are unchecked.
	 */
	private java.util.Set taxonNames;
	
	private java.util.Set taxonNameTaxonomicRankEnums;
	
	/*
	**Constructor with all fields as parameters
	*/
	public TaxonNameTaxonomicRankEnum (
		
		 java.lang.String code,
		 java.lang.String description,
		 java.lang.String displayText,
		 java.lang.Short displayOrder,
		 java.lang.Boolean displayEnable,
		 java.lang.String internalNotes,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum,
		 java.util.Set taxonNames,
		 java.util.Set taxonNameTaxonomicRankEnums
	){
		
		this.code = code;
		this.description = description;
		this.displayText = displayText;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.internalNotes = internalNotes;
		this.taxonNameTaxonomicRankEnum = taxonNameTaxonomicRankEnum;
		this.taxonNames = taxonNames;
		this.taxonNameTaxonomicRankEnums = taxonNameTaxonomicRankEnums;
		
	}
	
	/*
	**Default Constructor
	*/
	public TaxonNameTaxonomicRankEnum (){}
	
	/*
	**Constructor with required fields as parameters
	*/
	public TaxonNameTaxonomicRankEnum (
		 java.lang.String code,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum,
		 java.util.Set taxonNames,
		 java.util.Set taxonNameTaxonomicRankEnums
	){
		
		this.code = code;
		this.taxonNameTaxonomicRankEnum = taxonNameTaxonomicRankEnum;
		this.taxonNames = taxonNames;
		this.taxonNameTaxonomicRankEnums = taxonNameTaxonomicRankEnums;
		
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
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonNameTaxonomicRankEnum getTaxonNameTaxonomicRankEnum () {
		return taxonNameTaxonomicRankEnum;
	}
	
	public void setTaxonNameTaxonomicRankEnum ( net.brateria.diversity.navigator.hibernate.bsm.TaxonNameTaxonomicRankEnum taxonNameTaxonomicRankEnum){
		this.taxonNameTaxonomicRankEnum=taxonNameTaxonomicRankEnum;
	}
	public java.util.Set getTaxonNames () {
		return taxonNames;
	}
	
	public void setTaxonNames ( java.util.Set taxonNames){
		this.taxonNames=taxonNames;
	}
	public java.util.Set getTaxonNameTaxonomicRankEnums () {
		return taxonNameTaxonomicRankEnums;
	}
	
	public void setTaxonNameTaxonomicRankEnums ( java.util.Set taxonNameTaxonomicRankEnums){
		this.taxonNameTaxonomicRankEnums=taxonNameTaxonomicRankEnums;
	}
	
	@Override
	public String toString() {
		// Produces, for example, TaxonNameTaxonomicRankEnum@7d8e9f[code=X] in ToStringBuilder's
		// default style, with <null> for a missing code.
		return new ToStringBuilder(this)
			.append("code", getCode())
			.toString();
	}
	
	

}
