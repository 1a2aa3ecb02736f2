/*
 * Builds the LIAS Light plugin window. It registers three database names and opens a connection
 * for each through ConnectionsManager. It then builds a DeltaEditor on those connections as the
 * grid view, adds an import menu entry, and passes the editor's species, character and item
 * strings to a NaviKey in the identification panel. A connection failure is reported but does not
 * stop construction, so the editor and key may be built on null connections. The window is packed
 * and shown at the end of the constructor.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;
import net.brateria.diversity.navikey.ui.NaviKey;

import org.apache.log4j.Logger;

public class LocalDiversityDescriptionsLiasLightProjectPlugin extends Plugin {

	private static final long serialVersionUID = 4049080427819840566L;

	/**
	 * The logger is registered under DiversityDescriptionsLiasLightProjectPlugin's class name, so
	 * this class logs under that category.
	 */
	static Logger logger = Logger.getLogger(DiversityDescriptionsLiasLightProjectPlugin.class.getName());
	
	public LocalDiversityDescriptionsLiasLightProjectPlugin(){
		super("LIAS Light", "Diversity Workbench");
		
		String mainDatabase = "Local LIAS Light";
		addProjectDatabase(null, mainDatabase);
		
		String databaseTaxonNames = "Diversity Taxon Names Fungi";
		addProjectDatabase(null, databaseTaxonNames);

		String databaseAcceptedNames = "Local AcceptedNames";
		addProjectDatabase(null, databaseAcceptedNames);
		
		// connections
		Connection connDescriptions = null;
		Connection connNames        = null;
		Connection connAcceptedNames= null;
		
		// Each database has its own try block, so a failure on one still lets the next ones
		// connect; any exception leaves that connection null and shows its message.
		try {
			ConnectionInfo conInfo = ConnectionsManager.getConnectionInfoByName(mainDatabase);
			logger.info("Connect to: " + conInfo.getUrl());
			connDescriptions = conInfo.getConnection();
		} catch (SQLException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		}

		try {
			ConnectionInfo conInfo = ConnectionsManager.getConnectionInfoByName(databaseTaxonNames);
			logger.info("Connect to: " + conInfo.getUrl());
			connNames = conInfo.getConnection();
		} catch (SQLException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		}

		try {
			ConnectionInfo conInfo = ConnectionsManager.getConnectionInfoByName(databaseAcceptedNames);
			logger.info("Connect to: " + conInfo.getUrl());
			connAcceptedNames = conInfo.getConnection();
		} catch (SQLException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(e.getMessage());
		}
		
		// These checks run after all three attempts, so a failed connection first shows its
		// exception message and then this second dialog.
		if (connDescriptions == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to description database");
		}
		if (connNames == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to names database");
		}
		if (connAcceptedNames == null) {
			DnOptionPane.DnShowErrorDialog("Can't connect to AcceptedNamesCache database");
		}
		/*
		 * establish the delta editor
		 */
		String deltaEditorName = "LIASlight";
		logger.info("init DeltaEditor");
		// Declared final so the menu listener below can use it; it is constructed even when some
		// connections are null.
		final DeltaEditor deltaEditor = new DeltaEditor(connDescriptions, connNames, connAcceptedNames, deltaEditorName, true);
		
		// and plug in into the grid panel
		setGridViewPanel(deltaEditor);
		
		addProceduresMenuItem("liaslight_database.import", new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				String title = "LIAS Import";
				String value =
				DnOptionPane.DnShowInputDialog(null, "Please select data source:",
						"Database", 3);				
				// Nothing is imported when the dialog returns null.
				if (value!=null) deltaEditor.importDatabaseData(value);
			}
		});

		/*
		 * NaviKey
		 */
		logger.info("init data for Navikey");
		// Read from the editor just built; NaviKey receives only these strings, not the
		// connections.
		String specs = deltaEditor.getSpecsString();
		String chars = deltaEditor.getCharsString();
		String items = deltaEditor.getItemsString();
				
		logger.info("init Navikey");
		NaviKey nk = new NaviKey((Container) this.getIdentificationPanel(), specs, chars, items);
		try {
			// A failed init is reported, but the window is still shown below.
			nk.init();
		}
		catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
			DnOptionPane.DnShowErrorDialog(ex.getMessage());
		}

		/*
		 * end establishment of NaviKey
		 */
		showGrid();
		pack();
		setVisible(true);
	}
}
