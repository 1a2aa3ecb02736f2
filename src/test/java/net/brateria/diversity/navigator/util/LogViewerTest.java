/*
 * Sets the root logger to DEBUG, builds a LogViewer, logs one INFO line and checks that its list
 * is not empty. It then renders the first entry on the event thread and checks that the list's
 * size has not changed, so painting a cell adds no entries of its own.
 */
package net.brateria.diversity.navigator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import javax.swing.JList;

import net.brateria.diversity.navigator.TestSupport;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * The Log tab's list, with DEBUG on, as a user's log configuration may set it.
 */
public class LogViewerTest {

	@Test
	public void eventsAreListedAndPaintingListsNone() throws Exception {
		Logger.getRootLogger().setLevel(Level.DEBUG);
		LogViewer viewer = new LogViewer();
		final JList list = TestSupport.findAll(viewer.getLogListPanel(), JList.class).get(0);
		Logger.getLogger("test").info("one line");
		TestSupport.flush();
		// The count after the first flush is the baseline for the final check.
		int listed = list.getModel().getSize();
		assertTrue(listed > 0);
		TestSupport.onEdt(new Callable<Object>() {
			public Object call() {
				return list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false);
			}
		});
		TestSupport.flush();
		assertEquals(listed, list.getModel().getSize());
	}
}
