package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Scrollable view of the image at a URL (http: or file:). An image that can't be read leaves the
 * view empty; the failure is only logged.
 */
public class ImageViewer extends JPanel {

	private static final long serialVersionUID = -4408216367931453106L;

	static Logger logger = Logger.getLogger(ImageViewer.class.getName());

	private JLabel imageLabel = new JLabel();

	public ImageViewer(URL url) {
		setLayout(new BorderLayout());
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(new JScrollPane(imageLabel), BorderLayout.CENTER);
		showUrl(url);
	}

	/**
	 * Reads the image anew on every call, so a map written again under the same name is shown as
	 * it is now.
	 */
	public void showUrl(URL url) {
		imageLabel.setIcon(null);
		imageLabel.setToolTipText(url == null ? null : url.toString());
		try {
			imageLabel.setIcon(new ImageIcon(ImageIO.read(url)));
		} catch (Exception e) {
			logger.error("Can't show image: " + url + " " + e);
		}
		revalidate();
		repaint();
	}
}
