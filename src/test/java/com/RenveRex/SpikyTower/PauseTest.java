/*
 * Pauses a cleared game by Escape or the top-left button and leaves the panel by its three
 * choices.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest{
	@Test
	public void escapePausesAndEnterResumes(){
		c_MyApp app=PlayTest.clearedGame();
		Play.key(27);
		assertEquals(1,app.m_Paused);
		Play.frames(15);
		// Within 15 frames the panel slides to 240 or more, and the player's y stays fixed while
		// paused.
		assertTrue(app.m_PausedIn>=240);
		float y=app.m_plr[2];
		Play.frames(5);
		assertEquals(y,app.m_plr[2],0.0f);
		Play.key(13);
		Play.frames(15);
		assertEquals(0,app.m_Paused);
		// Resuming slides the panel out below -32.
		assertTrue(app.m_PausedIn<-32);
	}
	@Test
	public void leftThenEnterQuitsTheGame(){
		c_MyApp app=PlayTest.clearedGame();
		Play.key(27);
		// Left selects quit on the panel, so Enter ends the game instead of resuming.
		Play.key(37);
		Play.key(13);
		assertEquals(0,app.m_Paused);
		assertEquals(1,app.m_EndofGame);
	}
	@Test
	public void rightThenEnterOpensTheOptions(){
		c_MyApp app=PlayTest.clearedGame();
		Play.key(27);
		Play.key(39);
		Play.key(13);
		assertEquals(1,app.m_OptionsOn);
	}
	@Test
	public void thePauseButtonPauses(){
		c_MyApp app=PlayTest.clearedGame();
		// The click both pauses the game and sets m_PausedMove.
		Play.click(16.0f,16.0f);
		assertEquals(1,app.m_Paused);
		assertEquals(1,app.m_PausedMove);
	}
}
