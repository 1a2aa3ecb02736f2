/*
 * Builds a Swing form for one taxon entry as nine equal-height rows of a one-column grid: a
 * heading, a TaxonInput panel, a row of validity radio buttons, an InputRankFlags panel, a red
 * output label, literature and year fields, geographical-unit fields, a notice editor and a
 * reference field. The constructor calls initComponents once, which creates, wires and adds every
 * widget. The radio buttons share no ButtonGroup, so each button's listeners call a set method
 * that first clears its whole line and then selects that button. showOutputLine assembles a
 * formatted name from the name-part text fields and writes it into the output label.
 */
package net.brateria.diversity.navigator.checklists.taxon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.brateria.diversity.navigator.checklists.InputRankFlags;

public class Taxon extends javax.swing.JPanel {

    /**
     * Fixed serialization version, needed because JPanel is Serializable; changing it makes
     * earlier serialized forms of this panel unreadable.
     */
    private static final long serialVersionUID = 3257854281087725878L;

/**
 * Widget references are null until initComponents fills them; the set methods and showOutputLine
 * reach the widgets only through these fields.
 */
private JLabel jLabelTaxon;
    private JPanel jPanelInputFieldsTaxon;
    private JPanel jPanelValidity;
    private JPanel jPanelRadioButtons;
    private JPanel jPanelOutputLine;
    private JPanel jPanelLiterature;
    private JPanel jPanel_OGU_distribution;
    private JPanel jPanel_OGU_type;
    private JPanel jPanel_OGU;
    private JPanel jPanelNotice;
    private JPanel jPanelReference;

    /**
     * Name-part labels and text fields; showOutputLine reads the text fields in this order to
     * build the output line.
     */
    private JLabel jLabelGenus;
    private JLabel jLabelSpecies;
    private JLabel jLabelSubSpecies;
    private JLabel jLabelVariety;
    private JLabel jLabelForm;
    private JLabel jLabelFirst;
    private JLabel jLabelAuthor;
    private JLabel jLabelOutputLine;

    private JTextField jTextFieldGenus;
    private JTextField jTextFieldSpecies;
    private JTextField jTextFieldSubSpecies;
    private JTextField jTextFieldVariety;
    private JTextField jTextFieldForm;
    private JTextField jTextFieldFirst;
    private JTextField jTextFieldAuthor;
    
    private JTextField jTextFieldLiterature;
    private JTextField jTextFieldLiteratureYear;
    private JTextField jTextFieldReference;

    private JTextField jTextField_OGU_distribution;
    private JTextField jTextField_OGU_type;
    private JTextArea jTextAreaNotice;
    
    private JLabel jLabel_1_0;
    private JRadioButton jRadioButtonUnkown1;
    private JRadioButton jRadioButtonNonSynonym;
    private JRadioButton jRadioButtonSynonym;
    private JLabel jLabel_1_4;
    private JLabel jLabel_1_5;
    private JLabel jLabel_1_6;
    private JLabel jLabel_1_7;
    private JLabel jLabel_1_8;

    private JLabel jLabel_2_0;
    private JRadioButton jRadioButtonUnkown2;
    private JRadioButton jRadioButtonBasionym;
    private JRadioButton jRadioButtonCombined;
    private JLabel jLabel_2_4;
    private JLabel jLabel_2_5;
    private JLabel jLabel_2_6;
    private JLabel jLabel_2_7;
    private JLabel jLabel_2_8;

    private JLabel jLabel_3_0;
    private JRadioButton jRadioButtonUnkown3;
    private JRadioButton jRadioButtonValid;
    private JRadioButton jRadioButtonNomenNudum;
    private JRadioButton jRadioButtonNomenIlleg;
    private JRadioButton jRadioButtonNomenInvalid;
    private JRadioButton jRadioButtonAuct;
    private JRadioButton jRadioButtonAgg;
    private JRadioButton jRadioButtonIned;
    private JLabel jLabel_4_0;
    private JLabel jLabel_4_1;
    private JLabel jLabel_4_2;
    private JLabel jLabel_4_3;
    private JLabel jLabel_4_4;
    private JLabel jLabel_4_5;
    private JLabel jLabel_4_6;
    private JLabel jLabel_4_7;
    private JLabel jLabel_4_8;

