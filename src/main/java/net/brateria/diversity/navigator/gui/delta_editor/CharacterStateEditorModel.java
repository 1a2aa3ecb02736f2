/*
 * Table model over a vector of CharacterStateDescriptionEntry rows, one row per character state.
 * Four columns are exposed: the state, its modifier, an X value shown and parsed as
 * locale-formatted text, and a comments column that holds either the entry's text or its notes
 * depending on isTextElement. Edits made in the table go through setValueAt, which writes into the
 * entry and then notifies every registered DeltaEditorChangeListener. No TableModelListener is
 * ever notified, so rows added or removed through this class reach the table only when it next
 * queries the model.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescriptionEntry;
import net.brateria.diversity.navigator.gui.DnOptionPane;

import org.apache.log4j.Logger;

public class CharacterStateEditorModel implements TableModel {

    static Logger logger = Logger.getLogger(CharacterStateEditorModel.class
            .getName());

    // tableModel columns
    static final int CS = 0;

    static final int MODIFIER = 1;

    static final int X = 2;

    static final int TEXT = 3;

    /**
     * The table never asks for NOTES because getColumnCount returns 4; getValueAt and setValueAt
     * treat it the same as TEXT.
     */
    static final int NOTES = 4;

    /**
     * <code>true</code> Use only one single column for text/notes field
     * <code>false</code> Use two columns for text/notes field
     */
    static final boolean onlyUseOneNotesTextFieldFlag = true;

    static final boolean useNumbersAsText = true;

    /**
     * Holds only DeltaEditorChangeListener entries, stored by EventListenerList as class and
     * listener pairs.
     */
    EventListenerList listenerList;

    /**
     * Overwritten by each setValueAt before listeners are fired, so a notification from setValueAt
     * carries the event for that edit.
     */
    DeltaEditorChangeEvent deltaEditorChangeEvent;

    /**
     * Vector of state description
     */
    Vector states = null;

    String characterName = null;

    public CharacterStateEditorModel() {
        states = new Vector();
        this.characterName = "Character Name";
        listenerList = new EventListenerList();
    }

    /**
     * @param characterName_ 
     */
    public CharacterStateEditorModel(String characterName_) {
        states = new Vector();
        this.characterName = characterName_;
        listenerList = new EventListenerList();
    }

    /**
     * adds a CharacterStateDescriptionEntry
     * to the state vector
     * 
     * @param csd
     */
    public void addCharacterStateDescriptionEntry(
            CharacterStateDescriptionEntry csd) {
        states.add(csd);
    }

    /**
     * Removes the first entry with the given character state; asks for
     * confirmation if the entry has a modifier, notes or text.
     * 
     * @param character
     * @return <code>false</code> if the user declined the deletion
     */
    public boolean removeCharacterStateDescriptionEntry(String character) {
        CharacterStateDescriptionEntry tmp = null;

        // Stops at the first entry whose state compares equal to character; when no entry matches,
        // nothing is removed and true is returned. Returning or breaking right after the removal
        // keeps the loop from running on the shrunken vector.
        for (int i = 0; i < states.size(); i++) {
            tmp = (CharacterStateDescriptionEntry) states.get(i);
            if (tmp.getCS().compareTo(character) == 0) {
                // An entry whose modifier, notes and text are all blank after trimming is removed
                // without asking; for example a modifier of "  " counts as blank.
                if (tmp.getModifier().trim().length() > 0
                        || tmp.getNotes().trim().length() > 0
                        || tmp.getText().trim().length() > 0) {
                    if (DnOptionPane.showConfirmDialog(null,
                            "Delete this entry") == JOptionPane.YES_OPTION) {
                        removeCSDE(tmp);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    removeCSDE(tmp);
                    break;
                }

            }
        }
        return true;

    }

    /**
     * @param tmp
     */
    private void removeCSDE(CharacterStateDescriptionEntry tmp) {
        states.remove(tmp);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#addTableModelListener(javax.swing.event.TableModelListener)
     */
    public void addTableModelListener(TableModelListener l) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        // Fixed at four, covering CS, MODIFIER, X and TEXT at indexes 0 to 3.
        return 4;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {

        if (states == null) {
            return 0;
        }
        return states.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int col) {
        switch (col) {
        case (CS):
            return ((CharacterStateDescriptionEntry) states.get(row)).getCS();
        case (MODIFIER):
            return ((CharacterStateDescriptionEntry) states.get(row))
                    .getModifier();
        case (X):
            // Formatted with the default locale's number format, which groups digits, so in an
            // English locale 3.0 shows as "3", 2.5 as "2.5", 1234.5 as "1,234.5" and 1.23456 as
            // "1.235", since the default instance keeps at most three fraction digits.
            double x = ((CharacterStateDescriptionEntry) states.get(row)).getX();
            NumberFormat nF = NumberFormat.getInstance();
            if (nF instanceof DecimalFormat) {
                ((DecimalFormat) nF).setDecimalSeparatorAlwaysShown(false);
            }
            return nF.format(x);
        case (NOTES):
        case (TEXT):
            CharacterStateDescriptionEntry tmp = (CharacterStateDescriptionEntry) states
                    .get(row);
            // The comments column shows the text for text elements and the notes otherwise, the
            // same branch setValueAt uses when writing.
            if (tmp.isTextElement()) {
                return tmp.getText();
            } else {
                return tmp.getNotes();
            }
        default:
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int col) {
        // All columns are String, so the table's default String editor hands setValueAt String
        // objects, which its casts rely on.
        switch (col) {
        case (CS):
            return java.lang.String.class;
        case (MODIFIER):
            return java.lang.String.class;
        case (X):
            return java.lang.String.class;
        case (TEXT):
            return java.lang.String.class;
        case (NOTES):
            return java.lang.String.class;
        default:
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int col) {
        // The TEXT column is titled "Comments" whether a row holds text or notes; NOTES and any
        // other index get null.
        switch (col) {
        case (CS):
            return "Character State";
        case (MODIFIER):
            return "Modifier";
        case (X):
            return "X";
        case (TEXT):
            return "Comments";
        default:
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int col) {
        // Every column except the character state itself can be edited.
        if (col != CS) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#removeTableModelListener(javax.swing.event.TableModelListener)
     */
    public void removeTableModelListener(TableModelListener l) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object obj, int row, int col) {
        logger.debug("set value at ROW : " + row + " COL: " + col + " OBJ: "
                + obj);
        // Casts obj to String for every editable column; a value for the CS column is accepted and
        // ignored.
        CharacterStateDescriptionEntry tmp = (CharacterStateDescriptionEntry) states
                .get(row);
        switch (col) {
        case (CS):
            break;
        case (MODIFIER):
            tmp.setModifier((String) obj);
            break;
        case (TEXT):
        case (NOTES):
            if (tmp.isTextElement()) {
                tmp.setText((String) obj);
            } else {
                tmp.setNotes((String) obj);
            }
            break;
        case (X):
            // Parsing uses the same locale format as getValueAt, so a displayed value such as
            // "1,234.5" reads back as 1234.5. parse stops at the first character it cannot use, so
            // "2.5cm" sets 2.5; only input with no leading number, such as "abc", raises the error
            // and leaves X unchanged.
            NumberFormat nF = NumberFormat.getInstance();
            if (nF instanceof DecimalFormat) {
                ((DecimalFormat) nF).setDecimalSeparatorAlwaysShown(false);
            }
            try {
                tmp.setX(nF.parse((String) obj).doubleValue());
            } catch (ParseException e) {
                String warning = "Invalid number format";
                logger.error(warning);

                DnOptionPane.showMessageDialog(null, warning, "Error",
                        JOptionPane.ERROR_MESSAGE);

            }
            break;
        default:
            break;
        }

        // The event is built and listeners are notified after every call, including a CS edit or a
        // failed parse where nothing changed.
        deltaEditorChangeEvent = new DeltaEditorChangeEvent(this,
                4, row, col);
        fireChangeListener();

    }

    /**
     * @param row
     * @return
     */
    public CharacterStateDescriptionEntry getCharacterStateDescriptionEntry(
            int row) {
        // Returns the entry held in the vector itself, so changes made to it show in the table
        // without a setValueAt call or a change event.
        return ((CharacterStateDescriptionEntry) states.get(row));

    }

    public void addDeltaEditorChangeListener(DeltaEditorChangeListener l) {
        listenerList.add(DeltaEditorChangeListener.class, l);
    }

    public void removeDeltaEditorChangeListener(DeltaEditorChangeListener l) {
        listenerList.remove(DeltaEditorChangeListener.class, l);
    }

    protected void fireChangeListener() {
        Object[] listeners = listenerList.getListenerList();

        // Walks the pair array from the end, so listeners are called in reverse order of
        // registration; x steps by 2 over the class slots and x + 1 is the listener.
        for (int x = listeners.length - 2; x >= 0; x -= 2) {
            if (listeners[x] == DeltaEditorChangeListener.class) {

                // Lazily create the event:

                if (deltaEditorChangeEvent == null)
                    deltaEditorChangeEvent = new DeltaEditorChangeEvent(this);
                ((DeltaEditorChangeListener) listeners[x + 1])
                        .stateChanged(deltaEditorChangeEvent);
            }

        }

    }

}
