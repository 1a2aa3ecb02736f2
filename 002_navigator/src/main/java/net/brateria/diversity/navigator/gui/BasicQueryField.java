/*
 * A Swing panel that shows one condition of a query: a table name, a field name, a comparison
 * operator combo and a value text field. Around them sit a Show check box, an AND/OR/NOT combo,
 * and three ")" and three "(" toggle buttons. Callers read the condition on demand: getWhere
 * builds a quoted "table"."field" fragment from the current widget state, and getLogicalOperator
 * returns the connector. The delete, up and down buttons work directly on the parent container,
 * removing this panel or moving it one slot among its siblings. Both constructors set the three
 * names before initComponents, because the labels copy tableName and fieldName when they are
 * built.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

/**
 * Ein GUI Control um einen Basis Query teil darzustellen.
 *
 */
public class BasicQueryField extends JPanel
{
    /**
     * A single static logger shared by every instance; the event handlers write their debug output
     * through it.
     */
    static Logger logger = Logger.getLogger( BasicQueryField.class.getName() );
    private String databaseName = null;
    private String tableName = null;
    private String fieldName = null;
    private int bracketOpenCount = 0;
    private int brackedtCloseCunt = 0;
    private int index = 0;
    private String operator = null;
    private Object value = null;
    
    /**
     * Offers AND, OR and NOT; getLogicalOperator reads its current selection.
     */
    private JComboBox LogicalComboBox;
    private JPanel LogicalPanel;
    private BorderLayout borderLayout1;
    private JToggleButton close1;
    private JToggleButton close2;
    private JToggleButton close3;
    private JComboBox compareOperatorComboBox;
    private JPanel dataPanel;
    private JLabel fieldNameLabel;
    private JButton jButtonDelete;
    private JButton jButtonDown;
    private JButton jButtonUp;
    private JPanel moveDeletePanel;
    private JToggleButton open1;
    private JToggleButton open2;
    private JToggleButton open3;
    private JCheckBox selectCheckBox;
    private JLabel tabelNameLabel;
    private JPanel tableFieldPanel;
    private JPanel tableNamePanel;
    private JTextField whereTextField;
    
    /**
     * Standard Konstruktor.
     */
    public BasicQueryField()
    {
        // Placeholder names used when no names are given; they show up in the labels and also in
        // the fragment built by getWhere.
        databaseName = "DatabaseName";
        tableName = "TableName";
        fieldName = "FieldName";
        
        // Must come after the name assignments, since initComponents copies tableName and
        // fieldName into the labels.
        this.initComponents();
    }
    
    /**
     * Konstruktor mit dem Datenbanknamen.
     * 
     * @param databaseName Der Name der Datenbank.
     * @param tableName Der Name der Tabelle.
     * @param fieldName Der Name des Feldes.
     */
    public BasicQueryField(String databaseName, String tableName, String fieldName )
    {
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.fieldName = fieldName;
        
        this.initComponents();
    }
    
    /**
     * Liest aus ob das Feld ausgewaehlt wurde.
     * 
     * @return True wenn es ausgewaehlt wurde.
     */
    public boolean isSelected()
    {
        // Reflects the "Show" check box, which initComponents sets to checked, so a new panel
        // reports true until the user unchecks it.
        return selectCheckBox.isSelected();
    }
    
    /**
     * Liest den Datenbanknamen.
     * 
     * @return Der Datenbankname.
     */
    public String getDatabaseName()
    {
        return this.databaseName;
    }
    
    /**
     * Liest den Tabellennamen.
     * 
     * @return Der Tabellenname.
     */
    public String getTableName()
    {
        return this.tableName;
    }
    
    /**
     * Liest den Feldnamen.
     * 
     * @return Der Feldname.
     */
    public String getFieldName()
    {
        return this.fieldName;
    }
    
    /** 
     * Liest die Where Bedingung aus.
     * Wenn keine Bedingung gesetzt ist wird <code>null</code> zurueckgegeben.
     * 
     * @return Die Where Bedingung oder <code>null</code>.
     */
    public String getWhere()
    {
        // Example: with tableName Plant, fieldName Height, operator ">=" and text 5, the result is
        // "Plant"."Height" >= 5 with a trailing space. The text is inserted exactly as typed, with
        // no quoting added.
        StringBuffer where = new StringBuffer();
        
        // Blank or whitespace-only text yields null. The trim only applies to this test; the
        // untrimmed text is what gets appended.
        if (this.whereTextField.getText().trim().length() == 0)
        {
            return null;
        }
        where.append("\"" + this.tableName + "\".\"" + this.fieldName + "\" ");
        where.append(this.compareOperatorComboBox.getSelectedItem().toString());
        where.append(" " + this.whereTextField.getText() + " ");
        return where.toString();
    }
    
