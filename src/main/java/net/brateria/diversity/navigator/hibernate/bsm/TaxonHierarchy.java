package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One row of the taxon hierarchy, identified by the composite key in comp_id. Equality, hashing
 * and toString use only that key, so two instances with the same key compare equal whatever their
 * other fields hold.
 */
public class TaxonHierarchy implements Serializable
{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 3257563997233559859L;
	
    private TaxonHierarchyPK comp_id;  // composite key
        
    private Integer nameParentId;
	private String hierarchyRefId;
    private String hierarchyRefText;
    private String hierarchyRefDetail;
    /**
     * Three states: null means unset, so callers must test for null before unboxing to boolean.
     */
    private Boolean hierarchyPositionIsUncertain;
    private String hierarchyTypistsNotes;
    /**
     * Nothing in this class derives this from nameParentId or any other field; it holds only what
     * was last set.
     */
    private String hierarchyListCache;
    private String logInsertedBy;
    private Date logInsertedWhen;
    private String logUpdatedBy;
    private Date logUpdatedWhen;
	private ProjectProxy projectProxy;
	private TaxonName taxonName;
	
	/**
	 * Stores every argument by reference, including the Date objects, so later changes a caller
	 * makes to those Dates show through this object. Every argument may be null.
	 */
	public TaxonHierarchy(
			TaxonHierarchyPK comp_id,
			Integer nameParentId,
			String hierarchyRefId,
		    String hierarchyRefText,
		    String hierarchyRefDetail,
		    Boolean hierarchyPositionIsUncertain,
		    String hierarchyTypistsNotes,
		    String hierarchyListCache,
		    String logInsertedBy,
		    Date logInsertedWhen,
		    String logUpdatedBy,
		    Date logUpdatedWhen,    
		    ProjectProxy projectProxy,
		    TaxonName taxonName)
	{
		this.comp_id=comp_id;       
        this.nameParentId = nameParentId;
        this.hierarchyRefId=hierarchyRefId;
        this.hierarchyRefText= hierarchyRefText;
        this.hierarchyRefDetail= hierarchyRefDetail;
        this.hierarchyPositionIsUncertain= hierarchyPositionIsUncertain;
        this.hierarchyTypistsNotes= hierarchyTypistsNotes;
        this.hierarchyListCache=hierarchyListCache;
        this.logInsertedBy=logInsertedBy;
        this.logInsertedWhen=logInsertedWhen;
        this.logUpdatedBy= logUpdatedBy;
        this.logUpdatedWhen=logUpdatedWhen;        
		this.projectProxy=projectProxy;
		this.taxonName=taxonName;
	}
	
	/**
	 * Leaves every field null, including comp_id. Such an instance equals any other TaxonHierarchy
	 * whose key is also null.
	 */
	public TaxonHierarchy() { }
	
	/**
	 * Only the key is set; every other field stays null until its setter is called.
	 */
	public TaxonHierarchy(TaxonHierarchyPK comp_id)
	{
		this.comp_id=comp_id;
	}
	
	 public TaxonHierarchyPK getComp_id() {
	     return comp_id;
	 }

	 /**
	  * hashCode depends on comp_id. Replacing the key, or mutating the key object, while this
	  * instance is in a HashSet or is a HashMap key makes it unreachable there.
	  */
	 public void setComp_id(TaxonHierarchyPK comp_id) {
		 this.comp_id=comp_id;
	 }

    /**
     * @return Returns the nameParentId.
     */
    public Integer getNameParentId() {
        return nameParentId;
    }
    /**
     * @param nameParentId The nameParentId to set.
     */
    public void setNameParentId(Integer nameParentId) {
        this.nameParentId = nameParentId;
    }
    /**
     * @return Returns the hierarchyListCache.
     */
    public String getHierarchyListCache() {
        return hierarchyListCache;
    }
    /**
     * @param hierarchyListCache The hierarchyListCache to set.
     */
    public void setHierarchyListCache(String hierarchyListCache) {
        this.hierarchyListCache = hierarchyListCache;
    }

