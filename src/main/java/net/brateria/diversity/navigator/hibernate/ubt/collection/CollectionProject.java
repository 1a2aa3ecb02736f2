/*
 * Holds a composite key and a link to one specimen. Equality, hash code and string form all come
 * from comp_id alone, so the linked specimen never affects how instances compare or print.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A project a specimen belongs to. Identity lies wholly in comp_id, the specimen id and the
 * project name.
 */
public class CollectionProject implements Serializable {

	private static final long serialVersionUID = 1L;
	private CollectionProjectPK comp_id;
	/**
	 * Not read by equals, hashCode or toString, so two instances with equal keys but different
	 * specimens still compare equal.
	 */
	private CollectionSpecimen collectionSpecimen;

	/** default constructor */
	public CollectionProject() {
	}

	/** minimal constructor */
	public CollectionProject(CollectionProjectPK comp_id) {
		this.comp_id = comp_id;
	}

	public CollectionProjectPK getComp_id() {
		return comp_id;
	}

	public void setComp_id(CollectionProjectPK comp_id) {
		this.comp_id = comp_id;
	}

	public CollectionSpecimen getCollectionSpecimen() {
		return collectionSpecimen;
	}

	public void setCollectionSpecimen(CollectionSpecimen collectionSpecimen) {
		this.collectionSpecimen = collectionSpecimen;
	}

	public String toString() {
		return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
	}

	/**
	 * Returns true for the same instance and false for null or any other type. Otherwise it
	 * compares comp_id by its own equals, and two null keys count as equal.
	 */
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( !(other instanceof CollectionProject) ) return false;
		CollectionProject castOther = (CollectionProject) other;
		return new EqualsBuilder()
			.append(this.getComp_id(), castOther.getComp_id())
			.isEquals();
	}

	/**
	 * Hashes comp_id only, matching equals; changing comp_id while the object sits in a hash set
	 * or map makes it unfindable there.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.getComp_id())
			.toHashCode();
	}

}
