/*
 * Builds a bordered form of four labelled, editable combo boxes for project, collector, collection
 * and material. They sit in a two-column GridBagLayout grid, with labels in column 0 and boxes in
 * column 1. The constructor calls initComponents once, and it fixes all layout and preset choices.
 * The panel has no accessors, so picked or typed values stay in the private combo boxes.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class Project_1 extends JPanel {
  private static final long serialVersionUID = 3258134652291265845L;
  private JComboBox jComboBox4;
  private JComboBox jComboBox3;
  private JComboBox jComboBox2;
  private JComboBox jComboBox1;
  private JLabel jLabel4;
  private JLabel jLabel3;
  private JLabel jLabel2;
  private JLabel jLabel1;

  public Project_1() {
    initComponents();
  }

  private void initComponents() {
    jLabel1 = new JLabel();
    jComboBox1 = new JComboBox();
    jLabel2 = new JLabel();
    jComboBox2 = new JComboBox();
    jLabel3 = new JLabel();
    jComboBox3 = new JComboBox();
    jLabel4 = new JLabel();
    jComboBox4 = new JComboBox();

    setLayout(new GridBagLayout());
    setBorder(new EtchedBorder());
    this.jLabel1.setText("Project:");
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    // fill 2 is GridBagConstraints.HORIZONTAL and anchor 17 is WEST, so the label stretches across
    // its cell and sits at the left edge.
    c.fill = 2;
    c.anchor = 17;
    add(this.jLabel1, c);

    // The first entry of the model becomes the initially selected item shown in the box.
    this.jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "BIOTA S05.3", 
      "Erysiphales_M", "Erysiphales_M", "Erysiphales_M", 
      "Erysiphales_M", "Erysiphales_M", "Erysiphales_M" }));
    this.jComboBox1.setToolTipText("tip");
    // An editable box also accepts free text that is not in the list; every box in this panel is
    // made editable.
    this.jComboBox1.setEditable(true);

    // A fresh constraints object for each component stops the label's west anchor from carrying
    // over to the combo box.
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 0;
    c.fill = 2;
    add(this.jComboBox1, c);

    // The remaining rows repeat the label-and-box pattern one gridy lower: collector in row 1,
    // collection in row 2, material in row 3.
    this.jLabel2.setText("Collector:");
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 1;
    c.fill = 2;
    c.anchor = 17;
    add(this.jLabel2, c);

    this.jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "Anna Berger", 
      "Tom Keller" }));
    this.jComboBox2.setEditable(true);
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 1;
    c.fill = 2;
    add(this.jComboBox2, c);

    this.jLabel3.setText("Collection:");
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 2;
    c.fill = 2;
    c.anchor = 17;
    add(this.jLabel3, c);

    this.jComboBox3.setModel(new DefaultComboBoxModel(new String[] { "UTB-Mycology", 
      "Botanische Staatssammlung" }));
    this.jComboBox3.setEditable(true);
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 2;
    c.fill = 2;
    add(this.jComboBox3, c);

    this.jLabel4.setText("Material:");
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 3;
    c.fill = 2;
    c.anchor = 17;
    add(this.jLabel4, c);

    this.jComboBox4.setModel(new DefaultComboBoxModel(new String[] { "herbarium specimen" }));
    this.jComboBox4.setEditable(true);
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 3;
    c.fill = 2;
    add(this.jComboBox4, c);
  }
}
