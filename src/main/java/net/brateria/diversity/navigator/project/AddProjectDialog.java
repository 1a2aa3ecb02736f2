/*
 * Modal dialog with a headline, a project-name text field and add and cancel buttons placed at
 * fixed pixel positions. The constructor builds the widgets through initComponents. Cancel and the
 * window close box both hide and dispose the dialog, so a new instance is needed to show it again.
 */
package net.brateria.diversity.navigator.project;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * dialog to ask for a project name
 * 
 */
public class AddProjectDialog extends JDialog {
	private static final long   serialVersionUID  = 3258413932573176625L;
	private JTextField jTextField_projectName;
	private JButton jButton_add;
	private JLabel jLabel_projectName;
	private JButton jButton_cancel;
	private JLabel jLabel_Headline_add_a_new_project;
	
	/** Creates new form AddProjectDialog
	 * @param parent parent frame the AddProjectDialog is drawn above
	 * @param modal if true, the dialog blocks input to other windows
	 */
	public AddProjectDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();		
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		jLabel_Headline_add_a_new_project = new javax.swing.JLabel();
		jLabel_projectName = new javax.swing.JLabel();
		jTextField_projectName = new javax.swing.JTextField();
		jButton_cancel = new javax.swing.JButton();
		jButton_add = new javax.swing.JButton();

		// AbsoluteLayout places each component by AbsoluteConstraints(x, y, width, height) in
		// pixels; a width or height of -1 keeps the component's preferred size.
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		setTitle("Add a new project");
		setName("AddAnNewProject");
		// This runs after super(parent, modal), so the dialog is modal whatever flag the caller
		// passed.
		setModal(true);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jLabel_Headline_add_a_new_project.setText("Add a new Project ");
		// Style 1 is Font.BOLD, at 14 points.
		jLabel_Headline_add_a_new_project.setFont(new java.awt.Font("Dialog", 1, 14));
		getContentPane().add(jLabel_Headline_add_a_new_project, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 340, -1));

		jLabel_projectName.setText("Project name:");
		getContentPane().add(jLabel_projectName, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 90, -1));

		getContentPane().add(jTextField_projectName, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 80, 270, -1));

		jButton_cancel.setText("cancel");
		jButton_cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton_cancelActionPerformed(evt);
			}
		});

		// cancel sits at x 300 and add at x 230, on the same row at y 260.
		getContentPane().add(jButton_cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 260, -1, -1));

		jButton_add.setToolTipText("add to project list");
		jButton_add.setText("add");
		jButton_add.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton_addActionPerformed(evt);
			}
		});

		getContentPane().add(jButton_add, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 260, -1, -1));

		// Sizes the dialog to the content pane's preferred size, so it must come after every
		// component is added.
		pack();
	}//GEN-END:initComponents

	/**
	 * Hiding takes the window off the screen; dispose then releases its native resources.
	 */
	private void jButton_cancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_cancelActionPerformed
		this.setVisible(false);
		this.dispose();
	}//GEN-LAST:event_jButton_cancelActionPerformed

	private void jButton_addActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton_addActionPerformed
		
	}//GEN-LAST:event_jButton_addActionPerformed

	/** Closes the dialog */
	private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
		setVisible(false);
		dispose();
	}//GEN-LAST:event_closeDialog

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		
		// Because the dialog is modal, setVisible(true) blocks here until the dialog is hidden.
		new AddProjectDialog(new javax.swing.JFrame(), true).setVisible(true);
	}

}
