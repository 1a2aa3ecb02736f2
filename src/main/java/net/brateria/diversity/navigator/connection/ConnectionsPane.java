/*
 * Shows the database services as a lazily loaded JTree of DBNode objects and manages them through
 * right-click popups. A popup is chosen by the type of the selected node. Its actions either
 * change the service list in ConnectionsManager and rebuild the tree, or ask the node for its
 * connection and hand that connection to the main window. setMainWindow must be called before a
 * database or table is expanded, because the nodes report progress and errors through that window.
 */
package net.brateria.diversity.navigator.connection;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.db.DBNode;
import net.brateria.diversity.navigator.db.DBTreeCellRenderer;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.DnOptionPane;

import org.apache.log4j.Logger;

/**
 * The Databases tab: a tree of all services of the ConnectionsManager, their tables and fields.
 * A database connects when it is expanded. The popup of a database opens a query frame, the popup
 * of a table a table frame; services are added, edited and deleted here.
 *
 * @see net.brateria.diversity.navigator.project.ProjectPane
 * @see DBNode
 */
public class ConnectionsPane extends JPanel {

	private static final long serialVersionUID = -5047383717165212186L;
	static Logger logger = Logger.getLogger(ConnectionsPane.class.getName());

	DiversityNavigator mainWindow;
	DBNode root;
	DefaultTreeModel treeModel;
	JTree tree;
	JScrollPane sp;
	JPopupMenu popRoot;
	JPopupMenu popDatabase;
	JPopupMenu popTable;

