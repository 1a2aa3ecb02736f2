package net.brateria.diversity.navigator.util;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/* TODO auslagern nach PreInstall
 * TODO: Fehlende Tabelle wird angelegt, mit default Type varchar(200)
 * TODO: PK und FK zueindander, noch ohne diese, die nicht unmittelbar funktionieren
 * TODO: angabe Foreign-Data Views
 * TODO: anstatt table nur view import 
*/

/**
 * import MS-DB Tables as XML in a ODBC enabled postgreSQL
 * read XML export file from MS-DB and fill the table with data.
 *
 */
public class ImportMsDbTable {
  
  static final boolean setAutoCommit = false;
  static final boolean debugShowValues = false;
  /**
   * Set before any insert so date strings in the file are read day-before-month by the server, for
   * this session only.
   */
  static final String DATESTYLE_EUROPEAN_GERMAN = "SET DATESTYLE TO ISO, DMY;";
  /**
   * The export uses a decimal comma, so "1,5" is rewritten to "1.5" before parsing. A value with
   * grouping dots, such as "1.234,5", becomes "1.234.5" and fails to parse.
   */
  static final char optionNumberFormatDotCharacter = ',';
  
  String db_url = "jdbc:postgresql://dbhost.example:5432/bsm-email-list";
  String db_user = "dbuser";
  String db_pwd = "";
  String db_driver = "org.postgresql.Driver";
  String file = "";
  Vector columnType = null;
  Vector columnName = null;
  Connection con = null; 
  String importFileName = null;
  
  public ImportMsDbTable(String db_url, String db_user, String db_pwd, String file){
    this.db_url = db_url;
    this.db_user = db_user;
    this.db_pwd = db_pwd;
    this.file = file;
    this.columnType = new Vector();
    this.columnName = new Vector();
    System.out.println();
    System.out.println("Import Data from file: " + file);
    System.out.println();
  }
  
  /**
   * Ends the process with status 1 if the driver class is missing and 2 if the connection fails,
   * so the return value is always 0.
   */
  private int connect(){
    try {
         Class.forName(db_driver);
         System.out.println("Load PostgreSQL Driver...");
    }
    catch(java.lang.ClassNotFoundException e) {
         System.out.println("ClassNotFoundException: ");
         System.out.println(e.getMessage());
         System.exit(1);
    }
    
    try {
    	// Verbindung etabliere
    	con = DriverManager.getConnection(db_url, db_user, db_pwd);
    	con.setAutoCommit(setAutoCommit);
    }  catch(SQLException e) {
         System.out.println( e.getMessage());
         System.exit(2);
    }  
    return 0;
  }
      
