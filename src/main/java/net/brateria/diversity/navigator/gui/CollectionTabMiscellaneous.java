/*
 * Builds a Swing data-entry panel on a JGoodies FormLayout grid of alternating content and 3dlu
 * pad tracks, then places labels, text fields, combo boxes, a check box, a scrolled text pane and
 * two DnDataRecordSelector panes on it. The constructor first grows the empty layout to 31 columns
 * and 17 rows, fixes the widths of three content columns, and adds titled separators. Only then
 * are components placed, so each placement finds its tracks already present. Component positions
 * are given as GridBagConstraints and translated by add(JComponent, GridBagConstraints) into form
 * cells: grid index g becomes track 2(g+1), and spans widen to cover the pads between. Public
 * getters and setters give other code access to the created components.
 */
package net.brateria.diversity.navigator.gui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import net.brateria.diversity.navigator.db.ub.DnDataRecordSelector;

/**
 * Extends PanelBuilder so appendColumn, appendRow, addSeparator and add with CellConstraints act
 * on this object's own layout, and getPanel() returns the panel it fills.
 */
public class CollectionTabMiscellaneous extends PanelBuilder {   
	PanelBuilder builder;
	/**
	 * Content columns take their default (preferred) width and may grow; pad columns are fixed
	 * 3dlu gaps that never grow.
	 */
	final static String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
	final static String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
	/**
	 * Rows follow the same pattern, but content rows do not grow either, so extra height is not
	 * shared out among them.
	 */
	final static String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
	final static String PAD_ROW_FORMAT = "fill:3dlu:nogrow";
	/**
	 * Number of content columns and rows. The grid gets one leading track plus one content and one
	 * pad track per position, so 15 and 8 give 31 columns and 17 rows. The mapping add drops a
	 * component whose gridx or gridy exceeds these values.
	 */
	int xMaxFormPos;
	int yMaxFormPos;
	boolean DEBUG_ADD_COMPONENT = false;
	/**
	 * Read only while the constructor builds the grid. When true, the outer tracks take default
	 * size and carry position-number labels instead of padding, and the three fixed-width columns
	 * are not set.
	 */
	boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
	/**
	 * Shared CellConstraints; xy and xywh set its fields in place and return it, so each placement
	 * overwrites the previous cell.
	 */
	CellConstraints cc;
	
	public void showLineNumbers(boolean showLineNumbers){
		DEBUG_LINE_AND_ROW_NUMBERS = showLineNumbers;
	}
	
	// Storage Records pane 
	public DnDataRecordSelector storageRecords;
	/**
	 * Placed at form column 2, row 16, spanning five columns; storageRecords is placed the same
	 * way at row 8.
	 */
	public DnDataRecordSelector duplicateRecords;

