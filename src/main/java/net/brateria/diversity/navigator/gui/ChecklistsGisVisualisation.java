/*
 * Shows a Swing panel where the user picks a genus and a species from PostgreSQL checklist data,
 * then asks a remote SOAP service to render a GRASS GIS map and displays the resulting image.
 * Building the panel loads the genus list and creates the components. Choosing a genus reloads the
 * species list with "ALL" as its first entry. Pressing the button joins the matching checklist ids
 * into a comma-separated string, probes the endpoint with a plain socket, and invokes the
 * "visualisation" operation with that string. The map image built from the returned name is then
 * loaded into the ImageViewer, and all queries share one connection.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Visualise Checklist-DB data
 */
public class ChecklistsGisVisualisation extends JPanel {

	private static final long serialVersionUID = 3905808569440875321L;

	// Logging
	static Logger				logger						= Logger.getLogger(ChecklistsGisVisualisation.class.getName());

	// Load properties-file
	static final String			bundleFullPath				= "net/brateria/diversity/navigator/gui/ChecklistWebServiceBundle";
	static ResourceBundle		bundle						= ResourceBundle.getBundle(bundleFullPath);

	/**
	 * These constants read the bundle loaded just above, so they depend on static initializers
	 * running in textual order; a missing key makes getString throw MissingResourceException
	 * during class initialization.
	 */
	private static final String	GRASS_EMPTY_MAP_NAME		= bundle.getString("GRASS_EMPTY_MAP_NAME");
	private static final String	GRASS_MAP_LOCATION			= bundle.getString("GRASS_MAP_LOCATION");
	private static final String	GRASS_MAP_EXTENSION			= bundle.getString("GRASS_MAP_EXTENSION");
	/**
	 * The same endpoint URL is used twice: first for the socket reachability probe, then as the
	 * SOAP call target.
	 */
	private static final String	WEB_SERVICE_ENDPOINT		= bundle.getString("WEB_SERVICE_ENDPOINT");
	private static final String	GENUS_LABEL					= bundle.getString("LABEL_GENUS");
	private static final String	SPECIES_LABEL				= bundle.getString("LABEL_SPECIES");
	private static final String	SHOW_IMAGE_LABEL			= bundle.getString("LABEL_SHOW_IMAGE");

	private JPanel				mainPanel;
	private JPanel				jPanel;
	private JLabel				jLabelGenus;
	private JButton				jButtonShowImage;
	private JLabel				jLabelEpithet;
	/**
	 * Both combo boxes are editable, so the selected item can be typed text that is not in the
	 * model.
	 */
	private JComboBox			jComboBoxGenus;
	private JComboBox			jComboBoxEpithet;

	// Selected genus name
	private String				genusSelection;
	// Selected epithet name
	private String				epithetSelection;
	// Genus JComboBox Model
	private Vector				genusModel					= new Vector();
	// Epithet JComboBox Model
	private Vector				epithetModel				= new Vector();

	// Image Viewer
	private ImageViewer			imageViewer;

	// PostgreSQL connection
	private Connection			con;

