/*
 * Holds one JDBC connection's settings, splits its url into server, port and database name, and
 * opens connections through DriverManager. The constructor stores the fields, parses the url and
 * loads the driver class. A static set shared by all instances records each loaded driver name, so
 * each class is loaded once. Each getConnection call returns a new Connection.
 */
package net.brateria.diversity.navigator.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ConnectionInfo {
    static Logger logger = Logger.getLogger(ConnectionInfo.class.getName());
    private String name;
    private String description;
    private String driver;
    private String url;
    private String user;
    private String pwd;
    private String serverName;
    private String databaseName;
    private String databasePort;

    private static boolean driverLoaded = false;
    /**
     * Created by the first constructor call and shared by every instance; it holds the names of
     * driver classes that loaded successfully.
     */
    private static HashSet loadedDriverHashSet = null;

    public ConnectionInfo(String name, String description, String driver, String url, String user, String pwd) {
        logger.debug(name + " " + description + " " + driver + " " + url + " " + user);
        this.name = name;
        this.description = description;
        this.driver = driver;
        this.url = url;
        this.user = user;
        this.pwd = pwd;
        // A null url throws NullPointerException here, because parseUrl catches only
        // IndexOutOfBoundsException.
        parseUrl(url);

        if (loadedDriverHashSet == null) {
            loadedDriverHashSet = new HashSet(10, 0.75F);
        }

        try {
            if (!(loadedDriverHashSet.contains(driver))) {
                // Class.forName initializes the driver, which registers itself with DriverManager;
                // on failure the name is not added, so a later instance retries.
                Class.forName(driver);
                loadedDriverHashSet.add(driver);
                logger.info("Load Driver: " + driver + " ...");
            }
        } catch (ClassNotFoundException e) {
            logger.error("ClassNotFoundException: ");
            logger.error(e.getMessage());
        }

    }

  // Splits a url of the form "...://server:port/database" into its parts.
  private void parseUrl(String url)
  {
    logger.info("parseUrl: " + url);
    try
    {
      int beg = url.indexOf("://") + 3;
      int mid = url.indexOf(':', beg);

      this.serverName = url.substring(beg, mid);

      beg = ++mid;
      mid = url.indexOf('/', beg);
      this.databasePort = url.substring(beg, mid);
      this.databaseName = url.substring(++mid);

      if (0 != 0) {
        logger.info("Database server : " + this.serverName);
        logger.info("Database name :   " + this.databaseName);
        logger.info("Database port :   " + this.databasePort);
      }

    }
    catch (IndexOutOfBoundsException e)
    {
      logger.error("invalid database url: " + url);
    }
  }

  public String getServerName()
  {
    return this.serverName;
  }

  public String getDatabasePort() {
    return this.databasePort;
  }

  public String getDatabaseName() {
    return this.databaseName;
  }

  public String getName() {
    return this.name;
  }

  public String getDescription() {
    return this.description;
  }

  public String getDriver() {
    return this.driver;
  }

  public String getUrl() {
    return this.url;
  }

  public String getUser() {
    return this.user;
  }

  public String getPwd() {
    return this.pwd;
  }

  /**
   * Each call opens a new Connection with the full stored url, user and password; the caller must
   * close it.
   */
  public Connection getConnection()
    throws SQLException
  {
    String url = getUrl();
    if (url.startsWith("jdbc:hsqldb:file:"))
    {
    }
    else
    {
      url = url.substring(Math.max(url.indexOf("//"), 0));
      return DriverManager.getConnection(getUrl(), getUser(), getPwd());
    }

    return DriverManager.getConnection(getUrl(), getUser(), getPwd());
  }
}
