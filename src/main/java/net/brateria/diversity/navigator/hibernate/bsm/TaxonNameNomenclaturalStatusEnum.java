/*
 * Holds one entry of a coded lookup list as a mutable bean: a code, description, display text,
 * display order, a display flag and internal notes, plus one reference to another instance of this
 * same class and two raw Sets. The three constructors fill every field, no field, or only the
 * code, the self-typed reference and the two Sets, leaving the rest null. Getters and setters read
 * and write the fields directly, with no validation and no copying. toString reports the code
 * alone.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameNomenclaturalStatusEnum implements Serializable{

/**
 * Fixed serialization stream version. Changing it makes instances serialized under the old value
 * fail to deserialize with InvalidClassException. Serialization also succeeds only if every object
 * reachable through the two Sets and the self-typed reference is itself serializable.
 */
private static final long serialVersionUID = 3258689909991945013L;
/**
 * The code is the only value toString prints. equals and hashCode are not overridden, so two
 * instances holding the same code are still unequal and hash differently, as Object's identity
 * rules apply.
 */
private java.lang.String code;
	
	private java.lang.String description;
	
	private java.lang.String displayText;
	
	/**
	 * This Short and the Boolean below are boxed and may be null, which is what the default and
	 * short constructors leave. Unboxing a null into short or boolean throws NullPointerException,
	 * so callers must check before using them as primitives.
	 */
	private java.lang.Short displayOrder;
	
	private java.lang.Boolean displayEnable;
	
	private java.lang.String internalNotes;
	
	/**
	 * Another object of this same class. Nothing here ties it to the Sets below, and nothing stops
	 * it from pointing back to this instance.
	 */
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum;
	
	/**
	 * Raw Sets, so element types go unchecked. The constructors and setters store the caller's Set
	 * object itself, so later changes made through either reference are seen by the other.
	 */
	private java.util.Set taxonNames;
	
	private java.util.Set taxonNameNomenclaturalStatusEnums;
	
	/*
	**Constructor with all fields as parameters
	*/
	public TaxonNameNomenclaturalStatusEnum (
		
		 java.lang.String code,
		 java.lang.String description,
		 java.lang.String displayText,
		 java.lang.Short displayOrder,
		 java.lang.Boolean displayEnable,
		 java.lang.String internalNotes,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum,
		 java.util.Set taxonNames,
		 java.util.Set taxonNameNomenclaturalStatusEnums
	){
		
		this.code = code;
		this.description = description;
		this.displayText = displayText;
		this.displayOrder = displayOrder;
		this.displayEnable = displayEnable;
		this.internalNotes = internalNotes;
		this.taxonNameNomenclaturalStatusEnum = taxonNameNomenclaturalStatusEnum;
		this.taxonNames = taxonNames;
		this.taxonNameNomenclaturalStatusEnums = taxonNameNomenclaturalStatusEnums;
		
	}
	
	/*
	**Default Constructor
	*/
	public TaxonNameNomenclaturalStatusEnum (){}
	
	/*
	**Constructor with required fields as parameters
	*/
	public TaxonNameNomenclaturalStatusEnum (
		 java.lang.String code,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum,
		 java.util.Set taxonNames,
		 java.util.Set taxonNameNomenclaturalStatusEnums
	){
		
		this.code = code;
		this.taxonNameNomenclaturalStatusEnum = taxonNameNomenclaturalStatusEnum;
		this.taxonNames = taxonNames;
		this.taxonNameNomenclaturalStatusEnums = taxonNameNomenclaturalStatusEnums;
		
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
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonNameNomenclaturalStatusEnum getTaxonNameNomenclaturalStatusEnum () {
		return taxonNameNomenclaturalStatusEnum;
	}
	
	public void setTaxonNameNomenclaturalStatusEnum ( net.brateria.diversity.navigator.hibernate.bsm.TaxonNameNomenclaturalStatusEnum taxonNameNomenclaturalStatusEnum){
		this.taxonNameNomenclaturalStatusEnum=taxonNameNomenclaturalStatusEnum;
	}
	public java.util.Set getTaxonNames () {
		return taxonNames;
	}
	
	public void setTaxonNames ( java.util.Set taxonNames){
		this.taxonNames=taxonNames;
	}
	public java.util.Set getTaxonNameNomenclaturalStatusEnums () {
		return taxonNameNomenclaturalStatusEnums;
	}
	
	public void setTaxonNameNomenclaturalStatusEnums ( java.util.Set taxonNameNomenclaturalStatusEnums){
		this.taxonNameNomenclaturalStatusEnums=taxonNameNomenclaturalStatusEnums;
	}
	
	@Override
	public String toString() {
		// With ToStringBuilder's default style this gives the class name, an identity hash and the
		// code, for example TaxonNameNomenclaturalStatusEnum@1f2e3d[code=X]. A null code prints as
		// <null>.
		return new ToStringBuilder(this)
			.append("code", getCode())
			.toString();
	}
	
	

}
