/*
 * Opens a window with a delta editor on the data source "LIAS Light Descriptive Data". It
 * registers that source, looks up its connection info by the same name and connects. Only when the
 * connection succeeds is a DeltaEditor placed in the grid view panel. The window is packed and
 * shown in either case.
 */
package net.brateria.diversity.navigator.projectPlugin;

import java.sql.Connection;
import java.sql.SQLException;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.gui.delta_editor.DeltaEditor;

import org.apache.log4j.Logger;

public class DeltaEditorProjectPlugin extends Plugin {

    static Logger logger = Logger.getLogger(DeltaEditorProjectPlugin.class);

    public DeltaEditorProjectPlugin(){
        super("Delta Editor", "Diversity Workbanch");

        // initalise the data source
        String dataSource = "LIAS Light Descriptive Data"; // liasLight
        addProjectDatabase(null, dataSource);

        Connection conn = null;
        try {
            // The lookup name must match the string registered just above, or no connection info
            // is found for it.
            ConnectionInfo conInfo = ConnectionsManager.getConnectionInfoByName( dataSource );
            conn = conInfo.getConnection();
            logger.info( "Connect to: " + conInfo.getUrl() );
        } catch (SQLException e) {
            logger.error( e.getMessage(), e.fillInStackTrace() );
        } catch (Exception e) {
            logger.error( e.getMessage(), e.fillInStackTrace() );
        }

        // If the lookup or the connect threw, the error is logged and no editor is created.
        if (conn != null) {
            // The editor receives the live connection and the fixed name "LIASlight", which is
            // separate from the data source name.
            setGridViewPanel(new DeltaEditor( conn, "LIASlight"));
        }


        // Packing happens after the optional editor is set, so the window is sized with or without
        // it.
        this.pack();
        this.setVisible(true);
    }

}
