/*
 * Edits a project's name, info and class in a dialog and stores them through ProjectManager when
 * Save is pressed. The constructor fills the three text fields. initComponents then lays them out
 * with a list and its Add and Delete buttons on a FormLayout grid, and the dialog is packed and
 * centered. The list is backed by model. Add and Delete move entries between selectedItems, which
 * mirrors model, and unselectedItems, which holds the entries offered for adding. On Save,
 * projectName, captured at construction, decides whether ProjectManager adds a new project or
 * changes an existing one.
 */
package net.brateria.diversity.navigator.gui;

import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.plaf.plastic.Plastic3DLookAndFeel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import net.brateria.diversity.navigator.project.ProjectManager;

/**
 * This class is for editing the properties of a project
 */
public class FormsProjectEditPanel extends DnDialog {

	private static final long serialVersionUID = 3257846575899489072L;

	private JLabel nameLabel;
	private JLabel infoLabel;
	private JLabel classLabel;
	private JLabel selectionLabel;


	private JTextField nameTextField;
	private JTextField infoTextField;
	private JTextField classTextField;

	private DefaultListModel model;
	/**
	 * Entries shown in the list; Add and Delete change this vector and model together, so both
	 * hold the same entries in the same order.
	 */
	private Vector selectedItems;
	/**
	 * Entries the Add popup offers; an entry moves here when it is deleted from the list and
	 * leaves again when it is added back.
	 */
	private Vector unselectedItems;

	private JFrame frame;

	private JButton addButton;
	private JButton deleteButton;
	private JButton helpButton;

	private JList list;
    private JPanel panel;
	private JScrollPane scrollPane;

	private JButton saveDialogButton;
	private JButton cancelDialogButton;
	private JButton helpDialogButton;
	
	/**
	 * Read by initComponents while the constructor runs, so only this initial value decides
	 * whether the extra Help button beside the list is built.
	 */
	boolean showHelpFlag=false;

	// the name the dialog was opened with; empty for a new project
	private String projectName;


	private LocalActionListener localActionListener;

	/**
	 * Create the dialog for editing the name, info and class of a project.
	 * A null value is shown as an empty text field.
	 */
	public FormsProjectEditPanel(JFrame frame, boolean modal, String name,
			String info, String className) {

		super(frame, modal); 

        this.frame=frame;
        this.projectName = (name == null) ? "" : name;
        

        nameTextField = new JTextField();
        infoTextField = new JTextField();
        classTextField = new JTextField();

        if (name == null)
			nameTextField.setText("");
		else
			nameTextField.setText(name);

        if (info == null)
        	infoTextField.setText("");
		else
        	infoTextField.setText(info);

        if (className == null)
        	classTextField.setText("");
		else
        	classTextField.setText(className);

        

        
        
        // The text fields must exist before this call because initComponents places them on the
        // grid; sizing and centering come after so they use the finished layout.
        initComponents();
		setDialogSize();
		
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setResizable(false);
        center();



		
	}

