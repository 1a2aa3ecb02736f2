package net.brateria.diversity.navigator.applet;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.brateria.diversity.navigator.TestSupport;

/** Each applet as the launcher hosts it; applet/Newick1.xml is served where the bundle and TestApplet look. */
public class AppletHostTest {

	/**
	 * Rows in the order a full expansion shows them, each parent directly before its children.
	 */
	private static final List<String> SAMPLE_ROWS = Arrays.asList("#document", "tree (name=Lecanorales)",
			"clade (name=Lecanora)", "taxon (length=0.2)", "Lecanora muralis", "taxon (length=0.3)",
			"Lecanora polytropa", "taxon (length=0.5)", "Parmelia saxatilis");

	private static HttpServer server;

	@BeforeClass
	public static void serveSample() throws Exception {
		TestSupport.freshHome();
		final byte[] xml = Files.readAllBytes(Paths.get("applet", "Newick1.xml"));
		// Port 8765 must match both the host the TreeViewApplet label names and the proxy port set
		// below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/Newick1.xml", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// The content length is fixed from the file bytes, and close ends the exchange so
				// the client receives the whole body.
				exchange.sendResponseHeaders(200, xml.length);
				exchange.getResponseBody().write(xml);
				exchange.close();
			}
		});
		server.start();
		// TestApplet's fixed host trees.example reaches the same server, as an HTTP proxy
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "8765");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Test
	public void treeViewAppletShowsTheXmlItsBundleNames() throws Exception {
		JApplet applet = open(TreeViewApplet.class, JTree.class);
		assertEquals("127.0.0.1:8765/Newick1.xml", ((JLabel) applet.getContentPane().getComponent(0)).getText());
		assertEquals(SAMPLE_ROWS, rows(TestSupport.findAll(applet, JTree.class).get(0)));
	}

	@Test
	public void testAppletShowsTheTreeOfItsFixedHost() throws Exception {
		JApplet applet = open(TestApplet.class, JTree.class);
		assertEquals(SAMPLE_ROWS, rows(TestSupport.findAll(applet, JTree.class).get(0)));
	}

	@Test
	public void treeAppletShowsTwoLabels() throws Exception {
		JApplet applet = open(TreeApplet.class, JLabel.class);
		List<String> texts = new ArrayList<String>();
		for (JLabel label : TestSupport.findAll(applet, JLabel.class)) {
			texts.add(label.getText());
		}
		assertEquals(Arrays.asList("Das ist das Test Applet", "noch eine JLabel"), texts);
	}

	/** Starts the launcher with the applet and waits until its start() has added a component of the type. */
	private static JApplet open(Class<? extends JApplet> type, Class<? extends Component> shown) throws Exception {
		AppletHost.main(new String[] { type.getName() });
		// Up to 100 rounds of 100 ms; flush first lets queued event-thread work, such as the
		// components the applet's start adds, finish before the frames are searched.
		for (int i = 0; i < 100; i++) {
			TestSupport.flush();
			for (Frame frame : Frame.getFrames()) {
				List<? extends JApplet> applets = TestSupport.findAll(frame, type);
				if (frame.isShowing() && !applets.isEmpty() && !TestSupport.findAll(frame, shown).isEmpty()) {
					return applets.get(0);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError(type.getName() + " shows no " + shown.getName());
	}

	/** The text of every row, with all rows expanded, as the tree's renderer draws it. */
	private static List<String> rows(final JTree tree) throws Exception {
		return TestSupport.onEdt(new Callable<List<String>>() {
			public List<String> call() {
				List<String> rows = new ArrayList<String>();
				for (int row = 0; row < tree.getRowCount(); row++) {
					// Expanding the current row inserts its children directly after it and raises
					// getRowCount, so the loop reaches every node depth first; expanding a leaf
					// changes nothing.
					tree.expandRow(row);
					Object node = tree.getPathForRow(row).getLastPathComponent();
					// The renderer's label text is used rather than the node's toString, so the
					// check matches what is drawn, for example "taxon (length=0.2)".
					JLabel shown = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false,
							tree.isExpanded(row), tree.getModel().isLeaf(node), row, false);
					rows.add(shown.getText());
				}
				return rows;
			}
		});
	}
}
