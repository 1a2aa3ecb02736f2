/*
 * Internal frame showing the same header row as the panel version: collection name, accession
 * number, a show-images button, a zoom check box and an editable zoom list with fewer factors. It
 * has no setters, so the placeholder texts stay as set. pack sizes the frame to the row once the
 * row is built.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UbtCollectionHeaderInfo extends JInternalFrame {
	private static final long serialVersionUID = 3256723983100818488L;
    private JPanel CollectionInfo;
	private JButton jButtonShowImages;
    private JCheckBox jCheckBoxZoom;
    private JComboBox jComboBoxZoomFactor;
    private JLabel jLabelAccessionNumber;
    private JLabel jLabelCollectionName;

	public UbtCollectionHeaderInfo() {
		super();
		initComponents();
	}

	private void initComponents() {
        CollectionInfo = new JPanel();
        jLabelCollectionName = new JLabel();
        jLabelAccessionNumber = new JLabel();
        jButtonShowImages = new JButton();
        jCheckBoxZoom = new JCheckBox();
        jComboBoxZoomFactor = new JComboBox();


        // A left-aligned flow lays the controls out in a row from the left edge and wraps them
        // only when the width runs out.
        CollectionInfo.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabelCollectionName.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelCollectionName.setText("Example Herbarium");
        // Pinning all three sizes keeps the name label at 300 by 15 pixels whatever its text.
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

        jComboBoxZoomFactor.setEditable(true);
        jComboBoxZoomFactor.setModel(new DefaultComboBoxModel(new String[] { "25 %", "50 %", "100 %", "200 %", "400 %" }));
        CollectionInfo.add(jComboBoxZoomFactor);
        
        // The row goes into the content pane, whose default layout is BorderLayout, because a
        // JInternalFrame places its components there.
        getContentPane().add(CollectionInfo, BorderLayout.CENTER);
        // Packing sizes the frame to the row's preferred size; the frame is not made visible here.
        pack();
	}
}
