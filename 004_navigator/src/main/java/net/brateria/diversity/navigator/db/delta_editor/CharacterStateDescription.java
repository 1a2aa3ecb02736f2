/*
 * Collects the state entries recorded for one character and derives display text and a
 * delta-formatted string from them. add marks the cached strings stale, and each getter or
 * toString rebuilds them lazily through calculate when that flag is set. calculate sorts the
 * entries by the entry ordering, decides whether the character is text, numeric or selection from
 * the codes it meets, and writes either slash-joined states or a numeric range. The vector
 * returned by getDescriptionStatesVector is the live list, and changes made through it do not set
 * the flag.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import java.util.Collections;
import java.util.Vector;

import org.apache.log4j.Logger;

public class CharacterStateDescription {
	static Logger logger = Logger
	.getLogger(CharacterStateDescription.class.getName());
	
	private boolean inappicalibleFlag;
	
	/**
	 * True whenever the cached strings may not match the entries; calculate clears it.
	 */
	private boolean calculateFlag;
	private String tableCellString = null;
	private String editorString = null;
	private String deltaString = null;
	
	private static final int TYPE_UNKNOWN = 0;
	private static final int TYPE_TEXT = 1;
	private static final int TYPE_NUMERICAL= 2;
	private static final int TYPE_SELECTION= 4;
	private int characterType = TYPE_UNKNOWN;
	
	private String min = null;
	private String low = null;
	private String mean = null;
	private String high = null;
	private String max = null;
	
	/**
	 * Raw Vector of CharacterStateDescriptionEntry objects, reordered in place each time calculate
	 * runs.
	 */
	private Vector states = new Vector();

	public CharacterStateDescription() {
		calculateFlag = true;
	}

	public boolean add(CharacterStateDescriptionEntry o) {
		calculateFlag = true;
		return states.add(o);
	}

	public boolean isInapplicalible() {
		return inappicalibleFlag;
	}

	/**
	 * calculate never reads this flag, so setting it does not mark the strings stale.
	 */
	public void setInapplicalible(boolean inappicalibleFlag) {
		this.inappicalibleFlag = inappicalibleFlag;
	}
	
	public void calculate() {
		// Sorting puts numeric codes first, then Max, +High, Mean, -Low, Min, TE and the rest, as
		// the entry compareTo defines.
		Collections.sort(states);

		String minValue = null;
		String lowValue = null;
		String meanValue = null;
		String highValue = null;
		String maxValue = null;
		String c;
		CharacterStateDescriptionEntry entry;
		
		StringBuffer sb = new StringBuffer();
		StringBuffer deltaSb = new StringBuffer();
		// Holds the delta string, which starts with a space and the CID of the first sorted entry.
		StringBuffer sdd = new StringBuffer();
		
		boolean isFirst = true;
		
		// The type is not reset per entry; it changes only when a TE or statistic code appears,
		// and then stays for every later entry.
		characterType = TYPE_SELECTION;
		
		if (states.size() > 0) {
		}
		
		for (int i = 0; i < states.size(); i++) {
			entry = (CharacterStateDescriptionEntry) states.get(i);
			if (i == 0) {
				sdd.append(" " + entry.getCID());
			}
			c = entry.getCS();
			if ( c.compareTo("TE") == 0 ) {
				c = entry.getText();
				characterType = TYPE_TEXT;				
			} else if ( c.compareTo("Min") == 0 ) {
				minValue = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if ( c.compareTo("-Low") == 0 ) {
				lowValue = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if ( c.compareTo("Mean") == 0 ) {
				meanValue = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if ( c.compareTo("+High") == 0 ) {
				highValue = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			} else if ( c.compareTo("Max") == 0 ) {
				maxValue = String.valueOf(entry.getX());
				characterType = TYPE_NUMERICAL;
			}
			
			switch (characterType) {
			
			case TYPE_TEXT:
				if ( c != null ) {
					if ( !isFirst ) { sb.append("/"); sdd.append("/"); } 
					// Blank text is shown as TE in the table and as <TE> in the delta string;
					// texts red and blue give red/blue and <red>/<blue>.
					if ( c.trim().length() == 0 ) { 
						sb.append("TE");
						sdd.append("<TE>");
					} else {
						sb.append(c);
						sdd.append("<" + c + ">");
					}
				}
				isFirst = false;
				break;
				
			// Numeric entries write only one comma after the CID here; their values are appended
			// after the loop.
			case TYPE_NUMERICAL:
				if (isFirst) {	
					sdd.append(",");					
					isFirst = false;
				}
				break;
				
			// Selection codes are slash-joined; codes 1 and 3 with CID 7 give 1/3 for the table
			// and " 7,1/3" for delta.
			case TYPE_SELECTION:
				if (isFirst) {
					sdd.append(",");					
				} else {
					sb.append("/");
					sdd.append("/");
				}
				isFirst = false;
				sb.append(entry.getCS());
				sdd.append(entry.getCS());
				break;
				
			default:
				if (isFirst) {
					sb.append("Unkownd character type: ");				
				} else {
					sb.append("/");
					sdd.append("/");
				}
				isFirst = false;
				sb.append(entry.getCS());
				sdd.append(entry.getCS());
				break;
			}
		}
		
		// Values come from String.valueOf(double); Min 2, Low 3, High 8 and Max 9 give
		// (2.0-)3.0-8.0(-9.0).
		if (characterType == TYPE_NUMERICAL) {
			if (minValue != null) {
				String s = "(" + minValue + "-)";
				sb.append(s);
				sdd.append(s);
			}
			if (lowValue != null) {
				sb.append(lowValue);
				sdd.append(lowValue);
			}
			if (meanValue != null) {
				if (lowValue != null) {
					sb.append("-");
					sdd.append("-");
				}
				sb.append(meanValue);
				sdd.append(meanValue);
			}
			if (highValue != null) {
				// A dash precedes High only when Low or Mean was already written.
				if (meanValue != null || lowValue != null) {
					sb.append("-");
					sdd.append("-");
				}
				sb.append(highValue); 
				sdd.append(highValue);
			}
			if (maxValue != null) {
				String s = "(-" + maxValue + ")";
				sb.append(s);
				sdd.append(s);				
			}
		}
		
		calculateFlag = false;
		tableCellString = sb.toString();
		// Table text and editor text are built from the same buffer and hold the same string.
		editorString = sb.toString();
		deltaString = sdd.toString();
	}
	
	public String toString() {
		if (calculateFlag == true) {
			calculate();
		}
		return tableCellString;
	}

	public String getTableCellText() {
		if (calculateFlag == true) {
			calculate();
		}
		return editorString;
	}
	
	public String getItemDeltaFormatedString() {
		if (calculateFlag == true) {
			calculate();
		}
		return deltaString;		
	}
	
	public Vector getDescriptionStatesVector() {
		return states;
	}


}
