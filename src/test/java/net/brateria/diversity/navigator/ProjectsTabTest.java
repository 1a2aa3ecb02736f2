package net.brateria.diversity.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import net.brateria.diversity.navigator.gui.HtmlViewer;
import net.brateria.diversity.navigator.gui.ProjectQueryPanel;
import net.brateria.diversity.navigator.gui.QueryResultSetTable;
import net.brateria.diversity.navigator.project.ProjectPane;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Projects tab: the projects of the template, and a project added through the project dialog.
 */
public class ProjectsTabTest {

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
				Object project = model.getChild(model.getRoot(), 6);
				Object group = model.getChild(project, 0);
				return group + ": " + model.getChild(group, 0) + ", " + model.getChild(group, 1) + ", " + model.getChild(group, 2);
			}
		});
		assertEquals("Diversity Workbench: UBT BIOTA Lichen Collections, UBT BIOTA Lichen Descriptions, Diversity Taxon Names Fungi", databases);
	}

	@Test
	public void projectAddedThroughTheDialogIsWrittenAndListed() throws Exception {
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				JTree tree = projectTree();
				((javax.swing.JTabbedPane) tree.getParent().getParent().getParent().getParent()).setSelectedIndex(1);
				tree.setSelectionPath(new TreePath(tree.getModel().getRoot()));
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
				return null;
			}
		});
		TestSupport.click(main.getLayeredPane(), "Add project ...");
		JDialog dialog = TestSupport.waitForDialog("");
		List<JTextField> fields = TestSupport.findAll(dialog, JTextField.class);
		fields.get(0).setText("DEEMY Test");
		fields.get(1).setText(""); // an empty description is written as <description/>
		fields.get(2).setText("net.brateria.diversity.navigator.projectPlugin.DeemyProjectPlugin");
		TestSupport.click(dialog, "Save");
		Thread.sleep(500);
		TestSupport.flush();
		String file = new String(Files.readAllBytes(new File(home, ".diversity_navigator/diversity_navigator.projects.xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(file, file.contains("<name>DEEMY Test</name>"));
		assertTrue(projectNames().endsWith("BIOTA S04 Lichens;DEEMY Test;"));
	}

	/** The plug-in frame's own tabs and menus: a query built in the Filter tab, Help and Exit. */
	@Test
	public void pluginFrameQueriesItsDatabasesShowsHelpAndExits() throws Exception {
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
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON3_MASK, 5, 5, 1, true));
				return null;
			}
		});
		TestSupport.click(main.getLayeredPane(), "add to query");
		TestSupport.click(TestSupport.waitForDialog("Select an Option"), "Yes");
		Thread.sleep(500);
		TestSupport.click(plugin, "Execute Query");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !TestSupport.findAll(plugin, QueryResultSetTable.class).isEmpty();
			}
		});
		javax.swing.JTable rows = TestSupport.findAll(TestSupport.findAll(plugin, QueryResultSetTable.class).get(0), javax.swing.JTable.class).get(0);
		assertEquals(((Number) TestSupport.queryValue("checklists", "SELECT count(*) FROM checklists_data")).intValue(), rows.getRowCount());

		for (javax.swing.JMenuItem item : TestSupport.findAll(plugin.getJMenuBar(), javax.swing.JMenuItem.class)) {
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
		TestSupport.click(plugin.getJMenuBar(), "Exit");
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !plugin.isDisplayable();
			}
		});
	}
}
