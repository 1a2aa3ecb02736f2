package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.ChangeEvent;

import net.brateria.diversity.navigator.db.CollectionBayreuthHibernate;
import net.brateria.diversity.navigator.gui.CollectionTabCollectorTimeLocation;
import net.brateria.diversity.navigator.gui.CollectionTabGeographicData;
import net.brateria.diversity.navigator.gui.CollectionTabImages;
import net.brateria.diversity.navigator.gui.CollectionTabIndentification;
import net.brateria.diversity.navigator.gui.CollectionTabMiscellaneous;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectingPerson;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectingPersonPK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.Collection;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionDuplicate;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionDuplicatePK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionGeography;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionGeographyPK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionImage;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionImagePK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionProject;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionProjectPK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionSpecimen;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionStorage;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionStoragePK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.Identification;
import net.brateria.diversity.navigator.hibernate.ubt.collection.IdentificationPK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.IdentificationUnit;
import net.brateria.diversity.navigator.hibernate.ubt.collection.IdentificationUnitPK;
import net.brateria.diversity.navigator.hibernate.ubt.collection.LocalisationSystem;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollDateCategoryEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollIdentificationCategoryEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollIdentificationQualifierEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollLabelTranscriptionEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollLabelTypeEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollTaxonomicGroupEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollTypeStatusEnum;

import org.apache.log4j.Logger;

/**
 * Panel that keeps one specimen and one current record of each related kind in fields. Its
 * constructor builds the tabs, wires the widget listeners and loads the first specimen.
 */
public class UbtCollectionTabs_096 extends JPanel implements ActionListener {

	private static final long serialVersionUID = 3688782574843802419L;
	static Logger logger = Logger.getLogger(UbtCollectionTabs_096.class.getName());

	/**
	 * Data access object used for the loads, saves and updates in this class. update() checks it
	 * for null, but the constructor and the listeners call it directly.
	 */
	CollectionBayreuthHibernate hibernateCollection;
	Collection collection;
	/**
	 * Specimen loaded by the last update() call. The specimen listeners return without writing
	 * while it is null, and the create branches of GuiAction use its id in new keys.
	 */
	CollectionSpecimen specimen;
	/**
	 * Current record of each related kind shown in the tabs. update() sets each one to the first
	 * element its set yields, and GuiAction replaces it when a selector moves or a new record is
	 * saved. Null means there is no record, and that kind's listeners then return without writing.
	 */
	CollectionGeography geography;
	CollectingPerson person;
	Identification identification;
	IdentificationUnit identificationUnit;
	CollectionProject project; 
	CollectionStorage storage; 
	CollectionDuplicate duplicate; 
	CollectionImage image;

	/**
	 * Set sizes that update() copies from the specimen's sets and passes to the record selectors
	 * as their maximum position. A null set counts as 0.
	 */
	int collectionSetSize;
	int specimenSetSize;
	int geographySetSize;
	int personSetSize;
	int identificationSetSize;
	int identificationUnitSetSize;
	int projectSetSize;
	int storageSetSize;
	int duplicateSetSize;
	int imageSetSize;
	
	/**
	 * Enums last read by the fill methods. Only their getCode() values are used, to choose the
	 * combo box entry. categoryEnum is overwritten by both the specimen fill and the
	 * identification fill.
	 */
	XcollDateCategoryEnum categoryEnum;
	XcollIdentificationCategoryEnum identificationCategoryEnum;
	XcollIdentificationQualifierEnum identificationQualifierEnum;
	XcollLabelTypeEnum labelTypeEnum;
	XcollLabelTranscriptionEnum labelTranscriptionEnum;
	XcollTaxonomicGroupEnum taxonomicGroupEnum;
	XcollTypeStatusEnum typeStatusEnum;
	
	
	

	/**
	 * Tab objects built in the constructor. Each supplies the panel shown on its tab, getters for
	 * its widgets, and the record selectors that GuiAction listens to.
	 */
	CollectionTabCollectorTimeLocation collectorTimeLocationTab;
	CollectionTabGeographicData geographicDataTab;
	CollectionTabIndentification identificationTab;
	CollectionTabMiscellaneous miscellaneousTab;
	CollectionTabImages imagesTab;
	
	// action names of the record selectors
	static String recordAction = "Record Action";
	/**
	 * GuiAction compares its Action.NAME with these strings to choose a branch, so they must stay
	 * distinct from one another and from recordAction.
	 */
	static String projectRecordAction = "Project Record Action";
	static String personRecordAction = "Person Record Action";
	static String geographyRecordAction = "Geography Record Action";
	static String identificationUnitAction = "IdentificationUnit Record Action";
	static String identificationAction = "Identification Record Action";
	static String storageAction = "Storage Record Action";
	static String duplicateAction = "Duplicate Record Action";
	static String imageAction = "Image Record Action";

	/**
	 * Index last passed to update(), stored before the specimen is fetched.
	 */
	int actualSpecimenIndex;

	/**
	 * Sets read by update(): from the specimen, except identificationSet, which comes from the
	 * current identification unit. getObject walks them to map a selector position to a record.
	 * GuiAction adds new records to the specimen's own set objects.
	 */
	Set personSet;
	Set projectSet;
	Set geographySet;
	Set identificationUnitSet;
	Set identificationSet;
	Set storageSet;
	Set duplicateSet;
	Set imageSet;

	/**
	 * Specimen selector. Its maximum is the specimen count, and its numeric action commands reach
	 * update() through GuiAction.
	 */
	DnDataRecordSelector records; 
	/**
	 * Header showing the current specimen's accession number, refreshed by updateGuiHeader.
	 */
	UbtCollectionHeader collectionHeader;
	
	/**
	 * While this is true, as it is initialised here, each widget listener logs its event at info
	 * level before doing anything else.
	 */
	boolean DEBUG_GUI_ACTION = true;
	/**
	 * Refers to this panel. Inside GuiAction, this refers to the action object, so the dialogs
	 * opened there use this field to get the panel as their parent.
	 */
	JComponent myParentComponent;

