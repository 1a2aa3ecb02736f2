/*
 * Extends JOptionPane so its dialogs carry the application icon from DiversityNavigatorProperties.
 * The no-argument constructor and DnShowMessageDialog put that icon on JOptionPane's shared root
 * frame, which owns dialogs shown without a parent. The constructor also sets the icon as the
 * pane's own icon. The other constructors only pass their arguments on to JOptionPane.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

public class DnOptionPane extends JOptionPane {
	
	static Logger logger = Logger.getLogger(DnOptionPane.class.getName());

	public DnOptionPane() {
		super();

		// A NullPointerException anywhere in this chain, such as from a null icon, is logged and
		// the pane is built without the icon.
		try {
			getRootFrame()
			.setIconImage(
					DiversityNavigatorProperties.getDiversityIcon()
					.getImage());
			setIcon(DiversityNavigatorProperties.getDiversityIcon());
		} catch (NullPointerException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
	}

	public DnOptionPane(Object message) {
		super(message);
	}

	public DnOptionPane(Object message, int messageType) {
		super(message, messageType);
	}

	public DnOptionPane(Object message, int messageType, int optionType) {
		super(message, messageType, optionType);
	}

	public DnOptionPane(Object message, int messageType, int optionType,
			Icon icon) {
		super(message, messageType, optionType, icon);
	}

	public DnOptionPane(Object message, int messageType, int optionType,
			Icon icon, Object[] options) {
		super(message, messageType, optionType, icon, options);
	}

	public DnOptionPane(Object message, int messageType, int optionType,
			Icon icon, Object[] options, Object initialValue) {
		super(message, messageType, optionType, icon, options, initialValue);
	}

	private static void setDiversityNavigatorLookAndFeel() {
	}

	public static void DnShowMessageDialog(Component parentComponent,
			Object message, String title, int messageType) {

		// The root frame icon is set before showing, so a dialog with a null parent picks it up;
		// if that fails, the error is logged and the dialog is still shown.
		try {
			getRootFrame()
			.setIconImage(
					DiversityNavigatorProperties.getDiversityIcon()
					.getImage());
		} catch (NullPointerException e) {
			logger.error(e.getMessage(), e.fillInStackTrace());
		}
		JOptionPane.showMessageDialog(parentComponent, message, title,
				messageType);

	}

	public static void main(final String[] args) {
		// The properties object is created before any icon is requested.
		new DiversityNavigatorProperties();

		DnOptionPane pane = new DnOptionPane();
		pane.setIcon(DiversityNavigatorProperties.getDiversityIcon());
		pane.setMessage("test");
		pane.setVisible(true);
		pane.getValue();

		DnShowMessageDialog((Component) null, "alert", "alert",
				ERROR_MESSAGE);

	}
}
