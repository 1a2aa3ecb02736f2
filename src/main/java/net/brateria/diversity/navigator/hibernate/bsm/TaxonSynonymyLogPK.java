/*
 * Groups a project string, two integer ids, a byte flag and a date into one serializable key. Its
 * equals, hashCode and toString each read all five fields in the same order. It carries the four
 * fields of TaxonSynonymyPK plus logDate, so two entries that differ only in that date are
 * distinct keys. The constructors do no checks, and any field may be null.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonSynonymyLogPK implements Serializable {

	/**
	 * Declared explicitly so the JVM does not derive one from the class shape; a recompiled class
	 * still reads instances serialized earlier.
	 */
	private static final long serialVersionUID = 3906091143979675703L;
	private String project;
    private Integer nameId;
    private Integer synNameId;
    private Byte ignoreButKeepForReference;
    /**
     * Compared through Date.equals, which uses the millisecond value, so two dates 1 ms apart make
     * different keys. The reference is stored without a copy, so mutating that Date object later
     * changes this key.
     */
    private Date logDate;

    /** full constructor */
    public TaxonSynonymyLogPK(String project, Integer nameId, Integer synNameId, Byte ignoreButKeepForReference, Date logDate) {
        this.project = project;
        this.nameId = nameId;
        this.synNameId = synNameId;
        this.ignoreButKeepForReference = ignoreButKeepForReference;
        this.logDate = logDate;
    }
    
    /** default constructor */
    public TaxonSynonymyLogPK() {
    }

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public Integer getNameId() {
		return nameId;
	}

	public void setNameId(Integer nameId) {
		this.nameId = nameId;
	}

	public Integer getSynNameId() {
		return synNameId;
	}

	public void setSynNameId(Integer synNameId) {
		this.synNameId = synNameId;
	}

	public Byte getIgnoreButKeepForReference() {
		return ignoreButKeepForReference;
	}

	public void setIgnoreButKeepForReference(Byte ignoreButKeepForReference) {
		this.ignoreButKeepForReference = ignoreButKeepForReference;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("project", this.getProject())
				.append("nameId", this.getNameId())
				.append("synNameId", this.getSynNameId())
				.append("ignoreButKeepForReference", this.getIgnoreButKeepForReference())
				.append("logDate", this.getLogDate())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		// A null argument also fails this instanceof test, so equals(null) returns false; subclass
		// instances pass it.
		if ( !(other instanceof TaxonSynonymyLogPK) ) return false;
		TaxonSynonymyLogPK castOther = (TaxonSynonymyLogPK) other;
		// EqualsBuilder treats two nulls in one field as equal and a null against a value as
		// unequal, so two default-constructed keys are equal.
		return new EqualsBuilder()
			.append(this.getProject(), castOther.getProject())
			.append(this.getNameId(), castOther.getNameId())
			.append(this.getSynNameId(), castOther.getSynNameId())
			.append(this.getIgnoreButKeepForReference(), castOther.getIgnoreButKeepForReference())
			.append(this.getLogDate(), castOther.getLogDate())
			.isEquals();
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 for each field, with nulls adding 0. Changing a field
		// after the key is stored in a HashSet or HashMap leaves it in the wrong bucket.
		return new HashCodeBuilder()
			.append(this.getProject())
			.append(this.getNameId())
			.append(this.getSynNameId())
			.append(this.getIgnoreButKeepForReference())
			.append(this.getLogDate())
			.toHashCode();
	}

}
