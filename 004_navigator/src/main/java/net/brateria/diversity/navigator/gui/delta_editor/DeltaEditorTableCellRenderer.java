/*
 * Renders delta editor table cells as fresh JLabels. The header row (row -1) gets an etched,
 * top-aligned 80 by 80 label. Every other cell is cast to CharacterStateDescription and coloured
 * by whether it is inapplicable, selected and focused. Inapplicable cells use two pink shades, and
 * applicable cells show blue text when unselected.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescription;

import org.apache.log4j.Logger;

/**
 * The TableCell renderer renders one cell of the delta editor.
 */

public class DeltaEditorTableCellRenderer
		extends
			DefaultTableCellRenderer {
	private static final long serialVersionUID = 3690752908371375412L;
	static Logger logger = Logger.getLogger(DeltaEditorTableCellRenderer.class.getName());
	private JLabel label = new JLabel();
	private JLabel lastSelectedLabel;
	/**
	 * Compared with the row and column being drawn; when both match on a selected, unfocused cell,
	 * the background is white instead of the usual selection colour.
	 */
	private int lastSelectedCol;
	private int lastSelectedRow = -1;
	/**
	 * Static, so shared by all renderer instances; each constructor call assigns them again.
	 */
	static Color backgroundInapplicalibleColor; 
	static Color backgroundInapplicalibleColorLight; 
	static int tableCellHorizontalAlignment;

	public DeltaEditorTableCellRenderer() {
		lastSelectedCol = -1;
		lastSelectedLabel = null;
		backgroundInapplicalibleColor = new Color(255, 192, 192);
		backgroundInapplicalibleColorLight = new Color(255, 224, 224);
		tableCellHorizontalAlignment = SwingConstants.CENTER;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {


		// A new label per call means opacity and colours set for the previous cell never carry
		// over into this one.
		label = new JLabel();
		// row = -1 means that this is the header line
		if (row == -1) {
			label.setText((String)value);
			label.setVerticalAlignment(SwingConstants.TOP);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setPreferredSize(new Dimension(80, 80));
			label.setBorder(new EtchedBorder());
			return label;
		}
		// Any non-header value that is not a CharacterStateDescription throws ClassCastException
		// here.
		CharacterStateDescription description = (CharacterStateDescription) value;
		if ( description.isInapplicalible()) {
			// An inapplicable cell with no text shows a centered "-" so it is never blank.
			if (description.getTableCellText().length() == 0 ) {
				label.setText("-");
				label.setHorizontalAlignment( SwingConstants.CENTER );
			}
			else {
				label.setText( description.getTableCellText() );
				label.setHorizontalAlignment( tableCellHorizontalAlignment );
			}
			label.setOpaque(true);
			label.setForeground(Color.BLACK);
			// Selected and focused gives light gray; selected without focus gives the stronger
			// pink, or white at the stored cell; unselected gives the lighter pink.
			if ( isSelected) {
				if ( hasFocus) {
					label.setBackground(Color.LIGHT_GRAY);
				}
				else {
					if ( (lastSelectedCol == column) && (lastSelectedRow == row) )  {
						label.setBackground(Color.WHITE);
					}
					else {
						label.setBackground(backgroundInapplicalibleColor);		
					}
				} 
					
			}
			else {
					label.setBackground(backgroundInapplicalibleColorLight);		
			}
		}
		// applicable information
		else {
			label.setText(description.getTableCellText());
			label.setHorizontalAlignment( tableCellHorizontalAlignment );
			// Applicable cells are opaque only when selected, so unselected ones keep the table's
			// own background behind the blue text.
			if (isSelected) {
				label.setOpaque(true);
				
				if (hasFocus) {
					label.setBackground(Color.LIGHT_GRAY);
					label.setForeground(Color.BLACK);

				} else {
					if ( (lastSelectedCol == column) && (lastSelectedRow == row) )  {
						label.setBackground(Color.WHITE);
						label.setForeground(Color.BLACK);
					}
					else {
						label.setBackground(Color.lightGray);
						label.setForeground(Color.BLACK);		
					}
				}
			} else {
				label.setForeground(Color.BLUE);
			}

		}
		return label;
	}
}
