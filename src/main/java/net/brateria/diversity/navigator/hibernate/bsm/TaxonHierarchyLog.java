package net.brateria.diversity.navigator.hibernate.bsm;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One logged state of a hierarchy row. It has the same data fields as TaxonHierarchy, without the
 * projectProxy and taxonName references, plus logState and logUser. A field added to
 * TaxonHierarchy does not appear here by itself.
 */
public class TaxonHierarchyLog implements Serializable
{
	/**
	 * Changing this value makes previously serialized log instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3834306233036517431L;
	
	/**
	 * This key includes logDate, so one name in one project can have several log rows that differ
	 * only by date.
	 */
	private TaxonHierarchyLogPK comp_id;

	private Integer nameParentId;
	private String hierarchyRefId;
    private String hierarchyRefText;
    private String hierarchyRefDetail;
    /**
     * Null means unset; test for null before unboxing to boolean.
     */
    private Boolean hierarchyPositionIsUncertain;
    private String hierarchyTypistsNotes;
    private String hierarchyListCache;
    private String logInsertedBy;
    private Date logInsertedWhen;
    private String logUpdatedBy;
    private Date logUpdatedWhen;	
	private String logState;
	private String logUser;
	
	/**
	 * Stores every argument by reference, Dates included. Every argument may be null.
	 */
	public TaxonHierarchyLog(
			TaxonHierarchyLogPK comp_id, 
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
		    String logState,
		    String logUser)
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
		this.logState=logState;
		this.logUser=logUser;
	}
	
	/**
	 * Leaves all fields null. The null key makes this instance equal to any other
	 * TaxonHierarchyLog whose key is also null.
	 */
	public TaxonHierarchyLog() { }
	
	public TaxonHierarchyLog(TaxonHierarchyLogPK comp_id)
	{
		this.comp_id=comp_id;
	}
	
	 public TaxonHierarchyLogPK getComp_id() {
	     return comp_id;
	 }

	 /**
	  * Replacing or mutating the key changes hashCode, which strands the instance if it is already
	  * in a hash-based collection.
	  */
	 public void setComp_id(TaxonHierarchyLogPK comp_id) {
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
	 * @return Returns the logState.
	 */
	public String getLogState() {
		return logState;
	}
	/**
	 * @param logState The logState to set.
	 */
	public void setLogState(String logState) {
		this.logState = logState;
	}
	/**
	 * @return Returns the logUser.
	 */
	public String getLogUser() {
		return logUser;
	}
	/**
	 * @param logUser The logUser to set.
	 */
	public void setLogUser(String logUser) {
		this.logUser = logUser;
	}
	
	public String toString() {
	        // Prints only the key.
	        return new ToStringBuilder(this)
	            .append("comp_id", getComp_id())
	            .toString();
	    }
		
	    public boolean equals(Object other) {
	        // Also returns false for null.
	        if ( !(other instanceof TaxonHierarchyLog) ) return false;
	        TaxonHierarchyLog castOther = (TaxonHierarchyLog) other;
	        // Only comp_id is compared, so logState, logUser and the other fields play no part in
	        // equality.
	        return new EqualsBuilder()
	            .append(this.getComp_id(), castOther.getComp_id())
	            .isEquals();
	    }
	    
	    public int hashCode() {
	        // With HashCodeBuilder's defaults, a null key hashes to 17 * 37 = 629. Any other key
	        // gives 629 plus the key's hash code.
	        return new HashCodeBuilder()
	            .append(getComp_id())
	            .toHashCode();
	    }
    	    
}
