/*
 * Builds a static three-row form on a GridBagLayout, with captions in column 0 and inputs in
 * column 1. There are no listeners or accessors, so the chosen system and the coordinates are not
 * read anywhere here. Each cell gets its own GridBagConstraints, which keeps anchor and fill from
 * carrying over to the next cell.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The localisation system of a geographic entry and its longitude and latitude, one labelled
 * field per row.
 */
public class LocalisationSystem extends JPanel {

    private static final long serialVersionUID = 3257850995454620976L;

    public LocalisationSystem() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();

        setLayout(new GridBagLayout());

        jLabel1.setText("Localisation system:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // WEST keeps each caption at the left edge of its cell when the caption column is wider
        // than the caption.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel1, gridBagConstraints);

        // Unlike the other combo boxes of these panels, this one is not editable, so only the four
        // listed systems can be chosen; WGS84 shows first because it heads the model.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "WGS84", "Gauss-Krueger", "Altitude (m)", "Topographic map" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jComboBox1, gridBagConstraints);

        jLabel2.setText("Longitude (EW):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel2, gridBagConstraints);

        // Ten columns set only the preferred width; fill HORIZONTAL below stretches the field to
        // the width of column 1, which the combo box above also widens.
        jTextField1.setColumns(10);
        // The preset text is plain text; nothing in this panel parses or checks the coordinates.
        jTextField1.setText("11 52 E");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jTextField1, gridBagConstraints);

        jLabel3.setText("Latitude (NS):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel3, gridBagConstraints);

        jTextField2.setColumns(10);
        jTextField2.setText("50 08 N");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jTextField2, gridBagConstraints);

    }
    private JLabel jLabel1;
    private JComboBox jComboBox1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JLabel jLabel3;
    private JTextField jTextField2;
}
