/*
 * On focus loss, parses the month field as a Short, sets it as the current specimen's collection
 * month and saves the specimen.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$3 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$3(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // Text "4" yields 4, while empty or non-numeric text throws NumberFormatException and
            // leaves the specimen's month unchanged and unsaved.
            Short value = new Short(tabs.p1.getJTextFieldDateMM().getText());
            tabs.specimen.setCollectionMonth(value );
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
