/*
 * Builds the project window in the constructor alone: it registers three databases by name, opens
 * one JDBC connection to each, and hands all three to a DeltaEditor. The editor's specs,
 * characters and items text then feeds a NaviKey in the identification panel. The order is fixed
 * because NaviKey's input comes from the editor, and the editor needs every connection first.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.Container;
import java.sql.Connection;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;
import net.brateria.diversity.navikey.ui.NaviKey;

import org.apache.log4j.Logger;

/**
 * Plugin titled "LIAS Light" over the "LIASlight" data set. A connection failure is shown, and
 * the editor is then not built.
 */
public class DeltaEditorProjectPlugin extends Plugin {

	private static final long serialVersionUID = 3257289140801321013L;

	static Logger logger = Logger.getLogger(DeltaEditorProjectPlugin.class.getName());

	public DeltaEditorProjectPlugin() {
		super("LIAS Light", "Diversity Workbench");

		String strDatabaseDescription = "LIAS Light Descriptions";
		String strDatabaseNamesFungi = "Diversity Taxon Names Fungi";
		String strAcceptedNames = "Diversity AcceptedNames Cache"; 

		// Each name registered here is looked up again by the same string in the try block below.
		addProjectDatabase(null, strDatabaseDescription);
		addProjectDatabase(null, strDatabaseNamesFungi);
		addProjectDatabase(null, strAcceptedNames);
		Connection connStud01 = null;
		Connection connName = null;
		Connection connStudBIOTA = null;
		try {
			ConnectionInfo connInfoBIOTA = ConnectionsManager
					.getConnectionInfoByName(strDatabaseDescription);
			logger.info("Connect to: " + connInfoBIOTA.getUrl());
			connStudBIOTA = connInfoBIOTA.getConnection();

			ConnectionInfo connInfoName = ConnectionsManager
					.getConnectionInfoByName(strDatabaseNamesFungi);
			logger.info("Connect to: " + connInfoName.getUrl());
			connName = connInfoName.getConnection();

			ConnectionInfo connInfoAcceptedNames = ConnectionsManager
					.getConnectionInfoByName(strAcceptedNames);
			logger.info("Connect to: " + connInfoAcceptedNames.getUrl());
			connStud01 = connInfoAcceptedNames.getConnection();

		} catch (SQLException ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog("Can't connect to database: " + ex.getMessage());
			// Returning ends the constructor before pack and setVisible, so the window is never
			// shown.
			return;
		} catch (Exception ex) {
			// Any other exception takes this path too, including a NullPointerException if a
			// lookup returns null and getUrl is then called on it.
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog("Can't connect to database: " + ex.getMessage());
			return;
		}

		
		String strDataSet = "LIASlight";
		DeltaEditor deltaeditor = new DeltaEditor(connStudBIOTA, connName,
				connStud01, strDataSet, true);

		// These three strings, read from the finished editor, are all the data NaviKey receives.
		String strSpecs = deltaeditor.getSpecsString();
		String strChars = deltaeditor.getCharsString();
		String strItems = deltaeditor.getItemsString();
		
		NaviKey naviKey = new NaviKey(
				(Container) this.getIdentificationPanel(), strSpecs, strChars,
				strItems);
		naviKey.init();

		// The editor fills the grid view while NaviKey fills the identification panel; pack sizes
		// the window before setVisible shows it.
		this.setGridViewPanel(deltaeditor);

		this.pack();
		this.setVisible(true);

	}

}
