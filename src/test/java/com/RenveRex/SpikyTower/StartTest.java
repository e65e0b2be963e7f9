/*
 * Runs the loader from a fresh app: step 2 after one frame, done after 21 more with the images and
 * effect 96 loaded and 96 already on a channel, then menu mode 1 on the next frame.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest{
	@Test
	public void loaderRunsToItsEndAndShowsTheMenu(){
		c_MyApp app=Play.fresh();
		Play.frames(1);
		assertEquals(2,app.m_J_Loader);
		Play.frames(20);
		assertEquals(0,app.m_J_Loader);
		for(int slot:new int[]{1,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull("image "+slot,app.m_img[slot]);
		}
		assertTrue(java.util.Arrays.asList(bb_audio.g_chanSound).contains(app.m_sfx[96]));
		assertNotNull(app.m_sfx[96]);
		Play.frames(1);
		assertEquals(1,app.m_GameMode);
	}
}
