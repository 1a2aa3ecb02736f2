/*
 * Presents an XML document as a Swing tree. A TreeModel answers each structure query by moving one
 * shared DOM TreeWalker, and a cell renderer turns each DOM node into a short label. The
 * no-argument constructor parses a document from a fixed URL, builds a walker that skips
 * whitespace-only text, wraps that walker in a second Newick as the JTree model and installs the
 * renderer. Each model method repositions the same walker, so calls must not interleave across
 * threads.
 */
package net.brateria.diversity.navigator.applet;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JTree;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Newick implements TreeModel {

	TreeWalker walker;
	JTree tree;

	public JTree getTree() {
		return tree;
	}


	public Newick (TreeWalker walker){
		this.walker = walker;
	}

	
	
	/**
	 * Walkers from this constructor and the Element one have no filter, so whitespace-only text
	 * nodes appear as children.
	 */
	public Newick(Document doc) {
		this.walker = ((DocumentTraversal)doc).createTreeWalker(doc, 
				NodeFilter.SHOW_ALL,
				null,
				false);
	}

	public Newick(Element root) {
		this.walker = ((DocumentTraversal)root.getOwnerDocument()).createTreeWalker(root, 
				NodeFilter.SHOW_ALL,
				null,
				false);
	}

    //
	// implements TreeModel
	public Object getRoot() {
		return walker.getRoot();
	}
    
	public boolean isLeaf (Object node) {
		walker.setCurrentNode((Node)node);
		return walker.firstChild() == null;
	}
    

	public int getChildCount (Object parent) {
		walker.setCurrentNode((Node)parent);
        
		int count = 0;
		Node child = walker.firstChild();
	    
		while (child!=null) {
			count++;
			child = walker.nextSibling();
		}
	    
		return count;
	} 

	public Object getChild (Object parent, int index) {
		walker.setCurrentNode((Node)parent);
        
		Node child = walker.firstChild();
		// Steps index siblings on from the first child. An index past the last child yields null,
		// since nextSibling returns null without moving the walker.
		while (index-- > 0) {
			child = walker.nextSibling();
		}

		return child;
	} 
    
	public int getIndexOfChild (Object parent, Object child) {
		walker.setCurrentNode((Node)parent);
        
		Node sibling = walker.firstChild();
		int index = 0;
		// Compares by identity. If child is absent, the loop ends at null and the result equals
		// the child count.
		while (sibling != child && sibling != null) {
			index++;
			sibling = walker.nextSibling();
		} 

		return index;
	}

	/**
	 * No listeners are stored and no events are fired, so the tree does not learn of document
	 * changes after it is built.
	 */
	public void addTreeModelListener(TreeModelListener l) { }
	public void removeTreeModelListener(TreeModelListener l) {}
	public void valueForPathChanged(TreePath p,Object o) {}
    
	/**
	 * constructor for Newick tree 
	 * @throws SAXException 
	 * @throws IOException 
	 */
	public Newick() throws IOException, SAXException{
		DOMParser parser = new DOMParser();
		// do not resolve external entities or DTDs
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		parser.parse(new InputSource("http://trees.example/Newick1.xml"));
		Document doc = parser.getDocument();

		TreeWalker walker = ((DocumentTraversal)doc).createTreeWalker(doc, 
                                                                    NodeFilter.SHOW_ALL,
                                                                    new NodeFilter() {
				public short acceptNode(Node n) {
		
					if (n.getNodeType() == Node.TEXT_NODE) {
						// white space
						String val = ((Text)n).getData().trim();
						if (val.length()==0) {
							// FILTER_REJECT also drops a node's descendants, but text nodes have
							// none, so only the blank node itself disappears.
							return NodeFilter.FILTER_REJECT;
						}
					}
		
					//all other node types are accepted
					return NodeFilter.FILTER_ACCEPT;
				}
			},  false);

		// The model is a separate Newick over the filtered walker. This instance keeps only the
		// JTree, and its own walker field stays null.
		tree = new JTree(new Newick (walker));
		tree.setCellRenderer(new ComponentCellRenderer(tree.getCellRenderer()));
		tree.putClientProperty ("JTree.lineStyle", "Angled");
	}


	//
	// annotate tree-cell display
	//
	static class ComponentCellRenderer implements TreeCellRenderer {

		TreeCellRenderer renderer;

		public ComponentCellRenderer(TreeCellRenderer renderer) {
			this.renderer = renderer;
		}

		public Component getTreeCellRendererComponent (JTree tree, 
		                                               Object value,
		                                               boolean selected,
		                                               boolean expanded,
		                                               boolean leaf,
		                                               int row,
		                                               boolean hasFocus) {
			
			Node node = (Node)value;
			String name = value.toString();
			// If the node's string contains ": null" after its first character, the label keeps
			// characters from index 1 up to that match, so "[tree: null]" becomes "tree".
			int colon = name.indexOf(": null");
			if (colon>0) {
				name = name.substring(1,colon);
			}


			//non-blank text nodes show their trimmed content
			String data = null;
			if ((node.getNodeType() == node.TEXT_NODE) &&
				 (((Text)node).getData().trim().length() != 0)) {
				name = ((Text)node).getData().trim();
			}
		
		

			// In DOM only elements report attributes, so the cast holds. Pairs are joined as "a=1,
			// b=2", with a comma only between pairs.
			if (node.hasAttributes()) {
				NamedNodeMap n = ((Element)node).getAttributes();        
				boolean first = true;
				String s = ", ";
				data="";
				for (int i=0; i<n.getLength(); i++) {
					Node attr = n.item(i);            
					if (first) {
						first = false;
					} else {
						data += s;
					}
					data+=attr.getNodeName()
						+"="
						+attr.getNodeValue();
				}
			}
			

			// Only nodes with attributes get the bracketed suffix, such as "node (a=1, b=2)"; the
			// wrapped default renderer then draws the final string.
			if (data!=null) {
				name+=" ("+data+")";
			}
	

	
	
			return renderer.getTreeCellRendererComponent(tree, name, selected, expanded, leaf, row, hasFocus);
		}
		}
}
