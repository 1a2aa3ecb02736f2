/*
 * Drives the checklists plug-in window through its File menu as a user would: a menu click, a file
 * chooser answered with a file, and an OK on the message that follows. Each test then checks the
 * written files or the rows of the checklists database. The main window and the plug-in frame are
 * opened once for the class. Before each test the database is reloaded from sql/checklists.sql and
 * a new working folder is made, so no test sees another's imports. The helpers poll for files and
 * row counts because the jobs finish after the clicks return.
 */
package net.brateria.diversity.navigator.checklists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JTextField;

import net.brateria.diversity.navigator.TestSupport;
import net.brateria.diversity.navigator.projectPlugin.LiasChecklistsProjectPlugin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the checklists plug-in, opened from the Projects tab and run from its File menu.
 */
public class ChecklistsPluginTest {

	/**
	 * Project frame opened from the Projects tab and cast to the plug-in class; every test sends
	 * its menu clicks to it.
	 */
	static LiasChecklistsProjectPlugin plugin;
	/**
	 * Working folder of the current test, replaced before each test; resource copies inputs into
	 * it and the jobs write their outputs there.
	 */
	static File dir;

	@BeforeClass
	public static void openPlugin() throws Exception {
		TestSupport.freshHome();
		TestSupport.resetDatabase("checklists");
		plugin = (LiasChecklistsProjectPlugin) TestSupport.openProject(TestSupport.startMainWindow(), "LIAS Checklists");
	}

	@Before
	public void resetDatabase() throws Exception {
		TestSupport.resetDatabase("checklists");
		dir = Files.createTempDirectory("checklists").toFile();
	}

	@Test
	public void convertsRawChecklistToXmlAndHtml() throws Exception {
		File raw = resource("small.xml");
		runJob("Convert checklist to XML ...", "Convert checklist", raw, "Information");
		// The converter's outputs are expected beside the copied input, named after it with
		// .import.xml and .html.
		File xml = new File(dir, "small.import.xml");
		TestSupport.waitFor(exists(new File(dir, "small.html")));
		assertEquals(text(new File("src/test/resources/checklists/expected/small.import.xml")), text(xml));
		// the malformed line is shown in red with its error mark
		assertTrue(text(new File(dir, "small.html")).contains("<FONT color=#FF0000>x?z? (????)  Pinus nigra Arnold</FONT>"));
	}

	@Test
	public void importsXmlChecklistIntoHeaderAndDataRows() throws Exception {
		File xml = resource("expected/small.import.xml");
		runJob("Import XML checklist ...", "checklist import", xml, "Information");
		// The reset data holds four rows, so a total of 10 means the six rows of checklist 3
		// asserted below have all arrived.
		TestSupport.waitFor(rowCount("checklists_data", 10));
		// the header id was looked up by AcknowledgementTitle; the boolean value is kept
		assertEquals("3|Conifers of the test garden|T. Tester|1|true", rows("SELECT \"ChecklistSourceID\", \"ChecklistName\","
				+ " \"ChecklistAuthors\", \"AcknowledgementDisplay\", \"IconLinkHidden\" FROM checklists_header WHERE \"ChecklistSourceID\" = 3"));
		assertEquals("1|1|a?g?|0|Abies|null|gen.\n2|1|a?z?|0|Abies|alba|sp.\n2|2|s?z?|2|Abies|pectinata|sp.\n"
				+ "3|1|a?t?|0|Picea|abies|ssp.\n3|2|s?z?|3|Picea|obovata|sp.\n3|3|null|2|Pinus|nigra|null",
				rows("SELECT \"Unit\", \"Entry\", \"Code\", \"SynLevel\", \"Genus\", \"Species\", \"Rank\" FROM checklists_data"
						+ " WHERE \"ChecklistId\" = 3 ORDER BY \"Unit\", \"Entry\""));
		assertEquals("Fl. Eur. 1: 32|(DE)|common", rows("SELECT \"TaxonRef\", \"GeoUnit\", \"Notes\" FROM checklists_data"
				+ " WHERE \"ChecklistId\" = 3 AND \"Species\" = 'alba'"));
	}

	@Test
	public void importsTheChecklistsOfAList() throws Exception {
		File list = new File(dir, "list.txt");
		// The list holds an empty line and a path with leading spaces; both files must still be
		// imported.
		String lines = resource("small.xml").getPath() + "\n\n  " + resource("second.xml").getPath() + "\n";
		Files.write(list.toPath(), lines.getBytes(StandardCharsets.UTF_8));
		runJob("Import from list ...", "Import a list of xml files", list, "Information");
		// 12 is the four reset rows plus six from small.xml and two from second.xml, matching the
		// per-header counts asserted next.
		TestSupport.waitFor(rowCount("checklists_data", 12));
		// HAVING keeps only headers above 2, which are the two checklists imported from the list.
		assertEquals("3|Test garden conifers|6\n4|Second garden pines|2", rows("SELECT h.\"ChecklistSourceID\","
				+ " h.\"AcknowledgementTitle\", count(*) FROM checklists_header h JOIN checklists_data d"
				+ " ON d.\"ChecklistId\" = h.\"ChecklistSourceID\" GROUP BY 1, 2 HAVING h.\"ChecklistSourceID\" > 2 ORDER BY 1"));
	}

