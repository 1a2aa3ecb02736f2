/*
 * Builds the DEEMY project window in its constructor. It names three databases, opens a JDBC
 * connection to each through ConnectionsManager, and stops with an error dialog if any connection
 * is missing. The three connections and the "Deemy" data set feed a DeltaEditor, whose specs,
 * characters and items strings then start a NaviKey inside the identification panel. The editor
 * becomes the grid view panel, and the window is packed and shown only after every earlier step
 * has finished.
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

public class DeemyProjectPlugin extends Plugin {

	private static final long serialVersionUID = 3256446897664570418L;

	static Logger logger = Logger.getLogger(DeemyProjectPlugin.class.getName());

	public DeemyProjectPlugin() {
		super("DEEMY", "Diversity Workbench");

		String strDatabaseDescription = "DEEMY Descriptions";
		String strDatabaseNamesFungi = "Diversity Taxon Names Fungi";
		String strAcceptedNames = "Diversity AcceptedNames Cache"; 

		addProjectDatabase(null, strDatabaseDescription);
		addProjectDatabase(null, strDatabaseNamesFungi);
		addProjectDatabase(null, strAcceptedNames);
		Connection connStud01 = null;
		Connection connName = null;
		Connection connStudBIOTA = null;
		// Connections open in a fixed order: description, then names, then accepted names. An
		// exception at any one leaves that connection and every later one null, so the checks
		// below report the first missing one and return.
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
			// fillInStackTrace returns the same exception with its trace re-recorded at this catch
			// point, and that trace is what gets logged.
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(ex.getMessage());
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(ex.getMessage());
		}

		if (connStudBIOTA == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to description database");
			return;
		}
		if (connName == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to names database");
			return;
		}
		if (connStud01 == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to AcceptedNamesCache database");
			return;
		}

		String strDataSet = "Deemy";

		logger.info("init DeltaEditor");
		DeltaEditor deltaeditor = new DeltaEditor(connStudBIOTA, connName,
				connStud01, strDataSet, true);

		logger.info("init data for Navikey");
		// The three strings come from the editor built just above, so NaviKey is given data from
		// the "Deemy" data set.
		String strSpecs = deltaeditor.getSpecsString();
		String strChars = deltaeditor.getCharsString();
		String strItems = deltaeditor.getItemsString();
		
		logger.info("init Navikey");
		NaviKey naviKey = new NaviKey(
				(Container) this.getIdentificationPanel(), strSpecs, strChars,
				strItems);
		naviKey.init();

		this.setGridViewPanel(deltaeditor);

		// pack sizes the window to its panels before it is shown. An early return above leaves the
		// window neither packed nor visible.
		this.pack();
		this.setVisible(true);

	}

}