	/**
	 * Constructor
	 * @param con Connection
	 */
	public ChecklistsGisVisualisation(Connection con) {
		// Add all entry to combo-epithetModel
		this.epithetModel.add(new String("ALL"));

		// A null connection is only logged. The later createStatement call then throws inside
		// setupGenusNames's catch-all, which leaves the genus list empty rather than aborting
		// construction.
		this.con = con;
		try {
			// check connection
			if (this.con == null) {
				logger.error("Can't create connection ");
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
		}

		// get Genus names for comboBoxGenus model
		genusModel = setupGenusNames();
		// Init Components
		initComponents();
	}

	/**
	 * Close connection and delete object
	 * @throws Throwable
	 */
	protected void finalize() throws Throwable {
		// The connection may be closed several times: here, in internalFrameClosed, and in the
		// window listener set up in main.
		if (con != null) {
			logger.info("ChecklistGisVisualisation: close database connection");
			con.close();
		}
		super.finalize();
	}

	/**
	 * Init panel and add them to Java Container
	 */
	private void initComponents() {
		mainPanel = new JPanel();
		jPanel = new JPanel();
		jLabelGenus = new JLabel();
		jComboBoxGenus = new JComboBox();
		jLabelEpithet = new JLabel();
		jComboBoxEpithet = new JComboBox();
		jButtonShowImage = new JButton();
		try {
			// The initial image is the empty map, whose URL is location + name + extension
			// concatenated; every map URL in this class is built the same way.
			imageViewer = new ImageViewer(new URL(GRASS_MAP_LOCATION + GRASS_EMPTY_MAP_NAME + GRASS_MAP_EXTENSION));
		} catch (MalformedURLException e) {
			logger.error(GRASS_MAP_LOCATION + GRASS_EMPTY_MAP_NAME);
			logger.error(e.getMessage(), e.fillInStackTrace());
		}

		jLabelGenus.setText(GENUS_LABEL);
		jPanel.add(jLabelGenus);

		jComboBoxGenus.setEditable(true);
		// The genus model comes from the constructor's query, run before this method, so the list
		// is filled when the panel first appears.
		jComboBoxGenus.setModel(new DefaultComboBoxModel(genusModel));
		// The listener fires on every selection change, including typed edits, and each time it
		// runs a database query for the species.
		jComboBoxGenus.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				jComboBoxGenusActionPerformed(evt);
			}
		});

		jPanel.add(jComboBoxGenus);

		jLabelEpithet.setText(SPECIES_LABEL);
		jPanel.add(jLabelEpithet);

		// At this point the epithet model holds only the "ALL" entry added in the constructor,
		// until a genus is chosen.
		jComboBoxEpithet.setModel(new DefaultComboBoxModel(epithetModel));
		jComboBoxEpithet.setEditable(true);
		jPanel.add(jComboBoxEpithet);

		jButtonShowImage.setText(SHOW_IMAGE_LABEL);
		jButtonShowImage.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				jButtonShowImageActionPerformed(evt);
			}
		});

		jPanel.add(jButtonShowImage);

		setLayout(new BorderLayout());
		add(jPanel, BorderLayout.NORTH);
		add(imageViewer, BorderLayout.CENTER);
	}

	/**
	 * Genus comboBox select genus. Get all species for the selected genus and
	 * update epithetComboBox model.
	 * @param evt Action Event
	 */
	private void jComboBoxGenusActionPerformed(ActionEvent evt) {
		logger.debug("Genus Action: " + evt);
		// genusSelection is the only input to setupEpithetNames, so it must be set before the call
		// below.
		genusSelection = (String) jComboBoxGenus.getSelectedItem();
		epithetModel = setupEpithetNames();
		// A fresh model replaces the old one, so the species list always reflects the latest genus
		// rather than growing across selections.
		jComboBoxEpithet.setModel(new DefaultComboBoxModel(epithetModel));
	}

	/**
	 * Get map from server and show on ImageViewer
	 * @param evt ActionEvent
	 */
	private void jButtonShowImageActionPerformed(ActionEvent evt) {
		int debug = 0;
		StringBuffer locationBuffer = new StringBuffer();
		epithetSelection = (String) jComboBoxEpithet.getSelectedItem();

		PreparedStatement st = null;
		try {
			String sql = null;
			// compareTo returns 0 only for an exact match with "ALL". That choice picks the query
			// with one bound parameter instead of two.
			boolean allSpecies = epithetSelection.compareTo("ALL") == 0;
			// If epithetSelection == "ALL" then get data for all species in the Genus
			if (allSpecies) {
				// The Code LIKE 'a%' filter matches the one in both name queries, so the ids are
				// drawn from the same rows as the names offered in the combo boxes.
				sql = "SELECT DISTINCT \"ChecklistId\" FROM \"checklists_data\" " + " WHERE \"Genus\" = ?"
						+ " AND \"Code\" LIKE 'a%' ORDER BY \"ChecklistId\" ASC;";
			} else {
				sql = "SELECT DISTINCT \"ChecklistId\" FROM \"checklists_data\" " + " WHERE \"Genus\" = ?"
						+ " AND \"Species\" = ? AND \"Code\" LIKE 'a%' ORDER BY \"ChecklistId\" ASC;";
			}
			st = con.prepareStatement(sql);
			st.setString(1, genusSelection);
			if (!allSpecies)
				st.setString(2, epithetSelection);
			if (debug != 0)
				System.out.println(sql);
			ResultSet rs = st.executeQuery();
			if (debug != 0)
				System.out.println("result:");
			String strCheckListId = "";
			boolean first = true;
			// Ids are joined with commas and no trailing separator. For example, rows 12, 15 and
			// 30 give "12,15,30". With no rows the buffer stays empty and the empty string is
			// still sent to the service.
			while (rs.next()) {
				try {
					strCheckListId = rs.getString(1);
					if (first == true) {
						locationBuffer.append(strCheckListId);
						first = false;
					} else {
						locationBuffer.append("," + strCheckListId);
					}
				} catch (Exception ex) {
					logger.error(ex.getMessage(), ex.fillInStackTrace());
				}
			}
			st.close();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		} finally {
			// The finally block closes the statement whether or not the query threw.
			if (st != null) {
				try {
					st.close();
				} catch (SQLException ex) {
					logger.error(ex.getMessage(), ex.fillInStackTrace());
				}
			}
		}

		// call GRASS-GIS Webservice
		String mapName = null;
		try {
			String location = locationBuffer.toString();
			// map location(s)
			logger.info("Build GRASS-GIS map for location(s): " + location);

			URL endpoint = new URL(WEB_SERVICE_ENDPOINT);
			// Try to connect to Endpoint
			try {
				Socket socket = new Socket();
				// URL.getPort returns -1 when no port is written in the URL, so the probe falls
				// back to port 80. The connect attempt gives up after 3000 ms, and on failure a
				// dialog is shown and the service is never called.
				if (endpoint.getPort() == -1) {
					socket.connect(new InetSocketAddress(endpoint.getHost(), 80), 3000);
				} else {
					socket.connect(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 3000);
				}
				socket.close();
			} catch (IOException e) {
				DnOptionPane.showMessageDialog(null, "Timeout: Can't connection to Webservice", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// start web service
			Service service = new Service();
			Call call = (Call) service.createCall();
			// The SOAP call itself may take up to 20000 ms, which is much longer than the
			// reachability probe allows.
			call.setTimeout(new Integer(20000));
			call.setTargetEndpointAddress(endpoint);

			call.setOperationName("visualisation");
			// The operation takes one string, the comma-separated checklist ids, and returns a
			// string that is used as the map file name.
			call.addParameter("parameter", XMLType.XSD_STRING, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			// invoke service
			mapName = (String) call.invoke(new Object[] { location });
			logger.info("Get map: " + GRASS_MAP_LOCATION + mapName + GRASS_MAP_EXTENSION);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
			DnOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		System.out.println(locationBuffer);

		try {
			// The returned map name is wrapped with the same location and extension as the empty
			// map, and the viewer replaces the current image with it.
			imageViewer.showUrl(new URL(GRASS_MAP_LOCATION + mapName + GRASS_MAP_EXTENSION));
		} catch (MalformedURLException e) {
			logger.error(GRASS_MAP_LOCATION + mapName + GRASS_MAP_EXTENSION);
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
	}

	/**
	 * Method to get genus names and put them in a Vector
	 * @return Vector Model with all names
	 */
	private Vector setupGenusNames() {
		// debug state var
		int debug = 0;
		int results = 0;
		// return var
		Vector vHolder = new Vector();

		try {
			// DISTINCT together with ORDER BY gives each genus once, in ascending order, as the
			// combo box entries.
			String sql = "SELECT DISTINCT \"Genus\" FROM \"checklists_data\" WHERE \"Code\" LIKE 'a%' ORDER BY \"Genus\" ASC;";
			Statement st = con.createStatement();
			if (debug != 0)
				System.out.println(sql);
			ResultSet rs = st.executeQuery(sql);
			if (debug != 0)
				System.out.println("result:");
			String strGenus = "";
			while (rs.next()) {
				try {
					strGenus = rs.getString(1);
				} catch (Exception ex) {
					logger.error(ex.getMessage(), ex.fillInStackTrace());
				}
				vHolder.add(strGenus);
			}
			st.close();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		}

		return vHolder;
	}

	/**
	 * Method to get epithet names and put them in a Vector
	 * @return Vector Model with all names
	 */
	private Vector setupEpithetNames() {
		int debug = 0; // debug state var
		int results = 0;
		Vector vHolder = new Vector();

		try {
			String sql = "SELECT DISTINCT \"Species\" FROM \"checklists_data\" WHERE \"Genus\" = ?"
					+ " AND \"Code\" LIKE 'a%' ORDER BY \"Species\" ASC;";
			PreparedStatement st = con.prepareStatement(sql);
			// This binds whatever genus the handler stored last, and the name is passed as a bound
			// parameter, not built into the SQL text.
			st.setString(1, genusSelection);
			if (debug != 0)
				System.out.println(sql);
			ResultSet rs = st.executeQuery();
			if (debug != 0)
				System.out.println("result:");
			String strEpithet = "ALL";
			// "ALL" is always added first, before any rows, so it is the default selection and is
			// present even when the query fails or returns nothing.
			vHolder.add(strEpithet);
			while (rs.next()) {
				try {
					strEpithet = rs.getString(1);
				} catch (Exception ex) {
					logger.error(ex.getMessage(), ex.fillInStackTrace());
				}
				vHolder.add(strEpithet);
			}
			st.close();
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		}

		return vHolder;
	}

	/**
	 * close connection
	 * @param e InternalFrameEvent
	 */
	public void internalFrameClosed(InternalFrameEvent e) {
		logger.debug("Exit: colse connection");
		try {
			if (con != null) {
				logger.info("ChecklistGisVisualisation: close database connection");
				con.close();
			}
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		}
		// System.exit ends the whole JVM after closing the connection, not just this frame.
		System.exit(0);
	}

	/**
	 * Webservice-Gui-Client Test
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		Connection con = null;

		try {
			// Loading the class registers the PostgreSQL driver with DriverManager. A failure here
			// is only logged, so getConnection below then throws, is logged, and con stays null.
			Class.forName("org.postgresql.Driver");
			logger.info("Load PostgreSQL Driver...");
		} catch (ClassNotFoundException e) {
			logger.error("ClassNotFoundException: ");
			logger.error(e.getMessage());
			System.err.print("ClassNotFoundException: ");
			System.err.println(e.getMessage());
		}

		try {
			con = DriverManager.getConnection("jdbc:postgresql://db.example:5432/checklists", "dbuser", "");
		} catch (SQLException ex) {
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		}

		final ChecklistsGisVisualisation cgv = new ChecklistsGisVisualisation(con);
		try {
			// BasicConfigurator adds a console appender to the root logger, and the level set next
			// lets this class's debug messages through.
			BasicConfigurator.configure();
			logger.setLevel(Level.DEBUG);
			JFrame jf = new JFrame();
			jf.getContentPane().add(cgv, BorderLayout.CENTER);
			jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jf.setSize(500, 100);
			// pack resizes the frame to its components' preferred size, which replaces the 500x100
			// set just before.
			jf.pack();
			jf.setVisible(true);
			// The listener closes the connection when the window closes, and EXIT_ON_CLOSE then
			// ends the process.
			jf.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent evt) {
					if (cgv.con != null) {
						try {
							logger.info("close connection");
							cgv.con.close();
						} catch (SQLException e) {
							logger.error(e.getMessage(), e.fillInStackTrace());
						}
					}

				}
			});
		} finally {
		}

	}
}
