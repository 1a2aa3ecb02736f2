package net.brateria.diversity.navigator.project;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.brateria.diversity.navigator.ColumnInfo;

import org.apache.log4j.Logger;

public class DnDbField {
	
	static Logger   logger      = Logger.getLogger(DnDbField.class.getName());

	/**
	 * Project name of this dnDbMetaData
	 */
	private String projectName = null;
	/**
	 * Name of the group dnDbMetaData is included in
	 */
	private String dbGroupName = null;
	/**
	 * name of database this column is stored
	 */
	private String databaseName;
	/**
	 * name of table this column is stored
	 */
	private String tableName;
	/**
	 * name of field or column
	 */
	private String fieldName;
	/**
	 * Field description
	 */
	private String description;
	/**
	 * More informations of column like DATA_TYPE, TYPE_NAME, COLUMN_SIZE etc.
	 */
	private ColumnInfo ci;
	
	
	/**
	 * getColumns treats the table and field names as patterns, so '_' and '%' match any
	 * characters. The first matching row is used. With no row, ci stays null.
	 */
	public DnDbField(DatabaseMetaData metaData, String databaseName, String tableName, String fieldName) throws SQLException {
		
		// Name of this DnDbField object is the name of column
		this.databaseName = databaseName;
		this.tableName = tableName;
		this.fieldName = fieldName;
		this.description = null;
		//		get field detail data
		ResultSet rsColumns  = metaData.getColumns(null, null, tableName, fieldName);
		if(rsColumns.next()) {
			String COLUMN_NAME = rsColumns.getString("COLUMN_NAME");
			short DATA_TYPE = rsColumns.getShort("DATA_TYPE");
			String TYPE_NAME = rsColumns.getString("TYPE_NAME");
			int COLUMN_SIZE = rsColumns.getInt("COLUMN_SIZE");
			int DECIMAL_DIGITS = rsColumns.getInt("DECIMAL_DIGITS");
			int NULLABLE = rsColumns.getInt("NULLABLE");
			String COLUMN_DEF =  rsColumns.getString("COLUMN_DEF");
			// Only DatabaseMetaData.columnNullable (1) gives true. columnNoNulls (0) and
			// columnNullableUnknown (2) both give false.
			ci = new ColumnInfo(COLUMN_NAME, DATA_TYPE, TYPE_NAME, COLUMN_SIZE, DECIMAL_DIGITS, (NULLABLE == 1 ? true : false), COLUMN_DEF);
		} else {
			ci = null;
		}
		rsColumns.close();

	}
	
	/**
	 * get name of Column
	 * @return column name
	 */
	public String getName() {
		return fieldName;
	}

	/**
	 * Dotted path, for example "db.orders.id" for field id of table orders in database db.
	 */
	public String toString() {
		return databaseName + "." + tableName + "." + fieldName;
	}

}
