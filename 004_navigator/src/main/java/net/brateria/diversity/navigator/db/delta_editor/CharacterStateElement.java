package net.brateria.diversity.navigator.db.delta_editor;

import org.apache.log4j.Logger;

/**
 * A dataset encapsulating type and name of a character state.
 * 
 */
public class CharacterStateElement implements Comparable
{
	/**
	 * The logger for this class.
	 */
	static Logger logger = Logger.getLogger( CharacterStateElement.class.getName() );

	/**
	 * String representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final String TYPE_STRING_RN = "RN";

	/**
	 * String representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final String TYPE_STRING_UM = "UM";

	/**
	 * String representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final String TYPE_STRING_IN = "IN";

	/**
	 * String representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final String TYPE_STRING_OM = "OM";

	/**
	 * String representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final String TYPE_STRING_TE = "TE";

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_UNKOWN = 0;

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_RN = 1;

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_UM = 2;

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_IN = 4;

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_OM = 8;

	/**
	 * Id representing the type of a state
	 * (like TE - terminal element).
	 */
	public static final int TYPE_TE = 16;


	/**
	 * Flag indicating if the dataset ist selected.
	 */
	private boolean selected = false;

	/**
	 * The state type for this dataset.
	 */
	private String type;

	/**
	 * The name of the state.
	 */
	private String name;


	/**
	 * Create a new dataset encapsulating type and name of a character state.
	 *
	 * @param type The states type, i.e. "TE".
	 * @param name The states name.
	 */
	public CharacterStateElement( String type, String name )
	{
		this.type = type;
		this.name = name;
	}

	/**
	 * Create a new dataset encapsulating state and name of a character state.
	 *
	 * @param selected The state of this dataset.
	 * @param type The states type, i.e. "TE".
	 * @param name The states name.
	 */
	public CharacterStateElement( boolean selected, String type, String name )
	{
		this.selected = selected;
		this.type = type;
		this.name = name;
	}


	/**
	 * Sets the selected flag.
	 *
	 * @param selected The flag.
	 */
	public void setSelected( boolean selected )
	{
		this.selected = selected;
	}

	/**
	 * Returns the current selected flag.
	 *
	 * @return The current seleceted flag.
	 */
	public Boolean isSelected()
	{
		// The result is autoboxed, so it is never null.
		if ( selected )
			return true;
		else
			return false;
	}

	/**
	 * @return The state's name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return The state's type string, i.e. "TE".
	 */
	public String getTypeString()
	{
		return type;
	}

	/**
	 * Evaluates if this state have highter priorityn than the
	 * given states priority.
	 *  
	 * @param obj The compared objekt.
	 * @return This comparators state.
	 */
	public int compareTo( Object obj )
	{
		// Numeric types keep their value, known non-numeric types are
		// mapped to values just below Integer.MAX_VALUE
		int thisVal;
		int anotherVal;
		int type2;

		// The cast fails with ClassCastException unless obj is a CharacterStateElement, and a null
		// obj throws NullPointerException.
		String otherType = ((CharacterStateElement)obj).type;

		try
		{
			// A numeric type ranks by its own value, so "3" sorts before "12". A null type makes
			// parseInt throw NumberFormatException, and equalsIgnoreCase in the handler then
			// throws NullPointerException.
			type2 = Integer.parseInt( otherType );
			anotherVal = type2;
		}
		catch ( NumberFormatException ex )
		{
			// Known labels are matched ignoring case and ranked from "Max" (lowest) up to "-"
			// (highest). Any other label gets Integer.MAX_VALUE and sorts after all of them, so
			// "Min" (2147483642) comes before "TE" (2147483643).
			if ( otherType.equalsIgnoreCase("-") )
			{
				anotherVal = 2147483646;
			}
			else if ( otherType.equalsIgnoreCase("U") )
			{
				anotherVal = 2147483645;
			}
			else if ( otherType.equalsIgnoreCase("V") )
			{
				anotherVal = 2147483644;
			}
			else if ( otherType.equalsIgnoreCase("TE") )
			{
				anotherVal = 2147483643;
			}
			else if ( otherType.equalsIgnoreCase("Min") )
			{
				anotherVal = 2147483642;
			}
			else if ( otherType.equalsIgnoreCase("-Low") )
			{
				anotherVal = 2147483641;
			}
			else if ( otherType.equalsIgnoreCase("Mean") )
			{
				anotherVal = 2147483640;
			}
			else if ( otherType.equalsIgnoreCase("+High") )
			{
				anotherVal = 2147483639;
			}
			else if ( otherType.equalsIgnoreCase("Max") )
			{
				anotherVal = 2147483638;
			}

			else
				anotherVal = Integer.MAX_VALUE;
		}

		try
		{
			// This mapping must stay identical to the one above, or a.compareTo(b) and
			// b.compareTo(a) will disagree.
			thisVal = Integer.parseInt( type );
		}
		catch ( NumberFormatException ex )
		{
			if ( this.type.equalsIgnoreCase("-") )
			{
				thisVal = 2147483646;
			}
			else if ( this.type.equalsIgnoreCase("U") )
			{
				thisVal = 2147483645;
			}
			else if ( this.type.equalsIgnoreCase("V") )
			{
				thisVal = 2147483644;
			}
			else if ( this.type.equalsIgnoreCase("TE") )
			{
				thisVal = 2147483643;
			}
			else if ( this.type.equalsIgnoreCase("Min") )
			{
				thisVal = 2147483642;
			}
			else if ( this.type.equalsIgnoreCase("-Low") )
			{
				thisVal = 2147483641;
			}
			else if ( this.type.equalsIgnoreCase("Mean") )
			{
				thisVal = 2147483640;
			}
			else if ( this.type.equalsIgnoreCase("+High") )
			{
				thisVal = 2147483639;
			}
			else if ( this.type.equalsIgnoreCase("Max") )
			{
				thisVal = 2147483638;
			}

			else
				thisVal = Integer.MAX_VALUE;
		}

		// The values are compared explicitly rather than subtracted, because thisVal - anotherVal
		// would overflow for codes near Integer.MAX_VALUE paired with negative numeric types.
		if (thisVal == anotherVal)
		{
			return 0;
		}
		else if (anotherVal < thisVal)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

}
