/*
 * Holds one accepted-name record whose identity is the composite key in comp_id, alongside concept
 * and reference text, insert and update audit stamps, and references to a ProjectProxy and a
 * TaxonName. The key alone drives toString, equals and hashCode, so two instances with equal keys
 * compare equal whatever their other fields hold. Because setComp_id can replace the key, an
 * instance needs its final key before it goes into a hash-based set or map.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonAcceptedName implements Serializable {

   private static final long serialVersionUID = 3907207174001342005L;

   /**
    * Equality and hashing of the whole record rest on this key, whose project, nameId and
    * ignoreButKeepForReference are compared field by field.
    */
   private TaxonAcceptedNamePK comp_id;

   private String              conceptSuffix;

   private String              conceptNotes;

   private String              refId;

   private String              refText;

   private String              refDetail;

   private String              typistsNotes;

   private String              logInsertedBy;

   /**
    * Dates are stored and returned as the same mutable reference, so changing a Date obtained from
    * a getter alters this record too.
    */
   private Date                logInsertedWhen;

   private String              logUpdatedBy;

   private Date                logUpdatedWhen;

   /**
    * projectProxy and taxonName are held as plain references and take no part in equals, hashCode
    * or toString.
    */
   private ProjectProxy        projectProxy;

   private TaxonName           taxonName;


   /**
    * Each argument goes into its field in parameter order; the key is taken as given, including
    * null.
    */
   public TaxonAcceptedName(TaxonAcceptedNamePK p_comp_id, String conceptSuffix, String conceptNotes, String refId, String refText,
         String refDetail, String typistsNotes, String logInsertedBy, Date logInsertedWhen, String logUpdatedBy, Date logUpdatedWhen,
         ProjectProxy projectProxy, TaxonName taxonName)
   {
      comp_id = p_comp_id;
      this.conceptSuffix = conceptSuffix;
      this.conceptNotes = conceptNotes;
      this.refId = refId;
      this.refText = refText;
      this.refDetail = refDetail;
      this.typistsNotes = typistsNotes;
      this.logInsertedBy = logInsertedBy;
      this.logInsertedWhen = logInsertedWhen;
      this.logUpdatedBy = logUpdatedBy;
      this.logUpdatedWhen = logUpdatedWhen;
      this.projectProxy = projectProxy;
      this.taxonName = taxonName;
   }


   /** default constructor */
   public TaxonAcceptedName()
   {
   }


   /** minimal constructor */
   public TaxonAcceptedName(TaxonAcceptedNamePK p_comp_id)
   {
      this.comp_id = p_comp_id;
   }


   public TaxonAcceptedNamePK getComp_id()
   {
      return this.comp_id;
   }


   public void setComp_id(TaxonAcceptedNamePK p_comp_id)
   {
      this.comp_id = p_comp_id;
   }


   public String getConceptSuffix()
   {
      return this.conceptSuffix;
   }


   public void setConceptSuffix(String p_conceptSuffix)
   {
      this.conceptSuffix = p_conceptSuffix;
   }


   public String getConceptNotes()
   {
      return this.conceptNotes;
   }


   public void setConceptNotes(String p_conceptNotes)
   {
      this.conceptNotes = p_conceptNotes;
   }


   public String getRefId()
   {
      return this.refId;
   }


   public void setRefId(String p_refId)
   {
      this.refId = p_refId;
   }


   public String getRefText()
   {
      return this.refText;
   }


   public void setRefText(String p_refText)
   {
      this.refText = p_refText;
   }


   public String getRefDetail()
   {
      return this.refDetail;
   }


   public void setRefDetail(String p_refDetail)
   {
      this.refDetail = p_refDetail;
   }


   public String getTypistsNotes()
   {
      return this.typistsNotes;
   }


   public void setTypistsNotes(String p_typistsNotes)
   {
      this.typistsNotes = p_typistsNotes;
   }


   public String getLogInsertedBy()
   {
      return this.logInsertedBy;
   }


   public void setLogInsertedBy(String p_logInsertedBy)
   {
      this.logInsertedBy = p_logInsertedBy;
   }


   public Date getLogInsertedWhen()
   {
      return this.logInsertedWhen;
   }


   public void setLogInsertedWhen(Date p_logInsertedWhen)
   {
      this.logInsertedWhen = p_logInsertedWhen;
   }


   public String getLogUpdatedBy()
   {
      return this.logUpdatedBy;
   }


   public void setLogUpdatedBy(String p_logUpdatedBy)
   {
      this.logUpdatedBy = p_logUpdatedBy;
   }


   public Date getLogUpdatedWhen()
   {
      return this.logUpdatedWhen;
   }


   public void setLogUpdatedWhen(Date p_logUpdatedWhen)
   {
      this.logUpdatedWhen = p_logUpdatedWhen;
   }


   public ProjectProxy getProjectProxy()
   {
      return projectProxy;
   }


   public void setProjectProxy(ProjectProxy p_projectProxy)
   {
      this.projectProxy = p_projectProxy;
   }


   public TaxonName getTaxonName()
   {
      return this.taxonName;
   }


   public void setTaxonName(TaxonName p_taxonName)
   {
      this.taxonName = p_taxonName;
   }


   @Override
   public String toString()
   {
      // Output nests the key's own toString, so the text shows comp_id followed by the key's
      // project, nameId and ignoreButKeepForReference in brackets.
      return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
   }


   @Override
   public boolean equals(Object other)
   {
      if(this == other)
      {
         return true;
      }
      // A null argument fails instanceof and yields false; a subclass instance passes and is
      // compared by key.
      if(!(other instanceof TaxonAcceptedName))
      {
         return false;
      }
      TaxonAcceptedName castOther = (TaxonAcceptedName)other;
      // EqualsBuilder treats two null keys as equal, so two records both lacking comp_id compare
      // equal.
      return new EqualsBuilder().append(this.getComp_id(), castOther.getComp_id()).isEquals();
   }


   @Override
   public int hashCode()
   {
      // With the builder's default constants 17 and 37 the result is 17*37 plus the key's
      // hashCode, so a null key gives 629, in line with the null-equals-null rule above.
      return new HashCodeBuilder().append(getComp_id()).toHashCode();
   }

}
