package net.brateria.diversity.navigator.gui;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateElement;

import org.apache.log4j.Logger;

/**
 * Table Model to visualize CharacterStates element.
 */
public class CharacterStateModel implements TableModel 
{
    static Logger logger = Logger.
    	getLogger( CharacterStateModel.class.getName() );
    Vector states = null;
    String characterName = null;
    
    /**
     * Empty Constructor.
     */
    public CharacterStateModel()
    {
        super();
        states = new Vector();
        characterName = "Character Name";
    }
    /**
     * Constructor to set the Column Name.
     * 
     * @param characterName The Name of the column
     */
    public CharacterStateModel( String characterName )
    {
        super();
        states = new Vector();
        this.characterName = characterName;
    }
    
    /**
     * Add CharacterStateElement to the Model.
     * 
     * @param state State to add to the Model
     */
    public void addCharacterStateElement( CharacterStateElement state )
    {
        states.add( state );
    }
    
    /**
     * Return the number of columns.
     * 
     * @return Number Of Columns
     */
    public int getColumnCount()
    {
        return 2;
    }
    
    /**
     * Return the number of rows.
     * 
     * @return The number of rows
     */
    public int getRowCount()
    {
        if ( this.states == null )
        {
            return 0;
        }
        return this.states.size();
    }
    
    /**
     * Returns the value of the cell.
     * 
     * @param row The row position
     * @param col The column position
     * @return The Value od the cell
     */
    public Object getValueAt( int row, int col )
    {
        switch ( col )
        {
            case 0: return ( ( CharacterStateElement ) 
                states.get( row ) ).isSelected();
            case 1: return ( ( CharacterStateElement ) 
                states.get( row ) ).getName();
            default: return null;
        }
    }
    
    /**
     * Get the Class of a Column.
     * 
     * @param col The Column position
     * @return The Class of the column
     */
    public Class getColumnClass( int col )
    {
        switch ( col )
        {
            case 0: return Boolean.class;
            case 1: return String.class;
            default: return null;
        }
    }
    
    /**
     * Return the Column name.
     * 
     * @param col The number of the column
     * @return The Columnm name
     */
    public String getColumnName( int col )
    {
        switch ( col )
        {
            case 0: return "";
            case 1: return this.characterName;
            default: return "";
        }
    }
    
    /**
     * Check if a cell is editable. Only the first column is editable.
     * 
     * @param row The position of the row
     * @param col The position of the column
     * @return True if the cell is editable else false
     */
    public boolean isCellEditable( int row, int col )
    {
        if ( col == 0 )
        {
            return true;
        }
        return false;
    }
    
    /**
     * Set the value of a Cell. Only in the first column the value 
     * can be set to.
     * 
     * @param value  Value to set the cell to
     * @param row The position of the row
     * @param col The position of the column
     */
    public void setValueAt( Object value, int row, int col )
    {
        if ( col == 0 )
        {
            System.out.println( "ROW : " + row + " COL: " + col + " OBJ: " + value );
            ( ( CharacterStateElement ) states.get( row ) ).
                setSelected( ( Boolean ) value );
        }
    }
    
    /**
     * Dummy function implementation.
     * 
     * @param listener The Listener to add
     */
    public void addTableModelListener( TableModelListener listener )
    {
    }
    
    /**
     * Dummy function implementation.
     * 
     * @param listener The Listener to delete
     */
    public void removeTableModelListener( TableModelListener listener )
    {
    }
    
    /**
     * Sets the selection of all Character States of the given type.
     * 
     * @param sel true to select the states else false
     * @param type The type of the states to change
     */    
    public void setCaracterStateSeletion( boolean sel, String type )
    {
        for ( int i = 0; i < this.states.size(); i++ )
        {
            if ( ( ( CharacterStateElement ) states.get( i ) ).
                getType().compareTo( type ) == 0 )
            {
                ( ( CharacterStateElement ) states.get( i ) ).setSelected( sel );
            }
        }
    }
}
