/*
 * Routes every root-logger event into the on-screen log list. The appender formats each event with
 * its pattern layout, publishes the message and each stack frame as separate LogEvent rows, and
 * queues each row to the LogListPanel on the Swing thread. Every published event is also kept in
 * the events list, and the publisher wakes one thread waiting on that list when the level is at or
 * below triggerLevel.
 */
package net.brateria.diversity.navigator.util;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

public class LogViewer extends WriterAppender {
  private String loggerName = "DN-GUI";
  private StringWriter sw = null;
  private Logger logger;

  private LogListPanel logListPanel;

  private ArrayList events;
  
  private Level triggerLevel;  //events at or below this level notify waiters on the event list
  

  public LogViewer() {
    super();
    sw = new StringWriter();
    // The prefix is the level padded to eight characters and the thread in brackets, e.g. "FATAL
    // [main]:  text"; LogCellRenderer cuts FATAL text after "]:".
    setLayout(new PatternLayout("%-8p [%t]:  %m%n"));
    setWriter(sw);
    setThreshold(Priority.DEBUG);
    setImmediateFlush(true);
    events = new ArrayList(1000);
    triggerLevel = Level.DEBUG;
    setLogListPanel(new LogListPanel());
    // Attached last: building the panel logs, and events need the list and the panel.
    logger = Logger.getRootLogger();
    logger.addAppender(this);
  }

  public void append(LoggingEvent event) {
    // The list's own renderer logs each cell it paints; listed, its events would paint again.
    if (LogCellRenderer.class.getName().equals(event.getLoggerName())) {
      return;
    }
    String text = this.layout.format(event);
    ThrowableInformation ti = null;
    // An event with no message adds no text row, but its stack frames are still listed.
    if (event.getMessage() != null) {
      publishEvent(event.getLevel(), text);
    }
    if ((ti = event.getThrowableInformation()) != null) {
      Throwable err = ti.getThrowable();
      if (err != null) {
        StackTraceElement[] traces = err.getStackTrace();
        for (int i = 0; i < traces.length; i++) {
          // Frame rows bypass the layout, take an eight-space indent and keep the event's level,
          // so they share its colour.
          text = "        " + traces[i].toString();
          publishEvent(event.getLevel(), text);
        }
      }
    }
  }

  // Generates a log directly and a divide-by-zero exception
  public void test(){
    try {
      int x = 10 / 0;  // Exception, kompletter Stacktrace bis zum ersten Catch
    } catch (Exception e) {
      logger.debug("--- logger debug level -----------------------------------");
      logger.info("--- logger info level  -----------------------------------");
      logger.warn("--- logger warn level  -----------------------------------");
      logger.error("--- logger error level -----------------------------------");
      logger.fatal("--- logger fatal level -----------------------------------");
      // fillInStackTrace resets the caught exception's trace to this point and returns it, so
      // append lists one row per frame.
      logger.error(e.getMessage(), e.fillInStackTrace());  // Zeigt aktuellen Stacktrace inklusive
      }
  }

  public void testLogPanel() {
  
    JFrame f = new JFrame("TestLog");
    f.getContentPane().add(getLogListPanel());
    f.validate();
    f.pack();
    f.setVisible(true);
    // Closing the test window ends the JVM.
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
  }
  
  public JPanel getLogListPanel() {
    return logListPanel;
  }
  public void setName(String loggerName) {
    this.name = loggerName;
  }
  
  protected void setLogListPanel(LogListPanel logListPanel) {
    this.logListPanel = logListPanel;
    logListPanel.setTextBackground(Color.white);
  }


  public void publishEvent(Level level, String text) {

    // notify requires the monitor on events, which also serialises adds from different threads.
    synchronized (events) {
      final LogEvent event = new LogEvent(level, text);
      events.add(event);
      // Any thread may log; the list is changed on the event thread only.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          logListPanel.newEvent(event);
        }
      });

      // With the default DEBUG trigger, only DEBUG and lower events notify; INFO and above don't.
      if (triggerLevel != null && triggerLevel.isGreaterOrEqual(level)) {
        events.notify();
      }
    }
  }
  
  public static void main(String[] args){
    LogViewer logViewer = new LogViewer();
    System.out.println("init finish");
    logViewer.testLogPanel();
    int count = 0;
    // Runs test 100 times, each run adding six message rows plus one row per stack frame.
    while (count++ < 100) {
      logViewer.test();
    }
  }
}
