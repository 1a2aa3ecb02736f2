package net.brateria.diversity.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JTree;

import org.junit.Test;

public class MainWindowTest {

	@Test
	public void startsOnFreshHomeAndListsTheServices() throws Exception {
		File home = TestSupport.freshHome();
		final DiversityNavigator main = TestSupport.startMainWindow();
		File config = new File(home, ".diversity_navigator");
		assertEquals(8, config.list().length); // the seven templates and the password key
		assertTrue(main.isShowing());
		int services = TestSupport.onEdt(new Callable<Integer>() {
			public Integer call() {
				JTree databases = TestSupport.findAll(main.getContentPane(), JTree.class).get(0);
				return databases.getModel().getChildCount(databases.getModel().getRoot());
			}
		});
		assertEquals(19, services);
	}
}
