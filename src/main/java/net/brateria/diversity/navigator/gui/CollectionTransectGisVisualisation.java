/*
 * Swing panel that lets the user pick a character from a description database, collects the taxa
 * described under each of its states, and counts matching specimens per observatory in a
 * collection database. It sends that table to a SOAP map service and shows the returned map image.
 * The constructor builds quoted table names from a prefix, loads the characters, then builds the
 * widgets. Choosing a character reloads charStateHashMap. The Show Image button runs
 * getSelectedItems, groups the rows by state into KeySet tallies, formats them as text and calls
 * the service. Both connections are held for the panel's lifetime.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;
import javax.xml.rpc.ParameterMode;

import net.brateria.diversity.navigator.connection.ConnectionsManager;
import net.brateria.diversity.navigator.util.CollectionObservatory;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Collection transect workbench
 */

public class CollectionTransectGisVisualisation extends javax.swing.JPanel
{
	private static final long	serialVersionUID						= 3257569524839887158L;
	static Logger							logger											= Logger.getLogger(CollectionTransectGisVisualisation.class.getName());
	static final String				bundleFullPath							= "net/brateria/diversity/navigator/gui/CollectionTransectWebServiceBundle";
	/**
	 * Loaded when the class initialises; a missing bundle or any missing key below throws then,
	 * and the class cannot be used.
	 */
	static ResourceBundle			bundle											= ResourceBundle.getBundle(bundleFullPath);

	/**
	 * Map image URLs are built as MAP_LOCATION + name + MAP_EXTENSION, both for this placeholder
	 * and for the name the service returns.
	 */
	private static final String EMPTY_MAP_NAME							= bundle.getString("EMPTY_MAP_NAME");
	private static final String MAP_LOCATION								= bundle.getString("MAP_LOCATION");
	private static final String MAP_EXTENSION 							= bundle.getString("MAP_EXTENSION");
	private static final String WEB_SERVICE_ENDPOINT				= bundle.getString("WEB_SERVICE_ENDPOINT");
	private static final String CHAR_NAME_LABEL							= bundle.getString("LABEL_CHAR_NAME");
	private static final String CHAR_STATE_LABEL						= bundle.getString("LABEL_CHAR_STATE");
	private static final String SHOW_IMAGE_LABEL						= bundle.getString("LABEL_SHOW_IMAGE");

	/**
	 * Quoted table names with surrounding spaces, set in the constructor so they can be spliced
	 * straight into SQL.
	 */
	private String TABLE_CHAR, TABLE_CS, TABLE_DESCR, TABLE_ITEM;

	private JPanel 	mainPanel;
	private JPanel 	jPanel;

	private JLabel jLabelCharName;
	private JButton jButtonShowImage;
	private JLabel jLabelCharState;
	private JComboBox jComboBoxCharName;
	private JComboBox jComboBoxCharState;
	/**
	 * CID of the last character picked as an IndexSelection; stays null until then and gates the
	 * Show Image action.
	 */
	private String charNameSelection;

	private String charStateSelection;

  private Vector charNameModel;
  private Vector charStateModel;
  /**
   * State code to state name for the current character, rebuilt by setupCharacterStates and read
   * when naming each KeySet.
   */
  private HashMap charStateHashMap;
	/**
	 * Rows from the last getSelectedItems call, ordered by state code.
	 */
	private Vector descriptionResults;
  private ImageViewer imageViewer;

  private Connection conDescription;
  private Connection conCollection;
  /**
   * Supplies the observatory key for a location pair and the list of observatory names used for
   * the output rows.
   */
  private CollectionObservatory ct;

	private static final boolean ENABLE_CHAR_STATE_SELECTION = false;


  /**
   * Instantiates a new collection transect gis visualisation.
   *
   * @param conDescription the description database connection
   * @param conCollection the collection database connection
   * @param checklistTablePrefix the prefix for the description tables
   */

