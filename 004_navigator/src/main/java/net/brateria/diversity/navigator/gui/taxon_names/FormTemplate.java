/*
 * Builds a JGoodies FormLayout grid where content columns and rows alternate with 3dlu padding
 * tracks, then places components by GridBagConstraints cell positions. The constructor appends one
 * leading pad track, then for each of xMaxFormPos columns a growing content column followed by a
 * pad, so content sits on even indices. Rows follow the same pattern, and each row gets a blank
 * label in column 1 to hold its height.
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

/*
 * the form template for layout and edit forms
 */

public class FormTemplate extends PanelBuilder {

	PanelBuilder builder;

	final static String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
	final static String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
	final static String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
	final static String PAD_ROW_FORMAT = "fill:3dlu:nogrow";

	/**
	 * Defaults only; the constructor overwrites both with its arguments.
	 */
	int xMaxFormPos = 9;
	int yMaxFormPos = 11;

	boolean DEBUG_ADD_COMPONENT = true;
	boolean DEBUG_LINE_AND_ROW_NUMBERS = false;

	CellConstraints cc;

	/**
	 * @param showLineNumbers whether line and row numbers are shown
	 */
	public void showLineNumbers(boolean showLineNumbers) {
		this.DEBUG_LINE_AND_ROW_NUMBERS = showLineNumbers;
	}

	public FormTemplate(int xMaxFormPos, int yMaxFormPos) {
		super(new FormLayout("", ""));
		// Line numbers are switched off before the grid is built, so the numbered branches below
		// do not run here, and calling showLineNumbers later does not rebuild the grid.
		showLineNumbers(false);

		cc = new CellConstraints();
		this.xMaxFormPos = xMaxFormPos;
		this.yMaxFormPos = yMaxFormPos;

		ColumnSpec padColumnSpec = new ColumnSpec(PAD_COLUMNE_FORMAT);
		ColumnSpec defaultColumnSpec = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
		RowSpec padRowSpec = new RowSpec(PAD_ROW_FORMAT);
		RowSpec defaultRowSpec = new RowSpec(DEFAULT_ROW_FORMAT);

		if (DEBUG_LINE_AND_ROW_NUMBERS) {
			appendColumn(defaultColumnSpec);
			appendRow(defaultRowSpec);
		} else {
			appendColumn(padColumnSpec);
			appendRow(padRowSpec);
		}
		// With xMaxFormPos 9 this yields columns 1 to 19, with pads on odd indices and content on
		// 2, 4, up to 18.
		for (int pos = 1; pos <= this.xMaxFormPos; pos++) {
			appendColumn(defaultColumnSpec);
			if (DEBUG_LINE_AND_ROW_NUMBERS && pos == this.xMaxFormPos) {
				appendColumn(defaultColumnSpec);
			} else {
				appendColumn(padColumnSpec);
			}
		}

		for (int pos = 1; pos <= this.yMaxFormPos; pos++) {
			appendRow(defaultRowSpec);
			if (DEBUG_LINE_AND_ROW_NUMBERS && pos == this.yMaxFormPos) {
				appendRow(defaultRowSpec);
			} else {
				appendRow(padRowSpec);
			}

			if (DEBUG_LINE_AND_ROW_NUMBERS) {
				add(new JLabel(String.valueOf(pos)), cc.xy(1, pos * 2));
				add(new JLabel(String.valueOf(pos)), cc.xy(this.xMaxFormPos * 2 + 1, pos * 2));
			} else
				add(new JLabel(" "), cc.xy(1, pos * 2));
		}
		for (int pos = 1; pos <= this.xMaxFormPos; pos++) {

			if (DEBUG_LINE_AND_ROW_NUMBERS) {
				add(new JLabel(String.valueOf(pos)), cc.xy(pos * 2, 1));
				add(new JLabel(String.valueOf(pos)), cc.xy(pos * 2, this.yMaxFormPos * 2 + 1));
			}
		}

		initComponents();
	}

	private void debug(int x, int y, int l, int c) {
		System.out.println("x: " + x + " \ty: " + y + " \tl:" + l);
	}

	private void setLayout(LayoutManager layout) {
	};

	// set absolute (all cells are of equal size)
	void add(JComponent comp, GridBagConstraints constraints) {
		// Zero-based gridx and gridy map to layout index (g+1)*2, and a span of w cells becomes
		// 2w-1 tracks so it covers the pads between them. For example, gridx 0, gridy 2, gridwidth
		// 3, gridheight 1 gives x 2, y 6, width 5, height 1. A gridx or gridy at or beyond its
		// maximum drops the component without adding it.
		cc = new CellConstraints();

		System.out.println(comp);
		if (constraints.gridx >= this.xMaxFormPos || constraints.gridy >= this.yMaxFormPos)
			return;
		cc.xywh((constraints.gridx + 1) * 2, (constraints.gridy + 1) * 2, constraints.gridwidth * 2 - 1,
				constraints.gridheight * 2 - 1);
		System.out.println(cc);
		add(comp, cc);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// This calls the class's own empty setLayout, so the FormLayout given to the builder stays
		// in place.
		setLayout(new GridBagLayout());
	}

}
