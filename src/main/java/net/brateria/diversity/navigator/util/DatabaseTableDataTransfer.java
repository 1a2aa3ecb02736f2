/*
 * Copies every row of one database table into another over JDBC, driven by eight command-line
 * arguments. main first loads the jTDS driver and opens the source connection, then loads the
 * PostgreSQL driver and opens the destination connection, and prints the column metadata of both
 * tables. It builds a parameterized INSERT from the destination's column names, reads the source
 * with SELECT * and inserts each row inside one destination transaction. Values are moved as
 * strings by position, so the nth source column feeds the nth destination column.
 */
package net.brateria.diversity.navigator.util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Read data from source table and transfer data to destination table 
 * Assert data type of corresponding columns did contain the same data types !!
 * 
 *
 */
public class DatabaseTableDataTransfer {

	private static String src_url;
	private static String src_user;
	private static String src_pwd;
	private static String src_TableName;

	private static String dest_url;
	private static String dest_user;
	private static String dest_pwd;
	private static String dest_TableName;

	private static String MS_SQL_DRIVER_CLASS = "net.sourceforge.jtds.jdbc.Driver";
	private static String POSTGRESQL_DRIVER_CLASS = "org.postgresql.Driver";

	public static void main(String[] args) {
		
		Connection srcCon = null;
		Connection destCon = null;
		
		// Fewer than eight arguments prints usage and returns; any arguments past the eighth are
		// ignored.
		if (args.length < 8) {
			System.out
					.println("Usage: SourceDB-URL SourceDB-User SourceDB-PWD SourceDB-TableName DestinationDB-URL DestinationDB-User DestinationDB-PWD DestinationDB-TableName ");
			return;
		} else {

			// FIXME: check arguments

			src_url = args[0];
			src_user = args[1];
			src_pwd = args[2];

			src_TableName = args[3];

			dest_url = args[4];
			dest_user = args[5];
			dest_pwd = args[6];

			dest_TableName = args[7];

		}

		try {
			System.out.println("Load " + MS_SQL_DRIVER_CLASS);
			// Class.forName registers the driver with DriverManager. Each failing stage exits with
			// its own code from 1 to 5, so the exit status shows where the run stopped.
			Class.forName(MS_SQL_DRIVER_CLASS);
		} catch (ClassNotFoundException e1) {
			System.out.println("ClassNotFoundException: ");
			System.out.println(e1.getMessage());
			System.exit(1);
		}

		try {
			srcCon = DriverManager.getConnection(src_url, src_user, src_pwd);
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			System.exit(2);
		}

		try {
			System.out.println("Load " + POSTGRESQL_DRIVER_CLASS);
			Class.forName(POSTGRESQL_DRIVER_CLASS);
		} catch (ClassNotFoundException e1) {
			System.out.println("ClassNotFoundException: ");
			System.out.println(e1.getMessage());
			System.exit(3);
		}

		try {
			destCon = DriverManager.getConnection(dest_url, dest_user, dest_pwd);
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			System.exit(4);
		}

		String srcCatalog = "";
		String srcSchema = "";
		String srcTableName = src_TableName;
		String srcColumnNamePattern = "";
		ResultSet srcRs;

		System.out.println("------------------------");
		System.out.println("Source TableColumnNames: ");
		System.out.println("------------------------");
		try {
			DatabaseMetaData metadata = srcCon.getMetaData();
			srcRs = metadata.getColumns(srcCatalog,
					srcSchema, srcTableName, srcColumnNamePattern);

			// In the getColumns result, columns 4, 6 and 7 are COLUMN_NAME, TYPE_NAME and
			// COLUMN_SIZE.
			while (srcRs.next()) {
				System.out.println(srcRs.getString(4) + "\t " + srcRs.getString(6) + "\t "
						+ srcRs.getString(7));
			}

		} catch (SQLException e) {
			// A metadata failure is only printed, and the run goes on to the next stage.
			e.printStackTrace();
		}

		String destCatalog = "";
		String destSchema = "";
		String destTableName = dest_TableName;
		String destColumnNamePattern = "";
		ResultSet destRs;
		System.out.println("-------------------------------");
		System.out.println("Destionation TableColumnNames: ");
		System.out.println("-------------------------------");
		Vector destColumnNames = new Vector();
		try {
			DatabaseMetaData metadata = destCon.getMetaData();
			destRs = metadata.getColumns(
					destCatalog, destSchema, destTableName,
					destColumnNamePattern);

			while (destRs.next()) {
				System.out.println(destRs.getString(4) + "\t " + destRs.getString(6) + "\t "
						+ destRs.getString(7));
				// getColumns orders rows by ordinal position, so the names are collected in table
				// column order, which the positional copy below relies on.
				destColumnNames.add(destRs.getString(4));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		StringBuffer sbInsert = new StringBuffer();
		StringBuffer sbCol = new StringBuffer();
		StringBuffer sbVal = new StringBuffer();

		// For columns a and b this builds INSERT INTO "T" ( "a", "b") VALUES ( ?, ? ). Separators
		// are added only for k > 0, and the quotes keep the names' case in PostgreSQL.
		sbInsert.append("INSERT INTO \"" + dest_TableName + "\" ( ");
		for (int k = 0; k < destColumnNames.size(); k++) {
			if (k > 0) {
				sbCol.append(", ");
				sbVal.append(", ");
			}
			sbCol.append("\"" + destColumnNames.get(k) + "\"");
			sbVal.append("?");
		}
		String sql = sbInsert.toString() + sbCol.toString() + ") VALUES ( " + sbVal.toString()
				+ " );";
		System.out.println(sql);

		try {
			// With auto-commit off, all inserts form one transaction that is either committed at
			// the end or rolled back in the catch block.
			destCon.setAutoCommit(false);
			PreparedStatement ps = destCon.prepareStatement(sql);

			// n is the destination column count, so the source rows must have at least n columns,
			// in matching order.
			int n = destColumnNames.size();

			sql = "SELECT * FROM " + src_TableName;
			ResultSet rs = srcCon.createStatement().executeQuery(sql);
			while (rs.next()) {
				// Parameters are cleared between rows so that no value from the previous row
				// carries over.
				ps.clearParameters();
				for (int i = 0; i < n; i++) {
					// Every value goes through getString and setString as text, leaving each
					// driver to convert to and from the column types.
					ps.setString(i + 1, rs.getString(i + 1));
				}
				ps.execute();
			}
			destCon.commit();

		} catch (SQLException e1) {
			e1.printStackTrace();
			try {
				destCon.rollback();
			} catch (SQLException e2) {
				e2.printStackTrace();
			}
			// Exit code 5 follows the rollback, so no partial copy is committed.
			System.exit(5);
		}

	}

}
