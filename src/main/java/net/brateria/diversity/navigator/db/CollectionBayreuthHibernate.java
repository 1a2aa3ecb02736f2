/*
 * Connects to a PostgreSQL collection database through Hibernate and, in the constructor, loads
 * collections, specimen ids and lookup tables into Swing combo box models and code-to-entity maps,
 * all inside one transaction. Every later call works on one shared session. update, save and
 * addNewCollectionSpecimen write only after enableDatabaseUpdate has been called. update and save
 * roll back, replace the session and show an error dialog when a write fails. Specimen and
 * geography lookups turn a 1-based index into a position in the specimen id list, and the
 * getNew...Model methods give each caller its own copy of a loaded model.
 */
package net.brateria.diversity.navigator.db;

import java.awt.Component;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.gui.DnOptionPane;
import net.brateria.diversity.navigator.gui.collection.SelectCollectionDialog;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectingPerson;
import net.brateria.diversity.navigator.hibernate.ubt.collection.Collection;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionGeography;
import net.brateria.diversity.navigator.hibernate.ubt.collection.CollectionSpecimen;
import net.brateria.diversity.navigator.hibernate.ubt.collection.LocalisationSystem;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollCollectionEditingEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollDateCategoryEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollIdentificationCategoryEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollIdentificationQualifierEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollImageTypeEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollLabelTranscriptionEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollLabelTypeEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollMaterialCategoryEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollTaxonomicGroupEnum;
import net.brateria.diversity.navigator.hibernate.ubt.collection.XcollTypeStatusEnum;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Holds the lookup data for the whole lifetime of the object, so values added to the database
 * after construction do not appear in the models or maps.
 */
public class CollectionBayreuthHibernate {

    /**
     * Shared by all instances; the constructor switches it off for a moment while the session
     * factory is built.
     */
    static Logger logger = Logger.getLogger(CollectionBayreuthHibernate.class.getName());
    /**
     * Last known specimen count. getCollectionSpecimenCount refreshes it and returns the old value
     * if its query fails.
     */
    private int collectionSpecimenCount;
    
    /**
     * Specimen ids in accession-number order. Index n in getCollectionSpecimen and
     * getCollectionGeography means element n-1 here. addNewCollectionSpecimen appends new ids at
     * the end, whatever their accession number.
     */
    private List collectionSpecimenIdsList;
    /**
     * These master models are filled once by the constructor and are never handed out directly;
     * the getNew...Model methods return copies.
     */
    private DefaultComboBoxModel localisationModel;
    private DefaultComboBoxModel collectionModel;
    private DefaultComboBoxModel materialCategoryModel;
    private DefaultComboBoxModel taxonomicGroupModel;
    private DefaultComboBoxModel identificationQualifierModel;
    private DefaultComboBoxModel dateCategoryModel;
    private DefaultComboBoxModel typeStatusModel;
    private DefaultComboBoxModel labelTypeModel;
    private DefaultComboBoxModel imageTypeModel;
    private DefaultComboBoxModel collectionEditingModel;
    private DefaultComboBoxModel labelTranscriptionModel;
    private DefaultComboBoxModel identificationCategoryModel;
    private DefaultComboBoxModel accessionDateCategoryModel;
    private DefaultComboBoxModel projectModel;
    private DefaultComboBoxModel personModel;
    private DefaultComboBoxModel taxonomicNameModel;

    /**
     * One session for all methods. getCollectionSpecimen and discardSession close it and open a
     * new one, so entities loaded earlier become detached.
     */
    private Session session = null;
    private SessionFactory sf = null;
    /**
     * Maps from a code or name string to the loaded entity, filled in step with the matching
     * model. A string picked in a combo box can then be turned back into its object.
     */
    public HashMap dateCategoryHashMap;
    public HashMap indentificationCategoryHashMap;
    public HashMap indentificationQualifierHashMap;
    public HashMap typeStatusHashMap;
    public HashMap labelTypeHashMap;
    public HashMap labelTranscriptionHashMap;
    public HashMap localisationHashMap;
    public HashMap taxonomicGroupHashMap;
    public HashMap accessionDateCategoryHashMap;
    public HashMap materialCategoryHashMap;
    public HashMap collectionHashMap;
    /**
     * Maps collection id to collection name; getCollectionNameByIndex reads it.
     */
    private HashMap collectionIdHashmap;

