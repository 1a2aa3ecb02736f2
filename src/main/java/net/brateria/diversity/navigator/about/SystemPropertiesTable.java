/*
 * Tab panel that shows the JVM system properties as a two-column, scrollable table in a border
 * layout. The constructor calls initComponents, which walks the properties into a local row
 * vector. It then gives the table a new SystemPropertiesTableModel, which reads the properties
 * again on its own, and the rows on screen come from that model.
 */
package net.brateria.diversity.navigator.about;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;

/**
 * panel to provide a System properties table
 * 
 */
public class SystemPropertiesTable extends JPanel {
	
	private static final long serialVersionUID = 3257854259579205176L;
	
	static Logger logger = Logger.getLogger(SystemPropertiesTable.class.getName());	  
	
	private JScrollPane jScrollPane;
	private JTable jTable;

	  public SystemPropertiesTable() {
	    super();
	    initComponents();
	  }

  private void initComponents() {

    this.jScrollPane = new JScrollPane();
    this.jTable = new JTable();
   
    
    //Daten für Tabelle
    Vector <Object> vector=new Vector();
    Vector <String> column = new Vector<String>();
    column.add("Property");
    column.add("Value");
    Enumeration<?> p = System.getProperties().propertyNames();
    while (p.hasMoreElements()){
    	Object object = p.nextElement();
    	String key = (String) object;
    	Vector <String> row = new Vector<String>();
    	row.add(key);
    	row.add(System.getProperty(key));
    	vector.add(row);
    }

    this.setLayout(new BorderLayout());
    
    SystemPropertiesTableModel systemPropertiesTableModel=new SystemPropertiesTableModel();
    // Rows are a snapshot taken when the model is created, so later property changes do not
    // appear.
    this.jTable.setModel(systemPropertiesTableModel);
    
    this.jScrollPane.setViewportView(jTable);
    this.jScrollPane.createHorizontalScrollBar();
    this.add(jScrollPane, BorderLayout.CENTER);    
  }
}
