package net.brateria.diversity.navigator.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;

import org.apache.log4j.Logger;

/**
 * One node of the database tree in the Databases tab, built lazily like ProjectNode: the root
 * lists the services, a database connects when it is expanded and lists its tables, a table lists
 * its fields. A database node keeps its ConnectionInfo and its open Connection.
 */
public class DBNode implements TreeNode {

	static Logger logger = Logger.getLogger(DBNode.class.getName());

	// node types: 1 root, 2 database, 3 table, 4 field
	public final static int NODE_TYPE_ROOT = 1;
	public final static int NODE_TYPE_DATABASE = 2;
	public final static int NODE_TYPE_TABLE = 3;
	public final static int NODE_TYPE_FIELD = 4;

	private String name;
	private int nodeType;
	private DBNode parentNode;
	private ConnectionInfo connectionInfo;
	private Connection connection;
	private DiversityNavigator mainWindow;
	private Vector childs = null;

	public DBNode(DBNode parentNode, int nodeType, String name, ConnectionInfo connectionInfo) {
		this.parentNode = parentNode;
		this.nodeType = nodeType;
		this.name = name;
		this.connectionInfo = connectionInfo;
	}

	public int getNodeType() {
		return nodeType;
	}

	public String getName() {
		return name;
	}

	public void setMainWindow(DiversityNavigator mainWindow) {
		this.mainWindow = mainWindow;
	}

	/**
	 * The main window is set on the root only; every other node asks its parent.
	 */
	public DiversityNavigator getMainWindow() {
		return parentNode == null ? mainWindow : parentNode.getMainWindow();
	}

	/**
	 * Walks up to the database node; the root answers null.
	 */
	public DBNode getDatabaseNode() {
		DBNode node = this;
		while (node != null && node.getNodeType() != NODE_TYPE_DATABASE) {
			node = node.parentNode;
		}
		return node;
	}

	public ConnectionInfo getConnectionInfo() {
		DBNode node = getDatabaseNode();
		return node == null ? null : node.connectionInfo;
	}

	/**
	 * Connects the database on demand; null when connecting failed.
	 */
	public Connection getConnection() {
		DBNode node = getDatabaseNode();
		if (node == null) {
			return null;
		}
		node.load();
		return node.connection;
	}

	/**
	 * The table at or above this node; null for the root and databases.
	 */
	public String getTable() {
		DBNode node = this;
		while (node != null && node.getNodeType() != NODE_TYPE_TABLE) {
			node = node.parentNode;
		}
		return node == null ? null : node.getName();
	}

	/**
	 * Builds the children once, until reloadChilds() drops them.
	 */
	private void load() {
		if (childs != null) {
			return;
		}
		childs = new Vector();
		ResultSet rs = null;
		try {
			switch (nodeType) {
			case NODE_TYPE_ROOT:
				Iterator it = ConnectionsManager.getConnections().values().iterator();
				while (it.hasNext()) {
					ConnectionInfo ci = (ConnectionInfo) it.next();
					childs.add(new DBNode(this, NODE_TYPE_DATABASE, ci.getName(), ci));
				}
				break;

			case NODE_TYPE_DATABASE:
				try {
					getMainWindow().setConnectionStatus("Connecting ...");
					connection = connectionInfo.getConnection();
				} catch (Exception ex) {
					getMainWindow().setConnectionError("Can't connect to: " + connectionInfo.getUrl());
					logger.error(ex.getMessage(), ex.fillInStackTrace());
					return;
				}
				getMainWindow().setConnectionStatus("Retrieving tables ...");
				String tableType[] = { "TABLE" };
				rs = connection.getMetaData().getTables(null, null, null, tableType);
				while (rs.next()) {
					childs.add(new DBNode(this, NODE_TYPE_TABLE, rs.getString("TABLE_NAME"), null));
				}
				rs.close();
				getMainWindow().setConnectionStatus("Connected to " + connectionInfo.getName());
				break;

			case NODE_TYPE_TABLE:
				getMainWindow().setConnectionStatus("Retrieving fields ...");
				rs = parentNode.getConnection().getMetaData().getColumns(null, null, name, null);
				while (rs.next()) {
					childs.add(new DBNode(this, NODE_TYPE_FIELD, rs.getString("COLUMN_NAME"), null));
				}
				rs.close();
				getMainWindow().setConnectionStatus("Connected to " + getConnectionInfo().getName());
				break;
			}
		} catch (Exception ex) {
			getMainWindow().setConnectionError(ex.getMessage());
			logger.error(ex.getMessage(), ex.fillInStackTrace());
		}
	}

	public void reloadChilds() {
		childs = null;
	}

	public TreeNode getChildAt(int childIndex) {
		load();
		return (TreeNode) childs.elementAt(childIndex);
	}

	public int getChildCount() {
		if (nodeType == NODE_TYPE_FIELD) {
			return 0;
		}
		load();
		return childs.size();
	}

	public TreeNode getParent() {
		return parentNode;
	}

	public int getIndex(TreeNode node) {
		load();
		return childs.indexOf(node);
	}

	public boolean getAllowsChildren() {
		return nodeType != NODE_TYPE_FIELD;
	}

	public boolean isLeaf() {
		return nodeType == NODE_TYPE_FIELD;
	}

	public Enumeration children() {
		load();
		return Collections.enumeration(childs);
	}

	public String toString() {
		return name;
	}
}
