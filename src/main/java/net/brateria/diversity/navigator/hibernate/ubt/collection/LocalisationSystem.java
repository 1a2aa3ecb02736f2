/*
 * Describes a localisation system as a serializable bean: an Integer id, a name, several free-text
 * descriptive fields, an enabled flag, a LocalisationSystemType link and a raw Set of collection
 * geographies. Only toString is overridden, and it prints just the id. Equals and hashCode remain
 * those of Object, so instances compare by reference.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class LocalisationSystem implements Serializable {

  private static final long serialVersionUID = 3257853168724488502L;
  /**
   * The only value toString shows; it plays no part in equality, so two instances with the same id
   * are still different set members.
   */
  private Integer localisationSystemId;
  private String localisationSystemName;
  private String interfaceDefinitions;
  private String description;
  private String measurementUnit;
  private String accuracyOfLocalisation;
  private String parsingMethod;
  /**
   * Primitive boolean, false after the no-argument constructor and never null.
   */
  private boolean enabled;
  private LocalisationSystemType localisationSystemType;
  /**
   * Raw Set of unspecified elements, kept by reference from the constructors or the setter and
   * never created here, so it is null after the no-argument constructor.
   */
  private Set collectionGeographies;

  /** full constructor */
  public LocalisationSystem(final Integer localisationSystemId,
      final String localisationSystemName,
      final String interfaceDefinitions,
      final String description, final String measurementUnit,
      final String accuracyOfLocalisation, final String parsingMethod,
      final boolean enabled,
      final LocalisationSystemType localisationSystemType,
      final Set collectionGeographies) {
    // Assigns every argument unchanged, with no null or range checks.
    this.localisationSystemId = localisationSystemId;
    this.localisationSystemName = localisationSystemName;
    this.interfaceDefinitions = interfaceDefinitions;
    this.description = description;
    this.measurementUnit = measurementUnit;
    this.accuracyOfLocalisation = accuracyOfLocalisation;
    this.parsingMethod = parsingMethod;
    this.enabled = enabled;
    this.localisationSystemType = localisationSystemType;
    this.collectionGeographies = collectionGeographies;
  }

  /** default constructor */
  public LocalisationSystem() {
  }

  /** minimal constructor */
  public LocalisationSystem(final Integer localisationSystemId,
      final String localisationSystemName, final boolean enabled,
      final LocalisationSystemType localisationSystemType,
      final Set collectionGeographies) {
    // Leaves interfaceDefinitions, description, measurementUnit, accuracyOfLocalisation and
    // parsingMethod null.
    this.localisationSystemId = localisationSystemId;
    this.localisationSystemName = localisationSystemName;
    this.enabled = enabled;
    this.localisationSystemType = localisationSystemType;
    this.collectionGeographies = collectionGeographies;
  }

  public Integer getLocalisationSystemId() {
    return this.localisationSystemId;
  }

  public void setLocalisationSystemId(final Integer localisationSystemId) {
    this.localisationSystemId = localisationSystemId;
  }

  public String getLocalisationSystemName() {
    return this.localisationSystemName;
  }

  public void setLocalisationSystemName(final String localisationSystemName) {
    this.localisationSystemName = localisationSystemName;
  }

  public String getInterfaceDefinitions() {
    return this.interfaceDefinitions;
  }

  public void setInterfaceDefinitions(final String interfaceDefinitions) {
    this.interfaceDefinitions = interfaceDefinitions;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public String getMeasurementUnit() {
    return this.measurementUnit;
  }

  public void setMeasurementUnit(final String measurementUnit) {
    this.measurementUnit = measurementUnit;
  }

  public String getAccuracyOfLocalisation() {
    return this.accuracyOfLocalisation;
  }

  public void setAccuracyOfLocalisation(final String accuracyOfLocalisation) {
    this.accuracyOfLocalisation = accuracyOfLocalisation;
  }

  public String getParsingMethod() {
    return this.parsingMethod;
  }

  public void setParsingMethod(final String parsingMethod) {
    this.parsingMethod = parsingMethod;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  public LocalisationSystemType getLocalisationSystemType() {
    return this.localisationSystemType;
  }

  /**
   * Replaces the type reference only; apart from its getter, nothing in this class reads it.
   */
  public void setLocalisationSystemType(
      final LocalisationSystemType localisationSystemType) {
    this.localisationSystemType = localisationSystemType;
  }

  /**
   * Returns the stored set itself, so additions or removals made through it change this instance
   * directly.
   */
  public Set getCollectionGeographies() {
    return this.collectionGeographies;
  }

  public void setCollectionGeographies(final Set collectionGeographies) {
    this.collectionGeographies = collectionGeographies;
  }

  @Override
  public String toString() {
    // Prints the class name, identity hash and localisationSystemId in the default commons-lang
    // style; with a null id the pair reads localisationSystemId=<null>.
    return new ToStringBuilder(this).append("localisationSystemId",
        getLocalisationSystemId()).toString();
  }

}
