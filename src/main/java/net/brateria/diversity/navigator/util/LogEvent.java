/*
 * Holds one formatted log line with its level and line count for the log list.
 */
package net.brateria.diversity.navigator.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogEvent {
  static Logger logger = Logger.getLogger(LogEvent.class.getName());
  private static final ThreadLocal<Boolean> creatingDebug = new ThreadLocal<Boolean>();
  public String text; //text of the event 
  public Level level;
  public int numLines;

public LogEvent(Level level, String text){
	// Logging here re-enters the appender, which builds another LogEvent; the per-thread flag lets
	// only the outer call log.
	if (logger.isDebugEnabled() && creatingDebug.get() == null){
		creatingDebug.set(Boolean.TRUE);
		try {
			logger.debug("new log event");
		} finally {
			creatingDebug.remove();
		}
	}
	this.level = level;
	this.text = text;
	numLines = 1;
	// exakt line count
	int fromIndex = 0;
    int findIndex = 0;
    int lastIndex = text.length()-1;
    // A newline at the last index isn't counted, so "a\nb\n" gives 2.
    while((findIndex = text.indexOf('\n', (fromIndex))) > 0 && findIndex < lastIndex) {
    	numLines++;
    	fromIndex = findIndex + 1;	
    }
}
}