  public CollectionTransectGisVisualisation(Connection conDescription, Connection conCollection, String checklistTablePrefix)
  {
  	// For prefix "LIASlight" the character table becomes ' "LIASlight_CHAR" ', leading and
  	// trailing spaces included.
  	String tablePrefix = checklistTablePrefix;
  	TABLE_CHAR = " \"" + tablePrefix + "_CHAR" + "\" ";
  	TABLE_CS = " \"" + tablePrefix + "_CS" + "\" ";
  	TABLE_DESCR = " \"" + tablePrefix + "_DESCR" + "\" ";
  	TABLE_ITEM = " \"" + tablePrefix + "_ITEM" + "\" ";

  	ct = new CollectionObservatory();
    charNameModel = new Vector();
    charStateModel = new Vector();
    charStateModel.add("ALL");
    charStateHashMap = new HashMap();

  	this.conDescription = conDescription;
  	this.conCollection = conCollection;

  	try
    {
			// A null connection is only logged; setupCharNames then fails inside its own try and
			// the character list stays empty.
			if(this.conDescription == null || this.conCollection == null)
			{
				logger.error("Can't create connection ");
			}
    }
    catch (Exception e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }

    // Must run after the table names are set and before initComponents, whose combo model wraps
    // this vector.
    charNameModel = setupCharNames();

    initComponents();

  }

  /**
   * Closes both connections when the panel is garbage-collected.
   */
  @Override
	protected void finalize() throws Throwable
  {
		if(conDescription != null)
  	{
      logger.info("ChecklistGisVisualisation: close description database connection");
      conDescription.close();
  	}
		if(conCollection != null)
  	{
      logger.info("ChecklistGisVisualisation: close collection database connection");
      conCollection.close();
  	}
		super.finalize();
	}

