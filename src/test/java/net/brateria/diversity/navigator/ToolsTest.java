/*
 * Runs each command-line tool of the program in a child JVM against freshly reset PostgreSQL
 * databases and input files, then checks the rows, files or images the tool leaves behind. run
 * builds the java command from the current class path, waits for the process and returns its
 * merged output. Every database test passes that output as the assertion message, so a failure
 * shows what the tool printed. rows turns a query result into one string per row, ready to compare
 * with an expected list. The home folder is replaced once for the class, and each test resets the
 * databases it uses before starting its tool.
 */
package net.brateria.diversity.navigator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;

import net.brateria.diversity.navigator.gui.HtmlViewer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command-line tools, each run as its own java process (several end with System.exit) on the
 * input in src/test/resources/tools and the tools_* databases of sql/.
 */
public class ToolsTest {

	/**
	 * Package prefix of the tools' main classes, so each test names only the part below the
	 * program's root package.
	 */
	static final String P = "net.brateria.diversity.navigator.";
	static final String U = TestSupport.URL;
	static final String IN = "src/test/resources/tools/";

	/**
	 * Replaces user.home once for the class, for code that runs inside this JVM;
	 * preInstallCopiesTheTemplates hands its child process a home of its own.
	 */
	@BeforeClass
	public static void home() throws Exception {
		TestSupport.freshHome();
	}

