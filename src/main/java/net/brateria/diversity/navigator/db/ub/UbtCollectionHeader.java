/*
 * Panel showing a collection header in one left-aligned row: the collection name, the accession
 * number, a show-images button, a zoom check box and an editable list of zoom percentages. Only
 * the two labels can be changed from outside, through their setters. The button, check box and
 * list get no listeners here.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UbtCollectionHeader extends JPanel {
	private static final long serialVersionUID = 3257003237595885625L;
    private JPanel CollectionInfo;
	private JButton jButtonShowImages;
    private JCheckBox jCheckBoxZoom;
    private JComboBox jComboBoxZoomFactor;
    private JLabel jLabelAccessionNumber;
    private JLabel jLabelCollectionName;

	public UbtCollectionHeader() {
		super();
		initComponents();
	}
	
    /**
     * Replaces the placeholder accession number set in initComponents.
     */
    public void setAcccessionNumber(String accessionNumber){
		this.jLabelAccessionNumber.setText(accessionNumber);
    }
    
    /**
     * Replaces the placeholder collection name set in initComponents.
     */
    public void setCollectionName(String collectionName){
		this.jLabelCollectionName.setText(collectionName);
    }

	private void initComponents() {
        CollectionInfo = new JPanel();
        jLabelCollectionName = new JLabel();
        jLabelAccessionNumber = new JLabel();
        jButtonShowImages = new JButton();
        jCheckBoxZoom = new JCheckBox();
        jComboBoxZoomFactor = new JComboBox();

        setLayout(new BorderLayout());

        CollectionInfo.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabelCollectionName.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCollectionName.setText("Example Herbarium");
        // Equal minimum, preferred and maximum sizes pin the label at 300 by 15 pixels, so a
        // longer name is cut off instead of widening the row.
        jLabelCollectionName.setMaximumSize(new java.awt.Dimension(300, 15));
        jLabelCollectionName.setMinimumSize(new java.awt.Dimension(300, 15));
        jLabelCollectionName.setPreferredSize(new java.awt.Dimension(300, 15));
        CollectionInfo.add(jLabelCollectionName);

        jLabelAccessionNumber.setText("M-0038381-");
        jLabelAccessionNumber.setMaximumSize(new java.awt.Dimension(100, 15));
        jLabelAccessionNumber.setMinimumSize(new java.awt.Dimension(100, 15));
        jLabelAccessionNumber.setPreferredSize(new java.awt.Dimension(100, 15));
        CollectionInfo.add(jLabelAccessionNumber);

        jButtonShowImages.setText("Show Images");
        CollectionInfo.add(jButtonShowImages);

        jCheckBoxZoom.setText("Zoom:");
        CollectionInfo.add(jCheckBoxZoom);

        // Editable, so a user can type a factor that is not in the list; the entries are plain
        // strings ending in a percent sign.
        jComboBoxZoomFactor.setEditable(true);
        jComboBoxZoomFactor.setModel(new DefaultComboBoxModel(new String[] { "25 %", "50 %", "75 %", "100 %", "125 %", "150 %", "200 %", "400 %" }));
        CollectionInfo.add(jComboBoxZoomFactor);

        // The row fills the centre of the BorderLayout, so it stretches with the panel.
        add(CollectionInfo, BorderLayout.CENTER);

        
	}
}
