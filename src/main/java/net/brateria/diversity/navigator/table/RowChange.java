/*
 * Holds one row's change type as a public int, UNCHANGED by default or any code passed to the
 * constructor.
 */
package net.brateria.diversity.navigator.table;

import org.apache.log4j.Logger;

public class RowChange {

	static Logger logger = Logger.getLogger(RowChange.class.getName());
	
	static final int UNCHANGED = 0;
	
	static final int NEW_COLUMN = 1;

	static final int CHANGED_COLUMN = 2;
	
	
	public int ChangeType;
	
	public RowChange() {
		ChangeType = UNCHANGED;
	}
	
	public RowChange(int ct) {
		ChangeType=ct;
	}
}