	/**
	 * Stores the collaborators, sizes the specimen selector from the database count, builds the
	 * tabs, and attaches the write-back listeners and selector actions before loading record 1.
	 * Listeners can only be attached, and update() can only fill widgets, once the tabs exist, so
	 * these steps depend on their order.
	 */
	public UbtCollectionTabs_096(DnDataRecordSelector records, CollectionBayreuthHibernate hibernateCollection,
			UbtCollectionHeader collectionHeader) {

		super();
		this.records = records;
		this.collectionHeader = collectionHeader;
		this.myParentComponent = this;
		this.hibernateCollection = hibernateCollection;
		try {
			// The count goes straight into the selector. If any exception is thrown, it is only
			// printed, and the selector keeps whatever maximum it had.
			long collectionSpecimenCount = this.hibernateCollection.getCollectionSpecimenCount();
			logger.debug("Collection Specimen entries : " + collectionSpecimenCount);
			records.setRecordMaxValue(collectionSpecimenCount);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Creates jTabbedPaneCollectionTabs, which the addTab calls below need.
		initComponents();

		// collector, time and location
		collectorTimeLocationTab = new CollectionTabCollectorTimeLocation();
		// Each tab's panel sits in its own scroll pane, so a form taller than the tab area can be
		// scrolled.
		JPanel panel1 = collectorTimeLocationTab.getPanel();
		JScrollPane scrollPane1 = new JScrollPane( panel1 );
		// geographic data
		geographicDataTab = new CollectionTabGeographicData();
		JPanel panel2 = geographicDataTab.getPanel();
		JScrollPane scrollPane2 = new JScrollPane( panel2 );
		// identification
		identificationTab = new CollectionTabIndentification();
		JPanel panel3 = identificationTab.getPanel();
		JScrollPane scrollPane3 = new JScrollPane( panel3 );
		// miscellaneous
		miscellaneousTab = new CollectionTabMiscellaneous();
		JPanel panel4 = miscellaneousTab.getPanel();
		JScrollPane scrollPane4 = new JScrollPane( panel4 );
		// images
		imagesTab = new CollectionTabImages();
		JPanel panel5 = imagesTab.getPanel();
		JScrollPane scrollPane5 = new JScrollPane( panel5 );

		// Empties the pane first, so it holds exactly these five tabs in this order.
		jTabbedPaneCollectionTabs.removeAll();
		jTabbedPaneCollectionTabs.addTab("Collector, time and location", scrollPane1);
		jTabbedPaneCollectionTabs.addTab("Geograpic data", scrollPane2);
		jTabbedPaneCollectionTabs.addTab("Identification", scrollPane3);
		jTabbedPaneCollectionTabs.addTab("Miscellaneous", scrollPane4);
		jTabbedPaneCollectionTabs.addTab("Images", scrollPane5);
		
		// Add some listeners to the records buttons ...
		//
		// ... on each record button to show the selected id via the action name
		records.addDnGuiListener(new GuiAction(recordAction));

		// ... on each record button to show the selected id via the action name
		GuiAction personGuiAction = new GuiAction(personRecordAction);
		// Each selector gets its own GuiAction, and the action's name decides which branch of
		// actionPerformed handles the selector's events.
		collectorTimeLocationTab.personRecords.addDnGuiListener( personGuiAction );
		GuiAction projectGuiAction = new GuiAction(projectRecordAction);
		collectorTimeLocationTab.projectRecords.addDnGuiListener( projectGuiAction );
		GuiAction localityGuiAction = new GuiAction(geographyRecordAction);
		geographicDataTab.localityRecords.addDnGuiListener( localityGuiAction );
		GuiAction identificationUnitGuiAction = new GuiAction(identificationUnitAction);
		identificationTab.identificationUnitRecords.addDnGuiListener( identificationUnitGuiAction );
		GuiAction identificationGuiAction = new GuiAction(identificationAction);
		identificationTab.identificationRecords.addDnGuiListener( identificationGuiAction );
		GuiAction storageGuiAction = new GuiAction(storageAction);
		miscellaneousTab.storageRecords.addDnGuiListener( storageGuiAction );
		GuiAction duplicateGuiAction = new GuiAction(duplicateAction);
		miscellaneousTab.duplicateRecords.addDnGuiListener( duplicateGuiAction );
		GuiAction imageGuiAction = new GuiAction(imageAction);
		imagesTab.imageRecords.addDnGuiListener( imageGuiAction );
		
		// set tab buttons and fields active or non active
		collectorTimeLocationTab.getJComboBoxPersonOrGroups().setBackground( Color.RED );
		// Red, disabled widgets get no write-back listener in this class, so they can only show
		// values.
		collectorTimeLocationTab.getJComboBoxPersonOrGroups().setEnabled( false );
	    // The collector's number belongs to the current person, not to the specimen.
	    collectorTimeLocationTab.getJTextFieldCollectionNumber().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            // The listeners below share this shape: log, return when the target record is
	            // null, copy the widget value into the record, and pass the record to
	            // hibernateCollection.update at once. A write happens on each focus loss, whether
	            // or not the text changed.
	            if (person == null) return;
	            String value = collectorTimeLocationTab.getJTextFieldCollectionNumber().getText();
	            person.setCollectorsNumber( value );
	            hibernateCollection.update( person );
	        }
	    });
		collectorTimeLocationTab.getJComboBoxProject().setBackground( Color.RED );
		collectorTimeLocationTab.getJComboBoxProject().setEnabled( false );        

	    // specimen table entries
	    collectorTimeLocationTab.getJTextFieldDateDD().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            // Empty text clears the day. Non-digits or values outside -32768..32767 are
	            // logged, and the specimen keeps its old day.
	            Short value = getShortData( collectorTimeLocationTab.getJTextFieldDateDD(), specimen.getCollectionDay() );
	            specimen.setCollectionDay( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextFieldDateMM().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            Short value = getShortData( collectorTimeLocationTab.getJTextFieldDateMM(), specimen.getCollectionMonth() );
	            specimen.setCollectionMonth( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextFieldDateYYYY().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            Short value = getShortData( collectorTimeLocationTab.getJTextFieldDateYYYY(), specimen.getCollectionYear() );
	            specimen.setCollectionYear( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextFieldDateSuppl().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextFieldDateSuppl().getText();
	            specimen.setCollectionDateSupplement( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // Action listeners on combo boxes also run when code calls setSelectedItem. That is why
	    // the fill methods wrap their work in disableDatabaseUpdate and enableDatabaseUpdate.
	    collectorTimeLocationTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            // The selected item is cast to String, so the box's model has to hold strings; an
	            // item of another type would throw ClassCastException.
	            String value = (String) collectorTimeLocationTab.getJComboBoxDateCategory().getSelectedItem();
	            // The selected text is the key into dateCategoryHashMap. The entry found is stored
	            // as the specimen's collection date category.
	            XcollDateCategoryEnum enumEntry = (XcollDateCategoryEnum) hibernateCollection.dateCategoryHashMap.get( value );
	            specimen.setXcollDateCategoryEnumByCollectionDateCategory( enumEntry );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // This area and the geography tab's locality pane both write specimen.localityDescription.
	    // Whichever loses focus last wins, and the other widget keeps its old text until
	    // updateSpecimenData runs again.
	    collectorTimeLocationTab.getJTextLocalityHabitat().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextLocalityHabitat().getText();
	            specimen.setLocalityDescription( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextOriginalNotes().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextOriginalNotes().getText();
	            specimen.setOriginalNotes( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextAdditionalNotes().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextAdditionalNotes().getText();
	            specimen.setAdditionalNotes( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // A check box fires action events on user clicks but not on setSelected, so the fill in
	    // updateSpecimenData does not run this listener.
	    collectorTimeLocationTab.getJCheckBoxPrintLabel().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            Boolean value = new Boolean( collectorTimeLocationTab.getJCheckBoxPrintLabel().isSelected() );
	            specimen.setPrintLabel( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextFieldLabelTitle().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextFieldLabelTitle().getText();
	            specimen.setLabelTitle( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJComboBoxLabelType().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = (String) collectorTimeLocationTab.getJComboBoxLabelType().getSelectedItem();
	            XcollLabelTypeEnum enumEntry = (XcollLabelTypeEnum) hibernateCollection.labelTypeHashMap.get( value );
	            specimen.setXcollLabelTypeEnum( enumEntry );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJComboBoxLableTranscription().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = (String) collectorTimeLocationTab.getJComboBoxLableTranscription().getSelectedItem();
	            XcollLabelTranscriptionEnum enumEntry = (XcollLabelTranscriptionEnum) hibernateCollection.labelTranscriptionHashMap.get( value );
	            specimen.setXcollLabelTranscriptionEnum( enumEntry );
	            hibernateCollection.update( specimen );
	        }
	    });
	    collectorTimeLocationTab.getJTextLabelNotes().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextLabelNotes().getText();
	            specimen.setLabelTranscriptionNotes( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // Shares specimen.problems with the geography tab's problems pane further down.
	    collectorTimeLocationTab.getJTextProblems().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = collectorTimeLocationTab.getJTextProblems().getText();
	            specimen.setProblems( value );
	            hibernateCollection.update( specimen );
	        }
	    });

        // geography tab
	    geographicDataTab.getJTextPaneLocalityHabitat().addFocusListener(new FocusAdapter() {
	        // Writes the same specimen field as the locality area on the first tab.
	        public void focusLost(FocusEvent e) {	        	
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = geographicDataTab.getJTextPaneLocalityHabitat().getText();
	            specimen.setLocalityDescription(value);
	            hibernateCollection.update( specimen );
	        }
	    });
	    geographicDataTab.getJTextPaneLocalityProblems().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = geographicDataTab.getJTextPaneLocalityProblems().getText();
	            specimen.setProblems( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    
	    // Latitude is stored in location2 and longitude in location1, and updateGeographyData
	    // reads them back the same way.
	    geographicDataTab.getJTextFieldLatitude().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (geography == null) return;
	            String value = geographicDataTab.getJTextFieldLatitude().getText();
	            geography.setLocation2( value );
	            hibernateCollection.update( geography );
	        }
	    });
	    geographicDataTab.getJTextFieldLongitude().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (geography == null) return;
	            String value = geographicDataTab.getJTextFieldLongitude().getText();
	            geography.setLocation1( value );
	            hibernateCollection.update( geography );
	        }
	    });
	    geographicDataTab.getJComboBoxLocationSystem().setBackground( Color.RED );
	    geographicDataTab.getJComboBoxLocationSystem().setEnabled( false );
	    
	    // The responsible person is stored as the selected text itself, with no enum lookup.
	    geographicDataTab.getJComboBoxResponsible().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (geography == null) return;
	            String value = (String) geographicDataTab.getJComboBoxResponsible().getSelectedItem();	            
	            geography.setResponsible( value );
	            hibernateCollection.update( geography );
	        }
	    });
	    // Determination date of the current geography, parsed from the field's text.
	    geographicDataTab.getJTextFieldDate().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (geography == null) return;
	            String value = geographicDataTab.getJTextFieldDate().getText();
	            try {
	            	// Parses with the default locale's medium date style. Empty text clears the date.
	            	// Text that does not parse is only logged, and the geography keeps its old date.
	            	Date date = value.trim().length() == 0 ? null : DateFormat.getDateInstance().parse( value );
		            geography.setDeterminationDate( date );
		            hibernateCollection.update( geography );
	            }
	            catch ( ParseException pe ) {
	            	// update is skipped on this path, so nothing is written for this edit.
	            	logger.error("Invalid date format: " + value );
	            }
	        }
	    });
	    // identification tab
	    identificationTab.getJComboBoxTaxonomicGroup().setBackground( Color.RED );
	    identificationTab.getJComboBoxTaxonomicGroup().setEnabled( false );
	    // The typified taxon text and the combo box next to it both target the current
	    // identification unit. The text goes to typifiedTaxon, and the combo box entry goes to the
	    // type status enum.
	    identificationTab.getJTextFieldTypifiedTaxonAndState().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            String value = identificationTab.getJTextFieldTypifiedTaxonAndState().getText();
	            identificationUnit.setTypifiedTaxon( value );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    identificationTab.getJComboBoxTypifiedTaxonAndState().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            String value = (String) identificationTab.getJComboBoxTypifiedTaxonAndState().getSelectedItem();
	            // The type status entry is looked up by the selected text.
	            XcollTypeStatusEnum enumEntry = (XcollTypeStatusEnum) hibernateCollection.typeStatusHashMap.get( value );
	            identificationUnit.setXcollTypeStatusEnum( enumEntry );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    identificationTab.getJComboBoxTaxonomicName().setBackground( Color.RED );
	    identificationTab.getJComboBoxTaxonomicName().setEnabled( false );
	    
	    // From here on the identification tab has two targets. Vernacular name, dates, categories,
	    // literature, responsible person, exsiccatum and notes go to the current identification;
	    // the other fields go to the current identification unit. Each listener checks its own
	    // target for null.
	    identificationTab.getJTextFieldVernacularName().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = identificationTab.getJTextFieldVernacularName().getText();
	            identification.setVernacularName( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldDateDD().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            // Same parsing as the collection date: empty text clears the day, and out-of-range
	            // text is logged while the identification keeps its old day.
	            Short value = getShortData( identificationTab.getJTextFieldDateDD(), identification.getIdentificationDay() );
	            identification.setIdentificationDay( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldDateMM().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            Short value = getShortData( identificationTab.getJTextFieldDateMM(), identification.getIdentificationMonth() );
	            identification.setIdentificationMonth( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldDateYYYY().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            Short value = getShortData( identificationTab.getJTextFieldDateYYYY(), identification.getIdentificationYear() );
	            identification.setIdentificationYear( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldDateSupl().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = identificationTab.getJTextFieldDateSupl().getText();
	            identification.setIdentificationDateSupplement( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    // Uses the same dateCategoryHashMap as the specimen's collection and accession date boxes.
	    identificationTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = (String) identificationTab.getJComboBoxDateCategory().getSelectedItem();
	            XcollDateCategoryEnum enumEntry = (XcollDateCategoryEnum) hibernateCollection.dateCategoryHashMap.get( value );
	            identification.setXcollDateCategoryEnum( enumEntry  );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJComboBoxCategory().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = (String) identificationTab.getJComboBoxCategory().getSelectedItem();
	            // The identification category entry is looked up by the selected text in
	            // indentificationCategoryHashMap.
	            XcollIdentificationCategoryEnum enumEntry = (XcollIdentificationCategoryEnum) hibernateCollection.indentificationCategoryHashMap.get( value );
	            identification.setXcollIdentificationCategoryEnum( enumEntry );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJComboBoxQualifier().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = (String) identificationTab.getJComboBoxQualifier().getSelectedItem();
	            // The qualifier entry is looked up the same way, in its own map.
	            XcollIdentificationQualifierEnum enumEntry = (XcollIdentificationQualifierEnum) hibernateCollection.indentificationQualifierHashMap.get( value );
	            identification.setXcollIdentificationQualifierEnum( enumEntry );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldLiteratureUsed().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = identificationTab.getJTextFieldLiteratureUsed().getText();
	            identification.setLiteratureUsed( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    // Stored as the selected text, with no lookup.
	    identificationTab.getJComboBoxResponsible().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = (String) identificationTab.getJComboBoxResponsible().getSelectedItem();
	            identification.setResponsibleName( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    // The check box state, boxed, goes to the identification's exsiccata flag.
	    identificationTab.getJCheckBoxExsiccatum().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            Boolean value = new Boolean( identificationTab.getJCheckBoxExsiccatum().isSelected() );
	            identification.setIsexsiccataTaxon( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    identificationTab.getJTextFieldNotes().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identification == null) return;
	            String value = identificationTab.getJTextFieldNotes().getText();
	            identification.setNotes( value );
	            hibernateCollection.update( identification );
	        }
	    });
	    // Colonised part, life stage, the only-observed flag and the second notes field belong to
	    // the identification unit.
	    identificationTab.getJTextFieldColonizedPart().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            String value = identificationTab.getJTextFieldColonizedPart().getText();
	            identificationUnit.setColonisedPart( value );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    identificationTab.getJTextFieldLifeState().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            String value = identificationTab.getJTextFieldLifeState().getText();
	            identificationUnit.setLifeStage( value );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    identificationTab.getJCheckBoxOnlyObserved().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            Boolean value = new Boolean( identificationTab.getJCheckBoxOnlyObserved().isSelected() );
	            identificationUnit.setOnlyObserved( value );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    // This notes field writes the unit's notes, while getJTextFieldNotes writes the
	    // identification's notes.
	    identificationTab.getJTextFieldNotes2().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (identificationUnit == null) return;
	            String value = identificationTab.getJTextFieldNotes2().getText();
	            identificationUnit.setNotes( value );
	            hibernateCollection.update( identificationUnit );
	        }
	    });
	    // miscellaneous tab
	    miscellaneousTab.getJComboBoxCollection().setBackground( Color.RED );
	    miscellaneousTab.getJComboBoxCollection().setEnabled( false );
	    // The storage location text belongs to the current storage record.
	    miscellaneousTab.getJTextFieldStorageLocationE_G().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (storage == null) return;
	            String value = miscellaneousTab.getJTextFieldStorageLocationE_G().getText();
	            storage.setStorageLocation( value );
	            hibernateCollection.update( storage );
	        }
	    });
	    miscellaneousTab.getJComboBoxMaterialCategory().setBackground( Color.RED );
	    miscellaneousTab.getJComboBoxMaterialCategory().setEnabled( false );
	    miscellaneousTab.getJComboBoxDuplicatesCollection().setBackground( Color.RED );
	    miscellaneousTab.getJComboBoxDuplicatesCollection().setEnabled( false );
	    // This field shows the duplicate's accession number, which is part of the duplicate's
	    // composite id, and it cannot be edited here.
	    miscellaneousTab.getJTextFieldAccessionNumber().setBackground( Color.RED );
	    miscellaneousTab.getJTextFieldAccessionNumber().setEnabled( false );
	    
	    // Among the duplicate widgets on this tab, the notes field is the only editable one.
	    miscellaneousTab.getJTextFieldDuplicatesNotes().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (duplicate == null) return;
	            String value = miscellaneousTab.getJTextFieldDuplicatesNotes().getText();
	            duplicate.setNotes( value );
	            hibernateCollection.update( duplicate );
	        }
	    });
	    // Exsiccata abbreviation and number are stored on the specimen, not on the identification.
	    miscellaneousTab.getJTextFieldExsicAbbrev().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextFieldExsicAbbrev().getText();
	            specimen.setExsiccataAbbreviation( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJTextFieldExsicNr().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextFieldExsicNr().getText();
	            specimen.setExsiccataNumber( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJCheckBoxIsExsccate().setBackground( Color.RED );
	    miscellaneousTab.getJCheckBoxIsExsccate().setEnabled( false );
	    // The accession number also feeds the header.
	    miscellaneousTab.getJTextFieldAccessionNr().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextFieldAccessionNr().getText();
	            specimen.setAccessionNumber( value );
				hibernateCollection.update( specimen );
				// Runs after the update, so the header shows the text just stored.
				updateGuiHeader();
	        }
	    });
	    miscellaneousTab.getJTextFieldDateDD().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            // Empty text clears the accession day; out-of-range text is logged, and the day
	            // stays as it was.
	            Short value = getShortData( miscellaneousTab.getJTextFieldDateDD(), specimen.getAccessionDay() );
	            specimen.setAccessionDay( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJTextFieldDateMM().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            Short value = getShortData( miscellaneousTab.getJTextFieldDateMM(), specimen.getAccessionMonth() );
	            specimen.setAccessionMonth( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJTextFieldDateYYYY().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            Short value = getShortData( miscellaneousTab.getJTextFieldDateYYYY(), specimen.getAccessionYear() );
	            specimen.setAccessionYear( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJTextFieldDateSup().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextFieldDateSup().getText();
	            specimen.setAccessionDateSupplement( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // Accession date category: it uses the same map as the collection date category but is
	    // stored through the accession setter.
	    miscellaneousTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = (String) miscellaneousTab.getJComboBoxDateCategory().getSelectedItem();
	            XcollDateCategoryEnum enumEntry = (XcollDateCategoryEnum) hibernateCollection.dateCategoryHashMap.get( value );
	            specimen.setXcollDateCategoryEnumByAccessionDateCategory( enumEntry );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // The depositor name is stored as the selected text itself.
	    miscellaneousTab.getJComboBoxDepositorName().addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = (String) miscellaneousTab.getJComboBoxDepositorName().getSelectedItem();
	            specimen.setDepositorsName( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    miscellaneousTab.getJTextFieldDepositorNr().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextFieldDepositorNr().getText();
	            specimen.setDepositorsAccessionNumber( value );
	            hibernateCollection.update( specimen );
	        }
	    });
	    // Loan information is the text pane's whole text.
	    miscellaneousTab.getJTextPaneBorrowLoan().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (specimen == null) return;
	            String value = miscellaneousTab.getJTextPaneBorrowLoan().getText();
	            specimen.setLoanInformation( value );
	            hibernateCollection.update( specimen );
	        }
	    });

	    // images tab
	    imagesTab.getJTextFieldPath().addFocusListener(new FocusAdapter() {
	        public void focusLost(FocusEvent e) {
	            if (DEBUG_GUI_ACTION) {
	            	logger.info( e.toString() );
	            }
	            if (image == null) return;
	            String value = imagesTab.getJTextFieldPath().getText();
	            // The image path is part of the composite id, so this edits the id object of the
	            // loaded image before the image is passed to update.
	            image.getComp_id().setImagePath( value );
	            hibernateCollection.update( image );
	        }
	    });

	    
		// load the first specimen record
		update( 1 );
		
	}	// end constructor


	/**
	 * Loads the specimen at recordIndex and makes it current. For each related set, a null or
	 * empty set leaves that record null; otherwise the first element the set's iterator returns
	 * becomes current. The identification comes from the current unit's set. The combo models are
	 * then rebuilt, the selector maxima and positions set, and the tabs filled. Any exception is
	 * printed, and enableDatabaseUpdate is called again so the earlier disable call does not stay
	 * in effect.
	 */
	public void update( int recordIndex ) {
		
		try {
			if ( hibernateCollection != null ) {
				actualSpecimenIndex = recordIndex;
				// The relation sets below are read from this object at once, so a null result ends
				// in the catch block.
				specimen = hibernateCollection.getCollectionSpecimen( recordIndex );
	    		// disable database update
			    hibernateCollection.disableDatabaseUpdate();

				// project
				projectSet = specimen.getCollectionProjects();
				// The same shape repeats for each set. A null set gives size 0 and no current
				// record, an empty set gives size 0 and null, and otherwise the first element
				// iterated becomes current. Example: a set of three projects gives projectSetSize
				// 3 and project set to the first one iterated, and the selector is placed at
				// position 1 below.
				if ( projectSet == null ) {
					projectSetSize = 0;
					project = null;
				}
				else {
					projectSetSize = projectSet.size();;
					Iterator iterator = projectSet.iterator();
					if ( iterator.hasNext() ) project = (CollectionProject) iterator.next();
					else project = null;
				}
				logger.info("Project Set Size: " + projectSetSize );

			    // Persons entry
				personSet = specimen.getCollectingPersons();
				if ( personSet == null ) {
					personSetSize = 0;
					person = null;
				}
				else {
					Iterator iterator = personSet.iterator();
					personSetSize = personSet.size();
					if ( iterator.hasNext() ) person = (CollectingPerson) iterator.next();
					else person = null;
				}
				logger.info("Person Set Size: " + personSetSize );
	
				// geography
				geographySet = specimen.getCollectionGeographies();
				if ( geographySet == null ) {
					geographySetSize = 0;
					geography = null;
				}
				else {
					Iterator iterator = geographySet.iterator();
					geographySetSize = geographySet.size();
					if ( iterator.hasNext() ) geography = (CollectionGeography) iterator.next();
					else geography = null;
				}
				logger.info("Geography Set Size: " + geographySetSize );
				
				// identification unit
				identificationUnitSet = specimen.getIdentificationUnits();
				if ( identificationUnitSet == null ) {
					identificationUnitSetSize = 0;
					identificationUnit = null;
				}
				else {
					Iterator iterator = identificationUnitSet.iterator();
					identificationUnitSetSize = identificationUnitSet.size();
					if ( iterator.hasNext() ) identificationUnit = (IdentificationUnit) iterator.next();
					else identificationUnit = null;
				}
				logger.info("Identification Units Set Size: " + identificationUnitSetSize );
				
				// identification
				if ( identificationUnit != null ) { 
						// Identifications are read from the current unit, which is the first unit
						// iterated, not from the specimen. If that unit has none, the
						// identification tab starts empty.
						identificationSet = identificationUnit.getIdentifications();
						if ( identificationSet != null ) {
						Iterator iterator = identificationSet.iterator();
						identificationSetSize = identificationSet.size();
						logger.info("Identification Set Size: " + identificationSetSize );
						if ( iterator.hasNext() ) identification = (Identification) iterator.next();
						else identification = null;
					}
					else identification = null;
				}
				else {
					identification = null;
					identificationSetSize = 0;
				}

				// storage
				storageSet = specimen.getCollectionStorages();
				if ( storageSet == null ) {
					storageSetSize = 0;
					storage = null;
				}
				else {
					Iterator iterator = storageSet.iterator();
					storageSetSize = storageSet.size();
					if ( iterator.hasNext() ) storage = (CollectionStorage) iterator.next();
					else storage = null;
				}
				logger.info("Storage Set Size: " + storageSetSize );
				
				// duplicate
				duplicateSet = specimen.getCollectionDuplicates();
				if ( duplicateSet == null ) {
					duplicateSetSize = 0;
					duplicate = null;
				}
				else {
					Iterator iterator = duplicateSet.iterator();
					duplicateSetSize = duplicateSet.size();
					if ( iterator.hasNext() ) duplicate = (CollectionDuplicate) iterator.next();
					else duplicate = null;
				}
				logger.info("Duplicate Set Size: " + duplicateSetSize );
				
				// image
				imageSet = specimen.getCollectionImages();
				if ( imageSet == null ) {
					imageSetSize = 0;
					image = null;
				}
				else {
					Iterator iterator = imageSet.iterator();
					imageSetSize = imageSet.size();
					if ( iterator.hasNext() ) image = (CollectionImage) iterator.next();
					else image = null;
				}
				logger.info("Image Set Size: " + imageSetSize );
				
				// set combo box models
				collectorTimeLocationTab.getJComboBoxDateCategory().setModel( hibernateCollection.getNewDateCategoryModel() );
				// Each box gets the result of its own getNew call instead of sharing one model. A
				// ComboBoxModel holds the selected item, so boxes sharing one model would all show
				// the same selection.
				identificationTab.getJComboBoxDateCategory().setModel( hibernateCollection.getNewDateCategoryModel() );
				miscellaneousTab.getJComboBoxDateCategory().setModel( hibernateCollection.getNewDateCategoryModel() );
				collectorTimeLocationTab.getJComboBoxLabelType().setModel( hibernateCollection.getNewLabelTypeModel() );
				collectorTimeLocationTab.getJComboBoxLableTranscription().setModel( hibernateCollection.getNewLabelTranscriptionModel() );
				collectorTimeLocationTab.getJComboBoxPersonOrGroups().setModel( hibernateCollection.getNewPersonModel() );
				collectorTimeLocationTab.getJComboBoxProject().setModel( hibernateCollection.getNewProjectModel() );
				geographicDataTab.getJComboBoxLocationSystem().setModel( hibernateCollection.getNewLocalisationModel() );
				geographicDataTab.getJComboBoxResponsible().setModel( hibernateCollection.getNewPersonModel() );
				identificationTab.getJComboBoxCategory().setModel( hibernateCollection.getNewIdentificationCategoryModel() );
				identificationTab.getJComboBoxQualifier().setModel( hibernateCollection.getNewIdentificationQualifierModel() );
				identificationTab.getJComboBoxResponsible().setModel( hibernateCollection.getNewPersonModel() );
				identificationTab.getJComboBoxTaxonomicGroup().setModel( hibernateCollection.getNewTaxonomicGroupModel() );
				identificationTab.getJComboBoxTaxonomicName().setModel( hibernateCollection.getNewTaxonomicNameModel() );
				identificationTab.getJComboBoxTypifiedTaxonAndState().setModel( hibernateCollection.getNewTypeStatusModel() );
				miscellaneousTab.getJComboBoxCollection().setModel( hibernateCollection.getNewCollectionModel() );
				miscellaneousTab.getJComboBoxDepositorName().setBackground( Color.RED );
				miscellaneousTab.getJComboBoxDuplicatesCollection().setModel( hibernateCollection.getNewCollectionModel() );
				// The models are replaced before the fills below, because a non-editable combo box
				// ignores setSelectedItem for a value its model does not contain.
				miscellaneousTab.getJComboBoxMaterialCategory().setModel( hibernateCollection.getNewMaterialCategoryModel() );
				
				// set record buttons
				collectorTimeLocationTab.personRecords.setRecordMaxValue( personSetSize );
				// Selector maxima are the set sizes counted above, with 0 for a null set.
				collectorTimeLocationTab.projectRecords.setRecordMaxValue( projectSetSize );
				geographicDataTab.localityRecords.setRecordMaxValue( geographySetSize );
				identificationTab.identificationRecords.setRecordMaxValue( identificationSetSize );
				identificationTab.identificationUnitRecords.setRecordMaxValue( identificationUnitSetSize );
				miscellaneousTab.duplicateRecords.setRecordMaxValue( duplicateSetSize );
				miscellaneousTab.storageRecords.setRecordMaxValue( storageSetSize );
				imagesTab.imageRecords.setRecordMaxValue( imageSetSize );
					
				// Position 1 when a first record was chosen and 0 otherwise, matching the choice
				// above; getObject gives null for position 0.
				collectorTimeLocationTab.personRecords.setSelectedIndex( person == null ? 0 : 1 );
				collectorTimeLocationTab.projectRecords.setSelectedIndex( project == null ? 0 : 1 );
				geographicDataTab.localityRecords.setSelectedIndex( geography == null ? 0 : 1  );
				identificationTab.identificationUnitRecords.setSelectedIndex( identificationUnit == null ? 0 : 1  );
				identificationTab.identificationRecords.setSelectedIndex( identification == null ? 0 : 1  );
				miscellaneousTab.storageRecords.setSelectedIndex( storage == null ? 0 : 1 );
				miscellaneousTab.duplicateRecords.setSelectedIndex( duplicate == null ? 0 : 1 );
				imagesTab.imageRecords.setSelectedIndex( image == null ? 0 : 1  );
				
				// set widget values
				updatePersonData();
				// The fills read the current-record fields set above. updateIdentificationData
				// runs after updateIdentificationUnitData, and after the identification was taken
				// from that unit.
				updateProjectData();
				updateSpecimenData();
				updateGeographyData();
				updateIdentificationUnitData();
				updateIdentificationData();
				updateDuplicateData();
				updateStorageData();
				updateImageData();
				// enable database update
			    hibernateCollection.enableDatabaseUpdate();
			}
		}
		catch ( Exception e ) {
			// Prints the exception and calls enableDatabaseUpdate, so the disable call at the top
			// is matched even when loading fails partway.
			e.printStackTrace();
			if ( hibernateCollection != null ) hibernateCollection.enableDatabaseUpdate();
		}

	}

	
	/**
	 * Copies the specimen's values into widgets on three tabs. Collection date, labels and notes
	 * go to the first tab, locality and problems again to the geography tab, and exsiccata,
	 * accession and loan data to the miscellaneous tab; then the header is refreshed. Enum values
	 * are shown by their code, and a null enum selects the empty string.
	 */
	private void updateSpecimenData() {
	    // disable database update
	    hibernateCollection.disableDatabaseUpdate();
		// With no specimen, the widgets are emptied instead. The return skips the enable call at
		// the end of this method, so clearSpecimenData's own enableDatabaseUpdate matches the
		// disable call above.
		if ( specimen == null ) {
			logger.info("No specimen data found");
			clearSpecimenData();
			return;
		}
		// The Short overload of setFieldData writes day, month and year, and a null Short gives an
		// empty field.
		setFieldData( collectorTimeLocationTab.getJTextFieldDateDD(), specimen.getCollectionDay() );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateMM(), specimen.getCollectionMonth() );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateYYYY(), specimen.getCollectionYear() );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateSuppl(), specimen.getCollectionDateSupplement() );
		categoryEnum = specimen.getXcollDateCategoryEnumByCollectionDateCategory();
		// Passing null for a missing enum makes setComboBoxSelection select the empty string.
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxDateCategory(), categoryEnum != null ? categoryEnum.getCode() : null );
		setFieldData( collectorTimeLocationTab.getJTextFieldLabelTitle(), specimen.getLabelTitle() );
		labelTranscriptionEnum = specimen.getXcollLabelTranscriptionEnum();
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxLableTranscription(), labelTranscriptionEnum != null ? labelTranscriptionEnum.getCode() : null );
		labelTypeEnum = specimen.getXcollLabelTypeEnum();
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxLabelType(), labelTypeEnum != null ? labelTypeEnum.getCode() : null );
		// The Boolean overload leaves the check box as it was when getPrintLabel() returns null.
		setFieldData( collectorTimeLocationTab.getJCheckBoxPrintLabel(), specimen.getPrintLabel() );
		setFieldData( collectorTimeLocationTab.getJTextLabelNotes(), specimen.getLabelTranscriptionNotes() );
		setFieldData( collectorTimeLocationTab.getJTextLocalityHabitat(), specimen.getLocalityDescription() );
		setFieldData( collectorTimeLocationTab.getJTextOriginalNotes(), specimen.getOriginalNotes() );
		setFieldData( collectorTimeLocationTab.getJTextAdditionalNotes(), specimen.getAdditionalNotes() );
		setFieldData( collectorTimeLocationTab.getJTextProblems(), specimen.getProblems() );
		
		// These are the same two specimen values as on the first tab, so both copies match after
		// each fill.
		setFieldData( geographicDataTab.getJTextPaneLocalityHabitat(), specimen.getLocalityDescription() );
		setFieldData( geographicDataTab.getJTextPaneLocalityProblems(), specimen.getProblems() );
		
		setFieldData( miscellaneousTab.getJTextFieldExsicAbbrev(), specimen.getExsiccataAbbreviation() );
		setFieldData( miscellaneousTab.getJTextFieldExsicNr(), specimen.getExsiccataNumber() );
		setFieldData( miscellaneousTab.getJTextFieldAccessionNr(), specimen.getAccessionNumber() );
		setFieldData( miscellaneousTab.getJTextFieldDateDD(), specimen.getAccessionDay() );
		setFieldData( miscellaneousTab.getJTextFieldDateMM(), specimen.getAccessionMonth() );
		setFieldData( miscellaneousTab.getJTextFieldDateYYYY(), specimen.getAccessionYear() );
		setFieldData( miscellaneousTab.getJTextFieldDateSup(), specimen.getAccessionDateSupplement() );
		XcollDateCategoryEnum accCategoryEnum = specimen.getXcollDateCategoryEnumByAccessionDateCategory();
		setComboBoxSelection( miscellaneousTab.getJComboBoxDateCategory(), accCategoryEnum != null ? accCategoryEnum.getCode() : null );
		// The depositor name is selected as plain text.
		setComboBoxSelection( miscellaneousTab.getJComboBoxDepositorName(), specimen.getDepositorsName() );
		setFieldData( miscellaneousTab.getJTextFieldDepositorNr(), specimen.getDepositorsAccessionNumber() );
		setFieldData( miscellaneousTab.getJTextPaneBorrowLoan(), specimen.getLoanInformation() );

		// Called here, after the null check above, because updateGuiHeader reads the specimen
		// without checking it.
		updateGuiHeader();
		
	    // enable database update
	    hibernateCollection.enableDatabaseUpdate();

	}

	
	/**
	 * Puts the current specimen's accession number into the header and sets the collection name to
	 * a fixed literal. The specimen must not be null; both callers check it first.
	 */
	private void updateGuiHeader() {
		collectionHeader.setAcccessionNumber( specimen.getAccessionNumber() );
		collectionHeader.setCollectionName("Herbarium Anna Muster");
	}

	
	/**
	 * Empties the specimen widgets that updateSpecimenData fills, between its own disable and
	 * enable calls. Combo boxes get the empty string and text widgets get empty text.
	 */
	private void clearSpecimenData() {
		hibernateCollection.disableDatabaseUpdate();
		setFieldData( collectorTimeLocationTab.getJTextFieldDateDD(), "" );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateMM(), "" );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateYYYY(), "" );
		setFieldData( collectorTimeLocationTab.getJTextFieldDateSuppl(), "" );
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxDateCategory(), "" );
		setFieldData( collectorTimeLocationTab.getJTextFieldLabelTitle(), "" );
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxLableTranscription(), "" );
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxLabelType(), "" );
		setFieldData( collectorTimeLocationTab.getJCheckBoxPrintLabel(), null );
		setFieldData( collectorTimeLocationTab.getJTextLabelNotes(), "" );
		setFieldData( collectorTimeLocationTab.getJTextLocalityHabitat(), "" );
		setFieldData( collectorTimeLocationTab.getJTextOriginalNotes(), "" );
		setFieldData( collectorTimeLocationTab.getJTextAdditionalNotes(), "" );
		setFieldData( collectorTimeLocationTab.getJTextProblems(), "" );
		
		setFieldData( geographicDataTab.getJTextPaneLocalityHabitat(), "" );
		setFieldData( geographicDataTab.getJTextPaneLocalityProblems(), "" );
		
		setFieldData( miscellaneousTab.getJTextFieldExsicAbbrev(), "" );
		setFieldData( miscellaneousTab.getJTextFieldExsicNr(), "" );
		miscellaneousTab.getJCheckBoxIsExsccate().setBackground( Color.RED );
		setFieldData( miscellaneousTab.getJTextFieldAccessionNr(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDateDD(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDateMM(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDateYYYY(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDateSup(), "" );
		setComboBoxSelection( miscellaneousTab.getJComboBoxDepositorName(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDepositorNr(), "" );
		setFieldData( miscellaneousTab.getJTextPaneBorrowLoan(), "" );
		
		hibernateCollection.enableDatabaseUpdate();
	}


	/**
	 * A duplicate without a collection throws NullPointerException in
	 * getCollection().getCollectionName(). The exception is caught and logged, the collection box
	 * is cleared, and the accession number and notes are still filled.
	 */
	private void updateDuplicateData() {
	    // disable database update
	    hibernateCollection.disableDatabaseUpdate();
		// Same null handling as the other fill methods: clear, then return, and the clear method's
		// enable call ends the disabled span.
		if ( duplicate == null ) {
			logger.info("No duplicate data found");
			clearDuplicateData();
			return;
		}
		// Stays empty when the duplicate has no linked collection; the catch below then selects
		// the empty entry.
		String duplicateCollectionName = "";
		try {
			duplicateCollectionName = duplicate.getCollection().getCollectionName();
			setComboBoxSelection( miscellaneousTab.getJComboBoxDuplicatesCollection(), duplicateCollectionName );
		}
		catch ( NullPointerException e ) {
			logger.info("Duplicate not found");
			setComboBoxSelection( miscellaneousTab.getJComboBoxDuplicatesCollection(), "" );
		}
		// The accession number shown is the one in the duplicate's composite id.
		setFieldData( miscellaneousTab.getJTextFieldAccessionNumber(), duplicate.getComp_id().getAccessionNumber() );
		setFieldData( miscellaneousTab.getJTextFieldDuplicatesNotes(), duplicate.getNotes() );
		
	    // enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * The accession number field is recoloured and emptied.
	 */
	private void clearDuplicateData() {
		hibernateCollection.disableDatabaseUpdate();
		setComboBoxSelection( miscellaneousTab.getJComboBoxDuplicatesCollection(), "" );
		miscellaneousTab.getJTextFieldAccessionNumber().setBackground( Color.red );
		setFieldData( miscellaneousTab.getJTextFieldAccessionNumber(), "" );
		setFieldData( miscellaneousTab.getJTextFieldDuplicatesNotes(), "" );
		hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Shows the current storage record. Collection and material category come from its composite
	 * id, and the location comes from the record itself.
	 */
	private void updateStorageData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( storage == null ) {
			logger.info("No storage data found");
			clearStorageData();
			return;
		}
		// getCollectionNameByIndex turns the collection id from the key into a name for the combo
		// box.
		String collectionName = hibernateCollection.getCollectionNameByIndex( storage.getComp_id().getCollectionId() );
		setComboBoxSelection( miscellaneousTab.getJComboBoxCollection(), collectionName );
		setFieldData( miscellaneousTab.getJTextFieldStorageLocationE_G(), storage.getStorageLocation() );
		setComboBoxSelection( miscellaneousTab.getJComboBoxMaterialCategory(), storage.getComp_id().getMaterialCategory() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}
	
	/**
	 * Empties the three storage widgets between a disable and enable call.
	 */
	private void clearStorageData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setComboBoxSelection( miscellaneousTab.getJComboBoxCollection(), "" );
		setFieldData( miscellaneousTab.getJTextFieldStorageLocationE_G(), "" );
		setComboBoxSelection( miscellaneousTab.getJComboBoxMaterialCategory(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Fills the identification widgets from the current identification. The taxonomic name goes
	 * into a disabled combo box, the responsible person is selected as text, and the three enums
	 * are shown by their codes.
	 */
	private void updateIdentificationData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( identification == null ) {
			logger.info("No identification data found");
			clearIdentificationData();
			return;
		}
		setComboBoxSelection( identificationTab.getJComboBoxTaxonomicName(), identification.getTaxonomicName() );
		setFieldData( identificationTab.getJTextFieldVernacularName(),  identification.getVernacularName() );
		// Identification day, month and year use the Short overload, so null gives an empty field.
		setFieldData( identificationTab.getJTextFieldDateDD(),  identification.getIdentificationDay() );
		setFieldData( identificationTab.getJTextFieldDateMM(),  identification.getIdentificationMonth() );
		setFieldData( identificationTab.getJTextFieldDateYYYY(),  identification.getIdentificationYear() );
		setFieldData( identificationTab.getJTextFieldDateSupl(),  identification.getIdentificationDateSupplement() );
		categoryEnum = identification.getXcollDateCategoryEnum();
		setComboBoxSelection( identificationTab.getJComboBoxDateCategory(),categoryEnum != null ? categoryEnum.getCode() : null );
		identificationCategoryEnum = identification.getXcollIdentificationCategoryEnum();
		setComboBoxSelection( identificationTab.getJComboBoxCategory(),identificationCategoryEnum != null ? identificationCategoryEnum.getCode() : null );
		identificationQualifierEnum = identification.getXcollIdentificationQualifierEnum();
		setComboBoxSelection( identificationTab.getJComboBoxQualifier(), identificationQualifierEnum != null ? identificationQualifierEnum.getCode() : null );
		setFieldData( identificationTab.getJTextFieldLiteratureUsed(),  identification.getLiteratureUsed() );
		setComboBoxSelection( identificationTab.getJComboBoxResponsible(),  identification.getResponsibleName() );
		// If getIsexsiccataTaxon() returns null, the check box keeps its state.
		setFieldData( identificationTab.getJCheckBoxExsiccatum(),  identification.getIsexsiccataTaxon() );
		setFieldData( identificationTab.getJTextFieldNotes(),  identification.getNotes() );
		
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();

	}
	
	/**
	 * Empties the identification widgets filled above; the taxonomic name combo box is set to the
	 * empty entry.
	 */
	private void clearIdentificationData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setComboBoxSelection( identificationTab.getJComboBoxTaxonomicName(), "" );
		setFieldData( identificationTab.getJTextFieldVernacularName(),  "" );
		setFieldData( identificationTab.getJTextFieldDateDD(),  "" );
		setFieldData( identificationTab.getJTextFieldDateMM(),  "" );
		setFieldData( identificationTab.getJTextFieldDateYYYY(),  "" );
		setFieldData( identificationTab.getJTextFieldDateSupl(),  "" );
		setComboBoxSelection( identificationTab.getJComboBoxDateCategory(), "" );
		setComboBoxSelection( identificationTab.getJComboBoxCategory(), "" );
		setComboBoxSelection( identificationTab.getJComboBoxQualifier(), "" );
		setFieldData( identificationTab.getJTextFieldLiteratureUsed(),  "" );
		setComboBoxSelection( identificationTab.getJComboBoxResponsible(),  "" );
		setFieldData( identificationTab.getJCheckBoxExsiccatum(),  null );
		setFieldData( identificationTab.getJTextFieldNotes(),  "" );
		
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Fills the unit widgets. Taxonomic group and type status are shown by enum code; typified
	 * taxon, colonised part, life stage, the only-observed flag and notes are shown as stored.
	 */
	private void updateIdentificationUnitData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( identificationUnit == null ) {
			logger.info("No identificationUnit data found");
			clearIdentificationUnitData();
			return;
		}
		// identification unit
		taxonomicGroupEnum = identificationUnit.getXcollTaxonomicGroupEnum();
		setComboBoxSelection( identificationTab.getJComboBoxTaxonomicGroup(), taxonomicGroupEnum != null ? taxonomicGroupEnum.getCode() : null );
		setFieldData( identificationTab.getJTextFieldTypifiedTaxonAndState(), identificationUnit.getTypifiedTaxon() );
		typeStatusEnum = identificationUnit.getXcollTypeStatusEnum();
		setComboBoxSelection( identificationTab.getJComboBoxTypifiedTaxonAndState(), typeStatusEnum != null ? typeStatusEnum.getCode() : null );
		setFieldData( identificationTab.getJTextFieldColonizedPart(),  identificationUnit.getColonisedPart() );
		// The growing/living-on box is only recoloured; no unit value is written into it.
		identificationTab.getJComboBoxGrowingLivingOn().setBackground( Color.RED );
		setFieldData( identificationTab.getJTextFieldLifeState(),  identificationUnit.getLifeStage() );
		// isOnlyObserved() is wrapped in a new Boolean, so the value passed is never null and the
		// box follows the stored flag.
		setFieldData( identificationTab.getJCheckBoxOnlyObserved(),  new Boolean( identificationUnit.isOnlyObserved() ) );
		setFieldData( identificationTab.getJTextFieldNotes2(),  identificationUnit.getNotes() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}
	
	/**
	 * Empties the unit widgets. Here the growing/living-on box is both recoloured and set to the
	 * empty entry.
	 */
	private void clearIdentificationUnitData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		// identification unit
		setComboBoxSelection( identificationTab.getJComboBoxTaxonomicGroup(), "" );
		setFieldData( identificationTab.getJTextFieldTypifiedTaxonAndState(), "" );
		setComboBoxSelection( identificationTab.getJComboBoxTypifiedTaxonAndState(), "" );
		setFieldData( identificationTab.getJTextFieldColonizedPart(), "" );
		identificationTab.getJComboBoxGrowingLivingOn().setBackground( Color.RED );
		setComboBoxSelection( identificationTab.getJComboBoxGrowingLivingOn(), "" );
		setFieldData( identificationTab.getJTextFieldLifeState(), "" );
		setFieldData( identificationTab.getJCheckBoxOnlyObserved(), null );
		setFieldData( identificationTab.getJTextFieldNotes2(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Fills the geography widgets. The determination date goes through the Date overload, latitude
	 * comes from location2 and longitude from location1. The system combo box shows the linked
	 * localisation system's name, and the responsible combo box is selected by text.
	 */
	private void updateGeographyData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( geography == null ) {
			logger.info("No geography data found");
			clearGeographyData();
			return;
		}
		// The focus listener parses the same style, so tabbing out of an unchanged date field
		// parses back to the same calendar day.
		setFieldData( geographicDataTab.getJTextFieldDate(), geography.getDeterminationDate() );
		setFieldData( geographicDataTab.getJTextFieldLatitude(), geography.getLocation2() );
		setFieldData( geographicDataTab.getJTextFieldLongitude(), geography.getLocation1() );
		setComboBoxSelection( geographicDataTab.getJComboBoxLocationSystem(), geography.getLocalisationSystem().getLocalisationSystemName() );
		setComboBoxSelection( geographicDataTab.getJComboBoxResponsible(), geography.getResponsible() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}
	
	/**
	 * Empties the five geography widgets between a disable and enable call.
	 */
	private void clearGeographyData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setFieldData( geographicDataTab.getJTextFieldDate(), "" );
		setFieldData( geographicDataTab.getJTextFieldLatitude(), "" );
		setFieldData( geographicDataTab.getJTextFieldLongitude(), "" );
		setComboBoxSelection( geographicDataTab.getJComboBoxLocationSystem(), "" );
		setComboBoxSelection( geographicDataTab.getJComboBoxResponsible(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Shows the collector's name from the person's composite id and the collector's number from
	 * the record.
	 */
	private void updatePersonData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( person == null ) {
			logger.info("No person data found");
			clearPersonData();
			return;
		}
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxPersonOrGroups(), person.getComp_id().getCollectorsName() );
		setFieldData( collectorTimeLocationTab.getJTextFieldCollectionNumber(), person.getCollectorsNumber() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	private void clearPersonData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxPersonOrGroups(), "" );
		setFieldData( collectorTimeLocationTab.getJTextFieldCollectionNumber(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * The project name comes from the project's composite id.
	 */
	private void updateProjectData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( project == null ) {
			logger.info("No project data found");
			clearProjectData();
			return;
		}
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxProject(), project.getComp_id().getDiversityProject() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	private void clearProjectData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setComboBoxSelection( collectorTimeLocationTab.getJComboBoxProject(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * The folder field is emptied on each call; only the path, taken from the image's composite
	 * id, is shown.
	 */
	private void updateImageData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		if ( image == null ) {
			logger.info("No image data found");
			clearImageData();
			return;
		}
		setFieldData( imagesTab.getJTextFieldFolder(), "" );
		setFieldData( imagesTab.getJTextFieldPath(), image.getComp_id().getImagePath() );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	private void clearImageData() {
		// disable database update
	    hibernateCollection.disableDatabaseUpdate();
		setFieldData( imagesTab.getJTextFieldFolder(), "" );
		setFieldData( imagesTab.getJTextFieldPath(), "" );
		// enable database update
	    hibernateCollection.enableDatabaseUpdate();
	}

	/**
	 * Maps null to the empty string, so a missing value selects the blank entry. setSelectedItem
	 * also notifies the box's action listeners, so callers run it between the disable and enable
	 * calls. A non-editable box keeps its old selection when the value is not among its items.
	 */
	private void setComboBoxSelection( JComboBox comboBox, String selection ) {
		if ( selection == null ) comboBox.setSelectedItem( "" );
		else comboBox.setSelectedItem( selection );
	}
	
	/**
	 * Empty text gives null, which clears the value. Text that is no short number is logged and
	 * gives oldValue.
	 */
	private Short getShortData( JTextField textField, Short oldValue ) {
		// Examples: " 12 " trims to "12" and gives 12; "" gives null; "40000" is above 32767, so
		// new Short throws NumberFormatException and oldValue is returned; "3a" fails the same
		// way.
		String text = textField.getText().trim();
		if ( text.length() == 0 ) return null;
		try {
			return new Short( text );
		}
		catch ( NumberFormatException nfe ) {
			logger.error( "Invalid number: " + text );
			return oldValue;
		}
	}

	/**
	 * A null value leaves the box as it is. setSelected, unlike a user click, does not fire the
	 * box's action listeners, so no write-back runs.
	 */
	private void setFieldData( JCheckBox checkBox, Boolean value ) {
		if ( value != null ) checkBox.setSelected( value );
	}

	/**
	 * The text uses the default locale's medium date style, the same style the date field parses.
	 * Null gives an empty field.
	 */
	private void setFieldData( JTextField textField, Date value ) {
		if ( value == null ) textField.setText( "" );
		else {
			String valueString = DateFormat.getDateInstance().format( value );
			if ( valueString == null ) textField.setText( "" );
			else textField.setText( valueString );
		}
		// set cursor to begin
		textField.select(0,0);
	}

	/**
	 * Null gives empty text. The caret moves to position 0, so the start of a long value is what
	 * shows.
	 */
	private void setFieldData( JTextField textField, String value ) {
		if ( value == null ) textField.setText( "" );
		else textField.setText( value );
		// set cursor to begin
		textField.select(0,0);
	}
	
	/**
	 * Same rule as the text field overload, for a text pane; setText replaces the whole document.
	 */
	private void setFieldData( JTextPane textPane, String value ) {
		if ( value == null ) textPane.setText( "" );
		else textPane.setText( value );
		// set cursor to begin
		textPane.select(0,0);
	}

	/**
	 * Same rule for a text area.
	 */
	private void setFieldData( JTextArea textArea, String value ) {
		if ( value == null ) textArea.setText( "" );
		else textArea.setText( value );
		// set cursor to begin
		textArea.select(0,0);
	}

	/**
	 * Integer values are shown in decimal through toString, and null as empty text.
	 */
	private void setFieldData( JTextField textField, Integer value ) {
		if ( value == null ) textField.setText( "" );
		else textField.setText( value.toString() );
		// set cursor to begin
		textField.select(0,0);
	}

	
	/**
	 * The inverse of getShortData: 7 shows as 7 and null as an empty field, so an untouched field
	 * parses back to the same value on focus loss.
	 */
	private void setFieldData( JTextField textField, Short value ) {
		if ( value == null ) textField.setText( "" );
		else textField.setText( value.toString() );
		// set cursor to begin
		textField.select(0,0);
	}

	

	// Action
	public void actionPerformed(ActionEvent event) {
		// Only logs the event; the class's own actionPerformed does nothing else.
		logger.info( event );
	}


	/**
	 * Created in initComponents and filled with the five tabs by the constructor.
	 */
	private JTabbedPane jTabbedPaneCollectionTabs;

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		new ButtonGroup();
		jTabbedPaneCollectionTabs = new JTabbedPane();
		// BorderLayout.CENTER below makes the tab pane fill the whole panel. The panel asks for
		// 640 by 234 pixels, and the tab pane may shrink to 640 by 189, which is 45 pixels less in
		// height.
		setLayout(new BorderLayout());
		// set initial size
		setPreferredSize(new Dimension(640, 234));

		jTabbedPaneCollectionTabs.setMinimumSize(new Dimension(640, 189));
		add(jTabbedPaneCollectionTabs, BorderLayout.CENTER);
	}

	
	
	// Listener GuiAction 
	private class GuiAction extends AbstractAction {
		private static final long serialVersionUID = 3833748767756595512L;
		

		/**
		 * The name becomes the action's Action.NAME value, which actionPerformed reads back to
		 * choose the branch.
		 */
		public GuiAction(String name) {
			super(name);
		}


		/**
		 * Handles a selector event: the action name gives the kind of record, and the action
		 * command, decoded by getRecordIndex, gives the position. A negative index means create.
		 * Most kinds open a dialog, build a composite key from the current specimen's id and the
		 * dialog input, save it, add the record to its set, move the selector to the last position
		 * and refill. A non-negative index takes the record at that position with getObject and
		 * refills that tab; the specimen selector instead reloads through update().
		 */
		public void actionPerformed(ActionEvent e) {
			String guiAction = (String)getValue(Action.NAME);
			logger.info("GuiAction: " + guiAction + " [" + e.getActionCommand() + "]" );
			// Example: command "3" gives 3 and selects the third record; a non-numeric command
			// gives -1 and creates one.
			int actionRecordIndex = getRecordIndex( e.getActionCommand() );
			// compareTo returns 0 only when the two names are equal strings.
			if (  guiAction.compareTo( recordAction  ) == 0 ) {
				// A negative number in the command also takes this branch, since getRecordIndex
				// returns it unchanged; 0 and above go to update().
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new specimen entry");
					// After the add, the count is re-read and selected, so the selector shows the
					// last position and its event loads the specimen there.
					if ( hibernateCollection.addNewCollectionSpecimen() ) {
						long collectionSpecimenCount = hibernateCollection.getCollectionSpecimenCount();
						records.setRecordMaxValue( collectionSpecimenCount );
						records.setSelectedIndex( collectionSpecimenCount );
					}
				}
				else update( actionRecordIndex );
			}
			else if (  guiAction.compareTo( personRecordAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new person entry");
					// The dialog panel has a label above an editable combo box, so the user can
					// pick a listed person or type a new name.
					JPanel myPanel = new JPanel();
					myPanel.setLayout( new GridLayout(2,1) );
					myPanel.add( new JLabel( "Collecting person or groups" ) );
					JComboBox personBox = new JComboBox();
					personBox.setModel( hibernateCollection.getNewPersonModel() );
					personBox.setEditable(true);
					myPanel.add( personBox );
					// Only OK leads to a new record. Cancel or closing the dialog returns another
					// value, and nothing is created.
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 // The person's key is the chosen or typed name plus the current
						 // specimen's id, so a specimen must be loaded.
						 CollectingPersonPK pk = new CollectingPersonPK(); 
						 pk.setCollectorsName( personBox.getSelectedItem().toString() );
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 person = new CollectingPerson( pk );
						 person.setCollectionSpecimen( specimen );
						 // The set, the selector and the widgets change only when save reports
						 // success. Example: with two persons already in the set, the new one
						 // makes the count 3, and the selector's maximum and position both become
						 // 3.
						 if ( hibernateCollection.save( person ) ) {
							 specimen.getCollectingPersons().add( person );
							 int personCount = specimen.getCollectingPersons().size();
							 collectorTimeLocationTab.personRecords.setRecordMaxValue( personCount );
							 collectorTimeLocationTab.personRecords.setSelectedIndex( personCount );
							 updatePersonData();
						 }
					}

				}
				else {
					// The position is looked up in personSet's iteration order. A position outside
					// 1 to size gives null, and updatePersonData then clears the widgets.
					person = (CollectingPerson) getObject( actionRecordIndex, personSet );
					updatePersonData();
				}				
			}
			else if (  guiAction.compareTo( projectRecordAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new project entry");
					JPanel myPanel = new JPanel();
					myPanel.setLayout( new GridLayout(2,1) );
					myPanel.add( new JLabel( "Prpject " ) );
					JComboBox projectBox = new JComboBox();
					projectBox.setModel( hibernateCollection.getNewProjectModel() );
					projectBox.setEditable(true);
					myPanel.add( projectBox );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 CollectionProjectPK pk = new CollectionProjectPK(); 
						 pk.setDiversityProject( projectBox.getSelectedItem().toString() );
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 project = new CollectionProject( pk );
						 project.setCollectionSpecimen( specimen );
						 if ( hibernateCollection.save( project ) ) {
							 specimen.getCollectionProjects().add( project );
							 int projectCount = specimen.getCollectionProjects().size();
							 collectorTimeLocationTab.projectRecords.setRecordMaxValue( projectCount );
							 collectorTimeLocationTab.projectRecords.setSelectedIndex( projectCount );
							 updateProjectData();
						 }
					}
				}
				else {
					project = (CollectionProject) getObject( actionRecordIndex, projectSet );
					updateProjectData();
				}				
			}
			else if (  guiAction.compareTo( geographyRecordAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new geography entry");
					JPanel myPanel = new JPanel();
					myPanel.setLayout( new GridLayout( 2, 1) );
					myPanel.add( new JLabel( "Localisation system" ) );
					JComboBox systemBox = new JComboBox();
					// This box is not editable, so only a listed localisation system can be
					// chosen.
					systemBox.setModel( hibernateCollection.getNewLocalisationModel() );
					myPanel.add( systemBox );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 CollectionGeographyPK pk = new CollectionGeographyPK(); 
						 // The chosen name is looked up in localisationHashMap. The system's id
						 // goes into the key, and the system object is linked to the new
						 // geography.
						 LocalisationSystem localisationSystem = (LocalisationSystem) hibernateCollection.localisationHashMap.get( systemBox.getSelectedItem().toString() );
						 pk.setLocalisationSystemId( localisationSystem.getLocalisationSystemId() );
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 geography = new CollectionGeography( pk );
						 geography.setLocalisationSystem( localisationSystem );
						 geography.setCollectionSpecimen( specimen );
						 // Same as for persons: the set, the selector and the widgets change only
						 // after a successful save.
						 if ( hibernateCollection.save( geography ) ) {
							 specimen.getCollectionGeographies().add( geography );
							 int geographyCount = specimen.getCollectionGeographies().size();
							 geographicDataTab.localityRecords.setRecordMaxValue( geographyCount );
							 geographicDataTab.localityRecords.setSelectedIndex( geographyCount );
							 updateGeographyData();
						 }
					}
				}
				else {
					// analyze action command to get the geography index
					geography = (CollectionGeography) getObject( actionRecordIndex, geographySet );
					updateGeographyData();
				}				
			}
			else if (  guiAction.compareTo( identificationUnitAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new identificationUnit entry");
					JPanel myPanel = new JPanel();
					// Four rows in one column: a label, the taxonomic group box, a label, and the
					// only-observed check box.
					myPanel.setLayout( new GridLayout( 4, 1) );
					myPanel.add( new JLabel( "Taxonomic group" ) );
					JComboBox taxonomicGroupBox = new JComboBox();
					taxonomicGroupBox.setModel( hibernateCollection.getNewTaxonomicGroupModel() );
					myPanel.add( taxonomicGroupBox );
					myPanel.add( new JLabel( "Only observed" ) );
					JCheckBox onlyObservedBox = new JCheckBox();
					myPanel.add( onlyObservedBox );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						IdentificationUnitPK pk = new IdentificationUnitPK(); 
						// A new unit takes its id from getNextIdentificationUnitId, not from the
						// dialog.
						pk.setIdentificationUnitId( hibernateCollection.getNextIdentificationUnitId() );
						pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() );
						identificationUnit = new IdentificationUnit();
						// Starts with an empty set, so an identification created for this unit can
						// be added to it.
						identificationUnit.setIdentifications( new HashSet() );
						identificationUnit.setComp_id( pk );
						identificationUnit.setXcollTaxonomicGroupEnum( (XcollTaxonomicGroupEnum) hibernateCollection.taxonomicGroupHashMap.get( taxonomicGroupBox.getSelectedItem().toString() ) );
						identificationUnit.setOnlyObserved( onlyObservedBox.isSelected() );
						identificationUnit.setCollectionSpecimen( specimen );
						if ( hibernateCollection.save( identificationUnit ) ) {
							specimen.getIdentificationUnits().add( identificationUnit );
							int identificationUnitCount = specimen.getIdentificationUnits().size();
							identificationTab.identificationUnitRecords.setRecordMaxValue( identificationUnitCount );
							identificationTab.identificationUnitRecords.setSelectedIndex( identificationUnitCount );
							// The new unit has no identifications, so the current identification
							// is dropped and the fill below clears the identification widgets.
							identification = null;
							updateIdentificationUnitData();
							updateIdentificationData();
						}
					}
				}
				else {
					// analyze action command to get the identification unit index
					identificationUnit = (IdentificationUnit) getObject( actionRecordIndex, identificationUnitSet );
					updateIdentificationUnitData();
					// After a unit switch, identificationSet points at the new unit's set and the
					// identification selector is resized to it, so later identification positions
					// refer to this unit's identifications.
					if ( identificationUnit != null ) {
							identificationSet = identificationUnit.getIdentifications();
							if ( identificationSet != null ) {
							identificationTab.identificationRecords.setRecordMaxValue( identificationSet.size() );
							identificationTab.identificationRecords.setSelectedIndex( 1 );
							updateIdentificationData();
						}
					}
					else {
						// No unit at that position: the identification selector goes to 0 and its
						// widgets are emptied.
						identificationTab.identificationRecords.setSelectedIndex( 0 );
						clearIdentificationData();
					}
				}				
			}
			else if (  guiAction.compareTo( identificationAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new identification entry");
					// An identification is created only when a unit is current; otherwise the
					// click is only logged. No dialog is shown: the new record starts empty and is
					// filled through the identification widgets.
					if ( identificationUnit != null ) {
						IdentificationPK pk = new IdentificationPK(); 
						pk.setIdentificationUnitId( identificationUnit.getComp_id().getIdentificationUnitId() );
						pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() );
						// The sequence part of the key is the creation time, which tells apart the
						// identifications of one unit.
						pk.setIdentificationSequence( new Date() );
						identification = new Identification();
						identification.setComp_id( pk );
						identification.setIdentificationUnit( identificationUnit );
						// The unit's set, the selector and the widgets change only after a
						// successful save.
						if ( hibernateCollection.save( identification ) ) {
							identificationUnit.getIdentifications().add( identification );
							int identificationCount = identificationUnit.getIdentifications().size();
							identificationTab.identificationRecords.setRecordMaxValue( identificationCount );
							identificationTab.identificationRecords.setSelectedIndex( identificationCount );
							updateIdentificationData();
						}
					}
				}
				else {
					identification = (Identification) getObject( actionRecordIndex, identificationSet );
					updateIdentificationData();
				}				
			}
			else if (  guiAction.compareTo( storageAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new storage entry");
					JPanel myPanel = new JPanel();
					// Four rows: the collection label and box, then the material category label
					// and box.
					myPanel.setLayout( new GridLayout( 4, 1) );
					myPanel.add( new JLabel( "Collection" ) );
					JComboBox collectionBox = new JComboBox();
					collectionBox.setModel( hibernateCollection.getNewCollectionModel() );
					myPanel.add( collectionBox );
					myPanel.add( new JLabel( "Material category" ) );
					JComboBox materialCategoryBox = new JComboBox();
					materialCategoryBox.setModel( hibernateCollection.getNewMaterialCategoryModel() );
					myPanel.add( materialCategoryBox );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 CollectionStoragePK pk = new CollectionStoragePK(); 
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 // The chosen collection name is turned into its id for the key, and the
						 // material category text goes into the key unchanged.
						 pk.setCollectionId( hibernateCollection.getCollectionIdFromString( (String) collectionBox.getSelectedItem() ) );
						 pk.setMaterialCategory( (String) materialCategoryBox.getSelectedItem() );
						 storage = new CollectionStorage();
						 storage.setComp_id( pk ); 
						 storage.setCollectionSpecimen( specimen );
						 if ( hibernateCollection.save( storage ) ) {
							 specimen.getCollectionStorages().add( storage );
							 int storageCount = specimen.getCollectionStorages().size();
							 miscellaneousTab.storageRecords.setRecordMaxValue( storageCount );
							 miscellaneousTab.storageRecords.setSelectedIndex( storageCount );
							 updateStorageData();
						 }
					}
				}
				else {
					storage = (CollectionStorage) getObject( actionRecordIndex, storageSet );
					updateStorageData();
				}				
			}
			else if (  guiAction.compareTo( duplicateAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new duplicate entry");
					JPanel myPanel = new JPanel();
					// A GridLayout with two rows and four components places them in two columns:
					// label and combo box on the first row, label and text field on the second.
					myPanel.setLayout( new GridLayout( 2, 1) );
					myPanel.add( new JLabel( "Collection" ) );
					JComboBox collectionBox = new JComboBox();
					collectionBox.setModel( hibernateCollection.getNewCollectionModel() );
					myPanel.add( collectionBox );
					myPanel.add( new JLabel( "Accession Number" ) );
					JTextField accessionNumberField = new JTextField();
					myPanel.add( accessionNumberField );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 CollectionDuplicatePK pk = new CollectionDuplicatePK(); 
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 // The typed accession number becomes part of the duplicate's key. The
						 // collection object is taken from collectionHashMap by the chosen name.
						 pk.setAccessionNumber( accessionNumberField.getText() );
						 duplicate = new CollectionDuplicate();
						 duplicate.setComp_id( pk ); 
						 duplicate.setCollectionSpecimen( specimen );
						 duplicate.setCollection( (Collection) hibernateCollection.collectionHashMap.get( (String) collectionBox.getSelectedItem() ) );
						 if ( hibernateCollection.save( duplicate ) ) {
							 specimen.getCollectionDuplicates().add( duplicate );
							 int duplicateCount = specimen.getCollectionDuplicates().size();
							 miscellaneousTab.duplicateRecords.setRecordMaxValue( duplicateCount );
							 miscellaneousTab.duplicateRecords.setSelectedIndex( duplicateCount );
							 updateDuplicateData();
						 }
					}
				}
				else {
					duplicate = (CollectionDuplicate) getObject( actionRecordIndex, duplicateSet );
					updateDuplicateData();
				}				
			}
			else if (  guiAction.compareTo( imageAction  ) == 0 ) {
				if ( actionRecordIndex < 0 ) {
					logger.info("Create new image entry");
					JPanel myPanel = new JPanel();
					myPanel.setLayout( new GridLayout( 2, 1) );
					myPanel.add( new JLabel( "Image path" ) );
					JTextField imagePathField = new JTextField();
					myPanel.add( imagePathField );
					int result = JOptionPane.showConfirmDialog(myParentComponent, myPanel , 
					         "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
					if ( result == JOptionPane.OK_OPTION ) {		
						 CollectionImagePK pk = new CollectionImagePK(); 
						 pk.setCollectionSpecimenId( specimen.getCollectionSpecimenId() ); 
						 // The typed path becomes part of the image's key.
						 pk.setImagePath( imagePathField.getText() );
						 image = new CollectionImage();
						 image.setComp_id( pk ); 
						 image.setCollectionSpecimen( specimen );
						 if ( hibernateCollection.save( image ) ) {
							 specimen.getCollectionImages().add( image );
							 int imageCount = specimen.getCollectionImages().size();
							 imagesTab.imageRecords.setRecordMaxValue( imageCount );
							 imagesTab.imageRecords.setSelectedIndex( imageCount );
							 updateImageData();
						 }
					}
				}
				else {
					image = (CollectionImage) getObject( actionRecordIndex, imageSet );
					updateImageData();
				}				
			}

		}	// end actionPerformed

		
		/**
		 * Turns the action command into a position with Integer.decode, which also accepts hex and
		 * octal forms: "2" gives 2, "0x10" gives 16 and "010" gives 8. A command that is not a
		 * number gives -1, which actionPerformed treats as create.
		 */
		private int getRecordIndex( String action ) {
			int recordIndex = 0;
			try {
				recordIndex = Integer.decode( action );
				
			}
			catch ( NumberFormatException e ) {
				recordIndex = -1;
			}
			
			return recordIndex;
		}
		
		
		/**
		 * Returns the element at 1-based position index in the set's iteration order, or null for
		 * a null set, a position below 1, or one past the end. Example: index 2 over three
		 * elements skips the first element, takes the second and stops. Index 0 breaks at once
		 * because i starts at 1. Index 5 over three elements runs out of elements and returns
		 * null.
		 */
		private Object getObject( int index, Set set ) {
			if ( set == null ) return null;
			Iterator iterator = set.iterator();
			int i = 1;
			Object object = null;
			while ( iterator.hasNext() ) {
				if ( i > index ) break;
				if ( i == index ) {
					object = iterator.next();
					break;
				}
				else iterator.next();
				i++;
			}
			
			return object;
		}
		
		
	}

	
	/**
	 * Logs the change event and does nothing else.
	 */
	public void stateChanged(ChangeEvent e) {
		logger.info( e );
	}


}
