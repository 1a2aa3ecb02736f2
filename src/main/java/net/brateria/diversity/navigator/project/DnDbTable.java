/*
 * Builds the field list of one table from JDBC column metadata and serves it by name or by
 * position for the navigator tree. The constructor reads every column name first, then creates one
 * DnDbField per name in that order. getChildCount and getChild expose that same order.
 */
package net.brateria.diversity.navigator.project;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DnDbTable
{
    static Logger logger = Logger.getLogger( DnDbTable.class.getName() );
    private String projectName = null;
    private String dbGroupName = null;
    private String databaseName = null;
    private String tableName = null;

    private LinkedHashMap dnDbFields;

    public DnDbTable( DatabaseMetaData dbmd, String databaseName, String tableName ) throws SQLException
    {
	    this.databaseName = databaseName;
	    this.tableName = tableName;

	    dnDbFields = new LinkedHashMap();

        String colname = null;
        Vector vColNames = new Vector();
        // Catalog and schema are null, so columns are matched by table name alone; column 4 of the
        // getColumns result is COLUMN_NAME.
        ResultSet rs = dbmd.getColumns( null, null, tableName, null );
        while ( rs.next() )
        {
            colname = rs.getString(4);
            logger.debug( colname );
            vColNames.add( colname );
        }
        String colVal = null;
        // Fields are built only after the loop over the result set has finished, so each DnDbField
        // constructor gets dbmd while this result set is no longer being stepped through.
        for ( int colCnt = 0; colCnt < vColNames.size(); colCnt++ )
        {
            colVal = (String)vColNames.get( colCnt );
            this.addDnDbField( colVal, new DnDbField( dbmd, databaseName, tableName, colVal ) );
        }
	    rs.close();
    }

    public String getName()
    {
	    return tableName;
    }

    private void addDnDbField( String fieldName, DnDbField dnDbField )
    {
	    // A repeated column name replaces the earlier field but keeps its first position.
	    dnDbFields.put( fieldName, dnDbField );
    }

    public DnDbField getDnFieldByName( String field )
    {
	    return (DnDbField)dnDbFields.get( field );
    }

    public int getChildCount()
    {
	    return dnDbFields.size();
    }

    public String getChild( int idx )
    {
	    Iterator it;
	    int cnt;
	    Object o = null;
	    it = dnDbFields.keySet().iterator();
	    cnt = 0;
	    while ( it.hasNext() )
	    {
	        o = it.next();
	        if ( idx == cnt )
	            break;
	        cnt++;
	    }
	    return o.toString();
    }

}
