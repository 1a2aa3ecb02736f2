package net.brateria.diversity.navigator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the tests: a fresh home folder, the databases of sql/ and the Swing windows of
 * the running program (Xvfb in CI). Each test class runs in a JVM of its own (see pom.xml), so a
 * class calls freshHome() once, before the program reads user.home.
 */
public final class TestSupport {

	public static final String URL = "jdbc:postgresql://127.0.0.1:5432/";

	private TestSupport() {
	}

	/** Points user.home at a new empty folder; the program's first start fills it from configtemplate/. */
	public static File freshHome() throws Exception {
		File home = Files.createTempDirectory("navigator-home").toFile();
		System.setProperty("user.home", home.getPath());
		return home;
	}

	public static Connection connect(String database) throws Exception {
		return DriverManager.getConnection(URL + database, "navigator", "");
	}

	/** Empties a database and loads sql/<database>.sql again. */
	public static void resetDatabase(String database) throws Exception {
		String script = new String(Files.readAllBytes(Paths.get("sql", database + ".sql")), StandardCharsets.UTF_8);
		try (Connection con = connect(database); Statement st = con.createStatement()) {
			st.execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public;");
			st.execute(script);
		}
	}

	/** The first column of the first row of a query. */
	public static Object queryValue(String database, String sql) throws Exception {
		try (Connection con = connect(database); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	/** Starts the program as its main() does and closes the About box it shows at the end. */
	public static DiversityNavigator startMainWindow() throws Exception {
		Thread starter = new Thread(new Runnable() {
			public void run() {
				DiversityNavigator.main(new String[0]);
			}
		});
		starter.setDaemon(true);
		starter.start();
		JDialog about = waitForDialog("About Diversity Navigator");
		click(about, "OK");
		starter.join(10000);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof DiversityNavigator) {
				return (DiversityNavigator) frame;
			}
		}
		throw new AssertionError("main window not found");
	}

	public static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						result.set(task.call());
					} catch (Exception e) {
						failure.set(e);
					}
				}
			});
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Runs an action on the event thread without waiting, for actions that open a modal dialog. */
	public static void later(Runnable action) {
		SwingUtilities.invokeLater(action);
	}

	/** Waits until the event thread has handled everything queued so far. */
	public static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Waits up to 20 s for a showing dialog whose title contains the text. */
	public static JDialog waitForDialog(String title) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()
						&& String.valueOf(((JDialog) window).getTitle()).contains(title)) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	/** All components of a type below a container, menus and popups included. */
	public static <T extends Component> List<T> findAll(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof javax.swing.JMenu) {
			for (Component child : ((javax.swing.JMenu) c).getMenuComponents()) {
				collect(child, type, found);
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				collect(child, type, found);
			}
		}
	}

	/** The button or menu item with this text below the container. */
	public static AbstractButton button(Component root, String text) {
		for (AbstractButton b : findAll(root, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Clicks a button or menu item on the event thread, without waiting for what it opens. */
	public static void click(Component root, String text) {
		final AbstractButton b = button(root, text);
		later(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/** Clicks a menu item of the window's menu bar, e.g. menu(main, "Table", "Save"). */
	public static void menu(javax.swing.JFrame frame, String menu, String item) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			if (menu.equals(frame.getJMenuBar().getMenu(i).getText())) {
				for (Component c : frame.getJMenuBar().getMenu(i).getMenuComponents()) {
					if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
						final JMenuItem it = (JMenuItem) c;
						later(new Runnable() {
							public void run() {
								it.doClick();
							}
						});
						return;
					}
				}
			}
		}
		throw new AssertionError("no menu " + menu);
	}

	/** Waits up to 20 s for a condition, then lets the event thread catch up. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		if (!condition.call()) {
			throw new AssertionError("timed out");
		}
		flush();
	}

	/** Answers the file chooser of the dialog with this title (any dialog for "") with a file. */
	public static void chooseFile(String title, final File file) throws Exception {
		final javax.swing.JFileChooser chooser = findAll(waitForDialog(title), javax.swing.JFileChooser.class).get(0);
		later(new Runnable() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	/** Selects the node at this path of names below the root of the Projects tab and clicks an item of its popup. */
	public static void projectPopup(final DiversityNavigator main, String item, final String... names) throws Exception {
		onEdt(new Callable<Object>() {
			public Object call() {
				net.brateria.diversity.navigator.project.ProjectPane pane = findAll(main, net.brateria.diversity.navigator.project.ProjectPane.class).get(0);
				((javax.swing.JTabbedPane) pane.getParent()).setSelectedComponent(pane);
				javax.swing.JTree tree = findAll(pane, javax.swing.JTree.class).get(0);
				javax.swing.tree.TreeModel model = tree.getModel();
				javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(model.getRoot());
				for (String name : names) {
					Object parent = path.getLastPathComponent();
					for (int i = 0; i < model.getChildCount(parent); i++) {
						if (name.equals(model.getChild(parent, i).toString())) {
							path = path.pathByAddingChild(model.getChild(parent, i));
							break;
						}
					}
				}
				tree.setSelectionPath(path);
				tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
						java.awt.event.InputEvent.BUTTON3_MASK, 5, 5, 1, true));
				return null;
			}
		});
		click(main.getLayeredPane(), item);
	}

	/** Opens a project from the Projects tab, as its popup's "Open project" does, and returns the new frame. */
	public static javax.swing.JInternalFrame openProject(final DiversityNavigator main, final String name) throws Exception {
		final List<javax.swing.JInternalFrame> before = findAll(main, javax.swing.JInternalFrame.class);
		projectPopup(main, "Open project", name);
		final List<javax.swing.JInternalFrame> frames = new ArrayList<javax.swing.JInternalFrame>();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (javax.swing.JInternalFrame frame : findAll(main, javax.swing.JInternalFrame.class)) {
					if (name.equals(frame.getTitle()) && !before.contains(frame)) {
						frames.add(frame);
						return true;
					}
				}
				return false;
			}
		});
		return frames.get(0);
	}
}
