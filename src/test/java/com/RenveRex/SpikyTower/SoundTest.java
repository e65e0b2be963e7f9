/*
 * Checks which of the 24 effect channels each effect takes, and when the tune starts and pauses,
 * under each sound setting.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class SoundTest{
	@Test
	public void effectsTakeTheChannelsInTurnOnlyWithSoundOn(){
		c_MyApp app=Play.menu();
		int channel=app.m_LChan;
		for(int n=0;n<24;n++){
			// Each effect takes the channel after m_LChan, wrapping at 24, and keeps the rate,
			// volume and pan it was given.
			channel=(channel+1)%24;
			app.p_PlaySFX(3,1.5f,0.5f,-0.25f);
			assertSame(app.m_sfx[3],bb_audio.g_chanSound[channel]);
		}
		assertEquals(1.5f,bb_audio.g_chanRate[channel],0.0f);
		assertEquals(0.5f,bb_audio.g_chanVolume[channel],0.0f);
		assertEquals(-0.25f,bb_audio.g_chanPan[channel],0.0f);
		java.util.Arrays.fill(bb_audio.g_chanSound,null);
		// Settings 0 and 3 play no effects. With 2 playing effects but no tune and 1 playing both,
		// 1 means both, 2 effects only, 3 tune only and 0 nothing.
		for(int sound:new int[]{0,3}){
			app.m_Set[5]=sound;
			app.p_PlaySFX(3,1.0f,1.0f,0.0f);
		}
		assertArrayEquals(new c_Sound[32],bb_audio.g_chanSound);
	}
	static c_MyApp countdown(int sound){
		c_MyApp app=Play.menu();
		app.m_Set[5]=sound;
		Play.key(13);
		// After 117 frames the countdown reaches 3 with no tune, and the next frame starts the
		// tune if the setting allows it.
		Play.frames(117);
		assertEquals(3,app.m_Started);
		assertEquals(0,bb_audio.g_musicState);
		Play.frames(1);
		return app;
	}
	@Test
	public void theTuneStartsWithTheCountdownAndPausesWithThePanel(){
		countdown(2);
		assertEquals(0,bb_audio.g_musicState);
		countdown(3);
		assertEquals(1,bb_audio.g_musicState);
		assertEquals("sfx/Hydrogen.ogg",bb_audio.g_music);
		Play.frames(5);
		Play.key(27);
		// The pause panel pauses the tune (state 2), and resuming plays it again.
		assertEquals(2,bb_audio.g_musicState);
		Play.key(13);
		Play.frames(15);
		assertEquals(1,bb_audio.g_musicState);
	}
}
