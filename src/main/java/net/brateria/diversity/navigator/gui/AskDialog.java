package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/***************************************************************************
 * Zeigt einen Dialog an, der die uebermittelte Frage stellt. 
 * Mit Ok/Abbrechen wird diese beantwortet.
 * 
 *****************************************************************************/

public class AskDialog extends JDialog {
	private static final long serialVersionUID = 3616444588127499572L;
	static Logger logger = Logger.getLogger(AskDialog.class.getName());
	private boolean ok = false;

	public boolean getOK() {
		return ok;
	}

	/**
	 * Konstruktor
	 * 
	 * @param p_Title
	 *            Ueberschrift des Dialogs
	 * @param p_Message
	 *            Zu beantwortende Frage
	 */
	public AskDialog(String p_Title, String p_Message) {
		setTitle(p_Title);

		getContentPane().setLayout(new BorderLayout());

		JLabel label1 = new JLabel(p_Message);
		label1.setHorizontalAlignment(SwingConstants.LEFT);

		getContentPane().add(label1, BorderLayout.CENTER);
		Box b4 = new Box(BoxLayout.X_AXIS);
		b4.add(Box.createGlue());

		JButton OKButton = new JButton("OK");
		OKButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				ok = true;
				setVisible(false);
			}
		});
		b4.add(OKButton);
		b4.add(Box.createHorizontalStrut(5));

		JButton CancelButton = new JButton("Cancel");
		CancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				ok = false;
				setVisible(false);
			}
		});
		b4.add(CancelButton);

		getContentPane().add(b4, BorderLayout.SOUTH);

		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

		// Dialog in der Bildschirmmitte platzieren
		pack();
		setBounds((int) (size.getWidth() / 2 - getWidth() / 2), (int) (size.getHeight() / 2 - getHeight() / 2),
				getWidth(), getHeight());
	}

	/**
	 * Zeigt den Dialog an und wartet
	 * 
	 * @return true wenn OK, false wenn abgebrochen
	 */
	public boolean Ask() {
		setModal(true);
		setVisible(true);
		return getOK();
	}
}
