package com.RenveRex.SpikyTower;

import java.util.ArrayDeque;
import java.util.Arrays;

// A plain stand-in for the Monkey X engine's input module. The window's listeners (bb_host) feed
// the keys, the mouse as touch 0 and typed characters; no device here feeds the other touches,
// the pads or the accelerometer, which tests set through the same members.
class bb_input{
	static boolean[] g_keyDown=new boolean[512];
	static int[] g_keyHits=new int[512];
	static boolean[] g_touchDown=new boolean[10];
	static int[] g_touchHits=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	static boolean[][] g_joyDown=new boolean[4][32];
	static int[][] g_joyHits=new int[4][32];
	static float[][] g_joyX=new float[4][2];
	static float[][] g_joyY=new float[4][2];
	static float g_accelX;
	static float g_accelY;
	static boolean g_keyboardOn;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static void g_SetKey(int t_key,boolean t_down){
		if(t_down && !g_keyDown[t_key]){
			g_keyHits[t_key]+=1;
		}
		g_keyDown[t_key]=t_down;
	}
	static void g_SetTouch(int t_n,boolean t_down,float t_x,float t_y){
		if(t_down && !g_touchDown[t_n]){
			g_touchHits[t_n]+=1;
		}
		g_touchDown[t_n]=t_down;
		g_touchX[t_n]=t_x;
		g_touchY[t_n]=t_y;
	}
	static void g_SetJoy(int t_button,int t_port,boolean t_down){
		if(t_down && !g_joyDown[t_port][t_button]){
			g_joyHits[t_port][t_button]+=1;
		}
		g_joyDown[t_port][t_button]=t_down;
	}
	static void g_TypeChar(int t_char){
		if(g_keyboardOn){
			g_chars.add(t_char);
		}
	}
	// The host calls this after each update, so a hit counts for one update.
	static void g_ClearHits(){
		Arrays.fill(g_keyHits,0);
		Arrays.fill(g_touchHits,0);
		for(int[] t_hits:g_joyHits){
			Arrays.fill(t_hits,0);
		}
	}
	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key]?1:0;
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	public static float g_MouseX(){
		return g_touchX[0];
	}
	public static float g_MouseY(){
		return g_touchY[0];
	}
	/**
	 * t_button is ignored here and in g_MouseHit, so every button reads touch 0, which the host
	 * sets only from the left button; Mojo's MouseDown and MouseHit report each button on its own.
	 */
	public static int g_MouseDown(int t_button){
		return g_touchDown[0]?1:0;
	}
	public static int g_MouseHit(int t_button){
		return g_touchHits[0];
	}
	public static int g_TouchDown(int t_n){
		return g_touchDown[t_n]?1:0;
	}
	public static float g_TouchX(int t_n){
		return g_touchX[t_n];
	}
	public static float g_TouchY(int t_n){
		return g_touchY[t_n];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return g_joyDown[t_port][t_button]?1:0;
	}
	public static int g_JoyHit(int t_button,int t_port){
		return g_joyHits[t_port][t_button];
	}
	public static float g_JoyX(int t_stick,int t_port){
		return g_joyX[t_port][t_stick];
	}
	public static float g_JoyY(int t_stick,int t_port){
		return g_joyY[t_port][t_stick];
	}
	public static float g_AccelX(){
		return g_accelX;
	}
	public static float g_AccelY(){
		return g_accelY;
	}
	public static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null?0:t_char;
	}
	public static int g_EnableKeyboard(){
		g_keyboardOn=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboardOn=false;
		g_chars.clear();
		return 0;
	}
}
