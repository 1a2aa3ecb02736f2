/*
 * When the getJTextFieldLifeState field loses focus, its text becomes the current identification
 * unit's life stage and the unit is saved.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$37 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$37(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // While no identification unit is loaded the handler does nothing beyond the optional
        // debug log.
        if ( tabs.identificationUnit != null ) {
            String value = tabs.p3.getJTextFieldLifeState().getText();
            tabs.identificationUnit.setLifeStage(value);
            tabs.hibernateCollection.update(tabs.identificationUnit);
        }

    }

}
