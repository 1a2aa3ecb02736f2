/*
 * Shows one collection specimen and its related records on five Swing tabs, and writes each edit
 * straight back through a CollectionBayreuthHibernate object. update(index) loads a specimen,
 * takes the first element of each related set, refills the combo models and record selectors, and
 * then copies entity values into the widgets. Focus and action listeners run the reverse path:
 * they read one widget, set a property on the entity currently held in a field, and call
 * hibernateCollection.update. GuiAction objects on the record selectors either move to another set
 * element by its 1-based position or, for a non-numeric command, build, save and select a new
 * entity.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractAction;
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
 * Implementation of the GUI tabs for the Bayreuth collection.
 */
public class UbtCollectionTabs_096 extends JPanel implements ActionListener {

    private static final long serialVersionUID = 3688782574843802419L;

    /**
     * Static so that the nested static GuiAction class can log every action it dispatches through
     * the same logger as the panel.
     */
    static Logger logger = Logger.getLogger(UbtCollectionTabs_096.class.getName());
    //
    CollectionBayreuthHibernate hibernateCollection = null;
    //
    Collection collection = null;
    /**
     * The entities currently shown, one per record type. update sets each one to the first element
     * of its set, and GuiAction replaces it on navigation or creation. The listeners write edits
     * into whichever object is held here. A null entry means there is nothing to edit, and every
     * listener for that record type then does nothing.
     */
    CollectionSpecimen specimen = null;
    CollectionGeography geography = null;
    CollectingPerson person = null;
    Identification identification = null;
    IdentificationUnit identificationUnit = null;
    CollectionProject project = null;
    CollectionStorage storage = null;
    CollectionDuplicate duplicate = null;
    CollectionImage image = null;
    //
    int collectionSetSize = 0;
    /**
     * Element counts of the related sets, taken in update and passed to the record selectors as
     * their maximum position. A null set counts as 0, and the selector is then placed at position
     * 0.
     */
    int specimenSetSize = 0;
    int geographySetSize = 0;
    int personSetSize = 0;
    int identificationSetSize = 0;
    int identificationUnitSetSize = 0;
    int projectSetSize = 0;
    int storageSetSize = 0;
    int duplicateSetSize = 0;
    int imageSetSize = 0;
    //
    XcollDateCategoryEnum categoryEnum;
    /**
     * These hold the enum last read from the displayed record while its code string is copied into
     * a combo box. categoryEnum is reused both for the specimen's collection date category and for
     * the identification's date category, so after update it holds whichever of the two was read
     * last.
     */
    XcollIdentificationCategoryEnum identificationCategoryEnum;
    XcollIdentificationQualifierEnum identificationQualifierEnum;
    XcollLabelTypeEnum labelTypeEnum;
    XcollLabelTranscriptionEnum labelTranscriptionEnum;
    XcollTaxonomicGroupEnum taxonomicGroupEnum;
    XcollTypeStatusEnum typeStatusEnum;
    //
    CollectionTabCollectorTimeLocation collectorTab = null;
    /**
     * Tab helper objects built in the constructor. Each one supplies a panel plus the widgets and
     * record selectors that this class fills, listens to and reads back.
     */
    CollectionTabGeographicData geographyTab = null;
    CollectionTabIndentification identificationTab = null;
    CollectionTabMiscellaneous miscellaneousTab = null;
    CollectionTabImages imagesTab = null;
    //
    static String recordAction = "Record Action";
    /**
     * Names given to the GuiAction attached to each record selector. GuiAction.actionPerformed
     * compares its own name against these same strings to choose a branch, so each name must stay
     * distinct from the others and must be the same string at registration and at dispatch.
     */
    static String projectRecordAction = "Project Record Action";
    static String personRecordAction = "Person Record Action";
    static String geographyRecordAction = "Geography Record Action";
    static String identificationUnitAction = "IdentificationUnit Record Action";
    static String identificationAction = "Identification Record Action";
    static String storageAction = "Storage Record Action";
    static String duplicateAction = "Duplicate Record Action";
    static String imageAction = "Image Record Action";
    //
    int actualSpecimenIndex;
    //
    Set personSet = null;
    /**
     * The related sets of the displayed specimen, or of the current identification unit for
     * identificationSet. They are kept so that GuiAction.getObject can pick an element by position
     * when a selector moves. identificationSet is replaced whenever another identification unit
     * becomes current.
     */
    Set projectSet = null;
    Set geographySet = null;
    Set identificationUnitSet = null;
    Set identificationSet = null;
    Set storageSet = null;
    Set duplicateSet = null;
    Set imageSet = null;
    //
    DnDataRecordSelector records = null;
    /**
     * records is the main specimen selector, whose maximum is the specimen count. collectionHeader
     * receives the accession number of each specimen shown through updateGuiHeader.
     */
    UbtCollectionHeader collectionHeader = null;
    //
    boolean DEBUG_GUI_ACTION = true;
    //
    JComponent myParentComponent;

    //
    private JTabbedPane jTabbedPaneCollectionTabs;

