package net.brateria.diversity.navigator.db.delta_editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The cell and DELTA strings that the editor shows and writes for one described character.
 */
public class CharacterStateDescriptionTest {

	@Test
	public void aNumericValueKeepsItsNumbersBesideAText() {
		CharacterStateDescription csd = new CharacterStateDescription();
		csd.add(new CharacterStateDescriptionEntry(1, 4, null, "TE", 0, "rarely more", null, 0));
		csd.add(new CharacterStateDescriptionEntry(1, 4, null, "Min", 1, null, null, 0));
		csd.add(new CharacterStateDescriptionEntry(1, 4, null, "Max", 5, null, null, 0));
		assertEquals("(1.0-)(-5.0) rarely more", csd.getTableCellText());
		assertEquals(" 4,(1.0-)(-5.0)<rarely more>", csd.getItemDeltaFormatedString());
	}
}
