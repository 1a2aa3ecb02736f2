/*
 * Models an identification unit as a serializable bean. It holds an IdentificationUnitPK key,
 * descriptive text, a substrate id, an observed-only flag, a link to a CollectionSpecimen, objects
 * of two Xcoll types and a raw Set of identifications. Equality, hashing and the text form depend
 * only on comp_id, so the other fields, including the set, can change without disturbing
 * hash-based collections.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class IdentificationUnit implements Serializable {

  private static final long serialVersionUID = 3616444601078986549L;
  private IdentificationUnitPK comp_id;
  /**
   * Primitive boolean, so it can never be null and is false after the no-argument constructor.
   */
  private boolean onlyObserved;
  private String typifiedTaxon;
  private Integer substrateId;
  private String colonisedPart;
  private String lifeStage;
  private String notes;
  /**
   * Plain reference; nothing here checks it against the collectionSpecimenId inside comp_id.
   */
  private CollectionSpecimen collectionSpecimen;
  private XcollTaxonomicGroupEnum xcollTaxonomicGroupEnum;
  private XcollTypeStatusEnum xcollTypeStatusEnum;
  /**
   * Raw Set with no element type, so any object can be added and readers must cast. No code here
   * creates it, so it is null unless a constructor or setIdentifications supplies one.
   */
  private Set identifications;

  /** full constructor */
  public IdentificationUnit(final IdentificationUnitPK comp_id,
      final boolean onlyObserved, final String typifiedTaxon,
      final Integer substrateId, final String colonisedPart,
      final String lifeStage, final String notes,
      final CollectionSpecimen collectionSpecimen,
      final XcollTaxonomicGroupEnum xcollTaxonomicGroupEnum,
      final XcollTypeStatusEnum xcollTypeStatusEnum, final Set identifications) {
    // Stores each argument as given with no null checks; the Set is kept by reference, not copied.
    this.comp_id = comp_id;
    this.onlyObserved = onlyObserved;
    this.typifiedTaxon = typifiedTaxon;
    this.substrateId = substrateId;
    this.colonisedPart = colonisedPart;
    this.lifeStage = lifeStage;
    this.notes = notes;
    this.collectionSpecimen = collectionSpecimen;
    this.xcollTaxonomicGroupEnum = xcollTaxonomicGroupEnum;
    this.xcollTypeStatusEnum = xcollTypeStatusEnum;
    this.identifications = identifications;
  }

  /** default constructor */
  public IdentificationUnit() {
  }

  /** minimal constructor */
  public IdentificationUnit(final IdentificationUnitPK comp_id,
      final boolean onlyObserved,
      final XcollTaxonomicGroupEnum xcollTaxonomicGroupEnum,
      final XcollTypeStatusEnum xcollTypeStatusEnum, final Set identifications) {
    // Leaves typifiedTaxon, substrateId, colonisedPart, lifeStage, notes and collectionSpecimen
    // null.
    this.comp_id = comp_id;
    this.onlyObserved = onlyObserved;
    this.xcollTaxonomicGroupEnum = xcollTaxonomicGroupEnum;
    this.xcollTypeStatusEnum = xcollTypeStatusEnum;
    this.identifications = identifications;
  }

  public IdentificationUnitPK getComp_id() {
    return this.comp_id;
  }

  public void setComp_id(final IdentificationUnitPK comp_id) {
    this.comp_id = comp_id;
  }

  public boolean isOnlyObserved() {
    return this.onlyObserved;
  }

  public void setOnlyObserved(final boolean onlyObserved) {
    this.onlyObserved = onlyObserved;
  }

  public String getTypifiedTaxon() {
    return this.typifiedTaxon;
  }

  public void setTypifiedTaxon(final String typifiedTaxon) {
    this.typifiedTaxon = typifiedTaxon;
  }

  public Integer getSubstrateId() {
    return this.substrateId;
  }

  public void setSubstrateId(final Integer substrateId) {
    this.substrateId = substrateId;
  }

  public String getColonisedPart() {
    return this.colonisedPart;
  }

  public void setColonisedPart(final String colonisedPart) {
    this.colonisedPart = colonisedPart;
  }

  public String getLifeStage() {
    return this.lifeStage;
  }

  public void setLifeStage(final String lifeStage) {
    this.lifeStage = lifeStage;
  }

  public String getNotes() {
    return this.notes;
  }

  public void setNotes(final String notes) {
    this.notes = notes;
  }

  public CollectionSpecimen getCollectionSpecimen() {
    return this.collectionSpecimen;
  }

  public void setCollectionSpecimen(
      final CollectionSpecimen collectionSpecimen) {
    this.collectionSpecimen = collectionSpecimen;
  }

  public XcollTaxonomicGroupEnum getXcollTaxonomicGroupEnum() {
    return this.xcollTaxonomicGroupEnum;
  }

  public void setXcollTaxonomicGroupEnum(
      final XcollTaxonomicGroupEnum xcollTaxonomicGroupEnum) {
    this.xcollTaxonomicGroupEnum = xcollTaxonomicGroupEnum;
  }

  public XcollTypeStatusEnum getXcollTypeStatusEnum() {
    return this.xcollTypeStatusEnum;
  }

  public void setXcollTypeStatusEnum(
      final XcollTypeStatusEnum xcollTypeStatusEnum) {
    this.xcollTypeStatusEnum = xcollTypeStatusEnum;
  }

  /**
   * Returns the stored set itself, so changes made through it alter this unit's contents directly.
   */
  public Set getIdentifications() {
    return this.identifications;
  }

  /**
   * Replaces the reference only; Identification objects in the old or new set do not have their
   * identificationUnit field updated.
   */
  public void setIdentifications(final Set identifications) {
    this.identifications = identifications;
  }

  @Override
  public String toString() {
    // Prints only comp_id, so the identifications set is not walked when the unit is turned into
    // text.
    return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IdentificationUnit)) {
      return false;
    }
    final IdentificationUnit castOther = (IdentificationUnit) other;
    // Two units are equal exactly when their keys are equal, whatever their sets or text fields
    // hold; two units with null keys are equal.
    return new EqualsBuilder().append(getComp_id(), castOther.getComp_id())
        .isEquals();
  }

  @Override
  public int hashCode() {
    // Gives 17*37 plus the key's hash, or 629 for a null key, matching equals by using comp_id
    // alone.
    return new HashCodeBuilder().append(getComp_id()).toHashCode();
  }

}
