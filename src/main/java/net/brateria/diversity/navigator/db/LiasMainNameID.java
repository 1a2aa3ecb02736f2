/*
 * Reads item rows joined with their scope URIs from a PostgreSQL database and writes a numeric
 * name id, taken from the end of each URI, back into the item's NameID column. main chooses the
 * connection settings from its arguments, and connect opens the connection into the shared con
 * field. The query loop then calls getNameIdFromItemScope for each row and updates only rows where
 * a non-zero id was found. getNameID is a second parser that reads ids written in square brackets.
 */
package net.brateria.diversity.navigator.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiasMainNameID {

    /**
     * Connection settings read by connect; main may overwrite them before connecting, and con is
     * set only once connect succeeds.
     */
    Connection con = null;
    String db_url = "jdbc:postgresql://dbhost.example:5432/bsm-email-list";
    String db_user = "dbuser";
    String db_pwd = "";
    String db_driver = "org.postgresql.Driver";

    /**
     * Scans for every run of digits in square brackets and keeps the value of the last one, or 0
     * if none matches. For the sample text in main, [111] and [2000006] match while [A33] does
     * not, so the result is 2000006. An empty pair [] matches but fails to parse; the stack trace
     * is printed and the previous value is kept.
     */
    private int getNameID(String text) {
        Pattern NameIDPattern = Pattern.compile("(\\[)(\\p{Digit}*)(\\])");
        Matcher NameIDMatcher = NameIDPattern.matcher(text);

        int NameID = 0;
        boolean found = false;
        while (NameIDMatcher.find()) {
            found = true;
            try {
                // Dropping the first and last character strips the brackets, so "[111]" becomes
                // "111".
                NameID = Integer.parseInt(NameIDMatcher.group().substring(1, (NameIDMatcher.group().length() - 1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return NameID;
    }

    /**
     * Returns the digits after the scope URI prefix of the last match in text, or 0 when nothing
     * matches; main relies on 0 to mean no id. Each match is echoed with its start and end
     * offsets.
     */
    private int getNameIdFromItemScope(String text) {
        Pattern NameIDPattern = Pattern.compile("http://id.snsb.info/TaxonNames_Fungi/\\p{Digit}*");
        Matcher NameIDMatcher = NameIDPattern.matcher(text);

        int NameID = 0;
        boolean found = false;
        while (NameIDMatcher.find()) {
            System.out.println(String.format("I found the text" + " \"%s\" starting at "
                    + "index %d and ending at index %d.%n", NameIDMatcher.group(), NameIDMatcher.start(),
                    NameIDMatcher.end()));
            found = true;
            // A match with no digits after the prefix leaves an empty substring; parsing it
            // throws, the stack trace is printed and the earlier value stays.
            try {
                // the numeric id follows the 37 characters of the URI prefix
                NameID = Integer.parseInt(NameIDMatcher.group().substring(37, NameIDMatcher.group().length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return NameID;
    }

    /**
     * Loads the PostgreSQL driver and opens con from the current db_url, db_user and db_pwd. A
     * missing driver ends the process with status 1 and a failed connection with status 2, so a
     * normal return means con is set; the value returned is always 0.
     */
    private int connect() {

        try {
            Class.forName("org.postgresql.Driver");
            System.out.println("Load PostgreSQL Driver...");
        } catch (ClassNotFoundException cnfe) {
            System.out.println("ClassNotFoundException: ");
            System.out.println(cnfe.getMessage());
            System.exit(1);
        }
        try {
            con = DriverManager.getConnection(db_url, db_user, db_pwd);
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());

            System.exit(2);

            return 0;
        }
        return 0;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

        LiasMainNameID Test = new LiasMainNameID();
        // No arguments selects built-in settings, exactly three are taken as url, user and
        // password, and any other count prints usage and continues with the field defaults.
        if (args.length == 0) {
            Test.db_url = "jdbc:postgresql://dbserver.example:5432/DiversityDescriptions_LIASmain";
            Test.db_user = "dbuser";
            Test.db_pwd = "PASSWORD_PLACEHOLDER";
        } else if (args.length != 3) {
            System.out.println("usage: java net.brateria.diversity.navigator.util url user password");
            System.out.println("");
            System.out.println("url:       \"jdbc:postgresql://server.example:5432/db-name\"");
            System.out.println("user:      username");
            System.out.println("password   password");
        } else {
            Test.db_url = args[0];
            Test.db_user = args[1];
            Test.db_pwd = args[2];
        }

        String Text = "Erysiphe adunca var. regularis (R. Y. Zheng & G. Q. Chen) U. Braun & [111] S. Takam. [2000006] [A33] kljadfglkahdgfaldghflahgflagdf";
        int nameID = 0;
        Test.connect();

        String query_s = "SELECT \"Lias_ITEM\".\"IID\", \"Lias_ITEM\".\"NameID\", \"Lias_ITEM\".\"ItemName\", \"Lias_ItemScope\".\"URI\" FROM \"Lias_ITEM\" "
                + " INNER JOIN \"Lias_ItemScope\" ON \"Lias_ITEM\".\"IID\" = \"Lias_ItemScope\".\"IID\"";
        if (Test.con != null) {
            // The statement is scroll-insensitive and updatable so that updateInt and updateRow
            // can write NameID back through the same cursor; the try also closes the connection
            // when the loop ends.
            try (Connection c = Test.con;
                    Statement st = Test.con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                        ResultSet.CONCUR_UPDATABLE);
                    ResultSet rs = st.executeQuery(query_s)) {
                String NameIDstring = null;
                while (rs.next()) {
                    NameIDstring = rs.getString("URI");
                    System.out.print(rs.getInt("IID") + " " + NameIDstring);
                    nameID = Test.getNameIdFromItemScope(NameIDstring);
                    System.out.println(" --> NameID: " + nameID);
                    // Rows whose URI yields no id keep their existing NameID.
                    if (nameID != 0) {
                        rs.updateInt("NameID", nameID);
                        rs.updateRow();
                    }

                }
                rs.close();
            } catch (SQLException ex) {
                Logger.getLogger("global").log(Level.SEVERE, null, ex);
            }
        }
    }

}