	@Test
	public void exportedChecklistImportsToTheSameRows() throws Exception {
		String header = "SELECT * FROM checklists_header WHERE \"ChecklistSourceID\" = 1";
		String data = "SELECT \"ChecklistId\", \"Unit\", \"Entry\", \"Code\", \"SynLevel\", \"Genus\", \"Species\", \"Rank\","
				+ " \"InfraspecificEpithet\", \"First\", \"Author\", \"Suffix\", \"Status\", \"ConceptNote\", \"IdQual\","
				+ " \"TaxonRef\", \"FlorRef\", \"Typus\", \"GeoUnit\", \"Notes\" FROM checklists_data WHERE \"ChecklistId\" = 1"
				+ " ORDER BY \"Unit\", \"Entry\"";
		// Snapshot of checklist 1 before the round trip; the data query names its columns and
		// leaves out id, so only the checklist content is compared.
		String before = rows(header) + "\n" + rows(data);
		File exported = new File(dir, "exported.xml");
		TestSupport.click(plugin.getJMenuBar(), "Export XML checklist ...");
		JDialog ask = TestSupport.waitForDialog("Select checklist");
		// Checklist 1 is entered in the selection dialog before OK is pressed.
		TestSupport.findAll(ask, JTextField.class).get(0).setText("1");
		TestSupport.click(ask, "OK");
		TestSupport.chooseFile("Export checklist", exported);
		TestSupport.waitFor(exists(exported));
		// Lets the event thread finish work queued by the export before its rows are deleted.
		TestSupport.flush();
		execute("DELETE FROM checklists_data WHERE \"ChecklistId\" = 1; DELETE FROM checklists_header WHERE \"ChecklistSourceID\" = 1");
		runJob("Import XML checklist ...", "checklist import", exported, "Information");
		// Four is the count of the reset data, so reaching it again means the re-import has
		// replaced the deleted rows.
		TestSupport.waitFor(rowCount("checklists_data", 4));
		assertEquals(before, rows(header) + "\n" + rows(data));
	}

	@Test
	public void writesGisDataAndGisCrossData() throws Exception {
		File gis = new File(dir, "gis.txt");
		// No message is given because the test waits for no confirmation after these jobs.
		runJob("GIS data ...", "Grass Gis location list", gis, null);
		TestSupport.waitFor(exists(gis));
		assertEquals("\nCladonia rangiferina,1,2\nParmelia sulcata,1", text(gis));
		File cross = new File(dir, "cross.txt");
		runJob("GIS cross data ...", "Grass Gis cross location list", cross, null);
		TestSupport.waitFor(exists(cross));
		assertEquals("1 2\n\"Cladonia rangiferina\" 1 1\n\"Parmelia sulcata\" 1 0\n", text(cross));
	}

	/** Clicks the File menu item, picks the file in the chooser and confirms the message that follows. */
	private static void runJob(String item, String chooserTitle, File file, String message) throws Exception {
		// click only queues the action on the event thread, so the modal chooser it opens does not
		// block this thread, which then answers that chooser.
		TestSupport.click(plugin.getJMenuBar(), item);
		TestSupport.chooseFile(chooserTitle, file);
		if (message != null) {
			TestSupport.click(TestSupport.waitForDialog(message), "OK");
		}
	}

	/** copies a file of src/test/resources/checklists into the working folder */
	private static File resource(String name) throws Exception {
		File copy = new File(dir, new File(name).getName());
		Files.copy(new File("src/test/resources/checklists", name).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return copy;
	}

	private static String text(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static Callable<Boolean> exists(final File file) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return file.exists();
			}
		};
	}

	private static Callable<Boolean> rowCount(final String table, final long count) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// count(*) arrives from PostgreSQL as a Long, so the expected count is boxed as a
				// Long; an Integer would never be equal to it.
				return Long.valueOf(count).equals(TestSupport.queryValue("checklists", "SELECT count(*) FROM " + table));
			}
		};
	}

	private static void execute(String sql) throws Exception {
		try (Connection con = TestSupport.connect("checklists"); Statement st = con.createStatement()) {
			st.execute(sql);
		}
	}

	/** the rows of a query, columns separated by "|", rows by new lines */
	private static String rows(String sql) throws Exception {
		StringBuilder sb = new StringBuilder();
		try (Connection con = TestSupport.connect("checklists"); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				sb.append(sb.length() == 0 ? "" : "\n");
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// getObject yields booleans as true or false and SQL NULL as "null" when
					// appended, as the expected strings show.
					sb.append(i == 1 ? "" : "|").append(rs.getObject(i));
				}
			}
		}
		return sb.toString();
	}
}
