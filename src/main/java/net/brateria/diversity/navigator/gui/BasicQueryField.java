/*
 * Each instance is a Swing panel that stands for one field row of a query builder and turns the
 * user's input into a condition fragment. It shows the table and field names as labels, a "Show"
 * check box, bracket toggles, an AND/OR/NOT combo, an editable comparison-operator combo and a
 * value text field. getWhere, getLogicalOperator and isSelected read those widgets each time they
 * are called, so they always reflect the current input. The delete, up and down buttons change
 * this panel's place among its parent container's children, so the row order is the parent's child
 * order, and the panel must already be added to a parent before those buttons are used.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Ein Field aus der Collection, welches mögliche Operatoren und die Selektion
 * enthält.
 * 
 *****************************************************************************/

public class BasicQueryField extends JPanel {
    private static final long serialVersionUID = 3256725095581298992L;

    /**
     * Shared by all instances; every event handler below writes only a debug line to it, and the
     * move handlers also log the index they found.
     */
    static Logger logger = Logger.getLogger(BasicQueryField.class.getName());
    private String            databaseName    = null;
    private String            tableName       = null;
    private String            fieldName       = null;
    private int               bracketOpenCount = 0;
    private int               brackedtCloseCunt = 0;
    private int               index            = 0;

    private String            operator         = null;
    private Object            value            = null;

    /**
     * The fixed literal names are stored before initComponents runs, because the labels copy
     * tableName and fieldName during that call and getWhere quotes the same values later.
     */
    public BasicQueryField() {
        this.databaseName = "DatabaseName";
        this.tableName = "TableName";
        this.fieldName = "FieldName";
        initComponents();
    }

    /**
     * @param databaseName
     * @param tableName
     * @param fieldName
     */
    public BasicQueryField(String databaseName, String tableName,
            String fieldName) {
        // The assignments must come before initComponents, since the table and field labels take
        // their text from these fields only once, while they are built.
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.fieldName = fieldName;
        initComponents();
    }

    /**
     * The check box starts checked, so a newly built row reports true until the user clears
     * "Show".
     */
    public boolean isSelected() {
        return this.selectCheckBox.isSelected();
    }

