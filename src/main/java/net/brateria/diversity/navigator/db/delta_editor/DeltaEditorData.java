/*
 * Reads, edits and exports a DELTA-format data set held in five database tables that share a
 * prefix (_CHAR, _CS, _DEP, _ITEM, _DESCR). The constructor loads characters and items into
 * vectors that act as the column and row model. Callers address a cell by row and column index,
 * which those vectors map to an IID and a CID; getTableElement then queries _DESCR for that cell
 * and sets an inapplicable flag from the _DEP rules. Edit methods write entries or items with SQL
 * on the same connection, and item edits reload the item vector, so row indexes can move after
 * each change. buildNaviKeyStrings assembles the specs, chars and items texts, which
 * buildNaviKeyFiles writes to disk and the getters return; main runs that export for a full set
 * and for each pre-selection subset.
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
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.util.DiversityAcceptedNames;
import net.brateria.diversity.navigator.util.FormatUnit;
import net.brateria.diversity.navikey.util.Delta_pre_selectionScanner;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one Connection and the statements prepared on it for the life of the object. The
 * constructor fills the character, item, inapplicable and dependency vectors once, and the item
 * vector is the one that later edits and accepted-name switching rebuild.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DeltaEditorData {

    static Logger logger = Logger.getLogger(DeltaEditorData.class.getName());

    // Both counts are taken from the vector sizes at the end of the constructor; itemNameCount is
    // refreshed by every buildItemNameVector call, while characterCount keeps its first value.
    private int characterCount;
    private int itemNameCount;
    // Display switches read by getItemLableText and getHeadIndex; they change label text but not
    // row order or data.
    private boolean showItemIndex = false;
    private boolean showHeaderIndex = false;
    boolean debug = false;
	// Prefix of every table name, replaced by the constructor argument; a value starting with
	// BIOTA makes the item query omit NameID and use the IID in its place.
	private String TABLE_PREFIX = "LIASlight";


    // itemNameVector holds ItemElement per row and charNameVector holds HeadElement per column;
    // inapplicableVector holds InapplicableCID values as strings and depVector holds Dep rows,
    // both read by getTableElement.
    Vector charNameVector = null;
    Vector itemNameVector = null;
	Vector inapplicableVector = null;
    Vector depVector = null;

	Connection con = null;
    // Shared statements reused on every getTableElement and getCharacterStatesNames call;
    // executing a JDBC statement again closes the ResultSet it produced before, so each result is
    // read completely within one call.
    PreparedStatement getCharacterDataStatment = null;
    PreparedStatement getCharacterStatesStatment = null;
    Statement getTableElementStatement = null;

    private String taxonNamesSql;
    private String characterNamesSql;

	// Quoted table names; for example prefix LIASlight gives "LIASlight_CHAR", and the quotes keep
	// the mixed-case name exactly as written in the database.
	String tableCHAR = null;
	String tableITEM = null;
	String tableDESCR = null;
	String tableCS = null;
	String tableDEP = null;


    // Column indexes in the result of the character data query on table *_DESCR
    public static final int DESCR_CS        = 1;
    public static final int DESCR_MODIFIER = 2;
    public static final int DESCR_X              = 3;
    public static final int DESCR_TXT          = 4;
    public static final int DESCR_NOTES    = 5;
    public static final int DESCR_SEQ           = 6;


    // Texts from the last buildNaviKeyStrings call, empty until then; the getters and
    // buildNaviKeyFiles read them.
    private String specs = "";
    private String chars = "";
    private String items = "";
    // Set only when a names connection is given; while it is null, no accepted-name lookup
    // happens, either in the item vector or in the NaviKey items text.
    private DiversityAcceptedNames diversityAcceptedNames = null;
    // Starts false, so the constructor loads stored item names; setAcceptedNamesFlag changes it
    // and reloads the items.
    private boolean showAcceptedNamesFlag;

	// Table names and SQL texts are fixed here from TABLE_PREFIX, and then the statements are
	// prepared and the vectors loaded. An SQLException is only logged, so the object keeps
	// whatever vectors were filled, and the counts are taken from those afterwards.
	public DeltaEditorData(Connection con, Connection con_names, String TABLE_PREFIX){

		this.TABLE_PREFIX = TABLE_PREFIX;

        this.con = con;

        // A null names connection is accepted and leaves accepted names switched off.
        if(con_names
                !=null){
            diversityAcceptedNames = new DiversityAcceptedNames(con_names);
        }

		tableCHAR = "\"" + TABLE_PREFIX + "_CHAR" + "\"";
		characterNamesSql = "SELECT \"CID\", \"CharName\", \"Unit\", \"Type\" " + "FROM " + tableCHAR + " ORDER BY \"CID\"; ";

		tableITEM = "\"" + TABLE_PREFIX + "_ITEM" + "\"";

        if (TABLE_PREFIX.startsWith("BIOTA")) {

			// Items are ordered by ItemName, so a row index reflects alphabetical position and not
			// the IID.
			taxonNamesSql = "SELECT \"IID\", \"ItemName\" " + "FROM "+ tableITEM + " ORDER BY \"ItemName\"; ";

		      } else {

			taxonNamesSql = "SELECT \"IID\", \"ItemName\", \"NameID\" " + "FROM " + tableITEM + " ORDER BY \"ItemName\"; ";

		    }

		tableDESCR = "\"" + TABLE_PREFIX + "_DESCR" + "\"";

		// The column order of this select list is what the DESCR_* constants index into, so
		// reordering it means changing those constants too.
		String getCharacterDataSql =  "SELECT \"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM " + tableDESCR + " WHERE \"IID\"=? AND \"CID\"=? ORDER BY \"CS\" ASC";

		tableCS = "\"" + TABLE_PREFIX + "_CS" + "\"";
		tableDEP = "\"" + TABLE_PREFIX + "_DEP" + "\"";

		// The query returns states in StateID order, but getCharacterStatesNames sorts them again
		// afterwards.
		String getCharacterStatesSql = "SELECT \"CS\", \"CharStateName\" FROM " + tableCS + " WHERE \"CID\"=?  ORDER BY  \"StateID\"; ";

		charNameVector = new Vector();
        itemNameVector = new Vector();

        inapplicableVector = new Vector();
        depVector = new Vector();

        try {
            // Opens and closes a statement first, so a connection that cannot create statements
            // fails here, before anything is prepared.
            con.createStatement().close();
            getCharacterDataStatment = con.prepareStatement(getCharacterDataSql);
            getCharacterStatesStatment = con.prepareStatement(getCharacterStatesSql);
            getTableElementStatement = con.createStatement();

            // Characters are loaded before the counts are taken below; the item load sees
            // showAcceptedNamesFlag still false and so uses the stored names.
            buildCharacterNameVector();
            buildItemNameVector();
            buildInapplicableVector();

        } catch (SQLException ex) {
           logger.error(ex.getMessage());
        }

        characterCount = charNameVector.size();
 	    itemNameCount = itemNameVector.size();

        // Runs even when the loading above failed; getTableElement needs depVector filled in order
        // to build an InapplicalibleTest.
        initInapplicalibleVector();
    }

    /**
     * buildItemNameVector
     *
     */

    private void buildItemNameVector() {

        // Replaces itemNameVector with a fresh vector, so a reload after an edit drops deleted
        // items and picks up new ones. Because rows follow ItemName order, any insert, delete or
        // rename can shift other items to different row indexes.
        try {
        Statement statmt = con.createStatement();

			ResultSet itemsRs = statmt.executeQuery(taxonNamesSql);

			int i = 0;
			itemNameVector = new Vector();
			while (itemsRs.next()) {
                int iid = itemsRs.getInt("IID");
                String itemName = itemsRs.getString("ItemName");
                int nameID;

     		    // For BIOTA the IID stands in for the name id, which is what getNameID then
     		    // returns.
     		    if (TABLE_PREFIX.startsWith("BIOTA")) {
                       nameID = itemsRs.getInt("IID");
                } else {
                      nameID = itemsRs.getInt("NameID");
                }

                // With a names connection and the flag on, the stored item name is replaced by the
                // accepted name looked up for nameID.
                if(diversityAcceptedNames!=null && showAcceptedNamesFlag) {
                    itemName = false ? "(A) " : ("" + diversityAcceptedNames.getAcceptedName(nameID));
                }
                itemNameVector.add(i++, new ItemElement(iid, itemName, nameID));

			}

            statmt.close();
		    // Kept in step with the reloaded vector so that getItemNameCount reports the current
		    // number of rows.
		    itemNameCount = itemNameVector.size();

		} catch (SQLException ex) {
			logger.error(ex.getMessage());
		}
    }


    /**
     * buildCharacterNameVector
     *
     */

    private void buildCharacterNameVector() {

        // Appends to charNameVector in CID order without clearing it; the constructor calls it
        // once on the empty vector, so column col is the col-th character by CID.
        try {
        Statement statmt = con.createStatement();
			int i = 0;

			ResultSet itemsRs = statmt.executeQuery(characterNamesSql);
			while (itemsRs.next()) {
                                int cid = itemsRs.getInt("CID");
				String charName = itemsRs.getString("CharName");
				String unit = itemsRs.getString("Unit");
				String type = itemsRs.getString("Type");

				charNameVector.add(i++, new HeadElement(cid, charName, unit, type));

			}
		    statmt.close();

		} catch (SQLException ex) {
			logger.error(ex.getMessage());
		}
    }


    /**
     *
     * All CID's for inapplicable characters
     *
     */
    private void buildInapplicableVector() {

         // Collected as strings because getTableElement tests membership with String.valueOf(CID);
         // DISTINCT keeps one entry per dependent character.
         try {
            Statement statmt = con.createStatement();
			int i = 0;

			ResultSet itemsRs = statmt.executeQuery("SELECT DISTINCT \"InapplicableCID\" FROM " + tableDEP);
			while (itemsRs.next()) {
                String inapplicableCid = itemsRs.getString(1);
                inapplicableVector.add(inapplicableCid);

            }
		    statmt.close();

        } catch (SQLException ex) {
        	logger.error(ex.getMessage());
        }

    }

    /**
     *
     * @return int
     */
    public int getItemNameCount() {
        return itemNameCount;
    }

    /**
     *
     * @return int
     */
    public int getCharacterCount() {
        return characterCount;
    }


    public void showItemIndex(boolean showIndex) {
    	this.showItemIndex = showIndex;
    }

    public void showHeaderIndex(boolean showIndex) {
    	this.showHeaderIndex = showIndex;
    }

    /**
     *
     * @param row int
     * @return int
     */
    public int getIID(int row) {
        // A row index refers to the vector loaded at the time of the call and can name a different
        // item after the next reload.
        ItemElement item = (ItemElement) itemNameVector.get(row);
        return item.getIID();
    }

    /**
     * BIOTA mode : getNameID returns the IID
     * other modes: getNameID returns the NameID
     *
     * @param row int
     * @return int
     */
    public int getNameID(int row) {
        // A negative row returns -1 instead of indexing the vector; a row past the end still
        // throws.
        if(row<0) return -1;
        ItemElement item = (ItemElement) itemNameVector.get(row);
        return item.getNameId();
    }

    /**
     * getCID
     *
     * @param col int
     * @return int
     */

    public int getCID(int col) {
        HeadElement head = (HeadElement) charNameVector.get(col);
        return head.getCID();
    }

    /**
     * getTableElement
     *
     * @param row int
     * @param col int
     * @return CharacterStateDescription
     */
    public CharacterStateDescription getTableElement(int row, int col) {
        // Builds the cell for item row and character col from two parts: an inapplicable flag
        // derived from the _DEP rules, and every _DESCR entry for that IID and CID. It returns
        // null when the row does not exist or an SQLException occurs.
        HeadElement head = (HeadElement) charNameVector.get(col);
        ItemElement item = null;
        try {
            item = (ItemElement) itemNameVector.get(row);
        } catch (Exception e) {
            // no item in this row, for example with an empty item table
            return null;
        }
        int IID = item.getIID();
        int CID = head.getCID();

        try {


		boolean inapplicableFlag = false;
		// Only characters listed as InapplicableCID in _DEP are tested; for every other character
		// the flag stays false.
		if (inapplicableVector.contains(String.valueOf(CID))) {
				inapplicableFlag = true;
				// The test gathers the (controlling CID, state) pairs that make this CID
				// inapplicable, plus the set of controlling CIDs that the query below restricts
				// to.
				InapplicalibleTest inapplicalible = new InapplicalibleTest(CID);




        	    /* (**1)
	             *
	             * SELECT (distinct) "CID", "CS"
	             * FROM <table>
	             * WHERE "IDD"=<IID>
             	 * AND ("CID"= dep AND "CS"= dep ) OR ("CID = " dep AND "CS"= dep) ...
	             *
                 * If there are no inapplicable combinations for a CS value then
                 * isInapplicable will remain true else false
	             *
	             */

		String sql = "SELECT \"CID\", \"CS\" FROM " + tableDESCR + " WHERE \"IID\"=" + IID
		      + " AND ( " + inapplicalible.getWhereClause() + " )";

		// Fetches this item's entries for the controlling characters only, on the shared
		// statement.
		ResultSet rs = getTableElementStatement.executeQuery(sql);


		// not smart, for optimization: the inapplicalible vector should be ordered by CID, CS
		while (rs.next()) {

			// The flag keeps the value returned for the last row. That value is true when some
			// controlling character has no entry for this item, or when every recorded state is an
			// inapplicable pair. Example: with pairs (5,1) and (7,2), entries (5,1) and (7,3) give
			// false because 7 was recorded with state 3, while entry (5,3) alone gives true
			// because 7 has no entry. With no rows the flag stays true.
			inapplicableFlag = inapplicalible.isInapplicalible(rs.getInt(1), rs.getString(2));

		}

  }



            /* (**2)
             *
             * For "IID", "CID" there could be more then one value.
             * So we are using a CharacterStateDescription class that takes all
             * CS values for IID, CID.
             *
             */

            getCharacterDataStatment.setInt(1, IID);
            // Parameters are bound on the shared prepared statement; rows arrive in CS order, and
            // the entries are added in that order.
            getCharacterDataStatment.setInt(2, CID);
            ResultSet rs = getCharacterDataStatment.executeQuery();

            CharacterStateDescription sd = new CharacterStateDescription();
	    sd.setInapplicalible(inapplicableFlag);


            while (rs.next()) {
                // Values are read by position through the DESCR_* constants; getDouble returns 0
                // for a NULL X.
                String CS    	  = rs.getString(DESCR_CS);
                String Modifier   = rs.getString(DESCR_MODIFIER);
                double X          = rs.getDouble(DESCR_X);
                String TXT        = rs.getString(DESCR_TXT);
                String Notes      = rs.getString(DESCR_NOTES);
                int SEQ           = rs.getInt(DESCR_SEQ);

                sd.add(new CharacterStateDescriptionEntry(IID, CID, Modifier, CS, X, TXT, Notes, SEQ));



            }
            return sd;

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
            logger.fatal("Software error");
        }
        // Reached only after an SQLException.
        return null;

    }

    /**
     * getItemIID
     *
     * @param row int
     * @return int
     */
    public int getItemIID(int row) {
        ItemElement item = (ItemElement) itemNameVector.get(row);
        return item.getIID();
    }

    /**
     * getItemLableText
     *
     * @param row int
     * @return String
     */
    public String getItemLableText(int row) {
    	boolean FALSE = false;

        ItemElement item = (ItemElement) itemNameVector.get(row);
        String itemText = item.getItemName();


        if (showItemIndex) {
            NumberFormat nf;
            String number = "";
            nf = NumberFormat.getInstance();
            nf.setMinimumIntegerDigits(3);
            if (FALSE) {
                number = nf.format(((ItemElement) item).getIID());
               	itemText = number + " " + itemText;
            }
            else {
            	// Prefixes the 1-based row number padded with zeros to at least four digits; for
            	// example row 6 gives "0007 Name", and row 12344 gives "12345 Name" with no
            	// padding.
            	number = "" + (row + 1) + "";
            	while (number.length() < 4) {
            		number = "0" + number;
            	};
            	itemText = number + " " + itemText;
            }
        }
        return itemText;
    }

    /**
     * getItemText
     *
     * @param row int
     * @return String
     */
    public String getItemText(int row) {
        if (debug) {
            logger.debug("getItemText( row = " + row + " )");
        }
        // Returns the bare name, without the index prefix that getItemLableText may add.
        ItemElement item = (ItemElement) itemNameVector.get(row);
        return item.getItemName();
    }


    /**
     * getHeadIndex
     *
     * @param col int
     * @return String
     */

    public String getHeadIndex(int col) {
        if (debug) {
            logger.debug("getHeadIndex( col = " + col + " )");
        }
        // Wrapped in <html> so that Swing renders the text as HTML. With showHeaderIndex on, the
        // CID appears on its own line above the name; for example CID 12 and name "Leaf length"
        // give "<html>12<p>Leaf length</html>".
        if (charNameVector != null) {
            HeadElement head = (HeadElement) charNameVector.get(col);
            String name = head.getCharacterName();

            if (showHeaderIndex) {
            	name = "<html>" + head.getCID() + "<p>" + name + "</html>";
            }
            else {
            	name = "<html>" + name + "</html>";
            }
            return name;
        }
        return "none";
    }

    public String getHeadText(int col) {
        if (debug) {
            logger.debug("getHeadText( col = " + col + " )");
        }
        // Same HTML wrapping as getHeadIndex, but never with the CID.
        HeadElement head = (HeadElement) charNameVector.get(col);
        String name = head.getCharacterName();

        name = "<html>" + name + "</html>";

        return name;
    }

    /**
     * getTypeUnit
     *
     * @param col int
     * @return String
     */
    public String getTypeUnit(int col) {
        if (debug) {
            logger.debug("getHeadTypUnit( col = " + col + " )");
        }

        HeadElement head = (HeadElement) charNameVector.get(col);
        String unit = head.getUnit();

        // A null unit returns null even when a type is set; otherwise type and unit are joined,
        // for example type T and unit mm give "T: mm".
        if (unit == null) {
            return null;
        }

        else return head.getType() + ": " + unit;
    }

    /**
     * getCharacterStatesNames
     *
     * @param col int
     * @return Vector
     */
    public Vector getCharacterStatesNames(int col) {
        if (debug) {
            logger.debug("getCharacterStatesNames( col = " + col + " )");
        }

        int CID;

        // col is mapped to a CID through charNameVector before _CS is queried.
        HeadElement head = (HeadElement) charNameVector.get(col);

        CID = head.getCID();

        if (debug) {
            logger.debug("getCharacterStatesNames( cid = " + CID + " )");
        }

        try {
            getCharacterStatesStatment.setInt(1, CID);
            ResultSet rs = getCharacterStatesStatment.executeQuery();
            Vector charStates = new Vector();
            while (rs.next()) {
                charStates.add(new CharacterStateElement(
                        rs.getString(1), rs.getString(2)));
            }
            // The final order comes from the natural ordering of CharacterStateElement, which
            // replaces the StateID order of the query; Collections.sort requires that class to be
            // Comparable.
            Collections.sort(charStates);
            return charStates;

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
        }
        // Null only after an SQLException.
        return null;

    }




      /*
       * All CID's pairs for dep/inapplicable characters  CID -> inapplicableCID
       */

      public void initInapplicalibleVector() {

          // Appends one Dep per distinct (CID, CS, InapplicableCID) row without clearing
          // depVector, so each further call adds the rows again. Dep trims CS so that it compares
          // equal to the trimmed states that InapplicalibleTest checks.
          try (Statement stmt = con.createStatement()) {
              ResultSet rs = stmt.executeQuery("SELECT DISTINCT \"CID\", \"CS\", \"InapplicableCID\" "
                                              + "FROM " + tableDEP
                                              + " ORDER BY \"InapplicableCID\", \"CID\", \"CS\" ");

              while (rs.next()) {
                  int cid = rs.getInt(1);
                  String cs = rs.getString(2);
                  int inapplicableCid = rs.getInt(3);
                  depVector.add(new Dep(cid, cs, inapplicableCid));
              }
          } catch (SQLException ex) {
		  	  logger.fatal(ex.getMessage());
          }

      }

    /**
     * getDescrWhereClause
     */


    private String getDescrWhereClause(CharacterStateDescriptionEntry csde) {
        // Matches on IID, CID and CS only, so every stored row sharing those three values is hit;
        // for IID 3 and CID 7 it gives WHERE ("IID"=3 AND "CID"=7 AND "CS"=<cs> ), with CS already
        // rendered as an SQL value by the entry.
        StringBuffer b = new StringBuffer();
        b.append(" WHERE (\"IID\"=");
        b.append(csde.getIID());
        b.append(" AND \"CID\"=");
        b.append(csde.getCID());
        b.append(" AND \"CS\"=");
	    b.append(csde.getCSSqlValue());
        b.append(" )");
        return b.toString();
    }

    /**
     * getDescrColumnNames
     */
    private String getDescrColumnNames(CharacterStateDescriptionEntry csde) {
        StringBuffer b = new StringBuffer();
        // The column order must match the value order that getDescrValues builds.
        b.append(" ( \"IID\",\"CID\",\"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" ) ");
        return b.toString();
    }

    /**
     * getDescrValues
     */
    private String getDescrValues(CharacterStateDescriptionEntry csde) {
        StringBuffer b = new StringBuffer();

	    // Text columns come from the entry's SQL-value getters, while IID, CID, X and SEQ are
	    // printed directly as numbers.
	    b.append(" VALUES ( ");
	    b.append(csde.getIID() + ", ");
	    b.append(csde.getCID() + ", ");
	    b.append(csde.getCSSqlValue() + ", ");
	    b.append(csde.getModifierSqlValue() + ", ");
	    b.append(csde.getX() + ", ");
	    b.append(csde.getTextSqlValue() + ", ");
	    b.append(csde.getNotesSqlValue() + ", ");
	    b.append(csde.getSEQ()+ " )");
	    return b.toString();
    }

    /**
     * getDescrSet
     */

    private String getDescrSet(CharacterStateDescriptionEntry csde) {
        StringBuffer b = new StringBuffer();
        // Writes the key columns too; since getDescrWhereClause uses the same entry, they receive
        // the values the matched row already has.
        b.append(" SET ");
        b.append("\"IID\"=");
        b.append(csde.getIID());
        b.append(", \"CID\"=");
        b.append(csde.getCID());
        b.append(", \"CS\"=");
        b.append(csde.getCSSqlValue());
        b.append(", \"Modifier\"=");
		b.append(csde.getModifierSqlValue());
        b.append(", \"X\"=");
        b.append(csde.getX());
        b.append(", \"TXT\"=");
		b.append(csde.getTextSqlValue());
        b.append(", \"Notes\"=");
		b.append(csde.getNotesSqlValue());
        b.append(", \"SEQ\"=");
		b.append(csde.getSEQ());
	    b.append(" ");
        return b.toString();
    }
	/**
	 *
	 * inserCharacterStateDescriptionEntry
	 */
    public void inserCharacterStateDescriptionEntry(CharacterStateDescriptionEntry csde) {
        // Builds one INSERT for the entry and runs it through executeUpdate, which logs any row
        // count other than 1.
        StringBuffer b = new StringBuffer();
        b.append("INSERT INTO ");
        b.append(tableDESCR);
        b.append(getDescrColumnNames(csde));
        b.append(getDescrValues(csde));

        logger.debug(b.toString());
        executeUpdate(b.toString());
    }

    public void removeCharacterStateDescriptionEntry(CharacterStateDescriptionEntry csde) {
        // Deletes by IID, CID and CS; if several rows share those values, all of them go and
        // executeUpdate logs the count mismatch.
        StringBuffer b = new StringBuffer();
        b.append("DELETE FROM ");
        b.append(tableDESCR);
        b.append(getDescrWhereClause(csde));
        logger.debug(b.toString());
        executeUpdate(b.toString());
    }

	/**
	 * updateCharacterStateDescriptionEntry
	 */
    public void updateCharacterStateDescriptionEntry(CharacterStateDescriptionEntry csde) {
        // An entry whose CS differs from the stored row matches nothing, so the row count is 0 and
        // the result is only a log line; this method cannot move a row to another CS.
        StringBuffer b = new StringBuffer();
        b.append("UPDATE ");
        b.append(tableDESCR);
        b.append(getDescrSet(csde));
        b.append(getDescrWhereClause(csde));
        logger.debug(b.toString());
        executeUpdate(b.toString());
    }

    private void executeUpdate(String sql) {
        // Failures do not reach the caller: a row count other than 1 is only logged, and an
        // SQLException is shown in an error dialog and logged.
        try {
            Statement stmt = con.createStatement();
            int code = stmt.executeUpdate(sql);
            if (code != 1) {
                logger.fatal("Update ERROR : " + sql);
            }
            stmt.close();
        } catch (SQLException ex) {
            DnOptionPane.DnShowMessageDialog(null,ex.getMessage(),"Update error",JOptionPane.ERROR_MESSAGE);
            logger.fatal(ex.getMessage());
        }
    }

    public String getCharacterType(int cid) {
      // Linear search over the loaded characters by CID; returns null when the CID is not in
      // charNameVector.
      ListIterator li = charNameVector.listIterator();
      while (li.hasNext()) {
            HeadElement e = (HeadElement) li.next();

      	    if (e.cid == cid) return e.getType();
      }
      return null;
    }

    /**
     * INSERT / UPDATE / DELETE ITEMS
     *
     */

    private int getNextItemID() {
       // Returns max(IID)+1. On an empty table MAX yields NULL, which getInt reads as 0, so the
       // first item gets 1; an SQLException gives -1.
       try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT max( \"IID\" ) FROM " + tableITEM);
            int iid = -2;
            if (rs.next()) {
                iid = rs.getInt(1);
            }
            rs.close();
            stmt.close();
            return ++iid;

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
        }
        return -1;
    }

    public int insertNewItem(String item_name, int name_id) {
        // Returns the new IID, or -1 when the insert throws. The item vector is reloaded so that
        // the new item takes its place in name order and getRowByItemName can find it.
        int low_id = getNextItemID();

		String STATEMENT_PREFIX = "INSERT INTO ";
		String INSERT_PREFIX = "( \"IID\", \"ItemID\", \"ItemName\", \"Abundance\") VALUES ( ";

		String STATEMENT = INSERT_PREFIX+low_id+", "+low_id+", "+"'"+item_name+"'"+ ", "+5.000+" )";

		// the item name is always bound as parameter 1
		if (tableITEM.startsWith("\"BIOTA")) {
			// The startsWith tests include the opening quote because tableITEM is stored quoted;
			// IID and ItemID both receive the new id.
			STATEMENT = STATEMENT_PREFIX+tableITEM+"( \"IID\", \"ItemID\", \"ItemName\" ) VALUES ( "+low_id+", "+low_id+", ? )";

		} else if (tableITEM.startsWith("\"LIASlight")) {
			STATEMENT = STATEMENT_PREFIX+tableITEM+"( \"IID\", \"ItemID\", \"ItemName\", \"NameID\" ) VALUES ( "
				+ low_id + ", " + low_id + ", ?, " + name_id+" )"; }
        	else {
           		STATEMENT = STATEMENT_PREFIX + tableITEM + "( \"IID\", \"ItemName\" ) VALUES ( "+low_id+", ? )";
        }

        try {
            PreparedStatement stmt = con.prepareStatement(STATEMENT);
            stmt.setString(1, item_name);
            logger.fatal("Delta Editor INSERT: " + STATEMENT);
            // execute returns true only when the statement yields a result set, which an INSERT
            // does not, so this branch logs only an unexpected result.
            if (stmt.execute()) {
				logger.fatal("INSERT ERROR : " + STATEMENT);
			}
            stmt.close();

        	buildItemNameVector();

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
            low_id = -1;
        }


	    return low_id;
    }

	public void deleteItem(int IID, String item_name) {
        // Deletes one item row, matched by name and IID, only if no other row carries the same
        // name. If more than one row carries it, the method logs and returns without deleting.
        // Only _ITEM is touched here.
        String STATEMENT_PREFIX = "DELETE FROM ";
        String DELETE_PREFIX = " WHERE \"ItemName\" = ? AND \"IID\" = "+IID;

        String STATEMENT = STATEMENT_PREFIX+tableITEM+DELETE_PREFIX;

        String COUNT_STATEMENT_PREFIX = "SELECT COUNT( * ) FROM ";
        String COUNT_STATEMENT_INFIX = " WHERE \"ItemName\" = ? ";

        String COUNT_STATEMENT = COUNT_STATEMENT_PREFIX+tableITEM+COUNT_STATEMENT_INFIX;

        try {
            PreparedStatement stmt1 = con.prepareStatement(COUNT_STATEMENT);
            stmt1.setString(1, item_name);
            ResultSet nameCount = stmt1.executeQuery();
            if (nameCount == null) {
                logger.fatal("DELETE ERROR : " + COUNT_STATEMENT);

            } else {
                // COUNT(*) returns a single row, so next() positions on that row.
                nameCount.next();
                int noCount = nameCount.getInt(1);
                if (noCount > 1) {
                    logger.error("Can't delete item: "+item_name);
                    logger.error("There are more ( " + noCount + " ) items with the same ItemName");
                    stmt1.close();
                    return;
                }
            }
            stmt1.close();
            PreparedStatement stmt = con.prepareStatement(STATEMENT);
            stmt.setString(1, item_name);
            logger.fatal("Delta Editor DELETE: " + STATEMENT);
            if (stmt.execute()) {
                logger.fatal("DELETE ERROR : " + STATEMENT);
            }
            stmt.close();

        	buildItemNameVector();

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
        }

	}

	public void renameItem(int IID, String new_item_name, String old_item_name, int name_id) {
        // Updates the name and NameID only when both the IID and the old name match; an old name
        // that does not match updates no rows and raises no error.
        String STATEMENT_PREFIX = "UPDATE ";
        String UPDATE_PREFIX = " SET \"ItemName\" = ?, \"NameID\" = ? WHERE \"ItemName\" = ? AND \"IID\" = "+IID;

        String STATEMENT = STATEMENT_PREFIX+tableITEM+UPDATE_PREFIX;

        try {
            PreparedStatement stmt = con.prepareStatement(STATEMENT);
            stmt.setString(1, new_item_name);
            stmt.setInt(2, name_id);
            stmt.setString(3, old_item_name);
            logger.fatal("Delta Editor RENAME: " + STATEMENT);
            if (stmt.execute()) {
                logger.fatal("RENAME ERROR : " + STATEMENT);
            }
            stmt.close();

        	buildItemNameVector();

        } catch (SQLException ex) {
            logger.fatal(ex.getMessage());
        }

	}

	public void insertCopyNewItem(String item_name, int IID, int name_id) {

		// Creates a new item, then copies every _DESCR entry of the source IID to it. A negative
		// id from the insert stops the method before anything is copied.
		int new_IID = 0;
        try {
			new_IID = insertNewItem(item_name, name_id);
			if (new_IID < 0) return;

            String s = "SELECT \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM "
                 + tableDESCR + " WHERE \"IID\"=" + IID;

            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(s);

	    // The entries are collected and the result set is closed before any insert runs, so the
	    // read has finished before the writes start.
	    Vector v = new Vector();


            while (rs.next()) {
	        int cid = rs.getInt(1);
                String modifier = rs.getString(2);
		String cs_value = rs.getString(3);
		double x = rs.getDouble(4);
                String txt = rs.getString(5);
                String notes = rs.getString(6);
                int seq = rs.getInt(7);

		// Each copy keeps the source entry's CID, state and values but carries new_IID.
		v.add(new CharacterStateDescriptionEntry(new_IID, cid, modifier, cs_value, x, txt, notes, seq));
            }
            rs.close();
            stmt.close();


			ListIterator li = v.listIterator();
			while (li.hasNext()) {
				CharacterStateDescriptionEntry e = (CharacterStateDescriptionEntry) li.next();
				inserCharacterStateDescriptionEntry(e);
			}

            // Reloads again after the copies; insertNewItem has already reloaded once.
            buildItemNameVector();
        } catch (SQLException ex) {
			logger.fatal(ex.getMessage());

        }
	}

    public int getRowByItemName(String item_name) {
		// Returns the first row whose name starts with item_name, a prefix match rather than
		// equality; previousIndex after next gives that element's index. For example names [Abies,
		// Acer, Acer rubrum] with "Acer" give 1, no match gives -1, and an empty string matches
		// row 0.
		ListIterator li = itemNameVector.listIterator();
		while (li.hasNext()) {
			ItemElement e = (ItemElement) li.next();

			if (e.getItemName().startsWith(item_name)) return li.previousIndex();
		}
    	return -1;
    }

	/**
	 * Copies the rows of the tables of another data set on the same connection ("&lt;prefix&gt;_CHAR",
	 * _CS, _DEP, _ITEM and _DESCR, with the same columns as this data set's tables) into this data
	 * set's tables, leaving out the rows whose key these already hold. All tables or none are copied.
	 *
	 * @param prefix the table prefix of the data source
	 * @return the number of rows copied
	 */
	public int importData(String prefix) {
		// All five tables are copied in this order within one transaction, and the count is the
		// sum of the rows each INSERT reports.
		String[] tables = { "_CHAR", "_CS", "_DEP", "_ITEM", "_DESCR" };
		int count = 0;
		try {
			con.setAutoCommit(false);
			Statement stmt = con.createStatement();
			try {
				for (int i = 0; i < tables.length; i++) {
					String target = "\"" + TABLE_PREFIX + tables[i] + "\"";
					// Double quotes inside prefix are doubled so the name stays a single quoted
					// identifier; for example prefix a"b gives "a""b_CHAR".
					String source = "\"" + prefix.replace("\"", "\"\"") + tables[i] + "\"";
					// ON CONFLICT DO NOTHING is PostgreSQL syntax that skips rows whose key
					// already exists instead of failing the statement.
					count += stmt.executeUpdate("INSERT INTO " + target + " SELECT * FROM " + source
							+ " ON CONFLICT DO NOTHING");
				}
				con.commit();
			} catch (SQLException ex) {
				// Any failure undoes the copies of all tables and returns 0; the finally block
				// switches autocommit back on whether or not the copy succeeded.
				con.rollback();
				count = 0;
				DnOptionPane.DnShowMessageDialog(null, ex.getMessage(), "Import error", JOptionPane.ERROR_MESSAGE);
				logger.error(ex.getMessage());
			} finally {
				stmt.close();
				con.setAutoCommit(true);
			}
		} catch (SQLException ex) {
			logger.fatal(ex.getMessage());
		}
		// The vectors and counts of this object stay as they were loaded before the import.
		return count;
	}

	public void setAcceptedNamesFlag(boolean flag) {
		// Has an effect only with a names connection; the item vector is reloaded so labels change
		// at once, and rows are still ordered by the stored ItemName.
		showAcceptedNamesFlag = flag;
		buildItemNameVector();
	}

	/**
	 * Writes the files specs.&lt;namePrefix&gt;, chars.&lt;namePrefix&gt; and items.&lt;namePrefix&gt;.
	 *
	 * @param namePrefix
	 * @param iidSubset
	 * @param exclude
	 */
	public void buildNaviKeyFiles(String namePrefix, String iidSubset, String exclude) {



        // The texts are built first, then each file is written to the working directory as UTF-8,
        // for example specs.LIASlight; an IOException on one file skips the remaining files and is
        // only logged.
        buildNaviKeyStrings(iidSubset, exclude);

        try {
			try (FileOutputStream fos1 = new FileOutputStream("specs." + namePrefix);
			     OutputStreamWriter osw1 = new OutputStreamWriter(fos1, "UTF-8")) {
			osw1.write(specs);
			}

            try (FileOutputStream fos2 = new FileOutputStream("chars." + namePrefix);
			     OutputStreamWriter osw2 = new OutputStreamWriter(fos2, "UTF-8")) {
			osw2.write(chars);
			}

			try (FileOutputStream fos3 = new FileOutputStream("items." + namePrefix);
			     OutputStreamWriter osw3 = new OutputStreamWriter(fos3, "UTF-8")) {
			osw3.write(items);
			}

         } catch (IOException ex) {
        		logger.error(ex.getLocalizedMessage());
        }
    }

    public String getItemsString() {
        return items;
    }

    public String getCharsString() {
        return chars;
    }

    public String getSpecsString() {
        return specs;
    }

    public void buildNaviKeyStrings() {
    	// Full export, with no IID subset and no excluded characters.
    	buildNaviKeyStrings(null, null);
    }

	/**
	 * buildNaviKeyStrings
	 */
	public void buildNaviKeyStrings(String iidSubset, String exclude) {

        String condition = null;
        String iidCondition = null;
        // exclude is inserted after NOT IN, so it has to be a parenthesised CID list such as
        // (3,4). A string of two characters or fewer after trimming, such as (), means no
        // exclusion. The resulting condition filters _CHAR, _CS, _DEP and _DESCR by CID.
        if(exclude!=null && exclude.trim().length()>2)  {
            condition = " WHERE \"CID\" NOT IN " + exclude;
        } else {
            condition = "";
        }

        // iidSubset is inserted inside IN ( ), so it must be text that is valid there; null
        // exports every item. It filters only the _DESCR rows, not the item count.
        if(iidSubset==null) {
            iidCondition = "";
        } else {
            iidCondition = "WHERE \"IID\" IN ( " + iidSubset + " )";
        }

		String itemName = null;
		String charName = null;
        String charStateName = null;

       String lineDelimiter = "\n";

       // Starting values that the COUNT queries below overwrite; if the SQL block fails before a
       // query, specs reports the starting value. DATA_BUFFER_SIZE and MANDATORY_CHARACTERS are
       // written exactly as set here.
       int DATA_BUFFER_SIZE = 40000;
       int NUMBER_OF_CHARACTERS = 71;
       int MAXIMUM_NUMBER_OF_STATES = 837;
       int MAXIMUM_NUMBER_OF_ITEMS = 6725;
       int MANDATORY_CHARACTERS = 1;

      // strings for buffered spec String
       StringBuffer chartype_sb = new StringBuffer();
       StringBuffer chartypestate_sb = new StringBuffer();
       StringBuffer chardep_sb = new StringBuffer();

      // strings for buffered chars String
       StringBuffer charlist_sb = new StringBuffer();

      // strings for buffered items String
       StringBuffer item_sb = new StringBuffer();

       try {
           ResultSet rs = null;
            // One statement runs every query in turn, and each ResultSet is closed before the next
            // query.
            Statement stmt = con.createStatement();

            String s;

			/*
			 *  NUMBER_OF_CHARACTERS
			 */

            logger.info("set NUMBER_OF_CHARACTERS");
            s = "SELECT COUNT( * ) FROM " + tableCHAR + condition;

            logger.info(s);
            rs = stmt.executeQuery(s);
            while (rs.next()) {
                NUMBER_OF_CHARACTERS = rs.getInt(1);
            }
            rs.close();

			/*
			 *  MAXIMUM_NUMBER_OF_ITEMS
			 */

            logger.info("setup MAXIMUM_NUMBER_OF_ITEMS");

            // Counts the whole _ITEM table, even when iidSubset narrows the exported descriptions.
            s = "SELECT COUNT( * ) FROM " + tableITEM;

            logger.info(s);
            rs = stmt.executeQuery(s);
            while (rs.next()) {
                MAXIMUM_NUMBER_OF_ITEMS = rs.getInt(1);
            }
            rs.close();


			/*
			 *  MAXIMUM_NUMBER_OF_STATES
			 */

            logger.info("setup MAXIMUM_NUMBER_OF_STATES");

            // Counts every _CS row that remains after the exclusion, which is the state total over
            // all remaining characters.
            s = "SELECT COUNT( * ) FROM " + tableCS + condition;

            logger.info(s);
            rs = stmt.executeQuery(s);
            while (rs.next()) {
                MAXIMUM_NUMBER_OF_STATES = rs.getInt(1);
            }
            rs.close();


           	/*
             *  CHARACTER_TYPES
             */

            /*
			  SELECT "CID", "Type"
              FROM LIASlight_CHAR
             */

           logger.info("setup CHARACTER TYPES");
           s = "SELECT \"CID\", \"Type\" FROM " + tableCHAR + condition;
           logger.info(s);

           rs = stmt.executeQuery(s);


           // Each row becomes "CID,Type " with a trailing space; for example CID 3 with type T
           // gives "3,T ".
           while (rs.next()) {
               chartype_sb.append(rs.getString(1));
               chartype_sb.append(",");
               chartype_sb.append(rs.getString(2));
               chartype_sb.append(" ");

           }

           rs.close();


           /*
            * NUMBERS_OF_STATES
            */

        /*
		   SELECT "CID", COUNT( "CS" )
		   FROM LIASlight_CS
		   GROUP BY "CID"
		   ORDER BY "CID"
        */

           logger.info("setup NUMBERS_OF_STATES");
           s = "SELECT \"CID\", COUNT( \"CS\" )  FROM " + tableCS + condition + " GROUP BY \"CID\" ORDER BY \"CID\" ";
           logger.info(s);
           rs = stmt.executeQuery(s);


           // One "CID,count " pair per character that has states, in CID order; for example CID 2
           // with 4 states gives "2,4 ".
           while (rs.next()) {
                chartypestate_sb.append(rs.getString(1));
                chartypestate_sb.append(",");
                chartypestate_sb.append(rs.getString(2));
                chartypestate_sb.append(" ");

           }

           rs.close();

           /*
            * Dependent characters
            */
           logger.info("setup DEPENDENT_CHARACTERS");
           // Each rule is written as "CID,CS:InapplicableCID ", for example "4,1:9 "; the
           // exclusion filters by the controlling CID only.
           s = "SELECT \"CID\", \"CS\", \"InapplicableCID\" FROM " + tableDEP + condition
                + "ORDER BY \"CID\", \"CS\" ";
           logger.info(s);
           rs = stmt.executeQuery(s);


           while (rs.next()) {
               chardep_sb.append(rs.getString(1));
               chardep_sb.append(",");
               chardep_sb.append(rs.getString(2));
               chardep_sb.append(":");
               chardep_sb.append(rs.getString(3));
               chardep_sb.append(" ");
           }

           rs.close();


           /* read character list */
           logger.info("read " + tableCHAR);

           s = "SELECT \"CID\", \"CharName\",\"Unit\" FROM " + tableCHAR + condition + " ORDER BY \"CID\" ";
		   logger.info(s);

		   rs = stmt.executeQuery(s);

		   // Headers are built first and keyed by CID text, so the state loop below can emit each
		   // header when that character's states begin.
		   LinkedHashMap charlist_hm = new LinkedHashMap();

		   FormatUnit fm = new FormatUnit();

		   while(rs.next()) {
			   String cid = rs.getString(1);
			   String cs1 = "\n#" + cid + ". " + rs.getString(2);
			   String unit = rs.getString(3);

		   	   if (unit != null) {
					// A unit is cut at its first space and passed through FormatUnit only when
					// that space is not the first character; for example "mm long" becomes
					// format("mm"), and a unit with no space is used unchanged.
					int pos1 = unit.indexOf(' ');
					if ( pos1 > 0) {
                        unit = unit.substring(0, pos1);
                        unit = fm.format(unit);
                        }

                    cs1 += " " + unit ;
			   }

			   charlist_hm.put(cid, cs1 + "/\n");

		   }

		   rs.close();

           /* read states list */

           logger.info("read " + tableCS);

           s = "SELECT \"CID\",\"CS\",\"CharStateName\" FROM " + tableCS + condition + " ORDER BY \"CID\",\"StateID\" ";
		   logger.info(s);

		   rs = stmt.executeQuery(s);

		   String last_cid = "";

		   while(rs.next()) {
			   String cid = rs.getString(1);
			   String cs = rs.getString(2);
			   String csn = rs.getString(3);

               // A header is emitted at the first state row of each CID. A character with no _CS
               // row is therefore absent from the list, and one with only non-numeric states keeps
               // its header with no states under it.
               if(last_cid.compareTo(cid)!=0) {
                    last_cid = cid;
                    charlist_sb.append(charlist_hm.get(cid));
               }

               // only numeric character states are listed
               try {
					Integer.parseInt(cs);
               }
               catch(NumberFormatException ex) {
                    continue;
               };

			   // For example state 2 named "round" gives " 2. round/" on its own line.
			   charlist_sb.append(" " + cs + ". " + csn + "/\n");

		   }

		   rs.close();


           /* read items */

           logger.info("read " + tableITEM);

           s = "SELECT \"IID\",\"ItemName\", \"NameID\" FROM " + tableITEM + " ORDER BY \"IID\" ";
		   logger.info(s);

		   rs = stmt.executeQuery(s);

		   LinkedHashMap itemnames_hm = new LinkedHashMap();

		   String acn;
		   while(rs.next()) {
                acn = "";
			   String in = rs.getString(2);
			   String iid = rs.getString(1);
			   String itemLine;
               // With a names connection, the accepted name replaces the stored one whenever the
               // lookup returns a non-empty string, regardless of showAcceptedNamesFlag.
               if(diversityAcceptedNames!=null) {
                        int nameId = rs.getInt(3);
			   		    acn = diversityAcceptedNames.getAcceptedName(nameId);
                        if(!acn.equalsIgnoreCase(""))
                            in = acn;
                        itemLine = "\n#" + in + "/\n";
                    }
                else {
                        itemLine = "\n#" + in + "/\n";
               }
			   // Keyed by IID text so the description loop can look up each item's header.
			   itemnames_hm.put(iid, itemLine);

		   }

		   rs.close();

           /* SELECT ALL  */
           logger.info("read " + tableDESCR);

           String sql =  "SELECT \"IID\", \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\" FROM " + tableDESCR + " ";
		   String order = " ORDER BY \"IID\", \"CID\" ";
		   String cond_tail = "";
		   // Reuses the exclusion without its WHERE. For " WHERE "CID" NOT IN (3,4)" the first
		   // quote is at index 7, so the substring from index 6 is " "CID" NOT IN (3,4)"; that is
		   // then joined with WHERE or AND, depending on whether an IID condition comes first.
		   if(condition.compareTo("")!=0) {
                cond_tail = condition.substring(condition.indexOf('\"')-1);
                cond_tail = (iidCondition.equals("") ? " WHERE " : " AND ") + cond_tail;
           }

		   s = sql + iidCondition + cond_tail + order;
		   logger.info("SQL " + s);

           rs = stmt.executeQuery(s);

		   last_cid = "";
		   int last_CID = Integer.MAX_VALUE;
		   CharacterStateDescription cd = null;

		   // Rows arrive ordered by IID, then CID, and cid here holds the IID text from column 1.
		   // A new IID flushes the previous description, writes the item header and starts a new
		   // one; a new CID within the same item flushes and restarts. Example: rows
		   // (1,2),(1,2),(1,5),(2,2) give item 1 with a two-entry description for CID 2 and one
		   // for CID 5, then item 2 with one for CID 2.
		   while(rs.next()) {

                int CID = rs.getInt(2);

			   String cid = rs.getString(1);
			   if((last_cid.compareTo(cid)!=0)) {
			   		last_cid = cid;
				   	if(cd!=null)
				   		item_sb.append(cd.getItemDeltaFormatedString());

					// An item with no matching _DESCR row never gets a header, so an IID subset
					// also drops items that have no descriptions.
					item_sb.append(itemnames_hm.get(cid));

               		item_sb.append(" ");
					last_CID = CID;
					cd = new CharacterStateDescription();
			   }
			   else if (last_CID != CID) {
			   		item_sb.append(cd.getItemDeltaFormatedString());
				   	last_CID = CID;

			   		cd = new CharacterStateDescription();
			   }

    		   cd.add(new CharacterStateDescriptionEntry(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4), rs.getDouble(5), rs.getString(6), rs.getString(7), rs.getInt(8)));

		   }

		   // Flushes the last description, since no later row triggers it.
		   if (cd != null)
			   item_sb.append(cd.getItemDeltaFormatedString());
	 	   rs.close();

           stmt.close();

       } catch (SQLException ex) {
           logger.fatal(ex.getMessage());
       }


     // Assembled after the SQL block, so a failure there still produces specs from the starting
     // counts and whatever lists were read; a blank line separates the sections.
     StringBuffer specs_sb = new StringBuffer();
       specs_sb.append("*SHOW ~ Dataset specifications.");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
       specs_sb.append(lineDelimiter);
       specs_sb.append("*DATA BUFFER SIZE " + DATA_BUFFER_SIZE + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("" + lineDelimiter + "*NUMBER OF CHARACTERS " + NUMBER_OF_CHARACTERS
       + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
       specs_sb.append(lineDelimiter);
       specs_sb.append("*MAXIMUM NUMBER OF STATES " + MAXIMUM_NUMBER_OF_STATES + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
       specs_sb.append(lineDelimiter);
       specs_sb.append("*MAXIMUM NUMBER OF ITEMS " + MAXIMUM_NUMBER_OF_ITEMS + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
	    specs_sb.append(lineDelimiter);
       specs_sb.append("*CHARACTER TYPES " + chartype_sb.toString() + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
	    specs_sb.append(lineDelimiter);
       specs_sb.append("*NUMBERS OF STATES " + chartypestate_sb.toString() + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
	    specs_sb.append(lineDelimiter);
       specs_sb.append("*IMPLICIT VALUES");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
	    specs_sb.append(lineDelimiter);
       specs_sb.append("*DEPENDENT CHARACTERS " + chardep_sb.toString() + "");
       specs_sb.append(lineDelimiter);
       specs_sb.append("");
	    specs_sb.append(lineDelimiter);
       specs_sb.append("*MANDATORY CHARACTERS " + MANDATORY_CHARACTERS + "");
       specs_sb.append(lineDelimiter);

        specs = specs_sb.toString();


       /* build chars String */
       StringBuffer chars_sb = new StringBuffer();
       // The character list is the header and state lines gathered above, under a single
       // directive.
       chars_sb.append("*SHOW ~ Character list. ");
       chars_sb.append(lineDelimiter);
       chars_sb.append("*CHARACTER LIST " + charlist_sb.toString());
       chars_sb.append(lineDelimiter);
       chars_sb.append(lineDelimiter);

        chars = chars_sb.toString();

       /* build items String */
       StringBuffer items_sb = new StringBuffer();
       // The item descriptions follow the directive exactly as grouped in the loop above.
       items_sb.append("*SHOW ~ Item descriptions");
       items_sb.append(lineDelimiter);
       items_sb.append("*ITEM DESCRIPTIONS");
       items_sb.append(lineDelimiter);
       items_sb.append(item_sb.toString());
       items_sb.append(lineDelimiter);

        items = items_sb.toString();




	}

    // Expects a URL, user and password for the data database, then for the names database. It
    // exports the full LIASlight set, then one set per pre-selection listed in
    // delta_pre_selection_LIASlight.xml.
    public static void main(String args[]) {

        if (args.length != 6) {
            System.out.println("usage: DeltaEditorData url user pwd names_url names_user names_pwd");
            return;
        }

        try {
            Connection data_con = null;
            Connection names_con = null;

            String db_url = args[0];
            String db_user = args[1];
            String db_pwd = args[2];

            String names_url = args[3];
            String names_user = args[4];
            String names_pwd = args[5];


            System.out.println("url  :" + db_url);
            System.out.println("user :" + db_user);
            System.out.println("names url  :" + names_url);
            System.out.println("names user :" + names_user);
            System.out.println("Build files ...");

            try {
                // Registers both JDBC drivers; a missing class is printed and the run continues.
                Class.forName("org.postgresql.Driver");
                System.out.println("Load PostgreSQL Driver...");
                Class.forName("net.sourceforge.jtds.jdbc.Driver");
                System.out.println("Load MS-SQL-Server Driver...");



            } catch (java.lang.ClassNotFoundException ex) {
                System.out.println("ClassNotFoundException: ");
                System.out.println(ex.getMessage());
            }

            try {
                data_con = DriverManager.getConnection(db_url, db_user,
                        db_pwd);
                // A connection failure is only printed.
                names_con = DriverManager.getConnection(names_url, names_user, names_pwd);


            } catch (SQLException ex) {
                System.out.println(ex.getMessage());
            }

			String db_prefix = "LIASlight";

	        DeltaEditorData b = new DeltaEditorData(data_con, names_con, db_prefix);
	        b.buildNaviKeyFiles(db_prefix, null, null);

			// build pre_selection
			try {
					Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource("delta_pre_selection_" + db_prefix + ".xml"));

					Delta_pre_selectionScanner delta_pre_selectionScanner = new Delta_pre_selectionScanner(db_prefix, document);
					delta_pre_selectionScanner.visitDocument();
					String names[] = delta_pre_selectionScanner.getPreSelectionNames();
							System.out.println("--- all subsets ---");


					for(int i=0; i<names.length; i++) {
						String selname = names[i];


						System.out.println("--- get Sql for " + selname);

						String iidsubset = delta_pre_selectionScanner.getSql(selname);
                        String exclude = delta_pre_selectionScanner.getExclude(selname);

						System.out.println(iidsubset);
                        System.out.println(exclude);
                        // Spaces in the selection name become underscores in the file names; for
                        // example "Leaf group" writes specs.Leaf_group.
                        String nameTag = selname.replace(' ', '_');
						System.out.println("--- build " + db_prefix + "." + nameTag);
						b.buildNaviKeyFiles(nameTag, iidsubset, exclude);
					}

				} catch (SAXException ex) {
					System.out.println(ex.getMessage());
				} catch (ParserConfigurationException ex1) {
					System.out.println(ex1.getMessage());
				} catch (IOException ex2) {
                                    System.out.println(ex2.getMessage());
				}




			} catch (Throwable throwable) {
            throw throwable;
			}
    }


    // Per-cell test for a dependent character, created anew in each getTableElement call; it reads
    // the outer depVector, so initInapplicalibleVector must have run before it is used.
    class InapplicalibleTest {

        /**
         * inapplicalible holds the (controlling CID, state) pairs that make the character
         * inapplicable; usedCharacterStates holds the controlling CIDs not yet seen among the
         * item's entries.
         */
        HashSet inapplicalible = null;
        boolean inapplicalibleFlag;
        StringBuffer sb = null;
        HashSet usedCharacterStates = null;



        public InapplicalibleTest(int cid) {


			inapplicalible = new HashSet();
			usedCharacterStates = new HashSet();

			inapplicalibleFlag = true;

			testInapplicable(cid);

        }

         private void addInapplicalible(Inapplicalible e) {
                inapplicalible.add(e);
        }

        public boolean isInapplicalible() {
            return inapplicalibleFlag;

        }

        public boolean isInapplicalible(int cid, String cs_range) {
			// Each call marks a controlling character as seen. It clears the flag permanently when
			// the recorded state is not an inapplicable one, and it returns true while any
			// controlling character is still unseen.
			usedCharacterStates.remove(new Integer(cid));

            if(!inapplicalible.contains(new Inapplicalible(cid, cs_range))) {
                inapplicalibleFlag = false;
            }

			if (usedCharacterStates.size() > 0) {

				return true;

			}


			return inapplicalibleFlag;


        }


      	public void testInapplicable(int cid) {

       		// Collects every Dep whose dependent CID equals cid; several states of one controlling
       		// character add several pairs but only one entry to the CID set.
       		for (int i = 0; i <  depVector.size(); i++) {
				Dep e = (Dep) depVector.get(i);

			   if (e.dep == cid) {
				usedCharacterStates.add(new Integer(e.cid));
			   	addInapplicalible(new Inapplicalible(e.cid, e.cs));
			}
       	    }
       }

        public String getWhereClause() {

         // Joins the controlling CIDs with OR in HashSet order; for example {5,7} gives "CID"=5 OR
         // "CID"=7.
         Iterator i = usedCharacterStates.iterator();
		 Integer cid;

		 boolean first = true;
		 sb = new StringBuffer();

		 while (i.hasNext()) {
			 if (!first) {
			  	sb.append(" OR ");
			 }

			 cid = (Integer) i.next();

			 sb.append("\"CID\"="+cid);

			first = false;
		 }

		 return sb.toString();

        }
    }

    // Value key for a (CID, state) pair: equals and hashCode use both fields so that HashSet
    // lookups match by content, and compareTo orders by CID, then by state text.
    class Inapplicalible implements Comparable {
        public int cid;
        public String cs;



        public Inapplicalible(int cid, String cs) {
            this.cid = cid;
            // Trimmed so that padded states read from the database compare equal to unpadded ones.
            this.cs = cs.trim();


        }

        public int compareTo(Object o) {
            Inapplicalible c = (Inapplicalible)o;

            if (cid < c.cid) {
                return -1;
            } else if (cid > c.cid)
            {
                return 1;
            }
            return cs.compareTo(c.cs);
        }

        public boolean equals(Object o) {
        	Inapplicalible e = (Inapplicalible)o;
            return this.cid == e.cid && this.cs.equals(e.cs);
        }

		public int hashCode() {
        	return this.cid + this.cs.hashCode();

        }
    }

    // One _DEP rule: state cs of character cid makes character dep inapplicable.
    class Dep {
        public int cid;
        public int dep;
        public String cs;

        public Dep(int cid, String cs, int dep) {
            this.cid = cid;
            this.cs = cs.trim();

            this.dep = dep;
        }

    }

    // Row entry of the item vector: the IID, the name shown (stored or accepted) and the name id,
    // which is the IID for BIOTA prefixes.
    class ItemElement {
        int iid;
	    String name;
	    int nameID;

        public ItemElement(int iid, String name, int nameID) {
            this.iid = iid;
            this.name = name;
            this.nameID = nameID;
        }

        public int getIID() {
            return iid;
        }

        public String getItemName() {
            return name;
        }

        public int getNameId() {
            return nameID;
        }

    }

    // Column entry of the character vector; getCharacterType reads cid directly.
    class HeadElement {
        int cid;
        String characterName;
        String unit;
        String type;

        public HeadElement(int _cid, String _characterName, String _unit,
                           String _type) {
            cid = _cid;
            characterName = _characterName;
            unit = _unit;
            type = _type;
        }

        public int getCID() {
            return cid;
        }

        public String getCharacterName() {
            return characterName;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }
    }





}
