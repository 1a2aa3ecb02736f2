/*
 * Forms a four-part value key of project, name id, a Byte flag and a date, with equals, hashCode
 * and toString all built from the same four fields in the same order. Every part can be changed
 * through its setter and may be null.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonAcceptedNameLogPK implements Serializable {

   private static final long serialVersionUID = 3979270265546748214L;

   private String            project;

   private Integer           nameId;

   private Byte              ignoreButKeepForReference;

   /**
    * logDate takes part in equality through Date.equals, which compares millisecond time values,
    * so two log dates one millisecond apart make distinct keys.
    */
   private Date              logDate;


   public TaxonAcceptedNameLogPK(String project, Integer nameId, Byte ignoreButKeepForReference, Date logDate)
   {
      this.project = project;
      this.nameId = nameId;
      this.ignoreButKeepForReference = ignoreButKeepForReference;
      this.logDate = logDate;
   }


   /** default constructor */
   public TaxonAcceptedNameLogPK()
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


   public Date getLogDate()
   {
      return this.logDate;
   }


   public void setLogDate(Date p_logDate)
   {
      this.logDate = p_logDate;
   }


   @Override
   public String toString()
   {
      // Every key part appears in the text, and null parts print as <null>.
      return new ToStringBuilder(this).append("project", getProject()).append("nameId", getNameId()).append("ignoreButKeepForReference",
            getIgnoreButKeepForReference()).append("logDate", getLogDate()).toString();
   }


   @Override
   public boolean equals(Object other)
   {
      if(this == other)
      {
         return true;
      }
      if(!(other instanceof TaxonAcceptedNameLogPK))
      {
         return false;
      }
      TaxonAcceptedNameLogPK castOther = (TaxonAcceptedNameLogPK)other;
      // Fields are compared in the order project, nameId, flag, date; null against null matches,
      // while null against a value does not.
      return new EqualsBuilder().append(this.getProject(), castOther.getProject()).append(this.getNameId(), castOther.getNameId()).append(
            this.getIgnoreButKeepForReference(), castOther.getIgnoreButKeepForReference()).append(this.getLogDate(), castOther.getLogDate())
            .isEquals();
   }


   @Override
   public int hashCode()
   {
      // Each append multiplies the running total by 37 and adds the part's hash, with null adding
      // nothing, so an all-null key gives 17*37^4 = 31860737; this list must stay in step with
      // equals.
      return new HashCodeBuilder().append(getProject()).append(getNameId()).append(getIgnoreButKeepForReference()).append(getLogDate()).toHashCode();
   }

}
