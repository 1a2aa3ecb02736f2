/*
 * Renders each cell of the matrix table as a newly built JLabel. A call with row -1 gives a tall,
 * centred, etched caption from a String value. Every other call treats the value as a
 * CharacterStateDescription and picks text, alignment and colours from its inapplicable flag and
 * the selection state. The only state kept between calls is the row and column of the last cell
 * drawn with focus, which lets a selected cell that has lost focus be told apart from the other
 * selected cells.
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
 * 
 * Class to render the tableCells of the matrix table
 *
 */
public class DeltaEditorTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 3690752908371375412L;
	static Logger logger = Logger.getLogger( DeltaEditorTableCellRenderer.class.getName() );
	
	private JLabel label = new JLabel();
	private JLabel lastSelectedLabel = null; // TODO not used 
	private int lastSelectedRow = -1;
	private int lastSelectedCol = -1;
	static Color backgroundInapplicalibleColor;
	static Color backgroundInapplicalibleColorLight;
	static int tableCellHorizontalAlignment;
	
	/**
	 * The shared colours and alignment are static but only assigned here, so they hold values only
	 * once a renderer has been constructed.
	 */
	public DeltaEditorTableCellRenderer() {
		backgroundInapplicalibleColor = new Color( 255, 192, 192);
		backgroundInapplicalibleColorLight = new Color( 255, 224, 224);
		tableCellHorizontalAlignment = SwingConstants.CENTER;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable deltaTable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		// A fresh label on each call keeps text, border or colours from the previous cell out of
		// this one.
		label = new JLabel();
		if (row == -1) {
			label.setText( (String)value );
			label.setVerticalAlignment( SwingConstants.TOP );
			label.setHorizontalAlignment( SwingConstants.CENTER );
			label.setPreferredSize( new Dimension( 80, 80 ));
			label.setBorder( new EtchedBorder() );
		} else {
			CharacterStateDescription csd = (CharacterStateDescription) value;
			if ( csd.isInapplicalible() ) {
				
				// An inapplicable cell with no text shows "-" so it is not blank; with text it
				// uses the shared alignment like any other cell.
				if( csd.getTableCellText().length() == 0 ) {
					label.setText( "-" );
					label.setHorizontalAlignment( SwingConstants.CENTER);					
				} else {
					label.setText( csd.getTableCellText() );
					label.setHorizontalAlignment( tableCellHorizontalAlignment );
				}
				
				// Opaque is required for the pink or grey background to be painted instead of the
				// table showing through.
				label.setOpaque(true);
				label.setForeground( Color.BLACK );
				if( isSelected ) {
					// Example: focusing cell (2,3) paints it light grey and records (2,3); redrawn
					// still selected but without focus, it matches the record and turns white,
					// while other selected cells stay pink.
					if( hasFocus ) {
						lastSelectedRow = row;
						lastSelectedCol = column;
						label.setBackground( Color.LIGHT_GRAY );
					} else {
						if ( (lastSelectedCol == column) && (lastSelectedRow == row) )
						{
							label.setBackground( Color.WHITE );
						} else {
							label.setBackground( backgroundInapplicalibleColor );
							}
					}
				} else {
					label.setBackground(backgroundInapplicalibleColorLight);
				}
			} else {
                label.setText( csd.getTableCellText() );
                label.setHorizontalAlignment( tableCellHorizontalAlignment );
                // Applicable cells are opaque only when selected; unselected they draw blue text
                // over whatever the table paints behind them.
                if( isSelected ) {
                    label.setOpaque( true );
                    if( hasFocus )
                    {
                        lastSelectedRow = row;
                        lastSelectedCol = column;
                        label.setBackground( Color.LIGHT_GRAY );
                        label.setForeground( Color.BLACK );
                    } else
                    {
                        // Same remembered-focus test as above: white for the last focused cell,
                        // light grey for the rest of the selection.
                        if( (lastSelectedCol == column) && (lastSelectedRow == row) )
                        {
                            label.setBackground( Color.WHITE );
                            label.setForeground( Color.BLACK );
                        } else
                        {
                            label.setBackground( Color.lightGray );
                            label.setForeground( Color.BLACK );
                        }
                    }
                } else
                {
                    label.setForeground( Color.BLUE );
                }
            }
		}
		return label;
	}
}
