/*
 * Stand-in for the NaviKey identification program (another program of the same maker, served by
 * no registry). Only the members the project plug-ins call are here, written from those callers:
 * it reads the three DELTA texts that DeltaEditorData.buildNaviKeyStrings builds and shows the
 * characters with their states and the items with their descriptions in the given container.
 * It is no identification key.
 */
package net.brateria.diversity.navikey.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class NaviKey {

	/** "#12. Thallus colour µm/" in the character list */
	private static final Pattern CHARACTER = Pattern.compile("#(\\d+)\\. (.*)/");
	/** " 2. yellow/" in the character list */
	private static final Pattern STATE = Pattern.compile(" (\\d+)\\. (.*)/");
	/** "#Lecanora muralis/" in the item descriptions */
	private static final Pattern ITEM = Pattern.compile("(?m)^#(.*)/$");
	/** "1,2/3", "3,(8.0-)10.0" or "6<text>" in an item description */
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\d+)(?:,(\\S+)|(<[^>]*>\\S*))");

	private final Container panel;
	private final String specs;
	private final String chars;
	private final String items;

	public NaviKey(Container panel, String specs, String chars, String items) {
		this.panel = panel;
		this.specs = specs;
		this.chars = chars;
		this.items = items;
	}

	/**
	 * Reads the texts and fills the container: the character tree on the left, the item tree on
	 * the right and the counts of the specifications above.
	 */
	public void init() {
		Map<String, String> characterNames = new LinkedHashMap<String, String>();
		Map<String, String> stateNames = new LinkedHashMap<String, String>();
		DefaultMutableTreeNode characterRoot = new DefaultMutableTreeNode("Characters");
		DefaultMutableTreeNode character = null;
		String cid = null;
		for (String line : chars.split("\n")) {
			Matcher m = CHARACTER.matcher(line);
			if (m.matches()) {
				cid = m.group(1);
				characterNames.put(cid, m.group(2));
				character = new DefaultMutableTreeNode(cid + ". " + m.group(2));
				characterRoot.add(character);
			} else if ((m = STATE.matcher(line)).matches() && character != null) {
				stateNames.put(cid + "," + m.group(1), m.group(2));
				character.add(new DefaultMutableTreeNode(m.group(1) + ". " + m.group(2)));
			}
		}
		DefaultMutableTreeNode itemRoot = new DefaultMutableTreeNode("Items");
		Matcher item = ITEM.matcher(items);
		int start = -1;
		DefaultMutableTreeNode itemNode = null;
		while (true) {
			boolean found = item.find();
			if (itemNode != null) {
				describe(itemNode, items.substring(start, found ? item.start() : items.length()),
						characterNames, stateNames);
			}
			if (!found) {
				break;
			}
			itemNode = new DefaultMutableTreeNode(item.group(1));
			itemRoot.add(itemNode);
			start = item.end();
		}
		JLabel summary = new JLabel(spec("NUMBER OF CHARACTERS") + " characters, "
				+ spec("MAXIMUM NUMBER OF ITEMS") + " items; described: "
				+ characterRoot.getChildCount() + " characters, " + itemRoot.getChildCount() + " items");
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				new JScrollPane(new JTree(characterRoot)), new JScrollPane(new JTree(itemRoot)));
		split.setResizeWeight(.5d);
		panel.removeAll();
		panel.setLayout(new BorderLayout());
		panel.add(summary, BorderLayout.NORTH);
		panel.add(split, BorderLayout.CENTER);
		panel.validate();
	}

	/** Adds one child per attribute, "character: state names" where the states are numbered. */
	private void describe(DefaultMutableTreeNode itemNode, String description,
			Map<String, String> characterNames, Map<String, String> stateNames) {
		Matcher a = ATTRIBUTE.matcher(description);
		while (a.find()) {
			String value = a.group(2) != null ? a.group(2) : a.group(3);
			StringBuilder states = new StringBuilder();
			for (String state : value.split("[/&-]")) {
				String name = stateNames.get(a.group(1) + "," + state);
				if (name == null) {
					states.setLength(0);
					states.append(value);
					break;
				}
				states.append(states.length() > 0 ? ", " : "").append(name);
			}
			String character = characterNames.get(a.group(1));
			itemNode.add(new DefaultMutableTreeNode((character != null ? character : a.group(1)) + ": " + states));
		}
	}

	/** The number after "*<directive> " in the specifications, or "?" */
	private String spec(String directive) {
		Matcher m = Pattern.compile("\\*" + directive + " (\\d+)").matcher(specs);
		return m.find() ? m.group(1) : "?";
	}
}
