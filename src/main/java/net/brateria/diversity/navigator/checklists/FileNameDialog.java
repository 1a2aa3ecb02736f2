/*
 * Internal frame that asks for a filename and a checklist name: a large heading on top, two
 * labelled text fields in the centre, and cancel and ok buttons along the bottom. All components
 * are built in initComponents, called once from the constructor, and the text fields start with
 * placeholder text. Each text field and button registers an anonymous listener that passes its
 * event to a matching private method, so the behaviour for pressing Enter in a field or clicking a
 * button belongs in those four methods.
 */
package net.brateria.diversity.navigator.checklists;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileNameDialog extends JInternalFrame {

   private static final long serialVersionUID = 3257568395246385462L;
   private JLabel jLabel1;
    private JPanel jPanel1;
    private JLabel jLabel3;
    private JTextField jTextField1;
    private JPanel jPanel4;
    private JTextField jTextField2;
    private JLabel jLabel4;
    private JPanel jPanel2;
    private JButton jButton2;
    private JButton jButton3;

    /** Creates new form FileNameDialog */
    public FileNameDialog() {
	
        initComponents();
        
    }

    /**
     * Every component is created before any is added, so each layout step below can refer to any
     * field regardless of order.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        jPanel4 = new JPanel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jPanel2 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();

        getContentPane().setLayout(new BorderLayout());
        
        jLabel1.setText("jLabel1");
        // Style 0 is Font.PLAIN, giving an 18-point plain heading.
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 18));
        getContentPane().add(jLabel1, BorderLayout.NORTH);
        
        jPanel1.setLayout(new BorderLayout());
        
        jLabel3.setText("Please enter filename:");
        jPanel1.add(jLabel3, BorderLayout.WEST);
        
        jTextField1.setText("jTextField1");
        // A JTextField fires an ActionEvent when Enter is pressed inside it.
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        
        jPanel1.add(jTextField1, BorderLayout.CENTER);
        
        jPanel4.setLayout(new BorderLayout());
        
        // The second field holds the checklist name and shares the listener pattern of the first.
        jTextField2.setText("jTextField2");
        jTextField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        
        jPanel4.add(jTextField2, BorderLayout.CENTER);
        
        jLabel4.setText("Checklist:");
        jPanel4.add(jLabel4, BorderLayout.WEST);
        
        // Nesting jPanel4 in the SOUTH slot of jPanel1 puts the checklist row directly beneath the
        // filename row, and both stay in the content pane's CENTER so they take the extra space.
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
        
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        
        // Axis 0 is BoxLayout.X_AXIS, so the buttons sit side by side in the order added: cancel
        // first, then ok.
        jPanel2.setLayout(new BoxLayout(jPanel2, 0));
        
        jButton2.setText("cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        
        jPanel2.add(jButton2);
        
        jButton3.setText("ok");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        
        jPanel2.add(jButton3);
        
        getContentPane().add(jPanel2, BorderLayout.SOUTH);
        
    }

    /**
     * The four private handlers below receive the forwarded events from the two text fields and
     * two buttons.
     */
    private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
    }
}
