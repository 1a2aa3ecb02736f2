/*
 * On focus loss, stores the typified-taxon field's text on the current identification unit and
 * saves that unit through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$22 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$22(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // The guard is on identificationUnit, so nothing happens while no unit is loaded, even if
        // an identification is loaded.
        if ( tabs.identificationUnit != null ) {
            String value = tabs.p3.getJTextFieldTypifiedTaxonAndState().getText();
            tabs.identificationUnit.setTypifiedTaxon(value);
            tabs.hibernateCollection.update(tabs.identificationUnit);
        }

    }

}
