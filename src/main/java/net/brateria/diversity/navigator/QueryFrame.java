/*
 * Provides an internal window that runs SQL, typed or loaded into an editor, against one open JDBC
 * connection. executeQuery uses getQueries to split the editor text into statements at semicolons
 * outside single quotes and then sends each one in turn. Text containing SELECT anywhere gets a
 * new sortable result tab filled by ResultsTableModel.execute; everything else runs through
 * executeUpdate, with its row count or error written to the output tab. The tab pane holds Query
 * at index 0 and output at index 1, and result tabs are appended after them, while openSQL and
 * saveSQL move the editor text to and from a file the user picks.
 */
package net.brateria.diversity.navigator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.table.ResultsTableModel;
import net.brateria.diversity.navigator.table.TableSorter;

import org.apache.log4j.Logger;

public class QueryFrame extends JInternalFrame {

	private static final long serialVersionUID = 3258411733583213881L;

	static Logger logger = Logger.getLogger(QueryFrame.class.getName());

	/**
	 * Connection supplied by the caller; in this class, statements are created on it, but it is
	 * never opened or closed.
	 */
	private Connection con;
	private JTabbedPane frames;
	private JPanel queryPane;
	private JTextArea edQuery;
	private JTextArea output;

	private DiversityNavigator mainWindow;

	/**
	 * Incremented before each use, so the first result tab is Data1. It only grows, so later runs
	 * get fresh tab names while the older tabs stay in place.
	 */
	int nData = 0; // erfasst die Nummer der Datenframes, damit die jeweils
					// benötigte Anzahl von Ergebnisframes erzeugt werden kann.

