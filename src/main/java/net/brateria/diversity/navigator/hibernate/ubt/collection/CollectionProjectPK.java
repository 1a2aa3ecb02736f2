/*
 * Composite key pairing a specimen id with a project string. Equality and hashing both cover the
 * two parts in the same order, so only the pair, not either value alone, marks one entry.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionProjectPK implements Serializable {

    /**
     * Neither part of the key is checked for null, so a key with both parts null can be built and
     * equals any other such key.
     */
    private Integer collectionSpecimenId;

    private String diversityProject;

    public CollectionProjectPK(Integer collectionSpecimenId, String diversityProject) {
        this.collectionSpecimenId = collectionSpecimenId;
        this.diversityProject = diversityProject;
    }

    public CollectionProjectPK() {
    }

    public Integer getCollectionSpecimenId() {
        return this.collectionSpecimenId;
    }

    public void setCollectionSpecimenId(Integer collectionSpecimenId) {
        this.collectionSpecimenId = collectionSpecimenId;
    }

    public String getDiversityProject() {
        return this.diversityProject;
    }

    public void setDiversityProject(String diversityProject) {
        this.diversityProject = diversityProject;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("collectionSpecimenId", getCollectionSpecimenId())
            .append("diversityProject", getDiversityProject())
            .toString();
    }

    /**
     * Compares the id first and then the project. (7, "A") and (7, "B") are unequal, while two
     * separate instances holding (7, "A") are equal.
     */
    public boolean equals(Object other) {
        if ( this == other ) return true;
        if ( !(other instanceof CollectionProjectPK) ) return false;
        CollectionProjectPK castOther = (CollectionProjectPK) other;
        return new EqualsBuilder()
            .append(this.getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
            .append(this.getDiversityProject(), castOther.getDiversityProject())
            .isEquals();
    }

    /**
     * Uses exactly the fields that equals uses, so equal keys hash alike. The id is appended
     * before the project, and the result depends on that order.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getCollectionSpecimenId())
            .append(getDiversityProject())
            .toHashCode();
    }

}
