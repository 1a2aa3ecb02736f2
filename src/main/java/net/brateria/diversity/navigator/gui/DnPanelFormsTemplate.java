/*
 * Builds a JGoodies forms panel on a fixed grid of 9 content columns and 11 content rows, with
 * 3dlu padding tracks between them. The add method lets callers place components using
 * GridBagConstraints cell coordinates and translates those onto the grid. The constructor resets
 * the line-number flag to false before building, so the numbered-label branches are skipped during
 * construction.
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

/** This class is a template. It is a layout combination of jgoodies forms and a true jPanel.
 */
public class DnPanelFormsTemplate extends PanelBuilder {
	PanelBuilder builder;
	/**
	 * Content columns take their default size and grow to share extra width; content rows do not
	 * grow.
	 */
	final static String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
	final static String PAD_COLUMNE_FORMAT = "fill:3dlu:nogrow";
	final static String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
	final static String PAD_ROW_FORMAT = "fill:3dlu:nogrow";

	/**
	 * The number of content cells across and down; add rejects any constraints that reach past
	 * these limits.
	 */
	int xMaxFormPos;
	int yMaxFormPos;

	boolean DEBUG_ADD_COMPONENT = false;
	boolean DEBUG_LINE_AND_ROW_NUMBERS = false;
	CellConstraints cc;

	public void showLineNumbers(boolean draw) {
		DEBUG_LINE_AND_ROW_NUMBERS = draw;
	}

	
	public DnPanelFormsTemplate() {

		/*	first set layout
		 * */
		super(new FormLayout("", ""));
		showLineNumbers(false);
		cc = new CellConstraints();
		xMaxFormPos = 9;
		yMaxFormPos = 11;

		ColumnSpec padCol = new ColumnSpec(PAD_COLUMNE_FORMAT);
		ColumnSpec defCol = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
		RowSpec padRow = new RowSpec(PAD_ROW_FORMAT);
		RowSpec defRow = new RowSpec(DEFAULT_ROW_FORMAT);
		if (DEBUG_LINE_AND_ROW_NUMBERS)
			appendColumn(defCol);
		else
			appendColumn(padCol);
		if (DEBUG_LINE_AND_ROW_NUMBERS)
			appendRow(defRow);
		else
			appendRow(padRow);
		// A leading pad column, then content column x at form column 2x with its pad at 2x+1,
		// gives 19 columns; for example, x = 9 lands on columns 18 and 19.
		for (int x = 1; x <= xMaxFormPos; x++) {
			appendColumn(defCol);
			if (DEBUG_LINE_AND_ROW_NUMBERS && x == xMaxFormPos)
				appendColumn(defCol);
			else
				appendColumn(padCol);
		}
		for (int y = 1; y <= yMaxFormPos; y++) {
			appendRow(defRow);
			if (DEBUG_LINE_AND_ROW_NUMBERS && y == yMaxFormPos)
				appendRow(defRow);
			else
				appendRow(padRow);
			if(DEBUG_LINE_AND_ROW_NUMBERS)
			{
				add(new JLabel(String.valueOf(y)),cc.xy(1, y *2));
				add(new JLabel(String.valueOf(y)),cc.xy(xMaxFormPos * 2 + 1, y *2));
			}
			else
			{
				// A blank label in the first column of each content row gives that row the height
				// of a text line, since 'd' rows take their size from their components.
				add(new JLabel(" "), cc.xy(1, y *2));
			}
		}
		for (int y = 1; y <= xMaxFormPos; y++) {
			if(DEBUG_LINE_AND_ROW_NUMBERS)
			{
				add(new JLabel(String.valueOf(y)),cc.xy(y *2, 1));
				add(new JLabel(String.valueOf(y)),cc.xy(y *2, yMaxFormPos * 2 + 1));
			}
				
		}

		initComponents();


	}
	private void debug(int x, int y, int l, int m){
		System.out.println("x: "+x+" \ty: "+ y+" \tl:" +l);
	}
	
	/**
	 * This is a private no-op, so the call in initComponents binds here: the FormLayout stays in
	 * place and the GridBagLayout passed in is discarded.
	 */
	private void setLayout(LayoutManager mgr) {
	}
	/**
	 * Expects cell indices counted from 0 and spans of at least 1; constraints that do not fit
	 * inside the 9 by 11 grid are dropped without error. For example, gridx 0, gridy 2, gridwidth
	 * 3, gridheight 1 gives form column 2, row 6, width 5, height 1, covering columns 2 to 6
	 * including the inner pads.
	 */
	void add(JComponent comp, GridBagConstraints gridBagConstraints){
		/*	map the GridBag cell onto the FormLayout grid
		 * */
		cc = new CellConstraints();
		System.out.println(comp);
		if(!(gridBagConstraints.gridx < xMaxFormPos
		&& gridBagConstraints.gridy  < yMaxFormPos
		&& gridBagConstraints.gridx + gridBagConstraints.gridwidth <= xMaxFormPos
		&& gridBagConstraints.gridy + gridBagConstraints.gridheight <= yMaxFormPos
		))
			return;
		cc.xywh((gridBagConstraints.gridx + 1) * 2,
				(gridBagConstraints.gridy + 1) * 2,
				(gridBagConstraints.gridwidth * 2 -1),
				(gridBagConstraints.gridheight*2 - 1)	);
		System.out.println(cc);
		add(comp, cc);
	}

	private void initComponents() {

		setLayout(new GridBagLayout());
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {

		CollectionTabGeographicData du2 = new CollectionTabGeographicData();
		JFrame form = new JFrame();
		form.getContentPane().add(du2.getPanel());
		form.setVisible(true);
		form.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
