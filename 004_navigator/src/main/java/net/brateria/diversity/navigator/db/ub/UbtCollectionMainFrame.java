package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.db.CollectionBayreuthHibernate;
import net.brateria.diversity.navigator.gui.ImageViewer;

import org.apache.log4j.Logger;

/**
 * A panel containing the collection widgets and a database connection.
 * 
 */
public class UbtCollectionMainFrame extends javax.swing.JPanel
{
	private static final long serialVersionUID = 3977866167757254964L;

	/**
	 * The logger for this class.
	 */
	static Logger logger = Logger.getLogger( UbtCollectionMainFrame.class );

	UbtCollectionHeader header;

	JPanel image;

	UbtCollectionTabs_096 tabs;

	DnDataRecordSelector records;

	private javax.swing.JPanel bottonPanel;

	private javax.swing.JPanel topPanel;

	private javax.swing.JSplitPane splitPane;


	/**
	 * The collection database connection object.
	 */
	CollectionBayreuthHibernate collection;


	/**
	 * Flag use hibernate framework for database interactions.
	 */
	static final boolean USE_HIBERNATE = true;

	/**
	 * Create collection widgets and a database connection.
	 * 
	 * @param ci The database connection information.
	 */
	public UbtCollectionMainFrame( ConnectionInfo ci )
	{
		// Connect to the database
		try
		{
			// The connection must exist before initComponents, because the tabs receive
			// collection. If construction fails, collection stays null and is passed on as null.
			collection = new CollectionBayreuthHibernate( ci, this );
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// Create the visual layout of the widgets
		initComponents();

		// If the database is connected update the GUI
		try
		{
			// With no connection, collection is null; the exception is caught below and the record
			// maximum stays at 1.
			long recordMaxValue = collection.getCollectionSpecimenCount();

			System.out.println( "Entries : " + recordMaxValue );

			// This only updates the "from" count; no record event is sent.
			records.setRecordMaxValue( recordMaxValue );

			setVisible(true);
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * This widget initializes itself.
	 */
	private void initComponents()
	{
		/*
		 * First part
		 */

//		We have a headerpanel
		header = new UbtCollectionHeader();

		JPanel image2 = null;

		URL url = getClass().getResource( "/net/brateria/diversity/navigator/images/dn.gif" );

		image = new ImageViewer( url );

		topPanel = new JPanel();
		topPanel.setLayout( new BorderLayout() );
		topPanel.add( header, BorderLayout.NORTH );
		topPanel.add( image, BorderLayout.CENTER );

		/*
		 * Second part
		 */

		// The data tabs panel

		records = new DnDataRecordSelector();

		// records is created first because the tabs take it as an argument.
		tabs = new UbtCollectionTabs_096( records, collection, header );

		bottonPanel = new javax.swing.JPanel();
		bottonPanel.setLayout( new BorderLayout() );
		bottonPanel.add( tabs, BorderLayout.CENTER );
		bottonPanel.add( records, BorderLayout.SOUTH );


		// Use custimized splitPane to get the top heade panel area
		// and the lover panels seperated
		splitPane = new javax.swing.JSplitPane();
		splitPane.setOrientation( javax.swing.JSplitPane.VERTICAL_SPLIT );
		// Extra space on resize is shared equally between the top and bottom panels.
		splitPane.setResizeWeight( 0.5 );
		splitPane.setOneTouchExpandable( true );

		// Set objets for top and bottom
		splitPane.setLeftComponent( topPanel );
		// In a vertical split, left means top and right means bottom.
		splitPane.setRightComponent( bottonPanel );


		setLayout( new BorderLayout() );

		// Add the splitPane as a single objekt
		add( splitPane, BorderLayout.CENTER );

	}

	public static void main( String[] args )
	{
		JFrame frame = new JFrame();

		ConnectionInfo ci;

		ci = new ConnectionInfo( "name",                                         // name
			"Description",
			"org.postgresql.Driver",                                             // driver
			"jdbc:postgresql://192.168.1.12:5432/DiversityCollection_BIOTAlichencoll",  // url
			"dbuser",                                                            // user
			"<password>" );

		// The constructor connects to the database before the frame is shown. Connection errors
		// are printed, not thrown.
		UbtCollectionMainFrame mainPanel = new UbtCollectionMainFrame( ci );

		try
		{
			// Add the panel to the frame
			frame.getContentPane().add( mainPanel );
			frame.pack();

			// Show the frame
			frame.setVisible( true );
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
	}
}
