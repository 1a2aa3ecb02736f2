/*
 * Builds the project tree one level at a time and caches each level. A caption root holds one node
 * per project from ProjectManager. Each project holds database groups picked from its name, each
 * group holds database nodes that carry ConnectionInfo from ConnectionsManager, each database
 * lists its tables through JDBC metadata, and each table lists its columns. Children are built by
 * load() the first time getChildCount, getChild or getChildIndex is called, and are kept until
 * reloadChilds clears them. The getters for project name, connection info, connection and table
 * walk up parentNode links to the nearest ancestor of the wanted type.
 */
package net.brateria.diversity.navigator.project;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;

import org.apache.log4j.Logger;

public class ProjectNode {

	static Logger logger = Logger.getLogger(ProjectNode.class.getName());

	/**
	 * Node-type codes; load() switches on them to build children, ProjectPane picks its popup menu
	 * by them, and only NODE_TYPE_FIELD counts as a leaf.
	 */
	final static int NODE_TYPE_PROJECTS_CAPTION = 1;
	final static int NODE_TYPE_PROJECT = 2;
	final static int NODE_TYPE_DB_GROUP = 3;
	final static int NODE_TYPE_DATABASE = 4;
	final static int NODE_TYPE_TABLE = 5;
	final static int NODE_TYPE_FIELD = 6;

	/**
	 * Display name; toString returns it, so it is the label the tree shows, and getChildIndex
	 * matches children by it.
	 */
	String name = "";
	int nodeType = 0;
	/**
	 * Meaning depends on the node type: ConnectionInfo for a database node, the schema name for a
	 * table node, otherwise null.
	 */
	Object data = null;
	/**
	 * For a database node, the JDBC Connection that load() opened or reused; table nodes read it
	 * from their parent.
	 */
	Object data2 = null;
	/**
	 * Null means the children were never loaded; an empty vector means they were loaded and there
	 * were none.
	 */
	Vector childs = null;
	ProjectNode parentNode = null;
	ProjectPane inPane;

	public ProjectNode(	final ProjectPane inPane,
						final ProjectNode parentNode,
						final int nodeType,
						final String name) {
		// Same as the five-argument form with no data.
		this(inPane, parentNode, nodeType, name, null);
	}

	public ProjectNode(	final ProjectPane inPane,
						final ProjectNode parentNode,
						final int nodeType,
						final String name,
						final Object data) {

		this.nodeType = nodeType;
		this.name = name;
		this.parentNode = parentNode;
		this.inPane = inPane;
		this.data = data;
	}// ProjectNode

	public String getName() {
		return name;
	}// getName

	public int getNodeType() {
		return nodeType;
	}// getNodeType

	public Object getData() {
		return data;
	}// getData

	public void setData(Object data) {
		this.data = data;
	}// setData

	public Object getData2() {
		return data2;
	}// getData2

	public void setData2(Object data2) {
		this.data2 = data2;
	}// setData2

	public ProjectNode getParentNode() {
		return parentNode;
	}// getParentNode

	/**
	 * Walks up from this node to the nearest project ancestor and returns its name, e.g. field,
	 * then table, then database, then group, then project. A group node returns null at once.
	 */
	public String getProjectName() {
		if (nodeType == NODE_TYPE_DB_GROUP) {
			return null;
		}

		ProjectNode node = this;
		while (node.getNodeType() != NODE_TYPE_PROJECT) {
			node = node.getParentNode();
		}

		return node.getName();
	}// getProjectName

	/**
	 * Returns the data of the nearest database ancestor, cast to ConnectionInfo; it is null for
	 * database nodes that were built without one.
	 */
	public ConnectionInfo getConnectionInfo() {
		if (nodeType == NODE_TYPE_DB_GROUP) {
			return null;
		}

		ProjectNode node = this;
		while (node.getNodeType() != NODE_TYPE_DATABASE) {
			node = node.getParentNode();
		}

		return (ConnectionInfo) node.getData();
	}// getConnectionInfo

