/*
 * Holds an integer id together with a display string and renders the pair as "id: text" through
 * toString, so id 7 with "Abies" gives "7: Abies".
 */
package net.brateria.diversity.navigator.gui.taxon_names;

public class TaxonNameSelectEntry {
	String taxonNameCache;

	public String getTaxonNameCache() {
		return taxonNameCache;
	}

	public void setTaxonNameCache(String p_taxonNameCache) {
		taxonNameCache = p_taxonNameCache;
	}

	public int getTaxonNameId() {
		return taxonNameId;
	}

	public void setTaxonNameId(int p_taxonNameId) {
		taxonNameId = p_taxonNameId;
	}
	int taxonNameId;
	
	
	public TaxonNameSelectEntry(int p_taxonNameId, String p_taxonNameCache) {
		taxonNameId = p_taxonNameId;
		taxonNameCache = p_taxonNameCache;
		
	}
	
	
	   /**
	    * Overriden Method.
	    * 
	    * @see java.lang.Object#toString()
	    */
	   @Override
	   public String toString()
	   {
	      // A null taxonNameCache throws NullPointerException here, because toString is called on
	      // it directly.
	      return Integer.toString(taxonNameId)+": "+taxonNameCache.toString();
	   }
}
