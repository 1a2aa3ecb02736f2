/*
 * Builds a bordered Swing form panel for recording an identification: a checkbox captioned with a
 * caller-supplied label sits beside a text field on the first row, and two editable combo boxes
 * headed "Identified by:" and "Literature used:" fill the second and third rows. Both constructors
 * store the caption first and then run initComponents, which creates the child components into the
 * private fields and places them on a GridBagLayout. Every other method overrides a JPanel,
 * JComponent, Container or Component method only to call the superclass version with the same
 * arguments. So the panel behaves like a plain JPanel apart from its contents.
 */
package net.brateria.diversity.navigator.collection;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.EventListener;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComponentUI;

public class DnIdentifieBox extends JPanel {

    /**
     * Fixed serialization version identifier, so serialized instances stay readable as long as the
     * serialized fields keep the same shape.
     */
    private static final long serialVersionUID = 3618982291146487091L;
    /**
     * Checkbox caption; the initializer supplies the text label for the no-argument constructor,
     * and the other constructor overwrites it before the components are built.
     */
    private String label = "label";
    /**
     * Creates new DnIdentifieBox
     */
    public DnIdentifieBox() {
        initComponents();
    }

    /**
     * Sets the caption before calling initComponents, because the checkbox copies this value once
     * when it is created; later changes to the field would not reach the checkbox.
     */
    public DnIdentifieBox(String label){
        this.label = label;
         initComponents();
    }
    /**
     * Creates the six child components and lays them out as three rows of two columns: checkbox
     * and text field, then "Identified by:" with its combo box, then "Literature used:" with its
     * combo box. No constraint sets weightx or weighty, so the grid keeps its preferred size and
     * GridBagLayout centres it in any extra space. HORIZONTAL fill only stretches each component
     * to the width of its column, which is the width of the widest cell in that column.
     */
    private void initComponents() {

        jCheckBox1 = new JCheckBox();
        jCheckBox1.setText(label);
        jTextField1 = new JTextField();
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox();
        jLabel2 = new JLabel();
        jComboBox2 = new JComboBox();

        setLayout(new GridBagLayout());

        // The etched border frames the whole panel; it is set through the setBorder override,
        // which just passes it to JComponent, and getInsets then reports the border's insets,
        // which keep the grid clear of the frame.
        setBorder(new EtchedBorder());
        // gridx and gridy are left RELATIVE, so GridBagLayout puts this first component at column
        // 0, row 0.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jCheckBox1, gridBagConstraints);

        // Still RELATIVE, so the text field goes directly to the right of the checkbox, at column
        // 1 of row 0; adding these two in the other order would swap them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jTextField1, gridBagConstraints);

                jLabel1.setText("Identified by:");
        // From here every component names its cell explicitly, so rows 1 and 2 do not depend on
        // the order of the add calls.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel1, gridBagConstraints);

        jComboBox1.setEditable(true);
        // Editable, so the user can type a name that is not in the list; the model starts with
        // three fixed entries, and DefaultComboBoxModel selects the first of them initially.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "Maria Beispiel", "Peter Muster", "Jana Probe" }));
        jComboBox1.setToolTipText("tip");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jComboBox1, gridBagConstraints);


