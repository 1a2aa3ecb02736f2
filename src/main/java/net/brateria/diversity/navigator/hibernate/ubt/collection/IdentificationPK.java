/*
 * Combines a unit id, a specimen id and a Date into one serializable value whose equals, hashCode
 * and toString cover all three fields through the commons-lang builders. It works as a key in
 * hash-based collections only as long as its fields are not changed while it is stored.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class IdentificationPK implements Serializable {

  private static final long serialVersionUID = 3256440300560921909L;
  private Integer identificationUnitId;
  private Integer collectionSpecimenId;
  /**
   * Compared with Date.equals, which matches on the millisecond value, so two dates one
   * millisecond apart make different keys.
   */
  private Date identificationSequence;

  /** full constructor */
  public IdentificationPK(final Integer identificationUnitId,
      final Integer collectionSpecimenId, final Date identificationSequence) {
    this.identificationUnitId = identificationUnitId;
    this.collectionSpecimenId = collectionSpecimenId;
    this.identificationSequence = identificationSequence;
  }

  /** default constructor */
  public IdentificationPK() {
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

  public Date getIdentificationSequence() {
    return this.identificationSequence;
  }

  /**
   * Keeps the given Date object itself; mutating that object later changes this key's equality and
   * hash.
   */
  public void setIdentificationSequence(final Date identificationSequence) {
    this.identificationSequence = identificationSequence;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("identificationUnitId",
        getIdentificationUnitId())
        .append("collectionSpecimenId", getCollectionSpecimenId())
        .append("identificationSequence", getIdentificationSequence())
        .toString();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IdentificationPK)) {
      return false;
    }
    final IdentificationPK castOther = (IdentificationPK) other;
    // Fields are compared in the order unit id, specimen id, date; a null field equals only
    // another null field.
    return new EqualsBuilder().append(getIdentificationUnitId(),
        castOther.getIdentificationUnitId())
        .append(getCollectionSpecimenId(), castOther.getCollectionSpecimenId())
        .append(getIdentificationSequence(),
            castOther.getIdentificationSequence())
        .isEquals();
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes into 17, multiplying by 37 before each one; three nulls give
    // 17*37*37*37 = 861101, the same value a CollectionStoragePK with three null fields produces.
    return new HashCodeBuilder().append(getIdentificationUnitId())
        .append(getCollectionSpecimenId())
        .append(getIdentificationSequence()).toHashCode();
  }

}
