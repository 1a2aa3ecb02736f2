/*
 * On focus loss, stores the getJTextFieldNotes2 text as the current identification unit's notes
 * and saves the unit.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$39 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$39(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identificationUnit != null ) {
            // These are the unit's notes, kept apart from the identification notes that
            // UbtCollectionTabs_096$35 writes.
            String value = tabs.p3.getJTextFieldNotes2().getText();
            tabs.identificationUnit.setNotes(value);
            tabs.hibernateCollection.update(tabs.identificationUnit);
        }

    }

}
