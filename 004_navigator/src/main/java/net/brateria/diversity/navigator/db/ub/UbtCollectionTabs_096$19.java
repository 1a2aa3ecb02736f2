/*
 * When the longitude field loses focus, its text is stored as the geography record's location1 and
 * the record is saved through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$19 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$19(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.geography != null ) {
            String value = tabs.p2.getJTextFieldLongitude().getText();
            // No numeric check is applied, so any entry, an empty one included, is stored as text.
            tabs.geography.setLocation1(value);
            tabs.hibernateCollection.update(tabs.geography);
        }

    }

}
