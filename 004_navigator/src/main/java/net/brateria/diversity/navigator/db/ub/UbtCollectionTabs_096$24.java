/*
 * When the vernacular-name field loses focus, copies its text into the current identification's
 * vernacular name and saves the identification.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$24 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$24(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // The guard is on identification, not identificationUnit, because the two records are held
        // and saved separately.
        if ( tabs.identification != null ) {
            String value = tabs.p3.getJTextFieldVernacularName().getText();
            tabs.identification.setVernacularName(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
