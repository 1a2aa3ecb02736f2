package net.brateria.diversity.navigator.checklists.database;

/**
 * One column of a table that DBChecklist writes: its name and how its value is bound.
 */
public class DataTableEntry
{
	/** a column that is never written */
	public static final int C_ERROR = 0;
	public static final int C_STRING = 1;
	public static final int C_BOOLEAN = 2;
	public static final int C_INTEGER = 3;
	public static final int C_LONG = 4;
	public static final int C_DOUBLE = 5;

	private String name;
	private int type;

	public DataTableEntry(String name, int type)
	{
		this.name = name;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public int getType()
	{
		return type;
	}
}
