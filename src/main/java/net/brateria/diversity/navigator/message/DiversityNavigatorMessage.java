package net.brateria.diversity.navigator.message;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * create standard dialog boxes for Diversity Navigator
 * 
 */
public class DiversityNavigatorMessage {

	static Logger   logger      = Logger.getLogger(DiversityNavigatorMessage.class.getName());
	// Diversity Navigator message dialogs are identified by their name. Name is shown in dialogs title
	static final String DIVERSITY_NAVIGATOR = "Diversity Navigator";
	/**
	 * These defaults become the heading line inside the dialog when a one-argument method is used.
	 * The window title is always DIVERSITY_NAVIGATOR.
	 */
	static final String WARNING = "Warning";
	static final String ERROR = "Error";
	static final String INFORMATION = "Information";
	static final String QUESTION = "Question";
	static final String PLAIN = "Plain";
	static final String EXCEPTION = "Exception";

	
	/**
	 * There are only static methods, so no instances are made.
	 */
	private DiversityNavigatorMessage() {
		
	}

	/**
	 * show an Exception Dialog 
	 * @param exception - text to be displayed in the dialog
	 * @return 
	 */
	public static int showException(String exception) {
		return showException(EXCEPTION, exception);
	}

	/**
	 * show an Exception Dialog with a text from exception
	 * @param exception
	 * @return
	 */
	public static int showException(Exception exception) {
		return showException(EXCEPTION, exception);
	}
	
	/**
	 * show an Exception Dialog
	 * @param title - heading displayed in the dialog 
	 * @param exception - text displayed insite the dialog
	 * @return
	 */
	public static int showException(String title, String exception) {
		// An array passed as the message makes JOptionPane show each element on its own line: the
		// heading first, then the text.
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = exception;
		// DEFAULT_OPTION gives a single OK button. A null parent centres the dialog on the screen.
		// The call blocks until the dialog is dismissed. It returns the chosen option index, or
		// JOptionPane.CLOSED_OPTION (-1) when the window is closed.
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE);
		return selectedOption;
	}

	/**
	 * show an Exception Dialog with a text from exception
	 * @param title - heading displayed in the dialog 
	 * @param exception a java Exception, the text from exception will be shown
	 * @return
	 */
	public static int showException(String title, Exception exception) {
		String[] dialog = new String[2];
		dialog[0] = title;
		// Only the exception message is shown, not its class or stack trace.
		dialog[1] = exception.getMessage();
		// Exceptions use the same warning icon as showWarning. Only the heading line tells them
		// apart.
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE);	
		return selectedOption;

	}
	/**
	 * show a Warning Dialog
	 * @param warning - text displayed in the dialog
	 * @return
	 */
	public static int showWarning(String warning) {
		return showWarning(WARNING,warning);
	}
	
	/**
	 * show a Warning Dialog
	 * @param title - heading displayed in the dialog 
	 * @param warning - text displayed in the dialog 
	 * @return
	 */
	public static int showWarning(String title, String warning) {
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = warning;
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE);
		return selectedOption;
	}

	/**
	 * The parameter is named warning, but it holds the information text shown under the heading
	 * "Information".
	 */
	public static int showInformation(String warning) {
		return showInformation(INFORMATION,warning);
	}
	
	/**
	 * show an information Dialog
	 * @param title - heading displayed in the dialog 
	 * @param warning - text displayed in the dialog 
	 * @return
	 */	
	public static int showInformation(String title, String warning) {
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = warning;
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE);
		return selectedOption;
	}

	public static int showQuestion(String warning) {
		return showQuestion(QUESTION,warning);
	}
	
	/**
	 * show an Question Dialog
	 * @param title - heading displayed in the dialog 
	 * @param warning - text displayed in the dialog 
	 * @return
	 */	
	public static int showQuestion(String title, String warning) {
		
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = warning;
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.QUESTION_MESSAGE);
		return selectedOption;
	}

	/**
	 * show an Plain Dialog
	 * @param warning - text displayed in the dialog 
	 * @return
	 */	
	public static int showPlain(String warning) {
		return showPlain(PLAIN,warning);
	}

	/**
	 * show an Plain Dialog
	 * @param title - heading displayed in the dialog 
	 * @param warning - text displayed in the dialog 
	 * @return
	 */	
	public static int showPlain(String title, String warning) {
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = warning;
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.PLAIN_MESSAGE);
		return selectedOption;
	}

	public static int showError(String warning) {
		return showError(ERROR,warning);
	}
	
	/**
	 * show an Error Dialog
	 * @param title - heading displayed in the dialog 
	 * @param warning - text displayed in the dialog 
	 * @return
	 */	
	public static int showError(String title, String warning) {
		
		String[] dialog = new String[2];
		dialog[0] = title;
		dialog[1] = warning;
		int selectedOption = JOptionPane.showConfirmDialog(null,(Object[]) dialog,DIVERSITY_NAVIGATOR,JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE);
		return selectedOption;
	}

	/**
	 * test methods
	 */
	public static void main(String[] args) {
		// Every dialog blocks, so these appear one after another, each after the previous one is
		// closed.
		showWarning("default warning text");
		showWarning("Warning","warning text");
		showError("Error","error text");
		showQuestion("Question","question text");
		showInformation("Information","information text");
		showPlain("Plain","plain text");
	}




}
