/*
 * Builds a Swing entry panel for identification data with the JGoodies PanelBuilder, while placing
 * each field by GridBagConstraints cell coordinates. The constructor first builds a FormLayout
 * grid of 13 content columns and 11 content rows, each followed by a thin pad column or row,
 * behind a left border column and a top border row. It then retunes the content column widths. The
 * add overload turns a gridx, gridy, gridwidth, gridheight cell into the matching FormLayout cell,
 * and initComponents places the fields through it. Two record selectors sit in grid rows 3 and 6
 * between the field groups, and getters and setters expose the fields.
 */
package net.brateria.diversity.navigator.gui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.GridBagConstraints;
import java.awt.LayoutManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.brateria.diversity.navigator.db.ub.DnDataRecordSelector;

/**
 * Extends the builder itself rather than wrapping it, so appendColumn, appendRow and add act on
 * this instance's own layout, and getPanel returns the panel they filled.
 */
public class CollectionTabIndentification  extends PanelBuilder
{
    String columnFormatString = "";
    String rowFormatString = "";

    
    PanelBuilder builder;
    
    /**
     * Content cells take their component's default size, and content columns also grow to share
     * extra width; pad columns and rows are fixed 3dlu gaps that never grow.
     */
    final static String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
    final static String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
    final static String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
    final static String PAD_ROW_FORMAT = "fill:3dlu:nogrow";
   
    /**
     * Counts of content columns and rows. The grid gets 1 + 2 * 13 = 27 columns and 1 + 2 * 11 =
     * 23 rows: a border column or row, then each content one followed by its pad. add also uses
     * these limits to reject cells.
     */
    int xMaxFormPos = 13;
    int yMaxFormPos = 11;
    
    boolean DEBUG_ADD_COMPONENT = false;
    /**
     * When true, the constructor uses full-size border and last pad columns and rows, writes a
     * number label beside each content row and column, and leaves the content column widths
     * unchanged.
     */
    boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
    
    private JLabel jLabel1;
    private JLabel jLabelCategory;
    private JLabel jLabelColonizedPart;
    private JLabel jLabelDate;
    private JLabel jLabelDateCategory;
    private JLabel jLabelDateSupl;
    private JLabel jLabelExsiccatum;
    private JLabel jLabelGrowingLivingOn;
    private JLabel jLabelLifeState;
    private JLabel jLabelLiteratureUsed;
    private JLabel jLabelNotes;
    private JLabel jLabelNotes2;
    private JLabel jLabelQualifier;
    private JLabel jLabelResponsible;
    private JLabel jLabelTaxonomicGroup;
    private JLabel jLabelTaxonomicName;
    private JLabel jLabelTypifiedTaxonAndState;
    private JLabel jLabelVernacularName;

    
    private JTextField jTextFieldTypifiedTaxonAndState;

    
    
    /**
     * Only the constructor reads this flag, while it builds the grid, so a call after construction
     * changes the flag but not the layout.
     */
    public void showLineNumbers(boolean showLineNumbers2)
    {
      DEBUG_LINE_AND_ROW_NUMBERS = showLineNumbers2;    

    }
    