  /**
   * Expects a root element whose children are the rows, each named after the table, with one child
   * element per column named after that column. Returns 1 when the file can't be read or has
   * no row element, and when parse or SQL failures roll back the import; otherwise 0.
   */
  public int importTable() { // get format from MS-DB-XML-File, import data.
    int error = 0; 
    StringBuffer errStrVal = null;
    if (! (new File(file)).canRead()){
      System.out.println("Can't read input file: " + file);
      return 1;
    }
    
    try {
      
      connect();
      
      // Parse XML File
      SAXBuilder builder = new SAXBuilder();
      Document document = builder.build(file);
      Element elementRoot = null;
      String tableName =null;
      try {
    	  // The table name comes from the first row element only. Every child of the root is later
    	  // inserted as a row of this table, whatever its name.
    	  elementRoot = (Element)document.getRootElement().getChildren().get(0);
      	  tableName = elementRoot.getName(); // TableName
      } catch (Exception e) {
    	  System.out.println("ERROR: Can't get RootElement from file: " + file );
          return 1;
      }
      if (tableName == null){
        System.out.println("ERROR: Can't read TabelName from file: " + file);
        return 1;
      } else {
        System.out.println("TableName: " + tableName);
      }
      
      //  --> get Table Columns and Types
      getTableColumnInfo(tableName);
      
      Statement s = con.createStatement();
      
      s.execute(DATESTYLE_EUROPEAN_GERMAN);
      s.close();
      
      StringBuffer jdbcStatement = new StringBuffer();
      StringBuffer jdbcStatementFields = new StringBuffer();
      StringBuffer jdbcStatementValues = new StringBuffer();
      // Quoted so the exported name keeps its case, since PostgreSQL folds unquoted names to lower
      // case. For columns a and b this gives: INSERT INTO "T" ( "a", "b") VALUES ( ?, ? );
      jdbcStatement.append("INSERT INTO \"" + tableName + "\" ( ");
      // build preparedStatement 
      for (int i = 0; i < columnName.size(); i++){
        if (i > 0){
          jdbcStatementFields.append(", ");
          jdbcStatementValues.append(", ");
        }
        jdbcStatementFields.append("\"" + (String)columnName.get(i) + "\"");
        jdbcStatementValues.append("?");
      }
      
      jdbcStatement.append(jdbcStatementFields.toString() + ") VALUES ( " + jdbcStatementValues.toString() + " );");
      
      System.out.println(jdbcStatement.toString()); // debug
      
      // ##### Fast INSERT with preparedStatement ##############
      PreparedStatement preparedStatement = con.prepareStatement(jdbcStatement.toString());
      
      // get all Table-Rows from XML-File
      java.util.Iterator rowItr = document.getRootElement().getChildren().iterator();
      int colType = 0;  // SQL Type
      
      while (rowItr.hasNext()){
    	  // Clears the previous row's values. A BIT value other than 0, f, 1 or t sets nothing, so
    	  // that parameter stays unset and the insert fails.
    	  preparedStatement.clearParameters();
        Element elTableRow = (Element)rowItr.next();
        if (elTableRow != null){ // Table Row, Colums
          errStrVal = new StringBuffer();
          String colValue = null;
          for (int i = 0; i < columnType.size(); i++){
        	  colType = ((Short)columnType.get(i)).intValue();  // Type of Column
        	  
        	  // Null when the column element is missing; otherwise trimmed, with inner whitespace
        	  // collapsed. An empty element yields "", which reaches text columns as an empty
        	  // string and makes the number parse throw.
        	  colValue = elTableRow.getChildTextNormalize((String)columnName.get(i)); // get Value for column
              errStrVal.append("[" + colValue + "]"); // Debug String
              
              if (colValue == null){
            	  // ColumnValue is NULL (empty)
            	  preparedStatement.setNull(i+1, colType);
              } else {        	  
	        	    switch (colType) {
		        	    case java.sql.Types.BIT:
		        	    	if ((colValue.compareTo("0") == 0) || (colValue.compareTo("f") == 0)){
		        	    		// TODO: anpassen an type - postgresql boolean accepts.
		        	    		//       p für BIT(8) Bitfeld, statt 1/0 vorher Attribut im msSQL
		        	    		preparedStatement.setBoolean(i+1, false);
		        	    	}
		        	    	if ((colValue.compareTo("1") == 0) || (colValue.compareTo("t") == 0)){
		        	    		// TODO: Anpassen an type - Postgresql boolean accepts.
		        	    		//       p für BIT(8) Bitfeld, statt 1/0 Attriubt im msSQL
		        	    		preparedStatement.setBoolean(i+1, true);
		        	    	}
		        	    	break;
		        	    case java.sql.Types.FLOAT:
		                case java.sql.Types.DECIMAL:
		                case java.sql.Types.REAL:
		                case java.sql.Types.DOUBLE:
		                	preparedStatement.setDouble(i+1, Double.parseDouble(colValue.replace(optionNumberFormatDotCharacter, '.')));
		                    break;
		                default:
		                	preparedStatement.setString(i+1, colValue);
		                	break;
	        	    }
              }
          }
      }
      // One insert per row, all in one transaction that the finally block commits or rolls back.
      preparedStatement.execute();
      
      } // while add Rows
    

    
    } catch (JDOMException e) {
        System.out.println(e.getLocalizedMessage());
        // errStrVal holds the values of the last row attempted, e.g. "[1][abc][null]".
        if (errStrVal != null) System.out.println(errStrVal.toString()); 
        error = 1;
    } catch (SQLException e){
        System.out.println(e.getLocalizedMessage());
        if (errStrVal != null) System.out.println(errStrVal.toString()); 
        error = 1;
    } catch (IOException e) {
        System.out.println(e.getLocalizedMessage());
        if (errStrVal != null) System.out.println(errStrVal.toString()); 

        e.printStackTrace();
        error = 1;
    } catch (Exception e) {
        System.out.println(e.getLocalizedMessage());
        if (errStrVal != null) System.out.println(errStrVal.toString()); 

        e.printStackTrace();
        error = 1;
    }finally{
    	// Any caught exception discards every row inserted so far; otherwise all rows are
    	// committed together.
    	try {
    		if (error != 0){
    			con.rollback();
    			System.out.println("Rollback Data");
    		}else{
    			con.commit();
    			System.out.println("Commit Data");
    		}
    		con.close();
	    }catch (SQLException e){
	        System.out.println(e.getLocalizedMessage());
	    }
    }
    // 1 if the import failed and was rolled back, else 0.
    return error;
  }
  
