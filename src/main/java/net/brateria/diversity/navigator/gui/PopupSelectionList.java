/*
 * Shows the given items in a scrolling list with Ok and Cancel buttons below it. Only the Ok
 * handler records the selection, into a field that the getter returns afterwards.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A dialog that offers a list of entries; several may be chosen. After the dialog is closed,
 * getSelectedValues() gives the chosen entries, or null when it was cancelled.
 */
public class PopupSelectionList extends DnDialog {

	private static final long serialVersionUID = -2791566406307291850L;

	private JList list;

	/**
	 * Stays null unless Ok is pressed, so closing the dialog any other way reads the same as
	 * Cancel.
	 */
	private Vector selectedValues = null;

	public PopupSelectionList(JFrame frame, boolean modal, Vector items) {
		super(frame, modal);
		setTitle("Selection");
		list = new JList(items);
		JButton okButton = new JButton("Ok");
		okButton.setMnemonic('O');
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Copies the selection into a new Vector, so pressing Ok with nothing selected
				// gives an empty Vector rather than null.
				selectedValues = new Vector(Arrays.asList(list.getSelectedValues()));
				setVisible(false);
				dispose();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setVisible(false);
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Pressing Enter in the dialog acts like clicking Ok.
		getRootPane().setDefaultButton(okButton);
		pack();
		center();
	}

	public Vector getSelectedValues() {
		return selectedValues;
	}
}
