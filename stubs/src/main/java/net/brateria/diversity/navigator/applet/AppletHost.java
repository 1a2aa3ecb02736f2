/*
 * Stand-in for the web browser that hosts the applets of this package (a browser is not rebuilt).
 * It does the browser's part and no more: it creates a frame and the applet named on the command
 * line, calls init() and start() and shows it; closing the frame calls stop() and destroy().
 */
package net.brateria.diversity.navigator.applet;

import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AppletHost {

	/**
	 * @param args the applet's class, e.g. net.brateria.diversity.navigator.applet.TreeApplet
	 */
	public static void main(String[] args) throws Exception {
		final Applet applet = (Applet) Class.forName(args[0]).newInstance();
		JFrame frame = new JFrame(args[0]);
		frame.getContentPane().add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.setSize(500, 400);
		frame.setVisible(true);
	}
}
