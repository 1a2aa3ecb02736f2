/*
 * Builds a panel with a "Notes:" heading label, which carries an icon loaded from the classpath,
 * above a scrollable editor pane that starts with fixed text. BorderLayout gives the label its
 * preferred height at the top and lets the scroll pane take all remaining space.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class DnNotes extends JPanel {

    private static final long serialVersionUID = 3257001038606252340L;
    /**
     * Creates new DnNotes
     */
    public DnNotes() {
        initComponents();
    }
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();

        setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // constructor then throws while the panel is being built.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/EditText.png")));
        jLabel1.setText("Notes:"); // NOI18N
        jLabel1.setToolTipText("tip");
        add(jLabel1, BorderLayout.NORTH);

        jEditorPane1.setText("On quartz pebbles");
        jScrollPane1.setViewportView(jEditorPane1);

        add(jScrollPane1, BorderLayout.CENTER);

    }

    private JScrollPane jScrollPane1;
    private JEditorPane jEditorPane1;
    private JLabel jLabel1;

}
