/*
 * Assembles an internal frame from a title panel, a five-row grid of form panels and a record
 * selector along the bottom, all built once in initComponents. Each form panel is created and
 * placed but not kept in a field, so no other method can reach its values afterwards.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DnCollectionGui_1 extends JInternalFrame {
	private static final long serialVersionUID = 3977295504092444981L;
	public DnCollectionGui_1()
    {
        initComponents();
    }
     
    private void initComponents()
    {
        getContentPane().setLayout(new BorderLayout());

        TopTitle topTitle = new TopTitle();
        getContentPane().add(topTitle, BorderLayout.NORTH);
        JPanel centerPanel = new JPanel();
        // Five rows, one column and 5-pixel gaps; rows are filled in add order: row2, row3, row4,
        // the grid-bag panel, then row6.
        centerPanel.setLayout(new GridLayout(5, 1, 5, 5));
        
        DnDataRecordSelector n1 =new DnDataRecordSelector();
        DnDataRecordSelector s1 =new DnDataRecordSelector();
        // Both selectors take 459 as their upper bound; their navigation buttons keep the record
        // number between 1 and that value.
        n1.setRecordMaxValue(459);
        s1.setRecordMaxValue(459);
    	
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
        Titel_2 dateboxtitle = new Titel_2();
        DateInput dateInput = new DateInput();
        // The indices 0, 1 and 2 fix the left-to-right order as label, date fields, then title.
        date.add(jLabel4, 0);
        date.add(dateInput, 1);
        date.add(dateboxtitle, 2);
        row2.add(date,BorderLayout.NORTH);
        
        Locality locality =new Locality();
        DnCollectingPerson collecting=new DnCollectingPerson();
        row2.add(locality,BorderLayout.WEST);
        // In BorderLayout the CENTER component takes whatever width the WEST component leaves
        // over.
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
        rowcenter.add(LS,BorderLayout.CENTER);
        rowcenter.add(rs,BorderLayout.EAST);
        // n1 sits under the localisation and responsible panels, while s1 is placed below the
        // whole grid.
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
        
        GridBagTest2 gridbagt = new GridBagTest2();
        
        centerPanel.add(gridbagt);
        
        JPanel row6=new JPanel();
        // Zero rows lets the grid grow as needed; with three columns, the two identification boxes
        // and the project panel share one row.
        row6.setLayout(new GridLayout(0,3,5,5));
        Project_1 project=new Project_1();
        row6.add(v1);
        row6.add(v2);
        row6.add(project);
        
        centerPanel.add(row6);

        getContentPane().add(centerPanel, BorderLayout.CENTER);       
        getContentPane().add(s1, BorderLayout.SOUTH);

        // pack() then resizes the frame to its contents' preferred size, replacing the 200 by 200
        // set here.
        setSize(200,200);
        pack();          
    }
    
    private void exitForm(WindowEvent evt)
    {
        System.exit(0);
    }
    
    public static void main(String args[])
    {
        DnFrame v = new DnFrame();
        v.setSize(640,480);
        v.pack();
        v.setVisible(true);
    }
}
