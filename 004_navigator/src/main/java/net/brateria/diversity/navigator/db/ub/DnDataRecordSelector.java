package net.brateria.diversity.navigator.db.ub;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A panel to step through data records and to request a new record.
 * The selected record is sent to the registered listener.
 */
public class DnDataRecordSelector extends javax.swing.JPanel implements java.awt.event.ActionListener
{
	private static final long serialVersionUID = 3834596508451681592L;

	/**
	 * The current record is 1-based when navigating with the buttons. Both values start at 1 so
	 * the initial text "1 from 1" is consistent.
	 */
	long record = 1;
	long recordMaxValue = 1;


    /** The ActionListener that is notified if the selected record changes */
	ActionListener dnGuiListener;


	private javax.swing.JButton jButtonAddNewEntry;
	private javax.swing.JButton jButtonGotoFirstEntry;
	private javax.swing.JButton jButtonGotoNextEntra;
	private javax.swing.JButton jButtonGotoPreviousEntry;
	private javax.swing.JButton jButtonLastEntry;
	private javax.swing.JLabel jLabelFrom;
	private javax.swing.JLabel jLabelFromCount;
	private javax.swing.JLabel jLabelRecordLabel;
	private javax.swing.JTextField jTextFieldRecordNumber;


	/**
	 * Construct a DnDataRecordSelector and
	 * initalize its widgets.
	 * */
	public DnDataRecordSelector()
	{

		initComponents();

		// Set the TextEntry with the initial record value
		jTextFieldRecordNumber.setText( String.valueOf(record) );

	} // DnDataRecordSelector constructor



	/**
	 * Only the label changes: the current record is neither clamped nor sent to the listener here.
	 */
	public void setRecordMaxValue( long value )
	{
		recordMaxValue = value;

		jLabelFromCount.setText( String.valueOf(recordMaxValue) );
	}


	/**
	 * Goes through updateData, so the index is clamped and the listener is notified.
	 */
	public void setSelectedIndex( long index )
	{
		record = index;
		
		updateData();
	}


	/**
	 * Clamps record to 0..recordMaxValue: 7 with a maximum of 5 becomes 5. If the maximum is
	 * negative, the second check leaves 0.
	 */
	public void updateData()
	{

		if ( record > recordMaxValue )
			record = recordMaxValue;
		if ( record < 0 )
			record = 0;

		jTextFieldRecordNumber.setText( String.valueOf(record) );

		ActionEvent ev = new ActionEvent( this , 1, String.valueOf(record) );

		// addDnGuiListener must have been called first, or this throws NullPointerException. The
		// command string is the record number, e.g. "5".
		dnGuiListener.actionPerformed( ev );
	}


