/*
 * Swing panel for browsing collection specimen records through a Hibernate-backed data source
 * built from a ConnectionInfo. The constructor first opens that data source, then builds a
 * vertical split with a header and image on top and tabs plus a record selector below. Finally it
 * sets the selector's upper bound from the specimen count. The tabs are given the record selector,
 * the data source and the header. A main method shows the panel in a frame against a fixed
 * PostgreSQL connection.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.db.CollectionBayreuthHibernate;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.ImageViewer;

import org.apache.log4j.Logger;

public class UbtCollectionMainFrame extends JPanel {

	private static final long serialVersionUID = 3977866167757254964L;
	static Logger logger = Logger.getLogger(UbtCollectionMainFrame.class);

    UbtCollectionHeader header;
    JPanel image;
    UbtCollectionTabs_096 tabs;
    DnDataRecordSelector records;

    private JPanel bottonPanel;
    private JPanel topPanel;
    private JSplitPane splitPane;

    CollectionBayreuthHibernate collection;
    
    final static boolean USE_HIBERNATE = true;
    
    public UbtCollectionMainFrame(ConnectionInfo connectionInfo) {

    	try {
			// The data source is given this panel as well as the connection settings. If it cannot
			// be built, an error dialog is shown and the constructor returns before
			// initComponents, leaving the panel with no child components.
			collection = new CollectionBayreuthHibernate(connectionInfo, this);
		} catch (Exception e) {
			e.printStackTrace();
			DnOptionPane.showMessageDialog(null, "Can't connect to " + connectionInfo.getUrl(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
        
        
        // Must follow creation of the data source, because the tabs built here take the
        // collection, and must precede the count step, which uses records.
        initComponents();
 
        // set the correct number of entries
        try {
			// If counting fails, the components already built stay in place, the record bound is
			// not set and an error dialog is shown instead.
			long entries = collection.getCollectionSpecimenCount();
			System.out.println("Entries : "+entries);
			records.setRecordMaxValue(entries);
	        
	        setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
			DnOptionPane.showMessageDialog(null, "Hibernate error while using " + connectionInfo.getUrl(), "Error", JOptionPane.ERROR_MESSAGE);
		}

    }

    private void initComponents() {

    	header = new UbtCollectionHeader();
		URL imgURL = null;
		// Resolved against the class path; getResource returns null when the image is absent, and
		// ImageViewer then receives null.
		imgURL = this.getClass().getResource("/net/brateria/diversity/navigator/images/dn.gif");
		image = new ImageViewer(imgURL);
 
        topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());
        topPanel.add(header, BorderLayout.NORTH);
        topPanel.add(image, BorderLayout.CENTER);

        records = new DnDataRecordSelector();
        tabs = new UbtCollectionTabs_096(records, collection, header);
       
        bottonPanel = new JPanel();
        bottonPanel.setLayout(new BorderLayout());
        bottonPanel.add(tabs, BorderLayout.CENTER);
        bottonPanel.add(records, BorderLayout.SOUTH);
        

        // A resize weight of 0.5 gives each side half of any extra height when the split grows;
        // the one-touch arrows let either side be collapsed.
        splitPane = new JSplitPane();
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setResizeWeight(0.5);
        splitPane.setOneTouchExpandable(true);

        // In a vertical split the left component is placed on top and the right component below.
        splitPane.setLeftComponent(topPanel);
        splitPane.setRightComponent(bottonPanel);

        setLayout(new BorderLayout());        
        add(splitPane, BorderLayout.CENTER);


    }
 
    
    
	public static void main(String[] args) {
		
		JFrame jframe = new JFrame();
		ConnectionInfo connectionInfo_postgres = new ConnectionInfo("name", "Description", "org.postgresql.Driver", "jdbc:postgresql://192.168.1.12:5432/DiversityCollection_BIOTAlichencoll","dbuser", "PASSWORD");

		// If the connection fails, the constructor returns early, so the frame still opens but
		// shows an empty panel.
		UbtCollectionMainFrame panel = new UbtCollectionMainFrame(connectionInfo_postgres);;
        try {
    		jframe.getContentPane().add(panel);
    		jframe.pack();
    		jframe.setVisible(true);
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}

}
