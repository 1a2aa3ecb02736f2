/*
 * Builds a Swing form on a JGoodies FormLayout grid for locality and habitat text, problems text,
 * localisation system, longitude, latitude, responsible person and date. The constructor first
 * appends a grid of padding and content columns and rows, then places a DnDataRecordSelector and
 * calls initComponents. initComponents is written against GridBagConstraints, so each of its
 * positions goes through the package-level add overload, which turns a grid position into form
 * cells. The private setLayout does nothing, so the form layout stays in place. Getters and
 * setters hand the input components to callers, and main shows the panel in a frame for testing.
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

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import net.brateria.diversity.navigator.db.ub.DnDataRecordSelector;

/**
 * The class is its own builder: every appendColumn, appendRow and add call lands in the FormLayout
 * handed to super, and getPanel returns the panel that was filled.
 */
public class CollectionTabGeographicData extends PanelBuilder{

    String columnFormatString = "";
    String rowFormatString = "";
    PanelBuilder builder;

    static final String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
    static final String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
    static final String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
    static final String PAD_ROW_FORMAT = "fill:3dlu:nogrow";
    /**
     * Counts of content columns and rows; content column x sits at form column 2x and content row
     * y at form row 2y, with pads between.
     */
    int xMaxFormPos, yMaxFormPos;
    boolean DEBUG_ADD_COMPONENT = false;
    boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
    /**
     * Shared by the constructor's helper labels; add replaces it with a new instance on each call.
     */
    CellConstraints cc;

    /*
    Wenn für die erste Spalte oder die erste Zeile false gesetzt wird, dann wird
    die erste (0) auf pad belassen. Das Muster gibt aber dann die spaltenbreiten
    wieder.
     */
    public void showLineNumbers(boolean show) {
        // The flag is only read while the constructor builds the grid, so changing it afterwards
        // does not alter a panel that already exists.
        this.DEBUG_LINE_AND_ROW_NUMBERS = show;
    }

    /**
     * Creates a new form CollectionTabGeographicData
     */
    public CollectionTabGeographicData() {

        // Starts with no columns or rows, so every cell number used later depends on the order of
        // the appends below.
        super(new FormLayout("", ""));
        showLineNumbers(false);
        this.cc = new CellConstraints();
        
        // With a pad before and after each content cell, the normal grid has 19 columns and 21
        // rows.
        xMaxFormPos = 9;
        yMaxFormPos = 10;

        ColumnSpec cs1 = new ColumnSpec("fill:3dlu:nogrow");
        ColumnSpec csx = new ColumnSpec("fill:d:grow");
        RowSpec rs1 = new RowSpec("fill:3dlu:nogrow");
        RowSpec rsx = new RowSpec("fill:d:nogrow");

        // Form column 1 and row 1 are the outer margin: a 3dlu pad normally, or a content-sized
        // cell to hold the index labels when numbering is on.
        if (DEBUG_LINE_AND_ROW_NUMBERS) {
            this.appendColumn(csx);
            this.appendRow(rsx);
        } else {
            this.appendColumn(cs1);
            this.appendRow(rs1);
        }


        // Appends content column x at form column 2x and a pad after it, e.g. x=3 gives column 6
        // with its pad at 7. With numbering on, the last pad is content-sized instead, so the
        // right-hand index labels fit at column 19.
        for (int x = 1; x <= xMaxFormPos; x++) {
            this.appendColumn(csx);
            if (DEBUG_LINE_AND_ROW_NUMBERS && x == xMaxFormPos) {
                this.appendColumn(csx);
            } else {
                this.appendColumn(cs1);
            }
        }
        // Same pattern for rows: content row y is form row 2y, e.g. y=10 is row 20, and the last
        // pad grows to row content size when numbering is on.
        for (int y = 1; y <= yMaxFormPos; y++) {
            this.appendRow(rsx);
            if (DEBUG_LINE_AND_ROW_NUMBERS && y == yMaxFormPos) {
                this.appendRow(rsx);
            } else {
                this.appendRow(rs1);
            }
            if (DEBUG_LINE_AND_ROW_NUMBERS) {
                this.add(new JLabel(String.valueOf(y)), cc.xy(1, y * 2));
                this.add(new JLabel(String.valueOf(y)), cc.xy(xMaxFormPos * 2 + 1, y * 2));
            } else {
                // Rows with the "d" size take their height from their components, so a blank label
                // keeps each content row one text line high even when nothing else is placed in
                // it.
                this.add(new JLabel(" "), cc.xy(1, y * 2));
            }
        }
        for (int x = 1; x <= xMaxFormPos; x++) {
            if (DEBUG_LINE_AND_ROW_NUMBERS) {
                // Index labels for each content column along the top margin row 1 and the bottom
                // row 21.
                this.add(new JLabel(String.valueOf(x)), cc.xy(x * 2, 1));
                this.add(new JLabel(String.valueOf(x)), cc.xy(x * 2, yMaxFormPos * 2 + 1));
            }
        }
        if (DEBUG_LINE_AND_ROW_NUMBERS) {
        } else {
        }
        
        // The record selector goes through the same GridBag translation as initComponents: gridx
        // 0, gridy 9 and gridwidth 2 land at column 2, row 20, spanning columns 2 to 4.
        this.localityRecords = new DnDataRecordSelector();
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 9;
        c.gridwidth = 2;
        this.add(localityRecords, c);

        // Runs after the grid is built, so its translated positions fall on the columns and rows
        // appended above.
        initComponents();
    }

