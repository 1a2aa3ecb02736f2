/*
 * Opens the main window once, opens the project, maximises the plug-in frame, switches its first
 * tabbed pane to the second tab and keeps the UbtCollectionMainFrame found there. Every later test
 * works on that one form and builds on what the tests before it stored: b edits specimen 1, c adds
 * an identification unit and an identification, and d adds a specimen. Swing calls run on the
 * event thread through TestSupport.onEdt, and results are read back from the collection database.
 */
package net.brateria.diversity.navigator.db.ub;

import static org.junit.Assert.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import net.brateria.diversity.navigator.TestSupport;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The Data Form of the collection plug-in, opened from the Projects tab, on the sample rows of
 * sql/collection.sql. The tests run in name order on one form.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CollectionDataFormTest {

	/**
	 * Set once in openForm and never replaced; the tests change the records it shows.
	 */
	static UbtCollectionMainFrame form;

	@BeforeClass
	public static void openForm() throws Exception {
		TestSupport.freshHome();
		// Resetting first gives the known sample rows that every expected value here rests on.
		TestSupport.resetDatabase("collection");
		final JInternalFrame plugin = TestSupport.openProject(TestSupport.startMainWindow(), "BIOTA S04 Lichens");
		form = TestSupport.onEdt(new Callable<UbtCollectionMainFrame>() {
			public UbtCollectionMainFrame call() throws Exception {
				plugin.setMaximum(true);
				TestSupport.findAll(plugin, JTabbedPane.class).get(0).setSelectedIndex(1);
				return TestSupport.findAll(plugin, UbtCollectionMainFrame.class).get(0);
			}
		});
	}

	/** The "new record" button of a record selector. */
	static AbstractButton newButton(DnDataRecordSelector selector) {
		// Buttons are matched by tooltip, so their order within the selector does not matter.
		for (AbstractButton b : TestSupport.findAll(selector, AbstractButton.class)) {
			if ("new record".equals(b.getToolTipText())) {
				return b;
			}
		}
		throw new AssertionError("no new record button");
	}

	/** Presses the "new record" button of a record selector and waits for what it does. */
	static void pressNew(DnDataRecordSelector selector) throws Exception {
		final AbstractButton b = newButton(selector);
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				b.doClick();
				return null;
			}
		});
	}

	static String accessionNumber() throws Exception {
		return TestSupport.onEdt(new Callable<String>() {
			public String call() {
				return form.tabs.miscellaneousTab.getJTextFieldAccessionNr().getText();
			}
		});
	}

	static Object query(String sql) throws Exception {
		return TestSupport.queryValue("collection", sql);
	}

	@Test
	public void a_showsTheFirstSpecimenByAccessionNumber() throws Exception {
		assertEquals("BT-0001", accessionNumber());
	}

	@Test
	public void a2_geographyOfAnIndexIsThatOfTheSpecimenOfTheIndex() throws Exception {
		assertEquals("17\u00b0 33' 20.1\"", TestSupport.onEdt(new Callable<String>() {
			public String call() {
				return form.collection.getCollectionGeography(1).getLocation1();
			}
		}));
	}

	/** Types the text into the field and leaves it. */
	static void edit(final JTextField field, final String text) throws Exception {
		// setText alone stores nothing here. Each registered FocusListener is handed a synthetic
		// FOCUS_LOST event, as if the user had left the field.
		TestSupport.onEdt(new Callable<Void>() {
			public Void call() {
				field.setText(text);
				for (FocusListener listener : field.getFocusListeners()) {
					listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
				}
				return null;
			}
		});
	}

	@Test
	public void b_storesAnEditedFieldOnFocusLost() throws Exception {
		edit(form.tabs.miscellaneousTab.getJTextFieldAccessionNr(), "BT-0001a");
		assertEquals("BT-0001a", query("SELECT \"AccessionNumber\" FROM \"CollectionSpecimen\" WHERE \"CollectionSpecimenID\" = 1"));
		// an emptied date field clears its value; text that is no number keeps it
		edit(form.tabs.collectorTimeLocationTab.getJTextFieldDateYYYY(), "x");
		edit(form.tabs.collectorTimeLocationTab.getJTextFieldDateMM(), "");
		assertEquals(Arrays.asList(null, 2001), Arrays.asList(query("SELECT \"CollectionMonth\" FROM \"CollectionSpecimen\" WHERE \"CollectionSpecimenID\" = 1"),
				query("SELECT \"CollectionYear\" FROM \"CollectionSpecimen\" WHERE \"CollectionSpecimenID\" = 1")));
	}

	@Test
	public void c_newOnTheIdentificationTabStoresAUnitAndAnIdentificationOfIt() throws Exception {
		final AbstractButton newUnit = newButton(form.tabs.identificationTab.identificationUnitRecords);
		// Queued with later rather than onEdt because the click opens the "select or input"
		// dialog, which this thread must find and confirm while it is up.
		TestSupport.later(new Runnable() {
			public void run() {
				newUnit.doClick();
			}
		});
		TestSupport.click(TestSupport.waitForDialog("select or input"), "OK");
		TestSupport.flush();
		pressNew(form.tabs.identificationTab.identificationRecords);
		// The new unit is expected to get ID 5 and to hold one identification, with six in the
		// whole table.
		assertEquals(1L, query("SELECT count(*) FROM \"Identification\" WHERE \"IdentificationUnitID\" = 5"));
		assertEquals(6L, query("SELECT count(*) FROM \"Identification\""));
	}

	@Test
	public void d_newSpecimenIsStoredAndShown() throws Exception {
		pressNew(form.records);
		// The max of the ID column compares as Integer 4, while the count(*) queries compare as
		// Long.
		assertEquals(4, query("SELECT max(\"CollectionSpecimenID\") FROM \"CollectionSpecimen\""));
		assertEquals("", accessionNumber());
		assertEquals("4", TestSupport.onEdt(new Callable<String>() {
			public String call() {
				// The first text field of the record selector shows the current record's number.
				return TestSupport.findAll(form.records, JTextField.class).get(0).getText();
			}
		}));
	}
}
