package net.brateria.diversity.navigator.gui.taxon_names;

/**
 * this element is a simple Elemenet for table selection of taxon name id:
 * One taxon name id points always to one taxon name cache value
 * which is the main text output part for selection tables
 * 
 */

public class TaxonNameSelectEntry {
	int taxonNameId;
	String taxonNameCache;
	/**
	 * @return the taxonNameCache
	 */
	public String getTaxonNameCache() {
		return taxonNameCache;
	}
	/**
	 * @param taxonNameCache the taxonNameCache to set
	 */
	public void setTaxonNameCache(String taxonNameCache) {
		this.taxonNameCache = taxonNameCache;
	}
	/**
	 * @return the taxonNameId
	 */
	public int getTaxonNameId() {
		return taxonNameId;
	}
	/**
	 * @param taxonNameId the taxonNameId to set
	 */
	public void setTaxonNameId(int taxonNameId) {
		this.taxonNameId = taxonNameId;
	}
	public TaxonNameSelectEntry(int taxonNameId, String taxonNameCache) {
		this.taxonNameId = taxonNameId;
		this.taxonNameCache = taxonNameCache;
	}
	
	public String toString() {
		// Gives "id: cache", so 42 with "Abies alba" yields "42: Abies alba". A null cache throws
		// NullPointerException.
		return Integer.toString(taxonNameId) + ": " + taxonNameCache.toString();
	}
}
