/*
 * When the latitude field loses focus, its text is stored as the geography record's location2 and
 * the record is saved through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$18 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$18(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.geography != null ) {
            String value = tabs.p2.getJTextFieldLatitude().getText();
            // Latitude fills location2 while UbtCollectionTabs_096$19 fills location1, and the
            // text is stored unparsed, so "48.1" is saved as typed.
            tabs.geography.setLocation2(value);
            tabs.hibernateCollection.update(tabs.geography);
        }
    }

}
