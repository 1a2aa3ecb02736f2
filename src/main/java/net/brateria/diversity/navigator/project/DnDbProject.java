/*
 * Named project holding its groups in a LinkedHashMap keyed by group name, so groups are listed in
 * the order they were first added.
 */
package net.brateria.diversity.navigator.project;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

public class DnDbProject {

	static Logger   logger      = Logger.getLogger(DnDbProject.class.getName());

	
	/**
	 * Name of this dnDbMetaData
	 */
	private String projectName;
	/**
	 * HashMap of dnDbMetaData
	 */
	private LinkedHashMap dnDbGroups;
	
	
	public DnDbProject(String projectName) {
		this.projectName = projectName;
		this.dnDbGroups = new LinkedHashMap();
	}
	
	/**
	 * get name
	 */
	public String getName() {
		return projectName;
	}
	
	/**
	 * add a dnDb to project
	 * @param dnDbGroups
	 */
	public void addDnGroup(DnDbGroup dnDbGroups) {
		// A second group with the same name replaces the first but keeps its original position.
		this.dnDbGroups.put(dnDbGroups.getName(), dnDbGroups);
	}
	
	public DnDbGroup getDnGroupByName(String dnDbName) {
		return (DnDbGroup) dnDbGroups.get(dnDbName);
	}
	
	/**
	 * Number of grouped dn-Database-MetaData objects
	 * @return
	 */
	public int getChildCount() {
		return dnDbGroups.size();
	}

	/**
	 * Walks the keys in insertion order and returns the name at index; an index past the end
	 * returns the last name, and an empty project throws NullPointerException on o.toString().
	 */
	public String getChild(int index) {
		Iterator iter = dnDbGroups.keySet().iterator();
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
