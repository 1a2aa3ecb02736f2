/*
 * Draws each node of the database tree with the default Swing label look, then swaps in an icon
 * from DiversityNavigatorProperties chosen by the node's numeric type.
 */
package net.brateria.diversity.navigator.db;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

/**
 * Renderes the cell of the DBTreeNode
 * 
 */

public class DBTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 3258410651234743857L;
	static Logger logger = Logger
			.getLogger(DBTreeCellRenderer.class.getName());

	public DBTreeCellRenderer() {

	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// The superclass call must come first because it sets the text, the colors and a default
		// icon on this label, and the switch below only replaces the icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);

		// node types: 1 root, 2 database, 3 table, 4 field
		switch (((DBNode) value).getNodeType()) {

		case 1:
			super.setIcon(DiversityNavigatorProperties.getDbTreeRootIcon());
			break;

		case 2:
			super.setIcon(DiversityNavigatorProperties.getDbTreeDatabaseIcon());
			break;

		case 3:
			super.setIcon(DiversityNavigatorProperties.getDbTreeTableIcon());
			break;

		case 4:
			super.setIcon(DiversityNavigatorProperties.getDbTreeFieldIcon());
			break;

		// Any other type keeps the icon the superclass picked for leaf, open or closed nodes.
		default:
			break;
		}

		// The renderer is itself the label, so the same instance is returned for every row.
		return this;
	}

}
