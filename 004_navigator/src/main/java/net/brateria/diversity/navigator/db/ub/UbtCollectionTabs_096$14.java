/*
 * On focus loss, writes the label-notes field's text into the current specimen's label
 * transcription notes and persists the specimen with hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$14 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$14(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // The text is passed on as getText returns it, so an empty field stores an empty
            // string.
            String value = tabs.p1.getJTextLabelNotes().getText();
            tabs.specimen.setLabelTranscriptionNotes(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }

    }

}
