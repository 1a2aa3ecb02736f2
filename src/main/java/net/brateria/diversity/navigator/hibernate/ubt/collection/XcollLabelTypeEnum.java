/*
 * Represents one entry of a label-type code list as a mutable bean. Each entry has a code,
 * optional description, abbreviation and notes, a display position, an enable flag, and a raw Set
 * of specimen records. The class stores what it is given and adds no logic beyond a code-only
 * toString. Object identity governs equality, so entries with equal codes are not merged in
 * collections.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Serializable holds only when the Set in collectionSpecimens and its contents can be serialized
 * as well.
 */
public class XcollLabelTypeEnum implements Serializable {
    private String code;
    private String description;
    private String abbreviation;
    private String internalNotes;
    private int displayOrder;
    private boolean displayEnable;

    /**
     * Raw Set with no element type, so nothing stops mixed element types.
     */
    private Set collectionSpecimens;

    /**
     * The Set argument is kept by reference; the caller and this object share one collection.
     */
    public XcollLabelTypeEnum(String code,
                              String description,
                              String abbreviation,
                              String internalNotes,
                              int displayOrder,
                              boolean displayEnable,
                              Set collectionSpecimens) {
        this.code = code;
        this.description = description;
        this.abbreviation = abbreviation;
        this.internalNotes = internalNotes;
        this.displayOrder = displayOrder;
        this.displayEnable = displayEnable;
        this.collectionSpecimens = collectionSpecimens;
    }

    /**
     * Constructed this way, the object has null strings and Set, order 0 and disabled display.
     */
    public XcollLabelTypeEnum() {
    }

    /**
     * Use the setters afterwards if description, abbreviation or internalNotes are needed; this
     * form leaves them null.
     */
    public XcollLabelTypeEnum(String code,
                              int displayOrder,
                              boolean displayEnable,
                              Set collectionSpecimens) {
        this.code = code;
        this.displayOrder = displayOrder;
        this.displayEnable = displayEnable;
        this.collectionSpecimens = collectionSpecimens;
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

    public Set getCollectionSpecimens() {
        return collectionSpecimens;
    }

    /**
     * Replaces the reference outright; the previous Set is not merged or cleared.
     */
    public void setCollectionSpecimens(Set collectionSpecimens) {
        this.collectionSpecimens = collectionSpecimens;
    }

    /**
     * Output reports the code alone; a missing code shows as code=<null>.
     */
    public String toString() {
        return new ToStringBuilder(this).append("code", getCode()).toString();
    }

}
