/*
 * Identifies one collecting-person entry by a specimen id plus a collector's name string;
 * CollectingPerson delegates its equality and hash to this pair. Both parts take part in equals,
 * hashCode and toString.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectingPersonPK implements Serializable {

	private static final long serialVersionUID = 4051332257682109494L;
	private Integer collectionSpecimenId;
    /**
     * Compared with String.equals, so names that differ only in case or surrounding spaces are
     * different keys.
     */
    private String collectorsName;
    
    /** full constructor */
    public CollectingPersonPK(Integer collectionSpecimenId, String collectorsName) {
        this.collectionSpecimenId = collectionSpecimenId;
        this.collectorsName = collectorsName;
    }

    /** default constructor */
    public CollectingPersonPK() {
    }
    
	public Integer getCollectionSpecimenId() {
		return collectionSpecimenId;
	}

	public void setCollectionSpecimenId(Integer collectionSpecimenId) {
		this.collectionSpecimenId = collectionSpecimenId;
	}

	public String getCollectorsName() {
		return collectorsName;
	}

	public void setCollectorsName(String collectorsName) {
		this.collectorsName = collectorsName;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("collectionSpecimenId", this.getCollectionSpecimenId())
				.append("collectorsName", this.getCollectorsName())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectingPersonPK) ) return false;
		CollectingPersonPK castOther = (CollectingPersonPK) other;
		// Both parts must match: two keys with id 5 and null names are equal, but id 5 with a null
		// name does not equal id 5 with any name.
		return new EqualsBuilder()
            .append(this.getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
            .append(this.getCollectorsName(), castOther.getCollectorsName())
            .isEquals();
	}

	@Override
	public int hashCode() {
		// Worked example: specimen id 5 and a null name give (17*37+5)*37+0 = 23458. A present
		// name adds its String hash instead of 0.
		return new HashCodeBuilder()
            .append(this.getCollectionSpecimenId())
            .append(this.getCollectorsName())
            .toHashCode();
	}


}