	/** Creates new panel MiscellaneousTab  */
	public CollectionTabMiscellaneous() {
		// Starts with no columns or rows; the loops below append every track, so the grid shape
		// comes entirely from xMaxFormPos and yMaxFormPos.
		super(new FormLayout("",""));
		// Sets the flag false before anything reads it, so construction builds the padded form of
		// the grid.
		showLineNumbers(false);
		cc = new CellConstraints();
		xMaxFormPos = 15;  
		yMaxFormPos = 8;
		ColumnSpec padCol = new ColumnSpec(PAD_COLUMNE_FORMAT);
		ColumnSpec defaultCol = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
		RowSpec padRow = new RowSpec(PAD_ROW_FORMAT);
		RowSpec defaultRow = new RowSpec(DEFAULT_ROW_FORMAT);
		// The first column and row form the leading margin; in number mode they hold the row and
		// column numbers, so they take default size instead of 3dlu.
		if(DEBUG_LINE_AND_ROW_NUMBERS){ 
			appendColumn(defaultCol);
			appendRow(defaultRow);   
		}else{
			appendColumn(padCol); 
			appendRow(padRow);
		}
		// For each x, appends content column 2x and then a pad column 2x+1. In number mode the
		// last one, column 31, takes default size to hold the right-hand numbers.
		for (int x=1; x<= xMaxFormPos; x++) { 
			appendColumn(defaultCol);
			if(DEBUG_LINE_AND_ROW_NUMBERS && 
					x == xMaxFormPos){
				appendColumn(defaultCol);
			}else{
				appendColumn(padCol);   
			}
		}
		// Rows are appended inside this loop, so row y*2 already exists when its label is added at
		// column 1.
		for (int y=1; y<= yMaxFormPos; y++) {
			appendRow(defaultRow);   
			if(DEBUG_LINE_AND_ROW_NUMBERS &&  
					y == yMaxFormPos){ 
				appendRow(defaultRow);
			}else{ 
				appendRow(padRow);   
			}
			if(DEBUG_LINE_AND_ROW_NUMBERS){ 
				add(new JLabel(String.valueOf(y)),cc.xy(1,y*2));
				add(new JLabel(String.valueOf(y)),cc.xy(xMaxFormPos*2+1,y*2));
			}else{
				// A blank label in column 1 gives each content row a text height even when nothing
				// else sits in it, since default-size rows take their height from their
				// components.
				add(new JLabel(" "),cc.xy(1,y*2));
			} 
		}  
		
		// Column numbers go into the top row and the bottom row (17) only in number mode.
		for (int x=1; x<= xMaxFormPos; x++) {
			if(DEBUG_LINE_AND_ROW_NUMBERS){
			  add(new JLabel(String.valueOf(x)),cc.xy(x*2,1));
			  add(new JLabel(String.valueOf(x)),cc.xy(x*2,yMaxFormPos*2+1));
			}
		} 
		
		// Tracks 16, 18 and 20 are the content columns for gridx 7, 8 and 9 (track = 2(g+1)),
		// where the day, month and year fields sit. Each is removed and replaced by a fixed 12, 12
		// or 20 dlu column. At this point only column 1 holds components, so the removed columns
		// are empty.
		int column = 16;
		//Get the form layout instance
		FormLayout layout = getLayout();
		if(!DEBUG_LINE_AND_ROW_NUMBERS){
		  layout.removeColumn(column + 0);
		  layout.insertColumn(column + 0, new ColumnSpec("fill:12dlu:nogrow"));
			layout.removeColumn(column + 2);
			layout.insertColumn(column + 2, new ColumnSpec("fill:12dlu:nogrow"));
			layout.removeColumn(column + 4);
			layout.insertColumn(column + 4, new ColumnSpec("fill:20dlu:nogrow"));
		}
		
		// Separators use form coordinates directly. (2,2) with span 5 covers columns 2 to 6, the
		// width the record selectors get from gridwidth 3. Span 19 from column 10 reaches column
		// 28, matching the borrow-and-loan pane.
		addSeparator("Storage location", cc.xywh(2,2, 5,1));
		addSeparator("Exsiccate", cc.xywh(10,2, 19,1));
		addSeparator("Duplicates", cc.xywh(2,10, 5,1));
				
		addSeparator("Accession", cc.xywh(10,6, 19,1));
		addSeparator("Borrow & loan", cc.xywh(10,12, 19,1));
		
		// Both selectors are created and placed before initComponents fills the rest of the grid.
		storageRecords = new DnDataRecordSelector(); 
		
		duplicateRecords = new DnDataRecordSelector(); 
	      
		// Storage location pane
	    GridBagConstraints gridBagConstraints;
	    // gridx 0, gridy 3 and gridwidth 3 map to form cell (2,8) spanning columns 2 to 6.
	    // gridheight keeps its GridBagConstraints default of 1, which gives a one-row span.
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 3;
	    add(storageRecords,gridBagConstraints); 
	    
		// Duplicates pane
	    gridBagConstraints = new GridBagConstraints();
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 7;
	    gridBagConstraints.gridwidth = 3;
	    add(duplicateRecords,gridBagConstraints); 
	    
	    // Runs last so the tracks it places into already exist.
	    initComponents();
	}
	
	private void debug(int x ,int y, int l, int commonColumnEdge){
		System.out.println("x: " + x + " \ty: " + y + " \tl:" + l); 
	}
	
	/**
	 * Empty and private, so the setLayout call in initComponents resolves here and the FormLayout
	 * built in the constructor stays in place.
	 */
	private void setLayout(LayoutManager manager){
	}
	
