/*
 * On focus loss, stores the locality-problems pane's text as the current specimen's problems value
 * and saves the specimen.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$17 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$17(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            String value = tabs.p2.getJTextPaneLocalityProblems().getText();
            // This shares the problems property with UbtCollectionTabs_096$15, and a later focus
            // loss on either field overwrites the other's text.
            tabs.specimen.setProblems(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }

    }

}