    private void debug(int x, int y, int l, int z) {
	System.out.println("x: "+x+" \ty: "+y+" \tl:"+l);
    }


    /**
     * Takes the setLayout call in initComponents and does nothing, so the FormLayout given to
     * super stays the panel's layout.
     */
    private void setLayout(LayoutManager layoutManager) {
    }

    /**
     * Turns a GridBag position (0-based content cells) into form cells: column (gridx+1)*2, row
     * (gridy+1)*2, spanning gridwidth*2-1 columns and gridheight*2-1 rows, so a span also covers
     * the pads between its content cells. Only gridx, gridy, gridwidth and gridheight are read;
     * other constraint fields have no effect.
     */
    void add(JComponent jc, GridBagConstraints c) {

        this.cc = new CellConstraints();
        // Prints the component here and the computed cell below to standard output on every call.
        System.out.println(jc);
        // A gridx above 9 or a gridy above 10 means the component is not added at all.
        if (c.gridx > this.xMaxFormPos || c.gridy > this.yMaxFormPos) {
            // positions outside the form grid are ignored
        } else {
            // Example: gridx 1, gridy 0, gridwidth 8, gridheight 3 gives column 4, row 2, width
            // 15, height 5, so columns 4 to 18 and rows 2 to 6.
            cc.xywh((c.gridx +1) * 2, (c.gridy  + 1)* 2, c.gridwidth * 2 -1 , c.gridheight*2 -1);
            System.out.println(cc);
            this.add(jc, cc);
        }
    }

