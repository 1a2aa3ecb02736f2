/*
 * Options panel where the user picks a field separator, a string delimiter and a file encoding,
 * each from a combo box with its own model. The models hold the pending choice while the panel is
 * shown. The three selected fields hold the committed choice that the getters return. Ok and
 * Accept copy the pending choices into those fields and hide the panel. Cancel puts every combo
 * back on its first entry and hides the panel without touching the committed fields.
 */
package net.brateria.diversity.navigator.options;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class ImportExportOptionPanel extends javax.swing.JPanel {
	private static final long   serialVersionUID     = 4121417315025040439L;
	static Logger   logger      = Logger.getLogger(ImportExportOptionPanel.class.getName());

	/**
	 * Choice lists for the three combo boxes; the first entry of each is both the initial
	 * committed value and the value Cancel resets to.
	 */
	final String[] encodings = {"UTF-8", "UTF-16", "UTF-16BE", "UTF-16LE", "US-ASCII", "ISO-8859-1"}; 
	final String[] seperators = {";","TAB",""};
	final String[] stringDelimiters = {"\"", ""};

	/**
	 * Each model is filled from its array here, and these lines must stay above the selected
	 * fields below: field initializers run in text order, so getElementAt would otherwise be
	 * called on a null model.
	 */
	DefaultComboBoxModel encodingModel = new DefaultComboBoxModel(encodings);
	DefaultComboBoxModel seperatorModel = new DefaultComboBoxModel(seperators);
	DefaultComboBoxModel stringDelimiterModel = new DefaultComboBoxModel(stringDelimiters);
	
	/**
	 * Committed choices returned by the getters; until Ok or Accept is pressed they are the first
	 * list entries, e.g. ";" and "UTF-8".
	 */
	String selectedSeperator = (String) seperatorModel.getElementAt(0);
	String selectedDelimiter = (String) stringDelimiterModel.getElementAt(0);
	String selectedEncoding = (String) encodingModel.getElementAt(0);

	
	private javax.swing.JLabel jLabelHeadLine;
	private javax.swing.JButton jButtonCancel;
	private javax.swing.JLabel jLabelFileEncoding;
	private javax.swing.JPanel jPanelOptions;
	private javax.swing.JComboBox jComboBoxStringDelimiter;
	private javax.swing.JLabel jLabelStringDelimiter;
	private javax.swing.JComboBox jComboBoxSeperator;
	private javax.swing.JComboBox jComboBoxFileEncoding;
	private javax.swing.JButton jButtonOk;
	private javax.swing.JPanel jPanelButtons;
	private javax.swing.JButton jButtonAccept;
	private javax.swing.JLabel jLabelSeperator;

	/** Creates new form ImportExportOptionPanel */
	public ImportExportOptionPanel() {
		initComponents();
	}
	
	public String getSeperator() {
		return selectedSeperator;
	}
	
	public String getStringDelimiter() {
		return selectedDelimiter;
	}
	
	public String getEncoding() {
		return selectedEncoding;
	}
	
	private void initComponents() {
		jLabelHeadLine = new JLabel();
		jPanelOptions = new JPanel();
		jLabelSeperator = new JLabel();
		jComboBoxSeperator = new JComboBox();
		jLabelStringDelimiter = new JLabel();
		jComboBoxStringDelimiter = new JComboBox();
		jLabelFileEncoding = new JLabel();
		jComboBoxFileEncoding = new JComboBox();
		jPanelButtons = new JPanel();
		jButtonOk = new JButton();
		jButtonAccept = new JButton();
		jButtonCancel = new JButton();

		setLayout(new BorderLayout());

		jLabelHeadLine.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelHeadLine.setText("Import / Export Options");
		add(jLabelHeadLine, java.awt.BorderLayout.NORTH);

		// Three rows of two cells filled row by row, so each label must be added just before its
		// combo box to stay beside it.
		jPanelOptions.setLayout(new GridLayout(3, 2));

		jLabelSeperator.setText("Seperator: ");
		jPanelOptions.add(jLabelSeperator);

		// The separator and delimiter combos are editable so a value outside the list can be
		// typed; the encoding combo is not, which limits the encoding to the six listed names.
		jComboBoxSeperator.setEditable(true);
		jComboBoxSeperator.setModel(seperatorModel);
		jPanelOptions.add(jComboBoxSeperator);

		jLabelStringDelimiter.setText("String delimiter:");
		jPanelOptions.add(jLabelStringDelimiter);

		jComboBoxStringDelimiter.setEditable(true);
		jComboBoxStringDelimiter.setModel(stringDelimiterModel);
		jPanelOptions.add(jComboBoxStringDelimiter);

		jLabelFileEncoding.setText("File encoding: ");
		jPanelOptions.add(jLabelFileEncoding);

		jComboBoxFileEncoding.setModel(encodingModel);
		jPanelOptions.add(jComboBoxFileEncoding);

		add(jPanelOptions, java.awt.BorderLayout.CENTER);

		// Alt+O, Alt+A and Alt+C press the three buttons from the keyboard.
		jButtonOk.setMnemonic(KeyEvent.VK_O);
		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonOkActionPerformed(evt);
			}
		});

		jPanelButtons.add(jButtonOk);

		jButtonAccept.setMnemonic(KeyEvent.VK_A);
		jButtonAccept.setText("Accept");
		jButtonAccept.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonAcceptActionPerformed(evt);
			}
		});

		jPanelButtons.add(jButtonAccept);

		jButtonCancel.setMnemonic(KeyEvent.VK_C);
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});

		jPanelButtons.add(jButtonCancel);

		add(jPanelButtons, java.awt.BorderLayout.SOUTH);

	}

	/**
	 * Resets only the pending combo selections; the committed fields keep whatever the last Ok or
	 * Accept stored.
	 */
	private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {

		seperatorModel.setSelectedItem(seperatorModel.getElementAt(0));
		stringDelimiterModel.setSelectedItem(stringDelimiterModel.getElementAt(0));
		encodingModel.setSelectedItem(encodingModel.getElementAt(0));
		setVisible(false);
	}

	/**
	 * Commits the pending selections just as Ok does, except that nothing is logged.
	 */
	private void jButtonAcceptActionPerformed(java.awt.event.ActionEvent evt) {
		selectedSeperator = (String) seperatorModel.getSelectedItem();
		selectedDelimiter = (String) stringDelimiterModel.getSelectedItem();
		selectedEncoding = (String) encodingModel.getSelectedItem();
		setVisible(false);
	}

	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
		selectedSeperator = (String) seperatorModel.getSelectedItem();
		selectedDelimiter = (String) stringDelimiterModel.getSelectedItem();
		selectedEncoding = (String) encodingModel.getSelectedItem();
		logger.debug("Seperator: " + selectedSeperator + " Delimiter: " + selectedDelimiter + " Encoding: " + selectedEncoding);
		setVisible(false);
	}

	/**
	 * Test harness: frame.setVisible does not block, so the println calls run at once and print
	 * the initial first entries, not a choice made in the window.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		ImportExportOptionPanel cinf = new ImportExportOptionPanel();
		cinf.setVisible(true);
		frame.getContentPane().add(cinf);
		frame.pack();
		frame.setVisible(true);
		System.out.println("select options");
		System.out.println(cinf.getSeperator());
		System.out.println(cinf.getStringDelimiter());
		System.out.println(cinf.getEncoding());
	}
}
