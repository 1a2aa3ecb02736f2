/*
 * Builds a Swing form for a collection entry: collector, collection number, date parts, locality
 * and habitat, notes, project and label details, on a JGoodies PanelBuilder whose FormLayout grid
 * alternates growing content columns and rows with narrow 3dlu gaps. The constructor first lays
 * out that grid, narrows the three columns that hold the day, month and year fields, and places
 * the two record selectors. It then calls initComponents to create and place the remaining
 * widgets. Placement is written with GridBagConstraints, but the package-private add overload
 * turns each grid position and span into FormLayout cell constraints, so the grid must exist
 * before any add. Getters and setters hand the input components to other code, and main shows the
 * panel alone in a frame.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.brateria.diversity.navigator.db.ub.DnDataRecordSelector;

/**
 * Form panel for the collector, collecting time and locality data of a collection entry.
 * Components are placed with GridBagConstraints which are translated into FormLayout cells.
 */
public class CollectionTabCollectorTimeLocation extends PanelBuilder {
	
	PanelBuilder builder;
	
	/**
	 * Column spec for content columns: preferred width, and the column takes a share of any spare
	 * horizontal space.
	 */
	final static  String DEFAULT_COLUMNE_FORMAT ="fill:d:grow";
	/**
	 * Column spec for the fixed 3dlu gap placed before and after each content column.
	 */
	final static  String PAD_COLUMNE_FORMAT ="fill:3dlu:nogrow";
	/**
	 * Row spec for content rows: preferred height of the tallest component, and the row does not
	 * take extra vertical space.
	 */
	final static  String DEFAULT_ROW_FORMAT ="fill:d:nogrow";
	/**
	 * Fixed 3dlu gap row placed between content rows.
	 */
	final static  String PAD_ROW_FORMAT ="fill:3dlu:nogrow";
	
	/**
	 * Number of content columns; add drops any component whose gridx is greater than this.
	 */
	int xMaxFormPos;
	/**
	 * Number of content rows; add drops any component whose gridy is greater than this.
	 */
	int yMaxFormPos;
	boolean DEBUG_ADD_COMPONENT = false;
	/**
	 * Read only while the constructor builds the grid, so changing it afterwards does not rebuild
	 * the layout.
	 */
	boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
	
	/**
	 * Shared cell constraints; cc.xy changes and returns this same object, and add replaces it
	 * with a fresh one on each call.
	 */
	CellConstraints cc;
	
