package net.brateria.diversity.navigator.collection;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Record navigation bar: first, previous, number field, next, last, new, and "from" with the
 * maximum. Records are numbered from 1.
 */
public class DnDataRecordSelector extends JPanel
{
	private static final long serialVersionUID = 3257289127782135865L;
	/**
	 * Both start at 1. The navigation handlers keep record between 1 and recordMaxValue.
	 */
	long record=1;
	long recordMaxValue=1;
    private JButton jButton5;
    private JButton jButton4;
    private JButton jButton3;
    private JButton jButton2;
    private JButton jButton1;
    private JTextField jTextField1;
    private JLabel jLabel4;
    private JLabel jLabel3;
    private JLabel jLabel2;
    private JLabel jLabel1;
    
     /** Constructor
     */
         	
     public DnDataRecordSelector() {
     initComponents();
     }

     /**
      * Only the maximum and its label change. If the new maximum is below the current record,
      * record stays above it: next and last do nothing until first or previous is used.
      */
     public void setRecordMaxValue(long value){
    	this.recordMaxValue=value;
    	jLabel2.setText(String.valueOf(recordMaxValue));
     }


     
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTextField1 = new JTextField();
        jTextField1.setText(String.valueOf(record));
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel2.setText(String.valueOf(recordMaxValue));

        jLabel3.setText("jLabel3");

        setLayout(new FlowLayout(FlowLayout.LEFT));

        setBorder(new EtchedBorder());
        jLabel4.setText("Data record:");
        add(jLabel4);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataFirstRecord.png")));
        jButton1.setToolTipText("goto first record");
        jButton1.setMargin(new Insets(0, 0, 0, 0));
        //MouseClicked 
        jButton1.addMouseListener(new MouseAdapter()
        	{
        		public void mouseClicked(MouseEvent evt)
        		{
        			jButton1MouseClicked(evt);
        		}
        	}
        );
        add(jButton1);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataBackRecord.png")));
        jButton2.setMargin(new Insets(0, 0, 0, 0));
        //MouseClicked 
        jButton2.addMouseListener(new MouseAdapter()
        	{
        		public void mouseClicked(MouseEvent evt)
        		{
        			jButton2MouseClicked(evt);
        		}
        	}
        );
        add(jButton2);

        jTextField1.setColumns(4);
        // The field must match record. Typed values are never read back into record.
        jTextField1.setText("1");
        add(jTextField1);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataNextRecord.png")));
        jButton3.setToolTipText("next record");
        jButton3.setMargin(new Insets(0, 0, 0, 0));
        jButton3.addMouseListener(new MouseAdapter()
        	{
        		public void mouseClicked(MouseEvent evt)
        		{
        			jButton3MouseClicked(evt);
        		}
        	}
        );
        add(jButton3);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataLastRecord.png")));
        jButton4.setToolTipText("goto last record");
        jButton4.setMargin(new Insets(0, 0, 0, 0));
        // Reacts on press, while the other buttons wait for a click, which needs press and release
        // on the same spot. None of them respond to keyboard activation, because these are mouse
        // listeners, not action listeners.
        jButton4.addMouseListener(new MouseAdapter()
        	{
        		public void mousePressed(MouseEvent evt)
        		{
        			jButton4MousePressed(evt);
        		}
        	}
        );
        add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataNewRecord.png")));
        jButton5.setToolTipText("new record");
        jButton5.setMargin(new Insets(0, 0, 0, 0));

        add(jButton5);

        jLabel1.setText("from");
        add(jLabel1);
        
        
        add(jLabel2);

    }


   
    
    /**
     * Jumps to the maximum only when below it. At or above the maximum, nothing changes.
     */
    private void jButton4MousePressed(MouseEvent event)
    {
    	if (record<recordMaxValue)
    	{
    		record=recordMaxValue;
    		jTextField1.setText(String.valueOf(record));
    	}
    	
	}
    
    /**
     * Resets to 1 unconditionally, even if the maximum is lower.
     */
    private void jButton1MouseClicked(MouseEvent event)
    {
    	record=1;
    	jTextField1.setText(String.valueOf(record));
    
	}

    /**
     * Steps back one, never below 1.
     */
    private void jButton2MouseClicked(MouseEvent event)
    {
    	if (record>1)
    	{
    		record--;
    		jTextField1.setText(String.valueOf(record));   		
    	}
	}
    
    /**
     * Steps forward one up to the maximum. With maximum 459, record 458 becomes 459, and further
     * clicks have no effect.
     */
    private void jButton3MouseClicked(MouseEvent event)
    {
    	if (record<recordMaxValue)
    	{
    		record++;
    		jTextField1.setText(String.valueOf(record));    		
    	}
    	
	}

	/** 
     * Gets the accessible context associated with this JComponent. For JComponents, the AccessibleContext takes the form of an AccessibleJComponent. 
     * A new AccessibleJComponent instance is created if necessary.
     *
     * @return an AccessibleJComponent that serves as the AccessibleContext of this JComponent
     */
    public AccessibleContext getAccessibleContext() {
        return super.getAccessibleContext();
    }

    /** Returns a string that specifies the name of the L&F class that renders this component.
     *
     * @return the string "PanelUI"
     * @see JComponent#setUI
     * @see JComponent#getUI
     * @see UIDefaults#getUI
     */
    public String getUIClassID() {
        return super.getUIClassID();
    }

    /** Returns a string representation of this JComponent. This method is intended to be used only for debugging purposes, and the content and format of the returned string may vary between implementations. The returned string may be empty but may not be null.
     *
     * @return  a String representation of this JComponent.
     */
    protected String paramString() {
        return super.paramString();
    }

    /** Notification from the UIFactory that the L&F has changed. Called to replace the UI with the latest version from the UIFactory.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() {
        super.updateUI();
    }
    

}
