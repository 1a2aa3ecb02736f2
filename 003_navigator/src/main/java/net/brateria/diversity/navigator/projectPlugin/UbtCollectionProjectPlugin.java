/*
 * Builds the lichen project window on top of Plugin. It registers three named databases with the
 * filter tab and opens connections to the description, collection and names-cache databases. It
 * then fills the visualisation, form, grid and identification tabs in that order. The grid editor
 * is built from the description and names-cache connections, and its spec, character and item
 * strings feed the identification key. Any failure shows an error dialog and returns from the
 * constructor, keeping only the tabs filled so far, and the frame is never packed or shown.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.Container;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.db.ub.UbtCollectionMainFrame;
import net.brateria.diversity.navigator.gui.CollectionTransectGisVisualisation;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;
import net.brateria.diversity.navikey.ui.NaviKey;

import org.apache.log4j.Logger;

public class UbtCollectionProjectPlugin
   extends Plugin
{
   private static final long serialVersionUID = 3256718477052949556L;
   static Logger logger = Logger.getLogger(UbtCollectionProjectPlugin.class.getName());
   
   public UbtCollectionProjectPlugin()
   {
      // The base constructor creates the query panel that addProjectDatabase writes to, so
      // database registration can only follow it.
      super("BIOTA S04 Lichens","Diversity Workbench");
      String dbnameCollectionDatabase = "BIOTA Lichen Collections";
      String dbName = null;
      String dbnameDescriptionDatabase = "BIOTA Lichen Descriptions";
      // Registration errors are logged inside Plugin and do not stop the constructor.
      this.addProjectDatabase(null, dbnameCollectionDatabase);
      this.addProjectDatabase(null, dbnameDescriptionDatabase);
      
      dbName = "Diversity Taxon Names Cache";
      this.addProjectDatabase(null, dbName);
      
      ConnectionInfo connectionInfoNames = null;
      ConnectionInfo connectionInfoCollection = null;
      ConnectionInfo connectionInfoDescription = null;
      Connection connectionDescription = null;
      Connection connectionCollection = null;
      Connection connectionDescriptionAndNamesCache = null;
      // Connections open in a fixed order: description, collection, names cache; the first
      // exception skips the remaining ones.
      try {
    	  connectionInfoDescription = ConnectionsManager.getConnectionInfoByName(dbnameDescriptionDatabase);
    	  connectionDescription = connectionInfoDescription.getConnection();
    	  logger.info("Connect to: " + connectionInfoDescription.getUrl());
    	  connectionInfoCollection = ConnectionsManager.getConnectionInfoByName(dbnameCollectionDatabase);
    	  connectionCollection = connectionInfoCollection.getConnection();
    	  logger.info("Connect to: " + connectionInfoCollection.getUrl());
    	  connectionInfoNames = ConnectionsManager.getConnectionInfoByName(dbName);
          logger.info("Connect to: " + connectionInfoNames.getUrl());
          connectionDescriptionAndNamesCache = connectionInfoNames.getConnection();
      } 
      catch (SQLException e) {
    	logger.error(e.getMessage(), e);
        DnOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        return;
	  } 
      catch (Exception e) {
      	logger.error(e.getMessage(), e);
          DnOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
          return;
      }

      // Only the collection and description connections are checked here; the names-cache
      // connection is checked later, after the map and form tabs are already set.
      if (connectionCollection == null){
    	  DnOptionPane.showMessageDialog(null, "can't connect to " + connectionInfoCollection.getUrl(), "Error", JOptionPane.ERROR_MESSAGE);
    	  return;  
      }
      if (connectionDescription == null){
    	  DnOptionPane.showMessageDialog(null, "can't connect to " + connectionInfoDescription.getUrl(), "Error", JOptionPane.ERROR_MESSAGE);
    	  return;  
      }
      
      // pick the descriptive data scheme from the database name, default BIOTAlichendescr
      String collectionSpecimenScheme = "BIOTAlichendescr";
      // The first matching substring wins and matching is case sensitive, so a database name such
      // as "X_LIASlight" gives "LIASlight", while a name containing both "BIOTAlichendescr" and
      // "LIASlight" gives "BIOTAlichendescr"; a name with none of the three keeps the default.
      if (connectionInfoDescription.getDatabaseName().indexOf("BIOTAlichendescr") >= 0)
    	  collectionSpecimenScheme = "BIOTAlichendescr";
      else if (connectionInfoDescription.getDatabaseName().indexOf("LIASlight") >= 0)
    	  collectionSpecimenScheme = "LIASlight";
      else if (connectionInfoDescription.getDatabaseName().indexOf("BIOTA_S04") >= 0)
    	  collectionSpecimenScheme = "BIOTA_S04";
      
      this.setMapPanel(new CollectionTransectGisVisualisation(connectionDescription, connectionCollection, collectionSpecimenScheme));
      this.setDataFormPanel(new UbtCollectionMainFrame(connectionInfoCollection));

      // A missing names cache leaves the visualisation and form tabs filled but no grid or
      // identification tab content.
      if (connectionDescriptionAndNamesCache == null){
    	  DnOptionPane.DnShowErrorDialog("Can't connect to AcceptedNamesCache database");
    	  return;  
      }
      logger.info("init DeltaEditor");
  	DeltaEditor dE = new DeltaEditor( 
  			connectionDescription, null, connectionDescriptionAndNamesCache,
  			collectionSpecimenScheme, true);
  	this.setGridViewPanel ( dE );
  	if (1==1)
	{
	   // These strings are read from the editor after construction and are passed unchanged to the
	   // identification key.
	   String specsString = dE.getSpecsString();
	   String charsString = dE.getCharsString();
	   String itemsString = dE.getItemsString();
	
	   logger.info("init Navikey");
	
	   // This class never calls setIdentificationPanel, so the key receives the placeholder panel
	   // that Plugin created for the Identification tab.
	   NaviKey nk = new NaviKey((Container) this.getIdentificationPanel(), specsString, charsString, itemsString);
	   nk.init();
	
	   // Reached only when every step above succeeded, so only then is the frame sized and made
	   // visible.
	   this.pack();
	   this.setVisible(true);
	}
   }
}
