package net.brateria.diversity.navigator.about;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

/**
 *  
 * Creates the about dialog box for the Diversity Navigator application.
 * 
 */
public class AboutDiversityNavigator extends JDialog {
	
	private static final long serialVersionUID = 4049356418073573683L;
	static Logger logger = Logger.getLogger(AboutDiversityNavigator.class.getName());
	  
	  static final String bundle = "net/brateria/diversity/navigator/about/DiversityNavigatorAboutBundle";
	  /**
	   * Loaded once at class initialization, so a missing bundle or any missing key below makes
	   * class loading fail; every key read here must exist in the bundle.
	   */
	  static final ResourceBundle resource = ResourceBundle.getBundle( bundle);
	  
	  static String ok_label = resource.getString("L_OK");
	  static String system_label = resource.getString("L_System");
	  static String about_label = resource.getString("L_About");
	  
	  static String version_label = resource.getString("L_Version");
	  static String build_label = resource.getString("L_Build");
	  static String license_label = resource.getString("L_License");
	
	  static String title = resource.getString("Diversity_Navigator");
	  static String copyright = resource.getString("Copyright");
	  static String license = resource.getString("License");

	  
	  /* (non-Javadoc)
	 * @see javax.swing.JDialog#getTitle()
	 */
	@Override
	public String getTitle() {
		  // Returns the bundle text whatever a later setTitle call stored, since the overridden
		  // getter never reads it.
		  return title;
	  }

	  public String getCopyright() {
		return copyright;
	}

	public String getLicense() {
		return license;
	}

	/**
	 * parentFrame must be non-null and showing on screen, because its icon is replaced and its
	 * screen position is read below.
	 */
	public AboutDiversityNavigator(JFrame parentFrame) {
		  
		  super(parentFrame, title, true);
		  
		  parentFrame.setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
		  JTabbedPane jTabbedPane= new JTabbedPane();

		  // about panel
		  jTabbedPane.add(about_label, new AboutPanel());		  

		  // system properties
		  jTabbedPane.add(system_label,new SystemPropertiesTable());
		  jTabbedPane.setPreferredSize(new Dimension(370,280));
		  
		  Container contentPane = getContentPane();
		  contentPane.setLayout(new BorderLayout());
		  contentPane.add(jTabbedPane, BorderLayout.CENTER);
		  
		  //button ok
		  JPanel buttonPanel = new JPanel();
		  final JButton okButton = new JButton(ok_label);
		  okButton.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
				  dispose();
			  }
		  });
		  buttonPanel.add(okButton);
		  contentPane.add(buttonPanel, BorderLayout.SOUTH);
		  contentPane.setVisible(true);
		  // Pressing Enter anywhere in the dialog triggers OK and so closes it.
		  getRootPane().setDefaultButton(okButton);
		  // Packing first gives the dialog its real size, which the centering below needs.
		  pack();
		  
		  //positionieren
		  Point parentPoint = parentFrame.getLocationOnScreen();
		  Dimension parentSize = parentFrame.getSize();
		  double parentWidth = parentSize.getWidth();
		  double parentHeight = parentSize.getHeight();
		  // Shifts the parent's top-left corner to center the dialog. A parent at (100,100) sized
		  // 800x600 with a 380x330 dialog gives (100+400-190, 100+300-165) = (310,235).
		  parentPoint.translate((int)(parentWidth/2) - getWidth()/2, (int)(parentHeight/2) - getHeight()/2);
		  setLocation(parentPoint);		  
		  setVisible(true);
	  }
	  
	  private static final class AboutPanel extends JPanel {
		private static final long serialVersionUID = 3257283621784924729L;
		AboutPanel() {
	      super();
	      this.setLayout(new BorderLayout());
	      JLabel label = new JLabel();
	      label.setIcon(DiversityNavigatorProperties.getAboutDiversityIcon());
	      this.add(BorderLayout.CENTER, label);
	      JTextArea propAboutDiversity= new JTextArea();
          propAboutDiversity.setEditable(false);
          propAboutDiversity.setOpaque(false);
	      propAboutDiversity.append(version_label + ": " + DiversityNavigatorProperties.getDiversityNavigatorVersion() + " " + build_label + ": " + DiversityNavigatorProperties.getDiversityNavigatorBuild());
	      propAboutDiversity.append("\n");
	      propAboutDiversity.append(copyright);
	      propAboutDiversity.append("\n");
	      propAboutDiversity.append(license_label + ": " + license);
	      this.add(BorderLayout.SOUTH, propAboutDiversity);
	    }
	  }
}
