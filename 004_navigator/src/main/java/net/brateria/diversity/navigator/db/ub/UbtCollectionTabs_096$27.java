/*
 * On focus loss, parses the identification year field as a Short, stores it as the identification
 * year and saves the identification record.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$27 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$27(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identification != null ) {
            // A year such as "1998" fits a short, but non-numeric text or a value above 32767
            // throws NumberFormatException before the identification changes.
            Short value = new Short(tabs.p3.getJTextFieldDateYYYY().getText());
            tabs.identification.setIdentificationYear(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
