/*
 * Calls recalcEnabled on the navigator whenever an attached table window becomes active, keeping
 * the table controls in step with it.
 */
package net.brateria.diversity.navigator;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class TableFrameActivationListener extends InternalFrameAdapter {
  private final DiversityNavigator navigator;

  TableFrameActivationListener(DiversityNavigator navigator) {
    super();
    this.navigator = navigator;
  }
  public void internalFrameActivated(InternalFrameEvent event) {
    navigator.recalcEnabled();
  }
}
