/*
 * Moves the menu selection with the arrow keys and starts a game with Enter or a click on the play
 * button, then checks the modes and the game type.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest{
	@Test
	public void arrowsMoveTheSelectionAndEnterStartsTheGame(){
		c_MyApp app=Play.menu();
		assertEquals(1,app.m_MenuSelect);
		Play.key(40);
		assertEquals(2,app.m_MenuSelect);
		Play.key(38);
		assertEquals(1,app.m_MenuSelect);
		// The right arrow only counts after the 30 waiting frames. Left then steps back to 1.
		Play.key(39);
		Play.frames(30);
		assertEquals(2,app.m_MenuSelect);
		Play.key(37);
		assertEquals(1,app.m_MenuSelect);
		Play.key(39);
		bb_input.g_SetKey(13,true);
		Play.frames(1);
		// Starting passes through mode 11 and then 10, taking game type 2 and level 1 from the
		// selection.
		assertEquals(11,app.m_GameMode);
		Play.frames(1);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		assertEquals(1,app.m_Level);
	}
	@Test
	public void aClickOnThePlayButtonStartsTheGame(){
		c_MyApp app=Play.menu();
		// The button's y follows the slide, 4 pixels per m_MenuIn step.
		Play.click(bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-app.m_MenuIn*4);
		assertEquals(10,app.m_GameMode);
		assertEquals(1,app.m_GameType);
	}
}
