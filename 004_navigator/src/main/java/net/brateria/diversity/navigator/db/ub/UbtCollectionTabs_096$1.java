/*
 * Copies the collection-number field's text into the current person's collectors number when the
 * field loses focus, then saves the person through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$1 extends FocusAdapter {
    
    private final UbtCollectionTabs_096 tabs;
    
    UbtCollectionTabs_096$1(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }
    
    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());
        
        // The shared fields are read at event time, and with no person loaded the edit is
        // discarded.
        if ( tabs.person != null ) {
            String value = tabs.p1.getJTextFieldCollectionNumber().getText();
            tabs.person.setCollectorsNumber(value);
            tabs.hibernateCollection.update(tabs.person);
        }
    }
}