	/**
	 * Takes effect only if it runs before the grid is built, and the constructor itself calls it
	 * with false before that point.
	 */
	public  void showLineNumbers(boolean showNumbers){
		DEBUG_LINE_AND_ROW_NUMBERS = showNumbers;
	}
	public CollectionTabCollectorTimeLocation()
	{
		// Starts from a FormLayout with no columns or rows; every column and row is appended
		// below, and each cell index used later depends on the exact order of these appends.
		super(new FormLayout("",""));
		
		
		// The flag is set before it is read, so this constructor builds the non-debug grid: gaps
		// at both edges, blank spacer labels and narrowed date columns.
		showLineNumbers(false);
		cc = new CellConstraints();
		
		// 12 content columns and 10 content rows; with the gaps this gives 25 columns and 21 rows,
		// and grid position n maps to FormLayout index (n+1)*2, so gridx 0 is column 2.
		xMaxFormPos = 12;
		yMaxFormPos = 10;
		
		// defaultColumn holds the 3dlu gap spec and adaptColumn the growing content spec; the row
		// pair follows the same pattern.
		ColumnSpec defaultColumn = new ColumnSpec(PAD_COLUMNE_FORMAT);
		ColumnSpec adaptColumn = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
		RowSpec defaultRow = new RowSpec(PAD_ROW_FORMAT);
		RowSpec adaptRow = new RowSpec(DEFAULT_ROW_FORMAT);
		
		// Column 1 and row 1 form the leading edge: a gap normally, or a content-sized cell in
		// debug mode so the number labels fit.
		if(DEBUG_LINE_AND_ROW_NUMBERS){
			appendColumn(adaptColumn);
			appendRow(adaptRow);
		}else{
			appendColumn(defaultColumn);
			appendRow(defaultRow);			
		}
		
		// Each pass appends a content column and then a gap, so content column i lands at index
		// 2i; in debug mode the last trailing column is content-sized so row numbers fit at index
		// 25.
		for(int i=1; i<=xMaxFormPos; i++){
			appendColumn(adaptColumn);
			if(DEBUG_LINE_AND_ROW_NUMBERS){
				if(i==xMaxFormPos){
					appendColumn(adaptColumn);
				}else{
					appendColumn(defaultColumn);
				}	
			}else{
				appendColumn(defaultColumn);
			}	
		}
		
		
		// Rows follow the same content-then-gap pattern, giving content row i at index 2i and 21
		// rows in total.
		for(int i=1; i<=yMaxFormPos; i++){
			
			appendRow(adaptRow);
			
			if(DEBUG_LINE_AND_ROW_NUMBERS){
				if(i==yMaxFormPos){
					appendRow(adaptRow);
				}else{
					appendRow(defaultRow);
				}	
			}else{
				appendRow(defaultRow);
			}
			
			if(DEBUG_LINE_AND_ROW_NUMBERS){
				// Row numbers go in the first and last columns, 1 and 25, beside content row 2i.
				this.add(new JLabel(String.valueOf((i))),cc.xy(1,i*2));
				this.add(new JLabel(String.valueOf((i))),cc.xy(xMaxFormPos*2+1,i*2));				
			}else{
				// A blank label in the leading gap column gives every content row at least one
				// label's height, since content rows size to their tallest component.
				this.add(new JLabel(" "),cc.xy(1,i*2));				
			}
			
			
		}
		
		// Column numbers along row 1 and row 21; outside debug mode this loop adds nothing.
		for(int i=1; i<=xMaxFormPos; i++){
			if(DEBUG_LINE_AND_ROW_NUMBERS){
				this.add(new JLabel(String.valueOf((i))),cc.xy(i*2,1));
				this.add(new JLabel(String.valueOf((i))),cc.xy(i*2,yMaxFormPos*2+1));
			}
		}
		
		// Columns 8, 10 and 12 are the content columns for gridx 3, 4 and 5, which hold the day,
		// month and year fields placed in initComponents.
		int columnsToRemoveAndInsert = 8;
		FormLayout l = (FormLayout)this.getLayout();
		// Each spec is swapped by removing the column and inserting a fixed one at the same index,
		// so later indexes do not shift; only column 1 holds components at this point. Day and
		// month get 12dlu and year 20dlu, and none of them grows.
		if(!DEBUG_LINE_AND_ROW_NUMBERS){
			l.removeColumn(columnsToRemoveAndInsert + 0);
			l.insertColumn(columnsToRemoveAndInsert + 0,new ColumnSpec("fill:12dlu:nogrow"));
			l.removeColumn(columnsToRemoveAndInsert + 2);
			l.insertColumn(columnsToRemoveAndInsert + 2,new ColumnSpec("fill:12dlu:nogrow"));
			l.removeColumn(columnsToRemoveAndInsert + 4);
			l.insertColumn(columnsToRemoveAndInsert + 4,new ColumnSpec("fill:20dlu:nogrow"));				
		}

		// The two record selectors are created and placed before initComponents and kept in public
		// fields.
		this.projectRecords = new DnDataRecordSelector();
		this.personRecords = new DnDataRecordSelector();
		

		// personRecordsReferenceFound
		GridBagConstraints c42 = new GridBagConstraints();
        c42.gridx = 0;
        c42.gridy = 4;
		this.add(this.personRecords, c42);

		// projectRecordsReferenceFound
		GridBagConstraints c44 = new GridBagConstraints();
        c44.gridx = 0;
        c44.gridy = 9;
		this.add(this.projectRecords, c44);

		// Must run after the grid is built, because add converts positions into cell indexes of
		// this grid.
		initComponents();
		
	}

	/**
	 * Prints x, y and l to standard output; c is not printed.
	 */
	private void debug(int x, int y, int l,int c){
		System.out.println("x: "+x+" \ty: "+y+" \tl:"+l);
	}

	// Layout is fixed to the FormLayout of the builder; requests for other layouts are ignored.
	private void setLayout(LayoutManager col) {
	}



