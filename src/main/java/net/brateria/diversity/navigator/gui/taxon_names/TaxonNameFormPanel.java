/*
 * Builds a Swing form of taxon name fields and uses it in two ways: to show one TaxonName row read
 * by its id, and as a search dialog whose entries become a parameterized LIKE query. The
 * constructors pick a JDBC connection, then initComponents creates every widget and hands each one
 * to add with grid constraints. searchNameID opens a fresh form in a confirm dialog and fills its
 * three combo boxes from static models that every instance shares. It then builds the query
 * through appendSelectionWhere, which records clauses and their bound values in matching order,
 * and lets the user pick one match from a second dialog. showData instead replaces the combo
 * models with one-value models holding the row's stored values.
 */
package net.brateria.diversity.navigator.gui.taxon_names;

import java.awt.LayoutManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsManager;

import org.apache.log4j.Logger;

/**
 * Relies on FormTemplate for add, which places each widget with its constraints, and for getPanel,
 * which supplies the component that the dialogs and main display.
 */
public class TaxonNameFormPanel extends FormTemplate {

	static Logger logger = Logger.getLogger(TaxonNameFormPanel.class.getName());

	/**
	 * Becomes true only after the rank list has loaded without an SQLException. It is static, so
	 * after one successful load no later searchNameID call reads the enum table again, while a
	 * failed load is retried by the next call.
	 */
	private static boolean rankComboBoxInitFlag = false;
	/**
	 * Shared by the rank combo box of every form that searchNameID opens. The selected item lives
	 * in the model, so the last rank chosen is still selected when the next search dialog appears.
	 */
	private static DefaultComboBoxModel rankModel = new DefaultComboBoxModel();

	/**
	 * Works like the rank flag, but its model only ever receives the two entries "" and "*" and
	 * reads no values from the database.
	 */
	private static boolean sanctioningAuthorComboBoxInitFlag = false;
	private static DefaultComboBoxModel sanctioningAuthorModel = new DefaultComboBoxModel();

	private static boolean infragenericEpithetComboBoxInitFlag = false;
	private static DefaultComboBoxModel infragenericEpithetModel = new DefaultComboBoxModel();

	/**
	 * Stays null after the no-argument constructor. searchNameID and showData both query through
	 * this field, so they need a form that was built with a connection or got the named fallback.
	 */
	private Connection namesConnection = null;

	/**
	 * Creates new form TaxonNameFormPanel
	 */
	public TaxonNameFormPanel() {
		super(9, 15);
		// Left null because forms built this way only hold input inside searchNameID, which runs
		// its queries on the calling instance's connection.
		namesConnection = null;
		initComponents();
	}

