/*
 * Pairs a unit id with a specimen id as a serializable value whose equals, hashCode and toString
 * use both ids through the commons-lang builders.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class IdentificationUnitPK implements Serializable {

  private static final long serialVersionUID = 3256725087024721974L;
  private Integer identificationUnitId;
  private Integer collectionSpecimenId;

  /** full constructor */
  public IdentificationUnitPK(final Integer identificationUnitId,
      final Integer collectionSpecimenId) {
    this.identificationUnitId = identificationUnitId;
    this.collectionSpecimenId = collectionSpecimenId;
  }

  /** default constructor */
  public IdentificationUnitPK() {
  }

  public Integer getIdentificationUnitId() {
    return this.identificationUnitId;
  }

  public void setIdentificationUnitId(final Integer identificationUnitId) {
    this.identificationUnitId = identificationUnitId;
  }

  public Integer getCollectionSpecimenId() {
    return this.collectionSpecimenId;
  }

  public void setCollectionSpecimenId(final Integer collectionSpecimenId) {
    this.collectionSpecimenId = collectionSpecimenId;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("identificationUnitId",
        getIdentificationUnitId())
        .append("collectionSpecimenId", getCollectionSpecimenId())
        .toString();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IdentificationUnitPK)) {
      return false;
    }
    final IdentificationUnitPK castOther = (IdentificationUnitPK) other;
    // Both ids must match, with a null id matching only another null id.
    return new EqualsBuilder().append(getIdentificationUnitId(),
        castOther.getIdentificationUnitId())
        .append(getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
        .isEquals();
  }

  @Override
  public int hashCode() {
    // Works out as (17*37 + unitId)*37 + specimenId for non-null ids, because an Integer's hash is
    // its value. Ids 1 and 2 give 630*37 + 2 = 23312, while 2 and 1 give 631*37 + 1 = 23348, so
    // swapping the ids changes the hash. Large ids wrap around in int arithmetic without error.
    return new HashCodeBuilder().append(getIdentificationUnitId())
        .append(getCollectionSpecimenId()).toHashCode();
  }

}