	/**
	 * Translates a GridBag position and span into FormLayout cells. Only gridx, gridy, gridwidth
	 * and gridheight are read; fill, anchor, weights and insets have no effect, and each component
	 * fills its cell as the column and row specs say.
	 */
	void add(JComponent component,GridBagConstraints gbc){
		// A fresh instance on each call, so the field ends up holding the constraints of the last
		// added component.
		cc =new CellConstraints();
		
		// Every added component and its cell constraints are printed to standard output.
		System.out.println(component);
		
		// Positions past the grid are dropped silently: the component is not added and no error is
		// raised.
		if(gbc.gridx > xMaxFormPos){
			return;
		}
		if(gbc.gridy > yMaxFormPos){
			return;
		}
		
		// Positions map to even indexes, and a span of n covers 2n-1 cells so it takes in the gaps
		// between. Example: the locality pane at gridx 3, gridy 1, width 6, height 3 gets xywh(8,
		// 4, 11, 5), columns 8 to 18 and rows 4 to 8; with the default width and height of 1 the
		// span is one cell.
		cc.xywh((gbc.gridx+1 )*2, (gbc.gridy+1)*2, gbc.gridwidth*2-1, gbc.gridheight*2-1);
		System.out.println(cc);
		// PanelBuilder's add places the component in the builder's panel with these constraints.
		add(component, cc);
	}
	
        /** This method is called from within the constructor to
         * initialize the form.
         */
	private void initComponents() 
	{
		
		// Creates every widget first, then sets texts and places each one: gridx 0 holds collector
		// and project, gridx 2 the captions, gridx 3 to 8 the date row and text areas, and gridx 9
		// and 10 the label section.
		jLabelCollectingPersonOrGroups = new JLabel();
		jLabelCollectionNumber = new JLabel();
		jLabelDate = new JLabel();
		jTextFieldDateDD = new JTextField();
		jTextFieldDateMM = new JTextField();
		jTextFieldDateYYYY = new JTextField();
		jTextFieldDateSuppl = new JTextField();
		jComboBoxDateCategory = new JComboBox<Object>();
		jLabelDateFormat = new JLabel();
		jComboBoxPersonOrGroups = new JComboBox<Object>();
		jTextFieldCollectionNumber = new JTextField();
		jLabelLocality = new JLabel();
		jLabelHabitat = new JLabel();
		jLabelOriginal = new JLabel();
		jLabelOriginalNotes = new JLabel();
		jLabelAdditional = new JLabel();
		jLabelAdditionalNotes = new JLabel();
		jScrollPaneLocalityHabitat = new JScrollPane();
		jTextAreaLocalityHabitat = new JTextArea();
		jScrollPaneOriginalNotes = new JScrollPane();
		jTextAreaOriginalNotes = new JTextArea();
		jScrollPaneAdditionalNotes = new JScrollPane();
		jTextAreaAdditionalNotes = new JTextArea();
		jLabelProject = new JLabel();
		jComboBoxProject = new JComboBox<Object>();
		jLabelLabel = new JLabel();
		jLabelTitle = new JLabel();
		jLabelType = new JLabel();
		jLabelTranscription = new JLabel();
		jLabelNotes = new JLabel();
		jLabelProblem = new JLabel();
		jCheckBoxPrintLabel = new JCheckBox();
		jTextFieldLabelTitle = new JTextField();
		jComboBoxLabelType = new JComboBox<Object>();
		jComboBoxLableTranscription = new JComboBox<Object>();
		jScrollPaneLabelNotes = new JScrollPane();
		jTextAreaLabelNotes = new JTextArea();
		jScrollPaneProblems = new JScrollPane();
		jTextAreaProblems = new JTextArea();

		// Resolves to the private setLayout of this class, so this call leaves the FormLayout in
		// place.
		setLayout(new GridBagLayout());
		
		jLabelCollectingPersonOrGroups.setText("Collecting person or group");
		GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        add(jLabelCollectingPersonOrGroups, c);

		jLabelCollectionNumber.setText("collection number");
		GridBagConstraints c3 = new GridBagConstraints();
        c3.gridx = 0;
        c3.gridy = 2;
        c3.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelCollectionNumber, c3);

