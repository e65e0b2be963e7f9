/*
 * Plays type-2 games from a cleared stretch of tower, placing single cells to check bouncing,
 * steering, scoring, hazards and the next level.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest{
	// Empties the rows above the floor, so the player only bounces off the floor row 5117.
	static c_MyApp clearedGame(){
		c_MyApp app=Play.game(2);
		// Rows hold 16 cells. Columns 0 and 15 are the walls and are kept.
		for(int y=5080;y<=5116;y++){
			for(int x=1;x<=14;x++){
				app.m_grid[y*16+x]=0.0f;
			}
		}
		return app;
	}
	@Test
	public void afterTheCountdownThePlayerBouncesOffTheFloor(){
		c_MyApp app=Play.game(2);
		assertTrue(app.m_Started<1);
		float top=5117.0f;
		for(int n=0;n<60;n++){
			Play.frames(1);
			// plr[2] is the row, growing downward. 5117 is the floor, so a top under 5114 means a
			// bounce of over three rows.
			assertTrue(app.m_plr[2]<=5117.0f);
			top=Math.min(top,app.m_plr[2]);
		}
		assertTrue(top<5114.0f);
		assertEquals(0,app.m_EndofGame);
	}
	@Test
	public void holdingRightMovesToTheWall(){
		c_MyApp app=clearedGame();
		bb_input.g_SetKey(39,true);
		Play.frames(10);
		assertTrue(app.m_plr[1]>8.0f);
		Play.frames(60);
		// Column 14 lies against the right wall, and the sideways speed plr[3] has dropped to 0.2
		// or less.
		assertEquals(14.0f,app.m_plr[1],0.0f);
		assertTrue(app.m_plr[3]<=0.2f);
	}
	@Test
	public void aBounceAboveTheBestRowScoresItsCombo(){
		c_MyApp app=clearedGame();
		// A 9 placed inside the tower acts as a platform. Landing on it lifts the best row plr[7]
		// to 5114 and scores 1, and further bounces there add nothing.
		app.m_grid[5115*16+8]=9.0f;
		Play.frames(60);
		assertEquals(5114.0f,app.m_plr[7],0.0f);
		assertEquals(1,app.m_Score);
		Play.frames(60);
		assertEquals(1,app.m_Score);
	}
	@Test
	public void aHazardEndsTheGameAndStopsTheTune(){
		c_MyApp app=clearedGame();
		assertEquals(1,bb_audio.g_musicState);
		app.m_grid[5116*16+8]=3.0f;
		Play.frames(60);
		assertEquals(1,app.m_EndofGame);
		assertEquals(0,bb_audio.g_musicState);
	}
	@Test
	public void aPickupScoresFiveTimesTheComboAndGoes(){
		c_MyApp app=clearedGame();
		app.m_grid[5115*16+8]=8.0f;
		Play.frames(60);
		assertEquals(5,app.m_Score);
		assertEquals(0.0f,app.m_grid[5115*16+8],0.0f);
	}
	@Test
	public void passingAboveTheTopBuildsTheNextLevel(){
		c_MyApp app=clearedGame();
		// Passing above row 0 builds level 2 and puts the player back near the floor.
		app.m_plr[2]=-4.5f;
		Play.frames(1);
		assertEquals(2,app.m_Level);
		assertEquals(5117.0f,app.m_plr[2],1.0f);
		assertEquals(9.0f,app.m_grid[5115*16+0],0.0f);
	}
}
