/*
 * Shows the structure of one table: a details grid in the centre, a header naming the table at the
 * top, and primary-key and foreign-key lists side by side at the bottom. The constructor reads the
 * key vectors from the given TableTableModel before initComponents builds the widgets. The grid
 * uses a DetailsTableModel over the same TableTableModel, so the grid and the lists share one data
 * source. The list models read the key vectors on demand and never fire change events.
 */
package net.brateria.diversity.navigator.table;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

/**
 * A panel that displays details of the table. Details
 * are Table Structure, Primary and Foreighn Key.
 * A DetailsTableModel is used as TableModel.
 *
 */
public class DetailsPanel extends JPanel {
	private static final long serialVersionUID = 3257291309659271473L;

    /**
     * Logger for this class
     */
    static Logger logger = Logger.getLogger(DetailsPanel.class.getName());
    private JList listPrimaryKey;
    private JPanel panelHeader;
    private JList listForeignKey;
    private JPanel panelForeignKey;
    private JScrollPane detailPane;
    private JPanel panelKeys;
    private JPanel panelPrimaryKey;
    private JScrollPane scrollPanePrimaryKey;
    private JLabel labelHeader;
    private JScrollPane scrollPaneForeignKey;
    private JTable detailsTable;
    private DetailsTableModel model;
    private TableTableModel resultModel;
    /**
     * Taken once from resultModel in the constructor and read by the primary-key list model on
     * every query, so it must not be null when the list is displayed.
     */
    private Vector primaryKeys;
    private Vector foreignKeys;

    /**
     * Creates a new DetailsPanel object.
     *
     * @param rm  a TableTableModel, which provides the details
     */
    public DetailsPanel(TableTableModel rm) {
        // The key vectors are assigned before initComponents so that they are already set when the
        // lists first ask their models for data.
        resultModel = rm;
        primaryKeys = resultModel.getPrimaryKey();
        foreignKeys = resultModel.getForeignKeys();
        initComponents();
    }

    /**
     * Method to initialize the GUI components.
     */
    private void initComponents() {
        // Built from the same resultModel, so the grid has getTablesDetailsCount() rows.
        model = new DetailsTableModel(resultModel);
        detailsTable = new JTable(model);
        detailPane = new JScrollPane(detailsTable);
        panelHeader = new JPanel();
        labelHeader = new JLabel();
        panelKeys = new JPanel();
        panelPrimaryKey = new JPanel();
        scrollPanePrimaryKey = new JScrollPane();
        listPrimaryKey = new JList();
        panelForeignKey = new JPanel();
        scrollPaneForeignKey = new JScrollPane();
        listForeignKey = new JList();

        setLayout(new BorderLayout());
        add(detailPane, BorderLayout.CENTER);

        // String concatenation turns a null table name into the text "null" instead of throwing.
        labelHeader.setText("Table Structure of \"" + resultModel.getTableName() + "\"");
        panelHeader.add(labelHeader);

        add(panelHeader, BorderLayout.NORTH);

        // The no-argument GridLayout uses one row with a column per added component, so the two
        // key panels split the width equally: primary keys on the left, foreign keys on the right.
        panelKeys.setLayout(new GridLayout());

        panelPrimaryKey.setLayout(new BoxLayout(panelPrimaryKey,
                BoxLayout.Y_AXIS));

        panelPrimaryKey.setBorder(new TitledBorder("Primary key")); // NOI18N
        // Size and elements come straight from the primaryKeys vector, so JList indexes 0 to size
        // minus 1 map directly onto it.
        listPrimaryKey.setModel(new AbstractListModel() {
            public int getSize() {
                return primaryKeys.size();
            }

            public Object getElementAt(int i) {
                return primaryKeys.get(i);
            }
        });
        // Three visible rows set the preferred viewport height; with five keys, two are reached
        // only by scrolling.
        listPrimaryKey.setVisibleRowCount(3);
        scrollPanePrimaryKey.setViewportView(listPrimaryKey);

        panelPrimaryKey.add(scrollPanePrimaryKey);

        panelKeys.add(panelPrimaryKey);

        // The X_AXIS layout here differs from the Y_AXIS layout of the primary panel, but each
        // panel holds one scroll pane, so both fill their cell the same way.
        panelForeignKey.setLayout(new BoxLayout(panelForeignKey, BoxLayout.X_AXIS));

        panelForeignKey.setBorder(new TitledBorder("Foreign keys")); // NOI18N
        listForeignKey.setModel(new AbstractListModel() {
            public int getSize() {
                return foreignKeys.size();
            }

            public Object getElementAt(int i) {
                return foreignKeys.get(i);
            }
        });
        listForeignKey.setVisibleRowCount(3);
        scrollPaneForeignKey.setViewportView(listForeignKey);

        panelForeignKey.add(scrollPaneForeignKey);

        panelKeys.add(panelForeignKey);

        add(panelKeys, BorderLayout.SOUTH);
    }
}
