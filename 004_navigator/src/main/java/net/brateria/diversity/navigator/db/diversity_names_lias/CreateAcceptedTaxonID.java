/*
 * Reads every checklist row in checklist, unit and entry order, derives an accepted-name id and a
 * basionym id for each row, and writes both back into the same table. The constructor does all the
 * work. It loads the PostgreSQL driver and scans the query result once, filling three parallel
 * vectors (row id, accepted id, basionym id) that share one index per row. It then issues one
 * UPDATE per row. Rows are grouped into clusters of a local class, so that a synonym of level 3
 * can rewrite the basionym of its whole cluster.
 */
package net.brateria.diversity.navigator.db.diversity_names_lias;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CreateAcceptedTaxonID
{
	// Debug wird nur für Test eingesetzt
	final boolean debugFlag = false;


	String db_url = "jdbc:postgresql://db.example:5432/ImportNames";
	String db_user = "dbuser";
	String db_pwd = "<password>";
	String db_driver = "org.postgresql.Driver";

	String databaseTable = "\"checklists_data\"";
	/**
	 * The ordering is required: a row's accepted id is taken from the most recent row with entry
	 * 1, so each accepted name must come before its synonyms within a unit.
	 */
	String sql = "SELECT " + col_id + ", " + col_ChecklistId + ", "+col_Unit+", "+col_Entry+", "+col_First+", "+col_Author+", "+col_SynLevel+
				" FROM "+databaseTable+ " ORDER BY "+col_ChecklistId+", "+col_Unit+", "+col_Entry;

	Vector idVector;
	Vector acceptedIdVector;
	Vector basionymIdVector;

	Vector synVector;
	Vector firstVector;
	Vector authorVector;


	static final String col_id = "id";
	static final String col_ChecklistId = "\"ChecklistId\"";
	static final String col_Unit = "\"Unit\"";
	static final String col_Entry = "\"Entry\"";
	static final String col_First = "\"First\"";
	static final String col_Author = "\"Author\"";
	static final String col_SynLevel = "\"SynLevel\"";

	static final String col_AcceptedNameID = "\"AcceptedNameID\"";
	static final String col_BasionymID = "\"BasionymID\"";

	public CreateAcceptedTaxonID()
	{
		System.out.print(sql);

		acceptedIdVector = new Vector();
		basionymIdVector = new Vector();
		idVector = new Vector();


		try
		{
			//Lade den Treiber
			Class.forName("org.postgresql.Driver");
			System.out.println("Load PostgreSQL Driver...");
		}
		catch(java.lang.ClassNotFoundException e)
		{
			System.out.println("ClassNotFoundException: ");
			System.out.println(e.getMessage());
		}

		// Verbindungsaufbau
		Connection newConnection = null;
		try
		{
			// Rows met before any row with entry 1 get accepted id 0.
			int acceptedID = 0;
			int basionymID = -1;

			newConnection = DriverManager.getConnection(db_url, db_user, db_pwd);
			Statement stmt = newConnection.createStatement();

			//A Statement can only produce a single ResultSet at one time.

			ResultSet rset = stmt.executeQuery(sql);

			int entry = 0;

			int i = -1;

			Vector vCluster = new Vector();

			//Scan the result set
			while (rset.next())
			{
				int id = rset.getInt(1);
				// Checklist and unit columns are read but not used; grouping relies only on the
				// sort order.
				rset.getInt(2);
				rset.getInt(3);
				entry = rset.getInt(4);
				String first = rset.getString(5);
				String author = rset.getString(6);
				int synLevel = rset.getInt(7);


				// A cluster starts at an accepted entry or at a synonym of level 0, 1 or 2, and
				// the following rows of other levels join it. Example: rows with levels 1, 3, 3
				// (entries not 1) form one cluster.
				if (entry == 1 || synLevel == 0 || synLevel == 1  || synLevel == 2)
				{
					vCluster = new Vector();
				}

				class Cluster
				{

					int id;
					int index;
					int synLevel;
					String first;
					String author;

					public Cluster(int index, int id, int synLevel, String first, String author)
					{
						this.id = id;
						this.index = index;
						this.synLevel = synLevel;
						this.first = first;
						this.author = author;

					}
				}


				// Index i+1 equals the row's position in the three vectors, since each row adds
				// exactly one element to each, so it can address basionymIdVector later.
				Cluster c = new Cluster((i+1), id, synLevel, first, author);

				vCluster.add(c);

				i++;

				if (entry==1)
				{
					acceptedID = id;

					idVector.add(new Integer(acceptedID));
					acceptedIdVector.add(new Integer(acceptedID));


					// A name without a first part is its own basionym; otherwise -1 marks no
					// basionym.
					if (first==null || first.trim().length()==0)
					{
						basionymID = id;
					}
					else
					{
						basionymID = -1;
					}

					basionymIdVector.add(new Integer(basionymID));

				}
				else
				{
					idVector.add(new Integer(id));
					acceptedIdVector.add(new Integer(acceptedID));

					if (synLevel == 1 || synLevel == 2)
					{
						if (first==null || first.trim().length()==0)
						{
							basionymID = id;

							basionymIdVector.add(new Integer(basionymID));
						}
						else
						{
							basionymID = -1;

							basionymIdVector.add(new Integer(basionymID));
						}
					}
					else
					{
						basionymIdVector.add(new Integer(-1));
					}

					// A synonym of level 3 sets the basionym of the whole cluster
					// to the last name without a first part
					if (synLevel == 3)
					{
						int basionymID2 = -1;

						// Picks the last cluster member, including the current row, whose first
						// part is empty. Example: cluster ids 10 (empty), 11 ("X"), 12 (level 3,
						// "Y") gives 10 to all three rows; if none is empty, all get -1.
						for (int k = 0; k <vCluster.size(); k++)
						{
							Cluster aCluster = (Cluster) (vCluster.get(k));

							if (aCluster.first==null || aCluster.first.trim().length()==0)
							{
								basionymID2 = aCluster.id;
							}
						} // end for

						for (int k = 0; k <vCluster.size(); k++)
						{
							Cluster aCluster = (Cluster) (vCluster.get(k));

							basionymIdVector.set(aCluster.index, new Integer(basionymID2));
						}

					}

				}
			}   // end while


			// write the numbers to db
			for (int i1 = 0; i1 < idVector.size(); i1++)
			{
				// The same index in each vector belongs to the same row.
				int id =  ((Integer) (idVector.get(i1))).intValue();
				int aId =  ((Integer) (acceptedIdVector.get(i1))).intValue();
				int bId =  ((Integer) (basionymIdVector.get(i1))).intValue();


				// Update the tabel cell for this taxon records
				sql = "UPDATE "+databaseTable+" SET "+col_AcceptedNameID+" = "+aId+" , "+col_BasionymID+" = "+bId+" WHERE "+col_id+" = "+id;

				stmt.executeUpdate(sql);
			}

			newConnection.close();

			System.out.println("finish");


		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
		}
		finally
		{
			if (newConnection != null)
			{
				try
				{
					newConnection.close();
				}
				catch(SQLException e)
				{
					System.out.println(e.getMessage());
				}
			}
		}

	}

	public static void main(String[] args)
	{
		CreateAcceptedTaxonID createAcceptedTaxonID = new CreateAcceptedTaxonID();
	}
}
