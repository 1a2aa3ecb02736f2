/*
 * Reads checklist text files line by line and either stores each line in the database or turns the
 * lines into XML and HTML checklist output. importData inserts trimmed lines into lines_orginal
 * through a DBChecklist connection. The other three readers feed lines to one ParseImportLine per
 * call, then write its XML and HTML data with WriteUnicodeFile to names taken from
 * ChecklistFileName. Two of those readers first rebuild each line as a group character, status
 * '?', a rank letter, comment '?' and a space ahead of the name. The two fields control debug
 * logging and whether files are decoded as UTF-8.
 */
package net.brateria.diversity.navigator.checklists.dataimport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import net.brateria.diversity.navigator.checklists.ChecklistFileName;
import net.brateria.diversity.navigator.checklists.database.DBChecklist;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.io.WriteUnicodeFile;

import org.apache.log4j.Logger;

public class ImportDataFile {

  public ImportDataFile() {
    super();
  }

  public ImportDataFile( String host, String userName) {
    super();
  }

  /**
   * Shared by all instances; messages are logged under the DBChecklist class name, not under this
   * class's name.
   */
  static Logger logger = Logger.getLogger(DBChecklist.class.getName());

  /**
   * When true, importData logs every insert statement with its values at debug level.
   */
  boolean DEBUG_FLAG = true;
  /**
   * True decodes input files explicitly as UTF-8; false uses FileReader, which decodes with the
   * platform default charset.
   */
  boolean IMPORT_FORMAT_UTF8 = true;



  /**
   * Reads the import file line by line and inserts every line into the table
   * lines_orginal for the given checklist.
   */
  public boolean importData( DBChecklist checklist, String importFilename, long checklistId ) {
     String filename = importFilename;
    BufferedReader br = null;
     String line = null;
     String xmlLine = null;
     Vector vecParameter = new Vector();

     try {
       // A failure to set up the encoding or a missing file shows an error dialog and returns
       // false before any database work starts.
       if ( this.IMPORT_FORMAT_UTF8 ) {
         try {
           br = new BufferedReader(new InputStreamReader( new FileInputStream( filename), "UTF-8"));
         } catch (UnsupportedEncodingException ex) {
           DnOptionPane.showMessageDialog( null, ex.toString(), "Error", DnOptionPane.ERROR_MESSAGE );
           return false;
         }
       }
       else {
         br = new BufferedReader( new FileReader(filename));
       }
     }
     catch (FileNotFoundException e) {
       String errorMessage = "File not found: " + filename + ":\n";
       logger.error(errorMessage);
       DnOptionPane.showMessageDialog( null, errorMessage, "Error", DnOptionPane.ERROR_MESSAGE );
       return false;
     }
     int counter = 0;
     PreparedStatement queryStatement = null;
     try {
       String queryText = "insert into lines_orginal ( checklist_id, text ) VALUES ( ?, ? )";
       boolean returnValue = true;

       // checkConnection runs before connect() is asked for the statement, and that single
       // prepared statement is reused for every line with new parameters.
       checklist.checkConnection();
       queryStatement = checklist.connect().prepareStatement( queryText );

       while ( br.ready()) {
         line = br.readLine();
         counter++;
         try {
           // The checklist id is bound as text, so 42 becomes "42". Each line is trimmed first, so
           // a line of only spaces is stored as an empty string.
           queryStatement.setString( 1, String.valueOf( checklistId ) );
           queryStatement.setString( 2, line.trim() );
           if ( this.DEBUG_FLAG )
             logger.debug( queryText + " : " + checklistId + ", " + line.trim() );
           boolean success = queryStatement.execute();
           // a result set instead of an update count counts as failure
           if ( success )
             returnValue = false;
         } catch (Exception ex) {
           // A failed insert is logged and marks the result as failed, and the loop goes on
           // with the next line.
           logger.error( ex.getMessage(), ex.fillInStackTrace() );
           returnValue = false;
         }

       } // while
       // True only if no insert threw and execute never returned true; an empty file gives true.
       return returnValue;
     }
     catch (IOException e) {
       logger.error( "Error while reading file: ");
       logger.error( filename);
       logger.error( e.getMessage(), e.fillInStackTrace() );
     } catch (SQLException e) {
         logger.error( e.getMessage(), e.fillInStackTrace() );
       } finally {
         try {
           if ( queryStatement != null )
             queryStatement.close();
         } catch (SQLException e) {
           logger.error( e.getMessage(), e.fillInStackTrace() );
         }
         close( br );
       } // try
     // Reached only after a logged read or SQL error; the result is false.
     return false;
  } // importData(..)

