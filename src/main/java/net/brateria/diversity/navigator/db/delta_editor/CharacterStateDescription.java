/*
 * Collects the coded entries of one character for one item and turns them into display and
 * delta-format strings. Entries are added with add(), which marks the cached strings stale.
 * toString(), getTableCellText() and getItemDeltaFormatedString() rerun calculate() only while
 * that flag is set. calculate() sorts the entries by their compareTo order, then builds a
 * slash-separated state list, a text list or a numeric range, depending on which codes appear.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import java.util.Collections;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * 
 * Describes a character state description.
 * 
 * 
 */
public class CharacterStateDescription {

	static Logger logger = Logger.getLogger(CharacterStateDescription.class.getName());
	/**
	 * True while the cached strings may be out of date; the constructor and add() set it, and
	 * calculate() clears it at its end. Edits made through getDescriptionStatesVector() do not set
	 * it, so call calculate() after them.
	 */
	private boolean calculateFlag;
	
	private String tableCellString = null;
	private String editorString = null;
	private String deltaString = null;
	private boolean inappicalibleFlag;

	private static final int TYPE_UNKNOWN = 0;
	private static final int TYPE_TEXT = 1;
	private static final int TYPE_NUMERICAL = 2;
	private static final int TYPE_SELECTION = 4;
	private int characterType = TYPE_UNKNOWN;
	
	private String min = null;
	private String low = null;
	private String mean = null;
	private String high = null;
	private String max = null;

	private Vector states;

	public CharacterStateDescription() {
		states = new Vector();
		calculateFlag = true;
	}

	public boolean add(CharacterStateDescriptionEntry entry) {
		calculateFlag = true;
		return(states.add(entry));
	}
	
	public boolean isInapplicalible() {
		return inappicalibleFlag;
	}
	
