/*
 * Reads and edits one descriptive dataset in relational tables that share a prefix: characters
 * (_CHAR), items (_ITEM), coded descriptions (_DESCR), character states (_CS) and dependencies
 * (_DEP). The constructor builds the table names and SQL texts and loads item and character lists
 * into vectors, which act as a row/column cache for a grid-style editor. getTableElement and the
 * naming getters then map a row index to an item and a column index to a character. Each insert,
 * rename or delete of an item reloads the item vector. buildNaviKeyStrings turns the tables into
 * three DELTA-style directive texts (specs, chars, items), and buildNaviKeyFiles writes them to
 * disk.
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
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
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

public class DeltaEditorData
{
  /**
   * One logger for the whole class; most database failures are only logged here and the method
   * then returns null, -1 or a partial result.
   */
  static Logger logger = Logger.getLogger(DeltaEditorData.class.getName());
    private int characterCount;
    private int itemNameCount;
    /**
     * Set through showItemIndex; when true, getItemLableText puts a zero-padded row number before
     * each item name.
     */
    private boolean showItemIndex = false;
    /**
     * Set through showHeaderIndex; when true, getHeadIndex shows the CID above the character name.
     */
    private boolean showHeaderIndex =false;
    boolean debug = false;
    /**
     * Overwritten by the constructor argument, and every table name is built from it; a prefix
     * starting with BIOTA selects the item layout that has no NameID column.
     */
    private String TABLE_PREFIX="LIASlight";
    /**
     * HeadElement per character, ordered by CID; the index in this vector is the grid column used
     * by getCID, getTableElement and the head getters.
     */
    Vector charNameVector = null;
    /**
     * ItemElement per item, ordered by ItemName; the index is the grid row, and the vector is
     * replaced on each reload, so row numbers shift after inserts, deletes and renames.
     */
    Vector itemNameVector = null;
    /**
     * Distinct InapplicableCID values read as strings, so getTableElement looks them up with
     * String.valueOf(cid) rather than with an Integer.
     */
    Vector inapplicableVector = null;
    /**
     * Dependencies records (CID, CS, InapplicableCID) filled by initInapplicalibleVector and
     * handed to InapplicalibleTest.
     */
    Vector dependenciesVector = null;
    Connection con = null;
    /**
     * Prepared once in the constructor with parameters IID and CID and reused on every
     * getTableElement call, so calls on one instance must not overlap.
     */
    PreparedStatement getCharacterDataStatment = null;
    PreparedStatement getCharacterStatesStatment = null;
    Statement getTableElementStatement = null;
    private String taxonNamesSql;
    private String characterNamesSql;
    /**
     * Each table field holds the quoted table identifier; for example the prefix LIASlight gives
     * "LIASlight_CHAR", with the double quotes included so mixed-case names survive.
     */
    String tableCHAR = null;
    String tableITEM = null;
    String tableDESCR = null;
    String tableCS = null;
    String tableDEP = null;

    /**
     * The positions 1 to 6 follow the select list of the description query: CS, Modifier, X, TXT,
     * Notes, SEQ.
     */
    public static final int DESCR_CS = 1;
    public static final int DESCR_MODIFIER = 2;
    public static final int DESCR_X = 3;
    public static final int DESCR_TXT = 4;
    public static final int DESCR_NOTES = 5;
    public static final int DESCR_SEQ = 6;
    
    /**
     * The three output texts stay empty until buildNaviKeyStrings runs; the get*String methods and
     * buildNaviKeyFiles read them.
     */
    private String specs = "";
    private String chars = "";
    private String items = "";
    /**
     * Stays null when no names connection is given; every accepted-name lookup checks for null
     * first.
     */
    private DiversityAcceptedNames diversityAcceptedNames = null;
    /**
     * Only matters while building the item vector, so setAcceptedNamesFlag reloads that vector
     * after changing it.
     */
    private boolean showAcceptedNamesFlag;
    
    public DeltaEditorData( Connection con, Connection namesCon, String table_prefix)
    {
      TABLE_PREFIX = table_prefix;

      this.con = con;
      if (null != namesCon) diversityAcceptedNames = new DiversityAcceptedNames(namesCon);
      
      tableCHAR = "\"" + TABLE_PREFIX + "_CHAR\"";
      characterNamesSql = 
        "SELECT \"CID\", \"CharName\", \"Unit\", \"Type\"" + 
        " FROM " + tableCHAR +
        " ORDER BY \"CID\"; ";
          
      tableITEM = "\"" + TABLE_PREFIX + "_ITEM\"";
      // BIOTA tables lack a NameID column, so their query leaves it out and buildItemNameVector
      // uses IID as the name id.
      if (table_prefix.startsWith("BIOTA"))
      {
        taxonNamesSql = 
          "SELECT \"IID\", \"ItemName\"" + 
          " FROM " + tableITEM + 
          " ORDER BY \"ItemName\"; ";  
      } else {
        taxonNamesSql = 
          "SELECT \"IID\", \"ItemName\", \"NameID\"" + 
          " FROM " + tableITEM + 
          " ORDER BY \"ItemName\"; ";
      }
      
      tableDESCR = "\"" + TABLE_PREFIX + "_DESCR\"";
      // Rows of one item and character, ordered by CS; the select order fixes the column positions
      // that getTableElement reads and that DESCR_* name.
      String descrStatement = 
        "SELECT \"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\""+
        " FROM " + tableDESCR + 
        " WHERE \"IID\"=? AND \"CID\"=?" +  " ORDER BY \"CS\" ASC";
      
      tableCS = "\"" + TABLE_PREFIX + "_CS\"";

      tableDEP = "\"" + TABLE_PREFIX + "_DEP\"";

      // Lists the states of one character ordered by StateID; getCharacterStatesNames binds the
      // CID and sorts the result again in Java.
      String cstateNameStatmentString = 
        "SELECT \"CS\", \"CharStateName\" " + 
        " FROM " + tableCS + 
        " WHERE \"CID\"=?  ORDER BY  \"StateID\"; ";

      // The vectors are created before the try, so if a query fails they stay empty and the counts
      // below become 0 rather than throwing.
      charNameVector = new Vector();
      itemNameVector = new Vector();
      inapplicableVector = new Vector();
      dependenciesVector = new Vector();
      try
      {
        Statement stmt = con.createStatement();
        stmt.close();
        // Both prepared statements stay open for the life of the object and are bound again on
        // each call.
        getCharacterDataStatment = con.prepareStatement(descrStatement);

        getCharacterStatesStatment = con.prepareStatement(cstateNameStatmentString);
        getTableElementStatement = con.createStatement();
        
        
        // Characters are loaded first, then items, then the inapplicable CIDs; the dependency list
        // is read after the try, so it is loaded even when one of these steps failed.
        buildCharacterNameVector();
        buildItemNameVector();
        buildInapplicableVector();
      } catch (SQLException ex) {
        logger.error(ex.getMessage());
      }
      characterCount = charNameVector.size();
      itemNameCount = itemNameVector.size();
      // Fills dependenciesVector, which getTableElement needs whenever a CID is in
      // inapplicableVector.
      initInapplicalibleVector();
     
    }
    /**
     * Reloads the item list in ItemName order and resets itemNameCount; the mutating item methods
     * call it so the cached rows match the table again.
     */
    private void buildItemNameVector()
    {
      try
      {
        Statement stmt = con.createStatement();
        ResultSet rset = 
          stmt.executeQuery(taxonNamesSql);

        int i = 0;
        
        // A new vector replaces the old one instead of clearing it, so a reference taken earlier
        // still shows the previous list.
        itemNameVector = new Vector();
        while (rset.next())
        {
          int iid = rset.getInt("IID");
          String name = rset.getString("ItemName");
          int nameID; 
          // For BIOTA tables the name id is the IID, because their query has no NameID column.
          if (TABLE_PREFIX.startsWith("BIOTA"))
          {
            nameID = rset.getInt("IID");
          } else {
            nameID = rset.getInt("NameID");
          }
          if (null != diversityAcceptedNames && showAcceptedNamesFlag)
          {
            // The condition is the literal false, so the second branch is always taken and the
            // display name becomes the accepted name text, with no prefix.
            name = (false)?"(A) ":""+diversityAcceptedNames.getAcceptedName(nameID);
          }
          // Index i counts from 0 in result order, so row n of the grid is the n-th item by
          // ItemName.
          itemNameVector.add(
            i++, new ItemElement(
              iid, 
              name,
              nameID));
        }
        stmt.close();

        itemNameCount = itemNameVector.size();
        
      } catch (SQLException ex) {
        logger.error(ex.getMessage());
      }
    }
    /**
     * Appends one HeadElement per character row in CID order; it adds to the vector created in the
     * constructor and does not reset it.
     */
    private void buildCharacterNameVector()
    {
      try
      {
        Statement stmt = con.createStatement();

        int i = 0;
        ResultSet rset = 
          stmt.executeQuery(characterNamesSql);
        while (rset.next())
        {
          int cid = rset.getInt("CID");
          String charName = rset.getString("CharName");
          String unit = rset.getString("Unit");
          String type = rset.getString("Type");
          charNameVector.add(i++, new HeadElement(cid, charName, unit, type));
        }
        stmt.close();
      } catch (SQLException ex) {
        logger.error(ex.getMessage());
      }
    }
    /**
     * Stores each distinct InapplicableCID as a string; a CID in this list can be made
     * inapplicable by some state of another character.
     */
    private void buildInapplicableVector()
    {
      try
      {
        Statement stmt = con.createStatement();

        int i = 0;
        ResultSet rset = 
          stmt.executeQuery(
            "SELECT DISTINCT \"InapplicableCID\" FROM " + tableDEP
            );
        while (rset.next())
        {
          String s = rset.getString(1);
          inapplicableVector.add(s);
        }
        stmt.close();
      } catch (SQLException ex) {
        logger.error(ex.getMessage());
      }
    }

    public int getItemNameCount()
    {
        return itemNameCount;
    }

    public int getCharacterCount()
    {
        return characterCount;
    }

    public void showItemIndex( boolean sii)
    {
      showItemIndex = sii;
    }
    
    public void showHeaderIndex( boolean shi)
    {
      showHeaderIndex = shi;
    }
    
    public int getIID(int row)
    {
      return ((ItemElement)itemNameVector.get(row)).getIID();
    }
 
    /**
     * Returns -1 for a negative row, which getRowByItemName returns when nothing matches; a row
     * past the end still throws.
     */
    public int getNameID(int row)
    {
      if (row < 0) return -1;
      else return ((ItemElement)itemNameVector.get(row)).getNameId();
    }
 
    public int getCID(int col)
    {
        return ((HeadElement) charNameVector.get(col)).getCID();
    }
  
    /**
     * Builds the cell for one item row and one character column: the description entries from
     * _DESCR plus a flag saying whether the character is inapplicable for that item.
     */
    public CharacterStateDescription getTableElement(int row, int col)
    {
        HeadElement hel = (HeadElement)charNameVector.get(col);
        ItemElement iel = null;
        // A row out of range returns null instead of throwing; a bad column is not caught and
        // throws from the line above.
        try {
          iel = (ItemElement) itemNameVector.get(row);
        } catch (Exception e) {
          return null;
        }

        int iid = iel.getIID();
        int cid = hel.getCID();
        String type = hel.getType();
        
        boolean inapplicalible = false;

        try {
          // Only characters named as InapplicableCID in _DEP need the dependency check; for all
          // others the flag stays false.
          if (inapplicableVector.contains(String.valueOf(cid)))
          {
            inapplicalible = true;

            // The test is built from the cached dependency records for this CID and supplies both
            // the SQL condition on the item's description rows and the per-row decision.
            InapplicalibleTest inapplicalibleTest = 
              new InapplicalibleTest(dependenciesVector, cid);

            String stmt = "SELECT \"CID\", \"CS\" FROM " + tableDESCR +
              " WHERE \"IID\"=" + iid +
              " AND ( " + inapplicalibleTest.getWhereClause() + " )";

            ResultSet rset = getTableElementStatement.executeQuery(stmt);
            // The flag is set once for each returned row, so the value from the last row is what
            // is kept; if no row matches, the flag stays true from the line above.
            while (rset.next())
            {
              inapplicalible = inapplicalibleTest.isInapplicalible(rset.getInt(1),rset.getString(2));
            }
          }
          getCharacterDataStatment.setInt(1, iid);
          getCharacterDataStatment.setInt(2, cid);
          ResultSet rset = getCharacterDataStatment.executeQuery();

          CharacterStateDescription descr = new CharacterStateDescription();
          descr.setInapplicalible(inapplicalible);
          while (rset.next())
          {
            // Entries are created in CS order; column 2 (Modifier) is passed before column 1 (CS)
            // to match the entry constructor's parameter order.
            descr.add(
              new CharacterStateDescriptionEntry(
                iel.getIID(), hel.getCID(),
                rset.getString(2)/*Modifier*/,
                rset.getString(1)/*CS*/, rset.getDouble(3)/*X*/,
                rset.getString(4)/*TXT*/, rset.getString(5)/*Notes*/, rset.getInt(6)/*SEQ*/));
          }
          return descr;
        } catch (SQLException ex) {
          // A failed query gives null, so callers have to handle a null cell as well as an
          // out-of-range row.
          logger.fatal(ex.getMessage());
          logger.fatal("Software error");
          return null;
        }
    }

    public int getItemIID(int row )
    {
      return ((ItemElement)itemNameVector.get(row)).getIID();
    }
    /**
     * Returns the item name and, when showItemIndex is set, a row-number prefix.
     */
    public String getItemLableText(int row )
    {
      ItemElement iel = (ItemElement)itemNameVector.get(row);
      String s = iel.getItemName();
      if (showItemIndex)
      {
        // Since this flag is false, the else branch always runs and the prefix is the 1-based row
        // padded to four digits; for example row 6 of "Abies alba" gives "0007 Abies alba".
        boolean iid = false;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(3);
        if (iid)
        {
          s = nf.format(iel.getIID()) + " " + s;
        } else
        {
          String ns = "" + ( row + 1 ) + "";
          while( ns.length() < 4 )
          {
            ns = "0" + ns;
          }
          s = ns + " " + s;
        }
      }
      return s;
    }

    public String getItemText(int row )
    {
        if (debug) logger.debug("getItemText( row = " + row + " )");
        return ((ItemElement)itemNameVector.get(row)).getItemName();
    }

    /**
     * Gives the column header as HTML so a table header can wrap it; with the index on, CID 12
     * named "Leaf length" becomes "<html>12<p>Leaf length</html>".
     */
    public String getHeadIndex(int col)
    {
        if (debug) logger.debug("getHeadIndex( col = " + col + " )");
        if (null != charNameVector)
        {
          HeadElement headEl =
              (HeadElement) charNameVector.get(col);
          String headText = headEl.getCharacterName();
          if (showHeaderIndex)
          {
            headText = "<html>"+headEl.getCID() + "<p>" + headText + "</html>";
          } else {
            headText = "<html>"+ headText + "</html>";
          }
          return headText;
        } else return "none";
    }

    public String getHeadText(int col)
    {
        if (debug) logger.debug("getHeadText( col = " + col + " )");
        String headText = ((HeadElement) charNameVector.get(col)).getCharacterName();
        return "<html>"+ headText + "</html>";
    }

    /**
     * Returns "type: unit", for example "RN: mm", or null when the character has no unit, in which
     * case the type is not shown either.
     */
    public String getTypeUnit(int col)
    {
        if (debug) logger.debug("getHeadTypUnit( col = " + col + " )");
        HeadElement headEl = (HeadElement) charNameVector.get(col);
        String unit = headEl.getUnit();
        if (null == unit)
        {
            return null;
        }
        String type = headEl.getType();
        return type + ": " + unit;
    }

    /**
     * Returns the states of the character in a column, read through the shared prepared statement,
     * or null on SQL failure.
     */
    public Vector getCharacterStatesNames(int col)
    {
        if (debug) logger.debug("getCharacterStatesNames( col = " + col + " )");
        HeadElement headEl = (HeadElement)charNameVector.get(col);
        int cid = headEl.getCID();
        if (debug) logger.debug("getCharacterStatesNames( cid = " + cid + " )");
        try
        {
            getCharacterStatesStatment.setInt(1, cid);

            ResultSet rset = getCharacterStatesStatment.executeQuery();
            Vector stateVector = new Vector();
            while (rset.next())
            {
              stateVector.add(
                new CharacterStateElement( rset.getString(1), rset.getString(2) ));
            }
            // Collections.sort needs CharacterStateElement to be Comparable; the sort replaces the
            // StateID order from the query.
            Collections.sort(stateVector);
            return stateVector;
        } catch (SQLException ex) {
          logger.fatal(ex.getMessage());
          return null;
        }

        
    }

    /**
     * Loads every distinct (CID, CS, InapplicableCID) row from _DEP into dependenciesVector; it
     * appends, so a second call would add duplicates.
     */
    public void initInapplicalibleVector()
    {
        try
        {

          Statement stmt = con.createStatement();

          ResultSet rset =
            stmt.executeQuery(
              "SELECT DISTINCT \"CID\", \"CS\", \"InapplicableCID\"" +
              " FROM " + tableDEP +
              " ORDER BY \"InapplicableCID\", \"CID\", \"CS\" ");

          while (rset.next())
          {
            dependenciesVector.add(
              new Dependencies( rset.getInt(1), rset.getString(2), rset.getInt(3) ));
          }
          rset.close();
          stmt.close();

        } catch (SQLException ex) {
          logger.fatal(ex.getMessage());
        }    }


    /**
     * The row key of a description entry is (IID, CID, CS); removal and update both find their row
     * by this key.
     */
    private String getDescrWhereClause(CharacterStateDescriptionEntry entry)
    {
      // CS is spliced in through the entry's getCSSqlValue, while IID and CID are written as plain
      // numbers.
      return " WHERE (\"IID\"="+ entry.getIID() +
        " AND \"CID\"=" + entry.getCID() +
        " AND \"CS\"=" + entry.getCSSqlValue() + " )";
    }

    /**
     * The column order here must match the value order in getDescrValues; the entry argument is
     * not used.
     */
    private String getDescrColumnNames(CharacterStateDescriptionEntry entry)
    {
      return " ( \"IID\",\"CID\",\"CS\",\"Modifier\", \"X\", \"TXT\", \"Notes\", \"SEQ\" ) ";
    }


    private String getDescrValues(CharacterStateDescriptionEntry entry)
    {
      return " VALUES ( " + 
      entry.getIID() + ", " +
      entry.getCID() + ", " +
      entry.getCSSqlValue() + ", " +
      entry.getModifierSqlValue() + ", "+ 
      entry.getX() + ", " +
      entry.getTextSqlValue() + ", " +
      entry.getNotesSqlValue() + ", " +
      entry.getSEQ() + " )";
    }
       
     
    /**
     * The SET list rewrites every column, key columns included, with the entry's current values.
     */
    private String getDescrSet(CharacterStateDescriptionEntry entry)
    {
      return " SET \"IID\"=" + 
      entry.getIID() +  ", \"CID\"=" + entry.getCID() +
      ", \"CS\"=" + entry.getCSSqlValue() +
      ", \"Modifier\"=" + 
      entry.getModifierSqlValue() +
      ", \"X\"=" + entry.getX() + 
      ", \"TXT\"=" + entry.getTextSqlValue() +
      ", \"Notes\"=" + entry.getNotesSqlValue() +
      ", \"SEQ\"=" + entry.getSEQ() + " ";
    }
    
    /**
     * Inserts one _DESCR row built from the entry; executeUpdate logs it when the affected row
     * count is not 1.
     */
    public void inserCharacterStateDescriptionEntry( CharacterStateDescriptionEntry entry )
    {
      String stmt = 
        "INSERT INTO "+ tableDESCR +
        getDescrColumnNames(entry) +
        getDescrValues(entry);
      logger.debug(stmt);
      executeUpdate(stmt);
    }


    public void removeCharacterStateDescriptionEntry( CharacterStateDescriptionEntry entry )
    {
      String stmt = 
        "DELETE FROM " + tableDESCR +
        getDescrWhereClause(entry);
      logger.debug(stmt);
      executeUpdate(stmt);
    }
    
    /**
     * Update and delete use the same key in SET and WHERE, so changing an entry's CS this way
     * cannot move an existing row to a new CS.
     */
    public void updateCharacterStateDescriptionEntry( CharacterStateDescriptionEntry entry )
    {
      String stmt = 
        "UPDATE " + tableDESCR +
        getDescrSet(entry) +
        getDescrWhereClause(entry);
      logger.debug(stmt);
      executeUpdate(stmt);
    }
    
    /**
     * Runs one statement on a new Statement and expects exactly one changed row; any other count
     * is logged, and an SQLException is also shown in a message dialog.
     */
    private void executeUpdate(String stmt)
    {
      try
      {
        Statement s = con.createStatement();
        if(s.executeUpdate(stmt) != 1)
        {
          logger.fatal("Update ERROR : " + stmt);
        }
        s.close();
      } catch (SQLException ex) {
        DnOptionPane.DnShowMessageDialog(null, ex.getMessage(), "Update error", 0);
        logger.fatal(ex.getMessage());
      }

    }
    
    /**
     * Linear search of the loaded characters by CID; returns null when the CID is not among them.
     */
    public String getCharacterType(int cid)
    {
      ListIterator listIterator = charNameVector.listIterator();
      while(listIterator.hasNext())
      {
        HeadElement headEl = (HeadElement)listIterator.next();
        if (headEl.cid == cid)
        {
          return headEl.getType();
        }
      }
      return null;
    }

    /**
     * Next IID is the current maximum plus one; an empty table gives SQL NULL, read as 0, so the
     * first id is 1, and an SQLException gives -1.
     */
    private int getNextItemID()
    {
      try
      {
        Statement s = con.createStatement();
        int id = -2;
        ResultSet rset = s.executeQuery("SELECT max( \"IID\" ) FROM " + tableITEM);
        if (rset.next())
        {
          id = rset.getInt(1);
        }
        rset.close();
        s.close();
        return ++id;
      } catch (SQLException ex) {
        logger.fatal(ex.getMessage());
      }
      return -1;
    }
    
    /**
     * Adds an item under a new IID and returns that IID even when the insert fails; the item name
     * is bound as the single parameter.
     */
    public int insertNewItem(String name, int nameId)
    {
      int id = getNextItemID();
      String stmt =
        "INSERT INTO " + tableITEM + 
        "( \"IID\", \"ItemID\", \"ItemName\", \"Abundance\") VALUES ( " +
        id + ", " + id + ", '" + name + "', " + 5.0 + " )";
      // tableITEM keeps its opening double quote, so the prefix is tested with that quote; each of
      // the three column layouts assigns stmt again and has exactly one placeholder.
      if (tableITEM.startsWith("\"BIOTA"))
      {
        stmt =
          "INSERT INTO " + tableITEM + 
          "( \"IID\", \"ItemID\", \"ItemName\" ) VALUES ( " +
          id + ", " + id + ", ? )";
      } else if (tableITEM.startsWith("\"LIASlight")) {
        stmt =
          "INSERT INTO " + tableITEM + 
          "( \"IID\", \"ItemID\", \"ItemName\", \"NameID\" ) VALUES ( " +
          id + ", " + id + ", ?, " + nameId + " )";
      } else
      {
        stmt =
          "INSERT INTO " + tableITEM + 
          "( \"IID\", \"ItemName\" ) VALUES ( " +
          id + ", ? )";
      }
      try
      {
        PreparedStatement s = con.prepareStatement(stmt);
        s.setString(1, name);
        logger.fatal("Delta Editor INSERT: " + stmt);
        // execute() returns true only when the statement yields a result set, which an INSERT does
        // not, so this branch logs unexpected results rather than failures.
        if (s.execute())
        {
          logger.fatal("INSERT ERROR : " + stmt);
        }
        s.close();
        // Reloading moves the new item into its ItemName position, so callers should find its row
        // again, for example with getRowByItemName.
        buildItemNameVector();
      } catch (SQLException ex) {
        logger.fatal(ex.getMessage());
      }
      return id;
    }

    /**
     * Deletes an item only when its name is unique in the table: with two or more items of that
     * name nothing is deleted and only an error is logged.
     */
    public void deleteItem(int iid, String name)
    {
      String stmt =
        "DELETE FROM " + tableITEM +
        " WHERE \"ItemName\" = ?" +
        " AND \"IID\" = " + iid;
      String stmtCount =
        "SELECT COUNT( * )" +
        " FROM " + tableITEM + 
        " WHERE \"ItemName\" = ? "
        ;
      try
      {
        PreparedStatement countStmt = con.prepareStatement(stmtCount);
        countStmt.setString(1, name);
        ResultSet rset = countStmt.executeQuery();
        if (null == rset)
        {
          logger.fatal("DELETE ERROR : " + stmtCount);      
        } else {
          // COUNT(*) always returns one row, so next() is not checked before reading the count.
          rset.next();
          int names = rset.getInt(1);
          if (names > 1)
          {
            logger.error("Can't delete item: " + name );  
            logger.error("There are more ( " + names + " ) items with the same ItemName");  
            countStmt.close();
            return;
          }
        }
        countStmt.close();
        logger.fatal("Delta Editor DELETE: " + stmt);      
        // The delete matches both the name and the IID, so a stale name leaves the row unchanged.
        PreparedStatement s = con.prepareStatement(stmt);
        s.setString(1, name);
        if (s.execute())
        {
          logger.fatal("DELETE ERROR : " + stmt);      
        }
        s.close();
        buildItemNameVector();
      } catch (SQLException ex) {
        logger.fatal(ex.getMessage());
      }
    }
    /**
     * Renames only the row whose IID and current name both match oldname, then reloads the list so
     * the row moves to its new sorted place.
     */
    public void renameItem(int iid, String newname, String oldname)
    {
      String stmt = "UPDATE " + tableITEM + 
        " SET \"ItemName\" = ?" +
        " WHERE \"ItemName\" = ?" +
        " AND \"IID\" = " + iid;
      try
      {
        PreparedStatement s = con.prepareStatement(stmt);
        s.setString(1, newname);
        s.setString(2, oldname);
        logger.fatal("Delta Editor RENAME: " + stmt);
        if (s.execute())
        {
          logger.fatal("RENAME ERROR : " + stmt);
        }
        s.close();
        buildItemNameVector();
    
      } catch (SQLException ex) {
        logger.fatal(ex.getMessage());
      }
    }

   /**
    * Creates a new item and copies all description rows of fromIid to it under the new IID.
    */
   public void insertCopyNewItem(String name, int fromIid, int nameId )
    {
      try {
        int newIid = insertNewItem(name, nameId);
        String sql = 
          "SELECT \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\"" +
          " FROM " + tableDESCR +
          " WHERE \"IID\"=" + fromIid;
        Statement s = con.createStatement();
        ResultSet rs = s.executeQuery(sql);
        // All rows are read and the result set is closed before any insert runs; each insert then
        // opens its own statement through executeUpdate.
        Vector listVector = new Vector();
        while (rs.next())
        {
          listVector.add(
            new CharacterStateDescriptionEntry(
              newIid, 
              rs.getInt(1), 
              rs.getString(2), 
              rs.getString(3), 
              rs.getDouble(4), 
              rs.getString(5), 
              rs.getString(6), 
              rs.getInt(7)));
        }
        rs.close();
        s.close();
        ListIterator listIterator = listVector.listIterator();
        while(listIterator.hasNext())
        {
          inserCharacterStateDescriptionEntry( 
            (CharacterStateDescriptionEntry) listIterator.next());
        }
        buildItemNameVector();
      } catch (SQLException ex) {
        logger.fatal(ex.getMessage());
      }
    }

    /**
     * Returns the row of the first item, in ItemName order, whose name starts with the given text,
     * or -1; an empty string matches row 0 when rows exist.
     */
    public int getRowByItemName(String name)
    {
      ListIterator iterator = itemNameVector.listIterator();
      while(iterator.hasNext())
      {
        if (((ItemElement)iterator.next()).getItemName().startsWith(name))
        {
          // previousIndex after next() is the index of the element just returned.
          return iterator.previousIndex();
        }
      }
      return -1;
    }
    
    public void setAcceptedNamesFlag( boolean flag)
    { 
      showAcceptedNamesFlag = flag;
      buildItemNameVector();
    }
    /**
     * Builds the three texts for the given item set and exclusions, then writes
     * specs.<subSetName>, chars.<subSetName> and items.<subSetName> in UTF-8 to the working
     * directory, replacing files of those names.
     */
    public void buildNaviKeyFiles( String subSetName, String ItemSet, String exclude)
    {
      buildNaviKeyStrings( ItemSet, exclude);
      // write specs, chars and items files
      try
      {
        FileOutputStream fileStream = new FileOutputStream("specs." + subSetName);
        OutputStreamWriter streamWriter = new OutputStreamWriter(fileStream, "UTF-8");

        streamWriter.write(specs);
        streamWriter.close();
        fileStream.close();
        fileStream = new FileOutputStream("chars." + subSetName);
        streamWriter = new OutputStreamWriter(fileStream, "UTF-8");
        streamWriter.write(chars);
        streamWriter.close();
        fileStream.close();
        fileStream = new FileOutputStream("items." + subSetName);
        streamWriter = new OutputStreamWriter(fileStream, "UTF-8");
        streamWriter.write(items);
        streamWriter.close();
        fileStream.close();
      } catch (IOException e ) {
        logger.error(e.getLocalizedMessage());
      }
      
    }
    
    public String getItemsString()
    {
      return items;
    }
    public String getCharsString()
    {
      return chars;
    }
    public String getSpecsString()
    {
      return specs;
    }
    
    /**
     * Builds the texts for all items and all characters.
     */
    public void buildNaviKeyStrings()
    {
      buildNaviKeyStrings( null, null);
    }

    /**
     * ItemSet is a comma list of IIDs placed inside IN ( ), and exclude a parenthesised CID list
     * such as "(3,5)" placed after NOT IN; the output goes to the specs, chars and items fields.
     */
    public void buildNaviKeyStrings( String ItemSet, String exclude)
    {
      String allCharsWhere = null;
      String itemsWhere = null;

      // An exclude of two characters or fewer after trimming, such as "()", adds no filter, which
      // keeps an empty list from producing invalid SQL.
      String filterWhere = 
        (exclude == null || exclude.trim().length() <= 2)?
          ""
          :
          " WHERE \"CID\" NOT IN " + exclude;

      itemsWhere = (null == ItemSet)?"":"WHERE \"IID\" IN ( " + ItemSet + " )";

      String sql = null;
      String sql1 = null;
      String sql2 = null;
      String lineSeparator = "\n";
      // The counts below replace these starting values when their queries return a row; if an
      // earlier query throws, the later ones keep their starting value in the specs text.
      int     dataBufferSize = 40000;
      int    numberOfCharacters = 71;
      int    maximumNumberOfStates = 837;
      int    maximumNumberOfItems = 6725;
      int    mandatoryCharacters = 1;
      StringBuffer characterTypes = new StringBuffer();
      StringBuffer numbersOfStates = new StringBuffer();
      StringBuffer dependentCharacters = new StringBuffer();
      StringBuffer characterNames = new StringBuffer();
      StringBuffer itemDescriptions = new StringBuffer();


      try
      {
        Statement stmt = con.createStatement();

        String charName = null;
        String charState = null;
        String charStateName = null;
        logger.info("set NUMBER_OF_CHARACTERS");
        sql =
          "SELECT COUNT( * ) FROM " + tableCHAR + filterWhere;
        logger.info(sql);
        ResultSet rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          numberOfCharacters = rset.getInt(1);
        }
        rset.close();

        logger.info("setup MAXIMUM_NUMBER_OF_ITEMS");
        // The item count is not limited by ItemSet, so it is the total number of items in the
        // table.
        sql =
          "SELECT COUNT( * ) FROM " + tableITEM;
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          maximumNumberOfItems = rset.getInt(1);
        }
        rset.close();

        logger.info("setup MAXIMUM_NUMBER_OF_STATES");
        sql =
          "SELECT COUNT( * ) FROM " + tableCS + filterWhere;
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          maximumNumberOfStates = rset.getInt(1);
        }
        rset.close();


        logger.info("setup CHARACTER TYPES");
        // Each character gives "CID,Type " in the CHARACTER TYPES line.
        sql =
          "SELECT \"CID\", \"Type\" FROM " + tableCHAR + filterWhere;
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          characterTypes.append(rset.getString(1));
          characterTypes.append(",");
          characterTypes.append(rset.getString(2));
          characterTypes.append(" ");
        }
        rset.close();
        logger.info("setup NUMBERS_OF_STATES");
        // Each character gives "CID,count " in the NUMBERS OF STATES line, counting its _CS rows
        // after the exclusion filter.
        sql =
          "SELECT \"CID\", COUNT( \"CS\" )" +
          " FROM " + tableCS + 
          filterWhere +
          " GROUP BY \"CID\" ORDER BY \"CID\" ";
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          numbersOfStates.append(rset.getString(1));
          numbersOfStates.append(",");
          numbersOfStates.append(rset.getString(2));
          numbersOfStates.append(" ");
        }
        rset.close();
        
        logger.info("setup DEPENDENT_CHARACTERS");
        // Each dependency gives "CID,CS:InapplicableCID ", in CID and CS order.
        sql =
          "SELECT \"CID\", \"CS\", \"InapplicableCID\"" +
          " FROM " + tableDEP +
          filterWhere +
          "ORDER BY \"CID\", \"CS\" " +
          "";
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        while( rset.next() )
        {
          dependentCharacters.append(rset.getString(1));
          dependentCharacters.append(",");
          dependentCharacters.append(rset.getString(2));
          dependentCharacters.append(":");
          dependentCharacters.append(rset.getString(3));
          dependentCharacters.append(" ");
        }
        rset.close();

        logger.info("read "+ tableCHAR);
        sql =
          "SELECT \"CID\", \"CharName\",\"Unit\"" +
          " FROM " + tableCHAR +
          filterWhere +
          " ORDER BY \"CID\" ";
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        // Maps CID text to its heading "\n#CID. name [unit]/\n"; the insertion order keeps CID
        // order.
        LinkedHashMap characterNamesVector = new LinkedHashMap();
        FormatUnit fe = new FormatUnit();
        while( rset.next() )
        {
          String CID = rset.getString(1);
          String CharName = "\n#" + CID + ". " + rset.getString(2);
          String unit = rset.getString(3);
          if (unit != null)
          {
            // When the unit has a space after its first character, only the part before the space
            // is passed to FormatUnit; a unit with no space is used as it is.
            int sp = unit.indexOf(' ');
            if (sp > 0)
            {
              unit = fe.format(unit.substring(0, sp));
            }
            CharName = CharName + " " + unit;
          }
          characterNamesVector.put(CID,CharName+"/\n");
        }
        rset.close();

        logger.info("read "+ tableCS);
        sql =
          "SELECT \"CID\",\"CS\",\"CharStateName\"" +
          " FROM " + tableCS +
          filterWhere +
          " ORDER BY \"CID\",\"StateID\" ";
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        // write chars
        String lastCID = "";
        while( rset.next() )
        {

          String cid = rset.getString(1);
          String cs = rset.getString(2);
          String state_name = rset.getString(3);
          if (cid.compareTo(lastCID) != 0)
          {
            lastCID = cid;
            characterNames.append((String)characterNamesVector.get(cid));
          }
          // Only integer CS values are listed as states; other rows are skipped after the heading
          // is written, so with CID 4 and CS "2" named "red" the list gains " 2. red/\n".
          try {
            int i = Integer.parseInt(cs);
          } catch (java.lang.NumberFormatException e) {
            /* this is not a state */
            continue;
          }
          characterNames.append(" " + cs + ". " + state_name + "/\n" );
        }
        rset.close();

        logger.info("read "+ tableITEM);
        sql =
          "SELECT \"IID\",\"ItemName\", " + (TABLE_PREFIX.startsWith("BIOTA") ? "\"IID\"" : "\"NameID\"") +
          " FROM " + tableITEM +
          " ORDER BY \"IID\" ";
        logger.info(sql);
        rset = stmt.executeQuery(sql);
        // Maps IID text to "\n#name/\n"; with a names connection, a non-empty accepted name
        // replaces the stored name.
        LinkedHashMap itemNamesVector = new LinkedHashMap();
        while( rset.next() )
        {
          String itemText = "";
          String itemName =  rset.getString(2);
          String iid =  rset.getString(1);
          if (null != diversityAcceptedNames)
          {
            int nId =  rset.getInt(3);
            String acceptedName = diversityAcceptedNames.getAcceptedName(nId);
            if (!acceptedName.equalsIgnoreCase("")) itemName = acceptedName;
            itemText = "\n#" + itemName + "/\n" ;
          } else {
            itemText = "\n#" + itemName + "/\n";
          }
          itemNamesVector.put(iid, itemText);
        }
        rset.close();

        logger.info("read "+ tableDESCR);
        // read item descriptions
        sql = 
          "SELECT \"IID\", \"CID\", \"Modifier\", \"CS\", \"X\", \"TXT\", \"Notes\", \"SEQ\"" +
          " FROM " + tableDESCR + 
          " " ;
        String sqlOrderBy =
          " ORDER BY \"IID\", \"CID\" ";
        // Joins the exclusion filter to the item filter; with both, ' WHERE "CID" NOT IN (3,4)'
        // has its first quote at 7, so substring(6) gives ' "CID" NOT IN (3,4)' after " AND ".
        String filterWhereOnly = "";
        if (filterWhere.compareTo("") != 0)
        {
          filterWhereOnly = (itemsWhere.length() == 0) ? filterWhere : " AND " + filterWhere.substring(filterWhere.indexOf('"') - 1 );
        }
        String sql1Data = 
          sql + itemsWhere + filterWhereOnly + sqlOrderBy;
        logger.info("SQL " + sql1Data);
        rset = stmt.executeQuery(sql1Data);
        boolean no_data = true;
        CharacterStateDescription csd = null;
        String lastIid = "";
        String curCID = "";
        int lastCharId = Integer.MAX_VALUE;
       
        // Rows come ordered by IID then CID, and curCID receives column 1, the IID; rows sharing
        // both values go into one CharacterStateDescription, which is written when either value
        // changes.
        while( rset.next() )
        {
          no_data = false;   
          curCID = rset.getString(1);
          // A new item writes the previous item's last character block, then the new item's
          // heading, and starts a fresh block; for rows (1,2),(1,2),(1,5),(2,2) this gives heading
          // 1, block CID 2 with two entries, block CID 5, heading 2.
          if (lastIid.compareTo(curCID) != 0)
          {
            lastIid = curCID;
            lastCharId = rset.getInt(2);
            if (null != csd)
            {
              itemDescriptions.append( csd.getItemDeltaFormatedString() );
            }
            itemDescriptions.append( (String)itemNamesVector.get(lastIid)+" " );
            csd = new CharacterStateDescription();
          } else if (lastCharId != rset.getInt(2))
          {
            itemDescriptions.append( csd.getItemDeltaFormatedString() );
            lastCharId = rset.getInt(2);
            csd = new CharacterStateDescription();
          }
          csd.add(new CharacterStateDescriptionEntry(
            rset.getInt(1),
            rset.getInt(2),
            rset.getString(3),
            rset.getString(4),
            rset.getDouble(5),
            rset.getString(6),
            rset.getString(7),
            rset.getInt(8)));
        } // while
        // The last block is only written inside the loop when a later row changes the key, so it
        // is written here; without any row csd stays null and this step is skipped.
        if (!no_data)
        { 
          itemDescriptions.append( csd.getItemDeltaFormatedString() );
        }
        rset.close();
        stmt.close();
      } catch( SQLException e) {
        logger.fatal(e.getMessage());
      }
      // *SHOW ~ Dataset specifications.
      //
      // *DATA BUFFER SIZE <dataBufferSize>
      //
      // *NUMBER OF CHARACTERS <numberOfCharacters>
      //
      // *MAXIMUM NUMBER OF STATES  <maximumNumberOfStates>
      //
      // *MAXIMUM NUMBER OF ITEMS <maximumNumberOfItems>
      //
      // *CHARACTER TYPES <charcterTypes>
      //
      // *NUMBERS OF STATES <numbersOfStates>
      //
      // *IMPLICIT VALUES
      //
      // *DEPENDENT CHARACTERS <dependentCharacters>
      //
      // *MANDATORY CHARACTERS 1
      StringBuffer tmpBuffer = new StringBuffer();
      tmpBuffer.append("*SHOW ~ Dataset specifications.");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*DATA BUFFER SIZE " + dataBufferSize );
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*NUMBER OF CHARACTERS " + numberOfCharacters);
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*MAXIMUM NUMBER OF STATES " + maximumNumberOfStates);
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*MAXIMUM NUMBER OF ITEMS " + maximumNumberOfItems);
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*CHARACTER TYPES " + characterTypes.toString());
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*NUMBERS OF STATES " + numbersOfStates.toString());
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*IMPLICIT VALUES");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*DEPENDENT CHARACTERS " + dependentCharacters.toString() );
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("");
      tmpBuffer.append(lineSeparator);
      tmpBuffer.append("*MANDATORY CHARACTERS " + mandatoryCharacters);
      tmpBuffer.append(lineSeparator);

      specs = tmpBuffer.toString();
      // *SHOW ~ Character list. 
      //
      // *CHARACTER LIST 
      //
      sql1 = characterNames.toString();
      sql = 
      "*SHOW ~ Character list. " +
      lineSeparator +
      "*CHARACTER LIST " +
      sql1 +
      lineSeparator +
      lineSeparator;

      chars = sql;
      // *SHOW ~ Item descriptions
      //
      // *ITEM DESCRIPTIONS
      //
      sql1 = itemDescriptions.toString();
      sql = "*SHOW ~ Item descriptions" +
        lineSeparator +
        "*ITEM DESCRIPTIONS" +
        lineSeparator +
        sql1 +
        lineSeparator;
      items = sql;
    }

  /**
   * Command-line run with six arguments: data and names connection settings; it writes the full
   * LIASlight files and then one set of files for each pre-selection in the XML file.
   */
  public static void main(String[] args) {
    String url=null;
    String user=null;
    String pwd=null;
    String namesUrl=null;
    String namesUser=null;
    String namesPwd=null;

    if (args.length != 6)
    {
      System.out.println(
        "usage: DeltaEditorData url user pwd names_url names_user names_pwd");
      return;
    }
    Connection con = null;
    Connection namesCon = null;
    url = args[0];
    user= args[1];
    pwd= args[2];
    namesUrl = args[3];
    namesUser = args[4];
    namesPwd = args[5];
    DeltaEditorData liasLight2Psoft = null;
    System.out.println("url  :"+url );
    System.out.println("user :"+user);
    System.out.println("names url  :"+namesUrl );
    System.out.println("names user :"+namesUser);
    System.out.println("Build files ...");

    try {
      // Loads the PostgreSQL and jTDS drivers by name so DriverManager can pick either from the
      // URL; a missing driver is only printed.
      Class.forName("org.postgresql.Driver");
      System.out.println("Load PostgreSQL Driver...");
      Class.forName("net.sourceforge.jtds.jdbc.Driver");
      System.out.println("Load MS-SQL-Server Driver...");
    } catch (java.lang.ClassNotFoundException e) {
      System.out.println("ClassNotFoundException: ");
      System.out.println(e.getMessage());
    }

    try {

      con =
          DriverManager.getConnection(
          url, user,
          pwd);
      namesCon =
          DriverManager.getConnection(
          namesUrl, namesUser,
          namesPwd);

    } catch (SQLException e) {
      System.out.println(e.getMessage());
    }

    String table_prefix = "LIASlight";
    // If a connection failed, con is null here and the constructor's first use of it throws.
    liasLight2Psoft = new DeltaEditorData(con, namesCon, table_prefix);
    
    // The full dataset is written first under the table prefix as file suffix, then each named
    // subset follows.
    liasLight2Psoft.buildNaviKeyFiles( table_prefix, null, null);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      // external entities are not resolved while reading the pre-selection file
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      // The pre-selection file is read from the working directory, named after the table prefix.
      Document selectionDoc = builder.parse( new InputSource( "delta_pre_selection_"+ table_prefix + ".xml" ) );
      Delta_pre_selectionScanner dpss =
        new Delta_pre_selectionScanner( table_prefix, selectionDoc);
      dpss.visitDocument();
      String[] all_pre_selectionNames = dpss.getPreSelectionNames();
      System.out.println("--- all subsets ---");
      for(int i = 0; i < all_pre_selectionNames.length; i++)
      {
        String nn = all_pre_selectionNames[i];
        System.out.println("--- get Sql for " + nn);
        // For each subset the scanner gives the IID list for the item filter and the CID exclusion
        // list.
        String selection_rset = dpss.getSql(nn);
        String exclusionString = dpss.getExclude(nn);
        System.out.println(selection_rset);
        System.out.println(exclusionString);
        // Spaces become underscores so the subset name can be used as a file suffix.
        String metadiverInfoNaviKey_name = nn.replace(' ','_');
        System.out.println("--- build "+ table_prefix +"."+ metadiverInfoNaviKey_name);
        liasLight2Psoft.buildNaviKeyFiles(metadiverInfoNaviKey_name, selection_rset, exclusionString);
      }
    } catch (SAXException e) {
      System.out.println(e.getMessage());
    } catch (ParserConfigurationException e) {
      System.out.println(e.getMessage());
    } catch (IOException e) {
      System.out.println(e.getMessage());
    }
    
  }
  /**
   * One loaded item row: its IID, its display name (possibly the accepted name) and its name id,
   * which for BIOTA tables equals the IID.
   */
  class ItemElement
  {
    int iid;
    String name;
    int nameId;

    public ItemElement(int iid, String name, int nameId)
    {
      this.iid = iid;
      this.name = name;
      this.nameId = nameId;
    }

    public int getIID()
    {
      return iid;
    }
    public String getItemName()
    {
      return name;
    }
    public int getNameId()
    {
      return nameId;
    }
  }

  /**
   * One loaded character row; cid is also read directly by getCharacterType.
   */
  class HeadElement
  {
    int cid;
    String characterName;
    String unit;
    String type;

    public HeadElement(int cid, String characterName, String unit, String type)
    {
      this.cid = cid;
      this.characterName = characterName;
      this.unit = unit;
      this.type = type;
    }

    public int getCID()
    {
      return cid;
    }
    public String getCharacterName()
    {
      return characterName;
    }
    public String getType()
    {
      return type;
    }
    public String getUnit()
    {
      return unit;
    }
  }

}
