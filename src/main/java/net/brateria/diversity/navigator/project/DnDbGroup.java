package net.brateria.diversity.navigator.project;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

/**
 * A group of databases keyed by getName(). Adding a database with an existing name replaces the
 * old one but keeps its original position in the LinkedHashMap.
 */
public class DnDbGroup {
	
	static Logger   logger      = Logger.getLogger(DnDbGroup.class.getName());

	/**
	 * Project name of this dnDbMetaData
	 */
	private String projectName;
	/**
	 * Name of group of metaData-Models
	 */
	private String dbGroupName;
	/**
	 * Hashmap of metaData-Models
	 */
	private LinkedHashMap dnDatabases;
	
	
	/**
	 * Create dnDbMetaData object named dbGroupName
	 * @param dbGroupName the name of the group
	 */
	public DnDbGroup(String dbGroupName) {
		this.projectName = null;
		this.dnDatabases = new LinkedHashMap();
		this.dbGroupName = dbGroupName;
	}
	
	/**
	 * get Name of DnDbGroup
	 * @return Name of DnDbGroup
	 */
	public String getName() {
		return dbGroupName;
	}
	
	/**
	 * add a DnDatabase to this Db-Group
	 * @param database
	 */
	public void addDnDatabase(DnDatabase database) {
		this.dnDatabases.put(database.getName(), database);
	}
	
	public DnDatabase getDnDatabaseByName(String dbName) {
		return (DnDatabase) dnDatabases.get(dbName);
	}

	public int getChildCount() {
		return dnDatabases.size();
	}

	/**
	 * An index at or past the size returns the last name, and an empty group throws a
	 * NullPointerException.
	 */
	public String getChild(int index) {
		Iterator iter = dnDatabases.keySet().iterator();
		int i=0;
		Object o = null;
		while(iter.hasNext()) {
			o = iter.next();
			if(index == i) {
				break;
			}
			i++;
		}
		return o.toString();
	}

}
