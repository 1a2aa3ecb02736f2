/*
 * Drives the Projects tab of a main window started on a fresh home folder, so the tree begins with
 * the template's projects. Tests add, edit and delete projects through the popup dialogs and check
 * both the projects file and the tree. Tests also open the Databases tab's connection dialog from
 * a project group and database, and use a plug-in frame's query, Help and Exit. The window and
 * home folder are static and shared by all tests, so each test works on projects with names of its
 * own.
 */
package net.brateria.diversity.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.connection.ConnectionsPane;
import net.brateria.diversity.navigator.gui.HtmlViewer;
import net.brateria.diversity.navigator.gui.ProjectQueryPanel;
import net.brateria.diversity.navigator.gui.QueryResultSetTable;
import net.brateria.diversity.navigator.project.ProjectPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Projects tab: the projects of the template, and the jobs of its popups.
 */
public class ProjectsTabTest {

	/**
	 * Kept so the tests can read the projects file the window writes.
	 */
	static File home;
	static DiversityNavigator main;

	@BeforeClass
	public static void start() throws Exception {
		home = TestSupport.freshHome();
		main = TestSupport.startMainWindow();
	}

	static JTree projectTree() {
		return TestSupport.findAll(TestSupport.findAll(main.getContentPane(), ProjectPane.class).get(0), JTree.class).get(0);
	}

	static String projectNames() throws Exception {
		return TestSupport.onEdt(new Callable<String>() {
			public String call() {
				TreeModel model = projectTree().getModel();
				StringBuffer names = new StringBuffer();
				for (int i = 0; i < model.getChildCount(model.getRoot()); i++) {
					// A ; follows each name, so contains(";X;") matches only a whole name that is
					// not the first.
					names.append(model.getChild(model.getRoot(), i)).append(";");
				}
				return names.toString();
			}
		});
	}

	@Test
	public void listsTheProjectsOfTheTemplateWithTheirGroupsAndDatabases() throws Exception {
		assertTrue(projectNames().startsWith(
				"LIAS Checklists;LIAS Light;LIAS Light DELTA Editor;Local LIAS Light;LIAS Main;DEEMY;BIOTA S04 Lichens;"));
		String databases = TestSupport.onEdt(new Callable<String>() {
			public String call() {
				TreeModel model = projectTree().getModel();
				// Child 6 is the seventh project, BIOTA S04 Lichens in the list above; its first
				// group is opened.
				Object project = model.getChild(model.getRoot(), 6);
				Object group = model.getChild(project, 0);
				return group + ": " + model.getChild(group, 0) + ", " + model.getChild(group, 1) + ", " + model.getChild(group, 2);
			}
		});
		assertEquals("Diversity Workbench: UBT BIOTA Lichen Collections, UBT BIOTA Lichen Descriptions, Diversity Taxon Names Fungi", databases);
	}

	static String projectsFile() throws Exception {
		return new String(Files.readAllBytes(new File(home, ".diversity_navigator/diversity_navigator.projects.xml").toPath()), StandardCharsets.UTF_8);
	}

	/** Fills the project dialog and saves it. */
	static void saveProject(String name, String description, String className) throws Exception {
		// The project dialog is found by an empty title.
		JDialog dialog = TestSupport.waitForDialog("");
		List<JTextField> fields = TestSupport.findAll(dialog, JTextField.class);
		fields.get(0).setText(name);
		fields.get(1).setText(description);
		// The three fields are filled by position: name, description, plug-in class.
		fields.get(2).setText(className);
		TestSupport.click(dialog, "Save");
		// Saving writes the file and updates the tree off the test thread, hence the pause before
		// the checks.
		Thread.sleep(500);
		TestSupport.flush();
	}

	@Test
	public void projectAddedThroughTheDialogIsWrittenAndListed() throws Exception {
		TestSupport.projectPopup(main, "Add project ...");
		// an empty description is written as <description/>
		saveProject("DEEMY Test", "", "net.brateria.diversity.navigator.projectPlugin.DeemyProjectPlugin");
		assertTrue(projectsFile(), projectsFile().contains("<name>DEEMY Test</name>"));
		assertTrue(projectNames().contains(";DEEMY Test;"));
	}

	@Test
	public void projectEditedWithAnotherNameReplacesTheOldOne() throws Exception {
		TestSupport.projectPopup(main, "Add project ...");
		saveProject("Old Name", "old", "");
		TestSupport.projectPopup(main, "Edit project ...", "Old Name");
		saveProject("New Name", "renamed", "");
		// A rename must replace the entry rather than add a second one, in both the file and the
		// tree.
		assertTrue(projectsFile(), projectsFile().contains("<name>New Name</name>") && !projectsFile().contains("Old Name"));
		assertTrue(projectNames(), projectNames().contains(";New Name;") && !projectNames().contains("Old Name"));
	}

	@Test
	public void projectDeletedAfterTheQuestion() throws Exception {
		TestSupport.projectPopup(main, "Add project ...");
		saveProject("To Delete", "gone soon", "");
		TestSupport.projectPopup(main, "Delete project", "To Delete");
		// Answering No must leave the project in place; the same popup is then used again and
		// answered Yes.
		TestSupport.click(TestSupport.waitForDialog("Confirmation"), "No");
		Thread.sleep(500);
		assertTrue(projectNames().contains(";To Delete;"));
		TestSupport.projectPopup(main, "Delete project", "To Delete");
		TestSupport.click(TestSupport.waitForDialog("Confirmation"), "Yes");
		Thread.sleep(500);
		TestSupport.flush();
		assertTrue(!projectsFile().contains("To Delete") && !projectNames().contains("To Delete"));
	}

