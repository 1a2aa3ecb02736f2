/*
 * On focus loss, parses the identification month field as a Short, stores it as the identification
 * month and saves the identification record.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$26 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$26(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identification != null ) {
            // The text must be a whole number in short range, so "3" gives 3; anything else throws
            // NumberFormatException and nothing is saved.
            Short value = new Short(tabs.p3.getJTextFieldDateMM().getText());
            tabs.identification.setIdentificationMonth(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
