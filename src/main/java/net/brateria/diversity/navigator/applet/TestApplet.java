/*
 * Applet that builds a Newick tree in its constructor and, when started, adds it in a scroll pane
 * to its content pane on the event dispatch thread. Nothing appears unless the constructor
 * succeeded, but start prints the applet info either way.
 */
package net.brateria.diversity.navigator.applet;

import java.io.IOException;

import javax.swing.JApplet;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.xml.sax.SAXException;

public class TestApplet extends JApplet {
	

	private static final long serialVersionUID = 3258416140119128116L;
	Newick nw=null;
	
	public TestApplet() {
	    getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
	    // On failure, the error is only printed and nw stays null. start() then adds no
	    // tree.
	    try {
			nw = new Newick();
		} catch (IOException e) {
			System.out.println(e);
		} catch (SAXException e) {
			System.out.println(e);
		}
	  }

  private void initComponents() {
  }
    
    public void start () {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
            	// getAppletInfo is not overridden here, so the inherited default null is printed.
            	System.out.println(getAppletInfo());
            	if (nw == null) {
            		return;
            	}
               	TestApplet.this.getContentPane().add(new JScrollPane(nw.getTree()));
        		TestApplet.this.getContentPane().setVisible(true);
                TestApplet.this.validate();
            }
        });
    }
}
