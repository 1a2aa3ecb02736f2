/*
 * Read-only table model holding a snapshot of the JVM system properties, taken once in the
 * constructor, with one row per property name and its value. Rows are stored as two-element
 * vectors in data, and getValueAt casts a row back and indexes it by column.
 */
package net.brateria.diversity.navigator.about;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

public class SystemPropertiesTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 4049637875920352310L;
	static Logger logger = Logger.getLogger(SystemPropertiesTableModel.class.getName());	  

	Vector <Object> data=new Vector();
	Vector <String> name=new Vector<String>();
	
	public SystemPropertiesTableModel() {
		name.add("Property");
		name.add("Value");

		//Daten laden
		Enumeration<?> p = System.getProperties().propertyNames();
		while (p.hasMoreElements()){
			Object object = p.nextElement();
			String key = (String) object;
			Vector <String> row = new Vector<String>();
			row.add(key);
			// getProperty returns null for a name whose value is not a String, so a cell may hold
			// null.
			row.add(System.getProperty(key));
			data.add(row);
		}		
	}
	
	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public int getRowCount() {
		return data.size();
	}

	@Override
	public Object getValueAt( int row, int col ) {
	  Vector<?> v = (Vector<?>)data.get( row );
	  return v.get( col );
	}
	
	@Override
	public String getColumnName(int column) {
	
		switch (column){
			case 0:{return "Property";}
			case 1:{return "Value";}
			default:{return "";}
		}
  }
}
