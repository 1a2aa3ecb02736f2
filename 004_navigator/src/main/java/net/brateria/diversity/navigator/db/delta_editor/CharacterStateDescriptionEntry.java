/*
 * Holds one coded state of a character for an item: ids, modifier, state code, numeric value,
 * text, notes and sequence. Its SQL value getters quote strings, double embedded quotes and turn
 * empty strings into the keyword null, for building statements from the fields. Its compareTo
 * defines the order CharacterStateDescription.calculate sorts entries into before formatting them.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import org.apache.log4j.Logger;

/**
 * Raw Comparable, so compareTo receives Object and casts it.
 */
public class CharacterStateDescriptionEntry implements Comparable{

	static Logger logger = Logger
	.getLogger(CharacterStateDescriptionEntry.class.getName());
	
	private int iid;
	private int cid;
	private String modifier;
	private String cs;
	private double x;
	private String text;
	private String notes;
	private int seq;
	
	private static String SQL_QUOTE = "'";
	
	/**
	 * All string fields stay null until set, unlike in the other constructors.
	 */
	public CharacterStateDescriptionEntry() {
	}
	
	/**
	 * Null strings become empty; modifier, text and notes are trimmed but cs is kept as given, so
	 * a padded code such as " 1" does not parse as a number when sorting.
	 */
	public CharacterStateDescriptionEntry(int iid, int cid, String modifier, String cs, double x, String text, String notes, int seq) {
		this.iid = iid;
		this.cid = cid;
		this.modifier = (modifier == null ) ? "" : modifier.trim();
		this.cs = (cs == null) ? "" : cs;
		this.x = x;
		this.text = (text == null) ? "" : text.trim();
		this.notes = (notes == null) ? "" : notes.trim();
		this.seq = seq;
	}
	
	/**
	 * Only the ids and code are given; the other strings default to empty and the value and
	 * sequence to zero.
	 */
	public CharacterStateDescriptionEntry(int iid, int cid, String cs) {
		this.iid = iid;
		this.cid = cid;
		this.modifier = "";
		this.cs = cs;
		this.x = 0;
		this.text = "";
		this.notes = "";
		this.seq = 0;		
	}

	// Doubles embedded quotes so the value stays a single SQL string literal
	private static String escapeSql(String value) {
		// For example, it's becomes it''s, and the caller then wraps the result in quotes.
		return (value == null) ? null : value.replace(SQL_QUOTE, SQL_QUOTE + SQL_QUOTE);
	}

	public int getIID() { return iid; }
	public int getCID() { return cid; }
	public String getModifier() { return modifier; }
	/**
	 * An empty modifier yields the unquoted SQL keyword null instead of an empty literal.
	 */
	public String getModifierSqlValue() { 
		if ( modifier.compareTo("") == 0 ) {
			return "null"; 
		} else {
			return SQL_QUOTE + escapeSql(modifier) + SQL_QUOTE; 
		}
	}
	public String getCS() { return cs; }
	public String getCSSqlValue() { return SQL_QUOTE + escapeSql(cs) + SQL_QUOTE; }
	public double getX() { return x; }
	/**
	 * The double is not escaped and is written in Java's form, so 2.5 becomes '2.5'.
	 */
	public String getXSqlValue() { return SQL_QUOTE + x + SQL_QUOTE; }
	public String getText() { return text; }
	public String getTextSqlValue() {
		if ( text.compareTo("") == 0 ) {
			return  "null"; 
		} else {
			return  SQL_QUOTE + escapeSql(text) + SQL_QUOTE; 
		}
	}
	public String getNotes() { return notes; }
	public String getNotesSqlValue() { 
		if ( notes.compareTo("") == 0 ) {
			return "null"; 
		} else {
			return SQL_QUOTE + escapeSql(notes) + SQL_QUOTE; 
		}
	}
	public int getSEQ() { return seq; }
	public void setIID(int value) { iid = value; }
	public void setCID(int value) { cid = value; }
	/**
	 * Modifier, text and notes setters trim, so a null argument throws NullPointerException; setCS
	 * stores its value untrimmed.
	 */
	public void setModifier(String value) { modifier = value.trim(); }
	public void setCS(String value) { cs = value; }
	public void setX(double value) { x = value; }
	public void setText(String value) { text = value.trim(); }
	public void setNotes(String value) { notes = value.trim(); }
	public void setSEQ(int value) { seq = value; }
	
