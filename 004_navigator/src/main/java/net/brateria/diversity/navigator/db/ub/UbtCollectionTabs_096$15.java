/*
 * On focus loss, stores the getJTextProblems field's text as the current specimen's problems value
 * and saves the specimen.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$15 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$15(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            String value = tabs.p1.getJTextProblems().getText();
            // UbtCollectionTabs_096$17 writes this same property from another field, so whichever
            // field loses focus last decides the stored text.
            tabs.specimen.setProblems(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
