/*
 * Builds the checklist window. It registers two database names, adds six file-menu items whose
 * listeners each forward to one private handler, and puts a GIS map panel on a connection from the
 * shared DBChecklist. Every handler uses that one db field: imports write into it, and exports and
 * GIS files are read from it. Most handlers ask for a file with a chooser and act only on
 * APPROVE_OPTION; cancelling just logs. Importing has two steps: ImportDataFile converts a
 * checklist file to an XML file, then XmlConfigurationImpl loads that XML into db.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import javax.swing.JFileChooser;

import net.brateria.diversity.navigator.checklists.ChecklistFileFilter;
import net.brateria.diversity.navigator.checklists.ChecklistFileName;
import net.brateria.diversity.navigator.checklists.database.DBChecklist;
import net.brateria.diversity.navigator.checklists.dataimport.ImportDataFile;
import net.brateria.diversity.navigator.checklists.dataimport.XmlConfigurationImpl;
import net.brateria.diversity.navigator.gui.ChecklistsGisVisualisation;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.io.WriteUnicodeFile;

import org.apache.log4j.Logger;

public class LiasChecklistsProjectPlugin extends Plugin {

    static Logger logger = Logger.getLogger(LiasChecklistsProjectPlugin.class);
    /**
     * Created at field initialisation, so it already exists when the constructor calls
     * db.connect() and when any menu handler runs later.
     */
    private DBChecklist db = new DBChecklist();

    public LiasChecklistsProjectPlugin(){
        super("Lias", "Diversity Workbanch");

        // initalise the data source
        addProjectDatabase(null, "LIAS Checklists");
        addProjectDatabase(null, "LIAS Descriptive Data (disabled)");

        // add some menue items
        addFileMenuItem("plugin.checklists.file.import_from_list", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                importListActionPerformed(evt);
            }
        });

        // add some menue items
        addFileMenuItem("plugin.checklists.file.import_xml_checklist", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                importActionPerformed(evt);
            }
        });

        addFileMenuItem("plugin.checklists.file.export_xml_checklist", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                exportActionPerformed(evt);
            }
        });

        addFileMenuItem("plugin.checklists.file.convert_checklist_to_xml", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                convertToXmlActionPerformed(evt);
            }
        });

        addFileMenuItem("plugin.checklists.file.gis_data", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                gisDataActionPerformed(evt);
            }
        });

        // Add menue items about grass gis
        addFileMenuItem("plugin.checklists.file.gis_cross_data", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                gisCrossDataActionPerformed(evt);
            }
        });


        // db.connect() is called once, at construction; the map panel keeps whatever connection it
        // returns.
        setMapPanel(new ChecklistsGisVisualisation( db.connect() ));

        // Packing after all menu items and panels are added lets the window size itself to them
        // before it is shown.
        this.pack();
        this.setVisible(true);
    }


    /** 
     * Method binded to the menue item convert checklist to xml
     */
    private void convertToXmlActionPerformed(ActionEvent evt)
    {
        logger.info("Convert checklist");
        JFileChooser fchooser = new JFileChooser();
        fchooser.setFileFilter(new ChecklistFileFilter());
        // A null parent centres the chooser on the screen rather than over this window.
        int result = fchooser.showDialog(null, "Convert checklist");

        if (result == JFileChooser.APPROVE_OPTION)
        {
            String fullFilename = fchooser.getSelectedFile().getPath();
            String msg = "Convert checklist from file: " + fullFilename;
            logger.info(msg);
            DnOptionPane.showMessageDialog(null, msg, "Information", DnOptionPane.INFORMATION_MESSAGE);
            // The chosen path is wrapped in ChecklistFileName, which the list import also uses to
            // derive the XML file name.
            ChecklistFileName pFilename = new ChecklistFileName(fullFilename);
            ImportDataFile importer = new ImportDataFile();
            // Unlike the list import, the boolean result is not checked here and nothing is loaded
            // into the database; this item only produces the XML file.
            importer.convertToXmlFile(pFilename);
        }
        else
        {
            logger.info("Abort convert checklist");
        }
    }

    /** 
     * Method binded to the menue item import xml checklist
     */
    private void importActionPerformed(ActionEvent evt)
    {
        logger.info("checklist import");
        JFileChooser fchooser = new JFileChooser();
        fchooser.setFileFilter(new ChecklistFileFilter());
        // This chooser uses the window as parent, so it opens over it.
        int result = fchooser.showDialog(this, "checklist import");

        if (result == JFileChooser.APPROVE_OPTION)
        {
            String Filename = fchooser.getSelectedFile().getPath();
            String msg = "Import checklist from file: " + Filename;
            logger.info(msg);
            DnOptionPane.showMessageDialog(null, msg, "Information", DnOptionPane.INFORMATION_MESSAGE);
            // The buffer only copies the path, so the configuration reads the chosen file itself;
            // that file must already be XML, because no conversion step runs here.
            StringBuffer bFile = new StringBuffer();
            bFile.append(Filename);
            XmlConfigurationImpl config = new XmlConfigurationImpl( bFile.toString() );
            // Writes the parsed checklist into the shared db, the same store that export and the
            // GIS items read from.
            config.importChecklist(db);
        }
        else
        {
            logger.info("Abort import checklist from file");
        }
    }

    /** 
     * Method binded to the menue item import list of xml checklists
     */
    private void importListActionPerformed(ActionEvent evt)
    {
        logger.info("Import a list of xml files");
        JFileChooser fchooser = new JFileChooser();
        // No file filter is set because the chosen file is a plain text list, read as UTF-8, with
        // one checklist path on each line.
        int result = fchooser.showDialog(null, "Import a list of xml files");

        if (result == JFileChooser.APPROVE_OPTION)
        {
            String fFile = fchooser.getSelectedFile().getPath();
            String msg = "Import a list of xml files: " + fFile;
            logger.info(msg);
            DnOptionPane.showMessageDialog(null, msg, "Information", DnOptionPane.INFORMATION_MESSAGE);

            // Loop for all lines in the file are given datafiles converted and imported
            BufferedReader in = null;
            String filename = fFile;

            // If opening fails, an error dialog is shown and in stays null.
            try
            {
                in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF-8"));
            }
            catch (UnsupportedEncodingException e3)
            {
                DnOptionPane.showMessageDialog(null, e3.toString(), "Error", DnOptionPane.ERROR_MESSAGE);
            }
            catch (FileNotFoundException e3)
            {
                DnOptionPane.showMessageDialog(null, "File not found: " + filename+":\n", "Error", DnOptionPane.ERROR_MESSAGE);
            }

            // Returning here keeps the finally block below from running on a reader that was never
            // opened.
            if (in == null) {
                return;
            }

            try {
                // Lines are read for as long as the reader reports more input available.
                while (in.ready())
                {
                    String line = in.readLine();
                    // Blank and whitespace-only lines are skipped. Paths are trimmed, so a line
                    // such as "  a.txt " is handled as "a.txt".
                    if (line.trim().length() == 0) {
                        continue;
                    }

                    ChecklistFileName pFilename = new ChecklistFileName( line.trim() );

                    logger.info("\n" + "Import File: " + pFilename.getDefaultFilename() + "\n");

                    // Convert the line
                    ImportDataFile importer = new ImportDataFile();
                    // A failed conversion shows one error dialog and moves on to the next line, so
                    // one bad entry does not stop the others.
                    boolean converted = importer.convertToXmlFile(pFilename);
                    if (!converted)
                    {
                        DnOptionPane.showMessageDialog(null, "There was an error when converting to xml file", "Error", DnOptionPane.ERROR_MESSAGE);
                        continue;
                    }
                    // Import the xml File in the database
                    XmlConfigurationImpl config = new XmlConfigurationImpl( pFilename.getXmlFilename() );
                    config.importChecklist(db);
                }
            } catch (Exception err ) {
                logger.fatal("ex: " + err.getMessage());
                DnOptionPane.showMessageDialog(null, err.getMessage(), "Error", DnOptionPane.ERROR_MESSAGE);
            } finally {
                // The reader is closed on every path once it has been opened; a failure to close
                // is only logged.
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }

        }
        else
        {
            logger.info("Abort import a list of xml files");
        }
    }

    /**
     * Method binded to the menue item export xml checklist: asks for the ChecklistSourceID, then
     * writes that checklist to the chosen file in the form the import reads.
     */
    private void exportActionPerformed(ActionEvent evt)
    {
        logger.info("Export");
        String id = DnOptionPane.DnShowInputDialog(null, "ChecklistSourceID of the checklist:", "Select checklist", DnOptionPane.QUESTION_MESSAGE);
        // A null id means the input dialog was cancelled, so no file chooser is shown.
        if (id == null)
        {
            logger.info("Abort export checklist");
            return;
        }
        JFileChooser fchooser = new JFileChooser();
        fchooser.setFileFilter(new ChecklistFileFilter());
        if (fchooser.showDialog(null, "Export checklist") == JFileChooser.APPROVE_OPTION)
        {
            String filename = fchooser.getSelectedFile().getPath();
            logger.info("Write file: " + filename + " ...");
            try {
                // The id is trimmed before parsing, so " 42 " selects checklist 42. An empty or
                // non-numeric id makes parseLong throw, which the catch below reports as an error
                // dialog.
                new WriteUnicodeFile(filename, db.readXmlChecklist(Long.parseLong(id.trim())).toString());
            } catch (Exception e) {
                logger.error( e.getMessage(), e.fillInStackTrace() );
                DnOptionPane.showMessageDialog(null, e.toString(), "Error", DnOptionPane.ERROR_MESSAGE);
            }
        }
        else
        {
            logger.info("Abort export checklist");
        }
    }

    private void gisDataActionPerformed(ActionEvent evt)
    {
        logger.info("Save Gis Data");
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        chooser.setDialogTitle("Grass Gis location list");
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int result = chooser.showSaveDialog(this);
        if( result == JFileChooser.APPROVE_OPTION ){
            String filename = chooser.getSelectedFile().getPath();
            logger.info("Write file: " + filename + " ...");
            // output stays null if the query fails, and then no file is written. Here the failure
            // is only logged, with no dialog.
            StringBuffer output = null;
            try {
                output = db.readGisData();
            } catch (SQLException e) {
                logger.error( e.getMessage(), e.fillInStackTrace() );
            }
            if (output != null) {
                new WriteUnicodeFile(filename, output.toString());
            }
            // "finish" is logged even when no file was written.
            logger.info("finish");
        }
    }

    private void gisCrossDataActionPerformed(ActionEvent evt)
    {
        logger.info("Save Gis Cross Data");
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        chooser.setDialogTitle("Grass Gis cross location list");
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int result = chooser.showSaveDialog(this);
        if( result == JFileChooser.APPROVE_OPTION ){
            String filename = chooser.getSelectedFile().getPath();
            logger.info("Write file: " + filename + " ...");
            StringBuffer output = null;
            try {
                output = db.readGisCrossData();
            } catch (SQLException e) {
                logger.error( e.getMessage(), e.fillInStackTrace() );
                // Unlike the plain GIS export, a failed query here is also shown to the user.
                DnOptionPane.showMessageDialog(null, e.toString(), "Error", DnOptionPane.ERROR_MESSAGE);
            }
            if (output != null) {
                new WriteUnicodeFile(filename, output.toString());
            }
            logger.info("finish");
        }
    }

    /**
     * Only hides the window; the window and the shared db remain in memory.
     */
    private void jMenuItemExitActionPerformed(ActionEvent evt)
    {
        setVisible(false);
    }

    /** Exit the Application */
    private void exitForm(WindowEvent evt)
    {
        // Ends the whole JVM, not just this window.
        System.exit(0);
    }

}
