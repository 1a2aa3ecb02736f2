/*
 * Groups a specimen id, a collection id and a material category into one serializable value. Its
 * equals, hashCode and toString depend on exactly those three values, through the commons-lang
 * builders. Instances holding equal values are interchangeable as map keys or set members, but the
 * setters let the values change after construction.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionStoragePK implements Serializable {

  /**
   * Fixed value that lets serialized instances be read back by this class; changing it makes Java
   * reject earlier serialized forms with an InvalidClassException.
   */
  private static final long serialVersionUID = 3257854259629472054L;
  private Integer collectionSpecimenId;
  private Integer collectionId;
  private String materialCategory;

  public CollectionStoragePK(final Integer collectionSpecimenId,
      final Integer collectionId, final String materialCategory) {
    this.collectionSpecimenId = collectionSpecimenId;
    this.collectionId = collectionId;
    this.materialCategory = materialCategory;
  }

  /**
   * Default constructor
   */
  public CollectionStoragePK() {
  }

  public Integer getCollectionSpecimenId() {
    return collectionSpecimenId;
  }

  public void setCollectionSpecimenId(final Integer collectionSpecimenId) {
    this.collectionSpecimenId = collectionSpecimenId;
  }

  public Integer getCollectionId() {
    return collectionId;
  }

  public void setCollectionId(final Integer collectionId) {
    this.collectionId = collectionId;
  }

  public String getMaterialCategory() {
    return materialCategory;
  }

  public void setMaterialCategory(final String materialCategory) {
    this.materialCategory = materialCategory;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("collectionSpecimenId",
        getCollectionSpecimenId())
        .append("collectionId", getCollectionId())
        .append("materialCategory", getMaterialCategory())
        .toString();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null and for unrelated types, so both return false; a subclass
    // instance still passes.
    if (!(other instanceof CollectionStoragePK)) {
      return false;
    }
    final CollectionStoragePK castOther = (CollectionStoragePK) other;
    // EqualsBuilder counts two nulls as equal and one null as unequal, so two keys made by the
    // no-argument constructor are equal.
    return new EqualsBuilder().append(getCollectionSpecimenId(),
        castOther.getCollectionSpecimenId())
        .append(getCollectionId(), castOther.getCollectionId())
        .append(getMaterialCategory(), castOther.getMaterialCategory())
        .isEquals();
  }

  @Override
  public int hashCode() {
    // Starts at 17 and, for each field in this order, multiplies by 37 and adds the field's hash,
    // adding nothing for null, so three nulls give 17*37*37*37 = 861101. A key changed through a
    // setter while stored in a hash-based collection is then looked up under a different hash.
    return new HashCodeBuilder().append(getCollectionSpecimenId())
        .append(getCollectionId()).append(getMaterialCategory())
        .toHashCode();
  }

}
