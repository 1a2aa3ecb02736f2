/*
 * Lays out a 2 by 2 panel with a taxon name field and a name id field, filled from the
 * constructor's arguments. The getters read the text fields back, so they return what the user
 * typed and refresh the cached fields.
 */
package net.brateria.diversity.navigator.gui.taxon_names;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * defines a more or less standard form getting the imput for a new item
 * 
 */

public class TaxonNameImputDialog extends JPanel {
	int nameId;
	String taxonName;
	
	private static final long serialVersionUID = 3977019556621792054L;
	private JLabel jLabelNameId;
	private JLabel jLabelTaxonName;
	private JTextField jTextFieldNameId;
	private JTextField jTextFieldTaxonName;

	public TaxonNameImputDialog(int nameId, String taxonName) {
		this.nameId = nameId;
		this.taxonName = taxonName;
		
		// The components must exist before the setters run, since both setters write into the text
		// fields.
		initComponents();
		setNameId(nameId);
		setTaxonName(taxonName);
	}
	
	private void initComponents() {
		jLabelTaxonName = new JLabel();
		jTextFieldTaxonName = new JTextField();
		jLabelNameId = new JLabel();
		jTextFieldNameId = new JTextField();

		setLayout(new GridLayout(2, 2));
		jLabelTaxonName.setText("Item (Taxon) Name:");
		add(jLabelTaxonName);
		add(jTextFieldTaxonName);
		jLabelNameId.setText("Taxon name id: ");
		add(jLabelNameId);
		add(jTextFieldNameId);
	}

	/**
	 * @return the nameId
	 */
	public int getNameId() {
		// Empty or non-numeric text throws NumberFormatException and leaves nameId unchanged.
		nameId = Integer.parseInt(jTextFieldNameId.getText());
		return nameId;
	}

	/**
	 * @param nameId the nameId to set
	 */
	public void setNameId(int nameId) {
		this.nameId = nameId;
		jTextFieldNameId.setText( Integer.toString( nameId ));
	}

	/**
	 * @return the taxonName
	 */
	public String getTaxonName() {
		taxonName = jTextFieldTaxonName.getText();
		return taxonName;
	}

	/**
	 * @param taxonName the taxonName to set
	 */
	public void setTaxonName( String taxonName  ) {
		this.taxonName = taxonName;
		jTextFieldTaxonName.setText( taxonName );
	}
	

}