	public ConnectionsPane() {
		setLayout(new BorderLayout());
		root = new DBNode(null, DBNode.NODE_TYPE_ROOT, "Databases", null);
		// With asksAllowsChildren set to true, the model judges leaves by getAllowsChildren, so
		// only fields count as leaves. A database node therefore shows as expandable without being
		// loaded or connected first.
		treeModel = new DefaultTreeModel(root, true);
		tree = new JTree(treeModel);
		tree.setCellRenderer(new DBTreeCellRenderer());
		// As in the Projects tab, buttons 2 and 3 open the popup of the selected node.
		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// rightClick works on the selected node, not on the node at the pointer; the
				// coordinates only place the popup.
				if ((e.getModifiers() & (InputEvent.BUTTON2_MASK | InputEvent.BUTTON3_MASK)) != 0) {
					rightClick(e.getX(), e.getY());
				}
			}
		});
		sp = new JScrollPane(tree);
		add(sp, BorderLayout.CENTER);

		popRoot = new JPopupMenu("Root");
		popDatabase = new JPopupMenu("Database");
		popTable = new JPopupMenu("Table");

		DnMenuItem itemAdd = new DnMenuItem("project.add_db");
		DnMenuItem itemOpenQuery = new DnMenuItem("project.open_query_builder");
		DnMenuItem itemEdit = new DnMenuItem("project.edit_db");
		DnMenuItem itemDelete = new DnMenuItem("project.delete_db");
		DnMenuItem itemEditTable = new DnMenuItem("project.edit_table");

		itemAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addConnection();
			}
		});
		itemOpenQuery.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openQuery();
			}
		});
		itemEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editConnection();
			}
		});
		itemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteConnection();
			}
		});
		itemEditTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editTable();
			}
		});

		popRoot.add(itemAdd);
		popDatabase.add(itemOpenQuery);
		popDatabase.add(new JSeparator());
		popDatabase.add(itemEdit);
		popDatabase.add(itemDelete);
		popTable.add(itemEditTable);
	}

	public void setMainWindow(DiversityNavigator theMainFrame) {
		this.mainWindow = theMainFrame;
		// Storing the window on the root is enough, also for nodes created later, since they reach
		// it through their parents.
		root.setMainWindow(theMainFrame);
	}

	public DiversityNavigator getMainWindow() {
		return this.mainWindow;
	}

	/**
	 * The selected node, or null.
	 */
	private DBNode getSelectedNode() {
		if (tree.getSelectionPath() == null) {
			return null;
		}
		return (DBNode) tree.getSelectionPath().getLastPathComponent();
	}

	private void rightClick(int x, int y) {
		DBNode node = getSelectedNode();
		if (node == null) {
			return;
		}
		// The event coordinates are relative to the tree. Subtracting the scroll offsets turns
		// them into a position in the visible area. With the view scrolled down by 200 pixels, a
		// press at y 250 in the tree shows the popup at y 50.
		int xx = x - sp.getHorizontalScrollBar().getValue();
		int yy = y - sp.getVerticalScrollBar().getValue();
		switch (node.getNodeType()) {
		case DBNode.NODE_TYPE_ROOT:
			popRoot.show(this, xx, yy);
			break;
		case DBNode.NODE_TYPE_DATABASE:
			popDatabase.show(this, xx, yy);
			break;
		case DBNode.NODE_TYPE_TABLE:
			popTable.show(this, xx, yy);
			break;
		default:
		}
	}

	/**
	 * Rebuilds the tree from the services file.
	 */
	private void reload() {
		// Dropping the root's children makes the next load read
		// ConnectionsManager.getConnections() again and create new database nodes;
		// treeModel.reload() tells the JTree that the structure changed, so the tree asks for
		// them.
		root.reloadChilds();
		treeModel.reload();
	}

	/**
	 * Asks for the fields of a service; null when the dialog is cancelled. The name of an existing
	 * service can't be changed, because the services are kept by name.
	 */
	private String[] showConnectionDialog(String title, ConnectionInfo ci) {
		String[] labels = { "Name", "Description", "Driver", "URL", "User", "Password" };
		JTextField[] fields = new JTextField[labels.length];
		JPanel form = new JPanel(new GridLayout(labels.length, 2, 5, 5));
		for (int i = 0; i < labels.length; i++) {
			// Index 5 is the Password label, so that entry is masked.
			fields[i] = (i == 5) ? new JPasswordField(25) : new JTextField(25);
			fields[i].setName(labels[i]);
			form.add(new JLabel(labels[i]));
			form.add(fields[i]);
		}
		if (ci == null) {
			fields[2].setText("org.postgresql.Driver");
			fields[3].setText("jdbc:postgresql://localhost:5432/");
		} else {
			// This order must match labels, because the loop copies by index.
			String[] values = { ci.getName(), ci.getDescription(), ci.getDriver(), ci.getUrl(), ci.getUser(), ci.getPwd() };
			for (int i = 0; i < values.length; i++) {
				fields[i].setText(values[i]);
			}
			fields[0].setEditable(false);
		}
		// Any answer other than OK, including closing the dialog, counts as cancel.
		if (DnOptionPane.DnShowConfirmDialog(this, form, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return null;
		}
		String[] values = new String[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// Values are trimmed, so an entry of only spaces becomes an empty string.
			values[i] = fields[i].getText().trim();
		}
		return values;
	}

	public void addConnection() {
		String[] v = showConnectionDialog("Add connection", null);
		// A cancelled dialog or an empty name adds nothing and leaves the tree unchanged.
		if (v == null || v[0].length() == 0) {
			return;
		}
		ConnectionsManager.addConnection(v[0], v[1], v[2], v[3], v[4], v[5]);
		reload();
	}

	public void editConnection() {
		DBNode node = getSelectedNode();
		// This also works for any node below a database, because getConnectionInfo walks up to the
		// database node; the root has no ConnectionInfo, so nothing opens.
		if (node != null && node.getConnectionInfo() != null) {
			editConnection(node.getConnectionInfo());
		}
	}

	public void editConnection(ConnectionInfo ci) {
		String[] v = showConnectionDialog("Edit connection", ci);
		if (v == null) {
			return;
		}
		// The name field was read-only, so v[0] is still the name of the edited service.
		ConnectionsManager.changeConnection(v[0], v[1], v[2], v[3], v[4], v[5]);
		reload();
	}

	public void deleteConnection() {
		DBNode node = getSelectedNode();
		ConnectionInfo ci = node == null ? null : node.getConnectionInfo();
		if (ci == null) {
			return;
		}
		if (DnOptionPane.DnShowConfirmDialog(this, "Do you really want to delete this connection: " + ci.getName(),
				"Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			// Deletion is by name and is followed by a reload, which drops every loaded node, and
			// the connection it holds, from the tree.
			ConnectionsManager.deleteConnection(ci.getName());
			reload();
		}
	}

	private void openQuery() {
		DBNode node = getSelectedNode();
		// getConnection connects the database on first use. It returns null when connecting failed
		// or when the node has no database above it, as for the root.
		Connection con = node == null ? null : node.getConnection();
		if (con == null) {
			return;
		}
		getMainWindow().openQuery(node.getConnectionInfo(), con);
	}

	private void editTable() {
		DBNode node = getSelectedNode();
		// A table node and any field below it both yield the table name, since getTable walks up;
		// for the root or a database the result is null and nothing opens.
		String table = node == null ? null : node.getTable();
		Connection con = node == null ? null : node.getConnection();
		if (table == null || con == null) {
			return;
		}
		getMainWindow().openTable(node.getConnectionInfo(), con, table);
	}
}
