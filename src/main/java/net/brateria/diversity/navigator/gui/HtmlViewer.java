/*
 * Shows HTML pages in a read-only JEditorPane inside a window, with Home, Back, Forward, Refresh
 * and Close buttons and a status label for the shown URL or an error. Pages are tracked in
 * history, a list of URLs, and historyIndex, the position of the page shown. read and link clicks
 * change the list. goBack and goForward only move the index. displayURL loads a page without
 * touching history. The home page is a file URL under the working directory's doc folder, set by
 * setHome. start runs a thread that posts the first read of that page to the Swing event thread.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

/**
 * A simple HTML viewer with Back and Forward buttons
 * 
 */
public class HtmlViewer extends JFrame implements Runnable {

	private static final long serialVersionUID = 3258131340938589489L;
	
	static Logger logger = Logger
			.getLogger(HtmlViewer.class.getName());
	/**
	 * Default home before setHome runs; the constructors replace it with the given file under the
	 * same doc folder.
	 */
	private String home = "file:" + System.getProperty("user.dir")
			+ "/doc/index.html";
	static boolean mainFlag;
	/**
	 * Set by main and run; no method of this class reads it.
	 */
	static boolean exitWhenLastWindowClosed = false;
	private Thread runner;

	private JToolBar toolBar;
	private JLabel message;
	// load home page
	private URL documentURL;
	private URL currentURL;
	private JEditorPane contentsTxt = new JEditorPane();
	private JScrollPane contentsScrollPane;

	/**
	 * Stays -1 while history is empty; after any read or link click it is the index of the newest
	 * entry.
	 */
	private List history = new LinkedList();
	private int historyIndex = -1;

	/**
	 * Shows the home page with displayPage, which records no history, and then start reads it
	 * again so it becomes the first history entry.
	 */
	public static void main(String[] args) throws IOException {
		logger.debug("HtmlViewer: main()");
		HtmlViewer.setMainFlag(true);
		HtmlViewer.setExitWhenLastWindowClosed(true);
		HtmlViewer viewer = new HtmlViewer("Diversity Navigator Help",
				"index.html");
		viewer.setSize(600, 400);
		viewer.setVisible(true);
		viewer.displayPage(viewer.getHome());
		viewer.start();
	}

	public void start() {
		logger.debug("HtmlViewer: start()");
		// The thread only hands a task to the event thread and ends; the page itself is loaded
		// there.
		runner = new Thread(this);
		runner.start();
	}

