package net.brateria.diversity.navigator.table;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Types;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.brateria.diversity.navigator.DiversityNavigator;
import net.brateria.diversity.navigator.DiversityNavigatorProperties;
import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.io.WriteUnicodeFile;
import net.brateria.diversity.navigator.options.ImportExportOptionPanel;
import net.brateria.diversity.navigator.types.DnBoolean;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Internal frame that edits the rows of one table. Its tabs are the rows, the table structure
 * and the filter. Changed, new and deleted rows go to the database only with save(). Rows are
 * exported to and imported from a text file (separator, string delimiter and encoding from the
 * import/export options) and an XML file (one element per row, named like the table, holding
 * one element per column, named like the column).
 */
public class TableFrame extends JInternalFrame {

	private static final long serialVersionUID = 2894460925340375385L;

	static Logger logger = Logger.getLogger(TableFrame.class.getName());

	private Connection connection;

	private DiversityNavigator mainWindow;

	private TableTableModel model;

	private JTable table;

	private ImportExportOptionPanel options = new ImportExportOptionPanel();

	public TableFrame(ConnectionInfo info, Connection connection, String tableName,
			DiversityNavigator mainWindow) {
		super(info.getName() + ": " + tableName, true, true, true, true);
		this.connection = connection;
		this.mainWindow = mainWindow;
		setFrameIcon(DiversityNavigatorProperties.getDiversityIcon());

		model = new TableTableModel(connection, tableName, mainWindow);
		table = new JTable(model);
		model.setInTable(table);

		JToolBar bar = new JToolBar("Table options");
		JButton b = new JButton(DiversityNavigatorProperties.getNewIcon());
		b.setToolTipText("New row");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				model.newRow();
			}
		});
		bar.add(b);
		b = new JButton(DiversityNavigatorProperties.getDeleteIcon());
		b.setToolTipText("Delete the selected rows");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int[] rows = table.getSelectedRows();
				for (int i = rows.length - 1; i >= 0; i--) {
					model.deleteRow(rows[i]);
				}
			}
		});
		bar.add(b);

		JTabbedPane tabs = new JTabbedPane();
		tabs.add(new JScrollPane(table), "Data");
		tabs.add(new DetailsPanel(model), "Details");
		tabs.add(new FilterPanel(model), "Filter");

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(bar, BorderLayout.NORTH);
		getContentPane().add(tabs, BorderLayout.CENTER);
		setBounds(0, 0, 500, 350);
	}

	/**
	 * Writes new, changed and deleted rows to the database.
	 */
	public void save() {
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		model.save(connection);
		mainWindow.setQueryStatus("Table " + model.getTableName() + " saved");
	}

	/**
	 * Shows the import/export options until the panel hides itself (Ok, Accept or Cancel).
	 */
	private void askOptions() {
		final JDialog dialog = new JDialog(JOptionPane.getFrameForComponent(this), "Import / Export Options", true);
		options.setVisible(true);
		options.addComponentListener(new ComponentAdapter() {
			public void componentHidden(ComponentEvent e) {
				options.removeComponentListener(this);
				dialog.dispose();
			}
		});
		dialog.getContentPane().add(options);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	private String getSeparator() {
		return "TAB".equals(options.getSeperator()) ? "\t" : options.getSeperator();
	}

	/**
	 * The value of a cell as it is written to a file; null for an empty database value.
	 */
	private String getCellText(int row, int column) {
		Object value = model.getValueAt(row, column);
		if (value == null || (value instanceof DnBoolean && ((DnBoolean) value).getValue() == DnBoolean.valNull)) {
			return null;
		}
		return value.toString();
	}

	/**
	 * A cell value from the text read from a file; booleans are read by their first letter.
	 */
	private Object getCellValue(int column, String text) {
		if (text == null) {
			text = "";
		}
		if (model.getColumnClassType(column) == Types.BIT) {
			return new DnBoolean(text.length() > 0 ? text.substring(0, 1) : null);
		}
		return text;
	}

	/**
	 * Column names in the first line, then one line per row.
	 */
	public void exportTabTable(File file) {
		askOptions();
		String separator = getSeparator();
		String delimiter = options.getStringDelimiter();
		StringBuffer data = new StringBuffer();
		for (int row = -1; row < model.getRowCount(); row++) {
			for (int column = 0; column < model.getColumnCount(); column++) {
				if (column > 0) {
					data.append(separator);
				}
				String text = (row < 0) ? model.getColumnName(column) : getCellText(row, column);
				if (text != null) {
					data.append(delimiter + text.replace(delimiter, delimiter + delimiter) + delimiter);
				}
			}
			data.append("\n");
		}
		new WriteUnicodeFile(file.getPath(), data.toString(), options.getEncoding());
		mainWindow.setQueryStatus(model.getRowCount() + " rows exported to " + file.getName());
	}

	/**
	 * Splits one line at the separator outside of delimited strings; a doubled delimiter inside a
	 * string stands for the delimiter itself.
	 */
	private Vector splitLine(String line, String separator, String delimiter) {
		Vector fields = new Vector();
		StringBuffer field = new StringBuffer();
		boolean quoted = false;
		int i = 0;
		while (i <= line.length()) {
			if (i == line.length() || (!quoted && separator.length() > 0 && line.startsWith(separator, i))) {
				fields.add(field.toString());
				field = new StringBuffer();
				i += separator.length() > 0 ? separator.length() : 1;
			} else if (delimiter.length() > 0 && line.startsWith(delimiter, i)) {
				if (quoted && line.startsWith(delimiter, i + delimiter.length())) {
					field.append(delimiter);
					i += 2 * delimiter.length();
				} else {
					quoted = !quoted;
					i += delimiter.length();
				}
			} else {
				field.append(line.charAt(i));
				i++;
			}
		}
		return fields;
	}

	/**
	 * Adds the rows of a file written by exportTabTable; the first line names the columns. The
	 * rows are stored by save().
	 */
	public void importTabTable(File file) throws Exception {
		askOptions();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
				options.getEncoding()));
		try {
			String line = reader.readLine();
			if (line == null) {
				return;
			}
			Vector header = splitLine(line, getSeparator(), options.getStringDelimiter());
			int count = 0;
			while ((line = reader.readLine()) != null) {
				if (line.length() == 0) {
					continue;
				}
				Vector fields = splitLine(line, getSeparator(), options.getStringDelimiter());
				Vector row = new Vector();
				for (int column = 0; column < model.getColumnCount(); column++) {
					int index = header.indexOf(model.getColumnName(column));
					row.add(getCellValue(column, (index >= 0 && index < fields.size()) ? (String) fields.get(index) : null));
				}
				model.addRow(row);
				count++;
			}
			mainWindow.setQueryStatus(count + " rows imported from " + file.getName() + ", not yet saved");
		} finally {
			reader.close();
		}
	}

	/**
	 * One element per row, named like the table, below the root element "dataroot"; empty
	 * database values are left out.
	 */
	public void exportXmlTable(File file) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("dataroot");
		doc.appendChild(root);
		for (int row = 0; row < model.getRowCount(); row++) {
			Element rowElement = doc.createElement(model.getTableName());
			for (int column = 0; column < model.getColumnCount(); column++) {
				String text = getCellText(row, column);
				if (text != null) {
					Element columnElement = doc.createElement(model.getColumnName(column));
					columnElement.appendChild(doc.createTextNode(text));
					rowElement.appendChild(columnElement);
				}
			}
			root.appendChild(rowElement);
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(file));
		mainWindow.setQueryStatus(model.getRowCount() + " rows exported to " + file.getName());
	}

	/**
	 * Adds the rows of a file written by exportXmlTable. The rows are stored by save().
	 */
	public void importXmlTable(File file) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		NodeList rows = doc.getDocumentElement().getChildNodes();
		int count = 0;
		for (int i = 0; i < rows.getLength(); i++) {
			if (rows.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element rowElement = (Element) rows.item(i);
			Vector row = new Vector();
			for (int column = 0; column < model.getColumnCount(); column++) {
				NodeList values = rowElement.getElementsByTagName(model.getColumnName(column));
				row.add(getCellValue(column, values.getLength() > 0 ? values.item(0).getTextContent() : null));
			}
			model.addRow(row);
			count++;
		}
		mainWindow.setQueryStatus(count + " rows imported from " + file.getName() + ", not yet saved");
	}
}
