/*
 * Holds the game's global switches, screen sizes and credit lines, and starts the game. main turns
 * the platform words on the command line into flags, bbMain builds c_MyApp through m_MyApp_new,
 * and bb_host.g_Run then drives it.
 */
package com.RenveRex.SpikyTower;

// The game's own globals and its start.
class bb_{
	// The virtual screen is 640x480; p_OnRender computes the visible size from the canvas.
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	static float g_jscrw=640.0f;
	static float g_jscrh=480.0f;
	/**
	 * Shift in canvas pixels that the render and the touch mapping use. Play.touch adds it as is
	 * to x, and scaled by height over width to y.
	 */
	static float g_overscan=0.0f;
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static int g_iCadeControls=0;
	// This build streams its tune; the c_JMPlayer path belongs to other builds.
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	// Every line ends in "\n", so the last, empty piece is never shown.
	static String[] g_CreditText=bb_std_lang.split(
		"Thanks for playing!\n"+
		"Bounce up the tower\n"+
		"Left and Right to steer\n"+
		"Avoid the spikes\n"+
		"Grab the stars for points\n"+
		"Escape pauses the game\n",
		"\n");
	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
	public static void main(String[] args){
		// The arguments pick the platform as the engine's build target would.
		for(String arg:args){
			if(arg.equals("ouya")){
				g_isOuya=1;
			}
			if(arg.equals("touch")){
				g_OnScreenControls=1;
			}
			if(arg.equals("tilt")){
				g_AccelerometerControls=1;
			}
		}
		// The flags are set before the app is built, so it sees them from its first frame.
		bbMain();
		bb_host.g_Run();
	}
}
