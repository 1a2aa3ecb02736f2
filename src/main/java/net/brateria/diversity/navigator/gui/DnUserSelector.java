package net.brateria.diversity.navigator.gui;

import javax.swing.ComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * An editable combo box whose handlers only print each event to standard output.
 */
public class DnUserSelector extends JPanel{
    private static final long serialVersionUID = 3977302131143094326L;
    private javax.swing.JComboBox jComboBox1;
    public DnUserSelector() {
	super();
	initComponents();
    }
    private void initComponents() {
	jComboBox1 = new javax.swing.JComboBox();
	setLayout(new java.awt.BorderLayout());

	 // A fixed sample list. The editable field also accepts text that is not in it.
	 jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1", "12", "hans", "hansi", "Muster", "Erika", "Beispiel","Li","Mei" }));
	  jComboBox1.setToolTipText("tip");
	  jComboBox1.setEditable(true);
	  
		jComboBox1.setAction(jComboBox1.getAction());
		jComboBox1.setName("componentName");
		/** Sun javadoc for JComboBox

The KeySelectionManager determines what an item listed in the JComboBoxs menu is selected if the user builds a string from the keyboard while the menu is displayed. The values for the interface are specified by the JComboBox method setKeySelectionManager. Without a custom KeySelectionManager, a JComboBox selects the list item whose prefix matches the keys the user presses if the keys are typed within a certain time interval. Otherwise the JComboBox may interpret a series of key-press events as a reselection of an already-selected item, which means that no ItemEvent will occur.  
		 * */
		jComboBox1.setKeySelectionManager(new myKeySelectionManager());  
		jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBox1ActionPerformed(evt);
			}
		});
		jComboBox1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				jComboBox1ItemStateChanged(evt);
			}
		});
		jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				jComboBox1KeyReleased(evt);
			}
			public void keyPressed(java.awt.event.KeyEvent evt) {
				jComboBox1KeyPressed(evt);
			}
			public void keyTyped(java.awt.event.KeyEvent evt) {
				jComboBox1KeyTyped(evt);
			}
		});
		jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				jComboBox1PropertyChange(evt);
			}
		});
		// Placed in CENTER so the combo fills the whole panel.
		add(jComboBox1, java.awt.BorderLayout.CENTER);

	}
	  private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
System.out.println("ItemStateChanged "+evt.toString());  }
	  private void jComboBox1KeyTyped(java.awt.event.KeyEvent evt) {
		  System.out.println("KeyTyped "+evt.toString());}
	  private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {
		  System.out.println("PropertyChange "+evt.toString());  }
	  private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
	 System.out.println("ActionPerformd "+evt.toString());  }
	  
	  private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {
		  System.out.println("Pressed "+evt.toString());  }
	  
	  private void jComboBox1KeyReleased(java.awt.event.KeyEvent evt) {
		  System.out.println("Released "+evt.toString());  }
	  
	public static void main(String[] args){ 
	     JFrame frame = new JFrame("test"); 
	     
	     DnUserSelector pnl = new DnUserSelector();
	     frame.getContentPane().add(pnl);
	     frame.setSize(100,100);
	     // pack() resizes the frame to the preferred size, so it replaces the 100x100 from
	     // setSize.
	     frame.pack();
	     frame.setVisible(true);
	}
	/**
	 * An inner, non-static class, so each instance holds a reference to its panel.
	 */
	class myKeySelectionManager implements javax.swing.JComboBox.KeySelectionManager{
		
		/**
		 * Returning -1 means no item matches. Typed keys therefore never move the selection while
		 * the list is open; each key is only printed.
		 */
		public int selectionForKey(char c, ComboBoxModel model) {
			System.out.println("Key: "+c);
			return -1;
		}	
	}
}
