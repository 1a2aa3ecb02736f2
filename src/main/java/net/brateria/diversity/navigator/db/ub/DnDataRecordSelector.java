/*
 * Swing toolbar for stepping through numbered data records, with first, previous, next and last
 * buttons, a record-number field, a new-record button and a "from N" count label. Each navigation
 * handler changes record and calls updateData, which clamps the value, shows it in the field and
 * sends an ActionEvent whose command is the record number to the one listener set by
 * addDnGuiListener. The new-record button sends "add new entry" instead. That listener must be set
 * before any navigation or setSelectedIndex call, because updateData and the new-record handler
 * call it without checking for null.
 */
package net.brateria.diversity.navigator.db.ub;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DnDataRecordSelector extends JPanel implements ActionListener{
	private static final long serialVersionUID = 3834596508451681592L;
	private JButton jButtonAddNewEntry;
    private JButton jButtonGotoFirstEntry;
    private JButton jButtonGotoNextEntra;
    private JButton jButtonGotoPreviousEntry;
    private JButton jButtonLastEntry;
    private JLabel jLabelFrom;
    private JLabel jLabelFromCount;
    private JLabel jLabelRecordLabel;
    private JTextField jTextFieldRecordNumber;
    /**
     * Current record number, shown in the text field; updateData keeps it between 0 and
     * recordMaxValue.
     */
    long record = 1;
    /**
     * Highest record number, set by setRecordMaxValue and shown after "from".
     */
    long recordMaxValue = 1;
    /**
     * Single receiver of record-change and new-record events; each addDnGuiListener call replaces
     * the previous one.
     */
    ActionListener dnGuiListener;
    /** Creates new form DnDataRecordSelector */
    public DnDataRecordSelector() {
        initComponents();
        jTextFieldRecordNumber.setText(String.valueOf(record));
    }
    
    /**
     * Changes only the limit and its label; the current record is not clamped or announced until
     * the next updateData.
     */
    public void setRecordMaxValue(long recordMaxValue){
    	this.recordMaxValue = recordMaxValue;
    	this.jLabelFromCount.setText(String.valueOf(this.recordMaxValue));
    }

    /**
     * Moves to the given record and announces it after the clamping in updateData.
     */
    public void setSelectedIndex(long indexToSelect){
    	this.record = indexToSelect;
		updateData();
    }

    /**
     * Clamps record to the range 0 to recordMaxValue, then shows it and fires the event. Example:
     * with a maximum of 5, a record of 9 becomes 5 and the listener receives the command "5".
     */
    public void updateData(){
		if(this.record > this.recordMaxValue) record = this.recordMaxValue;
		if(this.record < 0) record = 0;
		jTextFieldRecordNumber.setText(String.valueOf(this.record));
		ActionEvent ae = 
			new ActionEvent(this, 1, String.valueOf(record));
		dnGuiListener.actionPerformed(ae);
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabelRecordLabel = new JLabel();
        jButtonGotoFirstEntry = new JButton();
        jButtonGotoPreviousEntry = new JButton();
        jTextFieldRecordNumber = new JTextField();
        jTextFieldRecordNumber.setText(String.valueOf(this.record));
        jButtonGotoNextEntra = new JButton();
        jButtonLastEntry = new JButton();
        jButtonAddNewEntry = new JButton();
        jLabelFrom = new JLabel();
        jLabelFromCount = new JLabel();
        jLabelFromCount.setText(String.valueOf(this.recordMaxValue));
        
        setLayout(new FlowLayout(FlowLayout.LEFT));
        this.jLabelRecordLabel.setText("Data record:");
        this.add(jLabelRecordLabel);
        // Icons are loaded from the classpath, so each image file has to be available there when
        // the panel is built.
        jButtonGotoFirstEntry.setIcon(
        	new ImageIcon(getClass().
        			getResource("/net/brateria/diversity/navigator/images/DataFirstRecord.png")));
        jButtonGotoFirstEntry.setToolTipText("goto first record");
        jButtonGotoFirstEntry.setMargin(new Insets(0, 0, 0, 0));
        // The buttons' action handlers are empty; the moves are made in the mouse listeners
        // registered next to them.
        jButtonGotoFirstEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGotoFirstEntryActionPerformed(evt);
            }
        });
        jButtonGotoFirstEntry.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButtonGotoFirstEntryMouseClicked(evt);
            }
        });

        this.add(jButtonGotoFirstEntry);

        jButtonGotoPreviousEntry.setIcon(
        		new ImageIcon(getClass().
                        getResource("/net/brateria/diversity/navigator/images/DataBackRecord.png")));
        jButtonGotoPreviousEntry.setMargin(new Insets(0, 0, 0, 0));
        jButtonGotoPreviousEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGotoPreviousEntryActionPerformed(evt);
            }
        });
        jButtonGotoPreviousEntry.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButtonGotoPreviousEntryMouseClicked(evt);
            }
        });

        this.add(jButtonGotoPreviousEntry);

        jTextFieldRecordNumber.setColumns(4);
        // Overwrites the value set above with 1; the constructor then sets the field again from
        // record.
        jTextFieldRecordNumber.setText("1");
        // Pressing Enter in the field jumps to the typed record.
        jTextFieldRecordNumber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldRecordNumberActionPerformed(evt);
            }
        });

        this.add(jTextFieldRecordNumber);

        jButtonGotoNextEntra.setIcon(
        	new ImageIcon(getClass().
        			getResource("/net/brateria/diversity/navigator/images/DataNextRecord.png")));
        jButtonGotoNextEntra.setToolTipText("next record");
        jButtonGotoNextEntra.setMargin(new Insets(0, 0, 0, 0));
        jButtonGotoNextEntra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGotoNextEntraActionPerformed(evt);
            }
        });
        jButtonGotoNextEntra.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jButtonGotoNextEntraMouseClicked(evt);
            }
        });

        this.add(jButtonGotoNextEntra);

        jButtonLastEntry.setIcon(
        	new ImageIcon(getClass().
        			getResource("/net/brateria/diversity/navigator/images/DataLastRecord.png")));
        jButtonLastEntry.setToolTipText("goto last record");
        jButtonLastEntry.setMargin(new Insets(0, 0, 0, 0));
        jButtonLastEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonLastEntryActionPerformed(evt);
            }
        });
        // The last-record button reacts when the mouse is pressed, while the other navigation
        // buttons wait for a completed click.
        jButtonLastEntry.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jButtonLastEntryMousePressed(evt);
            }
        });

        this.add(jButtonLastEntry);

        jButtonAddNewEntry.setIcon(
        	new ImageIcon(getClass().
        			getResource("/net/brateria/diversity/navigator/images/DataNewRecord.png")));
        jButtonAddNewEntry.setToolTipText("new record");
        jButtonAddNewEntry.setMargin(new Insets(0, 0, 0, 0));
        jButtonAddNewEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddNewEntryActionPerformed(evt);
            }
        });

        this.add(jButtonAddNewEntry);

        jLabelFrom.setText("from");
        this.add(jLabelFrom);
        this.add(jLabelFromCount);

    }

    /**
     * Sends "add new entry" to the listener without changing the record number.
     */
    private void jButtonAddNewEntryActionPerformed(ActionEvent evt) {
		ActionEvent ae = 
			new ActionEvent(this, 1, "add new entry");
		dnGuiListener.actionPerformed(ae);
    }

    private void jButtonLastEntryActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButtonGotoNextEntraActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jButtonGotoPreviousEntryActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jButtonGotoFirstEntryActionPerformed(java.awt.event.ActionEvent evt) {
        
    }


    /**
     * Integer.decode also accepts hexadecimal and octal forms, so "0x10" gives 16, and text that
     * is not a number resets the record to 1. The result is then clamped by updateData.
     */
    private void jTextFieldRecordNumberActionPerformed(java.awt.event.ActionEvent evt) {
        String t = jTextFieldRecordNumber.getText();
        try{
        	this.record = java.lang.Integer.decode(t).intValue();
        }catch(java.lang.NumberFormatException nfe){
        	this.record = 1;
        }
        updateData();
    }

    /**
     * Jumps to the maximum only when the record is below it, so repeated presses fire no repeated
     * events.
     */
    private void jButtonLastEntryMousePressed(java.awt.event.MouseEvent evt) {
        if(this.record < this.recordMaxValue) {
                this.record = this.recordMaxValue;
                updateData();
    	 }
    }

    /**
     * A record of 0 stays at 0; any other value moves to 1 and fires, even when it is already 1.
     */
    private void jButtonGotoFirstEntryMouseClicked(java.awt.event.MouseEvent evt) {
    	if(this.record != 0) {
    		this.record = 1;
    		updateData();
    	 }
    }

    /**
     * Stops at 1, so a record of 1 or 0 stays unchanged and fires nothing.
     */
    private void jButtonGotoPreviousEntryMouseClicked(java.awt.event.MouseEvent evt) {
    	if(this.record > 1) {
    		this.record--;
    		updateData();
    	 }
    }

    /**
     * Stops at recordMaxValue, so stepping never passes the number in the count label.
     */
    private void jButtonGotoNextEntraMouseClicked(java.awt.event.MouseEvent evt) {
    	if(this.record < this.recordMaxValue) {
    		this.record++;
    		updateData();
    	 }
    }

    /**
     * These overrides only delegate to JPanel.
     */
    public javax.accessibility.AccessibleContext getAccessibleContext() {
        return super.getAccessibleContext();
    }

    public java.lang.String getUIClassID() {
        return super.getUIClassID();
    }

    protected java.lang.String paramString() {
        return super.paramString();
    }

    public void updateUI() {
        super.updateUI();
    }

	/**
	 * Events sent to this panel itself are only printed to standard output.
	 */
	public void actionPerformed(ActionEvent arg0) {
		System.out.println("DnDataRecordSelector actionPerformed");
	}
	
	public void addDnGuiListener(ActionListener dnGuiListener){
		this.dnGuiListener = dnGuiListener;
	}

}