	/**
	 * This method is called from within the constructor
	 * to initialize the form.
	 */
	private void initComponents()
	{
		jLabelRecordLabel = new javax.swing.JLabel();
		jButtonGotoFirstEntry = new javax.swing.JButton();
		jButtonGotoPreviousEntry = new javax.swing.JButton();
		jTextFieldRecordNumber = new javax.swing.JTextField();
		
		jTextFieldRecordNumber.setText( String.valueOf(record) );
		
		jButtonGotoNextEntra = new javax.swing.JButton();
		jButtonLastEntry = new javax.swing.JButton();
		jButtonAddNewEntry = new javax.swing.JButton();
		jLabelFrom = new javax.swing.JLabel();
		
		jLabelFromCount = new javax.swing.JLabel();

		jLabelFromCount.setText( String.valueOf(recordMaxValue) );

		// Alignment 0 is FlowLayout.LEFT.
		setLayout( new FlowLayout( 0 ) );


		jLabelRecordLabel.setText("Data record:");

		add(jLabelRecordLabel);

		jButtonGotoFirstEntry.setIcon( new javax.swing.ImageIcon( getClass().getResource( "/net/brateria/diversity/navigator/images/DataFirstRecord.png" ) ) );
		jButtonGotoFirstEntry.setToolTipText("goto first record");
		jButtonGotoFirstEntry.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButtonGotoFirstEntry.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonGotoFirstEntryActionPerformed(evt);
			}
		});
		// The move is made by this mouse listener, not by the action listener above.
		jButtonGotoFirstEntry.addMouseListener( new java.awt.event.MouseAdapter()
		{
													public void mouseClicked( java.awt.event.MouseEvent evt )
													{
														jButtonGotoFirstEntryMouseClicked(evt);
													}
		});
		add(jButtonGotoFirstEntry);


		jButtonGotoPreviousEntry.setIcon(new javax.swing.ImageIcon( getClass().getResource( "/net/brateria/diversity/navigator/images/DataBackRecord.png" ) ) );
		jButtonGotoPreviousEntry.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButtonGotoPreviousEntry.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonGotoPreviousEntryActionPerformed(evt);
			}
		});
		jButtonGotoPreviousEntry.addMouseListener( new java.awt.event.MouseAdapter()
		{
													public void mouseClicked( java.awt.event.MouseEvent evt )
													{
														jButtonGotoPreviousEntryMouseClicked(evt);
													}
		});
		add(jButtonGotoPreviousEntry);


		jTextFieldRecordNumber.setColumns(4);
		jTextFieldRecordNumber.setText("1");
		    jTextFieldRecordNumber.addActionListener(new java.awt.event.ActionListener()
		    {
		        public void actionPerformed(java.awt.event.ActionEvent evt)
		        {
		            jTextFieldRecordNumberActionPerformed(evt);
		        }
		    });


		    add(jTextFieldRecordNumber);


		jButtonGotoNextEntra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataNextRecord.png")));

		jButtonGotoNextEntra.setToolTipText("next record");
		jButtonGotoNextEntra.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButtonGotoNextEntra.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonGotoNextEntraActionPerformed(evt);
			}
		});



		jButtonGotoNextEntra.addMouseListener( new java.awt.event.MouseAdapter()
		{
													public void mouseClicked( java.awt.event.MouseEvent evt )
													{
														jButtonGotoNextEntraMouseClicked(evt);
													}
		});




		add(jButtonGotoNextEntra);


		jButtonLastEntry.setIcon(new javax.swing.ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataLastRecord.png")));
		jButtonLastEntry.setToolTipText("goto last record");
		jButtonLastEntry.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButtonLastEntry.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				jButtonLastEntryActionPerformed(evt);
			}
		});
		// Unlike the other navigation buttons, this one reacts on mouse press rather than on
		// click.
		jButtonLastEntry.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mousePressed(java.awt.event.MouseEvent evt)
			{
				jButtonLastEntryMousePressed(evt);
			}
		});
		add(jButtonLastEntry);


		jButtonAddNewEntry.setIcon( new javax.swing.ImageIcon(getClass().getResource("/net/brateria/diversity/navigator/images/DataNewRecord.png")));
		jButtonAddNewEntry.setToolTipText( "new record" );
		jButtonAddNewEntry.setMargin( new java.awt.Insets(0, 0, 0, 0));
		jButtonAddNewEntry.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				jButtonAddNewEntryActionPerformed(evt);
			}
		});
		add(jButtonAddNewEntry);


		jLabelFrom.setText( "from" );
		add(jLabelFrom);
		add(jLabelFromCount);
	}// end initComponents



	//--------------------------------------------------------------------
	// Request a new entry from the listener
	private void jButtonAddNewEntryActionPerformed( ActionEvent ev )
	{
    	// This event uses the same id 1 as record selections. The listener can tell them apart
    	// only by the command text "add new entry".
    	ActionEvent ev2 = new ActionEvent( this , 1, "add new entry" );

    	dnGuiListener.actionPerformed( ev2 );
	}



	//--------------------------------------------------------------------
	//
	private void jButtonLastEntryActionPerformed( ActionEvent ev )
	{
	}



	//--------------------------------------------------------------------
	//
	private void jButtonGotoNextEntraActionPerformed( ActionEvent ev )
	{
	}



	//--------------------------------------------------------------------
	//
	private void jButtonGotoPreviousEntryActionPerformed( ActionEvent ev )
	{
	}


	//--------------------------------------------------------------------
	//
	private void jButtonGotoFirstEntryActionPerformed( ActionEvent ev )
	{
	}


	//--------------------------------------------------------------------
	// Select the record number entered in the text field
	private void jTextFieldRecordNumberActionPerformed( ActionEvent ev )
	{
		String str = jTextFieldRecordNumber.getText();

		try
		{
			// Integer.decode also accepts signs, hex and octal: "0x1F" gives 31 and "010" gives 8.
			// Empty text or text with spaces fails and falls back to 1. updateData clamps the
			// result.
			record = Integer.decode( str ).intValue();
		}
		catch( NumberFormatException nfex )
		{
			// If the entry is not a Number set the value to 1
			record = 1;
		}
		updateData();
	}



	//--------------------------------------------------------------------
	// Select the last record
	final void jButtonLastEntryMousePressed(java.awt.event.MouseEvent evt)
	{
		// Nothing is sent when already at the last record.
		if ( record < recordMaxValue )
		{
			record = recordMaxValue;
			updateData();
		}
	}


	//--------------------------------------------------------------------
	// Select the first record
	final void jButtonGotoFirstEntryMouseClicked(java.awt.event.MouseEvent evt)
	{
		// Any record other than 0 is set to 1 and sent again, even when it already is 1.
		if ( record != 0 )
		{
			record = 1;
			updateData();
		}
	}


	//--------------------------------------------------------------------
	// Select the previous record
	final void jButtonGotoPreviousEntryMouseClicked(java.awt.event.MouseEvent evt)
	{
		// Stops at record 1 without notifying the listener.
		if ( record > 1 )
		{
			record = record - 1;
			updateData();
		}
	}


	//--------------------------------------------------------------------
	// Select the next record
	final void jButtonGotoNextEntraMouseClicked(java.awt.event.MouseEvent evt)
	{
		// Stops at recordMaxValue without notifying the listener.
		if ( record < recordMaxValue )
		{
			record = record + 1;
			updateData();
		}
	}


	/**
	 * Gets the AccessibleContext associated with this JPanel.
	 * For panels, the AccessibleContext takes the form of an
	 * AccessibleJPanel. A new AccessibleJPanel instance is
	 * created if necessary.
	 *
	 * @return an AccessibleJPanel that serves as the
	 *         AccessibleContext of this JPanel
	 */
	public javax.accessibility.AccessibleContext getAccessibleContext()
	{
		return super.getAccessibleContext();
	}



	/**
	 * Returns the name of the L&F class that renders this component.
	 *
	 * @return String &quot;PanelUI&quot;
	 * @see javax.swing.JComponent#getUIClassID
	 * @see javax.swing.UIDefaults#getUI
	 * @beaninfo
	 *        expert: true
	 *       description: UIDefaults lookup key
	 */
	public String getUIClassID()
	{
		return super.getUIClassID();
	}



	/**
	 * Returns a string representation of this JPanel.
	 * This method is intended to be used only for debugging purposes,
	 * and the content and format of the returned string may vary between
	 * implementations. The returned string may be empty but may not
	 * be <code>null</code>.
	 *
	 * @return  a string representation of this JPanel.
	 */
	protected String paramString()
	{
		return super.paramString();
	}



	/**
	 * Notification from the <code>UIFactory</code> that the L&F has changed.
	 * Called to replace the UI with the latest version from the
	 * <code>UIFactory</code>.
	 *
	 * @see JComponent#updateUI
	 */
	public void updateUI()
	{
		super.updateUI();
	}



	/**
     * Prints a notice that an event was received.
     */
    public void actionPerformed( ActionEvent evt )
	{
		// Only logs. Record selection is reported through dnGuiListener, not through this method.
		System.out.println( "DnDataRecordSelector actionPerformed" );

	}


	/**
	 * Sets the ActionListener that is notified if a record is selected
	 * or a new entry is requested.
	 *
	 * @param dnGuiListener The ActionListener that will be notified
	 */
	public void addDnGuiListener( ActionListener dnGuiListener )
	{
		// Only one listener is kept; a second call replaces the first.
		this.dnGuiListener = dnGuiListener;
	}

}
