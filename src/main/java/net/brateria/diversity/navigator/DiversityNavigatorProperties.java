/*
 * Loads the navigator's version strings and icon images into static fields and hands them out
 * through static getters. Creating an instance runs init, which reads a resource bundle, builds
 * each ImageIcon from a classpath path made of the images folder plus a file name taken from the
 * bundle, and records the user's home directory. All state is static and shared, so the getters
 * return null until some instance has been constructed, and every later construction reloads every
 * value and replaces the earlier objects. Only the root, project and group tree icons have their
 * load failures caught.
 */
package net.brateria.diversity.navigator;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class DiversityNavigatorProperties {
	
	static Logger logger = Logger.getLogger(DiversityNavigatorProperties.class);

	/**
	 * Reassigned on every init and used only as the source of the keys read below.
	 */
	private static ResourceBundle bundle = null;
	/**
	 * Folder with a leading and a trailing slash that each icon file name is appended to. The
	 * leading slash makes getResource resolve the path from the classpath root rather than from
	 * this class's package.
	 */
	private static String iconPath;
	/**
	 * Taken from the user.home system property during init.
	 */
	private static String userHomePath;
	/**
	 * Version and build strings come straight from the bundle, with no parsing.
	 */
	private static String diversityNavigatorVersion;
	private static String diversityNavigatorBuild;
	/**
	 * Loaded icons, one per bundle entry. Each stays null until init reaches its line, and the
	 * root, project and group tree icons may also be null after init if their file could not be
	 * loaded.
	 */
	private static ImageIcon diversityImageIcon;
	private static ImageIcon exportXmlImageIcon;
	private static ImageIcon importXmlImageIcon;
	private static ImageIcon exportTabImageIcon;
	private static ImageIcon importTabImageIcon;
	private static ImageIcon saveImageIcon;
	private static ImageIcon openImageIcon;
	private static ImageIcon executeImageIcon;
	private static ImageIcon newImageIcon;
	private static ImageIcon deleteImageIcon;
	private static ImageIcon checkboxTrueImageIcon;
	private static ImageIcon checkboxNullImageIcon;
	private static ImageIcon checkboxFalseImageIcon;
	private static ImageIcon aboutDiversityImageIcon;
	private static ImageIcon dbTreeRootImageIcon;
	private static ImageIcon dbTreeProjectImageIcon;
	private static ImageIcon dbTreeDBGroupImageIcon;
	private static ImageIcon dbTreeDatabaseImageIcon;
	private static ImageIcon dbTreeTableImageIcon;
	private static ImageIcon dbTreeFieldImageIcon;

	/**
	 * These menu icons have no file-name field; init reads their names inline from the menu.icon
	 * keys.
	 */
	private static ImageIcon menuIconExit;
	private static ImageIcon menuIconConnection;
	private static ImageIcon menuIconAddConnection;
	private static ImageIcon menuIconEditConnection;
	private static ImageIcon menuIconDelConnection;
	
	/**
	 * File names read from the bundle, without the folder part, which init joins to iconPath when
	 * loading the matching icon.
	 */
	private static String iconDiversity;
	private static String iconExportXml;
	private static String iconImportXml;
	private static String iconExportTab;
	private static String iconImportTab;
	private static String iconSave;
	private static String iconOpen;
	private static String iconExecute;
	private static String iconNew;
	private static String iconDelete;
	private static String iconCheckboxTrue;
	private static String iconCheckboxNull;
	private static String iconCheckboxFalse;
	private static String iconDbTreeRoot;
	private static String iconDbTreeProject;
	private static String iconDbTreeDBGroup;
	private static String iconDbTreeDatabase;
	private static String iconDbTreeTable;
	private static String iconDbTreeField;
	private static String iconAboutDiversity;
	
	/**
	 * The object itself carries no state, so construction is needed only for its side effect of
	 * filling the static fields through init.
	 */
	public DiversityNavigatorProperties() {
		init();
	}
	
	/**
	 * Fills all static fields in a fixed order: bundle values first, then the user home, then the
	 * icon folder, then the icons themselves.
	 */
	public void init() {
		logger.info("init");
		
		// The base name uses slashes and no extension. getBundle throws if no matching bundle is
		// found, before any field below is set.
		bundle = ResourceBundle.getBundle("net/brateria/diversity/navigator/DiversityNavigatorGlobalProperties");
        
        // -------------------------------
        // Version
        // -------------------------------
        diversityNavigatorVersion = bundle.getString("diversity.navigator.version");
        diversityNavigatorBuild = bundle.getString("diversity.navigator.build");
        
        // -------------------------------
        // Icons
        // -------------------------------
        // Actions
        iconDiversity = bundle.getString("icon.diversity");
        // Each getString throws if its key is absent, so a missing key ends init early and leaves
        // every later field, including userHomePath and all icons, unassigned.
        iconExportXml = bundle.getString("icon.exportXml");
        iconImportXml = bundle.getString("icon.importXml");
        iconExportTab = bundle.getString("icon.exportTab");
        iconImportTab = bundle.getString("icon.importTab");
        iconSave = bundle.getString("icon.save");
        iconOpen = bundle.getString("icon.open");
        iconExecute = bundle.getString("icon.execute");
        iconNew = bundle.getString("icon.new");
        iconDelete = bundle.getString("icon.delete");

        // Datentypen
        iconCheckboxTrue = bundle.getString("icon.checkboxTrue");
        iconCheckboxNull = bundle.getString("icon.checkboxNull");
        iconCheckboxFalse = bundle.getString("icon.checkboxFalse");

        // Daten Icons
        iconAboutDiversity = bundle.getString("icon.diversity.about");

        // DBTree
        iconDbTreeRoot = bundle.getString("icon.db.tree.root");
        iconDbTreeProject = bundle.getString("icon.db.tree.project");
        iconDbTreeDBGroup = bundle.getString("icon.db.tree.dbgroup");
        iconDbTreeDatabase = bundle.getString("icon.db.tree.database");
        iconDbTreeTable = bundle.getString("icon.db.tree.table");
        iconDbTreeField = bundle.getString("icon.db.tree.field");

        // User
        userHomePath = System.getProperty("user.home");
        
        // globale Applikationsicons
        iconPath = "/net/brateria/diversity/navigator/images/";
        // The icon folder must be set before the first load, because every path below, including
        // those built in getDnImageIcon, concatenates it. For example, a bundle value of x.gif
        // gives the path /net/brateria/diversity/navigator/images/x.gif.
        diversityImageIcon = new ImageIcon(getClass().getResource(iconPath + iconDiversity));

        // Aktionen
        exportXmlImageIcon = new ImageIcon(getClass().getResource(iconPath + iconExportXml));
        // These direct loads have no exception handling, so a failure here propagates out of init
        // and out of the constructor.
        importXmlImageIcon = new ImageIcon(getClass().getResource(iconPath + iconImportXml));
        exportTabImageIcon = new ImageIcon(getClass().getResource(iconPath + iconExportTab));
        importTabImageIcon = new ImageIcon(getClass().getResource(iconPath + iconImportTab));
        openImageIcon = new ImageIcon(getClass().getResource(iconPath + iconOpen));
        saveImageIcon = new ImageIcon(getClass().getResource(iconPath + iconSave));
        executeImageIcon = new ImageIcon(getClass().getResource(iconPath + iconExecute));
        newImageIcon = new ImageIcon(getClass().getResource(iconPath + iconNew));
        deleteImageIcon = new ImageIcon(getClass().getResource(iconPath + iconDelete));
        
        // Datentypen
        checkboxTrueImageIcon = new ImageIcon(getClass().getResource(iconPath + iconCheckboxTrue));
        checkboxNullImageIcon = new ImageIcon(getClass().getResource(iconPath + iconCheckboxNull));
        checkboxFalseImageIcon = new ImageIcon(getClass().getResource(iconPath + iconCheckboxFalse));
        
        // Daten Icons
        aboutDiversityImageIcon = new ImageIcon(getClass().getResource(iconPath + iconAboutDiversity));
        
        // Menu Icons
        menuIconExit = new ImageIcon(getClass().getResource(iconPath + bundle.getString("menu.icon.exit")));
        // Each menu icon name comes from its own key and goes straight into the path, with no
        // intermediate field.
        menuIconConnection = new ImageIcon(getClass().getResource(iconPath + bundle.getString("menu.icon.connection")));
        menuIconAddConnection = new ImageIcon(getClass().getResource(iconPath + bundle.getString("menu.icon.connection.add")));
        menuIconEditConnection = new ImageIcon(getClass().getResource(iconPath + bundle.getString("menu.icon.connection.edit")));
        menuIconDelConnection = new ImageIcon(getClass().getResource(iconPath + bundle.getString("menu.icon.connection.del")));

        // DBTree Icons
        dbTreeRootImageIcon = getDnImageIcon(iconDbTreeRoot);
        // Only the root, project and group icons go through getDnImageIcon, which logs and yields
        // null on failure, so their getters can return null even after init completes. The
        // database, table and field icons below still load directly.
        dbTreeProjectImageIcon = getDnImageIcon(iconDbTreeProject);
        dbTreeDBGroupImageIcon = getDnImageIcon(iconDbTreeDBGroup);
        dbTreeDatabaseImageIcon = new ImageIcon(getClass().getResource(iconPath + iconDbTreeDatabase));
        dbTreeTableImageIcon = new ImageIcon(getClass().getResource(iconPath + iconDbTreeTable));
        dbTreeFieldImageIcon = new ImageIcon(getClass().getResource(iconPath + iconDbTreeField));
	}
	
    /**
     * Builds one icon from iconPath plus the given file name. Any exception raised while locating
     * or constructing it is logged twice, first the exception and then the full path, and turned
     * into a null return instead of ending init.
     */
    private ImageIcon getDnImageIcon(String icon) {
        try {
            return new ImageIcon(getClass().getResource(iconPath + icon));
        } catch (Exception e) {
        	logger.error(e);
        	logger.error("Can't load icon: " + iconPath + icon);
            return null;
        }
    }
    
    /**
     * Stand-alone check: constructing the object loads everything, and then the icon folder and
     * the home directory are logged at debug level.
     */
    public static void main(String[] args) {
        new DiversityNavigatorProperties();
        logger.debug("Icon path : " + getIconPath());
        logger.debug("User home : " + getUserHomePath());
    }

	/**
	 * Static getters return whatever the most recent init stored, or null if no instance has been
	 * created yet.
	 */
	public static String getDiversityNavigatorVersion() {
		return diversityNavigatorVersion;
	}

	public static String getDiversityNavigatorBuild() {
		return diversityNavigatorBuild;
	}

	public static String getIconPath() {
		return iconPath;
	}

	public static String getUserHomePath() {
		return userHomePath;
	}

	/**
	 * Icon getters hand out the shared ImageIcon instance itself, so a change one caller makes to
	 * it is seen by every other caller.
	 */
	public static ImageIcon getDiversityIcon() {
		return diversityImageIcon;
	}
	
	public static ImageIcon getExportXmlIcon() {
		return exportXmlImageIcon;
	}
	
	public static ImageIcon getImportXmlIcon() {
		return importXmlImageIcon;
	}

	public static ImageIcon getExportTabIcon() {
		return exportTabImageIcon;
	}
	
	public static ImageIcon getImportTabIcon() {
		return importTabImageIcon;
	}

	public static ImageIcon getSaveIcon() {
		return saveImageIcon;
	}

	public static ImageIcon getOpenIcon() {
		return openImageIcon;
	}

	public static ImageIcon getExecuteIcon() {
		return executeImageIcon;
	}

	public static ImageIcon getNewIcon() {
		return newImageIcon;
	}

	public static ImageIcon getDeleteIcon() {
		return deleteImageIcon;
	}

	public static ImageIcon getAboutDiversityIcon() {
		return aboutDiversityImageIcon;
	}

	public static ImageIcon getMenuIconExit() {
		return menuIconExit;
	}

	public static ImageIcon getMenuIconConnection() {
		return menuIconConnection;
	}

	public static ImageIcon getMenuIconAddConnection() {
		return menuIconAddConnection;
	}

	public static ImageIcon getMenuIconEditConnection() {
		return menuIconEditConnection;
	}

	public static ImageIcon getMenuIconDelConnection() {
		return menuIconDelConnection;
	}

	public static ImageIcon getCheckboxTrueIcon() {
		return checkboxTrueImageIcon;
	}
	
	public static ImageIcon getCheckboxNullIcon() {
		return checkboxNullImageIcon;
	}

	public static ImageIcon getCheckboxFalseIcon() {
		return checkboxFalseImageIcon;
	}

	/**
	 * The root, project and group icons may be null even after init, if their files failed to
	 * load.
	 */
	public static ImageIcon getDbTreeRootIcon() {
		return dbTreeRootImageIcon;
	}

	public static ImageIcon getDbTreeProjectIcon() {
		return dbTreeProjectImageIcon;
	}

	public static ImageIcon getDbTreeDBGroupIcon() {
		return dbTreeDBGroupImageIcon;
	}

	public static ImageIcon getDbTreeDatabaseIcon() {
		return dbTreeDatabaseImageIcon;
	}

	public static ImageIcon getDbTreeTableIcon() {
		return dbTreeTableImageIcon;
	}

	public static ImageIcon getDbTreeFieldIcon() {
		return dbTreeFieldImageIcon;
	}
}
