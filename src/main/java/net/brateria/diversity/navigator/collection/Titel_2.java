/*
 * Builds a one-line header strip with FlowLayout, which places components left to right in add
 * order at their preferred sizes. The order is a format hint label, a collection label and text
 * field, then an accession label and text field. Both fields are prefilled with sample values.
 * initComponents sets everything once from the constructor.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Titel_2 extends JPanel {
  private static final long serialVersionUID = 3256721784177832248L;
  private JTextField jTextField2;
  private JTextField jTextField1;
  private JLabel jLabel4;
  private JLabel jLabel3;
  private JLabel jLabel2;

  public Titel_2() {
    initComponents();
  }

  private void initComponents() {
    this.jLabel2 = new JLabel();
    this.jLabel3 = new JLabel();
    this.jTextField1 = new JTextField();
    this.jLabel4 = new JLabel();
    this.jTextField2 = new JTextField();

    // FlowLayout(0) is FlowLayout.LEFT, so the row starts at the left edge and wraps onto a new
    // line when the panel is too narrow.
    setLayout(new FlowLayout(0));

    this.jLabel2.setText("(day|month|year|suppl.)");
    this.jLabel2.setToolTipText("tip");
    this.jLabel2.setHorizontalAlignment(2);
    this.jLabel2.setPreferredSize(new Dimension(200, 15));
    // FlowLayout sizes children by their preferred size alone, so the minimum and maximum sizes
    // set in this method do not change the layout.
    this.jLabel2.setMaximumSize(new Dimension(280, 15));
    add(this.jLabel2);

    this.jLabel3.setText("Collection:");
    // 4 is SwingConstants.RIGHT, used both for the text alignment and for the text position beside
    // any icon.
    this.jLabel3.setHorizontalAlignment(4);
    this.jLabel3.setMinimumSize(new Dimension(35, 15));
    this.jLabel3.setMaximumSize(new Dimension(166, 15));
    this.jLabel3.setHorizontalTextPosition(4);
    add(this.jLabel3);

    this.jTextField1.setToolTipText("tip");
    this.jTextField1.setColumns(12);
    this.jTextField1.setText("UBT-Mycology");
    this.jTextField1.setHorizontalAlignment(2);
    this.jTextField1.setPreferredSize(new Dimension(132, 19));
    this.jTextField1.setMaximumSize(new Dimension(200, 19));
    add(this.jTextField1);

    this.jLabel4.setText("Accession No.:");
    this.jLabel4.setHorizontalAlignment(4);
    this.jLabel4.setMinimumSize(new Dimension(35, 15));
    this.jLabel4.setMaximumSize(new Dimension(182, 15));
    this.jLabel4.setHorizontalTextPosition(4);
    add(this.jLabel4);

    this.jTextField2.setToolTipText("tip");
    this.jTextField2.setColumns(10);
    this.jTextField2.setText("M-0038817");
    this.jTextField2.setHorizontalAlignment(2);
    this.jTextField2.setMaximumSize(new Dimension(20, 100));
    add(this.jTextField2);
  }
}