	// Maps grid bag positions onto the form layout grid; out-of-range positions are ignored
	void add(JComponent component, GridBagConstraints gridBagConstraints){
		 // Position g becomes track 2(g+1), and a span of n becomes 2n-1 tracks, covering n
		 // content tracks and the n-1 pads between them. Example: gridx 5, gridy 1, gridwidth 4
		 // gives column 12, row 4, spanning columns 12 to 18. A fresh CellConstraints replaces the
		 // shared one on each call.
		 cc = new CellConstraints();
		 // Each call prints the component and then its computed cell to standard output.
		 System.out.println(component);
		 // Only the start position is compared with the limits; a return here leaves the component
		 // unplaced.
		 if(gridBagConstraints.gridx > xMaxFormPos){ 
			 return;
		 }
		 if(gridBagConstraints.gridy > yMaxFormPos){ 
			 return;
		 }
		 // xywh sets the fields of cc itself, so cc can be passed on directly without keeping the
		 // return value.
		 cc.xywh((gridBagConstraints.gridx+1) * 2,(gridBagConstraints.gridy+1) * 2, (2 * gridBagConstraints.gridwidth)-1, (2 * gridBagConstraints.gridheight)-1);
		 System.out.println(cc); 
	     add(component,cc);
	}

	/**
	 * Creates the form components and places each through the mapping add. gridx 0 to 2 fill the
	 * left-hand storage and duplicates area (columns 2 to 6), while gridx 4 and up fill the
	 * right-hand exsiccate, accession and loan area starting at column 10.
	 */
	private void initComponents() {
		jLabelStorageLocation = new JLabel();
		jLabelCollection = new JLabel();
		jComboBoxCollection = new JComboBox();
		jLabelStorageLocationE_G = new JLabel();
		jTextFieldStorageLocationE_G = new JTextField();
		jLabelMaterialCategory = new JLabel();
		jComboBoxMaterialCategory = new JComboBox();
		jLabelDuplicates = new JLabel();
		jLabelAccessionNumber = new JLabel();
		jLabelDuplicatesNotes = new JLabel();
		jLabelDuplicatesCollection = new JLabel();
		jComboBoxDuplicatesCollection = new JComboBox();
		jTextFieldAccessionNumber = new JTextField();
		jTextFieldDuplicatesNotes = new JTextField();
		jLabelExsicAbbrev = new JLabel();
		jTextFieldExsicAbbrev = new JTextField();
		jLabelExsicNr = new JLabel();
		jTextFieldExsicNr = new JTextField();
		jCheckBoxIsExsccate = new JCheckBox();
		jLabelAccessionNr = new JLabel();
		jTextFieldAccessionNr = new JTextField();
		jLabelDate = new JLabel();
		jTextFieldDateDD = new JTextField();
		jTextFieldDateMM = new JTextField();
		jTextFieldDateYYYY = new JTextField();
		jLabelDateSup = new JLabel();
		jTextFieldDateSup = new JTextField();
		jLabelDateCategory = new JLabel();
		jComboBoxDateCategory = new JComboBox();
		jScrollPaneBorrowLoan = new JScrollPane();
		jTextPaneBorrowLoan = new JTextPane();
		jLabelDepositorName = new JLabel();
		jComboBoxDepositorName = new JComboBox();
		jLabelDepositorNr = new JLabel();
		jTextFieldDepositorNr = new JTextField();

		// Lands in the empty private setLayout, so the GridBagLayout is discarded and the
		// positions below go through the FormLayout mapping.
		setLayout(new GridBagLayout());

		//---- jLabelStorageLocation ----
		jLabelStorageLocation.setText("StorageLocation");
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		add(jLabelStorageLocation, gridBagConstraints);

		//---- jLabelCollection ----
		jLabelCollection.setText("Collection");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		add(jLabelCollection, gridBagConstraints);

		//---- jComboBoxCollection ----
		jComboBoxCollection.setEditable(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		add(jComboBoxCollection, gridBagConstraints);

		//---- jLabelStorageLocationE_G ----
		jLabelStorageLocationE_G.setText("StorageLocation (e. g. tax. name)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		add(jLabelStorageLocationE_G, gridBagConstraints);

		//---- jTextFieldStorageLocationE_G ----
		jTextFieldStorageLocationE_G.setText("StorageLocation");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		add(jTextFieldStorageLocationE_G, gridBagConstraints);

		//---- jLabelMaterialCategory ----
		jLabelMaterialCategory.setText("MaterialCategory");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		add(jLabelMaterialCategory, gridBagConstraints);

		//---- jComboBoxMaterialCategory ----
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		add(jComboBoxMaterialCategory, gridBagConstraints);

		//---- jLabelDuplicates ----
		jLabelDuplicates.setText("Duplicates");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		add(jLabelDuplicates, gridBagConstraints);

		//---- jLabelAccessionNumber ----
		jLabelAccessionNumber.setText("AccessionNumber");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		add(jLabelAccessionNumber, gridBagConstraints);

		//---- jLabelDuplicatesNotes ----
		jLabelDuplicatesNotes.setText("Notes");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		add(jLabelDuplicatesNotes, gridBagConstraints);

		//---- jLabelDuplicatesCollection ----
		jLabelDuplicatesCollection.setText("Collection");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		add(jLabelDuplicatesCollection, gridBagConstraints);

		//---- jComboBoxDuplicatesCollection ----
		jComboBoxDuplicatesCollection.setEditable(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		add(jComboBoxDuplicatesCollection, gridBagConstraints);

		//---- jTextFieldAccessionNumber ----
		jTextFieldAccessionNumber.setText("AccessionNumber");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		add(jTextFieldAccessionNumber, gridBagConstraints);

		//---- jTextFieldDuplicatesNotes ----
		jTextFieldDuplicatesNotes.setText("DuplicatesNotes");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		add(jTextFieldDuplicatesNotes, gridBagConstraints);

		//---- jLabelExsicAbbrev ----
		jLabelExsicAbbrev.setText("Exsic. abbrev.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		add(jLabelExsicAbbrev, gridBagConstraints);

		//---- jTextFieldExsicAbbrev ----
		jTextFieldExsicAbbrev.setText("jTextField1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		add(jTextFieldExsicAbbrev, gridBagConstraints);

		//---- jLabelExsicNr ----
		jLabelExsicNr.setText("No.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 1;
		add(jLabelExsicNr, gridBagConstraints);

		//---- jTextFieldExsicNr ----
		jTextFieldExsicNr.setText("ExsicNr");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 1;
		// gridx 10 with gridwidth 2 maps to column 22 and a span of 3, covering columns 22 to 24.
		gridBagConstraints.gridwidth = 2;
		add(jTextFieldExsicNr, gridBagConstraints);

		//---- jCheckBoxIsExsccate ----
		jCheckBoxIsExsccate.setText("Is Exsccate");
		// The action command differs from the label text, so listeners that read the command see
		// "Is Exsiccate" rather than the label.
		jCheckBoxIsExsccate.setActionCommand("Is Exsiccate");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 12;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		add(jCheckBoxIsExsccate, gridBagConstraints);

		//---- jLabelAccessionNr ----
		jLabelAccessionNr.setText("Accession No.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		add(jLabelAccessionNr, gridBagConstraints);

		//---- jTextFieldAccessionNr ----
		jTextFieldAccessionNr.setText("AccessionNr");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		add(jTextFieldAccessionNr, gridBagConstraints);

		//---- jLabelDate ----
		jLabelDate.setText("Date (d|m|y)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 3;
		add(jLabelDate, gridBagConstraints);

		//---- jTextFieldDateDD ----
		jTextFieldDateDD.setText("dd");
		gridBagConstraints = new GridBagConstraints();
		// gridx 7, 8 and 9 land in columns 16, 18 and 20, the fixed 12, 12 and 20 dlu columns set
		// in the constructor.
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		add(jTextFieldDateDD, gridBagConstraints);

		//---- jTextFieldDateMM ----
		jTextFieldDateMM.setText("mm");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		add(jTextFieldDateMM, gridBagConstraints);

		//---- jTextFieldDateYYYY ----
		jTextFieldDateYYYY.setText("yyyy");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		add(jTextFieldDateYYYY, gridBagConstraints);

		//---- jLabelDateSup ----
		jLabelDateSup.setText("sup.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 3;
		add(jLabelDateSup, gridBagConstraints);

		//---- jTextFieldDateSup ----
		jTextFieldDateSup.setText("DateSup");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 11;
		gridBagConstraints.gridy = 3;
		add(jTextFieldDateSup, gridBagConstraints);

		//---- jLabelDateCategory ----
		jLabelDateCategory.setText("cat.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 12;
		gridBagConstraints.gridy = 3;
		add(jLabelDateCategory, gridBagConstraints);

		//---- jComboBoxDateCategory ----
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 13;
		gridBagConstraints.gridy = 3;
		add(jComboBoxDateCategory, gridBagConstraints);

		//======== jScrollPaneBorrowLoan ========
		{

			//---- jTextPaneBorrowLoan ----
			jTextPaneBorrowLoan.setText("BorrowLoan");
			// The text pane is placed inside the scroll pane's viewport; the scroll pane, not the
			// text pane, is what goes into the grid.
			jScrollPaneBorrowLoan.setViewportView(jTextPaneBorrowLoan);
		}
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 6;
		// gridx 4, gridy 6, width 10 and height 2 map to column 10, row 14, 19 columns by 3 rows.
		// That is the same column range as the Borrow & loan separator at row 12.
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.gridheight = 2;
		add(jScrollPaneBorrowLoan, gridBagConstraints);

		//---- jLabelDepositorName ----
		jLabelDepositorName.setText("Depositor name");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		add(jLabelDepositorName, gridBagConstraints);

		//---- jComboBoxDepositorName ----
		jComboBoxDepositorName.setEditable(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		add(jComboBoxDepositorName, gridBagConstraints);

		//---- jLabelDepositorNr ----
		jLabelDepositorNr.setText("No.");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 4;
		add(jLabelDepositorNr, gridBagConstraints);

		//---- jTextFieldDepositorNr ----
		jTextFieldDepositorNr.setText("Depositor Nr");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 4;
		// gridx 7 with width 5 starts in the fixed 12 dlu column 16 and spans 9 columns, to column
		// 24.
		gridBagConstraints.gridwidth = 5;
		add(jTextFieldDepositorNr, gridBagConstraints);
	}

	/**
	 * Shows the tab alone in a window; getPanel() returns the panel this builder has filled.
	 */
	public static void main(String[] args) {
		CollectionTabMiscellaneous CollectionTabMiscellaneous = new CollectionTabMiscellaneous();
		JFrame frame = new JFrame();
		frame.getContentPane().add(CollectionTabMiscellaneous.getPanel());
		frame.pack();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
	}
	
	/**
	 * Created in initComponents. The setters below only reassign these fields; a replacement is
	 * not added to the panel, which keeps showing the component placed during construction.
	 */
	private JCheckBox jCheckBoxIsExsccate;
	private JComboBox jComboBoxCollection;
	private JComboBox jComboBoxDateCategory;
	private JComboBox jComboBoxDepositorName;
	private JComboBox jComboBoxDuplicatesCollection;
	private JComboBox jComboBoxMaterialCategory;
	private JLabel jLabelAccessionNr;
	private JLabel jLabelAccessionNumber;
	private JLabel jLabelCollection;
	private JLabel jLabelDate;
	private JLabel jLabelDateCategory;
	private JLabel jLabelDateSup;
	private JLabel jLabelDepositorName;
	private JLabel jLabelDepositorNr;
	private JLabel jLabelDuplicates;
	private JLabel jLabelDuplicatesCollection;
	private JLabel jLabelDuplicatesNotes;
	private JLabel jLabelExsicAbbrev;
	private JLabel jLabelExsicNr;
	private JLabel jLabelMaterialCategory;
	private JLabel jLabelStorageLocation;
	private JLabel jLabelStorageLocationE_G;
	private JScrollPane jScrollPaneBorrowLoan;
	private JTextField jTextFieldAccessionNr;
	private JTextField jTextFieldAccessionNumber;
	private JTextField jTextFieldDateDD;
	private JTextField jTextFieldDateMM;
	private JTextField jTextFieldDateSup;
	private JTextField jTextFieldDateYYYY;
	private JTextField jTextFieldDepositorNr;
	private JTextField jTextFieldDuplicatesNotes;
	private JTextField jTextFieldExsicAbbrev;
	private JTextField jTextFieldExsicNr;
	private JTextField jTextFieldStorageLocationE_G;
	private JTextPane jTextPaneBorrowLoan;
	/**
	 * Returns the component created in initComponents unless a setter has since replaced the
	 * field.
	 */
	public JTextField getJTextFieldAccessionNr() {
		return jTextFieldAccessionNr; 
	}
	public void setJTextFieldAccessionNr(JTextField jTextFieldAccessionNr) {
		this.jTextFieldAccessionNr = jTextFieldAccessionNr;
	}
	public JTextField getJTextFieldAccessionNumber() { 
		return jTextFieldAccessionNumber;
	}
	public void setJTextFieldAccessionNumber(JTextField jTextFieldAccessionNumber) {
		this.jTextFieldAccessionNumber = jTextFieldAccessionNumber;
	}
	public JTextField getJTextFieldDateDD() {
		return jTextFieldDateDD;
	}
	public void setJTextFieldDateDD(JTextField jTextFieldDateDD) {
		this.jTextFieldDateDD = jTextFieldDateDD;
	}
	public JTextField getJTextFieldDateSup() {
		return jTextFieldDateSup;
	}
	public void setJTextFieldDateSup(JTextField jTextFieldDateSup) {
		this.jTextFieldDateSup = jTextFieldDateSup;
	}
	public JTextField getJTextFieldDateYYYY() {
		return jTextFieldDateYYYY;
	}
	public void setJTextFieldDateYYYY(JTextField jTextFieldDateYYYY) {
		this.jTextFieldDateYYYY = jTextFieldDateYYYY;
	}
	public JTextField getJTextFieldDepositorNr() {
		return jTextFieldDepositorNr;
	}
	public void setJTextFieldDepositorNr(JTextField jTextFieldDepositorNr) {
		this.jTextFieldDepositorNr = jTextFieldDepositorNr;
	}
	public JTextField getJTextFieldDuplicatesNotes() {
		return jTextFieldDuplicatesNotes;
	}
	public void setJTextFieldDuplicatesNotes(JTextField jTextFieldDuplicatesNotes) {
		this.jTextFieldDuplicatesNotes = jTextFieldDuplicatesNotes;
	}
	public JTextField getJTextFieldExsicAbbrev() {
		return jTextFieldExsicAbbrev;
	}
	public void setJTextFieldExsicAbbrev(JTextField jTextFieldExsicAbbrev) {
		this.jTextFieldExsicAbbrev = jTextFieldExsicAbbrev;
	}
	public JTextField getJTextFieldExsicNr() {
		return jTextFieldExsicNr; 
	}
	public void setJTextFieldExsicNr(JTextField jTextFieldExsicNr) {
		this.jTextFieldExsicNr = jTextFieldExsicNr;
	}
	public JTextField getJTextFieldStorageLocationE_G() {
		return jTextFieldStorageLocationE_G; 
	}
	public void setJTextFieldStorageLocationE_G(JTextField jTextFieldStorageLocationE_G) {
		this.jTextFieldStorageLocationE_G = jTextFieldStorageLocationE_G;
	}
	public JTextPane getJTextPaneBorrowLoan() {
		return jTextPaneBorrowLoan; 
	}
	public void setJTextPaneBorrowLoan(JTextPane jTextPaneBorrowLoan) {
		this.jTextPaneBorrowLoan = jTextPaneBorrowLoan;
	}
	
	public JTextField getJTextFieldDateMM() {
		return jTextFieldDateMM;
	}

	public void setJTextFieldDateMM(JTextField jTextFieldDateMM) {
		this.jTextFieldDateMM = jTextFieldDateMM;
	}
	public JCheckBox getJCheckBoxIsExsccate() {
		return jCheckBoxIsExsccate;
	} 

	/**
	 * Replacing the check box here leaves the original in the panel, so listeners added to the new
	 * one react only to code that uses it directly.
	 */
	public void setJCheckBoxIsExsccate(JCheckBox jCheckBoxIsExsccate) {
		this.jCheckBoxIsExsccate = jCheckBoxIsExsccate;
	}
	
	/**
	 * Returns the editable collection combo box placed at form cell (2,6).
	 */
	public JComboBox getJComboBoxCollection() {
		return jComboBoxCollection;
	}
	public void setJComboBoxCollection(JComboBox jComboBoxCollection) {
		this.jComboBoxCollection = jComboBoxCollection;
	}
	public JComboBox getJComboBoxDepositorName() {
		return jComboBoxDepositorName;
	}
	public void setJComboBoxDepositorName(JComboBox jComboBoxDepositorName) {
		this.jComboBoxDepositorName = jComboBoxDepositorName;
	}
	public JComboBox getJComboBoxDuplicatesCollection() {
		return jComboBoxDuplicatesCollection;
	}
	public void setJComboBoxDuplicatesCollection(
			JComboBox jComboBoxDuplicatesCollection) {
		this.jComboBoxDuplicatesCollection = jComboBoxDuplicatesCollection;
	}
	public JComboBox getJComboBoxDateCategory() {
		return jComboBoxDateCategory;
	}
	public void setJComboBoxDateCategory(JComboBox jComboBoxDateCategory) {
		this.jComboBoxDateCategory = jComboBoxDateCategory;
	}
	/**
	 * Returns the material category combo box; initComponents gives it no items or editable
	 * setting.
	 */
	public JComboBox getJComboBoxMaterialCategory() {
		return jComboBoxMaterialCategory;
	}
	public void setJComboBoxMaterialCategory(JComboBox jComboBoxMaterialCategory) {
		this.jComboBoxMaterialCategory = jComboBoxMaterialCategory;
	}
}