  /**
   * Logs a close failure rather than rethrowing it, so calls from finally blocks do not throw.
   */
  private void close( BufferedReader reader ) {
    try {
      reader.close();
    } catch (IOException e) {
      logger.error( e.getMessage(), e.fillInStackTrace() );
    }
  }




  /**
   * Passes every line of the checklist's default file unchanged to one ParseImportLine, blank
   * lines included, then writes the collected XML and HTML data to the checklist's XML and HTML
   * file names. A missing file or encoding failure shows a dialog and returns false.
   */
  public boolean convertToXmlFile( ChecklistFileName checklistFileName ) {
      String line = null;
      Vector vecParameter = new Vector();
      BufferedReader bufferedReader = null;
      String lineTrimmed = "";
      int counter = 0;
      int saveCounter = 0;
      ParseImportLine parseImportLine = new ParseImportLine();

      try {
        if ( this.IMPORT_FORMAT_UTF8 ) {
          try {
            bufferedReader = new BufferedReader(new InputStreamReader( new FileInputStream( checklistFileName.getDefaultFilename()), "UTF-8"));
          } catch (UnsupportedEncodingException ex) {
            DnOptionPane.showMessageDialog( null, ex.toString(), "Error", DnOptionPane.ERROR_MESSAGE );
            return false;
          }
        }
        else {
          bufferedReader = new BufferedReader( new FileReader( checklistFileName.getDefaultFilename() ));
        }
      }
      catch (FileNotFoundException e) {
        String errorMessage = "File not found: " + checklistFileName.getDefaultFilename() + ":\n";
        logger.error(errorMessage);
        logger.error( e.getMessage(), e.fillInStackTrace() );
        DnOptionPane.showMessageDialog( null, errorMessage, "Error", DnOptionPane.ERROR_MESSAGE );
        return false;
      }
      try {
        boolean success = true;

        while ( bufferedReader.ready()) {
          line = bufferedReader.readLine();
          parseImportLine.parseAndConvertToXmlData( line );
        }

        // Output is written once, after the loop, from the data that parseImportLine holds after
        // seeing all lines.
        new WriteUnicodeFile( checklistFileName.getXmlFilename(), parseImportLine.getXmlChecklistData() );
        new WriteUnicodeFile( checklistFileName.getHtmlFilename(), parseImportLine.getHtmlChecklistData() );

        return success;
      } // try
      catch (IOException e) {
        logger.error( "Error while reading file: ");
        logger.error( checklistFileName.getDefaultFilename() );
        logger.error( e.getMessage(), e.fillInStackTrace() );
      } // try
      finally {
        close( bufferedReader );
      }
      // Reached only after a logged read error; the method then still returns true.
      return true;
  }



