/*
 * Holds one image record for a specimen: a composite key, caption, creator, rights and metadata
 * text, a creation date, a link to a CollectionSpecimen and an image-type enum value. Values come
 * from one of three constructors or from the setter pairs, and nothing checks any of them.
 * Equality, hashing and the string form read only the key in comp_id, so instances with the same
 * key act as one entry in sets and maps, whatever their other fields hold.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionImage implements Serializable {

    /**
     * The only basis of identity, since equals, hashCode and toString read nothing else. Changing
     * it while the object sits in a hash-based set or map leaves the object under its old hash.
     */
    private CollectionImagePK comp_id;

    private Integer identificationUnitId;
    private String imageCaption;
    private String creator;
    private Date creationDate;
    private String creationMetadata;
    private String rights;
    private CollectionSpecimen collectionSpecimen;
    private XcollImageTypeEnum xcollImageTypeEnum;

    /**
     * Stores each argument by reference as given. The specimen link and the specimen id inside
     * comp_id are neither compared nor kept in step.
     */
    public CollectionImage(CollectionImagePK comp_id, Integer identificationUnitId, String imageCaption, String creator, Date creationDate, String creationMetadata, String rights, CollectionSpecimen collectionSpecimen, XcollImageTypeEnum xcollImageTypeEnum) {
        this.comp_id = comp_id;
        this.identificationUnitId = identificationUnitId;
        this.imageCaption = imageCaption;
        this.creator = creator;
        this.creationDate = creationDate;
        this.creationMetadata = creationMetadata;
        this.rights = rights;
        this.collectionSpecimen = collectionSpecimen;
        this.xcollImageTypeEnum = xcollImageTypeEnum;
    }

    public CollectionImage() {
    }

    /**
     * Sets only the key and the type; every other field stays null until its setter is called.
     */
    public CollectionImage(CollectionImagePK comp_id, XcollImageTypeEnum xcollImageTypeEnum) {
        this.comp_id = comp_id;
        this.xcollImageTypeEnum = xcollImageTypeEnum;
    }

    public CollectionImagePK getComp_id() {
        return this.comp_id;
    }

    public void setComp_id(CollectionImagePK comp_id) {
        this.comp_id = comp_id;
    }

    public Integer getIdentificationUnitId() {
        return this.identificationUnitId;
    }

    public void setIdentificationUnitId(Integer identificationUnitId) {
        this.identificationUnitId = identificationUnitId;
    }

    public String getImageCaption() {
        return this.imageCaption;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationMetadata() {
        return this.creationMetadata;
    }

    public void setCreationMetadata(String creationMetadata) {
        this.creationMetadata = creationMetadata;
    }

    public String getRights() {
        return this.rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public CollectionSpecimen getCollectionSpecimen() {
        return this.collectionSpecimen;
    }

    public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
        this.collectionSpecimen = collectionSpecimen;
    }

    public XcollImageTypeEnum getXcollImageTypeEnum() {
        return this.xcollImageTypeEnum;
    }

    public void setXcollImageTypeEnum(XcollImageTypeEnum xcollImageTypeEnum) {
        this.xcollImageTypeEnum = xcollImageTypeEnum;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("comp_id", getComp_id())
            .toString();
    }

    /**
     * Two images whose keys are both null compare equal, because EqualsBuilder treats two nulls as
     * equal. A null or non-image argument fails the instanceof test and returns false.
     */
    public boolean equals(Object other) {
        if ( this == other ) return true;
        if ( !(other instanceof CollectionImage) ) return false;
        CollectionImage castOther = (CollectionImage) other;
        return new EqualsBuilder()
            .append(this.getComp_id(), castOther.getComp_id())
            .isEquals();
    }

    /**
     * Hashes the key alone so that the result agrees with equals: equal keys always give equal
     * hashes.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getComp_id())
            .toHashCode();
    }

}