    public String getDatabaseName() {
        return this.databaseName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Returns null when the value text is empty or only whitespace. Otherwise it joins the
     * double-quoted table and field names with a dot, then the operator text, then the untrimmed
     * value text, appended verbatim with a space on each side. For example, table Person, field
     * age, operator ">=" and text "18" give "Person"."age" >= 18 with a trailing space.
     */
    public String getWhere() {
        StringBuffer where = new StringBuffer();
        if (whereTextField.getText().trim().length() == 0)
            return null;
        where.append("\"" + tableName + "\".\"" + fieldName + "\" ");

        where.append(compareOperatorComboBox.getSelectedItem().toString());

        where.append(" " + whereTextField.getText() + " ");
        return where.toString();
    }

    /**
     * Pads the chosen connector with one space on each side, e.g. " OR ". If the user never
     * changes the combo, the result is " AND ", the first model entry.
     */
    public String getLogicalOperator() {
        return " " + this.LogicalComboBox.getSelectedItem().toString() + " ";
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Every widget is created before any is configured, so the layout blocks and anonymous
        // listeners below can refer to any field, whatever order they appear in.
        borderLayout1 = new BorderLayout();
        moveDeletePanel = new JPanel();
        jButtonDelete = new JButton();
        jButtonUp = new JButton();
        jButtonDown = new JButton();
        dataPanel = new JPanel();
        LogicalPanel = new JPanel();
        selectCheckBox = new JCheckBox();
        close1 = new JToggleButton();
        close2 = new JToggleButton();
        close3 = new JToggleButton();
        LogicalComboBox = new JComboBox();
        open1 = new JToggleButton();
        open2 = new JToggleButton();
        open3 = new JToggleButton();
        tableNamePanel = new JPanel();
        tabelNameLabel = new JLabel();
        tableFieldPanel = new JPanel();
        fieldNameLabel = new JLabel();
        compareOperatorComboBox = new JComboBox();
        whereTextField = new JTextField();

        // ======== this ========
        setLayout(new BorderLayout());

        // These sizes fix the row at 90 pixels high, enough for the three 1-row-tall sub-panels of
        // dataPanel.
        this.setMinimumSize(new Dimension(200, 90));
        this.setPreferredSize(new Dimension(300, 90));

        // ======== moveDeletePanel ========
        {
            // Stacks the delete, up and down buttons vertically in a single column of three equal
            // cells.
            moveDeletePanel.setLayout(new GridLayout(3, 1));

            // ---- jButtonDelete ----
            jButtonDelete.setIcon(new ImageIcon(this.getClass().getResource(
                    "/net/brateria/diversity/navigator/images/PanelClose12.jpg")));
            jButtonDelete.setToolTipText("Delete");
            jButtonDelete.setMaximumSize(new Dimension(14, 14));
            jButtonDelete.setPreferredSize(new Dimension(14, 14));
            // The handler removes this whole panel from its parent.
            jButtonDelete
                    .addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(
                                java.awt.event.ActionEvent fE) {
                            jButtonDeleteActionPerformed(fE);
                        }
                    });
            moveDeletePanel.add(jButtonDelete);

            // ---- jButtonUp ----
            jButtonUp.setIcon(new ImageIcon(this.getClass().getResource(
                    "/net/brateria/diversity/navigator/images/PanelUp12.jpg")));
            jButtonUp.setToolTipText("Move Up");
            jButtonUp.setMaximumSize(new Dimension(14, 14));
            jButtonUp.setPreferredSize(new Dimension(14, 14));
            jButtonUp.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent fE) {
                    jButtonUpActionPerformed(fE);
                }
            });
            moveDeletePanel.add(jButtonUp);

            // ---- jButtonDown ----
            jButtonDown.setIcon(new ImageIcon(this.getClass().getResource(
                    "/net/brateria/diversity/navigator/images/PanelDown12.jpg")));
            jButtonDown.setToolTipText("Move Down");
            jButtonDown.setMaximumSize(new Dimension(14, 14));
            jButtonDown.setPreferredSize(new Dimension(14, 14));
            jButtonDown.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent fE) {
                    jButtonDownActionPerformed(fE);
                }
            });
            moveDeletePanel.add(jButtonDown);
        }
        // The button column sits at the right edge, with the data area in CENTER taking the rest
        // of the space.
        add(moveDeletePanel, BorderLayout.EAST);

        // ======== dataPanel ========
        {
            // Three rows: the connector and bracket controls, the table name, then the field,
            // operator and value.
            dataPanel.setLayout(new GridLayout(3, 1));

            this.dataPanel.setMinimumSize(new Dimension(600, 75));
            this.dataPanel.setPreferredSize(new Dimension(600, 75));

            // ======== LogicalPanel ========
            {
                // The add order sets the left-to-right order: check box, three ")" toggles, the
                // connector combo, then three "(" toggles.
                LogicalPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                // ---- selectCheckBox ----
                selectCheckBox.setSelected(true);
                selectCheckBox.setText("Show");

                LogicalPanel.add(selectCheckBox);

                // ---- close1 ----
                close1.setText(")");

                LogicalPanel.add(close1);

                // ---- close2 ----
                close2.setText(")");

                LogicalPanel.add(close2);

                // ---- close3 ----
                close3.setText(")");

                LogicalPanel.add(close3);

                // ---- LogicalComboBox ----
                LogicalComboBox.setModel(new DefaultComboBoxModel(
                        new String[] { "AND", "OR", "NOT" }));
                // The listener only logs; the selection is read later, when getLogicalOperator is
                // called.
                LogicalComboBox
                        .addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(
                                    java.awt.event.ActionEvent fE) {
                                LogicalComboBoxActionPerformed(fE);
                            }
                        });

                LogicalPanel.add(LogicalComboBox);

                // ---- open1 ----
                open1.setText("(");
                open1.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent fE) {
                        open1ActionPerformed(fE);
                    }
                });

                LogicalPanel.add(open1);

                // ---- open2 ----
                open2.setText("(");
                open2.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent fE) {
                        open2ActionPerformed(fE);
                    }
                });

                LogicalPanel.add(open2);

                // ---- open3 ----
                open3.setText("(");
                open3.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent fE) {
                        open3ActionPerformed(fE);
                    }
                });

                LogicalPanel.add(open3);
            }
            dataPanel.add(LogicalPanel);

            // ======== tableNamePanel ========
            {
                // A GridLayout with zero columns puts all of its components in one row, here just
                // the table label.
                tableNamePanel.setLayout(new GridLayout(1, 0));

                // ---- Table ----
                tabelNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
                tabelNameLabel.setText(this.tableName);
                tabelNameLabel.setToolTipText("Table");
                tableNamePanel.add(tabelNameLabel);
            }
            dataPanel.add(tableNamePanel);

            // ======== tableFieldPanel ========
            {
                // One row of equal-width cells holding the field label, the operator combo and the
                // value field, with 5-pixel gaps between them.
                tableFieldPanel.setLayout(new GridLayout(1, 0, 5, 5));

                // ---- Field ----
                fieldNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
                fieldNameLabel.setText(this.fieldName);
                fieldNameLabel.setToolTipText("Field");
                tableFieldPanel.add(fieldNameLabel);

                // ---- Operator ----
                compareOperatorComboBox.setEditable(true);
                // The combo is editable, so getWhere may receive operator text the user typed in.
                // The leading empty entry is the default, and with it getWhere yields the field
                // name followed directly by the value.
                compareOperatorComboBox.setModel(new DefaultComboBoxModel(
                        new String[] { "", "=", "!=", ">", ">=", "<", "<=",
                                "like", "not like" }));
                compareOperatorComboBox.setMaximumSize(new Dimension(131, 24));
                compareOperatorComboBox
                        .addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(
                                    java.awt.event.ActionEvent fE) {
                                compareOperatorComboBoxActionPerformed(fE);
                            }
                        });
                tableFieldPanel.add(compareOperatorComboBox);

                // ---- Edit ----
                whereTextField.setMinimumSize(new Dimension(200, 19));
                whereTextField.setPreferredSize(new Dimension(200, 19));
                // The listener fires on Enter and only logs; getWhere reads the text directly
                // whenever it is called, so pressing Enter is not required.
                whereTextField
                        .addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(
                                    java.awt.event.ActionEvent fE) {
                                whereTextFieldActionPerformed(fE);
                            }
                        });
                tableFieldPanel.add(whereTextField);
            }
            dataPanel.add(tableFieldPanel);
        }
        add(dataPanel, BorderLayout.CENTER);
    }

    /**
     * Each bracket, combo and text-field handler only writes a debug line; none changes any state.
     */
    private void open3ActionPerformed(ActionEvent fE) {
        logger.debug("open3: " + fE);
    }

    private void open2ActionPerformed(ActionEvent fE) {
        logger.debug("open2: " + fE);
    }

    private void open1ActionPerformed(ActionEvent fE) {
        logger.debug("open1: " + fE);
    }

    private void LogicalComboBoxActionPerformed(ActionEvent fE) {
        logger.debug("AndOrNot: " + fE);
    }

    private void compareOperatorComboBoxActionPerformed(ActionEvent fE) {
        logger.debug("Operator: " + fE);
    }

    private void whereTextFieldActionPerformed(ActionEvent fE) {
        logger.debug("Edit: " + fE);
    }

    /**
     * getParent must not be null here, so the panel has to be in a container when the button is
     * pressed.
     */
    private void jButtonDeleteActionPerformed(ActionEvent fE) {
        logger.debug("Delete: " + fE);

        // The parent is hidden during the removal, then shown again and repainted, so the
        // remaining rows are redrawn without this one.
        Container parent = this.getParent();
        parent.setVisible(false);
        parent.remove(this);
        parent.setVisible(true);
        parent.repaint();

    }

    /**
     * Finds this panel's position among the parent's children, then moves it one place earlier. At
     * index 0, or if it is not found (-1), nothing moves.
     */
    private void jButtonUpActionPerformed(ActionEvent fE) {
        logger.debug("Move Up: " + fE);
        Container parent = this.getParent();
        Point p = this.getLocation();
        int no = parent.getComponentCount();
        Component[] cc = parent.getComponents();
        // This local variable hides the index field; only the local value is used here.
        int index = -1;
        for (int i = 0; i < no; i++) {
            // JPanel does not override equals, so this is an identity match against each child.
            boolean b = this.equals(cc[i]);
            if (b) {
                index = i;
                logger.debug("Fount at Index: " + i);
                break;
            }
        }
        // Example: a row at index 2 of 4 is removed and reinserted at 1, and the row that was at 1
        // shifts to 2.
        if (index > 0) {
            parent.setVisible(false);
            parent.remove(this);
            index--;
            parent.add(this, index);
            parent.setVisible(true);
            parent.repaint();
        }
        // p was read before the move, so the logged position is the old one.
        logger.debug("Pos: " + p.x + " " + p.y);
    }

    /**
     * Mirrors the move-up handler but moves the panel one place later, and logs under both labels.
     */
    private void jButtonDownActionPerformed(ActionEvent fE) {
        logger.debug("Move Down: " + fE);
        logger.debug("Move Up: " + fE);
        Container parent = this.getParent();
        Point p = this.getLocation();
        int no = parent.getComponentCount();
        Component[] cc = parent.getComponents();
        int index = -1;
        for (int i = 0; i < no; i++) {
            boolean b = this.equals(cc[i]);
            if (b) {
                index = i;
                logger.debug("Fount at Index: " + i);
                break;
            }
        }

        // no becomes the last valid index, so the move happens only when the panel is not already
        // last.
        no--;
        if (index < no) {
            parent.setVisible(false);
            parent.remove(this);
            // Example: with 4 children and the panel at index 1, removal leaves 3 children, and
            // reinserting at 2 places it after its former successor. At index 3, no is 3 and the
            // test fails, so nothing moves.
            index++;
            parent.add(this, index);
            parent.setVisible(true);
            parent.repaint();
        }
        logger.debug("Pos: " + p.x + " " + p.y);
    }

    /**
     * All these widgets are assigned in initComponents, which both constructors call, so none is
     * null once construction finishes.
     */
    private JPanel   moveDeletePanel;
    private JButton  jButtonDelete;
    private JButton  jButtonUp;
    private JButton  jButtonDown;
    private JPanel   dataPanel;
    private JPanel   LogicalPanel;
    /**
     * Holds the connector that getLogicalOperator reads.
     */
    private JComboBox LogicalComboBox;
    private JPanel   tableNamePanel;
    private JLabel   tabelNameLabel;
    private JPanel   tableFieldPanel;
    private JLabel   fieldNameLabel;
    /**
     * Its current item supplies the operator text used by getWhere.
     */
    private JComboBox compareOperatorComboBox;
    /**
     * Its text decides whether getWhere returns null and supplies the value part of the condition.
     */
    private JTextField whereTextField;
    private BorderLayout borderLayout1;
    /**
     * Read by isSelected; it starts checked.
     */
    private JCheckBox selectCheckBox;
    /**
     * The three toggles labelled ")" have no listeners.
     */
    private JToggleButton close1;
    private JToggleButton close2;
    private JToggleButton close3;
    /**
     * The three toggles labelled "(" have listeners that only log.
     */
    private JToggleButton open1;
    private JToggleButton open2;
    private JToggleButton open3;

}
