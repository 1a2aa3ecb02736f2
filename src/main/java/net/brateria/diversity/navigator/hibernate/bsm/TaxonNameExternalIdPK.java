/*
 * Composite key made of a name id and an external database id. Equality and hashing use both
 * Integer parts, so two keys built from the same pair of values can stand in for each other.
 */
package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class TaxonNameExternalIdPK implements Serializable {    

     private static final long serialVersionUID = 3258125839068379441L;

     private Integer nameId;

     private Integer externalDatabaseId;


    public TaxonNameExternalIdPK(Integer nameId, Integer externalDatabaseId) {
        this.nameId = nameId;
        this.externalDatabaseId = externalDatabaseId;
    }

    public TaxonNameExternalIdPK() {
    }
   

    public Integer getNameId() {
        return this.nameId;
    }
    
    public void setNameId(Integer nameId) {
        this.nameId = nameId;
    }

    public Integer getExternalDatabaseId() {
        return this.externalDatabaseId;
    }
    
    public void setExternalDatabaseId(Integer externalDatabaseId) {
        this.externalDatabaseId = externalDatabaseId;
    }



   public String toString() {
        return new ToStringBuilder(this)
                .append("nameId", getNameId() )
                .append("externalDatabaseId", getExternalDatabaseId() )
                .toString();
   }

   /**
    * Either part may be null. EqualsBuilder counts null as equal only to null, so (5, null)
    * matches (5, null) but not (5, 7).
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
         if ( !(other instanceof TaxonNameExternalIdPK) ) return false;
         TaxonNameExternalIdPK castOther = ( TaxonNameExternalIdPK ) other; 
         
         return new EqualsBuilder()
            .append(this.getNameId(), castOther.getNameId())
            .append(this.getExternalDatabaseId(), castOther.getExternalDatabaseId())
            .isEquals();
   }

   /**
    * The result depends on append order, because the value is (17*37 + nameId.hashCode())*37 +
    * externalDatabaseId.hashCode() and an Integer hashes to its own value. So (1, 2) gives
    * 630*37+2 = 23312, while (2, 1) gives 631*37+1 = 23348.
    */
   public int hashCode() {
        return new HashCodeBuilder()
            .append(getNameId())
            .append(getExternalDatabaseId())
            .toHashCode();
   }
   

}
