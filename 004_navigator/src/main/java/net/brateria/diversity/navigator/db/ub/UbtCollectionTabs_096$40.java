/*
 * When the storage-location field loses focus, copies its text into the current storage record's
 * location and saves that record through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$40 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$40(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // Only the storage record is touched, and nothing happens while none is loaded.
        if ( tabs.storage != null ) {
            String value = tabs.p4.getJTextFieldStorageLocationE_G().getText();
            tabs.storage.setStorageLocation(value);
            tabs.hibernateCollection.update(tabs.storage);
        }

    }

}
