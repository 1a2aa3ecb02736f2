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
            // Years up to 32767 fit a short. A blank field clears the year; non-numeric
            // or larger values are ignored and nothing is updated.
            String text = tabs.p1.getJTextFieldDateYYYY().getText().trim();
            Short value = null;
            if ( text.length() > 0 ) {
                try {
                    value = new Short(text);
                } catch (NumberFormatException e) {
                    return;
                }
            }
            tabs.specimen.setCollectionYear(value);
            tabs.hibernateCollection.update(tabs.specimen);
        }
    }

}
