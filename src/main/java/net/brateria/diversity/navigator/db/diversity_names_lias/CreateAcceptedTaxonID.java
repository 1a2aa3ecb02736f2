/*
 * Reads every row of the checklist table in checklist, unit and entry order, works out an
 * accepted-name id and a basionym id for each row, and writes both back with one UPDATE per row. A
 * row whose entry is 1 starts a new accepted name, and the rows after it take that row's id.
 * Basionym ids come from the row's synonym level and whether its First value is blank, and a
 * synLevel 3 row can rewrite the basionym ids of the whole group it belongs to. All the work runs
 * inside the constructor, so creating an instance reads and updates the database.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CreateAcceptedTaxonID {
	final boolean debugFlag = false;
	String db_url = "jdbc:postgresql://db.example:5432/ImportNames";
	String db_user = "dbuser";
	String db_pwd = "********";
	String db_driver = "org.postgresql.Driver";
	String databaseTable;
	String sql;
	/**
	 * The three lists are parallel: each fetched row appends exactly one element to idVector,
	 * acceptedIdVector and basionymIdVector, so index n describes the same row in all three.
	 */
	java.util.Vector idVector;
	java.util.Vector acceptedIdVector;
	java.util.Vector basionymIdVector;
	java.util.Vector synVector;
	java.util.Vector firstVector;
	java.util.Vector authorVector;

	static final String col_id = "id";
	static final String col_ChecklistId = 		"\"ChecklistId\"";
	static final String col_Unit = 				"\"Unit\"";
	static final String col_Entry = 			"\"Entry\"";
	static final String col_First = 			"\"First\"";
	static final String col_Author = 			"\"Author\"";
	static final String col_SynLevel = 			"\"SynLevel\"";
	static final String col_AcceptedNameID = 	"\"AcceptedNameID\"";
	static final String col_BasionymID = 		"\"BasionymID\"";

	/*
	 * Open a connection to the PostgreSQL database and set the accepted
	 * name id and basionym id of every row of the checklist table.
	 */
	public CreateAcceptedTaxonID() {
		databaseTable = "\"checklists_data\"";
		
		sql = "SELECT " + col_id + ", " +
				 col_ChecklistId + ", " +
				 col_Unit + ", " +
				 col_Entry + ", " +
				 col_First + ", " +
				 col_Author + ", " +
				 col_SynLevel + 
				" FROM " + databaseTable; 

		// The grouping below depends on this order, because it compares each row only with the
		// rows read just before it.
		sql += " ORDER BY " + col_ChecklistId + ", " +
						col_Unit + ", " +
						col_Entry;
		System.out.print(sql);
		acceptedIdVector = new java.util.Vector();
		basionymIdVector = new java.util.Vector();
		idVector = new java.util.Vector();
		try{
			Class.forName(db_driver);
			System.out.println("Load PostgreSQL Driver...");
		} catch (ClassNotFoundException ex) {
			System.out.println("ClassNotFoundException: ");
			System.out.println(ex.getMessage());
		}

		// open database connection
		Connection conn = null;
		try{
			conn = DriverManager.getConnection(db_url, 
							db_user, db_pwd);
			Statement s = conn.createStatement();
            int id;
            int entry;
            String firstName;
            String author;
            int synLevel;
            ResultSet rs = s.executeQuery(sql);
            // Id of the most recent entry-1 row; any rows read before the first such row get 0.
            int acceptedTaxonID = 0;
            // Rows of the current group, with their positions in the parallel lists, so that a
            // later synLevel 3 row can rewrite their basionym ids.
            Vector lastLevelZero = new Vector();
            // Incremented once per row, so it equals the row's index in the parallel lists.
            int vectorIndex = -1;
            while(rs.next()){
            	id = rs.getInt(1);
            	rs.getInt(2);
            	rs.getInt(3);
            	entry = rs.getInt(4);
            	firstName = rs.getString(5);
            	author = rs.getString(6);
            	synLevel = rs.getInt(7);
            	vectorIndex++;
            	// An entry-1 row, or a row at synLevel 0, 1 or 2, starts a new group; rows at any
            	// other level join the open group.
            	if(entry == 1 || synLevel == 0 || synLevel == 1 || synLevel == 2){
            		lastLevelZero = new Vector();
            	}
            	class Level0 {
            		public Level0(int vI, int id, int synLevel, String firstName, String author){
            			this.id = id;
            			this.vectorIndex = vI;
            			this.synLevel = synLevel;
            			this.first = firstName;
            			this.author = author;
            		}
            		public int vectorIndex;
            		public int synLevel;
            		public int id;
            		public String first;
            		public String author;
             	}
            	lastLevelZero.add(new Level0(vectorIndex, id, synLevel, firstName, author));
            	// An entry-1 row is its own accepted name, and its basionym id is its own id when
            	// First is null or blank, otherwise -1.
            	if(entry == 1){
    				acceptedTaxonID = id;
    				idVector.add(new Integer(acceptedTaxonID));
    				acceptedIdVector.add(new Integer(acceptedTaxonID));
    				if(firstName == null || firstName.trim().length() == 0){
        				basionymIdVector.add(new Integer(id));
    				}else{
	    				basionymIdVector.add(new Integer(-1));	    				
    				}
    			}else{       			
    				idVector.add(new Integer(id));
    				acceptedIdVector.add(new Integer(acceptedTaxonID));
    				// Other rows take the last accepted id, and they are their own basionym only
    				// at synLevel 1 or 2 with a blank First.
    				if((synLevel == 1 || synLevel == 2) && (firstName == null || firstName.trim().length() == 0)){
    					basionymIdVector.add(new Integer(id));
    				}else{
	    				basionymIdVector.add(new Integer(-1));	    				
    				}
    				// At synLevel 3 every group member, this row included, gets the id of the last
    				// member with a blank First, or -1 if there is none. Example: an entry-1 row
    				// with id 10 and a blank First, followed by a synLevel 3 row with id 11 and
    				// First set, leaves both rows with basionym 10.
    				if(synLevel == 3){
	    				int basionymID = -1;
	    				for(int i = 0; i < lastLevelZero.size(); i++){
	    					Level0 lz = (Level0)lastLevelZero.get(i);
	    					if(lz.first == null || lz.first.trim().length() == 0){
	    						basionymID = lz.id;
	    					}
	    				}
	    				for(int i = 0; i < lastLevelZero.size(); i++){
	    					Level0 lz = (Level0)lastLevelZero.get(i);
	        				basionymIdVector.set(lz.vectorIndex, new Integer(basionymID));
	    				}
    				}
    			}
            }
            // Writes the results back by position, one UPDATE per row through the same statement;
            // the ids are ints and are joined straight into the SQL text.
            for(int n = 0; n < idVector.size(); n++){
            	int idToUpdate = ((Integer)idVector.get(n)).intValue();
            	int acceptedIdToSet = ((Integer)acceptedIdVector.get(n)).intValue();
            	int basionymIdToSet = ((Integer)basionymIdVector.get(n)).intValue();
            	
                sql = "UPDATE " + databaseTable + 
                " SET " + col_AcceptedNameID + " = " + acceptedIdToSet + 
                " , " + col_BasionymID + " = " + basionymIdToSet + 
                " WHERE " + col_id + " = " + idToUpdate;
                s.executeUpdate(sql);
            }
           conn.close();
            System.out.println("finish");
		}catch(SQLException ex){
			System.out.println(ex.getMessage());
		}finally{
			if(conn != null){
				try{
					conn.close();
				}catch(SQLException ex){
					System.out.println(ex.getMessage());
				}
			}
		}
	}

	public static void main(String[] args) {
		new CreateAcceptedTaxonID();
	}

}
