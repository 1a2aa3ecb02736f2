/*
 * Pairs a CollectingPersonPK identity with a collector's number, a date and a CollectionSpecimen.
 * Equality, hashing and toString all go through comp_id alone. Two instances with the same key are
 * therefore equal whatever their other fields hold, and an instance with a null key equals only
 * another with a null key.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectingPerson implements Serializable {

	private static final long serialVersionUID = 3760561970964607537L;
	private CollectingPersonPK comp_id;
    private String collectorsNumber;
    private Date collectorsSequence;
    /**
     * Held separately from comp_id's collectionSpecimenId; nothing here keeps the object and that
     * id in agreement, so callers must set both.
     */
    private CollectionSpecimen collectionSpecimen;
    
    /** full constructor */
    public CollectingPerson(CollectingPersonPK comp_id, String collectorsNumber, Date collectorsSequence, CollectionSpecimen collectionSpecimen) {
        this.comp_id = comp_id;
        this.collectorsNumber = collectorsNumber;
        this.collectorsSequence = collectorsSequence;
        this.collectionSpecimen = collectionSpecimen;
    }

    /** default constructor */
    public CollectingPerson() {
    }

    /** minimal constructor */
    public CollectingPerson(CollectingPersonPK comp_id) {
        this.comp_id = comp_id;
    }
    
    public CollectingPersonPK getComp_id() {
		return comp_id;
	}

	public void setComp_id(CollectingPersonPK comp_id) {
		this.comp_id = comp_id;
	}

	public String getCollectorsNumber() {
		return collectorsNumber;
	}

	public void setCollectorsNumber(String collectorsNumber) {
		this.collectorsNumber = collectorsNumber;
	}

	public Date getCollectorsSequence() {
		return collectorsSequence;
	}

	public void setCollectorsSequence(Date collectorsSequence) {
		this.collectorsSequence = collectorsSequence;
	}

	public CollectionSpecimen getCollectionSpecimen() {
		return collectionSpecimen;
	}

	public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
		this.collectionSpecimen = collectionSpecimen;
	}

	@Override
	public String toString() {
		// Only the key is printed, so printing never reads collectionSpecimen.
		return new ToStringBuilder(this)
				.append("comp_id", this.getComp_id())
				.toString();
	}

	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectingPerson) ) return false;
		CollectingPerson castOther = (CollectingPerson) other;
		return new EqualsBuilder()
            .append(this.getComp_id(), castOther.getComp_id())
            .isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is 17*37 plus the key's own hash, or 629 when comp_id is null. Replacing or
		// mutating the key after the instance is stored in a hash set strands it.
		return new HashCodeBuilder()
            .append(this.getComp_id())
            .toHashCode();
	}


}
