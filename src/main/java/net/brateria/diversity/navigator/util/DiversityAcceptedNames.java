/*
 * Looks up an accepted name string by integer NameID in the "AcceptedNames" table. A constructor
 * either opens its own PostgreSQL connection from url, user and password or takes an existing one.
 * By default it then loads every AcceptedName/NameID pair into a HashMap. getAcceptedName answers
 * from that map while caching is on and otherwise runs a per-id query. A failed cache load
 * switches caching off, so later lookups go to the database.
 */
package net.brateria.diversity.navigator.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class DiversityAcceptedNames {

    static Logger logger = Logger.getLogger(DiversityAcceptedNames.class.getName());

    private String url;

    private String user;

    private String pwd;

    Connection conn;

    private static String MS_SQL_DRIVER_CLASS = "net.sourceforge.jtds.jdbc.Driver";

    private static String POSTGRESQL_DRIVER_CLASS = "org.postgresql.Driver";

    /**
     * Maps Integer NameID to the name string; it is filled only by initCache.
     */
    private HashMap cache = null;

    private boolean useCache = true;

    /**
     * The connection is opened before initCache because the cache is read through conn.
     */
    public DiversityAcceptedNames(String url, String user, String pwd) {
        this.url = url;
        this.user = user;
        this.pwd = pwd;

        this.initConnection();
        if (this.useCache)
            this.initCache();
        this.init();
    }

    /**
     * The given connection must already be open, because initCache queries it right away.
     */
    public DiversityAcceptedNames(Connection conn) {
        this.conn = conn;
        this.init();
        if (this.useCache)
            this.initCache();
    }

    /**
     * init has an empty body, so calling it before or after initCache makes no difference.
     */
    public void init() {
    }

    public void initCache() {
        this.cache = new HashMap();

        logger.info("Build accepted names cache data ...");
        String sqlCAT = "";
        String sql = "SELECT \"AcceptedName\", \"NameID\" FROM \"AcceptedNames\"";
        Statement stmt = null;
        try {
            stmt = this.conn.createStatement();
            ResultSet rset = stmt.executeQuery(sql);
            while (rset.next()) {
                String name = rset.getString(1);
                // Both SQL NULL and the literal text "null" become "", so the map never holds null
                // values.
                if (name == null)
                    name = "";
                if (name.equalsIgnoreCase("null"))
                    name = "";
                // For a NULL NameID, getInt returns 0. When an id appears more than once, the
                // later row replaces the earlier one.
                Integer id = new Integer(rset.getInt(2));
                logger.debug(id + ": " + name);
                this.cache.put(id, name);
            }
            logger.info(" OK");
        } catch (SQLException e) {
            e.printStackTrace();
            // Turning useCache off sends getAcceptedName to the per-query path; any entries loaded
            // before the error stay unused.
            this.useCache = false;
        } finally {
            if (stmt != null)
                try {
                    stmt.close();
                } catch (SQLException e2) {
                    e2.printStackTrace();
                }
        }

    }

    public void initConnection() {
        try {
            logger.info("Load " + POSTGRESQL_DRIVER_CLASS);
            Class.forName(POSTGRESQL_DRIVER_CLASS);
        } catch (ClassNotFoundException e1) {
            System.out.println("ClassNotFoundException: ");
            System.out.println(e1.getMessage());
            // Exit code 3 means the driver is missing and exit code 4 means the connection failed;
            // either one ends the whole JVM.
            System.exit(3);
        }

        try {
            conn = DriverManager.getConnection(url, user, pwd);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            System.exit(4);
        }
    }

    public String getAcceptedName(int id) {
        String result = "";

        if (this.useCache) {
            // On the cache path, an unknown id yields "", matching the database path when no row
            // is found.
            String ausgabe = (String) this.cache.get(new Integer(id));
            if (ausgabe == null)
                ausgabe = "";

            return ausgabe; // RETURN
        }
        // else

        String sql = "SELECT \"AcceptedName\" FROM \"AcceptedNames\"" + " WHERE \"NameID\" = "
                + id;
        try {
            ResultSet rset = this.conn.createStatement().executeQuery(sql);
            // Only the first matching row is used. With no match the result stays "", and a NULL
            // name returns null.
            if (rset.next()) {
                result = rset.getString(1);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void main(String[] args) {
        DiversityAcceptedNames n = new DiversityAcceptedNames(
                "jdbc:postgresql://203.0.113.10:5432/AcceptedNamesCache", "xxxx", "********");

        // Looks up 40 ids: 1000000, 1000025 and so on up to 1000975.
        for (int i = 1000000; i < 1000999; i += 25) {
            System.out.println(i + " " + n.getAcceptedName(i));
        }
        System.exit(0);
    }

}
