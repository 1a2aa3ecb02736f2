/*
 * Swing action with a name and icon that starts enabled and, when triggered, only logs its name at
 * debug level.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.apache.log4j.Logger;

public class DnAction extends AbstractAction
{
	private static final long serialVersionUID 	= 3256441395727577907L;
  static Logger logger = Logger.getLogger(DnAction.class.getName());
	
	/**
	 * Kept so the debug message can name the action.
	 */
	String actionName;
	
	public DnAction(String actionName, Icon icon)
	{
		super(actionName, icon);
		this.actionName = actionName;
		this.setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
  {
    logger.debug("Action performd : " + actionName);
  }

}
