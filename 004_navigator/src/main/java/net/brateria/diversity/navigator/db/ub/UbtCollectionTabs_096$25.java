/*
 * On focus loss, parses the identification day field as a Short, stores it as the identification
 * day and saves the identification record.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$25 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$25(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identification != null ) {
            // For "15" this stores 15, while blank or non-numeric text throws
            // NumberFormatException before anything is set or saved.
            Short value = new Short(tabs.p3.getJTextFieldDateDD().getText());
            tabs.identification.setIdentificationDay(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
