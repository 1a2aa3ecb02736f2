/*
 * Imports a tab-separated UTF-8 text file of names and e-mail addresses into an "EmailList" table
 * of a PostgreSQL database. main picks one of two line formats from its first argument, -my or
 * -ph, checks that the file is readable, takes optional connection settings that override the
 * static defaults, and opens a connection with auto-commit off. importMyData or importPhData then
 * inserts one row per parsed line with a fixed group id, visible set to true and the current time.
 * main commits once at the end.
 */
package net.brateria.diversity.navigator.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.StringTokenizer;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ImportBsmEmailList {

    static Logger logger = Logger.getLogger(ImportBsmEmailList.class.getName());
    
    static String db_url = "jdbc:postgresql://db.example:5432/bsm-email-list";
    
    static String db_user = "dbuser";
    
    static String db_pwd = "";
    
    /**
     * Usage is written at error level because it is only shown for invalid arguments.
     */
    public static void usage(){
	logger.error("java net.brateria.diversity.navigator.util." + 
		"ImportBsmEmailList [ -my, -ph ] import-file-name db-url db-user db-pwd");
	logger.error("-my        Mycologie Email list");
	logger.error("-ph        Phycologie Email list");
	logger.error("db-url     jdbc:postgresql://203.0.113.11:5432/bsm-email-list");
	logger.error("db-user    username");
	logger.error("db-pwd     password");	
    }
    
    /**
     * In MY lines the first field is skipped, the second holds the full name and the third the
     * e-mail. The name is split at its first space: "Aa Bb Cc" gives first name "Aa" and surname
     * "Bb Cc".
     */
    public static void importMyData(Connection con, BufferedReader bf) throws IOException, SQLException{
	
	String line = null;
	String sql = null;
	String gr_id = "MY";
	
	sql = "INSERT INTO \"EmailList\" ( group_id, first_name, last_name, email, visible, created_at ) VALUES ( '"+gr_id+"', ?, ?, ?, true, now() );";
	// The statement is prepared once and reused for every line; only the three ? values change.
	PreparedStatement ps  = con.prepareStatement(sql);
	
	
	while ((line = bf.readLine()) != null) {
	   
	    // With delimiters not returned, StringTokenizer merges consecutive tabs, so an empty field
	    // shifts the later fields one position left.
	    StringTokenizer tokenz = new StringTokenizer(line, "\t", false);
	    String surname;
	    String firstnames;
	    String email;
	    
	    surname = "";
	    firstnames = "";
	    email = "";
	    
	    if (tokenz.hasMoreTokens()){
		tokenz.nextToken(); // data-typ
		
		// A blank line or a line with only one field inserts nothing in this format.
		if (tokenz.hasMoreTokens()){
		    surname = tokenz.nextToken();
		    int p = surname.indexOf(" ");
		    
		    // Without a space, or with the space as the first character, the whole field becomes
		    // the first name and the surname stays "".
		    if (p > 0){
		        firstnames = surname.substring(0, p).trim();
		        surname = surname.substring(p).trim();
		    } else {
		        firstnames = surname;
		        surname = "";
		    }
		    if (tokenz.hasMoreTokens()){
		        email = tokenz.nextToken().trim();
		    }
		    ps.setString(1, firstnames);
		    ps.setString(2, surname);
		    ps.setString(3, email);
		    ps.execute();
		}
	    }
	    
	    

	}
	
    }
    
    
    /**
     * In PH lines the first field is skipped, and first name, surname and e-mail come as separate
     * trimmed fields.
     */
    public static void importPhData(Connection con, BufferedReader bf) throws IOException, SQLException{
	
	String line = null;
	String sql = null;
	String gr_id = "PH";
	
	sql = "INSERT INTO \"EmailList\" ( group_id, first_name, last_name, email, visible, created_at ) VALUES ( '"+gr_id+"', ?, ?, ?, true, now() );";
	PreparedStatement ps  = con.prepareStatement(sql);
	
		
	while ((line = bf.readLine()) != null) {
	   
	    StringTokenizer tokenz = new StringTokenizer(line, "\t", false);
	    String surname;
	    String firstnames;
	    String email;
	    
	    surname = "";
	    firstnames = "";
	    email = "";
	    if (tokenz.hasMoreTokens()){
		tokenz.nextToken(); // data-typ
		

		// Unlike the MY format, any line with at least one field is inserted, with "" for every
		// missing field.
		if (tokenz.hasMoreTokens()){
		    firstnames = tokenz.nextToken().trim();
		}
		if (tokenz.hasMoreTokens()){
		    surname = tokenz.nextToken().trim();
		}
		
		if (tokenz.hasMoreTokens()){
		    email = tokenz.nextToken().trim();
		}
		ps.setString(1, firstnames);
		ps.setString(2, surname);
		ps.setString(3, email);
		ps.execute();
	    }
	    
	}
    }

    public static void main(String[] args) {
	Connection con = null;	
	String importFileName = null;		
	boolean mFlag = false;
	boolean pFlag = false;
	FileInputStream fis = null;
		
		try {
		    // Sets up console logging at DEBUG level before any usage message is logged.
		    BasicConfigurator.configure(); 
		    logger.setLevel(Level.DEBUG);
		}
		finally {
		}

		// Fewer than two arguments ends with exit code 1 after the usage text.
		if (args.length < 2) {
		    usage();
		    System.exit(1);
		} 
		
		// Only the exact strings "-my" and "-ph" are accepted, so at most one flag can be set.
		if (args[0].compareTo("-my") == 0){
		    mFlag = true;
		}
		
		if (args[0].compareTo("-ph") == 0){
		    pFlag = true;
		}
		
		if (mFlag == false && pFlag == false){
		    usage();
		    System.exit(1);
		}    
			
		
		importFileName = args[1];
		
		File file = new File(importFileName);
		
		// A missing or unreadable import file ends with exit code 2 before any database work.
		if ((file == null) || (file.exists() == false) || (file.canRead() == false)) {
		    logger.error("can't read import file.");
		    System.exit(2);
		}
		
		
		// Arguments 3 to 5 override the static url, user and password in order; omitted ones keep
		// their defaults.
		if (args.length >= 3){
			db_url = args[2];
		}
		
		if (args.length >= 4){
			db_user = args[3];
		}		
		    
			if (args.length >= 5){
				db_pwd = args[4];
			}		    
		    
		// Six or more arguments are rejected with the usage text.
		if (args.length >= 6 || db_url == null || db_user == null || db_pwd == null){
			    usage();
			    System.exit(1);
		}    

			
	try {
	    Class.forName("org.postgresql.Driver");
	    logger.info("Load PostgreSQL Driver...");
	} catch (ClassNotFoundException e1) {
	    logger.error("ClassNotFoundException: ");
	    // A missing driver is only logged; the getConnection call below then fails and is caught
	    // as an SQLException.
	    logger.error(e1.getMessage());
	}

	try {

	    // standard connection
	    con = DriverManager.getConnection(db_url, db_user,
		    db_pwd);
	    con.setAutoCommit(false);

	    // The file is opened only after the connection is established.
	    fis = new FileInputStream(file);

	    InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
	    BufferedReader bf = new BufferedReader(isr);
	    
	    if (mFlag == true){
		logger.info("Import MY-Data from file: " + file.getAbsolutePath());		    		
		ImportBsmEmailList.importMyData(con, bf);
	    }
	    
	    if (pFlag == true){
		logger.info("Import PH-Data from file: " + file.getAbsolutePath());
		ImportBsmEmailList.importPhData(con, bf);
	    }
	    
	    // Auto-commit is off, so the rows of the file are stored together here; after an exception
	    // none of them is.
	    con.commit();
	    con.close();

	} catch (FileNotFoundException e) {
	    logger.error(e.getMessage(), e.fillInStackTrace());

	} catch (UnsupportedEncodingException e) {
	    logger.error(e.getMessage(), e.fillInStackTrace());

	} catch (IOException e) {
	    logger.error(e.getMessage(), e.fillInStackTrace());

	} catch (SQLException e) {
	    logger.error(e.getMessage(), e.fillInStackTrace());
	}finally{
	    
	    try {
		// Closing the file stream in finally also runs when an import failed part-way.
		if (fis != null)
		    fis.close();
	    } catch (IOException e) {
		logger.error(e.getMessage(), e.fillInStackTrace());
	    }
	    
	    try {
		if (con != null)
		    con.close();
	    } catch (SQLException e) {
		logger.error(e.getMessage(), e.fillInStackTrace());
	    }
	    
	}

    }
}