    /**
     * Liest den Logischen Operator.
     * 
     * @return Der Logische Operator.
     */
    public String getLogicalOperator()
    {
        // Pads the operator with a space on each side so callers can join fragments directly, e.g.
        // " AND ". With no user choice the model's first item, AND, is selected.
        return " " + LogicalComboBox.getSelectedItem().toString() + " ";
    }
    
    /**
     * Builds the layout. The EAST side holds a 3x1 grid of delete, up and down buttons. The CENTER
     * dataPanel is a 3x1 grid whose rows hold the logical controls, the table name, and the field
     * with its operator and value.
     */
    private void initComponents() 
    {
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

        setLayout(new BorderLayout());

        setBorder(new LineBorder(new Color(0, 0, 0)));
        // Minimum and preferred height are both 90 pixels, so stacked rows keep the same height.
        setMinimumSize(new Dimension(200, 90));
        setPreferredSize(new Dimension(300, 90));
        moveDeletePanel.setLayout(new GridLayout(3,1));

        // Each icon is loaded by an absolute classpath path, so the images must be on the
        // classpath for construction to succeed.
        jButtonDelete.setIcon( new ImageIcon( this.getClass().getResource(
                "/net/brateria/diversity/navigator/images/PanelClose12.jpg") ) );
        jButtonDelete.setToolTipText("Delete");
        jButtonDelete.setMaximumSize(new Dimension(14, 14));
        jButtonDelete.setPreferredSize(new Dimension(14, 14));
        jButtonDelete.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButtonDeleteActionPerformed(evt);
                }
            });

        moveDeletePanel.add(jButtonDelete);

        jButtonUp.setIcon(new ImageIcon( this.getClass().getResource(
                "/net/brateria/diversity/navigator/images/PanelUp12.jpg") ) );
        jButtonUp.setToolTipText("Move Up");
        jButtonUp.setMaximumSize(new Dimension(14, 14));
        jButtonUp.setPreferredSize(new Dimension(14, 14));
        jButtonUp.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButtonUpActionPerformed(evt);
                }
            });

        moveDeletePanel.add(jButtonUp);

        jButtonDown.setIcon(new ImageIcon( this.getClass().getResource(
                "/net/brateria/diversity/navigator/images/PanelDown12.jpg") ) );
        jButtonDown.setToolTipText("Move Down");
        jButtonDown.setMaximumSize(new Dimension(14, 14));
        jButtonDown.setPreferredSize(new Dimension(14, 14));
        jButtonDown.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButtonDownActionPerformed(evt);
                }
            });

        moveDeletePanel.add(jButtonDown);

        // The move and delete column is added before dataPanel, but BorderLayout places by
        // constraint, so order does not matter here.
        add(moveDeletePanel, BorderLayout.EAST);

        dataPanel.setLayout(new GridLayout(3,1));

        dataPanel.setMinimumSize(new Dimension(600, 75));
        dataPanel.setPreferredSize(new Dimension(600, 75));
        LogicalPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The Show box starts checked, which is why isSelected is true for a fresh panel.
        selectCheckBox.setSelected(true);
        selectCheckBox.setText("Show");
        LogicalPanel.add(selectCheckBox);

        // The three ")" toggles are added before the logical combo and the three "(" toggles after
        // it, so the row reads Show ) ) ) AND ( ( (.
        close1.setText(")");
        LogicalPanel.add(close1);

        close2.setText(")");
        LogicalPanel.add(close2);

        close3.setText(")");
        LogicalPanel.add(close3);

        // No explicit selection is set, so the first entry, AND, is active until the user changes
        // it.
        LogicalComboBox.setModel(new DefaultComboBoxModel(new String[]
            { "AND", "OR", "NOT" } ));
        LogicalComboBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    LogicalComboBoxActionPerformed(evt);
                }
            });

        LogicalPanel.add(LogicalComboBox);

        open1.setText("(");
        open1.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    open1ActionPerformed(evt);
                }
            });

        LogicalPanel.add(open1);

        open2.setText("(");
        open2.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    open2ActionPerformed(evt);
                }
            });

        LogicalPanel.add(open2);

        open3.setText("(");
        open3.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    open3ActionPerformed(evt);
                }
            });

        LogicalPanel.add(open3);

        dataPanel.add(LogicalPanel);

        // GridLayout(1,0) means one row, with as many columns as there are components.
        tableNamePanel.setLayout(new GridLayout(1,0));

        tabelNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        tabelNameLabel.setText(this.tableName);
        tabelNameLabel.setToolTipText("Table");
        tableNamePanel.add(tabelNameLabel);

        dataPanel.add(tableNamePanel);

        // One row; the field label, operator combo and value field share its width, with 5-pixel
        // gaps.
        tableFieldPanel.setLayout(new GridLayout(1,0,5,5));

        fieldNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        fieldNameLabel.setText(this.fieldName);
        fieldNameLabel.setToolTipText("Field");
        tableFieldPanel.add(fieldNameLabel);

        // Being editable, the combo's selected item can be text the user typed that is not in the
        // list. The first entry is empty, which in getWhere produces just the field followed by
        // the value.
        compareOperatorComboBox.setEditable(true);
        compareOperatorComboBox.setModel(new DefaultComboBoxModel(
                new String[]
                { "", "=", "!=", ">", ">=", "<", "<=", "like", "not like" }));
        compareOperatorComboBox.setMaximumSize(new Dimension(131, 24));
        compareOperatorComboBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    compareOperatorComboBoxActionPerformed(evt);
                }
            });

        tableFieldPanel.add(compareOperatorComboBox);

        whereTextField.setMinimumSize(new Dimension(200, 19));
        whereTextField.setPreferredSize(new Dimension(200, 19));
        whereTextField.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    whereTextFieldActionPerformed(evt);
                }
            });

        tableFieldPanel.add(whereTextField);

        dataPanel.add(tableFieldPanel);

        add(dataPanel, BorderLayout.CENTER);

    }

    
    /**
     * These handlers, like the logical, operator and text handlers below, only log the event. The
     * values are read later through getWhere and getLogicalOperator.
     */
    private void open3ActionPerformed(ActionEvent evt)
    {
        logger.debug("open3: "+evt);
    }

    private void open2ActionPerformed(ActionEvent evt)
    {
        logger.debug("open2: "+evt);
    }

    private void open1ActionPerformed(ActionEvent evt)
    {
        logger.debug("open1: "+evt);
    }

    private void LogicalComboBoxActionPerformed(ActionEvent evt)
    {
        logger.debug("AndOrNot: "+evt);
    }

    private void compareOperatorComboBoxActionPerformed(ActionEvent evt)
    {
        logger.debug("Operator: "+evt);
    }

    private void whereTextFieldActionPerformed(ActionEvent evt)
    {
        logger.debug("Edit: "+evt);
    }

    private void jButtonDeleteActionPerformed(ActionEvent evt)
    {
        logger.debug("Delete: "+evt);
        // Requires this panel to already be inside a container; getParent returns null otherwise.
        Container cont = this.getParent();
        
        // The container is hidden while its child list changes, then shown and repainted so the
        // removed row disappears from the display.
        cont.setVisible(false);
        cont.remove(this);
        cont.setVisible(true);
        cont.repaint();
    }

    private void jButtonUpActionPerformed(ActionEvent evt)
    {
        logger.debug("Move Up: "+evt);
        Container cont = this.getParent();
        // The location is only used for the debug output at the end.
        Point pos = this.getLocation();
        int componentCount = cont.getComponentCount();
        Component[] component = cont.getComponents();
        // -1 marks "not found". The loop finds this panel's slot among its siblings using equals,
        // which for Swing components compares identity.
        int index = -1;
        
        for (int i=0;i<componentCount;i++)
        {
            if (this.equals(component[i]))
            {
                logger.debug("Fount at Index: "+i);
                index = i;
                break;
            }
        }
        // Only a panel that was found and is not already first moves. Example: at index 2 of 4,
        // the panel is removed and re-added at index 1, trading places with the row above. Indices
        // below the removed slot do not shift, so index-1 is still correct.
        if (index > 0)
        {
            cont.setVisible(false);
            cont.remove(this);
            index--;
            cont.add(this, index);
            cont.setVisible(true);
            cont.repaint();
        }
        logger.debug("Pos: "+pos.x+" "+pos.y);
    }

    private void jButtonDownActionPerformed(ActionEvent evt)
    {
        logger.debug("Move Down: "+evt);
        logger.debug("Move Up: "+evt);
        Container cont = this.getParent();
        Point pos = this.getLocation();
        // Used as the child count and then, after the pre-decrement below, as the last valid
        // index.
        int componentCount = cont.getComponentCount();
        Component[] component = cont.getComponents();
        int index = -1;
        
        for (int i=0;i<componentCount;i++)
        {
            if (this.equals(component[i]))
            {
                logger.debug("Fount at Index: "+i);
                index = i;
                break;
            }
        }
        // The pre-decrement turns the count into the last index, so the last row stays put.
        // Example: with 4 rows and this panel at index 1, 1 < 3 holds. After removal 3 rows
        // remain, and re-adding at index 2 places it after the row that had been below it.
        if (index < --componentCount)
        {
            cont.setVisible(false);
            cont.remove(this);
            // After remove the later siblings shift down by one, so index+1 lands just past the
            // former next row. With the panel at the second-to-last slot, this is the end of the
            // list, which add still accepts.
            index++;
            cont.add(this, index);
            cont.setVisible(true);
            cont.repaint();
        }
        logger.debug("Pos: "+pos.x+" "+pos.y);
    }
}
