/*
 * Represents one identification as a plain serializable bean. It holds an IdentificationPK key,
 * date parts, names, reference ids, flags, audit values, a link to an IdentificationUnit and
 * objects of three Xcoll types. Every field is read and written only through its getter and
 * setter, with no validation or derived values. Equality and hashing use comp_id alone, so the
 * other fields can change freely, but comp_id must not change while the instance is stored in a
 * hash-based collection.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Identification implements Serializable {

  private static final long serialVersionUID = 3546924684105954105L;
  /**
   * The only field used by equals, hashCode and toString; null is allowed, and every instance with
   * a null comp_id is then equal to every other such instance.
   */
  private IdentificationPK comp_id;
  /**
   * Set independently of the day, month and year fields below; no code here derives one from the
   * others or keeps them in step.
   */
  private Date identificationDateCache;
  /**
   * Boxed Short values, so each date part can be null on its own, for example a year with no month
   * or day.
   */
  private Short identificationDay;
  private Short identificationMonth;
  private Short identificationYear;
  private String identificationDateSupplement;
  private String vernacularName;
  private String taxonomicName;
  private Integer nomId;
  private Integer nomThesaurusSignature;
  /**
   * Boxed Boolean, so besides true and false it can be null; unboxing a null into a boolean throws
   * a NullPointerException.
   */
  private Boolean islastIdentificationCache;
  private String literatureUsed;
  private String notes;
  /**
   * Nullable like islastIdentificationCache, with the same unboxing behaviour.
   */
  private Boolean isexsiccataTaxon;
  private String responsibleName;
  private Integer logCreatedBy;
  private Date logCreatedWhen;
  /**
   * Link to an IdentificationUnit; nothing here checks that its comp_id carries the same unit and
   * specimen ids as this record's comp_id.
   */
  private IdentificationUnit identificationUnit;
  private XcollIdentificationCategoryEnum xcollIdentificationCategoryEnum;
  private XcollDateCategoryEnum xcollDateCategoryEnum;
  private XcollIdentificationQualifierEnum xcollIdentificationQualifierEnum;

  /** full constructor */
  public Identification(final IdentificationPK comp_id,
      final Date identificationDateCache, final Short identificationDay,
      final Short identificationMonth, final Short identificationYear,
      final String identificationDateSupplement,
      final String vernacularName, final String taxonomicName,
      final Integer nomId, final Integer nomThesaurusSignature,
      final Boolean islastIdentificationCache,
      final String literatureUsed, final String notes,
      final Boolean isexsiccataTaxon, final String responsibleName,
      final Integer logCreatedBy, final Date logCreatedWhen,
      final IdentificationUnit identificationUnit,
      final XcollIdentificationCategoryEnum xcollIdentificationCategoryEnum,
      final XcollDateCategoryEnum xcollDateCategoryEnum,
      final XcollIdentificationQualifierEnum xcollIdentificationQualifierEnum) {
    // Assigns every argument as given, nulls included; the Date arguments are kept by reference,
    // so later changes to those Date objects show through this instance.
    this.comp_id = comp_id;
    this.identificationDateCache = identificationDateCache;
    this.identificationDay = identificationDay;
    this.identificationMonth = identificationMonth;
    this.identificationYear = identificationYear;
    this.identificationDateSupplement = identificationDateSupplement;
    this.vernacularName = vernacularName;
    this.taxonomicName = taxonomicName;
    this.nomId = nomId;
    this.nomThesaurusSignature = nomThesaurusSignature;
    this.islastIdentificationCache = islastIdentificationCache;
    this.literatureUsed = literatureUsed;
    this.notes = notes;
    this.isexsiccataTaxon = isexsiccataTaxon;
    this.responsibleName = responsibleName;
    this.logCreatedBy = logCreatedBy;
    this.logCreatedWhen = logCreatedWhen;
    this.identificationUnit = identificationUnit;
    this.xcollIdentificationCategoryEnum = xcollIdentificationCategoryEnum;
    this.xcollDateCategoryEnum = xcollDateCategoryEnum;
    this.xcollIdentificationQualifierEnum = xcollIdentificationQualifierEnum;
  }

  /** default constructor */
  public Identification() {
  }

  /** minimal constructor */
  public Identification(final IdentificationPK comp_id,
      final XcollIdentificationCategoryEnum xcollIdentificationCategoryEnum,
      final XcollDateCategoryEnum xcollDateCategoryEnum,
      final XcollIdentificationQualifierEnum xcollIdentificationQualifierEnum) {
    // Sets only the key and the three Xcoll objects; all other fields stay null.
    this.comp_id = comp_id;
    this.xcollIdentificationCategoryEnum = xcollIdentificationCategoryEnum;
    this.xcollDateCategoryEnum = xcollDateCategoryEnum;
    this.xcollIdentificationQualifierEnum = xcollIdentificationQualifierEnum;
  }

  public IdentificationPK getComp_id() {
    return this.comp_id;
  }

  /**
   * Replacing the key changes equals and hashCode, so remove the instance from any hash-based
   * collection first and add it back afterwards.
   */
  public void setComp_id(final IdentificationPK comp_id) {
    this.comp_id = comp_id;
  }

  /**
   * Returns the stored Date itself, so a caller that mutates it changes this instance's value.
   */
  public Date getIdentificationDateCache() {
    return this.identificationDateCache;
  }

  public void setIdentificationDateCache(final Date identificationDateCache) {
    this.identificationDateCache = identificationDateCache;
  }

  public Short getIdentificationDay() {
    return this.identificationDay;
  }

  public void setIdentificationDay(final Short identificationDay) {
    this.identificationDay = identificationDay;
  }

  public Short getIdentificationMonth() {
    return this.identificationMonth;
  }

  public void setIdentificationMonth(final Short identificationMonth) {
    this.identificationMonth = identificationMonth;
  }

  public Short getIdentificationYear() {
    return this.identificationYear;
  }

  public void setIdentificationYear(final Short identificationYear) {
    this.identificationYear = identificationYear;
  }

  public String getIdentificationDateSupplement() {
    return this.identificationDateSupplement;
  }

  public void setIdentificationDateSupplement(
      final String identificationDateSupplement) {
    this.identificationDateSupplement = identificationDateSupplement;
  }

  public String getVernacularName() {
    return this.vernacularName;
  }

  public void setVernacularName(final String vernacularName) {
    this.vernacularName = vernacularName;
  }

  public String getTaxonomicName() {
    return this.taxonomicName;
  }

  public void setTaxonomicName(final String taxonomicName) {
    this.taxonomicName = taxonomicName;
  }

  public Integer getNomId() {
    return this.nomId;
  }

  public void setNomId(final Integer nomId) {
    this.nomId = nomId;
  }

  public Integer getNomThesaurusSignature() {
    return this.nomThesaurusSignature;
  }

  public void setNomThesaurusSignature(final Integer nomThesaurusSignature) {
    this.nomThesaurusSignature = nomThesaurusSignature;
  }

  public Boolean getIslastIdentificationCache() {
    return this.islastIdentificationCache;
  }

  public void setIslastIdentificationCache(
      final Boolean islastIdentificationCache) {
    this.islastIdentificationCache = islastIdentificationCache;
  }

  public String getLiteratureUsed() {
    return this.literatureUsed;
  }

  public void setLiteratureUsed(final String literatureUsed) {
    this.literatureUsed = literatureUsed;
  }

  public String getNotes() {
    return this.notes;
  }

  public void setNotes(final String notes) {
    this.notes = notes;
  }

  public Boolean getIsexsiccataTaxon() {
    return this.isexsiccataTaxon;
  }

  public void setIsexsiccataTaxon(final Boolean isexsiccataTaxon) {
    this.isexsiccataTaxon = isexsiccataTaxon;
  }

  public String getResponsibleName() {
    return this.responsibleName;
  }

  public void setResponsibleName(final String responsibleName) {
    this.responsibleName = responsibleName;
  }

  public Integer getLogCreatedBy() {
    return this.logCreatedBy;
  }

  public void setLogCreatedBy(final Integer logCreatedBy) {
    this.logCreatedBy = logCreatedBy;
  }

  public Date getLogCreatedWhen() {
    return this.logCreatedWhen;
  }

  public void setLogCreatedWhen(final Date logCreatedWhen) {
    this.logCreatedWhen = logCreatedWhen;
  }

  public IdentificationUnit getIdentificationUnit() {
    return this.identificationUnit;
  }

  /**
   * Sets only this side; the unit's identifications set is not updated, so a caller that needs
   * both sides must add this instance there itself.
   */
  public void setIdentificationUnit(
      final IdentificationUnit identificationUnit) {
    this.identificationUnit = identificationUnit;
  }

  public XcollIdentificationCategoryEnum getXcollIdentificationCategoryEnum() {
    return this.xcollIdentificationCategoryEnum;
  }

  public void setXcollIdentificationCategoryEnum(
      final XcollIdentificationCategoryEnum xcollIdentificationCategoryEnum) {
    this.xcollIdentificationCategoryEnum = xcollIdentificationCategoryEnum;
  }

  public XcollDateCategoryEnum getXcollDateCategoryEnum() {
    return this.xcollDateCategoryEnum;
  }

  public void setXcollDateCategoryEnum(
      final XcollDateCategoryEnum xcollDateCategoryEnum) {
    this.xcollDateCategoryEnum = xcollDateCategoryEnum;
  }

  public XcollIdentificationQualifierEnum getXcollIdentificationQualifierEnum() {
    return this.xcollIdentificationQualifierEnum;
  }

  public void setXcollIdentificationQualifierEnum(
      final XcollIdentificationQualifierEnum xcollIdentificationQualifierEnum) {
    this.xcollIdentificationQualifierEnum = xcollIdentificationQualifierEnum;
  }

  @Override
  public String toString() {
    // Prints only comp_id, in the default commons-lang style of class name, identity hash and
    // bracketed name=value pairs, with null shown as <null>; the other fields do not appear.
    return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
  }

  @Override
  public boolean equals(final Object other) {
    // The same object short-circuits to true; null and non-Identification arguments fail the
    // instanceof test and give false.
    if (this == other) {
      return true;
    }
    if (!(other instanceof Identification)) {
      return false;
    }
    final Identification castOther = (Identification) other;
    // Compares comp_id only, through IdentificationPK.equals, so two instances with different
    // names or dates but equal keys are equal.
    return new EqualsBuilder().append(getComp_id(), castOther.getComp_id())
        .isEquals();
  }

  @Override
  public int hashCode() {
    // With a non-null comp_id the result is 17*37 plus the key's own hash; with a null comp_id it
    // is 17*37 = 629. It stays consistent with equals because both look only at comp_id.
    return new HashCodeBuilder().append(getComp_id()).toHashCode();
  }

}