    /**
     * @return Returns the hierarchyPositionIsUncertain.
     */
    public Boolean getHierarchyPositionIsUncertain() {
        return hierarchyPositionIsUncertain;
    }
    /**
     * @param hierarchyPositionIsUncertain The hierarchyPositionIsUncertain to set.
     */
    public void setHierarchyPositionIsUncertain(Boolean hierarchyPositionIsUncertain) {
        this.hierarchyPositionIsUncertain = hierarchyPositionIsUncertain;
    }
    /**
     * @return Returns the hierarchyRefDetail.
     */
    public String getHierarchyRefDetail() {
        return hierarchyRefDetail;
    }
    /**
     * @param hierarchyRefDetail The hierarchyRefDetail to set.
     */
    public void setHierarchyRefDetail(String hierarchyRefDetail) {
        this.hierarchyRefDetail = hierarchyRefDetail;
    }
    /**
     * @return Returns the hierarchyRefId.
     */
    public String getHierarchyRefId() {
        return hierarchyRefId;
    }
    /**
     * @param hierarchyRefId The hierarchyRefId to set.
     */
    public void setHierarchyRefId(String hierarchyRefId) {
        this.hierarchyRefId = hierarchyRefId;
    }
    /**
     * @return Returns the hierarchyRefText.
     */
    public String getHierarchyRefText() {
        return hierarchyRefText;
    }
    /**
     * @param hierarchyRefText The hierarchyRefText to set.
     */
    public void setHierarchyRefText(String hierarchyRefText) {
        this.hierarchyRefText = hierarchyRefText;
    }
    /**
     * @return Returns the hierarchyTypistsNotes.
     */
    public String getHierarchyTypistsNotes() {
        return hierarchyTypistsNotes;
    }
    /**
     * @param hierarchyTypistsNotes The hierarchyTypistsNotes to set.
     */
    public void setHierarchyTypistsNotes(String hierarchyTypistsNotes) {
        this.hierarchyTypistsNotes = hierarchyTypistsNotes;
    }
    /**
     * @return Returns the logInsertedBy.
     */
    public String getLogInsertedBy() {
        return logInsertedBy;
    }
    /**
     * @param logInsertedBy The logInsertedBy to set.
     */
    public void setLogInsertedBy(String logInsertedBy) {
        this.logInsertedBy = logInsertedBy;
    }
    /**
     * @return Returns the logInsertedWhen.
     */
    public Date getLogInsertedWhen() {
        return logInsertedWhen;
    }
    /**
     * @param logInsertedWhen The logInsertedWhen to set.
     */
    public void setLogInsertedWhen(Date logInsertedWhen) {
        this.logInsertedWhen = logInsertedWhen;
    }
    /**
     * @return Returns the logUpdatedBy.
     */
    public String getLogUpdatedBy() {
        return logUpdatedBy;
    }
    /**
     * @param logUpdatedBy The logUpdatedBy to set.
     */
    public void setLogUpdatedBy(String logUpdatedBy) {
        this.logUpdatedBy = logUpdatedBy;
    }
    /**
     * @return Returns the logUpdatedWhen.
     */
    public Date getLogUpdatedWhen() {
        return logUpdatedWhen;
    }
    /**
     * @param logUpdatedWhen The logUpdatedWhen to set.
     */
    public void setLogUpdatedWhen(Date logUpdatedWhen) {
        this.logUpdatedWhen = logUpdatedWhen;
    }

	/**
	 * @return Returns the projectProxy.
	 */
	public ProjectProxy getProjectProxy() {
		return projectProxy;
	}

	/**
	 * @param projectProxy The projectProxy to set.
	 */
	public void setProjectProxy(ProjectProxy projectProxy) {
		this.projectProxy = projectProxy;
	}
	
	
	/**
	 * @return Returns the taxonName.
	 */
	public TaxonName getTaxonName() {
		return taxonName;
	}
	/**
	 * @param taxonName The taxonName to set.
	 */
	public void setTaxonName(TaxonName taxonName) {
		this.taxonName = taxonName;
	}
	public String toString() {
	        // Prints only the key; the projectProxy and taxonName references are left out.
	        return new ToStringBuilder(this)
	            .append("comp_id", getComp_id())
	            .toString();
	    }		
	    public boolean equals(Object other) {
	        // instanceof also rejects null, so equals(null) returns false without reaching the
	        // cast.
	        if ( !(other instanceof TaxonHierarchy) ) return false;
	        TaxonHierarchy castOther = (TaxonHierarchy) other;
	        // Only the key is compared; two instances with the same comp_id but different data are
	        // equal.
	        return new EqualsBuilder()
	            .append(this.getComp_id(), castOther.getComp_id())
	            .isEquals();
	    }
	    
	    public int hashCode() {
	        // Uses HashCodeBuilder's default constants 17 and 37. A null key hashes to 17 * 37 =
	        // 629; any other key gives 629 plus the key's own hash code.
	        return new HashCodeBuilder()
	            .append(getComp_id())
	            .toHashCode();
	    }
    	    
}
