/*
 * Loads named observatories with positions from an XML file in the user's home directory, converts
 * degree-minute-second strings into signed decimal degrees, and maps a position to an observatory
 * name. The constructor fills ObservatoryData once, and getObservatory and getObservatoryNames
 * only read it, so a failed or partial load leaves them working on whatever was added before the
 * failure. A lookup either takes the first entry inside a square tolerance box or the entry
 * nearest by plain degree distance, and the constructor selects the nearest-entry mode. Two
 * helpers give arcseconds per kilometre along each axis.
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

public class CollectionObservatory {
	
	static Logger logger = Logger.getLogger(CollectionObservatory.class.getName());
	
	final static int GRAD   = 0;
	final static int MINUTE = 1;
	final static int SECOND = 2;
	
	final static int INSITE_OBSERVATORY  = 0;
	final static int CLOSEST_OBSERVATORY = 1;
	/**
	 * Selects the branch taken in getObservatory; it holds INSITE_OBSERVATORY or
	 * CLOSEST_OBSERVATORY and the constructor sets it to the latter.
	 */
	int observatorySearchMode;

	/**
	 * Observatory entries in file order, added only by the constructor.
	 */
	Vector ObservatoryData;
	
	/**
	 * Half-width, in degrees, of the square box used by the INSITE_OBSERVATORY search; each axis
	 * is checked separately with a strict less-than.
	 */
	double distance = 1.2422839506172841e-05;

	static double earthRadiusSouthNorth = 6356.775; // South - North
	static double earthRadiusEastWest   = 6378.137; // East - West
	
	/**
	 * Static, so the most recently constructed instance sets it, and the shared SAX error handler
	 * reports that value in its messages.
	 */
	static String configFileName;
	static final boolean USE_XML_CONFIG_FILE = true;
	
	public CollectionObservatory(){
		
		if (USE_XML_CONFIG_FILE) {
			// CollectionObservatories.xml
			observatorySearchMode = CLOSEST_OBSERVATORY;
			ObservatoryData = new Vector();

			String home = System.getProperty("user.home");
			configFileName = home + "/" + ".diversity_navigator" + "/" + "diversity_navigator.collection.observatories.xml";

			try {
				// load the configuration document using DOM
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// External general and parameter entities are turned off and entity references are
				// not expanded, so the parser reads no outside content while loading the file.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setExpandEntityReferences(false);
				DocumentBuilder builder = factory.newDocumentBuilder();
				builder.setErrorHandler(new XmlSaxErrorHandler());
				// A missing or malformed file throws here, and the catch below logs it; the list
				// then stays empty and every lookup returns "none".
				Document doc = builder.parse(configFileName);
				Element config = (Element) doc.getDocumentElement();
				
				NodeList nodeListObservatory = config.getElementsByTagName("Observatory");
				
				for (int i = 0; i < nodeListObservatory.getLength(); i++) {
					Element el = (Element) nodeListObservatory.item(i);

					String name = "";
					String east = "";
					String south = "";
					String reference = "";
					String description = "";

					// Each Observatory element needs EastPos, SouthPos, ReferencePoint and Name
					// children with text. If one is absent, the chained calls throw a
					// NullPointerException that ends the whole loop, but entries added before it
					// are kept.
					String textEastPos = ((Element) el.getElementsByTagName("EastPos").item(0)).getFirstChild().getNodeValue();
					String textSouthPos = ((Element) el.getElementsByTagName("SouthPos").item(0)).getFirstChild().getNodeValue();
					String textReferencePos = ((Element) el.getElementsByTagName("ReferencePoint").item(0)).getFirstChild().getNodeValue();
					name = ((Element) el.getElementsByTagName("Name").item(0)).getFirstChild().getNodeValue();
					description = "";
					// Description is optional: a missing element and an empty one both leave the
					// empty string.
					Element nodeListFilter = (Element) el.getElementsByTagName("Description").item(0);
					if (nodeListFilter!=null){
						Node n1 = nodeListFilter.getFirstChild();
						if (n1!=null) description = n1.getNodeValue();
					}

					// Positions are stored as decimal degrees, and the Observatory constructor
					// takes south before east.
					ObservatoryData.add(new Observatory(name, getPos(textSouthPos), getPos(textEastPos)));
				}
			}
			catch (Exception e) {
				logger.error(e.getMessage(), e);
			}			
			// END: CollectionObservatories.xml
		}
	}
	
	/**
	 * @param distance in degrees
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * @param southPos in degrees
	 */
	double oneKmInSecundsNorthSouth(double southPos){
		// Arcseconds in a full circle divided by the meridian circumference: 1296000 / (2π ·
		// 6356.775 km ≈ 39940.6 km) ≈ 32.45 arcseconds per kilometre, the same at every latitude
		// because southPos is not used.
		return Math.abs((360 * 60 * 60)/(earthRadiusSouthNorth * Math.PI *2));
	}
	/**
	 * @param southPos in degrees
	 */
	double oneKmInSecundsEastWest(double southPos){
		// Same ratio along a parallel, whose circumference shrinks with the cosine of the
		// latitude. The equator gives about 32.34, and at 60° the cosine of 0.5 doubles it to
		// about 64.7. As the latitude nears 90° the result grows without bound.
		return Math.abs((360 * 60 * 60)/(earthRadiusEastWest * Math.PI *2 * Math.cos(Math.PI*southPos/180)));
	}
	
	/**
	 * Parses a position given as degrees, minutes and seconds into decimal degrees.
	 * @throws NumberFormatException
	 */
	private double getPos(String p) throws NumberFormatException {
		
		double degree = 0.0;
		double minute = 0.0;
		double second = 0.0;
		
		// vorzeichen
		double signum = 1;
		
		// A '-' anywhere makes the result negative and is blanked out; '+' is checked afterwards,
		// so when both appear the value stays positive.
		if (p.indexOf('-')>=0){
			p = p.replace('-', ' ');
			signum = -1;
		}
		if (p.indexOf('+')>=0){
			p = p.replace('+', ' ');
			signum = 1;
		}
		
		// Separators are the degree sign, backtick, question mark, apostrophe, double quote, space
		// and tab, so doubled marks such as '' produce no empty tokens.
		StringTokenizer tokenizer = new StringTokenizer(p,'\u00b0'+"`?'\" \t",false);
		Object posObject = null;
		
		// Up to three tokens are read as degrees, minutes and seconds, and missing ones stay zero.
		// A fourth token, such as a hemisphere letter S, is ignored and does not change the sign.
		// Example: "-17° 15` 20''" gives 17, 15 and 20, so the result is -(17 + 0.25 + 0.00556) ≈
		// -17.2556. An empty string gives 0.0, and a non-numeric token among the first three
		// throws NumberFormatException.
		if (tokenizer.hasMoreTokens()){
			degree = Double.parseDouble(tokenizer.nextToken().trim()); 
		}
		if (tokenizer.hasMoreTokens()){
			minute = Double.parseDouble(tokenizer.nextToken().trim());
		}
		if (tokenizer.hasMoreTokens()){
			second = Double.parseDouble(tokenizer.nextToken().trim());
		}
		
		return signum * ((degree) + (minute/60) + (second/3600));
	}
	
	/**
	 * @param pSouth - "31° 17' 08.6" S"
	 * @param pEast
	 */
	public String getObservatory(String pSouth, String pEast){
		return getObservatory(getPos(pSouth), getPos(pEast));
	}
	
	public String getObservatory(double south, double east){
		
		String out = "none";
		
		switch (this.observatorySearchMode) {
		case INSITE_OBSERVATORY:
			for (int i=0; i< ObservatoryData.size(); i++){
				Observatory o = (Observatory) ObservatoryData.get(i);
				
				// Returns the first entry in file order whose offsets on both axes are below
				// distance; if none qualifies the result stays "none".
				if (Math.abs(south-o.getSouthPos())<distance &&
					Math.abs(east-o.getEastPos())<distance){
					out = o.getName();
					return out;
				}
			}
			break;

		case CLOSEST_OBSERVATORY:
			// A starting bound of 10000 degrees exceeds any real offset, so any non-empty list
			// yields a name, while an empty list returns "none".
			double smallestDistance = 10000;
			for (int i=0; i< ObservatoryData.size(); i++){
				Observatory o = (Observatory) ObservatoryData.get(i);
				
				// Euclidean distance in raw degrees with no latitude scaling; on a tie the earlier
				// entry wins because the comparison is strict.
				double ds = Math.sqrt( (south-o.getSouthPos())*(south-o.getSouthPos()) + (east-o.getEastPos())*(east-o.getEastPos()) );
								
				if (ds < smallestDistance){
					smallestDistance=ds;
					out = o.getName();
				}
			}			
			break;
		default:
			break;
		}
		
		return out;
	}
	
	public Object[] getObservatoryNames(){
		
		Vector names = new Vector();
		
		for (int i=0; i< ObservatoryData.size(); i++){
			names.add(((Observatory) ObservatoryData.get(i)).name);
		}
		
		return names.toArray();
	}
	
	public static void main(String[] args) {
		
		CollectionObservatory o = new CollectionObservatory();
		
		String p = "-17\u00b0 15` 20''";
		System.out.println("Pos: " + p + " --> " + o.getPos(p));
		p = "+17\u00b0 15` 20''";
		System.out.println("Pos: " + p + " --> " + o.getPos(p));
		p = "+ 17\u00b0 0` 2``";
		System.out.println("Pos: " + p + " --> " + o.getPos(p));
		
		
		String posS = "31\u00b0 17' 08.6\" S";
		String posE = "18\u00b0 36' 07.3\"S";
		p = o.getObservatory(o.getPos(posS),o.getPos(posE));
		System.out.println("Observatory: " + p);
		posS = "31\u00b0 17' 09.2\" S";
		posE = "18\u00b0 36' 01.3\"E";
		p = o.getObservatory(o.getPos(posS),o.getPos(posE));
		System.out.println("Observatory: " + p);
		
		posS = "30\u00b0 13' 25.1\"";
		posE = "17\u00b0 33' 18.8\"";
		p = o.getObservatory(o.getPos(posS),o.getPos(posE));
		System.out.println("Observatory: " + p);
		
		for (double i=0; i<90; i+=3){
			System.out.println("North: " + " " + i + " " + o.oneKmInSecundsNorthSouth(i));
			System.out.println("East:  " + " " + i + " " + o.oneKmInSecundsEastWest(i));
		}
		
	}

	public class Observatory {
		
		/**
		 * The first argument becomes the name, which getReferencePoint also returns; description
		 * always starts empty.
		 */
		public Observatory(String reference, double S, double E){
			name = reference;
			south   = S;
			east   = E;
			description = "";
		}
		
		
		public double getSouthPos() {
			return south;
		}
		public double getEastPos() {
			return east;
		}
		public String getName() {
			return name;
		}
		public String getDescription() {
			return description;
		}
		
		String name;
		double south;
		double east;
		String description;
		
		final static int Center    = 0;
		final static int NorthWest = 1;
		final static int NorthEast = 2;
		final static int SouthEast = 3;
		final static int SouthWest = 4;
		
		public String getReferencePoint() {
			return name;
		}
	}
	
	/**
	 * Logs each parse problem at the matching level and returns normally instead of throwing.
	 */
	public static class XmlSaxErrorHandler implements ErrorHandler {

		public void warning(SAXParseException exception) throws SAXException {
			logger.warn(buildMsg(exception));
		}

		public void error(SAXParseException exception) throws SAXException {
			logger.error(buildMsg(exception));
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			logger.fatal(buildMsg(exception));
		}

		private String buildMsg(SAXParseException exception) {
			// Also logs the exception with its stack trace at error level, so each report reaches
			// the log twice: once here and once through the calling method.
			logger.error(exception.getMessage(), exception.fillInStackTrace());
			return CollectionObservatory.configFileName +
				"\n" + " Line: " + exception.getLineNumber() +
				" Column: " + exception.getColumnNumber() +
				"\n" + exception.toString();
		}
	}
}
