package net.brateria.diversity.navigator.checklists;

/**
 * Holds a base file name without extension and derives the .xml, .import.xml and .html names from
 * it.
 */
public class ChecklistFileName {
    
    private String filename;
    
    private String xmlExtention = ".import.xml";
    private String htmlExtention = ".html";
    private String defaultExtention = ".xml";

    
    /**
	 * constructor
	 */
	public ChecklistFileName() {
	}
	
    /**
	 * constructor
	 */
	public ChecklistFileName(String filename) {
	    setFilename(filename);
	}
	
    /**
	 * clone
	 */
	protected Object clone() throws CloneNotSupportedException {
	    return super.clone();
	}

	/**
	 * equals
	 */
	public boolean equals(Object obj) {
	    // Inherited identity comparison, so two instances holding the same name are not equal.
	    return super.equals(obj);
	}

	/**
	 * hashCode
	 */
	public int hashCode() {
	    return super.hashCode();
	}
	
	/**
	 * toString
	 */
	public String toString() {
	    return super.toString();
	}

	public String getXmlExtention() {
	    return this.xmlExtention;
	}
	
	public String getHtmlExtention() {
	    return this.htmlExtention;
	}
	
	public String getDefaultExtention() {
	    return this.defaultExtention;
	}
	
	/**
	 * If setFilename never succeeded, the base is null and string concatenation yields
	 * "null.import.xml".
	 */
	public String getXmlFilename() {
	    return filename + this.xmlExtention;
	}
	
	public String getHtmlFilename() {
	    return filename + this.htmlExtention;
	}
	public String getDefaultFilename() {
	    return filename + this.defaultExtention;
	}
	
	public String getFilename() {
	    return this.filename;
	}
	
	/**
	 * Strips the first matching extension and returns true. Otherwise it returns false and keeps
	 * the previous base, which may be null. A null argument throws NullPointerException.
	 * ".import.xml" is tested before ".xml", so "a.import.xml" becomes base "a".
	 */
	public boolean setFilename(String filename) {
	    if (filename.endsWith(this.xmlExtention)) {
	        this.filename =  filename.substring(0, filename.lastIndexOf(this.xmlExtention));
	        return true;
	    }
	    if (filename.endsWith(this.defaultExtention)) {
	        this.filename =  filename.substring(0, filename.lastIndexOf(this.defaultExtention));
	        return true;
	    }
	    if (filename.endsWith(this.htmlExtention)) {
	        this.filename =  filename.substring(0, filename.lastIndexOf(this.htmlExtention));
	        return true;
	    }
	    return false;
	}
	
}
