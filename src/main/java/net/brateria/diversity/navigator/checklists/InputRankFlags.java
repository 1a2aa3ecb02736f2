/*
 * Swing panel that lets the user pick one taxonomic rank from a two-row grid of radio buttons.
 * initComponents fills the ten grid cells with a caption label followed by nine slots, each either
 * a radio button in one shared ButtonGroup or an empty label. Key releases and actions on any
 * button call set, which stores the index of the selected button in selected.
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

/**
 * possibility to enter rank flags
 */
public class InputRankFlags extends JPanel
{

	private static final long serialVersionUID = 3760840160291467321L;
	private int fieldCount;
	/**
	 * Index into radioButton of the button that set last found selected; it stays 0 until a button
	 * is chosen, and slot 0 never holds a button.
	 */
	private int selected;
	private JRadioButton [] radioButton;
	private ButtonGroup group;
	
	public InputRankFlags (){
		initComponents();
	}
	
	/**
	 * construct all components
	 */
	public void initComponents(){
		fieldCount = 10;		
		radioButton   = new JRadioButton[fieldCount];
		group         = new ButtonGroup ();

		// the panel definitions
		this.setLayout(new GridLayout(2,fieldCount/2));

		// empty entries become empty labels
		String [] str = new String[10];
		str[0] = "";  
		str[1] = "unkown";
		str[2] = "genus";
		str[3] = "species";
		str[4] = "subspecies";
		str[5] = "";
		str[6] = "";
		str[7] = "var.";
		str[8] = "form";
		str[9] = "";
		
		
		// create the fields
		this.add(new JLabel("taxonomic rank :"));
		// Starts at 1 because the caption label takes the first of the 2 x 5 cells; nine more
		// cells complete the grid, and str[0] is never read.
		for (int i=1; i< fieldCount; i++){
			// A blank name leaves a placeholder label and a null array slot, which set skips.
			if (str[i].length()==0){	
				this.add (new JLabel());
			}else{
				radioButton [i] =  new JRadioButton(str[i]);
				group.add(radioButton [i]);
				this.add(radioButton [i]);
				radioButton [i].addKeyListener( new KeyAdapter(){
					public void keyReleased(KeyEvent event) {
						System.out.println (event);
						System.out.println (getParent());
						set();
					}	
				});
				radioButton [i].addActionListener( new ActionListener(){
					public void actionPerformed(ActionEvent event) {
						System.out.println (event);
						set();
					}	
				});
			}
		}
	}	

	/**
	 * ButtonGroup keeps at most one button selected, so the scan stores that button's index; with
	 * none selected, selected keeps its old value.
	 */
	private void set(){
		for (int i=0; i<fieldCount; i++){
			if ((radioButton [i]!= null) && (radioButton [i].isSelected())){
				System.out.println ("gefunden: " + i);
				selected = i;
			}
		}
	}
	
}