	private void initComponents() {
		
		localActionListener= new LocalActionListener();
		
		nameLabel = new JLabel();
		infoLabel = new JLabel();
		classLabel = new JLabel();
		selectionLabel = new JLabel();

		CellConstraints cc = new CellConstraints();

		// Seven columns alternate 10dlu gaps with content: labels in column 2, text fields and the
		// list in column 4, buttons in column 6. Rows 3 and 15 hold separators, rows 4, 6 and 8
		// the three fields, rows 10 to 14 the list and its buttons, and row 16 the dialog button
		// bar.
		getContentPane().setLayout(
				new FormLayout(
        "10dlu, 40dlu, 10dlu, 80dlu, 10dlu, 40dlu, 10dlu",
        "10dlu, 45dlu, 12dlu, 15dlu, p, 15dlu, p, 15dlu, p, 15dlu, p, 15dlu , p, 15dlu , 12dlu, 15dlu, p, 10dlu"));

		nameLabel.setText("Name:");
		infoLabel.setText("Info");
		classLabel.setText("Class");
		selectionLabel.setText("Selection");
		
        getContentPane().add(new javax.swing.JSeparator(),cc.xywh(2,3,5,1));

		getContentPane().add(nameLabel, cc.xy(2,4));
		getContentPane().add(infoLabel, cc.xy(2,6));
		getContentPane().add(classLabel, cc.xy(2,8));
		// Each field spans columns 4 to 6, so it runs under the Add and Delete button column too.
		getContentPane().add(nameTextField, cc.xywh(4,4,3,1));
		getContentPane().add(infoTextField, cc.xywh(4,6,3,1));
		getContentPane().add(classTextField, cc.xywh(4,8,3,1));

		getContentPane().add(selectionLabel, cc.xy(2,10));

		addButton = new JButton();
		deleteButton = new JButton();
		scrollPane = new JScrollPane();
		list = new JList();

		// The list starts with six fixed entries and four more available through Add; none of them
		// comes from the constructor's arguments.
		selectedItems=new Vector<String>();
		selectedItems.add("Diversity Workbench 1");
		selectedItems.add("Diversity Workbench 2");
		selectedItems.add("Diversity Workbench 3");
		selectedItems.add("Diversity Workbench 4");
		selectedItems.add("Diversity Workbench 5");
		selectedItems.add("Diversity Workbench 6");
		unselectedItems=new Vector<String>();
		unselectedItems.add("Data 1");
		unselectedItems.add("Data 2");
		unselectedItems.add("Data 3");
		unselectedItems.add("Data 4");

        model=new DefaultListModel();
		// Copies selectedItems into model in order, so the list shows exactly the selected entries
		// when the dialog opens.
		ListIterator li=selectedItems.listIterator();
		while (li.hasNext()){
			model.addElement(li.next());
		}

		addButton.setMnemonic('A');
		addButton.setText("Add");
		addButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				addButtonActionPerformed(evt);
			}
		});

		deleteButton.setMnemonic('D');
		deleteButton.setText("Delete");
		deleteButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				deleteButtonActionPerformed(evt);
			}
		});

		getContentPane().add(addButton,cc.xywh(6,10,1,1));
		getContentPane().add(deleteButton,cc.xywh(6,12,1,1));
		
		if (showHelpFlag){
			helpButton = new JButton();
			helpButton.setMnemonic('H');
			helpButton.setText("Help");
			helpButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					helpButtonActionPerformed(evt);
				}
			});
			
			getContentPane().add(helpButton,cc.xywh(6,14,1,1));
		}

		list.setModel(model);

		scrollPane.setViewportView(list);

		// The scroll pane covers columns 4 and 5 and rows 10 to 14, so it sits beside the Add,
		// Delete and optional Help buttons stacked in column 6.
		getContentPane().add(scrollPane, cc.xywh(4, 10, 2, 5));

        getContentPane().add(new JSeparator(), cc.xywh(2, 15, 5, 1));

		// Dialog buttons
		helpDialogButton = new JButton();
		helpDialogButton.setMnemonic('H');
		helpDialogButton.setText("Help");
		helpDialogButton.addActionListener(localActionListener);

		cancelDialogButton = new JButton();
		cancelDialogButton.setMnemonic('C');
		cancelDialogButton.setText("Cancel");
		cancelDialogButton.addActionListener(localActionListener);

		saveDialogButton = new JButton();
		saveDialogButton.setMnemonic('S');
		saveDialogButton.setText("Save");
		saveDialogButton.addActionListener(localActionListener);

		getContentPane().add(buildButtonBar(),cc.xywh(2, 16, 5, 1));
				
	}

	private Component buildButtonBar() {

    	// Save fills the OK slot of the bar, so it is placed where that factory puts an OK button,
    	// between Help and Cancel.
    	return ButtonBarFactory.buildHelpOKCancelBar(
    			helpDialogButton,
    			saveDialogButton,
    			cancelDialogButton
    			);
	}
	
	/**
	 * Sizes the dialog to the preferred sizes of the grid's cells; the constructor then makes it
	 * non-resizable, so this size stays.
	 */
	void setDialogSize(){
        pack();
	}
	
	private class LocalActionListener implements ActionListener {

		/**
		 * Shared by the three dialog buttons; the source is compared by identity to decide which
		 * one was pressed.
		 */
		public void actionPerformed(ActionEvent evt) {

			Object source = evt.getSource();

			// save the project: a new one is added, an edited one changed
			if (source == saveDialogButton){
				// A name that is empty after trimming saves nothing and leaves the dialog open.
				// The info text is passed as typed, while name and class are trimmed, so "  Alpha
				// " is stored as "Alpha".
				String name = nameTextField.getText().trim();
				if (name.length() > 0) {
					// An empty projectName means the dialog was opened without a name, so the
					// project is added rather than changed.
					if (projectName.length() == 0)
						ProjectManager.addProject(name, infoTextField.getText(), classTextField.getText().trim());
					else {
						// with another name the project is stored anew and the old entry goes
						if (!name.equals(projectName))
							ProjectManager.deleteProject(projectName);
						ProjectManager.changeProject(name, infoTextField.getText(), classTextField.getText().trim());
					}
					closeDialog();
				}
			}
			
			// cancel the GUI
			if (source == cancelDialogButton){
				System.out.println("cancel button");
				closeDialog();
			}
			
			// show help
			if (source == helpDialogButton){
				// Help only prints a line; the dialog stays open.
				System.out.println("help button");
			}

		}

	}





	/**
	 * Hiding first and then disposing releases the dialog's window resources once it closes.
	 */
	private void closeDialog() {
        setVisible(false);
        dispose();
	}

	private void helpButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Each selected entry gets its own confirmation, so selecting three entries can ask three
		// times, and answering no skips just that entry.
		Object[] objects=list.getSelectedValues();
		if (objects != null){
			for (int i=0;i<objects.length;i++){				
				// Only a result of 0 removes the entry. For example, confirming "Diversity
				// Workbench 2" drops it from selectedItems and model and appends it to
				// unselectedItems, so the Add popup offers it again.
				if (DnOptionPane.showConfirmDialog(frame, "Do you really want to delete this entry: " + objects[i], "Confirmation", javax.swing.JOptionPane.YES_NO_OPTION) == 0) {
					selectedItems.remove(objects[i]);
					model.removeElement(objects[i]);
					unselectedItems.add(objects[i]);
				}
			}
		}
	}

	private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// The popup is created modal with the current unselectedItems, and its choice is read
		// right after setVisible returns.
		PopupSelectionList p=new PopupSelectionList(frame, true, unselectedItems);
		p.setVisible(true);
		System.out.println("Add:");
		Vector selectedValues=p.getSelectedValues();
		// A null result adds nothing. Otherwise each chosen value is appended to the list and
		// removed from the candidates, keeping the two vectors disjoint.
		if (selectedValues!=null){
			for (int i=0;i<selectedValues.size();i++){
				selectedItems.add(selectedValues.get(i));
				model.addElement(selectedValues.get(i));
				unselectedItems.remove(selectedValues.get(i));
			}
						
		}
		
	}
	
	/**
	 * Standalone launch: sets the Plastic look and feel, ignoring an unsupported one, and opens
	 * the dialog over a new frame, disposing the frame after setVisible on the dialog returns.
	 */
	public static void main(String [] args){
		try { 
			UIManager.setLookAndFeel(new Plastic3DLookAndFeel());
		} catch (UnsupportedLookAndFeelException e) {
		     // ignore				
		}
		
		JFrame frame=new JFrame();
		FormsProjectEditPanel fp=new FormsProjectEditPanel(frame, true, "Name", "Info","Class");
		
		frame.pack();
		frame.setVisible(true);
		fp.setVisible(true);
		System.out.println("Return from dialog");
		frame.dispose();
		
		
	}


}
