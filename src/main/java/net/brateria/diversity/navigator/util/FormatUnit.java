/*
 * Checks whether a string consists entirely of unit tokens, namely SI prefixes, units, derived
 * units, exponent signs and delimiters. It returns the string wrapped in square brackets, or ""
 * when any character cannot be matched. format scans from left to right and at each position takes
 * the longest token found in any of the five tables, with a rule limiting adjacent prefixes. The
 * debug flag gates format's trace output and the character table printed by show.
 */
package net.brateria.diversity.navigator.util;

public class FormatUnit {

    /**
     * "da" is the only two-character prefix, so longest-match picks it over "d". "m" and "h"
     * appear both here and in units, and "T" appears in both units and derived.
     */
    static final String[] prefix = { 
	    "Y", 
	    "Z", 
	    "E", 
	    "P", 
	    "T", "G", "M", // MEGA
	    "k", 
	    "h", 
	    "da", 
	    "d", "c", 
	    "m", 
	    "µ",
	    "n", 
	    "p", 
	    "f", 
	    "a", 
	    "z", 
	    "y"};
    
    static final String[] units = { 
	    "m", 
	    "kg", 
	    "s", 
	    "A", 
	    "K", 
	    "mol", 
	    "cd",
	    "min",
	    "h",
	    "g", 
	    "L", 
	    "T", "bar"};
    
    static final String[] derived = { 
	    "rad", 
	    "sr", 
	    "Hz", 
	    "N", 
	    "Pa", 
	    "J", 
	    "W", 
	    "C", "V", 
	    "F", 
	    "Omega", "S", 
	    "Wb", 
	    "T", "H", 
	    "°C", 
	    "lm", 
	    "lx", 
	    "Bq", 
	    "Gy", "Sv", 
	    "kat"};
    
    static final String[] exp = { 
	    "³", 
	    "²"};
    
    static final String[] delimiter = { 
	    "/", " ", "*", "°", "·"};
    
    

    private boolean debug = false;
    
    public void show(){
        // Steps through character codes 32 to 2047 but prints only when debug is set.
        for (int i = 32; i < 2048; i++){
            char ch = (char)i;           
            if (this.debug)
        	System.out.println(i + "\t" + Integer.toHexString(i) + "\t --> " + ch);
        }
    }
    
    public String format(String aString){
	String result = "[";
	String prev = null;

	int pos = 0;
	int len = 0;
	int p_len = 0;
	int u_len = 0;
	int der_len = 0;
	int e_len = 0;
	int del_len = 0;
	int err = 0;
		
	if (this.debug){
	    System.out.println(aString); 
	}
	
	while (pos < aString.length()) {
	    p_len = 0;
	    u_len = 0;
	    der_len = 0;
	    e_len = 0;
	    del_len = 0;

	    int tmp_p_len = 0;
	    
	    // check prefix
	    	    
	    for (int i = 0; i < this.prefix.length; i++){
	    	// substring(pos) plus startsWith tests each entry at the current position, and
	    	// Math.max keeps the longest match from each table.
	    	tmp_p_len = aString.substring(pos).startsWith(this.prefix[i])?this.prefix[i].length():0;
	    	p_len = Math.max(tmp_p_len, p_len);		
	    }
	    
	    // check units
	    for (int i = 0; i < this.units.length; i++){
	    	tmp_p_len = aString.substring(pos).startsWith(this.units[i])?this.units[i].length():0;
	    	u_len = Math.max(tmp_p_len, u_len);		
	    }

	    // check derived
	    for (int i = 0; i < this.derived.length; i++){
	    	tmp_p_len = aString.substring(pos).startsWith(this.derived[i])?this.derived[i].length():0;
	    	der_len = Math.max(tmp_p_len, der_len);		
	    }
	    
	     // check exp
	    for (int i = 0; i < this.exp.length; i++){
	    	tmp_p_len = aString.substring(pos).startsWith(this.exp[i])?this.exp[i].length():0;
	    	e_len = Math.max(tmp_p_len, e_len);		
	    }
	    
	     // check delimiter
	    for (int i = 0; i < this.delimiter.length; i++){
	    	tmp_p_len = aString.substring(pos).startsWith(this.delimiter[i])?this.delimiter[i].length():0;
	    	del_len = Math.max(tmp_p_len, del_len);		
	    }	    
	    
	    // len is the longest match over all five tables; 0 means no table matched at pos.
	    len = Math.max(del_len, e_len);
	    len = Math.max(len, der_len);
	    len = Math.max(len, u_len);
	    len = Math.max(len, p_len);
	    len = Math.max(len, u_len);
	    
	    // a prefix may only follow another prefix if it is "m"
	    if (len == p_len){
	    	String pfx = aString.substring(pos, pos + len);
	    	if (prev == null) {
	    	    prev = pfx; 
	    	}else{
	    	    if (pfx.compareTo("m") == 0){
	    	        // After an accepted "m", prev is reset, so "mmm" passes as m, m (reset), m.
	    	        prev = null;
	    	    }else{
	    	        len = -1;
	    	    }
	    	}
	    }else{
	        prev = null;
	    }
	    
	    // len is 0 when nothing matched and -1 for a rejected prefix. The character is marked "#",
	    // counted as an error and skipped by one.
	    if (len < 1) {
		result += "#";
		err++;
		pos++;
	    } else {
		result += aString.substring(pos, pos + len);
		pos += len;
	    }
	    if (this.debug){
		System.out.println(result+"]" +  " " + aString.substring(pos) +
			" p= " + p_len +
			" u= " + u_len +
			" der= " + der_len +
			" e= " + e_len +
			" del= " + del_len );
	    }
	   
	}
	
	// A single error discards the marked result and returns "".
	if (err > 0){
	    return "";
	}

	return result+"]";
    }
    
    
    public static void main(String[] args) {
	FormatUnit unit = new FormatUnit();
	
	// Any letter outside the tables, as in ordinary words, makes the whole result "".
	System.out.println(unit.format("-transversally septate"));	
	System.out.println(unit.format("mm wide"));
	System.out.println(unit.format("per ascus"));
	System.out.println(unit.format("µm long"));
	System.out.println(unit.format("µm wide"));
	System.out.println(unit.format("mm"));
	System.out.println(unit.format("Mg A mol cd km * kg / mm * s"));
	System.out.println(unit.format("µm"));
	System.out.println(unit.format("µmdaddadammm * s"));
    } // MAIN
}
