/*
 * Carries a change mode plus the row and column of the cell that changed, from the state models to
 * DeltaEditorChangeListener, which switches on the mode.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import javax.swing.event.ChangeEvent;

public class DeltaEditorChangeEvent extends ChangeEvent {

    int mode;
    public static final int NONE = 0;


    /**
     * The listener matches modes exactly, so only these three values trigger work, and NONE or any
     * combination is ignored.
     */
    public static final int REMOVE_CHARACTER_STATE = 1;
    public static final int ADD_CHARACTER_STATE = 2;
    public static final int UPDATE_CHARACTER_DESCRIPTION_STATE = 4;


    int row;
    int col;


    /**
     * Mode is NONE, and row and column stay at 0.
     */
    public DeltaEditorChangeEvent(Object o) {
        super(o);
        mode = NONE;
    }

    /**
     * @param o    Source
     * @param mode Value
     * @param row  Row
     * @param col  Column
     */
    public DeltaEditorChangeEvent(Object o, int mode, int row, int col) {
        super(o);
        this.mode = mode;
        this.row = row;
        this.col = col;

    }


    public int getMode() {
        return mode;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return col;
    }


}