    private JLabel jLabelValidity;
    private JLabel jLabelLiterature;
    private JLabel jLabelLiteratureYear;
    private JLabel jLabelNotice;
    private JLabel jLabel_OGU_type;
    private JLabel jLabel_OGU_distribution;
    private JLabel jLabelReference;
    private JLabel jLabelReferenceAuthor;
    
    
	/**
	 * All fields stay null until initComponents returns, so no other method of this class may run
	 * before the constructor finishes.
	 */
	public Taxon() {
		super();
		initComponents();
	}

	
    /**
     * Creates every widget first and adds the rows afterwards; under GridLayout(9,1) the order of
     * the add calls alone decides which row each part fills, so moving an add call moves that row.
     */
    private void initComponents() {
        jPanelInputFieldsTaxon = new JPanel();
        jPanelValidity = new JPanel();
        jPanelRadioButtons = new JPanel();

        jPanelOutputLine = new JPanel();
        jPanelLiterature = new JPanel();
        jPanel_OGU = new JPanel();
        jPanel_OGU_type = new JPanel();
        jPanel_OGU_distribution = new JPanel();
        jPanelNotice= new JPanel();
        jPanelReference= new JPanel();

        jLabelTaxon = new JLabel();
        jLabelGenus = new JLabel();
        jLabelSpecies = new JLabel();
        jLabelSubSpecies = new JLabel();
        jLabelVariety = new JLabel();
        jLabelForm = new JLabel();
        jLabelFirst = new JLabel();
        jLabelAuthor = new JLabel();
        jLabelOutputLine = new JLabel();
        // Font style 1 is Font.BOLD, so the output label is red, bold, 12-point Dialog and
        // centred.
        jLabelOutputLine.setForeground(Color.red);
        jLabelOutputLine.setFont(new java.awt.Font("Dialog", 1, 12));

        jLabelOutputLine.setHorizontalAlignment(SwingConstants.CENTER);

        jTextFieldGenus = new JTextField();
        jTextFieldSpecies = new JTextField();
        jTextFieldSubSpecies = new JTextField();
        jTextFieldVariety = new JTextField();
        jTextFieldForm = new JTextField();
        jTextFieldFirst = new JTextField();
        jTextFieldAuthor = new JTextField();


        jLabelValidity= new JLabel();

        jLabel_1_0= new JLabel();
        jRadioButtonUnkown1= new JRadioButton();
        jRadioButtonNonSynonym= new JRadioButton();
        jRadioButtonSynonym= new JRadioButton();
        jLabel_1_4= new JLabel();
        jLabel_1_5= new JLabel();
        jLabel_1_6= new JLabel();
        jLabel_1_7= new JLabel();
        jLabel_1_8= new JLabel();

        jLabel_2_0 = new JLabel();
        jRadioButtonUnkown2 = new JRadioButton();
        jRadioButtonBasionym = new JRadioButton();
        jRadioButtonCombined = new JRadioButton();
        jLabel_2_4 = new JLabel();
        jLabel_2_5 = new JLabel();
        jLabel_2_6 = new JLabel();
        jLabel_2_7 = new JLabel();
        jLabel_2_8 = new JLabel();
        
        jLabel_3_0 = new JLabel();
        jRadioButtonUnkown3 = new JRadioButton();
        jRadioButtonValid = new JRadioButton();
        jRadioButtonNomenNudum= new JRadioButton();
        jRadioButtonNomenIlleg= new JRadioButton();
        jRadioButtonNomenInvalid = new JRadioButton();
        jRadioButtonAuct= new JRadioButton();
        jRadioButtonAgg= new JRadioButton();
        jRadioButtonIned= new JRadioButton();
        
        jLabel_4_0 = new JLabel();
        jLabel_4_1 = new JLabel();
        jLabel_4_2 = new JLabel();
        jLabel_4_3 = new JLabel();
        jLabel_4_4 = new JLabel();
        jLabel_4_5 = new JLabel();
        jLabel_4_6 = new JLabel();
        jLabel_4_7 = new JLabel();
        jLabel_4_8 = new JLabel();
        
        // Each radio line starts with its unknown choice on, so every line begins with exactly one
        // selection.
        jRadioButtonUnkown1.setSelected(true);
        jRadioButtonUnkown2.setSelected(true);
        jRadioButtonUnkown3.setSelected(true);

        jLabelLiterature= new JLabel();
        jTextFieldLiterature = new JTextField();
        jLabelLiteratureYear = new JLabel();
        jTextFieldLiteratureYear = new JTextField();
        jLabel_OGU_type = new JLabel();
        jTextField_OGU_type = new JTextField();
        jLabel_OGU_distribution = new JLabel();
        jTextField_OGU_distribution = new JTextField();
        jLabelNotice = new JLabel();
        jTextAreaNotice = new JTextArea();
        jLabelReference= new JLabel();
        jTextFieldReference= new JTextField();
        jLabelReferenceAuthor= new JLabel();

        // Nine rows and one column: exactly nine components are added below. A tenth add would
        // make GridLayout compute ceil(10/9) = 2 columns and split the form sideways.
        setLayout(new GridLayout(9,1));

        jLabelTaxon.setText("Taxon:");
        jLabelTaxon.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTaxon.setFont(new Font("Dialog", 0, 18));
        add(jLabelTaxon);
        // The same output label object is passed to TaxonInput and is also placed in
        // jPanelOutputLine, so text set on it through either reference shows in the same widget.
        add (new TaxonInput(jLabelOutputLine));
        
        // With a non-zero row count GridLayout ignores the column count: the ten components added
        // to this panel give 2 rows of ceil(10/2) = 5 columns, not 2 by 4.
        jPanelRadioButtons.setLayout(new GridLayout(2,4));

        jRadioButtonUnkown1.setText("unkown");
        // A key release and an action both call the same set method. Without a ButtonGroup, a
        // click on an already selected radio button toggles it off; the set method then clears the
        // line and selects it again, so exactly one choice per line stays on.
        jRadioButtonUnkown1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setUnkown1();
            }});
        jRadioButtonUnkown1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setUnkown1();
            }
        });


        jRadioButtonNonSynonym.setText("non-synonym");
        jRadioButtonNonSynonym.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setNonSynonym();
            }});
        jRadioButtonNonSynonym.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setNonSynonym();
            }
        });

        jRadioButtonSynonym.setText("synonym");
        jRadioButtonSynonym.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setSynonym();
            }});
        jRadioButtonSynonym.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setSynonym();
            }
        });

        jLabel_3_0.setText("validity:");

        jRadioButtonUnkown3.setText("unkown");
        jRadioButtonUnkown3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setUnkown3();
            }});
        jRadioButtonUnkown3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setUnkown3();
            }
        });

        jRadioButtonValid.setText("valid");
        jRadioButtonValid.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setValid();
            }});
        jRadioButtonValid.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setValid();
            }
        });

        jRadioButtonNomenNudum.setText("nom.nud.");
        jRadioButtonNomenNudum.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setNomenNudum();
            }});
        jRadioButtonNomenNudum.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setNomenNudum();
            }
        });

        jRadioButtonNomenIlleg.setText("nom.illeg.");
        jRadioButtonNomenIlleg.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setNomenIlleg();
            }});
        jRadioButtonNomenIlleg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setNomenIlleg();
            }
        });

        jRadioButtonNomenInvalid.setText("nom. invalid.");
        jRadioButtonNomenInvalid.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setNomenInvalid();
            }});
        jRadioButtonNomenInvalid.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setNomenInvalid();
            }
        });

        jRadioButtonAuct.setText("auct.");
        jRadioButtonAuct.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setAuct();
            }});
        jRadioButtonAuct.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setAuct();
            }
        });

        jRadioButtonAgg.setText("agg.");
        jRadioButtonAgg.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setAgg();
            }});
        jRadioButtonAgg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setAgg();
            }
        });

        jRadioButtonIned.setText("ined.");
        jRadioButtonIned.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
            	setIned();
            }});
        jRadioButtonIned.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	setIned();
            }
        });

        // Components fill the 2 by 5 grid row by row: the first row is the "validity:" label and
        // four choices.
        jPanelRadioButtons.add(jLabel_3_0);
        jPanelRadioButtons.add(jRadioButtonUnkown3);
        jPanelRadioButtons.add(jRadioButtonValid);
        jPanelRadioButtons.add(jRadioButtonNomenNudum);
        jPanelRadioButtons.add(jRadioButtonNomenIlleg);
        // jLabel_4_2 has no text and only pads the start of the second row, so the last four
        // choices sit under the first four.
        jPanelRadioButtons.add(jLabel_4_2);
        jPanelRadioButtons.add(jRadioButtonNomenInvalid);
        jPanelRadioButtons.add(jRadioButtonAuct);
        jPanelRadioButtons.add(jRadioButtonAgg);
        jPanelRadioButtons.add(jRadioButtonIned);

        // Row three holds the validity buttons and row four a new InputRankFlags panel, to which
        // this class keeps no reference.
        add (jPanelRadioButtons);

        add (new InputRankFlags());

        // "..." is the placeholder shown until the label gets real text.
        jLabelOutputLine.setText("...");
        jLabelOutputLine.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelOutputLine.setVerticalAlignment(SwingConstants.CENTER);
        jPanelOutputLine.add(jLabelOutputLine);

        // Left-aligned FlowLayout with 5-pixel gaps lays out the literature label, field, year
        // label and year field in one line at their preferred sizes.
        jPanelLiterature.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));        
        jPanelLiterature.setSize(new Dimension(600,30));

        
        jLabelLiterature.setText("Literature (taxon) ");
        jPanelLiterature.add(jLabelLiterature);

        // FlowLayout sizes each child at its preferred size, so this fixes the literature field at
        // 200 by 16 pixels whatever its text length.
        jTextFieldLiterature.setPreferredSize(new Dimension(200, 16));
        jTextFieldLiterature.setMinimumSize(new Dimension(200,16));
        jTextFieldLiterature.setText("");
        jTextFieldLiterature.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jTextFieldLiteratureActionPerformed(evt);
            }
        });

        jPanelLiterature.add(jTextFieldLiterature);

        jLabelLiteratureYear.setText(" Year ");
        jPanelLiterature.add(jLabelLiteratureYear);

        // The year field gets a narrower 50-pixel preferred width than the 200-pixel literature
        // field.
        jTextFieldLiteratureYear.setPreferredSize(new Dimension(50, 16));
        jTextFieldLiteratureYear.setMinimumSize(new Dimension(50,16));
        jTextFieldLiteratureYear.setText("");
        jTextFieldLiteratureYear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jTextFieldLiteratureYearActionPerformed(evt);
            }
        });

        // The output row is added here, just before the literature row; the year field can still
        // be appended to jPanelLiterature afterwards because that only changes the panel's own
        // content, not its place in the grid.
        add(jPanelOutputLine);
        jPanelLiterature.add(jTextFieldLiteratureYear);

        add(jPanelLiterature);
        
        // Three rows of two cells receive five components: distribution label and field, type
        // label and field, then the notice label with an empty last cell; the notice text itself
        // sits in the next row.
        jPanel_OGU.setLayout(new GridLayout(3,2)); 

        jLabel_OGU_type.setText("Operational geographical unit: type ");
        jTextField_OGU_type.setPreferredSize(new Dimension(200, 16));
        jTextField_OGU_type.setMinimumSize(new Dimension(200,16));
        jTextField_OGU_type.setText("");
        jTextField_OGU_type.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jTextField_OGU_typeActionPerformed(evt);
            }
        });

        jLabel_OGU_distribution.setText("Operational geographical units: distribution ");
        jTextField_OGU_distribution.setPreferredSize(new Dimension(200, 16));
        jTextField_OGU_distribution.setMinimumSize(new Dimension(200,16));
        jTextField_OGU_distribution.setText("");
        jTextField_OGU_distribution.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jTextField_OGU_distributionActionPerformed(evt);
            }
        });
        jPanel_OGU.add(jLabel_OGU_distribution);
        jPanel_OGU.add(jTextField_OGU_distribution);
        jPanel_OGU.add(jLabel_OGU_type);        
        jPanel_OGU.add(jTextField_OGU_type);
        
        jLabelNotice.setText("Notice :");	        
        jPanel_OGU.add(jLabelNotice);  
        add(jPanel_OGU);

        // The notice is typed into this local editor pane; the scroll pane asks for 760 by 50
        // pixels, which jPanelNotice's default FlowLayout honours, and shows scrollbars when the
        // text is larger.
        JEditorPane editorPane = new JEditorPane();
        JScrollPane scrollPaneEditorPane = new JScrollPane(editorPane);
        scrollPaneEditorPane.setPreferredSize(new Dimension(760, 50));
        scrollPaneEditorPane.setAutoscrolls(true);

        jPanelNotice.add(scrollPaneEditorPane);
        add(jPanelNotice);  
        
        // Reference row, laid out like the literature row: label, 150-pixel field, then a label
        // describing the expected content.
        jPanelReference.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));        

        jLabelReference.setText("Reference");
        jPanelReference.add(jLabelReference);
        jTextFieldReference.setPreferredSize(new Dimension(150, 16));
	 jTextFieldReference.setMinimumSize(new Dimension(150,16));
	 jTextFieldReference.setText("");	
	 jPanelReference.add(jTextFieldReference);
	 jLabelReferenceAuthor.setText("(OGU), author, year");
	 jPanelReference.add(jLabelReferenceAuthor);
        
       // Ninth and last row of the grid.
       add(jPanelReference);
    }	

    /**
     * Concatenates the non-blank name parts in fixed order: genus, species, then "sub. ", "var. "
     * and "f. " prefixed ranks, the first author in parentheses and the author. Each part is
     * tested on trimmed text but appended as typed, with its own spacing. Example: genus "G",
     * species "s", first "A", author "B" gives "G s (A) B ", with a trailing space.
     */
    private void showOutputLine()
    {
    	StringBuffer cS = new StringBuffer();
    	if ( jTextFieldGenus.getText().trim().length()!=0)
    	{
    		cS.append(jTextFieldGenus.getText() + " ");	
    	}
    	if ( jTextFieldSpecies.getText().trim().length()!=0)
    	{
    		cS.append(jTextFieldSpecies.getText()+ " ");    		
    	}
    	if ( jTextFieldSubSpecies.getText().trim().length()!=0)
    	{
    		cS.append("sub. "+ jTextFieldSubSpecies.getText() + " ");    		
    	}
    	if ( jTextFieldVariety.getText().trim().length()!=0)
    	{
    		cS.append("var. "+ jTextFieldVariety.getText() + " ");    		
    	}
    	if ( jTextFieldForm.getText().trim().length()!=0)
    	{
    		cS.append("f. "+ jTextFieldForm.getText() + " ");    		
    	}
    	// No space follows the closing parenthesis; the author part brings its own leading space,
    	// so with no first author, genus "G", species "s", author "B" give "G s  B " with two
    	// spaces.
    	if ( jTextFieldFirst.getText().trim().length()!=0)
    	{
    		cS.append("(" + jTextFieldFirst.getText() + ")");    		
    	}
      	if ( jTextFieldAuthor.getText().trim().length()!=0)
    	{
    		cS.append(" " + jTextFieldAuthor.getText() + " ");    		
    	}
    	
    	// Replaces the whole label text on each call and makes it visible, so a form with all
    	// parts blank yields an empty but visible label.
    	jLabelOutputLine.setText(cS.toString());     
    	jLabelOutputLine.setVisible(true);
    }

    private void jTextField_OGU_distributionActionPerformed(ActionEvent evt)
    {
    }
    
    private void jTextField_OGU_typeActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldLiteratureYearActionPerformed(ActionEvent evt)
    {
    }
    
    private void jTextFieldLiteratureActionPerformed(ActionEvent evt)
    {
    }
    
    private void jTextFieldAuthorActionPerformed(ActionEvent evt)
    {
    }
    
    private void jTextFieldFormActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldFirstActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldVarietyActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldSubSpeciesActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldSpeciesActionPerformed(ActionEvent evt)
    {
    }

    private void jTextFieldGenusActionPerformed(ActionEvent evt)
    {
    }
    
    
    /**
     * Deselects all three line-1 buttons; every line-1 set method calls it first so that the
     * chosen button ends up as the only one on.
     */
    private void clearRadioButtonLine_1()
    {
    	jRadioButtonUnkown1.setSelected(false);
    	jRadioButtonNonSynonym.setSelected(false);
    	jRadioButtonSynonym.setSelected(false);
    }    
    private void setUnkown1()
    {
    	clearRadioButtonLine_1();
    	jRadioButtonUnkown1.setSelected(true);
    }
    private void setNonSynonym()
    {
    	clearRadioButtonLine_1();
        jRadioButtonNonSynonym.setSelected(true);
    }
    private void setSynonym()
    {
    	clearRadioButtonLine_1();
        jRadioButtonSynonym.setSelected(true);
    }

    private void clearRadioButtonLine_2()
    {
    	jRadioButtonUnkown2.setSelected(false);
    	jRadioButtonBasionym.setSelected(false);
    	jRadioButtonCombined.setSelected(false);
    }    
    private void setUnkown2()
    {
    	clearRadioButtonLine_2();
        jRadioButtonUnkown2.setSelected(true);
    }
    private void setBasionym()
    {
    	clearRadioButtonLine_2();
        jRadioButtonBasionym.setSelected(true);
    }
    
    private void setCombined()
    {
    	clearRadioButtonLine_2();
        jRadioButtonCombined.setSelected(true);
    }

    /**
     * Deselects all eight validity buttons; a button added to this line needs a matching reset
     * here, or it could stay selected beside a new choice.
     */
    private void clearRadioButtonLine_3()
    {
        jRadioButtonUnkown3.setSelected(false);
        jRadioButtonValid.setSelected(false);
        jRadioButtonNomenNudum.setSelected(false);
        jRadioButtonNomenIlleg.setSelected(false);
        jRadioButtonNomenInvalid.setSelected(false);
        jRadioButtonAuct.setSelected(false);
        jRadioButtonAgg.setSelected(false);
        jRadioButtonIned.setSelected(false);
    }

    /**
     * Each validity set method clears before selecting; in the reverse order the clear would also
     * turn off the just-chosen button and leave the line with nothing selected.
     */
    private void setUnkown3()
    {
    	clearRadioButtonLine_3();
        jRadioButtonUnkown3.setSelected(true);
    }
    private void setValid()
    {
    	clearRadioButtonLine_3();
        jRadioButtonValid.setSelected(true);
    }
    
    private void setNomenNudum()
    {
		clearRadioButtonLine_3();
        jRadioButtonNomenNudum.setSelected(true);
    }
    
    private void setNomenIlleg()
    {
    	clearRadioButtonLine_3();
        jRadioButtonNomenIlleg.setSelected(true);
    }
    
    private void setNomenInvalid()
    {
    	clearRadioButtonLine_3();
        jRadioButtonNomenInvalid.setSelected(true);		
    }
    
    private void setAuct()
    {
    	clearRadioButtonLine_3();
        jRadioButtonAuct.setSelected(true);
    }
    
    private void setAgg()
    {
    	clearRadioButtonLine_3();
        jRadioButtonAgg.setSelected(true);
    }
    private void setIned()
    {
    	clearRadioButtonLine_3();
        jRadioButtonIned.setSelected(true);
    }

}
