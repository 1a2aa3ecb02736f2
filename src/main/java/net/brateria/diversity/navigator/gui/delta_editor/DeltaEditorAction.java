/*
 * A named Swing action whose handler changes no state and only logs each event at debug level, so
 * output appears only when that logger allows DEBUG.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.log4j.Logger;

/**
 * Action that logs each performed event.
 */
public class DeltaEditorAction extends AbstractAction {

    static Logger logger = Logger.getLogger(DeltaEditorAction.class.getName());

    final boolean debug = true;


    public DeltaEditorAction(String text) {
        super(text);
    }

    public void actionPerformed(ActionEvent e) {


        logger.debug(e);
    }
}
