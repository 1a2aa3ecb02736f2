/*
 * Shows five labelled editable combo boxes and, when a key is released in one of their editors or
 * one fires an action, rebuilds a single line from the non-blank field values and writes it into
 * an optional JLabel given by the caller. initComponents creates the fields, and showOutputLine
 * reads all of them by fixed index, so it relies on the field array being filled first.
 */
package net.brateria.diversity.navigator.checklists.taxon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TaxonSearchInput extends JPanel
{
    private static final long serialVersionUID = 3762813809533662000L;
    
    private int fieldCount;
    private JLabel label[];
    private JComboBox Field[];
    /**
     * Stays null when the no-argument constructor is used; the line is then built but shown
     * nowhere.
     */
    private JLabel outputLine=null;
    
    /** Constructor
     */
    public TaxonSearchInput()
    {
    	super();
        initComponents();
	}
    
    public TaxonSearchInput(JLabel outputLine)
    {
    	super();
    	this.outputLine=outputLine;
        initComponents();
	}

    /** create the content of the component 
     */
    public void initComponents()
    {
        fieldCount = 5;
        String[] labelNames = {"genus", "species", "taxonomic rank", "(author)", "author"};
        label = new JLabel[fieldCount];
        Field = new JComboBox[fieldCount];
        // The grid has two rows: the label loop adds first, so labels fill the top row, and the
        // combo loop fills the second, pairing each label with its field in one column.
        setLayout(new java.awt.GridLayout(2,fieldCount));
        
        // draw labels
        for (int i = 0; i<fieldCount; i++)
        {
            label[i] = new JLabel();
            label[i].setText(labelNames[i]);
            add(label[i]);
        }

        // draw input fields
        for (int i = 0; i<fieldCount; i++)
        {
        	String[] items = {"", "Artonia", "Arthopyrenia", "Arthohelium", "Aspicilia", "Asteroporum", "Asterotrema", "Aulaxina", "Australiaena"};
        	Field[i] = new JComboBox();
        	Field[i].setEditable(true);
        	for(int k=0; k<items.length; k++)
        	{
        		Field[i].addItem(items[k]);
        	}
        	Field[i].setMaximumRowCount(5);
        	// Index 0 is the empty item, so every field starts blank and adds nothing to the
        	// output line.
        	Field[i].setSelectedIndex(0);
            add(Field[i]);
        	
        	// Typing goes to the editor's text component, not to the combo box itself, so the key
        	// listener is attached there.
        	Field[i].getEditor().getEditorComponent().addKeyListener(new KeyAdapter()
        	{
        		public void keyReleased(KeyEvent e)
        		{
        			showOutputLine();
        		}
        	});
        	
        	Field[i].addActionListener(new ActionListener()
        	{
         	    public void actionPerformed(ActionEvent e) 
         	    {
         	    	showOutputLine();
         	    }
        	});
        }
    }

    private void showOutputLine()
    {
		
    	StringBuffer s = new java.lang.StringBuffer();
		
	    // The first author is put in brackets, and every part keeps a trailing space. Genus
	    // "Aspicilia" plus field 3 "x" gives "Aspicilia (x) ".
	    if (Field[0].getSelectedItem().toString().trim().length() != 0)
	    	s.append(Field[0].getSelectedItem().toString() + " ");
	    
	    // A value made only of spaces counts as blank and is skipped, while a value that is kept
	    // is appended untrimmed.
	    if (Field[1].getSelectedItem().toString().trim().length() != 0)
	    	s.append(Field[1].getSelectedItem().toString() + " ");
	    
	    if (Field[2].getSelectedItem().toString().trim().length() != 0)
	    	s.append(Field[2].getSelectedItem().toString() + " ");
	    
	    if (Field[3].getSelectedItem().toString().trim().length() != 0)
	    	s.append("(" + Field[3].getSelectedItem().toString() + ") ");
	    
	    if (Field[4].getSelectedItem().toString().trim().length() != 0)
	    	s.append(Field[4].getSelectedItem().toString() + " ");
	    
	    // The fieldCount test comes first so that && stops before Field[5] is read when the array
	    // has no such slot; the same holds for Field[6] below.
	    if (fieldCount > 5 && Field[5].getSelectedItem().toString().trim().length() != 0)
	    	s.append("(" + Field[5].getSelectedItem().toString() + ") ");
    	
	    if (fieldCount > 6 && Field[6].getSelectedItem().toString().trim().length() != 0)
	    	s.append(Field[6].getSelectedItem().toString() + " ");
	    
		if (outputLine != null)
		{
			outputLine.setText(s.toString());
			outputLine.setVisible(true);
		}
    }
    

}
