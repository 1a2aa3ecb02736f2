/*
 * Renders both the column headers and the body cells of the editor table, returning a fresh JLabel
 * on every call. A row index of -1 marks a header, whose value must be a String and is drawn
 * centred at the top of an etched 80 by 80 box. Any other value must be a
 * CharacterStateDescription.
 */
package net.brateria.diversity.navigator.gui;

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

public class DeltaEditorTableCellRenderer extends DefaultTableCellRenderer {
    
    static Logger logger = Logger.getLogger(DeltaEditorTableCellRenderer.class.getName());
	private JLabel label;
	
	public DeltaEditorTableCellRenderer() {
		super();
		label = new JLabel();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
		// A new label per call means no colours or alignment carry over from the previous cell;
		// the label made in the constructor is replaced here.
		label = new JLabel();
        if (rowIndex == -1) {
			//column head label
			label.setText((String) value);
			label.setVerticalAlignment(SwingConstants.TOP);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setPreferredSize(new Dimension(80, 80));
			label.setBorder(new EtchedBorder());
			return label;
		}
		// Inapplicable cells are always opaque pink, darker when selected, and show "-" when their
		// text is empty. Applicable cells are opaque only when selected: white with focus, light
		// gray without. Unselected applicable cells show blue text over the table background.
		CharacterStateDescription csd = (CharacterStateDescription) value;
		if (csd.isInapplicalible()) {
			if (csd.getTableCellText().length() == 0) {
				label.setText("-");
				label.setHorizontalAlignment(SwingConstants.CENTER);
			} else {
				label.setText(csd.getTableCellText());
				label.setHorizontalAlignment(SwingConstants.LEFT);
			}
			
			label.setOpaque(true);
			label.setForeground(Color.BLACK);
			if (isSelected) {
				label.setBackground(new Color(0xff, 0x80, 0x80));
			} else {
				label.setBackground(new Color(0xff, 0xc0, 0xc0));
			}
		} else {
			label.setText(csd.getTableCellText());
			label.setHorizontalAlignment(SwingConstants.LEFT);
			if (isSelected) {
				//selected cell
				label.setOpaque(true);
				if (hasFocus) {
					//cell with focus
					label.setBackground(Color.WHITE);
					label.setForeground(Color.black);
				} else {
					label.setBackground(Color.lightGray);
					label.setForeground(Color.black);
				}		
			}else {
				label.setForeground(Color.BLUE);
			}
		}
		
		return label;
	}
	
}
