/*
 * Builds a Swing panel where the user picks columns from a tree of dotted names, collects them as
 * query fields and runs one SELECT whose rows appear in a separate tabbed pane. The constructor
 * links one project and one group under a project root, which the tree model reads, and
 * addDatabase appends databases to that group. A right or middle click on a tree node offers "add
 * to query", which splits the node name and, after confirmation, stacks a BasicQueryField in the
 * right-hand panel. The execute button turns those fields, in panel order, into SQL, opens a
 * connection named by the first field's database and replaces tab 2 of the result pane.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.project.DnDatabase;
import net.brateria.diversity.navigator.project.DnDbGroup;
import net.brateria.diversity.navigator.project.DnDbProject;
import net.brateria.diversity.navigator.project.DnDbProjectRoot;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ProjectQueryPanel
extends javax.swing.JPanel
{
	private static final long serialVersionUID = 3257283651749031987L;
	static Logger logger = Logger.getLogger(ProjectQueryPanel.class.getName());
	
	/**
	 * The tree model reads projectRoot; project and group are the single project and group linked
	 * into it by the constructor.
	 */
	DnDbProjectRoot projectRoot;
	DnDbProject project;
	DnDbGroup group;
	
	/**
	 * Stays null until setQueryResultComponent is called, and executing a query dereferences it,
	 * so that call must come first.
	 */
	private JTabbedPane queryResultComponent;
	public void setQueryResultComponent(JTabbedPane queryResultComponent) {
		this.queryResultComponent = queryResultComponent;
	}

	Component parent;
	
	private java.sql.Connection queryDatabaseConnection;
	int size;
	
	/** Creates new form ProjectQueryPanel */
	public ProjectQueryPanel(Component c, String project, String group)
	{
		logger.debug("TextQuery()");
		
		this.parent = c;
		queryResultComponent = null;
		
		size = 0;
		
		// Any failure while building the hierarchy is only logged, and construction still goes on
		// to build the components.
		try
		{
			projectRoot = new DnDbProjectRoot();
			// Both names must be set before linking below; calling these setters later replaces
			// the fields with new objects that are not added to projectRoot.
			setProjectName( project );
			setGroupName( group );
			
			this.project.addDnGroup( this.group );
			projectRoot.addDnProject( this.project );
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		initComponents();
		setSize( 640, 400 );
	}
	
	public void setProjectName( String projectName )
	{
		this.project = new DnDbProject( projectName );
	}
    
	public void setGroupName( String groupName )
	{
		this.group = new DnDbGroup( groupName );
	}
    
	/**
	 * Only uri is used to build the DnDatabase; name is not read. The database joins whatever
	 * object the group field holds at the time of the call.
	 */
	public void addDatabase( String name, String uri )
	throws SQLException
	{
		group.addDnDatabase( new DnDatabase( uri ) );
	}
	
    //assemble the GUI
	private void initComponents()
	{
		jLabel1 = new javax.swing.JLabel();
		executeQueryButton = new javax.swing.JButton();
		jSplitPane1 = new javax.swing.JSplitPane();
		queryTreeScrollPane = new javax.swing.JScrollPane();
		queryTree = new javax.swing.JTree();
		queryPanelScrollPane = new javax.swing.JScrollPane();
		queryPanel = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		jLabel2 = new javax.swing.JLabel();

		setLayout(new java.awt.BorderLayout());

		jLabel1.setText("Query");
		add(jLabel1, java.awt.BorderLayout.NORTH);

		executeQueryButton.setText("Execute Query");
		executeQueryButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				executeQueryButtonActionPerformed(evt);
			}
		});

		add(executeQueryButton, java.awt.BorderLayout.SOUTH);

		// Tree nodes are dotted name strings: the renderer picks an icon from the dot count and
		// the model treats five dots as a leaf. Hiding the root makes projects the top visible
		// level.
		queryTree.setCellRenderer(new ProjectQueryTreeRenderer());
		queryTree.setModel( new QueryTreeModel( projectRoot ) );
		queryTree.setRootVisible( false );
		queryTree.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				queryTreeKeyReleased(evt);
			}
		});
		queryTree.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent evt) {
				queryTreeMouseReleased(evt);
			}
		});

		queryTreeScrollPane.setViewportView(queryTree);

		jSplitPane1.setLeftComponent(queryTreeScrollPane);

		// Y_AXIS stacks the query fields vertically, and that stacking order becomes the column
		// order of the SELECT.
		queryPanel.setLayout(new javax.swing.BoxLayout(queryPanel, javax.swing.BoxLayout.Y_AXIS));

		queryPanel.setName("queryPanel");
		queryPanel.setAutoscrolls(true);
		queryPanelScrollPane.setViewportView(queryPanel);

		jSplitPane1.setRightComponent(queryPanelScrollPane);

		add(jSplitPane1, java.awt.BorderLayout.CENTER);

		// The icon comes from an anonymous JLabel's getIcon, which returns null when the URL is
		// malformed, leaving the label without an icon.
		jLabel2.setIcon(new javax.swing.JLabel() {
			public Icon getIcon() {
				 try
				    {
					    return new ImageIcon(new URL("http://localhost/icons/test.png"));
				    }
				    catch(MalformedURLException mue)
				    {
					    return null;
				    }
			}
		}.getIcon());
		jLabel2.setAutoscrolls(true);
		jScrollPane1.setViewportView(jLabel2);

		add(jScrollPane1, java.awt.BorderLayout.EAST);

	}

	private void executeQueryButtonActionPerformed(java.awt.event.ActionEvent evt) {
		
		// Example: fields on table T for columns a and b, with conditions w1 and w2 and b's
		// operator op, give SELECT "T"."a", "T"."b" FROM "T" WHERE w1opw2 LIMIT 10000; the
		// operator is appended exactly as returned, with no spaces added.
		int nComponents = queryPanel.getComponentCount();

		boolean isFirstWhere = true;
		StringBuffer ds = new StringBuffer();
		StringBuffer whereString = new StringBuffer();
		// A HashSet keeps each table once, so several fields on one table yield a single FROM
		// entry; its iteration order is unspecified, so FROM order can vary.
		HashSet tables = new HashSet();

		String lastDatabase = null;
		
		ds.append("SELECT ");
		for ( int i = 0 ; i < nComponents ; i ++ )
		{
			BasicQueryField bqf = null;
			
			// Components that are not BasicQueryField are skipped and add nothing to the query.
			try
			{
				bqf = ( BasicQueryField ) queryPanel.getComponent( i );
			}
			catch (ClassCastException cce)
			{
				continue;
			}

			
			// The first field's database is the one later connected to; a different database on a
			// later field is only logged and the query is still built.
			if ( lastDatabase == null )
			{
				lastDatabase = bqf.getDatabaseName();
			}
			else if (lastDatabase.compareTo( bqf.getDatabaseName() ) != 0 )
			{
				logger.error( "Query now can use only one database" );
			}

			String table = bqf.getTableName();
			tables.add( table );
			
			String column = bqf.getFieldName();
			ds.append( "\"" + table + "\".\"" + column+ "\"" );
			
			if ( i < ( nComponents - 1 ) )
			{
				ds.append( ", " );
			}
			
			String where = bqf.getWhere();
			if ( where != null )
			{
				// A field's logical operator is written before its own condition, so the operator
				// of the first field that has a condition is never used.
				if ( isFirstWhere == false )
				{
				    whereString.append( bqf.getLogicalOperator() );
				}
				
				whereString.append( where );
				isFirstWhere = false;
			}
		}

		ds.append( " FROM " );
		final int nTables = tables.size();
		Iterator iter = tables.iterator();
		while (iter.hasNext())
		{
			ds.append("\"" + iter.next() + "\" ");
			if ( iter.hasNext() )
			{
				ds.append( ", " );
			}
		}
		
		// isFirstWhere turns false only once some field returned a condition, so WHERE is added
		// only when there is at least one.
		if ( isFirstWhere == false )
		    ds.append( " WHERE " + whereString.toString() );
		
		final int rows = 10000;
		ds.append( " LIMIT " + rows );
		
		
		logger.error( ds.toString() );

		try
		{
			// The connection is looked up by database name; any failure, including no fields at
			// all (lastDatabase null), is logged and the method returns before the result pane is
			// touched.
			queryDatabaseConnection = ConnectionsManager.getConnectionInfoByName(lastDatabase).getConnection();
		}
		catch (Exception e)
		{
			logger.error(e.getMessage(), e );
			return;
		}
		
		// The result pane must already have a tab at index 2; the new grid view is inserted at
		// that same index.
		queryResultComponent.remove( 2 );
		QueryResultSetTable rsTable = new QueryResultSetTable( queryDatabaseConnection, ds.toString() );
		rsTable.setName("Grid view");
		queryResultComponent.add( rsTable , 2 );
		queryResultComponent.setVisible( true );
}
    
	private void queryTreeMouseReleased(java.awt.event.MouseEvent evt) {
		
		// Only right or middle button releases open the popup; left clicks just change the
		// selection.
		if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK
				|| (evt.getModifiers() & InputEvent.BUTTON2_MASK) == InputEvent.BUTTON2_MASK)
		{
			int x = evt.getX();
			int y = evt.getY();
			int horzScrollVal = queryTreeScrollPane.getHorizontalScrollBar().getValue();
			int vertScrollVal = queryTreeScrollPane.getVerticalScrollBar().getValue();
			
			// Subtracting the scroll offsets turns tree coordinates into coordinates within the
			// visible scroll pane, where the popup is shown.
			x = x-horzScrollVal;
			y = y-vertScrollVal;
			
			JPopupMenu dbTreeProjectRootPopupMenu = new JPopupMenu();
			DnMenuItem mi;

			mi = new DnMenuItem( "query.add" );
			mi.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					
					if ( queryTree.getSelectionPath() == null )
						return;
					// Nodes are name strings. For "root.p.g.db.t.c" the loop peels off column "c",
					// then table "t", then database "db"; fewer than two dots returns without
					// adding anything.
					String selected = (String)queryTree.getSelectionPath().getLastPathComponent();

					int columnIndex = selected.lastIndexOf( '.' );
					if ( columnIndex < 0 )
						return;
					String column = selected.substring( columnIndex + 1 ).trim();

					selected = selected.substring( 0, columnIndex );
					columnIndex = selected.lastIndexOf( '.' );
					if ( columnIndex < 0 )
						return;
					String table = selected.substring( columnIndex + 1 ).trim();

					selected = selected.substring( 0, columnIndex );
					columnIndex = selected.lastIndexOf( '.' );
					// When no dot remains, lastIndexOf gives -1 and the whole remaining prefix
					// becomes the database name.
					String database = selected.substring( columnIndex + 1 ).trim();

					addToQuery( database, table, column );
				}
			});

			mi.setText( "add to query" );
			dbTreeProjectRootPopupMenu.add( mi );
        
			dbTreeProjectRootPopupMenu.show( queryTreeScrollPane, x, y );
        
			// After the popup is shown, the selected node, if any, is printed to standard output.
			if ( queryTree.getSelectionPath() == null )
				return;

			Object userObject = queryTree.getSelectionPath().getLastPathComponent();
        
			if ( userObject == null )
				return;
			
			System.out.println( userObject );

		}
	}

	private void queryTreeKeyReleased(java.awt.event.KeyEvent evt) {
	}
    
	/**
	 * size grows by 50 on every call, whether or not the entry is added. A field is added only
	 * when the dialog returns 0, and revalidate lays the new field out.
	 */
	private void addToQuery(String database, String table, String column)
	{
		size += 50;
		int choice = DnOptionPane.showConfirmDialog( parent, "Add new entry" );
		if ( choice == 0 )
		{
			queryPanel.add ( new BasicQueryField( database, table, column ) );
			queryPanel.revalidate();
		}
		parent.setVisible( true );
		parent.repaint();
	}
    
    
    
	/**
	 * Stand-alone demo: configures log4j at DEBUG, builds the panel with one project, one group
	 * and two databases, and prints any SQLException from addDatabase.
	 */
	public static void main(String args[])
	{
		try
		{
		    BasicConfigurator.configure();
		    logger.getRoot().setLevel(Level.DEBUG);
		    logger.setLevel(Level.DEBUG);


			javax.swing.JFrame f = new javax.swing.JFrame();
			ProjectQueryPanel p = new ProjectQueryPanel( f, "BIOTA S04 Lichens", "Diversity Workbench" );
			p		.addDatabase( null, "LIAS Checklists" );
			p		.addDatabase( null, "LIAS Descriptive Data (disabled)" );
			f.getContentPane().add( p );
			f.setVisible( true );
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
    
	// Variables declaration - do not modify
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JSplitPane jSplitPane1;
	private javax.swing.JButton executeQueryButton;
	private javax.swing.JPanel queryPanel;
	private javax.swing.JScrollPane queryPanelScrollPane;
	private javax.swing.JTree queryTree;
	private javax.swing.JScrollPane queryTreeScrollPane;
	// End of variables declaration
    
    }
