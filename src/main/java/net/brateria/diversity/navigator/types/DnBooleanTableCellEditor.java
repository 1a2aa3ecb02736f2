/*
 * Swing table cell editor that moves a DnBoolean cell through false, null and true with each
 * click. getTableCellEditorComponent reads the cell's state into val and shows a label with
 * matching text and checkbox icon. shouldSelectCell then advances val and calls stopCellEditing at
 * once; that method repaints the label and tells the table's listeners that editing ended, and the
 * table then takes a new DnBoolean built from val through getCellEditorValue. The fields val, r
 * and c hold this state for the one cell being edited.
 */
package net.brateria.diversity.navigator.types;

import java.awt.Component;
import java.awt.Dimension;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

public class DnBooleanTableCellEditor
  extends AbstractCellEditor
  implements TableCellEditor
{

  private static final long serialVersionUID = 3904681561449247283L;
  static Logger logger = Logger.getLogger( DnBooleanTableCellEditor.class.getName() );
  /**
   * Tri-state of the cell being edited: loaded from the cell when editing starts, stepped by
   * shouldSelectCell and turned into the result by getCellEditorValue.
   */
  private int val;

  private int r;
  
  private int c;
  
  private JLabel label;

  static boolean debugFlag = false;
  
  public DnBooleanTableCellEditor()
  {
    logger.debug( "DnBooleanTableCellEditor()" );
    this.label = new JLabel();
    this.label.setMaximumSize( new Dimension( 16, 50 ) );
  }
  
  @Override
  public Component getTableCellEditorComponent( JTable table, 
                                                Object value,
                                                boolean isSelected, 
                                                int r, 
                                                int c )
  {
    logger.debug( "getTableCellEditorComponent( row : " + r + " col : " + c + " )" );
    logger.debug( "isSelected : " + isSelected );

    // Reset first, so a value that fails the cast below is shown in the null state.
    this.val = 0;
    
    try
    {
      val = ( (DnBoolean)value ).getValue();
    }
    catch( ClassCastException e )
    {
      logger.error( e.getLocalizedMessage() );
    }
    this.r = r;
    this.c = c;

    if( debugFlag )
      logger.debug( "( " + this.r + "," + this.c + " ) val = " + val );
    
    switch( val )
    {
    case -1 : 
      if( debugFlag )
        logger.debug( "set false" );
      this.label.setText( "false" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxFalseIcon() );
      ( (DnBoolean)value ).setValue( -1 );
      break;
    case 1 :
      if( debugFlag )
        logger.debug( "set true" );
      this.label.setText( "true" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxTrueIcon() );
      ( (DnBoolean)value ).setValue( 1 );
      break;
    case 0 : 
      if( debugFlag )
        logger.debug( "set null" );
      this.label.setText( "null" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxNullIcon() );
      ( (DnBoolean)value ).setValue( 0 );
      break;
    }
    
    return this.label;
  }

  @Override
  public boolean shouldSelectCell( EventObject anEvent )
  {

    // Steps in the order -1 → 0 → 1 → -1; from 1, the increment gives 2, which wraps to -1.
    this.val++;
    
    if( this.val >= 2 )
      this.val = -1;
    
    if( debugFlag )
      logger.debug( "shouldSelectCell()" );
    
    if( debugFlag )
      logger.debug( "( " + this.r + "," + this.c + " ) val = " + this.val );
    
    // Ends editing inside the same click, so a single click commits the next state and no editor
    // stays open.
    stopCellEditing();
    return true;
  }
  
  public void cancelCellEditing()
  {
    if( debugFlag )
      logger.debug( "cancelCellEditing()" );
    
    if( debugFlag )
      logger.debug( "( " + this.r + "," + this.c + " ) val = " + this.val );
    
    super.cancelCellEditing();
  }
  
  public boolean stopCellEditing()
  {
    if( debugFlag )
      logger.debug( "stopCellEditing()" );
    
    if( debugFlag )
      logger.debug( "( " + this.r + "," + this.c + " ) val = " + this.val );

    switch( this.val )
    {
    case -1 : 
      if( debugFlag )
        logger.debug( "set false" );
      this.label.setText( "false" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxFalseIcon() );
      break;
    case 1 :
      if( debugFlag )
        logger.debug( "set true" );
      this.label.setText( "true" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxTrueIcon() );
      break;
    case 0 : 
      if( debugFlag )
        logger.debug( "set null" );
      this.label.setText( "null" );
      this.label.setIcon( DiversityNavigatorProperties.getCheckboxNullIcon() );
      break;
    }
    this.label.setVisible( true );
    // The superclass notifies the registered CellEditorListeners; JTable reacts by reading
    // getCellEditorValue and storing that value in the model.
    super.stopCellEditing();
    return true;
  }

  public Object getCellEditorValue()
  {
    if( debugFlag )
      logger.debug( "getCellEditorValue()" );
    if( debugFlag )
      logger.debug( "( " + this.r + "," + this.c + " ) val = " + this.val );
    // Builds a new DnBoolean from val instead of handing back the object the cell held.
    return new DnBoolean( this.val ); 
  }
}
