/*
 * Builds a closable, resizable internal frame whose centre is a tab pane holding five empty nested
 * tab panes, with a File menu (Item, separator, Exit) and a Help menu. The frame title and the
 * menu texts come from the resource bundle "net/ProjectPluginDefault". The constructor does all
 * the building, and main shows the frame inside a plain JFrame.
 */
package net.brateria.diversity.navigator.projectPluginSave;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

public class Default extends JInternalFrame {

	private static final long serialVersionUID = 3618982282489378867L;
	private JSeparator jSeparator1;
    private JMenu jMenu2;
    private JMenu jMenu1;
    private JTabbedPane jTabbedPane6;
    private JTabbedPane jTabbedPane5;
    private JTabbedPane jTabbedPane4;
    private JMenuItem jMenuItem2;
    private JTabbedPane jTabbedPane3;
    private JMenuItem jMenuItem1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane1;
    private JMenuBar jMenuBar1;

    public Default() {
        initComponents();
    }

    /**
     * Every component is created first and then configured and attached. The bundle is looked up
     * again by base name for each text, so a missing bundle or key throws MissingResourceException
     * out of the constructor.
     */
    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jTabbedPane2 = new JTabbedPane();
        jTabbedPane3 = new JTabbedPane();
        jTabbedPane4 = new JTabbedPane();
        jTabbedPane5 = new JTabbedPane();
        jTabbedPane6 = new JTabbedPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuItem2 = new JMenuItem();
        jMenu2 = new JMenu();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("ProjectName"));
        // The minimum of 400 by 200 only limits how far the user can shrink the frame; pack at the
        // end still sizes it from the preferred sizes.
        setMinimumSize(new Dimension(400, 200));
        // setName sets only the component name used by code, not visible text; the tab titles
        // added below are fixed English strings that do not come from the bundle.
        jTabbedPane1.setName(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("Reports"));
        jTabbedPane2.setName(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("Filter"));
        // The addTab order sets the tab indices: Filter is 0, Forms 1, Grid 2, Reports 3 and
        // Procedures 4.
        jTabbedPane1.addTab("Filter", jTabbedPane2);

        jTabbedPane1.addTab("Forms", jTabbedPane3);

        jTabbedPane1.addTab("Grid", jTabbedPane4);

        jTabbedPane1.addTab("Reports", jTabbedPane5);

        jTabbedPane1.addTab("Procedures", jTabbedPane6);

        // In the content pane's BorderLayout, CENTER makes the outer tab pane take all space the
        // menu bar leaves.
        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        jMenu1.setText(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("File"));
        jMenuItem1.setText(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("Item"));
        jMenu1.add(jMenuItem1);

        jMenu1.add(jSeparator1);

        jMenuItem2.setText(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("Exit"));
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText(ResourceBundle.getBundle("net/ProjectPluginDefault").getString("Help"));
        jMenuBar1.add(jMenu2);

        // The menu bar belongs to this internal frame, so it is drawn inside the frame and not on
        // any host window.
        setJMenuBar(jMenuBar1);

        // pack must run last, after every child and the menu bar are attached, because it measures
        // their preferred sizes.
        pack();
    }

    /**
     * A JInternalFrame starts hidden, so setVisible(true) is needed before it appears; it goes
     * straight into the JFrame's content pane, and frame.pack then sizes the window around it.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        Default d = new Default();
        d.setVisible(true);
        frame.getContentPane().add(d);
        frame.pack();
        frame.setVisible(true);
    }
}