	public QueryFrame(ConnectionInfo con, Connection dbconnector,
			DiversityNavigator mainWindow) {
		// The title is the connection's name, and the four flags make the frame resizable,
		// closable, maximizable and iconifiable.
		super(con.getName(), true, true, true, true);
		this.con = dbconnector;
		this.mainWindow = mainWindow;
		this.getContentPane().setLayout(new BorderLayout());

		this.setFrameIcon(DiversityNavigatorProperties.getDiversityIcon());

		frames = new JTabbedPane();
		this.getContentPane().add(frames, BorderLayout.CENTER);

		queryPane = new JPanel();
		edQuery = new JTextArea();

		JScrollPane sp1 = new JScrollPane(edQuery);

		queryPane.setLayout(new BorderLayout());
		queryPane.add(sp1, BorderLayout.CENTER);

		// Added first so that the editor is tab 0; executeQuery relies on the output tab being tab
		// 1.
		frames.add(queryPane, "Query");

		JPanel ep = new JPanel();

		output = new JTextArea();

		JScrollPane sp2 = new JScrollPane(output);
		output.setEditable(false);
		frames.add(sp2, "output");

		JToolBar bar = new JToolBar("Query options");
		JButton b = new JButton(DiversityNavigatorProperties.getOpenIcon());
		b.setToolTipText("Open SQL text file in Query editor");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openSQL();
			}
		});
		bar.add(b);
		b = new JButton(DiversityNavigatorProperties.getSaveIcon());
		b.setToolTipText("Save Query in editor to a text file");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveSQL();
			}
		});
		bar.add(b);
		bar.add(Box.createHorizontalStrut(10));
		b = new JButton(DiversityNavigatorProperties.getExecuteIcon());
		b.setToolTipText("Execute Query and display results");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeQuery();
			}
		});
		bar.add(b);
		this.getContentPane().add(bar, BorderLayout.NORTH);

		this.setBounds(0, 0, 400, 300);
	}

	public DiversityNavigator getMainWindow() {
		return this.mainWindow;
	}

	/**
	 * Switches to the output tab first so progress is visible, then handles the statements in
	 * editor order.
	 */
	public void executeQuery() {
		String query;
		int n;
		output.append("\n----------- Sending Queries ------------\n");
		frames.setSelectedIndex(1);
		Enumeration<String> e = getQueries().elements();
		while (e.hasMoreElements()) {
			query = (String) e.nextElement();
			// The whole statement is uppercased and searched for SELECT anywhere, so any statement
			// containing those letters in any case, such as an INSERT ... SELECT, takes this
			// branch.
			if (query.toUpperCase().indexOf("SELECT") >= 0) {
				nData++;
				output.append(query + "\n");
				output.append("sending output to Data" + nData + "\n\n");
				JPanel dp = new JPanel();
				ResultsTableModel model = new ResultsTableModel();
				dp.setLayout(new BorderLayout());
				// The JTable shows the sorter rather than the model, so header clicks reorder the
				// view while the model keeps the rows.
				TableSorter sorter = new TableSorter(model);
				JTable table = new JTable(sorter);
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				sorter.addMouseListenerToHeaderInTable(table);
				JScrollPane scrollpane = new JScrollPane(table);
				dp.add(scrollpane, BorderLayout.CENTER);
				frames.add(dp, "Data" + nData);
				// The tab already exists when execute is called with the connection, the statement
				// and the main window.
				model.execute(con, query, this.getMainWindow());
			} else {
				Statement S = null;
				try {
					output.append(query + "\n");
					// Each non-SELECT statement gets a fresh Statement, which is closed in finally
					// whatever the outcome; errors from that close are ignored.
					S = con.createStatement();
					n = S.executeUpdate(query);
					output.append(n + " rows affected\n\n");
				} catch (SQLException ex) {
					logger.error(ex.getMessage());
					this.getMainWindow().setQueryError(ex.getMessage());
					output.append("Error: " + ex.getMessage() + "\n\n");
				} catch (Exception ex) {
					logger.error(ex.getMessage(),ex.fillInStackTrace());
				} finally {
					if (S != null) {
						try {
							S.close();
						} catch (SQLException ex) {
						}
					}
				}
			}
		}
	}

	/**
	 * Splits the editor text into trimmed, non-empty statements, and empty text yields an empty
	 * vector. Each single quote toggles the in-quote flag, so a semicolon inside '...' stays in
	 * its statement. For example, a;'x;y';;b gives a, 'x;y' and b, and the empty piece between the
	 * two semicolons is dropped.
	 */
	private Vector getQueries() {
		Vector<String> vq = new Vector<String>();
		String v = edQuery.getText();
		boolean iQ; // is Quoted
		// Named constants for the two quote states; iQ starts outside quotes.
		final boolean uQ = false; // is not Quoted
		final boolean iiQ = true;
		iQ = uQ;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			boolean doProc = true;
			if (c == '\'') {
				if (iQ == iiQ) {
					iQ = uQ;
				} else {
					iQ = iiQ;
				}
			}
			// An unquoted semicolon ends the current statement and is not copied. If a quote is
			// never closed, every later semicolon is kept and the rest of the text becomes one
			// statement.
			if (c == ';' && iQ != iiQ) {
				doProc = false;
				String q = sb.toString().trim();
				if (q.length() > 0) {
					vq.add(q);
				}
				sb = new StringBuffer();
			}
			// On the last character, the character is appended unless it was an unquoted
			// semicolon, and then the buffer is flushed. doProc is cleared so the character is not
			// appended a second time.
			if (i == (v.length() - 1)) {
				// a trailing separator is not part of the last query
				if (doProc)
					sb.append(c);
				doProc = false;
				String q = sb.toString().trim();
				if (q.length() > 0) {
					vq.add(q);
				}
			}
			if (doProc)
				sb.append(c);
		}
		return vq;
	}

	/**
	 * Reads the chosen file with one read into a buffer sized by available() and decodes it with
	 * the platform default charset. setText is the last step, so any failure, or a cancelled
	 * dialog, leaves the editor text as it was.
	 */
	public void openSQL() {
		JFileChooser fc = new JFileChooser();
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			FileInputStream reader = null;
			try {
				File f = fc.getSelectedFile();
				reader = new FileInputStream(f);
				byte[] b;
				b = new byte[(int) reader.available()];
				reader.read(b);
				String s = new String(b);
				reader.close();
				edQuery.setText(s);
			} catch (Exception e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
				if (reader != null) {
					try {
						reader.close();
					} catch (Exception e1) {
					}
				}
			}
		}
	}

	/**
	 * FileWriter creates the chosen file or overwrites it using the platform default encoding. On
	 * failure the error is logged and the writer is closed.
	 */
	public void saveSQL() {
		JFileChooser fc = new JFileChooser();
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			FileWriter writer = null;
			try {
				File f = fc.getSelectedFile();
				writer = new FileWriter(f);
				String s = edQuery.getText();
				writer.write(s, 0, s.length());
				writer.close();
			} catch (Exception e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
				if (writer != null) {
					try {
						writer.close();
					} catch (Exception e1) {
					}
				}
			}
		}
	}
}
