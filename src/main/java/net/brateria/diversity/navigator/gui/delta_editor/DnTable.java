/*
 * Body table used by DeltaEditor. Every Scrollable method returns JTable's own result, so layout
 * and scrolling match a plain JTable. The two increment methods also print their arguments to
 * standard output on each call.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.Scrollable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

class DnTable extends JTable

        implements Scrollable {

    private final DeltaEditor editor;

    public DnTable(DeltaEditor me, TableModel tm, TableColumnModel cm) {

        super(tm, cm);
        editor = me;
    }


    public boolean getScrollableTracksViewportHeight() {
        return super.getScrollableTracksViewportHeight();
    }

    public boolean getScrollableTracksViewportWidth() {
        return super.getScrollableTracksViewportWidth();
    }


    public Dimension getPreferredScrollableViewportSize() {

        return super.getPreferredScrollableViewportSize();
    }

    /**
     * Called whenever the scroll pane needs a page-sized step, such as a click in the scroll bar
     * track.
     */
    public int getScrollableBlockIncrement(Rectangle rectangle, int i, int i1) {
        System.out.println("getScrollableBlockIncrement" + rectangle + " " + i + " " + i1);
        return super.getScrollableBlockIncrement(rectangle, i, i1);
    }


    /**
     * Only the vertical bar asks this method, because DeltaEditor gives the horizontal bar a fixed
     * unit increment.
     */
    public int getScrollableUnitIncrement(Rectangle rectangle, int i, int i1) {
        System.out.println("getScrollableUnitIncrement" + rectangle + " " + i + " " + i1);
        return super.getScrollableUnitIncrement(rectangle, i, i1);
    }

}
