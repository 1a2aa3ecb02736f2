/*
 * Identifies one entry by a specimen id and an accession number string. equals, hashCode and
 * toString are all built from that pair in the same order. The default constructor plus the
 * setters can build the key field by field, leaving any unset part null.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionDuplicatePK implements Serializable {

	private static final long serialVersionUID = 3832906567568863280L;
	private Integer collectionSpecimenId;
    /**
     * Compared as an exact string, so "A1" and "a1" make different keys.
     */
    private String accessionNumber;
    
    /** full constructor */
    public CollectionDuplicatePK(Integer collectionSpecimenId, String accessionNumber) {
        this.collectionSpecimenId = collectionSpecimenId;
        this.accessionNumber = accessionNumber;
    }

    /** default constructor */
    public CollectionDuplicatePK() {
    }
    
	public Integer getCollectionSpecimenId() {
		return collectionSpecimenId;
	}

	public void setCollectionSpecimenId(Integer collectionSpecimenId) {
		this.collectionSpecimenId = collectionSpecimenId;
	}

	public String getAccessionNumber() {
		return accessionNumber;
	}

	public void setAccessionNumber(String accessionNumber) {
		this.accessionNumber = accessionNumber;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("collectionSpecimenId", this.getCollectionSpecimenId())
				.append("accessionNumber", this.getAccessionNumber())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectionDuplicatePK) ) return false;
		CollectionDuplicatePK castOther = (CollectionDuplicatePK) other;
		return new EqualsBuilder()
            .append(this.getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
            .append(this.getAccessionNumber(), castOther.getAccessionNumber())
            .isEquals();
	}

	@Override
	public int hashCode() {
		// The id is mixed in first: (1, null) gives (17*37+1)*37 = 23310. A present accession
		// number adds its String hash to that product.
		return new HashCodeBuilder()
            .append(this.getCollectionSpecimenId())
            .append(this.getAccessionNumber())
            .toHashCode();
	}

}
