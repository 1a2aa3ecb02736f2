/*
 * When the literature-used field loses focus, copies its text to the current identification and
 * saves the identification through hibernateCollection.update.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$32 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$32(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        // While no identification is loaded the typed text is not stored anywhere.
        if ( tabs.identification != null ) {
            String value = tabs.p3.getJTextFieldLiteratureUsed().getText();
            tabs.identification.setLiteratureUsed(value);
            tabs.hibernateCollection.update(tabs.identification);
        }

    }

}