	/**
	 * Finds the database ancestor and, when it has no connection yet, runs that node's load(),
	 * which opens one. The result can still be null if connecting failed or the node had already
	 * loaded its children.
	 */
	public Connection getConnection() {
		if (nodeType == NODE_TYPE_DB_GROUP) {
			return null;
		}

		ProjectNode node = this;
		while (node.getNodeType() != NODE_TYPE_DATABASE) {
			node = node.getParentNode();
		}

		if (node.getData2() == null) {
			node.load();
		}

		return (Connection) node.getData2();
	}// getConnection

	/**
	 * Returns the name of the nearest table ancestor, so a field resolves to its own table. Group
	 * and database nodes return null because they have no table above them.
	 */
	public String getTable() {
		if ((nodeType == NODE_TYPE_DB_GROUP)
				|| (nodeType == NODE_TYPE_DATABASE)) {
			return null;
		}

		ProjectNode node = this;
		while (node.getNodeType() != NODE_TYPE_TABLE) {
			node = node.getParentNode();
		}

		return node.getName();
	}// getTable

	/**
	 * Fills childs once for this node type; later calls return early until reloadChilds resets the
	 * cache. Every case assigns childs before doing any work, so a failure leaves an empty list
	 * rather than null.
	 */
	private void load() {

		try {

			if (childs != null) {
				return;
			}

			ResultSet rs = null;

			switch (getNodeType()) {

			// One project node per entry, in the map's key order; the node is named from
			// ProjectInfo.getName, not from the map key.
			case NODE_TYPE_PROJECTS_CAPTION:
				childs = new Vector();

				LinkedHashMap projects = ProjectManager.getProjects();
				Iterator it = projects.keySet().iterator();
				while (it.hasNext()) {
					Object projectName = it.next();
					ProjectInfo projectInfo = (ProjectInfo) projects.get(projectName);
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_PROJECT, projectInfo.getName());
					childs.add(node);
				}

				break;

			// The prefix tests are independent, so a name that matches several prefixes gets one
			// group for each match, and a name that matches none gets no children. For example,
			// "Bryophyte..." yields three groups, while "Local LIAS Light" does not start with
			// "LIAS" and yields one.
			case NODE_TYPE_PROJECT:
				childs = new Vector();

				if (getName().startsWith("LIAS")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
				}

				if (getName().startsWith("DEEMY")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
				}

				if (getName().startsWith("BIOTA")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
				}

				if (getName().startsWith("Lichen")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
				}

				if (getName().startsWith("Local LIAS")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
				}
				
				if (getName().startsWith("Bryophyte")) {
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Diversity Workbench");
					childs.add(node);
					node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Specify [not yet implemented]");
					childs.add(node);
					node = new ProjectNode(inPane, this, NODE_TYPE_DB_GROUP, "Systax [not yet implemented]");
					childs.add(node);
				}

				break;

			// Databases are chosen from the parent project's name and looked up in the connection
			// map by fixed keys. A key that is absent gives the node null data. The Lichen and
			// Bryophyte branches create database nodes without any ConnectionInfo.
			case NODE_TYPE_DB_GROUP:
				childs = new Vector();

				Map connections = ConnectionsManager.getConnections();

				if (getParentNode().getName().startsWith("LIAS Checklists")) {
					
					ConnectionInfo connectionInfoLiasD = (ConnectionInfo) connections.get("LIAS Checklists");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "LIAS Checklists", connectionInfoLiasD);
					childs.add(node);

					ConnectionInfo connectionInfoLiasDD = (ConnectionInfo) connections.get("LIAS Descriptive Data (disabled)");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "LIAS Descriptive Data (disabled)", connectionInfoLiasDD);
					childs.add(node);
					
					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
				}

				// LIAS Light
				if (getParentNode().getName().startsWith("LIAS Light")) {
					
					ConnectionInfo connectionInfoLiasD = (ConnectionInfo) connections.get("LIAS Light Descriptions");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "LIAS Light Descriptive Data", connectionInfoLiasD);
					childs.add(node);

					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
					
