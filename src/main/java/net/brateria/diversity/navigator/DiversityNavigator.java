/*
 * Builds and runs the application's main Swing window. main reads the log4j setup from a file
 * under the user's home directory, sets the US locale, installs the Plastic 3D look and feel and
 * then constructs the frame. The constructor puts the connection and project tabs on the left of a
 * split pane, and a desktop of internal frames above the message and log tabs on the right, then
 * adds the menus, toolbar and status bar. Query, table and project windows open into that desktop.
 * Menu and toolbar actions work on whichever desktop frame is selected, which currentTable and
 * currentQuery find. recalcEnabled sets the controls to match and runs each time a query or table
 * window is activated.
 */
package net.brateria.diversity.navigator;

import com.jgoodies.clearlook.ClearLookManager;
import com.jgoodies.clearlook.ClearLookMode;
import com.jgoodies.plaf.FontSizeHints;
import com.jgoodies.plaf.plastic.Plastic3DLookAndFeel;
import com.jgoodies.plaf.plastic.theme.SkyBlue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import net.brateria.diversity.navigator.about.AboutDiversityNavigator;
import net.brateria.diversity.navigator.connection.ConnectionInfo;
import net.brateria.diversity.navigator.connection.ConnectionsPane;
import net.brateria.diversity.navigator.gui.DnMenuItem;
import net.brateria.diversity.navigator.gui.HtmlViewer;
import net.brateria.diversity.navigator.project.DnDatabase;
import net.brateria.diversity.navigator.project.DnDbGroup;
import net.brateria.diversity.navigator.project.DnDbProject;
import net.brateria.diversity.navigator.project.DnDbProjectRoot;
import net.brateria.diversity.navigator.project.ProjectInfo;
import net.brateria.diversity.navigator.project.ProjectManager;
import net.brateria.diversity.navigator.project.ProjectPane;
import net.brateria.diversity.navigator.table.TableFrame;
import net.brateria.diversity.navigator.util.LogViewer;
import net.brateria.diversity.navigator.util.PreInstall;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * MainWindow for Diversity Navigator<br>
 * Controles the menu. Incl. toolbar, statusbar<br>
 * Balanced shows the ConnectionsPane and the ProjectPane
 *
 */
