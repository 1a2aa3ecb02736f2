/*
 * A serializable storage record identified by a composite key, comp_id, that holds a storage
 * location text, a linked CollectionSpecimen and a material category. Equality, hash code and the
 * text form all depend on comp_id alone, so the other fields can change without changing the
 * record's identity.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionStorage implements Serializable {

    /**
     * identifier field
     */
    private CollectionStoragePK comp_id;

    /**
     * persistent field
     */
    private java.lang.String storageLocation;

    /**
     * persistent field
     */
    private CollectionSpecimen collectionSpecimen;

    /**
     * persistent field
     */
    private XcollMaterialCategoryEnum xcollMaterialCategoryEnum;

    /**
     * full constructor
     */
    public CollectionStorage(CollectionStoragePK comp_id, java.lang.String storageLocation, CollectionSpecimen collectionSpecimen, XcollMaterialCategoryEnum xcollMaterialCategoryEnum) {
        this.comp_id = comp_id;
        this.storageLocation = storageLocation;
        this.collectionSpecimen = collectionSpecimen;
        this.xcollMaterialCategoryEnum = xcollMaterialCategoryEnum;
    }

    /**
     * default constructor
     */
    public CollectionStorage() {
    }

    /**
     * minimal constructor
     */
    public CollectionStorage(CollectionStoragePK comp_id) {
        // The other three fields stay null until their setters are called.
        this.comp_id = comp_id;
    }

    public CollectionStoragePK getComp_id() {
        return this.comp_id;
    }

    /**
     * The new key changes equals and hashCode, so a record should not be re-keyed while it sits in
     * a hash-based set or map.
     */
    public void setComp_id(CollectionStoragePK comp_id) {
        this.comp_id = comp_id;
    }

    public java.lang.String getStorageLocation() {
        return this.storageLocation;
    }

    public void setStorageLocation(java.lang.String storageLocation) {
        this.storageLocation = storageLocation;
    }

    public CollectionSpecimen getCollectionSpecimen() {
        return this.collectionSpecimen;
    }

    public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
        this.collectionSpecimen = collectionSpecimen;
    }

    public XcollMaterialCategoryEnum getXcollMaterialCategoryEnum() {
        return this.xcollMaterialCategoryEnum;
    }

    public void setXcollMaterialCategoryEnum(XcollMaterialCategoryEnum xcollMaterialCategoryEnum) {
        this.xcollMaterialCategoryEnum = xcollMaterialCategoryEnum;
    }

    /**
     * Only the key is printed; the location, specimen and category are left out.
     */
    public String toString() {
        return new ToStringBuilder(this)
                .append("comp_id", getComp_id())
                .toString();
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        // The instanceof check also rejects null and accepts subclasses.
        if (!(other instanceof CollectionStorage)) return false;
        CollectionStorage castOther = (CollectionStorage) other;
        // EqualsBuilder treats two null keys as equal, so two records built with the default
        // constructor compare equal.
        return new EqualsBuilder()
                .append(this.getComp_id(), castOther.getComp_id())
                .isEquals();
    }

    /**
     * Hashes comp_id only, which keeps the result consistent with equals: records with equal keys
     * get equal hash codes.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(getComp_id())
                .toHashCode();
    }

}
