/*
 * Shows an error text in a dialog under a red-bordered "Error" heading, with an OK button below.
 * The two- and three-argument constructors create the heading label and text pane, fill them, and
 * only then call initComponents, which places them and builds the button panel. The four-argument
 * constructors build none of this dialog's own components. They pop up a standard confirm box with
 * the title and message instead. OK only hides the dialog, while closing the window both hides and
 * disposes it.
 */
package net.brateria.diversity.navigator.checklists.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * display an error message
 */

public class ErrorMessage extends JDialog {

	private JPanel jPanel1;
	private JButton jButton2;
	private JLabel jLabel1;
	private JPanel jPanel2;
	private JSeparator jSeparator1;
	private JTextPane jTextPane1;

	/**
	 * Shared width in pixels for the heading, the text area and the button row, so all three line
	 * up at 300.
	 */
	private int sizeX = 300;

	// shows a generic error text
	public ErrorMessage(Frame frame, boolean b) {
		super(frame, b);
		jLabel1 = new JLabel();
		jLabel1.setText("Error");
		jTextPane1 = new JTextPane();
		jTextPane1.setText("unknownd error.");
		// initComponents reads jLabel1 and jTextPane1, so both must exist before this call or it
		// fails with a NullPointerException.
		initComponents();
		// Packs to the preferred sizes: 300 wide and roughly 30 + 150 + 60 tall, plus borders.
		pack();
	}

	// shows the given error text
	public ErrorMessage(Frame frame, boolean b, String additionalMessage) {
		super(frame, b);
		jLabel1 = new JLabel();
		jTextPane1 = new JTextPane();
		jLabel1.setText("Error");
		jTextPane1.setText(additionalMessage);
		initComponents();
		pack();
	}
	

    // used for file errors
    public ErrorMessage( String title, String message ) {
    	// The frame and modal flag are not passed to a superclass constructor here. Passing an
    	// Object[] makes the option pane stack title and message as separate rows, and the chosen
    	// option is not kept.
    	JOptionPane.showConfirmDialog( null,
    	 new Object[] {  title, message }, "File error", 
    	 JOptionPane.YES_NO_OPTION, 
    	 JOptionPane.ERROR_MESSAGE);
    }
    
	//used for file errors
	public ErrorMessage( Frame frame, boolean b,  String title, String message ) {
		JOptionPane.showConfirmDialog( null,  new Object[] {  title, message },
				"File error", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
	}
	    
	private void initComponents() {
		
		this.jPanel1 = new JPanel();
		// The 60-pixel-high bottom strip that holds only the OK button.
		jPanel1.setPreferredSize(new Dimension(this.sizeX, 60));
		
		
		this.jButton2 = new JButton();
		this.jPanel2 = new JPanel();
		this.jSeparator1 = new JSeparator();
		
		
		this.setName("errorMsg");   
		this.setTitle("Error");
		
		// Closing from the title bar goes through closeDialog, which also disposes, unlike the OK
		// path.
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		
		this.jPanel1.setLayout(new java.awt.GridBagLayout());
	
		this.jButton2.setText("OK");
		this.jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		// Default constraints put the single button in one centered grid cell.
		GridBagConstraints constraints = new GridBagConstraints();
		this.jPanel1.add(this.jButton2, constraints);
		this.getContentPane().add(this.jPanel1, BorderLayout.SOUTH);

		this.jLabel1.setPreferredSize( new Dimension( this.sizeX, 30 ));
		this.jLabel1.setBorder(new LineBorder(Color.red, 3));
		this.jLabel1.setMinimumSize(new Dimension( this.sizeX, 30 ));
		this.jLabel1.setForeground(Color.red);
		this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		this.jLabel1.setFont(new Font("Dialog", Font.PLAIN, 18));
		// Equal minimum, preferred and maximum sizes keep the heading at 300x30.
		this.jLabel1.setMaximumSize(new Dimension( this.sizeX, 30 ) );

		this.getContentPane().add(this.jLabel1, BorderLayout.NORTH);

		// The separator and text pane sit side by side in the panel's default flow layout, with
		// the text pane at 300x150.
		this.jPanel2.setPreferredSize(new Dimension( this.sizeX, 150 ));
		this.jPanel2.add(this.jSeparator1);
		this.jTextPane1.setPreferredSize(new Dimension( this.sizeX, 150 ));
		this.jTextPane1.setBackground(Color.lightGray);
		this.jPanel2.add(this.jTextPane1);
		this.getContentPane().add(this.jPanel2, BorderLayout.CENTER);

	}

	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		// Only hides the dialog, so it stays undisposed and can be shown again.
		this.setVisible(false);

	}

	/**
	 * Closes the dialog
	 * @param evt Event
	 */
	final void closeDialog(java.awt.event.WindowEvent evt) {
		setVisible(false);
		dispose();
	}

	/**
	 * For testing purpose only
	 * @param args String[]
	 */
	public static void main(String args[]) {
		// The four-argument constructor shows the confirm box during construction, before show is
		// reached.
		ErrorMessage test = new ErrorMessage(new JFrame(), true, "Error 1234" , "This is the new error text");
		test.show();
	}

}