  /**
   * Reads lines that carry a group character in column 0 and the name from column 5, skipping
   * lines under five characters and lines starting with '#'. Each kept line is rebuilt as group,
   * '?', rank letter, '?', a space and the name, then parsed. XML and HTML output follows as in
   * convertToXmlFile.
   */
  public boolean importPeterScholzList( ChecklistFileName checklistFileName ) {
      String line = null;
      Vector vecParameter = new Vector();
      BufferedReader bufferedReader = null;
      String lineTrimmed = "";
      int counter = 0;
      int saveCounter = 0;
      ParseImportLine parseImportLine = new ParseImportLine();

      try {
        if ( this.IMPORT_FORMAT_UTF8 ) {
          try {
            bufferedReader = new BufferedReader(new InputStreamReader( new FileInputStream( checklistFileName.getDefaultFilename()), "UTF-8"));
          } catch (UnsupportedEncodingException ex) {
            DnOptionPane.showMessageDialog( null, ex.toString(), "Error", DnOptionPane.ERROR_MESSAGE );
            return false;
          }
        }
        else {
          bufferedReader = new BufferedReader( new FileReader( checklistFileName.getDefaultFilename() ));
        }
      }
      catch (FileNotFoundException e) {
        String errorMessage = "File not found: " + checklistFileName.getDefaultFilename() + ":\n";
        logger.error(errorMessage);
        logger.error( e.getMessage(), e.fillInStackTrace() );
        DnOptionPane.showMessageDialog( null, errorMessage, "Error", DnOptionPane.ERROR_MESSAGE );
        return false;
      }
      try {
        boolean success = true;

        while ( bufferedReader.ready()) {
          line = bufferedReader.readLine();
          // substring(5) below needs at least five characters. A line of exactly five gives an
          // empty name.
          if ( line.length() < 5 )
            continue;
          if ( line.startsWith( "#" ) )
            continue;

// sortorder
          String parameterStatus = "?";
          // The rank letter defaults to 'z', and each later check overwrites it. The last matching
          // marker therefore wins: 'f' over 'r' over 't' over 'g'.
          String parameterSortorder = "z";
          // Columns 1 to 4 are not used; only column 0 and the text from column 5 on reach the
          // rebuilt line.
          String parameterTg = line.substring( 0,1 );
          String parameterComment = "?";
          String parameterTitle = line.substring( 5 );

          int pos1 = 0;
          // a subgenus in parentheses or a capitalized second word marks a genus
          pos1 = parameterTitle.indexOf( " " );
          // A character must follow the first space, so a title ending in its first space is
          // not checked here.
          if ( pos1 > 0 && pos1 + 1 < parameterTitle.length() ) {
            // For the name "Carex (Vignea) sp." the first space is at 5 and '(' follows it, which
            // gives 'g'.
            if ( parameterTitle.charAt( pos1 + 1 ) == '(' )
              parameterSortorder = "g";
            else {
              if ( Character.isUpperCase( parameterTitle.charAt( pos1 + 1 ) ) )
                parameterSortorder = "g";
            }
          }
          // only the part before a '#' comment is checked for rank markers
          int posHash = parameterTitle.indexOf( "#" );
          parameterTitle.indexOf( '#' );
          // Without a '#', posHash becomes the title length, so the whole title is searched.
          if ( posHash == -1 )
            posHash = parameterTitle.length();
// suche subspecies, variety
          pos1 = parameterTitle.indexOf( " ssp. " );
          // Markers after a '#' are ignored. In "Poa annua # ssp. x", posHash is 10 and " ssp. "
          // starts at 11, so the letter stays 'z'.
          if ( pos1 > 0 && pos1 < posHash )
            parameterSortorder = "t";
          pos1 = parameterTitle.indexOf( " var. " );
          if ( pos1 > 0 && pos1 < posHash )
            parameterSortorder = "r";
          pos1 = parameterTitle.indexOf( " f. " );
          // " f. " sets 'f' unless " & " occurs at or after it at index 8 or lower. The search
          // starts at the " f. " position, so this exception can apply only when " f. " itself
          // starts at index 8 or earlier.
          if ( pos1 > 0 && pos1 < posHash ) {
            int posAmpersant = pos1;
            int posAmpersand = parameterTitle.indexOf( " & ", posAmpersant );
            if ( posAmpersand == -1 || posAmpersand > 8 )
              parameterSortorder = "f";
          }

          // The line "A" plus four spaces plus "Salix alba var. vitellina" gives the title "Salix
          // alba var. vitellina". Its first space is at 5 and is followed by a lowercase letter,
          // and " var. " is found at 10, so the rebuilt text is "A?r? Salix alba var. vitellina".
          String importText = parameterTg + parameterStatus + parameterSortorder + parameterComment + " " + parameterTitle;
          parseImportLine.parseAndConvertToXmlData( importText );
        }

        new WriteUnicodeFile( checklistFileName.getXmlFilename(), parseImportLine.getXmlChecklistData() );
        new WriteUnicodeFile( checklistFileName.getHtmlFilename(), parseImportLine.getHtmlChecklistData() );

        return success;
      } // try
      catch (IOException e) {
        logger.error( "Error while reading file: ");
        logger.error( checklistFileName.getDefaultFilename() );
        logger.error( e.getMessage(), e.fillInStackTrace() );
      } // try
      finally {
        close( bufferedReader );
      }
      return true;
  }






