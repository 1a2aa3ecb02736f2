/*
 * Lays out a small GridBagLayout form. Row 0 holds a label and a non-editable combo box of
 * responsible persons. Row 1 holds a date label and three text fields for day, month and year,
 * prefilled with a sample date. Everything is built once by initComponents, and the panel has no
 * accessors for the entered values.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Responsible extends JPanel {
  private static final long serialVersionUID = 3761404218379941936L;
  private JTextField jTextField3;
  private JTextField jTextField2;
  private JTextField jTextField1;
  private JComboBox jComboBox1;
  private JLabel jLabel2;
  private JLabel jLabel1;

  public Responsible() {
    initComponents();
  }

  private void initComponents() {
    this.jLabel1 = new JLabel();
    this.jComboBox1 = new JComboBox();
    this.jLabel2 = new JLabel();
    this.jTextField1 = new JTextField();
    this.jTextField2 = new JTextField();
    this.jTextField3 = new JTextField();

    setLayout(new GridBagLayout());

    this.jLabel1.setText("Respons.");
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    add(this.jLabel1, c);

    this.jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "Anna Berger", 
      "Weber Paul", "Keller Tom" }));
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 0;
    // gridwidth 4 makes the combo cover columns 1 to 4, the same span as the date fields below:
    // day in 1, month in 2, and year in 3 with width 2.
    c.gridwidth = 4;
    add(this.jComboBox1, c);
    this.jLabel2.setText("Date:");
    c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 1;
    // anchor 13 is GridBagConstraints.EAST, so the label sits against the date fields; the 2-pixel
    // insets pad it on every side.
    c.anchor = 13;
    c.insets = new Insets(2, 2, 2, 2);
    add(this.jLabel2, c);

    this.jTextField1.setToolTipText("day");
    // setColumns only sets the preferred width in characters (2 for day and month, 4 for year); it
    // does not limit how much can be typed.
    this.jTextField1.setColumns(2);
    this.jTextField1.setText("12");
    c = new GridBagConstraints();
    c.gridx = 1;
    c.gridy = 1;
    c.fill = 2;
    add(this.jTextField1, c);

    this.jTextField2.setToolTipText("month");
    this.jTextField2.setColumns(2);
    this.jTextField2.setText("06");
    c = new GridBagConstraints();
    c.gridx = 2;
    c.gridy = 1;
    c.fill = 2;
    add(this.jTextField2, c);

    this.jTextField3.setToolTipText("year");
    this.jTextField3.setColumns(4);
    this.jTextField3.setText("2002");
    c = new GridBagConstraints();
    c.gridx = 3;
    c.gridy = 1;
    c.gridwidth = 2;
    c.fill = 2;
    add(this.jTextField3, c);
  }
}
