/*
 * Holds one log record of an accepted name, with the same concept, reference, typist and audit
 * fields as the accepted-name record plus a state string and a user string, but without project or
 * name references. Its key adds a date to the accepted-name key fields, so several log records for
 * one project and name id can coexist while their dates differ. toString, equals and hashCode
 * depend on the key alone.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonAcceptedNameLog implements Serializable {

   private static final long serialVersionUID = 3256720675992318006L;

   /**
    * Equality of the record rests entirely on this key, whose four parts, including logDate, are
    * compared one by one.
    */
   private TaxonAcceptedNameLogPK comp_id;

   private String              conceptSuffix;

   private String              conceptNotes;

   private String              refId;

   private String              refText;

   private String              refDetail;

   private String              typistsNotes;

   private String              logInsertedBy;

   private Date                logInsertedWhen;

   private String              logUpdatedBy;

   private Date                logUpdatedWhen;

   /**
    * logState and logUser are free strings; any text or null is stored as given.
    */
   private String              logState;

   private String              logUser;


   /**
    * Arguments go into their fields in parameter order; no field is validated or defaulted.
    */
   public TaxonAcceptedNameLog(TaxonAcceptedNameLogPK p_comp_id, String conceptSuffix, String conceptNotes, String refId, String refText,
         String refDetail, String typistsNotes, String logInsertedBy, Date logInsertedWhen, String logUpdatedBy, Date logUpdatedWhen,
         String logState, String logUser)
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
      this.logState = logState;
      this.logUser = logUser;
   }


   /** default constructor */
   public TaxonAcceptedNameLog()
   {
   }


   /** minimal constructor */
   public TaxonAcceptedNameLog(TaxonAcceptedNameLogPK p_comp_id)
   {
      // All other fields stay null after this constructor.
      this.comp_id = p_comp_id;
   }


   public TaxonAcceptedNameLogPK getComp_id()
   {
      return this.comp_id;
   }


   public void setComp_id(TaxonAcceptedNameLogPK p_comp_id)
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
      // The Date reference is stored as given, so later changes to that Date object by the caller
      // show through in this record.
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


   public String getLogState()
   {
      return this.logState;
   }


   public void setLogState(String p_logState)
   {
      this.logState = p_logState;
   }


   public String getLogUser()
   {
      return this.logUser;
   }


   public void setLogUser(String p_logUser)
   {
      this.logUser = p_logUser;
   }


   @Override
   public String toString()
   {
      // Prints only the key, which expands through its own toString into project, nameId,
      // ignoreButKeepForReference and logDate.
      return new ToStringBuilder(this).append("comp_id", getComp_id()).toString();
   }


   @Override
   public boolean equals(Object other)
   {
      if(this == other)
      {
         return true;
      }
      // A null argument fails instanceof and returns false, and an accepted-name record never
      // equals a log record because neither class extends the other.
      if(!(other instanceof TaxonAcceptedNameLog))
      {
         return false;
      }
      TaxonAcceptedNameLog castOther = (TaxonAcceptedNameLog)other;
      // Two records with null keys compare equal, because EqualsBuilder treats a pair of nulls as
      // matching.
      return new EqualsBuilder().append(this.getComp_id(), castOther.getComp_id()).isEquals();
   }


   @Override
   public int hashCode()
   {
      // Result is 629 plus the key's hashCode; changing the key after insertion into a hash-based
      // collection leaves the record filed under its old hash.
      return new HashCodeBuilder().append(getComp_id()).toHashCode();
   }

}
