/*
 * Saves chosen settings, badges and scores, then checks that a new app reads them back, and that a
 * block whose checksum no longer matches is reset on its own.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class SaveTest{
	static c_MyApp reload(Path state){
		Play.fresh();
		// The saved file replaces the fresh empty path before the first frame, where the new app
		// loads it.
		bb_app.g_StateFile=state;
		Play.frames(1);
		return Play.app;
	}
	@Test
	public void aNewAppReadsBackWhatWasSaved(){
		c_MyApp app=Play.menu();
		app.m_Set[5]=2;
		app.m_Badge[3]=true;
		app.m_Badge[63]=true;
		app.m_High[0]=50;
		app.m_High[25]=7;
		app.m_High[55]=3;
		app.p_Save();
		c_MyApp back=reload(bb_app.g_StateFile);
		assertEquals(2,back.m_Set[5]);
		assertTrue(back.m_Badge[3] && back.m_Badge[63] && !back.m_Badge[4]);
		assertEquals(50,back.m_High[0]);
		assertEquals(7,back.m_High[25]);
		assertEquals(3,back.m_High[55]);
	}
	@Test
	public void aBlockWithABadChecksumIsReset() throws Exception{
		c_MyApp app=Play.menu();
		app.m_Set[5]=3;
		app.m_High[0]=50;
		app.m_High[10]=60;
		app.p_Save();
		String[] q=bb_std_lang.split(bb_app.g_LoadState(),"|");
		// Changing field 56 breaks only the checksum of the type-2 score block: High[10] resets to
		// 0, while the settings and type 1's scores are kept.
		q[56]="61";
		Files.writeString(bb_app.g_StateFile,String.join("|",q));
		c_MyApp back=reload(bb_app.g_StateFile);
		assertEquals(3,back.m_Set[5]);
		assertEquals(50,back.m_High[0]);
		assertEquals(0,back.m_High[10]);
	}
}
