/*
 * Checks whether a numeric key exists in the geog_main table, using a connection from the
 * inherited connect(). The id is trimmed and parsed as a long. Any failure, including a
 * non-numeric id or an SQL error, prints the query, the key, the message and the chain of SQL
 * states to standard output, and the method returns false.
 */
package net.brateria.diversity.navigator.checklists.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DbGetty extends DbConnection {

  public DbGetty() {
    super();
  }

  public DbGetty( String dbUrl, String dbUser, String dbPassword, String databaseType ) {
    super( dbUrl, dbUser, dbPassword, databaseType );
  }


  public boolean testId( String id ){
    String query = "";
    boolean result = false;

    query = "SELECT geog_key FROM " + "geog_main" + " WHERE geog_key = ?";
    String key = id.trim();
    try ( Connection connection = this.connect();
          PreparedStatement stmt = connection.prepareStatement( query ) ) {
      stmt.setLong( 1, Long.parseLong( key ) );
      ResultSet rs = stmt.executeQuery();
      // Any returned row sets the result to true; zero rows leave it false.
      while ( rs.next() ) {
        result = true;
      }
      stmt.close();
      connection.close();
      rs.close();
    } catch ( Exception e ) {
      System.out.println( query + " " + key);
      System.out.println( "ex: " + e.getMessage());
      if ( e instanceof SQLException)  {
        String sqlExState = ( ( SQLException )e).getSQLState();
        if (sqlExState != null) {
            System.out.println( "error: " + sqlExState);
        }
        SQLException ex2= ( ( SQLException )e).getNextException();
        while (ex2!=null) {
            System.out.println( "sql exception " + ex2.getSQLState());
            ex2=ex2.getNextException();
        }
    }

    }
    return result;
  }

}