    /**
     * Set the attributes and initialise the GUI elements
     *
     * 
     */
    public UbtCollectionTabs_096(final DnDataRecordSelector records,
            final CollectionBayreuthHibernate hibernateCollection,
            final UbtCollectionHeader collectionHeader) {

        // The order of these steps matters. The fields are assigned first because the listeners
        // and the final update(1) read them. initComponents must run before the tabs are added,
        // because it creates jTabbedPaneCollectionTabs.
        super();
        this.records = records;
        this.collectionHeader = collectionHeader;
        // The anonymous listeners use this reference as the parent of their error dialogs, because
        // inside a listener the keyword this names the listener object, not the panel.
        this.myParentComponent = this;
        this.hibernateCollection = hibernateCollection;
        //
        try {
            // The specimen count becomes the main selector's maximum. If counting throws, only the
            // stack trace is printed: construction continues and the selector keeps whatever
            // maximum it had.
            long recordCount = this.hibernateCollection.getCollectionSpecimenCount();
            //
            logger.debug("Collection Specimen entries : " + recordCount);
            records.setRecordMaxValue(recordCount);
            //
        } catch (Exception e) {
            e.printStackTrace();
        }

        //
        //initialize graphical components
        //
        this.initComponents();

        //		
        //
        collectorTab = new CollectionTabCollectorTimeLocation();
        // Each tab's panel goes into its own scroll pane, so a panel larger than the visible tab
        // area can still be scrolled through.
        JPanel collectorPanel = collectorTab.getPanel();
        JScrollPane collectorPane = new JScrollPane(collectorPanel);
        geographyTab = new CollectionTabGeographicData();
        JPanel geographyPanel = geographyTab.getPanel();
        JScrollPane geographyPane = new JScrollPane(geographyPanel);
        identificationTab = new CollectionTabIndentification();
        JPanel identificationPanel = identificationTab.getPanel();
        JScrollPane identificationPane = new JScrollPane(identificationPanel);
        miscellaneousTab = new CollectionTabMiscellaneous();
        JPanel miscellaneousPanel = miscellaneousTab.getPanel();
        JScrollPane miscellaneousPane = new JScrollPane(miscellaneousPanel);
        imagesTab = new CollectionTabImages();
        JPanel imagesPanel = imagesTab.getPanel();
        JScrollPane imagesPane = new JScrollPane(imagesPanel);

        //		
        jTabbedPaneCollectionTabs.removeAll();
        // removeAll drops anything already in the pane. The tabs are then added in a fixed order,
        // from collector at index 0 to images at index 4.
        jTabbedPaneCollectionTabs.addTab("Collector, time and location", collectorPane);
        jTabbedPaneCollectionTabs.addTab("Geograpic data", geographyPane);
        jTabbedPaneCollectionTabs.addTab("Identification", identificationPane);
        jTabbedPaneCollectionTabs.addTab("Miscellaneous", miscellaneousPane);
        jTabbedPaneCollectionTabs.addTab("Images", imagesPane);

        //
        // Register table selector for gui changes ...
        //
        GuiAction guiAction = null;
        //
        guiAction = new GuiAction(this, recordAction);
        // Each record selector gets its own GuiAction, whose name selects the branch in
        // GuiAction.actionPerformed. The event's action command is decoded by getRecordIndex,
        // either into a position or into -1, which means create a new entry.
        records.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, personRecordAction);
        collectorTab.personRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, projectRecordAction);
        collectorTab.projectRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, geographyRecordAction);
        geographyTab.localityRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, identificationUnitAction);
        // The identification-unit selector and the identification selector are coupled. Choosing a
        // unit reloads identificationSet and resets the identification selector, so
        // identifications are always browsed within the current unit.
        identificationTab.identificationUnitRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, identificationAction);
        identificationTab.identificationRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, storageAction);
        miscellaneousTab.storageRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, duplicateAction);
        miscellaneousTab.duplicateRecords.addDnGuiListener(guiAction);
        //
        guiAction = new GuiAction(this, imageAction);
        imagesTab.imageRecords.addDnGuiListener(guiAction);

        //
        //		
        collectorTab.getJComboBoxPersonOrGroups().setBackground(Color.red);
        collectorTab.getJComboBoxPersonOrGroups().setEnabled(false);
        //
        collectorTab.getJTextFieldCollectionNumber().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                // DEBUG_GUI_ACTION is initialised to true and is not reassigned in this class, so
                // every focus and action event on these widgets is logged at info level.
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (person != null) {
                    // The collectors number is free text with no parsing. An empty field stores an
                    // empty string rather than null, unlike the day and latitude fields.
                    String value = collectorTab.getJTextFieldCollectionNumber().getText();
                    if (value != null) {
                        person.setCollectorsNumber(value);
                        hibernateCollection.update(person);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Leaving the field repeats the write done on entry, so whatever was typed while
                // the field had focus reaches the held person. Both directions call update even
                // when the text did not change.
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (person != null) {
                    String value = collectorTab.getJTextFieldCollectionNumber().getText();
                    if (value != null) {
                        person.setCollectorsNumber(value);
                        hibernateCollection.update(person);
                    }
                }
            }
        });
        //
        collectorTab.getJComboBoxProject().setBackground(Color.red);
        collectorTab.getJComboBoxProject().setEnabled(false);
        //
        collectorTab.getJTextFieldDateDD().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Nothing is written while no specimen is loaded, for example after update failed
                // before it could assign specimen.
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            // The day is parsed as a decimal short, with no trimming and no
                            // calendar check. "08" gives 8 and 45 is stored as it is. " 5" and
                            // 40000 are rejected; 40000 because it exceeds the short maximum of
                            // 32767. An empty field stores null.
                            Short valueAsShort = (value.length() == 0) ? null : new Short(value);
                            specimen.setCollectionDay(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            // showMessageDialog is modal, so the field is reset only after the
                            // user closes the message. It is then refilled from the specimen's
                            // stored day: the entity keeps its previous value and the invalid text
                            // disappears.
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateDD(), specimen.getCollectionDay());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Leaving the field parses and stores the day by the same rule as on entry. For
                // instance "31" stores 31, while "3a" opens the dialog and restores the stored
                // day.
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = (value.length() == 0) ? null : new Short(value);
                            specimen.setCollectionDay(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateDD(), specimen.getCollectionDay());
                        }
                    }
                }
            }
        });
        //
        collectorTab.getJTextFieldDateMM().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            // Unlike the day field, there is no empty-text case here: new
                            // Short("") throws, so clearing the month shows the error dialog and
                            // restores the stored month. No range is checked, so values such as 0
                            // or 13 are accepted unchanged.
                            Short valueAsShort = new Short(value);
                            specimen.setCollectionMonth(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateMM(), specimen.getCollectionMonth());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Short parsing accepts only an optional sign followed by decimal digits. "12"
                // stores 12, while "12.0" or "12 " fail and restore the stored month.
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            specimen.setCollectionMonth(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateMM(), specimen.getCollectionMonth());
                        }
                    }
                }
            }
        });
        //
        collectorTab.getJTextFieldDateYYYY().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            // The year is parsed as an Integer, with the same rules as the month:
                            // no trimming, no range check, and an empty field is rejected. "0042"
                            // stores 42, and setFieldData later shows it as 42.
                            Integer valueAsInteger = new Integer(value);
                            specimen.setCollectionYear(valueAsInteger);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateYYYY(), specimen.getCollectionYear());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // An Integer holds at most 2147483647, so a ten-digit entry such as 3000000000 is
                // rejected with the dialog, and the stored year is written back into the field.
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            Integer valueAsInteger = new Integer(value);
                            specimen.setCollectionYear(valueAsInteger);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(collectorTab.getJTextFieldDateYYYY(), specimen.getCollectionYear());
                        }
                    }
                }
            }
        });
        //
        collectorTab.getJTextFieldDateSuppl().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateSuppl().getText();
                    if (value != null) {
                        // The date supplement is free text, copied without checks on both focus
                        // gained and focus lost.
                        specimen.setCollectionDateSupplement(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldDateSuppl().getText();
                    if (value != null) {
                        specimen.setCollectionDateSupplement(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        collectorTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // The combo shows code strings, and dateCategoryHashMap maps the selected
                    // string back to its enum. A string not present as a key yields null, which is
                    // stored as no category. updateSpecimenData selects the combo by getCode(), so
                    // the round trip keeps a value only when the map keys equal those codes.
                    String value = (String) collectorTab.getJComboBoxDateCategory().getSelectedItem();
                    XcollDateCategoryEnum enumeration = (XcollDateCategoryEnum)
                            hibernateCollection.dateCategoryHashMap.get(value);
                    specimen.setXcollDateCategoryEnumByCollectionDateCategory(enumeration);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //

        collectorTab.getJTextLocalityHabitat().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    // This writes the same specimen property, localityDescription, as the
                    // geography tab's locality pane. The other widget shows the new text only
                    // after updateSpecimenData runs again.
                    String value = collectorTab.getJTextLocalityHabitat().getText();
                    if (value != null) {
                        specimen.setLocalityDescription(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextLocalityHabitat().getText();
                    if (value != null) {
                        specimen.setLocalityDescription(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        collectorTab.getJTextOriginalNotes().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextOriginalNotes().getText();
                    if (value != null) {
                        specimen.setOriginalNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextOriginalNotes().getText();
                    if (value != null) {
                        specimen.setOriginalNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        collectorTab.getJTextAdditionalNotes().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextAdditionalNotes().getText();
                    if (value != null) {
                        specimen.setAdditionalNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextAdditionalNotes().getText();
                    if (value != null) {
                        specimen.setAdditionalNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        collectorTab.getJCheckBoxPrintLabel().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // isSelected is boxed and stored. The checkbox writes only on a user action,
                    // because the setSelected call in setFieldData fires no action event.
                    Boolean value = new Boolean(collectorTab.getJCheckBoxPrintLabel().isSelected());
                    specimen.setPrintLabel(value);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //
        collectorTab.getJTextFieldLabelTitle().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldLabelTitle().getText();
                    if (value != null) {
                        specimen.setLabelTitle(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextFieldLabelTitle().getText();
                    if (value != null) {
                        specimen.setLabelTitle(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //		
        collectorTab.getJComboBoxLabelType().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // Same lookup pattern as the date category: labelTypeHashMap maps the
                    // displayed code to an XcollLabelTypeEnum, and a string not in the map stores
                    // null.
                    String value = (String) collectorTab.getJComboBoxLabelType().getSelectedItem();
                    XcollLabelTypeEnum enumeration = (XcollLabelTypeEnum)
                            hibernateCollection.labelTypeHashMap.get(value);
                    specimen.setXcollLabelTypeEnum(enumeration);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //
        collectorTab.getJComboBoxLableTranscription().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // The transcription combo uses labelTranscriptionHashMap the same way; a
                    // selection that is not a key clears the specimen's transcription enum.
                    String value = (String) collectorTab.getJComboBoxLableTranscription().getSelectedItem();
                    XcollLabelTranscriptionEnum enumeration = (XcollLabelTranscriptionEnum)
                            hibernateCollection.labelTranscriptionHashMap.get(value);
                    specimen.setXcollLabelTranscriptionEnum(enumeration);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //
        //
        collectorTab.getJTextLabelNotes().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextLabelNotes().getText();
                    if (value != null) {
                        specimen.setLabelTranscriptionNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextLabelNotes().getText();
                    if (value != null) {
                        specimen.setLabelTranscriptionNotes(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        collectorTab.getJTextProblems().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextProblems().getText();
                    if (value != null) {
                        // specimen.problems is shared with the geography tab's problems pane, so
                        // the last of the two to lose focus decides the stored text.
                        specimen.setProblems(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = collectorTab.getJTextProblems().getText();
                    if (value != null) {
                        specimen.setProblems(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //		
        geographyTab.getJTextPaneLocalityHabitat().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = geographyTab.getJTextPaneLocalityHabitat().getText();
                    if (value != null) {
                        // This is the second editor of localityDescription, beside the collector
                        // tab's locality field, and the two overwrite each other's value.
                        specimen.setLocalityDescription(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = geographyTab.getJTextPaneLocalityHabitat().getText();
                    if (value != null) {
                        specimen.setLocalityDescription(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        geographyTab.getJTextPaneLocalityProblems().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Editing problems here overwrites whatever the collector tab's problems field
                // wrote last, because both set specimen.problems.
                if (specimen != null) {
                    String value = geographyTab.getJTextPaneLocalityProblems().getText();
                    if (value != null) {
                        specimen.setProblems(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = geographyTab.getJTextPaneLocalityProblems().getText();
                    if (value != null) {
                        specimen.setProblems(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        geographyTab.getJTextFieldLatitude().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (geography != null) {
                    // The latitude text is checked only for being a parseable number. No range is
                    // checked, so values such as 95 or -200 are stored.
                    String value = geographyTab.getJTextFieldLatitude().getText();
                    try {
                        if (value != null) {
                            // Only numeric coordinates are accepted
                            if (value.length() > 0) {
                                Double.parseDouble(value);
                            }
                            // Double.parseDouble only checks the text, and a non-empty string is
                            // stored exactly as typed. parseDouble trims surrounding spaces and accepts
                            // forms such as "1e3", "NaN" and "Infinity", so " 12.5 " is stored
                            // with its spaces. Latitude goes to location2 here and longitude to
                            // location1 below.
                            geography.setLocation2((value.length() == 0) ? null : value);
                            hibernateCollection.update(geography);
                        }
                    } catch (NumberFormatException ne) {
                        JOptionPane.showMessageDialog(myParentComponent, "Location2 is invalid.", "Invalid input", JOptionPane.ERROR_MESSAGE);
                        // On failure the field is refilled from location2, which drops the invalid
                        // text and leaves the entity unchanged.
                        setFieldData(geographyTab.getJTextFieldLatitude(), geography.getLocation2());
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // For example, "47.9" is stored as "47.9" and an empty field stores null, while
                // "47,9" fails parseDouble, opens the dialog and restores location2.
                if (geography != null) {
                    String value = geographyTab.getJTextFieldLatitude().getText();
                    try {
                        if (value != null) {
                            // Only numeric coordinates are accepted
                            if (value.length() > 0) {
                                Double.parseDouble(value);
                            }
                            geography.setLocation2((value.length() == 0) ? null : value);
                            hibernateCollection.update(geography);
                        }
                    } catch (NumberFormatException ne) {
                        JOptionPane.showMessageDialog(myParentComponent, "Location2 is invalid.", "Invalid input", JOptionPane.ERROR_MESSAGE);
                        setFieldData(geographyTab.getJTextFieldLatitude(), geography.getLocation2());
                    }
                }
            }
        });
        //
        //
        geographyTab.getJTextFieldLongitude().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (geography != null) {
                    String value = geographyTab.getJTextFieldLongitude().getText();
                    try {
                        if (value != null) {
                            // Only numeric coordinates are accepted
                            Double.parseDouble(value);
                            // Unlike latitude, there is no empty-text case here: parseDouble("")
                            // throws, so clearing the longitude shows the dialog and restores
                            // location1. A valid value is stored as typed, so "8.5" and "8.50" are
                            // kept as different strings.
                            geography.setLocation1(value);
                            hibernateCollection.update(geography);
                        }
                    } catch (NumberFormatException ne) {
                        JOptionPane.showMessageDialog(myParentComponent, "Location1 is invalid.", "Invalid input", JOptionPane.ERROR_MESSAGE);
                        setFieldData(geographyTab.getJTextFieldLongitude(), geography.getLocation1());
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // For example, "11.6" is stored, while "" or "11,6" open the dialog and restore
                // location1 into the field.
                if (geography != null) {
                    String value = geographyTab.getJTextFieldLongitude().getText();
                    try {
                        if (value != null) {
                            // Only numeric coordinates are accepted
                            Double.parseDouble(value);
                            geography.setLocation1(value);
                            hibernateCollection.update(geography);
                        }
                    } catch (NumberFormatException ne) {
                        JOptionPane.showMessageDialog(myParentComponent, "Location1 is invalid.", "Invalid input", JOptionPane.ERROR_MESSAGE);
                        setFieldData(geographyTab.getJTextFieldLongitude(), geography.getLocation1());
                    }
                }
            }
        });
        //
        geographyTab.getJComboBoxLocationSystem().setBackground(Color.red);
        geographyTab.getJComboBoxLocationSystem().setEnabled(false);
        //
        geographyTab.getJComboBoxResponsible().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (geography != null) {
                    // The selected person name is stored as it is. The combo uses the person model
                    // filled in update, and a null selection stores null as the responsible
                    // person.
                    String value = (String) geographyTab.getJComboBoxResponsible().getSelectedItem();
                    geography.setResponsible(value);
                    hibernateCollection.update(geography);
                }
            }
        });
        //
        //
        geographyTab.getJTextFieldDate().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (geography != null) {
                    String value = geographyTab.getJTextFieldDate().getText();
                    if (value != null) {
                        try {
                            // java.sql.Date.valueOf accepts only year, month and day joined by
                            // hyphens, in yyyy-MM-dd order. Dotted or day-first text or trailing
                            // text throw IllegalArgumentException, and the catch turns that into
                            // the dialog. An empty field stores null.
                            Date dateFromChar = (value.length() == 0) ? null : java.sql.Date.valueOf(value);
                            // The parsed value is a java.sql.Date, which setFieldData(JTextField,
                            // Date) renders back in the same yyyy-MM-dd form, so the stored date
                            // and the shown text match.
                            geography.setDeterminationDate(dateFromChar);
                            hibernateCollection.update(geography);
                        } catch (IllegalArgumentException ne) {
                            JOptionPane.showMessageDialog(myParentComponent,
                                    "Date  is invalid. Please use yyyy-MM-dd.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            // The field is restored from the stored determination date, which is
                            // blank when that date is null.
                            setFieldData(geographyTab.getJTextFieldDate(), geography.getDeterminationDate());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (geography != null) {
                    String value = geographyTab.getJTextFieldDate().getText();
                    if (value != null) {
                        try {
                            Date dateFromChar = (value.length() == 0) ? null : java.sql.Date.valueOf(value);
                            geography.setDeterminationDate(dateFromChar);
                            hibernateCollection.update(geography);
                        } catch (IllegalArgumentException ne) {
                            JOptionPane.showMessageDialog(myParentComponent,
                                    "Date  is invalid. Please use yyyy-MM-dd.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(geographyTab.getJTextFieldDate(), geography.getDeterminationDate());
                        }
                    }
                }
            }
        });

        //
        //
        identificationTab.getJComboBoxTaxonomicGroup().setBackground(Color.red);
        identificationTab.getJComboBoxTaxonomicGroup().setEnabled(false);
        //
        identificationTab.getJTextFieldTypifiedTaxonAndState().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    // This text goes to typifiedTaxon, while the combo beside it sets the type
                    // status enum. They are separate properties of the identification unit,
                    // written by separate listeners.
                    String value = identificationTab.getJTextFieldTypifiedTaxonAndState().getText();
                    if (value != null) {
                        identificationUnit.setTypifiedTaxon(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldTypifiedTaxonAndState().getText();
                    if (value != null) {
                        identificationUnit.setTypifiedTaxon(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }
        });
        //
        //		
        identificationTab.getJComboBoxTypifiedTaxonAndState().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identificationUnit != null) {
                    // typeStatusHashMap maps the selected code to an XcollTypeStatusEnum. A
                    // selection that is not a key stores null as the type status.
                    String value = (String) identificationTab.getJComboBoxTypifiedTaxonAndState().getSelectedItem();
                    XcollTypeStatusEnum enumeration = (XcollTypeStatusEnum)
                            hibernateCollection.typeStatusHashMap.get(value);
                    identificationUnit.setXcollTypeStatusEnum(enumeration);
                    hibernateCollection.update(identificationUnit);
                }
            }
        });
        //
        //
        identificationTab.getJComboBoxTaxonomicName().setBackground(Color.red);
        identificationTab.getJComboBoxTaxonomicName().setEnabled(false);
        //
        //
        identificationTab.getJTextFieldVernacularName().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldVernacularName().getText();
                    if (value != null) {
                        identification.setVernacularName(value);
                        hibernateCollection.update(identification);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldVernacularName().getText();
                    if (value != null) {
                        identification.setVernacularName(value);
                        hibernateCollection.update(identification);
                    }
                }
            }
        });
        //
        identificationTab.getJTextFieldDateDD().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            // The identification date fields parse like the collection month, with
                            // no empty-text case. An empty day, month or year field therefore
                            // fails, shows the dialog and gets the stored value back.
                            Short valueAsShort = new Short(value);
                            identification.setIdentificationDay(valueAsShort);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateDD(), identification.getIdentificationDay());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            identification.setIdentificationDay(valueAsShort);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateDD(), identification.getIdentificationDay());
                        }
                    }
                }
            }
        });
        //
        identificationTab.getJTextFieldDateMM().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            identification.setIdentificationMonth(valueAsShort);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateMM(), identification.getIdentificationMonth());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            identification.setIdentificationMonth(valueAsShort);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateMM(), identification.getIdentificationMonth());
                        }
                    }
                }
            }
        });
        //
        identificationTab.getJTextFieldDateYYYY().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            Integer valueAsInteger = new Integer(value);
                            identification.setIdentificationYear(valueAsInteger);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateYYYY(), identification.getIdentificationYear());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            Integer valueAsInteger = new Integer(value);
                            identification.setIdentificationYear(valueAsInteger);
                            hibernateCollection.update(identification);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(identificationTab.getJTextFieldDateYYYY(), identification.getIdentificationYear());
                        }
                    }
                }
            }
        });
        //
        identificationTab.getJTextFieldDateSupl().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateSupl().getText();
                    if (value != null) {
                        identification.setIdentificationDateSupplement(value);
                        hibernateCollection.update(identification);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldDateSupl().getText();
                    if (value != null) {
                        identification.setIdentificationDateSupplement(value);
                        hibernateCollection.update(identification);
                    }
                }
            }
        });
        //
        identificationTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identification != null) {
                    // This uses the same dateCategoryHashMap as the collector and miscellaneous
                    // tabs, but stores the result into the identification's own date category.
                    String value = (String) identificationTab.getJComboBoxDateCategory().getSelectedItem();
                    XcollDateCategoryEnum enumeration = (XcollDateCategoryEnum)
                            hibernateCollection.dateCategoryHashMap.get(value);
                    identification.setXcollDateCategoryEnum(enumeration);
                    hibernateCollection.update(identification);
                }
            }
        });
        //
        //
        identificationTab.getJComboBoxCategory().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identification != null) {
                    String value = (String) identificationTab.getJComboBoxCategory().getSelectedItem();
                    // The selected code is mapped through indentificationCategoryHashMap to its
                    // enum, or to null when the code is not a key.
                    XcollIdentificationCategoryEnum enumeration = (XcollIdentificationCategoryEnum)
                            hibernateCollection.indentificationCategoryHashMap.get(value);
                    identification.setXcollIdentificationCategoryEnum(enumeration);
                    hibernateCollection.update(identification);
                }
            }
        });
        //
        //
        identificationTab.getJComboBoxQualifier().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identification != null) {
                    String value = (String) identificationTab.getJComboBoxQualifier().getSelectedItem();
                    // Qualifier codes go through indentificationQualifierHashMap, and a code not
                    // in the map stores null.
                    XcollIdentificationQualifierEnum enumeration = (XcollIdentificationQualifierEnum)
                            hibernateCollection.indentificationQualifierHashMap.get(value);
                    identification.setXcollIdentificationQualifierEnum(enumeration);
                    hibernateCollection.update(identification);
                }
            }
        });
        //
        //
        identificationTab.getJTextFieldLiteratureUsed().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldLiteratureUsed().getText();
                    if (value != null) {
                        identification.setLiteratureUsed(value);
                        hibernateCollection.update(identification);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldLiteratureUsed().getText();
                    if (value != null) {
                        identification.setLiteratureUsed(value);
                        hibernateCollection.update(identification);
                    }
                }
            }
        });
        //
        //
        identificationTab.getJComboBoxResponsible().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identification != null) {
                    String value = (String) identificationTab.getJComboBoxResponsible().getSelectedItem();
                    // The chosen person name is stored as responsibleName. Fresh person models
                    // also feed the geography tab's responsible combo and the collector combo.
                    identification.setResponsibleName(value);
                    hibernateCollection.update(identification);
                }
            }
        });
        //
        //
        identificationTab.getJCheckBoxExsiccatum().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identification != null) {
                    // As with the print-label box, this writes only on a user click, because the
                    // setSelected call in setFieldData fires no action event.
                    Boolean value = new Boolean(identificationTab.getJCheckBoxExsiccatum().isSelected());
                    identification.setIsexsiccataTaxon(value);
                    hibernateCollection.update(identification);
                }
            }
        });
        //
        //
        identificationTab.getJTextFieldNotes().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    // This notes field belongs to the identification. getJTextFieldNotes2 below
                    // writes the identification unit's notes instead.
                    String value = identificationTab.getJTextFieldNotes().getText();
                    if (value != null) {
                        identification.setNotes(value);
                        hibernateCollection.update(identification);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identification != null) {
                    String value = identificationTab.getJTextFieldNotes().getText();
                    if (value != null) {
                        identification.setNotes(value);
                        hibernateCollection.update(identification);
                    }
                }
            }
        });
        //
        //
        identificationTab.getJTextFieldColonizedPart().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Colonised part, life stage, only-observed and the second notes field all belong
                // to the identification unit, so they are written only while a unit is held.
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldColonizedPart().getText();
                    if (value != null) {
                        identificationUnit.setColonisedPart(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldColonizedPart().getText();
                    if (value != null) {
                        identificationUnit.setColonisedPart(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }
        });
        //
        //
        identificationTab.getJTextFieldLifeState().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldLifeState().getText();
                    if (value != null) {
                        identificationUnit.setLifeStage(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldLifeState().getText();
                    if (value != null) {
                        identificationUnit.setLifeStage(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }
        });
        //
        //
        identificationTab.getJCheckBoxOnlyObserved().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (identificationUnit != null) {
                    // This writes onlyObserved on the held unit. The creation dialog in GuiAction
                    // sets the same flag for new units.
                    Boolean value = new Boolean(identificationTab.getJCheckBoxOnlyObserved().isSelected());
                    identificationUnit.setOnlyObserved(value);
                    hibernateCollection.update(identificationUnit);
                }
            }
        });
        //
        //
        identificationTab.getJTextFieldNotes2().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldNotes2().getText();
                    if (value != null) {
                        identificationUnit.setNotes(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (identificationUnit != null) {
                    String value = identificationTab.getJTextFieldNotes2().getText();
                    if (value != null) {
                        identificationUnit.setNotes(value);
                        hibernateCollection.update(identificationUnit);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJComboBoxCollection().setBackground(Color.red);
        miscellaneousTab.getJComboBoxCollection().setEnabled(false);
        //
        miscellaneousTab.getJTextFieldStorageLocationE_G().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (storage != null) {
                    // Only the storage location text is editable for a storage record. Its
                    // collection id and material category come from its key, and their combos are
                    // disabled.
                    String value = miscellaneousTab.getJTextFieldStorageLocationE_G().getText();
                    if (value != null) {
                        storage.setStorageLocation(value);
                        hibernateCollection.update(storage);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (storage != null) {
                    String value = miscellaneousTab.getJTextFieldStorageLocationE_G().getText();
                    if (value != null) {
                        storage.setStorageLocation(value);
                        hibernateCollection.update(storage);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJComboBoxMaterialCategory().setBackground(Color.red);
        // The material category, duplicate collection and duplicate accession number widgets are
        // disabled. They show values read from the storage and duplicate keys or references, which
        // are set when those entries are created.
        miscellaneousTab.getJComboBoxMaterialCategory().setEnabled(false);
        miscellaneousTab.getJComboBoxDuplicatesCollection().setBackground(Color.red);
        miscellaneousTab.getJComboBoxDuplicatesCollection().setEnabled(false);
        //
        //
        miscellaneousTab.getJTextFieldAccessionNumber().setBackground(Color.red);
        miscellaneousTab.getJTextFieldAccessionNumber().setEnabled(false);
        //
        miscellaneousTab.getJTextFieldDuplicatesNotes().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Only the notes of a duplicate are editable here. Its accession number and
                // collection are fixed when the duplicate is created.
                if (duplicate != null) {
                    String value = miscellaneousTab.getJTextFieldDuplicatesNotes().getText();
                    if (value != null) {
                        duplicate.setNotes(value);
                        hibernateCollection.update(duplicate);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (duplicate != null) {
                    String value = miscellaneousTab.getJTextFieldDuplicatesNotes().getText();
                    if (value != null) {
                        duplicate.setNotes(value);
                        hibernateCollection.update(duplicate);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJTextFieldExsicAbbrev().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // The exsiccata abbreviation and number are specimen properties, even though they
                // sit on the miscellaneous tab.
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldExsicAbbrev().getText();
                    if (value != null) {
                        specimen.setExsiccataAbbreviation(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldExsicAbbrev().getText();
                    if (value != null) {
                        specimen.setExsiccataAbbreviation(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJTextFieldExsicNr().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldExsicNr().getText();
                    if (value != null) {
                        specimen.setExsiccataNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldExsicNr().getText();
                    if (value != null) {
                        specimen.setExsiccataNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJCheckBoxIsExsccate().setBackground(Color.red);
        miscellaneousTab.getJCheckBoxIsExsccate().setEnabled(false);
        //
        //
        miscellaneousTab.getJTextFieldAccessionNr().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldAccessionNr().getText();
                    if (value != null) {
                        // The specimen accession number also feeds the header through
                        // updateGuiHeader. The header is refreshed only when updateSpecimenData
                        // runs, not on this write.
                        specimen.setAccessionNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldAccessionNr().getText();
                    if (value != null) {
                        specimen.setAccessionNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJTextFieldDateDD().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            // The accession date fields follow the month rule, with no empty-text
                            // case: clearing one triggers the dialog and restores the stored
                            // value.
                            Short valueAsShort = new Short(value);
                            specimen.setAccessionDay(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateDD(), specimen.getAccessionDay());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // Accession day, month and year go into specimen properties separate from the
                // collection date on the first tab, although the parsing and the error handling
                // are the same.
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateDD().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            specimen.setAccessionDay(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Day of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateDD(), specimen.getAccessionDay());
                        }
                    }
                }
            }
        });
        //
        miscellaneousTab.getJTextFieldDateMM().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            specimen.setAccessionMonth(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateMM(), specimen.getAccessionMonth());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateMM().getText();
                    if (value != null) {
                        try {
                            Short valueAsShort = new Short(value);
                            specimen.setAccessionMonth(valueAsShort);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Month of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateMM(), specimen.getAccessionMonth());
                        }
                    }
                }
            }
        });
        //
        miscellaneousTab.getJTextFieldDateYYYY().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            Integer valueAsInteger = new Integer(value);
                            specimen.setAccessionYear(valueAsInteger);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateYYYY(), specimen.getAccessionYear());
                        }
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateYYYY().getText();
                    if (value != null) {
                        try {
                            Integer valueAsInteger = new Integer(value);
                            specimen.setAccessionYear(valueAsInteger);
                            hibernateCollection.update(specimen);
                        } catch (NumberFormatException ne) {
                            JOptionPane.showMessageDialog(myParentComponent, "Year of date is invalid.",
                                    "Invalid input", JOptionPane.ERROR_MESSAGE);
                            setFieldData(miscellaneousTab.getJTextFieldDateYYYY(), specimen.getAccessionYear());
                        }
                    }
                }
            }
        });
        //
        miscellaneousTab.getJTextFieldDateSup().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateSup().getText();
                    if (value != null) {
                        specimen.setAccessionDateSupplement(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDateSup().getText();
                    if (value != null) {
                        specimen.setAccessionDateSupplement(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        miscellaneousTab.getJComboBoxDateCategory().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // Same map as the collection date category, but the result is stored through
                    // the accession-category setter, so the two categories are independent.
                    String value = (String) miscellaneousTab.getJComboBoxDateCategory().getSelectedItem();
                    XcollDateCategoryEnum enumeration = (XcollDateCategoryEnum)
                            hibernateCollection.dateCategoryHashMap.get(value);
                    specimen.setXcollDateCategoryEnumByAccessionDateCategory(enumeration);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //
        //
        miscellaneousTab.getJComboBoxDepositorName().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(evt.toString());
                }
                if (specimen != null) {
                    // In update this combo gets only a red background and no new model. The
                    // selected string is stored directly as the depositor's name.
                    String value = (String) miscellaneousTab.getJComboBoxDepositorName().getSelectedItem();
                    specimen.setDepositorsName(value);
                    hibernateCollection.update(specimen);
                }
            }
        });
        //
        //
        miscellaneousTab.getJTextFieldDepositorNr().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDepositorNr().getText();
                    if (value != null) {
                        specimen.setDepositorsAccessionNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextFieldDepositorNr().getText();
                    if (value != null) {
                        specimen.setDepositorsAccessionNumber(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        miscellaneousTab.getJTextPaneBorrowLoan().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    // The whole text of the loan pane is stored as loanInformation on each focus
                    // change.
                    String value = miscellaneousTab.getJTextPaneBorrowLoan().getText();
                    if (value != null) {
                        specimen.setLoanInformation(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                if (specimen != null) {
                    String value = miscellaneousTab.getJTextPaneBorrowLoan().getText();
                    if (value != null) {
                        specimen.setLoanInformation(value);
                        hibernateCollection.update(specimen);
                    }
                }
            }
        });
        //
        //
        imagesTab.getJTextFieldPath().addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // The image path is part of the primary key and is not changed here
                if (image != null) {
                    hibernateCollection.update(image);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                if (DEBUG_GUI_ACTION) {
                    logger.info(e.toString());
                }
                // The image path is part of the primary key and is not changed here
                if (image != null) {
                    hibernateCollection.update(image);
                }
            }
        });
        //		        
        //
        // Call update for index 1 ..
        //
        this.update(1);
        //
    }

    /**
     * Update the data in the GUIs ..
     *
     */
    public void update(int index) {
        // Loads the specimen at index and rebuilds all displayed state. First the first element of
        // each related set becomes current, then the combo models are refilled, the selector
        // ranges and positions are set, and finally the widgets are filled. Any exception,
        // including one from a null specimen, is printed and ends the method, and the closing
        // enableDatabaseUpdate is then not reached.
        try {
            if (hibernateCollection != null) {
                //
                actualSpecimenIndex = index;
                //
                specimen = hibernateCollection.getCollectionSpecimen(index);
                //
                hibernateCollection.disableDatabaseUpdate();
                //
                projectSet = specimen.getCollectionProjects();
                // Every related set is handled the same way. A null set counts as size 0 with no
                // current element; otherwise the first element in iteration order becomes current.
                // That order is the Set's own, so which element counts as first depends on the set
                // implementation.
                if (projectSet == null) {
                    projectSetSize = 0;
                    project = null;
                } else {
                    Iterator iterator = projectSet.iterator();
                    projectSetSize = projectSet.size();
                    if (iterator.hasNext()) {
                        project = (CollectionProject) iterator.next();
                    } else {
                        project = null;
                    }
                }
                logger.info("Project Set Size: " + projectSetSize);
                //
                personSet = specimen.getCollectingPersons();
                if (personSet == null) {
                    personSetSize = 0;
                    person = null;
                } else {
                    Iterator iterator = personSet.iterator();
                    personSetSize = personSet.size();
                    if (iterator.hasNext()) {
                        person = (CollectingPerson) iterator.next();
                    } else {
                        person = null;
                    }
                }
                logger.info("Person Set Size: " + personSetSize);
                //
                geographySet = specimen.getCollectionGeographies();
                if (geographySet == null) {
                    geographySetSize = 0;
                    geography = null;
                } else {
                    Iterator iterator = geographySet.iterator();
                    geographySetSize = geographySet.size();
                    if (iterator.hasNext()) {
                        geography = (CollectionGeography) iterator.next();
                    } else {
                        geography = null;
                    }
                }
                logger.info("Geography Set Size: " + geographySetSize);
                //
                identificationUnitSet = specimen.getIdentificationUnits();
                if (identificationUnitSet == null) {
                    identificationUnitSetSize = 0;
                    identificationUnit = null;
                } else {
                    Iterator iterator = identificationUnitSet.iterator();
                    identificationUnitSetSize = identificationUnitSet.size();
                    if (iterator.hasNext()) {
                        identificationUnit = (IdentificationUnit) iterator.next();
                    } else {
                        identificationUnit = null;
                    }
                }
                logger.info("Identification Units Set Size: " + identificationUnitSetSize);
                //
                if (identificationUnit != null) {
                    // Identifications belong to an identification unit, not to the specimen, so
                    // they are loaded only for the first unit. With no unit, the identification
                    // state is cleared and its size is 0.
                    identificationSet = identificationUnit.getIdentifications();
                    if (identificationSet == null) {
                        identification = null;
                        identificationSetSize = 0;
                    } else {
                        Iterator iterator = identificationSet.iterator();
                        identificationSetSize = identificationSet.size();
                        logger.info("Identification Set Size: " + identificationSetSize);
                        if (iterator.hasNext()) {
                            identification = (Identification) iterator.next();
                        } else {
                            identification = null;
                        }
                    }
                } else {
                    identification = null;
                    identificationSetSize = 0;
                }
                //
                storageSet = specimen.getCollectionStorages();
                if (storageSet == null) {
                    storageSetSize = 0;
                    storage = null;
                } else {
                    Iterator iterator = storageSet.iterator();
                    storageSetSize = storageSet.size();
                    if (iterator.hasNext()) {
                        storage = (CollectionStorage) iterator.next();
                    } else {
                        storage = null;
                    }
                }
                logger.info("Storage Set Size: " + storageSetSize);
                //
                duplicateSet = specimen.getCollectionDuplicates();
                if (duplicateSet == null) {
                    duplicateSetSize = 0;
                    duplicate = null;
                } else {
                    Iterator iterator = duplicateSet.iterator();
                    duplicateSetSize = duplicateSet.size();
                    if (iterator.hasNext()) {
                        duplicate = (CollectionDuplicate) iterator.next();
                    } else {
                        duplicate = null;
                    }
                }
                logger.info("Duplicate Set Size: " + duplicateSetSize);
                //
                imageSet = specimen.getCollectionImages();
                if (imageSet == null) {
                    imageSetSize = 0;
                    image = null;
                } else {
                    Iterator iterator = imageSet.iterator();
                    imageSetSize = imageSet.size();
                    if (iterator.hasNext()) {
                        image = (CollectionImage) iterator.next();
                    } else {
                        image = null;
                    }
                }
                logger.info("Image Set Size: " + imageSetSize);
                //
                //
                // Fill the combo boxes ..		
                //
                collectorTab.getJComboBoxDateCategory().setModel(hibernateCollection.getNewDateCategoryModel());
                // The models are replaced on every load. setComboBoxSelection runs after this,
                // because a non-editable combo can only select an item that its new model
                // contains. Each combo that uses the person model gets its own fresh model.
                identificationTab.getJComboBoxDateCategory().setModel(hibernateCollection.getNewDateCategoryModel());
                miscellaneousTab.getJComboBoxDateCategory().setModel(hibernateCollection.getNewDateCategoryModel());
                collectorTab.getJComboBoxLabelType().setModel(hibernateCollection.getNewLabelTypeModel());
                collectorTab.getJComboBoxLableTranscription().setModel(hibernateCollection.getNewLabelTranscriptionModel());
                collectorTab.getJComboBoxPersonOrGroups().setModel(hibernateCollection.getNewPersonModel());
                collectorTab.getJComboBoxProject().setModel(hibernateCollection.getNewProjectModel());
                geographyTab.getJComboBoxLocationSystem().setModel(hibernateCollection.getNewLocalisationModel());
                geographyTab.getJComboBoxResponsible().setModel(hibernateCollection.getNewPersonModel());
                identificationTab.getJComboBoxCategory().setModel(hibernateCollection.getNewIdentificationCategoryModel());
                identificationTab.getJComboBoxQualifier().setModel(hibernateCollection.getNewIdentificationQualifierModel());
                identificationTab.getJComboBoxResponsible().setModel(hibernateCollection.getNewPersonModel());
                identificationTab.getJComboBoxTaxonomicGroup().setModel(hibernateCollection.getNewTaxonomicGroupModel());
                identificationTab.getJComboBoxTaxonomicName().setModel(hibernateCollection.getNewTaxonomicNameModel());
                identificationTab.getJComboBoxTypifiedTaxonAndState().setModel(hibernateCollection.getNewTypeStatusModel());
                miscellaneousTab.getJComboBoxCollection().setModel(hibernateCollection.getNewCollectionModel());
                miscellaneousTab.getJComboBoxDepositorName().setBackground(Color.red);
                miscellaneousTab.getJComboBoxDuplicatesCollection().setModel(hibernateCollection.getNewCollectionModel());
                miscellaneousTab.getJComboBoxMaterialCategory().setModel(hibernateCollection.getNewMaterialCategoryModel());
                //
                //				
                collectorTab.personRecords.setRecordMaxValue(personSetSize);
                // setRecordMaxValue receives each set size. With 3 persons, 3 is the highest
                // position, and getObject maps it to the third element in iteration order.
                collectorTab.projectRecords.setRecordMaxValue(projectSetSize);
                geographyTab.localityRecords.setRecordMaxValue(geographySetSize);
                identificationTab.identificationRecords.setRecordMaxValue(identificationSetSize);
                identificationTab.identificationUnitRecords.setRecordMaxValue(identificationUnitSetSize);
                miscellaneousTab.duplicateRecords.setRecordMaxValue(duplicateSetSize);
                miscellaneousTab.storageRecords.setRecordMaxValue(storageSetSize);
                imagesTab.imageRecords.setRecordMaxValue(imageSetSize);
                //
                //
                //
                long selectedIndex = (person == null) ? 0 : 1;
                // A selector is placed at 1 when its set had a first element and at 0 when it had
                // none. Position 0 makes getObject return null, which matches the null current
                // entity.
                collectorTab.personRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (project == null) ? 0 : 1;
                collectorTab.projectRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (geography == null) ? 0 : 1;
                geographyTab.localityRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (identificationUnit == null) ? 0 : 1;
                identificationTab.identificationUnitRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (identification == null) ? 0 : 1;
                identificationTab.identificationRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (storage == null) ? 0 : 1;
                miscellaneousTab.storageRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (duplicate == null) ? 0 : 1;
                miscellaneousTab.duplicateRecords.setSelectedIndex(selectedIndex);
                selectedIndex = (image == null) ? 0 : 1;
                imagesTab.imageRecords.setSelectedIndex(selectedIndex);
                //
                // Update the GUI components ..
                //
                updatePersonData();
                // These methods only read the current-entity fields assigned above, so they must
                // follow them. updateSpecimenData also refreshes the header.
                updateProjectData();
                updateSpecimenData();
                updateGeographyData();
                updateIdentificationUnitData();
                updateIdentificationData();
                updateDuplicateData();
                updateStorageData();
                updateImageData();
                //		
                hibernateCollection.enableDatabaseUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every specimen-level value into the collector, geography and miscellaneous tabs, then
     * updates the header. Enum-backed combos are selected by the enum's code string, and null
     * selects the blank entry. With a null specimen, the same widgets are cleared instead.
     */
    private void updateSpecimenData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (specimen == null) {
            logger.info("No specimen data found");
            clearSpecimenData();
            return;
        }
        //
        setFieldData(collectorTab.getJTextFieldDateDD(), specimen.getCollectionDay());
        setFieldData(collectorTab.getJTextFieldDateMM(), specimen.getCollectionMonth());
        setFieldData(collectorTab.getJTextFieldDateYYYY(), specimen.getCollectionYear());
        setFieldData(collectorTab.getJTextFieldDateSuppl(), specimen.getCollectionDateSupplement());
        categoryEnum = specimen.getXcollDateCategoryEnumByCollectionDateCategory();
        // getCode() supplies the string shown in the combo, and a null enum becomes an empty
        // selection through setComboBoxSelection.
        String category = (categoryEnum == null) ? null : categoryEnum.getCode();
        setComboBoxSelection(collectorTab.getJComboBoxDateCategory(), category);
        setFieldData(collectorTab.getJTextFieldLabelTitle(), specimen.getLabelTitle());
        labelTranscriptionEnum = specimen.getXcollLabelTranscriptionEnum();
        String labelTranscription = (labelTranscriptionEnum == null) ? null : labelTranscriptionEnum.getCode();
        setComboBoxSelection(collectorTab.getJComboBoxLableTranscription(), labelTranscription);
        labelTypeEnum = specimen.getXcollLabelTypeEnum();
        String labelType = (labelTypeEnum == null) ? null : labelTypeEnum.getCode();
        setComboBoxSelection(collectorTab.getJComboBoxLabelType(), labelType);
        // A null print-label value leaves the checkbox as it was, so the box keeps the state of
        // the previously shown specimen.
        setFieldData(collectorTab.getJCheckBoxPrintLabel(), specimen.getPrintLabel());
        setFieldData(collectorTab.getJTextLabelNotes(), specimen.getLabelTranscriptionNotes());
        setFieldData(collectorTab.getJTextLocalityHabitat(), specimen.getLocalityDescription());
        setFieldData(collectorTab.getJTextOriginalNotes(), specimen.getOriginalNotes());
        setFieldData(collectorTab.getJTextAdditionalNotes(), specimen.getAdditionalNotes());
        setFieldData(collectorTab.getJTextProblems(), specimen.getProblems());
        //
        setFieldData(geographyTab.getJTextPaneLocalityHabitat(), specimen.getLocalityDescription());
        // The same two specimen values, locality description and problems, are shown again on the
        // geography tab.
        setFieldData(geographyTab.getJTextPaneLocalityProblems(), specimen.getProblems());
        //
        setFieldData(miscellaneousTab.getJTextFieldExsicAbbrev(), specimen.getExsiccataAbbreviation());
        setFieldData(miscellaneousTab.getJTextFieldExsicNr(), specimen.getExsiccataNumber());
        setFieldData(miscellaneousTab.getJTextFieldAccessionNr(), specimen.getAccessionNumber());
        setFieldData(miscellaneousTab.getJTextFieldDateDD(), specimen.getAccessionDay());
        setFieldData(miscellaneousTab.getJTextFieldDateMM(), specimen.getAccessionMonth());
        setFieldData(miscellaneousTab.getJTextFieldDateYYYY(), specimen.getAccessionYear());
        setFieldData(miscellaneousTab.getJTextFieldDateSup(), specimen.getAccessionDateSupplement());
        XcollDateCategoryEnum xcollDateCategoryEnumByAccessionDateCategory = specimen.getXcollDateCategoryEnumByAccessionDateCategory();
        String accessionDateCategory = (xcollDateCategoryEnumByAccessionDateCategory == null) ? null : xcollDateCategoryEnumByAccessionDateCategory.getCode();
        setComboBoxSelection(miscellaneousTab.getJComboBoxDateCategory(), accessionDateCategory);
        // The depositor name is selected directly by its stored string, because it is not an enum.
        setComboBoxSelection(miscellaneousTab.getJComboBoxDepositorName(), specimen.getDepositorsName());
        setFieldData(miscellaneousTab.getJTextFieldDepositorNr(), specimen.getDepositorsAccessionNumber());
        setFieldData(miscellaneousTab.getJTextPaneBorrowLoan(), specimen.getLoanInformation());
        // updateGuiHeader dereferences specimen, so it is called only after the null check at the
        // top of this method.
        updateGuiHeader();
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Update the GUI header data.
     *
     */
    final void updateGuiHeader() {
        // Copies the specimen's accession number to the header and sets a fixed collection-name
        // string. It reads specimen without a null check, so callers must have a loaded specimen.
        collectionHeader.setAcccessionNumber(specimen.getAccessionNumber());
        collectionHeader.setCollectionName("Herbarium Jane Doe");
    }

    /**
     * Blanks every widget that updateSpecimenData fills. Passing "" to setComboBoxSelection
     * selects the empty item; if a non-editable combo's model has no such item, its selection
     * stays as it was. Passing null for a checkbox leaves it unchanged.
     */
    private void clearSpecimenData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setFieldData(collectorTab.getJTextFieldDateDD(), "");
        setFieldData(collectorTab.getJTextFieldDateMM(), "");
        setFieldData(collectorTab.getJTextFieldDateYYYY(), "");
        setFieldData(collectorTab.getJTextFieldDateSuppl(), "");
        setComboBoxSelection(collectorTab.getJComboBoxDateCategory(), "");
        setFieldData(collectorTab.getJTextFieldLabelTitle(), "");
        setComboBoxSelection(collectorTab.getJComboBoxLableTranscription(), "");
        setComboBoxSelection(collectorTab.getJComboBoxLabelType(), "");
        setFieldData(collectorTab.getJCheckBoxPrintLabel(), null);
        setFieldData(collectorTab.getJTextLabelNotes(), "");
        setFieldData(collectorTab.getJTextLocalityHabitat(), "");
        setFieldData(collectorTab.getJTextOriginalNotes(), "");
        setFieldData(collectorTab.getJTextAdditionalNotes(), "");
        setFieldData(collectorTab.getJTextProblems(), "");
        //
        setFieldData(geographyTab.getJTextPaneLocalityHabitat(), "");
        setFieldData(geographyTab.getJTextPaneLocalityProblems(), "");
        //
        setFieldData(miscellaneousTab.getJTextFieldExsicAbbrev(), "");
        setFieldData(miscellaneousTab.getJTextFieldExsicNr(), "");
        // The exsiccate checkbox is only recoloured here; its checked state is not touched.
        miscellaneousTab.getJCheckBoxIsExsccate().setBackground(Color.red);
        setFieldData(miscellaneousTab.getJTextFieldAccessionNr(), "");
        setFieldData(miscellaneousTab.getJTextFieldDateDD(), "");
        setFieldData(miscellaneousTab.getJTextFieldDateMM(), "");
        setFieldData(miscellaneousTab.getJTextFieldDateYYYY(), "");
        setFieldData(miscellaneousTab.getJTextFieldDateSup(), "");
        setComboBoxSelection(miscellaneousTab.getJComboBoxDepositorName(), "");
        setFieldData(miscellaneousTab.getJTextFieldDepositorNr(), "");
        setFieldData(miscellaneousTab.getJTextPaneBorrowLoan(), "");
        hibernateCollection.enableDatabaseUpdate();
    }

    /**
     * Shows the held duplicate: its collection's name, the accession number from its key, and its
     * notes. A duplicate without a collection throws a NullPointerException, which is caught and
     * logged. The collection combo then keeps its previous selection, while the other two fields
     * are still filled.
     */
    private void updateDuplicateData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (duplicate == null) {
            logger.info("No duplicate data found");
            clearDuplicateData();
            return;
        }
        // 
        String collectionName = "";
        //
        try {
            collectionName = duplicate.getCollection().getCollectionName();
            setComboBoxSelection(miscellaneousTab.getJComboBoxDuplicatesCollection(), collectionName);
        } catch (NullPointerException ne) {
            logger.info("Duplicate not found");
        }
        setFieldData(miscellaneousTab.getJTextFieldAccessionNumber(), duplicate.getComp_id().getAccessionNumber());
        setFieldData(miscellaneousTab.getJTextFieldDuplicatesNotes(), duplicate.getNotes());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Blanks the duplicate widgets when no duplicate is held, and recolours the accession number
     * field.
     */
    private void clearDuplicateData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(miscellaneousTab.getJComboBoxDuplicatesCollection(), "");
        miscellaneousTab.getJTextFieldAccessionNumber().setBackground(Color.red);
        setFieldData(miscellaneousTab.getJTextFieldAccessionNumber(), "");
        setFieldData(miscellaneousTab.getJTextFieldDuplicatesNotes(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Turns the collection id in the storage key into a name through getCollectionNameByIndex,
     * then selects that name and the key's material category in the disabled combos. A name that
     * the combo model lacks leaves the previous selection in place.
     */
    private void updateStorageData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (storage == null) {
            logger.info("No storage data found");
            clearStorageData();
            return;
        }
        //
        String collectionName = hibernateCollection.getCollectionNameByIndex(storage.getComp_id().getCollectionId());
        setComboBoxSelection(miscellaneousTab.getJComboBoxCollection(), collectionName);
        //
        setFieldData(miscellaneousTab.getJTextFieldStorageLocationE_G(), storage.getStorageLocation());
        //
        setComboBoxSelection(miscellaneousTab.getJComboBoxMaterialCategory(), storage.getComp_id().getMaterialCategory());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    private void clearStorageData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(miscellaneousTab.getJComboBoxCollection(), "");
        setFieldData(miscellaneousTab.getJTextFieldStorageLocationE_G(), "");
        setComboBoxSelection(miscellaneousTab.getJComboBoxMaterialCategory(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Fills the identification part of the identification tab. The taxonomic name and the
     * responsible person are selected by their stored strings, the date fields are filled by
     * value, and the three enum combos are selected by code. The exsiccatum checkbox keeps its
     * state when the stored flag is null.
     */
    private void updateIdentificationData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (identification == null) {
            logger.info("No identification data found");
            clearIdentificationData();
            return;
        }
        //
        setComboBoxSelection(identificationTab.getJComboBoxTaxonomicName(), identification.getTaxonomicName());
        //
        setFieldData(identificationTab.getJTextFieldVernacularName(), identification.getVernacularName());
        setFieldData(identificationTab.getJTextFieldDateDD(), identification.getIdentificationDay());
        setFieldData(identificationTab.getJTextFieldDateMM(), identification.getIdentificationMonth());
        setFieldData(identificationTab.getJTextFieldDateYYYY(), identification.getIdentificationYear());
        setFieldData(identificationTab.getJTextFieldDateSupl(), identification.getIdentificationDateSupplement());
        categoryEnum = identification.getXcollDateCategoryEnum();
        String category = (categoryEnum == null) ? null : categoryEnum.getCode();
        setComboBoxSelection(identificationTab.getJComboBoxDateCategory(), category);
        identificationCategoryEnum = identification.getXcollIdentificationCategoryEnum();
        String identificationCategory = (identificationCategoryEnum == null) ? null : identificationCategoryEnum.getCode();
        setComboBoxSelection(identificationTab.getJComboBoxCategory(), identificationCategory);
        identificationQualifierEnum = identification.getXcollIdentificationQualifierEnum();
        String identificationQualifier = (identificationQualifierEnum == null) ? null : identificationQualifierEnum.getCode();
        setComboBoxSelection(identificationTab.getJComboBoxQualifier(), identificationQualifier);
        setFieldData(identificationTab.getJTextFieldLiteratureUsed(), identification.getLiteratureUsed());
        setComboBoxSelection(identificationTab.getJComboBoxResponsible(), identification.getResponsibleName());
        setFieldData(identificationTab.getJCheckBoxExsiccatum(), identification.getIsexsiccataTaxon());
        setFieldData(identificationTab.getJTextFieldNotes(), identification.getNotes());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Blanks the identification widgets. The exsiccatum checkbox is left unchanged, because null
     * is passed for it.
     */
    private void clearIdentificationData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(identificationTab.getJComboBoxTaxonomicName(), "");
        setFieldData(identificationTab.getJTextFieldVernacularName(), "");
        setFieldData(identificationTab.getJTextFieldDateDD(), "");
        setFieldData(identificationTab.getJTextFieldDateMM(), "");
        setFieldData(identificationTab.getJTextFieldDateYYYY(), "");
        setFieldData(identificationTab.getJTextFieldDateSupl(), "");
        setComboBoxSelection(identificationTab.getJComboBoxDateCategory(), "");
        setComboBoxSelection(identificationTab.getJComboBoxCategory(), "");
        setComboBoxSelection(identificationTab.getJComboBoxQualifier(), "");
        setFieldData(identificationTab.getJTextFieldLiteratureUsed(), "");
        setComboBoxSelection(identificationTab.getJComboBoxResponsible(), "");
        setFieldData(identificationTab.getJCheckBoxExsiccatum(), null);
        setFieldData(identificationTab.getJTextFieldNotes(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Fills the identification-unit part of the tab. The only-observed flag is read through
     * isOnlyObserved and boxed, so it is never null and the checkbox is set on every call. The
     * growing-on combo is only recoloured.
     */
    private void updateIdentificationUnitData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (identificationUnit == null) {
            logger.info("No identificationUnit data found");
            clearIdentificationUnitData();
            return;
        }
        //
        taxonomicGroupEnum = identificationUnit.getXcollTaxonomicGroupEnum();
        String taxonomicGroup = (taxonomicGroupEnum == null) ? null : taxonomicGroupEnum.getCode();
        setComboBoxSelection(identificationTab.getJComboBoxTaxonomicGroup(), taxonomicGroup);
        setFieldData(identificationTab.getJTextFieldTypifiedTaxonAndState(), identificationUnit.getTypifiedTaxon());
        typeStatusEnum = identificationUnit.getXcollTypeStatusEnum();
        String typeStatus = (typeStatusEnum == null) ? null : typeStatusEnum.getCode();
        setComboBoxSelection(identificationTab.getJComboBoxTypifiedTaxonAndState(), typeStatus);
        setFieldData(identificationTab.getJTextFieldColonizedPart(), identificationUnit.getColonisedPart());
        identificationTab.getJComboBoxGrowingLivingOn().setBackground(Color.red);
        setFieldData(identificationTab.getJTextFieldLifeState(), identificationUnit.getLifeStage());
        setFieldData(identificationTab.getJCheckBoxOnlyObserved(), new Boolean(identificationUnit.isOnlyObserved()));
        setFieldData(identificationTab.getJTextFieldNotes2(), identificationUnit.getNotes());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Blanks the unit widgets. The only-observed checkbox is left as it was, because null is
     * passed for it.
     */
    private void clearIdentificationUnitData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(identificationTab.getJComboBoxTaxonomicGroup(), "");
        setFieldData(identificationTab.getJTextFieldTypifiedTaxonAndState(), "");
        setComboBoxSelection(identificationTab.getJComboBoxTypifiedTaxonAndState(), "");
        setFieldData(identificationTab.getJTextFieldColonizedPart(), "");
        identificationTab.getJComboBoxGrowingLivingOn().setBackground(Color.red);
        setComboBoxSelection(identificationTab.getJComboBoxGrowingLivingOn(), "");
        setFieldData(identificationTab.getJTextFieldLifeState(), "");
        setFieldData(identificationTab.getJCheckBoxOnlyObserved(), null);
        setFieldData(identificationTab.getJTextFieldNotes2(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Fills the geography tab from the held geography. location2 goes to latitude and location1 to
     * longitude, mirroring the listeners. getLocalisationSystem is dereferenced without a check,
     * so a geography without a localisation system throws here; entries created in GuiAction have
     * one set before they are saved.
     */
    private void updateGeographyData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (geography == null) {
            logger.info("No geography data found");
            clearGeographyData();
            return;
        }
        //
        setFieldData(geographyTab.getJTextFieldDate(), geography.getDeterminationDate());
        setFieldData(geographyTab.getJTextFieldLatitude(), geography.getLocation2());
        setFieldData(geographyTab.getJTextFieldLongitude(), geography.getLocation1());
        String localization = geography.getLocalisationSystem().getLocalisationSystemName();
        setComboBoxSelection(geographyTab.getJComboBoxLocationSystem(), localization);
        setComboBoxSelection(geographyTab.getJComboBoxResponsible(), geography.getResponsible());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Blanks the geography widgets when no geography is held.
     */
    private void clearGeographyData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setFieldData(geographyTab.getJTextFieldDate(), "");
        setFieldData(geographyTab.getJTextFieldLatitude(), "");
        setFieldData(geographyTab.getJTextFieldLongitude(), "");
        setComboBoxSelection(geographyTab.getJComboBoxLocationSystem(), "");
        setComboBoxSelection(geographyTab.getJComboBoxResponsible(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Selects the collector name from the person key and shows the collectors number. The name
     * combo is disabled, so the key is not edited through it.
     */
    private void updatePersonData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        if (person == null) {
            logger.info("No person data found");
            clearPersonData();
            return;
        }
        //
        setComboBoxSelection(collectorTab.getJComboBoxPersonOrGroups(), person.getComp_id().getCollectorsName());
        setFieldData(collectorTab.getJTextFieldCollectionNumber(), person.getCollectorsNumber());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /**
     * Blanks the collector name and the collectors number.
     */
    private void clearPersonData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(collectorTab.getJComboBoxPersonOrGroups(), "");
        setFieldData(collectorTab.getJTextFieldCollectionNumber(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /////////////////
    // updateProjectData
    /////////////////	
    private void updateProjectData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        // A project has no editable fields: only the project name from its key is shown, in the
        // disabled project combo.
        if (project == null) {
            logger.info("No project data found");
            clearProjectData();
            return;
        }
        //
        setComboBoxSelection(collectorTab.getJComboBoxProject(), project.getComp_id().getDiversityProject());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /////////////////
    // clearProjectData
    /////////////////
    private void clearProjectData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        setComboBoxSelection(collectorTab.getJComboBoxProject(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /////////////////
    // updateImageData
    /////////////////	
    private void updateImageData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        // The folder field is always blanked, and the path comes from the image key.
        if (image == null) {
            logger.info("No image data found");
            clearImageData();
            return;
        }
        //
        setFieldData(imagesTab.getJTextFieldFolder(), "");
        setFieldData(imagesTab.getJTextFieldPath(), image.getComp_id().getImagePath());
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /////////////////
    // clearImageData
    /////////////////
    private void clearImageData() {
        //
        hibernateCollection.disableDatabaseUpdate();
        // Blanks both image fields when no image is held.
        setFieldData(imagesTab.getJTextFieldFolder(), "");
        setFieldData(imagesTab.getJTextFieldPath(), "");
        hibernateCollection.enableDatabaseUpdate();
        //		
    }

    /////////////////////////////
    // setComboBoxSelection
    /////////////////////////////
    /**
     * Set the selection in a combo box or to blank if null is provided
     *
     * 
     */
    private void setComboBoxSelection(JComboBox combo, String data) {
        // Null maps to the empty string, so an absent value selects the blank entry.
        // JComboBox.setSelectedItem notifies the action listeners, so this call can run the
        // write-back listeners registered in the constructor. The disable and enable calls in the
        // update methods bracket those calls.
        if (data == null) {
            combo.setSelectedItem("");
        } else {
            combo.setSelectedItem(data);
        }
    }

    /**
     * Set the field data for a checkbox.. null leaves the checkbox unchanged
     *
     * 
     */
    private void setFieldData(JCheckBox checkBox, Boolean data) {
        // Boolean.TRUE or Boolean.FALSE sets the box, and null leaves it as it is. setSelected
        // fires no action event, so the write-back listeners do not run.
        if (data != null) {
            checkBox.setSelected(data);
        }
    }

    /**
     * Set the field data for a text field.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextField textField, Date data) {
        // A java.sql.Date prints as yyyy-MM-dd, which is the form the geography date listener
        // parses back. A plain java.util.Date prints in its longer default form, which that
        // listener would reject.
        if (data == null) {
            textField.setText("");
        } else {
            String textData = data.toString();
            if (textData == null) {
                textField.setText("");
            } else {
                textField.setText(textData);
            }
        }
        //
        // Set Cursor to begin of text
        //
        textField.select(0, 0);
        //
    }

    /**
     * Set the field data for a text field.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextField textField, String data) {
        // Null shows as an empty field. The select(0, 0) call afterwards moves the caret to the
        // start, so long text is shown from its beginning.
        if (data == null) {
            textField.setText("");
        } else {
            textField.setText(data);
        }
        //
        // Set Cursor to begin of text
        //
        textField.select(0, 0);
        //
    }

    /**
     * Set the field data for a text pane.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextPane textPane, String data) {
        // Same as the text field variant; setText replaces the pane's whole document content
        // before the caret is moved to the start.
        if (data == null) {
            textPane.setText("");
        } else {
            textPane.setText(data);
        }
        //
        // Set Cursor to begin of text
        //
        textPane.select(0, 0);
        //
    }

    /**
     * Set the field data for a text area.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextArea textArea, String data) {
        // Text area variant of the same rule: null becomes empty text, and the caret is placed at
        // position 0.
        if (data == null) {
            textArea.setText("");
        } else {
            textArea.setText(data);
        }
        //
        // Set Cursor to begin of text
        //
        textArea.select(0, 0);
        //
    }

    /**
     * Set the field data for a text field.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextField textField, Integer data) {
        // Years print in plain decimal, so a stored 42 shows as 42. The year listeners parse that
        // same form back into an equal Integer.
        if (data == null) {
            textField.setText("");
        } else {
            textField.setText(data.toString());
        }
        //
        // Set Cursor to begin of text
        //
        textField.select(0, 0);
        //
    }

    /**
     * Set the field data for a text field.. Use null for blank
     *
     * 
     */
    private void setFieldData(JTextField textField, Short data) {
        // Day and month values print in plain decimal, and parsing a field filled this way gives
        // back the same Short.
        if (data == null) {
            textField.setText("");
        } else {
            textField.setText(data.toString());
        }
        //
        // Set Cursor to begin of text
        //
        textField.select(0, 0);
        //
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only logs the event. Record navigation and record creation are handled by the GuiAction
        // instances instead.
        logger.info(e);
    }

    /**
     * GuiAction Level implementation.
     *
     * 
     */
    private static class GuiAction extends AbstractAction {

        private static final long serialVersionUID = 3833748767756595512L;
        //
        private final UbtCollectionTabs_096 tabs;
        //
        public GuiAction(UbtCollectionTabs_096 tabs, String name) {
            // The name given here is stored as the action's NAME value. actionPerformed later
            // compares it with the static action strings to choose a branch. The tabs reference
            // gives the nested class access to the panel's fields and private update methods.
            super(name);
            this.tabs = tabs;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            //
            String actionName = (String) this.getValue(AbstractAction.NAME);
            // Dispatch uses two inputs: the action's own name selects the record type, and the
            // event's action command gives a position. -1, which comes from a command that is not
            // a number, means create a new entry, and any negative decoded value also creates.
            // Other values select that position: command "2" on the storage selector makes the
            // second storage current.
            logger.info("GuiAction: " + actionName + " [" + e.getActionCommand() + "]");
            int index = this.getRecordIndex(e.getActionCommand());
            //
            if (actionName.compareTo(recordAction) == 0) {
                // A new specimen is added through the collection object. On success the new count
                // becomes both the selector maximum and the index loaded, so with 12 specimens
                // after adding, update(12) is called.
                if (index < 0) {
                    logger.info("Create new specimen entry");
                    if (tabs.hibernateCollection.addNewCollectionSpecimen()) {
                        long select = tabs.hibernateCollection.getCollectionSpecimenCount();
                        tabs.records.setRecordMaxValue(select);
                        tabs.update((int) select);
                    }
                } else {
                    // An existing position reloads the whole panel for that specimen, including
                    // every related set and every combo model.
                    tabs.update(index);
                }
            } else if (actionName.compareTo(personRecordAction) == 0) {
                if (index < 0) {
                    logger.info("Create new person entry");
                    //
                    int personOption;
                    // The dialog panel holds a label and an editable person combo, so the user can
                    // pick an existing name or type a new one.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(2, 1));
                    myPanel.add(new JLabel("Collecting person or groups"));
                    JComboBox newCombo = new JComboBox();
                    newCombo.setModel(tabs.hibernateCollection.getNewPersonModel());
                    newCombo.setEditable(true);
                    myPanel.add(newCombo);
                    //
                    personOption = JOptionPane.showConfirmDialog(tabs.myParentComponent, myPanel,
                            "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    // showConfirmDialog returns 0, the value of JOptionPane.OK_OPTION, when OK is
                    // pressed. Cancelling or closing the dialog skips creation.
                    if (personOption == 0) {
                        // Save to database
                        CollectingPersonPK personPk = new CollectingPersonPK();
                        // The collector name and the specimen id form the person's key, so the
                        // name is fixed at creation and is later shown only in the disabled combo.
                        personPk.setCollectorsName(newCombo.getSelectedItem().toString());
                        personPk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        // Fill the record elements according the Pk
                        tabs.person = new CollectingPerson(personPk);
                        tabs.person.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.person);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            // After a successful save, the new person is added to the specimen's
                            // in-memory set, and the selector maximum and position both become the
                            // set size, for example 3 when two persons existed before. If saving
                            // fails, nothing in the view changes, although tabs.person already
                            // holds the new object.
                            tabs.specimen.getCollectingPersons().add(tabs.person);
                            int newIndex = tabs.specimen.getCollectingPersons().size();
                            tabs.collectorTab.personRecords.setRecordMaxValue(newIndex);
                            tabs.collectorTab.personRecords.setSelectedIndex(newIndex);
                            tabs.updatePersonData();
                        }
                    }
                } else {
                    // For navigation, getObject maps the 1-based position onto personSet. Position
                    // 0, or a position beyond the size, gives null, and the person fields are
                    // cleared.
                    tabs.person = (CollectingPerson) getObject(index, tabs.personSet);
                    tabs.updatePersonData();
                }
            } else if (actionName.compareTo(projectRecordAction) == 0) {
                if (index < 0) {
                    logger.info("Create new project entry");
                    //
                    int personOption;
                    // Same flow as the person branch, with the project name and the specimen id
                    // forming the key of the new project.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(2, 1));
                    myPanel.add(new JLabel("Prpject "));
                    JComboBox newCombo = new JComboBox();
                    newCombo.setModel(tabs.hibernateCollection.getNewProjectModel());
                    newCombo.setEditable(true);
                    myPanel.add(newCombo);
                    //
                    personOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (personOption == 0) {
                        // Save to database
                        CollectionProjectPK projectPk = new CollectionProjectPK();
                        projectPk.setDiversityProject(newCombo.getSelectedItem().toString());
                        projectPk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        // Fill the record elements according the Pk
                        tabs.project = new CollectionProject(projectPk);
                        tabs.project.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.project);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getCollectionProjects().add(tabs.project);
                            int newIndex = tabs.specimen.getCollectionProjects().size();
                            tabs.collectorTab.projectRecords.setRecordMaxValue(newIndex);
                            tabs.collectorTab.projectRecords.setSelectedIndex(newIndex);
                            tabs.updateProjectData();
                        }
                    }
                } else {
                    tabs.project = (CollectionProject) getObject(index, tabs.projectSet);
                    tabs.updateProjectData();
                }
            } else if (actionName.compareTo(geographyRecordAction) == 0) {
                if (index < 0) {
                    logger.info("Create new geography entry");
                    //
                    int localisationOption;
                    // The localisation combo is not editable, so only systems in the model can be
                    // chosen. The chosen name is looked up in localisationHashMap to get the
                    // system and its id for the key.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(2, 1));
                    myPanel.add(new JLabel("Localisation system"));
                    JComboBox newCombo = new JComboBox();
                    newCombo.setModel(tabs.hibernateCollection.getNewLocalisationModel());
                    myPanel.add(newCombo);
                    //
                    localisationOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (localisationOption == 0) {
                        // Save to database
                        CollectionGeographyPK geographyPk = new CollectionGeographyPK();
                        LocalisationSystem localisationSystem = (LocalisationSystem) tabs.hibernateCollection.localisationHashMap.get(newCombo.getSelectedItem().toString());
                        geographyPk.setLocalisationSystemId(localisationSystem.getLocalisationSystemId());
                        geographyPk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        //		
                        // Fill the record elements according the Pk
                        tabs.geography = new CollectionGeography(geographyPk);
                        // The localisation system is stored on the entity as well as in its key,
                        // because updateGeographyData reads the system name from the entity.
                        tabs.geography.setLocalisationSystem(localisationSystem);
                        tabs.geography.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.geography);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getCollectionGeographies().add(tabs.geography);
                            int newIndex = tabs.specimen.getCollectionGeographies().size();
                            tabs.geographyTab.localityRecords.setRecordMaxValue(newIndex);
                            tabs.geographyTab.localityRecords.setSelectedIndex(newIndex);
                            tabs.updateGeographyData();
                        }
                    }
                } else {
                    tabs.geography = (CollectionGeography) getObject(index, tabs.geographySet);
                    tabs.updateGeographyData();
                }
            } else if (actionName.compareTo(identificationUnitAction) == 0) {
                if (index < 0) {
                    logger.info("Create new identificationUnit entry");
                    //
                    int taxonomicOption;
                    JPanel myPanel = new JPanel();
                    // A four-row panel: a label, the taxonomic group combo, a second label and the
                    // only-observed checkbox.
                    myPanel.setLayout(new GridLayout(4, 1));
                    myPanel.add(new JLabel("Taxonomic group"));
                    JComboBox newTaxonCombo = new JComboBox();
                    newTaxonCombo.setModel(tabs.hibernateCollection.getNewTaxonomicGroupModel());
                    myPanel.add(newTaxonCombo);
                    myPanel.add(new JLabel("Only observed"));
                    JCheckBox putObservedBox = new JCheckBox();
                    myPanel.add(putObservedBox);
                    taxonomicOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (taxonomicOption == 0) {
                        //		
                        // Save to database
                        IdentificationUnitPK identificationUnitPk = new IdentificationUnitPK();
                        // The unit id comes from getNextIdentificationUnitId and forms the key
                        // together with the specimen id. The taxonomic group string is mapped to
                        // its enum through taxonomicGroupHashMap, and a string that is not a key
                        // stores null.
                        identificationUnitPk.setIdentificationUnitId(tabs.hibernateCollection.getNextIdentificationUnitId());
                        identificationUnitPk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        // Fill the record elements according the Pk
                        tabs.identificationUnit = new IdentificationUnit();
                        tabs.identificationUnit.setComp_id(identificationUnitPk);
                        XcollTaxonomicGroupEnum taxonomicGroup = (XcollTaxonomicGroupEnum) tabs.hibernateCollection.taxonomicGroupHashMap.get(newTaxonCombo.getSelectedItem().toString());
                        tabs.identificationUnit.setXcollTaxonomicGroupEnum(taxonomicGroup);
                        boolean observed = putObservedBox.isSelected();
                        tabs.identificationUnit.setOnlyObserved(observed);
                        tabs.identificationUnit.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.identificationUnit);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getIdentificationUnits().add(tabs.identificationUnit);
                            int newIndex = tabs.specimen.getIdentificationUnits().size();
                            tabs.identificationTab.identificationUnitRecords.setRecordMaxValue(newIndex);
                            tabs.identificationTab.identificationUnitRecords.setSelectedIndex(newIndex);
                            // A new unit has no identifications yet, so identification is cleared
                            // and the identification selector is set to 0 of 0.
                            // updateIdentificationData then blanks those fields.
                            tabs.identification = null;
                            tabs.identificationSet = tabs.identificationUnit.getIdentifications();
                            tabs.identificationTab.identificationRecords.setRecordMaxValue(0);
                            tabs.identificationTab.identificationRecords.setSelectedIndex(0);
                            tabs.updateIdentificationUnitData();
                            tabs.updateIdentificationData();
                        }
                    }
                } else {
                    // Choosing another unit also switches the identification context: its
                    // identification set is loaded and the identification at position 1 is shown.
                    // With no unit at that position, the identification selector goes to 0 and its
                    // fields are cleared. If the unit's identification set is null, the
                    // identification selector and fields keep their previous values.
                    tabs.identificationUnit = (IdentificationUnit) getObject(index, tabs.identificationUnitSet);
                    tabs.updateIdentificationUnitData();
                    if (tabs.identificationUnit != null) {
                        tabs.identificationSet = tabs.identificationUnit.getIdentifications();
                        if (tabs.identificationSet != null) {
                            tabs.identificationTab.identificationRecords.setRecordMaxValue(tabs.identificationSet.size());
                            tabs.identificationTab.identificationRecords.setSelectedIndex(1);
                            tabs.identification = (Identification) getObject(1, tabs.identificationSet);
                            tabs.updateIdentificationData();
                        }
                    } else {
                        tabs.identificationTab.identificationRecords.setSelectedIndex(0);
                        tabs.clearIdentificationData();
                    }
                }
            } else if (actionName.compareTo(identificationAction) == 0) {
                if (index < 0) {
                    // A new identification needs a current unit, and no dialog is shown; without a
                    // unit, the request does nothing. The key combines the unit id, the specimen
                    // id and the sequence value.
                    logger.info("Create new identification entry");
                    //
                    //
                    if (tabs.identificationUnit != null) {
                        // Save to database
                        IdentificationPK identificationPk = new IdentificationPK();
                        identificationPk.setIdentificationUnitId(tabs.identificationUnit.getComp_id().getIdentificationUnitId());
                        identificationPk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        // The date is used as a system number ..
                        java.util.Date systemNumber = new java.util.Date();
                        identificationPk.setIdentificationSequence(systemNumber);
                        // Fill the record elements according the Pk
                        tabs.identification = new Identification();
                        tabs.identification.setComp_id(identificationPk);
                        tabs.identification.setIdentificationUnit(tabs.identificationUnit);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.identification);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.identificationUnit.getIdentifications().add(tabs.identification);
                            int newIndex = tabs.identificationUnit.getIdentifications().size();
                            tabs.identificationTab.identificationRecords.setRecordMaxValue(newIndex);
                            tabs.identificationTab.identificationRecords.setSelectedIndex(newIndex);
                            tabs.updateIdentificationData();
                        }
                    }
                } else {
                    tabs.identification = (Identification) getObject(index, tabs.identificationSet);
                    tabs.updateIdentificationData();
                }
            } else if (actionName.compareTo(storageAction) == 0) {
                if (index < 0) {
                    logger.info("Create new storage entry");
                    //
                    int collectionOption;
                    // Collection and material category are both chosen here because, together with
                    // the specimen id, they form the storage key and cannot be changed later in
                    // the tab.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(4, 1));
                    myPanel.add(new JLabel("Collection"));
                    JComboBox newCollectionCombo = new JComboBox();
                    newCollectionCombo.setModel(tabs.hibernateCollection.getNewCollectionModel());
                    myPanel.add(newCollectionCombo);
                    myPanel.add(new JLabel("Material category"));
                    JComboBox newMaterialCategoryCombo = new JComboBox();
                    newMaterialCategoryCombo.setModel(tabs.hibernateCollection.getNewMaterialCategoryModel());
                    myPanel.add(newMaterialCategoryCombo);
                    collectionOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (collectionOption == 0) {
                        // Save to database
                        CollectionStoragePK storagePk = new CollectionStoragePK();
                        storagePk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        // The collection name is turned into an id through
                        // getCollectionIdFromString, and updateStorageData reverses this with
                        // getCollectionNameByIndex.
                        storagePk.setCollectionId(tabs.hibernateCollection.getCollectionIdFromString((String) newCollectionCombo.getSelectedItem()));
                        storagePk.setMaterialCategory((String) newMaterialCategoryCombo.getSelectedItem());
                        tabs.storage = new CollectionStorage();
                        tabs.storage.setComp_id(storagePk);
                        tabs.storage.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.storage);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getCollectionStorages().add(tabs.storage);
                            int newIndex = tabs.specimen.getCollectionStorages().size();
                            tabs.miscellaneousTab.storageRecords.setRecordMaxValue(newIndex);
                            tabs.miscellaneousTab.storageRecords.setSelectedIndex(newIndex);
                            tabs.updateStorageData();
                        }
                    }
                } else {
                    tabs.storage = (CollectionStorage) getObject(index, tabs.storageSet);
                    tabs.updateStorageData();
                }
            } else if (actionName.compareTo(duplicateAction) == 0) {
                if (index < 0) {
                    logger.info("Create new duplicate entry");
                    //
                    int collectionOption;
                    // The accession number typed here becomes part of the duplicate key. The
                    // chosen collection is looked up in collectionHashMap and stored as a
                    // reference; a name not in that map leaves the duplicate without a collection,
                    // a case updateDuplicateData catches.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(2, 1));
                    myPanel.add(new JLabel("Collection"));
                    JComboBox newCollectionCombo = new JComboBox();
                    newCollectionCombo.setModel(tabs.hibernateCollection.getNewCollectionModel());
                    myPanel.add(newCollectionCombo);
                    myPanel.add(new JLabel("Accession Number"));
                    JTextField newAccessionNumber = new JTextField();
                    myPanel.add(newAccessionNumber);
                    collectionOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (collectionOption == 0) {
                        // Save to database
                        CollectionDuplicatePK duplicatePk = new CollectionDuplicatePK();
                        duplicatePk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        duplicatePk.setAccessionNumber(newAccessionNumber.getText());
                        tabs.duplicate = new CollectionDuplicate();
                        tabs.duplicate.setComp_id(duplicatePk);
                        tabs.duplicate.setCollectionSpecimen(tabs.specimen);
                        tabs.duplicate.setCollection((Collection) tabs.hibernateCollection.collectionHashMap.get((String) newCollectionCombo.getSelectedItem()));
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.duplicate);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getCollectionDuplicates().add(tabs.duplicate);
                            int newIndex = tabs.specimen.getCollectionDuplicates().size();
                            tabs.miscellaneousTab.duplicateRecords.setRecordMaxValue(newIndex);
                            tabs.miscellaneousTab.duplicateRecords.setSelectedIndex(newIndex);
                            tabs.updateDuplicateData();
                        }
                    }
                } else {
                    tabs.duplicate = (CollectionDuplicate) getObject(index, tabs.duplicateSet);
                    tabs.updateDuplicateData();
                }
            } else if (actionName.compareTo(imageAction) == 0) {
                if (index < 0) {
                    logger.info("Create new image entry");
                    //
                    int collectionOption;
                    // The typed path becomes part of the image key, together with the specimen id,
                    // which is why the path field does not edit it afterwards.
                    JPanel myPanel = new JPanel();
                    myPanel.setLayout(new GridLayout(2, 1));
                    myPanel.add(new JLabel("Image path"));
                    JTextField newImagePath = new JTextField();
                    myPanel.add(newImagePath);
                    collectionOption = JOptionPane.showConfirmDialog(tabs.myParentComponent,
                            myPanel, "Pleace select or input:", JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.INFORMATION_MESSAGE);
                    if (collectionOption == 0) {
                        // Save to database
                        CollectionImagePK imagePk = new CollectionImagePK();
                        imagePk.setCollectionSpecimenId(tabs.specimen.getCollectionSpecimenId());
                        imagePk.setImagePath(newImagePath.getText());
                        tabs.image = new CollectionImage();
                        tabs.image.setComp_id(imagePk);
                        tabs.image.setCollectionSpecimen(tabs.specimen);
                        // Persist the Record ..
                        boolean saved = tabs.hibernateCollection.save(tabs.image);
                        // Add the record and select it in the record selector ..
                        if (saved) {
                            tabs.specimen.getCollectionImages().add(tabs.image);
                            int newIndex = tabs.specimen.getCollectionImages().size();
                            tabs.imagesTab.imageRecords.setRecordMaxValue(newIndex);
                            tabs.imagesTab.imageRecords.setSelectedIndex(newIndex);
                            tabs.updateImageData();
                        }
                    }
                } else {
                    tabs.image = (CollectionImage) getObject(index, tabs.imageSet);
                    tabs.updateImageData();
                }
            }
            //
        }
        //
        /**
         * Extract the index from the action command.
         *
         * 
         */
        private int getRecordIndex(String actionCommand) {
            // Integer.decode accepts decimal numbers, hex with a 0x or # prefix, and octal with a
            // leading 0, so "10" gives 10, "0x10" gives 16 and "010" gives 8. Text that is not a
            // number gives -1, the create signal.
            int index = -1;
            try {
                index = Integer.decode(actionCommand);
            } catch (NumberFormatException nfe) {
                index = -1;
            }
            return index;
        }

        //
        /**
         * Extract the correct element indexed in the data set.
         *
         * 
         */
        private Object getObject(int requestedIndex, Set requestedSet) {
            // Returns the element at a 1-based position in iteration order. The counter is
            // incremented in the loop condition before the comparison. For position 2, the first
            // pass raises it to 1 and skips the first element, and the second pass raises it to 2
            // and returns the second. Position 0 skips one element and then fails the condition,
            // so 0, negatives and positions past the end all return null.
            if (requestedSet == null) {
                return null;
            }
            int index = 0;
            Iterator iterator = requestedSet.iterator();
            while (iterator.hasNext() && index++ <= requestedIndex) {
                if (index == requestedIndex) {
                    return iterator.next();
                } else {
                    iterator.next();
                }
            }
            return null;
        }
    }

    /**
     * This method is called from within the constructor to initialise the form.
     *
     * 
     */
    private void initComponents() {
        new ButtonGroup();

        // The tabbed pane fills the centre of the BorderLayout and takes all the space the panel
        // gets. The panel prefers 640 by 234 pixels, and the tab pane asks for at least 640 by
        // 189.
        jTabbedPaneCollectionTabs = new JTabbedPane();
        setLayout(new BorderLayout());

        setPreferredSize(new Dimension(640, 234));
        jTabbedPaneCollectionTabs.setMinimumSize(new Dimension(640, 189));
        add(jTabbedPaneCollectionTabs, BorderLayout.CENTER);

    }

    public void stateChanged(ChangeEvent e) {
        // Logs the change event and does nothing else.
        logger.info(e);
    }

}