  /**
   * Uses the same rebuilding as the reader above, with these differences: each line is used whole
   * as the name with group 'a', no line is skipped, and rank markers count anywhere in the line,
   * even after a '#'.
   */
  public boolean importLiasNames( ChecklistFileName checklistFileName ) {
      String line = null;
      Vector vecParameter = new Vector();
      BufferedReader bufferedReader = null;
      String lineTrimmed = "";
      int counter = 0;
      int saveCounter = 0;
      ParseImportLine parseImportLine = new ParseImportLine();

      try {
        if ( this.IMPORT_FORMAT_UTF8 ) {
          try {
            bufferedReader = new BufferedReader(new InputStreamReader( new FileInputStream( checklistFileName.getDefaultFilename()), "UTF-8"));
          } catch (UnsupportedEncodingException ex) {
            DnOptionPane.showMessageDialog( null, ex.toString(), "Error", DnOptionPane.ERROR_MESSAGE );
            return false;
          }
        }
        else {
          bufferedReader = new BufferedReader( new FileReader( checklistFileName.getDefaultFilename() ));
        }
      }
      catch (FileNotFoundException e) {
        String errorMessage = "File not found: " + checklistFileName.getDefaultFilename() + ":\n";
        logger.error(errorMessage);
        logger.error( e.getMessage(), e.fillInStackTrace() );
        DnOptionPane.showMessageDialog( null, errorMessage, "Error", DnOptionPane.ERROR_MESSAGE );
        return false;
      }
      try {
        boolean success = true;

        while ( bufferedReader.ready()) {
          line = bufferedReader.readLine();
// sortorder
          String parameterStatus = "?";
          String parameterSortorder = "z";
          String parameterTg = "a";
          String parameterComment = "?";
          String parameterTitle = line;

          int pos1 = 0;
          // a subgenus in parentheses or a capitalized second word marks a genus
          pos1 = parameterTitle.indexOf( " " );
          if ( pos1 > 0 && pos1 + 1 < parameterTitle.length() ) {
            if ( parameterTitle.charAt( pos1 + 1 ) == '(' )
              parameterSortorder = "g";
            else {
              if ( Character.isUpperCase( parameterTitle.charAt( pos1 + 1 ) ) )
                parameterSortorder = "g";
            }
          }
// suche subspecies, variety
          pos1 = parameterTitle.indexOf( " ssp. " );
          if ( pos1 > 0 )
            parameterSortorder = "t";
          pos1 = parameterTitle.indexOf( " var. " );
          if ( pos1 > 0 )
            parameterSortorder = "r";
          pos1 = parameterTitle.indexOf( " f. " );
          if ( pos1 > 0 ) {
            int posAmpersant = pos1;
            int posAmpersand = parameterTitle.indexOf( " & ", posAmpersant );
            if ( posAmpersand == -1 || posAmpersand > 8 )
              parameterSortorder = "f";
          }

          // An empty line becomes "a?z? " and is still passed to the parser.
          String importText = parameterTg + parameterStatus + parameterSortorder + parameterComment + " " + parameterTitle;
          parseImportLine.parseAndConvertToXmlData( importText );
        }

        new WriteUnicodeFile( checklistFileName.getXmlFilename(), parseImportLine.getXmlChecklistData() );
        new WriteUnicodeFile( checklistFileName.getHtmlFilename(), parseImportLine.getHtmlChecklistData() );

        return success;
      } // try
      catch (IOException e) {
        logger.error( "Error while reading file: ");
        logger.error( checklistFileName.getDefaultFilename() );
        logger.error( e.getMessage(), e.fillInStackTrace() );
      } // try
      finally {
        close( bufferedReader );
      }
      return true;
  }





