/*
 * Loads the characters (columns) and items (rows) of one prefixed set of database tables into
 * in-memory lists, and serves labels and per-cell description entries for a table-style editor. It
 * also inserts, updates and deletes entries and items, and exports the whole dataset as three
 * directive-style text blocks (specs, chars, items). The constructor prepares the shared
 * statements and fills charNameVector, itemNameVector, inapplicableVector and depVector, and every
 * later lookup reads them by index. Inapplicability of a cell is decided from the dependency table
 * through the inner InapplicalibleTest. Item edits reload itemNameVector, and buildNaviKeyStrings
 * must run before the string getters return anything but empty text.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navikey.util.Delta_pre_selectionScanner;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public  class DeltaEditorData {

	static Logger logger = Logger.getLogger( DeltaEditorData.class.getName() ) ;

	/**
	 * Set once in the constructor from the loaded character list.
	 */
	private int characterCount  ;
	/**
	 * Captured once in the constructor from the loaded item list; later reloads of itemNameVector
	 * do not change it.
	 */
	private int itemNameCount ;
	/**
	 * Read by getItemLableText to prefix each row label with a zero-padded row number.
	 */
	private boolean showItemIndex = false ;
	/**
	 * Read by getHeadIndex to put the CID on its own line above the character name.
	 */
	private boolean showHeaderIndex = false ;
	/**
	 * Gates the logger.debug calls in the label and state getters.
	 */
	boolean debug = false ;

	/**
	 * Default only; the constructor overwrites it, and every table name and the BIOTA variant test
	 * derive from it.
	 */
	private String TABLE_PREFIX = "LIASlight" ;

	/**
	 * One HeadElement per character, in CID order; the list index is the table column.
	 */
	Vector charNameVector = null ;
	/**
	 * One ItemElement per item, ordered by ItemName; the list index is the table row.
	 */
	Vector itemNameVector = null ;
	/**
	 * Distinct InapplicableCID values read as strings, so getTableElement looks them up with
	 * String.valueOf(cid), e.g. 12 is stored as "12".
	 */
	Vector inapplicableVector = null ;
	/**
	 * Dep records of the dependency table, scanned by every InapplicalibleTest.
	 */
	Vector depVector = null ;
	/**
	 * Shared connection used by all queries; this class never closes it.
	 */
	Connection con = null ;

	/**
	 * Parameters are IID then CID; reused for every cell read.
	 */
	PreparedStatement getCharacterDataStatment = null ;
	/**
	 * Single parameter CID; reused by getCharacterStatesNames.
	 */
	PreparedStatement getCharacterStatesStatment = null ;

	/**
	 * Reused by getTableElement for the inapplicability query; each new execution replaces its
	 * previous result set.
	 */
	Statement getTableElementStatement = null ;

	private String taxonNamesSql ;

	private String characterNamesSql ;
	// table names
	String tableCHAR = null ;
	/**
	 * Each table name is the prefix plus a suffix wrapped in double quotes, e.g. prefix LIASlight
	 * gives "LIASlight_ITEM" with the quotes, so the identifier keeps its case in SQL.
	 */
	String tableITEM = null ;
	String tableDESCR = null ;
	String tableCS = null ;
	String tableDEP = null ;

	// column indices of the character data query
	public static final int DESCR_CS = 1 ;
	public static final int DESCR_MODIFIER = 2 ;
	public static final int DESCR_X = 3 ;
	public static final int DESCR_TXT = 4 ;
	public static final int DESCR_NOTES = 5 ;
	public static final int DESCR_SEQ = 6 ;

	/**
	 * Filled by buildNaviKeyStrings and read by the string getters and buildNaviKeyFiles; empty
	 * until the first build.
	 */
	private String specs = "" ;
	private String chars = "" ;
	private String items = "" ;

	/**
	 *
	 * @param con
	 * @param table_prefix
	 */
	public DeltaEditorData( Connection con, String table_prefix ) {


		// Stored first because every table name and query below is built from it.
		this.TABLE_PREFIX = table_prefix ;
		this.con = con ;

		tableCHAR = "\""+TABLE_PREFIX+"_CHAR\"" ;
		// Ordered by CID, so column index follows CID order.
		characterNamesSql = "SELECT "
			+ "\"CID\", \"CharName\", "
			+ "\"Unit\", \"Type\" "
			+ "FROM "+tableCHAR+" "
			+ "ORDER BY \"CID\"; " ;
		tableITEM = "\""+TABLE_PREFIX+"_ITEM\"" ;
		// BIOTA tables are queried without NameID; buildItemNameVector then uses IID as the
		// nameID.
		if( TABLE_PREFIX.startsWith("BIOTA")) {
			taxonNamesSql = "SELECT \"IID\", \"ItemName\" "
				+ "FROM "+tableITEM+" "
				+ "ORDER BY \"ItemName\"; " ;
		} else {
			taxonNamesSql = "SELECT \"IID\", \"ItemName\", \"NameID\" "
				+ "FROM "+tableITEM+" "
				+ "ORDER BY \"ItemName\"; " ;
		}

		tableDESCR = "\""+TABLE_PREFIX+"_DESCR\"" ;
		// Ordered by CS, so the entries of one cell come back in state order.
		String sqlGetCharacterData = "SELECT "
			+ "\"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" "
			+ "FROM "+tableDESCR+" "
			+ "WHERE \"IID\"=? AND \"CID\"=? ORDER BY \"CS\" ASC" ;
			tableCS = "\""+TABLE_PREFIX+"_CS\"" ;
		tableDEP = "\""+TABLE_PREFIX+"_DEP\"" ;
		// Ordered by StateID; getCharacterStatesNames re-sorts the result anyway.
		String sqlGetCharacterStates = "SELECT \"CS\", \"CharStateName\" "
			+ "FROM "+tableCS+" "
			+ "WHERE \"CID\"=?  "
			+ "ORDER BY  \"StateID\"; " ;

		// Created before the try so that after an SQLException the sizes taken below are zero
		// instead of failing on null.
		charNameVector = new Vector() ;
		inapplicableVector = new Vector() ;
		depVector = new Vector() ;
		itemNameVector = new Vector() ;


		/* Prepare all queries */
		try {


			Statement _st = con.createStatement() ;
			_st.close() ;
			// If preparing either statement throws, the three list builds below are skipped and
			// both counts become zero.
			getCharacterDataStatment = con.prepareStatement( sqlGetCharacterData ) ;

			getCharacterStatesStatment = con.prepareStatement( sqlGetCharacterStates ) ;

			getTableElementStatement = con.createStatement() ;

			// Each build catches its own SQLException, so one failing table does not stop the
			// others.
			buildCharacterNameVector() ;
			buildItemNameVector() ;
			buildInapplicableVector() ;

		} catch( SQLException e ) {
			logger.error( e.getMessage() ) ;
		}

		characterCount = charNameVector.size() ;
		itemNameCount = itemNameVector.size() ;

		// Outside the try because it handles its own errors; it must run before any
		// getTableElement call, since InapplicalibleTest reads depVector.
		initInapplicalibleVector() ;

	}

	private void buildItemNameVector() {

		try {
			Statement _st = con.createStatement() ;
			ResultSet rs = _st.executeQuery( taxonNamesSql ) ;
			int row = 0 ;
			// A fresh vector on every call, so reloads after insert, delete or rename replace the
			// list instead of appending to it.
			itemNameVector = new Vector() ;
			while( rs.next() ) {

				int item = rs.getInt( "IID" ) ;
				String itemName = rs.getString( "ItemName" ) ;

				int nameID ;
				// The BIOTA query has no NameID column, so IID stands in for it.
				if( TABLE_PREFIX.startsWith("BIOTA")) {
					nameID  = rs.getInt( "IID" ) ;
				} else {
					nameID  = rs.getInt( "NameID" ) ;
				}
				// row equals the current size, so this appends in query order.
				itemNameVector.add( row++, new ItemElement( item, itemName, nameID ) ) ;

			}
			// Closing the statement also closes its result set under JDBC.
			_st.close() ;
		} catch( SQLException e ) {
			logger.error( e.getMessage() ) ;
		}
	}

	/**
	 * Appends to charNameVector without clearing it; only the constructor calls it.
	 */
	private void buildCharacterNameVector() {

		try {
			Statement _st = con.createStatement() ;
			int col = 0 ;
			ResultSet rs = _st.executeQuery( characterNamesSql ) ;
			while( rs.next() ) {

				int CID  = rs.getInt( "CID" ) ;
				String CharName  = rs.getString( "CharName" ) ;
				String Unit  = rs.getString( "Unit" ) ;
				String Type  = rs.getString( "Type" ) ;

				charNameVector.add( col++, new HeadElement( CID, CharName, Unit, Type ) ) ;

			}
			_st.close() ;
		} catch( SQLException e ) {
			logger.error( e.getMessage() ) ;
		}
	}

	private void buildInapplicableVector() {

		try {
			Statement _st = con.createStatement() ;
			int col = 0 ;
			ResultSet rs = _st.executeQuery( "SELECT DISTINCT "
				+ "\"InapplicableCID\" "
				+ "FROM "
				+ tableDEP ) ;
			while( rs.next() ) {
				// Read as a string so contains() in getTableElement can match String.valueOf(cid).
				String cid = rs.getString( 1 ) ;

				inapplicableVector.add( cid ) ;
			}
			_st.close() ;
		} catch( SQLException e ) {
			logger.error( e.getMessage() ) ;
		}


	}


	/**
	 * gets the number of items (table rows)
	 */
	public int getItemNameCount() {
		return itemNameCount ;
	}

	/**
	 * gets the number of characters (table columns)
	 */
	public int getCharacterCount() {
		return characterCount ;
	}

	/**
	 * declare whether the row labels should show indices or not
	 */
	public void showItemIndex( boolean showItemIndex ) {
		this.showItemIndex = showItemIndex ;
	}

	/**
	 * declare whether the head labels should show CIDs indices or not
	 */
	public void showHeaderIndex( boolean showHeaderIndex ) {
		this.showHeaderIndex = showHeaderIndex ;
	}

	public int getIID( int row ) {
		// Vector.get throws ArrayIndexOutOfBoundsException for a row outside the loaded list.
		return  ( ( ItemElement ) itemNameVector.get( row ) ).getIID() ;
	}

	public int getNameID( int row ) {
		return  ( ( ItemElement ) itemNameVector.get( row ) ).getNameId() ;
	}

	public int getCID( int col ) {
		return  ( ( HeadElement ) charNameVector.get( col ) ).getCID() ;
	}
	/**
	 * get a set of character states desription from a database table
	 */
	public CharacterStateDescription getTableElement( int row, int col ) {
		// Starts false; becomes true only for characters named in inapplicableVector, then is
		// narrowed by the item's entries for the controlling characters.
		boolean inapplicalible = false ;

		HeadElement he = ( HeadElement ) charNameVector.get( col ) ;
		int iid = ( ( ItemElement ) itemNameVector.get( row ) ).getIID() ;
		int cid = he.getCID() ;
		String cs ;

		String type = he.getType() ;
		InapplicalibleTest inapplicalibleTest ;

		try {
			// Only characters that appear as InapplicableCID in the dependency table take the
			// extra query; the others go straight to the entry read.
			if( this.inapplicableVector.contains( String.valueOf( cid ) ) ) {
				// Stays true if the item has no entry at all for any controlling character,
				// because the loop below then never runs.
				inapplicalible = true ;
				inapplicalibleTest = new InapplicalibleTest( cid ) ;
				// The WHERE clause lists the controlling CIDs, e.g. "CID"=5 OR "CID"=8, so only
				// the item's entries that can switch this character off are read.
				String sql = "SELECT "
					+ "\"CID\", \"CS\" "
					+ "FROM "+this.tableDESCR+" "
					+ "WHERE \"IID\"="+iid+" AND "
					+ "( "
					+ inapplicalibleTest.getWhereClause()
					+ " )" ;
				ResultSet rs = getTableElementStatement.executeQuery( sql ) ;
				int inapplicableCID ;
				while( rs.next() ) {
					inapplicableCID = rs.getInt( 1 ) ;
					cs = rs.getString( 2 ) ;
					// Only the value from the last row counts; InapplicalibleTest keeps its own
					// state across rows, so that value reflects all rows read so far.
					inapplicalible = inapplicalibleTest.isInapplicalible( inapplicableCID, cs ) ;
				}
			}


			// Parameter order matches the ? order of sqlGetCharacterData: IID first, then CID.
			getCharacterDataStatment.setInt( 1, iid ) ;
			getCharacterDataStatment.setInt( 2, cid ) ;

			ResultSet rs = getCharacterDataStatment.executeQuery() ;
			CharacterStateDescription csd = new CharacterStateDescription() ;
			// The flag is set even when the cell has no entries, so an empty description can still
			// be marked inapplicable.
			csd.setInapplicalible( inapplicalible ) ;
			while( rs.next() ) {
				// The entry constructor takes Modifier before CS, so columns 2 and 1 are passed in
				// that order; the other columns follow DESCR_X to DESCR_SEQ.
				csd.add(
					new CharacterStateDescriptionEntry(
						iid,
						cid,
						rs.getString( 2 ),
						rs.getString( 1 ),
						rs.getDouble( 3 ),
						rs.getString( 4 ),
						rs.getString( 5 ),
						rs.getInt( 6 ) ) ) ;

			}

			return csd ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
			logger.fatal( "Software error" ) ;
			// Callers receive null on a database error and must check for it.
			return null ;
		}

	}
	public int getItemIID( int item ) {

		return  ( ( ItemElement ) itemNameVector.get( item ) ).getIID() ;

	}
	/**
	 * row label of an item, optionally prefixed with its zero padded row number
	 */
	public String getItemLableText( int index ) {

		String tableElement ;

		// The plain item name is the label unless showItemIndex is set.
		ItemElement ie =  ( ( ItemElement ) itemNameVector.get( index ) ) ;
		tableElement = ie.getItemName() ;

		if( showItemIndex ) {

			boolean showIID = false ;
			NumberFormat nf = NumberFormat.getInstance() ;
			nf.setMinimumIntegerDigits( 3 ) ;

			if( showIID ) {
				tableElement = nf.format( ie.getIID() )+" "+tableElement ;
			} else {
				// Uses the one-based row number, not the IID.
				tableElement = ""+( index+1 )+"" ;

				// Left-pads to four digits, e.g. index 6 gives "0007 Name"; a longer number such
				// as 12345 is kept whole.
				while( tableElement.length() < 4 ) {
					tableElement = "0"+tableElement ;
				}

				tableElement = tableElement+" "+ie.getItemName() ;
			}


		}

		return tableElement ;

	}

	/**
	 * get an item text
	 */
	public String getItemText( int row ) {

		if( debug ) {
			logger.debug( "getItemText( row = "+row+" )" ) ;
		}

		return  ( ( ItemElement ) itemNameVector.get( row ) ).getItemName() ;

	}

	public String getHeadIndex( int col ) {

		if( debug ) {
			logger.debug( "getHeadIndex( col = "+col+" )" ) ;
		}

		if( charNameVector != null ) {
			HeadElement h = ( HeadElement ) charNameVector.get( col ) ;
			String tableElement = h.getCharacterName() ;

			if( showHeaderIndex ) {
				// The html wrapper makes a Swing label render the <p> as a line break, e.g. CID 12
				// "Leaf shape" shows as 12 over Leaf shape.
				tableElement = "<html>"+h.getCID()+"<p>"+tableElement+"</html>" ;
			} else {
				tableElement = "<html>"+tableElement+"</html>" ;
			}

			return tableElement ;
		} else {
			// Returned only when the character list is null.
			return "none" ;
		}

	}

	public String getHeadText( int col ) {

		if( debug ) {
			logger.debug( "getHeadText( col = "+col+" )" ) ;
		}

		String tableElement = ( ( HeadElement ) charNameVector.get( col ) ).getCharacterName() ;

		// Wrapped in html so a Swing header can wrap long names.
		return "<html>"+tableElement+"</html>" ;

	}
	public String getTypeUnit( int col ) {

		if( debug ) {
			logger.debug( "getHeadTypUnit( col = "+col+" )" ) ;
		}
		String tableElement ;

		HeadElement h = ( HeadElement ) charNameVector.get( col ) ;
		String Unit = h.getUnit() ;

		// A character without a unit gets no type/unit text at all.
		if( Unit==null ) {
			return null ;
		}
		// Result is "Type: Unit", e.g. type "RN" and unit "mm" give "RN: mm".
		tableElement = h.getType()+": "+Unit ;

		return tableElement ;

	}
	public Vector getCharacterStatesNames( int col ) {

		if( debug ) {
			logger.debug( "getCharacterStatesNames( col = "+col+" )" ) ;
		}
		int cid = ( ( HeadElement ) charNameVector.get( col ) ).getCID() ;
		if( debug ) {
			logger.debug( "getCharacterStatesNames( cid = "+cid+" )" ) ;
		}

		try {
			getCharacterStatesStatment.setInt( 1, cid ) ;
			ResultSet rs = getCharacterStatesStatment.executeQuery() ;
			Vector tableElement = new Vector() ;
			while( rs.next() ) {

				// Each element pairs the state code (CS) with its state name.
				tableElement.add(
					new CharacterStateElement(

						rs.getString( 1 ),
						rs.getString( 2 ) ) ) ;

			}
			// Sorts by the elements' own compareTo, which replaces the StateID order of the query.
			Collections.sort( tableElement ) ;
			return tableElement ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
			// Returns null on a database error.
			return null ;
		}

	}
	/**
	 * Appends to depVector; calling it again adds duplicates, which InapplicalibleTest absorbs
	 * because it collects them in HashSets.
	 */
	public void initInapplicalibleVector() {

		try {
			Statement _st = con.createStatement() ;
			ResultSet rs = _st.executeQuery( "SELECT DISTINCT "
				+ "\"CID\", \"CS\", \"InapplicableCID\" "
				+ "FROM "
				+ this.tableDEP
				+ " "
				+ "ORDER BY \"InapplicableCID\", \"CID\", \"CS\" " ) ;
			while( rs.next() ) {
				int cid = rs.getInt( 1 ) ;
				String cs = rs.getString( 2 ) ;
				int dep = rs.getInt( 3 ) ;
				depVector.add( new Dep( cid, cs, dep ) ) ;
			}
			rs.close() ;
			_st.close() ;

		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}


	}

	/**
	 * SQL WHERE clause selecting a single description entry
	 */
	private String getDescrWhereClause( CharacterStateDescriptionEntry csde ) {

		// Identifies an entry by IID, CID and CS; delete and update therefore act on every row
		// sharing those three values.
		return " WHERE ("
			+ "\"IID\"="+csde.getIID()+" AND "
			+ "\"CID\"="+csde.getCID()+" AND "
			+ "\"CS\"="+csde.getCSSqlValue()+" )" ;

	}

	/**
	 * SQL column list of the description table
	 */
	private String getDescrColumnNames( CharacterStateDescriptionEntry csde ) {

		// Column order must match the value order in getDescrValues.
		return " ( \"IID\",\"CID\",\"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" ) " ;

	}
	private String getDescrValues( CharacterStateDescriptionEntry csde ) {

		// Values are concatenated into the SQL text in the same order as getDescrColumnNames.
		return " VALUES ( "
			+csde.getIID()+", "
			+csde.getCID()+", "
			+csde.getCSSqlValue()+", "
			+csde.getModifierSqlValue()+", "
			+csde.getX()+", "
			+csde.getTextSqlValue()+", "
			+csde.getNotesSqlValue()+", "
			+csde.getSEQ()
			+" )" ;

	}

	private String getDescrSet( CharacterStateDescriptionEntry csde ) {

		// Rewrites every column, the key columns included, with the entry's values; the WHERE
		// clause uses the same entry, so the key values stay the same.
		return " SET \"IID\"="+csde.getIID()+", "
			+"\"CID\"="+csde.getCID()+", "
			+"\"CS\"="+csde.getCSSqlValue()+", "
			+"\"Modifier\"="+csde.getModifierSqlValue()+", "
			+"\"X\"="+csde.getX()+", "
			+"\"TXT\"="+csde.getTextSqlValue()+", "
			+"\"Notes\"="+csde.getNotesSqlValue()+", "
			+"\"SEQ\"="+csde.getSEQ()
			+" " ;

	}

	public void inserCharacterStateDescriptionEntry( CharacterStateDescriptionEntry csde ) {

		String updateSQL = "INSERT INTO "+tableDESCR + getDescrColumnNames( csde ) + getDescrValues( csde ) ;

		logger.debug( updateSQL ) ;

		// executeUpdate logs a row count other than one; it does not throw.
		executeUpdate( updateSQL ) ;

	}

	public void removeCharacterStateDescriptionEntry( CharacterStateDescriptionEntry csde ) {

		String updateSQL = "DELETE FROM "+tableDESCR + this.getDescrWhereClause( csde ) ;

		logger.debug( updateSQL ) ;

		// If several rows share IID, CID and CS, all are deleted and the count mismatch is only
		// logged.
		executeUpdate( updateSQL ) ;

	}

	public void updateCharacterStateDescriptionEntry( CharacterStateDescriptionEntry csde ) {

		String updateSQL = "UPDATE "+ tableDESCR + this.getDescrSet( csde ) + this.getDescrWhereClause( csde ) ;

		logger.debug( updateSQL ) ;

		executeUpdate( updateSQL ) ;

	}

	/**
	 * Runs one statement on a new Statement that is always closed in finally.
	 */
	private void executeUpdate( String updateSQL ) {

		Statement _st = null ;
		try {
			_st = con.createStatement() ;
			// A count other than exactly one is logged as fatal; nothing is thrown.
			if( _st.executeUpdate( updateSQL ) !=1 ) {
				logger.fatal( "Update ERROR : "+updateSQL ) ;
			}
		} catch( SQLException e ) {
			// SQL errors are shown to the user in an error dialog and logged; the caller is not
			// told.
			DnOptionPane.DnShowMessageDialog( null, e.getMessage(), "Update error", JOptionPane.ERROR_MESSAGE ) ;
			logger.fatal( e.getMessage() ) ;
		} finally {
			if( _st!=null ) {
				try {
					_st.close() ;
				} catch( SQLException e ) {
					logger.fatal( e.getMessage() ) ;
				}
			}
		}

	}

	public String getCharacterType( int CID ) {

		// Linear search by CID; returns null when no loaded character has that CID.
		ListIterator li = charNameVector.listIterator() ;
		while( li.hasNext() ) {
			HeadElement he = ( HeadElement ) li.next() ;
			if( he.cid==CID ) {
				return he.getType() ;
			}

		}


		return null ;


	}

	/**
	 * Computes the next free IID ( max( IID ) + 1 ) for new items.
	 * Returns -1 on a database error.
	 */
	private int getNextItemID() {
		try {
			Statement _st = con.createStatement() ;
			// max(IID)+1, e.g. IIDs up to 40 give 41; on an empty table max is SQL NULL, getInt
			// returns 0, and the result is 1.
			ResultSet rs = _st.executeQuery( "SELECT max( \"IID\" ) FROM "+tableITEM ) ;
			int tmp = -2 ;
			if( rs.next() ) {
				tmp = rs.getInt( 1 ) ;
			}
			rs.close() ;
			_st.close() ;
			tmp++ ;
			return tmp ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
			// -1 signals a database error to insertNewItem.
			return  -1 ;
		}
	}

	public int insertNewItem( String name, int nameID ) {

		// get the next iid
		int iid = getNextItemID() ;

		String sql = "INSERT INTO "+tableITEM+"( \"IID\", \"ItemID\", \"ItemName\", \"Abundance\") VALUES ( "+iid+", "+iid+", ?, "+5.0+" )" ;

		// tableITEM begins with a double quote, so the prefix test includes it; BIOTA stores IID
		// as ItemID, LIASlight also stores NameID, and any other prefix writes only IID and name.
		if( tableITEM.startsWith( "\"BIOTA" ) ) {
			sql = "INSERT INTO "+tableITEM+"( \"IID\", \"ItemID\", \"ItemName\" ) VALUES ( "+iid+", "+iid+", ? )" ;
		} else if( tableITEM.startsWith( "\"LIASlight" ) ) {
			sql = "INSERT INTO "+tableITEM+"( \"IID\", \"ItemID\", \"ItemName\", \"NameID\" ) VALUES ( "+iid+", "+iid+", ?, "+nameID+" )" ;
		} else {
			sql = "INSERT INTO "+tableITEM+"( \"IID\", \"ItemName\" ) VALUES ( "+iid+", ? )" ;
		}

		try {
			PreparedStatement _st = con.prepareStatement( sql ) ;
			// The name is bound as a parameter; the numeric ids are concatenated into the SQL.
			_st.setString( 1, name ) ;
			logger.fatal( "Delta Editor INSERT: "+sql ) ;
			// execute returns true only when the statement yields a result set, so the error line
			// fires only in that case.
			if( _st.execute() ) {
				logger.fatal( "INSERT ERROR : "+sql ) ;
			}
			_st.close() ;
			// Reloads the item list so the new row appears at its sorted position.
			buildItemNameVector() ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}
		// Returns the computed iid whether or not the insert succeeded, and -1 if the id lookup
		// failed.
		return iid ;
	}

	public void deleteItem( int iid, String name ) {
		String sql = "DELETE FROM "+tableITEM+" "
			+"WHERE \"ItemName\" = ? "
			+"AND \"IID\" = "+iid ;

		// first check if there is more than one item
		String checkSQL = "SELECT COUNT( * ) FROM "+tableITEM+" WHERE \"ItemName\" = ? " ;

		try {
			PreparedStatement _st = con.prepareStatement( checkSQL ) ;
			_st.setString( 1, name ) ;

			ResultSet rs = _st.executeQuery() ;
			if( rs==null ) {
				logger.fatal( "DELETE ERROR : "+checkSQL ) ;
			} else {
				rs.next() ;
				int cnt = rs.getInt( 1 ) ;
				// Deletion is refused when the name is not unique, e.g. two rows named "X" give
				// cnt 2, an error log and no delete.
				if( cnt > 1 ) {
					logger.error( "Can't delete item: "+name ) ;
					logger.error( "There are more ( "+cnt+" ) items with the same ItemName" ) ;
					_st.close() ;
					return ;
				}
			}
			_st.close() ;
			logger.fatal( "Delta Editor DELETE: "+sql ) ;
			// Both the name and the IID must match; only the item table row is removed, its
			// description rows are left as they are.
			_st = con.prepareStatement( sql ) ;
			_st.setString( 1, name ) ;
			if( _st.execute() ) {
				logger.fatal( "DELETE ERROR : "+sql ) ;
			}
			_st.close() ;
			buildItemNameVector() ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}

	}
	public void renameItem( int iid, String newName, String oldName, int nameID ) {
		// The row is matched by the old name and the IID together; NameID is overwritten as well.
		String sql = "UPDATE "+tableITEM+" SET \"ItemName\" = ?, \"NameID\" = ? "
			+"WHERE \"ItemName\" = ? "
			+"AND \"IID\" = "+iid ;
		try {
			PreparedStatement _st = con.prepareStatement( sql ) ;
			_st.setString( 1, newName ) ;
			_st.setInt( 2, nameID ) ;
			_st.setString( 3, oldName ) ;

			logger.fatal( "Delta Editor RENAME: "+sql ) ;
			if( _st.execute() ) {
				logger.fatal( "RENAME ERROR : "+sql ) ;
			}
			_st.close() ;
			buildItemNameVector() ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}

	}

	public void insertCopyNewItem( String name, int iid, int nameID ) {

		try {
			// Creates the new item first, which also reloads the item list; its IID is the target
			// of every copied entry.
			int iid_copy = insertNewItem( name, nameID ) ;

			// copy values
			String selectSql = "SELECT \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM "+tableDESCR+" WHERE \"IID\"="+iid ;
			Statement _st = con.createStatement() ;
			ResultSet rs = _st.executeQuery( selectSql ) ;


			Vector csdVector = new Vector() ;


			while( rs.next() ) {
				csdVector.add(
					new CharacterStateDescriptionEntry(
						iid_copy,
						rs.getInt( 1 ),
						rs.getString( 2 ),
						rs.getString( 3 ),
						rs.getDouble( 4 ),
						rs.getString( 5 ),
						rs.getString( 6 ),
						rs.getInt( 7 ) ) ) ;


			}
			// All rows are read and the select closed before any insert runs on the same
			// connection.
			rs.close() ;
			_st.close() ;

			ListIterator li = csdVector.listIterator() ;
			while( li.hasNext() ) {
				// Each copied entry is inserted on its own; a failure shows a dialog for that
				// entry only and the loop continues.
				this.inserCharacterStateDescriptionEntry(
					( CharacterStateDescriptionEntry ) li.next() ) ;
			}

			buildItemNameVector() ;
		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}


	}

	public int getRowByItemName( String itemName ) {

		ListIterator li = itemNameVector.listIterator() ;

		while( li.hasNext() ) {
			ItemElement ie = ( ItemElement ) li.next() ;
			// Prefix match on the sorted item names, so the first row starting with the text wins,
			// e.g. "Ab" finds "Abies" before "Abies alba".
			if( ie.getItemName().startsWith( itemName ) ) {
				// After next(), previousIndex() is the index of the element just returned.
				return li.previousIndex() ;
			}

		}

		return -1 ;

	}

	public void buildNaviKeyFiles( String table_PREFIX, String iid_list ) {


		// Strings are rebuilt first; iid_list restricts only the item descriptions.
		buildNaviKeyStrings( iid_list ) ;
		try {

			// table_PREFIX only names the three files in the working directory; the queries still
			// use this instance's prefix.
			FileOutputStream specs_fos = new FileOutputStream( "specs."+table_PREFIX ) ;
			OutputStreamWriter specs_w = new OutputStreamWriter( specs_fos, "UTF-8" ) ;
			specs_w.write( specs ) ;
			specs_w.close() ;
			specs_fos.close() ;

			FileOutputStream chars_fos = new FileOutputStream( "chars."+table_PREFIX ) ;
			OutputStreamWriter chars_w = new OutputStreamWriter( chars_fos, "UTF-8" ) ;
			chars_w.write( chars ) ;
			chars_w.close() ;
			chars_fos.close() ;

			FileOutputStream items_fos = new FileOutputStream( "items."+table_PREFIX ) ;
			OutputStreamWriter items_w = new OutputStreamWriter( items_fos, "UTF-8" ) ;
			items_w.write( items ) ;
			items_w.close() ;
			items_fos.close() ;
		} catch( IOException e ) {
			logger.error( e.getLocalizedMessage() ) ;
		}


	}
	public String getItemsString() {
		return this.items ;
	}

	public String getCharsString() {
		return this.chars ;
	}

	public String getSpecsString() {
		return this.specs ;
	}


	public void buildNaviKeyStrings() {
		// null means no IID constraint: descriptions of all items are exported.
		buildNaviKeyStrings( null ) ;
	}

	/**
	 * This method builds the specs, the chars and the items string that
	 * need to be stored in files specs.* chars.* and items.*
	 */
	public void buildNaviKeyStrings( String iid_list ) {


		Statement _st = null ;
		String constraint ;
		if( iid_list==null ) {
			constraint = "" ;
		} else {
			// iid_list is inserted unchanged into IN ( ... ), so it may be a value list or a
			// subquery, as main passes from the pre-selection scanner.
			constraint = "WHERE \"IID\" IN ( "+iid_list+" )" ;
		}
		String sql = null ;

		// Defaults only: the count queries below overwrite these three values, and they remain
		// only if an SQLException ends the reads before their query.
		int MAXIMUM_NUMBER_OF_ITEMS = 6725 ;
		int MANDATORY_CHARACTERS_ip = 1 ;

		int MAXIMUM_NUMBER_OF_STATES = 837 ;
		String lineSeparator = "\n" ;
		int DATA_BUFFER_SIZE = 40000 ;
		int NUMBER_OF_CHARACTERS = 71 ;
		StringBuffer CHARACTER_TYPES = new StringBuffer() ;
		StringBuffer NUMBERS_OF_STATES = new StringBuffer() ;
		StringBuffer DEPENDENT_CHARACTERS = new StringBuffer() ;
		StringBuffer CHARACTER_LIST = new StringBuffer() ;
		StringBuffer ITEM_DESCRIPTIONS = new StringBuffer() ;

		// specs

		try {

			// One statement serves all the reads below; an SQLException ends the reads, and
			// whatever was collected up to that point is still assembled into the strings.
			_st = con.createStatement() ;
			ResultSet rs ;
			logger.info( "set NUMBER_OF_CHARACTERS" ) ;
			rs = _st.executeQuery( "SELECT COUNT( * ) FROM "+this.tableCHAR ) ;
			while( rs.next() ) {
				NUMBER_OF_CHARACTERS = rs.getInt( 1 ) ;
			}
			rs.close() ;

			logger.info( "setup MAXIMUM_NUMBER_OF_ITEMS" ) ;
			rs = _st.executeQuery( "SELECT COUNT( * ) FROM "+this.tableITEM ) ;
			while( rs.next() ) {
				MAXIMUM_NUMBER_OF_ITEMS = rs.getInt( 1 ) ;
			}
			rs.close() ;

			logger.info( "setup MAXIMUM_NUMBER_OF_STATES" ) ;
			rs = _st.executeQuery( "SELECT COUNT( * ) FROM "+this.tableCS ) ;
			while( rs.next() ) {
				MAXIMUM_NUMBER_OF_STATES = rs.getInt( 1 ) ;
			}
			rs.close() ;

			logger.info( "setup CHARACTER TYPES" ) ;
			rs = _st.executeQuery( "SELECT \"CID\", \"Type\" FROM "+this.tableCHAR ) ;
			while( rs.next() ) {
				// Builds "CID,Type " pairs, e.g. CID 1 of type T adds "1,T ".
				CHARACTER_TYPES.append( rs.getString( 1 ) ) ;
				CHARACTER_TYPES.append( "," ) ;
				CHARACTER_TYPES.append( rs.getString( 2 ) ) ;
				CHARACTER_TYPES.append( " " ) ;
			}
			rs.close() ;


			logger.info( "setup NUMBERS_OF_STATES" ) ;
			rs = _st.executeQuery( "SELECT \"CID\", COUNT( \"CS\" )  "
				+ "FROM "+this.tableCS+" "
				+ "GROUP BY \"CID\" "
				+ "ORDER BY \"CID\" " ) ;
			while( rs.next() ) {
				// Builds "CID,count " pairs from the state table, e.g. CID 3 with four states adds
				// "3,4 ".
				NUMBERS_OF_STATES.append( rs.getString( 1 ) ) ;
				NUMBERS_OF_STATES.append( "," ) ;
				NUMBERS_OF_STATES.append( rs.getString( 2 ) ) ;
				NUMBERS_OF_STATES.append( " " ) ;
			}
			rs.close() ;


			logger.info( "setup DEPENDENT_CHARACTERS" ) ;
			rs = _st.executeQuery( "SELECT \"CID\", \"CS\", \"InapplicableCID\" "
				+ "FROM "+this.tableDEP
				+"ORDER BY \"CID\", \"CS\" " ) ;
			while( rs.next() ) {
				// Builds "CID,CS:InapplicableCID " triples, e.g. a row 5, 1, 12 adds "5,1:12 ".
				DEPENDENT_CHARACTERS.append( rs.getString( 1 ) ) ;
				DEPENDENT_CHARACTERS.append( "," ) ;
				DEPENDENT_CHARACTERS.append( rs.getString( 2 ) ) ;
				DEPENDENT_CHARACTERS.append( ":" ) ;
				DEPENDENT_CHARACTERS.append( rs.getString( 3 ) ) ;
				DEPENDENT_CHARACTERS.append( " " ) ;
			}
			rs.close() ;



			logger.info( "read "+this.tableCHAR ) ;

 			rs = _st.executeQuery( "SELECT \"CID\", \"CharName\",\"Unit\" "
 					+ "FROM "+this.tableCHAR+" "
 					+ "ORDER BY \"CID\" " ) ;

			String CID ;
			String CHAR ;
			String CHAR_UNIT ;
			String CS ;
			Map cid_caracter_name = new LinkedHashMap() ;

			while( rs.next() ) {
				CID =  rs.getString( 1 ) ;
				// Character header, e.g. CID 7 "Length" with unit "mm" becomes "\n#7. Length/\n
				// mm/\n"; the LinkedHashMap keeps CID order.
				CHAR = "\n#"+CID+". "+rs.getString( 2 ) +"/\n" ;
				CHAR_UNIT = rs.getString( 3 ) ;
				if( CHAR_UNIT!=null ) {
					CHAR = CHAR+" "+CHAR_UNIT+"/\n" ;
				}
				cid_caracter_name.put( CID, CHAR ) ;

			}
			rs.close() ;
			logger.info( "read "+this.tableCS ) ;
			rs = _st.executeQuery( "SELECT \"CID\",\"CS\",\"CharStateName\" "
				+ "FROM "+this.tableCS+" "
				+ "ORDER BY \"CID\",\"StateID\" " ) ;
			String oldCID = "" ;
			String CHAR_STATE ;
			while( rs.next() ) {
				CID =  rs.getString( 1 ) ;
				CS =  rs.getString( 2 ) ;
				CHAR_STATE = rs.getString( 3 ) ;

				// The header is appended when the CID changes, which needs the ORDER BY CID; a
				// character with no state rows never gets a header in the list.
				if( CID.compareTo( oldCID ) !=0 ) {
					oldCID =  CID ;
					CHARACTER_LIST.append( ( String ) cid_caracter_name.get( CID ) ) ;
				}
				// only numeric states are listed
				try {
					// Only numeric state codes are listed, e.g. states "1", "2" and "U" list only
					// 1 and 2, but the header is still written.
					Integer.parseInt( CS ) ;
				} catch( NumberFormatException e ) {
					continue ;
				}
				CHARACTER_LIST.append( " "+CS+". "+CHAR_STATE+"/\n" ) ;

			}
			rs.close() ;

			logger.info( "read "+this.tableITEM ) ;
			rs = _st.executeQuery( "SELECT \"IID\",\"ItemName\" FROM "+ this.tableITEM + "ORDER BY \"IID\" " ) ;

			Map itemName = new LinkedHashMap() ;
			while( rs.next() ) {
				// Maps the IID string to the item's header text "\n#name/\n".
				itemName.put( rs.getString( 1 ), "\n#"+rs.getString( 2 )+"/\n" ) ;
			}
			rs.close() ;

			logger.info( "read "+this.tableDESCR ) ;
			String sqlBasis = "SELECT \"IID\", \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM "+tableDESCR+" " ;

			// The optional IID constraint applies only here, while counts, characters and names
			// above cover whole tables.
			sql = sqlBasis+constraint+" ORDER BY \"IID\", \"CID\" " ;
			logger.info( "SQL "+sql ) ;
			rs = _st.executeQuery(
				sql ) ;

			String oldItmeName = "" ;
			int cid_old = Integer.MAX_VALUE ;
			CharacterStateDescription csd = null ;

			while( rs.next() ) {
				int cid = rs.getInt( 2 ) ;
				// oldItmeName holds the previous IID as text; rows come ordered by IID, CID, so
				// one entry group per (IID, CID) is flushed whenever either value changes.
				if( oldItmeName.compareTo( rs.getString( 1 ) ) !=0 ) {
					oldItmeName = rs.getString( 1 ) ;
					cid_old = cid ;
					if( csd!=null ) {
						ITEM_DESCRIPTIONS.append( csd.getItemDeltaFormatedString() ) ;
					}
					// Each item with descriptions gets its header once, before its first group;
					// items without any description rows get no header.
					ITEM_DESCRIPTIONS.append( itemName.get( oldItmeName )+" " ) ;
					csd = new CharacterStateDescription() ;
				} else {
					// Example: rows (10,3), (10,3), (10,5), (11,3) give header 10, a two-entry
					// group for CID 3, a group for CID 5, header 11 and a group for CID 3.
					if( cid_old!=cid ) {
						ITEM_DESCRIPTIONS.append( csd.getItemDeltaFormatedString() ) ;
						cid_old = cid ;
						csd = new CharacterStateDescription() ;
					}
				}
				csd.add( new CharacterStateDescriptionEntry(
					rs.getInt( 1 ), rs.getInt( 2 ), rs.getString( 3 ), rs.getString( 4 ), rs.getDouble( 5 ), rs.getString( 6 ), rs.getString( 7 ), rs.getInt( 8 ) ) ) ;
			}
			// Flushes the last group, which no following row triggered.
			if( csd!=null ) {
				ITEM_DESCRIPTIONS.append( csd.getItemDeltaFormatedString() ) ;
			}
			rs.close() ;
			_st.close() ;

		} catch( SQLException e ) {
			logger.fatal( e.getMessage() ) ;
		}


		StringBuffer sb = new StringBuffer() ;
		// Each directive line is followed by an empty line.
		sb.append( "*SHOW ~ Dataset specifications." ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*DATA BUFFER SIZE "+DATA_BUFFER_SIZE ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*NUMBER OF CHARACTERS "+NUMBER_OF_CHARACTERS ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*MAXIMUM NUMBER OF STATES "+MAXIMUM_NUMBER_OF_STATES ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*MAXIMUM NUMBER OF ITEMS "+MAXIMUM_NUMBER_OF_ITEMS ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*CHARACTER TYPES "+CHARACTER_TYPES.toString() ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*NUMBERS OF STATES "+NUMBERS_OF_STATES.toString() ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*IMPLICIT VALUES" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*DEPENDENT CHARACTERS "+DEPENDENT_CHARACTERS.toString() ) ;
		sb.append( lineSeparator ) ;
		sb.append( "" ) ;
		sb.append( lineSeparator ) ;
		sb.append( "*MANDATORY CHARACTERS "+MANDATORY_CHARACTERS_ip ) ;
		sb.append( lineSeparator ) ;
		specs = sb.toString() ;


		// chars

		StringBuffer sbChars = new StringBuffer() ;
		sbChars.append( "*SHOW ~ Character list. " ) ;
		sbChars.append( lineSeparator ) ;
		sbChars.append( "*CHARACTER LIST " ) ;


		// CHARACTER_LIST already starts each character with a newline, so the first header begins
		// on a fresh line.
		sbChars.append( CHARACTER_LIST.toString() ) ;
		sbChars.append( lineSeparator ) ;
		sbChars.append( lineSeparator ) ;
 		chars = sbChars.toString() ;


		// items

		StringBuffer sbItems = new StringBuffer() ;
		sbItems.append( "*SHOW ~ Item descriptions" ) ;
		sbItems.append( lineSeparator ) ;
		sbItems.append( "*ITEM DESCRIPTIONS" ) ;

		sbItems.append( lineSeparator ) ;
		// Item headers and entry groups follow in IID, CID order.
		sbItems.append( ITEM_DESCRIPTIONS.toString() ) ;
		sbItems.append( lineSeparator ) ;
		items = sbItems.toString() ;


	}

	public static void main( String args[] ) {

		// Expects exactly URL, user and password; the password is never printed.
		if( args.length != 3 ) {

			String prg = "DeltaEditorDate" ;
			System.out.println( "usage: "+prg+" url user pwd" ) ;

			return ;
		}




		String URL = args[0] ;
		String USER = args[1] ;
		String PASS = args[2] ;


		System.out.println( "url  :"+URL ) ;
		System.out.println( "user :"+USER ) ;


		Connection con = null ;
		System.out.println( "Build files ..." ) ;
		try {


			// A missing driver is only printed; the connection attempt still runs.
			Class.forName( "org.postgresql.Driver" ) ;
			System.out.println( "Load PostgreSQL Driver..." ) ;
		} catch( java.lang.ClassNotFoundException e2 ) {
			System.out.println( "ClassNotFoundException: " ) ;
			System.out.println( e2.getMessage() ) ;
		}


		try {
			/*
			 * Open a connection to the database
			 */
			con = DriverManager.getConnection( URL, USER, PASS ) ;
		} catch( java.sql.SQLException e ) {
			System.out.println( e.getMessage() ) ;
			return ;
		}

		// building complete files
		String prefix = "LIASlight" ;
		DeltaEditorData ded = new DeltaEditorData( con, prefix ) ;
		// First export covers all items, with files named after the prefix.
		ded.buildNaviKeyFiles( prefix, null ) ;



	    try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance() ;
			// External entities are switched off and entity references are not expanded when the
			// pre-selection file is parsed.
			dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false ) ;
			dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false ) ;
			dbf.setExpandEntityReferences( false ) ;
			DocumentBuilder db;
			Document doc;

			db = dbf.newDocumentBuilder();

			// The subset definitions are read from delta_pre_selection_<prefix>.xml in the working
			// directory.
			doc = db.parse( new InputSource( "delta_pre_selection_"+prefix+".xml" ) ) ;
			Delta_pre_selectionScanner dps = new Delta_pre_selectionScanner( prefix, doc ) ;
			dps.visitDocument() ;

			String pre_selection_names[] = dps.getPreSelectionNames() ;
			System.out.println( "--- all subsets ---" ) ;
			for( int i = 0; i < pre_selection_names.length ; i++ ) {
				String itemSubsetName = pre_selection_names[i] ;
				System.out.println( "--- get Sql for "+itemSubsetName ) ;
				String sql = dps.getSql( itemSubsetName ) ;
				System.out.println( sql ) ;
				// Spaces become underscores in file names, e.g. "Group A" writes specs.Group_A,
				// chars.Group_A and items.Group_A.
				String itemSubsetFileName = itemSubsetName.replace( ' ', '_' ) ;
				System.out.println( "--- build "+prefix+"."+itemSubsetFileName ) ;
				ded.buildNaviKeyFiles( itemSubsetFileName, sql ) ;

			}

	    } catch( SAXException e3 ) {
	      	System.out.println( e3.getMessage() ) ;
	    } catch( ParserConfigurationException e4 ) {
	      	System.out.println( e4.getMessage() ) ;
	    } catch( IOException e5 ) {
	      	System.out.println( e5.getMessage() ) ;
	    }


	}
	/**
	 * class to test whether a opperation is inapplicable
	 */
	class InapplicalibleTest {
		/**
		 * Starts true and, once set to false by a non-dependency state, stays false.
		 */
		boolean inapplicalibleFlag ;
		/**
		 * (cid, cs) pairs from the dependency table that make the tested character inapplicable.
		 */
		HashSet inapplicalible = null ;
		StringBuffer sb = null ;
		/**
		 * Controlling CIDs for which the item has shown no entry yet; entries are removed as rows
		 * are seen.
		 */
		HashSet usedCharacterStates = null ;

		public InapplicalibleTest( int inapplicalible_cid ) {

			this.inapplicalible = new HashSet() ;
			this.usedCharacterStates = new HashSet() ;
			// Starts as inapplicable until an item entry shows a state outside the dependency
			// pairs.
			this.inapplicalibleFlag = true ;
			testInapplicable( inapplicalible_cid ) ;

		}

		private void addInapplicalible( Inapplicalible a ) {
			this.inapplicalible.add( a ) ;
		}

		public boolean isInapplicalible() {
			return inapplicalibleFlag ;
		}

		/**
		 * Example: DEP rows (5,"1",12) and (5,"2",12) give controlling {5}. An item entry CID 5,
		 * CS "3" removes 5, misses the pairs, sets the flag false and returns false; CS "1" keeps
		 * the flag and returns true.
		 */
		public boolean isInapplicalible( int cid, String cs ) {
			this.usedCharacterStates.remove( new Integer( cid ) ) ;
			if( !this.inapplicalible.contains( new Inapplicalible( cid, cs ) ) ) {

				this.inapplicalibleFlag = false ;
			}

			// While some controlling character has no entry yet, the result is true regardless of
			// the flag.
			if( usedCharacterStates.size() > 0 ) {

				return true ;
			} else {
				return inapplicalibleFlag ;
			}

		}

		public void testInapplicable( int inapplicableCID ) {

			// Reads depVector, so initInapplicalibleVector must have run first.
			for( int i = 0; i < depVector.size() ; i++ ) {

				Dep d = ( Dep ) depVector.get( i ) ;
				if( d.dep==inapplicableCID ) {
					usedCharacterStates.add( new Integer( d.cid ) ) ;
					addInapplicalible( new Inapplicalible( d.cid, d.cs ) ) ;
				}

			}

		}
		/**
		 * Joins the controlling CIDs with OR, e.g. {5, 8} gives "CID"=5 OR "CID"=8; HashSet order
		 * is unspecified and an empty set gives an empty string.
		 */
		public String getWhereClause() {
			Iterator i = usedCharacterStates.iterator() ;
			boolean flag = true ;
			sb = new StringBuffer() ;

			while( i.hasNext() ) {
				if( !flag ) {
					sb.append( " OR " ) ;
				}
				sb.append( "\"CID\"="+( ( Integer ) i.next() ) ) ;
				flag = false ;

			}

			return sb.toString() ;

		}
	} // end of inner class InapplicalibleTest
	/**
	 * class to hold a valid (non inapplicalible) CS for comparison
	 */
	class Inapplicalible implements Comparable {
		public int cid ;
		public String cs ;
		public Inapplicalible( int cid, String cs ) {
			this.cid = cid ;
			// CS is trimmed so "1 " and "1" compare equal, matching the trimming in Dep; a null CS
			// throws NullPointerException.
			this.cs = cs.trim() ;
		}

		/**
		 * Orders by CID numerically, then CS as text, so "10" sorts before "2".
		 */
		public int compareTo( Object o ) {
			Inapplicalible second = ( Inapplicalible ) o ;
			if( this.cid < second.cid ) {
				return  -1 ;
			}
			if( this.cid > second.cid ) {
				return 1 ;
			}

			return this.cs.compareTo( second.cs ) ;
		}
		public boolean equals( Object o ) {
			// Casts without a type check, so comparing with any other type throws
			// ClassCastException.
			Inapplicalible second = ( Inapplicalible ) o ;
			return( cid==second.cid && cs.equals( second.cs ) ) ;
			}

		public int hashCode() {
			// Equal objects share cid and cs, so they always get the same hash, as HashSet lookups
			// need.
			return cid+cs.hashCode() ;
				}


		} // end of inner class Inapplicalible
	/**
	 * class to hold the elements of the DEP table
	 */
	class Dep {
		/**
		 * One dependency row: character cid in state cs makes character dep inapplicable.
		 */
		public int cid ;
		public String cs ;
		public int dep ;
		public Dep( int cid, String cs, int dep ) {
			this.cid = cid ;
			// Trimmed to match the trimmed CS values in Inapplicalible.
			this.cs = cs.trim() ;
			this.dep = dep ;
		}
	} // End of inner class Dep
	/**
	 * class to hold the relation between IID and ItemName to build up the row Header.
	 * The ItemName may occure several times, but the IID is unique
	 */
	class ItemElement {
		int iid ;
		String name ;
		/**
		 * Equals the IID for BIOTA tables, since their query has no NameID column.
		 */
		int nameID ;
		public ItemElement( int iid, String name, int nameID ) {
			this.iid = iid ;
			this.name = name ;
			this.nameID = nameID ;

		}

		public int getIID() {
			return iid ;
		}

		public String getItemName() {
			return name ;
		}

		public int getNameId() {
			return nameID ;
		}

	}
	/**
	 * class to hold the relation between CID, CharName, unit and type
	 */
	class HeadElement {
		int cid ;
		String characterName ;
		/**
		 * May be null; getTypeUnit then returns null.
		 */
		String unit ;
		String type ;
		public HeadElement( int cid, String characterName, String characterUnit, String characterType ) {
			this.cid = cid ;
			this.characterName = characterName ;
			this.unit = characterUnit ;
			this.type = characterType ;
		}

		public int getCID() {
			return cid ;
		}

		public String getCharacterName() {
			return characterName ;
		}

		public String getType() {
			return type ;
		}
		public String getUnit() {
			return unit ;
		}

	}




}
