/*
 * Pairs a specimen id with a localisation system id as a serializable key, which
 * CollectionGeography uses for its identity. Both ids feed equals, hashCode and toString in the
 * same order.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionGeographyPK implements Serializable {

	private static final long serialVersionUID = 3257844402662487859L;
	private Integer collectionSpecimenId;
    /**
     * Integer rather than int, so an unset id is null rather than 0, and a key with null here
     * never equals one holding 0.
     */
    private Integer localisationSystemId;
    
    /** full constructor */
    public CollectionGeographyPK(Integer collectionSpecimenId, Integer localisationSystemId) {
        this.collectionSpecimenId = collectionSpecimenId;
        this.localisationSystemId = localisationSystemId;
    }

    /** default constructor */
    public CollectionGeographyPK() {
    }
    
	public Integer getCollectionSpecimenId() {
		return collectionSpecimenId;
	}

	public void setCollectionSpecimenId(Integer collectionSpecimenId) {
		this.collectionSpecimenId = collectionSpecimenId;
	}

	public Integer getLocalisationSystemId() {
		return localisationSystemId;
	}

	public void setLocalisationSystemId(Integer localisationSystemId) {
		this.localisationSystemId = localisationSystemId;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("collectionSpecimenId", this.getCollectionSpecimenId())
				.append("localisationSystemId", this.getLocalisationSystemId())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectionGeographyPK) ) return false;
		CollectionGeographyPK castOther = (CollectionGeographyPK) other;
		// EqualsBuilder compares the ids with Integer.equals, so two separately boxed values of
		// 200 match even where == on them would not.
		return new EqualsBuilder()
            .append(this.getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
            .append(this.getLocalisationSystemId(), castOther.getLocalisationSystemId())
            .isEquals();
	}

	@Override
	public int hashCode() {
		// Ids 3 and 4 give (17*37+3)*37+4 = 23388. Swapping them gives (629+4)*37+3 = 23424, so
		// the order of the two ids matters.
		return new HashCodeBuilder()
            .append(this.getCollectionSpecimenId())
            .append(this.getLocalisationSystemId())
            .toHashCode();
	}

}
