/*
 * Renders database tree nodes by letting the default Swing renderer set up text and selection
 * styling, then replacing its icon with one chosen by the node's type code.
 */
package net.brateria.diversity.navigator.db;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

public class DBTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 3258410651234743857L;
	static Logger logger = Logger.getLogger(DBTreeCellRenderer.class.getName());

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row, boolean cellHasFocus) {
		// The superclass call comes first because it picks its own leaf or folder icon; the icon
		// set below overrides it.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, cellHasFocus);
		
		// Every value in this tree must be a DBNode, or the cast throws ClassCastException.
		DBNode dbNode = (DBNode) value;
		// node types: 1 root, 2 database, 3 table, 4 field
		switch (dbNode.getNodeType()) {
		case 1:
			super.setIcon(DiversityNavigatorProperties.getDbTreeRootIcon());
			break;
		case 2:
			super.setIcon(DiversityNavigatorProperties.getDbTreeDatabaseIcon());
			break;
		case 3:
			super.setIcon(DiversityNavigatorProperties.getDbTreeTableIcon());			
			break;
		// A type code outside 1 to 4 matches no case and keeps the superclass icon.
		case 4:
			super.setIcon(DiversityNavigatorProperties.getDbTreeFieldIcon());
			break;
		}
		
		// The renderer returns itself, so one component is reconfigured for every cell.
		return this;
	}

}