  /**
   * Returns "3" when the two names are equal or match after each is cut by a listed ending, and
   * "2" otherwise. The endings are tried in three checks in turn: -er/-ra/-rum, then -a/-us/-um,
   * then -e/-is. A cut only counts when both names end in a listed ending.
   */
  String getSynonymMarker( String oldSynonym, String newSynonym ) {
    int cutOldSyn = 0;
    int cutNewSyn = 0;
    // Identical names, including two empty strings, always give "3".
    if ( oldSynonym.compareTo( newSynonym ) == 0 )
      return "3";
    if ( oldSynonym.endsWith("er") )
      cutOldSyn = 2;
    if ( oldSynonym.endsWith("ra") )
      cutOldSyn = 2;
    if ( oldSynonym.endsWith("rum") )
      cutOldSyn = 3;
    if ( newSynonym.endsWith("er") )
      cutNewSyn = 2;
    if ( newSynonym.endsWith("ra") )
      cutNewSyn = 2;
    if ( newSynonym.endsWith("rum") )
      cutNewSyn = 3;
    // "niger" and "nigra" each lose two letters, leaving "nig" for both, so the result is "3".
    if ( cutOldSyn > 0 && cutNewSyn > 0 && ( oldSynonym.substring( 0, oldSynonym.length() - cutOldSyn ) ).compareTo( newSynonym.substring( 0, newSynonym.length() - cutNewSyn ) ) == 0)
      return "3";
    if ( oldSynonym.endsWith("a") )
      cutOldSyn = 1;
    if ( oldSynonym.endsWith("us") )
      cutOldSyn = 2;
    if ( oldSynonym.endsWith("um") )
      cutOldSyn = 2;
    if ( newSynonym.endsWith("a") )
      cutNewSyn = 1;
    if ( newSynonym.endsWith("us") )
      cutNewSyn = 2;
    if ( newSynonym.endsWith("um") )
      cutNewSyn = 2;
    // "albus" and "alba" lose two letters and one letter, leaving "alb" for both. A cut set in the
    // first check stays in effect here unless an ending in this check overwrites it.
    if ( cutOldSyn > 0 && cutNewSyn > 0 && ( oldSynonym.substring( 0, oldSynonym.length() - cutOldSyn ) ).compareTo( newSynonym.substring( 0, newSynonym.length() - cutNewSyn ) ) == 0)
      return "3";

    // Both cuts are reset, so only -e and -is endings count in the last check. For example,
    // "viridis" and "viride" both become "virid".
    cutOldSyn = 0;
    cutNewSyn = 0;
    if ( oldSynonym.endsWith("e") )
      cutOldSyn = 1;
    if ( oldSynonym.endsWith("is") )
      cutOldSyn = 2;
    if ( newSynonym.endsWith("e") )
      cutNewSyn = 1;
    if ( newSynonym.endsWith("is") )
      cutNewSyn = 2;
    if ( cutOldSyn > 0 && cutNewSyn > 0 && ( oldSynonym.substring( 0, oldSynonym.length() - cutOldSyn ) ).compareTo( newSynonym.substring( 0, newSynonym.length() - cutNewSyn ) ) == 0)
      return "3";

    return "2";
  }

  /**
   * Standalone entry point that runs the column-based list import on one fixed file name.
   */
  public static void main( String args[]) {
    ImportDataFile imp = new ImportDataFile();
    String filename = null;

    imp.importPeterScholzList( new ChecklistFileName( "/home/sampleuser/lias_names/LiasNamesImportChecklistFormat.txt.xml") );
  }

}
