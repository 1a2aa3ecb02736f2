/*
 * Reads, caches and rewrites the per-user XML list of projects in ~/.diversity_navigator.
 * getProjects parses the file with DTD validation into a map of ProjectInfo in file order and also
 * keeps that map in the static projects field. addProject, changeProject and deleteProject each
 * reload the map, edit it and pass it to saveProjects, which writes the whole file anew. The
 * static loadFailed flag links reading and writing: a read that fails on an existing file blocks
 * the next save, so a partly read list cannot replace it. Parser messages go to the log through
 * XmlSaxErrorHandler.
 */
package net.brateria.diversity.navigator.project;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ProjectManager
{

    static Logger logger = Logger.getLogger( ProjectManager.class.getName() );

    /**
     * Shared by all static methods; set by the constructor or by the first getProjects call.
     */
    static String configFileName;
    private static LinkedHashMap projects;
    /**
     * True after a read of an existing file threw; reset at the start of every getProjects call
     * and checked by saveProjects.
     */
    private static boolean loadFailed;

    private static String CONFIG_FILE_NAME = "diversity_navigator.projects.xml";
    private static String CONFIG_FILE_NAME_DTD = "diversity_navigator.projects.dtd";

    private static String ROOT_ELEMENT = "PROJECTS";
    private static String PROJECT_TAG = "project";
    private static String PROJECT_NAME_TAG = "name";
    private static String PROJECT_DESCRIPTION_TAG = "description";
    private static String PROJECT_DB_GROUP_TAG = "dbgroup";
    private static String PROJECT_CLASS_TAG = "class";


    /**
     * Creating an instance clears the cache, so the next getProjectInfoByName reloads the file.
     */
    public ProjectManager()
    {
        String homedir = System.getProperty( "user.home" );
        configFileName = homedir + "/.diversity_navigator/" + CONFIG_FILE_NAME;
        projects = null;
    }

    /**
     * Loads the file only when nothing is cached; returns null for an unknown name or when loading
     * threw.
     */
    public static ProjectInfo getProjectInfoByName( String name )
    {
        ProjectInfo pi = null;
        try
        {
            if ( projects == null )
                ProjectManager.getProjects();
            pi = (ProjectInfo)projects.get( name );
        }
        catch ( Exception e )
        {
	        logger.error( e.getMessage(), e );
        }
        return pi;
    }

    /**
     * Reads the file fresh on every call and replaces the cached map. If reading fails partway,
     * the map still holds the projects read before the failure. A missing file gives an empty map
     * with loadFailed false, so the next save creates the file.
     */
    public static LinkedHashMap getProjects() throws Exception
    {
        if ( configFileName == null )
            configFileName = System.getProperty( "user.home" ) + "/.diversity_navigator/" + CONFIG_FILE_NAME;
        File f = new File( configFileName );
        if ( !f.exists() )
        {
            logger.error( "Can't read file: " + configFileName );
            projects = new LinkedHashMap();
        }
        projects = new LinkedHashMap();
        loadFailed = false;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Validation uses the DTD named in the file; XmlSaxErrorHandler only logs warnings and
            // validity errors, so they do not stop the read.
            factory.setValidating(true);

            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler( new XmlSaxErrorHandler() );
            Document        doc = builder.parse( configFileName );

            Element configs = doc.getDocumentElement();
            NodeList configsList = configs.getElementsByTagName( PROJECT_TAG );
            // Iterate through each <project> tag
            for( int i = 0, icnt = configsList.getLength(); i < icnt; i++ )
            {
                Element    config        = (Element)configsList.item(i);
                String     projectName        = "";
                String     description   = "";
                String     className     = "";
                String     dbgroups      = "";

                // name must hold text. Otherwise reading stops here and all later projects are
                // skipped.
                Element option = (Element)config.getElementsByTagName( PROJECT_NAME_TAG ).item(0);
                projectName = option.getFirstChild().getNodeValue();
                option = (Element)config.getElementsByTagName( PROJECT_DESCRIPTION_TAG ).item(0);
                // saveProjects writes an empty description as <description/>, which has no text
                if ( option.getFirstChild() != null )
                    description = option.getFirstChild().getNodeValue();

                // Among several class elements the last one ending in ProjectPlugin wins; without
                // one the class name stays the empty string.
                NodeList options = config.getElementsByTagName( PROJECT_CLASS_TAG );
                for( int j = 0; j < options.getLength(); j++ )
                {
                    option = (Element)options.item(j);
                    // an empty <class/> element has no text node
                    if ( option.getFirstChild() == null )
                        continue;
                    String cname = option.getFirstChild().getNodeValue();
                    if ( cname.endsWith( "ProjectPlugin" ) )
                    {
                        className = cname;
                    }
                }

                // The project is stored before its dbgroup is read, so a missing or empty dbgroup
                // keeps this project but ends the loop for all later ones.
                projects.put( projectName, new ProjectInfo( projectName, description, className ) );

                option = (Element)config.getElementsByTagName( PROJECT_DB_GROUP_TAG ).item(0);
                dbgroups = option.getFirstChild().getNodeValue();

            }
        }
        catch ( Exception e )
        {
	        logger.error( e.getMessage(), e );
            // Only a failure on a file that exists blocks saving; a missing file also fails the
            // parse but leaves saving allowed.
            loadFailed = f.exists();
        }
        return projects;
    }

    /**
     * Removing before putting moves the edited project to the end of the order: with A, B, C in
     * the file, changing A writes B, C, A.
     */
    public static void changeProject( String projectName, String description, String className )
    {
        try
        {
            // getProjects returns the cached map itself, so this edit changes the cache even when
            // saveProjects declines to write.
            LinkedHashMap projectsLoc = getProjects();
            projectsLoc.remove( projectName );
            projectsLoc.put( projectName, new ProjectInfo( projectName, description, className ) );
            saveProjects( projectsLoc );
        } catch ( Exception e )
        {
            logger.error( e.toString() );
        }
    }

    public static void addProject( String projectName, String description, String className )
    {
        try
        {
            LinkedHashMap projectsLoc = getProjects();
            // An existing name is replaced in place and keeps its position.
            projectsLoc.put( projectName, new ProjectInfo( projectName, description, className ) );
            saveProjects( projectsLoc );
        } catch ( Exception e )
        {
            logger.error( e.toString() );
        }
    }

    public static void deleteProject( String project )
    {
        try
        {
            LinkedHashMap projectsLoc = getProjects();
            projectsLoc.remove( project );
            saveProjects( projectsLoc );
        } catch ( Exception e )
        {
            logger.error( e.toString() );
        }
    }

    /**
     * Writes each entry as a project element with name, description, dbgroup and class children in
     * that order, then serializes it to configFileName. Failures are only logged, so callers
     * cannot tell whether the file changed.
     */
    private static void saveProjects( LinkedHashMap projects )
    {
        if ( loadFailed )
        {
            logger.error( "Not writing " + configFileName + ", it could not be read completely" );
            return;
        }
        try
        {
            logger.info( "Write file: " + configFileName );
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler( new XmlSaxErrorHandler() );
            factory.setValidating(true);
            Document doc = builder.newDocument();
            Element  root = doc.createElement( ROOT_ELEMENT );
            doc.appendChild( root );
            Iterator it;
            it = projects.keySet().iterator();
            ProjectInfo prjInfo;
            Object key;
            while ( it.hasNext() )
            {
                key = it.next();
                prjInfo = (ProjectInfo)projects.get( key );

                Element prj  = doc.createElement( PROJECT_TAG );
                Element prjName = doc.createElement( PROJECT_NAME_TAG );
                Element prjDescription = doc.createElement( PROJECT_DESCRIPTION_TAG );
                Element prjDbGroup = doc.createElement( PROJECT_DB_GROUP_TAG );
                Element prjProjectClass = doc.createElement( PROJECT_CLASS_TAG );
                root.appendChild( prj );
                prj.appendChild( prjName );
                prj.appendChild( prjDescription );
                prj.appendChild( prjDbGroup );
                prj.appendChild( prjProjectClass );
                prjName.appendChild( doc.createTextNode( prjInfo.getName() ) );
                prjDescription.appendChild( doc.createTextNode( prjInfo.getDescription() ) );
                prjDbGroup.appendChild( doc.createTextNode( "not implementet" ) );
                // A null or empty class name gives an empty class element, which getProjects skips
                // when reading.
                if ( prjInfo.getProjectClassName() != null && prjInfo.getProjectClassName().length() > 0 )
                    prjProjectClass.appendChild( doc.createTextNode( prjInfo.getProjectClassName() ) );

            }

            TransformerFactory tranFactory = TransformerFactory.newInstance();
            Transformer aTransformer = tranFactory.newTransformer();

            aTransformer.setOutputProperty( OutputKeys.METHOD, "xml" );
            aTransformer.setOutputProperty( OutputKeys.STANDALONE, "no" );
            aTransformer.setOutputProperty( OutputKeys.INDENT, "yes" );
            // The written file names the DTD by a relative system id, which is resolved against
            // the file's own directory when getProjects validates it.
            aTransformer.setOutputProperty( OutputKeys.DOCTYPE_SYSTEM, CONFIG_FILE_NAME_DTD );

            Source src = new DOMSource( doc );
            // The stream is closed in the finally block even if the transform throws.
            FileOutputStream out = new FileOutputStream( configFileName );
            try
            {
                Result dest = new StreamResult( out );
                aTransformer.transform( src, dest );
            }
            finally
            {
                out.close();
            }

        } catch ( Exception e )
        {
	        logger.error( e.getMessage(), e );
        }
    }

    /**
     * Reports parser messages to the log with file, line and column; none of its methods throws,
     * so only what the parser itself treats as fatal ends a parse.
     */
    public static class XmlSaxErrorHandler implements ErrorHandler
    {
        /* (non-Javadoc)
         * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
         */
        public void warning( SAXParseException arg0 ) throws SAXException
        {
	        logger.warn( buildMsg( arg0 ) );
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
         */
        public void error(SAXParseException arg0) throws SAXException
        {
	        logger.error( buildMsg( arg0 ) );
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
         */
        public void fatalError(SAXParseException arg0) throws SAXException
        {
	        logger.fatal( buildMsg( arg0 ) );
        }
        /**
         * Uses the static configFileName, so messages name the file currently set in
         * ProjectManager.
         */
        private String buildMsg( SAXParseException spe )
        {
            String msg = configFileName + "\n" +
            " Line: " + spe.getLineNumber() +
            " Column: " + spe.getColumnNumber() + "\n" +
            spe.toString();
            return msg;
        }
    }
}
