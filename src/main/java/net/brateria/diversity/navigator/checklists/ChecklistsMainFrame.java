/*
 * Internal frame that converts, imports and exports checklists and writes GIS location lists, all
 * through the one DBChecklist held in db. Every File menu item except Exit opens a file chooser;
 * Export first asks for a ChecklistSourceID. Each handler then passes the chosen path to
 * ImportDataFile, XmlConfigurationImpl, DBChecklist or WriteUnicodeFile, and reports failures
 * through DnOptionPane dialogs and the log. The same db also feeds the GIS visualisation built in
 * initComponents, so it is in use from construction on. main hosts the frame inside a plain JFrame
 * so it can run on its own.
 */
package net.brateria.diversity.navigator.checklists;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import net.brateria.diversity.navigator.checklists.database.DBChecklist;
import net.brateria.diversity.navigator.checklists.dataimport.ImportDataFile;
import net.brateria.diversity.navigator.checklists.dataimport.XmlConfigurationImpl;
import net.brateria.diversity.navigator.gui.ChecklistsGisVisualisation;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.io.WriteUnicodeFile;

import org.apache.log4j.Logger;

/**
 * The checklist main window
 *
 */
public class ChecklistsMainFrame extends JInternalFrame {

    private static final long serialVersionUID = 3977867280102993970L;
    
	/** 
	 * use Logger for log4j
	 */
	static Logger logger = Logger.getLogger(ChecklistsMainFrame.class.getName());
	
	private boolean debugFlag = false;
	
	/** 
	 * the database
	 */
	private DBChecklist db = new DBChecklist();
	
	/** the main frame */
	private static ChecklistsMainFrame mainFrame;
    /** main frame xpos */
	private static int frameXpos = 200;
    /** main frame ypos */
	private static int frameYpos = 150;

	/** the menu bar */
	private JMenuBar jMenuBar;
    /** the file menu */
	private JMenu jMenuFile;
    /** the main panel */
	private JPanel jMainPanel;
	
    /** menu item to convert a checklist file to a xml file */ 
	private JMenuItem jMenuItemConvertToXml;
    /** menu item to import a xml file */ 
	private JMenuItem jMenuItemImport;
    /** menu item to import a list of xml files */ 
	private JMenuItem jMenuItemImportList;
    /** menu item to export data */ 
	private JMenuItem jMenuItemExport;
    /** menu item to save gis locations */ 
	private JMenuItem jMenuItemGisData;
    /** menu item to save gis cross locations */ 
	private JMenuItem jMenuItemGisCrossData;
    /** menu item to exit this window */ 
	private JMenuItem jMenuItemExit;
    /** separator */ 
	private JSeparator jSeparator1;
    /** separator */ 
	private JSeparator jSeparator2;

    
    private JMenu jMenuEdit;

    /**
     * Holds the Grass-Gis, Taxon, Synonym and Genus tabs, in the order the addTab calls in
     * initComponents give them.
     */
    private JTabbedPane jTabbedPane;

    
    /**
     * The Genus tab carries jScrollPane1 with its jTextArea1.
     */
    private JPanel jPanelTabGenus;

    private JPanel jPanelTabTaxon;

    private JPanel jPanelTabSynonym;
    /**
     * Holds the ChecklistsGisVisualisation. The resize listener on jMainPanel keeps it 50 px
     * smaller than that panel in each direction.
     */
    private JPanel jPanelTabGrassGis;
    
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    /** Creates new form ChecklistsMainFrame */
    public ChecklistsMainFrame() {
	// Title, then resizable, closable, maximizable and iconifiable.
	super("Checklists" , true, true, true, true);
        // Builds the menus and tabs. This also requests a database connection for the GIS tab, so
        // db.connect() runs while the frame is being constructed.
        initComponents();
        // Sizes the frame from the preferred sizes of the components built above.
        pack();
    }
    
