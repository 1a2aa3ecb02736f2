/*
 * Keeps named database service definitions in an XML file under the user's home folder, loading
 * them into an ordered map and rewriting the whole file after each add, change or delete.
 * getConnections parses the file with DTD validation, decrypts non-empty passwords through Crypt
 * and records in loadFailed whether reading stopped early. saveConnections checks that flag before
 * rebuilding the document and encrypting the passwords again. The file path, the map and the flag
 * are static and shared by all callers, and constructing an instance resets the path and empties
 * the map.
 */
package net.brateria.diversity.navigator.connection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.brateria.diversity.navigator.util.Crypt;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ConnectionsManager {

    static Logger logger = Logger.getLogger(ConnectionsManager.class.getName());
	
	/**
	 * Set by the constructor or lazily by getConnections, as the user's home folder plus
	 * /.diversity_navigator/ plus CONFIG_FILE_NAME; also quoted in parse error messages.
	 */
	static String configFileName;
	
	final static String CONFIG_FILE_NAME  = "diversity_navigator.services.xml";
	/**
	 * Written as the DOCTYPE system id on save; being relative, it is resolved against the config
	 * file's own location when the file is parsed again.
	 */
	final static String CONFIG_FILE_NAME_DTD  = "diversity_navigator.services.dtd";
	
	final static String CONNECTION_ROOT_TAG ="SERVICES";
	final static String CONNECTION_TAG = "service";
	final static String CONNECTION_NAME_TAG = "resource";
	final static String CONNECTION_DESCRIPTION_TAG = "description";
	final static String CONNECTION_DRIVER_TAG = "driver";
	final static String CONNECTION_URL_TAG = "accesspoint";
	final static String CONNECTION_USER_TAG = "user";
	final static String CONNECTION_PWD_TAG = "pwd";
  
	/**
	 * Service name to ConnectionInfo, in file order, which is also the order written back; stays
	 * null until the constructor or getConnections runs.
	 */
	private static LinkedHashMap connections;
	/**
	 * Result of the most recent full parse; saveConnections refuses to write while it is true, so
	 * a partly read file is never overwritten with fewer services.
	 */
	private static boolean loadFailed;
	
	final static Crypt crypt = new Crypt(); 
	
	public ConnectionsManager(){
		String appFolder = System.getProperty("user.home");
		configFileName = appFolder+"/.diversity_navigator/"+CONFIG_FILE_NAME;
		connections = new LinkedHashMap();
	}
	
  public static ConnectionInfo getConnectionInfoByName(String id) {
	  ConnectionInfo result = null;
	  try {
		  // Only a null map triggers a load; after the constructor the map is empty but not null,
		  // so a lookup returns null until getConnections is called.
		  if (ConnectionsManager.connections == null){
			  getConnections();
		  }
		  result =(ConnectionInfo) ConnectionsManager.connections.get(id);
		  logger.info("get connection info: "+id);
	  }catch (Exception e){
		  logger.error(e.getMessage(), e.fillInStackTrace());
	  }
	  return result;
  }
  
  

  /**
   * Each call parses the file again and replaces the shared map. When the file is missing it
   * returns a separate empty map and leaves the shared map and loadFailed as they were, which lets
   * addConnection create the file from scratch.
   */
  public static LinkedHashMap getConnections()throws Exception {
    if (configFileName == null){
      String appFolder = System.getProperty("user.home");
      configFileName = appFolder+"/.diversity_navigator/"+CONFIG_FILE_NAME;
    }
    File configFile = new File(configFileName);
    if (configFile.exists() == false){
      logger.error("Can't read file: "+configFileName);
      LinkedHashMap result = new LinkedHashMap();
      return result;
    }
    connections = new LinkedHashMap();
    // Cleared before parsing so a failure from an earlier load does not block saving after a
    // successful one.
    loadFailed = false;
    try {
      // Initialize reader
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // The handler only logs warnings and validation errors, so an invalid file is still read;
      // only fatal errors make parse throw.
      factory.setValidating(true);
      // the DTD is still loaded for validation, but external general entities are not resolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      XmlSaxErrorHandler errorHandler = new XmlSaxErrorHandler();
      builder.setErrorHandler(errorHandler);
      Document doc = builder.parse(configFileName);
      Element root = doc.getDocumentElement();
      // read all connection info
      NodeList connectionNodes = root.getElementsByTagName(CONNECTION_TAG);
      // resource, driver and accesspoint must be present with text, user and pwd may be empty, and
      // description may be left out. A missing one throws, which is caught below, so services after it are not
      // loaded, and the file is then not written back.
      for (int i=0;i<connectionNodes.getLength();i++){
        Element connectionElement = (Element)connectionNodes.item(i);
        String refName = "";
        String refDescription = "";
        String refDriver = "";
        String refUrl = "";
        String refUserName = "";
        String refPwd = "";
        Element nameElement = (Element)connectionElement.getElementsByTagName(CONNECTION_NAME_TAG).item(0);
        refName = nameElement.getFirstChild().getNodeValue();
        Element descriptionElement = (Element)connectionElement.getElementsByTagName(CONNECTION_DESCRIPTION_TAG).item(0);
        if (descriptionElement != null){
          Node descrityptionNode = descriptionElement.getFirstChild();
          if (descrityptionNode != null){
            refDescription = descrityptionNode.getNodeValue();
          }
        }        
        Element driverElement = (Element)connectionElement.getElementsByTagName(CONNECTION_DRIVER_TAG).item(0);
        refDriver = driverElement.getFirstChild().getNodeValue();
        Element urlElement = (Element)connectionElement.getElementsByTagName(CONNECTION_URL_TAG).item(0);
        refUrl = urlElement.getFirstChild().getNodeValue();
        Element userElement = (Element)connectionElement.getElementsByTagName(CONNECTION_USER_TAG).item(0);
        // saveConnections writes an empty user as <user/>, which has no text node
        refUserName = userElement.getFirstChild() == null ? "" : userElement.getFirstChild().getNodeValue();
        Element pwdElement = (Element)connectionElement.getElementsByTagName(CONNECTION_PWD_TAG).item(0);
        Node pwdNode = pwdElement.getFirstChild();
        if (pwdNode == null){
          refPwd = "";
        }else {
          refPwd = pwdNode.getNodeValue();
          // An empty pwd element is kept as an empty password rather than passed to decrypt,
          // matching saveConnections, which never encrypts an empty password.
          if (refPwd.compareTo("") != 0){
            refPwd = crypt.decrypt(refPwd);
          } 
        }
        ConnectionInfo newConnection = new ConnectionInfo(refName,refDescription,refDriver,refUrl,refUserName,refPwd);
        // A repeated resource name replaces the earlier entry but keeps its first position, so
        // saving writes that name only once.
        connections.put(refName, newConnection);
      }      
    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
      loadFailed = true;
    }
    // After a failure this is the services read before the bad one, with loadFailed set.
    return connections;
  }
  
  /**
   * An existing name is replaced in place. Nothing is saved when getConnections could not read the
   * whole file.
   */
  public static void addConnection(String name, String description, String driver, String url, String user, String pwd){
	  try {
		  // Normally this is the shared map itself, so the put below also updates what
		  // getConnectionInfoByName sees.
		  LinkedHashMap connections = getConnections();
		  ConnectionInfo newConnection = new ConnectionInfo(name, description, driver, url, user, pwd);
		  connections.put(name, newConnection);
		  saveConnections(connections);
	  }catch (Exception e){
		  logger.error(e.getMessage(), e.fillInStackTrace());
	  }
  }

  public static void changeConnection(String name, String description, String driver, String url, String user, String pwd){
	  try {
		  LinkedHashMap connections = getConnections();
		  // Unlike addConnection, an unknown name is not added; it is logged and the file is left
		  // untouched.
		  if (connections.containsKey(name)){
			  ConnectionInfo newConnection = new ConnectionInfo(name, description, driver, url, user, pwd);
			  connections.put(name, newConnection);
			  saveConnections(connections);
		  }else {
			  logger.fatal("Can't change connection: "+name);
		  }
	  }catch (Exception e){
		  logger.error(e.getMessage(), e.fillInStackTrace());
	  }
  }  

  public static void deleteConnection(String name){
	  try {
		  LinkedHashMap connections = getConnections();
		  // Removing a name that is not present still rewrites the file with the current contents.
		  connections.remove(name);
		  saveConnections(connections);
	  }catch (Exception e){
		  logger.error(e.getMessage(), e.fillInStackTrace());
	  }
  }
  
  private static void saveConnections(LinkedHashMap connections){
	  // The flag comes from the getConnections call made just before by the public method.
	  if (loadFailed){
		  logger.error("Not writing "+configFileName+", it could not be read completely");
		  return;
	  }
	  try {
		  logger.info("Write file: "+configFileName);
	      //Create Doc
		  DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		  DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		  XmlSaxErrorHandler errorHandler = new XmlSaxErrorHandler();
		  docBuilder.setErrorHandler(errorHandler);
		  
		  docFactory.setValidating(true);
		  Document doc = docBuilder.newDocument();
		  Element root = doc.createElement(CONNECTION_ROOT_TAG);
		  doc.appendChild(root);
		  // Iterating the keys in insertion order keeps the services in the same order in the
		  // file.
		  Iterator connectionsIterator = connections.keySet().iterator();
		  while (connectionsIterator.hasNext()){
			  Object key = connectionsIterator.next();
			  ConnectionInfo ref = (ConnectionInfo)connections.get(key);
			  Element connection = doc.createElement(CONNECTION_TAG);			  
			  Element connectionName = doc.createElement(CONNECTION_NAME_TAG);
			  Element connectionDescription = doc.createElement(CONNECTION_DESCRIPTION_TAG);
			  Element connectionDriver = doc.createElement(CONNECTION_DRIVER_TAG);
			  Element connectionUrl = doc.createElement(CONNECTION_URL_TAG);
			  Element connectionUser = doc.createElement(CONNECTION_USER_TAG);
			  Element connectionPwd = doc.createElement(CONNECTION_PWD_TAG);
			  connectionName.appendChild(doc.createTextNode(ref.getName()));
			  // An empty description is written as an empty element, which getConnections reads
			  // back as "".
			  connectionDescription.appendChild(doc.createTextNode(ref.getDescription()));
			  connectionDriver.appendChild(doc.createTextNode(ref.getDriver()));
			  connectionUrl.appendChild(doc.createTextNode(ref.getUrl()));
			  connectionUser.appendChild(doc.createTextNode(ref.getUser()));
			  String pwd = ref.getPwd();
			  // A null password is stored as an empty pwd element, so it loads back as "" rather
			  // than null.
			  if (pwd == null){ 
				  pwd = "";
			  }
			  // For example "" is written as is, while "secret" is written as
			  // crypt.encrypt("secret") and restored by crypt.decrypt on the next load.
			  if (pwd.compareTo("") == 0){
				  connectionPwd.appendChild(doc.createTextNode(pwd));				  
			  }else {
				  connectionPwd.appendChild(doc.createTextNode(crypt.encrypt(pwd)));
			  }
			  connection.appendChild(connectionName);
			  connection.appendChild(connectionDescription);
			  connection.appendChild(connectionDriver);
			  connection.appendChild(connectionUrl);
			  connection.appendChild(connectionUser);
			  connection.appendChild(connectionPwd);
			  root.appendChild(connection);
		  }
		  // Write doc
		  TransformerFactory transFactory =TransformerFactory.newInstance();
		  Transformer transformer = transFactory.newTransformer();
		  transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		  transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
		  transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		  // Declaring the DTD keeps the written file loadable by getConnections, whose parser
		  // validates against it.
		  transformer.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM, CONFIG_FILE_NAME_DTD); 
		  DOMSource source = new DOMSource(doc);
		  StreamResult result;
		  // The file is overwritten in place; if the transform fails partway, the file on disk may
		  // be left incomplete.
		  FileOutputStream out = new FileOutputStream(configFileName);
		  try {
			  result = new StreamResult(out);
			  transformer.transform(source, result);
		  } finally {
			  // Closing in finally releases the file handle even when transform throws; the
			  // exception still reaches the outer catch and is logged.
			  out.close();
		  }
	  }catch (Exception e){
		  logger.error(e.getMessage(), e.fillInStackTrace());
	  }
  }

  /**
   * None of the methods rethrow, so warnings and validation errors are only logged and parsing
   * continues; after a fatal error the parser still throws on its own.
   */
  public static class XmlSaxErrorHandler implements ErrorHandler {
    public void warning(SAXParseException e) throws SAXException {
      logger.warn(buildMsg(e));
    }
    public void error(SAXParseException e) throws SAXException {
      logger.error(buildMsg(e));
    }
    public void fatalError(SAXParseException e) throws SAXException {
      logger.fatal(buildMsg(e));
    }
    private String buildMsg(SAXParseException e) {
      // The stack trace is logged here as well, so each parse problem shows up twice: once with
      // its trace and once as the message built below.
      logger.error(e.getMessage(), e.fillInStackTrace());
      String msg = configFileName + "\n Line: " + e.getLineNumber() +
          " Column: " + e.getColumnNumber() + "\n" + e.toString();
      return msg;
    }
  }

}
