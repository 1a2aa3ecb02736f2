/*
 * Models one entry of a label-transcription code list as a plain mutable bean. Its values are a
 * code, three optional texts, an int display position, an enable flag, and a raw Set of specimen
 * records tied to the entry. Constructors and setters store values as given and getters return
 * them unchanged, with no checks on range, null or duplicates. No equals or hashCode is defined,
 * so identity decides membership when instances sit in sets.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Serializing an instance also writes collectionSpecimens, which needs a serializable Set with
 * serializable elements.
 */
public class XcollLabelTranscriptionEnum implements Serializable {
    private String code;
    private String description;
    private String abbreviation;
    private String internalNotes;
    private int displayOrder;
    private boolean displayEnable;

    /**
     * Raw Set, so element types are not checked at compile time; whatever the caller stores is
     * returned as is.
     */
    private Set collectionSpecimens;

    /**
     * All seven arguments are assigned directly; the Set is shared with the caller rather than
     * copied.
     */
    public XcollLabelTranscriptionEnum(String code,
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
     * A no-argument constructor leaves strings and the Set null, the order 0 and the flag false.
     */
    public XcollLabelTranscriptionEnum() {
    }

    /**
     * The three descriptive strings are not taken here and remain null.
     */
    public XcollLabelTranscriptionEnum(String code,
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

    /**
     * Returns the live Set, so adding to or removing from it changes this entry's state.
     */
    public Set getCollectionSpecimens() {
        return collectionSpecimens;
    }

    public void setCollectionSpecimens(Set collectionSpecimens) {
        this.collectionSpecimens = collectionSpecimens;
    }

    /**
     * Only code appears in the output, for example code=<null> when it was never set.
     */
    public String toString() {
        return new ToStringBuilder(this).append("code", getCode()).toString();
    }

}
