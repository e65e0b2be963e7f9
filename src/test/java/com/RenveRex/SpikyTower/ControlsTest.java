/*
 * Drives a menu or a game through Play with one platform flag switched on after the app is built.
 * It then checks the app's button array, the overscan global, the saved pad settings and the tilt
 * values frame by frame.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

// The platform controls that the start's arguments turn on, and iCade from the options.
public class ControlsTest{
	@Test
	public void iCadeLettersHoldAndReleaseButtons(){
		c_MyApp app=Play.menu();
		// iCade input arrives as typed characters rather than key states: 'd' holds button 5 (read
		// as 2 after three frames) and 'c' releases it.
		app.p_iCade(1);
		bb_input.g_TypeChar('d');
		Play.frames(3);
		assertEquals(2,app.m_but[5]);
		assertEquals(1,app.p_PlayKey(5,0,0));
		bb_input.g_TypeChar('c');
		Play.frames(1);
		assertEquals(0,app.m_but[5]);
	}
	/**
	 * The flag is set after fresh, so the 60 loading frames already take the Ouya path, which
	 * starts the overscan at 64.
	 */
	static c_MyApp ouya(){
		c_MyApp app=Play.fresh();
		bb_.g_isOuya=1;
		Play.frames(60);
		return app;
	}
	@Test
	public void ouyaHasAQuitScreenAndAnOverscanSlider(){
		c_MyApp app=ouya();
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		// Escape opens the quit screen (mode 4) and Enter goes back to menu mode 1. Escape
		// followed by X quits.
		Play.key(27);
		assertEquals(4,app.m_GameMode);
		Play.key(13);
		assertEquals(1,app.m_GameMode);
		Play.key(27);
		bb_input.g_SetKey(88,true);
		HostTest.quits();
		app=ouya();
		Play.key(13);
		Play.frames(125);
		// Key 86 (button 13) pauses. Key 66 (button 14) takes 16 off the overscan, and 78 or 79
		// (button 15) add 16 each: 64, 48, 80, then 96, where it stops. A click on the slider row
		// drops 96 to 1, and a second click restores 96.
		Play.key(86);
		assertEquals(1,app.m_Paused);
		Play.frames(15);
		Play.key(66);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
		Play.key(78);
		Play.key(79);
		assertEquals(80.0f,bb_.g_overscan,0.0f);
		Play.key(78);
		Play.key(78);
		assertEquals(96.0f,bb_.g_overscan,0.0f);
		Play.click(bb_.g_jscrw/2.0f,app.m_PausedIn-158.0f);
		assertEquals(1.0f,bb_.g_overscan,0.0f);
		Play.click(bb_.g_jscrw/2.0f,app.m_PausedIn-158.0f);
		assertEquals(96.0f,bb_.g_overscan,0.0f);
	}
	@Test
	public void theTouchPadMovesThePlayerAndIsDraggedAndPinchedWhilePaused(){
		// Seven pad sprites (image 94) are drawn. A touch on the left part moves the player below
		// column 8. While paused, dragging finger 0 sets m_Set[10] and m_Set[11] to 100 and 80,
		// and spreading finger 1 by 32 sets m_Set[12] to 12. Suspend saves these as fields 10 to
		// 12.
		c_MyApp app=PlayTest.clearedGame();
		bb_.g_OnScreenControls=1;
		Play.frames(1);
		assertEquals(7,Play.sprites(94));
		Play.touch(0,true,32.0f,416.0f);
		Play.frames(30);
		assertTrue(app.m_plr[1]<8.0f);
		Play.touch(0,false,32.0f,416.0f);
		Play.click(16.0f,16.0f);
		Play.touch(0,true,70.0f,410.0f);
		Play.frames(1);
		Play.touch(0,true,100.0f,400.0f);
		Play.frames(1);
		assertEquals(100,app.m_Set[10]);
		assertEquals(80,app.m_Set[11]);
		Play.touch(1,true,260.0f,400.0f);
		Play.frames(1);
		Play.touch(1,true,292.0f,400.0f);
		Play.frames(1);
		assertEquals(12,app.m_Set[12]);
		Play.touch(0,false,0.0f,0.0f);
		Play.touch(1,false,0.0f,0.0f);
		app.p_OnSuspend();
		String[] q=bb_std_lang.split(bb_app.g_LoadState(),"|");
		assertEquals("100|80|12",String.join("|",java.util.Arrays.copyOfRange(q,10,13)));
	}
	@Test
	public void theTiltDotEasesToTheReadingAndCalibrates(){
		c_MyApp app=Play.menu();
		bb_.g_AccelerometerControls=1;
		// The dot moves a quarter of the remaining gap each frame: 0 + 0.4/4 = 0.1, then 0.1 +
		// 0.3/4 = 0.175. The corner click takes the reading as level, so m_J_AX reads 0.
		bb_input.g_accelX=0.4f;
		Play.frames(1);
		assertEquals(0.1f,app.m_J_AXU,0.0001f);
		Play.frames(1);
		assertEquals(0.175f,app.m_J_AXU,0.0001f);
		Play.click(24.0f,bb_.g_jscrh-24.0f);
		assertEquals(0.4f,app.m_J_AX_Level,0.0f);
		Play.frames(1);
		assertEquals(0.0f,app.m_J_AX,0.0f);
	}
}