    /**
     * Creates all input components, then places each one through add; labels sit in content column
     * 1 (form column 2) and the inputs start at content column 2 (form column 4).
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabelProblems = new JLabel();
        jLabelLocality = new JLabel();
        jLabelHabitat = new JLabel();
        jScrollPaneLocalityHabitat = new JScrollPane();
        jTextPaneLocalityHabitat = new JTextPane();
        jScrollPaneProblems = new JScrollPane();
        jTextPaneLocalityProblems = new JTextPane();
        jLabelLocalisationSystem = new JLabel();
        jComboBoxLocationSystem = new JComboBox<>();
        jLabelLongitude = new JLabel();
        jTextFieldLongitude = new JTextField();
        jLabelLatitude = new JLabel();
        jTextFieldLatitude = new JTextField();
        jLabelResponsible = new JLabel();
        jLabelDate = new JLabel();
        jTextFieldDate = new JTextField();
        jComboBoxResponsible = new JComboBox<>();

        // Goes to the private no-op, so the form layout stays in place.
        setLayout(new GridBagLayout());

        jLabelProblems.setText("Problems");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        add(jLabelProblems, gridBagConstraints1);

        // "Locality /" at row 2 and "habitat" at row 4 stack into one two-line caption beside the
        // habitat pane.
        jLabelLocality.setText("Locality /");
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 0;
        add(jLabelLocality, gridBagConstraints11);

        jLabelHabitat.setText("habitat");
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 1;
        add(jLabelHabitat, gridBagConstraints15);

        // Placeholder text, four lines, so the pane opens with visible content.
        jTextPaneLocalityHabitat.setText("Locality / habitat line 1\nLocality / habitat line 2\nLocality / habitat line 3\nLocality / habitat line 4");
        jScrollPaneLocalityHabitat.setViewportView(jTextPaneLocalityHabitat);

        // Covers content columns 2 to 9 and rows 1 to 3, which is form columns 4 to 18 and rows 2
        // to 6.
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.gridwidth = 8;
        gridBagConstraints16.gridheight = 3;

        add(jScrollPaneLocalityHabitat, gridBagConstraints16);

        jTextPaneLocalityProblems.setText("Problem line 1\nProblem line 2\nProblem line 3\nProblem line 4");
        jScrollPaneProblems.setViewportView(jTextPaneLocalityProblems);

        // Same width as the habitat pane, directly below it at form rows 8 to 12.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.gridwidth = 8;
        gridBagConstraints2.gridheight = 3;

        add(jScrollPaneProblems, gridBagConstraints2);

        jLabelLocalisationSystem.setText("Localisation system");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 6;
        add(jLabelLocalisationSystem, gridBagConstraints3);

        // Form column 4, row 14, beside the "Localisation system" label.
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 6;
        add(jComboBoxLocationSystem, gridBagConstraints4);

        jLabelLongitude.setText("Longitude (EW)");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 7;
        add(jLabelLongitude, gridBagConstraints5);

        jTextFieldLongitude.setText("Longitude");
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 7;
        add(jTextFieldLongitude, gridBagConstraints6);

        jLabelLatitude.setText("Latitude (NS)");
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 8;
        add(jLabelLatitude, gridBagConstraints7);

        jTextFieldLatitude.setText("Latitude");
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 8;
        add(jTextFieldLatitude, gridBagConstraints8);

        jLabelResponsible.setText("Responsible");
        // gridx 6 is form column 14, so the responsible and date labels form a second label column
        // on the right of rows 14 and 16.
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 6;
        gridBagConstraints12.gridy = 6;
        add(jLabelResponsible, gridBagConstraints12);

        jLabelDate.setText("Date");
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 6;
        gridBagConstraints13.gridy = 7;
        add(jLabelDate, gridBagConstraints13);

        jTextFieldDate.setText("Date");
        // gridwidth 2 spans form columns 16 to 18, which ends on the last content column.
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 7;
        gridBagConstraints14.gridy = 7;
        gridBagConstraints14.gridwidth = 2;
        add(jTextFieldDate, gridBagConstraints14);

        jComboBoxResponsible.setEditable(true);
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 7;
        gridBagConstraints9.gridy = 6;
        gridBagConstraints9.gridwidth = 2;
        add(jComboBoxResponsible, gridBagConstraints9);

    }//GEN-END:initComponents
    /*
     * Test
     */
    public static void main(String[] args) {
        // Puts the builder's panel into a packed frame; closing the frame disposes it.
        CollectionTabGeographicData myComponent = new CollectionTabGeographicData();

        JFrame myFrame = new JFrame();
        myFrame.getContentPane().add(myComponent.getPanel());
        myFrame.pack();
        myFrame.setVisible(true);
        myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
    public DnDataRecordSelector localityRecords;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox jComboBoxLocationSystem;
    private JComboBox jComboBoxResponsible;
    private JLabel jLabelDate;
    private JLabel jLabelHabitat;
    private JLabel jLabelLatitude;
    private JLabel jLabelLocalisationSystem;
    private JLabel jLabelLocality;
    private JLabel jLabelLongitude;
    private JLabel jLabelProblems;
    private JLabel jLabelResponsible;
    private JScrollPane jScrollPaneLocalityHabitat;
    private JScrollPane jScrollPaneProblems;
    private JTextField jTextFieldDate;
    private JTextField jTextFieldLatitude;
    private JTextField jTextFieldLongitude;
    private JTextPane jTextPaneLocalityHabitat;
    private JTextPane jTextPaneLocalityProblems;
    // End of variables declaration//GEN-END:variables

    public JTextField getJTextFieldLatitude() {
        return jTextFieldLatitude;
    }

    /**
     * Replaces only the reference held here; the component that initComponents added stays in the
     * panel. The other setters behave the same way.
     */
    public void setJTextFieldLatitude(JTextField jTextFieldLatitude) {
        this.jTextFieldLatitude = jTextFieldLatitude;
    }

    public JTextField getJTextFieldDate() {
        return jTextFieldDate;
    }

    public void setJTextFieldDate(JTextField jTextFieldDate) {
        this.jTextFieldDate = jTextFieldDate;
    }

    public JTextField getJTextFieldLongitude() {
        return jTextFieldLongitude;
    }

    public void setJTextFieldLongitude(JTextField jTextFieldLongitude) {
        this.jTextFieldLongitude = jTextFieldLongitude;
    }

    public JTextPane getJTextPaneLocalityHabitat() {
        return jTextPaneLocalityHabitat;
    }

    public void setJTextPaneLocalityHabitat(JTextPane jTextPaneLocalityHabitat) {
        this.jTextPaneLocalityHabitat = jTextPaneLocalityHabitat;
    }

    public JTextPane getJTextPaneLocalityProblems() {
        return jTextPaneLocalityProblems;
    }

    public void setJTextPaneLocalityProblems(JTextPane jTextPaneLocalityProblems) {
        this.jTextPaneLocalityProblems = jTextPaneLocalityProblems;
    }

    public JComboBox getJComboBoxLocationSystem() {
        return jComboBoxLocationSystem;
    }

    public void setJComboBoxLocationSystem(JComboBox jComboBoxLocationSystem) {
        this.jComboBoxLocationSystem = jComboBoxLocationSystem;
    }

    public JComboBox getJComboBoxResponsible() {
        return jComboBoxResponsible;
    }

    public void setJComboBoxResponsible(JComboBox jComboBoxResponsible) {
        this.jComboBoxResponsible = jComboBoxResponsible;
    }
}
