/*
 * Builds a spreadsheet-like editor panel over DeltaEditorData. The top half is a scrolling table
 * of cells with a separate row-header table beside it, and the bottom half is a split pane pairing
 * a CharacterStateEditor with a CharacterStateSelector for the current cell. Both tables share one
 * DeltaEditorTableModel, and two custom column models split its columns so the header table shows
 * only the first and the body table shows the rest. Selecting a cell by mouse or key calls
 * showGui, which rebuilds both lower panes for that cell and wires them to a fresh
 * DeltaEditorChangeListener. A popup on the row header inserts, copies, renames, deletes or jumps
 * to items through DeltaEditorData.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.DnOptionPane;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeltaEditor extends JPanel implements ActionListener {
    static Logger logger = Logger.getLogger(DeltaEditor.class.getName());
    /**
     * Replaced on every showGui call, so a reference held elsewhere points at a discarded pane
     * after the next cell selection.
     */
    public CharacterStateEditor characterEditorPane;
    private CharacterStateSelector characterStatesPane;
    private JSplitPane editSplitPane;
    private JTable editorTable;
    private JTable rowHeaderTable;
    private JScrollPane editorTableScrollPane;
    private JSplitPane mainSplitPane;
    /**
     * Created once in initComponents from con and tablePrefix, then shared with the table model
     * and with every change listener built in showGui.
     */
    private DeltaEditorData ded;
    private Connection con;
    /**
     * Fixed pixel sizes: the row header is capped at 240, each data column is at least 60 wide,
     * and 388 is reserved for the selector pane right of the divider.
     */
    private static final int ROW_HEADER_MIN_WIDTH = 240;
    private static final int COLUMN_MIN_WIDTH = 60;
    private static final int SELECTION_WIDTH = 388;
    private static final boolean debug = false;
    private DeltaEditorChangeListener deltaEditorChangeListener;
    /**
     * Only a default, because the constructor always overwrites it before initComponents reads it.
     */
    private String tablePrefix = "LIASlight";


    /**
     * The fields must be set before initComponents builds DeltaEditorData from them; the lower
     * panes are then filled for cell (0,0), so the table needs at least one row and one body
     * column.
     */
    public DeltaEditor(Connection con, String tablePrefix) {
        this.tablePrefix = tablePrefix;
        this.con = con;
        initComponents();
        showGui(0,0);
    }


    /**
     * Builds every component once; the two placeholder panes created here are swapped out by the
     * first showGui call.
     */
    private void initComponents() {
        characterEditorPane = new CharacterStateEditor();
        characterStatesPane = new CharacterStateSelector();

        setLayout(new BorderLayout());
        editSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        editSplitPane.setOneTouchExpandable(true);

        editSplitPane.setLeftComponent(characterEditorPane);
        editSplitPane.setRightComponent(characterStatesPane);

        mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setOneTouchExpandable(true);
        mainSplitPane.setResizeWeight(0.5);
        mainSplitPane.setBottomComponent(editSplitPane);

        ded = new DeltaEditorData(con, tablePrefix);
        ded.showHeaderIndex(true);
        ded.showItemIndex(true);


        // One model feeds both tables, so row counts and values stay in step between the header
        // and the body.
        DeltaEditorTableModel tm = new DeltaEditorTableModel(this.ded);

        // skips the first model column, which is shown by the row header table
        DefaultTableColumnModel cm = new DefaultTableColumnModel() {
            // The flag is never reset, so only the very first column ever added is dropped, not
            // the first column of each later rebuild.
            boolean first = true;

            public void addColumn(TableColumn aColumn) {
                if (first) {
                    first = false;
                } else {
                    aColumn.setMinWidth(COLUMN_MIN_WIDTH);
                    aColumn.setHeaderRenderer(new DeltaEditorTableCellRenderer());
                    super.addColumn(aColumn);
                }
            }
        };

        // keeps only the first model column as row header
        DefaultTableColumnModel rm = new DefaultTableColumnModel() {
            // After the first column every later addColumn call is ignored, so this model holds at
            // most one column.
            boolean first = true;

            public void addColumn(TableColumn aColumn) {
                if (first) {
                    aColumn.setMinWidth(ROW_HEADER_MIN_WIDTH);
                    super.addColumn(aColumn);
                    first = false;
                }
            }
        };

        // Because a column model is supplied, JTable does not create columns from the model by
        // itself, so the explicit createDefaultColumnsFromModel calls are what fill cm and rm.
        editorTable = new DnTable(this, tm, cm);
        editorTable.createDefaultColumnsFromModel();

        rowHeaderTable = new JTable(tm, rm);
        rowHeaderTable.createDefaultColumnsFromModel();
        // With the header's selection model shared, a row selected in either table is highlighted
        // in both, which is how the popup's row selection reaches the body.
        editorTable.setSelectionModel(rowHeaderTable.getSelectionModel());
        editorTable.setCellSelectionEnabled(true);


        rowHeaderTable.setMaximumSize(new Dimension(ROW_HEADER_MIN_WIDTH, 1000));
        rowHeaderTable.setCellSelectionEnabled(false);
        rowHeaderTable.setColumnSelectionAllowed(false);
        rowHeaderTable.setCellSelectionEnabled(false);



        // Set as the scroll pane's row header, so item names scroll vertically with the body but
        // stay fixed when scrolling sideways.
        JViewport vp = new JViewport();
        vp.setView(rowHeaderTable);
        vp.setPreferredSize(new Dimension(rowHeaderTable.getMaximumSize()));

        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        editorTable.setDefaultRenderer(CharacterStateDescription.class, new DeltaEditorTableCellRenderer());
        // Auto-resize is turned off so columns keep their own widths and scroll horizontally
        // instead of being squeezed into the view.
        editorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


        editorTableScrollPane = new JScrollPane();
        editorTableScrollPane.setViewportView(editorTable);
        editorTableScrollPane.setRowHeader(vp);
        // One arrow click moves by a minimum-width column plus its margin, 60 + 1 = 61 pixels with
        // the default margin; an explicit value makes the bar use this rather than DnTable's
        // Scrollable method.
        editorTableScrollPane.getHorizontalScrollBar().setUnitIncrement(COLUMN_MIN_WIDTH + cm.getColumnMargin());

        mainSplitPane.setTopComponent(editorTableScrollPane);

        add(mainSplitPane, BorderLayout.CENTER);
        editSplitPane.setDividerLocation(this.getWidth() - SELECTION_WIDTH);


        editorTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                editorTableMouseClicked(evt);
            }
        });


        editorTable.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }

            // The handler waits for key release, so the selection already reflects arrow or tab
            // movement; with nothing selected the getters return -1 and no rebuild happens.
            public void keyReleased(KeyEvent e) {
                int row = editorTable.getSelectedRow();
                int col = editorTable.getSelectedColumn();
                if (row < 0 || col < 0) return;
                showGui(row, col);
            }

            public void keyPressed(KeyEvent e) {
            }
        });

        // Only middle or right presses open the item popup; left presses just select the row as
        // usual.
        rowHeaderTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3 ||
                        e.getButton() == MouseEvent.BUTTON2) {
                    rowHeaderMouseClicked(e);
                }
            }
        });

    }


    /**
     * Reads the table's selection rather than the click point, so the panes follow whatever cell
     * JTable selected on the press.
     */
    final void editorTableMouseClicked(java.awt.event.MouseEvent evt) {


        int row = editorTable.getSelectedRow();
        int col = editorTable.getSelectedColumn();
        logger.debug("MouseClicked row: " + row + " Col: " + col);
        showGui(row, col);
    }


    /**
     * Builds a new popup for each press. The row under the pointer is captured as a final value,
     * so every menu action works on that row even if the selection changes before the action is
     * picked; a press below the last row gives -1.
     */
    final void rowHeaderMouseClicked(java.awt.event.MouseEvent evt) {


        final int row = rowHeaderTable.rowAtPoint(evt.getPoint());
        if (row >= 0) {
            rowHeaderTable.setRowSelectionInterval(row, row);
        }
        final int col = editorTable.getSelectedColumn();
        final DeltaEditor deltaEditorPanel = this;
        logger.debug("RowHeader MouseClicked row: " + row + " Col: " + col);

        JPopupMenu m = new JPopupMenu();
        DnMenuItem cm = new DnMenuItem("delta_editor.add_new");
        DnMenuItem cm1 = new DnMenuItem("delta_editor.add_copy");
        DnMenuItem cm2 = new DnMenuItem("delta_editor.rename_item");
        DnMenuItem cm3 = new DnMenuItem("delta_editor.delete_item");
        DnMenuItem cm4 = new DnMenuItem("delta_editor.goto_item");


        cm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                String newItem = DnOptionPane.DnShowInputDialog(deltaEditorPanel, "Input a new ItemName", "Insert Itemname", JOptionPane.QUESTION_MESSAGE);
                // Cancelling the dialog yields null and leaves the data untouched.
                if (newItem == null) return;
                ded.insertNewItem(newItem);

            }
        });


        cm1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                String newItem = DnOptionPane.DnShowInputDialog(deltaEditorPanel, "Input a new ItemName \nCopy ItemData from \"" + ded.getItemText(row) + "\"", "Copy and Insert Itemname", JOptionPane.QUESTION_MESSAGE);
                if (newItem == null) return;
                // The copy source is identified by its item id for the captured row, whereas
                // rename and delete pass the displayed item text.
                ded.insertCopyNewItem(newItem, ded.getIID(row));

            }
        });


        cm3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                int sel = DnOptionPane.DnShowConfirmDialog(deltaEditorPanel, "Delete this ItemName \nand all Item-Data\"" + ded.getItemText(row) + "\"", "Delete Itemname and data", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Only an explicit Yes proceeds; choosing No or closing the dialog returns without
                // deleting.
                if (sel != JOptionPane.YES_OPTION) return;
                ded.deleteItem(ded.getItemText(row));
            }
        });


        cm2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                String newName = DnOptionPane.DnShowInputDialog(deltaEditorPanel, "Rename this ItemName \nold name: \"" + ded.getItemText(row) + "\"", "Rename Itemname", JOptionPane.QUESTION_MESSAGE);
                if (newName == null) return;
                ded.renameItem(newName, ded.getItemText(row));

            }
        });


        cm4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                String newName = DnOptionPane.DnShowInputDialog(deltaEditorPanel, "Pleas select ItemName: ", "Goto ItemName", JOptionPane.QUESTION_MESSAGE);
                if (newName == null) return;
                // Any negative index leaves the selection and panes as they are.
                int index = ded.getRowByItemName(newName);
                System.out.println("Goto index: " + index);
                if (index >= 0) {
                    // changeSelection selects column 0 of the found row and scrolls it into view,
                    // since JTable autoscrolls by default; showGui then refills the panes for that
                    // cell.
                    editorTable.changeSelection(index, 0, false, false);
                    showGui(index, 0);
                    return;
                }
            }
        });


        m.add(cm);
        m.add(cm1);
        m.add(cm2);
        m.add(cm3);
        m.add(cm4);
        // Copy, rename and delete need an existing row, so they are disabled for a press below the
        // last row, while insert and goto stay available.
        cm1.setEnabled(row >= 0);
        cm2.setEnabled(row >= 0);
        cm3.setEnabled(row >= 0);

        // The point is relative to the row header but the menu is placed relative to this panel,
        // so y gets a fixed offset of 80 minus the vertical scroll value; a press at y 500 with
        // the bar at 300 opens the menu at y 280.
        int indexCol = evt.getX();

        int indexRow = evt.getY();


        indexRow += 80;
        int pos = editorTableScrollPane.getVerticalScrollBar().getValue();
        indexRow -= pos;
        m.show(this, indexCol, indexRow);


    }


    /**
     * Rebuilds both lower panes for view row iid and view column cid of the body table. The
     * selector gets the column's heading, unit and state names, and both panes get the cell's
     * current description states. ded turns the indices into item and character ids for a new
     * listener that both panes share, and the previous panes are dropped.
     */
    public void showGui(int iid, int cid) {

        characterStatesPane = new CharacterStateSelector(ded.getHeadText(cid), ded.getTypeUnit(cid));
        characterStatesPane.setCharacterStates(ded.getCharacterStatesNames(cid));


        // The cast expects every body cell to hold a CharacterStateDescription.
        CharacterStateDescription cd = (CharacterStateDescription) editorTable.getValueAt(iid, cid);
        characterStatesPane.setCharacterStatesDescription(cd.getDescriptionStatesVector());

        this.editSplitPane.setRightComponent(characterStatesPane);


        characterEditorPane = new CharacterStateEditor(ded.getHeadText(cid));

        characterEditorPane.setCharacterStatesDescription(cd.getDescriptionStatesVector());
        Dimension d = new Dimension();

        // Leftover width under 200 is replaced by 400: an 800-wide panel gives 412 x 150, while a
        // 500-wide one leaves 112, so 400 x 150 is used.
        if ((this.getWidth() - SELECTION_WIDTH) < 200) {
            d.setSize(400, 150);
        } else {
            d.setSize(this.getWidth() - SELECTION_WIDTH, 150);
        }

        characterEditorPane.setPreferredSize(d);
        characterEditorPane.setMinimumSize(d);


        this.editSplitPane.setLeftComponent(characterEditorPane);
        editSplitPane.setDividerLocation(this.getWidth() - SELECTION_WIDTH);

        // Cells marked inapplicable are shown read-only; every other cell is editable.
        if (cd.isInapplicalible()) {
            characterEditorPane.setEditable(false);
        } else {
            characterEditorPane.setEditable(true);
        }

        // Bound to this cell's database ids, so every change event it later receives is stored
        // against this item and character.
        deltaEditorChangeListener = new DeltaEditorChangeListener(characterEditorPane, ded, ded.getIID(iid), ded.getCID(cid));

        characterStatesPane.addDeltaEditorChangeListener(deltaEditorChangeListener);
        characterEditorPane.addDeltaEditorChangeListener(deltaEditorChangeListener);
    }



    /**
     * Standalone launch: enables log4j debug output, loads the PostgreSQL JDBC driver, connects
     * and shows the editor in an 800 x 600 frame. Driver or connection failures are only printed,
     * so the editor can be built with a null connection.
     */
    public static void main(String[] args) {
        BasicConfigurator.configure();
        Logger.getRoot().setLevel(Level.DEBUG);
        DeltaEditor.logger.setLevel(Level.DEBUG);

        Connection con = null;
        String url = "jdbc:postgresql://db.example:5432/DiversityDescriptions_LIASlight";
        String user = "dbuser";
        String password = "";

        try {
            Class.forName("org.postgresql.Driver");
            System.out.println("Load PostgreSQL Driver...");
        } catch (ClassNotFoundException ce) {
            System.out.println("ClassNotFoundException: ");
            System.out.println(ce.getMessage());
        }


        try {
            con = DriverManager.getConnection(url, user, password);
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }

        JFrame frame = new JFrame();
        DeltaEditor ded = new DeltaEditor(con, "LIASlight");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ded);
        frame.show();

    }

    /**
     * Required by ActionListener; events are only logged at debug level and change nothing.
     */
    public void actionPerformed(ActionEvent e) {
        logger.debug(e);

    }
}
