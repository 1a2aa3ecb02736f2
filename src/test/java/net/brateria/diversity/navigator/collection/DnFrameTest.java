/*
 * Starts DnFrame through its main method, finds the frame it opened among the application's AWT
 * frames and checks its component tree: one each of four panel types, two record selectors, and
 * the back-pointing icon on the second button of the first selector.
 */
package net.brateria.diversity.navigator.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.Test;

import net.brateria.diversity.navigator.TestSupport;

public class DnFrameTest {

	@Test
	public void mainOpensTheFormWithItsPanels() throws Exception {
		TestSupport.freshHome();
		DnFrame.main(new String[0]);
		TestSupport.flush();
		DnFrame frame = null;
		// If several DnFrame windows exist, the last one in getFrames order is kept.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof DnFrame) {
				frame = (DnFrame) f;
			}
		}
		assertTrue(frame.isShowing());
		assertEquals(1, TestSupport.findAll(frame, Locality.class).size());
		assertEquals(1, TestSupport.findAll(frame, DnScrollList.class).size());
		assertEquals(1, TestSupport.findAll(frame, LocalisationSystem.class).size());
		assertEquals(1, TestSupport.findAll(frame, GridBagTest2.class).size());
		assertEquals(2, TestSupport.findAll(frame, DnDataRecordSelector.class).size());
		// first, previous, next, last: the previous-record button points back
		JButton previous = TestSupport.findAll(TestSupport.findAll(frame, DnDataRecordSelector.class).get(0), JButton.class).get(1);
		// Only the end of the icon's description is compared, so the folder the icon was loaded
		// from does not matter.
		assertTrue(((ImageIcon) previous.getIcon()).getDescription().endsWith("/DataBackRecord.png"));
	}
}
