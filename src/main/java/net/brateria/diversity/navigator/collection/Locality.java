/*
 * Builds a captioned text area: a label with an icon at the top of a BorderLayout, and an editor
 * pane with preset text inside a scroll pane in the centre. There is no listener or accessor, so
 * the text is not read back here.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * The locality and habitat of the collection event: a label over a scrolled text.
 */
public class Locality extends JPanel {

    private static final long serialVersionUID = 3256437010599161143L;

    public Locality() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();

        setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        // getResource returns null when the image is missing from the class path, and ImageIcon
        // then throws, so construction depends on that file.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/EditText.png")));
        jLabel1.setText("Locality / habitat:"); // NOI18N
        add(jLabel1, BorderLayout.NORTH);

        jEditorPane1.setText("Fichtelgebirge, Waldstein, granite boulders in spruce forest, 750 m");
        jScrollPane1.setViewportView(jEditorPane1);
        // The preferred size goes on the scroll pane, so longer text scrolls instead of growing
        // the panel.
        jScrollPane1.setPreferredSize(new Dimension(200, 100));

        add(jScrollPane1, BorderLayout.CENTER);

    }
    private JScrollPane jScrollPane1;
    private JEditorPane jEditorPane1;
    private JLabel jLabel1;
}
