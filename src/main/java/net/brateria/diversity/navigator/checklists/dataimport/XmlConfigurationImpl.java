package net.brateria.diversity.navigator.checklists.dataimport;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import net.brateria.diversity.navigator.checklists.Properties;
import net.brateria.diversity.navigator.checklists.database.DBChecklist;
import net.brateria.diversity.navigator.checklists.database.DbGetty;
import net.brateria.diversity.navigator.gui.DnOptionPane;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Imports an XML checklist, as convertToXmlFile and the export write it, into the database: the
 * header values (elements named like the checklists_header columns, anywhere in the file) and one
 * checklists_data row per Taxon, numbered by its Unit and its place in the Unit.
 */
public class XmlConfigurationImpl {

	static Logger logger = Logger.getLogger(XmlConfigurationImpl.class.getName());

	/** the header values in the order DBChecklist.insertXmlHeader takes them */
	static final String[] HEADER_ELEMENTS = { "ChecklistName", "ChecklistSourceID", "ChecklistAuthors",
			"ChecklistVersion", "ChecklistOriginalURL", "ChecklistInstitution", "GeographyOriArea", "GeographyEdtAreaID",
			"AcknowledgementTitle", "AcknowledgementText", "AcknowledgementDisplay", "AcknowledgementLinkURL",
			"AcknowledgementLinkHidden", "AcknowledgementIconWidth", "AcknowledgementIconHeight",
			"AcknowledgementStyleSheetURL", "AcknowledgementBackgroundGIF", "AcknowledgementNotes", "CopyrightText",
			"CopyrightDisplay", "CopyrightLinkURL", "CopyrightLinkHidden", "CopyrightNotes", "IconURL", "IconDisplay",
			"IconLinkURL", "IconLinkHidden", "IconDescription", "IconInlineWithText", "IconWidth", "IconHeight",
			"InternNotesImportNotes", "InternNotesResponsible", "InternNotesLogCreated_User", "InternNotesProjectMarker",
			"InternNotesInternetPassword", "OGU_InformationText", "OGU_InformationLinks" };

	/** the children of a Taxon in the order DBChecklist.insertXmlDataLine takes them */
	static final String[] TAXON_ELEMENTS = { "Code", "SynLevel", "Genus", "Species", "Rank", "InfraspecificEpithet",
			"First", "Author", "Suffix", "Status", "ConceptNote", "IdQual", "TaxonRef", "FlorRef", "Typus", "GeoUnit",
			"Notes" };

	private String xmlPath;

	public XmlConfigurationImpl(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	/**
	 * Stores the checklist. An error is logged and shown; rows written before it stay.
	 * @return true when the whole checklist was stored
	 */
	public boolean importChecklist(DBChecklist db) {
		Connection conn = db.connect();
		if (conn == null) {
			return false;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath));
			Vector header = new Vector();
			for (int i = 0; i < HEADER_ELEMENTS.length; i++) {
				header.add(text(doc.getDocumentElement(), HEADER_ELEMENTS[i]));
			}
			if (Properties.checkAreaId && !new DbGetty().testId((String) header.get(7))) {
				throw new SQLException("Unknown GeographyEdtAreaID " + header.get(7));
			}
			db.insertXmlHeader(conn, header);

			// The id is the one given in the file, else the one the database gave the header row.
			String checklistId = ((String) header.get(1)).trim();
			if (checklistId.length() == 0) {
				long id = db.getChecklistHeaderId(conn, (String) header.get(8));
				if (id == -1) {
					throw new SQLException("No header with AcknowledgementTitle " + header.get(8));
				}
				checklistId = String.valueOf(id);
			}

			NodeList units = doc.getElementsByTagName("Unit");
			for (int unit = 0; unit < units.getLength(); unit++) {
				NodeList taxa = ((Element) units.item(unit)).getElementsByTagName("Taxon");
				for (int entry = 0; entry < taxa.getLength(); entry++) {
					Vector line = new Vector();
					line.add("");
					line.add(checklistId);
					line.add(String.valueOf(unit + 1));
					line.add(String.valueOf(entry + 1));
					for (int i = 0; i < TAXON_ELEMENTS.length; i++) {
						line.add(text((Element) taxa.item(entry), TAXON_ELEMENTS[i]));
					}
					db.insertXmlDataLine(conn, line);
				}
			}
			logger.info("Imported checklist " + checklistId + " from " + xmlPath);
			return true;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			DnOptionPane.showMessageDialog(null, "Can't import " + xmlPath + ":\n" + e, "Error", DnOptionPane.ERROR_MESSAGE);
			return false;
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * the text of the first element of this name below the parent, "" when there is none
	 */
	private static String text(Element parent, String name) {
		NodeList nodes = parent.getElementsByTagName(name);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
