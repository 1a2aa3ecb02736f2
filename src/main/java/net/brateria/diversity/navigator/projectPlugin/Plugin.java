/*
 * Provides a Swing internal frame with six fixed tabs (Filter, Form View, Grid View, Report,
 * Visualisation, Identification) and File, Procedures and Help menus that project subclasses fill
 * in. initComponents builds placeholder panels and the menus. The constructor then puts a
 * ProjectQueryPanel in tab 0; that panel backs addProjectDatabase and is handed the tab pane as
 * its result component. Each set method swaps one tab by removing it and inserting the new panel
 * at the same fixed index, and each show method selects a tab by that index. Both depend on all
 * six tabs staying present and in order.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.HtmlViewer;
import net.brateria.diversity.navigator.gui.ProjectQueryPanel;

import org.apache.log4j.Logger;

/**
 * Plug in to the Diversity Navigator
 *
 */
public class Plugin extends JInternalFrame {

	private static final long serialVersionUID = 3257291344069408057L;
	static Logger logger = Logger.getLogger(Plugin.class.getName());
	private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JMenuBar jMenuBar1;
    private JPanel jPanel1;
    private JPanel jPanelFilter;
    private JPanel jPanelFooter;
    private JPanel jPanelForms;
    private JPanel jPanelGrid;
    private JPanel jPanelHeader;
    private JPanel jPanelIdentification;
    private JPanel jPanelMap;
    private JPanel jPanelReports;
    private JMenu jProjectFileMenu;
    private JMenu jProjectHelpMenu;
    private JMenu jProjectProceduresMenu;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTabbedPane tapPane;
    /**
     * Set by the constructor once the menus exist; addProjectDatabase dereferences it.
     */
    ProjectQueryPanel queryPanel = null;
    String project = null;
    String dbgroup = null;
    
