/*
 * Shows one line of error text in a centered AWT label above an OK button. It records how it was
 * closed so a caller can read the outcome after a modal display returns. The text is copied into
 * the label only during initComponents, so both constructors set it first. A later
 * setErrorMessageText call changes only the stored string.
 */
package net.brateria.diversity.navigator.message;

import java.awt.BorderLayout;
import java.awt.Label;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class ErrorMessage extends javax.swing.JDialog {

    static Logger logger  = Logger.getLogger( ErrorMessage.class.getName() );

    /**
     * Value reported when the dialog is closed from the window rather than with OK.
     */
    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    private JPanel buttonPanel;
    private JButton okButton;
    private Label errorMessageLabel;

    private String errorMessageText;
    /**
     * Starts as RET_CANCEL and becomes RET_OK only through the OK button.
     */
    private int returnStatus = RET_CANCEL;

    public ErrorMessage( java.awt.Frame parent, boolean modal ) {
        super( parent, modal );
        setErrorMessageText( "Error text ..." );
        initComponents();
    }

    public ErrorMessage( java.awt.Frame parent, boolean modal, String errorMessageText ) {
        super( parent, modal );
        setErrorMessageText( errorMessageText );
        initComponents();
    }

    /**
     * Updates only the field; after construction the visible label keeps its old text.
     */
    public void setErrorMessageText( String errorMessageText ) {
        this.errorMessageText = errorMessageText;
    }

    /**
     * Meaningful after the dialog closes: RET_OK for the OK button, RET_CANCEL for closing the
     * window.
     */
    public int getReturnStatus() {
        return returnStatus;
    }

    private void initComponents() {
        buttonPanel = new JPanel();
        okButton = new JButton();
        errorMessageLabel = new Label();
        addWindowListener(
                new java.awt.event.WindowAdapter() {
                    public void windowClosing( java.awt.event.WindowEvent evt ) {
                        closeDialog( evt );
                    }
                }
        );

        okButton.setText( "OK" );
        okButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed( java.awt.event.ActionEvent evt ) {
                        okButtonActionPerformed( evt );
                    }
                }
        );

        buttonPanel.add( okButton );

        getContentPane().add( buttonPanel, BorderLayout.SOUTH );

        // The label is named after the field whose text it shows.
        errorMessageLabel.setName( "errorMessageText" );
        errorMessageLabel.setText( errorMessageText );
        errorMessageLabel.setAlignment( Label.CENTER );
        getContentPane().add( errorMessageLabel, BorderLayout.CENTER );

        // Size is taken from the label text and button, so longer messages give a wider dialog.
        pack();
    }

    private void okButtonActionPerformed( java.awt.event.ActionEvent evt ) {
        doClose( RET_OK );
    }

    final void closeDialog( java.awt.event.WindowEvent evt ) {
        doClose( RET_CANCEL );
    }

    /**
     * Both close paths store the status before hiding and disposing, so getReturnStatus still
     * answers after disposal.
     */
    private void doClose( int returnStatus ) {
        this.returnStatus = returnStatus;
        setVisible( false );
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main( String args[] ) {
        new ErrorMessage( new javax.swing.JFrame(), true, "The error message...." ).show();
    }
}
