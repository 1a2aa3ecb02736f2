/*
 * Builds a notes panel: a "Notes:" label with a classpath icon at the top, and a scrolling editor
 * pane with initial text filling the rest through BorderLayout. Tooltip text is also set on the
 * scroll pane and the editor, so hovering over the text area shows a tip as well as over the
 * label.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class DnNotes_1 extends JPanel {

    private static final long serialVersionUID = 3546083574924128304L;
    /**
     * Creates new DnNotes_1
     */
    public DnNotes_1() {
        initComponents();
    }
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();

        setLayout(new BorderLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/EditText.png")));
        jLabel1.setText("Notes:"); // NOI18N
        jLabel1.setToolTipText("tip");
        add(jLabel1, BorderLayout.NORTH);

        jScrollPane1.setToolTipText("tip");

        jEditorPane1.setText("On quartz pebbles");
        jEditorPane1.setToolTipText("tip");
        // The editor becomes the scroll pane's viewport view instead of being added directly, so
        // long text gets scrollbars.
        jScrollPane1.setViewportView(jEditorPane1);

        add(jScrollPane1, BorderLayout.CENTER);

    }

    private JScrollPane jScrollPane1;
    private JEditorPane jEditorPane1;
    private JLabel jLabel1;

}
