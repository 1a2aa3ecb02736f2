/*
 * Paints each row of the log list as a JLabel whose colour comes from the event's level. FATAL
 * texts are also cut to the message after the "]:" of the layout prefix and turned into HTML so
 * their line breaks show. The one label instance is reused for every cell, so its text and colour
 * are reset on each call.
 */
package net.brateria.diversity.navigator.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogCellRenderer extends JLabel implements ListCellRenderer {
	private static final long serialVersionUID = 4049914974342035767L;
static Logger logger = Logger.getLogger(LogCellRenderer.class.getName());

	public LogCellRenderer() {
		super();
		if (logger.isDebugEnabled()){
			logger.debug("LogCellRenderer() Create Renderer");
		}

	}

	public Component getListCellRendererComponent(JList list,
						      Object value, // value to display
						      int index, //cell index
						      boolean isSelected, //is the cell selected
						      boolean cellHasFocus) {//the list and the cell have the focus
		if (logger.isDebugEnabled()){
			logger.debug("getListCellRendererComponent()");
		}
		// value must be a LogEvent; a level not listed here keeps the colour of the previously
		// painted cell.
		Level level = ((LogEvent)value).level;
		if (level == Level.FATAL){
			setForeground(new Color(128,0,128));
		}else if (level == Level.ERROR){
		  setForeground(new Color(255,0,0));
		} else if (level == Level.WARN){
			setForeground(new Color(0,255,0));
		} else if (level == Level.INFO){
			setForeground(new Color(0,0,255));
		} else if (level == Level.DEBUG){
			setForeground(new Color(0,0,0));
		}
		String msg = ((LogEvent)value).text;
		if (msg != null){
			if (msg.startsWith("FATAL")){
				int pos = msg.indexOf("]:");
				if (pos > 0){
					msg = msg.substring(pos+2, msg.length());
				}
				boolean mayByHTML = false;
				int posn = 0;
				// Each newline after the first character becomes <P>, so "  boom\nx" becomes "
				// boom<P>x" and is then wrapped in HTML.
				while ((posn = msg.indexOf((char)10)) > 0) {
					mayByHTML = true;
					msg = msg.substring(0, posn) + "<P>" + msg.substring(posn+1, msg.length());
			    }
				if (mayByHTML){
					msg = "<HTML><BODY>" + msg + "</BODY></HTML>";
				}
			}
		}
		//	set the display text
		setText(msg);
		return this;
	}
}
