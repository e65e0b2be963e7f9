/*
 * Checks the host jobs around c_MyApp through Play, which runs single frames without a window.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

// The jobs the window starts: quitting, minimising, the debug keys, resizing and drawing.
public class HostTest{
	/**
	 * A quit comes out of a frame as a RuntimeException with an empty message.
	 */
	static void quits(){
		RuntimeException quit=assertThrows(RuntimeException.class,()->Play.frames(1));
		assertEquals("",quit.getMessage());
	}
	@Test
	public void escapeInTheMenuAndClosingTheWindowQuit(){
		Play.menu();
		bb_input.g_SetKey(27,true);
		quits();
		PlayTest.clearedGame();
		// Pressing and releasing code 432 is how this test closes the window, even during a game.
		bb_input.g_SetKey(432,true);
		bb_input.g_SetKey(432,false);
		quits();
	}
	@Test
	public void suspendPausesTheGameAndSaves(){
		c_MyApp app=PlayTest.clearedGame();
		// Suspend pauses with the panel fully in (240), drops the update rate to 5 and writes the
		// state file. Resume puts the rate back to 60.
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(240,app.m_PausedIn);
		assertEquals(5,bb_host.g_rate);
		assertTrue(Files.exists(bb_app.g_StateFile));
		app.p_OnResume();
		assertEquals(60,bb_host.g_rate);
	}
	@Test
	public void debugAndScreenshotKeysToggle(){
		PlayTest.clearedGame();
		Play.frames(20);
		// Key 112 toggles debug mode, which adds text containing ":1.0,1.0". With debug off, one
		// image-97 sprite and the score text "00000000" remain. Key 113 toggles screenshot mode,
		// which hides both.
		Play.key(112);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(Play.text(),Play.text().contains(":1.0,1.0"));
		Play.key(112);
		assertEquals(0,bb_.g_DebugMode);
		assertEquals(1,Play.sprites(97));
		assertEquals("00000000",Play.text());
		Play.key(113);
		assertEquals(1,Play.app.m_ScreenshotMode);
		assertEquals(0,Play.sprites(97));
		assertEquals("",Play.text());
		Play.key(113);
		assertEquals(0,Play.app.m_ScreenshotMode);
	}
	@Test
	public void aLargerCanvasReloadsAtDensityFour(){
		c_MyApp app=Play.menu();
		// The larger canvas makes the loader run again (m_J_Loader 1) at density 4, with 128-pixel
		// frames for image 1. The virtual size becomes 1280/2 by 720/2, that is 640 by 360.
		bb_graphics.g_SetCanvasSize(1280,720);
		Play.frames(1);
		assertEquals(1,app.m_J_Loader);
		Play.frames(21);
		assertEquals(0,app.m_J_Loader);
		assertEquals(4,app.m_J_Retina);
		assertEquals(128,app.m_img[1].m_frames[0].getWidth());
		assertEquals(640.0f,bb_.g_jscrw,0.0f);
		assertEquals(360.0f,bb_.g_jscrh,0.0f);
	}
	static int red(int x,int y){
		return bb_graphics.g_canvas.getRGB(x,y)&0xffffff;
	}
	@Test
	public void renderScalesByTheLargerFactorAndShiftsByTheOverscan(){
		c_MyApp app=Play.menu();
		bb_graphics.g_SetCanvasSize(1280,720);
		Play.frames(22);
		app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		app.p_Rect(10.0f,20.0f,30.0f,40.0f);
		app.p_ResetDraw();
		app.p_DrawImg(97,100.0f,100.0f,0.0f);
		app.p_OnRender();
		// At scale 2 the rect (10,20,30,40) covers canvas x 20 to 80 and y 40 to 120, so the
		// pixels just inside are red and those just outside are black. Image 97 at (100,100) lands
		// grey at (200,200).
		assertEquals(0xff0000,red(21,41));
		assertEquals(0xff0000,red(79,119));
		assertEquals(0,red(81,41));
		assertEquals(0,red(21,121));
		assertEquals(0x808080,red(200,200)&0xf0f0f0);
		assertEquals(0,red(240,200));
		// With an overscan of 32 the picture moves inward, so the rect's left edge now lies
		// between x 50 and 52.
		bb_.g_overscan=32.0f;
		app.p_OnRender();
		assertEquals(0xff0000,red(52,57));
		assertEquals(0,red(50,57));
	}
}
