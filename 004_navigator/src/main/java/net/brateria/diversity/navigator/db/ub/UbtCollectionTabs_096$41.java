/*
 * On focus loss, stores the duplicates-notes field's text as the notes of the current duplicate
 * record and saves that record.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$41 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$41(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // Without a loaded duplicate record the field's text is not stored.
        if ( tabs.duplicate != null ) {
            String value = tabs.p4.getJTextFieldDuplicatesNotes().getText();
            tabs.duplicate.setNotes(value);
            tabs.hibernateCollection.update(tabs.duplicate);
        }

    }

}
