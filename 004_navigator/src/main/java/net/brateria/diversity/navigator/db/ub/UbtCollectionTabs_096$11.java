/*
 * When the label-title field loses focus, stores its text as the current specimen's label title
 * and saves the specimen through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$11 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$11(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // Without a loaded specimen nothing is written or saved, even if the field holds text.
        if ( tabs.specimen != null ) {
            String value = tabs.p1.getJTextFieldLabelTitle().getText();
            tabs.specimen.setLabelTitle(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
