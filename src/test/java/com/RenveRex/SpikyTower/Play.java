/*
 * fresh resets every global that the app or the stubs read, points the saves at a new absent temp
 * file and builds the app as bbMain does. The other helpers step bb_host.g_Frame, feed input and
 * read back the app's sprite queue, which holds 15 floats per sprite.
 */
package com.RenveRex.SpikyTower;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

// Test helper: a fresh app on a fresh state file with the default globals, driven through the
// host's frame method with input fed as the window's listeners feed it.
class Play{
	/**
	 * The app from the last fresh. text, sprites and touch read from it.
	 */
	static c_MyApp app;
	static c_MyApp fresh(){
		bb_.g_jscrw=640.0f;
		bb_.g_jscrh=480.0f;
		bb_.g_overscan=0.0f;
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_HasMusic=0;
		bb_.g_HasMusicStream=1;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		// Clears held keys, touches and pads so that input held in one test cannot carry into the
		// next.
		Arrays.fill(bb_input.g_keyDown,false);
		Arrays.fill(bb_input.g_touchDown,false);
		for(int port=0;port<4;port++){
			Arrays.fill(bb_input.g_joyDown[port],false);
			Arrays.fill(bb_input.g_joyX[port],0.0f);
			Arrays.fill(bb_input.g_joyY[port],0.0f);
		}
		bb_input.g_ClearHits();
		bb_input.g_DisableKeyboard();
		bb_input.g_accelX=0.0f;
		bb_input.g_accelY=0.0f;
		Arrays.fill(bb_audio.g_chanSound,null);
		bb_audio.g_musicState=0;
		bb_audio.g_music="";
		bb_graphics.g_SetCanvasSize(640,480);
		try{
			// The file is created and deleted again to get a unique path with no file, so
			// g_LoadState gives an empty string and the app starts unsaved.
			bb_app.g_StateFile=Files.createTempFile("state",".txt");
			Files.delete(bb_app.g_StateFile);
			bb_app.g_StateFile.toFile().deleteOnExit();
		}catch(IOException e){
			throw new AssertionError(e);
		}
		bb_host.g_created=false;
		bb_.bbMain();
		app=(c_MyApp)bb_host.g_app;
		return app;
	}
	static void frames(int n){
		for(int i=0;i<n;i++){
			bb_host.g_Frame();
		}
	}
	// A fresh app with the loader run to its end and the menu slid in.
	static c_MyApp menu(){
		fresh();
		frames(60);
		return app;
	}
	// The text queued in the last update, a character a drawn glyph (spaces are not drawn).
	static String text(){
		StringBuilder b=new StringBuilder();
		for(int n=0;n<app.m_sprtup;n+=15){
			if(app.m_sprt[n]==app.m_J_Font){
				// Slot 0 is the image and slot 6 the frame. A font frame plus 32 gives the
				// character, so frame 33 gives 'A'.
				b.append((char)(app.m_sprt[n+6]+32));
			}
		}
		return b.toString();
	}
	// How many sprites of the image were queued in the last update.
	static int sprites(int index){
		int count=0;
		for(int n=0;n<app.m_sprtup;n+=15){
			if(app.m_sprt[n]==index){
				count++;
			}
		}
		return count;
	}
	// A key held for one frame, then let go for one frame.
	static void key(int key){
		bb_input.g_SetKey(key,true);
		frames(1);
		// The release frame lets once-per-press checks see the next press.
		bb_input.g_SetKey(key,false);
		frames(1);
	}
	// A click at a point of the virtual screen, held for one frame.
	static void click(float x,float y){
		touch(0,true,x,y);
		frames(1);
		touch(0,false,x,y);
		frames(1);
	}
	static void touch(int n,boolean down,float x,float y){
		// Maps virtual points to the canvas. At 640x480 with an overscan of 64, y gains 64*480/640
		// = 48.
		bb_input.g_SetTouch(n,down,x*app.m_scaleX+bb_.g_overscan,y*app.m_scaleY+bb_.g_overscan*bb_graphics.g_DeviceHeight()/bb_graphics.g_DeviceWidth());
	}
	// A game of the type, past its countdown.
	static c_MyApp game(int type){
		menu();
		// Each down moves one row from selection 1. The 125 frames after Enter cover the
		// countdown.
		for(int n=1;n<type;n++){
			key(40);
		}
		key(13);
		frames(125);
		return app;
	}
}