	/** The Databases tab's dialog, from a database group and a database of the Projects tab; both trees show the change. */
	@Test
	public void databaseAddedAndEditedFromTheProjectsTab() throws Exception {
		// The path names a project and then its database group.
		TestSupport.projectPopup(main, "Add database ...", "LIAS Checklists", "Diversity Workbench");
		fillConnection(TestSupport.waitForDialog("Add connection"), "Name", "Added Service", "URL", "jdbc:postgresql://127.0.0.1:5432/checklists");
		final JTree databases = TestSupport.findAll(TestSupport.findAll(main.getContentPane(), ConnectionsPane.class).get(0), JTree.class).get(0);
		// Both the manager's map and the Databases tree must know the new service before the test
		// goes on.
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ConnectionsManager.getConnectionInfoByName("Added Service") != null
						&& childNames(databases.getModel(), databases.getModel().getRoot()).contains("Added Service");
			}
		});

		// The third name is the database inside the group, so the popup edits that service.
		TestSupport.projectPopup(main, "Edit database ...", "LIAS Checklists", "Diversity Workbench", "LIAS Checklists");
		fillConnection(TestSupport.waitForDialog("Edit connection"), "Description", "edited checklists");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// the map is empty while the window reads the file again
				ConnectionInfo checklists = ConnectionsManager.getConnectionInfoByName("LIAS Checklists");
				return checklists != null && "edited checklists".equals(checklists.getDescription());
			}
		});
		// the group keeps the databases its project names, with the edited service
		assertEquals("[LIAS Checklists, LIAS Descriptive Data (disabled), Diversity Taxon Names Fungi]", TestSupport.onEdt(new Callable<String>() {
			public String call() {
				TreeModel model = projectTree().getModel();
				return childNames(model, model.getChild(model.getChild(model.getRoot(), 0), 0)).toString();
			}
		}));
	}

	static void fillConnection(JDialog dialog, String... namesAndValues) {
		for (JTextField field : TestSupport.findAll(dialog, JTextField.class)) {
			for (int i = 0; i < namesAndValues.length; i += 2) {
				// Pairs are name, value. A field whose name matches no pair keeps its text, so a
				// dialog opened for editing keeps its other values.
				if (namesAndValues[i].equals(field.getName())) {
					field.setText(namesAndValues[i + 1]);
				}
			}
		}
		TestSupport.click(dialog, "OK");
	}

	static List<String> childNames(TreeModel model, Object parent) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < model.getChildCount(parent); i++) {
			// The children's text, in tree order, for comparing with an expected list.
			names.add(model.getChild(parent, i).toString());
		}
		return names;
	}

	/** The plug-in frame's own tabs and menus: a query built in the Filter tab, Help and Exit. */
	@Test
	public void pluginFrameQueriesItsDatabasesShowsHelpAndExits() throws Exception {
		// The checklists database is reset so the row count below is the table's known contents.
		TestSupport.resetDatabase("checklists");
		final javax.swing.JInternalFrame plugin = TestSupport.openProject(main, "LIAS Checklists");
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				TestSupport.findAll(plugin, javax.swing.JTabbedPane.class).get(0).setSelectedIndex(0);
				JTree tree = TestSupport.findAll(TestSupport.findAll(plugin, ProjectQueryPanel.class).get(0), JTree.class).get(0);
				TreeModel model = tree.getModel();
				TreePath path = new TreePath(model.getRoot());
				// project, group, database "LIAS Checklists", table checklists_data, field Genus
				String[] names = { "", "", "LIAS Checklists", "checklists_data", "Genus" };
				for (String name : names) {
					Object parent = path.getLastPathComponent();
					for (int i = 0; i < model.getChildCount(parent); i++) {
						if (model.getChild(parent, i).toString().endsWith(name)) {
							path = path.pathByAddingChild(model.getChild(parent, i));
							break;
						}
					}
				}
				tree.setSelectionPath(path);
				// A button-3 release flagged as popup trigger opens the field's popup with the
				// path selected above.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON3_MASK, 5, 5, 1, true));
				return null;
			}
		});
		TestSupport.click(main.getLayeredPane(), "add to query");
		// The option dialog is answered Yes before the query is run.
		TestSupport.click(TestSupport.waitForDialog("Select an Option"), "Yes");
		Thread.sleep(500);
		TestSupport.click(plugin, "Execute Query");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !TestSupport.findAll(plugin, QueryResultSetTable.class).isEmpty();
			}
		});
		javax.swing.JTable rows = TestSupport.findAll(TestSupport.findAll(plugin, QueryResultSetTable.class).get(0), javax.swing.JTable.class).get(0);
		// The result table must show as many rows as checklists_data holds, counted on a separate
		// connection.
		assertEquals(((Number) TestSupport.queryValue("checklists", "SELECT count(*) FROM checklists_data")).intValue(), rows.getRowCount());

		for (javax.swing.JMenuItem item : TestSupport.findAll(plugin.getJMenuBar(), javax.swing.JMenuItem.class)) {
			// Only plain items titled Help are clicked, not the Help menu itself; each is clicked
			// through its parent container.
			if (!(item instanceof javax.swing.JMenu) && "Help".equals(item.getText())) {
				TestSupport.click(item.getParent(), "Help");
			}
		}
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (java.awt.Frame frame : java.awt.Frame.getFrames()) {
					if (frame instanceof HtmlViewer && frame.isShowing()) {
						return true;
					}
				}
				return false;
			}
		});
		// Exit must close the plug-in frame; the frame is gone once it is no longer displayable.
		TestSupport.click(plugin.getJMenuBar(), "Exit");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !plugin.isDisplayable();
			}
		});
	}
}
