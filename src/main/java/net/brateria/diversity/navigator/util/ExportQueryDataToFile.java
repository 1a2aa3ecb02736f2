/*
 * Runs one SQL query against a PostgreSQL database and writes each result row as a tab-separated
 * line to a UTF-8 file, echoing each line to the console. The constructor stores the connection
 * settings and the output path. export opens the file, connects through connect, walks the result
 * set, and closes the writer and the connection in finally. It returns 0 on success and 1 on any
 * failure. main supplies a fixed query and takes the url, user, password and file from its
 * arguments.
 */
package net.brateria.diversity.navigator.util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ExportQueryDataToFile {

    static Logger logger = Logger.getLogger(ExportQueryDataToFile.class.getName());

    String db_url = "jdbc:postgresql://db.example:5432/bsm-email-list";

    String db_user = "dbuser";

    String db_pwd = "";

    String db_driver = "org.postgresql.Driver";

    String file = "";

    Vector columnType = null;

    Vector columnName = null;

    Connection con = null;

    String importFileName = null;

    static final boolean debugShowValues = false;

    // import deutsch format '18.10.2003'
    final static String DATESTYLE_EUROPEAN_GERMAN = "SET DATESTYLE TO EUROPEAN, GERMAN;";

    // DE: ',' EN: '.'
    final static char optionNumberFormatDotCharacter = ',';

    public ExportQueryDataToFile(String url, String user, String pwd, String file) {
        this.db_url = url;
        this.db_user = user;
        this.db_pwd = pwd;
        this.file = file;
        System.out.println();
        System.out.println("Export Data to file: " + file);
        System.out.println();
    }

    /**
     * Sets con and returns 0 on success, 1 when the driver class is missing and 2 when the
     * connection fails; export treats any nonzero value as failure.
     */
    private int connect() {
        try {
            Class.forName("org.postgresql.Driver");
            System.out.println("Load PostgreSQL Driver...");
        } catch (ClassNotFoundException e1) {
            System.out.println("ClassNotFoundException: ");
            System.out.println(e1.getMessage());
            return 1;
        }

        // standard connection
        try {
            con = DriverManager.getConnection(this.db_url, this.db_user, this.db_pwd);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            return 2;
        }
        return 0;
    }

    // General export routine

    public int export(String query_str) {

        int status = 0;
        FileOutputStream fos = null;
        BufferedWriter out = null;

        try {
            // The output file is created or truncated before connecting, so a failed connection
            // still leaves an empty file behind.
            fos = new FileOutputStream(this.file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, "UTF-8");
            out = new BufferedWriter(outputStreamWriter);

            if (this.connect() != 0) {
                status = 1;
                return status;
            }
            String sql = query_str;

            ResultSet rs = con.createStatement().executeQuery(sql);
            ResultSetMetaData metaData = rs.getMetaData();
            // colcount is one more than the column count. With 3 columns it is 4: the loop appends
            // columns 1, 2 and 3, then reads position 4, which fails and gives null, and pos
            // becomes 5 and ends the loop. That null is never appended.
            int colcount = metaData.getColumnCount() + 1;
            while (rs.next()) {
                StringBuffer line = new StringBuffer();
                int pos = 1;
                String colValue = rs.getString(pos++);
                while (pos <= colcount) {
                    // The first value is appended while pos is 2, so only that value gets no
                    // leading tab.
                    if (pos != 2)
                        line.append('\t');
                    // A SQL NULL value is appended as the text "null".
                    line.append(colValue);
                    // reading past the last column fails and ends the row
                    try {
                        colValue = rs.getString(pos++);
                    } catch (SQLException e) {
                        colValue = null;
                    }
                }
                // The file gets one newline per row; the console shows an extra blank line because
                // println adds its own.
                line.append('\n');
                System.out.println(line.toString());
                out.write(line.toString());

                // Stopping after the last row means no further next() call is made.
                if (rs.isLast())
                    break;
            }
            out.close();

        } catch (SQLException e) {
            System.out.println(e.getLocalizedMessage());
            status = 1;

        } catch (IOException e) {
            System.out.println(e.getLocalizedMessage());
            status = 1;

        } finally {
            try {
                // Closing the writer also closes the wrapped stream; fos is closed directly only
                // when the writer was never built.
                if (out != null)
                    out.close();
                else if (fos != null)
                    fos.close();
            } catch (IOException e) {
                System.out.println(e.getLocalizedMessage());
            }
            try {
                // The connection is closed on every path, including an early return after a failed
                // connect.
                if (con != null)
                    con.close();
            } catch (SQLException e) {
                System.out.println(e.getLocalizedMessage());
            }
        }

        return status;
    }

    public static void main(String args[]) {

        // The query is fixed: distinct checklist rows, ordered so that identical names come out
        // grouped.
        String sql = "SELECT DISTINCT \"Genus\", \"Species\", \"Rank\", \"InfraspecificEpithet\" , \"First\", \"Author\"," + "\"Suffix\", \"TaxonRef\", \"SynLevel\" " +
			    "FROM \"checklists_data\" " +
			    "ORDER BY \"Genus\", \"Species\", \"Rank\", \"InfraspecificEpithet\", \"First\", \"Author\";";
        int status = 0;

        // Exactly four arguments are required. Any other count prints usage and then still
        // exports, using the built-in settings.
        if (args.length != 4) {
            System.out.println("usage: url user password file");
            System.out.println("");
            System.out.println("url:       \"jdbc:postgresql://db.example:5432/db-name\"");
            System.out.println("user:      username");
            System.out.println("password   password");
            System.out.println("file:      Export-File-Name");

            ExportQueryDataToFile se = new ExportQueryDataToFile("jdbc:postgresql://db.example:5432/checklists",
				    "dbuser", "", "/home/dbuser/checklists-export-2004-06-11.txt");
            se.export(sql);
        } else {
            ExportQueryDataToFile se = new ExportQueryDataToFile(args[0], args[1], args[2], args[3]);
            se.export(sql);
        }
    }
}
