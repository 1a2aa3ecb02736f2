/*
 * Builds a JGoodies form grid that takes GridBag-style placements. The constructor lays out
 * interleaved content and 3dlu padding columns and rows, putting content slot n in layout column
 * or row 2n. The GridBagConstraints add translates zero-based grid positions and spans onto those
 * slots. The grid size is fixed at construction from the two maxima, and placements starting
 * outside it are dropped.
 */
package net.brateria.diversity.navigator.gui.taxon_names;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class FormTemplate extends PanelBuilder {
	PanelBuilder builder;
	
	/**
	 * Content columns take their default size and grow; padding columns and rows stay a fixed
	 * 3dlu.
	 */
	final static String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
	final static String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
	final static String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
	final static String PAD_ROW_FORMAT = "fill:3dlu:nogrow";
	int xMaxFormPos = 9;
	int yMaxFormPos = 11;
	boolean DEBUG_ADD_COMPONENT = true;
	boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
	
	CellConstraints cc;
	
	/**
	 * Affects only code run after it; the constructor resets it to false before building the grid.
	 */
	public void showLineNumbers(boolean show) {
		DEBUG_LINE_AND_ROW_NUMBERS = show;
	}
	
	public FormTemplate( int xMaxFormPos, int yMaxFormPos ) {
		super( new FormLayout( "", "" ) );
		showLineNumbers(false);
		cc = new CellConstraints();
		this.xMaxFormPos = xMaxFormPos;
		this.yMaxFormPos = yMaxFormPos;
		ColumnSpec padColumn = new ColumnSpec(PAD_COLUMNE_FORMAT); // Abstand zwischen den Elementen			
		ColumnSpec defaultColumn = new ColumnSpec(DEFAULT_COLUMNE_FORMAT); // Zelleninhalt			
		RowSpec padRow = new RowSpec(PAD_ROW_FORMAT); // Abstand zwischen den Elementen			
		RowSpec defaultRow = new RowSpec(DEFAULT_ROW_FORMAT); // Zelleninhalt
		// Index 1 is an extra leading column and row, padding-sized when numbering is off, so the
		// first content slot lands at 2.
		if ( DEBUG_LINE_AND_ROW_NUMBERS ) {
			appendColumn(defaultColumn); // x=0 (hidden)
			appendRow(defaultRow); // y=0 (hidden)
		} else {
			appendColumn(padColumn); // x=0 (hidden)
			appendRow(padRow); // y=0 (hidden)
		}
		// create columnes
		for (int i = 1; i <= this.xMaxFormPos; i++) {
			// Each pass adds content column 2i and padding column 2i+1; for example, 9 positions
			// give 19 columns.
			appendColumn(defaultColumn);
			if ( DEBUG_LINE_AND_ROW_NUMBERS && ( i == this.xMaxFormPos)) {
				appendColumn(defaultColumn);
			} else {
				appendColumn(padColumn);
			}
		}
		// create lines
		for (int i = 1; i <= this.yMaxFormPos; i++) {
			appendRow(defaultRow);
			if ( DEBUG_LINE_AND_ROW_NUMBERS && ( i == this.yMaxFormPos)) {
				appendRow(defaultRow);				
			} else {
				appendRow(padRow);
			}
			
			if ( DEBUG_LINE_AND_ROW_NUMBERS ) {
				add(new JLabel(String.valueOf(i)), cc.xy(1, i*2)); // Zeilennumerierung links
				add(new JLabel(String.valueOf(i)), cc.xy(this.xMaxFormPos*2+1, i*2)); // Zeilennumerierung rechts
			} else {
				// The blank label gives each content row at least one label's height, so rows
				// without components keep their height.
				add(new JLabel(" "), cc.xy(1, i*2)); // Zeilennumerierung links
			}
		}
		// create column description
		for (int i = 1; i <= this.xMaxFormPos; i++) {
			if ( DEBUG_LINE_AND_ROW_NUMBERS ) {
				add(new JLabel(String.valueOf(i)), cc.xy(i * 2, 1)); // Spaltennumerierung oben
				add(new JLabel(String.valueOf(i)), cc.xy(i * 2, this.yMaxFormPos * 2 + 1)); // Spaltennumerierung unten
			}
		}
		initComponents();
	}
	
	private void debug(int x, int y, int l, int w) {
		System.out.println("x: " + x + " \ty: " + y + " \tl:" + l);
	}
	
	private void setLayout(LayoutManager manager) {
	}

	void add( JComponent jc, GridBagConstraints objGridBagConstraints ) {
		cc = new CellConstraints();
		System.out.println(jc);
		// components outside the form grid are ignored
		if ( (objGridBagConstraints.gridx < xMaxFormPos) &&  ( objGridBagConstraints.gridy < yMaxFormPos)) {
			// A placement is kept when its start lies inside the grid; the span is not checked.
			// Example: gridx 0, gridy 1, gridwidth 2, gridheight 1 gives column 2 and row 4,
			// spanning 3 columns (two content columns and the pad between) and 1 row.
			cc.xywh(
					(objGridBagConstraints.gridx + 1) * 2,
					(objGridBagConstraints.gridy + 1) * 2,
					objGridBagConstraints.gridwidth * 2 - 1, objGridBagConstraints.gridheight * 2 - 1);
			System.out.println(cc);
			add( jc, cc );
		}
	}
	
	private void initComponents() {
		// setLayout is the class's own empty method, so this call leaves the FormLayout from the
		// constructor in place.
		setLayout(new GridBagLayout());
	}
}