    /**
     * The order matters: the grid must exist before any add call, because add only computes column
     * and row numbers and relies on them being present, and initComponents runs last.
     */
    public CollectionTabIndentification()
    {
       // Starts from a layout with no columns or rows; every cell used later comes from the
       // appends below.
       super(new FormLayout("",""));
       
       showLineNumbers(false);
       
       ColumnSpec         columnSpec;
       RowSpec            rowSpec;
       // The same field that add reassigns on each call; here it positions the border labels.
       cc = new CellConstraints();
       ColumnSpec         columnSpecPad;
       RowSpec            rowSpecPad;
       columnSpecPad = new ColumnSpec(PAD_COLUMNE_FORMAT);
       columnSpec = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
       rowSpec = new RowSpec(DEFAULT_ROW_FORMAT);
       rowSpecPad = new RowSpec(PAD_ROW_FORMAT);
// Left border column and top border row
       if (DEBUG_LINE_AND_ROW_NUMBERS)
       {
         // A default-size border in debug mode gives the row and column number labels room to
         // show.
         appendColumn(columnSpec);
         appendRow(rowSpec);
       }
       else
       {
         appendColumn(columnSpecPad);
         appendRow(rowSpecPad);
       }
       // Each pass appends a content column, then its pad, so content column i lands at index 2 *
       // i, from 2 for i = 1 to 26 for i = 13. In debug mode the last pad becomes a full column,
       // index 27, which holds the right-hand row numbers.
       for(int i=1;i<=xMaxFormPos;i++)
       {
         appendColumn(columnSpec);
         if (DEBUG_LINE_AND_ROW_NUMBERS && i == xMaxFormPos)
           appendColumn(columnSpec);
         else  
           appendColumn(columnSpecPad);

       }
       // Rows follow the same pattern: content row i is index 2 * i, from 2 to 22, and index 23 is
       // a pad or, in debug mode, the row for the bottom column numbers.
       for(int i=1;i<=yMaxFormPos;i++)
       {
          appendRow(rowSpec);
          if (DEBUG_LINE_AND_ROW_NUMBERS && i == yMaxFormPos)
          {
            appendRow(rowSpec);
          }
          else  
            appendRow(rowSpecPad);       
            
          if (DEBUG_LINE_AND_ROW_NUMBERS)
          {
            // Number labels go on the left border, column 1, and on the right edge, column 13 * 2
            // + 1 = 27.
            add(new JLabel(String.valueOf(i)),  cc.xy(1, i * 2));
            add(new JLabel(String.valueOf(i)),  cc.xy(xMaxFormPos * 2 + 1, i * 2));
          }  
          else
          {
            // Each content row gets a blank label in the border column. Rows that no field uses
            // (gridy 7 to 10) then keep one text line of height instead of collapsing to
            // zero.
            add(new JLabel(" ") , cc.xy(1, i * 2));
          }

       }
        // Column numbers appear only in debug mode, along the top border, row 1, and along the
        // bottom, row 11 * 2 + 1 = 23.
        for(int i=1;i<=xMaxFormPos;i++)
       {
           
          if (DEBUG_LINE_AND_ROW_NUMBERS)
          {
            add(new JLabel(String.valueOf(i)),  cc.xy(i * 2, 1));
            add(new JLabel(String.valueOf(i)),  cc.xy(i * 2, yMaxFormPos * 2 + 1));  
          }  
       }
      // Each even content column is swapped for a tuned spec by removing it and inserting the new
      // one at the same index, so no other index moves. Content column n serves gridx n / 2 - 1.
      // This runs before any field is added, while only column 1 holds components.
      FormLayout layout = getLayout();
      if (!DEBUG_LINE_AND_ROW_NUMBERS)
      {    
         layout.removeColumn(2);
          // Column 2 is gridx 0, the column of row labels, fixed at 80dlu.
          layout.insertColumn(2, new ColumnSpec("fill:80dlu:nogrow"));
         layout.removeColumn(4);
          layout.insertColumn(4, new ColumnSpec("fill:d:grow(0.2)"));
         layout.removeColumn(6);
          // Columns 6, 8 and 10 hold the day, month and year fields at gridx 2 to 4, fixed at 12,
          // 12 and 20 dlu.
          layout.insertColumn(6, new ColumnSpec("fill:12dlu:nogrow"));
         layout.removeColumn(8);
          layout.insertColumn(8, new ColumnSpec("fill:12dlu:nogrow"));
         layout.removeColumn(10);
          layout.insertColumn(10, new ColumnSpec("fill:20dlu:nogrow"));
          layout.removeColumn(12);
          layout.insertColumn(12, new ColumnSpec("fill:d:grow(0.2)"));
          layout.removeColumn(14);
          layout.insertColumn(14, new ColumnSpec("fill:d:grow(0.2)"));
          layout.removeColumn(16);
          layout.insertColumn(16, new ColumnSpec("fill:d:grow(0.2)"));
          layout.removeColumn(18);
          layout.insertColumn(18, new ColumnSpec("fill:d:grow(0.2)"));
          layout.removeColumn(20);
          // Column 20 (gridx 9, literature used) and column 26 (gridx 12, notes) grow with weight
          // 1.0, and six other columns with 0.2. Extra width is split by weight, so each 1.0
          // column gets 1.0 / (2 * 1.0 + 6 * 0.2) = 1 / 3.2, about 31 percent, and each 0.2 column
          // about 6 percent.
          layout.insertColumn(20, new ColumnSpec("fill:d:grow(1.0)"));
          layout.removeColumn(22);
          layout.insertColumn(22, new ColumnSpec("fill:d:grow(0.2)"));
         layout.removeColumn(24);
          // Column 24 is gridx 11, the exsiccatum checkbox, fixed at 10dlu.
          layout.insertColumn(24, new ColumnSpec("fill:10dlu:nogrow"));
         layout.removeColumn(26);
          layout.insertColumn(26, new ColumnSpec("fill:d:grow(1.0)"));
      }    
      // The identification selector goes in grid row 3, below the identification fields, and the
      // identification unit selector in grid row 6, below the unit fields.
      identificationRecords = new DnDataRecordSelector();
      identificationUnitRecords = new DnDataRecordSelector();
      // The selectors go through the same add mapping: gridx 0 with width 6 starts at column 2 and
      // spans 6 * 2 - 1 = 11 columns, up to column 12 (gridx 5). Their gridheight stays at its
      // default of 1.
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 3;
      c.gridwidth = 6;
      add(identificationRecords, c);
      c.gridy = 6;
      add(identificationUnitRecords, c);
      // The fields are created and placed only after the grid and both selectors exist.
      this.initComponents();
    }
     private void debug(int x, int y,int length, int height)
     {
        System.out.println("x: "+x+" \ty: "+y+" \tl:"+length);
        
     }
     /**
      * initComponents calls setLayout with a GridBagLayout, and that call lands in this private
      * method, which does nothing, so the FormLayout built by the constructor stays in use.
      */
     private void setLayout(LayoutManager temp)
     {
         
         
     }

