/*
 * Shows LogEvents in a scrolling JList backed by a DefaultListModel that holds at most
 * eventBufferMaxSize entries, dropping the oldest first. LogViewer feeds it through newEvent on
 * the Swing event thread.
 */
package net.brateria.diversity.navigator.util;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LogListPanel extends JPanel {

  private static final long serialVersionUID = 3546920277453124662L;
  private JList logList;
  private JScrollPane scrollPane;
  private DefaultListModel model;
  private int eventBufferMaxSize = 1000;
  private int eventBufferCount = 0;

  public LogListPanel() {
    super();
    constructComponents();
  }

  private void constructComponents() {
    setLayout(new BorderLayout());

    logList = new JList();
    logList.setVisible(true);
    model = new DefaultListModel();
    logList.setModel(model);
    logList.setCellRenderer(new LogCellRenderer());

    logList.setVisibleRowCount(5);

    scrollPane = new JScrollPane();
    scrollPane.setViewportView(logList);
    scrollPane.getHorizontalScrollBar().setValue(1000);
    scrollPane.getVerticalScrollBar().setValue(1000);
    add(scrollPane, BorderLayout.CENTER);

  }

  public void setTextBackground(Color c) {
    logList.setBackground(c);
  }

  /**
   * A smaller size doesn't trim a list that is already longer; each later event then replaces one
   * entry, keeping its length.
   */
  void setEventBufferSize(int size) {
    eventBufferMaxSize = size;
  }

  void newEvent(LogEvent event) {
    // eventBufferCount tracks the model size up to the limit; with 1000 held, the 1001st event
    // removes index 0 and the count stays 1000.
    if (eventBufferCount >= eventBufferMaxSize) {
      model.remove(0);
    } else {
      eventBufferCount++;
    }
    logList.ensureIndexIsVisible(eventBufferCount-1);
    logList.setVisible(true);
    model.addElement(event);
  }

}
