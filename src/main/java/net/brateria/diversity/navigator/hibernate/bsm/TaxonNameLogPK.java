package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Composite key for TaxonNameLog: the name id and the time of the log entry. Two keys are equal
 * only when both fields match, and two nulls count as a match.
 */
public class TaxonNameLogPK implements Serializable {

	private static final long serialVersionUID = 3761972665139458352L;
	private Integer nameId;
	private Date logDate;

	/** full constructor */
	public TaxonNameLogPK(Integer nameId, Date logDate) {
		this.nameId = nameId;
		this.logDate = logDate;
	}

	/** default constructor */
	public TaxonNameLogPK() {
	}

	public Integer getNameId() {
		return nameId;
	}

	public void setNameId(Integer nameId) {
		this.nameId = nameId;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("nameId", getNameId())
			.append("logDate", getLogDate())
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof TaxonNameLogPK)) return false;
		TaxonNameLogPK castOther = (TaxonNameLogPK) other;
		return new EqualsBuilder()
			.append(this.getNameId(), castOther.getNameId())
			.append(this.getLogDate(), castOther.getLogDate())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getNameId())
			.append(getLogDate())
			.toHashCode();
	}
}
