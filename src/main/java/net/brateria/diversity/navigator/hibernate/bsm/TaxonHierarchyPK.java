/*
 * Holds the three-part key of project, nameId and ignoreButKeepForReference that identifies one
 * TaxonHierarchy row. TaxonHierarchy's equals and hashCode delegate entirely to this key.
 * TaxonHierarchyLogPK repeats these fields and adds a log date.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonHierarchyPK implements Serializable 
{
	private static final long serialVersionUID = 3832904342859560245L;
	
    private String project;
	private Integer nameId;
    private Byte ignoreButKeepForReference;
    
    public TaxonHierarchyPK(
    		String project,
    		Integer nameId,
    		Byte ignoreButKeepForReference)
    {
    	this.project=project;
    	this.nameId=nameId;
    	this.ignoreButKeepForReference=ignoreButKeepForReference;
    }
    /**
     * Leaves all three fields null, for callers that fill the key through setters.
     */
    public TaxonHierarchyPK() { }
	/**
	 * @return Returns the ignoreButKeepForReference.
	 */
	public Byte getIgnoreButKeepForReference() {
		return ignoreButKeepForReference;
	}
	/**
	 * @param ignoreButKeepForReference The ignoreButKeepForReference to set.
	 */
	public void setIgnoreButKeepForReference(Byte ignoreButKeepForReference) {
		this.ignoreButKeepForReference = ignoreButKeepForReference;
	}
	/**
	 * @return Returns the nameId.
	 */
	public Integer getNameId() {
		return nameId;
	}
	/**
	 * @param nameId The nameId to set.
	 */
	public void setNameId(Integer nameId) {
		this.nameId = nameId;
	}
	/**
	 * @return Returns the project.
	 */
	public String getProject() {
		return project;
	}
	/**
	 * @param project The project to set.
	 */
	public void setProject(String project) {
		this.project = project;
	}
	
	public String toString() {
        return new ToStringBuilder(this)
            .append("project", getProject())
            .append("nameId", getNameId())
            .append("ignoreButKeepForReference", getIgnoreButKeepForReference())
            .toString();
    }

    /**
     * Two keys are equal only when project, nameId and the flag all match, with null matching
     * null. For example, ("a", 5, 0) equals another ("a", 5, 0) but not ("a", 5, 1). A null or
     * non-key argument gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof TaxonHierarchyPK) ) return false;
        TaxonHierarchyPK castOther = (TaxonHierarchyPK) other;
        return new EqualsBuilder()
            .append(this.getProject(), castOther.getProject())
            .append(this.getNameId(), castOther.getNameId())
            .append(this.getIgnoreButKeepForReference(),castOther.getIgnoreButKeepForReference())
            .isEquals();
    }

    /**
     * Uses exactly the fields that equals compares, so equal keys hash alike. Changing a field
     * after the key is stored in a hash set or map leaves it under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getProject())
            .append(getNameId())
            .append(getIgnoreButKeepForReference())
            .toHashCode();
    }
}
