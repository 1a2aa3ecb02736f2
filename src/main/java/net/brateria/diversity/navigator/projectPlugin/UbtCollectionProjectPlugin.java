/*
 * Builds the BIOTA S04 lichens project window. It opens connections to a description database, a
 * collection database and an accepted-names cache, and any exception ends the constructor after an
 * error dialog. The description database name chooses a data set string, which drives a GIS map
 * panel together with both connections. The collection's ConnectionInfo drives a data form panel.
 * A DeltaEditor without a names connection fills the grid view, and its strings start a NaviKey
 * before the window is packed and shown.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.Container;
import java.sql.Connection;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.db.ub.UbtCollectionMainFrame;
import net.brateria.diversity.navigator.gui.CollectionTransectGisVisualisation;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;
import net.brateria.diversity.navikey.ui.NaviKey;

import org.apache.log4j.Logger;

public class UbtCollectionProjectPlugin extends Plugin {

	private static final long serialVersionUID = 3256718477052949556L;

	static Logger logger = Logger.getLogger(UbtCollectionProjectPlugin.class
			.getName());

    public UbtCollectionProjectPlugin() {
        super("BIOTA S04 Lichens", "Diversity Workbench" );

        String strDatabaseCollection = "BIOTA Lichen Collections";
        String strDatabaseDescription = "BIOTA Lichen Descriptions";

        addProjectDatabase(null, strDatabaseCollection);
        addProjectDatabase(null, strDatabaseDescription);
        String strAcceptedNames = "Diversity AcceptedNames Cache";
        addProjectDatabase(null, strAcceptedNames);
        Connection connStudBIOTA = null;
        Connection connStud01 = null;
        Connection connCollection = null;
        ConnectionInfo connInfoBIOTA = null;
        ConnectionInfo connInfoCollection = null;
        
        // Both catch blocks return at once, so no panel is set when a lookup or connection throws.
        // Here getConnection runs before the URL is logged, so the URL of a connection that throws
        // is not logged.
        try {
            connInfoBIOTA = ConnectionsManager.getConnectionInfoByName(strDatabaseDescription);
            connStudBIOTA = connInfoBIOTA.getConnection();
            logger.info("Connect to: " + connInfoBIOTA.getUrl());

            connInfoCollection = ConnectionsManager.getConnectionInfoByName(strDatabaseCollection);
            connCollection = connInfoCollection.getConnection();
            logger.info("Connect to: " + connInfoCollection.getUrl());

                ConnectionInfo connInfoAcceptedName = ConnectionsManager
                .getConnectionInfoByName(strAcceptedNames);
        logger.info("Connect to: " + connInfoAcceptedName.getUrl());
        connStud01 = connInfoAcceptedName.getConnection();
            
        } catch (SQLException ex) {
            logger.error(ex.getMessage(), ex.fillInStackTrace());
            DnOptionPane.showMessageDialog(null, ex.getMessage(), "Error", DnOptionPane.ERROR_MESSAGE);
            return;
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex.fillInStackTrace());
            DnOptionPane.showMessageDialog(null, ex.getMessage(), "Error", DnOptionPane.ERROR_MESSAGE);
            return;
        }

        // Both ConnectionInfo values are non-null here, because calling getConnection on a null
        // one would have thrown and returned above, so their URLs can go into the message.
        if (connCollection == null) {
            DnOptionPane.showMessageDialog(null,
                    "can't connect to " + connInfoCollection.getUrl(),
                    "Error", DnOptionPane.ERROR_MESSAGE);
            return;
        }
        if (connStudBIOTA == null) {
            DnOptionPane.showMessageDialog(null,
                    "can't connect to " + connInfoBIOTA.getUrl(),
                    "Error", DnOptionPane.ERROR_MESSAGE);
            return;
        }

        // pick the data set from the description database name
        String strDataSet = "BIOTAlichendescr";
        // The first matching substring wins, and the default stays when none matches. A name
        // containing "LIASlight" gives "LIASlight", one containing both "BIOTAlichendescr" and
        // "BIOTA_S04" gives "BIOTAlichendescr", and one with none of the three keeps
        // "BIOTAlichendescr".
        if (connInfoBIOTA.getDatabaseName()
                .indexOf("BIOTAlichendescr") >= 0) {
            strDataSet = "BIOTAlichendescr";
        } else if (connInfoBIOTA.getDatabaseName().indexOf("LIASlight") >= 0) {
            strDataSet = "LIASlight";
        } else if (connInfoBIOTA.getDatabaseName().indexOf("BIOTA_S04") >= 0) {
            strDataSet = "BIOTA_S04";
        }

        setMapPanel(new CollectionTransectGisVisualisation(connStudBIOTA, connCollection, strDataSet));

        setDataFormPanel(new UbtCollectionMainFrame(connInfoCollection));
        
        // The map and data form panels are already set when this check runs. A missing
        // accepted-names connection therefore returns with them in place but without grid view,
        // NaviKey, pack or show.
        if (connStud01 == null) {
            DnOptionPane.DnShowErrorDialog("Can't connect to AcceptedNamesCache database");
            return;
        }

        logger.info("init DeltaEditor");
        // The names connection is passed as null, since this plugin opens no names database.
        DeltaEditor deltaeditor = new DeltaEditor(connStudBIOTA, null,
                connStud01, strDataSet, true);
        this.setGridViewPanel(deltaeditor);

        boolean bIdentification = true;

        // bIdentification is set to true just above, so this block runs, and pack and setVisible
        // are reached only through it.
        if (bIdentification) {
            String strSpecs = deltaeditor.getSpecsString();
            String strChars = deltaeditor.getCharsString();
            String strItems = deltaeditor.getItemsString();

            logger.info("init Navikey");
            NaviKey naviKey = new NaviKey(
                    (Container) this.getIdentificationPanel(), strSpecs, strChars,
                    strItems);
            naviKey.init();

            this.pack();
            this.setVisible(true);
        }

    }
}
