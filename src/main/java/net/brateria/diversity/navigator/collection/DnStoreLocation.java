/*
 * Builds a storage location form: a caption spanning two columns, then two rows that each pair a
 * text field with an editable combo box offering one preset category. Everything is placed on a
 * GridBagLayout with explicit cells and no fill or weights, so each component keeps its preferred
 * size and the grid is centred in the panel. The second combo box routes its action events to a
 * private handler method.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DnStoreLocation extends JPanel {

    private static final long serialVersionUID = 3256443616376731187L;

    public DnStoreLocation() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jComboBox1 = new JComboBox();
        jTextField2 = new JTextField();
        jComboBox2 = new JComboBox();

        setLayout(new GridBagLayout());

        jLabel1.setText("Storage location (e.g. tax. name) Material category"); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 lets the caption span both columns, so its width is shared by columns 0 and
        // 1 instead of widening column 0 alone.
        gridBagConstraints.gridwidth = 2;
        add(jLabel1, gridBagConstraints);

        // Without fill, GridBagLayout shows the text field at this 150-pixel preferred width
        // whenever the panel has room for the whole grid.
        jTextField1.setPreferredSize(new Dimension(150, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        add(jTextField1, gridBagConstraints);

        jComboBox1.setEditable(true);
        // Editable with one preset entry, which the model selects initially; the user may type
        // another category.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "herbarium specimen" }));
        // If the panel is narrower than the grid's preferred size, GridBagLayout falls back to
        // minimum sizes, which is where the 100-pixel minimums of both combo boxes apply.
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox1.setPreferredSize(new Dimension(150, 23));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(jComboBox1, gridBagConstraints);

        jTextField2.setPreferredSize(new Dimension(150, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        add(jTextField2, gridBagConstraints);

        jComboBox2.setEditable(true);
        jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "observation" }));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(150, 24));
        // JComboBox fires action events when the selection changes or an edit is committed; the
        // anonymous listener forwards each one to jComboBox2ActionPerformed.
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        add(jComboBox2, gridBagConstraints);

    }

    private void jComboBox2ActionPerformed(ActionEvent evt) {

    }
    private JComboBox jComboBox2;
    private JComboBox jComboBox1;
    private JTextField jTextField2;
    private JTextField jTextField1;
    private JLabel jLabel1;

}