	public void run() {
		logger.debug("HtmlViewer: run()");
		HtmlViewer.setExitWhenLastWindowClosed(true);
		// The read is posted with invokeLater so the editor pane, status label and history are
		// changed on the Swing event thread, like the button and link handlers.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					read(new URL(getHome()));
				} catch (MalformedURLException ex) {
					logger.error("Error reading URL" + ex.toString());
				} catch (IOException ex) {
					logger.error("Error reading URL" + ex.toString());
				}
			}
		});
	}


	public static void setExitWhenLastWindowClosed(boolean flag) {
		logger.debug("HtmlViewer: setExitWhenLastWindowClosed( "+flag+" )");
		exitWhenLastWindowClosed = flag;
	}


	public static void setMainFlag(boolean flag) {
		mainFlag = flag;
	}


	public void setHome(String file) {
		logger.debug("HtmlViewer: setHome( "+file+" )");
		// The file name is appended as given, so "index.html" yields a URL ending in
		// "/doc/index.html". A malformed result is only logged, leaving documentURL as it was.
		home = "file:" + System.getProperty("user.dir") + "/doc/" + file;
		System.out.println("HTML Viewer home : " + home);
		try {
			documentURL = new URL(home);
		} catch (MalformedURLException ex) {
			logger.error("Bad URL: " + home);
		}
	}


	public String getHome() {
		logger.debug("HtmlViewer: getHome() --> "+home);
		return home;
	}


	/**
	 * Loads a page given as text without adding it to history; a malformed string shows "Bad URL"
	 * in the status label instead.
	 */
	public void displayPage(String page) {
		logger.debug("HtmlViewer: displayPage( "+page+" )");
		try {
			logger.info("Load URL: " + page);
			displayURL(new URL(page));
		} catch (MalformedURLException e) {
			message.setText("Bad URL: " + page);
			logger.error("Bad URL: " + page);
		}
	}

	public HtmlViewer(String title) throws IOException {
		this(title, null);
	}


	public HtmlViewer(String title, String file) throws IOException {
		super(title);
		logger.debug("HtmlViewer: HtmlViewer( "+title+", "+file+" )");
		// The GUI is built before setHome so message exists before any page is displayed.
		createGUI();
		setVisible(true);
		setHome(file);
	}

	/**
	 * Entries after historyIndex are kept. For example, with history [A, B, C] and index 0 after
	 * two Backs, read(D) gives [A, B, C, D] with index 3. displayURL catches its own failures, so
	 * the URL is appended even when the page cannot be read.
	 */
	public synchronized void read(URL url) throws IOException {
		logger.debug("HtmlViewer: read( "+url+" )");
		if (null != url) {
			documentURL = url;
			try {
				displayURL(url);
				// Each call appends the URL and points the index at that new entry.
				history.add(url);
				historyIndex = history.size() - 1;
			} finally {
			}
		}
	}


	public URL getURL() {
		logger.debug("HtmlViewer: getUrl()");
		return documentURL;
	}


	public void goBack() {
		// Needs an earlier entry. With index 2, the index becomes 1 and entry 1 is shown; at index
		// 0 nothing happens.
		if (historyIndex > 0 && historyIndex < history.size()) {
			displayURL((URL) history.get(--historyIndex));
		}
	}

	public void goForward() {
		// Needs a later entry. With three entries and index 1, the index becomes 2 and entry 2 is
		// shown; at index 2, or -1 when empty, nothing happens.
		if (historyIndex > -1 && historyIndex < history.size() - 1) {
			displayURL((URL) history.get(++historyIndex));
		}
	}

	public void refreshPage() {
		Point position = contentsScrollPane.getViewport().getViewPosition();
		// JEditorPane.setPage does not reload a URL equal to the document's stream description, so
		// clearing that property forces the same page to load again; the saved scroll position is
		// then restored.
		contentsTxt.getDocument().putProperty(Document.StreamDescriptionProperty, null);
		displayURL(currentURL);
		contentsScrollPane.getViewport().setViewPosition(position);
	}


	/**
	 * A null URL does nothing. On any failure the status label shows the error, and currentURL
	 * keeps the page shown before.
	 */
	private void displayURL(URL url) {
		logger.debug("HtmlViewer: displayUrl( "+url+" )");
		if (url != null) {
			try {
				contentsTxt.setPage(url);
				currentURL = url;
				message.setText(url.toString());

			} catch (Exception e) {
				logger.error(e.getMessage(), e.fillInStackTrace());
				message.setText("Can't read " + e.getMessage());
			}
		}
	}


	private void createGUI() {
		// The application icon is skipped when running from main.
		if (!mainFlag)
			setIconImage(DiversityNavigatorProperties.getDiversityIcon()
					.getImage());
		setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		message = new JLabel(" ");
		cp.add(createMainPanel(), BorderLayout.CENTER);
		cp.add(createToolBar(), BorderLayout.NORTH);
		cp.add(message, BorderLayout.SOUTH);
		// pack computes the layout, then the fixed 600 by 480 size replaces the packed size.
		pack();
		setSize(600, 480);
	}


	private JToolBar createToolBar() {

		toolBar = new JToolBar();
		toolBar.setBorder(BorderFactory.createEtchedBorder());
		toolBar.setFloatable(false);
		String imgLocation = "/net/brateria/diversity/"
				+ "navigator/images/";

		JButton button = new JButton();
		button.setToolTipText("load home page");
		try {
			// getResource returns null for a missing image and ImageIcon then throws
			// NullPointerException; catching it leaves the button without an icon but still
			// working.
			button.setIcon(new ImageIcon(getClass().getResource(
							imgLocation + "Home24.gif")));
		} catch (NullPointerException npe) {
			logger.error("icon for home not found");
		}
		button.addActionListener(new HomeAction());
		toolBar.add(button);

		button = new JButton();
		button.setToolTipText("");
		try {
			button.setIcon(new ImageIcon(getClass().getResource(
					imgLocation + "Back24.gif")));
		} catch (NullPointerException npe) {
			logger.error("icon for back not found");
		}
		button.addActionListener(new BackAction());
		toolBar.add(button);

		button = new JButton();
		button.setToolTipText("Forward");
		try {
			button.setIcon(new ImageIcon(getClass().getResource(
					imgLocation + "Forward24.gif")));
		} catch (NullPointerException npe) {
			logger.error("icon for forward not found");
		}
		button.addActionListener(new ForwardAction());
		toolBar.add(button);

		button = new JButton();
		button.setToolTipText("Refresh");
		try {
			button.setIcon(new ImageIcon(getClass().getResource(
					imgLocation + "Refresh24.gif")));
		} catch (NullPointerException npe) {
			logger.error("icon for refresh not found");
		}
		button.addActionListener(new RefreshAction());
		toolBar.add(button);

		button = new JButton();
		button.setToolTipText("Close");
		try {
			button.setIcon(new ImageIcon(getClass().getResource(
					imgLocation + "Stop24.gif")));
		} catch (NullPointerException npe) {
			logger.error("icon for close not found");
		}
		button.addActionListener(new CloseAction());
		toolBar.add(button);

		return toolBar;
	}


	private JPanel createMainPanel() {
		contentsTxt.setEditable(false);
		contentsTxt.setContentType("text/html");
		JPanel panel = new JPanel(new BorderLayout());

		contentsTxt.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
		contentsTxt.addHyperlinkListener(createHyperLinkListener());
		// Both scroll bars are always shown, so the viewport size does not change between pages.
		contentsScrollPane = new JScrollPane(contentsTxt,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		panel.add(contentsScrollPane, BorderLayout.CENTER);
		
		return panel;
	}


	// update the page text and location when a link is activated
	private HyperlinkListener createHyperLinkListener() {
		return new HyperlinkListener() {

			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					if (e instanceof HTMLFrameHyperlinkEvent) {
						((HTMLDocument) contentsTxt.getDocument())
								.processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) e);
					}
					else {
						try {
							URL url = e.getURL();
							// The page loads before history changes, so a link that fails with
							// IOException leaves history and index as they were.
							contentsTxt.setPage(url);
							// drop the forward history behind the current page
							for (ListIterator iterator = history
									.listIterator(historyIndex + 1); iterator
									.hasNext();) {
								iterator.next();
								iterator.remove();
							}
							// For example, history [A, B, C] with index 0 after two Backs, then
							// clicking D, gives [A, D] with index 1, so Forward has nothing left.
							history.add(url);
							historyIndex = history.size() - 1;
							currentURL = url;
							message.setText(url.toString());
						}
						catch (IOException ex) {
							logger.error(ex.getMessage(), ex.fillInStackTrace());
							message.setText("Can't read " + ex.getMessage());
						}
					}
				}
			}
		};
	}

	private final class HomeAction extends AbstractAction {
		

		private static final long serialVersionUID = 3258688801873278514L;

		public HomeAction() {
		}


		public void actionPerformed(ActionEvent ev) {
			try {
				logger.debug("Action home");
				// documentURL is set only by setHome and read, and read here always gets the home
				// URL or documentURL itself, so Home reloads the home page and appends it to
				// history.
				read(documentURL);
			}
			catch (IOException ex) {
				logger.error("Error reading URL" + ex.toString());
			}
		}

	}


	private final class RefreshAction extends AbstractAction {

		private static final long serialVersionUID = 3906928963098784822L;

		public RefreshAction() {
		}

		public void actionPerformed(ActionEvent ev) {
			logger.debug("Action refresh");
			refreshPage();
		}
	}

	private final class ForwardAction extends AbstractAction {

		private static final long serialVersionUID = 3617576015723903280L;

		public ForwardAction() {
		}


		public void actionPerformed(ActionEvent ev) {
			logger.debug("Action forward");
			goForward();
		}

	}
	
	private final class BackAction extends AbstractAction {

		private static final long serialVersionUID = 3258132448955872049L;

		public BackAction() {
		}


		public void actionPerformed(ActionEvent ev) {
			logger.debug("Action back");
			goBack();
		}

	}

	
	private final class CloseAction extends AbstractAction {

		private static final long serialVersionUID = 3257007644366942516L;

		public CloseAction() {
		} 
		
		public void actionPerformed(ActionEvent ev) {
			logger.debug("Action close");
			// Closes just this window, the same as the window's close box under DISPOSE_ON_CLOSE.
			dispose();
		}		
	}

}
