/*
 * Lays out day, month and year text fields preset to 20, 10 and 2001, then a wider empty text
 * field and an icon label, added left to right in the panel's default flow layout.
 */
package net.brateria.diversity.navigator.collection;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateInput extends JPanel {
    
	private static final long serialVersionUID = 3904959767956239411L;
	private JTextField jTextField4;
    private JTextField jTextField3;
    private JTextField jTextField2;
    private JTextField jTextField1;
    private JLabel jLabel1;
    
    /** Constructor
     */
    public DateInput()
    {
        initComponents();
	}
    
    
    /** create the content of the component
     */
    private void initComponents() {
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        
        jLabel1 = new JLabel();
        
        // setColumns only sets the preferred width in character columns; it does not limit how
        // many characters may be typed.
        jTextField1.setColumns(2);
        jTextField1.setText("20");
        jTextField1.setToolTipText("day");
        add(jTextField1);

        jTextField2.setColumns(2);
        jTextField2.setText("10");
        jTextField2.setToolTipText("month");
        add(jTextField2);

        jTextField3.setColumns(4);
        jTextField3.setText("2001");
        jTextField3.setToolTipText("year");
        add(jTextField3);

        jTextField4.setColumns(10);
        add(jTextField4);

        // The leading slash makes getResource look from the classpath root rather than from this
        // class's package.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/EditText.png")));
        add(jLabel1);

    }

}
