/*
 * Sets up the DEEMY project plugin. The constructor registers a description database and a taxon
 * names database by name, looks up connection info for each and opens both connections. If both
 * open, a DeltaEditor is built over them for the "Deemy" schema. Its specs, characters and items
 * strings feed a NaviKey placed in the identification panel, and the editor itself becomes the
 * grid view panel before the plugin is packed and shown. If either connection is missing, an error
 * dialog appears and the constructor returns early, so no panels are set and the plugin is not
 * shown.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.awt.Container;
import java.sql.Connection;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;
import net.brateria.diversity.navikey.ui.NaviKey;

import org.apache.log4j.Logger;

public class DeemyProjectPlugin extends Plugin {



  private static final long serialVersionUID = 3256446897664570418L;

  /**
   * Starts null and holds this class's Class object once the logger initializer below has loaded
   * it.
   */
  static Class class$net$brateria$diversity$navigator$projectPlugin$DeemyProjectPlugin;
  /**
   * On first use the cached Class is null, so class$ loads it by its full name and stores it; the
   * logger is named after that fully qualified class name.
   */
  static Logger logger = Logger.getLogger(((class$net$brateria$diversity$navigator$projectPlugin$DeemyProjectPlugin == null)
      ? (class$net$brateria$diversity$navigator$projectPlugin$DeemyProjectPlugin
          = class$("net.brateria.diversity.navigator.projectPlugin.DeemyProjectPlugin"))
      : class$net$brateria$diversity$navigator$projectPlugin$DeemyProjectPlugin).getName());

  public DeemyProjectPlugin() {
    super(
      "DEEMY",
      "Diversity Workbench"
    );


    String descriptionDatabase = "DEEMY Descriptions";
    this.addProjectDatabase(
      null,
      descriptionDatabase);

    String namesDatabase = "Diversity Taxon Names Fungi";
    this.addProjectDatabase(
      null,
      namesDatabase);

    Connection namesConnection = null;
    Connection descriptionConnection = null;
    // Both lookups and both connection openings share one try, so a failure on the description
    // side leaves both connections null and the names lookup never runs.
    try {

      ConnectionInfo descriptionInfo = net.brateria.diversity.navigator.connection.ConnectionsManager
          .getConnectionInfoByName(descriptionDatabase);
      // If the lookup returns null, this line throws NullPointerException, which the generic catch
      // below handles.
      DeemyProjectPlugin.logger.info("Connect to: " + descriptionInfo.getUrl());
      descriptionConnection = descriptionInfo.getConnection();

      ConnectionInfo namesInfo = net.brateria.diversity.navigator.connection.ConnectionsManager
          .getConnectionInfoByName(namesDatabase);
      DeemyProjectPlugin.logger.info("Connect to: " + namesInfo.getUrl());
      namesConnection = namesInfo.getConnection();
    } catch (SQLException e1) {
      // Neither catch returns, so the null checks below decide whether to stop; a failure on the
      // names side shows the exception message and then "Can't connect to names database".
      DeemyProjectPlugin.logger.error(e1.getMessage(), e1.fillInStackTrace());
      DnOptionPane.DnShowErrorDialog(e1.getMessage());
    } catch (Exception e1) {
      DeemyProjectPlugin.logger.error(e1.getMessage(), e1.fillInStackTrace());
      DnOptionPane.DnShowErrorDialog(e1.getMessage());
    }

    if (descriptionConnection == null) {
      DnOptionPane.DnShowErrorDialog("Can't connect to description database");
      return;
    }
    if (namesConnection == null) {
      DnOptionPane.DnShowErrorDialog("Can't connect to names database");
      return;
    }
    String deltaDatabase = "Deemy";
    DeemyProjectPlugin.logger.info("init DeltaEditor");
    DeltaEditor editor =
            new DeltaEditor(descriptionConnection, namesConnection, deltaDatabase, true);

    DeemyProjectPlugin.logger.info("init data for Navikey");
    String specsString = editor.getSpecsString();
    String charsString = editor.getCharsString();
    String itemsString = editor.getItemsString();
    DeemyProjectPlugin.logger.info("init Navikey");

    new NaviKey(
            (Container) this.getIdentificationPanel(),specsString,charsString,itemsString
    ).init();

    this.setGridViewPanel(editor);

    this.pack();
    this.setVisible(true);

  }

  /**
   * Loads a class by name and rethrows a missing class as NoClassDefFoundError, an Error, so the
   * logger initializer fails instead of going on with a null Class.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
}
