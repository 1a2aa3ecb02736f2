/*
 * Builds a fixed panel with a caption at the top of a BorderLayout and, in the centre, a scroll
 * pane around a list of four hard-coded entries. Nothing reads or changes the list after
 * construction.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The geographic entries of the specimen: a label over a scrolled list.
 */
public class DnScrollList extends JPanel {

    private static final long serialVersionUID = 3258408426341283382L;

    public DnScrollList() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList(new String[] { "Gauss-Krueger", "WGS84", "Altitude (m)", "Topographic map" });

        setLayout(new BorderLayout());

        jLabel1.setText("Geography:"); // NOI18N
        add(jLabel1, BorderLayout.NORTH);

        jScrollPane1.setViewportView(jList1);
        // The preferred size is set on the scroll pane, not on the list, so the list scrolls
        // inside an area of 130 by 100 pixels.
        jScrollPane1.setPreferredSize(new Dimension(130, 100));

        add(jScrollPane1, BorderLayout.CENTER);

    }
    private JScrollPane jScrollPane1;
    private JList jList1;
    private JLabel jLabel1;
}
