/*
 * Builds a panel with a "Problems:" heading and icon above an empty, scrollable editor pane. The
 * label sits inside a left-aligned FlowLayout panel in the BorderLayout north slot, which keeps it
 * at its preferred width at the left edge instead of being stretched across the top. The scroll
 * pane fills the centre.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class DnScrollEdit extends JPanel {

    private static final long serialVersionUID = 3257285850739194169L;

    public DnScrollEdit() {
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/EditText.png")));
        jLabel1.setText("Problems:"); // NOI18N
        jPanel1.add(jLabel1);

        add(jPanel1, BorderLayout.NORTH);

        jScrollPane1.setViewportView(jEditorPane1);

        add(jScrollPane1, BorderLayout.CENTER);

    }
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JEditorPane jEditorPane1;
    private JLabel jLabel1;
}
