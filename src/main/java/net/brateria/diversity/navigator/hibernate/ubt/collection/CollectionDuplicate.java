/*
 * Holds one duplicate record that ties a collection specimen to a collection, identified by a
 * composite key object and carrying free-text notes. Equality, hash code and string form all use
 * only that key, so two instances with equal keys count as the same whatever their notes or linked
 * objects.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionDuplicate implements Serializable {

    private CollectionDuplicatePK comp_id;

    private String notes;

    private CollectionSpecimen collectionSpecimen;

    private Collection collection;

    public CollectionDuplicate(CollectionDuplicatePK comp_id, String notes, CollectionSpecimen collectionSpecimen, Collection collection) {
        this.comp_id = comp_id;
        this.notes = notes;
        this.collectionSpecimen = collectionSpecimen;
        this.collection = collection;
    }

    /**
     * Leaves every field null; two such instances compare equal, since EqualsBuilder treats two
     * null keys as equal.
     */
    public CollectionDuplicate() {
    }

    /**
     * Sets only the key and collection, leaving notes and collectionSpecimen null.
     */
    public CollectionDuplicate(CollectionDuplicatePK comp_id, Collection collection) {
        this.comp_id = comp_id;
        this.collection = collection;
    }

    public CollectionDuplicatePK getComp_id() {
        return this.comp_id;
    }

    public void setComp_id(CollectionDuplicatePK comp_id) {
        this.comp_id = comp_id;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public CollectionSpecimen getCollectionSpecimen() {
        return this.collectionSpecimen;
    }

    public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
        this.collectionSpecimen = collectionSpecimen;
    }

    public Collection getCollection() {
        return this.collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }


    public String toString() {
        return new ToStringBuilder(this)
    			.append("comp_id", getComp_id())
    			.toString();
    }


    public boolean equals(Object other) {
         // instanceof is false for null, so a null argument returns false instead of throwing.
         if ( !(other instanceof CollectionDuplicate) ) return false;
         CollectionDuplicate castOther = (CollectionDuplicate) other;
         return new EqualsBuilder()
            .append(this.getComp_id(), castOther.getComp_id())
            .isEquals();
    }


    /**
     * Built from the key alone to agree with equals; changing the key while the object sits in a
     * hash set or map leaves it in the wrong bucket.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getComp_id())
            .toHashCode();
    }

}
