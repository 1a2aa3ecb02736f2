/*
 * Runs DeltaEditorData in its own JVM inside a temporary folder that holds the pre-selection XML,
 * then reads the specs, chars and items files the tool leaves there. The full data set's files are
 * checked for six characters and known items. Each subset's files are checked for the items and
 * characters the selection keeps and for those it drops.
 */
package net.brateria.diversity.navigator.db.delta_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.brateria.diversity.navigator.TestSupport;

import org.junit.Test;

/**
 * DeltaEditorData.main, run as the tool is run, in a working folder holding the sample
 * pre-selection file.
 */
public class DeltaEditorDataMainTest {

	@Test
	public void writesTheNaviKeyFilesOfTheDataSetAndOfEachSubset() throws Exception {
		TestSupport.resetDatabase("descriptions");
		TestSupport.resetDatabase("acceptednames");
		// A fresh folder for each run, so files left by an earlier run cannot satisfy the checks.
		File dir = Files.createTempDirectory("navikey").toFile();
		// The source path is relative, so the file is read from the folder the test itself runs
		// in.
		Files.copy(Paths.get("delta_pre_selection_LIASlight.xml"), new File(dir, "delta_pre_selection_LIASlight.xml").toPath());
		// The child uses the running JVM's java binary and class path. Its arguments are two
		// connections, each given as URL, user and an empty string. inheritIO sends its output to
		// the test's console.
		Process tool = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				DeltaEditorData.class.getName(), TestSupport.URL + "descriptions", "navigator", "", TestSupport.URL + "acceptednames",
				"navigator", "").directory(dir).inheritIO().start();
		assertEquals(0, tool.waitFor());

		// The trailing newline keeps a larger count such as 60 from matching.
		assertTrue(text(dir, "specs.LIASlight").contains("*NUMBER OF CHARACTERS 6\n"));
		assertTrue(text(dir, "chars.LIASlight").contains("\n#6. Remarks/\n"));
		assertTrue(text(dir, "items.LIASlight").contains("\n#Protoparmeliopsis muralis/\n"));
		// crustose items, characters 5 and 6 left out
		String items = text(dir, "items.Crustose_lichens");
		assertTrue(items.contains("\n#Protoparmeliopsis muralis/\n  1,1 2,2 3,2 4,2\n"));
		assertFalse(items.contains("Xanthoria"));
		assertTrue(text(dir, "specs.Crustose_lichens").contains("*NUMBER OF CHARACTERS 4\n"));
		assertFalse(text(dir, "chars.Crustose_lichens").contains("#5."));
		// yellow or orange items and item 3
		items = text(dir, "items.Yellow_or_orange_lichens");
		assertTrue(items.contains("#Protoparmeliopsis muralis/") && items.contains("#Xanthoria parietina/") && items.contains("#Cladonia fimbriata/"));
		assertFalse(items.contains("Parmelia sulcata"));
		items = text(dir, "items.Parmelia_and_Xanthoria");
		assertTrue(items.contains("#Parmelia sulcata/") && items.contains("#Xanthoria parietina/"));
		assertFalse(items.contains("muralis"));
	}

	/**
	 * Reads the whole output file as UTF-8.
	 */
	static String text(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}
}
