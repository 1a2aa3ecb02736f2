package net.brateria.diversity.navigator.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The panel itself is the combo's ActionListener, registered in initComponents, so combo actions
 * arrive in actionPerformed below.
 */
public class DnUserSelector_1 extends JPanel implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		System.out.println("Action: "+ e.toString());
		}
	private static final long serialVersionUID = 3977867284364735286L;

	/**
	 * A raw Hashtable: a put with an existing key replaces its value, and null keys or values
	 * throw NullPointerException. The combo list is built separately from this table.
	 */
	Hashtable entries = new Hashtable();
	class myKeySelectionManager implements javax.swing.JComboBox.KeySelectionManager{
		
		/**
		 * Returning -1 means no item matches. Typed keys never change the selection and are only
		 * printed.
		 */
		public int selectionForKey(char c, ComboBoxModel model) {
			System.out.println("Key: "+c);
			return -1;
		}	
	}
    
    private javax.swing.JComboBox jComboBox1;
    public DnUserSelector_1() {
		super();
		initComponents();
		// Every instance starts with the eleven sample entries, the keys "1" to "9" plus two
		// names.
		setTestValues();
	}
    public void setTestValues(){
    	this.put("1","111");
    	this.put("2","222");
    	this.put("3","333");
    	this.put("4","444");
    	this.put("5","555");
       	this.put("6","666");
    	this.put("7","777");
    	this.put("8","888");
    	this.put("9","999");
    	/**
		 * DUMMY INITIALISATION
		 */
		this.put("hansi", "Hans Muster");
	    // Hashtable keys are case-sensitive, so "erika" does not match the combo item "Erika".
	    this.put("erika", "Beispiel");	    
    	
    }
    public void put(String key, String value){
    	entries.put(key, value);
    }
	private void initComponents() {
		jComboBox1 = new javax.swing.JComboBox();
		setLayout(new java.awt.BorderLayout());

		 jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1", "12", "hans", "hansi", "Muster", "Erika", "Beispiel","Li","Mei" }));
		  jComboBox1.setToolTipText("tip");
		  jComboBox1.setEditable(true);
		  
			jComboBox1.setAction(jComboBox1.getAction());
			jComboBox1.setName("componentName");
			/** Sun javadoc for JComboBox

The KeySelectionManager determines what an item listed in the JComboBoxs menu is selected if the user builds a string from the keyboard while the menu is displayed. The values for the interface are specified by the JComboBox method setKeySelectionManager. Without a custom KeySelectionManager, a JComboBox selects the list item whose prefix matches the keys the user presses if the keys are typed within a certain time interval. Otherwise the JComboBox may interpret a series of key-press events as a reselection of an already-selected item, which means that no ItemEvent will occur.  
			 * */
			jComboBox1.setKeySelectionManager(new myKeySelectionManager());  
		
		// Registers this panel, so selecting an item or pressing Enter in the editor calls
		// actionPerformed above.
		jComboBox1.addActionListener(this);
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
	     DnUserSelector_1 panel = new DnUserSelector_1();
	     // setContentPane replaces the frame's whole content pane with the panel instead of adding
	     // it to the existing one.
	     frame.setContentPane(panel); 
	     frame.setSize(100,100);
	     frame.pack();
	     frame.setVisible(true);
	  }
}
