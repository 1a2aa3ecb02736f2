/*
 * Builds a fixed in-memory project hierarchy and shows it in a tree on the left of a split pane.
 * Query entries stack on the right each time the user confirms the button's prompt. The
 * constructor must fill projectRoot before initComponents, because the tree model is created from
 * it there. The size counter is shared between the constructor and the button handler to label new
 * entries. Closing the window ends the whole JVM.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

import net.brateria.diversity.navigator.project.DnDatabase;
import net.brateria.diversity.navigator.project.DnDbGroup;
import net.brateria.diversity.navigator.project.DnDbProject;
import net.brateria.diversity.navigator.project.DnDbProjectRoot;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class QueryFrame extends JFrame {
    static Logger logger = Logger.getLogger( QueryFrame.class.getName() );
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane4;
    private JSplitPane jSplitPane1;

    /**
     * Grows by 50 on every button press, whether or not an entry is added, and only feeds the
     * table and column labels.
     */
    int size;
    private JButton jButton1;
    private JScrollPane jScrollPane2;
    private JTree jTree2;
    private JPanel queryPanal;
    private JScrollPane jScrollPane3;

    DnDbProjectRoot projectRoot;
    DnDbProject project_1;
    DnDbProject project_2;
    DnDbGroup group_1;
    DnDbGroup group_2;
    DnDatabase database_1;
    DnDatabase database_2;

    public QueryFrame() {
        super();
        // log4j's BasicConfigurator sends root logging to the console, and this class's logger is
        // then lowered to DEBUG.
        BasicConfigurator.configure(); logger.setLevel( Level.DEBUG );
        logger.debug( "TextQuery()" );

        // Root with two projects, each holding one group that holds one database named
        // "Checklists". If any step throws, the error is only logged and the frame is still built
        // with whatever projectRoot holds.
        try {
            projectRoot = new DnDbProjectRoot();

            project_1 = new DnDbProject( "project" );
            group_1 = new DnDbGroup( "group" );
            database_1 = new DnDatabase( "Checklists" );
            group_1.addDnDatabase( database_1 );
            project_1.addDnGroup( group_1 );


            project_2 = new DnDbProject( "project-2" );
            group_2 = new DnDbGroup( "group-2" );
            database_2 = new DnDatabase( "Checklists" );
            group_2.addDnDatabase( database_2 );
            project_2.addDnGroup( group_2 );

            projectRoot.addDnProject( project_1 );
            projectRoot.addDnProject( project_2 );

        } catch( Exception e ) { logger.error( e.getMessage(), e.fillInStackTrace() ); }
        // Reset before any button press, so the first confirmed entry is numbered 50.
        size = 0;

        initComponents();
        // Replaces the size that pack chose in initComponents with a fixed 400x400.
        setSize( 400, 400 );
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jSplitPane1 = new JSplitPane();
        jScrollPane3 = new JScrollPane();
        jTree2 = new JTree();
        jScrollPane4 = new JScrollPane();
        queryPanal = new JPanel();
        jScrollPane2 = new JScrollPane();
        jScrollPane1 = new JScrollPane();
        jLabel2 = new JLabel();
        addWindowListener(
                new java.awt.event.WindowAdapter() {
                    public void windowClosing( java.awt.event.WindowEvent evt ) {
                        exitForm( evt );
                    }
                }
        );

        jLabel1.setText( "Query" );
        getContentPane().add( jLabel1, BorderLayout.NORTH );

        jButton1.setText( "Add Query Entry" );
        jButton1.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed( java.awt.event.ActionEvent evt ) {
                        jButton1ActionPerformed( evt );
                    }
                }
        );

        getContentPane().add( jButton1, BorderLayout.SOUTH );

        // The tree reflects projectRoot as it stands at this point.
        jTree2.setModel( new QueryTreeModel(projectRoot) );
        jScrollPane3.setViewportView( jTree2 );

        jSplitPane1.setLeftComponent( jScrollPane3 );

        // A vertical box stacks entries top to bottom, and the panel scrolls inside jScrollPane4.
        queryPanal.setLayout( new BoxLayout( queryPanal, BoxLayout.Y_AXIS ) );
        queryPanal.setName( "queryPanel" );
        queryPanal.setAutoscrolls( true );
        // An empty scroll pane is the panel's first child, so entries appear below it.
        queryPanal.add( jScrollPane2 );
        jScrollPane4.setViewportView( queryPanal );

        jSplitPane1.setRightComponent( jScrollPane4 );

        getContentPane().add( jSplitPane1, BorderLayout.CENTER );

        // A throwaway JLabel subclass is made only to call its getIcon override once. That
        // override loads an image from a fixed URL, or returns null when the URL is malformed,
        // leaving the label without an icon.
        jLabel2.setIcon( new JLabel() {

            public Icon getIcon() {
                try {
                    URL url = new URL( "http://localhost/icons/test.png" );
                    ImageIcon icon = new ImageIcon( url );
                    return icon;
                } catch( MalformedURLException e ) {
                }
                return null;
            }
        }.getIcon() );
        jLabel2.setAutoscrolls( true );
        jScrollPane1.setViewportView( jLabel2 );

        getContentPane().add( jScrollPane1, BorderLayout.EAST );

        // Sizes the frame to its children; the constructor then overrides this.
        pack();
    }

    private void jButton1ActionPerformed( java.awt.event.ActionEvent evt ) {
        // Incremented before asking, so a declined first press followed by a confirmed one gives
        // "table 100" and "col 100".
        size += 50;
        // The default option set is Yes/No/Cancel, and only Yes adds an entry; the prompt is drawn
        // inside the content pane.
        if( JOptionPane.showInternalConfirmDialog( this.getContentPane(), "Add new entry" ) == JOptionPane.YES_OPTION ) {
            queryPanal.add( new BasicQueryField( "Checklists", "table " + size, "col " + size ) );
        }
        // Shows the frame again after the prompt, whether or not an entry was added.
        this.show();
    }

    final void exitForm( java.awt.event.WindowEvent evt ) {
        // Exit status 0 ends the whole process, not just this window.
        System.exit( 0 );
    }

    public static void main( String args[] ) {
        new QueryFrame().show();
    }
}
