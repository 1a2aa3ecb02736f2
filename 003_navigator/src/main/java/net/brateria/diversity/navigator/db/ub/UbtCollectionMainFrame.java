/*
 * Builds a Swing panel for browsing a specimen collection: a header on top, an image in the
 * centre, and at the bottom tabs above a record selector. The constructor opens the collection
 * from the given connection details, then builds the layout, and only then loads data. Loading
 * passes the specimen count to the selector as its maximum and hands the collection to the tabs.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.db.CollectionBayreuthHibernate;

import org.apache.log4j.Logger;

public class UbtCollectionMainFrame extends JPanel {

static Logger logger = Logger.getLogger(UbtCollectionMainFrame.class);

  UbtCollectionHeader header;
  UbtCollectionImage image;
  UbtCollectionTabs_096 tabs;
  DnDataRecordSelector records;
  JPanel bottonPanel;
  
  
  
  CollectionBayreuthHibernate collection;
  /**
   * Constant true, so the constructor always tries to open the collection.
   */
  static final boolean USE_HIBERNATE = true;

  public UbtCollectionMainFrame(ConnectionInfo info) {
//Diversity Collection Constructor
	    	try {
	    		// If opening fails, the stack trace is printed and collection stays null, so the
	    		// later count call throws and is caught.
	    		if(USE_HIBERNATE)
				collection = new CollectionBayreuthHibernate(info);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
    initComponents();
    // set data:
    
	    try {
			// Repeats the loading steps that initComponents has already run; a failure here is
			// only printed, with no dialog.
			long val = collection.getCollectionSpecimenCount();
			
			System.out.println("Entries : " + val);
			
			records.setRecordMaxValue(val);
			records.setTabs(tabs);
		    tabs.setCollection(collection);
		    
		    tabs.update(0);
		    setVisible(true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
  }

  private void initComponents() {
      setLayout(new BorderLayout());
      
      header = new UbtCollectionHeader();
      add(header, BorderLayout.NORTH);
      
      image = new UbtCollectionImage();
      add(image, BorderLayout.CENTER);
      
      tabs = new UbtCollectionTabs_096();
      
      records = new DnDataRecordSelector();

      bottonPanel = new JPanel();
      // The tabs and selector get a preferred 640 by 290 area, and the image in the centre takes
      // whatever space is left.
      bottonPanel.setPreferredSize(new Dimension(640, 290));
      bottonPanel.setLayout(new BorderLayout());
      bottonPanel.add(tabs, BorderLayout.CENTER);
      bottonPanel.add(records, BorderLayout.SOUTH);
      
      add(bottonPanel, BorderLayout.SOUTH);
      
      records.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              recordsActionPerformed(evt);
          }
      });
      
      // set data:
      
	    try {
			// The selector is given the tabs, and the tabs the collection, before update(0) is
			// called on the tabs.
			long val = collection.getCollectionSpecimenCount();
			
			logger.debug("Entries : " + val);
			
			records.setRecordMaxValue(val);
			
			records.setTabs(tabs);
		    tabs.setCollection(collection);
			
		    tabs.update(0);
		    
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Could not load collection data", e);
			// A failed connection leaves collection null; the NullPointerException then has no
			// message, so the dialog reads "Could not load collection data: null".
			JOptionPane.showMessageDialog(this, "Could not load collection data: " + e.getMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
		}
      
      
      
  }

  private void recordsActionPerformed(ActionEvent evt) {
  	// Only prints to standard output; the chosen record is not read here.
  	System.out.println("record changed");
  }
  
    public static void main(String[] args) {

    	JFrame jm = new JFrame();


        ConnectionInfo info = new ConnectionInfo("name", "Description", "org.postgresql.Driver", "jdbc:postgresql://203.0.113.10:5432/DiversityCollection_BIOTAlichencoll", "dbuser", "pwd");

    	UbtCollectionMainFrame frame = new UbtCollectionMainFrame(info);

		try {
		      jm.getContentPane().add(frame);
		      jm.setSize(640, 480);

		      // pack resizes the frame to its components' preferred sizes, replacing the 640 by
		      // 480 set just before.
		      jm.pack();
		      jm.show();
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
    
  }
  
}
