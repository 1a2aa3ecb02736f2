/*
 * Builds a fixed form of two editable combo boxes with preset entries, a scrolling two-item list
 * and a heading label, placed on a GridBagLayout grid. Nothing reads values back or reacts to
 * events, so the panel only displays its initial content.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractListModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class DnCollectingPerson extends JPanel {
	private static final long serialVersionUID = 3688501082637021491L;
	private JScrollPane jScrollPane2;
    private JComboBox jComboBox2;
    private JComboBox jComboBox1;
    private JList jList1;
    private JLabel jLabel2;
    
    /** Constructor
     */
    public DnCollectingPerson()
    {
        initComponents();
    }
    
    /** create the content of the component
     */
    private void initComponents()
    { 
        jComboBox1 = new JComboBox();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList();
        jComboBox2 = new JComboBox();
        jLabel2 = new JLabel();
        
        // No constraint sets weightx or weighty, so GridBagLayout leaves any extra space around
        // the grid instead of stretching the cells.
        setLayout(new GridBagLayout());
        setMinimumSize(new java.awt.Dimension(100, 100));
        setPreferredSize(new java.awt.Dimension(200, 200));

        setAutoscrolls(true);

        // Editable, so the user may type a name that is not among the preset entries.
        jComboBox1.setEditable(true);
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "Jane Collector", "unknown 12" }));
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        add(jComboBox1, gridBagConstraints);

        jScrollPane2.setToolTipText("tip");
        // The model is fixed: getSize always returns 2 and getElementAt indexes the array
        // directly, so the second row is an empty string.
        jList1.setModel(new AbstractListModel() {
			String[] strings = { "5758", "" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jList1.setToolTipText("tip");
        jList1.setMaximumSize(new java.awt.Dimension(102, 102));
        // With a fixed preferred size of 102 by 102, the scroll pane shows scroll bars only when
        // its viewport is smaller than that.
        jList1.setPreferredSize(new java.awt.Dimension(102, 102));
        jScrollPane2.setViewportView(jList1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The list spans rows 1 to 5 in column 1, beside both combo boxes, and fills that whole
        // area except the 3-pixel top and bottom insets.
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(3, 0, 3, 0);
        add(jScrollPane2, gridBagConstraints);

        jComboBox2.setEditable(true);
        jComboBox2.setModel(new DefaultComboBoxModel(new String[] { "John Sample", "test 1", "test 2", "test 3", "test 4", "test 5", "test 6", "test 7" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        add(jComboBox2, gridBagConstraints);

        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("Collecting person or groups / coll. number");
        jLabel2.setVerticalAlignment(SwingConstants.TOP);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The heading sits in row 0 and spans both columns, above the combo boxes and the list.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(jLabel2, gridBagConstraints);
    }
}
