/*
 * Builds the program's top-level window from a title panel, a five-row grid of form panels and a
 * bottom record selector, and ends the whole program when the window is closed. main creates the
 * frame, packs it and shows it; every panel is created inside initComponents and none is kept in a
 * field.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

 public class DnFrame extends JFrame {
	private static final long serialVersionUID = 3257005445310134065L;
	
	/** Konstruktor zur Initialisierung
     */
    public DnFrame()
    {
        // The string becomes the window title.
        super("DiversityCollection");
        initComponents();
    }
    
    /** Initialisiert die grafischen Elemente
     */
    private void initComponents()
    {
        getContentPane().setLayout(new BorderLayout());
        TopTitle topTitle = new TopTitle();
        getContentPane().add(topTitle, BorderLayout.NORTH);
        JPanel centerPanel = new JPanel();
        // Five rows, filled in add order: row2, row3, row4, row6 and finally the grid-bag panel.
        centerPanel.setLayout(new GridLayout(5, 1, 5, 5));
        
        DnDataRecordSelector n1 =new DnDataRecordSelector();
        DnDataRecordSelector s1 =new DnDataRecordSelector();
        // n1 steps through 1 to 449 and s1 through 1 to 3719; for example, pressing next on s1 at
        // 3719 leaves the record at 3719, because that button only increments while the record is
        // below the maximum.
        n1.setRecordMaxValue(449);
        s1.setRecordMaxValue(3719);
      
        DnIdentifieBox v1 = new DnIdentifieBox("Lichen");
        DnIdentifieBox v2 = new DnIdentifieBox("Host");
        IdentifieLine v3 =new IdentifieLine();
        IdentifieLine v4 =new IdentifieLine();
        
        JPanel row2 = new JPanel();
        row2.setLayout(new BorderLayout());
        JPanel date = new JPanel();
        JLabel jLabel4 = new JLabel("Date:");
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        date.setLayout(new FlowLayout());
        Titel_2 dateboxtitle= new Titel_2();
        DateInput dateInput = new DateInput();
        // Explicit indices 0 to 2 give the left-to-right order label, date fields, title.
        date.add(jLabel4, 0);
        date.add(dateInput, 1);
        date.add(dateboxtitle,2);                
        row2.add(date,BorderLayout.NORTH);
        
        Locality locality =new Locality();
        DnCollectingPerson collecting=new DnCollectingPerson();
        row2.add(locality,BorderLayout.WEST);
        row2.add(collecting,BorderLayout.CENTER);
        centerPanel.add(row2);
        
        JPanel row3=new JPanel();
        row3.setLayout(new BorderLayout());
        DnScrollList rowwest=new DnScrollList();
        DnScrollEdit rowsouth=new DnScrollEdit();
        row3.add(rowwest,BorderLayout.WEST);
        row3.add(rowsouth,BorderLayout.EAST);
        JPanel rowcenter=new JPanel();
        rowcenter.setLayout(new BorderLayout());
        LocalisationSystem LS =new LocalisationSystem();
        Responsible rs=new Responsible();
        // LS and rs take the west and east edges, leaving the center empty, and n1 spans the
        // bottom.
        rowcenter.add(LS,BorderLayout.WEST);
        rowcenter.add(rs,BorderLayout.EAST);
        rowcenter.add(n1,BorderLayout.SOUTH);
        row3.add(rowcenter,BorderLayout.CENTER);
        
      
        
        centerPanel.add(row3);
        DnStoreLocation dnsl = new DnStoreLocation();
        DnNotes dnnotes = new DnNotes();
        
        JPanel row4=new JPanel();
        row4.setLayout(new BorderLayout());
        row4.add(dnsl,BorderLayout.WEST);
        row4.add(dnnotes,BorderLayout.CENTER);
        
        centerPanel.add(row4);
        JPanel row6=new JPanel();
        // Zero rows with three columns puts the two identification boxes and the project panel on
        // one row.
        row6.setLayout(new GridLayout(0,3,5,5));
        Project_1 project=new Project_1();
        row6.add(v1);
        row6.add(v2);
        row6.add(project);
        
        centerPanel.add(row6);
        
        GridBagTest2 gridbagt = new GridBagTest2();
        
        centerPanel.add(gridbagt);
        

        getContentPane().add(centerPanel, BorderLayout.CENTER);       
        getContentPane().add(s1, BorderLayout.SOUTH);
              
        
        // A JFrame only hides on close by default, so this listener is what ends the process
        // through exitForm.
        addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent evt)
                {
                    exitForm(evt);
                }
            }
        );
        
        pack();
      
        

              }
    
    
    
    /** Wird aufgerufen, um das Fenster zu schliessen
     */
    private void exitForm(WindowEvent evt)
    {
        // Ends the JVM with status 0, closing every window of the program.
        System.exit(0);
    }
    
    public static void main(String args[])
    {
        DnFrame v = new DnFrame();
        
        // pack() on the next line replaces this 640 by 480 size with the preferred size of the
        // contents.
        v.setSize(640,480);
        v.pack();
        v.setVisible(true);
       
    }
}