    /**
     * Starts as true, so a new instance writes nothing until enableDatabaseUpdate is called.
     * update, save and addNewCollectionSpecimen check this flag.
     */
    boolean disableDatabaseUpdate = true;
    
    /**
     * Parent component for error dialogs; it may be null, as in main.
     */
    Component myParentComponent;

    public CollectionBayreuthHibernate(ConnectionInfo connectionInfo, Component parentComponent) 
	throws Exception{
	
	myParentComponent = parentComponent;
	
	// Built from the user's home directory.
	String diProps = System.getProperty("user.home")+"/.diversity_navigator/";
	
	String dbUser = connectionInfo.getUser();
	String dbUserPassword = connectionInfo.getPwd();
	String dbUrl = connectionInfo.getUrl();
	
	// Initialisierungen 
	collectionIdHashmap = new HashMap();
	localisationModel = new DefaultComboBoxModel();
	collectionModel = new DefaultComboBoxModel();
	materialCategoryModel = new DefaultComboBoxModel();
	taxonomicGroupModel = new DefaultComboBoxModel();
	identificationQualifierModel = new DefaultComboBoxModel();
	dateCategoryModel = new DefaultComboBoxModel();
	typeStatusModel = new DefaultComboBoxModel();
	labelTypeModel = new DefaultComboBoxModel();
	imageTypeModel = new DefaultComboBoxModel();
	collectionEditingModel = new DefaultComboBoxModel();
	labelTranscriptionModel = new DefaultComboBoxModel();
	identificationCategoryModel = new DefaultComboBoxModel();
	projectModel = new DefaultComboBoxModel();
	personModel  = new DefaultComboBoxModel();
	taxonomicNameModel = new DefaultComboBoxModel();

	
	dateCategoryHashMap = new HashMap();
	indentificationCategoryHashMap = new HashMap();
	indentificationQualifierHashMap = new HashMap();
	typeStatusHashMap = new HashMap();
	labelTypeHashMap = new HashMap();
	labelTranscriptionHashMap = new HashMap();
	localisationHashMap = new HashMap();
	taxonomicGroupHashMap = new HashMap();
	accessionDateCategoryHashMap = new HashMap();
	materialCategoryHashMap = new HashMap();
	collectionHashMap = new HashMap();
	// Ende Initialisierung

	// Connect to Database
	Transaction tx = null;
	try {
	    try {
		// The connection properties are set in code before configure(). configure() then reads the
		// default hibernate.cfg.xml resource for the mappings.
		Configuration conf = new Configuration();
		logger.info("setup hibernate properties");
		conf.setProperty("hibernate.connection.username", dbUser);
		logger.info("hibernate.connection.username= "+dbUser);
		
		conf.setProperty("hibernate.connection.password", dbUserPassword);

		conf.setProperty("hibernate.connection.url", dbUrl);
		logger.info("hibernate.connection.url = "+dbUrl);
		conf.setProperty("hibernate.connection.driver_class", "org.postgresql.Driver");
		conf.setProperty("hibernate.connection.pool_size", "5");
		conf.setProperty( "hibernate.dialect", "net.sf.hibernate.dialect.PostgreSQLDialect" );
		conf.setProperty("hibernate.show_sql", "true");		
		conf.setProperty("hibernate.use_outer_join", "true");
		conf.configure();
		
		// silence logging while the session factory is built
		Level logLevelOld = logger.getEffectiveLevel();
		logger.setLevel(Level.OFF);
		sf = conf.buildSessionFactory();
		logger.setLevel(logLevelOld);
		// The session stays open after the constructor returns and serves every later call.
		session = sf.openSession();
		// All lookup queries share one transaction. If any throws HibernateException, the
		// transaction is rolled back and the exception is passed on to the caller.
		tx = session.beginTransaction();
		// When any find below throws HibernateException, the catch block rolls back this
		// transaction.
		List list1 = session.find("select collection from Collection as collection");
		Iterator iterator = list1.iterator();
		
		// A blank first entry lets the combo box show "no selection", so the position of each name
		// in the model is one higher than in the query result.
		collectionModel.addElement("");
		while (iterator.hasNext()) {
		    Collection collection = (Collection) iterator.next();
		    logger.debug(collection.getCollectionId());
		    logger.debug(collection.getCollectionName());
		    logger.debug(collection.getDescription());
		    logger.debug(collection.getRoom());
		    // Both maps are keyed per row. If two collections share a name, collectionHashMap
		    // keeps only the last one, while the model lists the name twice.
		    collectionIdHashmap.put(collection.getCollectionId(), collection.getCollectionName());
		    collectionHashMap.put(collection.getCollectionName(), collection);
		    collectionModel.addElement(collection.getCollectionName());
		}
		// This order fixes which id each 1-based specimen index refers to.
		List list = session.find("select collectionspecimen.collectionSpecimenId from CollectionSpecimen as collectionspecimen order by collectionspecimen.accessionNumber");
		collectionSpecimenIdsList = list;

		list = session.find("select materialCategory from XcollMaterialCategoryEnum as materialCategory order by materialCategory.displayOrder");
		iterator = list.iterator();
		materialCategoryModel.addElement("");
		while (iterator.hasNext()) {
		    XcollMaterialCategoryEnum xmec = (XcollMaterialCategoryEnum) iterator.next();
		    logger.debug(xmec.getCode());
		    logger.debug(xmec.getDescription());
		    materialCategoryModel.addElement(xmec.getCode());
		    materialCategoryHashMap.put(xmec.getCode(), xmec);
		}
		

		list = session.find("select taxonomicGroup from XcollTaxonomicGroupEnum as taxonomicGroup order by taxonomicGroup.displayOrder");
		iterator = list.iterator();
		taxonomicGroupModel.addElement("");
		while (iterator.hasNext()) {
		    XcollTaxonomicGroupEnum xtge = (XcollTaxonomicGroupEnum) iterator.next();
		    logger.debug(xtge.getCode());
		    logger.debug(xtge.getDescription());
		    taxonomicGroupModel.addElement(xtge.getCode());
		    taxonomicGroupHashMap.put(xtge.getCode(), xtge);
		}

		// No blank entry is added here, so the first qualifier is preselected in a new combo box.
		list = session.find("select identificationQualifier from XcollIdentificationQualifierEnum as identificationQualifier order by identificationQualifier.displayOrder");
		iterator = list.iterator();
		while (iterator.hasNext()) {
		    XcollIdentificationQualifierEnum xiqe = (XcollIdentificationQualifierEnum) iterator.next();
		    logger.debug(xiqe.getCode());
		    logger.debug(xiqe.getDescription());
		    identificationQualifierModel.addElement(xiqe.getCode());
		    indentificationQualifierHashMap.put(xiqe.getCode(), xiqe);
		}

		list = session.find("select dateCategory from XcollDateCategoryEnum as dateCategory order by dateCategory.displayOrder");
		iterator = list.iterator();
		dateCategoryModel.addElement("");
		while (iterator.hasNext()) {
		    XcollDateCategoryEnum xdce = (XcollDateCategoryEnum) iterator.next();
		    logger.debug(xdce.getCode());
		    logger.debug(xdce.getDescription());
		    dateCategoryModel.addElement(xdce.getCode());
		    dateCategoryHashMap.put(xdce.getCode(), xdce);
		}

		list = session.find("select typeStatus from XcollTypeStatusEnum as typeStatus order by typeStatus.displayOrder");
		iterator = list.iterator();
		typeStatusModel.addElement("");
		while (iterator.hasNext()) {
		    XcollTypeStatusEnum xtse = (XcollTypeStatusEnum) iterator.next();
		    logger.debug(xtse.getCode());
		    logger.debug(xtse.getDescription());
		    typeStatusModel.addElement(xtse.getCode());
		    typeStatusHashMap.put(xtse.getCode(), xtse);
		}

		list = session.find("select labelType from XcollLabelTypeEnum as labelType order by labelType.displayOrder");
		iterator = list.iterator();
		labelTypeModel.addElement("");
		while (iterator.hasNext()) {
		    XcollLabelTypeEnum xlte = (XcollLabelTypeEnum) iterator.next();
		    logger.debug(xlte.getCode());
		    logger.debug(xlte.getDescription());
		    labelTypeModel.addElement(xlte.getCode());
		    labelTypeHashMap.put(xlte.getCode(), xlte);
		}
		
		// Image types and collection editing codes only fill models; no code-to-entity map is kept
		// for them.
		list = session.find("select imageType from XcollImageTypeEnum as imageType order by imageType.displayOrder");
		iterator = list.iterator();
		imageTypeModel.addElement("");
		while (iterator.hasNext()) {
		    XcollImageTypeEnum xite = (XcollImageTypeEnum) iterator.next();
		    logger.debug(xite.getCode());
		    logger.debug(xite.getDescription());
		    imageTypeModel.addElement(xite.getCode());
		}
		
		list = session.find("select collectionEditing from XcollCollectionEditingEnum as collectionEditing order by collectionEditing.displayOrder");
		iterator = list.iterator();
		collectionEditingModel.addElement("");
		while (iterator.hasNext()) {
		    XcollCollectionEditingEnum xcee = (XcollCollectionEditingEnum) iterator.next();
		    logger.debug(xcee.getCode());
		    logger.debug(xcee.getDescription());
		    collectionEditingModel.addElement(xcee.getCode());
		}

		list = session.find("select labelTranscription from XcollLabelTranscriptionEnum as labelTranscription order by labelTranscription.displayOrder");
		iterator = list.iterator();
		labelTranscriptionModel.addElement("");
		while (iterator.hasNext()) {
		    XcollLabelTranscriptionEnum xlte = (XcollLabelTranscriptionEnum) iterator.next();
		    logger.debug(xlte.getCode());
		    logger.debug(xlte.getDescription());
		    labelTranscriptionModel.addElement(xlte.getCode());
		    labelTranscriptionHashMap.put(xlte.getCode(), xlte);
		}



		
		list = session.find("select identificationCategory from XcollIdentificationCategoryEnum as identificationCategory order by identificationCategory.displayOrder");
		iterator = list.iterator();
		identificationCategoryModel.addElement("");
		while (iterator.hasNext()) {
		    XcollIdentificationCategoryEnum xice = (XcollIdentificationCategoryEnum) iterator.next();
		    logger.debug(xice.getCode());
		    logger.debug(xice.getDescription());
		    identificationCategoryModel.addElement(xice.getCode());
		    indentificationCategoryHashMap.put(xice.getCode(), xice);
		}
		
		// Localisation systems are sorted by id, have no blank entry and are keyed by their name,
		// not their id.
		list = session.find("select localisationSystem from LocalisationSystem as localisationSystem order by localisationSystem.localisationSystemId");
		iterator = list.iterator();
		while (iterator.hasNext()) {
		    LocalisationSystem ls = (LocalisationSystem) iterator.next();
		    logger.debug(ls.getLocalisationSystemId());
		    logger.debug(ls.getDescription());
		    localisationModel.addElement(ls.getLocalisationSystemName());
		    localisationHashMap.put(ls.getLocalisationSystemName(), ls);
		}
		
		// Only the distinct project strings from the composite key are loaded, with no blank
		// entry.
		list = session.find("select distinct collectionproject.comp_id.diversityProject from CollectionProject as collectionproject");

		iterator = list.iterator();
		while (iterator.hasNext()) {
		    String proj = (String) iterator.next();
		    projectModel.addElement(proj);
		}

		// Collector names come as plain strings from the composite key, with a blank entry first.
		list = session.find("select distinct collectingperson.comp_id.collectorsName from CollectingPerson as collectingperson");

		iterator = list.iterator();
		personModel.addElement("");		
		while (iterator.hasNext()) {
		    String pers = (String) iterator.next();
		    personModel.addElement(pers);
		}

		// Distinct taxonomic names, sorted ascending, with a blank entry first.
		list = session.find("select distinct identification.taxonomicName from Identification as identification order by identification.taxonomicName asc" );
		iterator = list.iterator();
		taxonomicNameModel.addElement("");
		while (iterator.hasNext()) {
		    String taxname = (String) iterator.next();
		    taxonomicNameModel.addElement(taxname);
		}
		
		CollectingPerson p = new CollectingPerson();
		// Hibernate 2 returns the count as an Integer, which the cast below depends on.
		list = session.find("SELECT count( * ) from CollectionSpecimen x");
		logger.debug(list.get(0));
		collectionSpecimenCount = ((java.lang.Integer) (list.get(0))).intValue(); 

		// The commit ends only the lookup transaction; the session stays open.
		tx.commit();

	    } catch (HibernateException e) {
		e.printStackTrace();
		rollback(tx);
		// Rethrown after rollback, so a failed lookup makes the constructor fail rather than leave
		// half-filled models.
		throw e;
	    }
	} finally {
	    
	}
	
    }

    
    /**
     * Does nothing when tx is null, which happens when the failure came before beginTransaction.
     * Rollback errors are only printed, so callers go on.
     */
    private void rollback(Transaction tx){
	try {
	    if (tx != null)
		tx.rollback();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Swaps the session for a fresh one so that objects from the failed transaction are not
     * reused. If close throws, openSession is not reached and the old session is kept.
     */
    private void discardSession(Transaction tx){
	rollback(tx);
	try {
	    session.close();
	    session = sf.openSession();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Turns off writes for update, save and addNewCollectionSpecimen.
     */
    public void disableDatabaseUpdate(){
	disableDatabaseUpdate = true;
    }
    /**
     * Turns on writes for update, save and addNewCollectionSpecimen.
     */
    public void enableDatabaseUpdate(){
	disableDatabaseUpdate = false;
    }
    /**
     * Writes the changes of an already persistent object in its own transaction. While updates are
     * disabled it only logs. On failure it swaps the session and shows the message in a dialog;
     * the caller gets no result either way.
     */
    public void update(Object object){
	Transaction tx = null;
	try {
	    if(disableDatabaseUpdate == false){
		tx = session.beginTransaction();
		session.update(object);
		tx.commit();
	    }else{
		logger.info("Database update diabled");
	    }
	} catch (HibernateException e) {
	    discardSession(tx);
	    String errorMessage = e.getLocalizedMessage();
	    logger.error(errorMessage);
	    DnOptionPane.showMessageDialog(
		    this.myParentComponent, 
		    errorMessage, 
		    "Error",
		    JOptionPane.ERROR_MESSAGE);

	    e.printStackTrace();
	}
	
    }

    /**
     * Inserts a new object and flushes before the commit so the SQL runs inside the transaction.
     * It returns true only after a successful commit, and false both when updates are disabled and
     * when saving fails.
     */
    public boolean save(Object object){
	Transaction tx = null;
	try {
	    if(disableDatabaseUpdate == false){
		tx = session.beginTransaction();
		session.save(object);
		session.flush();
		tx.commit();
		return true;
	    }else{
		logger.info("Database update disabled");
	    }
	} catch (HibernateException e) {
	    discardSession(tx);
	    String errorMessage = e.getLocalizedMessage();
	    logger.error(errorMessage);
	    DnOptionPane.showMessageDialog(
		    this.myParentComponent, 
		    errorMessage, 
		    "Error",
		    JOptionPane.ERROR_MESSAGE);
	    
	    e.printStackTrace();
	}    
	return false;

	
    }
    
    
    /**
     * Closes the session and then the factory when the object is garbage collected.
     */
    protected void finalize() {
	try {
	    if (session != null){
		session.close();
		System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! COLSE HIBERNATE SESSION !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
	    }
	    if (sf != null)
		sf.close();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}
    }
    
    
    /**
     * The new id is the largest id in the list plus one. For ids [3, 7, 5] this gives 8, and an
     * empty list gives 1. The id is appended before saving, and it stays in the list when updates
     * are disabled even though nothing is written. The method then still returns true.
     */
    public boolean addNewCollectionSpecimen(){
	
	CollectionSpecimen newCollectionSpecimen = new CollectionSpecimen();
	int maxId = 0;
	for (int i=0; i<collectionSpecimenIdsList.size();i++){
	    int nextId = ((Integer) collectionSpecimenIdsList.get(i)).intValue();
	    if (nextId > maxId){
		maxId = nextId;
	    }
	}
	maxId++;
	newCollectionSpecimen.setCollectionSpecimenId(new Integer(maxId));
	collectionSpecimenIdsList.add( new Integer(maxId));

	try {
	    if(disableDatabaseUpdate == false){
		Transaction tx = session.beginTransaction();
		session.save(newCollectionSpecimen);
		session.flush();
		tx.commit();
		// Commits the JDBC connection under the session as well as the Hibernate transaction.
		session.connection().commit();
	    }
	    return true;
	} catch (SQLException e) {
	    e.printStackTrace();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}
	// Takes back the id appended above when saving throws; it is the last element.
	collectionSpecimenIdsList.remove(collectionSpecimenIdsList.size() - 1);
	
	return false;
    }

    /**
     * Returns null for an id that was not loaded in the constructor.
     */
    public String getCollectionNameByIndex(Integer index) {
	return (String) collectionIdHashmap.get(index);
    }

    /**
     * Does the same lookup as the Integer version, boxing the int first.
     */
    public String getCollectionNameByIndex(int index) {
	return (String) collectionIdHashmap.get(new Integer(index));
    }

    /**
     * A name not loaded at construction, including the blank model entry, finds no collection, and
     * the next call then throws NullPointerException.
     */
    public Integer getCollectionIdFromString(String collectionName){
	Collection collection = null;
	collection = (Collection) collectionHashMap.get(collectionName);
	return collection.getCollectionId();
    }

    /**
     * Counts again on every call. The int result is widened to long, and on HibernateException the
     * last stored count is returned.
     */
    public long getCollectionSpecimenCount() {

	try {
	    Transaction tx = session.beginTransaction();
	    List list = session.find("SELECT count( * ) from CollectionSpecimen x");
	    logger.debug(list.get(0));
	    collectionSpecimenCount = ((java.lang.Integer) (list.get(0))).intValue(); 
	    tx.commit();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}
	return collectionSpecimenCount;
    }

    /**
     * Opens a new session on every call, so the specimen is read from the database and not from
     * the old session's cache. Index 1 gives the first id; for ids [12, 40] index 2 queries id 40.
     * An index out of range, or an id with no row, throws IndexOutOfBoundsException, which is not
     * caught. null comes back only after a Hibernate or cast error.
     */
    public CollectionSpecimen getCollectionSpecimen(int index) {
	List list = null;
	try {
	    
	    session.close();
	    session = sf.openSession();

	    // index is 1-based
	    int id = ((java.lang.Integer) (collectionSpecimenIdsList.get(index-1))).intValue();
	    String query = "select collectionspecimen from CollectionSpecimen as collectionspecimen where collectionspecimen.collectionSpecimenId = "+String.valueOf(id); 
	    logger.debug(query);
	    
	    Transaction tx = session.beginTransaction();
	    list = session.find(query);
	    tx.commit();
	    return (CollectionSpecimen) list.get(0);
	} catch (HibernateException e) {
	    e.printStackTrace();
	}catch (ClassCastException e) {
	    e.printStackTrace();
	}
	return null;

    }

    /**
     * Uses the current session without reopening it. The same 1-based index is used, and an
     * out-of-range index or an empty result throws IndexOutOfBoundsException.
     */
    public CollectionGeography getCollectionGeography(int index) {
	List list = null;
	try {
	    
	    Transaction tx = session.beginTransaction();
	    // index is 1-based, as in getCollectionSpecimen
	    int id = ((java.lang.Integer) (collectionSpecimenIdsList.get(index-1))).intValue();
	    String query = "select collectiongeography from CollectionGeography as collectiongeography WHERE \"CollectionSpecimenID\" = "+String.valueOf(id); 
	    logger.debug(query);
	    list = session.createQuery(query).list();
	    tx.commit();
	    return (CollectionGeography) list.get(0);
	} catch (HibernateException e) {
	    e.printStackTrace();
	}catch (ClassCastException e) {
	    e.printStackTrace();
	}
	return null;
    }
    
    /**
     * Returns the largest identification unit id plus one. On an empty table max yields null, so
     * the result is 1. The result is null if the query fails.
     */
    public Integer getNextIdentificationUnitId(){
	String query = "select max( identificationunit.comp_id.identificationUnitId ) from IdentificationUnit as identificationunit";
	int id = 0;
	Integer result = null;
	try {
	    
	    Transaction tx = session.beginTransaction();
	    List list = session.find(query);
	    if (list.get(0) != null)
		id = ((java.lang .Integer) (list.get(0))).intValue();
	    id++;
	    result = new Integer(id);
	    tx.commit();
	} catch (HibernateException e) {
	    e.printStackTrace();
	}

	
	return result;
    }
    
    /**
     * Copies element by element into a new model, so each caller gets its own list and selection
     * while the elements themselves are shared.
     */
    private ComboBoxModel copyComboBoxModel(ComboBoxModel origModel){
	DefaultComboBoxModel newModel = null;
		
	newModel = new DefaultComboBoxModel(); 
	int numberOfValues = origModel.getSize();
	for (int i = 0; i< numberOfValues; i++){
	    newModel.addElement(origModel.getElementAt(i));
	}
	return newModel;
	
    }
    
    public ComboBoxModel getNewLocalisationModel(){
	return copyComboBoxModel(localisationModel);
    }

    public ComboBoxModel getNewCollectionModel(){
	return copyComboBoxModel(collectionModel);
    }

    public ComboBoxModel getNewMaterialCategoryModel(){
	return copyComboBoxModel(materialCategoryModel);
    }
    
    public ComboBoxModel getNewTaxonomicGroupModel(){
	return copyComboBoxModel(taxonomicGroupModel);
    }

    public ComboBoxModel getNewIdentificationQualifierModel(){
	return copyComboBoxModel(identificationQualifierModel);
    }

    public ComboBoxModel getNewDateCategoryModel(){
	return copyComboBoxModel(dateCategoryModel);
    }

    public ComboBoxModel getNewTypeStatusModel(){
	return copyComboBoxModel(typeStatusModel);
    }

    public ComboBoxModel getNewLabelTypeModel(){
	return copyComboBoxModel(labelTypeModel);
    }
    
    public ComboBoxModel getNewImageTypeModel(){
	return copyComboBoxModel(imageTypeModel);
    }
    public ComboBoxModel getNewCollectionEditingModel(){
	return copyComboBoxModel(collectionEditingModel);
    }
    public ComboBoxModel getNewLabelTranscriptionModel() {
	return copyComboBoxModel(labelTranscriptionModel);
    }
    public ComboBoxModel getNewIdentificationCategoryModel() {
	return copyComboBoxModel(identificationCategoryModel);
    }
    public ComboBoxModel getNewProjectModel() {
	return copyComboBoxModel(projectModel);
    }
    public ComboBoxModel getNewPersonModel() {
	return copyComboBoxModel(personModel);
    }
    public ComboBoxModel getNewTaxonomicNameModel() {
	return copyComboBoxModel(taxonomicNameModel);
    }
    
    /**
     * Connects with fixed test settings and no parent component, then opens the collection
     * selection dialog on the session factory.
     */
    public static void main(String[] args){
	try {
	    ConnectionInfo connectionInfo = new ConnectionInfo("name", "Description", "org.postgresql.Driver","jdbc:postgresql://dbhost.example:5432/"+"DiversityCollection_BIOTAlichencoll","dbuser","");
	    CollectionBayreuthHibernate hibernate = new CollectionBayreuthHibernate(connectionInfo, null);

	    SelectCollectionDialog scd = new SelectCollectionDialog(null, true, hibernate.sf);
	    scd.setVisible(true);
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }


    
}
