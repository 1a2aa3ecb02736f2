/*
 * Calls recalcEnabled on the navigator each time an attached query window becomes active, so the
 * toolbar and menus follow the selection.
 */
package net.brateria.diversity.navigator;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class QueryFrameActivationListener extends InternalFrameAdapter {

    private final DiversityNavigator navigator;

    QueryFrameActivationListener(DiversityNavigator navigator) {
        super();
        this.navigator = navigator;
    }

    public void internalFrameActivated(InternalFrameEvent event) {
        navigator.recalcEnabled();
    }
}
