/*
 * Drives a running main window against a scratch PostgreSQL database, navigator_test, which holds
 * a two-row species table. The database, the fresh home folder and the window are set up once and
 * kept in static fields, so every test shares one window and one database. Each test adds its own
 * connection under its own name through the menu, picks a node of the Databases tree with a
 * right-click popup, and finds the internal frame that opens on the desktop. Results are checked
 * in the tree, in the files under the home folder and by querying the database.
 */
package net.brateria.diversity.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.connection.ConnectionsPane;
import net.brateria.diversity.navigator.gui.HtmlViewer;
import net.brateria.diversity.navigator.table.TableFrame;
import net.brateria.diversity.navigator.table.TableTableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main window's own jobs: start on a fresh home folder, the Databases tab, the query frame,
 * the table frame and the Help menu, against a scratch database of its own.
 */
public class MainWindowTest {

	static File home;
	static DiversityNavigator main;

	@BeforeClass
	public static void start() throws Exception {
		// The home folder is kept so the tests can read the files the window writes under
		// .diversity_navigator.
		home = TestSupport.freshHome();
		try (Connection con = TestSupport.connect("postgres"); Statement st = con.createStatement()) {
			// FORCE ends other sessions on the database, so an earlier run's leftover connections
			// cannot block the drop.
			st.execute("DROP DATABASE IF EXISTS navigator_test WITH (FORCE)");
			st.execute("CREATE DATABASE navigator_test");
		}
		try (Connection con = TestSupport.connect("navigator_test"); Statement st = con.createStatement()) {
			// Explicit ids 1 and 2 leave the serial sequence untouched, so setval moves it to 100
			// and the next key PostgreSQL hands out is 101, which the last table test expects.
			st.execute("CREATE TABLE species (id serial PRIMARY KEY, name text, found date, checked boolean);"
					+ "INSERT INTO species VALUES (1, 'Abies alba', '2004-10-19', true), (2, 'Picea abies', NULL, false);"
					+ "SELECT setval('species_id_seq', 100)");
		}
		main = TestSupport.startMainWindow();
		main.setSize(1000, 800);
	}

	static JTree databaseTree() {
		return TestSupport.findAll(TestSupport.findAll(main.getContentPane(), ConnectionsPane.class).get(0), JTree.class).get(0);
	}

	/** Adds the scratch database through File > Connections > Add. */
	static void addConnection(String name) throws Exception {
		TestSupport.later(new Runnable() {
			public void run() {
				((javax.swing.JMenuItem) TestSupport.button(main.getJMenuBar(), "Add ...")).doClick();
			}
		});
		JDialog dialog = TestSupport.waitForDialog("Add connection");
		// The values line up by position with the six field names below, so the order of both
		// lists must match.
		String[] values = { name, "scratch", "org.postgresql.Driver", TestSupport.URL + "navigator_test", "navigator", "" };
		for (JTextField field : TestSupport.findAll(dialog, JTextField.class)) {
			String label = field.getName();
			// Each text field is matched by its component name, not by its place in the dialog; a
			// field named outside the list gives index -1, and values[-1] throws.
			int i = java.util.Arrays.asList("Name", "Description", "Driver", "URL", "User", "Password").indexOf(label);
			field.setText(values[i]);
		}
		TestSupport.click(dialog, "OK");
		TestSupport.flush();
	}

