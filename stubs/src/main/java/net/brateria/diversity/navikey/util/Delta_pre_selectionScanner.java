/*
 * Stand-in for the pre-selection reader of the NaviKey program (another program of the same
 * maker, served by no registry). Only the members DeltaEditorData.main calls are here, written
 * from that caller. It walks a document like delta_pre_selection_LIASlight.xml:
 *
 *   <delta_pre_selection>
 *     <pre_selection name="Crustose lichens">
 *       <state cid="1" cs="1"/>   items described with state 1 of character 1
 *       <item iid="4"/>           and item 4
 *       <exclude cid="6"/>        character 6 left out
 *     </pre_selection>
 *   </delta_pre_selection>
 *
 * and gives per subset name the item selection and the character exclusion as SQL parts.
 */
package net.brateria.diversity.navikey.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Delta_pre_selectionScanner {

	private final String tablePrefix;
	private final Document document;
	private final Map<String, String> sql = new LinkedHashMap<String, String>();
	private final Map<String, String> exclude = new LinkedHashMap<String, String>();

	public Delta_pre_selectionScanner(String tablePrefix, Document document) {
		this.tablePrefix = tablePrefix;
		this.document = document;
	}

	/** Reads every pre_selection element of the document. */
	public void visitDocument() {
		NodeList selections = document.getElementsByTagName("pre_selection");
		for (int i = 0; i < selections.getLength(); i++) {
			Element selection = (Element) selections.item(i);
			List<String> items = new ArrayList<String>();
			List<String> states = new ArrayList<String>();
			List<String> excluded = new ArrayList<String>();
			NodeList children = selection.getElementsByTagName("*");
			for (int j = 0; j < children.getLength(); j++) {
				Element child = (Element) children.item(j);
				if (child.getTagName().equals("item")) {
					items.add(number(child, "iid"));
				} else if (child.getTagName().equals("state")) {
					states.add("SELECT \"IID\" FROM \"" + tablePrefix + "_DESCR\" WHERE \"CID\" = " + number(child, "cid")
							+ " AND \"CS\" = '" + child.getAttribute("cs").replace("'", "''") + "'");
				} else if (child.getTagName().equals("exclude")) {
					excluded.add(number(child, "cid"));
				}
			}
			String name = selection.getAttribute("name");
			if (!items.isEmpty() && !states.isEmpty()) {
				states.add("SELECT \"IID\" FROM \"" + tablePrefix + "_ITEM\" WHERE \"IID\" IN (" + join(items) + ")");
			}
			sql.put(name, states.isEmpty() ? (items.isEmpty() ? null : join(items)) : String.join(" UNION ", states));
			exclude.put(name, excluded.isEmpty() ? null : "(" + join(excluded) + ")");
		}
	}

	public String[] getPreSelectionNames() {
		return sql.keySet().toArray(new String[0]);
	}

	/** The IIDs of the subset, as a list or a sub-select for "IID" IN ( ... ); null for all items. */
	public String getSql(String name) {
		return sql.get(name);
	}

	/** The CIDs left out of the subset, in parentheses; null for none. */
	public String getExclude(String name) {
		return exclude.get(name);
	}

	private static String number(Element element, String attribute) {
		return String.valueOf(Integer.parseInt(element.getAttribute(attribute).trim()));
	}

	private static String join(List<String> values) {
		return String.join(", ", values);
	}
}
