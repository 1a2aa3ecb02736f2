/*
 * Builds a Swing form on a JGoodies FormLayout grid with two captioned text fields, one for an
 * image folder and one for a path and filename, plus a DnDataRecordSelector. The constructor
 * appends the same grid of pad and content cells as the geographic tab, then initComponents places
 * the fields using GridBagConstraints. Those positions go through the package-level add overload,
 * which turns grid positions into form cells. The private setLayout ignores the GridBagLayout.
 * Getters and setters expose the label and fields, and main opens the panel in a frame.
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

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.brateria.diversity.navigator.db.ub.DnDataRecordSelector;

public class CollectionTabImages extends PanelBuilder{

    String columnFormatString = "";
    String rowFormatString = "";
    PanelBuilder builder;

    static final String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
    static final String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
    static final String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
    static final String PAD_ROW_FORMAT = "fill:3dlu:nogrow";
    /**
     * Nine content columns and ten content rows; content column x is form column 2x, content row y
     * is form row 2y.
     */
    int xMaxFormPos, yMaxFormPos;
    boolean DEBUG_ADD_COMPONENT = false;
    boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
    CellConstraints cc;

    /*
    Wenn für die erste Spalte oder die erste Zeile false gesetzt wird, dann wird
    die erste (0) auf pad belassen. Das Muster gibt aber dann die spaltenbreiten
    wieder.
     */
    public void showLineNumbers(boolean show) {
        // Read only during construction, so flipping it later has no effect on the built grid.
        this.DEBUG_LINE_AND_ROW_NUMBERS = show;
    }

    /**
     * Creates a new form CollectionTabImages
     */
    public CollectionTabImages() {

        // Empty layout; the appends below define every column and row, in order.
        super(new FormLayout("", ""));
        showLineNumbers(false);
        this.cc = new CellConstraints();
        
        xMaxFormPos = 9;
        yMaxFormPos = 10;

        ColumnSpec cs1 = new ColumnSpec("fill:3dlu:nogrow");
        ColumnSpec csx = new ColumnSpec("fill:d:grow");
        RowSpec rs1 = new RowSpec("fill:3dlu:nogrow");
        RowSpec rsx = new RowSpec("fill:d:nogrow");

        // Margin cell at column 1 and row 1: a 3dlu pad, or content-sized to hold index numbers
        // when numbering is on.
        if (DEBUG_LINE_AND_ROW_NUMBERS) {
            this.appendColumn(csx);
            this.appendRow(rsx);
        } else {
            this.appendColumn(cs1);
            this.appendRow(rs1);
        }


        // Alternates content and pad columns; for x=9 the content column is 18 and its pad is 19.
        for (int x = 1; x <= xMaxFormPos; x++) {
            this.appendColumn(csx);
            if (DEBUG_LINE_AND_ROW_NUMBERS && x == xMaxFormPos) {
                this.appendColumn(csx);
            } else {
                this.appendColumn(cs1);
            }
        }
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
                // Gives each empty content row one text line of height, since "d" rows size to
                // their components.
                this.add(new JLabel(" "), cc.xy(1, y * 2));
            }
        }
        for (int x = 1; x <= xMaxFormPos; x++) {
            if (DEBUG_LINE_AND_ROW_NUMBERS) {
                this.add(new JLabel(String.valueOf(x)), cc.xy(x * 2, 1));
                this.add(new JLabel(String.valueOf(x)), cc.xy(x * 2, yMaxFormPos * 2 + 1));
            }
        }
        if (DEBUG_LINE_AND_ROW_NUMBERS) {
        } else {
        }
        
        // Translated to column 2, row 20, spanning columns 2 to 4.
        this.imageRecords = new DnDataRecordSelector();
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 9;
        c.gridwidth = 2;
        this.add(imageRecords, c);

        initComponents();
    }

    private void debug(int x, int y, int l, int z) {
	System.out.println("x: "+x+" \ty: "+y+" \tl:"+l);
    }


    /**
     * Absorbs the GridBagLayout set in initComponents, keeping the form layout.
     */
    private void setLayout(LayoutManager layoutManager) {
    }

    /**
     * Translates 0-based GridBag cells to form cells: column (gridx+1)*2, row (gridy+1)*2, size
     * gridwidth*2-1 by gridheight*2-1; e.g. gridx 0, gridy 3 gives column 2, row 8. The fill field
     * is not read, so HORIZONTAL below changes nothing.
     */
    void add(JComponent jc, GridBagConstraints c) {

        this.cc = new CellConstraints();
        System.out.println(jc);
        // Components with gridx above 9 or gridy above 10 are dropped.
        if (c.gridx > this.xMaxFormPos || c.gridy > this.yMaxFormPos) {
            // positions outside the form grid are ignored
        } else {
            cc.xywh((c.gridx +1) * 2, (c.gridy + 1) * 2, c.gridwidth * 2 -1 , c.gridheight*2 -1);
            System.out.println(cc);
            this.add(jc, cc);
        }
    }

    /**
     * Stacks the four components in content column 1 at rows 1 to 4 (form rows 2, 4, 6 and 8).
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabelFolder = new JLabel();
        jTextFieldFolder = new JTextField();
        jLabelPath = new JLabel();
        jTextFieldPath = new JTextField();

        setLayout(new GridBagLayout());

        jLabelFolder.setText("Folder for all images in this database:");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        add(jLabelFolder, gridBagConstraints1);

        jTextFieldFolder.setText("Folder");
        // Forwards each action event, fired when Enter is pressed in the field, to the handler
        // below.
        jTextFieldFolder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldFolderActionPerformed(evt);
            }
        });
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        add(jTextFieldFolder, gridBagConstraints2);

        jLabelPath.setText("Path and filename within the folder:");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        add(jLabelPath, gridBagConstraints3);

        jTextFieldPath.setText("Path");
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        add(jTextFieldPath, gridBagConstraints4);

    }//GEN-END:initComponents

    private void jTextFieldFolderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldFolderActionPerformed
    }//GEN-LAST:event_jTextFieldFolderActionPerformed
    /*
     * Test
     */
    public static void main(String[] args) {
        // Opens the tab's panel in a packed frame that is disposed on close.
        CollectionTabImages myComponent = new CollectionTabImages();

        JFrame myFrame = new JFrame();
        myFrame.getContentPane().add(myComponent.getPanel());
        myFrame.pack();
        myFrame.setVisible(true);
        myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
    public DnDataRecordSelector imageRecords;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabelFolder;
    private JLabel jLabelPath;
    private JTextField jTextFieldFolder;
    private JTextField jTextFieldPath;
    // End of variables declaration//GEN-END:variables

    public JLabel getJLabelPath() {
        return jLabelPath;
    }

    public void setJLabelPath(JLabel jLabelPath) {
        this.jLabelPath = jLabelPath;
    }

    public JTextField getJTextFieldFolder() {
        return jTextFieldFolder;
    }

    /**
     * Swaps only the held reference; the field added to the panel stays where it is.
     */
    public void setJTextFieldFolder(JTextField jTextFieldFolder) {
        this.jTextFieldFolder = jTextFieldFolder;
    }

    public JTextField getJTextFieldPath() {
        return jTextFieldPath;
    }

    public void setJTextFieldPath(JTextField jTextFieldPath) {
        this.jTextFieldPath = jTextFieldPath;
    }
}