    /** Creates new form projectPlugin */
    public Plugin(String projectName, String dbGroupName) {
        project = projectName;
        dbgroup = dbGroupName;
        this.setFrameIcon(DiversityNavigatorProperties.getDiversityIcon());
        // Must run before the menu items below are added, because the menus and the tab pane are
        // created there.
        initComponents();
        // The exit item only disposes this internal frame, not the application.
        this.addFileMenuItem("file.exit", new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	Plugin.this.dispose();	
            }
        });
        this.addHelpMenuItem("help.help", new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                try {
                    // The viewer is centred on this frame: the offset is half the frame size minus
                    // half the viewer size; for example, a frame at screen point (100, 50) sized
                    // 800x600 with a 400x300 viewer gives (100 + 400 - 200, 50 + 300 - 150) =
                    // (300, 200).
                    HtmlViewer hv = new HtmlViewer("Diversity Navigator Help", "index.html");
                    // getLocationOnScreen throws when the frame is not showing; that case lands in
                    // the catch below and is only logged.
                    Point hvLoc = Plugin.this.getLocationOnScreen();
                    hvLoc.translate(Plugin.this.getWidth() / 2 - hv.getWidth() / 2,
                            Plugin.this.getHeight() / 2 - hv.getHeight() / 2);
                    hv.setLocation(hvLoc);
                    hv.setVisible(true);
                    logger.debug("start HelpViewer");
                    hv.start();
                } catch (Exception exe) {
                    logger.error("Can't open frame Help : " + exe.toString());
                    logger.error(exe.getMessage(), exe.fillInStackTrace());
                }
            }
        });
    
        this.queryPanel = new ProjectQueryPanel(this, projectName, this.dbgroup);
        jPanelFilter = queryPanel;
        // JTabbedPane.add(component, index) takes the tab title from the component name, so the
        // name must be set before the insert.
        jPanelFilter.setName("Filter");
        // Removing and re-adding at the same index keeps the other five tabs at their positions.
        tapPane.remove(0);
        tapPane.add(jPanelFilter, 0);
        this.queryPanel.setQueryResultComponent(tapPane);
    }
    
    /**
     * add an item to the top of the file menu
     * @param label
     * @param al
     */
    public void addFileMenuItem(String label, ActionListener al){
    	// Position 0 puts each new item at the top, so items appear in reverse order of addition;
    	// items added by a subclass end up above the constructor's exit item.
    	int pos = 0;
    	JMenuItem item = new DnMenuItem(label);
    	if (al != null){
    		item.addActionListener(al);
    	}
    	this.jProjectFileMenu.add(item, pos);
    }

    /**
     * add an item to the procedures menu
     * @param label
     * @param al
     */
    public void addProceduresMenuItem(String label, ActionListener al){
    	// Also inserts at the top, so the last procedure added is listed first.
    	int pos = 0;
    	JMenuItem item = new DnMenuItem(label);
    	if (al != null){
    		item.addActionListener(al);
    	}
    	this.jProjectProceduresMenu.add(item, pos);
    }

    /**
     * add an item to the help menu
     * @param label
     * @param al
     */
    public void addHelpMenuItem(String label, ActionListener al){
    	// Inserts at the top, above the built-in help entry added by the constructor.
    	int pos = 0;
    	JMenuItem item = new DnMenuItem(label);
    	if (al != null){
    		item.addActionListener(al);
    	}
    	this.jProjectHelpMenu.add(item, pos);
    }

    
    /**
     * A failed registration is logged and swallowed; the caller gets no signal and continues.
     */
    public void addProjectDatabase(String aServer, String aDatabase){
    	try {
			queryPanel.addDatabase(aServer, aDatabase);
		} catch (SQLException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
    	return;
    }
    
    /**
     * Set the panel to display the Form View of the data
     * @param panel
     */
    public void setDataFormPanel(JPanel panel){
    	// The tab title changes from "Form View" to "Data Form", because the title now comes from
    	// the panel name; a null panel fails at setName before the tab is touched.
    	this.jPanelForms = panel;
        jPanelForms.setName("Data Form");
        tapPane.remove(1);
        tapPane.add(jPanelForms, 1);
    }
    
    /**
     * Set the panel to display the Grid View of the data
     * @param panel
     */
    public void setGridViewPanel(JPanel panel){
    	// Same remove-and-insert pattern at index 2; the title stays "Grid View".
    	this.jPanelGrid = panel;
        jPanelGrid.setName("Grid View");
        tapPane.remove(2);
        tapPane.add(jPanelGrid, 2);
    }
    
    /**
     * Returns the empty placeholder from initComponents until setGridViewPanel is called.
     */
    public Component getGridViewPanel(){
    	return this.jPanelGrid;
    }
    
    /**
     * set the panel for report creation
     * @param panel
     */
    public void setReportPanel(JPanel panel){
    	// Replaces the whole built-in report panel, including its header and footer controls, and
    	// the tab title becomes "Reports".
    	this.jPanelReports = panel;
    	this.jPanelReports.setName("Reports");
        tapPane.remove(3);
        tapPane.add(this.jPanelReports, 3);    	
    }
    
    /**
     * Set the panel for the Visualisation
     * @param panel
     */
    public void setMapPanel(JPanel panel){
    	// Index 4 holds the Visualisation tab, as long as tabs 0 to 3 were only ever replaced and
    	// not removed.
    	this.jPanelMap = panel;
    	this.jPanelMap.setName("Visualisation");
        tapPane.remove(4);
        tapPane.add(this.jPanelMap, 4);    	
    }
    
    /**
     * Set the panel for Identification
     * @param panel
     */
    public void setIdentificationPanel(JPanel panel){
    	this.jPanelIdentification = panel;
    	this.jPanelIdentification.setName("Identification");
        tapPane.remove(5);
        tapPane.add(this.jPanelIdentification, 5);    	
    }
    
    /**
     * Returns the placeholder panel unless setIdentificationPanel replaced it; callers may use
     * that placeholder as a container.
     */
    public Component getIdentificationPanel(){
    	return this.jPanelIdentification;
    }
    
    /**
     * JTabbedPane accepts -1 (no selection) or 0 to 5 here; any other index throws
     * IndexOutOfBoundsException.
     */
    public void setSelectedIndex(int index){
    	this.tapPane.setSelectedIndex(index);
    }

    public void showFilter(){
    	this.tapPane.setSelectedIndex(0);
    }

    public void showForm(){
    	this.tapPane.setSelectedIndex(1);
    }

    public void showGrid(){
    	this.tapPane.setSelectedIndex(2);
    }

    public void showReport(){
    	this.tapPane.setSelectedIndex(3);
    }

    public void showVisualisation(){
    	this.tapPane.setSelectedIndex(4);
    }

    public void showIdentification(){
    	this.tapPane.setSelectedIndex(5);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        tapPane = new JTabbedPane();
        // Placeholders: the set methods above swap these out by index.
        jPanelFilter = new JPanel();
        jPanelForms = new JPanel();
        jPanelGrid = new JPanel();
        jPanelReports = new JPanel();
        jPanel1 = new JPanel();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jPanelHeader = new JPanel();
        jLabel20 = new JLabel();
        jTextField2 = new JTextField();
        jButton2 = new JButton();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanelFooter = new JPanel();
        jLabel19 = new JLabel();
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jPanelMap = new JPanel();
        jPanelIdentification = new JPanel();
        jMenuBar1 = new JMenuBar();
        jProjectFileMenu = new JMenu();
        jProjectProceduresMenu = new JMenu();
        jProjectHelpMenu = new JMenu();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // The order of these addTab calls fixes the indices 0 to 5 used by every set and show
        // method.
        tapPane.addTab("Filter", jPanelFilter);

        tapPane.addTab("Form View", jPanelForms);

        tapPane.addTab("Grid View", jPanelGrid);

        jPanelReports.setLayout(new BoxLayout(jPanelReports, BoxLayout.Y_AXIS));

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The very large maximum width lets the button row stretch horizontally in the vertical
        // BoxLayout, while its height stays capped at 52.
        jPanel1.setMaximumSize(new Dimension(32767, 52));
        jPanel1.setMinimumSize(new Dimension(209, 15));
        jPanel1.setPreferredSize(new Dimension(209, 35));
        jButton3.setText("Save to file");
        jPanel1.add(jButton3);

        jButton4.setText("Use WebService");
        // Pressing this button runs jButton4ActionPerformed, which disposes the frame.
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton4);

        jPanelReports.add(jPanel1);

        jPanelHeader.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanelHeader.setMaximumSize(new Dimension(32767, 32));
        jLabel20.setText("Header :");
        jLabel20.setMaximumSize(new Dimension(60, 15));
        jLabel20.setMinimumSize(new Dimension(60, 15));
        jLabel20.setPreferredSize(new Dimension(60, 15));
        jLabel20.setHorizontalTextPosition(SwingConstants.LEFT);
        jPanelHeader.add(jLabel20);

        jTextField2.setText("http://reports.example/navigator/ReportHeader.xml  ");
        jPanelHeader.add(jTextField2);

        jButton2.setText("load");
        jPanelHeader.add(jButton2);

        jPanelReports.add(jPanelHeader);

        jScrollPane1.setViewportView(jTextArea1);

        jPanelReports.add(jScrollPane1);

        jPanelFooter.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanelFooter.setMaximumSize(new Dimension(32767, 32));
        jLabel19.setText("Footer :");
        jLabel19.setMaximumSize(new Dimension(60, 15));
        jLabel19.setMinimumSize(new Dimension(60, 15));
        jLabel19.setPreferredSize(new Dimension(60, 15));
        jLabel19.setHorizontalTextPosition(SwingConstants.LEFT);
        jPanelFooter.add(jLabel19);

        jTextField1.setText("http://reports.example/navigator/ReportFooter.xml     ");
        jPanelFooter.add(jTextField1);

        jButton1.setText("load");
        jPanelFooter.add(jButton1);

        jPanelReports.add(jPanelFooter);

        jScrollPane2.setViewportView(jTextArea2);

        jPanelReports.add(jScrollPane2);

        tapPane.addTab("Report", jPanelReports);

        tapPane.addTab("Visualisation", jPanelMap);

        tapPane.addTab("Identification", jPanelIdentification);

        // The tab pane fills the centre of the frame's content pane.
        getContentPane().add(tapPane, BorderLayout.CENTER);

        jProjectFileMenu.setMnemonic('f');
        jProjectFileMenu.setText("File");
        jMenuBar1.add(jProjectFileMenu);

        jProjectProceduresMenu.setMnemonic('p');
        jProjectProceduresMenu.setText("Procedures");
        jMenuBar1.add(jProjectProceduresMenu);

        jProjectHelpMenu.setMnemonic('h');
        jProjectHelpMenu.setText("Help");
        jMenuBar1.add(jProjectHelpMenu);

        setJMenuBar(jMenuBar1);

        // Sizes the frame to the preferred sizes of the placeholder content; a subclass that
        // replaces tabs calls pack again.
        pack();
        // </editor-fold>
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone demo: the internal frame is placed directly in a plain JFrame's content pane
        // rather than in a desktop pane.
        JFrame testFrame = new JFrame();
        
        Plugin plugin = new Plugin("Lias","Diversity Workbench");
        // Registers two example databases with the filter panel; a failure here is only logged.
        plugin.addProjectDatabase(null, "LIAS Checklists");
        plugin.addProjectDatabase(null, "LIAS Descriptive Data (disabled)");
        plugin.show();

        testFrame.getContentPane().add(plugin);
        testFrame.setSize(800, 600);
        testFrame.setVisible(true);
}
}
