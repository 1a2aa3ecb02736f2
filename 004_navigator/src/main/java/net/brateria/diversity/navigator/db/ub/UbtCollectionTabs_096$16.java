/*
 * When the locality and habitat pane loses focus, copies its text into the current specimen's
 * locality description and saves the specimen through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$16 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$16(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // While no specimen is loaded the handler does nothing, so text typed then is not stored.
        if ( tabs.specimen != null ) {
            String value = tabs.p2.getJTextPaneLocalityHabitat().getText();
            tabs.specimen.setLocalityDescription(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }

    }

}
