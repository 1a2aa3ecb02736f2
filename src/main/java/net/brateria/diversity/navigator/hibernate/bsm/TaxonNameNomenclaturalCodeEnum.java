/*
 * An entry in a list of nomenclatural codes. Each entry holds a code string, description and
 * display text, display order, an enable flag and internal notes. It also points to one entry of
 * its own type and holds two raw Sets: taxon names, and entries of its own type. All state goes in
 * through constructors or setters and comes back unchanged from the getters. toString prints only
 * the code.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * There is no equals or hashCode override, so equality is object identity. Two separate instances
 * with the same code remain distinct members of a HashSet.
 */
public class TaxonNameNomenclaturalCodeEnum implements Serializable
{

   private static final long serialVersionUID = 3690476900736972596L;
   private String code;
   private String description;
   private String displayText;
   /**
    * Both fields are wrapper types and may be null. Sorting by displayOrder, or unboxing
    * displayEnable, must handle null to avoid a NullPointerException.
    */
   private Short displayOrder;
   private Boolean displayEnable;
   private String internalNotes;
   /**
    * This single link and the taxonNameNomenclaturalCodeEnums set are separate fields. Setting one
    * does not update the other, so callers must keep both sides in step.
    */
   private TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum;
   /**
    * Raw Set: elements come back as Object and must be cast. The setter keeps the caller's set and
    * the getter returns it, so outside changes to the set change this entry.
    */
   private Set taxonNames;
   private Set taxonNameNomenclaturalCodeEnums;

   public TaxonNameNomenclaturalCodeEnum(String code, String description, String displayText, Short displayOrder, Boolean displayEnable, String internalNotes, TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum, Set taxonNames, Set taxonNameNomenclaturalCodeEnums)
   {
      this.code = code;
      this.description = description;
      this.displayText = displayText;
      this.displayOrder = displayOrder;
      this.displayEnable = displayEnable;
      this.internalNotes = internalNotes;
      this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
      this.taxonNames = taxonNames;
      this.taxonNameNomenclaturalCodeEnums = taxonNameNomenclaturalCodeEnums;
   }

   public TaxonNameNomenclaturalCodeEnum()
   {
   }

   /**
    * Sets the code and the three relations only. Description, display fields and notes stay null.
    */
   public TaxonNameNomenclaturalCodeEnum(String code, TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum, Set taxonNames, Set taxonNameNomenclaturalCodeEnums)
   {
      this.code = code;
      this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
      this.taxonNames = taxonNames;
      this.taxonNameNomenclaturalCodeEnums = taxonNameNomenclaturalCodeEnums;
   }

   public String getCode()
   {
      return this.code;
   }

   public void setCode(String code)
   {
      this.code = code;
   }

   public String getDescription()
   {
      return this.description;
   }

   public void setDescription(String description)
   {
      this.description = description;
   }

   public String getDisplayText()
   {
      return this.displayText;
   }

   public void setDisplayText(String displayText)
   {
      this.displayText = displayText;
   }

   public Short getDisplayOrder()
   {
      return this.displayOrder;
   }

   public void setDisplayOrder(Short displayOrder)
   {
      this.displayOrder = displayOrder;
   }

   public Boolean getDisplayEnable()
   {
      return this.displayEnable;
   }

   public void setDisplayEnable(Boolean displayEnable)
   {
      this.displayEnable = displayEnable;
   }

   public String getInternalNotes()
   {
      return this.internalNotes;
   }

   public void setInternalNotes(String internalNotes)
   {
      this.internalNotes = internalNotes;
   }

   public TaxonNameNomenclaturalCodeEnum getTaxonNameNomenclaturalCodeEnum()
   {
      return this.taxonNameNomenclaturalCodeEnum;
   }

   public void setTaxonNameNomenclaturalCodeEnum(TaxonNameNomenclaturalCodeEnum taxonNameNomenclaturalCodeEnum)
   {
      this.taxonNameNomenclaturalCodeEnum = taxonNameNomenclaturalCodeEnum;
   }

   public Set getTaxonNames()
   {
      return this.taxonNames;
   }

   public void setTaxonNames(Set taxonNames)
   {
      this.taxonNames = taxonNames;
   }

   public Set getTaxonNameNomenclaturalCodeEnums()
   {
      return this.taxonNameNomenclaturalCodeEnums;
   }

   public void setTaxonNameNomenclaturalCodeEnums(Set taxonNameNomenclaturalCodeEnums)
   {
      this.taxonNameNomenclaturalCodeEnums = taxonNameNomenclaturalCodeEnums;
   }

   /**
    * Reads only the code, never the linked entry or the sets, so printing entries that refer to
    * each other cannot loop.
    */
   public String toString()
   {
      return new ToStringBuilder(this).append("code", getCode()).toString();
   }

}
