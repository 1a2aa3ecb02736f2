/*
 * A Swing panel with seven labelled text fields for the parts of a name, laid out in two grid rows
 * with labels above fields. Each key release in any field rebuilds a one-line preview from all
 * fields and shows it in the JLabel passed to the constructor; without one, the preview is built
 * and discarded. Setters and getters reach fields by fixed index, so the order of labelText ties
 * each accessor to its field.
 */
package net.brateria.diversity.navigator.checklists.taxon;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TaxonInput extends JPanel
{

	// -----------------------------------------------------------------
	// class data

	private static final long serialVersionUID = 3761127150073231413L;

	// -----------------------------------------------------------------
	// instance data

	private JLabel outputLine = null;

	/**
	 * Must equal the length of labelText, or the label loop runs past the end of that array.
	 */
	private int fieldCount;
	private JLabel label[];
	private JTextField textField[];

	// -----------------------------------------------------------------
	// contructor

	public TaxonInput()
	{
		super();
		initComponents();
	}

	public TaxonInput(JLabel outputLine)
	{
		super();
		this.outputLine = outputLine;
		initComponents();
	}

	// -----------------------------------------------------------------
	// methods

	// -----------------------------------------------------------------
	// setup

	public void initComponents()
	{
		fieldCount = 7;
		String labelText[] =
		{ "genus", "species", "subspecies", "variety", "form", "(author)", "author" };

		label = new JLabel[fieldCount];
		textField = new JTextField[fieldCount];

		// GridLayout fills row by row, so the first loop's labels form the top row and the second
		// loop's fields the bottom row.
		setLayout(new GridLayout(2, fieldCount));

		for (int index = 0; index < fieldCount; index++)
		{
			label[index] = new JLabel();
			label[index].setText(labelText[index]);
			add(label[index]);
		}

		for (int index = 0; index < fieldCount; index++)
		{
			textField[index] = new JTextField();
			add(textField[index]);
			// Using keyReleased means the preview is rebuilt from the field text after the key has
			// been handled.
			textField[index].addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyReleased(KeyEvent event)
				{
					showOutputLine();
				}
			});
			textField[index].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
				}
			});
		}
	}

	// -----------------------------------------------------------------
	// set

	public void setGenus(String string)
	{
		// Indices 0 to 6 follow the labelText order in initComponents.
		textField[0].setText(string);
	}

	public void setSpecies(String string)
	{
		textField[1].setText(string);
	}

	public void setSubSpecies(String string)
	{
		textField[2].setText(string);
	}

	public void setVariety(String string)
	{
		textField[3].setText(string);
	}

	public void setForm(String string)
	{
		textField[4].setText(string);
	}

	public void setFirstDiscription(String string)
	{
		textField[5].setText(string);
	}

	public void setAuthor(String string)
	{
		textField[6].setText(string);
	}

	// -----------------------------------------------------------------
	// get

	public String getGenus()
	{
		// Getters return trimmed text, while the preview below uses the raw field text.
		return textField[0].getText().trim();
	}

	public String getSpecies()
	{
		return textField[1].getText().trim();
	}

	public String getSubSpecies()
	{
		return textField[2].getText().trim();
	}

	public String getVariety()
	{
		return textField[3].getText().trim();
	}

	public String getForm()
	{
		return textField[4].getText().trim();
	}

	public String getFirstDiscription()
	{
		return textField[5].getText().trim();
	}

	public String getAuthor()
	{
		return textField[6].getText().trim();
	}

	// -----------------------------------------------------------------

	private void showOutputLine()
	{
		// Emptiness is tested on trimmed text but untrimmed text is appended. Genus "Abies",
		// species "alba" and author "Mill." give "Abies alba  Mill. ", with two spaces before the
		// author because both the species and the author add one.
		StringBuffer sb = new StringBuffer();

		if (textField[0].getText().trim().length() != 0)
			sb.append(textField[0].getText() + " ");
		if (textField[1].getText().trim().length() != 0)
			sb.append(textField[1].getText() + " ");
		if (textField[2].getText().trim().length() != 0)
			sb.append("sub. " + textField[2].getText() + " ");
		if (textField[3].getText().trim().length() != 0)
			sb.append("var. " + textField[3].getText() + " ");
		if (textField[4].getText().trim().length() != 0)
			sb.append("f. " + textField[4].getText() + " ");
		if (textField[5].getText().trim().length() != 0)
			sb.append("(" + textField[5].getText() + ")");
		if (textField[6].getText().trim().length() != 0)
			sb.append(" " + textField[6].getText() + " ");

		// The check comes after the text is built, so with the no-argument constructor the work is
		// done but nothing is shown.
		if (outputLine == null)
			return;
		outputLine.setText(sb.toString());
		outputLine.setVisible(true);
	}
}
