package net.brateria.diversity.navigator.gui.delta_editor;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateElement;

import org.apache.log4j.Logger;

/**
 * Table model with three columns: selection flag, type string and state name. Table-model and
 * change listeners share one EventListenerList, stored by class.
 */
public class CharacterStateModel implements TableModel {
	static Logger logger = Logger.getLogger(CharacterStateModel.class.getName());
	EventListenerList listenerList;

	DeltaEditorChangeEvent deltaEditorChangeEvent;

	Vector states = null;
	String characterName = null;

	public  CharacterStateModel() {
		states = new Vector();
		characterName = "Character Name";
		listenerList = new EventListenerList();
	}
	
	public CharacterStateModel(String name) {
		states = new Vector();
		characterName = name;
		listenerList = new EventListenerList();
	}
	
	/**
	 * Appends the element and tells the TableModelListeners that a row was inserted.
	 */
	public void addCharacterStateElement(CharacterStateElement element) {
		states.add(element);
		int row = states.size() - 1;
		fireTableModelEvent(new TableModelEvent(this, row, row,
				TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	private void fireTableModelEvent(TableModelEvent e) {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TableModelListener.class)
				((TableModelListener) listeners[i + 1]).tableChanged(e);
		}
	}

	public int getColumnCount() {
		return 3;
	}

	public int getRowCount() {
		if (states == null)
			return 0;
		else
			return states.size();
	}

	/**
	 * A row outside 0..size-1 throws from Vector.get.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0: // Boolean selected flag
			return Boolean
					.valueOf(((CharacterStateElement) states.get(rowIndex))
							.isSelected());
		case 1: // Type
			return (((CharacterStateElement) states.get(rowIndex))
					.getTypeString());
		case 2: // Character State Description
			return (((CharacterStateElement) states.get(rowIndex)).getName());
		default:
			return null;
		}
	}

	public Class getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 0: // Boolean selected flag
			return Boolean.class;
		case 1: // Type
			return String.class;
		case 2: // Character State Description
			return String.class;
		default:
			return null;
		}
	}

	public String getColumnName(int column) {
		switch (column) {
		case 0: // Boolean selected flag
			return "Sel.";
		case 1: // Type
			return "CS";
		case 2: // Character State Description
			return characterName;
		default:
			return "none";
		}
	}

	/*
	 * Only the selection column is editable.
	 */
	public boolean isCellEditable(int row, int col) {
		if (col == 0) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Updates the selection flag and notifies the change listeners.
	 */
	public void setValueAt(Object value, int row, int col) {
		if (col == 0) {
			// Event code 2 marks a checked box and 1 a cleared one. The event is built before the
			// element changes, but listeners run only after setSelected.
			if(((Boolean)value).booleanValue())
				deltaEditorChangeEvent = new DeltaEditorChangeEvent(this, 2, row, col);
			else
				deltaEditorChangeEvent = new DeltaEditorChangeEvent(this, 1, row, col);
			((CharacterStateElement) states.get(row)).setSelected(((Boolean) value)
					.booleanValue());
		// Only DeltaEditorChangeListeners hear of the change; registered TableModelListeners are
		// not notified.
		fireChangeListener();
		}
	}

	public void addTableModelListener(TableModelListener l) {
		listenerList.add(TableModelListener.class, l);
	}
	public void removeTableModelListener(TableModelListener l) {
		listenerList.remove(TableModelListener.class, l);
	}
	
	
	public void addDeltaEditorChangeListener(DeltaEditorChangeListener l) {
        listenerList.add(DeltaEditorChangeListener.class, l);
    }
	public void removeDeltaEditorChangeListener(DeltaEditorChangeListener l) {
        listenerList.remove(DeltaEditorChangeListener.class, l);
    }
	
	
	/*
	 * Notify all listeners that have registered interest for
	 * DeltaEditorChangeEvents.  The event instance is created
	 * lazily if none is pending.
	 */
	protected void fireChangeListener() {
      // Guaranteed to return a non-null array
      Object[] listeners = listenerList.getListenerList();
      // Process the listeners last to first, notifying
      // those that are interested in this event
      for (int i = listeners.length-2; i>=0; i-=2) {
          // The listener list holds class/listener pairs, so the loop steps by two and skips other
          // listener types. The last event from setValueAt is kept and reused.
          if (listeners[i]==DeltaEditorChangeListener.class) {
              // Lazily create the event:
              if (deltaEditorChangeEvent == null)
            	  deltaEditorChangeEvent = new DeltaEditorChangeEvent(this);
              ((DeltaEditorChangeListener)listeners[i+1]).stateChanged(deltaEditorChangeEvent);
                             
          }
      }
  }
	
	/**
	 * Sets the flag on every element whose type string equals typeString exactly. It never clears
	 * others, fires no change listeners and tells the TableModelListeners of the update.
	 */
	public void setCaracterStateSeletion(boolean seletcted, String typeString) {
		Iterator iter = states.listIterator();
		while (iter.hasNext()) {
			CharacterStateElement element = (CharacterStateElement) (iter.next());
			if (element.getTypeString().compareTo(typeString) == 0) {
				element.setSelected(seletcted);
			}
		}
		fireTableModelEvent(new TableModelEvent(this, 0, states.size() - 1, 0));
	}
}
