/*
 * Wraps a JTable of character states in a scroll pane, backed by a CharacterStateEditorModel
 * created during construction. initComponents fixes each column's width by the order columns are
 * added, aligns string cells according to the static centerFlag, and turns auto-resize off so the
 * pane scrolls horizontally instead of squeezing columns. Entries come in through
 * setCharacterStatesDescription, which sorts them and appends them to the model. Change listeners
 * are registered on the model, which notifies them after each cell edit.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescriptionEntry;

import org.apache.log4j.Logger;

public class CharacterStateEditor extends JScrollPane implements ActionListener {
    private static final long serialVersionUID = 3256719585087598899L;

    static Logger logger = Logger
            .getLogger(CharacterStateEditor.class.getName());

    private JTable characterStateEditor;

    private String characterStateText;

    private CharacterStateEditorModel characterStateEditorModel;

    // set debugging flag
    @SuppressWarnings("unused")
    private boolean debug = false;

    private boolean isEditable;

    /**
     * Static, so every instance shares it; each constructor rewrites it from centerFlag before
     * building its table.
     */
    static int tableCellHorizontalAlignment;

    static boolean centerFlag = false;

    public CharacterStateEditor() {
        super();
        characterStateEditor = new JTable();
        characterStateText = "Character State";
        characterStateEditorModel = null;

        if (centerFlag) {
            tableCellHorizontalAlignment = SwingConstants.CENTER;
        } else {
            tableCellHorizontalAlignment = SwingConstants.LEFT;
        }

        initComponents();

    }

    /**
     * @param characterState
     */
    public CharacterStateEditor(String characterState) {
        super();
        characterStateText = characterState;
        characterStateEditor = new JTable();
        characterStateEditorModel = null;

        if (centerFlag) {
            tableCellHorizontalAlignment = SwingConstants.CENTER;
        } else {
            tableCellHorizontalAlignment = SwingConstants.LEFT;
        }

        initComponents();

    }

    private void initComponents() {

        // align the string cells according to centerFlag
        DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer) characterStateEditor
                .getDefaultRenderer(String.class);
        // The String default renderer is shared by all columns whose class is String, and the
        // model reports String for every column, so this alignment covers the whole table.
        dtcr.setHorizontalAlignment(tableCellHorizontalAlignment);

        // fixes the column widths in the order the columns are added
        DefaultTableColumnModel dtcm = new DefaultTableColumnModel() {
            // Counts columns in the order addColumn is called and is never reset, so widths follow
            // position: with the model's four columns, 0 and 1 get a fixed 50 pixels, 2 a fixed
            // 40, and 3 starts at 200 and may grow to 1000; a second rebuild of the columns would
            // land in the later cases.
            int col = 0;

            public void addColumn(TableColumn column) {

                switch (col) {
                case (0):
                    column.setMinWidth(50);
                    column.setMaxWidth(50);
                    break;
                case (1):
                    column.setMinWidth(50);
                    column.setMaxWidth(50);
                    break;
                case (2):
                    column.setMinWidth(40);
                    column.setMaxWidth(40);
                    break;
                case (3):
                case (4):
                case (5):
                    column.setMinWidth(200);
                    column.setPreferredWidth(200);
                    column.setMaxWidth(1000);
                    break;
                default:
                    column.setMinWidth(100);
                    column.setPreferredWidth(100);
                    column.setMaxWidth(1000);
                }

                super.addColumn(column);
                col++;

            }

        };

        characterStateEditorModel = new CharacterStateEditorModel(
                characterStateText);
        // Order matters: setModel first builds columns in the table's old column model,
        // setColumnModel swaps in dtcm and drops them, and createDefaultColumnsFromModel then adds
        // the model's columns to dtcm so the width rules above apply.
        characterStateEditor.setModel(characterStateEditorModel);
        characterStateEditor.setColumnModel(dtcm);
        characterStateEditor.createDefaultColumnsFromModel();
        characterStateEditor.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        this.setViewportView(characterStateEditor);
    }

    public CharacterStateEditorModel getModel() {
        return characterStateEditorModel;
    }

    /**
     * @param characterStatesDescription
     */
    public void setCharacterStatesDescription(Vector characterStatesDescription) {

        // Sorts the caller's vector in place, so its elements must be mutually comparable; entries
        // are appended without clearing the model, so calling this twice shows each entry twice.
        Collections.sort(characterStatesDescription);
        Iterator characterStates = characterStatesDescription.listIterator();

        while (characterStates.hasNext()) {
            characterStateEditorModel
                    .addCharacterStateDescriptionEntry((CharacterStateDescriptionEntry) characterStates
                            .next());
        }

    }

    /**
     * The flag is only stored; which cells can be edited is decided by the model's isCellEditable.
     */
    public void setEditable(boolean value) {
        isEditable = value;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void actionPerformed(ActionEvent e) {
        logger.debug(e);
    }

    public void addDeltaEditorChangeListener(DeltaEditorChangeListener listener) {
        characterStateEditorModel.addDeltaEditorChangeListener(listener);
    }
    
    @Override
    public void setVisible(boolean visible) {
    	super.setVisible(visible);
    	// updateUI reapplies the current look and feel's delegate to the table before the table's
    	// visibility is set to match the pane's.
    	characterStateEditor.updateUI();
    	characterStateEditor.setVisible(visible);
    }
    
    public static void main(String args[]) {

        JFrame content = new JFrame();

        CharacterStateSelector cse = new CharacterStateSelector();
        cse.setVisible(true);
        content.setSize(800, 600);
        content.getContentPane().setLayout(new BorderLayout(0, 0));
        content.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        content.getContentPane().add(cse, BorderLayout.CENTER);
        content.setVisible(true);
        // pack after setVisible resizes the frame to its contents' preferred size, replacing the
        // 800 by 600 set above.
        content.pack();

    }

}