    /**
     * Shared by the constructor and add; each add call replaces it with a fresh instance before
     * filling it.
     */
    CellConstraints  cc;
    // Maps GridBag cell positions onto the FormLayout grid with its pad columns and rows
    void add(JComponent component, GridBagConstraints constraints)
    {
      cc = new CellConstraints();
      // Prints every component, and below its computed constraints, to standard output on each
      // call.
      System.out.println(component);
      // A cell with gridx above 13 or gridy above 11 is skipped without error, and that component
      // is not added to the panel.
      if (constraints.gridx > xMaxFormPos || constraints.gridy > yMaxFormPos)
      {
        return;
      }
      // Cell g maps to index (g + 1) * 2, and span w maps to w * 2 - 1, covering w content cells
      // and the w - 1 pads between them. Example: the date label at gridx 2, gridy 1, gridwidth 3
      // gets column 6, row 4 and width 5, ending at column 10, the year field's column. Only these
      // four values are read; fill, anchor, insets and weights have no effect.
      cc.xywh((constraints.gridx +1) *2,
              (constraints.gridy +1) *2,
               constraints.gridwidth  *  2 - 1,
               constraints.gridheight  *  2 - 1);    
      
      System.out.println(cc);
      // Hands the component to the builder's own add with the computed CellConstraints, which
      // places it in the FormLayout panel.
      add(component,cc);
    } 
    
