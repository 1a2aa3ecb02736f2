/*
 * Shows a two-column form of labelled fields: a data file name, a diagram type chosen from
 * "barplot" or "pie", a map name, a map size, and three color buttons labelled P, N and U. Each
 * color button opens a color chooser seeded with its current color and then repaints itself from
 * its Color field, so the three Color fields always match the button backgrounds. Closing the
 * window ends the whole JVM. The main method first tries a socket connection to a fixed host on
 * port 80, prints whether it succeeded, and then shows the form whatever the outcome.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.Socket;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WebSeviceOptions extends JFrame
{

	private static final long serialVersionUID = 3257285842149323320L;

	/**
	 * Starting colors are U red, N green and P blue; each is replaced when the user picks a new
	 * color on the matching button.
	 */
	Color colorU = new Color( 255, 0, 0 );

	Color colorN = new Color( 0, 255, 0 );

	Color colorP = new Color( 0, 0, 255 );

	public WebSeviceOptions()
	{
		initComponents();
	}

	private void initComponents()
	{
		jLabel3 = new JLabel();
		jLabelMapDataFileName = new JLabel();
		jTextField1 = new JTextField();
		jLabel1 = new JLabel();
		jComboBoxDiagrammType = new JComboBox();
		jLabel2 = new JLabel();
		jTextField2 = new JTextField();
		jLabel4 = new JLabel();
		jTextField3 = new JTextField();
		jLabel5 = new JLabel();
		jButtonColorP = new JButton();
		jLabel6 = new JLabel();
		jButtonColorN = new JButton();
		jLabel7 = new JLabel();
		jButtonColorU = new JButton();
		
		jLabel3.setText( "jLabel3" );
		
		// Zero rows lets GridLayout add as many rows as needed across two columns, so components
		// pair up as label then control in the order they are added below; moving one add call
		// shifts every later pair.
		getContentPane().setLayout( new GridLayout(0, 2) );
		
		// Closing the window goes through exitForm, which ends the process rather than just
		// disposing the frame.
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
				exitForm( evt );
			}
		} );

		jLabelMapDataFileName.setText( "Datafile name" );
		// Each label carries a short flag string as its tooltip; the diagram type combo box
		// repeats its label's one.
		jLabelMapDataFileName.setToolTipText( "-df" );

		getContentPane().add( jLabelMapDataFileName );

		jTextField1.setText( "jTextField1" );

		getContentPane().add( jTextField1 );

		jLabel1.setText( "Diagamm type" );
		jLabel1.setToolTipText( "-dt" );

		getContentPane().add( jLabel1 );

		jComboBoxDiagrammType.setModel( new DefaultComboBoxModel( new String[]
		{ "barplot","pie" } ) );
		jComboBoxDiagrammType.setToolTipText( "-dt" );

		getContentPane().add( jComboBoxDiagrammType );

		jLabel2.setText( "Map Name" );
		jLabel2.setToolTipText( "-mn" );

		getContentPane().add( jLabel2 );

		jTextField2.setText( "jTextField2" );

		getContentPane().add( jTextField2 );

		jLabel4.setText( "Map Size" );
		jLabel4.setToolTipText( "-md" );

		getContentPane().add( jLabel4 );

		jTextField3.setText( "jTextField3" );

		getContentPane().add( jTextField3 );

		jLabel5.setText( "Color P" );
		jLabel5.setToolTipText( "-p" );

		getContentPane().add( jLabel5 );

		jButtonColorP.setBackground( colorP );
		jButtonColorP.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				jButtonColorPActionPerformed( evt );
			}
		} );

		getContentPane().add( jButtonColorP );

		jLabel6.setText( "Color N" );
		jLabel6.setToolTipText( "-n" );

		getContentPane().add( jLabel6 );

		jButtonColorN.setBackground( colorN );
		jButtonColorN.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				jButtonColorNActionPerformed( evt );
			}
		} );

		getContentPane().add( jButtonColorN );

		jLabel7.setText( "Color U" );
		jLabel7.setToolTipText( "-u" );

		getContentPane().add( jLabel7 );

		jButtonColorU.setBackground( colorU );
		jButtonColorU.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				jButtonColorUActionPerformed( evt );
			}
		} );

		getContentPane().add( jButtonColorU );

		// pack sizes the frame to the preferred sizes of the grid cells, so it has to come after
		// all the add calls.
		pack();

	}

	private void jButtonColorUActionPerformed( ActionEvent evt )
	{
		// showDialog returns null when the user cancels, so the old color is kept; the background
		// is set either way, which after a cancel just repaints the existing color.
		Color chosen = JColorChooser.showDialog( null, "Select color", colorU );
		if ( chosen != null ) colorU = chosen;
		jButtonColorU.setBackground( colorU );
	}

	private void jButtonColorNActionPerformed( ActionEvent evt )
	{
		// Same flow as the U button: a cancel keeps colorN unchanged.
		Color chosen = JColorChooser.showDialog( null, "Select color", colorN );
		if ( chosen != null ) colorN = chosen;
		jButtonColorN.setBackground( colorN );
	}

	private void jButtonColorPActionPerformed( ActionEvent evt )
	{
		// Same flow as the U button: a cancel keeps colorP unchanged.
		Color chosen = JColorChooser.showDialog( null, "Select color", colorP );
		if ( chosen != null ) colorP = chosen;
		jButtonColorP.setBackground( colorP );
	}

	private void exitForm( WindowEvent evt )
	{
		// Exits with status 0, closing every window of the application and not only this one.
		System.exit( 0 );
	}

	public static void main( String[] args )
	{
		try
		{
			// Only the outcome of the connection attempt is reported; a failure prints the stack
			// trace but does not stop the form from opening.
			new Socket( "192.168.1.11", 80 );
			System.out.println( "Connection: OK" );
		}
		catch ( IOException e )
		{
			System.out.println( "Connection: ERROR" );
			e.printStackTrace();
		}
		new WebSeviceOptions().setVisible( true );
	}

	private JButton jButtonColorN;

	private JButton jButtonColorP;

	private JButton jButtonColorU;

	private JComboBox jComboBoxDiagrammType;

	private JLabel jLabel1;

	private JLabel jLabel2;

	private JLabel jLabel3;

	private JLabel jLabel4;

	private JLabel jLabel5;

	private JLabel jLabel6;

	private JLabel jLabel7;

	private JLabel jLabelMapDataFileName;

	private JTextField jTextField1;

	private JTextField jTextField2;

	private JTextField jTextField3;
}
