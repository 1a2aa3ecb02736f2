/*
 * A mutable bean of six properties with one getter and one setter each; nothing is validated, and
 * toString reports the code alone.
 */
package net.brateria.diversity.navigator.hibernate.ubt.collection;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Code, texts and display settings of one identification category, such as a determination or a revision. The code is the key.
 */
public class XcollIdentificationCategoryEnum implements Serializable {
    /**
     * Without an equals override here, instances compare by reference, not by this code.
     */
    private String code;
    private String description;
    private String abbreviation;
    private String internalNotes;
    /**
     * A primitive that reads 0 until set.
     */
    private int displayOrder;
    /**
     * A primitive that reads false until set, so a fresh instance is not enabled.
     */
    private boolean displayEnable;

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
     * Only the code appears in the output.
     */
    public String toString() {
        return new ToStringBuilder(this).append("code", getCode()).toString();
    }

}
