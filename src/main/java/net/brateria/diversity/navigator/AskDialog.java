/*
 * Builds a modal prompt that shows a message with OK and Cancel buttons, centered on the screen,
 * and reports which button was pressed. Ask makes the dialog modal and shows it, which blocks
 * until a button hides it, and then returns the flag that button set.
 */
package net.brateria.diversity.navigator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class AskDialog extends JDialog {

	private static final long serialVersionUID = 3257567291473670712L;
	/**
	 * True only after OK was pressed. Closing the window without either button leaves it
	 * unchanged, so a fresh dialog then answers false.
	 */
	private boolean OK = false;

	public boolean getOK() {
		return this.OK;
	}

	public AskDialog(String title, String text) {
		this.setTitle(title);
		this.getContentPane().setLayout(new BorderLayout());
		JLabel msg = new JLabel(text);
		msg.setHorizontalAlignment(SwingConstants.LEFT);
		this.getContentPane().add(msg, BorderLayout.CENTER);
		Box box = new Box(BoxLayout.X_AXIS);
		box.add(Box.createGlue());
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				OK = true;
				setVisible(false);
			}
		});
		box.add(ok);
		box.add(Box.createHorizontalStrut(5));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				OK = false;
				setVisible(false);
			}
		});
		box.add(cancel);
		this.getContentPane().add(box, BorderLayout.SOUTH);
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// pack must run before the centering so that getWidth and getHeight hold the real size;
		// for example, a 300x100 dialog on a 1920x1080 screen is placed at 810,490.
		pack();
		setBounds((int) (screenSize.getWidth() / 2 - this.getWidth() / 2),
				(int) (screenSize.getHeight() / 2 - this.getHeight() / 2),
				this.getWidth(), this.getHeight());
	}

	public boolean Ask() {
		this.setModal(true);
		this.setVisible(true);
		return getOK();
	}
}
