/*
 * Holds the named projects of the navigator tree and answers child-count and child-name queries
 * for dotted paths such as root.P.G.D.T.F. Both path methods split the path on '.', then walk down
 * from the project map through group, database and table lookups. They stop with 0 or null as soon
 * as one segment is not found. getChild(String, int) returns the parent path extended by one child
 * name, so its result can be passed straight back in as the next parent. The index-based getChild
 * and getChildCount of each level give the order and size of that level.
 */
package net.brateria.diversity.navigator.project;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;

public class DnDbProjectRoot
{
    static Logger logger = Logger.getLogger( DnDbProjectRoot.class.getName() );

    /**
     * Depth of a path equals its number of dots: a path without a dot is the root, root.P is
     * project P, root.P.G is group G of P, and so on down to a field at five dots; the first
     * segment is never looked up.
     */
    public static final int LEVEL_ROOT    = 0;
    public static final int LEVEL_PROJECT = 1;
    public static final int LEVEL_DB_GROUP = 2;
    public static final int LEVEL_DATABASE = 3;
    public static final int LEVEL_TABLE = 4;
    public static final int LEVEL_FIELD = 5;

    /**
     * Projects keyed by name in insertion order; this order defines the child indices used by
     * getChild(int).
     */
    private LinkedHashMap dnDbProjects;

    public DnDbProjectRoot()
    {
	    dnDbProjects = new LinkedHashMap();
    }

    public void addDnProject( DnDbProject p )
    {
	    // A name already present replaces the old entry but keeps its original position in the
	    // order.
	    dnDbProjects.put( p.getName(), p );
    }

    public DnDbProject getDnProjectByName( String name )
    {
	    return (DnDbProject) dnDbProjects.get( name );
    }

    public int getChildCount()
    {
	    return dnDbProjects.size();
    }

    /**
     * Walks the keys in insertion order and stops at position idx, so getChild(0) is the first
     * project added.
     */
    public String getChild( int idx )
    {
	    Iterator it;
	    int cnt;
	    Object o = null;
	    it = dnDbProjects.keySet().iterator();
	    cnt = 0;
	    while ( it.hasNext() )
	    {
	        o = it.next(); // name not model-index
	        if ( idx == cnt )
	            break;
	        cnt++;
	    }
	    return o.toString();
    }

    /**
     * Counts the children of the node named by a dotted path. Example: for "root.P1.G1" the loop
     * runs twice, first with level 1 and name "P1" (project lookup), then with level 2 and name
     * "G1" (group lookup in P1), and the final switch returns that group's child count.
     */
    public int getChildCount( String parent )
    {

        if ( logger.isDebugEnabled() )
            logger.debug( "getChildCount( " + parent + " )" );
        DnDbProject       dnProject       = null;
        DnDbGroup         dnGroup         = null;
        DnDatabase        dnDatabase      = null;
        DnDbTable         dnTable         = null;

        Object            dnObj           = null;
	    int color_debug = 0;
	    int level = 0;
	    int prec = 0; // prec = preceed = comes before actual in path
	    String str = parent.toString();
	    String name = null;
	    int dotPos = 0;
	    // each '.' in the path descends one level
	    while ( ( dotPos  = str.indexOf(46) ) > 0 )
	    {
	        // The loop goes on only while a dot sits after position 0 of the remaining text, so a
	        // dot at the very start of it ends the walk.
	        level++;
	        // Drop the part up to the dot, then take the next segment up to the following dot (or
	        // the rest of the text) as the name for this level.
	        str = str.substring( dotPos + 1 );
	        dotPos = str.indexOf(46);
	        if ( dotPos > 0 )
	            name = str.substring( 0,dotPos );
	        else
	            name = str;
            if ( logger.isDebugEnabled() )
                logger.debug( "str: " + str + " name: " + name );
            switch ( level )
            {
                case LEVEL_ROOT:
                    dnObj = dnDbProjects;
                    break;

                case 1 :
                    // Each level looks the name up inside the object found one level higher, so
                    // these cases depend on the earlier ones having set dnProject, dnGroup,
                    // dnDatabase and dnTable.
                    dnObj = dnDbProjects.get( name );
                    dnProject = (DnDbProject)dnObj;
                    break;

                case LEVEL_DB_GROUP : // Server
                    dnObj = ( dnProject.getDnGroupByName( name ) );
                    dnGroup = (DnDbGroup)dnObj;
                    break;

                case LEVEL_DATABASE : // database
                    dnObj = ( dnGroup.getDnDatabaseByName( name ) );
                    dnDatabase = (DnDatabase)dnObj;
                    break;

                case LEVEL_TABLE : // tables
                    dnObj = dnDatabase.getDnTableByName( name );
                    dnTable = (DnDbTable) dnObj;
                    break;

                case LEVEL_FIELD : // field
                    // A field is looked up only to check that it exists; it is not kept, since
                    // fields have no children.
                    dnObj = dnTable.getDnFieldByName( name );
                    break;
            }
            // An unknown segment at any level makes the whole path count as having no children.
            if ( dnObj == null )
                return 0;
	    }
	    // level now equals the number of dots in the path; the object found for that level
	    // supplies the count, and a path with no dot counts the projects.
	    switch ( level )
	    {
	        case LEVEL_ROOT:
	            if ( dnDbProjects != null )
	                return getChildCount();
	            break;
	        case LEVEL_PROJECT:
	            if ( dnProject != null )
	                return dnProject.getChildCount();
	            break;
	        case LEVEL_DB_GROUP: // Server
	            if ( dnGroup != null )
	                return dnGroup.getChildCount();
	            break;
	        case LEVEL_DATABASE: // database
	            if ( dnDatabase != null )
	                return dnDatabase.getChildCount();
	            break;

	        case LEVEL_TABLE : // tables
	            if ( dnTable != null )
	                return dnTable.getChildCount();
	            break;

	        case LEVEL_FIELD : // field
	            return 0;
	    }
	    return 0;
    }

