/*
 * Provides a text field limited to digits: its document drops every non-digit that is typed,
 * pasted or set, beeping once for each, and the value is read and written through a US-locale
 * integer-only number format. Because setValue goes through the same document, grouping commas and
 * minus signs are stripped. For example, setValue(1234) formats to 1,234, the comma is dropped
 * with a beep, and the field shows 1234.
 */
package net.brateria.diversity.navigator;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class WholeNumberField extends JTextField {

	private static final long serialVersionUID = 3258131362279338034L;
	
	private Toolkit toolkit;
	private NumberFormat integerFormatter;
	
	public WholeNumberField(int value, int columns) {
		super(columns);
		toolkit = Toolkit.getDefaultToolkit();
		integerFormatter = NumberFormat.getNumberInstance(Locale.US);
		integerFormatter.setParseIntegerOnly(true);
		setValue(value);
	}
	
	/**
	 * Empty text makes parse throw, which beeps and returns 0. Values beyond int range are
	 * narrowed by intValue, so 3000000000 reads back as -1294967296.
	 */
	public int getValue() {
		int retVal = 0;
		try {
			retVal = integerFormatter.parse(getText()).intValue();
		} catch (ParseException e) {
			// Gewöhnlich weil Feld leer
			toolkit.beep();
		}
		return retVal;
	}
	
	public void setValue(int value) {
		setText(integerFormatter.format(value));
	}
	
	protected Document createDefaultModel() {
		return new WholeNumberDocument();
	}
	
	protected class WholeNumberDocument extends PlainDocument {

		private static final long serialVersionUID = 3832616305156501808L;

		/**
		 * Copies only the digits into result, with j counting those kept, so inserting 12a3 stores
		 * 123 and beeps once.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			char[] source = str.toCharArray();
			char[] result = new char[source.length];
			int j = 0;
			for (int i = 0; i < result.length; i++) {
				if (Character.isDigit(source[i])) {
					result[j++] = source[i];
				} else {
					toolkit.beep();
				}
			}
			super.insertString(offs, new String(result, 0, j), a);
		}
	}

}