    /**
     * Creates every entry component, then places each one by grid cell through the add mapping.
     * Rows 0 and 1 hold labels, row 2 the identification fields, row 4 the unit fields and row 5
     * the second notes line; rows 3 and 6 are left to the selectors the constructor adds.
     */
    private void initComponents()
    {
        java.awt.GridBagConstraints gridBagConstraints;

        jLabelTaxonomicGroup = new javax.swing.JLabel();
        jComboBoxTaxonomicGroup = new javax.swing.JComboBox();
        jLabel1 = new javax.swing.JLabel();
        jLabelTypifiedTaxonAndState = new javax.swing.JLabel();
        jTextFieldTypifiedTaxonAndState = new javax.swing.JTextField();
        jComboBoxTypifiedTaxonAndState = new javax.swing.JComboBox();
        jLabelTaxonomicName = new javax.swing.JLabel();
        jLabelVernacularName = new javax.swing.JLabel();
        jLabelDate = new javax.swing.JLabel();
        jLabelDateSupl = new javax.swing.JLabel();
        jLabelCategory = new javax.swing.JLabel();
        jLabelQualifier = new javax.swing.JLabel();
        jLabelLiteratureUsed = new javax.swing.JLabel();
        jLabelResponsible = new javax.swing.JLabel();
        jLabelExsiccatum = new javax.swing.JLabel();
        jLabelNotes = new javax.swing.JLabel();
        jComboBoxTaxonomicName = new javax.swing.JComboBox();
        jTextFieldVernacularName = new javax.swing.JTextField();
        jTextFieldDateDD = new javax.swing.JTextField();
        jTextFieldDateMM = new javax.swing.JTextField();
        jTextFieldDateYYYY = new javax.swing.JTextField();
        jTextFieldDateSupl = new javax.swing.JTextField();
        jLabelDateCategory = new javax.swing.JLabel();
        jComboBoxDataCategory = new javax.swing.JComboBox();
        jComboBoxCategory = new javax.swing.JComboBox();
        jComboBoxQualifier = new javax.swing.JComboBox();
        jTextFieldLiteratureUsed = new javax.swing.JTextField();
        jCheckBoxExsiccatum = new javax.swing.JCheckBox();
        jTextFieldNotes = new javax.swing.JTextField();
        jLabelColonizedPart = new javax.swing.JLabel();
        jTextFieldColonizedPart = new javax.swing.JTextField();
        jLabelGrowingLivingOn = new javax.swing.JLabel();
        jComboBoxGrowingLivingOn = new javax.swing.JComboBox();
        jLabelLifeState = new javax.swing.JLabel();
        jTextFieldLifeState = new javax.swing.JTextField();
        jCheckBoxOnlyObserved = new javax.swing.JCheckBox();
        jLabelNotes2 = new javax.swing.JLabel();
        jTextFieldNotes2 = new javax.swing.JTextField();
        jComboBoxResponsible = new javax.swing.JComboBox();

        // This reaches the private no-op setLayout, so the GridBagConstraints below are only ever
        // read by add.
        setLayout(new java.awt.GridBagLayout());

        jLabelTaxonomicGroup.setText("Taxonomic group:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(jLabelTaxonomicGroup, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        add(jComboBoxTaxonomicGroup, gridBagConstraints);

        // This label has no text; with width 6 it spans columns 6 to 16, gridx 2 to 7, of row 0.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 6;
        add(jLabel1, gridBagConstraints);

        jLabelTypifiedTaxonAndState.setText("Typified taxon and state:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        add(jLabelTypifiedTaxonAndState, gridBagConstraints);

        jTextFieldTypifiedTaxonAndState.setText("TypifiedTaxonAndState");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldTypifiedTaxonAndState, gridBagConstraints);

        // Width 2 from gridx 11 maps to column 24 with span 3, ending at column 26, the last
        // content column.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxTypifiedTaxonAndState, gridBagConstraints);

        jLabelTaxonomicName.setText("Taxonomic Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        add(jLabelTaxonomicName, gridBagConstraints);

        jLabelVernacularName.setText("Vernacular Name");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(jLabelVernacularName, gridBagConstraints);

        // Width 3 covers gridx 2 to 4, which puts the label above the day, month and year fields
        // of row 2.
        jLabelDate.setText("Date (dd|mm|yyyy");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        add(jLabelDate, gridBagConstraints);

        jLabelDateSupl.setText("Supl.");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelDateSupl, gridBagConstraints);

        jLabelCategory.setText("Category");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelCategory, gridBagConstraints);

        jLabelQualifier.setText("Qualifier");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelQualifier, gridBagConstraints);

        jLabelLiteratureUsed.setText("Literature used");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 1;
        add(jLabelLiteratureUsed, gridBagConstraints);

