package net.brateria.diversity.navigator.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class DnDialog extends JDialog
{

	private static final long serialVersionUID = 3832616300827653430L;

  /** Creates new form DnDialog.
   *  @param parent the parent which this dialog is modal
   *  @param modal should dialog be modal
   */
	
	public DnDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
    initComponents();
    // center reads getSize, so it must follow the pack in initComponents. Before pack the size is
    // zero, and the dialog's corner, not its middle, would land at the parent's centre.
    center();
  }
	
	 /** This method is called from within the constructor to
	    * initialize the form.
	    */
	   private void initComponents() {
	       addWindowListener(new WindowAdapter() {
	           public void windowClosing(WindowEvent evt) {
	               closeDialog(evt);
	           }
	       });

	       pack();
	   }

	   /** Closes the dialog */
	   private void closeDialog(WindowEvent evt) {
	    this.setVisible(false);
	    this.dispose();
	   }

	   private void closeDialog()
	   {
			  this.setVisible(false);
			  this.dispose();
	   }

	   /**
	    * Centers the dialog over its parent, keeping it at least
	    * 15 pixels right of and below the parent's top-left corner.
	    */
	    public void center()
	    {
	        Point location = this.getParent().getLocation();
	        Dimension parentSize = this.getParent().getSize();
	        Dimension mySize = this.getSize();

	        int myX = location.x + parentSize.width/2 - mySize.width/2;
	        int myY = location.y + parentSize.height/2 - mySize.height/2;
	        if (myX < 0) myX = 15;
	        if (myY < 0) myY = 15;

	        // With the parent at (100,100), sized 400x300, and a 200x100 dialog, the result is
	        // (200,200). A dialog larger than its parent at (0,0) ends up at (15,15).
	        if (myX <= location.x + 15) myX = location.x + 15;
	        if (myY <= location.y + 15) myY = location.y + 15;

	        this.setLocation(myX,myY);
  }


       public static void main(String[] args)
       {
           new DnDialog(new JFrame(), true).setVisible(true);
       }
}