	public void setInapplicalible(boolean inapp) {
		this.inappicalibleFlag = inapp;
	}
	
 
	/**
	 * calculates the display string for the description
	 */
	public void calculate() {

		CharacterStateDescriptionEntry entry;
		// Sorting puts numeric state codes first, then Max, +High, Mean, -Low, Min, TE and the
		// remaining letter codes, so a TE entry follows the numeric-value entries and its text
		// ends up in textBuffer.
		Collections.sort(states);

		String min = null;
		String low = null;
		String mean = null;
		String high = null;
		String max = null;
		StringBuffer cellBuffer = new StringBuffer();
		StringBuffer textBuffer = new StringBuffer();
		StringBuffer deltaBuffer = new StringBuffer();
		String group = "";
		boolean first = true;
		// The type starts as selection. A TE or numeric entry switches it (a TE after numeric
		// entries keeps the numeric type), and the new type stays
		// in force for every later entry that matches none of those codes.
		characterType = TYPE_SELECTION;
		
		if (states.size() > 0) {
			
		}
		
		for (int i = 0; i < states.size(); i++) {
			entry = (CharacterStateDescriptionEntry) states.get(i);
			
			if (i == 0) {
				// The delta string starts with a space and the character id of the first sorted
				// entry; the selection and numeric branches then add a comma before the first
				// value.
				deltaBuffer.append(" " + entry.getCID());
			}
			String cs = entry.getCS();

			if (cs.compareTo("TE") == 0) {
				// For TE entries cs now holds the trimmed free text, which the text branch below
				// prints instead of the code.
				cs = entry.getText();
				if (characterType != TYPE_NUMERICAL) {
					characterType = TYPE_TEXT;
				} else if (cs != null && cs.trim().length() > 0) {
					textBuffer.append(textBuffer.length() > 0 ? " " + cs : cs);
				}
			} else if (cs.compareTo("Min") == 0) {
				min = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if (cs.compareTo("-Low") == 0) {
				low = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if (cs.compareTo("Mean") == 0) {
				mean = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if (cs.compareTo("+High") == 0) {
				high = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if (cs.compareTo("Max") == 0) {
				max = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			}
		
			

			switch(characterType) {
				
				case TYPE_TEXT:
					if (cs != null) {

						if (first == false) {
							
							cellBuffer.append("/");
							deltaBuffer.append("/");
						}
						if (cs.trim().length() == 0) {
							cellBuffer.append("TE");
							deltaBuffer.append("<TE>");
						} else {
							cellBuffer.append(cs);
							deltaBuffer.append("<" + cs + ">");
						}
					}
					first = false;
					break;
					
				case TYPE_NUMERICAL:
					// Numeric entries only add the comma here; their values are collected in the
					// loop and written after it in a fixed order.
					if (first == true) {
						deltaBuffer.append(",");
						first = false;
					}
					break;
				
				case TYPE_SELECTION:
					if (first == false) {
						cellBuffer.append("/");
						deltaBuffer.append("/");
					} else {
						// Example: with CID 5 and states 1 and 3 this yields the cell 1/3 and the
						// delta " 5,1/3".
						deltaBuffer.append(",");
					}
					first = false;
					cellBuffer.append(entry.getCS());
					deltaBuffer.append(entry.getCS());
					break;
					
				default:
					if (first == false) {
						cellBuffer.append("/");
						deltaBuffer.append("/");
					} else {
						cellBuffer.append("Unkownd character type: ");
					}
					first = false;
					cellBuffer.append(entry.getCS());
					deltaBuffer.append(entry.getCS());
			}

		}
		// Example: Min 2, Mean 5 and Max 9 with CID 5 give the cell (2.0-)5.0(-9.0) and the delta
		// " 5,(2.0-)5.0(-9.0)", since String.valueOf prints 2 as 2.0. A dash goes before mean or
		// high only when a lower middle value was already written.
		if (characterType == TYPE_NUMERICAL) {
			if (min != null) {
				group = "(" + min + "-)";
				cellBuffer.append(group);
				deltaBuffer.append(group);
			}

			if (low != null) {
				cellBuffer.append(low);
				deltaBuffer.append(low);
			}

			if (mean != null) {
				if (low != null) {
					cellBuffer.append("-");
					deltaBuffer.append("-");
				}
				cellBuffer.append(mean);
				deltaBuffer.append(mean);
			}

			if (high != null) {
				if (low != null || mean != null) {
					cellBuffer.append("-");
					deltaBuffer.append("-");
				}
				cellBuffer.append(high);
				deltaBuffer.append(high);
			}

			if (max != null) {
				group = "(-" + max + ")";
				cellBuffer.append(group);
				deltaBuffer.append(group);
			}

			// Free text from TE entries sorted after the numeric ones is appended after a space in
			// the cell and inside angle brackets in the delta.
			if (textBuffer.length() > 0) {
				cellBuffer.append(" " + textBuffer);
				deltaBuffer.append("<" + textBuffer + ">");
			}
		}

		calculateFlag = false;
		tableCellString = cellBuffer.toString();
		// The table cell and the editor get the same text; only the delta string differs.
		editorString = cellBuffer.toString();
		deltaString = deltaBuffer.toString();
	}

	/**
	 * The string to show in the main table
	 * 
	 * @return String
	 */
	public String toString() {
		if (calculateFlag)
			calculate();
		return (tableCellString);
	}

	/**
	 * The string visible in the edit cell
	 * 
	 * @return String
	 */
	public String getTableCellText() {
		if (calculateFlag)
			calculate();
		return (editorString);
	}

	/**
	 * 
	 * The string used in the item delta
	 * 
	 * @return String
	 */
	public String getItemDeltaFormatedString() {
		if (calculateFlag)
			calculate();
		return (deltaString);
	}

	/**
	 * The raw data entries as a vector of CharacterStateDescriptionEntry
	 * 
	 * @return Vector
	 */
	public Vector getDescriptionStatesVector() {
		return (states);
	}

}