	/** Selects the path of node names below the root and opens its popup item. */
	static void popup(final String item, final String... names) throws Exception {
		// The tree is read and driven on the event thread, as Swing requires.
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				JTree tree = databaseTree();
				TreeNode node = (TreeNode) tree.getModel().getRoot();
				TreePath path = new TreePath(node);
				// Each name picks the first child whose text equals it exactly, one level further
				// down for each name.
				for (String name : names) {
					for (int i = 0; i < node.getChildCount(); i++) {
						if (node.getChildAt(i).toString().equals(name)) {
							node = node.getChildAt(i);
							break;
						}
					}
					path = path.pathByAddingChild(node);
				}
				tree.setSelectionPath(path);
				// A button-3 press flagged as popup trigger at (5, 5) opens the tree's context
				// menu for the selection set above.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
				return null;
			}
		});
		// A lightweight popup menu is placed in the layered pane, so the item is searched for
		// there rather than in the content pane.
		TestSupport.click(main.getLayeredPane(), item);
		TestSupport.flush();
	}

	static JInternalFrame selectedFrame() throws Exception {
		return TestSupport.onEdt(new Callable<JInternalFrame>() {
			public JInternalFrame call() {
				// The frame just opened is the one the desktop reports as selected.
				return TestSupport.findAll(main.getContentPane(), javax.swing.JDesktopPane.class).get(0).getSelectedFrame();
			}
		});
	}

	@Test
	public void startsOnFreshHomeWithTheServicesOfTheTemplate() throws Exception {
		assertEquals(8, new File(home, ".diversity_navigator").list().length); // 7 templates and the password key
		assertTrue(main.isShowing());
		int services = TestSupport.onEdt(new Callable<Integer>() {
			public Integer call() {
				return databaseTree().getModel().getChildCount(databaseTree().getModel().getRoot());
			}
		});
		// Only a lower bound is checked, because connections added by other tests in this class
		// may already be in the tree.
		assertTrue(services >= 19);
	}

	@Test
	public void addedConnectionIsStoredAndListed() throws Exception {
		addConnection("Stored test");
		String services = new String(Files.readAllBytes(new File(home, ".diversity_navigator/diversity_navigator.services.xml").toPath()), StandardCharsets.UTF_8);
		// The connection must be written to the services file as well as shown in memory.
		assertTrue(services.contains("<resource>Stored test</resource>"));
		assertTrue(TestSupport.onEdt(new Callable<Boolean>() {
			public Boolean call() {
				TreeNode root = (TreeNode) databaseTree().getModel().getRoot();
				// A new connection is appended as the root's last child; the one child under it is
				// the species table, which shows that it connected.
				return root.getChildAt(root.getChildCount() - 1).toString().equals("Stored test")
						&& root.getChildAt(root.getChildCount() - 1).getChildCount() == 1; // connects: table species
			}
		}));
	}

	@Test
	public void servicesFileThatCannotBeReadWhollyIsNotWrittenOver() throws Exception {
		File file = new File(home, ".diversity_navigator/diversity_navigator.services.xml");
		byte[] services = Files.readAllBytes(file.toPath());
		// Dropping the first driver element leaves a file that can be read only in part.
		String broken = new String(services, StandardCharsets.UTF_8).replaceFirst("<driver>[^<]*</driver>", "");
		Files.write(file.toPath(), broken.getBytes(StandardCharsets.UTF_8));
		try {
			ConnectionsManager.addConnection("Not stored", "", "org.postgresql.Driver", TestSupport.URL + "checklists", "navigator", "");
			// The file must still hold exactly the broken text after the add, byte for byte.
			assertEquals(broken, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} finally {
			// The original bytes are written back and the connections read again, so later tests
			// see the full list.
			Files.write(file.toPath(), services);
			ConnectionsManager.getConnections();
		}
	}

	@Test
	public void queryFrameShowsSelectRowsAndReportsUpdates() throws Exception {
		addConnection("Query test");
		popup("Open query builder", "Query test");
		final QueryFrame query = (QueryFrame) selectedFrame();
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				TestSupport.findAll(query, JTextArea.class).get(0).setText(
						"SELECT name FROM species ORDER BY id; UPDATE species SET name = 'x;y' WHERE id = 0");
				return null;
			}
		});
		TestSupport.menu(main, "Query", "Execute");
		TestSupport.flush();
		JTabbedPane tabs = TestSupport.findAll(query, JTabbedPane.class).get(0);
		JTable table = TestSupport.findAll(tabs.getComponentAt(2), JTable.class).get(0);
		// Both species rows come back, ordered by id, so Abies alba is first.
		assertEquals(2, table.getRowCount());
		assertEquals("Abies alba", table.getValueAt(0, 0));
		String output = TestSupport.findAll(query, JTextArea.class).get(1).getText();
		assertTrue(output, output.contains("0 rows affected"));
		// a header click sorts, a second one reverses
		table.getModel();
		((net.brateria.diversity.navigator.table.TableSorter) table.getModel()).sortByColumn(0, false);
		// A descending sort on name puts Picea abies above Abies alba, because compareRows
		// compares the two strings and negates the result.
		assertEquals("Picea abies", table.getValueAt(0, 0));
	}

	@Test
	public void tableFrameSavesEditsAndExportsAndImportsRows() throws Exception {
		addConnection("Table test");
		popup("Edit table", "Table test", "species");
		final TableFrame frame = (TableFrame) selectedFrame();
		final JTable table = TestSupport.findAll(frame, JTable.class).get(0);
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				// Row 1, column 2 is the found date of Picea abies (id 2), which starts as NULL.
				table.setValueAt("2005-10-19", 1, 2);
				return null;
			}
		});
		TestSupport.menu(main, "Table", "Save");
		TestSupport.flush();
		// Save must write the edit to the database itself, checked over a separate connection.
		assertEquals("2005-10-19", String.valueOf(TestSupport.queryValue("navigator_test", "SELECT found FROM species WHERE id = 2")));

		// tab-separated export, then the same rows imported again under new keys
		File tab = File.createTempFile("species", ".txt");
		TestSupport.menu(main, "Table", "Export to UTF-8 file ...");
		TestSupport.chooseFile("", tab);
		JDialog options = TestSupport.waitForDialog("Import / Export Options");
		TestSupport.findAll(options, javax.swing.JComboBox.class).get(0).setSelectedItem("TAB");
		TestSupport.click(options, "Ok");
		TestSupport.flush();
		Thread.sleep(500);
		String text = new String(Files.readAllBytes(tab.toPath()), StandardCharsets.UTF_8);
		// Every field, the header row included, is quoted and separated by a tab, and each line
		// ends with a bare newline.
		assertEquals("\"id\"\t\"name\"\t\"found\"\t\"checked\"\n\"1\"\t\"Abies alba\"\t\"2004-10-19\"\t\"true\"\n"
				+ "\"2\"\t\"Picea abies\"\t\"2005-10-19\"\t\"false\"\n", text);
		// Ids 1 and 2 become 3 and 4, so the imported rows do not collide with the existing keys.
		// The date is rewritten as 20.10.2005 to test a second date format on import.
		Files.write(tab.toPath(), text.replace("\"1\"", "\"3\"").replace("\"2\"", "\"4\"").replace("2005-10-19", "20.10.2005").getBytes(StandardCharsets.UTF_8));
		TestSupport.menu(main, "Table", "Import from UTF-8 file ...");
		TestSupport.chooseFile("", tab);
		TestSupport.click(TestSupport.waitForDialog("Import / Export Options"), "Ok");
		Thread.sleep(500);
		TestSupport.flush();
		// Import fills only the table in the window; nothing reaches the database before Save.
		assertEquals(0L, TestSupport.queryValue("navigator_test", "SELECT count(*) FROM species WHERE id > 2"));
		TestSupport.menu(main, "Table", "Save");
		TestSupport.flush();
		// Row 4 is the former Picea abies: 20.10.2005 must be stored as 2005-10-20, and false as
		// NOT checked.
		assertEquals(1L, TestSupport.queryValue("navigator_test", "SELECT count(*) FROM species WHERE id = 4 AND found = '2005-10-20' AND NOT checked"));

		// XML export and import
		File xml = File.createTempFile("species", ".xml");
		TestSupport.menu(main, "Table", "Export to XML file ...");
		TestSupport.chooseFile("", xml);
		Thread.sleep(500);
		String exported = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
		assertTrue(exported, exported.contains("<name>Abies alba</name>"));
		// Prefixing each id with 1 turns keys 1 to 4 into 11 to 14, so the four exported rows come
		// back as new rows and the count goes from 4 to 8.
		Files.write(xml.toPath(), exported.replace("<id>", "<id>1").getBytes(StandardCharsets.UTF_8));
		TestSupport.menu(main, "Table", "Import from XML file ...");
		TestSupport.chooseFile("", xml);
		Thread.sleep(500);
		TestSupport.menu(main, "Table", "Save");
		TestSupport.flush();
		assertEquals(8L, TestSupport.queryValue("navigator_test", "SELECT count(*) FROM species"));

		// a new row saved with its key left empty takes the next id, and a later edit of it is stored
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				((TableTableModel) table.getModel()).newRow();
				table.setValueAt("Larix decidua", table.getRowCount() - 1, 1);
				return null;
			}
		});
		TestSupport.menu(main, "Table", "Save");
		TestSupport.flush();
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				table.setValueAt("Larix kaempferi", table.getRowCount() - 1, 1);
				return null;
			}
		});
		TestSupport.menu(main, "Table", "Save");
		TestSupport.flush();
		// The empty key took 101 from the sequence set to 100 at startup. The second Save must
		// update that same row rather than insert another.
		assertEquals("Larix kaempferi", TestSupport.queryValue("navigator_test", "SELECT name FROM species WHERE id = 101"));
	}

	@Test
	public void helpShowsTheHelpPage() throws Exception {
		TestSupport.menu(main, "Help", "Help");
		// The help window is searched for only after a fixed wait, among all frames of the
		// process.
		Thread.sleep(1500);
		for (java.awt.Frame f : java.awt.Frame.getFrames()) {
			if (f instanceof HtmlViewer && f.isShowing()) {
				String page = TestSupport.findAll(f, JEditorPane.class).get(0).getText();
				assertTrue(page.contains("Databases tab"));
				return;
			}
		}
		// Reached only when no showing HtmlViewer was found.
		throw new AssertionError("no help window");
	}
}
