/*
 * Tree model whose nodes are plain strings; the root is the literal "root" and children and counts
 * are delegated to DnDbProjectRoot by the parent's string. Whether a node is a leaf depends only
 * on its dots: five dot-separated steps, as in root.project.group.database.table.column, make a
 * leaf. Listeners are stored, but the model sends no change events, so the tree does not refresh
 * on its own.
 */
package net.brateria.diversity.navigator.gui;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import net.brateria.diversity.navigator.project.DnDbProjectRoot;

import org.apache.log4j.Logger;

public class QueryTreeModel
implements TreeModel
{
    static Logger logger = Logger.getLogger(QueryTreeModel.class.getName());

	private DnDbProjectRoot projectRoot;
	
    private EventListenerList listenerList;
    
    /**
     * Five dots match the column level that the renderer draws with the field icon.
     */
    static int MAX_LEVEL = 5;
    
    /**
     * Debug logging here needs both this flag and the logger's debug level.
     */
    private boolean debug = false;
    
    public QueryTreeModel( DnDbProjectRoot projectRoot )
    {
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "QueryTreeModel()" );
		}
	
		this.projectRoot = projectRoot;
		this.listenerList = new EventListenerList();
    }
    
    public void addTreeModelListener( TreeModelListener listener )
    {
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "addTreeModelListener()" );
		}
        
		listenerList.add( TreeModelListener.class, listener );
    }
    
    public Object getChild( Object parent, int index )
    {
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "getChild( " + parent + ", " + index + " )" );
		}
        
    	// Nodes must be Strings, since the parent is cast before delegation.
    	return projectRoot.getChild( (String)parent, index );
    }
    
    public int getChildCount( Object parent )
    {
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "getChildCount( " + parent + " )" );
		}
        
		return projectRoot.getChildCount( (String)parent );
    }

    public int getIndexOfChild(Object parent, Object child) 
    {
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "getChild( " + parent + ", " + child + " )" );
		}
        
    	return 1;
    }
    
    public Object getRoot()
    {
    	return "root";
    }
    
    public boolean isLeaf( Object node )
    {
    	// fieldname, tablename, databasename, databasegroupname, projectname
		if (( debug ) && ( logger.isDebugEnabled() ) )
		{
			logger.debug( "isLeaf( " + node + ")" );
		}
     	
    	int counter = 0;
    	String tmpString = node.toString();
    	
    	int pos = 0;
        // Example: "root.p.g.db.t.c" reaches counter 5 at its fifth dot and is a leaf; "root.p"
        // stops after one dot and is not. A dot at index 0 ends the loop.
        while ( (pos = tmpString.indexOf( '.' )) > 0 )
        {
    		if (( debug ) && ( logger.isDebugEnabled() ) )
    		{
    			logger.debug( "str: " + tmpString );
    		}

    		counter ++;
        	tmpString = tmpString.substring( pos + 1 );
        	
        	if ( counter == MAX_LEVEL )
        		return true;
        }

    	return false;
    }
    
    public void removeTreeModelListener( TreeModelListener listener ){}
    public void valueForPathChanged( TreePath path, Object newValue ){}
}
