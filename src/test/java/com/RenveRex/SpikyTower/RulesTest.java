/*
 * Calls c_MyApp's input, level, ranking, text, particle, button and steering methods directly on a
 * fresh app and checks their results with worked numbers.
 */
package com.RenveRex.SpikyTower;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class RulesTest{
	@Test
	public void playKeyReadsEachButtonsKeysPadsAndSticks(){
		c_MyApp app=Play.fresh();
		// Each row is a button number followed by its key codes, for example button 0 is 38 (Up)
		// and 87 (W), and button 99 is 27, 192, 46 and 8.
		int[][] keys={{0,38,87},{3,37,65},{5,39,68},{8,40,83},{10,90,74,32,13},{11,88,75,17},{12,67,76,16},{13,86,73},{14,66,85},{15,78,79},{99,27,192,46,8}};
		for(int[] button:keys){
			for(int k=1;k<button.length;k++){
				bb_input.g_SetKey(button[k],true);
				assertEquals(1,app.p_PlayKey(button[0],1,0));
				assertEquals(1,app.p_PlayKey(button[0],1,-1));
				bb_input.g_SetKey(button[k],false);
				assertEquals(0,app.p_PlayKey(button[0],1,0));
			}
		}
		// The pad counts with a third argument of 0 but not with -1. Stick x 0.5 gives button 5
		// only when the second argument is 1.
		bb_input.g_SetJoy(9,0,true);
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		bb_input.g_SetJoy(9,0,false);
		bb_input.g_joyX[0][0]=0.5f;
		assertEquals(1,app.p_PlayKey(5,1,0));
		assertEquals(0,app.p_PlayKey(5,0,0));
		assertEquals(0,app.p_PlayKey(5,1,-1));
	}
	@Test
	public void iCadeAndOuyaReadFewerKeys(){
		c_MyApp app=Play.fresh();
		// With iCade on, W and V stop counting and the -1 form reads nothing, but the arrow 38
		// still works. On Ouya, Escape no longer gives button 99, while m_but[19] does.
		bb_.g_iCadeControls=1;
		bb_input.g_SetKey(87,true);
		bb_input.g_SetKey(86,true);
		assertEquals(0,app.p_PlayKey(0,1,0)+app.p_PlayKey(13,1,0)+app.p_PlayKey(0,1,-1));
		bb_input.g_SetKey(38,true);
		assertEquals(1,app.p_PlayKey(0,1,0));
		bb_.g_iCadeControls=0;
		bb_.g_isOuya=1;
		bb_input.g_SetKey(27,true);
		assertEquals(0,app.p_PlayKey(99,1,0));
		app.m_but[19]=1;
		assertEquals(1,app.p_PlayKey(99,1,0));
	}
	@Test
	public void buildLevelRepeatsForTheSameSeedWithWallsAndStartPlatforms(){
		c_MyApp app=Play.fresh();
		app.m_Level=3;
		app.m_LevelSeed=5;
		// The same level and seed build the same grid. Every row from 0 to 5120 has 9 at columns 0
		// and 15, rows 5113 and 5115 each hold a platform, and seed 6 gives a different grid.
		app.p_BuildLevel();
		float[] grid=app.m_grid.clone();
		app.p_BuildLevel();
		assertArrayEquals(grid,app.m_grid,0.0f);
		for(int y=0;y<=5120;y++){
			assertEquals(9.0f,grid[y*16],0.0f);
			assertEquals(9.0f,grid[y*16+15],0.0f);
		}
		for(int y:new int[]{5113,5115}){
			float[] row=Arrays.copyOfRange(grid,y*16+1,y*16+15);
			assertTrue(Arrays.toString(row).contains("9.0"));
		}
		app.m_LevelSeed=6;
		app.p_BuildLevel();
		assertFalse(Arrays.equals(grid,app.m_grid));
	}
	@Test
	public void loadMenuPutsAStrictlyHigherScoreFirstAndShiftsTheLastList(){
		c_MyApp app=Play.fresh();
		app.m_GameType=1;
		for(int n=0;n<10;n++){
			app.m_High[n]=100-n*10;
		}
		app.m_High[30]=5;
		app.m_Score=90;
		// The 90 goes below the equal 90 already there, and the old tenth score, 10, drops off.
		// The last list shifts down one place from High[30].
		app.p_LoadMenu();
		assertArrayEquals(new int[]{100,90,90,80,70,60,50,40,30,20},Arrays.copyOfRange(app.m_High,0,10));
		assertEquals(90,app.m_High[30]);
		assertEquals(5,app.m_High[31]);
	}
	@Test
	public void myNthRanksOnlyAStrictlyHigherScore(){
		c_MyApp app=Play.fresh();
		app.m_GameType=1;
		app.m_Score=0;
		// A score of 0 gives no rank and m_n 0. A score equal to the best ranks 2nd, 101 beats it,
		// and 10 only ties the tenth, so it gets nothing.
		assertEquals("",app.p_MyNth());
		assertEquals(0,app.m_n);
		for(int n=0;n<10;n++){
			app.m_High[n]=100-n*10;
		}
		app.m_Score=100;
		assertEquals("2nd",app.p_MyNth());
		app.m_Score=101;
		assertEquals("1st!",app.p_MyNth());
		app.m_Score=10;
		assertEquals("",app.p_MyNth());
	}
	@Test
	public void rstrRightAlignsAndCutsLeadingDigits(){
		c_MyApp app=Play.fresh();
		// Pads on the left with the given character up to the width. A longer number keeps its
		// rightmost digits, so 123456789 at width 8 gives 23456789.
		assertEquals("         42",app.p_rstr(42,11," "));
		assertEquals("23456789",app.p_rstr(123456789,8,"0"));
	}
	static float[] glyphs(c_MyApp app){
		// Collects the x and y (slots 1 and 2) of every queued sprite.
		float[] at=new float[app.m_sprtup/15*2];
		for(int n=0;n<app.m_sprtup;n+=15){
			at[n/15*2]=app.m_sprt[n+1];
			at[n/15*2+1]=app.m_sprt[n+2];
		}
		return at;
	}
	@Test
	public void textAnchorsAndBreaksLines(){
		c_MyApp app=Play.menu();
		// Glyphs advance 7 pixels. Anchor 0 starts at x+7, anchor 1 centres on x, and anchor 2
		// ends at x.
		float[][] expected={{107,50,114,50},{100,50,107,50},{93,50,100,50}};
		for(int anchor=0;anchor<3;anchor++){
			// Empties the queue, so only the glyphs of p_Text are counted.
			app.p_CLS2D(-3717.0f,0.0f,0.0f,0.0f);
			app.p_Text(100.0f,50.0f,"AB",anchor,1.0f);
			assertArrayEquals(expected[anchor],glyphs(app),0.001f);
		}
		app.p_CLS2D(-3717.0f,0.0f,0.0f,0.0f);
		app.p_Text(100.0f,50.0f,"A",0.0f,0.0f);
		// A last argument of 0 puts the glyph 5 lower than 1 does.
		assertArrayEquals(new float[]{107,55},glyphs(app),0.001f);
		app.p_CLS2D(-3717.0f,0.0f,0.0f,0.0f);
		// The two characters backslash and n break the line, so B starts 10 lower at x 100.
		app.p_Text(100.0f,50.0f,"A\\nB",0.0f,1.0f);
		assertArrayEquals(new float[]{107,50,100,60},glyphs(app),0.001f);
	}
	@Test
	public void freeParticleGivesTheHighestFreeSlot(){
		c_MyApp app=Play.fresh();
		// Particles take 10 floats each, with slot 0 nonzero when used. The search runs down from
		// 2500 in steps of 10 and gives -1 once all 251 particles are used.
		app.p_ResetParticles(250);
		assertEquals(2500,app.p_FreeParticle());
		app.m_Part[2500]=1.0f;
		assertEquals(2490,app.p_FreeParticle());
		for(int n=0;n<=250;n++){
			app.m_Part[n*10]=1.0f;
		}
		assertEquals(-1,app.p_FreeParticle());
	}
	@Test
	public void buttonHitsStrictlyInsideItsScaledBoxWhilePressed(){
		c_MyApp app=Play.menu();
		app.p_SetSize(2.0f,-3717.0f);
		app.m_mdAll=1;
		app.m_ty[0]=100;
		app.m_tx[0]=131;
		// At size 2 around (100,100), x 131 is inside and x 132 is on the edge and misses. Without
		// m_mdAll nothing hits.
		assertEquals(1,app.p_Button(97,100.0f,100.0f,0));
		app.m_tx[0]=132;
		assertEquals(0,app.p_Button(97,100.0f,100.0f,0));
		app.m_tx[0]=131;
		app.m_mdAll=0;
		assertEquals(0,app.p_Button(97,100.0f,100.0f,0));
	}
	@Test
	public void analogueControlRampsUpAndFallsBack(){
		c_MyApp app=Play.fresh();
		bb_input.g_SetKey(39,true);
		// A held key adds 0.15 per call up to 1. After release the value falls by 0.2 per call to
		// 0.
		float[] up={0.15f,0.3f,0.45f,0.6f,0.75f,0.9f,1.0f,1.0f};
		for(float x:up){
			app.p_AnalogueControl();
			assertEquals(x,app.m_ControlX,0.001f);
		}
		bb_input.g_SetKey(39,false);
		for(float x:new float[]{0.8f,0.6f,0.4f,0.2f,0.0f,0.0f}){
			app.p_AnalogueControl();
			assertEquals(x,app.m_ControlX,0.001f);
		}
	}
	@Test
	public void analogueControlKeepsSteeringWhileADragIsHeldStill(){
		c_MyApp app=Play.fresh();
		app.m_mdAll=1;
		app.m_mcx=-1;
		app.m_mx=100;
		app.p_AnalogueControl();
		app.m_mx=200;
		app.m_mwx=200;
		// Two calls with the finger unmoved keep full right steering after a drag from 100 to 200,
		// and m_mcx has moved to 108.
		app.p_AnalogueControl();
		app.p_AnalogueControl();
		assertEquals(1.0f,app.m_ControlX,0.001f);
		assertEquals(108,app.m_mcx);
	}
}