        jLabelResponsible.setText("Responsible");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelResponsible, gridBagConstraints);

        jLabelExsiccatum.setText("Exsiccatum");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 1;
        add(jLabelExsiccatum, gridBagConstraints);

        jLabelNotes.setText("Notes");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelNotes, gridBagConstraints);

        jComboBoxTaxonomicName.setEditable(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        add(jComboBoxTaxonomicName, gridBagConstraints);

        jTextFieldVernacularName.setText("jTextFieldVernacularName");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        add(jTextFieldVernacularName, gridBagConstraints);

        jTextFieldDateDD.setText("dd");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldDateDD, gridBagConstraints);

        jTextFieldDateMM.setText("mm");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldDateMM, gridBagConstraints);

        jTextFieldDateYYYY.setText("yyyy");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldDateYYYY, gridBagConstraints);

        jTextFieldDateSupl.setText("supl.");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldDateSupl, gridBagConstraints);

        // This label goes in label row 1 at gridx 6, above the combo box added next, even though
        // it is created among the row 2 fields.
        jLabelDateCategory.setText("/ category)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelDateCategory, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxDataCategory, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxCategory, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxQualifier, gridBagConstraints);

        jTextFieldLiteratureUsed.setText("LiteratureUsed");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldLiteratureUsed, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jCheckBoxExsiccatum, gridBagConstraints);

        jTextFieldNotes.setText("jTextField1");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldNotes, gridBagConstraints);

        jLabelColonizedPart.setText("Colonized part");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        add(jLabelColonizedPart, gridBagConstraints);

        jTextFieldColonizedPart.setText("jTextFieldColonizedPart");
        // Pressing Enter in the field fires this listener, which calls the handler below; that
        // handler has an empty body.
        jTextFieldColonizedPart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldColonizedPartActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldColonizedPart, gridBagConstraints);

        jLabelGrowingLivingOn.setText("growing / living on");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        // Width 4 from gridx 2 maps to column 6 with span 7, ending at column 12 (gridx 5).
        gridBagConstraints.gridwidth = 4;
        add(jLabelGrowingLivingOn, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxGrowingLivingOn, gridBagConstraints);

        jLabelLifeState.setText("Life state");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelLifeState, gridBagConstraints);

        jTextFieldLifeState.setText("jTextFieldLifeState");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldLifeState, gridBagConstraints);

        jCheckBoxOnlyObserved.setText("Only observed");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jCheckBoxOnlyObserved, gridBagConstraints);

        jLabelNotes2.setText("Notes");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabelNotes2, gridBagConstraints);

        jTextFieldNotes2.setText("Notes 2");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        // Width 12 from gridx 1 starts at column 4 and spans 12 * 2 - 1 = 23 columns, reaching
        // column 26, so the field runs to the last content column.
        gridBagConstraints.gridwidth = 12;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jTextFieldNotes2, gridBagConstraints);

        // Added last but placed in row 2 at gridx 10, under the Responsible label; the order of
        // add calls does not change a component's cell.
        jComboBoxResponsible.setEditable(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jComboBoxResponsible, gridBagConstraints);
    }

    /**
     * Called from the colonized-part field's action listener.
     */
    private void jTextFieldColonizedPartActionPerformed(java.awt.event.ActionEvent evt)
    {
    }

/**
 * @param args the command line arguments
 */
public static void main(String args[])
{

      CollectionTabIndentification collectionTabIndentification = new CollectionTabIndentification();

       JFrame frame = new JFrame();
        // getPanel returns the panel the builder filled; pack then sizes the frame to the layout's
        // preferred size.
        frame.getContentPane().add(collectionTabIndentification.getPanel());
         frame.pack();
         frame.setVisible(true);
        // Closing the window disposes only this frame instead of calling System.exit.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
}

/**
 * Created and placed by the constructor in grid rows 3 and 6; callers reach them directly, since
 * no accessors exist for them.
 */
