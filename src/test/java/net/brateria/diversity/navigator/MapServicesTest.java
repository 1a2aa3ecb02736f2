/*
 * Runs the two map web services in an Axis SimpleAxisServer on port 8080 and checks them directly
 * and through the Visualisation tabs that call them. The server, three reset databases and the
 * main window are set up once for the whole class. Test methods run in name order, so the a_ tests
 * use the live server, b_ follows, and c_ runs last because it stops the server. Each panel test
 * compares the map the panel shows with the name the service returns for the same input.
 */
package net.brateria.diversity.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.AdminClient;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.transport.http.SimpleAxisServer;
import net.brateria.diversity.navigator.gui.ChecklistsGisVisualisation;
import net.brateria.diversity.navigator.gui.CollectionTransectGisVisualisation;
import net.brateria.diversity.navigator.gui.ImageViewer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The two map web services, deployed as bin/map-services deploys them into Axis' own server, and
 * the Visualisation tabs of the checklists and collection plug-ins that call them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MapServicesTest {

	static SimpleAxisServer server;
	static DiversityNavigator main;

	@BeforeClass
	public static void startServer() throws Exception {
		// The home folder is not kept; only the window and the databases matter here.
		TestSupport.freshHome();
		TestSupport.resetDatabase("checklists");
		TestSupport.resetDatabase("collection");
		TestSupport.resetDatabase("descriptions");
		main = TestSupport.startMainWindow();
		server = new SimpleAxisServer();
		server.setServerSocket(new ServerSocket(8080));
		server.start(true);
		// Deploys both services into the running server through its admin service, on the same
		// port.
		new AdminClient().process(new String[] { "-p", "8080", "008_webservice/deploy.wsdd" });
	}

	@AfterClass
	public static void removeServerConfig() {
		// Deployment makes Axis keep its server configuration in server-config.wsdd in the working
		// directory, so the file is removed after the class.
		new File("server-config.wsdd").delete();
	}

	static String visualisation(String service, String input) throws Exception {
		// A dynamic call: operation visualisation, one string parameter named parameter, a string
		// result, and no generated stubs.
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(new URL("http://127.0.0.1:8080/axis/services/" + service));
		call.setOperationName("visualisation");
		call.addParameter("parameter", XMLType.XSD_STRING, ParameterMode.IN);
		call.setReturnType(XMLType.XSD_STRING);
		return (String) call.invoke(new Object[] { input });
	}

	/** Opens the project's Visualisation tab and returns its map panel. */
	static <T extends java.awt.Component> T mapPanel(String project, final Class<T> type) throws Exception {
		final javax.swing.JInternalFrame frame = TestSupport.openProject(main, project);
		return TestSupport.onEdt(new Callable<T>() {
			public T call() {
				JTabbedPane tabs = TestSupport.findAll(frame, JTabbedPane.class).get(0);
				// Tab 4 is taken as the Visualisation tab and is selected before its panel is
				// looked up.
				tabs.setSelectedIndex(4);
				return TestSupport.findAll(tabs.getComponentAt(4), type).get(0);
			}
		});
	}

	/** The URL of the image that the panel's viewer shows. */
	static String shownMap(Object panel) {
		ImageViewer viewer = TestSupport.findAll((java.awt.Component) panel, ImageViewer.class).get(0);
		JLabel label = TestSupport.findAll(viewer, JLabel.class).get(0);
		// The tooltip is read only while the label has an icon; with no image loaded the result is
		// null.
		return label.getIcon() == null ? null : label.getToolTipText();
	}

	@Test
	public void a_checklistsMapShowsTheChecklistsOfTheTaxon() throws Exception {
		final ChecklistsGisVisualisation panel = mapPanel("LIAS Checklists", ChecklistsGisVisualisation.class);
		// Before any query the panel shows the empty map.
		assertEquals("file:maps/empty_map.png", shownMap(panel));
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				TestSupport.findAll(panel, JComboBox.class).get(0).setSelectedItem("Cladonia");
				return null;
			}
		});
		TestSupport.click(panel, "Show image");
		// The image is loaded in the background, so the test waits until the empty map is
		// replaced.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"file:maps/empty_map.png".equals(shownMap(panel));
			}
		});
		// the service got the ids of the two checklists naming Cladonia
		assertEquals("file:maps/" + visualisation("ChecklistsGrassGisVisualisationService", "1,2") + ".png", shownMap(panel));
	}

	@Test
	public void b_transectMapCountsTheStatesPerObservatory() throws Exception {
		final CollectionTransectGisVisualisation panel = mapPanel("BIOTA S04 Lichens", CollectionTransectGisVisualisation.class);
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				JComboBox characters = TestSupport.findAll(panel, JComboBox.class).get(0);
				characters.setSelectedIndex(0);
				return null;
			}
		});
		TestSupport.click(panel, "Show image");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"file:maps/empty_map.png".equals(shownMap(panel));
			}
		});
		// crustose and foliose lichens were collected at S1, a crustose one at S2, none described at S3
		String counts = "\"Growth form\"\n\"Growth form\",\"crustose\",\"foliose\",\"fruticose\"\nS1,1,1,0\nS2,1,0,0\nS3,0,0,0\n";
		// Each observatory line counts the taxa per growth form, in header order. S3 has no
		// described taxa and gets zeros rather than being left out.
		assertEquals("file:maps/" + visualisation("CollectionTransectGisVisualisationService", counts) + ".png", shownMap(panel));
	}

	@Test
	public void c_checklistsMapSaysWhenTheServiceIsNotRunning() throws Exception {
		// Stops the server, so the panel found from the first test now fails to reach the service.
		server.stop();
		ChecklistsGisVisualisation panel = TestSupport.findAll(main, ChecklistsGisVisualisation.class).get(0);
		TestSupport.click(panel, "Show image");
		// The error dialog must appear and is closed, which leaves the window usable.
		TestSupport.click(TestSupport.waitForDialog("Error"), "OK");
	}

	@Test
	public void a_eachServiceReturnsTheNameOfTheMapItWrote() throws Exception {
		// Called straight, without the GUI. Each service writes a PNG under maps and returns its
		// base name.
		String checklists = visualisation("ChecklistsGrassGisVisualisationService", "1,5,7");
		String transect = visualisation("CollectionTransectGisVisualisationService", "\"Colour\"\n\"Colour\",\"white\"\nS1,2\n");
		assertTrue(new File("maps/" + checklists + ".png").isFile());
		assertTrue(new File("maps/" + transect + ".png").isFile());
		// Two different inputs must not share one map file name.
		assertTrue(!checklists.equals(transect));
	}
}
