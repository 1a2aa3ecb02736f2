/*
 * Shows a window with a four-by-four table of empty cells and generic column titles. Each mouse
 * click on the table prints the event, the component at the click point, and the selected column
 * and row to standard output. Closing the window ends the process.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Test extends JFrame
{
	private JTable jTable1;

	public Test()
	{
		initComponents();
	}

	private void initComponents()
	{
		jTable1 = new JTable();

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				exitForm(evt);
			}
		});

		jTable1.setModel(new DefaultTableModel(new Object[][]
		{
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null},
			{null, null, null, null}
		},
		new String[]
		{
			"Title 1", "Title 2", "Title 3", "Title 4"
		}
		));
		// With cell selection on, a click selects a single cell, so the printed column and row
		// both identify that cell.
		jTable1.setCellSelectionEnabled(true);
		jTable1.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				jTable1MouseClicked(e);
			}
		});

		getContentPane().add(jTable1, BorderLayout.CENTER);

		pack();
	}

	final void jTable1MouseClicked(MouseEvent e)
	{
	System.out.println(e);
	System.out.println(jTable1.getComponentAt(e.getX(), e.getY()));
	// Prints the column before the row; either is -1 when nothing is selected.
	System.out.println(jTable1.getSelectedColumn() + " " + jTable1.getSelectedRow());
	}

	final void exitForm(WindowEvent evt)
	{
		// Exits with status 0 whatever the event holds.
		System.exit(0);
	}

	public static void main(String args[])
	{
		new Test().show();
	}
}