public DnDataRecordSelector identificationRecords;
public DnDataRecordSelector identificationUnitRecords;
// Variables declaration - do not modify
private javax.swing.JCheckBox jCheckBoxExsiccatum;
private javax.swing.JCheckBox jCheckBoxOnlyObserved;
private javax.swing.JComboBox jComboBoxCategory;
private javax.swing.JComboBox jComboBoxDataCategory;
private javax.swing.JComboBox jComboBoxGrowingLivingOn;
private javax.swing.JComboBox jComboBoxQualifier;
private javax.swing.JComboBox jComboBoxResponsible;
private javax.swing.JComboBox jComboBoxTaxonomicGroup;
private javax.swing.JComboBox jComboBoxTaxonomicName;
private javax.swing.JComboBox jComboBoxTypifiedTaxonAndState;
private javax.swing.JTextField jTextFieldColonizedPart;
private javax.swing.JTextField jTextFieldDateDD;
private javax.swing.JTextField jTextFieldDateMM;
private javax.swing.JTextField jTextFieldDateSupl;
private javax.swing.JTextField jTextFieldDateYYYY;
private javax.swing.JTextField jTextFieldLifeState;
private javax.swing.JTextField jTextFieldLiteratureUsed;
private javax.swing.JTextField jTextFieldNotes;
private javax.swing.JTextField jTextFieldNotes2;
private javax.swing.JTextField jTextFieldVernacularName;
// End of variables declaration

public JTextField getJTextFieldColonizedPart()
{
     // Returns the field at gridx 1, row 4, whose action listener is attached to this object.
     return jTextFieldColonizedPart;
}

public void setJTextFieldColonizedPart(JTextField jTextFieldColonizedPart)
{
    // Replaces only the field reference: the component already on the panel stays there and the
    // new one is not added, so later getter calls return an object that is not shown.
    this.jTextFieldColonizedPart = jTextFieldColonizedPart;
}

public JTextField getJTextFieldDateDD()
{
    return jTextFieldDateDD;
}

public void setJTextFieldDateDD(JTextField jTextFieldDateDD)
{
    // As with the other setters, only the reference changes, not the panel's contents.
    this.jTextFieldDateDD = jTextFieldDateDD;
}

public JTextField getJTextFieldDateMM()
{
    return jTextFieldDateMM;
}

public void setJTextFieldDateMM(JTextField jTextFieldDateMM)
{
    this.jTextFieldDateMM = jTextFieldDateMM;
}

public JTextField getJTextFieldDateSupl()
{
    return jTextFieldDateSupl;
}

public void setJTextFieldDateSupl(JTextField jTextFieldDateSupl)
{
    this.jTextFieldDateSupl = jTextFieldDateSupl;
}

public JTextField getJTextFieldDateYYYY()
{
    // The year field sits in the 20dlu column, the widest of the three fixed date columns.
    return jTextFieldDateYYYY;
}

public void setJTextFieldDateYYYY(JTextField jTextFieldDateYYYY)
{
    this.jTextFieldDateYYYY = jTextFieldDateYYYY;
}

public JTextField getJTextFieldLifeState()
{
    return jTextFieldLifeState;
}

public void setJTextFieldLifeState(JTextField jTextFieldLifeState)
{
    this.jTextFieldLifeState = jTextFieldLifeState;
}

public JTextField getJTextFieldLiteratureUsed()
{
    return jTextFieldLiteratureUsed;
}

public void setJTextFieldLiteratureUsed(JTextField jTextFieldLiteratureUsed)
{
    this.jTextFieldLiteratureUsed = jTextFieldLiteratureUsed;
}

public JTextField getJTextFieldNotes()
{
    return jTextFieldNotes;
}

public void setJTextFieldNotes(JTextField jTextFieldNotes)
{
    this.jTextFieldNotes = jTextFieldNotes;
}

public JTextField getJTextFieldNotes2()
{
    return jTextFieldNotes2;
}

public void setJTextFieldNotes2(JTextField jTextFieldNotes2)
{
    // Only the reference changes; the wide field placed in row 5 stays on the panel.
    this.jTextFieldNotes2 = jTextFieldNotes2;
}

