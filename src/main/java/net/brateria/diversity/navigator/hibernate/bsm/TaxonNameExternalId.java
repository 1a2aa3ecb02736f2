/*
 * Links one taxon name to one external database and holds the identifier that database uses for
 * the name. Identity rests wholly on the key object in comp_id: equals, hashCode and toString read
 * only that field. The external identifier and the two associated objects are plain state, filled
 * in by the full constructor or by setters.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameExternalId implements Serializable
{

   private static final long serialVersionUID = 3258416148675508528L;
   /**
    * This is the only field used by equals and hashCode. Set it before the object goes into a
    * hash-based collection and leave it unchanged while it is there, or a later lookup will look
    * in the wrong bucket.
    */
   private TaxonNameExternalIdPK comp_id;
   private String externalNameId;
   private TaxonNameExternalDatabase taxonNameExternalDatabase;
   private TaxonName taxonName;

   /**
    * Stores the references exactly as given. Nothing checks that the database and name objects
    * match the ids held inside comp_id.
    */
   public TaxonNameExternalId(TaxonNameExternalIdPK comp_id, String externalNameId, TaxonNameExternalDatabase taxonNameExternalDatabase, TaxonName taxonName)
   {
      this.comp_id = comp_id;
      this.externalNameId = externalNameId;
      this.taxonNameExternalDatabase = taxonNameExternalDatabase;
      this.taxonName = taxonName;
   }

   public TaxonNameExternalId()
   {
   }

   public TaxonNameExternalId(TaxonNameExternalIdPK comp_id)
   {
      this.comp_id = comp_id;
   }

   public TaxonNameExternalIdPK getComp_id()
   {
      return this.comp_id;
   }

   public void setComp_id(TaxonNameExternalIdPK comp_id)
   {
      this.comp_id = comp_id;
   }

   public String getExternalNameId()
   {
      return this.externalNameId;
   }

   public void setExternalNameId(String externalNameId)
   {
      this.externalNameId = externalNameId;
   }

   public TaxonNameExternalDatabase getTaxonNameExternalDatabase()
   {
      return this.taxonNameExternalDatabase;
   }

   public void setTaxonNameExternalDatabase(TaxonNameExternalDatabase taxonNameExternalDatabase)
   {
      this.taxonNameExternalDatabase = taxonNameExternalDatabase;
   }

   public TaxonName getTaxonName()
   {
      return this.taxonName;
   }

   public void setTaxonName(TaxonName taxonName)
   {
      this.taxonName = taxonName;
   }

   public String toString()
   {
      return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
   }

   public boolean equals(Object other)
   {
      if (this == other)
         return true;
      if (!(other instanceof TaxonNameExternalId))
         return false;
      TaxonNameExternalId castOther = (TaxonNameExternalId) other;
      return new EqualsBuilder().append(this.getComp_id(), castOther.getComp_id()).isEquals();
   }

   /**
    * With a null comp_id, HashCodeBuilder multiplies its seed 17 by 37, so every such instance
    * hashes to 629. equals also treats two null keys as equal.
    */
   public int hashCode()
   {
      return new HashCodeBuilder().append(getComp_id()).toHashCode();
   }

}