		jLabelDate.setText("Date");
		GridBagConstraints c13 = new GridBagConstraints();
        c13.gridx = 2;
        c13.gridy = 0;
        c13.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelDate, c13);

		// The date fields start with these hint strings as their real text, so getText returns
		// "dd" and so on until the user replaces it.
		jTextFieldDateDD.setText("dd");
		GridBagConstraints c17 = new GridBagConstraints();
        c17.gridx = 3;
        c17.gridy = 0;
        c17.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldDateDD, c17);

		jTextFieldDateMM.setText("mm");
		// Pressing Enter in the month field calls jTextFieldDateMMActionPerformed, whose body is
		// empty.
		jTextFieldDateMM.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				jTextFieldDateMMActionPerformed(evt);
			}
		});
		GridBagConstraints c14 = new GridBagConstraints();
        c14.gridx = 4;
        c14.gridy = 0;
        c14.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldDateMM, c14);

		jTextFieldDateYYYY.setText("yyyy");
		GridBagConstraints c16 = new GridBagConstraints();
        c16.gridx = 5;
        c16.gridy = 0;
        c16.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldDateYYYY, c16);

		jTextFieldDateSuppl.setText("suppl.");
		GridBagConstraints c20 = new GridBagConstraints();
        c20.gridx = 6;
        c20.gridy = 0;
        c20.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldDateSuppl, c20);
	
		// The date category combo box gets no items here, so its model starts empty.
		GridBagConstraints c15 = new GridBagConstraints();
        c15.gridx = 7;
        c15.gridy = 0;
        c15.fill = GridBagConstraints.HORIZONTAL;
		add(jComboBoxDateCategory, c15);

		// Sits at gridx 8, column 18, to the right of the five date inputs in columns 8 to 16.
		jLabelDateFormat.setText("(day|month|year|supplement|category)");
		GridBagConstraints c18 = new GridBagConstraints();
        c18.gridx = 8;
        c18.gridy = 0;
		add(jLabelDateFormat, c18);

		// Editable, so the user can type an entry that is not in the list; the list starts empty.
		jComboBoxPersonOrGroups.setEditable(true);
		GridBagConstraints c4 = new GridBagConstraints();
        c4.gridx = 0;
        c4.gridy = 1;
        c4.fill = GridBagConstraints.HORIZONTAL;
		add(jComboBoxPersonOrGroups, c4);

		jTextFieldCollectionNumber.setText("collection number");
		GridBagConstraints c2 = new GridBagConstraints();
        c2.gridx = 0;
        c2.gridy = 3;
        c2.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldCollectionNumber, c2);

		jLabelLocality.setText("Locality /");
		GridBagConstraints c9 = new GridBagConstraints();
        c9.gridx = 2;
        c9.gridy = 1;
		add(jLabelLocality, c9);

		jLabelHabitat.setText("habitat");
		GridBagConstraints c8 = new GridBagConstraints();
        c8.gridx = 2;
        c8.gridy = 2;
		add(jLabelHabitat, c8);

		jLabelOriginal.setText("Original");
		GridBagConstraints c11 = new GridBagConstraints();
        c11.gridx = 2;
        c11.gridy = 4;
		add(jLabelOriginal, c11);

		jLabelOriginalNotes.setText("notes");
		GridBagConstraints c10 = new GridBagConstraints();
        c10.gridx = 2;
        c10.gridy = 5;
		add(jLabelOriginalNotes, c10);

		jLabelAdditional.setText("Additional");
		GridBagConstraints c6 = new GridBagConstraints();
        c6.gridx = 2;
        c6.gridy = 7;
		add(jLabelAdditional, c6);

		jLabelAdditionalNotes.setText("notes");
		GridBagConstraints c5 = new GridBagConstraints();
        c5.gridx = 2;
        c5.gridy = 8;
		add(jLabelAdditionalNotes, c5);

		// Each text area is wrapped in a scroll pane and the pane, not the area, is placed; the
		// three panes stack in columns 8 to 18 at rows 4-8, 10-14 and 16-20, below the date row.
		jScrollPaneLocalityHabitat.setViewportView(jTextAreaLocalityHabitat);
		GridBagConstraints c1 = new GridBagConstraints();
        c1.gridx = 3;
        c1.gridy = 1;
		c1.gridwidth = 6;
        c1.gridheight = 3;
		c1.fill = GridBagConstraints.BOTH;
		add(jScrollPaneLocalityHabitat, c1);

		jScrollPaneOriginalNotes.setViewportView(jTextAreaOriginalNotes);
		GridBagConstraints c26 = new GridBagConstraints();
        c26.gridx = 3;
        c26.gridy = 4;
		c26.gridwidth = 6;
        c26.gridheight = 3;
		c26.fill = GridBagConstraints.BOTH;
		add(jScrollPaneOriginalNotes, c26);

		jScrollPaneAdditionalNotes.setViewportView(jTextAreaAdditionalNotes);
		GridBagConstraints c22 = new GridBagConstraints();
        c22.gridx = 3;
        c22.gridy = 7;
		c22.gridwidth = 6;
        c22.gridheight = 3;
		c22.fill = GridBagConstraints.BOTH;
		add(jScrollPaneAdditionalNotes, c22);

		jLabelProject.setText("Project");
		GridBagConstraints c38 = new GridBagConstraints();
        c38.gridx = 0;
        c38.gridy = 7;
        c38.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelProject, c38);

		// Editable like the collector box; each action event, such as picking an item or pressing
		// Enter on typed text, goes to jComboBoxProjectActionPerformed.
		jComboBoxProject.setEditable(true);
		jComboBoxProject.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jComboBoxProjectActionPerformed(evt);
				}
			});
		GridBagConstraints c37 = new GridBagConstraints();
        c37.gridx = 0;
        c37.gridy = 8;
        c37.fill = GridBagConstraints.HORIZONTAL;
		add(jComboBoxProject, c37);

		// The label section puts captions at gridx 9 and inputs at gridx 10, columns 20 and 22.
		jLabelLabel.setText("Label");
		GridBagConstraints c27 = new GridBagConstraints();
        c27.gridx = 9;
        c27.gridy = 0;
        c27.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelLabel, c27);

		jLabelTitle.setText("Title");
		GridBagConstraints c36 = new GridBagConstraints();
        c36.gridx = 9;
        c36.gridy = 1;
        c36.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelTitle, c36);

		jLabelType.setText("Type");
		GridBagConstraints c35 = new GridBagConstraints();
        c35.gridx = 9;
        c35.gridy = 2;
        c35.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelType, c35);

		jLabelTranscription.setText("Trans.");
		GridBagConstraints c34 = new GridBagConstraints();
        c34.gridx = 9;
        c34.gridy = 3;
        c34.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelTranscription, c34);

		jLabelNotes.setText("Notes");
		GridBagConstraints c33 = new GridBagConstraints();
        c33.gridx = 9;
        c33.gridy = 4;
        c33.fill = GridBagConstraints.HORIZONTAL;
		add(jLabelNotes, c33);

		jLabelProblem.setText("Problem");
		GridBagConstraints c32 = new GridBagConstraints();
        c32.gridx = 9;
        c32.gridy = 7;
		add(jLabelProblem, c32);

		jCheckBoxPrintLabel.setText("Print label");
		GridBagConstraints c31 = new GridBagConstraints();
        c31.gridx = 10;
        c31.gridy = 0;
		add(jCheckBoxPrintLabel, c31);

		jTextFieldLabelTitle.setText("label title");
		GridBagConstraints c30 = new GridBagConstraints();
        c30.gridx = 10;
        c30.gridy = 1;
        c30.fill = GridBagConstraints.HORIZONTAL;
		add(jTextFieldLabelTitle, c30);

		// The type and transcription combo boxes also start without items.
		GridBagConstraints c29 = new GridBagConstraints();
        c29.gridx = 10;
        c29.gridy = 2;
        c29.fill = GridBagConstraints.HORIZONTAL;
		add(jComboBoxLabelType, c29);
		
		GridBagConstraints c28 = new GridBagConstraints();
        c28.gridx = 10;
        c28.gridy = 3;
        c28.fill = GridBagConstraints.HORIZONTAL;
		add(jComboBoxLableTranscription, c28);

		// The label notes and problems panes span three grid rows, rows 10-14 and 16-20, but only
		// column 22.
		jScrollPaneLabelNotes.setViewportView(jTextAreaLabelNotes);
		GridBagConstraints c25 = new GridBagConstraints();
        c25.gridx = 10;
        c25.gridy = 4;
        c25.gridheight = 3;
		c25.fill = GridBagConstraints.BOTH;
		add(jScrollPaneLabelNotes, c25);

		jScrollPaneProblems.setViewportView(jTextAreaProblems);
		GridBagConstraints c24 = new GridBagConstraints();
        c24.gridx = 10;
        c24.gridy = 7;
        c24.gridheight = 3;
		c24.fill = GridBagConstraints.BOTH;
		add(jScrollPaneProblems, c24);

    }
	
	
	
        /**
         * Receives each action event of the project combo box; the body does nothing with it.
         */
        private void jComboBoxProjectActionPerformed(ActionEvent evt) 
	{
	}
	
        /**
         * Receives Enter presses from the month field; the body does nothing with it.
         */
        private void jTextFieldDateMMActionPerformed(ActionEvent evt) 
	{
	}
		
		/**
		 * Shows the panel on its own: getPanel returns the JPanel the builder fills, and pack
		 * sizes the frame to the layout's preferred size.
		 */
		public static void main(String[] args) 
			{
				CollectionTabCollectorTimeLocation x = new CollectionTabCollectorTimeLocation();
				
				JFrame m = new JFrame();
				m.getContentPane().add(x.getPanel());
				m.pack();
				m.setVisible(true);
				m.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			}
		
		/**
		 * Each of these is created once in initComponents, and the panel holds those instances.
		 */
		private javax.swing.JCheckBox jCheckBoxPrintLabel;
		private javax.swing.JComboBox jComboBoxDateCategory;
		private javax.swing.JComboBox jComboBoxLabelType;
		private javax.swing.JComboBox jComboBoxLableTranscription;
		private javax.swing.JComboBox jComboBoxPersonOrGroups;
		private javax.swing.JComboBox jComboBoxProject;
		private javax.swing.JLabel jLabelAdditional;
		private javax.swing.JLabel jLabelAdditionalNotes;
		private javax.swing.JLabel jLabelCollectingPersonOrGroups;
		private javax.swing.JLabel jLabelCollectionNumber;
		private javax.swing.JLabel jLabelDate;
		private javax.swing.JLabel jLabelDateFormat;
		private javax.swing.JLabel jLabelHabitat;
		private javax.swing.JLabel jLabelLabel;
		private javax.swing.JLabel jLabelLocality;
		private javax.swing.JLabel jLabelNotes;
		private javax.swing.JLabel jLabelOriginal;
		private javax.swing.JLabel jLabelOriginalNotes;
		private javax.swing.JLabel jLabelProblem;
		private javax.swing.JLabel jLabelProject;
		private javax.swing.JLabel jLabelTitle;
		private javax.swing.JLabel jLabelTranscription;
		private javax.swing.JLabel jLabelType;
		private javax.swing.JScrollPane jScrollPaneAdditionalNotes;
		private javax.swing.JScrollPane jScrollPaneLabelNotes;
		private javax.swing.JScrollPane jScrollPaneLocalityHabitat;
		private javax.swing.JScrollPane jScrollPaneOriginalNotes;
		private javax.swing.JScrollPane jScrollPaneProblems;
		private javax.swing.JTextArea jTextAreaAdditionalNotes;
		private javax.swing.JTextArea jTextAreaLabelNotes;
		private javax.swing.JTextArea jTextAreaLocalityHabitat;
		private javax.swing.JTextArea jTextAreaOriginalNotes;
		private javax.swing.JTextArea jTextAreaProblems;
		private javax.swing.JTextField jTextFieldCollectionNumber;
		private javax.swing.JTextField jTextFieldDateDD;
		private javax.swing.JTextField jTextFieldDateMM;
		private javax.swing.JTextField jTextFieldDateSuppl;
		private javax.swing.JTextField jTextFieldDateYYYY;
		private javax.swing.JTextField jTextFieldLabelTitle;

	/**
	 * Get the JTextFieldCollectionNumber value.
	 * @return the JTextFieldCollectionNumber value.
	 */
	public JTextField getJTextFieldCollectionNumber()
	{
		return jTextFieldCollectionNumber;
	}

	/**
	 * Set the JTextFieldCollectionNumber value.
	 * @param newJTextFieldCollectionNumber The new JTextFieldCollectionNumber value.
	 */
	public void setJTextFieldCollectionNumber(JTextField newJTextFieldCollectionNumber)
	{
		// Replaces only the reference the getter returns; the field placed in the panel in
		// initComponents stays there, so the new one is not shown.
		this.jTextFieldCollectionNumber = newJTextFieldCollectionNumber;
	}

	
	/**
	 * Get the JTextFieldDateDD value.
	 * @return the JTextFieldDateDD value.
	 */
	public JTextField getJTextFieldDateDD()
	{
		return jTextFieldDateDD;
	}

	/**
	 * Set the JTextFieldDateDD value.
	 * @param newJTextFieldDateDD The new JTextFieldDateDD value.
	 */
	public void setJTextFieldDateDD(JTextField newJTextFieldDateDD)
	{
		this.jTextFieldDateDD = newJTextFieldDateDD;
	}

	/**
	 * Get the JTextFieldDateMM value.
	 * @return the JTextFieldDateMM value.
	 */
	public JTextField getJTextFieldDateMM()
	{
		return jTextFieldDateMM;
	}

	/**
	 * Set the JTextFieldDateMM value.
	 * @param newJTextFieldDateMM The new JTextFieldDateMM value.
	 */
	public void setJTextFieldDateMM(JTextField newJTextFieldDateMM)
	{
		this.jTextFieldDateMM = newJTextFieldDateMM;
	}

	/**
	 * Get the JTextFieldDateSuppl value.
	 * @return the JTextFieldDateSuppl value.
	 */
	public JTextField getJTextFieldDateSuppl()
	{
		return jTextFieldDateSuppl;
	}

	/**
	 * Set the JTextFieldDateSuppl value.
	 * @param newJTextFieldDateSuppl The new JTextFieldDateSuppl value.
	 */
	public void setJTextFieldDateSuppl(JTextField newJTextFieldDateSuppl)
	{
		this.jTextFieldDateSuppl = newJTextFieldDateSuppl;
	}

	/**
	 * Get the JTextFieldDateYYYY value.
	 * @return the JTextFieldDateYYYY value.
	 */
	public JTextField getJTextFieldDateYYYY()
	{
		return jTextFieldDateYYYY;
	}

	/**
	 * Set the JTextFieldDateYYYY value.
	 * @param newJTextFieldDateYYYY The new JTextFieldDateYYYY value.
	 */
	public void setJTextFieldDateYYYY(JTextField newJTextFieldDateYYYY)
	{
		this.jTextFieldDateYYYY = newJTextFieldDateYYYY;
	}

	/**
	 * Get the JTextFieldLabelTitle value.
	 * @return the JTextFieldLabelTitle value.
	 */
	public JTextField getJTextFieldLabelTitle()
	{
		return jTextFieldLabelTitle;
	}

	/**
	 * Set the JTextFieldLabelTitle value.
	 * @param newJTextFieldLabelTitle The new JTextFieldLabelTitle value.
	 */
	public void setJTextFieldLabelTitle(JTextField newJTextFieldLabelTitle)
	{
		this.jTextFieldLabelTitle = newJTextFieldLabelTitle;
	}

	/**
	 * Get the JTextAdditionalNotes value.
	 * @return the JTextAdditionalNotes value.
	 */
	public JTextArea getJTextAdditionalNotes()
	{
		// Returns the text area inside its scroll pane, not the pane that was added to the panel;
		// the text areas have no setters.
		return jTextAreaAdditionalNotes;
	}

	/**
	 * Get the JTextLabelNotes value.
	 * @return the JTextLabelNotes value.
	 */
	public JTextArea getJTextLabelNotes()
	{
		return jTextAreaLabelNotes;
	}

	/**
	 * Get the JTextLocalityHabitat value.
	 * @return the JTextLocalityHabitat value.
	 */
	public JTextArea getJTextLocalityHabitat()
	{
		return jTextAreaLocalityHabitat;
	}

	/**
	 * Get the JTextOriginalNotes value.
	 * @return the JTextOriginalNotes value.
	 */
	public JTextArea getJTextOriginalNotes()
	{
		return jTextAreaOriginalNotes;
	}

	/**
	 * Get the JTextProblems value.
	 * @return the JTextProblems value.
	 */
	public JTextArea getJTextProblems()
	{
		return jTextAreaProblems;
	}

	/**
	 * Assigned and placed in the panel in the constructor; assigning a new selector later does not
	 * change what the panel shows.
	 */
	public DnDataRecordSelector projectRecords;
	public DnDataRecordSelector personRecords;
	/**
	 * Get the JCheckBoxPrintLabel value.
	 * @return the JCheckBoxPrintLabel value.
	 */
	public JCheckBox getJCheckBoxPrintLabel()
	{
		return jCheckBoxPrintLabel;
	}

	/**
	 * Set the JCheckBoxPrintLabel value.
	 * @param newJCheckBoxPrintLabel The new JCheckBoxPrintLabel value.
	 */
	public void setJCheckBoxPrintLabel(JCheckBox newJCheckBoxPrintLabel)
	{
		// Like the other setters, this swaps only the field reference and leaves the panel
		// unchanged.
		this.jCheckBoxPrintLabel = newJCheckBoxPrintLabel;
	}

	/**
	 * Get the JComboBoxDateCategory value.
	 * @return the JComboBoxDateCategory value.
	 */
	public JComboBox getJComboBoxDateCategory()
	{
		// The returned combo box starts with an empty model, as nothing in this class adds items.
		return jComboBoxDateCategory;
	}

	/**
	 * Set the JComboBoxDateCategory value.
	 * @param newJComboBoxDateCategory The new JComboBoxDateCategory value.
	 */
	public void setJComboBoxDateCategory(JComboBox newJComboBoxDateCategory)
	{
		this.jComboBoxDateCategory = newJComboBoxDateCategory;
	}

	/**
	 * Get the JComboBoxLabelType value.
	 * @return the JComboBoxLabelType value.
	 */
	public JComboBox getJComboBoxLabelType()
	{
		return jComboBoxLabelType;
	}

	/**
	 * Set the JComboBoxLabelType value.
	 * @param newJComboBoxLabelType The new JComboBoxLabelType value.
	 */
	public void setJComboBoxLabelType(JComboBox newJComboBoxLabelType)
	{
		this.jComboBoxLabelType = newJComboBoxLabelType;
	}

	/**
	 * Get the JComboBoxLableTranscription value.
	 * @return the JComboBoxLableTranscription value.
	 */
	public JComboBox getJComboBoxLableTranscription()
	{
		return jComboBoxLableTranscription;
	}

	/**
	 * Set the JComboBoxLableTranscription value.
	 * @param newJComboBoxLableTranscription The new JComboBoxLableTranscription value.
	 */
	public void setJComboBoxLableTranscription(JComboBox newJComboBoxLableTranscription)
	{
		this.jComboBoxLableTranscription = newJComboBoxLableTranscription;
	}

	/**
	 * Get the JComboBoxPersonOrGroups value.
	 * @return the JComboBoxPersonOrGroups value.
	 */
	public JComboBox getJComboBoxPersonOrGroups()
	{
		return jComboBoxPersonOrGroups;
	}

	/**
	 * Set the JComboBoxPersonOrGroups value.
	 * @param newJComboBoxPersonOrGroups The new JComboBoxPersonOrGroups value.
	 */
	public void setJComboBoxPersonOrGroups(JComboBox newJComboBoxPersonOrGroups)
	{
		this.jComboBoxPersonOrGroups = newJComboBoxPersonOrGroups;
	}

	/**
	 * Get the JComboBoxProject value.
	 * @return the JComboBoxProject value.
	 */
	public JComboBox getJComboBoxProject()
	{
		return jComboBoxProject;
	}

	/**
	 * Set the JComboBoxProject value.
	 * @param newJComboBoxProject The new JComboBoxProject value.
	 */
	public void setJComboBoxProject(JComboBox newJComboBoxProject)
	{
		this.jComboBoxProject = newJComboBoxProject;
	}
	
} // CollectionTabCollectorTimeLocation
