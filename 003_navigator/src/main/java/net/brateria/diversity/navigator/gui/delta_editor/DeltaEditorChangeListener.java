/*
 * Applies change events from the character state panes to the editor model and to DeltaEditorData,
 * always for one fixed cell given by the item id and character id passed at construction. The
 * event mode picks the action: removing or adding a state updates the editor pane's model first
 * and the database second. An update writes one edited entry straight to the database.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescriptionEntry;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

import org.apache.log4j.Logger;

public class DeltaEditorChangeListener implements ChangeListener {

    static Logger logger = Logger.getLogger(DeltaEditorChangeListener.class.getName());

    DeltaEditorData ded;
    CharacterStateEditor characterStateEditor;
    int iid;
    int cid;

    public DeltaEditorChangeListener(CharacterStateEditor characterStateSelector, DeltaEditorData ded, int iid, int cid) {

        this.characterStateEditor = characterStateSelector;
        this.ded = ded;
        this.iid = iid;
        this.cid = cid;


    }


    /**
     * The cast expects a DeltaEditorChangeEvent and fails for a plain ChangeEvent; events with
     * other modes, sources or columns fall through and change nothing.
     */
    public void stateChanged(ChangeEvent e) {


        DeltaEditorChangeEvent ce = (DeltaEditorChangeEvent) e;
        logger.debug("Mode : " + ce.getMode() + " row : " + ce.getRow() + " col : " + ce.getColumn());
        Object o = ce.getSource();


        switch (ce.getMode()) {
            case DeltaEditorChangeEvent.REMOVE_CHARACTER_STATE: {
                String item;
                boolean result;
                boolean select = false;
                if (o instanceof CharacterStateModel) {
                    CharacterStateModel csm = (CharacterStateModel) o;
                    // Only column 0 of the state model triggers a change, and the state name is
                    // read from column 1 of the same row.
                    if (ce.getColumn() == 0) {
                        item = (String) csm.getValueAt(ce.getRow(), 1);
                        result = characterStateEditor.getModel().removeCharacterStateDescriptionEntry(item);
                        // If the editor model refuses the removal, the state is marked selected
                        // again in the selector so both panes agree, and the database is left
                        // unchanged.
                        if (result == false) {
                            csm.setCaracterStateSeletion(true, item);
                        } else {
                            CharacterStateDescriptionEntry cde = new CharacterStateDescriptionEntry(iid, cid, item, ded.getCharacterType(cid));
                            ded.removeCharacterStateDescriptionEntry(cde);
                        }
                        characterStateEditor.setVisible(true);
                    }
                }
                break;
            }

            case DeltaEditorChangeEvent.ADD_CHARACTER_STATE: {
                String item;
                if (o instanceof CharacterStateModel) {
                    CharacterStateModel csm = (CharacterStateModel) o;
                    if (ce.getColumn() == 0) {
                        item = (String) csm.getValueAt(ce.getRow(), 1);
                        // The entry takes the character type looked up for cid, and it is added to
                        // the editor model before being inserted into the database.
                        CharacterStateDescriptionEntry cde = new CharacterStateDescriptionEntry(iid, cid, item, ded.getCharacterType(cid));
                        characterStateEditor.getModel().addCharacterStateDescriptionEntry(cde);
                        characterStateEditor.setVisible(true);
                        ded.inserCharacterStateDescriptionEntry(cde);
                    }
                }
                break;
            }

            case DeltaEditorChangeEvent.UPDATE_CHARACTER_DESCRIPTION_STATE: {
                if (o instanceof CharacterStateEditorModel) {
                    CharacterStateEditorModel csem = (CharacterStateEditorModel) o;
                    // Edits in column 0 of the editor model are not stored; for any later column
                    // the whole entry of that row is written.
                    if (ce.getColumn() > 0) {
                        CharacterStateDescriptionEntry cde = csem.getCharacterStateDescriptionEntry(ce.getRow());
                        ded.updateCharacterStateDescriptionEntry(cde);
                    }
                }
                break;
            }
        }
    }


}
