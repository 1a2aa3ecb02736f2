/*
 * On focus loss, stores the date-supplement field's text on the current identification and saves
 * the identification through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$28 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$28(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identification != null ) {
            // The supplement is kept as free text, unlike the day, month and year fields, which
            // the neighbouring handlers parse as Short.
            String value = tabs.p3.getJTextFieldDateSupl().getText();
            tabs.identification.setIdentificationDateSupplement(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
