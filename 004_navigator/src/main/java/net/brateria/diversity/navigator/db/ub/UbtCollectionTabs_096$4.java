package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Parses the year field into the specimen's collection year on focus loss.
 */
class UbtCollectionTabs_096$4 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$4(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.specimen != null ) {
            // Years up to 32767 fit a short. Blank, non-numeric or larger values throw
            // NumberFormatException before any update.
            Short value = new Short(tabs.p1.getJTextFieldDateYYYY().getText());
            tabs.specimen.setCollectionYear(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
