/*
 * Wraps JOptionPane so that dialogs carry the application icon from DiversityNavigatorProperties
 * and can fall back to a shared default parent component. Each static Dn* method sets that icon on
 * JOptionPane's shared root frame before calling the matching JOptionPane method; a
 * NullPointerException from the icon lookup is logged and ignored, so the dialog still opens.
 * setDefaultParentComponent fills a static field that four of the five methods read: three use it
 * when the caller passes null, and DnShowErrorDialog uses it every time. The constructors pass
 * their arguments straight to JOptionPane, and only the no-argument constructor also applies the
 * icon.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

import net.brateria.diversity.navigator.DiversityNavigatorProperties;

import org.apache.log4j.Logger;

/**
 * @see JOptionPane
 */
public class DnOptionPane extends JOptionPane {
    /**
     * Shared by all callers and null until setDefaultParentComponent is called; while it is null,
     * JOptionPane uses its shared root frame as the dialog owner.
     */
    static Component defaultParentComponent = null;
    private static final long serialVersionUID = 3258128050859422774L;
    static Logger logger = Logger.getLogger(DnOptionPane.class.getName());

    public DnOptionPane() {
        super();
        try {
            // Both the root frame and this pane get the icon; a null icon from
            // DiversityNavigatorProperties shows up as the caught NullPointerException.
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
            setIcon(DiversityNavigatorProperties.getDiversityIcon());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
    }

    /**
	 * @param message
	 */
    public DnOptionPane(Object message) {
        super(message);
    }

    /**
	 * @param message
	 * @param messageType
	 */
    public DnOptionPane(Object message, int messageType) {
        super(message, messageType);
    }

    /**
	 * @param message
	 * @param messageType
	 * @param optionType
	 */
    public DnOptionPane(Object message, int messageType, int optionType) {
        super(message, messageType, optionType);
    }

    /**
	 * @param message
	 * @param messageType
	 * @param optionType
	 * @param icon
	 */
    public DnOptionPane(Object message, int messageType, int optionType, Icon icon) {
        super(message, messageType, optionType, icon);
    }

    /**
	 * @param message
	 * @param messageType
	 * @param optionType
	 * @param icon
	 * @param options
	 */
    public DnOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options) {
        super(message, messageType, optionType, icon, options);
    }

    /**
	 * @param message
	 * @param messageType
	 * @param optionType
	 * @param icon
	 * @param options
	 * @param initialValue
	 */
    public DnOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options,
            Object initialValue) {
        super(message, messageType, optionType, icon, options, initialValue);
    }

    private static void setDiversityNavigatorLookAndFeel() {
    }

    /**
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @see JOptionPane#showMessageDialog(Component, Object, String, int)
	 */
    public static void DnShowMessageDialog(Component parentComponent, Object message, String title, int messageType) {
        try {
            // The icon is set before the dialog is created, on the root frame that JOptionPane
            // uses as owner when no parent is given.
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
        // A null parent is replaced by the shared default, which may itself still be null.
        if (parentComponent == null)
            parentComponent = defaultParentComponent;
        showMessageDialog(parentComponent, message, title, messageType);
    }

    /**
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param optionType
	 * @param messageType
	 * @return int
	 * @see JOptionPane#showConfirmDialog(Component, Object, String, int, int)
	 */
    public static int DnShowConfirmDialog(Component parentComponent, Object message, String title, int optionType,
            int messageType) {
        try {
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
        if (parentComponent == null)
            parentComponent = defaultParentComponent;

        // Returns the JOptionPane option constant for the user's choice, for example YES_OPTION,
        // or CLOSED_OPTION when the window is closed.
        return showConfirmDialog(parentComponent, message, title, optionType, messageType);
    }

    /**
	 * @param parentComponent
	 * @param message
	 * @param title
	 * @param messageType
	 * @return string
	 * @see JOptionPane#showInputDialog(Component, Object, String, int)
	 */
    public static String DnShowInputDialog(Component parentComponent, Object message, String title, int messageType) {
        try {
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
        if (parentComponent == null)
            parentComponent = defaultParentComponent;
        // Returns the typed text, or null when the user cancels.
        return showInputDialog(parentComponent, message, title, messageType);
    }

    /**
	 * @param parentComponent
	 * @param message
	 * @param initialSelectionValue
	 * @return string
	 * @see JOptionPane#showInputDialog(Component, Object, Object)
	 */
    public static String DnShowInputDialog(Component parentComponent, Object message, Object initialSelectionValue) {
        try {
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
        // Unlike the other overload, this one passes a null parent on unchanged, never uses the
        // default parent and takes no title.
        return showInputDialog(parentComponent, message, initialSelectionValue);
    }

    public static void DnShowErrorDialog(Object message) {
        try {
            getRootFrame().setIconImage(DiversityNavigatorProperties.getDiversityIcon().getImage());
        } catch (NullPointerException e) {
            logger.error(e.getMessage(), e.fillInStackTrace());
        }
        // The parent is always the shared default, and the title is fixed to "Error".
        showMessageDialog(defaultParentComponent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
	 * @param defaultParentComponent
	 */
    public static void setDefaultParentComponent(Component defaultParentComponent) {
        // The field is static, so the new parent applies to every later call of these static
        // methods anywhere in the program.
        DnOptionPane.defaultParentComponent = defaultParentComponent;
    }

    /**
	 * @param args
	 */
    public static void main(String[] args) {
        // DiversityNavigatorProperties is constructed before any icon is requested from it.
        new DiversityNavigatorProperties();
        DnOptionPane op = new DnOptionPane();
        op.setIcon(DiversityNavigatorProperties.getDiversityIcon());
        op.setMessage("test");
        op.setVisible(true);
        op.getValue();
        // A null parent falls back to the default parent, which is still null at this point.
        String input = DnOptionPane.DnShowInputDialog(null, "Input Description", "Frame header",
                JOptionPane.QUESTION_MESSAGE);
        System.out.println("Input: " + input);
    }
}
