/*
 * Draws a DnBoolean table cell as a label whose text and checkbox icon show false, true or null.
 * One JLabel is created per renderer and overwritten on each call, so the same component is
 * returned for every cell. A value that is not a DnBoolean is logged and drawn as null.
 */
package net.brateria.diversity.navigator.types;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

public class DnBooleanTableCellRenderer
  implements TableCellRenderer
{

  static Logger logger = Logger.getLogger( DnBooleanTableCellRenderer.class.getName() );

  private JLabel label;
  
  private int val;

  static boolean debugFlag = false;

  public DnBooleanTableCellRenderer()
  {
    val = 0;
    label = new JLabel();
  }
  
  @Override
  public Component getTableCellRendererComponent( JTable table, 
                                                  Object value,
                                                  boolean     isSelected,
                                                  boolean     hasFocus,
                                                  int         row, 
                                                  int         column )
  {
    if( debugFlag )
      if( logger.isDebugEnabled() )
      {
        logger.debug( "getTableCellRendererComponent( row : " + row + " col : " + column + " )" );
        logger.debug( "isSelected : " + isSelected );
        logger.debug( "hasFocus :   " + hasFocus );
      }

    // This local hides the field; its default of 0 makes a failed cast fall through to the null
    // case.
    int val = 0;
    
    try
    {
      val = ( (DnBoolean)value ).getValue();
    }
    catch( ClassCastException e )
    {
      logger.error( e.getLocalizedMessage() );
    }
    
    switch( val )
    {
    case -1 : 
      this.label.setText( "false" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxFalseIcon() );
      break;
    case 1 :
      this.label.setText( "true" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxTrueIcon() );
      break;
    case 0 : 
      this.label.setText( "null" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxNullIcon() );
      break;
    }
    // Caps the label at 16 pixels wide and 50 high each time it is returned.
    this.label.setMaximumSize( new Dimension( 16, 50 ) );
    return this.label;
  }
}
