/*
 * Holds one log entry that repeats TaxonSynonymy's text, flag and audit fields, keeps the type as
 * a plain String instead of an enum object, and adds logState and logUser strings. It references
 * no other entity objects. Its identity is a TaxonSynonymyLogPK in comp_id, which is the only
 * field equals, hashCode and toString read. The constructors fill every field, none, or just the
 * key, and every other value is set through unchecked setters.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonSynonymyLog implements Serializable{

/**
 * Serialization stream version. A different value makes previously written entries fail to read
 * with InvalidClassException, and writing requires the key object to be serializable.
 */
private static final long serialVersionUID = 3258130241426569267L;
/*
**This class has got a composite primary key
*/
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyLogPK comp_id;
	
	private java.lang.String conceptSuffix;
	
	private java.lang.String conceptNotes;
	
	private java.lang.String synRefId;
	
	private java.lang.String synRefText;
	
	private java.lang.String synRefDetail;
	
	private java.lang.String synTypistsNotes;
	
	/**
	 * Plain text, not a TaxonNameSynonymisationTypeEnum reference. Nothing here checks it against
	 * any enum code, so any string or null is stored.
	 */
	private java.lang.String synType;
	
	/**
	 * Boxed Boolean that may be null. Unboxing it then throws NullPointerException.
	 */
	private java.lang.Boolean synIsUncertain;
	
	private java.lang.String logInsertedBy;
	
	/**
	 * Mutable Dates held by reference. Editing a Date returned from a getter changes this entry's
	 * stored value.
	 */
	private java.util.Date logInsertedWhen;
	
	private java.lang.String logUpdatedBy;
	
	private java.util.Date logUpdatedWhen;
	
	/**
	 * logState and logUser are free strings stored as given, null included.
	 */
	private java.lang.String logState;
	
	private java.lang.String logUser;
	
	/*
	**Constructor with all fields as parameters
	*/
	public TaxonSynonymyLog (
		
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyLogPK taxonSynonymyLogPK,
		 java.lang.String conceptSuffix,
		 java.lang.String conceptNotes,
		 java.lang.String synRefId,
		 java.lang.String synRefText,
		 java.lang.String synRefDetail,
		 java.lang.String synTypistsNotes,
		 java.lang.String synType,
		 java.lang.Boolean synIsUncertain,
		 java.lang.String logInsertedBy,
		 java.util.Date logInsertedWhen,
		 java.lang.String logUpdatedBy,
		 java.util.Date logUpdatedWhen,
		 java.lang.String logState,
		 java.lang.String logUser
	){
		
		this.comp_id = taxonSynonymyLogPK;
		this.conceptSuffix = conceptSuffix;
		this.conceptNotes = conceptNotes;
		this.synRefId = synRefId;
		this.synRefText = synRefText;
		this.synRefDetail = synRefDetail;
		this.synTypistsNotes = synTypistsNotes;
		this.synType = synType;
		this.synIsUncertain = synIsUncertain;
		this.logInsertedBy = logInsertedBy;
		this.logInsertedWhen = logInsertedWhen;
		this.logUpdatedBy = logUpdatedBy;
		this.logUpdatedWhen = logUpdatedWhen;
		this.logState = logState;
		this.logUser = logUser;
		
	}
	
	/*
	**Default Constructor
	*/
	public TaxonSynonymyLog (){}
	
	
	/*
	**Constructor with required fields as parameters
	*/
	public TaxonSynonymyLog (
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyLogPK taxonSynonymyLogPK
	){
		
		// Only the key is set. All fifteen other fields remain null until their setters are
		// called.
		this.comp_id = taxonSynonymyLogPK;
		
	}
	
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyLogPK getComp_id () {
		return this.comp_id;
	}
	
	/**
	 * Changing the key alters equals and hashCode. Do it only while the entry is outside
	 * hash-based collections, or lookups will miss it.
	 */
	public void setComp_id (net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyLogPK taxonSynonymyLogPK){
		this.comp_id= taxonSynonymyLogPK;
	}
	
	public java.lang.String getConceptSuffix () {
		return conceptSuffix;
	}
	
	public void setConceptSuffix ( java.lang.String conceptSuffix){
		this.conceptSuffix=conceptSuffix;
	}
	public java.lang.String getConceptNotes () {
		return conceptNotes;
	}
	
	public void setConceptNotes ( java.lang.String conceptNotes){
		this.conceptNotes=conceptNotes;
	}
	public java.lang.String getSynRefId () {
		return synRefId;
	}
	
	public void setSynRefId ( java.lang.String synRefId){
		this.synRefId=synRefId;
	}
	public java.lang.String getSynRefText () {
		return synRefText;
	}
	
	public void setSynRefText ( java.lang.String synRefText){
		this.synRefText=synRefText;
	}
	public java.lang.String getSynRefDetail () {
		return synRefDetail;
	}
	
	public void setSynRefDetail ( java.lang.String synRefDetail){
		this.synRefDetail=synRefDetail;
	}
	public java.lang.String getSynTypistsNotes () {
		return synTypistsNotes;
	}
	
	public void setSynTypistsNotes ( java.lang.String synTypistsNotes){
		this.synTypistsNotes=synTypistsNotes;
	}
	public java.lang.String getSynType () {
		return synType;
	}
	
	public void setSynType ( java.lang.String synType){
		this.synType=synType;
	}
	public java.lang.Boolean getSynIsUncertain () {
		return synIsUncertain;
	}
	
	public void setSynIsUncertain ( java.lang.Boolean synIsUncertain){
		this.synIsUncertain=synIsUncertain;
	}
	public java.lang.String getLogInsertedBy () {
		return logInsertedBy;
	}
	
	public void setLogInsertedBy ( java.lang.String logInsertedBy){
		this.logInsertedBy=logInsertedBy;
	}
	public java.util.Date getLogInsertedWhen () {
		return logInsertedWhen;
	}
	
	public void setLogInsertedWhen ( java.util.Date logInsertedWhen){
		this.logInsertedWhen=logInsertedWhen;
	}
	public java.lang.String getLogUpdatedBy () {
		return logUpdatedBy;
	}
	
	public void setLogUpdatedBy ( java.lang.String logUpdatedBy){
		this.logUpdatedBy=logUpdatedBy;
	}
	public java.util.Date getLogUpdatedWhen () {
		return logUpdatedWhen;
	}
	
	public void setLogUpdatedWhen ( java.util.Date logUpdatedWhen){
		this.logUpdatedWhen=logUpdatedWhen;
	}
	public java.lang.String getLogState () {
		return logState;
	}
	
	public void setLogState ( java.lang.String logState){
		this.logState=logState;
	}
	public java.lang.String getLogUser () {
		return logUser;
	}
	
	public void setLogUser ( java.lang.String logUser){
		this.logUser=logUser;
	}
	
	@Override
public String toString() {
		// Prints, for example, TaxonSynonymyLog@2b3c4d[comp_id=...], with the key shown through
		// TaxonSynonymyLogPK's toString, or <null> if it is unset.
		return new ToStringBuilder(this)
			.append("comp_id", getComp_id())
			.toString();
	}
	
	@Override
	public boolean equals(Object other) {
		if ( this == other ) return true;
		// instanceof rejects null and other classes, while subclasses pass.
		if ( !(other instanceof TaxonSynonymyLog) ) return false;
		TaxonSynonymyLog castOther = (TaxonSynonymyLog) other;
		// Two null keys count as equal, so entries built with the default constructor are all
		// equal to one another. Otherwise the comparison relies on TaxonSynonymyLogPK.equals.
		return new EqualsBuilder()
			.append(this.getComp_id(), castOther.getComp_id())
			.isEquals();
	}
	
	@Override
	public int hashCode() {
		// Computes 17 * 37 + key hash with HashCodeBuilder's default seeds, giving 629 for a null
		// key. It matches equals because both use comp_id only.
		return new HashCodeBuilder()
			.append(getComp_id())
			.toHashCode();		
	}
	

}
