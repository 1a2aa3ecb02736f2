/*
 * Adapts the ProjectNode hierarchy to Swing's TreeModel, with one caption node created at
 * construction as the root. Child queries are passed to the nodes, which load their children
 * lazily on first access. reload and reloadSubTree clear cached children and then tell every
 * registered listener that the structure changed below the root.
 */
package net.brateria.diversity.navigator.project;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class ProjectTreeModel implements TreeModel {

	static Logger logger = Logger.getLogger(ProjectTreeModel.class.getName());

	private ProjectNode root = null;
	/**
	 * Registered TreeModelListeners, which are notified in the order they were added.
	 */
	private Vector Listeners = new Vector();
	private ProjectPane inPane;

	public ProjectTreeModel(final ProjectPane inPane) {
		this.inPane = inPane;
		root = new ProjectNode(inPane, null, ProjectNode.NODE_TYPE_PROJECTS_CAPTION, "Projects");
	}// ProjectTreeModel

	public void reload() {
		// Clearing the root's children drops every cached level, so projects, groups and tables
		// are all rebuilt on the next access.
		root.reloadChilds();
		Enumeration en = Listeners.elements();
		while (en.hasMoreElements()) {
			TreeModelListener l = (TreeModelListener) en.nextElement();
			Object path[] = { root };
			l.treeStructureChanged(new TreeModelEvent(this, path));
		}
	}// reload

	/**
	 * Clears the given node's cached children. Listeners are told that the structure changed below
	 * the root, so the view re-reads the tree including the given node.
	 */
	public void reloadSubTree(final ProjectNode node) {
		node.reloadChilds();
		Enumeration en = Listeners.elements();
		while (en.hasMoreElements()) {
			TreeModelListener l = (TreeModelListener) en.nextElement();
			Object path[] = { root };
			l.treeStructureChanged(new TreeModelEvent(this, path));
		}
	}// reloadSubTree

	public void addTreeModelListener(TreeModelListener listener) {
		Listeners.add(listener);
	}// addTreeModelListener

	/**
	 * Delegates to the node, which can trigger loading, and for a database node a connection
	 * attempt, on first access.
	 */
	public Object getChild(Object parent, int index) {
		return ((ProjectNode) parent).getChild(index);
	}// getChild

	public int getChildCount(Object parent) {
		return ((ProjectNode) parent).getChildCount();
	}// getChildCount

	public int getIndexOfChild(Object parent, Object child) {
		return ((ProjectNode) parent).getChildIndex(child);
	}// getIndexOfChild

	public Object getRoot() {
		return root;
	}// getRoot

	public boolean isLeaf(Object node) {
		return ((ProjectNode) node).isLeaf();
	}// isLeaf

	public void removeTreeModelListener(TreeModelListener listener) {
		Listeners.remove(listener);
	}// removeTreeModelListener

	/**
	 * Edits from the view are ignored, so node names never change through the tree.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		// Do nothing
	}// valueForPathChanged
} // ProjectTreeModel
