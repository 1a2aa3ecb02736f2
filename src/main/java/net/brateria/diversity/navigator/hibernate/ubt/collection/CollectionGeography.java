/*
 * Holds location data for a pairing of a CollectionSpecimen and a LocalisationSystem, identified
 * by a CollectionGeographyPK built from two ids. It keeps two location strings, a date, a
 * responsible name and three Double averages. Equality and hashing rest on comp_id only, so
 * changing location or cache values never changes how the instance is found in a set.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CollectionGeography implements Serializable {

	private static final long serialVersionUID = 3977865076768321849L;
	private CollectionGeographyPK comp_id;
    /**
     * Stored as given; no parsing or format check happens here.
     */
    private String location1;
    private String location2;
    private Date determinationDate;
    private String responsible;
    /**
     * None of the three averages is computed in this class. They hold whatever was set and stay
     * null after the minimal constructor, so readers must check for null before unboxing.
     */
    private Double averageAltitudeCache;
    private Double averageLongitudeCache;
    private Double averageLatitudeCache;
    private CollectionSpecimen collectionSpecimen;
    /**
     * Kept apart from comp_id's localisationSystemId; setting one does not update the other, so
     * both must name the same system.
     */
    private LocalisationSystem localisationSystem;
    
    /** full constructor */
    public CollectionGeography(CollectionGeographyPK comp_id, String location1, String location2, Date determinationDate, String responsible, Double averageAltitudeCache, Double averageLongitudeCache, Double averageLatitudeCache, CollectionSpecimen collectionSpecimen, LocalisationSystem localisationSystem) {
        this.comp_id = comp_id;
        this.location1 = location1;
        this.location2 = location2;
        this.determinationDate = determinationDate;
        this.responsible = responsible;
        this.averageAltitudeCache = averageAltitudeCache;
        this.averageLongitudeCache = averageLongitudeCache;
        this.averageLatitudeCache = averageLatitudeCache;
        this.collectionSpecimen = collectionSpecimen;
        this.localisationSystem = localisationSystem;
    }

    /** default constructor */
    public CollectionGeography() {
    }

    /** minimal constructor */
    public CollectionGeography(CollectionGeographyPK comp_id) {
        // Sets only the key; every data field and both references stay null.
        this.comp_id = comp_id;
    }

    public CollectionGeographyPK getComp_id() {
		return comp_id;
	}

	public void setComp_id(CollectionGeographyPK comp_id) {
		this.comp_id = comp_id;
	}

	public String getLocation1() {
		return location1;
	}

	public void setLocation1(String location1) {
		this.location1 = location1;
	}

	public String getLocation2() {
		return location2;
	}

	public void setLocation2(String location2) {
		this.location2 = location2;
	}

	public Date getDeterminationDate() {
		return determinationDate;
	}

	public void setDeterminationDate(Date determinationDate) {
		this.determinationDate = determinationDate;
	}

	public String getResponsible() {
		return responsible;
	}

	public void setResponsible(String responsible) {
		this.responsible = responsible;
	}

	public Double getAverageAltitudeCache() {
		return averageAltitudeCache;
	}

	public void setAverageAltitudeCache(Double averageAltitudeCache) {
		this.averageAltitudeCache = averageAltitudeCache;
	}

	public Double getAverageLongitudeCache() {
		return averageLongitudeCache;
	}

	public void setAverageLongitudeCache(Double averageLongitudeCache) {
		this.averageLongitudeCache = averageLongitudeCache;
	}

	public Double getAverageLatitudeCache() {
		return averageLatitudeCache;
	}

	public void setAverageLatitudeCache(Double averageLatitudeCache) {
		this.averageLatitudeCache = averageLatitudeCache;
	}

	public CollectionSpecimen getCollectionSpecimen() {
		return collectionSpecimen;
	}

	public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
		this.collectionSpecimen = collectionSpecimen;
	}

	public LocalisationSystem getLocalisationSystem() {
		return localisationSystem;
	}

	public void setLocalisationSystem(LocalisationSystem localisationSystem) {
		this.localisationSystem = localisationSystem;
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("comp_id", this.getComp_id())
				.toString();
	}

	/**
	 * Instances with equal keys are equal even if their locations or dates differ, which matches
	 * the key-only hashCode below.
	 */
	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectionGeography) ) return false;
		CollectionGeography castOther = (CollectionGeography) other;
		return new EqualsBuilder()
            .append(this.getComp_id(), castOther.getComp_id())
            .isEquals();
	}

	@Override
	public int hashCode() {
		// A null comp_id hashes to 629 (17*37). Every default-constructed instance gets that hash
		// and also compares equal to the others.
		return new HashCodeBuilder()
            .append(this.getComp_id())
            .toHashCode();
	}

}
