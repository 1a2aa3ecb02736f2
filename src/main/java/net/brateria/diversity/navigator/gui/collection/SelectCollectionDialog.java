/*
 * Lets the user pick a stored collection from a table. The inner table model opens a Hibernate
 * session on the given factory once, at construction, loads every Collection row with a single
 * query and closes the session, so the table shows a snapshot that never refreshes. Pressing
 * Select reads the ID column of the highlighted row into selectedCollectionId and prints it. The
 * constructor builds the model before calling initComponents, because initComponents hands that
 * model to the table.
 */
package net.brateria.diversity.navigator.gui.collection;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.brateria.diversity.navigator.hibernate.ubt.collection.Collection;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;

public class SelectCollectionDialog extends JDialog
{
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JTable jTable1;
	private static final long serialVersionUID = 3258412828682957617L;
	TableModel myModel;
	/**
	 * Stays -1 until Select is pressed with a row highlighted.
	 */
	int selectedCollectionId = -1;
	
	public SelectCollectionDialog(Frame parent, boolean modal, SessionFactory sf ) {
		super(parent, modal);
		myModel = new Model(sf );
		initComponents();
	}
	
	private void initComponents() {
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jPanel1 = new JPanel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jButton3 = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Forces the dialog to be modal whatever the constructor argument was, so setVisible(true)
		// blocks the caller until the dialog closes.
		setModal(true);
		setName("Select Collection");
		jLabel1.setText("Please select Collection");
		getContentPane().add(jLabel1, BorderLayout.NORTH);

		jTable1.setModel(myModel);
        jScrollPane1.setViewportView(jTable1);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

        jButton1.setText("Select");
        jButton1.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent evt) {
        		jButton1ActionPerformed(evt);
        	}
        });

        jPanel1.add(jButton1);

        jButton2.setText("Abort");
        jPanel1.add(jButton2);

        jButton3.setText("Create New");
        jPanel1.add(jButton3);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
	}
	
	private void jButton1ActionPerformed(ActionEvent evt) {
		int row = jTable1.getSelectedRow();
		// getSelectedRow returns -1 when no row is highlighted; selectedCollectionId then keeps
		// its earlier value.
		if (row == -1)
		{
			System.out.println("No collection selected");
			return;
		}
		// The cast assumes column 0 yields an Integer, the collection ID, which is unboxed into
		// the int field; the dialog stays open after a selection.
		selectedCollectionId = (Integer)myModel.getValueAt(row,0);
		System.out.println(selectedCollectionId);
	}
	
	public static void main(String args[])
    {
        JFrame jframe = new JFrame();
        SelectCollectionDialog filechooserdemo = new SelectCollectionDialog(jframe,true,null);
        filechooserdemo.setVisible(true);
    }
	
	
	private class Model extends DefaultTableModel {
		private static final long serialVersionUID = 3616453384337438265L;
		/**
		 * Both counts are fixed in the constructor: four columns, and as many rows as the query
		 * returned, or zero if it failed.
		 */
		int rowCount = 0;
		int columnCount = 0;
		Session session = null;
		SessionFactory sf = null;
		private String[] columnName = null;
		Collection collection;
		List collections;
		
		public Model(SessionFactory sf ) {
			this.sf = sf;
			columnCount = 4;
			columnName = new String[4];
			columnName[0] = "ID";
			columnName[1] = "Collection Name";
			columnName[2] = "Description";
			columnName[3] = "Room";
			Transaction transaction = null;
			try{
				session = this.sf.openSession();
				transaction = session.beginTransaction();
				
				// Loads all Collection objects into a list that is kept after the session closes;
				// getValueAt later reads their properties from that list.
				collections = session.find("select collection from Collection as collection");
				rowCount = collections.size();
				
				transaction.commit();
			}
			catch (HibernateException e1)
			{
				// On failure collections stays null and rowCount stays 0, so the table never calls
				// getValueAt on the null list.
				e1.printStackTrace();
				if (transaction != null)
				{
					try
					{
						transaction.rollback();
					} catch (HibernateException e2)
					{
						e2.printStackTrace();
					}
				}
			}
			finally
			{
				// Closes the session; the SessionFactory handed to the constructor stays open for the
				// caller.
				try
				{
					if (session != null)
					{
						session.close();
					}
				} catch (HibernateException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		public int getColumnCount() {
			return columnCount;
		}

		public int getRowCount() {
			return rowCount;
		}
		
		public Object getValueAt(int row, int col) {
			// Caches the row's entity in the shared collection field, then picks a property by
			// column: 0 ID, 1 name, 2 description, 3 room; any other column gives an empty string.
			collection = (Collection) collections.get(row);
			
			switch (col) {

			case 0:
				return collection.getCollectionId();
			case 1:
				return collection.getCollectionName();
			case 2:
				return collection.getDescription();
			case 3:
				return collection.getRoom();
			default:
				return "";
			}

		}

		/**
		 * Listeners are not recorded, so no model change events ever reach the table; the rows are
		 * loaded only once anyway.
		 */
		public void addTableModelListener(TableModelListener arg0) {
		}
		
		/**
		 * Every column is reported as String, including the ID column, so all four are drawn by
		 * the same renderer.
		 */
		public Class getColumnClass(int columnIndex) {
			return java.lang.String.class;
		}
		
		public String getColumnName(int col) {
			return columnName[col];
		}

		/**
		 * No cell in any column is editable, so table editing never reaches setValueAt below,
		 * which ignores its arguments.
		 */
		public boolean isCellEditable(int row, int col) {
			switch (col) {
			case 0:
			case 1:
			case 2:
			case 3:
				return false;

			default:
				return false;
				
			}
		
		}
		
		public void removeTableModelListener(TableModelListener arg0) {
		}

		public void setValueAt(Object value, int row, int col) {
		}
		
	}
}
