/*
 * Opens the project window from the constructor: it registers three databases by name, opens a
 * connection to each, then builds a DeltaEditor over them and a NaviKey key from the editor's
 * specs, characters and items text. Any exception while connecting, or a null accepted-names
 * connection, ends the constructor before the editor exists or the window is shown. Otherwise the
 * editor becomes the grid view and NaviKey fills the identification panel.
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
 * Plugin for "LIAS Main" over the "Lias" data set. Unlike the LIAS Light plugin, only the
 * accepted-names connection is checked before the editor is built.
 */
public class DiversityDescriptionsLiasMainProjectPlugin extends Plugin {

	/**
	 * Same value as in DeemyProjectPlugin.
	 */
	private static final long serialVersionUID = 3256446897664570418L;

	static Logger logger = Logger.getLogger(DiversityDescriptionsLiasMainProjectPlugin.class
			.getName());

	public DiversityDescriptionsLiasMainProjectPlugin() {
		super("LIAS Main", "Diversity Workbench");

		String strDatabaseDescription = "LIAS Main Descriptions";
		String strDatabaseNamesFungi = "Diversity Taxon Names Fungi";
		String strAcceptedNames = "Diversity AcceptedNames Cache"; 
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
			return;
		} catch (Exception ex) {
			// A NullPointerException from calling getUrl on a lookup that returned null lands here
			// as well.
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog("Can't connect to database: " + ex.getMessage());
			return;
		}

		// This covers the case where the accepted-names lookup finishes without an exception yet
		// leaves connStud01 null; the descriptions and names connections get no such check.
		if (connStud01 == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to AcceptedNamesCache database");
			return;
		}

		String strDataSet = "Lias";

		// These log lines mark the editor, NaviKey data and NaviKey setup phases, so a failure
		// seen in the log can be placed in one of them.
		logger.info("init DeltaEditor");
		DeltaEditor deltaeditor = new DeltaEditor(connStudBIOTA, connName,
				connStud01, strDataSet, true);

		logger.info("init data for Navikey");
		// NaviKey gets its data only through these strings, so they can be read only after the
		// editor is constructed.
		String strSpecs = deltaeditor.getSpecsString();
		String strChars = deltaeditor.getCharsString();
		String strItems = deltaeditor.getItemsString();

		logger.info("init Navikey");
		NaviKey naviKey = new NaviKey(
				(Container) this.getIdentificationPanel(), strSpecs, strChars,
				strItems);
		naviKey.init();

		this.setGridViewPanel(deltaeditor);

		// pack sizes the window to its contents before setVisible shows it.
		this.pack();
		this.setVisible(true);

	}

}
