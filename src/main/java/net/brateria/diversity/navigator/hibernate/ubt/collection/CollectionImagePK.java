/*
 * Composite key made of a specimen id and an image path. It is compared and hashed field by field
 * with the commons-lang builders, so two key objects holding the same pair count as one key.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionImagePK implements Serializable {

    private Integer collectionSpecimenId;
    private String imagePath;

    public CollectionImagePK(Integer collectionSpecimenId, String imagePath) {
        this.collectionSpecimenId = collectionSpecimenId;
        this.imagePath = imagePath;
    }

    public CollectionImagePK() {
    }

    public Integer getCollectionSpecimenId() {
        return this.collectionSpecimenId;
    }

    public void setCollectionSpecimenId(Integer collectionSpecimenId) {
        this.collectionSpecimenId = collectionSpecimenId;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("collectionSpecimenId", getCollectionSpecimenId())
            .append("imagePath", getImagePath())
            .toString();
    }

    /**
     * Both parts must match: (5, "a.jpg") equals another (5, "a.jpg") but not (5, "b.jpg"). A null
     * part matches only a null part.
     */
    public boolean equals(Object other) {
        if ( this == other ) return true;
        if ( !(other instanceof CollectionImagePK) ) return false;
        CollectionImagePK castOther = (CollectionImagePK) other;
        return new EqualsBuilder()
            .append(this.getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
            .append(this.getImagePath(), castOther.getImagePath())
            .isEquals();
    }

    /**
     * Appends the parts in order using the builder's defaults 17 and 37. For id 5 the running
     * value is 17*37+5 = 634, then 634*37 = 23458 plus the path's hash; a null part only
     * multiplies the running value by 37.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getCollectionSpecimenId())
            .append(getImagePath())
            .toHashCode();
    }

}
