/*
 * Lays out the same table-structure view as DetailsPanel: a details grid in the centre, a header
 * at the top and two key lists at the bottom. Only the grid uses real data, through a
 * DetailsTableModel over the given TableTableModel. The header shows fixed placeholder text, and
 * each list shows four fixed sample strings held inside its own anonymous model.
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

/**
 * This is the OLD-Version of the Deatils Panel
 *
 */
public class DetailsPanelOld extends JPanel {

	private static final long serialVersionUID = 3762247526686013745L;
	private JList listPrimaryKey;
    private JPanel panelHeader;
    private JList listForeignKey;
    private JPanel jPanel4;
    private JScrollPane detailPane;
    private JPanel panelKeys;
    private JPanel panelPrimaryKey;
    private JScrollPane scrollPanePrimaryKey;
    private JLabel labelHeader;
    private JScrollPane scrollPaneForeignKey;
    private JTable detailsTable;
    private DetailsTableModel model;
    private TableTableModel resultModel;
    private Vector primaryKeys;
    private Vector foreignKeys;

    /**
     * The argument is used only to build the details grid; no key data or table name is read from
     * it.
     */
    public DetailsPanelOld(TableTableModel rm) {
        resultModel = rm;
        initComponents();
    }

    private void initComponents() {
        model = new DetailsTableModel(resultModel);
        detailsTable = new JTable(model);
        detailPane = new JScrollPane(detailsTable);
        panelHeader = new JPanel();
        labelHeader = new JLabel();
        panelKeys = new JPanel();
        panelPrimaryKey = new JPanel();
        scrollPanePrimaryKey = new JScrollPane();
        listPrimaryKey = new JList();
        jPanel4 = new JPanel();
        scrollPaneForeignKey = new JScrollPane();
        listForeignKey = new JList();

        setLayout(new BorderLayout());
        add(detailPane, BorderLayout.CENTER);

        // The header is a fixed placeholder and does not use the table name.
        labelHeader.setText("Table Structure of \"xxxx\"");
        panelHeader.add(labelHeader);

        add(panelHeader, BorderLayout.NORTH);

        panelKeys.setLayout(new GridLayout());

        panelPrimaryKey.setLayout(new BoxLayout(panelPrimaryKey,
                BoxLayout.Y_AXIS));

        panelPrimaryKey.setBorder(new TitledBorder("Primary keys")); // NOI18N
        listPrimaryKey.setModel(new AbstractListModel() {
            // With four entries and a visible row count of 3, the fourth entry sits below the
            // viewport until the user scrolls.
            String[] strings = { "primary 1", "primary 2", "primary 3", "primary 4" };

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        listPrimaryKey.setVisibleRowCount(3);
        scrollPanePrimaryKey.setViewportView(listPrimaryKey);

        panelPrimaryKey.add(scrollPanePrimaryKey);

        panelKeys.add(panelPrimaryKey);

        // Holds the foreign-key list and is added second to the GridLayout panel, so it sits to
        // the right of the primary-key panel.
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.X_AXIS));

        jPanel4.setBorder(new TitledBorder("Froeigen keys")); // NOI18N
        listForeignKey.setModel(new AbstractListModel() {
            String[] strings = { "foreigen 1", "foreigen 2", "foreigen 3", "foreigen 4" };

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        listForeignKey.setVisibleRowCount(3);
        scrollPaneForeignKey.setViewportView(listForeignKey);

        jPanel4.add(scrollPaneForeignKey);

        panelKeys.add(jPanel4);

        add(panelKeys, BorderLayout.SOUTH);
    }
}
