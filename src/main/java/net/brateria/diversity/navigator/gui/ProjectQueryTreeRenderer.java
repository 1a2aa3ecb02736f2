/*
 * Renders query-tree nodes, whose values are dotted names, by choosing an icon from the number of
 * dots and showing only the last segment as text. For "root.p.g" the loop counts two dots, sets
 * the database-group icon and shows "g"; "root.p.g.db.t.c" counts five and gets the column icon. A
 * dot at index 0 stops the count, and counts outside 1 to 5 keep the icon set by the default
 * renderer.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

public class ProjectQueryTreeRenderer
extends DefaultTreeCellRenderer
{
	private static final long serialVersionUID = 3544392526023636785L;
	   static Logger logger = Logger.getLogger( ProjectQueryTreeRenderer.class .getName() );
	
    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded,  
                                                   boolean leaf, int row, boolean hasFocus) { 
        
    	super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );
        String val = value.toString();
        int pointCount = 0;
        int pos = 0;
            
        // count the dot-separated levels and keep the last segment as label
        while ( (pos = val.indexOf( '.' )) > 0 )
        {
        	pointCount ++;
        	val = val.substring( pos + 1 );
        }
            
        switch (pointCount) 
        {
        case 1: // project
        	super.setIcon(DiversityNavigatorProperties.getDbTreeProjectIcon());
        	break;
        case 2: // database group
        	super.setIcon(DiversityNavigatorProperties.getDbTreeDBGroupIcon());
        	break;
        case 3: // database
        	super.setIcon(DiversityNavigatorProperties.getDbTreeDatabaseIcon());
        	break;
        case 4: // table
        	super.setIcon(DiversityNavigatorProperties.getDbTreeTableIcon());
        	break;
        case 5: // column
        	super.setIcon(DiversityNavigatorProperties.getDbTreeFieldIcon());
        	break;
        default:
        	break;
        }
        		
        super.setText( val );
        return this;   
    }
}
