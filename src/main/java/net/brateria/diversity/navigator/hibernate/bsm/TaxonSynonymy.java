/*
 * Records a link between two TaxonName objects, held in two separate fields, together with
 * reference text, notes, an uncertainty flag, insert and update audit fields, a ProjectProxy and a
 * TaxonNameSynonymisationTypeEnum. Identity rests entirely on a single TaxonSynonymyPK in comp_id:
 * equals, hashCode and toString read that field and nothing else. Two records with equal keys
 * therefore compare equal whatever their other fields hold. The constructors set every field, no
 * field, or only the key and the type reference. All other state changes through setters that
 * store the given value unchecked.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonSynonymy implements Serializable{

/**
 * Serialization stream version. Altering it makes earlier serialized records unreadable with
 * InvalidClassException. Serializing also needs the key and all referenced objects to be
 * serializable.
 */
private static final long serialVersionUID = 3616452284842717491L;
/*
**This class has a composite primary key
*/
	
		private net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyPK comp_id;
	
	private java.lang.String conceptSuffix;
	
	private java.lang.String conceptNotes;
	
	private java.lang.String synRefId;
	
	private java.lang.String synRefText;
	
	private java.lang.String synRefDetail;
	
	private java.lang.String synTypistsNotes;
	
	/**
	 * Boxed Boolean, null unless set. Unboxing a null to boolean throws NullPointerException.
	 */
	private java.lang.Boolean synIsUncertain;
	
	private java.lang.String logInsertedBy;
	
	/**
	 * The Date fields are mutable and kept by reference. Changing a Date obtained from a getter,
	 * or one passed to a setter, changes the value this record holds.
	 */
	private java.util.Date logInsertedWhen;
	
	private java.lang.String logUpdatedBy;
	
	private java.util.Date logUpdatedWhen;
	
	private net.brateria.diversity.navigator.hibernate.bsm.ProjectProxy projectProxy;
	
	/**
	 * The two TaxonName references are set independently of comp_id. Setting them leaves the key
	 * untouched, and equals and hashCode ignore them.
	 */
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameByNameId;
	
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameBySynNameId;
	
	/**
	 * Apart from the key, this is the only field the short constructor fills.
	 */
	private net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum;
	
	/*
	**Constructor with all fields as parameters
	*/
	public TaxonSynonymy (
		
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyPK taxonSynonymyPK,
		 java.lang.String conceptSuffix,
		 java.lang.String conceptNotes,
		 java.lang.String synRefId,
		 java.lang.String synRefText,
		 java.lang.String synRefDetail,
		 java.lang.String synTypistsNotes,
		 java.lang.Boolean synIsUncertain,
		 java.lang.String logInsertedBy,
		 java.util.Date logInsertedWhen,
		 java.lang.String logUpdatedBy,
		 java.util.Date logUpdatedWhen,
		 net.brateria.diversity.navigator.hibernate.bsm.ProjectProxy projectProxy,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameByNameId,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameBySynNameId,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum
	){
		
		this.comp_id = taxonSynonymyPK;
		this.conceptSuffix = conceptSuffix;
		this.conceptNotes = conceptNotes;
		this.synRefId = synRefId;
		this.synRefText = synRefText;
		this.synRefDetail = synRefDetail;
		this.synTypistsNotes = synTypistsNotes;
		this.synIsUncertain = synIsUncertain;
		this.logInsertedBy = logInsertedBy;
		this.logInsertedWhen = logInsertedWhen;
		this.logUpdatedBy = logUpdatedBy;
		this.logUpdatedWhen = logUpdatedWhen;
		this.projectProxy = projectProxy;
		this.taxonNameByNameId = taxonNameByNameId;
		this.taxonNameBySynNameId = taxonNameBySynNameId;
		this.taxonNameSynonymisationTypeEnum = taxonNameSynonymisationTypeEnum;
		
	}
	
	/*
	**Default Constructor
	*/
	public TaxonSynonymy (){}
	
	/*
	**Constructor with required fields as parameters
	*/
	public TaxonSynonymy (
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyPK taxonSynonymyPK,
		 net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum
	){
		
		// Only the key and the type reference are set. All text, flag, audit, project and name
		// fields stay null.
		this.comp_id = taxonSynonymyPK;
		this.taxonNameSynonymisationTypeEnum = taxonNameSynonymisationTypeEnum;
		
	}
	
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyPK getComp_id () {
		return this.comp_id;
	}
	
	/**
	 * Replacing the key changes both equals and hashCode. Do it only while this object is not in a
	 * HashSet or used as a HashMap key, or the collection can no longer find it.
	 */
	public void setComp_id (net.brateria.diversity.navigator.hibernate.bsm.TaxonSynonymyPK taxonSynonymyPK){
		this.comp_id= taxonSynonymyPK;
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
	public net.brateria.diversity.navigator.hibernate.bsm.ProjectProxy getProjectProxy () {
		return projectProxy;
	}
	
	public void setProjectProxy ( net.brateria.diversity.navigator.hibernate.bsm.ProjectProxy projectProxy){
		this.projectProxy=projectProxy;
	}
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonName getTaxonNameByNameId () {
		return taxonNameByNameId;
	}
	
	public void setTaxonNameByNameId ( net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameByNameId){
		this.taxonNameByNameId=taxonNameByNameId;
	}
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonName getTaxonNameBySynNameId () {
		return taxonNameBySynNameId;
	}
	
	public void setTaxonNameBySynNameId ( net.brateria.diversity.navigator.hibernate.bsm.TaxonName taxonNameBySynNameId){
		this.taxonNameBySynNameId=taxonNameBySynNameId;
	}
	public net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum getTaxonNameSynonymisationTypeEnum () {
		return taxonNameSynonymisationTypeEnum;
	}
	
	public void setTaxonNameSynonymisationTypeEnum ( net.brateria.diversity.navigator.hibernate.bsm.TaxonNameSynonymisationTypeEnum taxonNameSynonymisationTypeEnum){
		this.taxonNameSynonymisationTypeEnum=taxonNameSynonymisationTypeEnum;
	}
	
	@Override
public String toString() {
		// Default ToStringBuilder style, for example TaxonSynonymy@3c4d5e[comp_id=...], where the
		// key part is whatever TaxonSynonymyPK's toString returns, or <null> if no key is set.
		return new ToStringBuilder(this)
			.append("comp_id", getComp_id())
			.toString();
	}
	
	@Override
	public boolean equals(Object other) {
		// Identity short-circuit. The instanceof test then rejects null and unrelated classes, but
		// it accepts subclasses.
		if ( this == other ) return true;
		if ( !(other instanceof TaxonSynonymy) ) return false;
		TaxonSynonymy castOther = (TaxonSynonymy) other;
		// EqualsBuilder counts two null keys as equal, so two records made with the default
		// constructor equal each other. When both keys are non-null it delegates to
		// TaxonSynonymyPK.equals.
		return new EqualsBuilder()
			.append(this.getComp_id(), castOther.getComp_id())
			.isEquals();
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder's default seeds give 17 * 37 + key hash, so a null key yields 629. This
		// stays consistent with equals as long as TaxonSynonymyPK's own equals and hashCode agree.
		return new HashCodeBuilder()
			.append(getComp_id())
			.toHashCode();		
	}
	

}
