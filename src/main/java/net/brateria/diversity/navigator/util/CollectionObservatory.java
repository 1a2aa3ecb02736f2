/*
 * Loads named observatories with their positions from an XML file in the user's home directory and
 * maps a position to an observatory name. The constructor reads the EastPos, SouthPos,
 * ReferencePoint, Name and optional Description of each Observatory element, converting the
 * position strings to decimal degrees with getPos. getObservatory either returns the first
 * observatory inside a square window around the position or the one nearest to it. The constructor
 * sets the second mode. The config file name is a static field that the SAX error handler also
 * reads for its messages.
 */
package net.brateria.diversity.navigator.util;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CollectionObservatory
{
  static Logger logger = Logger.getLogger( CollectionObservatory.class.getName() );

  static final int GRAD = 0;
  static final int MINUTE = 1;
  static final int SECOND = 2;
  
  /**
   * Chooses the matching rule in getObservatory; only the constructor assigns it here.
   */
  int observatorySearchMode;
  static final int INSITE_OBSERVATORY = 0;
  static final int CLOSEST_OBSERVATORY = 1;
  
  /**
   * Observatories in the order the file lists them; the window search returns the first hit, so
   * this order decides ties.
   */
  Vector ObservatoryData;
  
  /**
   * Half-width of the square match window, in the decimal-degree units of the positions;
   * setDistance replaces it.
   */
  double distance = 1.2422839506172841e-05;

  /**
   * Polar and equatorial radii in kilometres, used to convert one kilometre into arc seconds.
   */
  static double earthRadiusSouthNorth = 6356.775;
  static double earthRadiusEastWest   = 6378.137;

  /**
   * Static, so each new instance overwrites it; XmlSaxErrorHandler puts it into its messages.
   */
  static String configFileName;

  final static boolean USE_XML_CONFIG_FILE = true;

  public CollectionObservatory()
  {
    
    observatorySearchMode = CLOSEST_OBSERVATORY;
    ObservatoryData = new Vector();
    
    String userHome = System.getProperty( "user.home" );
    configFileName  = userHome + "/.diversity_navigator/diversity_navigator.collection.observatories.xml";

    if( CollectionObservatory.USE_XML_CONFIG_FILE )
    {
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // External general and parameter entities are turned off and references are not expanded,
        // so the parser does not load outside content named in the file.
        factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
        factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
        factory.setExpandEntityReferences( false );
        DocumentBuilder        builder = factory.newDocumentBuilder();
        builder.setErrorHandler( new XmlSaxErrorHandler() );
        // Any failure lands in the catch below, such as a missing file, bad XML or a missing
        // required element. The failure is logged, and the list keeps the observatories added
        // before it.
        Document document = builder.parse( configFileName );

        Element configElement      = document.getDocumentElement();
        NodeList observatoryNodes    = configElement.getElementsByTagName( "Observatory" );

        for( int i = 0; i < observatoryNodes.getLength(); i++ )
        {
          Element observatoryElement    = (Element) observatoryNodes.item(i);
          String name = "";
          String description = "";
          String eastPosStr = "";
          String southPosStr = "";
          String referencePoint = "";
          
          // EastPos, SouthPos, ReferencePoint and Name are required: if one is missing or has no
          // text, getFirstChild or item(0) yields null, and the exception stops the loading of all
          // later entries.
          Element eastPosElement        = (Element) observatoryElement.getElementsByTagName( "EastPos"        ).item( 0 );
          eastPosStr    = eastPosElement.getFirstChild().getNodeValue();

          Element southPosElement        = (Element) observatoryElement.getElementsByTagName( "SouthPos"        ).item( 0 );
          southPosStr    = southPosElement.getFirstChild().getNodeValue();

          Element referencePointElement        = (Element) observatoryElement.getElementsByTagName( "ReferencePoint"        ).item( 0 );
          referencePoint    = referencePointElement.getFirstChild().getNodeValue();

          Element observatoryNameElement        = (Element) observatoryElement.getElementsByTagName( "Name"        ).item( 0 );
          name    = observatoryNameElement.getFirstChild().getNodeValue();

          // Description is optional and stays "" when the element is absent or empty.
          Element descriptionElement = (Element) observatoryElement.getElementsByTagName( "Description" ).item( 0 );
          if( descriptionElement != null )
          {
            Node firstChild = descriptionElement.getFirstChild();
            if( firstChild != null )
              description = firstChild.getNodeValue();
          }
          // The constructor takes south before east, the reverse of the order in which they were
          // read.
          Observatory observatory = new Observatory( name, 
                                                getPos(southPosStr),
                                                getPos(eastPosStr) );
          observatory.description = description;
          observatory.referencePoint = referencePoint;
          ObservatoryData.add( observatory );
         }
      }
      catch( Exception e )
      {
        logger.error( e.getMessage(), e );
      }
    }
  }

  public void setDistance( double distance )
  {
    this.distance = distance;
  }

  /**
   * Arc seconds per kilometre along a meridian: 1296000 / (2π · 6356.775) ≈ 32.4, the same at
   * every latitude; pos is ignored.
   */
  double oneKmInSecundsNorthSouth( double pos )
  {
    return ( Math.abs( ( 60. * 60. * 360. ) / ( earthRadiusSouthNorth * Math.PI * 2.0 ) ) );
  }

  /**
   * A circle of latitude shrinks with cos(latitude), so the value grows toward the poles: about
   * 32.3 at 0° and 64.7 at 60°; it has no finite value at 90°.
   */
  double oneKmInSecundsEastWest( double pos )
  {
    double earthRadius = earthRadiusEastWest * Math.PI * 2.0;
    double posInRadians = ( pos * Math.PI ) / 180.0;
    
    return ( Math.abs( ( 60. * 60. * 360. ) / ( earthRadius * Math.cos( posInRadians ) ) ) );
  }

  // Converts a degree / minute / second position string into decimal degrees
  private double getPos( String posStr ) 
    throws NumberFormatException
  {
    double grad = 0.0;
    double min  = 0.0;
    double sec  = 0.0;
    double factor = 1.0;

    // A minus anywhere makes the result negative; it is blanked so the tokenizer does not see it.
    if( posStr.indexOf( '-' ) >= 0 )
    {
      posStr = posStr.replace( '-', ' ' );
      factor = -1.0;
    }
    // A plus sign forces the factor back to 1, even when a minus was also present.
    if( posStr.indexOf( '+' ) >= 0 )
    {
      posStr = posStr.replace( '+', ' ' );
      factor = 1.0;
    }

    int gradChar = '\u00B0';
    
    logger.info( posStr );
    
    // The unit marks, space and tab all split tokens, so the first three numbers are read as
    // degrees, minutes and seconds. Missing ones stay 0. A fourth token, such as a trailing
    // hemisphere letter, is ignored and does not change the sign. A non-numeric token among the
    // first three throws NumberFormatException.
    StringTokenizer tokenizer = new StringTokenizer( posStr, (char) gradChar + "`?'\" \t", false );
    Double val = null;
    if( tokenizer.hasMoreTokens() )
    {
      grad = Double.parseDouble( tokenizer.nextToken().trim() );
    }
    if( tokenizer.hasMoreTokens() )
    {
      min = Double.parseDouble( tokenizer.nextToken().trim() );
    }
    if( tokenizer.hasMoreTokens() )
    {
      sec = Double.parseDouble( tokenizer.nextToken().trim() );
    }

    // For example, "-17° 15` 20''" gives the tokens 17, 15 and 20, so the result is -(17 + 0.25 +
    // 0.00556) ≈ -17.2556.
    val = factor * ( grad + ( min / 60. ) + ( sec / 3600. ) );
    return val.doubleValue();
    
  }
  
  /**
   * The value used for south should contain the grad Sign ° ceparated values like 5° 6’ 7’’
   */
  public String getObservatory( String south, String east )
  {
    // Unlike in the constructor, a parse failure here reaches the caller as NumberFormatException.
    return getObservatory( getPos( south ), getPos( east ) );
  }

  public String getObservatory( double south, double east )
  {

    // Returned unchanged when the list is empty, or in window mode when no observatory falls
    // inside the window.
    String observatoryName = "none";
    double distToClosestObservatory = 10000.0;

    switch( observatorySearchMode )
    {
    case INSITE_OBSERVATORY :
      for( int i = 0; i < ObservatoryData.size(); i++ )
      {
        Observatory observatory = (Observatory)ObservatoryData.get( i );
        // A square test, not a circle: the latitude difference and the longitude difference must
        // each be under distance.
        if( ( Math.abs( south - observatory.getSouthPos() ) < distance ) &&
            ( Math.abs( east  - observatory.getEastPos() ) < distance ) )
        {
          return observatory.getName();
        }
      }
      break;
    case CLOSEST_OBSERVATORY :
      for( int i = 0; i < ObservatoryData.size(); i++ )
      {
        Observatory observatory = (Observatory)ObservatoryData.get( i );
        // This local hides the field. It is the plain Euclidean distance in degrees, with no
        // scaling of longitude by latitude; the strict < keeps the earlier observatory when two
        // are equally near.
        double distance = Math.sqrt( ( south - observatory.getSouthPos() ) * ( south - observatory.getSouthPos() ) + 
                                     ( east  - observatory.getEastPos()  ) * ( east  - observatory.getEastPos()  ) );
        if( distance < distToClosestObservatory )
        {
          distToClosestObservatory = distance;
          observatoryName = observatory.getName();
        }
      }
    }
    
    return observatoryName;
  }

  /**
   * Names in load order; empty when nothing was loaded.
   */
  public Object[] getObservatoryNames()
  {
    Vector names = new Vector();
    for( int i = 0; i < ObservatoryData.size(); i++ )
      names.add( ( (Observatory)ObservatoryData.get( i ) ).name );
    return names.toArray();
  }
  
  /**
   * One loaded entry, with positions in decimal degrees from getPos. This is an inner class, so
   * each instance belongs to an outer CollectionObservatory; referencePoint stays null until the
   * loader assigns it.
   */
  public class Observatory
  {
    String name;
    double south;
    double east;
    String description;
    String referencePoint;
    
    final static int Center = 0;
    final static int NorthWest = 1;
    final static int NorthEast = 2;
    final static int SouthEast = 3;
    final static int SouthWest = 4;
    
    public Observatory( String name,
                        double south,
                        double east )
    {
      this.name = name;
      this.south = south;
      this.east = east;
      this.description = "";
    }
    
    public double getSouthPos()
    {
      return this.south;
    }
    
    public double getEastPos()
    {
      return this.east;
    }
    
    public String getName()
    {
      return this.name;
    }
    
    public String getDescription()
    {
      return this.description;
    }
    
    public String getReferencePoint()
    {
      return this.referencePoint;
    }
  }
  
  /**
   * Each callback only logs the problem with file name, line and column, and returns without
   * throwing.
   */
  static public class XmlSaxErrorHandler
    implements ErrorHandler
  {
    public void warning( SAXParseException exception )
      throws SAXException
    {
      logger.warn( buildMsg( exception ) );
    }

    public void error( SAXParseException exception )
      throws SAXException
    {
      logger.error( buildMsg( exception ) );
    }

    public void fatalError( SAXParseException exception )
      throws SAXException
    {
      logger.fatal( buildMsg( exception ) );
    }

    private String buildMsg( SAXParseException exception )
    {
      // Besides building the text, this logs the exception with its stack trace at error level, so
      // each parse problem is logged twice.
      logger.error( exception.getMessage(), exception.fillInStackTrace() );
      return configFileName + "\n" + " Line: " + exception.getLineNumber()
      + " Column: "
      + exception.getColumnNumber()
      + "\n"
        + exception.toString();
    }
  }  

  /**
   * Demo: loads the config, prints parsed positions and three lookups, then the table of arc
   * seconds per kilometre.
   */
  public static void main( String[] args )
  {
    CollectionObservatory obser = new CollectionObservatory();

    String posStr;

    posStr = "-17° 15` 20''";
    System.out.println( "Pos: " + posStr + " --> " + obser.getPos( posStr  ) );
    posStr = "+17° 15` 20''";
    System.out.println( "Pos: " + posStr + " --> " + obser.getPos( posStr  ) );
    posStr = "+ 17° 0` 2``";
    System.out.println( "Pos: " + posStr + " --> " + obser.getPos( posStr  ) );
    
    String obserName = obser.getObservatory( obser.getPos( "31° 17' 08.6\" S" ), obser.getPos( "18° 36' 07.3\"S" ) );
    System.out.println( "Observatory: " + obserName );

    obserName = obser.getObservatory( obser.getPos( "31° 17' 09.2\" S" ), obser.getPos( "18° 36' 01.3\"E" ) );
    System.out.println( "Observatory: " + obserName );
    
    obserName = obser.getObservatory( obser.getPos( "30° 13' 25.1\"" ), obser.getPos( "17° 33' 18.8\"" ) );
    System.out.println( "Observatory: " + obserName );

    // Prints how many arc seconds correspond to one km at each latitude
    for( double grad = 0; grad < 90; grad = grad + 3 )
    {
      System.out.println( "North:  " + grad + " " + obser.oneKmInSecundsNorthSouth( grad ) );
      System.out.println( "East:   " + grad + " " + obser.oneKmInSecundsEastWest( grad ) );
    }
  }
}