					ConnectionInfo connectionInfoTaxonCache = (ConnectionInfo) connections.get("Diversity Taxon Names Cache");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Cache", connectionInfoTaxonCache);
					childs.add(node);
					
				}
				
				// Local LIAS Light
				if (getParentNode().getName().startsWith("Local LIAS Light")) {
					
					ConnectionInfo connectionInfoLiasD = (ConnectionInfo) connections.get("Local LIAS Light");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Local LIAS Light", connectionInfoLiasD);
					childs.add(node);

					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
					
					ConnectionInfo connectionInfoAcceptedNames = (ConnectionInfo) connections.get("Local AcceptedNames");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Local AcceptedNames", connectionInfoAcceptedNames);
					childs.add(node);
					
				}
				
				// LIAS Main
				if (getParentNode().getName().startsWith("LIAS Main")) {
					
					ConnectionInfo connectionInfoLiasD = (ConnectionInfo) connections.get("LIAS Main Descriptions");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "LIAS Main Descriptive Data", connectionInfoLiasD);
					childs.add(node);

					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
				}

				if (getParentNode().getName().startsWith("DEEMY")) {
					
					ConnectionInfo connectionInfoDeemyD = (ConnectionInfo) connections.get("DEEMY Descriptions");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "DEEMY Descriptive Data", connectionInfoDeemyD);
					childs.add(node);

					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
				}
				
				if (getParentNode().getName().startsWith("BIOTA")) {
					
					ConnectionInfo connectionInfoBiotaColl = (ConnectionInfo) connections.get("UBT BIOTA Lichen Collections");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "UBT BIOTA Lichen Collections", connectionInfoBiotaColl);
					childs.add(node);
					
					ConnectionInfo connectionInfoBiotaDesc = (ConnectionInfo) connections.get("UBT BIOTA Lichen Descriptions");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "UBT BIOTA Lichen Descriptions", connectionInfoBiotaDesc);
					childs.add(node);

					ConnectionInfo connectionInfoTaxon = (ConnectionInfo) connections.get("Diversity Taxon Names Fungi");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Diversity Taxon Names Fungi", connectionInfoTaxon);
					childs.add(node);
				}
				
				// Checklists
				if (getParentNode().getName().startsWith("Checklists")) {
					
					// Taxonomy
					ConnectionInfo connectionInfoTaxonomy = (ConnectionInfo) connections.get("Taxonomy M");
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Taxonomy M", connectionInfoTaxonomy);
					childs.add(node);
					// References
					ConnectionInfo connectionInfoReferences = (ConnectionInfo) connections.get("References M");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "References M", connectionInfoReferences);
					childs.add(node);
					// Gazetteer
					ConnectionInfo connectionInfoGazetteer = (ConnectionInfo) connections.get("Gazetteer M");
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Gazetteer M", connectionInfoGazetteer);
					childs.add(node);
					
				}
				
				if (getParentNode().getName().startsWith("Lichen")) {
					
					// Taxonomy
					ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Taxonomy M");
					childs.add(node);
					// Collection M
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Collection M");
					childs.add(node);

					// Collection HBG
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Collection HBG");
					childs.add(node);

					// Collection UBT
					node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Collection UBT");
					childs.add(node);
					
				}
				
				if (getParentNode().getName().startsWith("Bryophyte")) {
					// Under a Bryophyte project there are several groups, so this group's own name
					// decides which databases it lists.
					if ( this.getName().startsWith("Diversity") ){
						// Taxon
						ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Taxonomy M");
						childs.add(node);
						// Collection
						node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Collection M");
						childs.add(node);
					} else if ( this.getName().startsWith("Specify") ){
						ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Speciy M");
						childs.add(node);
					} else if ( this.getName().startsWith("Systax") ){
						ProjectNode node = new ProjectNode(inPane, this, NODE_TYPE_DATABASE, "Systax M");
						childs.add(node);
					}
					
				}

				break;

			// Reuses the connection already held in data2, or opens one with the URL, user and
			// password from ConnectionInfo, then stores it so that table nodes and getConnection
			// can share it.
			case NODE_TYPE_DATABASE:
				childs = new Vector();
				ConnectionInfo ci = getConnectionInfo();
				Connection con = null;
				
				try {
					inPane.getMainWindow().setConnectionStatus("Connecting ...");
					con = (Connection) getData2();
					if (con == null) {
						con = DriverManager.getConnection(	ci.getUrl(),
											ci.getUser(),
											ci.getPwd());
					}
					setData2(con);
				} catch (Exception ex) {
					// If ci is null, the call to ci.getUrl above throws, so the message falls back
					// to the node name. Returning here leaves childs as an empty list, so the node
					// is not retried until reloadChilds.
					inPane.getMainWindow().setConnectionError("Can't connect to: " + (ci != null ? ci.getUrl() : getName()));
					logger.error(ex.getMessage(), ex);
					return;
				}

				try {
					inPane.getMainWindow().setConnectionStatus("Retrieving tables ...");
					// Only objects of type "TABLE" are listed, across every catalog and schema
					// because the other filters are null. Each table node keeps its schema in data
					// so that column loading can filter on it.
					String tableType[] = { "TABLE" };
					rs = con.getMetaData().getTables(null, null, null, tableType);
					while (rs.next()) {
						String tableSchem = rs.getString("TABLE_SCHEM");
						String tableName = rs.getString("TABLE_NAME");
						ProjectNode node2 = new ProjectNode(inPane, this, NODE_TYPE_TABLE, tableName, tableSchem);
						childs.add(node2);
					}
					rs.close();
				} catch (Exception ex) {
					inPane.getMainWindow().setConnectionError("Can't get tables: " + ex.getMessage());
					logger.error(ex.getMessage(), ex);
					return;
				}
				inPane.getMainWindow().setConnectionStatus("Connected to " + ci.getName());

				break;

			case NODE_TYPE_TABLE:
				childs = new Vector();
				// Relies on the parent database node's load() having stored the connection in
				// data2 before this table node was created.
				Connection con2 = (Connection) getParentNode().getData2();

				try {
					inPane.getMainWindow().setConnectionStatus("Retrieving fields ...");
					// The table name goes in as a pattern, where '_' and '%' act as wildcards, and
					// no schema is given. Rows from other tables or other schemas can therefore
					// come back.
					rs = con2.getMetaData().getColumns(null, null,
							getName(), null);
					while (rs.next()) {
						String tableSchem = rs.getString("TABLE_SCHEM");
						String tableName = rs.getString("TABLE_NAME");
						String columnName = rs.getString("COLUMN_NAME");
						// Skips rows whose table name differs from this node's name, and also rows
						// whose schema differs when a schema was recorded. For example, table
						// ORDERS in schema B is skipped for a node holding schema A.
						if (!getName().equals(tableName) || (getData() != null && !getData().equals(tableSchem))) {
							continue;
						}
						ProjectNode node2 = new ProjectNode(inPane, this, NODE_TYPE_FIELD, columnName);
						childs.add(node2);
					}
					rs.close();
				} catch (Exception ex) {
					inPane.getMainWindow().setConnectionStatus("Can't get fields: " + ex.getMessage());
					logger.error(ex.getMessage(), ex);
					// This break leaves the switch, so the "Connected to" status below is not
					// shown after a failure.
					break;
				}
				inPane.getMainWindow().setConnectionStatus("Connected to " + this.getConnectionInfo().getName());
				break;

			}// switch

		} catch (Exception ex) {
			// Any other exception is only logged, so callers of load() never see it.
			logger.error(ex.getMessage(), ex);
		}
	}// load

	public boolean isLeaf() {
		// Non-field nodes report non-leaf even when they have no children, so the tree can offer
		// to expand them without loading them first.
		return getNodeType() == NODE_TYPE_FIELD;
	}// isLeaf

	public int getChildCount() {
		// Asking for a count triggers load(); this is where expanding a database node in the tree
		// opens its connection.
		load();
		return childs.size();
	}// getChildCount

	public ProjectNode getChild(int idx) {
		load();
		return (ProjectNode) childs.elementAt(idx);
	}// getChild

	/**
	 * Matches by name, not by identity: it returns the first child whose name equals the given
	 * node's name, or -1 when none does.
	 */
	public int getChildIndex(Object oNode) {
		load();
		ProjectNode node = (ProjectNode) oNode;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i).getName().equals(node.getName())) {
				return i;
			}
		}
		return -1;
	}// getChildIndex

	public String toString() {
		return getName();
	}// toString

	public void reloadChilds() {
		// Only this node's cache is cleared; the deeper nodes are discarded and rebuilt on the
		// next access, while data2 on this node is left as it is.
		childs = null;
	}// reloadChilds
}
