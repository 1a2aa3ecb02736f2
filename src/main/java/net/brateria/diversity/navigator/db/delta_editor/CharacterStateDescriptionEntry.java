/*
 * Holds one coded value of a character for an item: item and character ids, a state code, a
 * numeric value, free text, notes and a sequence number. The full constructor stores missing
 * strings as empty and trims modifier, text and notes. The get...SqlValue methods turn those
 * fields into SQL literals and write null for empty optional strings. compareTo orders entries by
 * state code, so CharacterStateDescription can sort them before building its strings.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import org.apache.log4j.Logger;

/**
 * This class represents the CharacterStateDescription of the database
 * The Strings cs, modifier, text and note are manages with an emty String if null in the
 * data base. For easy comparison
 * 
 */
public class CharacterStateDescriptionEntry implements Comparable {

	static Logger logger = Logger.getLogger(CharacterStateDescriptionEntry.class.getName());
	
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
	 * Default constructore
	 */
	public CharacterStateDescriptionEntry() {
	}
	
	

	/**
	 * The value of an entry of CharacterStateDescription
	 * @param iid
	 * @param cid
	 * @param modifier
	 * @param cs
	 * @param x
	 * @param text
	 * @param notes
	 * @param seq
	 */
	public CharacterStateDescriptionEntry(
	int iid,
	int cid,
	String modifier,
	String cs,
	double x,
	String text,
	String notes,
	int seq){
		
		this.iid = iid;
		this.cid = cid;
		this.modifier = modifier == null ? "" : modifier.trim();
		// cs is defaulted but not trimmed, so compareTo and the exact matches in
		// CharacterStateDescription.calculate see it as given.
		this.cs = cs == null ? "" : cs;
		this.x = x;
		this.text = text == null ? "" : text.trim();
		this.notes = notes == null ? "" : notes.trim();
		this.seq = seq;
	}

	/**
	 * A blank entry with cs
	 * @param iid
	 * @param cid
	 * @param cs
	 */
	public CharacterStateDescriptionEntry(
			int iid,
			int cid,
			String cs	
			){
				
				this.iid = iid;
				this.cid = cid;
				this.modifier = "";
				// Unlike the full constructor, this one stores cs as passed, so a null cs makes
				// compareTo, isTextElement and getCSSqlValue throw NullPointerException.
				this.cs = cs;
				this.x = 0;
				this.text = "";
				this.notes = "";
				this.seq = 0;
		}
	
	public int getIID() {
		return iid;
	}
	

	public int getCID() {
		return cid;
	}
	

	public String getModifier() {
		return modifier;
	}
	

	public String getModifierSqlValue() {
		// An empty modifier becomes the unquoted SQL keyword null, so the column gets NULL rather
		// than an empty string.
		if (modifier.compareTo("") == 0)
			return("null");
		return(quoteSqlString(modifier));
	}

	private static String quoteSqlString(String value) {
		// Wraps the value in single quotes and doubles each single quote inside it, so it's
		// becomes 'it''s'.
		return(SQL_QUOTE + value.replace(SQL_QUOTE, SQL_QUOTE + SQL_QUOTE) + SQL_QUOTE);
	}
	

	public String getCS() {
		return cs;
	}
	
	public String getCSSqlValue() {
		return(quoteSqlString(cs));
	}
	

	public double getX() {
		return x;
	}

	
	public String getXSqlValue() {
		// The number is quoted too, using Java's double formatting, as in '2.5' for x = 2.5.
		return(SQL_QUOTE + x + SQL_QUOTE);
	}
	

	public String getText() {
		return text;
	}

	
	public String getTextSqlValue() {
		if (text.compareTo("") == 0)
			return("null");
		return(quoteSqlString(text));
	}
	

	public String getNotes() {
		return notes;
	}
	
	
	public String getNotesSqlValue() {
		if (notes.compareTo("") == 0)
			return("null");
		return(quoteSqlString(notes));
	}

	
	public int getSEQ() {
		return seq;
	}
	

