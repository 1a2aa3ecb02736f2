/*
 * Builds the LIAS Light project window in its constructor. It opens connections to a LIAS Light
 * description database, a fungi names database and an accepted-names cache, and stops with an
 * error dialog if any of them is missing. The connections and the "LIASlight" data set feed a
 * DeltaEditor, which becomes the grid view panel. Its specs, characters and items strings then
 * start a NaviKey in the identification panel before the window is packed and shown.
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

public class DiversityDescriptionsLiasLightProjectPlugin extends Plugin {

	private static final long serialVersionUID = 4049080427819840566L;

	static Logger logger = Logger.getLogger(DiversityDescriptionsLiasLightProjectPlugin.class
			.getName());

	public DiversityDescriptionsLiasLightProjectPlugin() {
		super("LIAS Light", "Diversity Workbench");

		String strDatabaseDescription = "LIAS Light Descriptions";
		String strDatabaseNamesFungi = "Diversity Taxon Names Fungi";
		String strAcceptedNames = "Diversity AcceptedNames Cache"; 

		addProjectDatabase(null, strDatabaseDescription);
		addProjectDatabase(null, strDatabaseNamesFungi);
		addProjectDatabase(null, strAcceptedNames);
		Connection connStud01 = null;
		Connection connName = null;
		Connection connStudBIOTA = null;
		// An exception here does not return. It leaves the failing connection and every later one
		// null, so the null checks below show a second dialog naming the first missing database
		// and then return.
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

		String strDataSet = "LIASlight";

		logger.info("init DeltaEditor");
		DeltaEditor deltaeditor = new DeltaEditor(connStudBIOTA, connName,
				connStud01, strDataSet, true);

		// The editor is placed as the grid view before its strings are read for NaviKey, which is
		// the reverse of the DEEMY plugin's order.
		this.setGridViewPanel(deltaeditor);

		logger.info("init data for Navikey");
		String strSpecs = deltaeditor.getSpecsString();
		String strChars = deltaeditor.getCharsString();
		String strItems = deltaeditor.getItemsString();

		logger.info("init Navikey");
		NaviKey naviKey = new NaviKey(
				(Container) this.getIdentificationPanel(), strSpecs, strChars,
				strItems);
		naviKey.init();

		// pack sizes the window to its panels before it is shown. Any return above leaves the
		// window neither packed nor visible.
		this.pack();
		this.setVisible(true);

	}

}
