/*
 * Builds one row of four components in a left-aligned FlowLayout. It keeps no state beyond the
 * components and registers no listeners, so nothing here reads the checkbox, the name or the
 * person after construction.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One identification on a single line: a checkbox, the taxon name and the identifying person, the
 * fields of a DnIdentifieBox side by side.
 */
public class IdentifieLine extends JPanel {

    private static final long serialVersionUID = 3689069555917681458L;

    public IdentifieLine() {
        initComponents();
    }

    private void initComponents() {

        jCheckBox1 = new JCheckBox();
        jTextField1 = new JTextField();
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox();

        // With LEFT alignment the components wrap onto further lines when the panel is narrower
        // than their combined preferred widths.
        setLayout(new FlowLayout(FlowLayout.LEFT));

        jCheckBox1.setText("Identification");
        add(jCheckBox1);

        jTextField1.setColumns(20);
        jTextField1.setToolTipText("taxonomic name");
        add(jTextField1);

        jLabel1.setText("Identified by:");
        add(jLabel1);

        // Editable, so a person not in the preset list can be typed; the three entries only serve
        // as choices.
        jComboBox1.setEditable(true);
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "Maria Beispiel", "Peter Muster", "Jana Probe" }));
        add(jComboBox1);

    }
    private JCheckBox jCheckBox1;
    private JTextField jTextField1;
    private JLabel jLabel1;
    private JComboBox jComboBox1;
}