    /**
     * Creates all components first, then wires each File item to its handler, fills the tabs, and
     * installs the menu bar last. Resulting menu order: ConvertToXml, Import XML, Import from
     * filelist, Export XML, separator, Gis Data, Gis Cross Data, separator, Exit.
     */
    private void initComponents() {
        
	jMenuBar = new JMenuBar();
	jMenuFile = new JMenu();
	jMenuItemConvertToXml = new JMenuItem();
	jMenuItemImport = new JMenuItem();
	jMenuItemImportList = new JMenuItem();
	jMenuItemExport = new JMenuItem();
	jSeparator1 = new JSeparator();
	jMenuItemGisData = new JMenuItem();
	jMenuItemGisCrossData = new JMenuItem();
	jSeparator2 = new JSeparator();
	jMenuItemExit = new JMenuItem();
        jMenuEdit = new JMenu();
        jMainPanel = new JPanel();
        jTabbedPane = new JTabbedPane();
        jPanelTabGenus = new JPanel();
        jPanelTabTaxon = new JPanel();
        jPanelTabSynonym = new JPanel();
        jPanelTabGrassGis = new JPanel();

        
        // Keeps the GIS tab 50 px smaller than the main panel in each direction, e.g. 800x600
        // gives 750x550, then repacks the frame.
        jMainPanel.addComponentListener(new ComponentAdapter() {
            
            public void componentResized(ComponentEvent componentEvent) {
        	logger.debug("MainPanel: " + componentEvent);
        	
        	Component tmp = componentEvent.getComponent();
        	Dimension size = tmp.getSize();
        	
        	jPanelTabGrassGis.setSize((int)size.getWidth()-50,(int)size.getHeight()-50);
        	
        	// This is the enclosing frame's pack(), so the whole internal frame is laid out again
        	// at its preferred size after each resize of the main panel.
        	pack();
            }
        });

        // Keeps the menu bar at least 400 px wide and 19 px high.
        jMenuBar.setMinimumSize(new java.awt.Dimension(400, 19));
        jMenuFile.setText("File");
        
        jMenuItemConvertToXml.setText("ConvertToXml");
        // Each anonymous listener only forwards its event to the matching private handler further
        // down.
        jMenuItemConvertToXml.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemConvertToXmlActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemConvertToXml);
        jMenuItemImport.setText("Import XML");
        jMenuItemImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemImportActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemImport);
        jMenuItemImportList.setText("Import from filelist");
        jMenuItemImportList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemImportListActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemImportList);
        jMenuItemExport.setText("Export XML");
        jMenuItemExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExportActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemExport);
        // jSeparator2 sits before the GIS items and jSeparator1 before Exit, the reverse of the
        // order they were created in.
        jMenuFile.add(jSeparator2);
        jMenuItemGisData.setText("Gis Data");
        jMenuItemGisData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemGisDataActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemGisData);
        jMenuItemGisCrossData.setText("Gis Cross Data");
        jMenuItemGisCrossData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemGisCrossDataActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemGisCrossData);
        jMenuFile.add(jSeparator1);
        jMenuItemExit.setText("Exit");
        jMenuItemExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExitActionPerformed(evt);
            }});
        jMenuFile.add(jMenuItemExit);


        
        jPanelTabTaxon.setLayout(new BorderLayout());
        // The visualisation gets whatever db.connect() returns while the window is being built.
        jPanelTabGrassGis.add(new ChecklistsGisVisualisation(db.connect()));
        jTabbedPane.addTab( "Grass-Gis", jPanelTabGrassGis );
                
        jTabbedPane.addTab( "Taxon", jPanelTabTaxon );
        jTabbedPane.addTab( "Synonym", jPanelTabSynonym );
        jTabbedPane.addTab( "Genus", jPanelTabGenus );
        // The Grass-Gis tab, added first, is shown on opening.
        jTabbedPane.setSelectedIndex(0);
        
                
                
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        // This 700x400 preferred size feeds the pack() calls that size the frame.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(700, 400));
        jScrollPane1.setViewportView(jTextArea1);
        
        jPanelTabGenus.add(jScrollPane1, BorderLayout.CENTER);
               
        jMainPanel.add(jTabbedPane, BorderLayout.CENTER);

        // A JInternalFrame content pane uses BorderLayout by default, so the main panel takes the
        // centre.
        getContentPane().add(jMainPanel, BorderLayout.CENTER);

	jMenuBar.add(jMenuFile);
        // The menu bar belongs to this internal frame, not to the desktop or outer window.
        setJMenuBar(jMenuBar);

    }

    /**
     * 
     * @param evt the event
     */
    private void jMenuItemConvertToXmlActionPerformed(ActionEvent evt) {
	// Asks for one checklist file, reports its path in a dialog, then hands it to ImportDataFile
	// for conversion.
	logger.info("Convert checklist");

	JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ChecklistFileFilter());
	
	// With a null parent the chooser is not tied to this internal frame.
	if (fc.showDialog(null,"Convert checklist") == JFileChooser.APPROVE_OPTION) {
            String chosenFile = fc.getSelectedFile().getPath();
            String txt = "Convert checklist from file: " + chosenFile;
                logger.info(txt);
            DnOptionPane.showMessageDialog(null, txt, "Information",JOptionPane.INFORMATION_MESSAGE);
            
            // The known extension is stripped from the path to give the base name. For example,
            // /d/a.xml becomes base /d/a, and the conversion works from that base.
            ChecklistFileName tmpFile = new ChecklistFileName(chosenFile);
            
            ImportDataFile importFile = new ImportDataFile();
            importFile.convertToXmlFile(tmpFile);
            
	} else {
                logger.info("Abort convert checklist");
	}
    
    }

    /**
     * @param evt the event
     */
    private void jMenuItemImportActionPerformed(ActionEvent evt) {
	logger.info("checklist import");

	JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ChecklistFileFilter());
	
	// This chooser is the only one here parented to this frame; the others pass null.
	if (fc.showDialog(this,"checklist import") == JFileChooser.APPROVE_OPTION) {
            String chosenFile = fc.getSelectedFile().getPath();
            String txt = "Import checklist from file: " + chosenFile;
                logger.info(txt);
            DnOptionPane.showMessageDialog(null, txt, "Information",JOptionPane.INFORMATION_MESSAGE);
            
            StringBuffer filename = new StringBuffer();
            filename.append(chosenFile);
            
            XmlConfigurationImpl importChecklist = new XmlConfigurationImpl(filename.toString());
            // On failure, importChecklist shows its own error dialog and returns false. Rows
            // written before the error stay in the database.
            importChecklist.importChecklist(this.db);
	
	} else {
                logger.info("Abort import checklist from file");
	}
    
    }
    
    /**
     * @param evt the event
     */
    private void jMenuItemImportListActionPerformed(ActionEvent evt) {
	// Reads a UTF-8 text file that names one checklist file per line. Each named file is converted
	// to .import.xml and then imported into db.
	logger.info("Import a list of xml files");
	// No ChecklistFileFilter is set here, so the list itself can be a file of any type.
	JFileChooser fc = new JFileChooser();	
	
	if (fc.showDialog(null,"Import a list of xml files") == JFileChooser.APPROVE_OPTION) {
            String chosenFile = fc.getSelectedFile().getPath();
            
            logger.info("Import a list of xml files: " + chosenFile);
            DnOptionPane.showMessageDialog(null, "Import a list of xml files: " + chosenFile, "Information",JOptionPane.INFORMATION_MESSAGE);
            
	    String filename = chosenFile;
            
    	    BufferedReader in = null;
    	    try {
	        in = new BufferedReader (new InputStreamReader(new FileInputStream(filename),"UTF-8"));
    	    } catch (UnsupportedEncodingException e1) {
        	    DnOptionPane.showMessageDialog(null, e1.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    	    } catch (FileNotFoundException fs) {
        	    DnOptionPane.showMessageDialog(null, "File not found: "+ filename + ":\n", "Error", JOptionPane.ERROR_MESSAGE);
    	    }
    	    // If opening the list failed, a dialog has already been shown and in is still null, so
    	    // the handler stops here.
    	    if (in == null) {
    		return;
    	    }

    	try {
	    // The loop runs while the reader reports it can deliver more characters without blocking.
	    while (in.ready()) {
	        String tmp = in.readLine();
		    // Blank or whitespace-only lines are skipped.
		    if (tmp.trim().length()==0) {
	    		continue;
		    }
	            // The line is trimmed and its extension stripped. A name without one of the three
	            // known extensions leaves the base unset.
	            ChecklistFileName file = new ChecklistFileName(tmp.trim());

		    // getDefaultFilename is the base name plus .xml, so a list line "a.import.xml" is
		    // logged as "a.xml".
		    logger.info("\nImport File: " + file.getDefaultFilename() + "\n");

	            ImportDataFile importFile = new ImportDataFile();
	            // A failed conversion shows an error and moves on to the next line without
	            // importing.
	            if (!importFile.convertToXmlFile(file)) {
	        	DnOptionPane.showMessageDialog(null, "There was an error when converting to xml file", "Error", JOptionPane.ERROR_MESSAGE);
	        	continue;
	            }
	
	            // Imports the base name with .import.xml appended, e.g. list line "a.xml" gives
	            // "a.import.xml".
	            XmlConfigurationImpl importChecklist = new XmlConfigurationImpl(file.getXmlFilename());
	            importChecklist.importChecklist(this.db);
	        }
	} catch (Exception ex) {
		logger.error("ex: " + ex.getMessage());
        	DnOptionPane.showMessageDialog(null, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	
	} finally {
	    try {
		// in cannot be null here, because the null case returned before the try block.
		in.close();
	    } catch (IOException e) {
		logger.error(e.getMessage(), e);
	    }
	}

	} else {
            logger.info("Abort import a list of xml files");
	}
    }

    /**
     * @param evt the event
     */
    private void jMenuItemExportActionPerformed(ActionEvent evt) {
	logger.info("Export");
	// The answer must be a number. It is trimmed and parsed as a long, so " 42 " selects checklist
	// 42.
	String id = DnOptionPane.DnShowInputDialog(null, "ChecklistSourceID of the checklist:", "Select checklist", JOptionPane.QUESTION_MESSAGE);
	// Cancel yields null and stops the export. An empty or non-numeric answer goes on and fails
	// later in parseLong, which is caught and shown below.
	if (id == null) {
	    logger.info("Abort export checklist");
	    return;
	}
	JFileChooser fc = new JFileChooser();	
	// The filter only limits what is listed; a name typed without .xml is used exactly as given.
	fc.setFileFilter(new ChecklistFileFilter());
	if (fc.showDialog(null,"Export checklist") == JFileChooser.APPROVE_OPTION) {
	    String filename = fc.getSelectedFile().getPath();
	    logger.info("Write file: "+ filename+" ...");
	    try {
		// The WriteUnicodeFile constructor receives the path and the checklist XML text built by
		// readXmlChecklist from the database.
		new WriteUnicodeFile(filename, db.readXmlChecklist(Long.parseLong(id.trim())).toString());
	    } catch (Exception e) {
		logger.error(e.getMessage(),e.fillInStackTrace());
		DnOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	    }
	} else {
	    logger.info("Abort export checklist");
	}
    }

        
    /**
     * Saves the gis location data to a text file.
     * 
     * @param evt the event
     */
    private void jMenuItemGisDataActionPerformed(ActionEvent evt) {
	// Asks for a target file, reads the GIS location list from db, and writes it out.
	logger.info("Save Gis Data");
	
	StringBuffer buffer = null;

	JFileChooser fc = new JFileChooser();
	int returnValue = -1;
	String filename = null;
	
	fc.setDialogType(JFileChooser.SAVE_DIALOG);
	fc.setDialogTitle("Grass Gis location list");
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

	// The dialog allows only files, not directories, as the target.
	returnValue = fc.showSaveDialog(this);
	    if (returnValue == JFileChooser.APPROVE_OPTION) {
		filename = fc.getSelectedFile().getPath();
		logger.info("Write file: "+ filename+" ...");

		
		// A SQLException is logged and shown to the user. The buffer then stays null and no file is written.
		try {
	            buffer = db.readGisData();
	        } catch (SQLException e) {
        	    logger.error(e.getMessage(),e.fillInStackTrace());
        	    DnOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	        }
	    
	    if (buffer != null) {
	        // The path and text go to the WriteUnicodeFile constructor. The object itself is not
	        // kept.
	        WriteUnicodeFile saveFile = new WriteUnicodeFile(filename,buffer.toString());
	    }
	    
		    // "finish" is logged after any approved dialog, even when reading the data failed and
		    // no file was written.
		    logger.info("finish");
	    }
    }
    
    /**
     * Saves the gis cross location data to a text file.
     * 
     * @param evt the event
     */
    private void jMenuItemGisCrossDataActionPerformed(ActionEvent evt) {
	// Same flow as the Gis Data handler, but the text comes from readGisCrossData.
	logger.info("Save Gis Cross Data");
	
	StringBuffer buffer = null;

	JFileChooser fc = new JFileChooser();
	int returnValue = -1;
	String filename = null;
	
	fc.setDialogType(JFileChooser.SAVE_DIALOG);
	fc.setDialogTitle("Grass Gis cross location list");
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

	returnValue = fc.showSaveDialog(this);
	    if (returnValue == JFileChooser.APPROVE_OPTION) {
		filename = fc.getSelectedFile().getPath();
		logger.info("Write file: "+ filename+" ...");

		
		try {
	            // A SQLException leaves buffer null, so no file is written.
	            buffer = db.readGisCrossData();
	        } catch (SQLException e) {
        	    logger.error(e.getMessage(),e.fillInStackTrace());
        	    DnOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	        }
		
	    
	    if (buffer != null) {
	        WriteUnicodeFile saveFile = new WriteUnicodeFile(filename,buffer.toString());
	    }
	    
		    logger.info("finish");
	    }
    }
    
    /**
     * @param evt the event
     */
    private void jMenuItemExitActionPerformed(ActionEvent evt) {
        // Exit only hides this internal frame. The frame, its db and its tabs stay in memory.
        setVisible(false);
    }

    /**
     * @param evt the event
     */
    private void exitForm(WindowEvent evt) {
        System.exit(0);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
	// Standalone start: the internal frame is placed inside a new top-level JFrame.
	JFrame frame = new JFrame();
        mainFrame = new ChecklistsMainFrame();
        
        // This 800x600 size replaces the size that pack() gave in the constructor.
        mainFrame.setSize(800,600);
        // The position 200,150 is relative to the JFrame's content pane.
        mainFrame.setLocation(frameXpos, frameYpos);
        frame.getContentPane().add(mainFrame);
	
        // A JInternalFrame starts out invisible, so it must be shown before the outer frame is
        // packed and displayed.
        mainFrame.show();
        frame.pack();
        frame.setVisible(true);
	
    }
}
