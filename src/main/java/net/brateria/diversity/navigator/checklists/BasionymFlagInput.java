/*
 * Shows a one-row group of mutually exclusive radio buttons for choosing basionymity and remembers
 * the index of the chosen one. initComponents places a leading label, then one cell per entry of
 * the label array after index 0, so the grid gets exactly seven cells. Both a key release and an
 * action event on any button call set(), which rescans all slots and stores the selected index in
 * selected.
 */
package net.brateria.diversity.navigator.checklists;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BasionymFlagInput extends JPanel {

	private static final long serialVersionUID = 3258411750780121656L;
	
	/**
	 * Serves as both the button array length and the grid column count, so a button's array index
	 * equals its position in the label array.
	 */
	private int fieldCount;
    private int selected;
                    
    private JRadioButton radioButton[];
    private ButtonGroup group;

    public BasionymFlagInput() {
        initComponents();
    }

    public void initComponents() {


    	
    	fieldCount= 7;
    	
    	radioButton = new JRadioButton[fieldCount];
    	group = new ButtonGroup();
            setLayout(new GridLayout(1,fieldCount));
                add(new JLabel("basionymity:"));
            // Index 0 is never read because the loop starts at 1, and empty entries become blank
            // labels so the grid keeps its cell count; buttons end up at indices 1, 2 and 3 only.
            String tmp[] = new String[] {"","unkown","basionym","combind","","",""};
                for (int counter = 1;  counter < fieldCount; counter++) {
                    if (tmp[counter].length() == 0) {
                        add(new JLabel());
                	continue;
                    }
        		radioButton[counter] = new JRadioButton(tmp[counter]);
        		group.add(radioButton[counter]);
                	add(radioButton[counter]); 
                	
                	radioButton[counter].addKeyListener(new KeyAdapter() {

				public void keyReleased(KeyEvent keyEvent) {
				    System.out.println(keyEvent);
				    System.out.println(getParent());
				    set();
				}
			
			});
                	
        		radioButton[counter].addActionListener(new ActionListener() {
        		    public void actionPerformed(ActionEvent actionEvent) {
        		    	System.out.println(actionEvent);
        		    	set();
        		    }
        		});
                }
            
    }
    
    /**
     * Null slots (index 0 and blank cells) are skipped; the ButtonGroup allows one selection, so
     * e.g. picking "basionym" stores 2, and with nothing selected selected keeps its previous
     * value.
     */
    private void set(){
	for (int counter = 0;  counter < fieldCount; counter++) {
            if (radioButton[counter] != null && radioButton[counter].isSelected()) {

        	System.out.println("gefunden: "+ counter);
        	this.selected  = counter;
            }
	}
    
    }

}
