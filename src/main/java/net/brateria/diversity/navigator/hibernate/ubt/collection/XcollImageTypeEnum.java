/*
 * Holds one entry of an image-type code list as a mutable bean. It carries a code, three optional
 * text fields, a display position and flag, and a raw Set of image records tied to the entry.
 * Values pass in through a constructor or the setters and come back unchanged, with no validation
 * or sorting. Equality and hashing come from Object, so two instances with the same code are still
 * separate set members.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Java serialization writes every non-transient field, so an instance serializes only if the Set
 * held in collectionImages and its elements do too.
 */
public class XcollImageTypeEnum implements Serializable {
    private String code;
    private String description;
    private String abbreviation;
    private String internalNotes;
    private int displayOrder;
    private boolean displayEnable;

    private Set collectionImages;

    /**
     * Keeps the caller's Set by reference, not a copy, so later edits to that Set show through
     * getCollectionImages.
     */
    public XcollImageTypeEnum(String code,
                              String description,
                              String abbreviation,
                              String internalNotes,
                              int displayOrder,
                              boolean displayEnable,
                              Set collectionImages) {
        this.code = code;
        this.description = description;
        this.abbreviation = abbreviation;
        this.internalNotes = internalNotes;
        this.displayOrder = displayOrder;
        this.displayEnable = displayEnable;
        this.collectionImages = collectionImages;
    }

    /**
     * Every field keeps its Java default here: null strings and Set, displayOrder 0, displayEnable
     * false.
     */
    public XcollImageTypeEnum() {
    }

    /**
     * Leaves description, abbreviation and internalNotes null until their setters run.
     */
    public XcollImageTypeEnum(String code,
                              int displayOrder,
                              boolean displayEnable,
                              Set collectionImages) {
        this.code = code;
        this.displayOrder = displayOrder;
        this.displayEnable = displayEnable;
        this.collectionImages = collectionImages;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getInternalNotes() {
        return internalNotes;
    }

    public void setInternalNotes(String internalNotes) {
        this.internalNotes = internalNotes;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isDisplayEnable() {
        return displayEnable;
    }

    public void setDisplayEnable(boolean displayEnable) {
        this.displayEnable = displayEnable;
    }

    public Set getCollectionImages() {
        return collectionImages;
    }

    public void setCollectionImages(Set collectionImages) {
        this.collectionImages = collectionImages;
    }

    /**
     * Prints only code, in the default ToStringBuilder style of class name, identity hash and
     * brackets; a null code appears as code=<null>.
     */
    public String toString() {
        return new ToStringBuilder(this).append("code", getCode()).toString();
    }

}
