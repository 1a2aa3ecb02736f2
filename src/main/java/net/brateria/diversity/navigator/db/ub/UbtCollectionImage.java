/*
 * Panel that shows one image, centred in a label inside a scroll pane that fills the panel, so an
 * image larger than the panel can be scrolled.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class UbtCollectionImage extends JPanel {
    private static final long serialVersionUID = 3257567317159392561L;
    private JScrollPane jScrollPane1;
    private JLabel jLabelCollectionImage;
	public UbtCollectionImage() {
		super();
		initComponents();
	}
	
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jLabelCollectionImage = new JLabel();

        setLayout(new BorderLayout());

        jLabelCollectionImage.setHorizontalAlignment(SwingConstants.CENTER);
        // The image is a fixed classpath resource, and nothing here replaces it.
        jLabelCollectionImage.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/dn.gif")));
        jScrollPane1.setViewportView(jLabelCollectionImage);

        add(jScrollPane1, BorderLayout.CENTER);

    }

}