	/** Runs a main class of the built classes in a new JVM, in the given folder; returns its output. */
	static String run(File dir, String... args) throws Exception {
		// Under Maven Surefire the test class path is held in surefire.test.class.path; otherwise
		// the JVM's own class path is used, so the child loads the same built classes.
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", cp));
		cmd.addAll(Arrays.asList(args));
		// Output goes to a temporary file rather than a pipe, so the tool cannot stall on a full
		// pipe while the test waits; stderr is merged into it.
		File out = File.createTempFile("tool", ".out");
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		// waitFor returns false if the tool is still running after 60 seconds, which fails the
		// test instead of hanging it.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Runs in the current working folder, so relative input paths such as those under IN resolve
	 * for the tool as they do here.
	 */
	static String run(String... args) throws Exception {
		return run(new File("."), args);
	}

	/** All rows of a query, each as its values joined by "|". */
	static List<String> rows(String db, String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection con = TestSupport.connect(db); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// getString of a SQL NULL is appended as "null", which is how expected lists
					// such as "2|null" spell an empty cell.
					row.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@Test
	public void exportQueryDataToFileWritesDistinctRows() throws Exception {
		TestSupport.resetDatabase("tools_checklists");
		File file = File.createTempFile("export", ".txt");
		run(P + "util.ExportQueryDataToFile", U + "tools_checklists", "navigator", "", file.getPath());
		// The comparison is byte by byte, so the export's line endings and encoding must match the
		// expected file exactly.
		assertArrayEquals(Files.readAllBytes(Paths.get(IN + "export_expected.txt")), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void importBsmEmailListStoresBothGroupsWithNamesInTheirColumns() throws Exception {
		TestSupport.resetDatabase("tools_bsm_email_list");
		String url = U + "tools_bsm_email_list";
		// Both loads go into the same table, and the expected rows carry the group ids MY and PH
		// of the two flags.
		String out = run(P + "util.ImportBsmEmailList", "-my", IN + "email_my.txt", url, "navigator", "");
		run(P + "util.ImportBsmEmailList", "-ph", IN + "email_ph.txt", url, "navigator", "");
		assertEquals(out, Arrays.asList("MY|Hans|Peter Muster|hans.muster@example.org|t",
				"MY|Erika|Beispiel|erika@example.org|t", "PH|Anna|Alge|anna.alge@example.org|t"),
				rows("tools_bsm_email_list", "SELECT group_id, first_name, last_name, email, visible FROM \"EmailList\" ORDER BY id"));
	}

	@Test
	public void importMsDbTableReadsGermanDatesAndNumbers() throws Exception {
		TestSupport.resetDatabase("tools_import");
		// stringtype=unspecified makes the PostgreSQL driver send string parameters without a
		// type, so the server converts them to the column types, for example date or numeric.
		String out = run(P + "util.ImportMsDbTable", U + "tools_import?stringtype=unspecified", "navigator", "", IN + "dbo_Observation.xml");
		assertEquals(out, Arrays.asList("1|Lecanora muralis|2003-10-18|1.5|t|null", "2|Coccocarpia pruinosa|2004-03-02|820|f|on bark"),
				rows("tools_import", "SELECT * FROM \"dbo_Observation\" ORDER BY 1"));
	}

	@Test
	public void substituteTableCellDataInOneAndTwoColumns() throws Exception {
		TestSupport.resetDatabase("tools_checklists");
		String url = U + "tools_checklists";
		String out = run(P + "util.SubstituteTableCellData", url, "navigator", "", "checklists_data", "Species", IN + "species.sed");
		// The outputs of both runs are joined so a failure shows each; the second run rewrites
		// Genus and Species together.
		out += run(P + "util.SubstituteTableCellData", url, "navigator", "", "checklists_data", "Genus", "Species", IN + "genus_species.sed");
		assertEquals(out, Arrays.asList("Coccocarpia|pruinosa", "Coccocarpia|pellita", "Protoparmeliopsis|muralis", "Coccocarpia|pruinosa"),
				rows("tools_checklists", "SELECT \"Genus\", \"Species\" FROM checklists_data ORDER BY id"));
	}

	@Test
	public void swapChecklistLiteratureCopiesFlorRefOfOneChecklist() throws Exception {
		TestSupport.resetDatabase("tools_checklists");
		String out = run(P + "util.SwapChecklistLiterature", U + "tools_checklists", "navigator", "", "1");
		assertEquals(out, Arrays.asList("Flora Neotropica", "null", "Flora Europaea", "Arvidsson 1982"),
				rows("tools_checklists", "SELECT \"TaxonRef\" FROM checklists_data ORDER BY id"));
	}

	@Test
	public void databaseTableDataTransferCopiesEveryRow() throws Exception {
		TestSupport.resetDatabase("tools_checklists");
		TestSupport.resetDatabase("tools_import");
		// The copy goes to a second database, and the full source and target row lists are
		// compared, so the row count and every value must agree.
		String out = run(P + "util.DatabaseTableDataTransfer", U + "tools_checklists", "navigator", "", "checklists_data",
				U + "tools_import?stringtype=unspecified", "navigator", "", "checklists_copy");
		String all = "SELECT * FROM %s ORDER BY id";
		assertEquals(out, rows("tools_checklists", String.format(all, "checklists_data")), rows("tools_import", String.format(all, "checklists_copy")));
	}

	@Test
	public void createAcceptedTaxonIdSetsAcceptedAndBasionymIds() throws Exception {
		TestSupport.resetDatabase("ImportNames");
		// jdk.net.hosts.file makes the child JVM resolve host names from bin/hosts instead of the
		// system resolver; this tool gets no connection arguments.
		String out = run("-Djdk.net.hosts.file=bin/hosts", P + "db.diversity_names_lias.CreateAcceptedTaxonID");
		assertEquals(out, Arrays.asList("10|10|10", "11|10|11", "12|10|-1", "20|20|-1", "21|20|23", "22|20|23", "23|20|23"),
				rows("ImportNames", "SELECT id, \"AcceptedNameID\", \"BasionymID\" FROM checklists_data ORDER BY id"));
	}

	@Test
	public void liasMainNameIdTakesTheIdFromTheScopeUri() throws Exception {
		TestSupport.resetDatabase("tools_lias_main");
		String out = run(P + "db.LiasMainNameID", U + "tools_lias_main", "navigator", "");
		assertEquals(out, Arrays.asList("1|2000006", "2|null", "3|123"), rows("tools_lias_main", "SELECT \"IID\", \"NameID\" FROM \"Lias_ITEM\" ORDER BY 1"));
	}

	@Test
	public void preInstallCopiesTheTemplates() throws Exception {
		// A separate home is passed to the child with -Duser.home, so the tool's copies land in a
		// folder the test can inspect.
		File home = Files.createTempDirectory("home").toFile();
		run("-Duser.home=" + home, P + "util.PreInstall");
		File config = new File(home, ".diversity_navigator");
		String[] templates = new File("configtemplate").list();
		// Equal file counts plus a byte comparison of each template mean the folder holds exactly
		// the templates, with none missing and none extra.
		assertEquals(templates.length, config.list().length);
		for (String name : templates) {
			assertArrayEquals(name, Files.readAllBytes(Paths.get("configtemplate", name)), Files.readAllBytes(new File(config, name).toPath()));
		}
	}

	@Test
	public void barImageWritesTheFirstColourIcon() throws Exception {
		File dir = Files.createTempDirectory("bar").toFile();
		// The tool writes into its working folder, so it runs in a new temporary one, and
		// Color_0.png is read back from there.
		run(dir, P + "util.BarImage");
		BufferedImage icon = ImageIO.read(new File(dir, "Color_0.png"));
		assertEquals(8, icon.getWidth());
		assertEquals(Color.BLACK.getRGB(), icon.getRGB(0, 0));
		assertEquals(Color.RED.getRGB(), icon.getRGB(1, 1));
	}

	@Test
	public void htmlViewerShowsTheHelpIndex() throws Exception {
		// The viewer starts in this JVM, and the loop polls up to 100 times at 100 ms, about 10
		// seconds, because the page text may arrive after main returns.
		HtmlViewer.main(new String[0]);
		for (int i = 0; i < 100 && !helpText().contains("Databases tab"); i++) {
			Thread.sleep(100);
		}
		assertTrue(helpText(), helpText().contains("Databases tab"));
	}

	private static String helpText() throws Exception {
		// Reads the document on the event thread and returns "" while no HtmlViewer frame is
		// showing, so the loop above keeps waiting.
		return TestSupport.onEdt(new Callable<String>() {
			public String call() throws Exception {
				for (Frame frame : Frame.getFrames()) {
					if (frame instanceof HtmlViewer && frame.isShowing()) {
						JEditorPane pane = TestSupport.findAll(frame, JEditorPane.class).get(0);
						return pane.getDocument().getText(0, pane.getDocument().getLength());
					}
				}
				return "";
			}
		});
	}
}
