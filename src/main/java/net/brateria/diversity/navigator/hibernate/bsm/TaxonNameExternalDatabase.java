package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Holds one external database record and the Set of taxonNameExternalIds linked to it. equals and
 * hashCode are not overridden, so instances compare by identity even when externalDatabaseId
 * matches.
 */
public class TaxonNameExternalDatabase implements Serializable  {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3257562923408044849L;
	
	private Integer externalDatabaseId;
	private String externalDatabaseName;
	private String externalDatabaseVersion;
	private String rights;
	private String externalDatabaseAuthors;
	private String externalDatabaseUri;
	private String externalDatabaseInstitution;
	private String internalNotes;
	private String externalAttributeNameId;
	/**
	 * A Byte, so values lie between -128 and 127; null when unset.
	 */
	private Byte   preferredSequence;
	/**
	 * Null when unset, which is neither true nor false; check for null before unboxing.
	 */
	private Boolean disabled;

	/**
	 * Raw Set, so element types are not checked. The Set passed in is stored as is, not copied.
	 */
	private Set taxonNameExternalIds;
	
	/**
	 * Every argument is stored as given, and all of them may be null.
	 */
	public TaxonNameExternalDatabase(
			Integer externalDatabaseId,
			String externalDatabaseName,
			String externalDatabaseVersion,
			String rights,
			String externalDatabaseAuthors,
			String externalDatabaseUri,
			String externalDatabaseInstitution,
			String internalNotes,
			String externalAttributeNameId,
			Byte   preferredSequence,
			Boolean disabled,
			Set taxonNameExternalIds)
	{
		this.externalDatabaseId=externalDatabaseId;
		this.externalDatabaseName=externalDatabaseName;
		this.externalDatabaseVersion=externalDatabaseVersion;
		this.rights=rights;
		this.externalDatabaseAuthors=externalDatabaseAuthors;
		this.externalDatabaseUri=externalDatabaseUri;
		this.externalDatabaseInstitution=externalDatabaseInstitution;
		this.internalNotes=internalNotes;
		this.externalAttributeNameId=externalAttributeNameId;
		this.preferredSequence=preferredSequence;
		this.disabled=disabled;
		this.taxonNameExternalIds=taxonNameExternalIds;		 
	}
	
	public TaxonNameExternalDatabase() { }
	
	/**
	 * Sets only the id and the linked Set; every descriptive field stays null.
	 */
	public TaxonNameExternalDatabase(Integer externalDatabaseId, 			
			Set taxonNameExternalIds)
	{
		this.externalDatabaseId=externalDatabaseId;
		this.taxonNameExternalIds=taxonNameExternalIds;	
	}
	
	/**
	 * @return Returns the externalAttributeNameId.
	 */
	public String getExternalAttributeNameId() {
		return externalAttributeNameId;
	}
	/**
	 * @param externalAttributeNameId The externalAttributeNameId to set.
	 */
	public void setExternalAttributeNameId(String externalAttributeNameId) {
		this.externalAttributeNameId = externalAttributeNameId;
	}
	/**
	 * @return Returns the externalDatabaseId.
	 */
	public Integer getExternalDatabaseId() {
		return externalDatabaseId;
	}
	/**
	 * @param externalDatabaseId The externalDatabaseId to set.
	 */
	public void setExternalDatabaseId(Integer externalDatabaseId) {
		this.externalDatabaseId = externalDatabaseId;
	}
	/**
	 * @return Returns the externalDatabaseAuthors.
	 */
	public String getExternalDatabaseAuthors() {
		return externalDatabaseAuthors;
	}
	/**
	 * @param externalDatabaseAuthors The externalDatabaseAuthors to set.
	 */
	public void setExternalDatabaseAuthors(String externalDatabaseAuthors) {
		this.externalDatabaseAuthors = externalDatabaseAuthors;
	}
	/**
	 * @return Returns the externalDatabaseInstitution.
	 */
	public String getExternalDatabaseInstitution() {
		return externalDatabaseInstitution;
	}
	/**
	 * @param externalDatabaseInstitution The externalDatabaseInstitution to set.
	 */
	public void setExternalDatabaseInstitution(
			String externalDatabaseInstitution) {
		this.externalDatabaseInstitution = externalDatabaseInstitution;
	}
	/**
	 * @return Returns the externalDatabaseName.
	 */
	public String getExternalDatabaseName() {
		return externalDatabaseName;
	}
	/**
	 * @param externalDatabaseName The externalDatabaseName to set.
	 */
	public void setExternalDatabaseName(String externalDatabaseName) {
		this.externalDatabaseName = externalDatabaseName;
	}
	/**
	 * @return Returns the externalDatabaseUri.
	 */
	public String getExternalDatabaseUri() {
		return externalDatabaseUri;
	}
	/**
	 * @param externalDatabaseUri The externalDatabaseUri to set.
	 */
	public void setExternalDatabaseUri(String externalDatabaseUri) {
		this.externalDatabaseUri = externalDatabaseUri;
	}
	/**
	 * @return Returns the externalDatabaseVersion.
	 */
	public String getExternalDatabaseVersion() {
		return externalDatabaseVersion;
	}
	/**
	 * @param externalDatabaseVersion The externalDatabaseVersion to set.
	 */
	public void setExternalDatabaseVersion(String externalDatabaseVersion) {
		this.externalDatabaseVersion = externalDatabaseVersion;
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
	 * @return Returns the taxonNameExternalIds.
	 */
	public Set getTaxonNameExternalIds() {
		return taxonNameExternalIds;
	}
	/**
	 * @param taxonNameExternalIds The taxonNameExternalIds to set.
	 */
	public void setTaxonNameExternalIds(Set taxonNameExternalIds) {
		this.taxonNameExternalIds = taxonNameExternalIds;
	}
	/**
	 * @return Returns the preferredSequence.
	 */
	public Byte getPreferredSequence() {
		return preferredSequence;
	}
	/**
	 * @param preferredSequence The preferredSequence to set.
	 */
	public void setPreferredSequence(Byte preferredSequence) {
		this.preferredSequence = preferredSequence;
	}
	/**
	 * @return Returns the disabled.
	 */
	public Boolean getDisabled() {
		return disabled;
	}
	/**
	 * @param disabled The disabled to set.
	 */
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}
	/**
	 * @return Returns the rights.
	 */
	public String getRights() {
		return rights;
	}
	/**
	 * @param rights The rights to set.
	 */
	public void setRights(String rights) {
		this.rights = rights;
	}
	
	/**
	 * Prints only externalDatabaseId, which is null on an instance built with the no-arg
	 * constructor.
	 */
	public String toString() {
	        return new ToStringBuilder(this)
	            .append("externalDatabaseId", getExternalDatabaseId())
	            .toString();
	    }
}
