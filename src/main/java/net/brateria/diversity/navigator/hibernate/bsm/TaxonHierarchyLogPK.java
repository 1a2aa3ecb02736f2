/*
 * Holds the four-part key that identifies one TaxonHierarchyLog entry. It has the same project,
 * nameId and ignoreButKeepForReference fields as TaxonHierarchyPK, plus a log date. Several log
 * entries can therefore share those three values and differ only by date. TaxonHierarchyLog's
 * equals and hashCode delegate entirely to this key, so the key decides when two log entries are
 * the same.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonHierarchyLogPK implements Serializable 
{
	private static final long serialVersionUID = 3907215948569194801L;
	
    private String project;
	private Integer nameId;
    private Byte ignoreButKeepForReference;
    private java.util.Date logDate;
    
    /**
     * Keeps the given Date by reference, so changing that Date object later also changes this
     * key's equality and hash.
     */
    public TaxonHierarchyLogPK(
    		String project,
    		Integer nameId,
    		Byte ignoreButKeepForReference,
    		java.util.Date date)
    {
    	this.project=project;
    	this.nameId=nameId;
    	this.ignoreButKeepForReference=ignoreButKeepForReference;
    	this.logDate=date;
    }
    /**
     * Leaves every field null so the key can be filled through setters. Two such empty keys
     * compare equal.
     */
    public TaxonHierarchyLogPK() { }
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
	/**
	 * @return Returns the logDate.
	 */
	public java.util.Date getLogDate() {
		return logDate;
	}
	/**
	 * @param date The logDate to set.
	 */
	public void setLogDate(java.util.Date date) {
		this.logDate = date;
	}
	
	public String toString() {
        return new ToStringBuilder(this)
            .append("project", getProject())
            .append("nameId", getNameId())
            .append("ignoreButKeepForReference", getIgnoreButKeepForReference())
            .append("logDate", getLogDate())
            .toString();
    }
	
    /**
     * Compares all four fields with null-safe equality, so null matches null. A null argument or
     * another type gives false through the instanceof test.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof TaxonHierarchyLogPK) ) return false;
        TaxonHierarchyLogPK castOther = (TaxonHierarchyLogPK) other;
        return new EqualsBuilder()
            .append(this.getProject(), castOther.getProject())
            .append(this.getNameId(), castOther.getNameId())
            .append(this.getIgnoreButKeepForReference(),castOther.getIgnoreButKeepForReference())
            .append(this.getLogDate(), castOther.getLogDate())
            .isEquals();
    }
    
    /**
     * Hashes exactly the four fields that equals compares, so equal keys get equal hashes. Do not
     * change any field while the key sits in a hash-based set or map, or it stays filed under its
     * old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getProject())
            .append(getNameId())
            .append(getIgnoreButKeepForReference())
            .append(getLogDate())
            .toHashCode();
    }
}
