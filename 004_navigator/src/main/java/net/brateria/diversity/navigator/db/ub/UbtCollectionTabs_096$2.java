/*
 * On focus loss, parses the day field as a Short, sets it as the current specimen's collection day
 * and saves the specimen.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class UbtCollectionTabs_096$2 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$2(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // Text such as "7" becomes 7, while blank or non-numeric text makes this constructor
            // throw NumberFormatException, so the specimen is neither changed nor saved.
            Short value = new Short(tabs.p1.getJTextFieldDateDD().getText());
            tabs.specimen.setCollectionDay(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
