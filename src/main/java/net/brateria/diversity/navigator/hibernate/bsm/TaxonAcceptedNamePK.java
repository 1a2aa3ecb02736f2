/*
 * Forms a three-part value key of project, name id and a Byte flag, with equals, hashCode and
 * toString built from the same fields in the same order. All parts can be changed through setters
 * and may be null.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonAcceptedNamePK implements Serializable {

   private static final long serialVersionUID = 3688502190822470704L;

   private String            project;

   private Integer           nameId;

   /**
    * Byte equality compares the boxed value, so keys holding Byte 0 and Byte 1 differ even when
    * project and nameId match.
    */
   private Byte              ignoreButKeepForReference;


   public TaxonAcceptedNamePK(String p_project, Integer p_nameId, Byte p_ignoreButKeepForReference)
   {
      project = p_project;
      nameId = p_nameId;
      ignoreButKeepForReference = p_ignoreButKeepForReference;
   }


   /** default constructor */
   public TaxonAcceptedNamePK()
   {
   }


   public String getProject()
   {
      return this.project;
   }


   public void setProject(String p_project)
   {
      this.project = p_project;
   }


   public Integer getNameId()
   {
      return this.nameId;
   }


   public void setNameId(Integer p_nameId)
   {
      this.nameId = p_nameId;
   }


   public Byte getIgnoreButKeepForReference()
   {
      return this.ignoreButKeepForReference;
   }


   public void setIgnoreButKeepForReference(Byte p_ignoreButKeepForReference)
   {
      this.ignoreButKeepForReference = p_ignoreButKeepForReference;
   }


   @Override
   public String toString()
   {
      return new ToStringBuilder(this).append("project", getProject()).append("nameId", getNameId()).append("ignoreButKeepForReference",
            getIgnoreButKeepForReference()).toString();
   }


   @Override
   public boolean equals(Object other)
   {
      if(this == other)
      {
         return true;
      }
      if(!(other instanceof TaxonAcceptedNamePK))
      {
         return false;
      }
      TaxonAcceptedNamePK castOther = (TaxonAcceptedNamePK)other;
      // Null parts match only null parts; a mismatch in any of the three fields makes the keys
      // unequal.
      return new EqualsBuilder().append(this.getProject(), castOther.getProject()).append(this.getNameId(), castOther.getNameId()).append(
            this.getIgnoreButKeepForReference(), castOther.getIgnoreButKeepForReference()).isEquals();
   }


   @Override
   public int hashCode()
   {
      // For project null, nameId 5 and flag 0: start 17, then 17*37 = 629, then 629*37+5 = 23278,
      // then 23278*37+0 = 861286; this list must stay in step with equals.
      return new HashCodeBuilder().append(getProject()).append(getNameId()).append(getIgnoreButKeepForReference()).toHashCode();
   }

}