  private void initComponents()
    {
        mainPanel = new JPanel();
        jPanel = new JPanel();
        jLabelCharName = new JLabel();
        jComboBoxCharName = new JComboBox();
        jLabelCharState = new JLabel();
        jButtonShowImage = new JButton();

        try
        {
	        // If the URL is malformed, the error is logged and imageViewer stays null.
	        imageViewer = new ImageViewer(new URL(MAP_LOCATION + EMPTY_MAP_NAME + MAP_EXTENSION));
        }
        catch (MalformedURLException e)
        {
        	logger.error(MAP_LOCATION + EMPTY_MAP_NAME );
        	logger.error(e.getMessage(), e.fillInStackTrace());
        }

        jLabelCharName.setText(CHAR_NAME_LABEL);
        jPanel.add(jLabelCharName);

        // Editable, so typed text arrives as a plain String; the action handler ignores anything
        // that is not an IndexSelection.
        jComboBoxCharName.setEditable(true);
        jComboBoxCharName.setModel(new DefaultComboBoxModel(charNameModel));
        jComboBoxCharName.setSize(new Dimension(25, 200));
        jComboBoxCharName.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jComboBoxCharNameActionPerformed(evt);
            }
        });
        jPanel.add(jComboBoxCharName);

        jButtonShowImage.setText(SHOW_IMAGE_LABEL);
        jButtonShowImage.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButtonShowImageActionPerformed(evt);
            }
        });
        jPanel.add(jButtonShowImage);

        setLayout(new BorderLayout());
        add(jPanel, BorderLayout.NORTH);
        add(imageViewer, BorderLayout.CENTER);

    }


  	/**
  	 * Assumes the selected item is an IndexSelection; typed text would fail the cast, which inside
  	 * the Show Image handler lands in its catch block.
  	 */
  	private String getCharacterName()
  {
  	return ((IndexSelection) jComboBoxCharName.getSelectedItem()).getName();
  }


	/**
	 * Keeps tokens up to and including the second one that does not end with '.', joined by single
	 * spaces, so 'Lecanora cf. muralis Ach.' becomes 'Lecanora cf. muralis'. Static and
	 * synchronized, so calls from all instances are serialised on the class.
	 */
	public synchronized static String formatName(String name)
  {
  	int NUMBER_OF_NAME_TOKENS = 2;
  	StringTokenizer stn = new StringTokenizer(name, " \t", false);
  	StringBuffer formattedName = new StringBuffer();
  	int countTokens = 0;

  	// abbreviations ending with '.' do not count as name tokens
  	while(stn.hasMoreTokens() && countTokens < NUMBER_OF_NAME_TOKENS)
  	{
  		String token = stn.nextToken();
  		if(countTokens > 0) formattedName.append(" ");
  		if(!token.endsWith(".")) countTokens++;
  		formattedName.append(token);
  	}
  	return formattedName.toString();
  }

    private void jComboBoxCharNameActionPerformed(ActionEvent evt)
    {
        logger.debug("CharName Action: " + evt);
        // Selecting a character reloads its states, which replaces the charStateHashMap used later
        // to label each state group.
        if(!(jComboBoxCharName.getSelectedItem() instanceof IndexSelection)) return;
        charNameSelection = ((IndexSelection) jComboBoxCharName.getSelectedItem()).getIndex();
        	charStateModel = setupCharacterStates(charNameSelection);
    }


    private void jButtonShowImageActionPerformed(ActionEvent evt)
    {
    	boolean debug = false;

	  	StringBuffer visualisationParameter = new StringBuffer();

	  	// If nothing has been picked yet, read the combo's current item once before giving up with
	  	// an error dialog.
	  	if(charNameSelection == null) jComboBoxCharNameActionPerformed(evt);
	  	if(charNameSelection == null)
	  	{
				DnOptionPane.showMessageDialog(null, "No character selected", "Error", JOptionPane.ERROR_MESSAGE);
				return;
	  	}

    	try
    	{
    		// Fills descriptionResults with (state code, formatted taxon name) rows for the
    		// character, sorted by state; a non-numeric CID throws here and is logged by the catch
    		// below.
    		getSelectedItems(charNameSelection, null);

    		if(descriptionResults.size() == 0)
    		{
					DnOptionPane.showMessageDialog(null, "No results found in description database", "Error", JOptionPane.ERROR_MESSAGE);
					return;
    		}
    		// Seeds the grouping with the first row's state and taxon; o is the next row to read,
    		// and i counts the queries run, which equals the number of KeySets in pArray.
    		DescriptionResultEntry entry = (DescriptionResultEntry) descriptionResults.get(0);
    		String taxon = entry.getName();
    		String cs = entry.getCS();
    		StringBuffer sb;
    		boolean first = true;
    		int o = 1;		// current taxon counter
    		int i=0;			// state counter
    		boolean catalogNumber = false;

    		Vector pArray = new Vector();

    		// one query per character state; results are sorted by state
    		while(first)
    		{
	    		// A state code missing from charStateHashMap yields null here, which the KeySet
	    		// constructor cannot take; the exception ends the whole action through the outer
	    		// catch.
	    		KeySet stateSet = new KeySet((String) charStateHashMap.get(cs));
	    		pArray.add(stateSet);
	    		first = false;
	    		Vector taxonPatterns = new Vector();

	    		if(debug) System.out.println("--- " + charNameSelection + " " + stateSet.getCharacterStateName() + " ---");

    			// catalogNumber is false here, so the geography query runs; the first taxon
    			// pattern opens a parenthesis that the OR terms and the closing ' );' complete.
    			if(catalogNumber)
    			{
		    		sb = new StringBuffer();
		    		sb.append("SELECT DISTINCT ");
						sb.append("\"CollectionSpecimen\".\"DepositorsAccessionNumber\", ");
						sb.append("\"Identification\".\"TaxonomicName\" ");
						sb.append("FROM \t\"Identification\" , \"CollectionSpecimen\" ");
						sb.append("WHERE \t( \"Identification\".\"CollectionSpecimenID\" = \"CollectionSpecimen\".\"CollectionSpecimenID\" ) ");
						if(descriptionResults.size() >= o)
						{
							sb.append("AND ( \"Identification\".\"TaxonomicName\"  LIKE   ? ");
							taxonPatterns.add(taxon + "%");
						}
    			}
    			else
    			{
		    		sb = new StringBuffer();
		    		sb.append("SELECT DISTINCT ");
		    		sb.append("\"CollectionGeography\".\"Location2\", ");
		    		sb.append("\"CollectionGeography\".\"Location1\", ");
		    		sb.append("\"Identification\".\"TaxonomicName\" ");
						sb.append("FROM \t\"Identification\" , \"CollectionGeography\" ");
						sb.append("WHERE \t( \"Identification\".\"CollectionSpecimenID\" = \"CollectionGeography\".\"CollectionSpecimenID\" ) ");
						if(descriptionResults.size() >= o)
						{
							sb.append("AND ( \"Identification\".\"TaxonomicName\"  LIKE   ? ");
							taxonPatterns.add(taxon + "%");
						}
    			}
		     	// Adds an OR pattern for each following row with the same state. At the first row
		     	// with a different state it records that state and taxon, sets first and breaks,
		     	// so the outer loop starts the next group. For rows (1,A),(1,B),(2,C) the first
		     	// query matches 'A%' or 'B%' and the second starts with 'C%'.
		     	while(o < descriptionResults.size())
		      {
		     		if(cs.compareToIgnoreCase(((DescriptionResultEntry) descriptionResults.get(o)).getCS()) != 0)
		        {
		        	cs = ((DescriptionResultEntry) descriptionResults.get(o)).getCS();
		        	taxon = ((DescriptionResultEntry) descriptionResults.get(o)).getName();
		        	first = true;
		        	break;
		        }
		      	taxon = ((DescriptionResultEntry)  descriptionResults.get(o)).getName();
		     		sb.append("   OR \"Identification\".\"TaxonomicName\"  LIKE   ? ");
		     		taxonPatterns.add(taxon + "%");
		        o++;
		      }
		     	sb.append(" );");
		      PreparedStatement stCollection = conCollection.prepareStatement(sb.toString());
		      // Patterns are bound in the order they were appended, matching the placeholder
		      // order; the trailing % makes each one a prefix match, so 'Lecanora muralis' also
		      // finds longer names that start with it.
		      for(int p=0; p < taxonPatterns.size(); p++) stCollection.setString(p + 1, (String) taxonPatterns.get(p));
	        if(debug) System.out.println(sb.toString());
		      ResultSet rs = stCollection.executeQuery();
	        if(debug) System.out.println("result:");
		      i++;
		      while(rs.next())
		        {
	    			if(catalogNumber)
	    			{
			          if(debug) System.out.println(rs.getString(1) + " \t" + formatName(rs.getString(2)));
				        // Keys by the first two characters of the accession number; each key
				        // collects distinct formatted taxon names.
				        stateSet.add(rs.getString(1).substring(0, 2), formatName(rs.getString(2)));
	    			}
	    			else
	    			{
	    				if(debug) System.out.println(ct.getObservatory(rs.getString(1), rs.getString(2)) + " \t" + formatName(rs.getString(3)));
				        // Keys by the observatory that ct derives from Location2 and Location1;
				        // the count per key later is the number of distinct formatted taxa found
				        // for it under this state.
				        stateSet.add(ct.getObservatory(rs.getString(1), rs.getString(2)), formatName(rs.getString(3)));
	    			}

				}
		      stCollection.close();
    		}
    		// The text sent to the service has three parts: the quoted character name; the quoted
    		// name again followed by each quoted state name, comma separated; then one line per
    		// observatory with its first two characters and one count per state. For character
    		// Thallus with states grey and brown this gives '"Thallus"', then
    		// '"Thallus","grey","brown"', then lines such as 'AB,3,0'.
    		String separator = ",";
    		// character name
        visualisationParameter.append("\"" + getCharacterName() + "\"\n");
    		// state names
        visualisationParameter.append("\"" + getCharacterName() + "\"");
    		visualisationParameter.append(',');
        for(int j=0; j < pArray.size(); j++)
        {
        	if(j > 0) visualisationParameter.append(separator);
        	System.out.println(((KeySet) pArray.get(j)).getCharacterStateName());
        	visualisationParameter.append("\"" + ((KeySet) pArray.get(j)).getCharacterStateName() + "\"");
        }
    		// observatories
        Object[] observatories = ct.getObservatoryNames();

        // Sorted so the rows come out in a fixed order; the substring below needs every name to
        // have at least two characters.
        Arrays.sort(observatories);
        for(int j=0; j < observatories.length; j++)
        {
      		String observatory = (String) observatories[j];

		      StringBuffer sbo = new StringBuffer("\n");
		      sbo.append(observatory.substring(0, 2));
		      // i equals pArray.size(), so each row has one count per state, in the same order as
		      // the header.
		      for(int k=0; k < i; k++)
		      {
		        // A state with no specimens for this observatory yields 0 from getCount.
		        int s = ((KeySet) pArray.get(k)).getCount(observatory.substring(0, 2));
		        sbo.append(separator + s);
		      }
		      visualisationParameter.append(sbo);
        }
        visualisationParameter.append("\n");
        System.out.println(visualisationParameter);
    	}
    	catch(Exception e)
    	{
    		logger.error(e.getMessage(), e.fillInStackTrace());
    		return;
    	}

    	// The service is called only if building the parameter succeeded above.
    	String mapLocator = null;
    	// Axis dynamic call: one string parameter named 'parameter' goes to operation
    	// 'visualisation' at the bundle's endpoint, and the returned string is the map name.
    	try
      {
    		logger.info("Build map");
	      Service  service = new Service();
	      Call call;
	      call = (Call) service.createCall();
	      call.setTargetEndpointAddress( new URL(WEB_SERVICE_ENDPOINT) );
	      call.setOperationName("visualisation");
	      call.addParameter("parameter", XMLType.XSD_STRING, ParameterMode.IN);
	      call.setReturnType(XMLType.XSD_STRING);
	      mapLocator = (String) call.invoke(new Object[] { visualisationParameter.toString() } );
        logger.info("Get map: " + MAP_LOCATION + mapLocator + MAP_EXTENSION);
      }
	    catch(Exception e)
	    {
	    	// Any service failure is logged and the current image is left unchanged.
	    	logger.error(e.getLocalizedMessage());
	    	return;
	    }
	    try
      {
	      imageViewer.showUrl(new URL(MAP_LOCATION + mapLocator + MAP_EXTENSION));
      }
      catch (MalformedURLException e)
      {
      	logger.error(MAP_LOCATION + mapLocator + MAP_EXTENSION);
      	logger.error(e.getMessage(), e.fillInStackTrace());
      }
  }

  /**
   * Lists characters whose Type is 'UM' or 'OM', sorted by name, as IndexSelection(CID, name). A
   * row that fails is printed and skipped, and a query failure returns what was collected so far,
   * possibly empty.
   */
  private Vector setupCharNames()
  {
  	boolean debug = false;
  	int counter = 0;
  	Vector charNames = new Vector();

    try
    {
	    String query;

    	query = "SELECT \"CID\", \"CharName\" FROM " + TABLE_CHAR + " WHERE \"Type\" = 'UM' OR \"Type\" = 'OM' ORDER BY \"CharName\";";

      Statement st = conDescription.createStatement();
      if(debug) System.out.println(query);
      ResultSet rs = st.executeQuery(query);
      if(debug) System.out.println("result:");
      String lastHigherTaxon = "";
      while(rs.next())
      {
        counter = 0;

	      	try
	        {
		        charNames.add(new IndexSelection(rs.getString(1), rs.getString(2)));
	        }
	        catch(Exception e)
	        {
	          System.out.println(e.getMessage());
	        }

      }
      st.close();
    }
    catch (Exception e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }
    return charNames;
	}


	/**
	 * Returns an 'All character states' entry followed by the character's states sorted by name,
	 * and rebuilds charStateHashMap from code to name. A failure before the map is replaced leaves
	 * the previous character's map in place.
	 */
	private Vector setupCharacterStates(String charName)
  {
  	boolean debug = false;
  	int counter = 0;
  	Vector charStates = new Vector();

    try
    {
	    String query;

    	query = "SELECT \"CS\", \"CharStateName\" FROM " + TABLE_CS + " WHERE \"CID\" = ? ORDER BY \"CharStateName\";";

      PreparedStatement st = conDescription.prepareStatement(query);
      // Binds the charNameSelection field, not the charName argument; the combo handler passes the
      // same value.
      // "CID" is an integer column, as the DELTA editor binds it.
      st.setInt(1, Integer.parseInt(charNameSelection));
      if(debug) System.out.println(query);
      ResultSet rs = st.executeQuery();
      if(debug) System.out.println("result:");
      charStates.add(new IndexSelection("all", "All character states"));
      charStateHashMap = new HashMap();
      while(rs.next())
      {
        counter = 0;

	      	try
	        {
	      		charStates.add(new IndexSelection(rs.getString(1), rs.getString(2)));
	      		charStateHashMap.put(rs.getString(1), rs.getString(2));
	        }
	        catch(Exception e)
	        {
	          System.out.println(e.getMessage());
	        }
      }
      st.close();
    }
    catch (Exception e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }
    return charStates;
	}


  /**
   * Runs a four-table join restricted to one CID, and to one state code when cs is non-null, and
   * replaces descriptionResults with a new vector; on SQLException that vector stays empty.
   * Ordering by CS keeps the rows of each state contiguous, which the grouping in the Show Image
   * handler depends on.
   */
  void getSelectedItems(String cid, String cs)
  {
  	boolean debug = false;

  	StringBuffer sb = new StringBuffer();
	  sb.append("SELECT DISTINCT ");
		sb.append(TABLE_DESCR   + ".\"CS\",");
		sb.append(TABLE_DESCR   + ".\"CID\",");		// not needed !? --> use cid parameter
		sb.append(TABLE_CHAR 		+ ".\"CharName\",");
		sb.append(TABLE_CS 			+ ".\"CharStateName\",");
		sb.append(TABLE_ITEM 		+ ".\"ItemName\" ");
		sb.append("FROM " + TABLE_CS + ", " + TABLE_DESCR + ", "  + TABLE_CHAR + ", "  + TABLE_ITEM + " ");
	  sb.append("WHERE \t( " + TABLE_DESCR + ".\"CID\" = ?) ");
	  if(cs != null) sb.append("AND\t( "   + TABLE_CS 	+ ".\"CS\"   =  ?) ");
	  sb.append("AND\t( "   + TABLE_CS 		+ ".\"CID\"  = " + TABLE_DESCR + ".\"CID\" ) ");
	 	sb.append("AND\t( "   + TABLE_CHAR  + ".\"CID\"  = " + TABLE_DESCR + ".\"CID\" ) ");
	  sb.append("AND\t( "		+ TABLE_CS 			+ ".\"CS\"   = " + TABLE_DESCR + ".\"CS\"  ) ");
	  sb.append("AND        ( "   + TABLE_ITEM 	+ ".\"IID\"  = " + TABLE_DESCR + ".\"IID\" ) ");
	  sb.append("ORDER BY \"CS\";");

    descriptionResults = new Vector();

    try
    {
      PreparedStatement st = conDescription.prepareStatement(sb.toString());
      st.setInt(1, Integer.parseInt(cid));
      if(cs != null) st.setString(2, cs);
      if(debug) System.out.println(sb.toString());
      ResultSet rs = st.executeQuery();
      if(debug) System.out.println("result:");

      if(debug) System.out.println("CID. " + cid + " ------------------------------------------------------------------");
      while(rs.next())
      {
        if(debug)
        {
	        System.out.print(rs.getString(1) + " \t");
	        System.out.print(rs.getString(2) + " \t");
	        System.out.print(rs.getString(3) + " \t");
	        System.out.print(rs.getString(4) + " \t");
	        System.out.println(rs.getString(5));
        }

        descriptionResults.add(new DescriptionResultEntry(rs.getString(1), rs.getString(5)));
      }
      st.close();
    }
    catch (SQLException e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * One description row: a state code and the taxon name already shortened by formatName.
   */
  class DescriptionResultEntry
  {
  	String cs;
  	String name;

  	public  DescriptionResultEntry(String cs, String name)
    {
      this.cs = cs;
      this.name = formatName(name);
    }

  	public String getCS()
    {
    	return cs;
    }

  	public String getName()
    {
    	return name;
    }

    public String toString()
     {
     	return name;
     }

  }

  /**
   * Combo entry pairing a database code with its display name; toString supplies the text the
   * combo shows.
   */
  class IndexSelection
  {
		String id;
		String name;

  	public  IndexSelection(String id, String name)
    {
      this.id = id;
      this.name = name;
    }

  	public String getIndex()
    {
    	return id;
    }

  	public String getName()
    {
    	return name;
    }

    public String toString()
     {
     	return name;
     }

  }

  /**
   * Closes the collection connection first, then the description one, and terminates the JVM even
   * if closing failed.
   */
  public void internalFrameClosed (InternalFrameEvent evt)
  {
    logger.debug("Exit: colse connection");
    try
    {
      if(conCollection != null)
      {
        logger.info("ChecklistGisVisualisation: close database connection");
        conCollection.close();
      }
      if(conDescription != null)
      {
        logger.info("ChecklistGisVisualisation: close database connection");
        conDescription.close();
      }
    }
    catch (Exception e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }
    System.exit(0);
  }

	/**
	 * Stand-alone launcher: loads the PostgreSQL driver, opens both connections by their
	 * configured names, and shows the panel with the 'LIASlight' table prefix. A failed driver
	 * load or connection is only logged, so the panel still opens with possibly null connections.
	 */
	public static void main(String[] args) throws Exception
  {

		Connection conDescription = null;
		Connection conCollection = null;
    try
    {
      Class.forName("org.postgresql.Driver");
      logger.info("Load PostgreSQL Driver...");
    }
    catch (ClassNotFoundException e)
    {
      logger.error("ClassNotFoundException: ");
      logger.error(e.getMessage());
      System.err.print("ClassNotFoundException: ");
      System.err.println(e.getMessage());
    }

    try
    {
      conDescription  = ConnectionsManager.getConnectionInfoByName("UBT BIOTA Lichen Descriptions").getConnection();
      conCollection   = ConnectionsManager.getConnectionInfoByName("UBT BIOTA Lichen Collections").getConnection();
    }
    catch (SQLException e)
    {
    	logger.error(e.getMessage(), e.fillInStackTrace());
    }

     final CollectionTransectGisVisualisation cgv = new CollectionTransectGisVisualisation(conDescription, conCollection, "LIASlight");

     // Log4j console setup happens only after the panel is built.
     BasicConfigurator.configure();
     logger.setLevel(Level.DEBUG);

      JFrame frame = new JFrame();
      frame.getContentPane().add(cgv, BorderLayout.CENTER);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

      frame.setSize(500, 100);
      frame.pack();
      frame.setVisible(true);

    // Closes both connections when the window closes; EXIT_ON_CLOSE then ends the process.
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        try
        {
    			if(cgv.conDescription != null)
    			{
            logger.info("close connection");
            cgv.conDescription.close();
    			}
    			if(cgv.conCollection != null)
    			{
            logger.info("close connection");
            cgv.conCollection.close();
    			}
        } catch (SQLException e) {
        	logger.error(e.getMessage(), e.fillInStackTrace());
        }
      }
    });
  }

