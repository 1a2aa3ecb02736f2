/*
 * On focus loss, copies the colonised-part field's text onto the current identification unit and
 * saves the unit through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$36 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$36(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.identificationUnit != null ) {
            // The text is copied unmodified, including when it is empty, before the unit is saved.
            String value = tabs.p3.getJTextFieldColonizedPart().getText();
            tabs.identificationUnit.setColonisedPart(value);
            tabs.hibernateCollection.update(tabs.identificationUnit);
        }

    }

}
