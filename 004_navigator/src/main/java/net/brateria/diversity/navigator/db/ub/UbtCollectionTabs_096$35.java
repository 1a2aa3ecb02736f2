/*
 * On focus loss, stores the getJTextFieldNotes text as the current identification's notes and
 * saves the identification.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$35 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$35(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identification != null ) {
            // These are the identification's notes, while the unit's notes come from
            // getJTextFieldNotes2 in UbtCollectionTabs_096$39 and are saved separately.
            String value = tabs.p3.getJTextFieldNotes().getText();
            tabs.identification.setNotes(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