  private int importData() {
    
    return 0;
  }

  /**
   * Appends to columnName and columnType, so calling it twice duplicates columns. The name is used
   * as a pattern, so "_" and "%" match any character or characters. With null catalog and schema,
   * same-named tables in several schemas all contribute columns.
   */
  private void getTableColumnInfo(String tableName) throws SQLException{
    DatabaseMetaData meta = con.getMetaData();
    ResultSet res = meta.getColumns( null,
            null,
            tableName,
            null );
    System.out.println("Get tabel infos for table : >" + tableName + "<");
    boolean notColumn = true;
    while( res.next() ) {
      notColumn = false;
      String columnName = res.getString( "COLUMN_NAME" );
      short sqlType = res.getShort("DATA_TYPE");
      columnType.add(new Short(sqlType));
      this.columnName.add(new String(columnName));
      System.out.println(columnName + ": " + sqlType );
    }

    // A missing table is only reported; the import goes on with no columns.
    if (notColumn) System.out.println("!!! Can't read table infos. !!! Table don't exist. !!!");
    res.close();
  }
  
  
  /**
   * test method for interface method
   * @param args
   */
  public static void main(String[] args) {
    // With any other argument count the usage text is printed and an import then runs with the
    // built-in arguments below.
    int result;
    if (args.length != 4){
      System.out.println("usage: java net.brateria.diversity.navigator.util url user password file");
      System.out.println("");
      System.out.println("url:       \"jdbc:postgresql://dbhost.example:5432/db-name\"");
      System.out.println("user:      username");
      System.out.println("password   password");
      System.out.println("file:      Microsoft-XML-Export-File-Name");
      String args0 = null;
      args0="jdbc:postgresql://127.0.0.1:5432/DiversityTaxonNames_OnlyTables";
      ImportMsDbTable importMsDbTable = new ImportMsDbTable(args0, 
                                                            "dbuser",
                                                            "********",
                                                            "/dbo_ApplicationSearchSelectionStrings.xml");
      
      result = importMsDbTable.importTable();
    } else {
      result = new ImportMsDbTable(args[0], args[1], args[2], args[3]).importTable();
    }
    
    
    System.exit(result);
  }
  
  /**
   * Only prints each problem and never rethrows, so warnings and recoverable errors don't stop
   * parsing.
   */
  public static class XmlSaxErrorHandler implements ErrorHandler {

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
     */
    @Override
    public void warning(SAXParseException exception) throws SAXException {
      System.out.println(exception.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
     */
    @Override
    public void error(SAXParseException exception) throws SAXException {
      System.out.println(exception.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
     */
    @Override
    public void fatalError(SAXParseException exception) throws SAXException {
      System.out.println(exception.toString());
    }

  }
  
}
