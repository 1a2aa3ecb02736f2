/*
 * Resets the four databases, installs a default uncaught-exception handler and starts the main
 * window once for all tests. Each test opens a DELTA editor project through open(), which
 * maximises it and shows its Grid View. It then drives the item-by-character table, its one-column
 * row header and their popups with synthetic events and setValueAt calls. Results are checked in
 * the editor's DELTA strings or by polling the databases with waitFor. Tests that change data
 * reset that database first, since no method order is fixed.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.TestSupport;
import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.gui.taxon_names.TaxonNameFormPanel;
import net.brateria.diversity.navigator.projectPlugin.Plugin;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DELTA editor plug-ins, opened from the Projects tab, and the editor jobs run from their Grid
 * View.
 */
public class DeltaEditorPluginsTest {

	static DiversityNavigator main;
	/**
	 * Filled by the default handler from whichever thread fails, hence synchronized;
	 * addCopyRenameAndDeleteItems clears it and then expects it to stay empty.
	 */
	static final List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<Throwable>());

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.freshHome();
		for (String db : new String[] { "descriptions", "localdescriptions", "taxonnames", "acceptednames" }) {
			TestSupport.resetDatabase(db);
		}
		// Exceptions from the event thread, or from any thread without its own handler, are
		// collected here so a test can inspect them.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				uncaught.add(e);
			}
		});
		main = TestSupport.startMainWindow();
	}

	@Test
	public void eachPluginOpensWithGridAndIdentification() throws Exception {
		// Each pair is a project name and the number of item rows its editor table must show.
		String[][] plugins = { { "LIAS Light", "4" }, { "LIAS Light DELTA Editor", "4" }, { "Local LIAS Light", "2" },
				{ "LIAS Main", "2" }, { "DEEMY", "2" } };
		for (String[] p : plugins) {
			Plugin plugin = open(p[0]);
			// The project name is the assertion message, so a failure names the plug-in.
			assertEquals(p[0], Integer.parseInt(p[1]), editorTable(plugin).getRowCount());
			assertTrue(p[0], TestSupport.findAll(plugin.getIdentificationPanel(), JTree.class).size() > 0);
		}
		// the DELTA texts of LIAS Light, with the accepted name of Lecanora muralis
		DeltaEditor editor = (DeltaEditor) open("LIAS Light").getGridViewPanel();
		assertTrue(editor.getSpecsString().contains("*NUMBER OF CHARACTERS 6\n"));
		assertTrue(editor.getSpecsString().contains("*DEPENDENT CHARACTERS 3,1:4 \n"));
		assertTrue(editor.getCharsString().contains("\n#1. Thallus growth form/\n 1. crustose/\n 2. foliose/\n 3. fruticose/\n"));
		assertTrue(editor.getCharsString().contains("\n#5. Ascospore length µm/\n"));
		// Lecanora muralis appears under its accepted name, with character 5 as a range and
		// character 6 as text.
		assertTrue(editor.getItemsString().contains(
				"\n#Protoparmeliopsis muralis/\n  1,1 2,2 3,2 4,2 5,(9.0-)(-15.0) 6<on walls and stones>\n"));
		assertTrue(editor.getItemsString().contains("\n#Cladonia fimbriata/\n  1,3 2,1 3,1\n"));
	}

	@Test
	public void anUnreachableDatabaseIsShownAndNoEditorIsBuilt() throws Exception {
		// The URL is pointed at port 1 of the local host, which the test expects to refuse the
		// connection; the other connection details stay as they were.
		ConnectionInfo info = ConnectionsManager.getConnectionInfoByName("LIAS Light Descriptions");
		ConnectionsManager.changeConnection(info.getName(), info.getDescription(), info.getDriver(),
				"jdbc:postgresql://127.0.0.1:1/descriptions", info.getUser(), info.getPwd());
		try {
			TestSupport.projectPopup(main, "Open project", "LIAS Light DELTA Editor");
			JDialog error = TestSupport.waitForDialog("Error");
			assertTrue(TestSupport.findAll(error, javax.swing.JOptionPane.class).get(0).getMessage().toString().startsWith("Can't connect to database"));
			TestSupport.click(error, "OK");
		} finally {
			// Restoring the original URL in finally keeps the later tests able to connect even
			// when this one fails.
			ConnectionsManager.changeConnection(info.getName(), info.getDescription(), info.getDriver(), info.getUrl(),
					info.getUser(), info.getPwd());
		}
	}

	@Test
	public void liasLightDeltaEditorShowsAcceptedNames() throws Exception {
		Plugin plugin = open("LIAS Light DELTA Editor");
		assertTrue(((DeltaEditor) plugin.getGridViewPanel()).getItemsString().contains("\n#Protoparmeliopsis muralis/\n"));
		// Item names in the table's first column carry a prefix before a space, so rows are
		// matched by the end of the name; after the popup action the accepted name is expected in
		// that column.
		popup(plugin, "Lecanora muralis", "Show Accepted Names");
		final JTable table = editorTable(plugin);
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (int row = 0; row < table.getRowCount(); row++) {
					if (String.valueOf(table.getModel().getValueAt(row, 0)).endsWith(" Protoparmeliopsis muralis")) {
						return true;
					}
				}
				return false;
			}
		});
	}

	@Test
	public void tickEditAndUntickAState() throws Exception {
		// Resetting restores Parmelia sulcata's stored foliose state, which is checked below
		// before anything is ticked.
		TestSupport.resetDatabase("descriptions");
		final Plugin plugin = open("LIAS Light DELTA Editor");
		final JTable table = editorTable(plugin);
		// Parmelia sulcata (row 3), Thallus growth form: foliose
		TestSupport.onEdt(new Callable<Object>() {
			public Object call() {
				table.changeSelection(2, 0, false, false);
				// A left click dispatched straight to the table loads the selected cell's
				// character into the state selector and the entry editor used next.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
				JTable states = TestSupport.findAll(TestSupport.findAll(plugin, CharacterStateSelector.class).get(0), JTable.class).get(0);
				// Row 1 of the state list is foliose and is already ticked; row 0 is crustose.
				assertEquals(Boolean.TRUE, states.getValueAt(1, 0));
				states.setValueAt(Boolean.TRUE, 0, 0); // tick crustose
				JTable entries = TestSupport.findAll(TestSupport.findAll(plugin, CharacterStateEditor.class).get(0), JTable.class).get(0);
				// Row 1 of the entry table holds the values the query below finds under state 1,
				// with columns 1 to 3 as modifier, value and notes, read back as one joined
				// string.
				entries.setValueAt("rarely", 1, 1);
				entries.setValueAt("2.5", 1, 2);
				entries.setValueAt("seen once", 1, 3);
				return null;
			}
		});
		assertEquals("rarely|2.5|seen once", TestSupport.queryValue("descriptions", "SELECT \"Modifier\" || '|' || \"X\" || '|' || \"Notes\""
				+ " FROM \"LIASlight_DESCR\" WHERE \"IID\" = 4 AND \"CID\" = 1 AND \"CS\" = '1'"));
		// Unticking is queued with later because it asks for confirmation in a dialog that this
		// thread must answer.
		TestSupport.later(new Runnable() {
			public void run() {
				TestSupport.findAll(TestSupport.findAll(plugin, CharacterStateSelector.class).get(0), JTable.class).get(0)
						.setValueAt(Boolean.FALSE, 0, 0);
			}
		});
		TestSupport.click(TestSupport.waitForDialog("Select an Option"), "Yes"); // the entry holds text
		// Once confirmed, only the foliose row of item 4 and character 1 remains.
		waitFor("descriptions", "SELECT count(*) FROM \"LIASlight_DESCR\" WHERE \"IID\" = 4 AND \"CID\" = 1", 1);
	}

	@Test
	public void addCopyRenameAndDeleteItems() throws Exception {
		TestSupport.resetDatabase("descriptions");
		Plugin plugin = open("LIAS Light DELTA Editor");
		// Cleared here so that only exceptions raised by cancelling the dialog below are counted.
		uncaught.clear();
		popup(plugin, "Lecanora muralis", "Add new item ...");
		TestSupport.click(TestSupport.waitForDialog("Insert new item"), "Cancel");
		TestSupport.flush();
		assertEquals(Collections.emptyList(), uncaught);

		popup(plugin, "Lecanora muralis", "Add new item ...");
		// The search result is chosen by its ID prefix, so the new item is stored under name ID
		// 109.
		chooseName("Insert new item", "109: ", "Lecanora dispersa");
		waitFor("descriptions", "SELECT count(*) FROM \"LIASlight_ITEM\" WHERE \"ItemName\" = 'Lecanora dispersa' AND \"NameID\" = 109", 1);

		popup(plugin, "Lecanora muralis", "Add copy ...");
		chooseName("Copy item", "101: ", "Lecanora muralis copy");
		// The copy takes over all seven description rows of the item it was copied from.
		waitFor("descriptions", "SELECT count(*) FROM \"LIASlight_DESCR\" d JOIN \"LIASlight_ITEM\" i ON i.\"IID\" = d.\"IID\""
				+ " WHERE \"ItemName\" = 'Lecanora muralis copy'", 7);

		popup(plugin, "Lecanora muralis copy", "Rename item ...");
		chooseName("Rename Itemname", "109: ", "Lecanora versicolor");
		// Renaming keeps the copy's IID 6 and stores name ID 109 with the new name.
		waitFor("descriptions", "SELECT count(*) FROM \"LIASlight_ITEM\" WHERE \"ItemName\" = 'Lecanora versicolor' AND \"IID\" = 6 AND \"NameID\" = 109", 1);

		// the copy goes with its descriptions
		popup(plugin, "Lecanora versicolor", "Delete item");
		TestSupport.click(TestSupport.waitForDialog("Delete Itemname and data"), "Yes");
		// Five items remain, and no description row points at IID 6 any more.
		waitFor("descriptions", "SELECT count(*) FROM \"LIASlight_ITEM\"", 5);
		assertEquals(0L, TestSupport.queryValue("descriptions", "SELECT count(*) FROM \"LIASlight_DESCR\" WHERE \"IID\" = 6"));
		assertEquals(5, editorTable(plugin).getRowCount());
	}

	@Test
	public void importCopiesTheRowsOfAnotherDataSet() throws Exception {
		TestSupport.resetDatabase("localdescriptions");
		// a row both data sets hold under one key, edited here
		TestSupport.connect("localdescriptions").createStatement().executeUpdate(
				"UPDATE \"LIASlight_DESCR\" SET \"Modifier\" = 'rarely' WHERE \"IID\" = 2 AND \"CID\" = 1");
		Plugin plugin = open("Local LIAS Light");
		TestSupport.click(plugin.getJMenuBar(), "Import ...");
		JDialog dialog = TestSupport.waitForDialog("Database");
		TestSupport.findAll(dialog, JTextField.class).get(0).setText("LIASimport");
		TestSupport.click(dialog, "OK");
		// Nine description rows after the import, together with four items and three characters.
		waitFor("localdescriptions", "SELECT count(*) FROM \"LIASlight_DESCR\"", 9);
		// two new items; the shared item and the characters are there already
		assertEquals(4L, TestSupport.queryValue("localdescriptions", "SELECT count(*) FROM \"LIASlight_ITEM\""));
		assertEquals(3L, TestSupport.queryValue("localdescriptions", "SELECT count(*) FROM \"LIASlight_CHAR\""));
		// The row edited before the import keeps its modifier, so the import leaves a row with an
		// existing key as it was.
		assertEquals("rarely", TestSupport.queryValue("localdescriptions", "SELECT \"Modifier\" FROM \"LIASlight_DESCR\" WHERE \"IID\" = 2"));
		TestSupport.flush();
		assertEquals(4, editorTable(plugin).getRowCount());
	}

	@Test
	public void nameFormWithoutConnectionUsesTheNamesService() throws Exception {
		// With a null connection the form fetches name 101 from the names service.
		TaxonNameFormPanel form = new TaxonNameFormPanel(null);
		form.showData(101);
		List<String> texts = new ArrayList<String>();
		for (JTextField field : TestSupport.findAll(form.getPanel(), JTextField.class)) {
			texts.add(field.getText());
		}
		// The field texts are the assertion message, so a failure shows what the form held.
		assertTrue(texts.toString(), texts.contains("muralis") && texts.contains("Rabenh."));
	}

	/** Opens a project through the popup of the Projects tab and shows its Grid View. */
	static Plugin open(final String name) throws Exception {
		final Plugin plugin = (Plugin) TestSupport.openProject(main, name);
		TestSupport.onEdt(new Callable<Object>() {
			public Object call() throws Exception {
				plugin.setMaximum(true);
				plugin.showGrid();
				return null;
			}
		});
		return plugin;
	}

	/** The item by character table of the plug-in's editor. */
	static JTable editorTable(Plugin plugin) {
		return table(plugin, false);
	}

	/** The editor's table, or with rowHeader its row header (the item names). */
	static JTable table(Plugin plugin, boolean rowHeader) {
		for (JTable table : TestSupport.findAll(plugin.getGridViewPanel(), JTable.class)) {
			// The row header is the one-column table with a DeltaEditorTableModel. With rowHeader
			// false, the first such table with any other column count is taken.
			if (table.getModel() instanceof DeltaEditorTableModel && (table.getColumnCount() == 1) == rowHeader) {
				return table;
			}
		}
		throw new AssertionError("no editor table");
	}

	/** Right-clicks the item's row in the row header and runs an entry of its popup. */
	static void popup(Plugin plugin, final String item, String entry) throws Exception {
		final JTable table = editorTable(plugin);
		final JTable rowHeader = table(plugin, true);
		// a popup may be closed at once when the frame regains the focus after a dialog; then again
		for (int i = 0; i < 5; i++) {
			TestSupport.onEdt(new Callable<Object>() {
				public Object call() {
					for (int row = 0; row < table.getRowCount(); row++) {
						// Rows are found through the main table's first column and pressed in the
						// row header at the same index, so both tables must list the items in one
						// order.
						if (String.valueOf(table.getModel().getValueAt(row, 0)).endsWith(" " + item)) {
							Rectangle cell = rowHeader.getCellRect(row, 0, true);
							// Button 3 with popupTrigger set, pressed 5 pixels inside the cell's
							// corner.
							rowHeader.dispatchEvent(new MouseEvent(rowHeader, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK,
									cell.x + 5, cell.y + 5, 1, true));
							break;
						}
					}
					return null;
				}
			});
			// Each of the five presses is followed by up to ten tenths of a second of looking for
			// the item, about five seconds in all.
			if (clickShowing(entry, 10)) {
				return;
			}
		}
		throw new AssertionError("no menu item " + entry);
	}

	/** Runs the name search with its defaults, chooses a result and sets the item name. */
	static void chooseName(String title, final String entry, String itemName) throws Exception {
		TestSupport.click(TestSupport.waitForDialog(title), "OK");
		JDialog results = TestSupport.waitForDialog("Select TaxonNameID");
		final JList list = TestSupport.findAll(results, JList.class).get(0);
		TestSupport.onEdt(new Callable<Object>() {
			public Object call() {
				// There is no break, so if several entries share the prefix the last one is
				// selected.
				for (int i = 0; i < list.getModel().getSize(); i++) {
					if (list.getModel().getElementAt(i).toString().startsWith(entry)) {
						list.setSelectedIndex(i);
					}
				}
				return null;
			}
		});
		TestSupport.click(results, "OK");
		JInternalFrame input = null;
		// Polls every 100 ms for up to 100 rounds, about 10 s, for a showing internal frame with
		// exactly this title.
		for (int i = 0; i < 100 && input == null; i++) {
			Thread.sleep(100);
			for (JInternalFrame frame : TestSupport.findAll(main, JInternalFrame.class)) {
				if ("Pleace select or input:".equals(frame.getTitle()) && frame.isShowing()) {
					input = frame;
				}
			}
		}
		TestSupport.findAll(input, JTextField.class).get(0).setText(itemName);
		TestSupport.click(input, "OK");
	}

	/** Clicks the showing menu item with this text, in any window, trying for tries tenths of a second. */
	static boolean clickShowing(String text, int tries) throws Exception {
		for (int i = 0; i < tries; i++) {
			TestSupport.flush();
			// Every window is searched because a popup menu may live in a window of its own.
			for (Window window : Window.getWindows()) {
				for (JMenuItem item : TestSupport.findAll(window, JMenuItem.class)) {
					if (text.equals(item.getText()) && item.isShowing()) {
						// The item is clicked through its parent, which matches it again by text.
						TestSupport.click(item.getParent(), text);
						return true;
					}
				}
			}
			Thread.sleep(100);
		}
		return false;
	}

	/** Waits up to 20 s until the count query gives n. */
	static void waitFor(String db, String countSql, long n) throws Exception {
		Object value = null;
		// 200 rounds of 100 ms make the 20 s.
		for (int i = 0; i < 200; i++) {
			value = TestSupport.queryValue(db, countSql);
			// count(*) comes back as a Long, so n is boxed as Long; an Integer would never equal
			// it.
			if (Long.valueOf(n).equals(value)) {
				return;
			}
			Thread.sleep(100);
		}
		// When time runs out, the last value is reported against n, with the query as the message.
		assertEquals(countSql, n, value);
	}
}
