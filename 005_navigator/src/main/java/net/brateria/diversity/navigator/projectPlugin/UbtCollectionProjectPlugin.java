/*
 * Sets up the BIOTA S04 Lichens plugin over a lichen collection database and a lichen description
 * database. Both are registered by name, and their connection info is looked up and opened. The
 * description database's name then picks which description schema to use. That schema name and
 * both connections drive a CollectionTransectGisVisualisation for the map panel. The collection
 * info feeds a UbtCollectionMainFrame for the data form panel. A DeltaEditor over the description
 * connection alone becomes the grid view, and its three strings initialise a NaviKey in the
 * identification panel before the plugin is packed and shown. Every connection failure shows an
 * error dialog and returns at once.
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

  /**
   * Cached Class object for this class, filled on first use by the logger initializer.
   */
  static Class class$net$brateria$diversity$navigator$projectPlugin$UbtCollectionProjectPlugin;
  /**
   * class$ runs only while the cached Class is null; the logger is named by the class's fully
   * qualified name.
   */
  static Logger logger = Logger.getLogger(((class$net$brateria$diversity$navigator$projectPlugin$UbtCollectionProjectPlugin == null)
      ? (class$net$brateria$diversity$navigator$projectPlugin$UbtCollectionProjectPlugin
          = class$("net.brateria.diversity.navigator.projectPlugin.UbtCollectionProjectPlugin"))
      : class$net$brateria$diversity$navigator$projectPlugin$UbtCollectionProjectPlugin).getName());

  public UbtCollectionProjectPlugin() {

    super(
        "BIOTA S04 Lichens",
        "Diversity Workbench"
    );

    String collectionDatabase = "BIOTA Lichen Collections";
    String descriptionDatabase = "BIOTA Lichen Descriptions";
    this.addProjectDatabase(
        null,
        collectionDatabase);
    this.addProjectDatabase(
        null,
        descriptionDatabase);

    Connection collectionConnection = null;
    Connection descriptionConnection = null;
    ConnectionInfo descriptionInfo = null;
    ConnectionInfo collectionInfo = null;
    // Unlike the other steps, the connection is opened before its URL is logged, so a failing
    // getConnection leaves no "Connect to" line for that database.
    try {
      descriptionInfo
          = net.brateria.diversity.navigator.connection.ConnectionsManager
          .getConnectionInfoByName(descriptionDatabase);
      descriptionConnection = descriptionInfo.getConnection();
      logger.info("Connect to: " + descriptionInfo.getUrl());

      collectionInfo = ConnectionsManager
          .getConnectionInfoByName(collectionDatabase);
      collectionConnection = collectionInfo.getConnection();
      logger.info("Connect to: " + collectionInfo.getUrl());
    } catch (SQLException e1) {
      // Each catch returns right after its dialog, so later code never sees a half-opened pair of
      // connections from an exception.
      logger.error(e1.getMessage(), e1.fillInStackTrace());
      DnOptionPane.showMessageDialog(
          null, e1.getMessage(), "Error", DnOptionPane.ERROR_MESSAGE
      );
      return;
    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
      DnOptionPane.showMessageDialog(
          null, e.getMessage(), "Error", DnOptionPane.ERROR_MESSAGE
      );
      return;
    }

    // collectionInfo is non-null here, since getConnection was already called on it without
    // throwing, so building the message cannot fail.
    if (collectionConnection == null) {
      DnOptionPane.showMessageDialog(
          null, "can't connect to " + collectionInfo.getUrl(),
          "Error", DnOptionPane.ERROR_MESSAGE
      );
      return;
    }
    // Same reasoning: descriptionInfo was dereferenced above, so its URL is available for the
    // message.
    if (descriptionConnection == null) {
      DnOptionPane.showMessageDialog(
          null, "can't connect to " + descriptionInfo.getUrl(),
          "Error", DnOptionPane.ERROR_MESSAGE
      );
      return;
    }

    // Pick the description schema from the database name
    String deltaDatabase = "BIOTAlichendescr";
    // Substring checks run in this order and the first match wins; for example a name
    // "BIOTA_S04_test" gives "BIOTA_S04", while a name matching none keeps the default
    // "BIOTAlichendescr".
    if (descriptionInfo.getDatabaseName().indexOf("BIOTAlichendescr") >= 0) {
      deltaDatabase = "BIOTAlichendescr";
    } else if (descriptionInfo.getDatabaseName().indexOf("LIASlight") >= 0) {
      deltaDatabase = "LIASlight";
    } else if (descriptionInfo.getDatabaseName().indexOf("BIOTA_S04") >= 0) {
      deltaDatabase = "BIOTA_S04";
    }
    // The map needs both connections and the chosen schema, so it is built only after both null
    // checks have passed.
    CollectionTransectGisVisualisation map = new CollectionTransectGisVisualisation(
        descriptionConnection, collectionConnection, deltaDatabase
    );
    setMapPanel(map);

    // The data form receives the connection info rather than the open connection.
    UbtCollectionMainFrame cdf = new UbtCollectionMainFrame(collectionInfo);
    setDataFormPanel(cdf);

    // The flag is fixed at true, so the editor, the key and the pack and show steps always run.
    boolean doGenerateInterface = true;

    if (doGenerateInterface) {
      logger.info("init DeltaEditor");
      // No names connection is passed, so the editor here works from the description database
      // alone.
      DeltaEditor editor =
          new DeltaEditor(descriptionConnection, null, deltaDatabase, true);
      this.setGridViewPanel(editor);

      if (doGenerateInterface) {
        String specsString = editor.getSpecsString();
        String charsString = editor.getCharsString();
        String itemsString = editor.getItemsString();
        logger.info("init Navikey");

        new NaviKey(
            (Container) this.getIdentificationPanel(),
            specsString, charsString, itemsString
        ).init();

        this.pack();
        this.setVisible(true);
      }
    }
  }

  /**
   * Looks up a class by name and rethrows a missing class as NoClassDefFoundError, so static
   * initialization fails instead of yielding a null Class.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

}
