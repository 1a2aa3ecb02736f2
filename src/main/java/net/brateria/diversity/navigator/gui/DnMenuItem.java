/*
 * Builds a Swing menu item whose tooltip, mnemonic, text, icon and accelerator are looked up in a
 * shared resource bundle, under keys made of the item name plus a suffix such as ".text". Each
 * lookup sits in its own try block, so a missing or failing key is logged and the remaining
 * properties are still applied. Most other methods only pass the call on to JMenuItem.
 */
package net.brateria.diversity.navigator.gui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.MenuComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.apache.log4j.Logger;

/**
 * Benutzerdefinierte Version von JMenuItem. root und tooltip werden automatisch gesetzt anhand der Werte
 * der MenuBundle package net.brateria.diversity.navigator.gui.MenuBundle
 */
public final class DnMenuItem extends JMenuItem {
    private static final long serialVersionUID = 3833468426667504185L;
    static Logger logger = Logger.getLogger(DnMenuItem.class.getName());
    String name;
    static final String bundleFullPath = "net/brateria/diversity/navigator/gui/MenuBundle";
    /**
     * Loaded once when the class is initialised and shared by every item; if the bundle cannot be
     * found, class initialisation fails and no item can be created.
     */
    static ResourceBundle bundle = ResourceBundle.getBundle(bundleFullPath);
    /**
     * The leading slash makes Class.getResource resolve from the classpath root rather than from
     * this class's package, and the bundle's ".icon" value is appended directly, so "open.png"
     * resolves to /net/brateria/diversity/navigator/images/open.png.
     */
    static String iconPath = "/net/brateria/diversity/navigator/images/";

    /**
     * The bundle values are applied after the super call, one property at a time; for any property
     * whose key is absent or empty, the item keeps whatever the action set.
     */
    public DnMenuItem(String name) {
        super(new DnAction(name, null));
        try {
            // ResourceBundle.getString throws MissingResourceException for an absent key, which
            // the catch below logs as an error; an empty value instead takes the info-log branch.
            String tooltip = bundle.getString(name + ".tooltip");
            if (tooltip != null && tooltip.length() > 0) {
                setToolTipText(tooltip);
            } else {
                if (logger.isInfoEnabled()) {
                    logger.info("no tooltip definiton for menu item " + name);
                }
            }
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1.fillInStackTrace());
        }
        try {
            String mnemonic = bundle.getString(name + ".mnemonic");
            if (mnemonic != null && mnemonic.length() > 0) {
                // Only the first character is used, so a value of "Open" sets the mnemonic to 'O'.
                setMnemonic(mnemonic.charAt(0));
            } else {
                if (logger.isInfoEnabled()) {
                    logger.info("no mnemonic definiton for menu item " + name);
                }
            }
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1.fillInStackTrace());
        }
        try {
            String label = bundle.getString(name + ".text");
            if (label != null && label.length() > 0) {
                setText(label);
            } else {
                if (logger.isInfoEnabled()) {
                    logger.info("no text definiton for menu item " + name);
                }
            }
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1.fillInStackTrace());
        }
        try {
            String iconName = bundle.getString(name + ".icon");
            if (iconName != null && iconName.length() > 0) {
                // If getResource finds no file it yields null, and building the ImageIcon then
                // fails; the catch below logs the "not found" line before the exception itself.
                setIcon(new ImageIcon(getClass().getResource(iconPath + iconName)));
            } else {
                if (logger.isInfoEnabled()) {
                    logger.info("no icon definiton for menu item " + name);
                }
            }
        } catch (Exception e1) {
            logger.error("icon for menu item " + name + " not found.");
            logger.error(e1.getMessage(), e1.fillInStackTrace());
        }
        try {
            char accelerationKey;
            int modifier = 0;
            // One string holds both the key and the modifiers: the first character is the key, and
            // the words ctrl, alt, meta and shift add their masks when they occur after position
            // 0. For example, "S ctrl shift" gives key 'S' with CTRL_MASK plus SHIFT_MASK.
            String acceleratorText = bundle.getString(name + ".accelerator");
            if (acceleratorText != null && acceleratorText.length() > 0) {
                accelerationKey = acceleratorText.charAt(0);
            } else {
                // An empty value leaves the item without an accelerator; leaving the constructor
                // early skips nothing, because this block is its last step.
                return;
            }
            if (acceleratorText.indexOf("ctrl") > 0) {
                modifier += KeyEvent.CTRL_MASK;
            }
            if (acceleratorText.indexOf("alt") > 0) {
                modifier += KeyEvent.ALT_MASK;
            }
            if (acceleratorText.indexOf("meta") > 0) {
                modifier += KeyEvent.META_MASK;
            }
            if (acceleratorText.indexOf("shift") > 0) {
                modifier += KeyEvent.SHIFT_MASK;
            }
            // The char is widened to int, so this call resolves to getKeyStroke(int keyCode, int
            // modifiers) and the character value is read as a virtual key code; 'S' is 83, which
            // equals KeyEvent.VK_S.
            setAccelerator(KeyStroke.getKeyStroke(accelerationKey, modifier));
        } catch (Exception e1) {
            logger.error(e1.getMessage(), e1.fillInStackTrace());
        }
    }

    /**
     * Only emits a debug log line and performs no menu action.
     */
    public void actionPerformed(ActionEvent e) {
        if (logger.isDebugEnabled()) {
            logger.debug("DnMenuItem actionPerformd()");
        }
    }

    @Override
    public void addItemListener(ItemListener l) {
        super.addItemListener(l);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        return super.getAccessibleContext();
    }

    @Override
    public Component getComponent() {
        return super.getComponent();
    }

    @Override
    public Font getFont() {
        return super.getFont();
    }

    @Override
    public Object[] getSelectedObjects() {
        return super.getSelectedObjects();
    }

    @Override
    public MenuElement[] getSubElements() {
        return super.getSubElements();
    }

    @Override
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h) {
        return super.imageUpdate(img, infoflags, x, y, w, h);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void menuSelectionChanged(boolean isIncluded) {
        super.menuSelectionChanged(isIncluded);
    }

    @Override
    public void processKeyEvent(KeyEvent e, MenuElement[] path, MenuSelectionManager manager) {
        super.processKeyEvent(e, path, manager);
    }

    @Override
    public void processMouseEvent(MouseEvent e, MenuElement[] path, MenuSelectionManager manager) {
        super.processMouseEvent(e, path, manager);
    }

    public void putValue(String key, Object value) {
    }

    @Override
    public void remove(MenuComponent comp) {
        super.remove(comp);
    }

    @Override
    public void removeItemListener(ItemListener l) {
        super.removeItemListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
    }
}
