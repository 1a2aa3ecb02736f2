/*
 * Holds the settings for one JDBC database connection, splits its URL into server, port and
 * database name while being constructed, and opens connections through DriverManager on request.
 * The driver named by each instance is loaded in the constructor. A set shared by all instances
 * records which driver class names are already loaded, so a driver named again by a later instance
 * is not loaded again.
 */
package net.brateria.diversity.navigator.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ConnectionInfo {
    // Debug : logger.isDebugEnabled() - Info : logger.isInfoEnabled()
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
     * Driver class names already passed to Class.forName, shared by all instances and created by
     * the first constructor call that finds it null.
     */
    private static HashSet loadedDriverHashSet = null;  
    
    public ConnectionInfo(String name, String description, String driver, String url, String user, String pwd) {
        
    	logger.debug(name+" "+description+" "+driver+" "+url+" "+user);
        this.name = name;
        this.description = description;
        this.driver = driver;
        this.url = url;
        this.user = user;
        this.pwd = pwd;
        
        // A malformed URL only logs an error here, so construction and driver loading still go
        // ahead; a null url throws NullPointerException out of the constructor.
        parseUrl(url);
        
        if (loadedDriverHashSet == null) {
        	loadedDriverHashSet = new HashSet(10, (float) 0.75);
        }
        try {
        	// Loading the class lets a JDBC driver register itself with DriverManager. A missing
        	// class is only logged, so the instance is still built.
        	if (!loadedDriverHashSet.contains(driver) ) {
        		Class.forName(driver); 
        		loadedDriverHashSet.add(driver);
        		logger.info("Load Driver: "+driver+" ...");
        	}
        } catch (ClassNotFoundException e) {
         	logger.error("ClassNotFoundException: ");
        	logger.error(e.getMessage());
        }
 
    }

    private void parseUrl(String newUrl) {
    	String url = newUrl;
    	boolean debug = false;
    	logger.info("parseUrl: "+url);
    	
    	try {
	    	int startpos = 0;
	    	int endpos = 0;
	    	
	    	startpos = url.indexOf("://");
	    	startpos = startpos+3;
	    	// A missing colon or slash makes endpos -1, so substring throws
	    	// IndexOutOfBoundsException, which the catch below logs; fields assigned before the
	    	// throw keep their values and later ones stay null.
	    	endpos = url.indexOf(':', startpos);
	    	serverName = url.substring(startpos, endpos);
	    	
	    	startpos = endpos+1;
	    	endpos = url.indexOf('/', startpos);
	    	databasePort = url.substring(startpos, endpos);
	    	
	    	startpos = endpos+1;
	    	databaseName = url.substring(startpos);
	    	
	    	if (debug) {
	    	    logger.info("Database server : "+ serverName);
	    	    logger.info("Database name :   "+ databaseName);
	    	    logger.info("Database port :   "+ databasePort);
	    	}
    	} catch (IndexOutOfBoundsException e) {
    		logger.error("invalid database url: "+url);
    	}
    }
    
    public String getServerName() {
    	return serverName;
    }
    
    public String getDatabasePort() {
    	return databasePort;
    }

    public String getDatabaseName() {
    	return databaseName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
    
    public String getDriver() {
        return driver;
    }
    
    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }
    
    public String getPwd() {
        return pwd;
    }
    
    /**
     * Opens a new connection on every call with the stored url, user and password; the caller is
     * responsible for closing it.
     */
    public Connection getConnection() throws SQLException {
    	String url = getUrl();
    	String serverName = url.indexOf("//") < 0 ? url : url.substring(url.indexOf("//"));
    	
        return DriverManager.getConnection(getUrl(), getUser(), getPwd());
    }
}
