/*
 * Shows the project tree in a scroll pane and opens a popup menu that matches the type of the
 * selected node when the right or middle mouse button is pressed. Menu actions read the selected
 * ProjectNode for its project name, ConnectionInfo, Connection or table, pass these to the main
 * window, the connections pane, ProjectManager or ConnectionsManager, and then reload the tree
 * model so it rebuilds from those sources. ProjectNode.load reports progress through
 * getMainWindow, so setMainWindow has to be called before any database node is expanded.
 */
package net.brateria.diversity.navigator.project;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;

import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.connection.ConnectionsPane;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.FormsProjectEditPanel;

import org.apache.log4j.Logger;

/**
 * This class is derived from JPanel and shows a Tree with projects, databases
 * and other items. This is basically the same as ConnectionsPane but instead of
 * showing databases only it shows groups of connections. These groups may be
 * connections to a single data base one or a tool with may use several
 * databases.
 * 
 * @see net.brateria.diversity.navigator.connection.ConnectionsPane
 * @see ProjectTreeModel
 * @see ProjectNode
 * 
 * 
 */
public class ProjectPane extends JPanel{
	
	private static final long serialVersionUID = 3256438088703293491L;
	/**
	 * Logs under the ConnectionsPane class name, so this pane's messages appear under that
	 * category.
	 */
	static Logger logger = Logger.getLogger(ConnectionsPane.class.getName());
	// parent main window
	final JFrame mainFrame;
	/**
	 * Null until setMainWindow is called.
	 */
	DiversityNavigator mainWindow;
	ProjectTreeModel projectTreeModel = null;
	JTree tree;
	/**
	 * One popup per node type; rightClick picks among them, and field nodes get none.
	 */
	JPopupMenu popRoot;
	JPopupMenu popProject;
	JPopupMenu popDBGroup;
	JPopupMenu popDatabase;
	JPopupMenu popTable;
	JScrollPane sp;

