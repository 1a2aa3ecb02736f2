/*
 * Panel holding an editable text area inside a scroll pane that fills the centre, with a preferred
 * size of 640 by 300 pixels.
 */
package net.brateria.diversity.navigator.checklists;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GenusView extends JPanel {

	private static final long serialVersionUID = 3257569494657283889L;
	private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;

    /** Creates new form GenusView */
    public GenusView() {
        initComponents();

        jTextArea1.setEditable(true);  
        jTextArea1.setVisible (true);
        jTextArea1.setText("line 1");
        jTextArea1.append("test");
        
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        setLayout(new BorderLayout());

        jScrollPane1.setPreferredSize(new java.awt.Dimension(640, 300));
        jScrollPane1.setViewportView(jTextArea1);
        
        add(jScrollPane1, BorderLayout.CENTER);
        
    }

}
