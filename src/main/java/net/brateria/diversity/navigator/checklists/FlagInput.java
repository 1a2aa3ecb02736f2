/*
 * Shows a two-row grid of mutually exclusive radio buttons for choosing a name's validity status
 * and remembers the chosen index. It follows the same scheme as the basionymity panel: a leading
 * label, then one cell per label-array entry after index 0, with empty entries filled by blank
 * labels. Key releases and action events on any button both call set(), which stores the selected
 * button's index.
 */
package net.brateria.diversity.navigator.checklists;

import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class FlagInput extends JPanel {

	private static final long serialVersionUID = 3618705184034009141L;
	
	private int fieldCount;
    private int selected;
                    
    private JRadioButton radioButton[];
    private ButtonGroup group;

    public FlagInput() {
        initComponents();
    }

    public void initComponents() {


    	
    	fieldCount= 14;
    	
    	radioButton = new JRadioButton[fieldCount];
    
    	group = new ButtonGroup();
        // Fourteen cells over two rows of seven: the first row holds the label and indices 1 to 6,
        // the second holds indices 7 to 13, so "auct." starts the fourth column of the second row
        // after three blanks.
        setLayout(new GridLayout(2,fieldCount / 2));
            add(new JLabel("validity :"));
            // Buttons exist only at indices 1–5 and 10–12; index 0 is skipped by the loop, and 6–9
            // and 13 become blank cells.
            String tmp[] = new String[] {"","unkown","valid","nom.nud.","nom.illeg.","nom.invalid","","","","","auct.","agg.","ined.",""}; 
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
                	radioButton[counter].addActionListener(new java.awt.event.ActionListener() {
                			    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
                			    	System.out.println(actionEvent);
                			    	set();
                			    }
                			   

                		});
                }
            
    }
    
    /**
     * Null slots are skipped; because of the ButtonGroup only one button can match, e.g. choosing
     * "agg." stores 11, and with no selection the old value stays.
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
