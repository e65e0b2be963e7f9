/*
 * Opens the options from the pause panel or the menu cog and steps its rows.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

public class OptionsTest{
	@Test
	public void soundAndICadeRowsStepOncePerPress(){
		c_MyApp app=PlayTest.clearedGame();
		assertEquals(1,bb_audio.g_musicState);
		Play.key(27);
		Play.key(39);
		Play.key(13);
		Play.frames(30);
		Play.key(40);
		assertEquals(1,app.m_OptionsSelect);
		// The sound row cycles m_Set[5] through 1, 2, 3, 0 and back to 1. Reaching 2 stops the
		// tune.
		Play.key(13);
		assertEquals(2,app.m_Set[5]);
		assertEquals(0,bb_audio.g_musicState);
		for(int sound:new int[]{3,0,1}){
			Play.key(13);
			assertEquals(sound,app.m_Set[5]);
		}
		Play.key(40);
		// Enter held for 8 frames switches iCade only once, and a fresh press switches it back.
		bb_input.g_SetKey(13,true);
		Play.frames(8);
		assertEquals(1,bb_.g_iCadeControls);
		bb_input.g_SetKey(13,false);
		Play.frames(1);
		Play.key(13);
		assertEquals(0,bb_.g_iCadeControls);
		// The state file is written only when the options close.
		assertFalse(Files.exists(bb_app.g_StateFile));
		Play.key(27);
		assertEquals(0,app.m_OptionsOn);
		assertTrue(Files.exists(bb_app.g_StateFile));
	}
	@Test
	public void theCogOpensTheOptionsAndItsCreditsRowTheCredits(){
		c_MyApp app=Play.menu();
		// Menu row 4 is the cog. The options selection starts at 0, so three downs reach the
		// credits row.
		Play.key(40);
		Play.key(40);
		Play.key(40);
		assertEquals(4,app.m_MenuSelect);
		Play.key(13);
		assertEquals(1,app.m_OptionsOn);
		Play.frames(30);
		Play.key(40);
		Play.key(40);
		Play.key(40);
		Play.key(13);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_CreditsOn);
	}
}
