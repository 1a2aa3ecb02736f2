/*
 * Describes one collection that refers to two other Collection instances, a parent and a topmost
 * one, and holds three raw Sets. The class only stores references: no method walks the links or
 * keeps the sets consistent with the parent and topmost fields of other instances. It defines no
 * equals or hashCode, so two instances with the same collectionId are still distinct in a HashSet.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Collection implements Serializable {

	private static final long serialVersionUID = 3904959746498180403L;
	private Integer collectionId;
    private String collectionName;
    private String description;
    private String room;
    /**
     * Nothing here stops this from pointing to the same instance or forming a cycle, so code that
     * follows these links upward needs its own stop condition.
     */
    private Collection collectionByTopmostCollectionId;
    private Collection collectionByParentCollectionId;
    /**
     * A raw Set: its elements are typed as Object, so anything can be added and readers must cast.
     */
    private Set collectionDuplicates;
    private Set collectionsByTopmostCollectionId;
    private Set collectionsByParentCollectionId;
    
    /** full constructor */
    public Collection(Integer collectionId, String collectionName, String description, String room, Collection collectionByTopmostCollectionId, Collection collectionByParentCollectionId, Set collectionDuplicates, Set collectionsByTopmostCollectionId, Set collectionsByParentCollectionId) {
        // The given Set references are stored directly, so later changes made through the caller's
        // reference show up here too.
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.description = description;
        this.room = room;
        this.collectionByTopmostCollectionId = collectionByTopmostCollectionId;
        this.collectionByParentCollectionId = collectionByParentCollectionId;
        this.collectionDuplicates = collectionDuplicates;
        this.collectionsByTopmostCollectionId = collectionsByTopmostCollectionId;
        this.collectionsByParentCollectionId = collectionsByParentCollectionId;
    }

    /** default constructor */
    public Collection() {
    }

    /** minimal constructor */
    public Collection(Integer collectionId, String collectionName, Collection collectionByTopmostCollectionId, Collection collectionByParentCollectionId, Set collectionDuplicates, Set collectionsByTopmostCollectionId, Set collectionsByParentCollectionId) {
        // Leaves description and room null. Every other field, the sets included, is taken as
        // passed, with no empty-set defaults.
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.collectionByTopmostCollectionId = collectionByTopmostCollectionId;
        this.collectionByParentCollectionId = collectionByParentCollectionId;
        this.collectionDuplicates = collectionDuplicates;
        this.collectionsByTopmostCollectionId = collectionsByTopmostCollectionId;
        this.collectionsByParentCollectionId = collectionsByParentCollectionId;
    }
    
    public Integer getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(Integer collectionId) {
		this.collectionId = collectionId;
	}

	public String getCollectionName() {
		return collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public Collection getCollectionByTopmostCollectionId() {
		return collectionByTopmostCollectionId;
	}

	public void setCollectionByTopmostCollectionId(Collection collectionByTopmostCollectionId) {
		this.collectionByTopmostCollectionId = collectionByTopmostCollectionId;
	}

	public Collection getCollectionByParentCollectionId() {
		return collectionByParentCollectionId;
	}

	public void setCollectionByParentCollectionId(Collection collectionByParentCollectionId) {
		this.collectionByParentCollectionId = collectionByParentCollectionId;
	}

	public Set getCollectionDuplicates() {
		// Returns the stored Set itself rather than a copy, so adding to it changes this instance.
		// It is null after the default constructor.
		return collectionDuplicates;
	}

	public void setCollectionDuplicates(Set collectionDuplicates) {
		this.collectionDuplicates = collectionDuplicates;
	}

	public Set getCollectionsByTopmostCollectionId() {
		return collectionsByTopmostCollectionId;
	}

	public void setCollectionsByTopmostCollectionId(Set collectionsByTopmostCollectionId) {
		this.collectionsByTopmostCollectionId = collectionsByTopmostCollectionId;
	}

	public Set getCollectionsByParentCollectionId() {
		return collectionsByParentCollectionId;
	}

	public void setCollectionsByParentCollectionId(Set collectionsByParentCollectionId) {
		this.collectionsByParentCollectionId = collectionsByParentCollectionId;
	}

	@Override
	public String toString() {
		// Only the id is printed. Appending the parent, topmost or set fields would call their
		// toString, and a parent whose set contains this child would call back into the child
		// without end.
		return new ToStringBuilder(this)
				.append("collectionId", this.getCollectionId())
				.toString();
	}

}
