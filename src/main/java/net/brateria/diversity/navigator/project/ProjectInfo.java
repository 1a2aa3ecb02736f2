/*
 * Holds the settings of one configured project as read from or written to the projects file: name,
 * description, plugin class name and a table of database groups.
 */
package net.brateria.diversity.navigator.project;

import java.util.Hashtable;

import org.apache.log4j.Logger;

public class ProjectInfo
{

    static Logger logger = Logger.getLogger( ProjectInfo.class.getName() );

    private String name;
    private String description;
    private Hashtable dbgroups;
    private String className;

    public ProjectInfo( String name, String description, String className )
    {
        this.name = name;
        this.description = description;
        this.className = className;
        this.dbgroups  = new Hashtable();
    }

    /**
     * Used when the groups are known but no plugin class is; getProjectClassName then returns
     * null.
     */
    public ProjectInfo( String name, String description, Hashtable dbgroups )
    {
        this.name = name;
        this.description = description;
        this.dbgroups  = dbgroups;
        this.className = null;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public Hashtable getDbGroups()
    {
        return dbgroups;
    }

    public String getProjectClassName()
    {
        return className;
    }

}
