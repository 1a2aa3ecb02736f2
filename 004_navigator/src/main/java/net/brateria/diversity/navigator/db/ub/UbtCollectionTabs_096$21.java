/*
 * When the date field loses focus, parses its text as a date and stores it as the geography
 * record's determination date, saving the record only if parsing succeeds.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

class UbtCollectionTabs_096$21 extends FocusAdapter {

    private final UbtCollectionTabs_096 tabs;

    UbtCollectionTabs_096$21(UbtCollectionTabs_096 tabs) {
        this.tabs = tabs;
    }

    @Override
    public void focusLost(FocusEvent event) {
        if ( tabs.DEBUG_GUI_ACTION )
            UbtCollectionTabs_096.logger.info(event.toString());

        if ( tabs.geography != null ) {
            String value = tabs.p2.getJTextFieldDate().getText();
            try {
                // This uses the default locale's default-style date format, so which text is
                // accepted depends on the runtime locale.
                Date dateValue = DateFormat.getDateInstance().parse(value);
                tabs.geography.setDeterminationDate(dateValue);
                tabs.hibernateCollection.update(tabs.geography);
            } catch (ParseException e) {
                // On unparseable input only this error is logged, and the record keeps its
                // previous date unsaved.
                UbtCollectionTabs_096.logger.error("Invalid date format: "+value);
            }

        }

    }

}
