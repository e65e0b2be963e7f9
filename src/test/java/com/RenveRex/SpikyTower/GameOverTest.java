/*
 * Puts a hazard under the player while type 2 holds a score of 40, then follows the modes from the
 * end of the game back to the menu and checks the ranking and the save.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest{
	@Test
	public void theScoreIsRecordedAndShownInTheMenu(){
		c_MyApp app=PlayTest.clearedGame();
		app.m_High[10]=50;
		app.m_High[11]=30;
		app.m_Score=40;
		// Cell index is row times 16 plus column, so this is row 5116, column 8, just above the
		// floor.
		app.m_grid[5116*16+8]=3.0f;
		for(int n=0;n<60 && app.m_EndofGame==0;n++){
			Play.frames(1);
		}
		Play.frames(88);
		assertEquals(10,app.m_GameMode);
		Play.frames(1);
		assertEquals(2,app.m_GameMode);
		Play.frames(1);
		assertEquals(1,app.m_GameMode);
		// Type 2's list is High[10..19]. The 40 goes between 50 and 30, and High[40] keeps the
		// last score.
		assertArrayEquals(new int[]{50,40,30,0},java.util.Arrays.copyOfRange(app.m_High,10,14));
		assertEquals(40,app.m_High[40]);
		String[] q=bb_std_lang.split(bb_app.g_LoadState(),"|");
		// Fields 56 to 60 of the saved state hold this block.
		assertEquals("50|40|40|0|30",String.join("|",java.util.Arrays.copyOfRange(q,56,61)));
		Play.frames(1);
		assertTrue(Play.text(),Play.text().contains("504030"));
		assertTrue(Play.text(),Play.text().contains("Last1040"));
	}
}