	public void setIID(int iid) {
		this.iid = iid;
	}
	
	public void setCID(int cid) {
		this.cid = cid;
	}
	
	public void setModifier(String modifier) {
		// The setters trim but do not default null, so passing null throws NullPointerException.
		this.modifier = modifier.trim();
	}
	
	public void setCS(String cs) {
		this.cs = cs;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setText(String text) {
		this.text = text.trim();
	}
	
	public void setNotes(String notes) {
		this.notes = notes.trim();
	}

	public void setSEQ(int seq) {
		this.seq = seq;
	}
	

	public boolean isTextElement() {
		// Matches TE case-sensitively, while compareTo ranks te the same as TE.
		return(cs.equals("TE"));
	}
	

	/**
	 * Compares Vector entries. They need to be converted to there numerical value
	 */
	public int compareTo(Object obj) {
			int i2;
			String cs2 = ((CharacterStateDescriptionEntry) obj).cs;

			// Each code is mapped to an integer. Numeric codes keep their value, the listed letter
			// codes take MAX_VALUE-1 down to MAX_VALUE-9 (matched ignoring case), and any other
			// text gets MAX_VALUE.
			try {
				i2 = Integer.parseInt(cs2);
			} catch (NumberFormatException e) {
				if (cs2.equalsIgnoreCase("-")) {
					i2 = Integer.MAX_VALUE - 1;
				} else if (cs2.equalsIgnoreCase("U")) {
					i2 = Integer.MAX_VALUE - 2;
				} else if (cs2.equalsIgnoreCase("V")) {
					i2 = Integer.MAX_VALUE - 3;
				} else if (cs2.equalsIgnoreCase("TE")) {
					i2 = Integer.MAX_VALUE - 4;
				} else if (cs2.equalsIgnoreCase("Min")) {
					i2 = Integer.MAX_VALUE - 5;
				} else if (cs2.equalsIgnoreCase("-Low")) {
					i2 = Integer.MAX_VALUE - 6;
				} else if (cs2.equalsIgnoreCase("Mean")) {
					i2 = Integer.MAX_VALUE - 7;
				} else if (cs2.equalsIgnoreCase("+High")) {
					i2 = Integer.MAX_VALUE - 8;
				} else if (cs2.equalsIgnoreCase("Max")) {
					i2 = Integer.MAX_VALUE - 9;
				} else {
					i2 = Integer.MAX_VALUE;
				}
			}

			int i1;
			String cs1 = cs;

			try {
				i1 = Integer.parseInt(cs1);
			} catch (NumberFormatException e) {
				if (cs1.equalsIgnoreCase("-")) {
					i1 = Integer.MAX_VALUE - 1;
				} else if (cs1.equalsIgnoreCase("U")) {
					i1 = Integer.MAX_VALUE - 2;
				} else if (cs1.equalsIgnoreCase("V")) {
					i1 = Integer.MAX_VALUE - 3;
				} else if (cs1.equalsIgnoreCase("TE")) {
					i1 = Integer.MAX_VALUE - 4;
				} else if (cs1.equalsIgnoreCase("Min")) {
					i1 = Integer.MAX_VALUE - 5;
				} else if (cs1.equalsIgnoreCase("-Low")) {
					i1 = Integer.MAX_VALUE - 6;
				} else if (cs1.equalsIgnoreCase("Mean")) {
					i1 = Integer.MAX_VALUE - 7;
				} else if (cs1.equalsIgnoreCase("+High")) {
					i1 = Integer.MAX_VALUE - 8;
				} else if (cs1.equalsIgnoreCase("Max")) {
					i1 = Integer.MAX_VALUE - 9;
				} else {
					i1 = Integer.MAX_VALUE;
				}
			}
			// Example: 3 against TE compares 3 with MAX_VALUE-4 and returns -1; two unlisted codes
			// such as X and Y both map to MAX_VALUE and compare equal.
			if (i1 == i2) {
				return 0;
			} else if (i2 < i1) {
				return 1;
			}
			return -1;
		}
}
