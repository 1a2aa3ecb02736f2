/*
 * Builds a Swing form panel of labels, text fields, combo boxes and check boxes on a JGoodies
 * FormLayout whose columns and rows alternate content with thin padding. The constructor fills the
 * form by calling the add helpers in order. Each helper first makes room through calLayout, then
 * turns the logical cursor (xFormPos, yFormPos) into layout cells, adds its component through the
 * shared PanelBuilder and moves the cursor right by its span. nextRow sends the cursor back to the
 * first column of the following row, so calls must go strictly left to right and top to bottom.
 * main shows the panel in a frame.
 */
package net.brateria.diversity.navigator.gui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CollectionTabIndentification_1
{
	/**
	 * Logical grid cursor: logical column x maps to layout column 2x and logical row y to layout
	 * row 2y, so odd layout indices stay padding.
	 */
	int xFormPos = 1;
	int yFormPos = 1;
	FormLayout layout;
	PanelBuilder builder;
	CellConstraints constraints;
	static final String DEFAULT_COLUMNE_FORMAT = "fill:d:grow";
	static final String PAD_COLUMNE_FORMAT = "fill:1dlu:nogrow";
	static final String DEFAULT_ROW_FORMAT = "fill:d:nogrow";
	static final String PAD_ROW_FORMAT = "fill:2dlu:nogrow";

	String columnFormatString;
		
	String rowFormatString = "";
	/**
	 * Highest logical column and row the layout already has cells for; calLayout compares the
	 * cursor against these before every add.
	 */
	int xMaxFormPos = 0;
	int yMaxFormPos = 0;
	static boolean DEBUG_ADD_COMPONENT = false;
	

	

	public CollectionTabIndentification_1()
	{
		
		// Holds 27 specs that alternate 1dlu padding with content; with the padding column
		// createPanel appends, logical columns 1 to 13 land on layout columns 2 to 26.
		this.columnFormatString = 
	  		"fill:1dlu:nogrow, fill:d:grow(0.2), fill:1dlu:nogrow, fill:d:grow(0.2), " +
	  		"fill:1dlu:nogrow, fill:10dlu:nogrow, fill:1dlu:nogrow, fill:10dlu:nogrow, " +
	  		"fill:1dlu:nogrow, fill:20dlu:nogrow, fill:1dlu:nogrow, fill:d:grow(0.2), " +
	  		"fill:1dlu:nogrow, fill:d:grow(0.2), fill:1dlu:nogrow, fill:d:grow(0.2), " +
	  		"fill:1dlu:nogrow, fill:d:grow(0.2), fill:1dlu:nogrow, fill:d:grow(1.0), " +
	  		"fill:1dlu:nogrow, fill:d:grow(0.2), fill:1dlu:nogrow, fill:10dlu:nogrow, " +
	  		"fill:1dlu:nogrow, fill:d:grow(1.0), fill:1dlu:nogrow";

		// Matches the 13 content columns above, so calLayout appends no columns while a row fits
		// within 13 spans.
		this.xMaxFormPos = 13;
		
		createPanel();


		// yFormPos starts at 1, so the first row goes to logical row 2 (layout row 4); calLayout
		// then appends two content/padding row pairs, which leaves layout row 2 empty.
		nextRow();


	    
		// Spans in this row sum to 13 (1+1+6+2+2+1), exactly filling the preset columns.
		addLabel("Taxonomic group:", 0, 0, 1);
		addComboBox(1, 0, 1);
		addLabel("", 1, 0, 6);
		addLabel("Typified taxon and state:", 1, 0, 2);
		addTextField(1, 0, 2);
		addComboBox(1, 0, 1);
		nextRow();
		
		addLabel("Taxonomic Name", 0, 0, 1);
		addLabel("Vernacular Name", 1, 0, 1);
		addLabel("Date (dd|mm|yyyy", 1, 0, 3);
		addLabel("Supl.", 1, 0, 1);
		addLabel("category)", 1, 0, 1);
		addLabel("Category", 1, 0, 1);
		addLabel("Qualifier", 1, 0, 1);
		addLabel("Literature used", 1, 0, 1);
		addLabel("Responsible", 1, 0, 1);
		addLabel("Exsiccatum", 1, 0, 1);
		addLabel("Notes", 1, 0, 1);
		nextRow();
		// Two identical data-entry rows of 13 single-span cells, one under each heading.
		addComboBox(0, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addComboBox(1, 0, 1);
		addComboBox(1, 0, 1);
		addComboBox(1, 0, 1);
		addTextField(1, 0, 1);
		addComboBox(1, 0, 1);
		addCheckBox(1, 0, 1);
		addTextField(1, 0, 1);
		nextRow();
		addComboBox(0, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addTextField(1, 0, 1);
		addComboBox(1, 0, 1);
		addComboBox(1, 0, 1);
		addComboBox(1, 0, 1);
		addTextField(1, 0, 1);
		addComboBox(1, 0, 1);
		addCheckBox(1, 0, 1);
		addTextField(1, 0, 1);
		nextRow();
		addLabel("Colonized part", 0, 0, 1);
		addTextField(1, 0, 1);
		addLabel("growing / living on", 1, 0, 4);
		addComboBox(1, 0, 1);
		addLabel("", 1, 0, 1);
		addLabel("Life state", 1, 0, 1);
		addTextField(1, 0, 1);
		addLabel("Only observed", 1, 0, 1);
		addCheckBox(1, 0, 1);
		nextRow();
		addLabel("Notes", 1, 0, 1);
		// Span 12 starting at logical column 2 ends at column 13; calL(12) = 23 layout columns,
		// covering columns 4 through 26.
		addTextField(1, 0, 12);

	}
	private void debug(int x, int y, int l, int h)
	{
		System.out.println("x: " + x + " \ty: " + y + " \tl:" + l);
	}
	
	public JPanel getPanel()
	{
		return this.builder.getPanel();
	}

	private String pos(int x, int y)
	{
		String pos = "";
		return pos;
	}

	private int calX()
	{
		return (this.xFormPos) * 2;
	}

	private int calY()
	{
		return (this.yFormPos ) * 2;
	}

	/**
	 * A span of n covers its n content columns plus the n-1 padding columns between them; for
	 * example, span 3 gives 5 layout columns, and the trailing padding column stays outside the
	 * cell.
	 */
	private int calL(int span)
	{
		return span * 2 - 1;
	}

	private int calSize(int span)
	{
		return span ;
	}

	/**
	 * Uses the same steps as the private helpers, so external callers must also respect the cursor
	 * order.
	 */
	public void add(JComponent compont, int columnSpan)
	{
		this.calLayout(columnSpan,0);
		this.constraints.xywh(calX(), calY(), calL(columnSpan), 1);
		if (DEBUG_ADD_COMPONENT) debug(calX(), calY(), calL(columnSpan), 1);
		this.builder.add(compont, this.constraints);
		this.xFormPos += calSize(columnSpan);
	}

	private void addLabel(String text, int align, int valign, int columnSpan)
	{
		this.calLayout(columnSpan,0);
		this.constraints.xywh(calX(), calY(), calL(columnSpan), 1);
		if (DEBUG_ADD_COMPONENT) debug(calX(), calY(), calL(columnSpan), 1);
		this.builder.addLabel(text, this.constraints);
		this.xFormPos += calSize(columnSpan);
	}

	private void addTextField(int align, int valign, int columnSpan)
	{
		this.calLayout(columnSpan,0);
		this.constraints.xywh(calX(), calY(), calL(columnSpan), 1);
		if (DEBUG_ADD_COMPONENT) debug(calX(), calY(), calL(columnSpan), 1);
		JTextField textfield = new JTextField();
		this.builder.add(textfield, this.constraints);
		this.xFormPos += calSize(columnSpan);
	}

	private void addComboBox(int align, int valign, int columnSpan)
	{
		this.calLayout(columnSpan,0);
		this.constraints.xywh(calX(), calY(), calL(columnSpan), 1);
		if (DEBUG_ADD_COMPONENT) debug(calX(), calY(), calL(columnSpan), 1);
		JComboBox combobox = new JComboBox();
		this.builder.add(combobox, this.constraints);
		this.xFormPos += calSize(columnSpan);
	}

	private void addCheckBox(int align, int valign, int columnSpan)
	{
		this.calLayout(columnSpan,0);
		this.constraints.xywh(calX(), calY(), calL(columnSpan), 1);
		if (DEBUG_ADD_COMPONENT) debug(calX(), calY(), calL(columnSpan), 1);
		JCheckBox checkbox = new JCheckBox();
		this.builder.add(checkbox, this.constraints);
		this.xFormPos += calSize(columnSpan);
	}

	/**
	 * Leaves the layout unchanged; the next calLayout appends the rows for the new position.
	 */
	private void nextRow()
	{
		this.xFormPos = 1;
		this.yFormPos++;
	}

	// Appends column/row pairs (content + padding) until the current cell fits
	private void calLayout(int columnSpan, int rowSpan)
	{
		// The loop runs only when the cell's last logical column, x+span-1, is past xMaxFormPos,
		// and it appends one content/padding pair per missing column. For example, at x=13 with
		// span 1, 14 > 13 holds, but the bound 13 < 13 fails, so nothing is added.
		if (this.xFormPos + columnSpan > this.xMaxFormPos)
		{
			for (int i = this.xMaxFormPos; i < this.xFormPos  + columnSpan-1; i++)
			{
				ColumnSpec padCs = new ColumnSpec(PAD_COLUMNE_FORMAT);
				ColumnSpec cs = new ColumnSpec(DEFAULT_COLUMNE_FORMAT);
				this.layout.appendColumn(cs);
				this.layout.appendColumn(padCs);
				this.xMaxFormPos++;
			}
		}
		if (this.yFormPos + rowSpan > this.yMaxFormPos)
		{
			// Every caller passes a rowSpan of 0, so pairs are appended until yMaxFormPos equals
			// yFormPos, one content row and one padding row per nextRow.
			for (int i = this.yMaxFormPos; i < this.yFormPos + rowSpan; i++)
			{
				RowSpec padRs = new RowSpec(PAD_ROW_FORMAT);
				RowSpec rs = new RowSpec(DEFAULT_ROW_FORMAT);
				this.layout.appendRow(rs);
				this.layout.appendRow(padRs);
				this.yMaxFormPos++;
			}
		}

	}

	private void createPanel()
	{
		// rowFormatString is empty, so the layout starts with no rows and calLayout supplies them;
		// the padding column and row appended below frame the grid.
		this.layout = new FormLayout(columnFormatString, rowFormatString);
		this.builder = new PanelBuilder(this.layout);
		this.constraints = new CellConstraints();
		ColumnSpec padCs = new ColumnSpec(PAD_COLUMNE_FORMAT);
		this.layout.appendColumn(padCs);
		RowSpec padRs = new RowSpec(PAD_ROW_FORMAT);
		this.layout.appendRow(padRs);
	}

	private void initComponents()
	{
		this.setLayout(new BorderLayout());

	}

	private void setLayout(LayoutManager manager)
	{
		
	}

	public static void main(String[] args)
	{
		CollectionTabIndentification_1 collectionTabIndentification = new CollectionTabIndentification_1();
		JFrame frame = new JFrame();
		frame.getContentPane().add(collectionTabIndentification.getPanel());
		// pack sizes the frame from the components' preferred sizes, which the "d" specs use as
		// their column and row widths.
		frame.pack();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

}