/**
 * Per-state tally that maps an observatory key to the set of distinct taxon names seen for it, so
 * getCount returns distinct taxa, not rows. add("AB","X") twice plus add("AB","Y") gives
 * getCount("AB") == 2.
 */
class KeySet
	{
		HashMap keys = new HashMap();
		String charStateName;

		public KeySet(String charStateName)
	    {
			// A state name starting with '(' is stored as 'TE' instead; a null name throws here.
			if(charStateName.startsWith("("))
			{
	          System.out.println("Map KeySet Don't add: " + charStateName);
	          this.charStateName = "TE";
			}
			else this.charStateName = charStateName;
		}

		public String getCharacterStateName()
		{
			return charStateName;
		}

		public void add(String key, String value)
		{
			// Null keys are reported and dropped, so they never reach the counts.
			if(key == null)
			{
	          System.out.println("Map KeySet Don't add: null");
			}
			else
	    	{
				if(!keys.containsKey(key)) keys.put(key, new HashSet());
				((HashSet) keys.get(key)).add(value);
	    	}
		}
		public int getCount(String key)
	    {
			HashSet hs = (HashSet) keys.get(key);
			if(hs == null) return 0;
			else
			return hs.size();
	    }

		public Set getKeys()
	    {
	    	return keys.keySet();
		}
	}
}
