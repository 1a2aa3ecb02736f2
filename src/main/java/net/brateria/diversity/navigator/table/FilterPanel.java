package net.brateria.diversity.navigator.table;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;

/**
 * A panel that displays the columns of a table as a filter table
 * with editable operator, value and and/or cells.
 */
public class FilterPanel extends JPanel {
	private static final long serialVersionUID = 3256722870771202104L;

	/**
	 * Logger for this class
	 */
	static Logger logger = Logger.getLogger(FilterPanel.class.getName());

	private JPanel panelHeader;
	private JScrollPane filterPane;
	private JPanel panelKeys;
	private JLabel labelHeader;
	private JTable filterTable;
	private FilterTableModel filterModel;
	private TableTableModel resultModel;
	/**
	 * The same operator list appears as FilterTableModel.ops, so the two must be changed together.
	 */
	static final String[] ops = { "=", "!=", "<", ">", "<=", ">=", "like",
			"not like", "~", "~*", "!~", "!~*" };

	/**
	 * Creates a new FilterPanel object.
	 * 
	 * @param rm
	 *            a TableTableModel, which provides the details
	 */
	public FilterPanel(TableTableModel rm) {
		resultModel = rm;
		initComponents();
	}

	/**
	 * Method to initialize the GUI components.
	 */
	private void initComponents() {
		filterModel = new FilterTableModel(resultModel);
		filterTable = new JTable(filterModel);
		JComboBox cb = new JComboBox();
		for (int i = 0; i < ops.length; i++) {
			cb.addItem(ops[i]);
		}
		// Editors are attached by the FilterTableModel index constants, so these constants must
		// follow any change to that model's column order.
		filterTable.getColumnModel().getColumn(FilterTableModel.WHERE_COLUMN)
				.setCellEditor(new DefaultCellEditor(cb));

		JComboBox cbm = new JComboBox();
		// The choices offered when an And/Or cell is edited.
		cbm.addItem("AND");
		cbm.addItem("OR");
		filterTable.getColumnModel().getColumn(FilterTableModel.ANDOR_COLUMN)
				.setCellEditor(new DefaultCellEditor(cbm));

		filterPane = new JScrollPane(filterTable);
		panelHeader = new JPanel();
		labelHeader = new JLabel();
		panelKeys = new JPanel();

		setLayout(new BorderLayout());
		add(filterPane, BorderLayout.CENTER);

		labelHeader.setText("Table Structure of \"xxxx\"");
		panelHeader.add(labelHeader);

		add(panelHeader, BorderLayout.NORTH);

		panelKeys.setLayout(new GridLayout());
	}
}