                jLabel2.setText("Literature used:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel2, gridBagConstraints);

        // No model is set, so this combo box starts with the empty model that JComboBox creates by
        // default; being editable, it still accepts typed text.
        jComboBox2.setEditable(true);
        jComboBox2.setToolTipText("tip");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jComboBox2, gridBagConstraints);

    }

    /**
     * This method and every method after it up to updateUI override an inherited method and only
     * call the superclass version with the same arguments, returning its result where there is
     * one. None of them changes behaviour.
     */
    public void addAncestorListener(AncestorListener listener) {
        super.addAncestorListener(listener);
    }

    public void addNotify() {
        super.addNotify();
    }

    /**
     * Listeners added here receive the events sent through the firePropertyChange overloads below,
     * either for every property or only for the named one.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        super.addPropertyChangeListener(propertyName, listener);
    }

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        super.addVetoableChangeListener(listener);
    }

    public void computeVisibleRect(Rectangle visibleRect) {
        super.computeVisibleRect(visibleRect);
    }

    public boolean contains(int x, int y) {
        return super.contains(x, y);
    }

    public JToolTip createToolTip() {
        return super.createToolTip();
    }

    /**
     * Each primitive overload reaches the property change support used by
     * addPropertyChangeListener; the notification is skipped when old and new values are equal, so
     * firing an int property from 3 to 3 reaches no listener.
     */
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, char oldValue, char newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, double oldValue, double newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, float oldValue, float newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Stays protected, since an override cannot narrow access; object values are compared with
     * equals, and an old and new value that are both null still produce an event.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, long oldValue, long newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, short oldValue, short newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * A registered VetoableChangeListener may reject the change by throwing PropertyVetoException,
     * which propagates to the caller, so callers should apply the new value only after this
     * returns.
     */
    protected void fireVetoableChange(String propertyName, Object oldValue, Object newValue)
            throws PropertyVetoException {
        super.fireVetoableChange(propertyName, oldValue, newValue);
    }

    public AccessibleContext getAccessibleContext() {
        return super.getAccessibleContext();
    }

    public ActionListener getActionForKeyStroke(KeyStroke keyStroke) {
        return super.getActionForKeyStroke(keyStroke);
    }

    public float getAlignmentX() {
        return super.getAlignmentX();
    }

    public float getAlignmentY() {
        return super.getAlignmentY();
    }

    public boolean getAutoscrolls() {
        return super.getAutoscrolls();
    }

    /**
     * Returns the EtchedBorder set in initComponents unless setBorder has since replaced it.
     */
    public Border getBorder() {
        return super.getBorder();
    }

    public Rectangle getBounds(Rectangle bounds) {
        return super.getBounds(bounds);
    }

    protected Graphics getComponentGraphics(Graphics graphics) {
        return super.getComponentGraphics(graphics);
    }

    public int getConditionForKeyStroke(KeyStroke keyStroke) {
        return super.getConditionForKeyStroke(keyStroke);
    }

    public int getDebugGraphicsOptions() {
        return super.getDebugGraphicsOptions();
    }

    public Graphics getGraphics() {
        return super.getGraphics();
    }

    public int getHeight() {
        return super.getHeight();
    }

    public InputVerifier getInputVerifier() {
        return super.getInputVerifier();
    }

    public Insets getInsets() {
        return super.getInsets();
    }

    public Insets getInsets(Insets insets) {
        return super.getInsets(insets);
    }

    /**
     * Returns the listeners registered for the given listener type; the parameter is a raw Class,
     * so passing a type that is not a listener interface is not caught at compile time.
     */
    public EventListener[] getListeners(Class listenerType) {
        return super.getListeners(listenerType);
    }

    public Point getLocation(Point location) {
        return super.getLocation(location);
    }

    public Dimension getMaximumSize() {
        return super.getMaximumSize();
    }

    public Dimension getMinimumSize() {
        return super.getMinimumSize();
    }

    /**
     * This class never sets a preferred size itself, so unless setPreferredSize is called the
     * value comes from GridBagLayout: the children's preferred sizes per row and column plus the
     * border insets.
     */
    public Dimension getPreferredSize() {
        return super.getPreferredSize();
    }

    public KeyStroke[] getRegisteredKeyStrokes() {
        return super.getRegisteredKeyStrokes();
    }

    public JRootPane getRootPane() {
        return super.getRootPane();
    }

    public Dimension getSize(Dimension size) {
        return super.getSize(size);
    }

    public Point getToolTipLocation(MouseEvent event) {
        return super.getToolTipLocation(event);
    }

    public String getToolTipText() {
        return super.getToolTipText();
    }

    public String getToolTipText(MouseEvent event) {
        return super.getToolTipText(event);
    }

    public Container getTopLevelAncestor() {
        return super.getTopLevelAncestor();
    }

    /**
     * Returns JPanel's UI key, so updateUI below installs the ordinary panel delegate for the
     * current look and feel.
     */
    public String getUIClassID() {
        return super.getUIClassID();
    }

    public boolean getVerifyInputWhenFocusTarget() {
        return super.getVerifyInputWhenFocusTarget();
    }

    public Rectangle getVisibleRect() {
        return super.getVisibleRect();
    }

    public int getWidth() {
        return super.getWidth();
    }

    public int getX() {
        return super.getX();
    }

    public int getY() {
        return super.getY();
    }

    public void grabFocus() {
        super.grabFocus();
    }

    public boolean hasFocus() {
        return super.hasFocus();
    }

    public boolean isDoubleBuffered() {
        return super.isDoubleBuffered();
    }

    public boolean isFocusCycleRoot() {
        return super.isFocusCycleRoot();
    }

    public boolean isMaximumSizeSet() {
        return super.isMaximumSizeSet();
    }

    public boolean isMinimumSizeSet() {
        return super.isMinimumSizeSet();
    }

    public boolean isOpaque() {
        return super.isOpaque();
    }

    public boolean isOptimizedDrawingEnabled() {
        return super.isOptimizedDrawingEnabled();
    }

    public boolean isPaintingTile() {
        return super.isPaintingTile();
    }

    public boolean isPreferredSizeSet() {
        return super.isPreferredSizeSet();
    }

    public boolean isRequestFocusEnabled() {
        return super.isRequestFocusEnabled();
    }

    public boolean isValidateRoot() {
        return super.isValidateRoot();
    }

    /**
     * JComponent.paint calls paintComponent, paintBorder and paintChildren in that order, so the
     * children are drawn after the background and the etched frame; all three are overridden below
     * and only delegate.
     */
    public void paint(Graphics graphics) {
        super.paint(graphics);
    }

    protected void paintBorder(Graphics graphics) {
        super.paintBorder(graphics);
    }

    protected void paintChildren(Graphics graphics) {
        super.paintChildren(graphics);
    }

    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
    }

    public void paintImmediately(Rectangle rect) {
        super.paintImmediately(rect);
    }

    public void paintImmediately(int x, int y, int width, int height) {
        super.paintImmediately(x, y, width, height);
    }

    protected String paramString() {
        return super.paramString();
    }

    public void print(Graphics graphics) {
        super.print(graphics);
    }

    public void printAll(Graphics graphics) {
        super.printAll(graphics);
    }

    protected void printBorder(Graphics graphics) {
        super.printBorder(graphics);
    }

    protected void printChildren(Graphics graphics) {
        super.printChildren(graphics);
    }

    protected void printComponent(Graphics graphics) {
        super.printComponent(graphics);
    }

    protected void processComponentKeyEvent(KeyEvent event) {
        super.processComponentKeyEvent(event);
    }

    protected void processFocusEvent(FocusEvent event) {
        super.processFocusEvent(event);
    }

    protected boolean processKeyBinding(KeyStroke keyStroke, KeyEvent event, int condition,
            boolean pressed) {
        return super.processKeyBinding(keyStroke, event, condition, pressed);
    }

    protected void processKeyEvent(KeyEvent event) {
        super.processKeyEvent(event);
    }

    protected void processMouseMotionEvent(MouseEvent event) {
        super.processMouseMotionEvent(event);
    }

    /**
     * Both registerKeyboardAction forms bind the keystroke through the component's input and
     * action maps under the given condition; unregisterKeyboardAction and resetKeyboardActions
     * below remove such bindings.
     */
    public void registerKeyboardAction(ActionListener action, KeyStroke keyStroke, int condition) {
        super.registerKeyboardAction(action, keyStroke, condition);
    }

    public void registerKeyboardAction(ActionListener action, String command, KeyStroke keyStroke,
            int condition) {
        super.registerKeyboardAction(action, command, keyStroke, condition);
    }

    public void removeAncestorListener(AncestorListener listener) {
        super.removeAncestorListener(listener);
    }

    public void removeNotify() {
        super.removeNotify();
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        super.removePropertyChangeListener(propertyName, listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        super.removeVetoableChangeListener(listener);
    }

    public void repaint(Rectangle rect) {
        super.repaint(rect);
    }

    public void repaint(long time, int x, int y, int width, int height) {
        super.repaint(time, x, y, width, height);
    }

    public void requestFocus() {
        super.requestFocus();
    }

    public void resetKeyboardActions() {
        super.resetKeyboardActions();
    }

    public void revalidate() {
        super.revalidate();
    }

    public void scrollRectToVisible(Rectangle rect) {
        super.scrollRectToVisible(rect);
    }

    public void setAlignmentX(float alignmentX) {
        super.setAlignmentX(alignmentX);
    }

    public void setAlignmentY(float alignmentY) {
        super.setAlignmentY(alignmentY);
    }

    public void setAutoscrolls(boolean autoscrolls) {
        super.setAutoscrolls(autoscrolls);
    }

    public void setBackground(Color color) {
        super.setBackground(color);
    }

    /**
     * Replacing the border discards the etched frame from initComponents and changes the insets
     * that the layout leaves around the grid.
     */
    public void setBorder(Border border) {
        super.setBorder(border);
    }

    public void setDebugGraphicsOptions(int debugOptions) {
        super.setDebugGraphicsOptions(debugOptions);
    }

    public void setDoubleBuffered(boolean doubleBuffered) {
        super.setDoubleBuffered(doubleBuffered);
    }

    /**
     * Enabling or disabling affects only the panel itself; the child checkbox, text field and
     * combo boxes keep their own enabled state.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setFont(Font font) {
        super.setFont(font);
    }

    public void setForeground(Color color) {
        super.setForeground(color);
    }

    public void setInputVerifier(InputVerifier verifier) {
        super.setInputVerifier(verifier);
    }

    public void setMaximumSize(Dimension size) {
        super.setMaximumSize(size);
    }

    public void setMinimumSize(Dimension size) {
        super.setMinimumSize(size);
    }

    public void setOpaque(boolean opaque) {
        super.setOpaque(opaque);
    }

    public void setPreferredSize(Dimension size) {
        super.setPreferredSize(size);
    }

    public void setRequestFocusEnabled(boolean requestFocusEnabled) {
        super.setRequestFocusEnabled(requestFocusEnabled);
    }

    public void setToolTipText(String text) {
        super.setToolTipText(text);
    }

    protected void setUI(ComponentUI ui) {
        super.setUI(ui);
    }

    public void setVerifyInputWhenFocusTarget(boolean verify) {
        super.setVerifyInputWhenFocusTarget(verify);
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void unregisterKeyboardAction(KeyStroke keyStroke) {
        super.unregisterKeyboardAction(keyStroke);
    }

    public void update(Graphics graphics) {
        super.update(graphics);
    }

    public void updateUI() {
        super.updateUI();
    }
    /**
     * Child components, each assigned once in initComponents and held only in these private
     * fields.
     */
    private JCheckBox jCheckBox1;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;

}
