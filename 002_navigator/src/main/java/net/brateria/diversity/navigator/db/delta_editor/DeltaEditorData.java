/*
 * Loads the characters and items of a descriptive data set from tables named with a fixed prefix,
 * and serves them as a grid whose rows are items and whose columns are characters. The constructor
 * reads characters, items and the distinct dependent CIDs in that order, then calls
 * initInapplicalibleVector to load the dependency rows. Later calls read from those vectors and
 * reuse two prepared statements on the same connection. getTableElement fetches one cell's
 * description rows and, when the column's character is the target of a dependency, runs
 * InapplicalibleTest to decide whether the cell is inapplicable.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DeltaEditorData {
	static Logger logger = Logger.getLogger( DeltaEditorData.class.getName() );

	/**
	 * Cached sizes of the character and item vectors, fixed once the constructor finishes.
	 */
	private int 	characterCount;
	private int		itemNameCount;

	// user defined switches
	private boolean showItemIndex = false;			// show iid + item name
	private boolean showHeaderIndex = false;		// show cid

	/**
	 * Gates the debug logging in the text and state-name getters.
	 */
	boolean debug = false;

	/**
	 * Prefix for every table name; each name is wrapped in double quotes so the database keeps its
	 * exact case, for example "LIASlight_CHAR".
	 */
	private String TABLE_PREFIX = "LIASlight"; 


	Vector charNameVector 	=	null;		// HeadElement: CID, character name
	Vector itemNameVector 	=	null;		// ItemElement: IID, item name
	Vector inapplicableVector =	null;		// Vector of CID's of the ineffective descriptions
	Vector depVector =	null;		// Dep objects, ordered by the depending cid (dep)

	// JDBC

	Connection con = null;
	/**
	 * Prepared once and reused by every call; parameter 1 is IID and parameter 2 is CID for the
	 * description query, and parameter 1 is CID for the states query.
	 */
	PreparedStatement getCharacterDataStatment = null;
	PreparedStatement getCharacterStatesStatment = null;

	String tableCHAR = null;
	String tableITEM = null;
	String tableDESCR = null;
	String tableCS = null;
	String tableDEP = null;

	// cell description modes
	public final static int DESCR_CS = 1;
	/**
	 * The mode numbers follow the column order of the description query: CS, Modifier, X, TXT,
	 * Notes, SEQ.
	 */
	public final static int DESCR_MODIFIER = 2;
	public final static int DESCR_X = 3;
	public final static int DESCR_TXT = 4;
	public final static int DESCR_NOTES = 5;
	public final static int DESCR_SEQ = 6;

	public DeltaEditorData( Connection con ){

		this.con = con;

		String characterQuery = null;
		String itemQuery = null;
		String characterDataQuery = null;
		String characterStatesQuery = null;


		// Table names must be built before any query string, since each query concatenates them.
		tableCHAR = "\"" + TABLE_PREFIX + "_CHAR\"";
		characterQuery = "SELECT \"CID\", \"CharName\" FROM " + tableCHAR + " ORDER BY \"CID\"; ";

		tableITEM = "\"" + TABLE_PREFIX + "_ITEM\"";
		itemQuery = "SELECT \"IID\", \"ItemName\" FROM " + tableITEM + " ORDER BY \"IID\"; ";

		tableDESCR = "\"" + TABLE_PREFIX + "_DESCR\"";
		characterDataQuery = "SELECT \"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM " + tableDESCR + " WHERE \"IID\"=? AND \"CID\"=? ORDER BY \"CS\" ASC";

		tableCS = "\"" + TABLE_PREFIX + "_CS\"";
		tableDEP = "\"" + TABLE_PREFIX + "_DEP\"";
		characterStatesQuery = "SELECT \"CS\", \"CharStateName\" FROM " + tableCS + " WHERE \"CID\"=? ";


		charNameVector = new Vector();
		itemNameVector = new Vector();
		inapplicableVector = new Vector();
		depVector = new Vector();


		Statement stmt = null;
		try{

			stmt = con.createStatement();

			// preparing statements
			getCharacterDataStatment = con.prepareStatement ( characterDataQuery );
			getCharacterStatesStatment = con.prepareStatement( characterStatesQuery );


			// reading chracters and items
			ResultSet rs = stmt.executeQuery( characterQuery );

			// add(i++) always appends, so vector position equals row order, i.e. ascending CID; a
			// column index maps to a CID through this vector.
			int i = 0;				// vector index
			while ( rs.next() ){

				int j = rs.getInt( "CID" );		// CID
				String s = rs.getString( "CharName" );									// char. name

				// setting char head
				charNameVector.add( i++, new HeadElement( j, s ) );

			}

			rs = stmt.executeQuery( itemQuery );
			i = 0;					// vector index

			while ( rs.next() ){

				int j = rs.getInt( "IID" );		// IID
				String s = rs.getString( "ItemName" );

				// setting item head
				itemNameVector.add( i++, new ItemElement( j, s ) );
			}

			// inapplicable cells
			rs = stmt.executeQuery( "SELECT DISTINCT \"InapplicableCID\" FROM " + tableDEP );

			int j = 0;

			while ( rs.next() ){
				String inapplicable = rs.getString( 1 );

				inapplicableVector.add( inapplicable ); 		// add inapplicable cid

			}

		} // try
		catch ( SQLException e ){ logger.fatal( e.getMessage() ); }
		finally{ closeStatement( stmt ); }



		characterCount = charNameVector.size();

		itemNameCount = itemNameVector.size();

		// Must follow the reads above, because InapplicalibleTest walks depVector filled here.
		initInapplicalibleVector();

	} // DeltaEditorData


	public int getItemNameCount(){
		return itemNameCount;
	}

	public int getCharacterCount(){
		return characterCount;
	}

	public void showItemIndex( boolean flag ){
		showItemIndex = flag;
	}

	public void showHeaderIndex( boolean flag ){
		showHeaderIndex = flag;
	}


	/**
	 * row indexes itemNameVector and col indexes charNameVector; returns null after logging if a
	 * query fails.
	 */
	public CharacterStateDescription getTableElement( int row, int col ){
		// returns CharacterStateDescription for individual cell
		HeadElement headElement = (HeadElement)charNameVector.get( col );
		ItemElement itemElement = (ItemElement)itemNameVector.get( row );

		int iid = itemElement.getIID();
		int cid = headElement.getCID();
		boolean inapplicalible = false;
		Statement stmt = null;

		try{

			// Only characters that some dependency row names as its dependent CID get the extra
			// check; all other cells stay applicable.
			if ( inapplicableVector.contains( String.valueOf( cid ) ) ){

				// check for inapplicable elements
				inapplicalible = true;

				InapplicalibleTest inapplicalibleTest = new InapplicalibleTest( cid );

				String query = "SELECT \"CID\", \"CS\" FROM " + tableDESCR + " WHERE \"IID\"=" + iid + " AND ( " + inapplicalibleTest.getWhereClause() + " )";


				stmt = con.createStatement();

				ResultSet rs = stmt.executeQuery( query );

				while ( rs.next() ){

					int currCID = rs.getInt( 1 );

					String currCS = rs.getString( 2 );

					// Each row overwrites the result, so the last row's answer counts. Example:
					// dependencies (CID 5, CS "1") and (5, "2") on 9; for column 9 the query asks
					// for CID 5, an item with state "1" gives true and one with "3" gives false.
					// If the item has no CID 5 rows, the loop never runs and the cell stays
					// inapplicable.
					inapplicalible =inapplicalibleTest.isInapplicalible( currCID, currCS );

				};


			}


			getCharacterDataStatment.setInt( 1, iid );
			getCharacterDataStatment.setInt( 2, cid );
			ResultSet rs = getCharacterDataStatment.executeQuery();

			CharacterStateDescription charStateDescription = new CharacterStateDescription();
			charStateDescription.setInapplicalible( inapplicalible );

			while ( rs.next() ){

				// The entry constructor gets Modifier before CS, matching its argument order
				// rather than the select order.
				charStateDescription.add( new CharacterStateDescriptionEntry( iid, cid, rs.getString( 2 ), rs.getString( 1 ), rs.getDouble( 3 ), rs.getString( 4 ), rs.getString( 5 ), rs.getInt( 6 ) ) );


			}

			return charStateDescription;

		}//try
		catch ( SQLException e ){ logger.fatal( e.getMessage() ); }
		finally{ closeStatement( stmt ); }

		logger.fatal( "Software error" );
		return null;
	}


	public String getItemText( int row ){

		if ( debug )
			logger.debug( "getItemText( row = " + row + " )" );

		ItemElement itemElement = (ItemElement)itemNameVector.get( row );
		String item;

		item = itemElement.getItemName();

		if ( showItemIndex ) {

			// Pads to three digits, so IID 7 becomes "007 "; the default locale's grouping may
			// also insert separators in larger numbers.
			NumberFormat format = NumberFormat.getInstance();
			format.setMinimumIntegerDigits( 3 );

			item = format.format( itemElement.getIID() ) + " " + item;

		}

		return item;

	}


	public String getHeadIndex( int col ){

		if ( debug )
			logger.debug( "getHeadIndex( col = " + col + " )" );

		if ( charNameVector != null ){

			HeadElement headElement = (HeadElement)charNameVector.get( col );
			String characterName = headElement.getCharacterName();
			String head;

			// The <p> puts the CID on its own line above the character name.
			if ( showHeaderIndex )
				head = "<html>" + headElement.getCID() + "<p>" + characterName + "</html>";
			else
				head = "<html>" + characterName + "</html>";

			return head;

		}
		return "none";
	}


	public String getHeadText( int col ){
		if ( debug )
			logger.debug( "getHeadText( col = " + col + " )" );

		HeadElement headElement = (HeadElement)charNameVector.get( col );

		String characterName = headElement.getCharacterName();

		return "<html>" + characterName + "</html>";
	}


	public Vector getCharacterStatesNames( int col ){
		// returns character state names in char col
		int cid;                                             // char cid
		Vector states = null;

		if ( debug )
			logger.debug( "getCharacterStatesNames( col = " + col + " )" );

		cid = ( (HeadElement)charNameVector.get( col ) ).getCID();
		if ( debug )
			logger.debug( "getCharacterStatesNames( cid = " + cid + " )" );

		try{
			ResultSet rs;

			getCharacterStatesStatment.setInt( 1, cid );
			rs = getCharacterStatesStatment.executeQuery();

			// reading character states
			states = new Vector();

			// States arrive in database order, since the query has no ORDER BY; returns null if
			// the query fails.
			while ( rs.next() ){
				states.add( new CharacterStateElement( rs.getString( 1 ), rs.getString( 2 ) ) );
			}

			return states;

		}//try
		catch ( SQLException e ){ logger.fatal( e.getMessage() ); }


		return null;
	}


	private void closeStatement( Statement stmt ){
		if ( stmt != null )
			try{ stmt.close(); }
			catch ( SQLException e ){ logger.fatal( e.getMessage() ); }
	}

	/**
	 * Fills depVector with one Dep per distinct (CID, CS, InapplicableCID) row, sorted by
	 * dependent CID, then CID, then CS.
	 */
	public void initInapplicalibleVector(){

		Statement stmt = null;
		try{

			stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery(
			                   "SELECT DISTINCT \"CID\", \"CS\", \"InapplicableCID\" FROM " + tableDEP +
			                   " ORDER BY \"InapplicableCID\", \"CID\", \"CS\" "
			               );

			while ( rs.next() ){

				int cid = rs.getInt( 1 );
				String cs = rs.getString( 2 );
				int dep = rs.getInt( 3 );

				depVector.add( new Dep( 	cid,
				                            cs,
				                            dep
				                      ) );

			}

		}
		catch ( SQLException e ){ logger.fatal( e.getMessage() ); }
		finally{ closeStatement( stmt ); }

	} // initInapplicabelVector

	/**
	 * One dependency row: the controlling character cid in state cs makes character dep
	 * applicable. cs is trimmed so padded values compare equal, and it must not be null.
	 */
	class Dep {
		public int cid;
		public String cs;
		public int dep;

		public Dep( int cid, String cs, int dep ){
			this.cid = cid;
			this.cs = cs.trim();
			this.dep = dep;
		} // Dep

	} // Dep

	/**
	 * Built per cell: collects the controlling characters of a CID and their allowed states, then
	 * judges an item's description rows one at a time.
	 */
	class InapplicalibleTest{

		HashSet inapplicalible = null;
		StringBuffer sb =  null;
		HashSet usedCharacterStates = null;
		boolean inapplicalibleFlag;

		public InapplicalibleTest( int cid){

			inapplicalible = new HashSet();
			usedCharacterStates = new HashSet();

			// Starts true and only ever turns false, so a single row with an unlisted state marks
			// the cell applicable for good.
			inapplicalibleFlag = true;

			testInapplicable( cid );

		} // InapplicalibleTest

		private void addInapplicalible( Inapplicalible inap ){

			inapplicalible.add( inap );

		} // addInapplicalible

		public boolean isInapplicalible( ){
			return inapplicalibleFlag;
		} // isInapplicalible

		/**
		 * Returns true while some controlling character has not yet appeared in the rows seen so
		 * far; once all have appeared, returns the sticky flag.
		 */
		public boolean isInapplicalible( int cid, String cs ){

			usedCharacterStates.remove( new Integer( cid ) );					// remove used cid

			if ( !inapplicalible.contains( new Inapplicalible( cid, cs ) ) )
				inapplicalibleFlag = false;


			if ( usedCharacterStates.size() > 0 )
				return true;

			return inapplicalibleFlag;

		} // isInapplicalible

		/**
		 * Follows chains: if 5 controls 9 and 3 controls 5, testing 9 adds 5 and then 3, so
		 * indirect controllers are included.
		 */
		public void testInapplicable( int cid ){

			// recursively collects all characters depending on cid
			int depVectorSize = depVector.size();

			for ( int i=0; i< depVectorSize; i++ ){

				Dep dep = (Dep)depVector.get( i );

				if ( dep.dep == cid ){

					usedCharacterStates.add( new Integer( dep.cid ) );

					addInapplicalible( new Inapplicalible (dep.cid, dep.cs ) );

					testInapplicable( dep.cid );

				}

			}

		} // testInapplicable

		/**
		 * Joins every collected CID with OR, for example "CID"=5 OR "CID"=3; with no CIDs it
		 * returns an empty string.
		 */
		public String getWhereClause(){

		   		Iterator iter = usedCharacterStates.iterator();

		   		boolean firstElement = true;

		   		sb = new StringBuffer();

		   		while ( iter.hasNext() ){

		   			if ( !firstElement )
		   				sb.append( " OR " );

		   			sb.append( "\"CID\"=" + ( (Integer)iter.next() ) );

		   			firstElement = false;

		   		} // while

		   		return sb.toString();

		   	} // getWhereClause

		   } // InapplicalibleTest


		   class Inapplicalible implements Comparable{

		   	public int cid;
		   	public String cs;

		   	public Inapplicalible( int cid, String cs ){
		   		this.cid = cid;
		   		this.cs = cs.trim();

		   	} // Inapplicalible


		   	/**
		   	 * Orders by cid first, then by the trimmed state text.
		   	 */
		   	public int compareTo( Object obj ){

		   		Inapplicalible that = (Inapplicalible)obj;

		   		if ( this.cid < that.cid )
		   			return -1;
		   		else if ( this.cid > that.cid )
		   			return 1;


		   		return this.cs.compareTo( that.cs );
		   	}


		   	public boolean equals( Object obj ){

		   		Inapplicalible that = (Inapplicalible)obj;

		   		return ( this.cid == that.cid ) && ( this.cs.equals( that.cs ) ) ;

		   	}

		   	/**
		   	 * Uses the same fields as equals, so equal pairs hash alike when looked up in the
		   	 * HashSet.
		   	 */
		   	public int hashCode( ){

		   		return cid + cs.hashCode();

		   	}

		   } // Inapplicalible


		   /**
		    * IID and item name for one grid row.
		    */
		   class ItemElement {

		   	int iid;
		   	String name;

		   	public ItemElement( int iid, String name ){
		   		this.iid = iid;
		   		this.name = name;
		   	}

		   	public int getIID(){
		   		return iid;
		   	}

		   	public String getItemName(){
		   		return name;
		   	}

		   } // ItemElement


		   /**
		    * CID and character name for one grid column.
		    */
		   class HeadElement {

		   	int cid;
		   	String characterName;

		   	public HeadElement( int cid, String characterName ){
		   		this.cid = cid;
		   		this.characterName = characterName;
		   	}

		   	public int getCID(){
		   		return cid;
		   	}

		   	public String getCharacterName(){
		   		return characterName;
		   	}

		   } // HeadElement


		   /**
		    * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError
		    * carrying the same message.
		    */
		   static Class class$( String className ){
		   	try{
		   		return Class.forName( className );
		   	}
		   	catch ( ClassNotFoundException classNotFoundException ){
		   		throw new NoClassDefFoundError( classNotFoundException.getMessage() );
		   	}
		   }

		}