	public boolean isTextElement() {
		// Matches TE case-sensitively, while compareTo ranks te like TE.
		if ( cs.equals("TE") ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compares a CharacterStateDescriptionEntry entry with another CharacterStateDescriptionEntry
	 *
	 * CharacterStateDescriptionEntry entries are sorted ascending by cs:
	 * numeric codes by their value, then Max, +High, Mean, -Low, Min, TE, V, U, '-'
	 * and finally all other codes.
	 */

	public int compareTo(Object o) {
		CharacterStateDescriptionEntry rightEntry = (CharacterStateDescriptionEntry) o;
		
		int rightOrderNumber;
		// A numeric code ranks by its own value; the named codes take ranks just below
		// Integer.MAX_VALUE, so Max is MAX_VALUE-9 and Mean MAX_VALUE-7.
		try {
			// If the cs code is a number use the number as OrderNr
			rightOrderNumber = Integer.parseInt(rightEntry.cs);
		} catch (NumberFormatException nfe) {
			if ( rightEntry.cs.equalsIgnoreCase("-")) {
				rightOrderNumber = Integer.MAX_VALUE - 1;
			} else if ( rightEntry.cs.equalsIgnoreCase("U")) {
				rightOrderNumber = Integer.MAX_VALUE - 2;
			} else if ( rightEntry.cs.equalsIgnoreCase("V")) {
				rightOrderNumber = Integer.MAX_VALUE - 3;
			} else if ( rightEntry.cs.equalsIgnoreCase("TE") ) {
				rightOrderNumber = Integer.MAX_VALUE - 4;
			} else if ( rightEntry.cs.equalsIgnoreCase("Min") ) {
				rightOrderNumber = Integer.MAX_VALUE - 5;
			} else if ( rightEntry.cs.equalsIgnoreCase("-Low") ) {
				rightOrderNumber = Integer.MAX_VALUE - 6;
			} else if ( rightEntry.cs.equalsIgnoreCase("Mean") ) {
				rightOrderNumber = Integer.MAX_VALUE - 7;
			} else if ( rightEntry.cs.equalsIgnoreCase("+High") ) {
				rightOrderNumber = Integer.MAX_VALUE - 8;
			} else if ( rightEntry.cs.equalsIgnoreCase("Max") ) {
				rightOrderNumber = Integer.MAX_VALUE - 9;
			} else {
				// Any other code ranks at MAX_VALUE, so two such codes compare as equal and keep
				// no defined order between them.
				rightOrderNumber = Integer.MAX_VALUE;						
			}		

		}
		
		int orderNumber;
		try {
			// If the cs code is a number use the number as OrderNr
			orderNumber = Integer.parseInt(this.cs);
		} catch (NumberFormatException nfe) {
			if ( this.cs.equalsIgnoreCase("-")) {
				orderNumber = Integer.MAX_VALUE - 1;
			} else if ( this.cs.equalsIgnoreCase("U")) {
				orderNumber = Integer.MAX_VALUE - 2;
			} else if ( this.cs.equalsIgnoreCase("V")) {
				orderNumber = Integer.MAX_VALUE - 3;
			} else if ( this.cs.equalsIgnoreCase("TE") ) {
				orderNumber = Integer.MAX_VALUE - 4;
			} else if ( this.cs.equalsIgnoreCase("Min") ) {
				orderNumber = Integer.MAX_VALUE - 5;
			} else if ( this.cs.equalsIgnoreCase("-Low") ) {
				orderNumber = Integer.MAX_VALUE - 6;
			} else if ( this.cs.equalsIgnoreCase("Mean") ) {
				orderNumber = Integer.MAX_VALUE - 7;
			} else if ( this.cs.equalsIgnoreCase("+High") ) {
				orderNumber = Integer.MAX_VALUE - 8;
			} else if ( this.cs.equalsIgnoreCase("Max") ) {
				orderNumber = Integer.MAX_VALUE - 9;
			} else {
				orderNumber = Integer.MAX_VALUE;						
			}		

		}
		
	// Explicit comparison instead of subtracting ranks avoids int overflow between negative codes
	// and ranks near MAX_VALUE; this Min (MAX_VALUE-5) against Mean (MAX_VALUE-7) returns 1, so
	// Min sorts after Mean.
	if (rightOrderNumber == orderNumber) {
		return 0;
	} else if (rightOrderNumber < orderNumber) {
		return 1;
	} else {
		return -1;
	}
}

}