	// -------------------------------------------------
	/**
	 * Constructor of class ProjectPane
	 * 
	 * mainFrame is the DiversityNavigator
	 * 
	 */
	public ProjectPane(JFrame topLevelWindow) {		

		// set mainFrame which is the main window
		mainFrame = topLevelWindow;
		
		// Layout to Border Layout
		setLayout(new BorderLayout());
		
		// Tree display
		projectTreeModel = new ProjectTreeModel(this);
		
		// the tree object
		tree = new JTree(projectTreeModel);
		
		// Mouse Listener for Tree
		tree.addMouseListener( new MouseListener() {
			public void mouseClicked(MouseEvent e) {
			}
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseExited(MouseEvent e) {
			}
			// Reacts to the press, not the click; either the middle-button or the right-button
			// mask is enough to open the menu at the press position.
			public void mousePressed(MouseEvent e) {
				logger.debug("mousePressed( " + e.getModifiers() + " )");

				if ( (e.getModifiers() & InputEvent.BUTTON2_MASK) == InputEvent.BUTTON2_MASK || 
						(e.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK ) {
					rightClick(e.getX(), e.getY());
				}
			}
			public void mouseReleased(MouseEvent e) {
			}
		});
		
		// Scroll panel for Tree
		sp = new JScrollPane(tree);
		
		// Add the scrollable tree to the center
		add(sp ,BorderLayout.CENTER);

		// module popup menus
		popRoot = new JPopupMenu("Root");
		popProject = new JPopupMenu("Projects");
		popDBGroup = new JPopupMenu("DBGroup");
		popDatabase = new JPopupMenu("Database");
		popTable = new JPopupMenu("Table");
		
		DnMenuItem item_add_project = new DnMenuItem("project.add_project");
		DnMenuItem item_edit_project = new DnMenuItem("project.edit_project");
		DnMenuItem item_delete_project = new DnMenuItem("project.delete_project");
		DnMenuItem item_add_group = new DnMenuItem("project.add_group");
		DnMenuItem item_edit_group = new DnMenuItem("project.edit_group");
		DnMenuItem item_delete_group = new DnMenuItem("project.delete_group");

		DnMenuItem item_new_connection = new DnMenuItem("project.add_db");
		DnMenuItem item_edit_connection = new DnMenuItem("project.edit_db");
		DnMenuItem item_delete_connection = new DnMenuItem("project.delete_db");

		DnMenuItem item_open_query_builder = new DnMenuItem("project.open_query_builder");
		DnMenuItem item_edit_table = new DnMenuItem("project.edit_table");
		DnMenuItem item_open_project = new DnMenuItem("project.open_project");
		
		item_add_project.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the form with empty name, description and class, then reloads the whole
				// tree so that a newly saved project appears.
				FormsProjectEditPanel frmProjectNew = new FormsProjectEditPanel(mainFrame, true, "", "", "");
				frmProjectNew.setVisible(true);
				projectTreeModel.reload();
			}
		});

		item_edit_project.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The project is resolved from whatever node is selected, so a table selection
				// edits the project that contains it.
				String projectName = getProjectName();
				ProjectInfo pi = ProjectManager.getProjectInfoByName(projectName);
				FormsProjectEditPanel frmProjectEdit = new FormsProjectEditPanel(mainFrame, true, projectName, pi.getDescription(), pi.getProjectClassName() );
				frmProjectEdit.setVisible(true);
				projectTreeModel.reload();
			}
		});

		item_delete_project.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteProject();
			}
		});

		item_new_connection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addConnection();
			}
		});

		item_edit_connection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editConnection();
			}
		});

		item_delete_connection.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteConnection();
			}
		});

		item_open_query_builder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openQuery();
			}
		});

		item_edit_table.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editTable();
			}
		});

		item_open_project.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openProject();
			}
		});
		
		// Assembles each menu; the group items are placed in menus here but have no action
		// listener attached in this constructor.
		popRoot.add(item_add_project);
		popProject.add(item_add_group);
		popProject.add(new JSeparator());
		popProject.add(item_open_project);
		popProject.add(new JSeparator());
		popProject.add(item_edit_project);
		popProject.add(item_delete_project);
		popDBGroup.add(item_new_connection);
		popDBGroup.add(new JSeparator());
		popDBGroup.add(item_edit_group);
		popDBGroup.add(item_delete_group);
		popDatabase.add(item_open_query_builder);
		popDatabase.add(new JSeparator());
		popDatabase.add(item_edit_connection);
		popDatabase.add(item_delete_connection);
		popTable.add(item_edit_table);

	}// ProjectPane

	public void setMainWindow(DiversityNavigator theMainFrame ) {
		this.mainWindow = theMainFrame;
	}

	public DiversityNavigator getMainWindow() {
		return this.mainWindow;
	}

	/**
	 * Null when nothing is selected; otherwise the selected node resolves the name by walking up
	 * its ancestors.
	 */
	public String getProjectName() {

		if (tree.getSelectionPath() == null) {
			return null;
		}

		ProjectNode node = (ProjectNode) tree.getSelectionPath()
				.getLastPathComponent();
		return node.getProjectName();

	}// getProjectName

	
	public ConnectionInfo getConnectionInfo() {

		if (tree.getSelectionPath() == null) {
			return null;
		}

		ProjectNode node = (ProjectNode) tree.getSelectionPath()
				.getLastPathComponent();
		return node.getConnectionInfo();

	}// getConnectionInfo

	/**
	 * May open a database connection as a side effect, through ProjectNode.getConnection.
	 */
	public Connection getConnection() {

		if (tree.getSelectionPath() == null) {
			return null;
		}

		ProjectNode node = (ProjectNode) tree.getSelectionPath()
				.getLastPathComponent();
		return node.getConnection();

	}// getConnection

	public String getTable() {

		if (tree.getSelectionPath() == null) {
			return null;
		}

		ProjectNode node = (ProjectNode) tree.getSelectionPath()
				.getLastPathComponent();
		return node.getTable();

	}// getTable

	/**
	 * Shifts the press point by the scrollbar offsets to get pane coordinates; for example, a
	 * press at y=500 with the view scrolled by 300 shows the menu at y=200. The menu belongs to
	 * the selected node, not necessarily the node under the pointer.
	 */
	private void rightClick(int x, int y) {
		
		if (tree.getSelectionPath() == null) {
			return;
		}
		
		int xx = x - sp.getHorizontalScrollBar().getValue();
		int yy = y - sp.getVerticalScrollBar().getValue();
		ProjectNode node = (ProjectNode) tree.getSelectionPath().getLastPathComponent();
		
		if (node == null) {
			return;
		}

		switch (node.getNodeType()) {
			case ProjectNode.NODE_TYPE_PROJECTS_CAPTION:
				popRoot.show(this, xx, yy);
				break;
			case ProjectNode.NODE_TYPE_PROJECT:
				popProject.show(this, xx, yy);
				break;
			case ProjectNode.NODE_TYPE_DB_GROUP:
				popDBGroup.show(this, xx, yy);
				break;
			case ProjectNode.NODE_TYPE_DATABASE:
				popDatabase.show(this, xx, yy);
				break;
			case ProjectNode.NODE_TYPE_TABLE:
				popTable.show(this, xx, yy);
				break;
			default:
				;
		}
	}// rightClick

	/**
	 * Adds and edits services through the dialog of the Databases tab, which shows the change too.
	 */
	public void addConnection() {
		getMainWindow().getConnectionsPane().addConnection();
		projectTreeModel.reload();
	}// addConnection

	/**
	 * Does nothing when no database is resolved from the selection; otherwise it edits through the
	 * connections pane and then reloads the whole tree.
	 */
	public void editConnection() {
		ConnectionInfo ci = getConnectionInfo();
		if (ci == null) {
			return;
		}
		getMainWindow().getConnectionsPane().editConnection(ci);
		projectTreeModel.reload();
	}// editConnection

	/**
	 * After a confirmed yes, deletes the connection by name and logs any failure. The selected
	 * node's children are cleared either way, and the tree is told to refresh from the root.
	 */
	public void deleteConnection() {
		ConnectionInfo ci = getConnectionInfo();
		if (ci == null) {
			return;
		}
		if (DnOptionPane.showConfirmDialog(null,
				"Do you really want to delete this connection: "
						+ ci.getName(), "Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				ConnectionsManager.deleteConnection(ci.getName());
			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex.fillInStackTrace());
			}
			projectTreeModel.reloadSubTree((ProjectNode) tree.getSelectionPath().getLastPathComponent());
		}
	}// deleteConnection

	/**
	 * Needs both the connection settings and a live connection; it stops quietly if connecting
	 * yields null.
	 */
	private void openQuery() {

		ConnectionInfo ci = getConnectionInfo();
		if (ci == null) {
			return;
		}

		Connection con = getConnection();
		if (con == null) {
			return;
		}
		
		this.getMainWindow().openQuery(ci, con);
		
	}// openQuery

	/**
	 * Checks the table first, so a field selection also opens its table, then it resolves the
	 * settings and the connection from the same selection.
	 */
	private void editTable() {

		String table = getTable();
		if (table == null) {
			return;
		}

		ConnectionInfo ci = getConnectionInfo();
		if (ci == null) {
			return;
		}

		Connection con = getConnection();
		if (con == null) {
			return;
		}

		this.getMainWindow().openTable(ci, con, table);
		
	}// editTable

	/**
	 * Deletes only after a yes answer, then rebuilds the project list from ProjectManager.
	 */
	private void deleteProject() {
		String projectName = getProjectName();
		if (projectName == null) {
			return;
		}
		if (DnOptionPane.showConfirmDialog(null,
				"Do you really want to delete this project: " + projectName,
				"Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			ProjectManager.deleteProject(projectName);
			projectTreeModel.reload();
		}
	}// deleteProject

	/**
	 * Passes the name on without a null check, so with nothing selected the main window receives
	 * null.
	 */
	private void openProject() {

		String projectName = getProjectName();
		this.getMainWindow().openProject(projectName);
		
	}// openProject
	
	
}// ProjectPane
