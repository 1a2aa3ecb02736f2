/*
 * Groups a project string, a name id, a synonym name id and a byte flag into one serializable key.
 * equals and hashCode read the same four getters in the same order, so keys that are equal always
 * share a hash code. The default constructor leaves all four null, and the setters fill them in
 * later.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonSynonymyPK implements Serializable {

	private static final long serialVersionUID = 3258131375264642867L;
	private String project;
    private Integer nameId;
    private Integer synNameId;
    /**
     * A boxed Byte, so null is its own value: a key with null here never equals one holding 0.
     */
    private Byte ignoreButKeepForReference;

    /** full constructor */
    public TaxonSynonymyPK(String project, Integer nameId, Integer synNameId, Byte ignoreButKeepForReference) {
        this.project = project;
        this.nameId = nameId;
        this.synNameId = synNameId;
        this.ignoreButKeepForReference = ignoreButKeepForReference;
    }
    
    /** default constructor */
    public TaxonSynonymyPK() {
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

	@Override
	public String toString() {
		// The default ToStringBuilder style prints the class name, the identity hash and each
		// field inside brackets, writing null as <null>.
		return new ToStringBuilder(this)
			.append("project", this.getProject())
			.append("nameId", this.getNameId())
			.append("synNameId", this.getSynNameId())
			.append("ignoreButKeepForReference", this.getIgnoreButKeepForReference())
			.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof TaxonSynonymyPK) ) return false;
		TaxonSynonymyPK castOther = (TaxonSynonymyPK) other;
		return new EqualsBuilder()
			.append(this.getProject(), castOther.getProject())
			.append(this.getNameId(), castOther.getNameId())
			.append(this.getSynNameId(), castOther.getSynNameId())
			.append(this.getIgnoreButKeepForReference(), castOther.getIgnoreButKeepForReference())
			.isEquals();
	}

	@Override
	public int hashCode() {
		// Worked example with the builder's defaults of 17 and 37: project null, nameId 1,
		// synNameId 2 and flag 0 give 629, then 23274, then 861140, then 31862180.
		return new HashCodeBuilder()
			.append(this.getProject())
			.append(this.getNameId())
			.append(this.getSynNameId())
			.append(this.getIgnoreButKeepForReference())
			.toHashCode();
	}

}
