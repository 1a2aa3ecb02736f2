/*
 * Builds a three-cell title bar with GridLayout(1, 3), which gives each nested panel an equal
 * third of the width. The left cell holds a project label and a read-only text field. The middle
 * cell holds a bold 18-point heading, and the right cell holds an empty right-aligned label.
 * initComponents builds all of it once from the constructor.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TopTitle extends JPanel
{
  private static final long serialVersionUID = 3833742205079599156L;
  private String title = "DIVERSITY COLLECTION";
  private String project = "Erysiphales_M";

  private JTextField jTextField1;
  private JLabel jLabel3;
  private JLabel jLabel2;
  private JLabel jLabel1;
  private JPanel jPanel4;
  private JPanel jPanel3;
  private JPanel jPanel2;

  public TopTitle()
  {
    initComponents();
  }

  private void initComponents()
  {
    this.jPanel2 = new JPanel();
    this.jLabel1 = new JLabel();
    this.jTextField1 = new JTextField();
    this.jPanel3 = new JPanel();
    this.jLabel2 = new JLabel();
    this.jPanel4 = new JPanel();
    this.jLabel3 = new JLabel();

    setLayout(new GridLayout(1, 3));

    this.jPanel2.setLayout(new FlowLayout(0));

    this.jLabel1.setText("Project:");
    this.jLabel1.setHorizontalAlignment(2);
    this.jPanel2.add(this.jLabel1);

    this.jTextField1.setToolTipText("tip");
    // The field is read-only: the sample project name can be selected and copied but not changed.
    this.jTextField1.setEditable(false);
    this.jTextField1.setColumns(10);
    this.jTextField1.setText("BIOTA S05.3");
    this.jPanel2.add(this.jTextField1);

    add(this.jPanel2);

    this.jLabel2.setText("Diversity Collection");
    // Style 1 is Font.BOLD; jPanel3 keeps its default centred FlowLayout, so the heading is
    // centred in the middle cell.
    this.jLabel2.setFont(new Font("Dialog", 1, 18));
    this.jPanel3.add(this.jLabel2);

    add(this.jPanel3);

    this.jPanel4.setLayout(new FlowLayout(2));
    // jLabel3 gets no text here, so the right cell shows nothing; FlowLayout(2) and alignment 4
    // both mean right.
    this.jLabel3.setHorizontalAlignment(4);
    this.jPanel4.add(this.jLabel3);
    add(this.jPanel4);
  }

  /**
   * Each override below only calls the JPanel implementation, so the panel behaves like a plain
   * JPanel.
   */
  @Override
  public AccessibleContext getAccessibleContext()
  {
    return super.getAccessibleContext();
  }

  @Override
  public String getUIClassID()
  {
    return super.getUIClassID();
  }

  @Override
  protected String paramString()
  {
    return super.paramString();
  }

  @Override
  public void updateUI()
  {
    super.updateUI();
  }
}