public class DiversityNavigator
  extends JFrame
  implements ActionListener {

  /**
   * Shared log4j logger; its level decides whether the many isInfoEnabled blocks run, including
   * the system property dump in the constructor.
   */
  static Logger logger = Logger.getLogger(DiversityNavigator.class.getName());

  /**
   * Horizontal box at the bottom of the content pane that holds the connection and query labels,
   * separated by a 10-pixel strut.
   */
  private Box StatusBar;
  private JLabel statConnection;
  private JLabel statQuery;

  /**
   * Holds every query, table and project window; currentTable and currentQuery read its selected
   * frame, and the Windows menu arranges its frames.
   */
  private JDesktopPane desktop;

  /**
   * Receives, one per line, each text passed to setConnectionStatus or setQueryStatus; the error
   * setters do not write here.
   */
  private JTextArea messageOutputArea;

  /**
   * Created when the field is initialised so the constructor can place the LogViewer panel in it
   * before the Log tab is built.
   */
  private JPanel logOutputArea = new JPanel();

  private String iconPath;

  // the Databases tab, whose dialog the Projects tab uses too
  private ConnectionsPane connectionsPane;

  /**
   * Held as fields so recalcEnabled can turn the whole Table menu on only while a TableFrame is
   * selected, and the Query menu only while a QueryFrame is.
   */
  JMenu mnTable;
  JMenu mnQuery;
  JMenu mnMenuExtras;
  JMenu mnMenuConfig;
  JMenu mnMenuWindow;
  JMenu mnMenuHelp;

  /**
   * Toolbar buttons kept as fields so recalcEnabled can enable or disable them after the
   * constructor returns.
   */
  JButton cmdExportTab;
  JButton cmdExportXml;
  JButton cmdImportTab;
  JButton cmdImportXml;
  JButton cmdSaveTable;
  JButton cmdOpenSQL;
  JButton cmdSaveSQL;
  JButton cmdExecuteSQL;

  /**
   * Codes used by both main and setFontType, whose switches map each code to the matching
   * FontSizeHints value; a code outside 0 to 4 matches no case.
   */
  static final int SYSTEM_FONT_HINT = 0;
  static final int LARGE_FONT_HINT = 1;
  static final int MIXED_FONT_HINT = 2;
  static final int FIXED_FONT_HINT = 3;
  static final int SMALL_FONT_HINT = 4;

  /**
   * Source of the Log tab's content; its threshold is set to INFO in the constructor.
   */
  LogViewer logOutput;

  /**
   * starter
   *
   * @param args command line
   */
  public static void main(String[] args) {

    // Constructed first, so whatever it does happens before the log configuration is read.
    new PreInstall();

    /*
     * Configure LOG
     */
    String log_file_config;
    // The log4j setup comes from an XML file in a hidden folder of the home directory, e.g. a home
    // of /home/u gives /home/u/.diversity_navigator/diversity_navigator.log.xml.
    String userHome = System.getProperty("user.home");
    log_file_config = userHome + "/.diversity_navigator/diversity_navigator.log.xml";
    DOMConfigurator.configure(log_file_config);

    /*
     * Setup Localization
     */
    Locale.setDefault(Locale.US);

    /*
     * Setup look and feel
     */
    int font_size = LARGE_FONT_HINT;

    // Selects the look and feel: 0 keeps the default, 1 installs Plastic 3D with its own defaults,
    // and any other value takes the branch that sets fonts, size hints and the SkyBlue theme; 2
    // takes that last branch.
    int laf = 2;

    try {
      if (laf != 0) {
        if (laf == 1) {
          UIManager.setLookAndFeel("com.jgoodies.plaf.plastic.Plastic3DLookAndFeel");

        } else {

          if (false) {
            ClearLookManager.setMode(ClearLookMode.DEBUG);
          }

          // The font properties are set before the Plastic3DLookAndFeel instance is created and
          // installed; font_size is reset to LARGE_FONT_HINT just before the switch, so this
          // branch picks FontSizeHints.LARGE.
          System.setProperty("jgoodies.menuFont", "LucidaBright-BOLD-20");
          System.setProperty("jgoodies.controlFont", "Arial-ITALIC-30");
          font_size = LARGE_FONT_HINT;

          Plastic3DLookAndFeel looks = new Plastic3DLookAndFeel();
          switch (font_size) {
            case SYSTEM_FONT_HINT:
              Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.SYSTEM);
              break;
            case SMALL_FONT_HINT:
              Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.SMALL);
              break;
            case LARGE_FONT_HINT:
              Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.LARGE);
              break;
            case MIXED_FONT_HINT:
              Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.MIXED);
              break;
            case FIXED_FONT_HINT:
              Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.FIXED);
              break;
          }
          // Size hints and theme are static settings, so they are set before setLookAndFeel
          // installs the instance.
          Plastic3DLookAndFeel.setMyCurrentTheme(new SkyBlue());
          UIManager.setLookAndFeel(looks);

          if (false) {
            UIDefaults defaults = UIManager.getDefaults();

            for (Enumeration enum_1 = defaults.keys();
                 enum_1.hasMoreElements();
                ) {
              String name = (String) enum_1.nextElement();
              if (name.endsWith(".font")) {
                System.out.print(name);
                for (int i = name.length();
                     i < 40;
                     i++) {
                  System.out.print(' ');
                }
                System.out.println(name + " " + defaults.get(name));
              }
            }
          }
        }
      }

    } catch (Exception e) {
      // Any failure in the look and feel setup is only logged at info level, and startup goes on
      // with the look and feel already in place.
      logger.info("Can't setup LookAndFeel");
      logger.info("Class: com.jgoodies.plaf.plastic.Plastic3DLookAndFeel not found.");
    }

    /*
     * Propereties for Diversity Navigator
     */

    DiversityNavigatorProperties properties = new DiversityNavigatorProperties();

    /*
     *Create the main window
     */

    DiversityNavigator main = new DiversityNavigator();
  }

  /**
   * testcode
   */
  private void test() {
    try {
      // Test for database navigation object model
      DnDbProjectRoot dn_db = new DnDbProjectRoot();
      DnDbProject project = new DnDbProject("project");
      DnDbGroup group = new DnDbGroup("group");
      group.addDnDatabase(new DnDatabase("Checklists"));
      project.addDnGroup(group);
      dn_db.addDnProject(project);
    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * build the main Window
   */
  public DiversityNavigator() {
    // The call to super must come first, so the version lookup runs before the log panel and icon
    // setup.
    super("Diversity Navigator " +
         DiversityNavigatorProperties.getDiversityNavigatorVersion());

    logOutputArea.setLayout(new BorderLayout());
    logOutput = new LogViewer();
    // The threshold is set to log4j's INFO priority before the viewer's list panel is added to the
    // Log tab.
    logOutput.setThreshold(Priority.INFO);
    logOutputArea.add(logOutput.getLogListPanel(), BorderLayout.CENTER);

    if (logger.isInfoEnabled()) {
      logger.info("Entering DiversityNavigator application");
      logger.info("Start logging for diversity-navigator");
    }
    /*
     * Set title icon
     */

    try {
      // getIconPath, properties.store and getDiversityIcon can each throw IOException; any of them
      // skips the rest of this block, so a failed dump also leaves the window without its icon.
      iconPath = DiversityNavigatorProperties.getIconPath();
      if (logger.isInfoEnabled()) {
        logger.info("IconPath: " + iconPath);
      }

      if (logger.isInfoEnabled()) {
        // With info logging on, all system properties are written once to the log and once to
        // standard output, and then selected ones are logged line by line.
        Properties properties = System.getProperties();
        logger.info("Systeninfos: " + properties.toString());

        properties.store(System.out, "Systeninfos");

        // java
        logger.info("java.vendor:      " + System.getProperty("java.vendor"));
        logger.info("java.version:     " + System.getProperty("java.version"));
        logger.info("java.runtime.name:" + System.getProperty("java.runtime.name"));
        // os
        logger.info("os.name:          " + System.getProperty("os.name"));
        logger.info("os.version:       " + System.getProperty("os.version"));
        logger.info("os.arch:          " + System.getProperty("os.arch"));
        // user
        logger.info("user.dir:         " + System.getProperty("user.dir"));
        logger.info("user.home:        " + System.getProperty("user.home"));
        logger.info("java.home:        " + System.getProperty("java.home"));
        logger.info("java.class.path:  " + System.getProperty("java.class.path"));
      }

      ImageIcon icon = DiversityNavigatorProperties.getDiversityIcon();
      Image img = icon.getImage();
      setIconImage(img);

    } catch (IOException e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }

    /*
   * Size of Screen
     */
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // Places the frame 50 pixels from the top-left corner and sizes it to the screen minus 101
    // each way, e.g. 1280 by 1024 gives 1179 by 923; setSize near the end of the constructor later
    // replaces this size with 800 by 600 and keeps the origin.
    setBounds(50,
             50,
             (int) (dim.getWidth() - 101),
             (int) (dim.getHeight() - 101));

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // The default close operation only disposes, but this listener then calls System.exit, so
    // closing the main window ends the whole program along with any open internal frames.
    addWindowListener(
        new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        dispose();
        System.exit(0);
      }
    });

    // mainSplit separates the tabs on the left from the right side; rightSplit stacks the desktop
    // above the message and log tabs.
    final JSplitPane mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    final JSplitPane rightSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

    desktop = new JDesktopPane();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(mainSplit, BorderLayout.CENTER);

    /*
     *Build the panels for messagees and errors
     */
    if (logger.isInfoEnabled()) {
      logger.info("Build Messagees/Error/Debug");
    }
    JTabbedPane rightTab;

    rightTab = new JTabbedPane();

    messageOutputArea = new JTextArea();

    JPanel right = new JPanel();
    JPanel right_bottom = new JPanel();

    right.setLayout(new BorderLayout());
    right_bottom.setLayout(new BorderLayout());

    // The message area scrolls inside its tab; the Log tab shows the panel that holds the
    // LogViewer list.
    rightTab.add("Messages", new JScrollPane(messageOutputArea));
    rightTab.add("Log", logOutputArea);

    right_bottom.add(rightTab, BorderLayout.CENTER);

    // The string constraints are JSplitPane's top, bottom, left and right positions; the divider
    // locations are pixel offsets, 400 from the top here and 200 from the left for mainSplit.
    rightSplit.add(desktop, "top");
    rightSplit.add(right_bottom, "bottom");
    rightSplit.setOneTouchExpandable(true);
    rightSplit.setDividerLocation(400);

    right.add(rightSplit, BorderLayout.CENTER);
    right.setVisible(true);

    mainSplit.add(right, "right");

    /*
     * create a Panel with connections and Panel with projects
     */

    if (logger.isInfoEnabled()) {
      logger.info("Build Connections/Projects");
    }
    // Declared final so the anonymous menu listeners can call it; the same instance is stored in
    // connectionsPane, which getConnectionsPane returns.
    final ConnectionsPane connections = new ConnectionsPane();
    // The project pane receives this frame twice, through its constructor and through
    // setMainWindow.
    final ProjectPane projectPane = new ProjectPane(this);
    JTabbedPane left;
    left = new JTabbedPane();

    connections.setMainWindow(this);
    connectionsPane = connections;

    projectPane.setMainWindow(this);

    left.add("Databases", connections);
    left.add("Projects", projectPane);
    left.setVisible(true);
    mainSplit.add(left, "left");
    mainSplit.setOneTouchExpandable(true);
    mainSplit.setDividerLocation(200);

    /*
     * menu
     */
    if (logger.isInfoEnabled()) {
      logger.info("Build menu");
    }
    JMenuBar menuBar;
    JMenu mnFile;
    JMenu mnFileCon;
    JMenuItem mnFileConAdd, mnFileConEdit, mnFileConDel;
    JMenuItem mnFileExit;

    menuBar = new JMenuBar();
    mnFile = new JMenu("File");
    mnFileCon = new JMenu("Connections");
    mnFile.setMnemonic(KeyEvent.VK_F);
    mnFileCon.setMnemonic(KeyEvent.VK_C);
    mnFileCon.setIcon(DiversityNavigatorProperties.getMenuIconConnection());

    // The menu items are built from keys, and their listeners forward to the add, edit and delete
    // methods of the ConnectionsPane.
    mnFileConAdd = new DnMenuItem("file.con.add");
    mnFileConEdit = new DnMenuItem("file.con.edit");
    mnFileConDel = new DnMenuItem("file.con.del");

    mnFileConAdd.addActionListener(
        new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        connections.addConnection();
      }
    });
    mnFileConEdit.addActionListener(
        new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        connections.editConnection();
      }
    });
    mnFileConDel.addActionListener(
        new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        connections.deleteConnection();
      }
    });

    // Shuts down the same way as the window listener: dispose, then exit the JVM with status 0.
    mnFileExit = new DnMenuItem("file.exit");
    mnFileExit.addActionListener(new ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent ActionEvent) {
        dispose();
        System.exit(0);
      }
    });

    mnFileCon.add(mnFileConAdd);
    mnFileCon.add(mnFileConEdit);
    mnFileCon.add(mnFileConDel);
    mnFile.add(mnFileCon);
    mnFile.add(new JSeparator());
    mnFile.add(mnFileExit);

    mnTable = new JMenu("Table");
    mnTable.setMnemonic(KeyEvent.VK_T);
    JMenuItem mnTabExportTab = new DnMenuItem("table.export_file");
    mnTabExportTab.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportTab();
      }
    });
    JMenuItem mnTabExportXml = new DnMenuItem("table.export_xml");
    mnTabExportXml.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportXml();
      }
    });
    JMenuItem mnTabImportTab = new DnMenuItem("table.import_file");
    mnTabImportTab.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        importTab();
      }
    });
    JMenuItem mnTabImportXml = new DnMenuItem("table.import_xml");
    mnTabImportXml.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        importXml();
      }
    });
    // Looks up the selected frame again on each click, so the save goes to whichever TableFrame is
    // active then and does nothing when none is.
    JMenuItem mnTabSave = new DnMenuItem("table.save");
    mnTabSave.setIcon(DiversityNavigatorProperties.getSaveIcon());
    mnTabSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentTable() != null) {
          currentTable().save();
        }
      }
    });

    mnTable.add(mnTabExportXml);
    mnTable.add(mnTabImportXml);
    mnTable.add(mnTabExportTab);
    mnTable.add(mnTabImportTab);
    mnTable.add(new JSeparator());
    mnTable.add(mnTabSave);

    mnQuery = new JMenu("Query");
    mnQuery.setMnemonic(KeyEvent.VK_Q);
    // Each Query item acts on the QueryFrame selected when it is clicked and does nothing when the
    // selected frame is not a QueryFrame.
    JMenuItem mnQueryOpenSQL = new DnMenuItem("query.open");
    mnQueryOpenSQL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().openSQL();
        }
      }
    });
    JMenuItem mnQuerySaveSQL = new DnMenuItem("query.save");
    mnQuerySaveSQL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().saveSQL();
        }
      }
    });
    JMenuItem mnQueryExecute = new DnMenuItem("query.execute");
    mnQueryExecute.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().executeQuery();
        }
      }
    });

    mnQuery.add(mnQueryOpenSQL);
    mnQuery.add(mnQuerySaveSQL);
    mnQuery.add(new JSeparator());
    mnQuery.add(mnQueryExecute);

    menuBar.add(mnFile);
    menuBar.add(mnTable);
    menuBar.add(mnQuery);

    /*
     * Extras menu
     */
    if (logger.isInfoEnabled()) {
      logger.info("Build Extras menu");
    }
    try {

      mnMenuExtras = new JMenu("Procedures");
      mnMenuExtras.setMnemonic(KeyEvent.VK_P);
      JMenuItem mnExtTransfer = new DnMenuItem("extras.data_transfer");
      JMenuItem mnExtValidation = new DnMenuItem("extras.data_validation");
      JMenuItem mnExtExtraction = new DnMenuItem("extras.data_extraction");
      JMenuItem mnExtTransform = new DnMenuItem("extras.data_transform");
      JMenuItem mnExtConversion = new DnMenuItem("extras.data_conversion");

      mnMenuExtras.add(mnExtValidation);
      mnMenuExtras.add(mnExtExtraction);
      mnMenuExtras.add(mnExtConversion);
      mnMenuExtras.add(mnExtTransform);
      mnMenuExtras.add(mnExtTransfer);

      menuBar.add(mnMenuExtras);
    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
    /*
     * config menu
     */
    if (logger.isInfoEnabled()) {
      logger.info("Build Configuration menu");
    }
    try {
      mnMenuConfig = new JMenu("Configuration");
      mnMenuConfig.setMnemonic(KeyEvent.VK_C);

      JMenuItem mnConfGlobal = new DnMenuItem("config.global");
      JMenuItem mnConfConnectivity = new DnMenuItem("config.connectivity");
      JMenuItem mnConfSecurity = new DnMenuItem("config.security");
      JMenuItem mnConfFontSystem = new DnMenuItem("font.system");
      JMenuItem mnConfFontLarge = new DnMenuItem("font.large");
      JMenuItem mnConfFontMixed = new DnMenuItem("font.mixed");
      JMenuItem mnConfFontFixed = new DnMenuItem("font.fixed");
      JMenuItem mnConfFontSmall = new DnMenuItem("font.small");

      // Each font item reinstalls the look and feel with a different size hint through
      // setFontType.
      mnConfFontSystem.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setFontType(SYSTEM_FONT_HINT);
        }
      });
      mnConfFontLarge.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setFontType(LARGE_FONT_HINT);
        }
      });
      mnConfFontMixed.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setFontType(MIXED_FONT_HINT);
        }
      });
      mnConfFontFixed.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setFontType(FIXED_FONT_HINT);
        }
      });
      mnConfFontSmall.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setFontType(SMALL_FONT_HINT);
        }
      });

      mnMenuConfig.add(mnConfGlobal);
      mnMenuConfig.add(mnConfConnectivity);
      mnMenuConfig.add(mnConfSecurity);
      mnMenuConfig.add(mnConfFontSystem);
      mnMenuConfig.add(mnConfFontLarge);
      mnMenuConfig.add(mnConfFontMixed);
      mnMenuConfig.add(mnConfFontFixed);
      mnMenuConfig.add(mnConfFontSmall);

      menuBar.add(mnMenuConfig);

    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
    /*
     * Window menu
     */
    if (logger.isInfoEnabled()) {
      logger.info("Build window menu");
    }
    try {
      mnMenuWindow = new JMenu("Windows/Frames");
      mnMenuWindow.setMnemonic(KeyEvent.VK_W);

      JMenuItem mnWinHorizontal = new DnMenuItem("window.horizontal");
      mnWinHorizontal.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JInternalFrame frames[] = desktop.getAllFrames();
          // nothing to tile
          if (frames.length == 0) {
            return;
          }

          int x = 0, y = 0, x_inc = 0, y_inc = 0;
          int widthtotal = desktop.getWidth();
          // Divides the desktop width evenly by the count of all frames, iconified ones included,
          // and gives each frame the full height; e.g. with a width of 900 and 3 frames they go to
          // x 0, 300 and 600, each 300 wide, and the next x of 900 wraps to 0.
          int w = widthtotal / frames.length, h = desktop.getHeight();
          x_inc = w;
          y_inc = 0;
          for (int i = 0; i < frames.length; i++) {
            if (!frames[i].isIcon()) {
              try {
                // If the maximize change is vetoed, the exception skips both the reshape and the
                // step forward, so that frame keeps its bounds and the next frame takes its slot.
                frames[i].setMaximum(false);
                // place the frame
                frames[i].reshape(x, y, w, h);
                // same for x and y: decide on the new values
                x = x + x_inc;
                y = y + y_inc;
                // these if clauses are performed independently from one another:
                if (x + w > desktop.getWidth()) // trying to place the frame
                // outside the desktop?
                {
                  x = 0; // relocate x to 0 for next frame
                }
                if (y + h > desktop.getHeight()) // trying to place the frame
                // outside the desktop?
                {
                  y = 0; // relocate y to 0 for next frame
                }
              } catch (PropertyVetoException property)
              {
                logger.error(property.getMessage(), property.fillInStackTrace());
              }
            }
          }
        }
      });
      JMenuItem mnWinVertical = new DnMenuItem("window.vertical");
      mnWinVertical.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JInternalFrame frames[] = desktop.getAllFrames();
          // nothing to tile
          if (frames.length == 0) {
            return;
          }

          int x = 0, y = 0, x_inc = 0, y_inc = 0;
          // Gives each frame the full width and an equal share of the height; e.g. with a height
          // of 600 and 4 frames the rows are 150 high at y 0, 150, 300 and 450.
          int w = desktop.getWidth(), h = desktop.getHeight() / frames.length;
          x_inc = 0;
          y_inc = h;
          for (int i = 0; i < frames.length; i++) {
            if (!frames[i].isIcon()) {
              try {
                frames[i].setMaximum(false);
                // place the frame
                frames[i].reshape(x, y, w, h);
                // same for x and y: decide on the new values
                x = x + x_inc;
                y = y + y_inc;
                // these if clauses are performed independently from one another:
                if (x + w > desktop.getWidth()) // trying to place the frame
                // outside the desktop?
                {
                  x = 0; // relocate x to 0 for next frame
                }
                if (y + h > desktop.getHeight()) // trying to place the frame
                // outside the desktop?
                {
                  y = 0; // relocate y to 0 for next frame
                }
              } catch (PropertyVetoException property)
              {
                logger.error(property.getMessage(), property.fillInStackTrace());
              }
            }
          }
        }
      });
      JMenuItem mnWinCascading = new DnMenuItem("window.cascading");
      mnWinCascading.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JInternalFrame frames[] = desktop.getAllFrames();

          // Uses fixed 300 by 200 frames stepped 25 pixels down and right; on a desktop 400 wide x
          // runs 0, 25, 50, 75, 100, then 125 plus 300 exceeds 400 and x wraps to 0, while y wraps
          // on its own against the height.
          int offset = 25, x = 0, y = 0, w = 300, h = 200;
          for (int i = 0; i < frames.length; i++) {
            if (!frames[i].isIcon()) {
              try {
                frames[i].setMaximum(false);
                frames[i].reshape(x, y, w, h);
                x += offset;
                y += offset;
                // relocate to upper-left corner if the frame
                // was pushed outside the visible region of the desktop:
                if (x + w > desktop.getWidth()) // trying to place the frame
                // outside the desktop?
                {
                  x = 0; // relocate x to 0 for next frame
                }
                if (y + h > desktop.getHeight()) // trying to place the frame
                // outside the desktop?
                {
                  y = 0; // relocate y to 0 for next frame
                }
              } catch (PropertyVetoException property)
              {
                logger.error(property.getMessage(), property.fillInStackTrace());
              }
            }
          }
        }
      });
      JMenuItem mnWinSymbols = new DnMenuItem("window.symbols");
      mnWinSymbols.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          JInternalFrame frames[] = desktop.getAllFrames();
          for (int i = 0; i < frames.length; i++) {
            if (!frames[i].isIcon()) {
              try {
                // Iconifies each frame that is not already iconified; a vetoed frame stays as it
                // is and the loop continues.
                frames[i].setIcon(true);
              } catch (PropertyVetoException property) {
                logger.error(property.getMessage(), property.fillInStackTrace());
              }
            }
          }
        }
      });

      mnMenuWindow.add(mnWinHorizontal);
      mnMenuWindow.add(mnWinVertical);
      mnMenuWindow.add(mnWinCascading);
      mnMenuWindow.add(mnWinSymbols);

      menuBar.add(mnMenuWindow);
    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }

    /*
     * Help menu
     */
     if (logger.isInfoEnabled()) {
      logger.info("Build help menu");
    }
    try {
      mnMenuHelp = new JMenu("Help");
      mnMenuHelp.setMnemonic(KeyEvent.VK_H);

      JMenuItem MntmHelp = new DnMenuItem("help.help");
      MntmHelp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dnHelp();
        }
      });
      JMenuItem MntmWeb = new DnMenuItem("help.web");

      JMenuItem MntmFAQ = new DnMenuItem("help.faq");
      MntmFAQ.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dnFAQ();
        }
      });
      JMenuItem MntmAbout = new DnMenuItem("help.about");
      MntmAbout.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          About();
        }
      });

      mnMenuHelp.add(MntmHelp);
      mnMenuHelp.add(MntmFAQ);
      mnMenuHelp.add(MntmWeb);
      mnMenuHelp.add(MntmAbout);

      menuBar.add(mnMenuHelp);

    } catch (Exception e) {
      logger.error(e.getMessage(), e.fillInStackTrace());
    }

    // Each menu section adds its menu to the bar only as its last step, so a failure in one
    // section leaves that menu out and keeps the others.
    setJMenuBar(menuBar);
    /*
     * Toolbar
     */
    JToolBar tool = new JToolBar();
    // The content pane's BorderLayout holds the toolbar at the north, the split panes in the
    // centre and the status bar at the south.
    getContentPane().add(tool, BorderLayout.NORTH);

    if (logger.isInfoEnabled()) {
      logger.info("Build Toolbar");
    }

    // The toolbar buttons reuse the same handlers as the Table and Query menu items.
    cmdExportTab = new JButton();
    cmdExportTab.setIcon(DiversityNavigatorProperties.getExportTabIcon());
    cmdExportTab.setToolTipText("Export table rows to UTF-8 file");
    cmdExportTab.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportTab();
      }
    });
    tool.add(cmdExportTab);
    cmdExportXml = new JButton();
    cmdExportXml.setIcon(DiversityNavigatorProperties.getExportXmlIcon());
    cmdExportXml.setToolTipText("Export table rows to XML file");
    cmdExportXml.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exportXml();
      }
    });
    tool.add(cmdExportXml);
    cmdImportTab = new JButton();
    cmdImportTab.setIcon(DiversityNavigatorProperties.getImportTabIcon());
    cmdImportTab.setToolTipText("Import table rows from UTF-8 file. Do not save the rows");
    cmdImportTab.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        importTab();
      }
    });
    tool.add(cmdImportTab);
    cmdImportXml = new JButton();
    cmdImportXml.setIcon(DiversityNavigatorProperties.getImportXmlIcon());
    cmdImportXml.setToolTipText("Import table rows from XML file. Do not save the rows");
    cmdImportXml.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        importXml();
      }
    });
    tool.add(cmdImportXml);
    cmdSaveTable = new JButton(DiversityNavigatorProperties.getSaveIcon());
    cmdSaveTable.setToolTipText("Apply changes to database");
    cmdSaveTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentTable() != null) {
          currentTable().save();
        }
      }
    });
    tool.add(cmdSaveTable);
    tool.add(Box.createHorizontalStrut(10));

    cmdOpenSQL = new JButton(DiversityNavigatorProperties.getOpenIcon());
    cmdOpenSQL.setToolTipText("Open SQL text file in Query editor");
    cmdOpenSQL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().openSQL();
        }
      }
    });
    tool.add(cmdOpenSQL);
    cmdSaveSQL = new JButton(DiversityNavigatorProperties.getSaveIcon());
    cmdSaveSQL.setToolTipText("Save Query in editor to a text file");
    cmdSaveSQL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().saveSQL();
        }
      }
    });
    tool.add(cmdSaveSQL);
    cmdExecuteSQL = new JButton(DiversityNavigatorProperties.getExecuteIcon());
    cmdExecuteSQL.setToolTipText("Execute Query and display results");
    cmdExecuteSQL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (currentQuery() != null) {
          currentQuery().executeQuery();
        }
      }
    });
    tool.add(cmdExecuteSQL);

    if (logger.isInfoEnabled()) {
      logger.info("Build status bar");
    }
    StatusBar = new Box(BoxLayout.X_AXIS);
    statConnection = new JLabel();
    statQuery = new JLabel();
    StatusBar.add(statConnection);
    StatusBar.add(Box.createHorizontalStrut(10));
    StatusBar.add(statQuery);

    getContentPane().add(StatusBar, BorderLayout.SOUTH);

    // These calls use statConnection, statQuery and messageOutputArea, so they must follow the
    // creation of the status bar and the message area; both texts also go to the Messages tab.
    setConnectionStatus("not connected");
    setQueryStatus("no query");

    // Must run after the toolbar and menus exist because it reads their fields; no internal frame
    // is open yet, so all table and query controls start disabled.
    recalcEnabled();
    setSize(new Dimension(800, 600));
    setVisible(true);

    if (logger.isInfoEnabled()) {
      logger.info("AboutDiversityNavigator");
    }
    // The about window is created after the main frame has been made visible.
    new AboutDiversityNavigator(this);
  }

  /**
   * return TableFrame of visible table
   *
   * @return TableFrame of frame or null
   */
  public TableFrame currentTable() {

    // Logs at info on every call, and recalcEnabled alone calls this method six times per refresh.
    if (logger.isInfoEnabled()) {
      logger.info("curentTable()");
    }

    try {
      JInternalFrame frame = desktop.getSelectedFrame();
      if (frame == null) {
        return null;
      }
      // The reflective isInstance check gives the same result as instanceof TableFrame: null for
      // no selection or another frame type. Any exception, such as a failed class load, is printed
      // and also yields null.
      Class fmanager = Class.forName("net.brateria.diversity.navigator.table.TableFrame");
      if (!fmanager.isInstance(frame)) {
        return null;
      }
      return (TableFrame) frame;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Listener for MainWindow
   *
   * @param event ActionEvent
   */
  public void actionPerformed(ActionEvent event) {
    // Assumes the source is a JMenuItem; any other source raises ClassCastException. Only a source
    // whose text is exactly "Exit" ends the program, and other sources are only logged at debug
    // level.
    JMenuItem oSource = (JMenuItem) event.getSource();
    // Display info about this particular event.
    if (logger.isDebugEnabled()) {
      String output = "Action event detected. " +
                      "\n    Event source: " + oSource.getText() +
                      " (an instance of " + getClassName(oSource) +
                      ")";
      logger.debug(output);
    }// Check its source and perform actions accordingly.
    if (oSource.getText().equals("Exit")) {
      if (logger.isInfoEnabled()) {
        logger.info("Exiting DiversityNavigator");
      }
      System.exit(0);
    }
  }

  protected String getClassName(Object o) {
    // Cuts the package off after the last dot, e.g. javax.swing.JMenuItem becomes JMenuItem; a
    // name with no dot gives lastIndexOf -1, so the whole name is returned.
    String classString = o.getClass().getName();
    int dotIndex = classString.lastIndexOf(".");
    return classString.substring(dotIndex + 1);
  }

  /**
   * return selected QueryFrame
   *
   * @return QueryFrame or null
   */
  public QueryFrame currentQuery() {
    try {
      JInternalFrame frame = desktop.getSelectedFrame();
      if (frame == null) {
        return null;
      }
      // Same lookup as currentTable but for QueryFrame; here a failure is logged through log4j
      // rather than printed.
      Class fmanager = Class.forName("net.brateria.diversity.navigator.QueryFrame");
      if (!fmanager.isInstance(frame)) {
        return null;
      }
      return (QueryFrame) frame;
    } catch (Exception e) {
      logger.error("currentQuery()");
      logger.error(e.getMessage(), e.fillInStackTrace());
      return null;
    }
  }

  /**
   * Does nothing when no TableFrame is selected or the save dialog is cancelled; errors from the
   * dialog or the export are caught and logged.
   */
  private void exportTab() {
    try {
      TableFrame table = currentTable();
      if (table != null) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        int ret = chooser.showSaveDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION) {
          table.exportTabTable(chooser.getSelectedFile());
        }
      }
    } catch (Exception e) {
      logger.error("exportTab()");
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * Same flow as exportTab, but the chosen file goes to exportXmlTable.
   */
  private void exportXml() {

    try {
      TableFrame table = currentTable();
      if (table != null) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        int ret = chooser.showSaveDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION) {
          table.exportXmlTable(chooser.getSelectedFile());
        }
      }
    } catch (Exception e) {
      logger.error("exportXML()" + e.getLocalizedMessage());
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * Same flow as the export methods, but with an open dialog, and the chosen file goes to
   * importTabTable.
   */
  private void importTab() {
    try {
      TableFrame table = currentTable();
      if (table != null) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        int ret = chooser.showOpenDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION) {
          table.importTabTable(chooser.getSelectedFile());
        }
      }
    } catch (Exception e) {
      logger.error("importTab()" + e.getLocalizedMessage());
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * Same flow as importTab, but the chosen file goes to importXmlTable.
   */
  private void importXml() {
    try {
      TableFrame table = currentTable();
      if (table != null) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        int ret = chooser.showOpenDialog(this);
        if (ret == JFileChooser.APPROVE_OPTION) {
          table.importXmlTable(chooser.getSelectedFile());
        }
      }
    } catch (Exception e) {
      logger.error("importXML()" + e.getLocalizedMessage());
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * Pads the text with one space on each side and shows it in black; the same message is appended
   * to the Messages area with a trailing newline.
   */
  public void setConnectionStatus(String msg) {
    logger.info("ConnectionStatus : " + msg);
    statConnection.setText(" " + msg + " ");
    statConnection.setForeground(Color.black);

    messageOutputArea.append(msg + "\n");

  }

  /**
   * Shows the text in red on the connection label and logs it at error level, but does not append
   * it to the Messages area.
   */
  public void setConnectionError(String msg) {
    logger.error("ConnectionError : " + msg);
    statConnection.setText(" " + msg + " ");
    statConnection.setForeground(Color.red);
  }

  public void setQueryStatus(String msg) {
    logger.info("Query status: " + msg);
    statQuery.setText(" " + msg + " ");
    statQuery.setForeground(Color.black);
    messageOutputArea.append(msg + "\n");
  }

  /**
   * Logs at info level, unlike setConnectionError, and shows the text in red without writing it to
   * the Messages area.
   */
  public void setQueryError(String msg) {
    logger.info("Query error: " + msg);
    statQuery.setText(" " + msg + " ");
    statQuery.setForeground(Color.red);
  }

  /**
   * Only logs; neither status label nor the Messages area changes.
   */
  public void setError(String msg) {
    logger.error("Error: " + msg);
  }

  public void recalcEnabled() {
    if (logger.isDebugEnabled()) {
      logger.debug("recalcEnabled()");
    }
    // Each line calls currentTable or currentQuery again; the five table buttons and the Table
    // menu share one condition, and the three query buttons and the Query menu share the other.
    cmdExportTab.setEnabled(currentTable() != null);
    cmdImportTab.setEnabled(currentTable() != null);
    cmdExportXml.setEnabled(currentTable() != null);
    cmdImportXml.setEnabled(currentTable() != null);
    cmdSaveTable.setEnabled(currentTable() != null);
    mnTable.setEnabled(currentTable() != null);
    mnQuery.setEnabled(currentQuery() != null);

    cmdOpenSQL.setEnabled(currentQuery() != null);
    cmdSaveSQL.setEnabled(currentQuery() != null);
    cmdExecuteSQL.setEnabled(currentQuery() != null);
  }

  /**
   * Assigned during construction; returns the same pane that is shown in the Databases tab.
   */
  public ConnectionsPane getConnectionsPane() {
    return connectionsPane;
  }

  /**
   * open the Query form
   *
   * @param info ConnectionInfo
   * @param connection Connection
   */
  public void openQuery(ConnectionInfo info, Connection connection) {

    if (logger.isDebugEnabled()) {
      logger.debug("openQuery()");
    }

    // The activation listener makes recalcEnabled run whenever this frame is selected; show()
    // makes the frame visible and tries to select it, which fires that listener.
    QueryFrame query = new QueryFrame(info, connection, this);
    query.addInternalFrameListener(new QueryFrameActivationListener(this));
    desktop.add(query);
    query.show();
  }

  /**
   * open the TableFrame
   *
   * @param info ConnectionInfo
   * @param connection Connection
   * @param tableName String
   */
  public void openTable(ConnectionInfo info, Connection connection,String tableName){

    if(logger.isDebugEnabled()){
      logger.debug("openTable");
    }

    // Same steps as openQuery, for a TableFrame bound to a single table name.
    TableFrame table = new TableFrame(info, connection, tableName, this);
    table.addInternalFrameListener(new TableFrameActivationListener(this));
    desktop.add(table);
    table.show();
  }

  /**
   * opens the Help Viewer
   */
  public void dnHelp() {
    try {
      HtmlViewer helpViewer = new HtmlViewer("Diversity Navigator Help", "index.html");

      // Centres the viewer over the main window: with the frame at 50,50 and 800 by 600 in size, a
      // 400 by 300 viewer lands at 250,200.
      Point p = getLocationOnScreen();
      p.translate((getWidth() / 2) -(helpViewer.getWidth() / 2),
                  (getHeight() / 2) - (helpViewer.getHeight() / 2));
      helpViewer.setLocation(p);
      helpViewer.setVisible(true);
      logger.debug("start HelpViewer");
      helpViewer.start();

    } catch (Exception e) {
      logger.error("Can't open frame Help : " + e.toString());
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * opens the FAQ Vieewer
   */
  public void dnFAQ() {
    try {
      HtmlViewer faqViewer =new HtmlViewer("Diversity Navigator FAQ", "faq.html");
      // Uses the same centring over the main window as dnHelp.
      Point p = getLocationOnScreen();
      p.translate((getWidth() / 2) - (faqViewer.getWidth() / 2),
                  (getHeight() / 2) - (faqViewer.getHeight() / 2));
      faqViewer.setLocation(p);
      logger.debug("start HelpViewer");
      faqViewer.run();
    } catch (Exception e) {
      logger.error("Can't open frame FAQ : " + e.toString());
      logger.error(e.getMessage(), e.fillInStackTrace());
    }
  }

  /**
   * opens the About window
   */
  public void About() {
    // Each call constructs a new about window owned by this frame.
    new AboutDiversityNavigator(this);
  }

  /**
   * opens a project
   *
   * @param s String Projectname
   */
  public void openProject(String s) {
    logger.info("Open project: " + s);
    // The name is resolved to a ProjectInfo whose class name is loaded by reflection. The class
    // needs a public no-argument constructor and must be a JInternalFrame; otherwise the exception
    // is caught and logged.
    ProjectInfo pi = ProjectManager.getProjectInfoByName(s);
    if (pi != null) {
      logger.info("Load project class: " + pi.getProjectClassName());
    }
    try {
      JInternalFrame prj_frame;
      prj_frame = (JInternalFrame) (Class.forName(pi.getProjectClassName()).newInstance());
      if (prj_frame == null) {
        logger.error("Can't get new instance : " + pi.getProjectClassName());
        return;
      }

      // The project frame is made closable, iconifiable, maximizable and resizable at 640 by 480,
      // then added to the desktop and raised.
      prj_frame.setTitle(s);
      prj_frame.setClosable(true);
      prj_frame.setIconifiable(true);
      prj_frame.setMaximizable(true);
      prj_frame.setResizable(true);
      prj_frame.setVisible(true);
      prj_frame.setSize(640, 480);
      desktop.add(prj_frame);
      prj_frame.toFront();

    } catch (Exception ex) {
      logger.error("Error while open project: " + s);
      logger.error(ex.getMessage(), ex.fillInStackTrace());
    }
  }

  /**
   * changes the fontsize of the application
   *
   * @param type int fonttype
   */
  void setFontType(int type) {

    try {
      // A new instance picks up the changed static size hint, and a type outside the five codes
      // leaves the previous hint in place; updateComponentTreeUI then restyles only this frame's
      // component tree.
      Plastic3DLookAndFeel looks = new Plastic3DLookAndFeel();

      switch (type) {
      case SYSTEM_FONT_HINT:
        Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.SYSTEM);
        break;
      case SMALL_FONT_HINT:
        Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.SMALL);
        break;
      case LARGE_FONT_HINT:
        Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.LARGE);
        break;
      case MIXED_FONT_HINT:
        Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.MIXED);
        break;
      case FIXED_FONT_HINT:
        Plastic3DLookAndFeel.setFontSizeHints(FontSizeHints.FIXED);
        break;
      }
      Plastic3DLookAndFeel.setMyCurrentTheme(new SkyBlue());
      UIManager.setLookAndFeel(looks);
      SwingUtilities.updateComponentTreeUI(this);
      } catch (Exception e) {
        logger.info("Can't setup LookAndFeel");
      }
  }

}
