/*
 * Lays out a static form of seven components on a GridBagLayout in two rows and four columns,
 * pairing each caption with its input. It has no listeners, getters or state beyond the components
 * themselves. Each component gets a fresh GridBagConstraints, so no setting carries over from one
 * cell to the next.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The label of the specimen in a GridBagLayout: title and type on the first row, transcription
 * and the print mark on the second.
 */
public class GridBagTest2 extends JPanel {

    private static final long serialVersionUID = 3544385902798893360L;

    public GridBagTest2() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jComboBox1 = new JComboBox();
        jLabel3 = new JLabel();
        jComboBox2 = new JComboBox();
        jCheckBox1 = new JCheckBox();

        setLayout(new GridBagLayout());

        jLabel1.setText("Label title:");
        // Captions in column 0 use anchor WEST so they sit at the left of their cell, while inputs
        // use fill HORIZONTAL to take the full width of their cell.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel1, gridBagConstraints);

        jTextField1.setColumns(20);
        jTextField1.setText("Lichens of Bavaria");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jTextField1, gridBagConstraints);

        jLabel2.setText("Type:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // EAST pushes this caption to the right, next to the combo box it names in column 3.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jLabel2, gridBagConstraints);

        // Editable, so a value outside the three listed ones can be typed in; the list only offers
        // suggestions.
        jComboBox1.setEditable(true);
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "printed", "handwritten", "typewritten" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jComboBox1, gridBagConstraints);

        jLabel3.setText("Transcription:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel3, gridBagConstraints);

        jComboBox2.setEditable(true);
        jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "complete", "incomplete", "not started" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jComboBox2, gridBagConstraints);

        jCheckBox1.setText("Print label");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        // Spanning two columns puts the checkbox in cells 2 and 3, under the Type caption and its
        // combo box, so the second row covers the same four columns as the first.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jCheckBox1, gridBagConstraints);

    }
    private JLabel jLabel1;
    private JTextField jTextField1;
    private JLabel jLabel2;
    private JComboBox jComboBox1;
    private JLabel jLabel3;
    private JComboBox jComboBox2;
    private JCheckBox jCheckBox1;
}
