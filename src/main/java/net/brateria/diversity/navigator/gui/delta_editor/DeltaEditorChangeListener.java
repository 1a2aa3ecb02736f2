/*
 * Applies DeltaEditorChangeEvents from the character state editor to both the editor's own model
 * and the DeltaEditorData, for the one iid and cid fixed at construction. Mode 1 and mode 2 events
 * come from a CharacterStateModel in column 0 and use the state label in column 1 of that row.
 * Mode 4 events come from a CharacterStateEditorModel in any column after the first. Other modes
 * and sources are ignored.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescriptionEntry;
import net.brateria.diversity.navigator.db.delta_editor.DeltaEditorData;

import org.apache.log4j.Logger;

/**
 * passes changes of the character state editor on to the delta editor data
 * 
 */
public class DeltaEditorChangeListener  implements ChangeListener {
	
	static Logger logger = Logger.getLogger(DeltaEditorChangeListener.class.getName());
	DeltaEditorData ded;
	CharacterStateEditor characterStateEditor;
	int iid;
	int cid;

	public DeltaEditorChangeListener(CharacterStateEditor characterStateEditor, DeltaEditorData ded, int iid, int cid) {
		this.characterStateEditor = characterStateEditor;
		this.ded = ded;
		this.iid = iid;
		this.cid = cid;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		// Any ChangeEvent that is not a DeltaEditorChangeEvent throws ClassCastException here.
		DeltaEditorChangeEvent deltaEvent = (DeltaEditorChangeEvent) event;
		logger.debug("Mode : " + deltaEvent.getMode() + " row : " + deltaEvent.getRow() + " col : " + deltaEvent.getColumn());
		Object source = deltaEvent.getSource();
		switch (deltaEvent.getMode()) {
			case 1 :
				int selectedCharacterStateIndex = 0;
				if (source instanceof CharacterStateModel) {
					CharacterStateModel model = (CharacterStateModel)source;
					if (deltaEvent.getColumn() == 0) {
						String stateLable = (String)(model.getValueAt(deltaEvent.getRow(), 1));
						// The data entry is removed only when the editor model reported a removal;
						// otherwise the state is marked selected again in the source model.
						boolean removeEntry = characterStateEditor.getModel().removeCharacterStateDescriptionEntry(stateLable);
						if (removeEntry == false) {
							model.setCaracterStateSeletion(true,stateLable);
						}
						else {
							CharacterStateDescriptionEntry entry = new CharacterStateDescriptionEntry(iid,cid,stateLable);
							ded.removeCharacterStateDescriptionEntry(entry);
						}
						characterStateEditor.setVisible(true);
					}					
				}
				break;
			case 2 :
				if (source instanceof CharacterStateModel) {
					CharacterStateModel model = (CharacterStateModel)source;
					if (deltaEvent.getColumn() == 0) {
						String stateLable = (String)(model.getValueAt(deltaEvent.getRow(), 1));
						CharacterStateDescriptionEntry entry = new CharacterStateDescriptionEntry(iid,cid,stateLable);
						// The editor model gets the entry before it is inserted into
						// DeltaEditorData, and the editor is made visible between the two calls.
						characterStateEditor.getModel().addCharacterStateDescriptionEntry(entry );
						characterStateEditor.setVisible(true);
						ded.inserCharacterStateDescriptionEntry( entry  );
					}
				}
				break;
			case 4 :
				if (source instanceof CharacterStateEditorModel) {
					CharacterStateEditorModel model = (CharacterStateEditorModel)source;
					if (deltaEvent.getColumn() > 0) {
						CharacterStateDescriptionEntry characterStateDescriptionEntry = 
								model.getCharacterStateDescriptionEntry(deltaEvent.getRow());
						// The whole entry of the edited row is written back through the data
						// object.
						ded.updateCharacterStateDescriptionEntry(characterStateDescriptionEntry);
					}
				}

				break;
			default :
				break;
			}
	}

}
