package net.brateria.diversity.navigator.db.delta_editor;

import org.apache.log4j.Logger;

/**
 * A CharacterStateElement consists of type and name of the string element.
 * 
 */

public class CharacterStateElement implements Comparable {

	static Logger logger = Logger.getLogger(CharacterStateElement.class
			.getName());

	public static final String TYPE_STRING_RN = "RN";
	public static final String TYPE_STRING_UM = "UM";
	public static final String TYPE_STRING_IN = "IN";
	public static final String TYPE_STRING_OM = "OM";
	public static final String TYPE_STRING_TE = "TE";
	
	
	private boolean selected;
	private String type;
	private String name;

	/**
	 * The values are distinct powers of two, so they can be OR-ed into one mask. TYPE_UNKOWN is 0
	 * and cannot be tested as a bit.
	 */
	public static final int TYPE_UNKOWN = 0;
	public static final int TYPE_RN = 1;
	public static final int TYPE_UM = 2;
	public static final int TYPE_IN = 4;
	public static final int TYPE_OM = 8;
	public static final int TYPE_TE = 16;

	/**
	 * 
	 * @param type
	 *            String The type of the state element
	 * @param name
	 *            String The name of the state element
	 */
	public CharacterStateElement(String type, String name) {
		selected = false;
		this.type = type;
		this.name = name;
	}

	/**
	 * 
	 * @param selected
	 *            boolean True if selected
	 * @param type
	 *            String The type of the state element
	 * @param name
	 *            String The name of the state element
	 */
	public CharacterStateElement(boolean selected, String type, String name) {
		this.selected = selected;
		this.type = type;
		this.name = name;
	}

	/**
	 * sets the selection indicator for the state element
	 * 
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * return true if element is selected
	 * 
	 * @return
	 */
	public Boolean isSelected() {
		// The result is autoboxed, so it is never null.
		if (selected) {
			return (true);
		}
		return (false);
	}

	/**
	 * return the name of the string element
	 * 
	 * @return String the name of the string element
	 */
	public String getName() {
		return name;
	}

	/**
	 * return the type o the name o f the string element
	 * 
	 * @return String the type of the string element
	 */
	public String getTypeString() {
		return type;
	}

	/**
	 * Elements are ordered by type, not by name, using the same ranking as
	 * CharacterStateDescriptionEntry. Integer types come first, and TE ranks below the unknown
	 * codes. RN, UM, IN and OM are not in the table, so they all get MAX_VALUE and compare equal.
	 * A stable sort keeps their relative order.
	 */
	public int compareTo(Object obj) {

		int i2;
		// A null type on either element throws here.
		String cs2 = ((CharacterStateElement) obj).type;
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
		String cs1 = type;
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
		// Direct comparison avoids overflow from subtracting ranks near Integer.MAX_VALUE.
		if (i1 == i2) {
			return 0;
		} else if (i2 < i1) {
			return 1;
		}
		return -1;
	}

}
