/*
 * When the exsiccata-abbreviation field loses focus, copies its text onto the current specimen and
 * saves the specimen through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$42 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$42(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // This is paired with UbtCollectionTabs_096$43, which writes the exsiccata number to
            // the same specimen.
            String value = tabs.p4.getJTextFieldExsicAbbrev().getText();
            tabs.specimen.setExsiccataAbbreviation(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }

    }

}
