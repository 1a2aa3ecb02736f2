/*
 * Shows character states in a three-column Swing table backed by a CharacterStateModel, with an
 * optional unit label above it. The constructors create the table and scroll pane, then
 * initComponents builds a model headed with the character text and a column model that sets widths
 * by insertion order. Callers load rows with setCharacterStates, then mark rows selected with
 * setCharacterStatesDescription, which matches each entry's CS string against the rows' type
 * strings, so rows must be loaded first or nothing matches. Change listeners registered on the
 * panel are handed straight to the model.
 */
package net.brateria.diversity.navigator.gui.delta_editor;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.brateria.diversity.navigator.db.delta_editor.CharacterStateDescriptionEntry;
import net.brateria.diversity.navigator.db.delta_editor.CharacterStateElement;

import org.apache.log4j.Logger;

public class CharacterStateSelector extends javax.swing.JPanel {
	private static final long serialVersionUID = 3258133557007495987L;

	static Logger logger = Logger.getLogger(CharacterStateSelector.class.getName());

	private javax.swing.JScrollPane characterStateScrollPane;
	private javax.swing.JTable characterStateTable;
	private String characterStateText;

	private CharacterStateModel characterStateModel = null;
	private JLabel typeUnitLabel;
	private final boolean debug = true;
	
	/** Creates a new instance of CharacterStateSelector */
	public CharacterStateSelector() {
		characterStateScrollPane = new javax.swing.JScrollPane();
		characterStateTable = new javax.swing.JTable();
		characterStateText = "Character State";
		typeUnitLabel = null;
		initComponents();
	}

	public CharacterStateSelector(String name, String unitString) {
		characterStateScrollPane = new javax.swing.JScrollPane();
		characterStateText = name;
		characterStateTable = new javax.swing.JTable();
		if (unitString != null)
			typeUnitLabel = new JLabel(unitString);
		else
			typeUnitLabel = null;
		

		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		// Widths follow the count of addColumn calls, not the column identity: the first column
		// falls to the 25-pixel default, the second gets 40, and the third ranges from 100 to 1000
		// with 300 preferred; any later column would also get 25.
		DefaultTableColumnModel tableColumnModel = new DefaultTableColumnModel() {
			int col = 0;
			@Override
			public void addColumn(TableColumn tc) {
				
				switch (col++) {
				default:
					tc.setMinWidth(25);
					tc.setMaxWidth(25);
					super.addColumn(tc);
					break;
				case 1:
					tc.setMinWidth(40);
					tc.setMaxWidth(40);
					super.addColumn(tc);
					break;
				case 2:
					tc.setMinWidth(100);
					tc.setPreferredWidth(300);
					tc.setMaxWidth(1000);
					super.addColumn(tc);
					break;
				}
			}
		};

		characterStateModel = new CharacterStateModel(characterStateText);
		characterStateTable.setModel(characterStateModel);
		// The column model is set before createDefaultColumnsFromModel so the model's three
		// columns pass through the width-setting addColumn above.
		characterStateTable.setColumnModel(tableColumnModel);
		characterStateTable.createDefaultColumnsFromModel();

        // With auto-resize off, the table keeps the fixed widths and the scroll pane scrolls
        // sideways instead of squeezing the columns.
        characterStateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        characterStateScrollPane.setViewportView(characterStateTable);

		if (typeUnitLabel != null) {
			add(typeUnitLabel, BorderLayout.NORTH);
		}
		add(characterStateScrollPane, BorderLayout.CENTER);
	}

	public void setCharacterStates(Vector states) {
		Iterator iter = states.listIterator();
		while(iter.hasNext())
		{
			CharacterStateElement element = (CharacterStateElement)(iter.next());
			characterStateModel.addCharacterStateElement(element);
		}
		
	}
	
	/**
	 * Only sets flags: a CS value matching no row type changes nothing, and rows already selected
	 * stay selected.
	 */
	public void setCharacterStatesDescription(Vector charDescriptions) {

		Iterator iter = charDescriptions.listIterator();
		while(iter.hasNext())
		{
			CharacterStateDescriptionEntry selected = (CharacterStateDescriptionEntry)(iter.next());
			String test = selected.getCS();
			characterStateModel.setCaracterStateSeletion(true, test);
		}
	}

	public void addDeltaEditorChangeListener(DeltaEditorChangeListener l) {
		characterStateModel.addDeltaEditorChangeListener(l);	
	}
	
	public static void main(String args[]) {
		JFrame jFrame = new JFrame();
		final CharacterStateSelector cSS = new CharacterStateSelector();
		cSS.setVisible(true);
		jFrame.setSize(800, 600);
		jFrame.getContentPane().setLayout(new BorderLayout(0, 0));
		jFrame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		jFrame.getContentPane().add(cSS, BorderLayout.CENTER);
		jFrame.setVisible(true);
		// pack after setVisible resizes the frame to its preferred size, replacing the 800 by 600
		// size set earlier.
		jFrame.pack();
	}

}
