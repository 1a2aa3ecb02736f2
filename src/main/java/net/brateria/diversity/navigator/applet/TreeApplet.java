/*
 * Applet that, when started, replaces its content with a panel of two fixed text labels in a
 * two-by-two grid with two-pixel gaps. It does this work on the event dispatch thread.
 */
package net.brateria.diversity.navigator.applet;

import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TreeApplet extends JApplet {
	

	private static final long serialVersionUID = 3257282530829678133L;
	Newick nw=null;
	
	public TreeApplet() {
	    getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
	  }

    public void start () {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	JPanel someMainGraphicalPanel;
            	someMainGraphicalPanel = new JPanel (new GridLayout (2, 2, 2, 2));
            	someMainGraphicalPanel.add(new JLabel("Das ist das Test Applet"));
            	someMainGraphicalPanel.add(new JLabel("noch eine JLabel"));
            	Container contentPane = TreeApplet.this.getContentPane();

            	contentPane.setLayout(new GridBagLayout());
            	// Clearing first keeps repeated start calls from stacking panels. GridBagLayout
            	// with default constraints centers the single panel at its preferred size.
            	contentPane.removeAll();
            	contentPane.add (someMainGraphicalPanel);  
                TreeApplet.this.validate();
            }
        });
    }
}
