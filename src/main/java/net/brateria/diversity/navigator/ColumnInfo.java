/*
 * Holds the metadata of one database column and derives, from its java.sql.Types code, the Java
 * class used for that column's values.
 */
package net.brateria.diversity.navigator;

import net.brateria.diversity.navigator.types.DnBoolean;

import org.apache.log4j.Logger;

public class ColumnInfo {
	static Logger logger = Logger.getLogger(ColumnInfo.class);
	
	private String name;
	private short dataType;
	private String typeName;
	private int size;
	private int decimals;
	private boolean canBeNull;
	/**
	 * Not a constructor argument; it stays false until setPrimaryKey is called.
	 */
	private boolean pk = false;
	private Class classOf;
	private String defaultValue;
	
	/**
	 * The value class is fixed here from the type code. BIT maps to DnBoolean, TINYINT and INTEGER
	 * map to Integer, and every other code, such as SMALLINT, BIGINT, DECIMAL or VARCHAR, maps to
	 * String.
	 */
	public ColumnInfo(String aName, short aDataType, String aTypeName, int aSize, int aDecimals, boolean aCanBeNull, String aDefaultValue) {
		this.name = aName;
		this.dataType = aDataType;
		this.typeName = aTypeName;
		this.size = aSize;
		this.decimals = aDecimals;
		this.canBeNull = aCanBeNull;
		this.defaultValue = aDefaultValue;
		switch (this.dataType) {
			case java.sql.Types.BIT:
				this.classOf = (new DnBoolean()).getClass();
				break;
			case java.sql.Types.TINYINT:
			case java.sql.Types.INTEGER:
				this.classOf = (new Integer(0)).getClass();
				break;
			default:
				this.classOf = (new String()).getClass();
				break;
		}
	}
	
	public String getName() {
		return name;
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}

	public short getDataType() {
		return dataType;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getSize() {
		return size;
	}

	public int getDecimals() {
		return decimals;
	}

	/**
	 * Returns the same field as isCanBeNull: true means the column accepts null, not that some
	 * value is null.
	 */
	public boolean isNull() {
		return canBeNull;
	}

	public boolean isPrimaryKey() {
		return this.pk;
	}

	public void setPrimaryKey(boolean pk) {
		this.pk = pk;
	}

	public Class isClassOf() {
		return this.classOf;
	}

	/**
	 * A column named id with type name INT and size 11 gives "id: INT (11)"; decimals, nullability
	 * and the key flag are left out.
	 */
	public String toString() {
		return this.name + ": " + this.typeName + " (" + this.size + ")";
	}

	public boolean isCanBeNull() {
		return canBeNull;
	}
}
