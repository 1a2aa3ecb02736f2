/*
 * On focus loss, stores the exsiccata-number field's text on the current specimen and saves the
 * specimen through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$43 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$43(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // The number is kept as a string, so non-numeric entries are stored as typed.
            String value = tabs.p4.getJTextFieldExsicNr().getText();
            tabs.specimen.setExsiccataNumber(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }

    }

}