    /**
     * Resolves the parent path exactly like getChildCount, then appends '.' and the name of child
     * idx. Example: parent "root.P1" with P1 holding groups G1 and G2 and idx 1 gives
     * "root.P1.G2"; an unknown segment or a field path gives null.
     */
    public String getChild( String parent, int idx )
    {
        if ( logger.isDebugEnabled() )
            logger.debug( "getChild( " + parent + " index: " + idx + " )" );
        DnDbProject       dnProject       = null;
        DnDbGroup         dnGroup         = null;
        DnDatabase        dnDatabase      = null;
        DnDbTable         dnTable         = null;

        Object            dnObj           = null;
	    int color_debug = 0;
	    int level = 0;
	    int prec = 0; // prec = preceed = comes before actual in path
	    String str = parent.toString();
	    String name = null;
	    int dotPos = 0;
	    // each '.' in the path descends one level
	    while ( ( dotPos  = str.indexOf(46) ) > 0 )
	    {
	        level++;
	        str = str.substring( dotPos + 1 );
	        dotPos = str.indexOf(46);
	        if ( dotPos > 0 )
	            name = str.substring( 0,dotPos );
	        else
	            name = str;
            if ( logger.isDebugEnabled() )
                logger.debug( "str: " + str + " name: " + name );
            switch ( level )
            {
                case LEVEL_ROOT:
                    dnObj = dnDbProjects;
                    break;

                case 1 :
                    dnObj = dnDbProjects.get( name );
                    dnProject = (DnDbProject)dnObj;
                    break;

                case LEVEL_DB_GROUP : // Server
                    dnObj = ( dnProject.getDnGroupByName( name ) );
                    dnGroup = (DnDbGroup)dnObj;
                    break;

                case LEVEL_DATABASE : // database
                    dnObj = ( dnGroup.getDnDatabaseByName( name ) );
                    dnDatabase = (DnDatabase)dnObj;
                    break;

                case LEVEL_TABLE : // tables
                    dnObj = dnDatabase.getDnTableByName( name );
                    dnTable = (DnDbTable) dnObj;
                    break;

                case LEVEL_FIELD : // field
                    dnObj = dnTable.getDnFieldByName( name );
                    break;
            }
            if ( dnObj == null )
                return null;
	    }
	    switch ( level )
	    {
	        case LEVEL_ROOT:
	            if ( dnDbProjects != null )
	                return parent.toString() + "." + getChild( idx );
	            break;
	        case LEVEL_PROJECT:
	            if ( dnProject != null )
	                return parent.toString() + "." + dnProject.getChild( idx );
	            break;
	        case LEVEL_DB_GROUP: // Server
	            if ( dnGroup != null )
	                return parent.toString() + "." + dnGroup.getChild( idx );
	            break;

	        case LEVEL_DATABASE : // database
	            if ( dnDatabase != null )
	                return parent.toString() + "." + dnDatabase.getChild( idx );
	            break;

	        case LEVEL_TABLE : // tables
	            if ( dnTable != null )
	                return parent.toString() + "." + dnTable.getChild( idx );
	            break;

	        case LEVEL_FIELD : // field
	            return null;
	    }
	    return null;
    }

}