	/**
	 * A null argument takes the connection of the entry "Diversity Taxon Names Fungi". An
	 * SQLException there is only printed, and construction goes on.
	 */
	public TaxonNameFormPanel(Connection namesConnection) {
		super(9, 15);
		this.namesConnection = namesConnection;
		// The named lookup happens only when the argument is null; a connection that is passed in
		// is used as it is.
		if (this.namesConnection == null)
			try {
				ConnectionInfo connectionInfo = ConnectionsManager
						.getConnectionInfoByName("Diversity Taxon Names Fungi");
				this.namesConnection = connectionInfo.getConnection();
				logger.info("Connect to: " + connectionInfo.getUrl());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		initComponents();
	}

	/**
	 * Takes no action. Because it is private, the setLayout call in initComponents binds to this
	 * method, so the GridBagLayout created there is discarded and placement depends only on the
	 * constraints handed to add.
	 */
	private void setLayout(LayoutManager layout) {
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		// Every component is created before any of them is configured, so setLabelFor can point at
		// a widget that is set up and added further down.
		jLabel1 = new javax.swing.JLabel();
		jTextFieldGenOrSupragenName = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jComboBoxInfragenericEpithet = new javax.swing.JComboBox();
		jLabel3 = new javax.swing.JLabel();
		jTextFieldGenusOfSpecies = new javax.swing.JTextField();
		jLabel4 = new javax.swing.JLabel();
		jTextFieldSpeciesEpithet = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jTextFieldInfraspecificEpithet = new javax.swing.JTextField();
		jLabel6 = new javax.swing.JLabel();
		jTextFieldOriginalOrthography = new javax.swing.JTextField();
		jLabel7 = new javax.swing.JLabel();
		jComboBoxTaxonomicRank = new javax.swing.JComboBox();
		jLabel8 = new javax.swing.JLabel();
		jLabel9 = new javax.swing.JLabel();
		jLabel10 = new javax.swing.JLabel();
		jLabel11 = new javax.swing.JLabel();
		jTextFieldBasionym = new javax.swing.JTextField();
		jTextFieldCombining = new javax.swing.JTextField();
		jTextFieldPublishing = new javax.swing.JTextField();
		jComboBoxSa = new javax.swing.JComboBox();
		jCheckBox1 = new javax.swing.JCheckBox();
		jLabel12 = new javax.swing.JLabel();
		jTextFieldAnaTeleomorth = new javax.swing.JTextField();
		jLabel13 = new javax.swing.JLabel();
		jScrollPaneTypistNotes = new javax.swing.JScrollPane();
		jTextAreaTypistNotes = new javax.swing.JTextArea();

		// Resolves to the private no-op above, so this layout object is not installed anywhere.
		setLayout(new java.awt.GridBagLayout());

		// The grid starts at column 1, row 1. Labels sit in column 1, and most inputs span columns
		// 2 to 4 (gridwidth 3) and fill horizontally.
		jLabel1.setLabelFor(jTextFieldGenOrSupragenName);
		jLabel1.setText("Gen. or supragen. name:");
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel1, gridBagConstraints1);

		// Each text field starts with its own field name as its text. searchNameID clears or
		// replaces every one of them, and showData overwrites them from the database.
		jTextFieldGenOrSupragenName
				.setText("jTextFieldGenOrSupragenName");
		jTextFieldGenOrSupragenName.setName(""); // NOI18N
		jTextFieldGenOrSupragenName
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jTextFieldGenOrSupragenNameActionPerformed(evt);
					}
				});
		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.gridwidth = 3;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldGenOrSupragenName, gridBagConstraints2);

		jLabel2.setDisplayedMnemonic('G');
		jLabel2.setLabelFor(jTextFieldGenusOfSpecies);
		jLabel2.setText("Genus (of species):");
		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 1;
		gridBagConstraints4.gridy = 2;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel2, gridBagConstraints4);

		// The combo box is added before its label. Its constraints carry the cell explicitly
		// (column 2, row 3), so its placement does not rely on the order of the add calls.
		java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
		gridBagConstraints9.gridx = 2;
		gridBagConstraints9.gridy = 3;
		gridBagConstraints9.gridwidth = 3;
		gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jComboBoxInfragenericEpithet, gridBagConstraints9);

		jLabel3.setLabelFor(jComboBoxInfragenericEpithet);
		jLabel3.setText("Infrageneric epithet:");
		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		gridBagConstraints8.gridx = 1;
		gridBagConstraints8.gridy = 3;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel3, gridBagConstraints8);

		// Configured after jLabel2 has already named it as its label target; setLabelFor only
		// keeps a reference, so this order is harmless.
		jTextFieldGenusOfSpecies
				.setText("jTextFieldGenusOfSpecies");
		jTextFieldGenusOfSpecies
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jTextFieldGenusOfSpeciesActionPerformed(evt);
					}
				});
		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 2;
		gridBagConstraints5.gridy = 2;
		gridBagConstraints5.gridwidth = 3;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldGenusOfSpecies, gridBagConstraints5);

		jLabel4.setDisplayedMnemonic('S');
		jLabel4.setText("Species epithet:");
		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 4;
		gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel4, gridBagConstraints6);

		jTextFieldSpeciesEpithet.setText("jTextFieldSpeciesEpithet");
		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 4;
		gridBagConstraints7.gridwidth = 3;
		gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldSpeciesEpithet, gridBagConstraints7);

		jLabel5.setLabelFor(jTextFieldInfraspecificEpithet);
		jLabel5.setText("Infraspecific epithet:");
		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
		gridBagConstraints10.gridx = 1;
		gridBagConstraints10.gridy = 5;
		gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel5, gridBagConstraints10);

		jTextFieldInfraspecificEpithet
				.setText("jTextFieldInfraspecificEpithet");
		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 2;
		gridBagConstraints11.gridy = 5;
		gridBagConstraints11.gridwidth = 3;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldInfraspecificEpithet, gridBagConstraints11);

		jLabel6.setDisplayedMnemonic('O');
		jLabel6.setLabelFor(jTextFieldOriginalOrthography);
		jLabel6.setText("Original orthography:");
		java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.gridy = 6;
		gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel6, gridBagConstraints12);

		jTextFieldOriginalOrthography
				.setText("jTextFieldOriginalOrthography");
		java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.gridy = 6;
		gridBagConstraints13.gridwidth = 3;
		gridBagConstraints13.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldOriginalOrthography, gridBagConstraints13);

		jLabel7.setDisplayedMnemonic('R');
		jLabel7.setLabelFor(jComboBoxTaxonomicRank);
		jLabel7.setText("Taxonomic rank:");
		java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
		gridBagConstraints14.gridx = 1;
		gridBagConstraints14.gridy = 7;
		gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel7, gridBagConstraints14);

		// The rank box spans only columns 2 and 3, leaving column 4 of row 7 for the hybrid check
		// box.
		java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
		gridBagConstraints15.gridx = 2;
		gridBagConstraints15.gridy = 7;
		gridBagConstraints15.gridwidth = 2;
		gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jComboBoxTaxonomicRank, gridBagConstraints15);

		// Row 8 is a header for four author columns: basionym, combining, publishing and the
		// sanctioning author combo. Their inputs sit directly below in row 9 at the same gridx.
		jLabel8.setDisplayedMnemonic('B');
		jLabel8.setLabelFor(jTextFieldBasionym);
		jLabel8.setText("Basionym");
		java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
		gridBagConstraints16.gridx = 1;
		gridBagConstraints16.gridy = 8;
		gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel8, gridBagConstraints16);

		jLabel9.setDisplayedMnemonic('C');
		jLabel9.setLabelFor(jTextFieldCombining);
		jLabel9.setText("Combining");
		java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
		gridBagConstraints17.gridx = 2;
		gridBagConstraints17.gridy = 8;
		gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel9, gridBagConstraints17);

		jLabel10.setDisplayedMnemonic('P');
		jLabel10.setLabelFor(jTextFieldPublishing);
		jLabel10.setText("Publishing");
		java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
		gridBagConstraints18.gridx = 3;
		gridBagConstraints18.gridy = 8;
		gridBagConstraints18.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel10, gridBagConstraints18);

		jLabel11.setText("Sa.");
		java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
		gridBagConstraints19.gridx = 4;
		gridBagConstraints19.gridy = 8;
		gridBagConstraints19.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel11, gridBagConstraints19);

		jTextFieldBasionym.setText("jTextFieldBasionym");
		java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 1;
		gridBagConstraints20.gridy = 9;
		gridBagConstraints20.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldBasionym, gridBagConstraints20);

		jTextFieldCombining.setText("jTextFieldCombining");
		// The combining and publishing fields set no fill constraint, unlike their neighbours in
		// the same row.
		java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
		gridBagConstraints21.gridx = 2;
		gridBagConstraints21.gridy = 9;
		add(jTextFieldCombining, gridBagConstraints21);

		jTextFieldPublishing.setText("jTextFieldPublishing");
		java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
		gridBagConstraints22.gridx = 3;
		gridBagConstraints22.gridy = 9;
		add(jTextFieldPublishing, gridBagConstraints22);

		jComboBoxSa.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBoxSaActionPerformed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
		gridBagConstraints23.gridx = 4;
		gridBagConstraints23.gridy = 9;
		gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jComboBoxSa, gridBagConstraints23);

		jCheckBox1.setMnemonic('H');
		jCheckBox1.setText("Is Hybrid");
		java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
		gridBagConstraints24.gridx = 4;
		gridBagConstraints24.gridy = 7;
		add(jCheckBox1, gridBagConstraints24);

		jLabel12.setDisplayedMnemonic('A');
		jLabel12.setLabelFor(jTextFieldAnaTeleomorth);
		jLabel12.setText("Ana/Teleomorth:");
		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 10;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel12, gridBagConstraints3);

		jTextFieldAnaTeleomorth.setText("jTextFieldAnaTeleomorth");
		java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
		gridBagConstraints25.gridx = 2;
		gridBagConstraints25.gridy = 10;
		gridBagConstraints25.gridwidth = 3;
		gridBagConstraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jTextFieldAnaTeleomorth, gridBagConstraints25);

		jLabel13.setDisplayedMnemonic('N');
		jLabel13.setText("Typist notes:");
		java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
		gridBagConstraints26.gridx = 1;
		gridBagConstraints26.gridy = 11;
		gridBagConstraints26.fill = java.awt.GridBagConstraints.HORIZONTAL;
		add(jLabel13, gridBagConstraints26);

		jTextAreaTypistNotes.setText("jTextAreaTypistNotes");
		// Only the scroll pane is added, with the text area as its view, so long notes scroll
		// instead of enlarging the form.
		jScrollPaneTypistNotes.setViewportView(jTextAreaTypistNotes);

		java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
		gridBagConstraints27.gridx = 2;
		gridBagConstraints27.gridy = 11;
		gridBagConstraints27.gridwidth = 3;
		// Spans rows 11 to 14 and fills in both directions, making the notes the only block taller
		// than one row.
		gridBagConstraints27.gridheight = 4;
		gridBagConstraints27.fill = java.awt.GridBagConstraints.BOTH;
		add(jScrollPaneTypistNotes, gridBagConstraints27);

	}

	private void jComboBoxSaActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void jTextFieldGenOrSupragenNameActionPerformed(
			java.awt.event.ActionEvent evt) {
	}

	private void jTextFieldGenusOfSpeciesActionPerformed(
			java.awt.event.ActionEvent evt) {
	}

	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JComboBox jComboBoxInfragenericEpithet;
	private javax.swing.JComboBox jComboBoxSa;
	private javax.swing.JComboBox jComboBoxTaxonomicRank;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JScrollPane jScrollPaneTypistNotes;
	private javax.swing.JTextArea jTextAreaTypistNotes;
	private javax.swing.JTextField jTextFieldAnaTeleomorth;
	private javax.swing.JTextField jTextFieldBasionym;
	private javax.swing.JTextField jTextFieldCombining;
	private javax.swing.JTextField jTextFieldGenOrSupragenName;
	private javax.swing.JTextField jTextFieldGenusOfSpecies;
	private javax.swing.JTextField jTextFieldInfraspecificEpithet;
	private javax.swing.JTextField jTextFieldOriginalOrthography;
	private javax.swing.JTextField jTextFieldPublishing;
	private javax.swing.JTextField jTextFieldSpeciesEpithet;

	/**
	 * Passing null makes the constructor look up the named connection. The form's panel is then
	 * shown in a frame that disposes itself when it is closed.
	 */
	public static void main(String[] args) throws SQLException {
		TaxonNameFormPanel namesForm = new TaxonNameFormPanel(null);
		JFrame frame = new JFrame();
		frame.getContentPane().add(namesForm.getPanel());
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	}

	/**
	 * Tells appendSelectionWhere whether to prefix " AND ". searchNameID sets it to true before
	 * the first clause because the base query already ends with a condition.
	 */
	private boolean flagAppendSelectionWhereAnd = false;

	/**
	 * Holds the values for the ? markers in the order their clauses were appended; entry i is
	 * bound to parameter i + 1. This is per-instance state that each search clears and refills.
	 */
	private final List<String> selectionWhereValues = new ArrayList<String>();

	/**
	 * Runs a two-step lookup and returns the chosen entry. It returns null when either dialog is
	 * not confirmed with OK, or when nothing is selected in the result list.
	 */
	public TaxonNameSelectEntry searchNameID(String title) {
		// The dialog form is built without its own connection, so every query in this method goes
		// through this instance's namesConnection.
		final TaxonNameFormPanel namesForm = new TaxonNameFormPanel();
		// Genus and species start as "*", which becomes the pattern "%". Under SQL rules, LIKE '%'
		// matches any non-null text, so by default rows with NULL in those two columns are left
		// out. All other fields start empty and add no condition.
		namesForm.jTextFieldGenOrSupragenName.setText("*");
		namesForm.jTextFieldGenOrSupragenName.setEditable(true);
		namesForm.jTextFieldSpeciesEpithet.setText("*");
		namesForm.jTextFieldSpeciesEpithet.setEditable(true);
		namesForm.jTextFieldInfraspecificEpithet.setText("");
		namesForm.jTextFieldInfraspecificEpithet.setEditable(true);
		namesForm.jTextFieldPublishing.setText("");
		namesForm.jTextFieldPublishing.setEditable(true);
		namesForm.jTextFieldBasionym.setText("");
		namesForm.jTextFieldBasionym.setEditable(true);
		namesForm.jTextFieldCombining.setText("");
		namesForm.jTextFieldCombining.setEditable(true);
		namesForm.jTextFieldOriginalOrthography.setText("");
		namesForm.jTextFieldOriginalOrthography.setEditable(true);
		namesForm.jTextAreaTypistNotes.setText("");
		namesForm.jTextAreaTypistNotes.setEditable(true);
		namesForm.jTextFieldAnaTeleomorth.setText("");
		namesForm.jTextFieldAnaTeleomorth.setEditable(true);
		namesForm.jTextFieldGenusOfSpecies.setText("");
		namesForm.jTextFieldGenusOfSpecies.setEditable(true);

		// Fills the rank list: first "" (no filter) and "*" (any rank), then each code from the
		// enum table. removeAllElements drops entries left by an earlier failed attempt. The flag
		// is set only after the loop finishes, so an SQLException leaves it false and the next
		// call reloads the list.
		if (!rankComboBoxInitFlag) {
			try {
				rankModel.removeAllElements();
				rankModel.addElement("");
				rankModel.addElement("*");
				Statement stmt = namesConnection.createStatement();
				ResultSet rs = stmt
						.executeQuery("SELECT code FROM TaxonNameTaxonomicRank_Enum");
				while (rs.next()) {
					rankModel.addElement(rs.getString("code"));
				}
				rankComboBoxInitFlag = true;
			} catch (SQLException e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
			}
		}
		// Attaches the shared static model, so a selection left in it carries over to the next
		// search.
		namesForm.jComboBoxTaxonomicRank.setModel(rankModel);

		// Both of these models are seeded only with "" and "*". "" adds no filter, while "*" adds
		// a LIKE '%' clause for that column.
		if (!sanctioningAuthorComboBoxInitFlag) {
			try {
				sanctioningAuthorModel.addElement("");
				sanctioningAuthorModel.addElement("*");
				namesConnection.createStatement().close();
				sanctioningAuthorComboBoxInitFlag = true;
			} catch (SQLException e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
			}
		}
		namesForm.jComboBoxSa.setModel(sanctioningAuthorModel);

		if (!infragenericEpithetComboBoxInitFlag) {
			try {
				infragenericEpithetModel.addElement("");
				infragenericEpithetModel.addElement("*");
				namesConnection.createStatement();
				infragenericEpithetComboBoxInitFlag = true;
			} catch (SQLException e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
			}
		}
		namesForm.jComboBoxInfragenericEpithet
				.setModel(infragenericEpithetModel);

		// Shows the panel in a modal OK/Cancel dialog. Any answer other than OK, including closing
		// the window, returns null before any query runs.
		if (JOptionPane.showConfirmDialog(null, namesForm.getPanel(), title,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE) != JOptionPane.OK_OPTION)
			return null;
		String searchGenusOrSupragenericName = namesForm.jTextFieldGenOrSupragenName
				.getText();
		String searchSpeciesEpithet = namesForm.jTextFieldSpeciesEpithet
				.getText();
		String searchInfraspecificEpithet = namesForm.jTextFieldInfraspecificEpithet
				.getText();
		String searchPublishingAuthors = namesForm.jTextFieldPublishing
				.getText();
		String searchBasionymAuthors = namesForm.jTextFieldBasionym.getText();
		String searchCombiningAuthors = namesForm.jTextFieldCombining.getText();
		String searchSpeciesGenusNameId = namesForm.jTextFieldGenusOfSpecies
				.getText();
		String searchOriginalOrthography = namesForm.jTextFieldOriginalOrthography
				.getText();
		String searchTypistNotes = namesForm.jTextAreaTypistNotes.getText();
		String searchAnamorphTeleomorth = namesForm.jTextFieldAnaTeleomorth
				.getText();
		// The combo selections are cast to String; every model used here holds only strings.
		String searchSanctioningAuthority = (String) namesForm.jComboBoxSa
				.getSelectedItem();
		String searchTaxonomicRank = (String) namesForm.jComboBoxTaxonomicRank
				.getSelectedItem();
		String searchInfragenericEpithet = (String) namesForm.jComboBoxInfragenericEpithet
				.getSelectedItem();

		flagAppendSelectionWhereAnd = true;
		// Cleared so that values from an earlier search on this instance cannot shift the
		// parameter numbering.
		selectionWhereValues.clear();

		StringBuffer query = new StringBuffer();
		// The base condition joins each name to its TaxonAcceptedName row and drops rows whose
		// IgnoreButKeepForReference is not 0. For example, genus "Amanita*" with the other
		// defaults appends " AND genusOrSupragenericName LIKE ? " and " AND speciesEpithet LIKE ?
		// ", with the values "Amanita%" and "%".
		query.append("SELECT TaxonName.NameId AS NameID, taxonNameCache FROM TaxonName, TaxonAcceptedName WHERE TaxonName.NameId = TaxonAcceptedName.NameId AND TaxonAcceptedName.IgnoreButKeepForReference = 0 ");
		query
				.append(appendSelectionWhere("genusOrSupragenericName",
						searchGenusOrSupragenericName));
		query.append(appendSelectionWhere("speciesEpithet",
				searchSpeciesEpithet));
		query.append(appendSelectionWhere("infraspecificEpithet",
				searchInfraspecificEpithet));
		query.append(appendSelectionWhere("publishingAuthors",
				searchPublishingAuthors));
		query.append(appendSelectionWhere("basionymAuthors",
				searchBasionymAuthors));
		query.append(appendSelectionWhere("combiningAuthors",
				searchCombiningAuthors));
		query.append(appendSelectionWhere("originalOrthography",
				searchOriginalOrthography));
		query.append(appendSelectionWhere("anamorphTeleomorph",
				searchAnamorphTeleomorth));
		query.append(appendSelectionWhere("typistNotes", searchTypistNotes));
		// Column names enter the SQL text exactly as written here, while user input travels only
		// as bound parameters.
		query.append(appendSelectionWhere("TaxonomicRank ", searchTaxonomicRank));
		query.append(appendSelectionWhere("SanctioningAuthor", searchSanctioningAuthority));
		query.append(appendSelectionWhere("infragenericEpithet", searchInfragenericEpithet));
		// The cast turns the numeric id into text so that LIKE and wildcards apply; for example,
		// entering 12* matches ids whose digits start with 12.
		query.append(appendSelectionWhere("CAST(speciesGenusNameId AS VARCHAR)", searchSpeciesGenusNameId));
		query.append(" ORDER BY taxonNameCache ");

		// The list model is filled in place below; the JList and its scroll pane already display
		// it.
		DefaultListModel listModel = new DefaultListModel();
		final JList listSelect = new JList(listModel);
		final JScrollPane spList = new JScrollPane(listSelect);

		logger.info(query.toString());

		try {
			final PreparedStatement stmt = namesConnection
					.prepareStatement(query.toString());
			// Every collected value is bound with setString in clause order, which keeps the
			// number of bound values equal to the number of ? markers.
			for (int i = 0; i < selectionWhereValues.size(); i++) {
				stmt.setString(i + 1, selectionWhereValues.get(i));
			}
			final ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				// Each list entry keeps the numeric NameID together with the cached display name,
				// and the selected entry is what the method returns.
				final TaxonNameSelectEntry tnse = new TaxonNameSelectEntry(rs.getInt("NameID"), rs.getString("taxonNameCache"));
				listModel.addElement(tnse);
				logger.debug(rs.getString("NameID") + " "
						+ rs.getString("taxonNameCache"));
			}
			rs.close();
			stmt.close();

		} catch (SQLException e) {
			// After an SQLException is logged, the second dialog still opens and shows whatever
			// rows were added before the failure, possibly none.
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		// If the user presses OK with no row selected, getSelectedValue is null, so the method
		// returns null in that case as well.
		if (JOptionPane.showConfirmDialog(null, spList, "Select TaxonNameID: ",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE) == JOptionPane.OK_OPTION) {
			logger.info("Select: " + listSelect.getSelectedValue());
			return (TaxonNameSelectEntry) listSelect.getSelectedValue();
		}
		return null;
	}

	/**
	 * Turns one search entry into an SQL fragment and records its value as the next parameter.
	 * Stars become %, and surrounding spaces are then trimmed. An entry that is blank or only
	 * spaces returns "" and adds no parameter. For example, ("speciesEpithet", " mus* ") with the
	 * flag set returns " AND speciesEpithet LIKE ? " and records "mus%".
	 */
	String appendSelectionWhere(String fieldname, String fieldvalue) {
		// '*' acts as wildcard; the value is bound as a statement parameter
		String fieldvalueConverted = fieldvalue.replace('*', '%').trim();
		String clause = "";
		if (fieldvalueConverted.length() == 0)
			return clause;

		// Without the flag, the first clause would get no AND. Each clause sets the flag, so every
		// later clause is joined with AND.
		if (flagAppendSelectionWhereAnd) {
			clause = clause + " AND ";
		}
		clause = clause + fieldname + " LIKE ? ";
		selectionWhereValues.add(fieldvalueConverted);
		flagAppendSelectionWhereAnd = true;
		return clause;
	}

	/**
	 * Loads one TaxonName row into the form. nameId is an int, so only digits reach the SQL text.
	 * Errors are logged and passed on to the caller, so the fields may keep earlier values.
	 */
	public void showData(int nameId) throws SQLException {
		String query = "SELECT taxonNameCache, genusOrSupragenericName, speciesGenusNameId, infragenericEpithet, speciesEpithet, infraspecificEpithet, basionymAuthors, combiningAuthors, publishingAuthors, sanctioningAuthor, typistNotes, anamorphTeleomorph, nonNomenclaturalNameSuffix, originalOrthography, TaxonomicRank, isHybrid  FROM TaxonName  WHERE NameId = " + nameId;
		logger.info(query);
		ResultSet rs;
		try {
			final Statement stmt = namesConnection
					.createStatement();
			rs = stmt.executeQuery(query);
			if (rs != null) {
				rs.next();
				// Each text field takes the column value as it is; when the column is null,
				// setText leaves the field empty.
				jTextAreaTypistNotes.setText(rs.getString("typistNotes"));
				jTextFieldAnaTeleomorth.setText(rs.getString("anamorphTeleomorph"));
				jTextFieldBasionym.setText(rs.getString("basionymAuthors"));
				jTextFieldCombining.setText(rs.getString("combiningAuthors"));
				jTextFieldGenOrSupragenName.setText(rs.getString("genusOrSupragenericName"));
				// The numeric speciesGenusNameId is read as a string for display, matching how the
				// search dialog compares it through its VARCHAR cast.
				jTextFieldGenusOfSpecies.setText(rs.getString("speciesGenusNameId"));
				jTextFieldInfraspecificEpithet.setText(rs.getString("infraspecificEpithet"));
				jTextFieldOriginalOrthography.setText(rs.getString("originalOrthography"));
				jTextFieldPublishing.setText(rs.getString("publishingAuthors"));
				jTextFieldSpeciesEpithet.setText(rs.getString("speciesEpithet"));
				// Each combo box gets a new one-element model holding the stored value. This
				// replaces the model on this form only and leaves the shared static search models
				// untouched.
				DefaultComboBoxModel dcm = new DefaultComboBoxModel();
				dcm.addElement(rs.getString("infragenericEpithet"));
				jComboBoxInfragenericEpithet.setModel(dcm);
				dcm = new DefaultComboBoxModel();
				dcm.addElement(rs.getString("TaxonomicRank"));
				jComboBoxTaxonomicRank.setModel(dcm);
				dcm = new DefaultComboBoxModel();
				dcm.addElement(rs.getString("sanctioningAuthor"));
				jComboBoxSa.setModel(dcm);
				// getBoolean maps isHybrid onto the check box, and a SQL NULL reads as false.
				jCheckBox1.setSelected(rs.getBoolean("isHybrid"));
				rs.close();
			}
			stmt.close();
		} catch (SQLException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
			throw e;
		}
	}

}
