/*
 * Swing tree node whose depth is read from a dot-separated path. Children are kept in insertion
 * order and are added only through addChild. The constructor does not add the node to its parent's
 * list, so callers must also call addChild on that parent.
 */
package net.brateria.diversity.navigator.project;

import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

/**
 * implements the TreeNode interface
 */
public class DnDbNode implements TreeNode {
	
	static Logger   logger      = Logger.getLogger(DnDbNode.class.getName());


	String path;
	int level;
	int minLevel;
	int maxLevel;
	DnDbNode parent;
	Vector childs;

    public static final int LEVEL_ROOT = 0;
    public static final int LEVEL_PROJECT = 1;
    public static final int LEVEL_DB_GROUP = 2;
    public static final int LEVEL_DATABASE = 3;
    public static final int LEVEL_TABLE = 4;
    public static final int LEVEL_FIELD = 5;

    /**
     * path must not be null. Each dot found past position 0 adds one to level: "proj.grp.db" gives
     * 2, while a leading dot stops the count at 0.
     */
    public DnDbNode(DnDbNode parent, String path) {
		this.path = path;
		this.parent = parent;
		this.childs = new Vector();
		this.minLevel = 0;
		this.maxLevel = 5;
		
		// level is the number of '.' separated parts after the first one
		String str = path.toString();
		int i = 0;
		while((i=str.indexOf('.')) > 0) {
			if(logger.isDebugEnabled()) logger.debug("str: " + str);
			this.level++;
			str = str.substring(i + 1);
		}
	}

	public java.util.Enumeration children() {
		return this.childs.elements();
	}

	/**
	 * Nodes at maxLevel 5 or deeper refuse children; isLeaf returns the exact inverse.
	 */
	public boolean getAllowsChildren() {
		if(this.level < maxLevel) {
			return true;
		}
		return false;
	}

	public javax.swing.tree.TreeNode getChildAt(int childIndex) {
		return (DnDbNode) this.childs.get(childIndex);
	}

	public int getChildCount() {
		return this.childs.size();
	}

	/**
	 * Matches by identity, not equals, and returns -1 when node is not a direct child.
	 */
	public int getIndex(javax.swing.tree.TreeNode node) {
		int ind = -1;
		for(int i=0; i<this.childs.size(); i++) {
			if(node == this.childs.get(i)) {
				ind = i;
				break;
			}
		}
		return ind;
	}

	public javax.swing.tree.TreeNode getParent() {
		return this.parent;
	}

	public boolean isLeaf() {
		if(this.level >= maxLevel) {
			return true;
		}
		return false;
	}


	public void addChild(DnDbNode i) {
		this.childs.add(i);
	}

}