public JTextField getJTextFieldTypifiedTaxonAndState()
{
    return jTextFieldTypifiedTaxonAndState;
}

public void setJTextFieldTypifiedTaxonAndState(JTextField jTextFieldTypifiedTaxonAndState)
{
    // Only the reference changes; the placed field at gridx 10, row 0 stays.
    this.jTextFieldTypifiedTaxonAndState = jTextFieldTypifiedTaxonAndState;
}

public JTextField getJTextFieldVernacularName()
{
    return jTextFieldVernacularName;
}

public void setJTextFieldVernacularName(JTextField jTextFieldVernacularName)
{
    this.jTextFieldVernacularName = jTextFieldVernacularName;
}


    public JCheckBox getJCheckBoxExsiccatum() {
        // Returns the checkbox at gridx 11, row 2, in the fixed 10dlu column.
        return jCheckBoxExsiccatum;
    }

    public void setJCheckBoxExsiccatum(JCheckBox jCheckBoxExsiccatum) {
        this.jCheckBoxExsiccatum = jCheckBoxExsiccatum;
    }


    public JCheckBox getJCheckBoxOnlyObserved() {
        return jCheckBoxOnlyObserved;
    }

    public void setJCheckBoxOnlyObserved(JCheckBox jCheckBoxOnlyObserved) {
        // Only the reference changes; the checkbox at gridx 10, row 4 stays on the panel.
        this.jCheckBoxOnlyObserved = jCheckBoxOnlyObserved;
    }

public JComboBox getJComboBoxCategory() {
    return jComboBoxCategory;
}

public void setJComboBoxCategory(JComboBox jComboBoxCategory) {
    this.jComboBoxCategory = jComboBoxCategory;
}

public JComboBox getJComboBoxDateCategory() {
    // Returns the combo box at gridx 6, row 2, under the "/ category)" label; its setter is
    // setJComboBoxDataCategory.
    return jComboBoxDataCategory;
}

public void setJComboBoxDataCategory(JComboBox jComboBoxDataCategory) {
    this.jComboBoxDataCategory = jComboBoxDataCategory;
}

public JComboBox getJComboBoxGrowingLivingOn() {
    return jComboBoxGrowingLivingOn;
}

public void setJComboBoxGrowingLivingOn(JComboBox jComboBoxGrowingLivingOn) {
    this.jComboBoxGrowingLivingOn = jComboBoxGrowingLivingOn;
}

public JComboBox getJComboBoxQualifier() {
    return jComboBoxQualifier;
}

public void setJComboBoxQualifier(JComboBox jComboBoxQualifier) {
    this.jComboBoxQualifier = jComboBoxQualifier;
}

public JComboBox getJComboBoxResponsible() {
    // This combo box is editable, so getSelectedItem can return typed text that is not among its
    // items.
    return jComboBoxResponsible;
}

public void setJComboBoxResponsible(JComboBox jComboBoxResponsible) {
    this.jComboBoxResponsible = jComboBoxResponsible;
}

public JComboBox getJComboBoxTaxonomicGroup() {
    return jComboBoxTaxonomicGroup;
}

public void setJComboBoxTaxonomicGroup(JComboBox jComboBoxTaxonomicGroup) {
    this.jComboBoxTaxonomicGroup = jComboBoxTaxonomicGroup;
}

public JComboBox getJComboBoxTaxonomicName() {
    // Also editable, so the selected item may be typed text rather than a list entry.
    return jComboBoxTaxonomicName;
}

public void setJComboBoxTaxonomicName(JComboBox jComboBoxTaxonomicName) {
    this.jComboBoxTaxonomicName = jComboBoxTaxonomicName;
}

public JComboBox getJComboBoxTypifiedTaxonAndState() {
    return jComboBoxTypifiedTaxonAndState;
}

public void setJComboBoxTypifiedTaxonAndState(JComboBox jComboBoxTypifiedTaxonAndState) {
    // Only the reference changes; the combo box placed at gridx 11, row 0 stays on the panel.
    this.jComboBoxTypifiedTaxonAndState = jComboBoxTypifiedTaxonAndState;
}



}
