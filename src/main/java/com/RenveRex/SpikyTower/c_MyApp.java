/*
 * Runs a vertical bounce-and-climb game together with its menu, options, credits, pause panel and
 * saved settings and scores. The overridden p_OnCreate, p_OnUpdate, p_OnRender, p_OnSuspend and
 * p_OnResume are the entry points: p_OnUpdate turns mouse, touch, key, pad and letter input into
 * shared fields, picks a screen from m_GameMode and adds overlays, while every drawing helper only
 * appends a 15-float record to m_sprt, which p_OnRender later scales to the device and draws in
 * order. Settings, badge flags and score lists persist as one pipe-separated string with a
 * checksum per section, written by p_Save and read by p_Load. Short int fields such as m_n, m_x,
 * m_y, m_a and m_b are scratch shared by many methods, so a call can overwrite a value its caller
 * is still using.
 */
package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 record the finished score and return to 1, 4
	 * quit confirmation, 5 click to start, 10 playing, 11 set up a game and switch to 10.
	 * p_OnSuspend and p_OnResume treat any value above 9 as a game in progress.
	 */
	int m_GameMode;
	/**
	 * Device size seen by the last render; p_OnRender compares it each frame and restarts the
	 * asset loader when it differs.
	 */
	int m_J_WW;
	int m_J_WH;
	c_JMPlayer m_MusicPlayer;
	/**
	 * Accelerometer readings stored by the calibration button in p_OnUpdate and subtracted from
	 * later readings, so tilt is measured from them.
	 */
	float m_J_AX_Level;
	float m_J_AY_Level;
	/**
	 * Colour and alpha p_OnRender fills the whole device with before drawing the queue; p_CLS2D
	 * sets them.
	 */
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	/**
	 * Asset scale 1, 2 or 4 chosen from the device size. Bitmaps are loaded at this multiple, and
	 * m_J_RetinaD, its reciprocal, shrinks them back when drawn so sizes stay in virtual units.
	 */
	int m_J_Retina;
	float m_J_RetinaD;
	/**
	 * Loaded images by slot number; p_Loader decides which slot holds which file, and sprite
	 * records refer to images only by this number.
	 */
	c_Image[] m_img;
	/**
	 * Three ints per image slot at index*3: cell width, cell height and frame count. For images
	 * these are bitmap pixels, which is why p_Button multiplies them by m_J_RetinaD; for the font
	 * slot they are the unscaled glyph advance and line height.
	 */
	int[] m_imgd;
	int m_J_Font;
	/**
	 * Loader step: 0 once every asset is loaded, otherwise the next step p_Loader will run. While
	 * it is above 0 no screen logic runs in p_OnUpdate.
	 */
	int m_J_Loader;
	/**
	 * Selected game 1 to 3. It chooses the level seed in p_LoadGame and the block of m_High used
	 * for scores, starting at (m_GameType-1)*10.
	 */
	int m_GameType;
	/**
	 * Menu slide-in offset, starting at -32 and counting up to 0; it multiplies the offsets of the
	 * menu pieces, so 0 means fully in place.
	 */
	int m_MenuIn;
	int m_ToSprites;
	/**
	 * Pause state: m_Paused is 1 while the pause panel exists, m_PausedMove is 1 while the panel
	 * slides in and -1 while it slides out, and m_PausedIn is the panel's centre y.
	 */
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	/**
	 * Badge banner slots for p_ShowBadges: m_BadgeGet holds the badge number and m_BadgeTick the
	 * banner's age in updates, 0 meaning the slot is idle.
	 */
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	/**
	 * Earned flags for 256 badge numbers, packed 32 to a word by p_Save.
	 */
	boolean[] m_Badge;
	/**
	 * Virtual buttons read by p_PlayKey under the same number as the logical button, except that
	 * back reads 16, 17 and 19. An on-screen press writes 1, cleared at the end of the update;
	 * letter input writes 2 on press and 0 on release; slot 19 is rewritten from a key or pad hit
	 * every update.
	 */
	int[] m_but;
	/**
	 * Saved settings: slot 5 is the sound mode (0 off, 1 effects and music, 2 effects, 3 music),
	 * 10 and 11 the on-screen pad's x and distance from the bottom, 12 its size times ten, and 14
	 * the overscan margin.
	 */
	int[] m_Set;
	/**
	 * Score lists: for game type g from 0 to 2, the best ten sorted high to low at g*10 to g*10+9,
	 * and the ten most recent, newest first, 30 slots further on.
	 */
	int[] m_High;
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	/**
	 * Audio channel numbers indexed by p_PlaySFX's rotating slot; p_OnCreate fills it with 0 to 32
	 * so slot n uses channel n.
	 */
	int[] m_chan;
	/**
	 * Render timing: time of the last frame in milliseconds, the instant frame rate, and a running
	 * average weighted 9 to 1 toward the old value.
	 */
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Device pixels per virtual unit, set each render so both axes share one value; p_OnUpdate
	 * divides pointer positions by them to get virtual coordinates.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_r;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 otherwise; it decides where
	 * the side bar and menu items go.
	 */
	int m_Orientation;
	/**
	 * Number of floats used in m_sprt, always a multiple of 15; p_CLS2D resets it to 0.
	 */
	int m_sprtup;
	/**
	 * Draw queue for one frame, 15 floats per record: 0 image slot or shape code, 1 and 2
	 * position, 3 rotation, 4 and 5 scale or size, 6 frame, 7 alpha, 10 to 12 colour, 13 blend.
	 */
	float[] m_sprt;
	int m_a;
	/**
	 * Flipped between 0 and 1 by a key in p_OnUpdate; when not 0, p_Game skips the score text and
	 * p_InGame skips the pause icon.
	 */
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	/**
	 * Update timing, kept the same way as the render timing above.
	 */
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	/**
	 * Pointer position in virtual units this update (m_mx, m_my) and last update (m_mwx, m_mwy);
	 * on the first update of a press both pairs are equal so drag deltas start at zero.
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	/**
	 * m_md is the raw mouse button, m_mdAll is 1 when the mouse or any touch is down, and m_mdAll2
	 * is the mouse hit flag for this update.
	 */
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Ten touch slots: down flag and position in virtual units, with -3717 for both coordinates
	 * when the slot is not down.
	 */
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	/**
	 * Input latches: once an action consumes a press, m_mdis or m_kdis is set to 1, and p_OnUpdate
	 * clears them only when the pointer is released or every logical key is up, so a held press
	 * fires one action. m_mdis 2 marks a menu drag.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	/**
	 * Clip rectangle, set to the whole virtual screen by p_CLS2D.
	 */
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	/**
	 * Current draw state copied into each queued record: scale, rotation (stored negated by
	 * p_SetRot), colour 0 to 255, alpha and blend.
	 */
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	/**
	 * Width of the side bar in virtual units; it is on the right when m_Orientation is 1 and at
	 * the bottom when it is 0.
	 */
	float m_BarWide;
	int m_o;
	/**
	 * Last slot used in m_chan, advanced by p_PlaySFX.
	 */
	int m_LChan;
	/**
	 * Sound effects by number, filled by p_LoadSFX.
	 */
	c_Sound[] m_sfx;
	/**
	 * Badge list scroll position and the target it eases toward.
	 */
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	/**
	 * Highlighted menu item 1 to 4, 4 being the options cog.
	 */
	int m_MenuSelect;
	/**
	 * Angle driving the two counter-rotating cog frames.
	 */
	float m_CogSpin;
	/**
	 * Menu scrolling: m_MenuPush is the drag delta, m_MenuAccel a decaying impulse added to
	 * m_MenuScrollAim, and m_MenuScroll eases toward the aim.
	 */
	float m_MenuPush;
	float m_MenuScrollAim;
	float m_MenuAccel;
	float m_MenuScroll;
	/**
	 * 1 lays menu items out in a column, 0 in a row; p_Menu sets it to 1 - m_Orientation.
	 */
	int m_MenuOrientation;
	int m_y;
	int m_x;
	int m_j;
	int m_k;
	int m_d;
	/**
	 * Item the menu is scrolling to after a tap or key; while it is not 0 the nearest item is not
	 * auto-selected.
	 */
	int m_MenuFocus;
	int m_OptionsSelect;
	int m_u;
	int m_Score;
	/**
	 * Spinner angle in degrees for p_WaitStart, advanced 16 per call.
	 */
	int m_wr;
	/**
	 * Camera: m_scrx and m_scry are subtracted from world positions to get screen positions, and
	 * they ease toward m_aimx and m_aimy.
	 */
	float m_scry;
	float m_dx;
	int m_Started;
	float m_aimy;
	float m_scrx;
	float m_aimx;
	/**
	 * Player state, one float per slot: 1 column, 2 row (fractional, smaller is higher), 3 offset
	 * within the column, 4 vertical speed in rows per update, 5 spin, 7 highest row landed on, 8
	 * and 9 last screen position, 10 set to 1 until the player has been on screen.
	 */
	float[] m_plr;
	/**
	 * Level number, starting at 1 and incremented each time the player passes the top of the grid.
	 */
	int m_Level;
	int m_Combo;
	/**
	 * Base of the random seed for p_BuildLevel: fixed for game types 1 and 2, the current time for
	 * type 3.
	 */
	int m_LevelSeed;
	int m_p;
	int m_ID;
	/**
	 * Level cells, 16 per row, row y starting at y*16. Values: 0 empty, 9 and 10 solid, 8 pickup,
	 * and values above 1 and below 8 hazards that end the run on contact.
	 */
	float[] m_grid;
	/**
	 * Row p_Game post-processes next, counting down from 5120 one row per update.
	 */
	int m_BugScan;
	int m_e;
	/**
	 * Control values clamped to -1..1: m_ControlX and m_ControlY are this update's result,
	 * m_ControlX2 and m_ControlY2 ramp while direction keys are held, and m_mcx and m_mcy are the
	 * touch stick centre, m_mcx being -1 when nothing is pressed.
	 */
	float m_ControlX;
	float m_ControlY;
	int m_mcx;
	int m_mcy;
	float m_ControlY2;
	float m_ControlX2;
	/**
	 * Highest star index, so m_MostStars+1 stars are in use.
	 */
	int m_MostStars;
	/**
	 * Star records of 10 floats: 0 frame, 1 and 2 screen position, 3 speed factor also used as
	 * alpha, 5 angle, 6 angle step.
	 */
	float[] m_Star;
	/**
	 * Set to 1 when the run ends; the game screen keeps running while p_GameOver counts m_Ending
	 * up.
	 */
	int m_EndofGame;
	/**
	 * Highest particle index, so m_MostParticles+1 slots are scanned.
	 */
	int m_MostParticles;
	/**
	 * Particle records of 10 floats: 0 type (0 free, 99 floating score text), 1 and 2 world
	 * position, 3 and 4 velocity, 5 angle, 6 spin, 7 remaining life used as alpha, 8 ink, 9 frame
	 * or shown number.
	 */
	float[] m_Part;
	float m_dy;
	float m_Spin;
	/**
	 * Fifty trail points as x,y pairs in world units, oldest first; p_Game shifts them down one
	 * pair each update and writes the newest at 98 and 99.
	 */
	float[] m_Trail;
	/**
	 * Score as displayed, easing toward m_Score.
	 */
	int m_ShowScore;
	/**
	 * Keyboard highlight in the pause panel: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu;
	/**
	 * Game-over animation counter driven by p_GameOver.
	 */
	int m_Ending;
	/**
	 * Credits fade, 0 to 30; p_OnUpdate moves it one step per update toward 30 while credits are
	 * on and toward 0 otherwise.
	 */
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q;
	int m_f;
	int m_z;
	/**
	 * Credit text scroll: m_credscrA is the offset within one 16-unit line and m_credscrB the
	 * index of the line at the centre.
	 */
	float m_credscrA;
	int m_credscrB;
	/**
	 * Options panel slide 0 to 30, and the panel's own input latches, separate from m_kdis and
	 * m_mdis, which it holds at 1 to block the screens underneath.
	 */
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	/**
	 * On-screen pad centre and size factor, recomputed each update from m_Set 10 to 12.
	 */
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	/**
	 * Tilt relative to the level readings, and smoothed copies eased a quarter of the way each
	 * update.
	 */
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	/**
	 * Only gives fields zero values and sizes the arrays, which set the hard limits used
	 * elsewhere: 2500 draw records, 6250 grid rows of 16, 510 star or particle records, and 100
	 * image and sound slots. Start-up work happens in p_OnCreate.
	 */
	c_MyApp()
	{
		super();
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=0;
		m_J_WW=0;
		m_J_WH=0;
		// The music player is made here so p_OnCreate can initialise it when bb_.g_HasMusic is 1.
		m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
		m_J_AX_Level=.0f;
		m_J_AY_Level=.0f;
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=.0f;
		m_J_Retina=0;
		m_J_RetinaD=.0f;
		m_img=new c_Image[100];
		m_imgd=new int[300];
		m_J_Font=0;
		m_J_Loader=0;
		m_GameType=0;
		m_MenuIn=0;
		m_ToSprites=0;
		m_Paused=0;
		m_PausedMove=0;
		m_PausedIn=0;
		m_n=0;
		m_BadgeGet=new int[15];
		m_BadgeTick=new int[15];
		m_Badge=new boolean[256];
		m_but=new int[20];
		m_Set=new int[25];
		m_High=new int[150];
		m_c=0;
		m_v=0;
		m_w=0;
		m_b=0;
		m_g=0;
		m_h=0;
		m_chan=new int[33];
		m_lmsr=0;
		m_fpsr=0;
		m_fpsra=0;
		m_scaleX=.0f;
		m_scaleY=.0f;
		m_r=0;
		m_Orientation=0;
		m_sprtup=0;
		m_sprt=new float[37500];
		m_a=0;
		m_ScreenshotMode=0;
		m_J_MusicPlaying=0;
		m_lmsu=0;
		m_fpsu=0;
		m_fpsua=0;
		m_mx=0;
		m_mwx=0;
		m_my=0;
		m_mwy=0;
		m_md=0;
		m_mdAll=0;
		m_mdAll2=0;
		m_td=new int[10];
		m_tx=new int[10];
		m_ty=new int[10];
		m_mdis=0;
		m_mdel=0;
		m_kdis=0;
		m_CreditsOn=0;
		m_OptionsOn=0;
		m_BadgesOn=0;
		m_J_ClipA=.0f;
		m_J_ClipB=.0f;
		m_J_ClipC=.0f;
		m_J_ClipD=.0f;
		m_J_Scale_X=.0f;
		m_J_Scale_Y=.0f;
		m_J_Rot=.0f;
		m_J_R=.0f;
		m_J_G=.0f;
		m_J_B=.0f;
		m_J_A=.0f;
		m_J_Blend=0;
		m_BarWide=.0f;
		m_o=0;
		m_LChan=0;
		m_sfx=new c_Sound[100];
		m_BadgesScr=.0f;
		m_BadgesAimScr=.0f;
		m_t=0;
		m_s=0;
		m_l=0;
		m_m=0;
		m_MenuSelect=0;
		m_CogSpin=.0f;
		m_MenuPush=.0f;
		m_MenuScrollAim=.0f;
		m_MenuAccel=.0f;
		m_MenuScroll=.0f;
		m_MenuOrientation=0;
		m_y=0;
		m_x=0;
		m_j=0;
		m_k=0;
		m_d=0;
		m_MenuFocus=0;
		m_OptionsSelect=0;
		m_u=0;
		m_Score=0;
		m_wr=0;
		m_scry=.0f;
		m_dx=.0f;
		m_Started=0;
		m_aimy=.0f;
		m_scrx=.0f;
		m_aimx=.0f;
		m_plr=new float[512];
		m_Level=0;
		m_Combo=0;
		m_LevelSeed=0;
		m_p=0;
		m_ID=0;
		m_grid=new float[100000];
		m_BugScan=0;
		m_e=0;
		m_ControlX=.0f;
		m_ControlY=.0f;
		m_mcx=0;
		m_mcy=0;
		m_ControlY2=.0f;
		m_ControlX2=.0f;
		m_MostStars=100;
		m_Star=new float[5100];
		m_EndofGame=0;
		m_MostParticles=250;
		m_Part=new float[5100];
		m_dy=.0f;
		m_Spin=.0f;
		m_Trail=new float[110];
		m_ShowScore=0;
		m_PausedMenu=0;
		m_Ending=0;
		m_CreditsIn=0;
		m_credx=0;
		m_credy=0;
		m_q=0;
		m_f=0;
		m_z=0;
		m_credscrA=.0f;
		m_credscrB=0;
		m_OptionsIn=0;
		m_Okdis=0;
		m_Omdis=0;
		m_DPadX=0;
		m_DPadY=0;
		m_DPadZ=.0f;
		m_J_AX=.0f;
		m_J_AY=.0f;
		m_J_AXU=.0f;
		m_J_AYU=.0f;
	}
	/**
	 * Runs the base initialiser and returns this, so construction and initialisation chain in one
	 * expression.
	 */
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	/**
	 * Picks the file for the current asset scale and records the loaded cell size. Example: with
	 * m_J_Retina 2, index 1, "gfx", 32 by 32 and 64 frames, it loads gfx-hd.png in 64 by 64 cells
	 * and stores 64, 64, 64 at m_imgd[3..5]. m_J_Retina must already be set, as p_Reload and
	 * p_Loader do.
	 */
	public final int p_LoadImg(int index,String name,int tw,int th,int frames,int flags)
	{
		if(m_J_Retina==2){
			name+="-hd";
		}
		if(m_J_Retina==4){
			name+="-hd2";
		}
		name+=".png";
		// The old image is dropped before loading so a reload after a resize no longer refers to
		// it.
		m_img[index]=null;
		m_img[index]=bb_graphics.g_LoadImage2(name,m_J_Retina*tw,m_J_Retina*th,frames,flags);
		m_imgd[index*3]=m_J_Retina*tw;
		m_imgd[index*3+1]=m_J_Retina*th;
		m_imgd[index*3+2]=frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph strip in 16-unit cells times the asset scale, but records the
	 * unscaled advance and line height, which p_Text uses directly as virtual units; for
	 * "fonts/editundo" with 7 and 10 that is 7 units per glyph and 10 per line. It also makes this
	 * slot the font p_Text draws with.
	 */
	public final int p_LoadFont(int index,String name,int tw,int th)
	{
		if(m_J_Retina==2){
			name+="-hd";
		}
		if(m_J_Retina==4){
			name+="-hd2";
		}
		name+=".png";
		m_img[index]=bb_graphics.g_LoadImage2(name,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[index*3]=tw;
		m_imgd[index*3+1]=th;
		m_imgd[index*3+2]=128;
		m_J_Font=index;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black, chooses the asset scale from the device size and
	 * loads only the logo and font, then sets m_J_Loader to 1 so p_OnUpdate runs p_Loader for the
	 * rest. Example: 800 by 480 gives scale 2 and 0.5; 1280 by 720 gives 4 and 0.25, because the
	 * second test overrides the first.
	 */
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	public final int p_Load()
	{
		// Reads the string p_Save wrote: 25 settings and their checksum, 8 badge words and their
		// checksum, then for each of the 3 game types 10 pairs of top and recent scores and a
		// checksum, 98 fields in all. Each section is read only when its length test passes, and a
		// section whose checksum fails is zeroed instead of used. m_c is the running field index.
		String state=bb_app.g_LoadState();
		int t=0;
		String[] q=bb_std_lang.split(state,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(state);
		}
		// The settings checksum is the sum of each value times its position, so slot 0 never
		// counts. Example: only m_Set[5]=1 gives 5. On a mismatch every setting is zeroed except
		// sound, which returns to mode 1.
		if(bb_std_lang.length(q)>24){
			m_n=0;
			do{
				// Integer.parseInt throws NumberFormatException for a field that is not a whole
				// number after trimming; nothing here catches it.
				m_Set[m_n]=Integer.parseInt(q[m_n].trim());
				t+=m_Set[m_n]*m_n;
				m_n+=1;
			}while(!(m_n>24));
			m_c+=25;
			m_v=Integer.parseInt(q[m_c].trim());
			m_c+=1;
			if(t==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(t!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				do{
					m_Set[m_n]=0;
					m_n+=1;
				}while(!(m_n>24));
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These floors run even when no settings were read: pad x and distance from the bottom at
		// least 64, pad size 10 when below 8, overscan 64 when below 1.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// Only g_isOuya builds use the stored overscan; elsewhere the margin is forced to 0 and
		// the setting to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)m_Set[14];
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(q)>m_c+8){
			t=0;
			m_w=0;
			do{
				m_v=Integer.parseInt(q[m_c+m_w].trim());
				m_b=0;
				do{
					// Bit b of word w becomes badge w*32+b, so word 0 bit 3 is badge 3 and word 1
					// bit 0 is badge 32.
					m_Badge[m_b+m_w*32]=((m_v>>m_b & 1)!=0);
					m_b+=1;
				}while(!(m_b>31));
				t+=m_v;
				m_w+=1;
			}while(!(m_w>7));
			m_c+=8;
			m_v=Integer.parseInt(q[m_c].trim());
			m_c+=1;
			// The badge checksum is the plain sum of the eight words; on a mismatch all 256 flags
			// are cleared.
			if(t==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				do{
					m_Badge[m_b]=false;
					m_b+=1;
				}while(!(m_b>255));
			}
		}
		m_g=0;
		do{
			// Each game type's block is 20 fields, the top score then the recent score for each
			// rank h, followed by a checksum weighting the top score by h+4 and the recent one by
			// g+h+3. Example: type 0 holding only top 100 and recent 50 at rank 0 sums
			// 100*4+50*3=550.
			if(bb_std_lang.length(q)>m_c+20){
				t=0;
				m_h=0;
				do{
					m_High[m_g*10+m_h]=Integer.parseInt(q[m_c+m_h*2].trim());
					t+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+30]=Integer.parseInt(q[m_c+m_h*2+1].trim());
					t+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
					m_h+=1;
				}while(!(m_h>9));
				m_c+=20;
				m_v=Integer.parseInt(q[m_c].trim());
				m_c+=1;
				if(t==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				// A failed checksum empties only that game type's two lists; the other types still
				// load.
				if(t!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					do{
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+30]=0;
						m_h+=1;
					}while(!(m_h>9));
				}
			}
			m_g+=1;
		}while(!(m_g>2));
		return 0;
	}
	@Override
	public final int p_OnCreate()
	{
		// g_isOuya builds start with a 64-unit overscan margin before p_Load reads the saved one.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		// The menu starts 32 steps out of place and the pause panel parked at -64 moving out, so
		// neither shows at rest.
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n+=1;
		}while(!(m_n>14));
		m_n=0;
		do{
			m_Badge[m_n]=false;
			m_n+=1;
		}while(!(m_n>127));
		m_n=0;
		do{
			m_but[m_n]=0;
			m_n+=1;
		}while(!(m_n>18));
		m_n=0;
		do{
			m_Set[m_n]=0;
			m_n+=1;
		}while(!(m_n>24));
		// Sound mode 1, effects and music, is the default.
		m_Set[5]=1;
		m_n=0;
		do{
			m_High[m_n]=0;
			m_n+=1;
		}while(!(m_n>30));
		p_Load();
		m_n=0;
		do{
			m_chan[m_n]=m_n;
			m_n+=1;
		}while(!(m_n>32));
		return 0;
	}
	@Override
	public final int p_OnRender()
	{
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// The guard skips the rate when two frames fall in the same millisecond, which would
		// divide by zero; 16 ms gives 62, and the average moves a tenth of the way each frame.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The fill reaches one pixel past every edge so no border is left uncleared.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A resize restarts the asset loader, which reloads every image at the scale fitting the
		// new size.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920){
			if(m_J_WH!=1080){
			}
		}
		// Scales leave out the overscan margin on both sides; g_rawscrw and g_rawscrh are the raw
		// virtual size.
		m_scaleX=((float)bb_graphics.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=((float)bb_graphics.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float ms=(float)bb_graphics.g_DeviceWidth()/bb_.g_rawscrw;
		float mc=(float)bb_graphics.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		// m_r picks the axis that sets the scale: the later tests choose whichever scale is
		// larger, so the first test only decides when the two are equal.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			ms=mc;
			// g_jscrw and g_jscrh become the device size in virtual units, using the scale without
			// the overscan margin, so one axis equals the raw size and the other follows the
			// aspect.
			bb_.g_jscrw=(float)bb_graphics.g_DeviceWidth()/ms;
			bb_.g_jscrh=(float)bb_graphics.g_DeviceHeight()/ms;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)bb_graphics.g_DeviceWidth()/ms;
			bb_.g_jscrh=(float)bb_graphics.g_DeviceHeight()/ms;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical margin is the horizontal one times height over width, e.g. 64 on 1920 by
		// 1080 gives 36, so the margin keeps the screen's aspect.
		float hy=bb_.g_overscan*((float)bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth());
		if(m_sprtup>0){
			m_n=0;
			// The bound stops at the last complete record; records are drawn in queue order, so
			// later calls cover earlier ones.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float i=m_sprt[m_n];
				// Shape codes in slot 0: -3717 filled rectangle, -3716 ellipse, -3715 line from
				// (1,2) to (4,5); any other value is an image slot. Shapes take their size from
				// slots 4 and 5 times the scale and ignore rotation and frame.
				if(i==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(i==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(i==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+hy);
						}else{
							// A negative slot or an empty image slot is skipped without drawing.
							if(m_sprt[m_n]>-1.0f && m_img[(int)(m_sprt[m_n])]!=null){
								// Scale is multiplied by m_J_RetinaD so a bitmap loaded at 2 or 4
								// times size appears at its virtual size.
								bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
							}
						}
					}
				}
				m_n+=15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t)
	{
		if(t==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			do{
				m_but[m_n]=0;
				m_n+=1;
			}while(!(m_n>18));
		}
		return 0;
	}
	public final int p_Save()
	{
		String state="";
		int t=0;
		m_n=0;
		do{
			state=state+String.valueOf(m_Set[m_n])+"|";
			t+=m_Set[m_n]*m_n;
			m_n+=1;
		}while(!(m_n>24));
		state=state+String.valueOf(t)+"|";
		t=0;
		m_w=0;
		do{
			m_v=0;
			m_b=0;
			do{
				// Packs badge w*32+b into bit b. Badge 31 sets the sign bit, but the word is
				// written with its sign and read back by parseInt, and both sides sum with the
				// same int arithmetic, so the checksum still matches.
				m_v+=(m_Badge[m_b+m_w*32]?1:0)<<m_b;
				m_b+=1;
			}while(!(m_b>31));
			state=state+String.valueOf(m_v)+"|";
			t+=m_v;
			m_w+=1;
		}while(!(m_w>7));
		state=state+String.valueOf(t)+"|";
		t=0;
		m_g=0;
		do{
			m_h=0;
			do{
				state=state+String.valueOf(m_High[m_g*10+m_h])+"|";
				t+=m_High[m_g*10+m_h]*(m_h+4);
				state=state+String.valueOf(m_High[m_g*10+m_h+30])+"|";
				t+=m_High[m_g*10+m_h+30]*(m_g+m_h+3);
				m_h+=1;
			}while(!(m_h>9));
			state=state+String.valueOf(t)+"|";
			t=0;
			m_g+=1;
		}while(!(m_g>2));
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(state);
		}
		bb_app.g_SaveState(state);
		return 0;
	}
	@Override
	public final int p_OnSuspend()
	{
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume()
	{
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	public final float p_StickY(int n,int p)
	{
		if(p>-1){
			return bb_input.g_JoyY(n,p);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX(int i_padNum,int i_playerNum){
		float f_Power_X=0.0f;
		if(i_playerNum>-1){f_Power_X=bb_input.g_JoyX(i_padNum,i_playerNum);}
		return f_Power_X;
	}
	/**
	 * Returns 1 when any source bound to logical button i_buttonNum is down, else 0: fixed key
	 * codes, pad buttons of player i_playerNum, virtual slot m_but[i_buttonNum], and for 0, 3, 5
	 * and 8 the left stick past 0.4 when i_allowStick is 1. Back (99) reads m_but 16, 17 and 19
	 * instead. Player -1 reads keys and m_but only. A number with no case returns 0.
	 */
	public final int p_PlayKey(int i_buttonNum,int i_allowStick,int i_playerNum){
		int i_keyPress=0;
		if(i_playerNum>-1){
			// With letter mode off each button accepts more key codes; with it on, the key lists
			// are shorter and 13 to 15 read pads and m_but only.
			if(bb_.g_iCadeControls==0){
				switch(i_buttonNum){
					case 0:
						// Button 0 takes stick Y below -0.4 and button 8 above 0.4; buttons 3 and
						// 5 use stick X the same way.
						if(bb_input.g_KeyDown(38)!=0||bb_input.g_KeyDown(87)!=0||bb_input.g_JoyDown(9,i_playerNum)!=0||(p_StickY(0,i_playerNum)<-0.4f&&i_allowStick==1)||m_but[0]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 3:
						if(bb_input.g_KeyDown(37)!=0||bb_input.g_KeyDown(65)!=0||bb_input.g_JoyDown(8,i_playerNum)!=0||(p_StickX(0,i_playerNum)<-0.4f&&i_allowStick==1)||m_but[3]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 5:
						if(bb_input.g_KeyDown(39)!=0||bb_input.g_KeyDown(68)!=0||bb_input.g_JoyDown(10,i_playerNum)!=0||(p_StickX(0,i_playerNum)>0.4f&&i_allowStick==1)||m_but[5]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 8:
						if(bb_input.g_KeyDown(40)!=0||bb_input.g_KeyDown(83)!=0||bb_input.g_JoyDown(11,i_playerNum)!=0||(p_StickY(0,i_playerNum)>0.4f&&i_allowStick==1)||m_but[8]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 10:
						if(bb_input.g_KeyDown(90)!=0||bb_input.g_KeyDown(74)!=0||bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||bb_input.g_JoyDown(0,i_playerNum)!=0||m_but[10]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 11:
						if(bb_input.g_KeyDown(88)!=0||bb_input.g_KeyDown(75)!=0||bb_input.g_KeyDown(17)!=0||bb_input.g_JoyDown(1,i_playerNum)!=0||m_but[11]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 12:
						if(bb_input.g_KeyDown(67)!=0||bb_input.g_KeyDown(76)!=0||bb_input.g_KeyDown(16)!=0||bb_input.g_JoyDown(2,i_playerNum)!=0||m_but[12]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 13:
						if(bb_input.g_KeyDown(86)!=0||bb_input.g_KeyDown(73)!=0||bb_input.g_JoyDown(3,i_playerNum)!=0||m_but[13]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 14:
						if(bb_input.g_KeyDown(66)!=0||bb_input.g_KeyDown(85)!=0||bb_input.g_JoyDown(4,i_playerNum)!=0||m_but[14]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 15:
						if(bb_input.g_KeyDown(78)!=0||bb_input.g_KeyDown(79)!=0||bb_input.g_JoyDown(5,i_playerNum)!=0||m_but[15]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 99:
						// With g_isOuya, back is only m_but[19], which p_OnUpdate sets when pad
						// button 14 was hit that update.
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(192)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||bb_input.g_JoyDown(6,i_playerNum)!=0||bb_input.g_JoyDown(7,i_playerNum)!=0||bb_input.g_JoyDown(14,i_playerNum)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
								i_keyPress=1;
							}
						}else{
							if(bb_.g_isOuya==1){
								return m_but[19];
							}
						}
						return i_keyPress;
				}
			}
			if(bb_.g_iCadeControls==1){
				switch(i_buttonNum){
					case 0:
						if(bb_input.g_KeyDown(38)!=0||bb_input.g_JoyDown(9,i_playerNum)!=0||m_but[0]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 3:
						if(bb_input.g_KeyDown(37)!=0||bb_input.g_JoyDown(8,i_playerNum)!=0||m_but[3]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 5:
						if(bb_input.g_KeyDown(39)!=0||bb_input.g_JoyDown(10,i_playerNum)!=0||m_but[5]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 8:
						if(bb_input.g_KeyDown(40)!=0||bb_input.g_JoyDown(11,i_playerNum)!=0||m_but[8]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 10:
						if(bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||bb_input.g_JoyDown(0,i_playerNum)!=0||m_but[10]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 11:
						if(bb_input.g_KeyDown(17)!=0||bb_input.g_JoyDown(1,i_playerNum)!=0||m_but[11]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 12:
						if(bb_input.g_KeyDown(16)!=0||bb_input.g_JoyDown(2,i_playerNum)!=0||m_but[12]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 13:
						if(bb_input.g_JoyDown(3,i_playerNum)!=0||m_but[13]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 14:
						if(bb_input.g_JoyDown(4,i_playerNum)!=0||m_but[14]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 15:
						if(bb_input.g_JoyDown(5,i_playerNum)!=0||m_but[15]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 99:
						if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||bb_input.g_JoyDown(7,i_playerNum)!=0||bb_input.g_JoyDown(6,i_playerNum)!=0||bb_input.g_JoyDown(14,i_playerNum)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
				}
			}
		}
		if(i_playerNum==-1){
			if(bb_.g_iCadeControls==0){
				switch(i_buttonNum){
					case 0:
						if(bb_input.g_KeyDown(38)!=0||bb_input.g_KeyDown(87)!=0||m_but[0]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 3:
						if(bb_input.g_KeyDown(37)!=0||bb_input.g_KeyDown(65)!=0||m_but[3]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 5:
						if(bb_input.g_KeyDown(39)!=0||bb_input.g_KeyDown(68)!=0||m_but[5]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 8:
						if(bb_input.g_KeyDown(40)!=0||bb_input.g_KeyDown(83)!=0||m_but[8]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 10:
						if(bb_input.g_KeyDown(90)!=0||bb_input.g_KeyDown(74)!=0||bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||m_but[10]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 11:
						if(bb_input.g_KeyDown(88)!=0||bb_input.g_KeyDown(75)!=0||bb_input.g_KeyDown(17)!=0||m_but[11]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 12:
						if(bb_input.g_KeyDown(67)!=0||bb_input.g_KeyDown(76)!=0||bb_input.g_KeyDown(16)!=0||m_but[12]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 13:
						if(bb_input.g_KeyDown(86)!=0||bb_input.g_KeyDown(73)!=0||m_but[13]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 14:
						if(bb_input.g_KeyDown(66)!=0||bb_input.g_KeyDown(85)!=0||m_but[14]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 15:
						if(bb_input.g_KeyDown(78)!=0||bb_input.g_KeyDown(79)!=0||m_but[15]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 99:
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(192)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
								i_keyPress=1;
							}
						}else{
							if(bb_.g_isOuya==1){
								return m_but[19];
							}
						}
						return i_keyPress;
				}
			}
			if(bb_.g_iCadeControls==1){
				switch(i_buttonNum){
					case 0:
						if(bb_input.g_KeyDown(38)!=0||m_but[0]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 3:
						if(bb_input.g_KeyDown(37)!=0||m_but[3]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 5:
						if(bb_input.g_KeyDown(39)!=0||m_but[5]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 8:
						if(bb_input.g_KeyDown(40)!=0||m_but[8]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 10:
						if(bb_input.g_KeyDown(32)!=0||bb_input.g_KeyDown(13)!=0||m_but[10]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 11:
						if(bb_input.g_KeyDown(17)!=0||m_but[11]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 12:
						if(bb_input.g_KeyDown(16)!=0||m_but[12]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
					case 13:
						// These return the slot value itself, so a letter press gives 2 rather
						// than 1; callers only test for non-zero.
						return m_but[13];
					case 14:
						return m_but[14];
					case 15:
						return m_but[15];
					case 99:
						if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
							i_keyPress=1;
						}
						return i_keyPress;
				}
			}
		}
		return i_keyPress;
	}
	/**
	 * Sums p_PlayKey over players 0 to 3. Keys and m_but are counted once per player, so a held
	 * key gives 4; callers should only test for non-zero.
	 */
	public final int p_PlayKeyAll(int i_buttonNum,int i_allowStick){
		int i_keyPress=0;
		for(int i_i=0;i_i<=3;i_i=i_i+1){
			i_keyPress+=p_PlayKey(i_buttonNum,i_allowStick,i_i);
		}
		return i_keyPress;
	}
	/**
	 * Restores unit scale, no rotation, opaque white and blend 1 for the records queued after it.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// -3717 is the "not given" marker for optional arguments
	public final int p_CLS2D(float f_red,float f_green,float f_blue,float f_alpha2){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(f_red>-3717.0f){
			m_J_CLS_R=f_red;
			m_J_CLS_G=f_green;
			m_J_CLS_B=f_blue;
			m_J_CLS_A=f_alpha2;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * One argument scales both axes: p_SetSize(2, -3717) gives 2 by 2, while p_SetSize(3, 2.5)
	 * gives 3 by 2.5.
	 */
	public final int p_SetSize(float f_scx,float f_scy){
		m_J_Scale_X=f_scx;
		m_J_Scale_Y=f_scx;
		if(f_scy>-3717.0f){
			m_J_Scale_Y=f_scy;
		}
		return 0;
	}
	// each queued sprite takes 15 floats in m_sprt
	public final int p_DrawImg(int i_index,float f_drawX,float f_drawY,float f_frame){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=i_index;
			m_sprt[m_sprtup+1]=f_drawX;
			m_sprt[m_sprtup+2]=f_drawY;
			m_sprt[m_sprtup+6]=f_frame;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Colour channels run 0 to 255; alpha changes only when given, so p_SetCol(r,g,b,-3717) keeps
	 * the current alpha.
	 */
	public final int p_SetCol(float red,float green,float blue,float alpha){
		m_J_R=red;
		m_J_G=green;
		m_J_B=blue;
		if(alpha>-3717.0f){
			m_J_A=alpha;
		}
		return 0;
	}
	// a sprite entry with index -3717 is drawn as a filled rectangle
	public final int p_Rect(float f_x,float f_y,float f_w,float f_h){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=f_x;
			m_sprt[m_sprtup+2]=f_y;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=f_w;
			m_sprt[m_sprtup+5]=f_h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Queues the image and returns 1 if any touch slot lies inside its drawn box while the pointer
	 * or a touch is down. The box is centred on the given point, with half-sizes of cell size
	 * times m_J_RetinaD times scale over 2: image 95 at asset scale 2 is 128 wide in m_imgd, so at
	 * scale 1.75 the half-width is 128*0.5*1.75/2 = 56. Idle slots hold -3717 and fall outside
	 * on-screen boxes.
	 */
	public final int p_Button(int i_value,float f_buttonX,float f_buttonY,int i_id){
		p_DrawImg(i_value,f_buttonX,f_buttonY,i_id);
		m_o=0;
		for(int i_i=0;i_i<=9;i_i=i_i+1){
			if(m_tx[i_i]>f_buttonX-m_imgd[i_value*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[i_i]<m_imgd[i_value*3]*m_J_RetinaD*m_J_Scale_X*0.5f+f_buttonX){
				if(m_ty[i_i]>f_buttonY-m_imgd[i_value*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[i_i]<m_imgd[i_value*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+f_buttonY){
					// The any-press flag makes the hit report on every update the press is held;
					// callers use m_mdis to act once.
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
		}
		return m_o;
	}
	/**
	 * Plays only in sound modes 1 and 2. Each call takes the next of 24 channels in turn and stops
	 * whatever still plays there, so at most 24 effects overlap and the 25th cuts off the oldest;
	 * from m_LChan 23 the next call uses 0. Rate, volume and pan are set after the sound starts.
	 */
	public final int p_PlaySFX(int i_index,float f_freq,float f_vol,float f_pan){
		if(m_Set[5]==1||m_Set[5]==2){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[i_index],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],f_freq);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],f_vol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],f_pan);
		}
		return 0;
	}
	// Text drawing, rotation and alpha helpers, the main menu layout and input handling,
	// and the high score table update.
    public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy) {
        float t_fw;
        float t_fsx;
        float t_fsy;

        String s = " " + t_ftxt;
        int t_fn = 0;
        int t_fv = 0;
        int t_fl = 0;
        int t_fwt = 0;
        // Measures as many glyph advances as the text has characters, counting the padding space
        // and leaving out the last character, with per-glyph advance tweaks.
        for (t_fn = 0; t_fn <= s.length() - 2; t_fn = t_fn + 1) {
            t_fv = ((int)(s.charAt(t_fn))) - 32;
            t_fw = 0.0f;
            // Some glyph codes get advances 2 or 1 units wider, or 3 or 1 narrower, before
            // scaling.
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            // The running width is truncated to an int at every step.
            t_fwt = (int)(t_fwt + (m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
        }
        // With p_SetRot(0), -m_J_Rot-90 is -90 degrees, so the start moves left by half the width
        // times t_fc.
        t_fsx = t_fx + (float)Math.sin(((-m_J_Rot - 90.0f) * bb_std_lang.D2R)) * t_fwt * (t_fc / 2.0f);
        t_fsy = t_fy - (float)Math.cos(((-m_J_Rot - 90.0f) * bb_std_lang.D2R)) * t_fwt * (t_fc / 2.0f);

        // t_fc is reused for the vertical factor t_fcy-1.
        t_fc = t_fcy - 1.0f;
        t_fsx += (float)Math.sin(((-m_J_Rot) * bb_std_lang.D2R)) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * (t_fc / 2.0f);
        t_fsy -= (float)Math.cos(((-m_J_Rot) * bb_std_lang.D2R)) * (m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y) * (t_fc / 2.0f);
        t_fx = t_fsx;
        t_fy = t_fsy;
        for (t_fn = 0; t_fn <= s.length() - 1; t_fn = t_fn + 1) {
            t_fv = ((int)(s.charAt(t_fn))) - 32;
            t_fw = 0.0f;
            if (t_fv == 77 || t_fv == 87) {
                t_fw = 2.0f;
            }
            if (t_fv == 45 || t_fv == 55) {
                t_fw = 1.0f;
            }
            if (t_fv == 70 || t_fv == 73 || t_fv == 76) {
                t_fw = -3.0f;
            }
            if (t_fv == 83 || t_fv == 74 || t_fv == 75 || t_fv == 82 || t_fv == 84 || t_fv == 78 || t_fv == 90) {
                t_fw = -1.0f;
            }
            // A literal backslash followed by 'n' starts a new line from the text's start position.
            if (s.charAt(t_fn) == '\\' && s.charAt(t_fn + 1) == 'n') {
                t_fn = t_fn + 1;
                t_fv = -32;
                t_fl += 1;
                // Each new line restarts from the aligned start, moved down by t_fl line heights
                // along the rotated axis.
                t_fx = t_fsx + (float)Math.sin(((-m_J_Rot + 180.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * t_fl);
                t_fy = t_fsy - (float)Math.cos(((-m_J_Rot + 180.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * t_fl);
            }
            // Only codes 1 to 127 are drawn, so the space at 0 and any character outside the strip
            // only advance.
            if (t_fv > 0 && t_fv < 128) {
                p_DrawImg(m_J_Font, t_fx, t_fy, (float)t_fv);
            }
            // A newline sets t_fv to -32, which stops both the draw and the advance for that
            // character pair.
            if (t_fv > -32) {
                t_fx += (float)Math.sin(((-m_J_Rot + 90.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                t_fy -= (float)Math.cos(((-m_J_Rot + 90.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            }
        }
        return 0;
    }


    /**
     * Pads a number with t_ftxt and slices the result with -t_fd. The pad is t_fd+1 copies of
     * t_ftxt: p_rstr(42, 8, "0") slices "00000000042" by -8, as the score display in p_Game does.
     * It overwrites m_n, so it must not be called inside a loop counting with m_n.
     */
    public final String p_rstr(int t_fn, int t_fd, String t_ftxt) {
        String t_fout = t_ftxt;
        m_n = 1;
        do {
            if (!(m_n <= t_fd)) {
                break;
            }
            t_fout += t_ftxt;
            m_n += 1;
        } while(true);
        t_fout += String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout, -t_fd);
    }


    /**
     * Stores the angle negated; p_Text negates it back for its writing direction, and records
     * carry the stored value to the draw call.
     */
    public final int p_SetRot(float t_fr) {
        m_J_Rot = -t_fr;
        return 0;
    }


    public final int p_Alpha(float t_fa) {
        m_J_A = t_fa;
        return 0;
    }



    /**
     * Builds the title screen each update: backdrop, logo, side bar with the score lists, four
     * selectable items, start and credits buttons, then key and drag input. Items 1 to 3 pick the
     * game type and start it through mode 11; item 4 opens the options panel. Tapping another item
     * selects it, tapping the selected one or its start button acts on it, and when no scroll
     * target is pending the item nearest the layout centre becomes selected.
     */
    public final int p_Menu() {
        float t_falpha = 0.0f;
        p_CLS2D(0.0f, 0.0f, 80.0f, 1.0f);
        if (m_MenuIn < 0) {
            // Adding 0.25 and truncating toward zero raises the value by exactly 1 per update: -32
            // becomes -31.75 and then -31, so the slide-in lasts 32 updates.
            m_MenuIn = (int)(m_MenuIn + 0.25f);
        }
        m_BarWide = 140.0f;
        // Outside g_isOuya builds, back on the menu goes straight to bb_std_lang.error; g_isOuya
        // builds go to mode 4, which asks first.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0) {
            bb_std_lang.error("");
        }
        if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1) {
            m_GameMode = 4;
            m_kdis = 1;
            m_mdis = 1;
        }
        p_ResetDraw();
        p_SetSize(4.0f, -3717.0f);
        p_DrawImg(99, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f + m_MenuIn * 16, 0.0f);
        p_SetSize(1.0f, -3717.0f);
        p_DrawImg(98, bb_.g_jscrw * 0.4f, bb_.g_jscrh * 0.2f + (m_MenuIn * 12), 0.0f);
        p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
        p_Rect(bb_.g_jscrw - m_BarWide - m_MenuIn * 4, 0.0f, m_BarWide, bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        // m_g is the start of this game type's top ten in m_High; adding 30 later gives its recent
        // list.
        m_g = (m_GameType - 1) * 10;
        // Rows of score text that fit the lower half above a 90-unit margin, limited to 1 to 10.
        // Example: height 270 leaves 270-90-135=45 units and the line is 15 units at scale 1.5, so
        // 3 rows under the heading "Top 3".
        m_t = (int)((m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y));
        m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
        m_l = (int)((float)Math.floor((float)(m_s / m_t)));
        if (m_l < 1) {
            m_l = 1;
        }
        if (m_l > 10) {
            m_l = 10;
        }
        String t_ftxto = "Top " + String.valueOf(m_l);
        if (m_l == 1) {
            t_ftxto = "Highscore";
        }
        m_m = 0;
        do {
            if (!(m_m <= m_l - 1)) {
                break;
            }
            // Each row is the score right-aligned in 11 characters; the escaped newline is the
            // two-character break p_Text understands.
            t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            m_m += 1;
        } while(true);
        // The lists are hidden while an overlay is open or the cog is selected.
        if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect < 4) {
            p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 60.0f, t_ftxto, 0.0f, 0.0f);
        }
        p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        m_g += 30;
        t_ftxto = "Last " + String.valueOf(m_l);
        if (m_l == 1) {
            t_ftxto = "Last";
        }
        m_m = 0;
        do {
            if (!(m_m <= m_l - 1)) {
                break;
            }
            t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            m_m += 1;
        } while(true);
        if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_MenuSelect < 4) {
            p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 20.0f + bb_.g_jscrh / 2.0f, t_ftxto, 0.0f, 0.0f);
        }
        // An out-of-range selection falls back to item 1.
        if (m_MenuSelect < 1 || m_MenuSelect > 4) {
            m_MenuSelect = 1;
        }
        if (m_MenuSelect == 4) {
            m_CogSpin += 0.5f;
        }
        // 88 is the spacing between menu items in virtual units.
        m_g = 88;
        if (m_MenuSelect < 4) {
            m_GameType = m_MenuSelect;
        }
        if (m_mdAll == 0) {
            m_MenuPush = 0.0f;
        }
        // The impulse is added to the target, the scroll closes an eighth of the gap each update,
        // and the impulse shrinks to a fifth each update and is dropped below 3, so one flick
        // moves the target for only a few updates.
        m_MenuScrollAim += m_MenuAccel;
        m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8.0f;
        if (m_MenuAccel != 0.0f) {
            m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(m_MenuAccel) < 3.0f) {
            m_MenuAccel = 0.0f;
        }
        // Landscape screens lay the items in a row, portrait ones in a column; (m_j, m_k) is the
        // layout centre used to find the nearest item.
        m_MenuOrientation = 1 - m_Orientation;
        m_y = (int)(bb_.g_jscrh * 0.6f + m_MenuScroll);
        m_x = (int)((bb_.g_jscrw - m_BarWide) / 2.0f);
        m_j = m_x;
        m_k = (int)(bb_.g_jscrh * 0.6f);
        if (m_MenuOrientation == 0) {
            m_y = (int)(bb_.g_jscrh * 0.65f);
            m_x = (int)((bb_.g_jscrw - m_BarWide) * 0.5f + m_MenuScroll);
            m_j = (int)((bb_.g_jscrw - m_BarWide) * 0.5f);
            m_k = m_y;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_b = 0;
        m_c = -1;
        // m_c and m_d track the item nearest the centre, starting from a distance of 1024.
        m_d = 1024;
        if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_n = 1;
            do {
                if (!(m_n <= 4)) {
                    break;
                }
                if (m_MenuOrientation == 1) {
                    // If the first item is pushed past 75% or the last one before 45% of the axis,
                    // the target is nudged back 8 units per update and that end item is selected,
                    // so the list cannot scroll away.
                    if (m_n == 1 && m_y > bb_.g_jscrh * 0.75f) {
                        m_MenuScrollAim -= 8.0f;
                        m_MenuSelect = m_n;
                    }
                    if (m_n == 4 && m_y < bb_.g_jscrh * 0.45f) {
                        m_MenuScrollAim += 8.0f;
                        m_MenuSelect = m_n;
                    }
                }
                if (m_MenuOrientation == 0) {
                    if (m_n == 1 && m_x > (bb_.g_jscrw - m_BarWide) * 0.75f) {
                        m_MenuScrollAim -= 8.0f;
                        m_MenuSelect = m_n;
                    }
                    if (m_n == 4 && m_x < bb_.g_jscrw * 0.25f) {
                        m_MenuScrollAim += 8.0f;
                        m_MenuSelect = m_n;
                    }
                }
                p_SetSize(1.0f, -3717.0f);
                if (m_n == m_MenuSelect) {
                    p_SetSize(1.75f, -3717.0f);
                }
                p_SetRot(0.0f);
                // Alpha falls with distance from the layout centre, from 1 at the centre to 0.5 at
                // 240 units or more; 120 units gives 0.75. The selected item is always opaque.
                t_falpha = (float)Math.sqrt((float)((m_x - m_j) * (m_x - m_j) + (m_y - m_k) * (m_y - m_k)));
                if (t_falpha < m_d) {
                    m_d = (int)t_falpha;
                    m_c = m_n;
                }
                t_falpha /= 480.0f;
                if (t_falpha < 0.0f) {
                    t_falpha = 0.0f;
                }
                if (t_falpha > 0.5f) {
                    t_falpha = 0.5f;
                }
                t_falpha = 1.0f - t_falpha;
                p_Alpha(t_falpha);
                if (m_MenuSelect == m_n) {
                    p_Alpha(1.0f);
                }
                // Items 1 to 3 use button frames 0 to 2; item 4 is the cog, two counter-rotating
                // frames under button frame 10.
                m_s = m_n - 1;
                if (m_n == 4) {
                    p_SetRot(0.0f - m_CogSpin * 0.66f);
                    p_DrawImg(95, (float)m_x, (float)m_y, 8.0f);
                    p_SetRot(m_CogSpin * 0.33f);
                    p_DrawImg(95, (float)m_x, (float)m_y, 9.0f);
                    m_s = 10;
                    p_SetRot(m_CogSpin);
                }
                m_a = p_Button(95, (float)m_x, (float)m_y, m_s);
                // A tap on an unselected item selects it and scrolls it to the centre with target
                // -(n-1)*88, so item 3 aims at -176. m_MenuFocus holds off the nearest-item rule
                // until the scroll is within 32 units.
                if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect != m_n) {
                    m_MenuSelect = m_n;
                    m_MenuScrollAim = 0 - (m_n - 1) * m_g;
                    m_MenuAccel = 0.0f;
                    m_MenuPush = 0.0f;
                    m_MenuFocus = m_n;
                    m_mdis = 1;
                    m_kdis = 1;
                    p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                }

                // The start button is queued once per update, for the selected game item only; its
                // result is added to m_a, so pressing it counts as pressing the selected item.
                if (m_MenuSelect == m_n && m_n < 4 && m_b == 0) {
                    m_b += 1;
                    p_SetSize(3.0f, 2.5f);
                    p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
                    m_a += p_Button(97, bb_.g_jscrw - 70.0f, bb_.g_jscrh - 48.0f - m_MenuIn * 4, 3);
                    p_SetSize(1.0f, -3717.0f);
                    p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                }
                if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect == m_n) {
                    if (m_MenuSelect < 4) {
                        m_GameType = m_MenuSelect;
                        m_GameMode = 11;
                        m_mdis = 1;
                        m_kdis = 1;
                        p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    }
                    if (m_MenuSelect == 4) {
                        m_mdis = 1;
                        m_kdis = 1;
                        p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                        m_OptionsOn = 1;
                        m_OptionsSelect = 0;
                    }
                }
                if (m_MenuOrientation == 1) {
                    m_y += m_g;
                }
                if (m_MenuOrientation == 0) {
                    m_x += m_g;
                }
                m_n += 1;
            } while(true);
            // With no pending focus, the nearest item takes the selection, with a click sound each
            // time it changes.
            if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == 0) {
                m_MenuSelect = m_c;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32.0f && m_MenuFocus > 0) {
                m_MenuFocus = 0;
            }
        }
        // Buttons 0 and 3 (negative stick Y and X) move the selection back, 8 and 5 forward, each
        // also setting the scroll target and focus.
        if ((p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && m_MenuSelect > 1 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_kdis = 1;
            m_MenuSelect -= 1;
            m_MenuFocus = m_MenuSelect;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_MenuScrollAim = 0 - (m_MenuSelect - 1) * m_g;
            m_MenuAccel = 0.0f;
            m_MenuPush = 0.0f;
        }
        if ((p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_MenuSelect < 4 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_kdis = 1;
            m_MenuSelect += 1;
            m_MenuFocus = m_MenuSelect;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_MenuScrollAim = 0 - (m_MenuSelect - 1) * m_g;
            m_MenuAccel = 0.0f;
            m_MenuPush = 0.0f;
        }
        // Action buttons act on the selection like a tap on it.
        if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(16, 1) != 0 || p_PlayKeyAll(17, 1) != 0) && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            if (m_MenuSelect < 4) {
                m_GameType = m_MenuSelect;
                m_GameMode = 11;
                m_mdis = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            }
            if (m_MenuSelect == 4) {
                m_mdis = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                m_OptionsOn = 1;
                m_OptionsSelect = 0;
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f, -3717.0f);
        if (m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_kdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_CreditsOn = 1;
        }
        p_SetSize(0.35f, -3717.0f);
        // The small logo at the top of the bar opens the credits, as button 15 does above.
        if (p_Button(93, bb_.g_jscrw - 70.0f, (float)(m_MenuIn * 4 + 32), 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_CreditsOn = 1;
        }
        // Dragging: the pointer's movement since the last update along the layout axis, times 1.5,
        // becomes scroll impulse once it exceeds 2 units; m_mdis 2 then blocks item taps for the
        // rest of the press but lets the drag continue.
        if (m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_mdAll > 0) {
            if (m_MenuOrientation == 1) {
                m_MenuPush = (m_my - m_mwy) * 1.5f;
            }
            if (m_MenuOrientation == 0) {
                m_MenuPush = (m_mx - m_mwx) * 1.5f;
            }
            if (m_MenuPush < -2.0f || m_MenuPush > 2.0f) {
                m_MenuAccel += m_MenuPush;
                m_mdis = 2;
            }
        }
        return 0;
    }


    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    public final int p_GC_Badges() {
        return 0;
    }


    /**
     * Records the finished score for this game type and saves. It inserts into the top ten at the
     * first entry it beats strictly, shifting lower ones down: with 100, 80, 50 and a score of 60
     * the list becomes 100, 80, 60, 50 and the tenth entry is lost, while a tie goes below the
     * equal entry. The recent list always shifts down one and takes the score at its head.
     */
    public final int p_LoadMenu() {
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        m_n = 0;
        do {
            if (!(m_n <= 9)) {
                break;
            }
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
            m_n += 1;
        } while(true);
        if (m_u > -1) {
            m_n = 9;
            do {
                if (!(m_n >= m_u + 1)) {
                    break;
                }
                m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
                m_n -= 1;
            } while(true);
            m_High[m_g + m_u] = m_Score;
        }
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        m_g += 30;
        m_n = 9;
        do {
            if (!(m_n >= 1)) {
                break;
            }
            m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
            m_n -= 1;
        } while(true);
        m_High[m_g] = m_Score;
        p_Save();
        return 0;
    }
	/**
	 * Quit confirmation for mode 4: button 10 returns to the menu, and buttons 11, 12 or back go
	 * to bb_std_lang.error. Input waits until both latches are clear, so the press that opened the
	 * screen cannot answer it.
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f);
		m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f);
		m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f);
		m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press (A) to Quit",1.0f,1.0f);
		m_y+=20;
		p_Text(m_x,m_y,"or (O) to return to the fun!",1.0f,1.0f);
		m_y+=20;
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Same record layout as p_Rect with shape code -3716; width and height reach the ellipse draw
	 * call without p_SetSize scaling.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the loading or start screen. With 1, two rings of 11 dots at 16-degree steps, alpha
	 * rising from 0 to 1 along each, circle a quarter of the shorter side from the centre half a
	 * turn apart and advance 16 degrees per call. With 0 it shows "Click to Start", and a
	 * qualifying click switches to the menu, reloads assets and restores 60 updates per second.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((float)(m_wr+180+m_n*16)*bb_std_lang.D2R))*m_u*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((float)(m_wr+180+m_n*16)*bb_std_lang.D2R))*m_u*0.25f,8.0f,8.0f);
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,m_u*0.3f,m_u*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin((float)(m_wr+m_n*16)*bb_std_lang.D2R))*m_u*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos((float)(m_wr+m_n*16)*bb_std_lang.D2R))*m_u*0.25f,8.0f,8.0f);
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
		}
		// A click in the central half of the screen starts the game
		if(t_fn==0 && m_mdAll2>0){
			if(m_mx>bb_.g_jscrw*0.25f){
				if(m_my>bb_.g_jscrh*0.25f){
					if(m_mx<bb_.g_jscrw*0.75f){
						if(m_my<bb_.g_jscrh*0.75f){
							m_mdis=1;
							m_GameMode=1;
							p_Reload();
							bb_app.g_SetUpdateRate(60);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_BuildLevel(){
		// Regenerates the whole grid from the seed m_Level*7+m_LevelSeed, so a game type and level
		// give the same layout every time except type 3; level 1 of type 2 uses 37178. The 33
		// draws after seeding are discarded and every later draw comes in a fixed order, so adding
		// a random call anywhere changes every level.
		m_Combo=0;
		m_Started=120;
		bb_random.g_Seed=m_Level*7+m_LevelSeed;
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_r=(int)(bb_random.g_Rnd2(0.0f,32.0f));
		}
		// m_p counts rows down to the next ledge row; m_g is the ledge's first column and m_h the
		// previous ledge's.
		m_p=2;
		m_g=1;
		m_h=m_g;
		m_y=0;
		while(m_y<=5120){
			// Near the bottom both are pinned to column 1.
			if(m_y>5100){
				m_g=1;
				m_h=1;
			}
			m_a=0;
			// Ledge width is 2 to 4 cells, moved left if it would pass column 13.
			m_w=(int)(bb_random.g_Rnd2(2.0f,4.9f));
			if(m_g+m_w>14){
				m_g=14-m_w;
			}
			m_p-=1;
			// Rows 5113 and 5115 are forced ledges and row 5117 restarts the count at 4, giving
			// the start area a fixed shape.
			if(m_y==5113){
				m_p=0;
			}
			if(m_y==5115){
				m_p=0;
			}
			if(m_y==5117){
				m_p=4;
			}
			m_x=0;
			while(m_x<=15){
				m_ID=m_y*16+m_x;
				m_grid[m_ID]=0.0f;
				// Columns 0 and 15, row 0 and the rows below 5117 are walls and floor; above row
				// 5110 any cell can also be solid, with chance 1 in 32.
				if(m_x==0 || m_x==15 || m_y==0 || m_y>5117){
					m_grid[m_ID]=9.0f;
				}
				if(bb_random.g_Rnd2(0.0f,32.0f)<1.0f && m_y<5110){
					m_grid[m_ID]=9.0f;
				}
				// At most one special cell per row, tracked by m_a: the row before a ledge may get
				// a hazard of 2 to 4.9 away from the ledge columns, a ledge row a hazard of 5 to
				// 7.9, and a row two before a ledge a pickup 8 near them, each with a small chance
				// and none in the lowest rows.
				if(m_a==0 && m_p==1 && bb_math.g_Abs(m_x-m_g)>2 && bb_math.g_Abs(m_x-m_h)>2 && bb_random.g_Rnd2(0.0f,16.0f)<1.0f && m_y<5080 && m_x>0 && m_x<15){
					m_grid[m_ID]=bb_random.g_Rnd2(2.0f,4.9f);
					m_a=1;
				}
				if(m_a==0 && m_p==0 && bb_math.g_Abs(m_x-m_g)>5 && bb_math.g_Abs(m_x-m_h)>3 && bb_random.g_Rnd2(0.0f,16.0f)<1.0f && m_y<5000 && m_x>0 && m_x<15){
					m_grid[m_ID]=bb_random.g_Rnd2(5.0f,7.9f);
					m_a=1;
				}
				if(m_a==0 && m_p==2 && (bb_math.g_Abs(m_x-m_g)<4 || bb_math.g_Abs(m_x-m_h)<4) && bb_random.g_Rnd2(0.0f,20.0f)<1.0f && m_y<5100 && m_x>0 && m_x<15){
					m_grid[m_ID]=8.0f;
					m_a=1;
				}
				// The ledge is written last, so it covers anything placed on its row.
				if(m_x>=m_g && m_x<m_g+m_w && m_p==0){
					m_grid[m_ID]=9.0f;
				}
				m_x+=1;
			}
			if(m_p==0){
				// The next ledge comes 2 to 4 rows later and starts within 5 columns of this one,
				// redrawing the column until that holds.
				m_p=(int)(bb_random.g_Rnd2(2.0f,4.9f));
				do{
					m_g=(int)(bb_random.g_Rnd2(1.0f,14.9f));
				}while(!(bb_math.g_Abs(m_g-m_h)<6));
				m_h=m_g;
			}
			m_y+=1;
		}
		// p_Game will revisit rows from the bottom one per update; the player starts at column 8
		// on row 5117, which also counts as the highest row reached, and the camera is placed on
		// it.
		m_BugScan=5120;
		m_plr[1]=8.0f;
		m_plr[2]=5117.0f;
		m_plr[3]=0.0f;
		m_plr[4]=0.0f;
		m_plr[5]=0.0f;
		m_plr[7]=5117.0f;
		m_plr[10]=1.0f;
		m_aimy=m_plr[2]*32.0f;
		m_scry=m_aimy;
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Values 9 and 10 block the player; callers pass the grid value truncated to an int.
	 */
	public final int p_isSolid(int t_fn){
		int t_fout=0;
		if(t_fn==9 || t_fn==10){
			t_fout=1;
		}
		return t_fout;
	}
	/**
	 * Merges a touch stick, pad stick and direction keys into m_ControlX and m_ControlY in -1..1,
	 * later sources overriding earlier ones. The touch centre is where the press began; each 8
	 * units of finger offset is one full unit, so 4 units right gives 0.5, and offsets under 0.1
	 * on both axes count as none. When the finger strays 64 units away, the centre follows at 4
	 * units per update.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				m_ControlX=(float)(m_mx-m_mcx)/8.0f;
				m_ControlY=(float)(m_my-m_mcy)/8.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				if(m_mx<m_mcx-64){
					m_mcx+=-4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy+=-4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
		}
		// A pad stick past 0.2 replaces the touch value.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Held keys ramp 0.15 per update, reaching full after 7 updates, and ramp back 0.2 per
		// update after release; while ramping they override both other sources.
		if(p_PlayKey(0,0,0)!=0){
			m_ControlY2+=-0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2+=-0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2+=-0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2+=-0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		// Debug mode queues a small indicator of the control at the bottom right.
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	/**
	 * Whole number from t_fa to t_fb inclusive: the upper bound is widened by 0.99 before
	 * flooring, so p_Rand(0,255) can give 255.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	/**
	 * Moves each star by the movement times its own speed, wraps it to the opposite edge with a
	 * 16-unit plus overscan margin and gives it a new random cross position, speed and frame, then
	 * queues it with its speed as alpha, so slower stars look dimmer. The loop includes
	 * m_MostStars, so 101 stars run by default.
	 */
	public final int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+1]=m_Star[t_astar*10+1]-(bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
				m_Star[t_astar*10+2]=m_Star[t_astar*10+2]-(bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f));
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			}
			m_Star[t_astar*10+5]=m_Star[t_astar*10+5]+m_Star[t_astar*10+6];
			p_Alpha(m_Star[t_astar*10+3]);
			p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
		}
		p_ResetDraw();
		return 0;
	}
	// Returns the base index of a free particle slot, or -1 if none is free
	public final int p_FreeParticle(){
		int t_fc=-1;
		// The loop does not stop at the first free slot, so the highest free index is returned.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Launches a particle from world position (t_fx, t_fy) in a direction measured clockwise from
	 * straight up: 90 degrees with power 4 gives velocity (4, 0), 0 degrees gives (0, -4). Life is
	 * 0.7 to 1.3, so it lasts 70 to 130 updates at p_DoParticles' 0.01 per update. Nothing happens
	 * when every slot is busy.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 asks for a random direction or power
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	/**
	 * Places a particle with the given velocity; life is t_flife+1, so 0 gives 100 updates.
	 * t_fparam goes to slot 9 (frame or shown number) and t_fparam2 to slot 8 (ink).
	 */
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	/**
	 * Adds the points and spawns a type-99 particle showing them, drifting up 0.25 units per
	 * update in ink 3 for 100 updates.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,0.0f-0.25f,t_fScore,3,0);
		return 0;
	}
	// Sets the current ink colour from a palette index, scaled by t_fd and clamped to 0..255
	public final int p_Ink(int t_fn,int t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		switch(t_fn){
			case 1:
				t_fr=1.0f;
				t_fg=0.1f;
				t_fb=0.1f;
				break;
			case 2:
				t_fr=1.0f;
				t_fg=0.5f;
				t_fb=0.1f;
				break;
			case 3:
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=0.1f;
				break;
			case 4:
				t_fr=0.1f;
				t_fg=1.0f;
				t_fb=0.1f;
				break;
			case 5:
				t_fr=0.1f;
				t_fg=1.0f;
				t_fb=1.0f;
				break;
			case 6:
				t_fr=0.1f;
				t_fg=0.1f;
				t_fb=1.0f;
				break;
			case 7:
				t_fr=0.5f;
				t_fg=0.1f;
				t_fb=1.0f;
				break;
			case 8:
				t_fr=1.0f;
				t_fg=0.1f;
				t_fb=0.5f;
				break;
			case 9:
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=1.0f;
				break;
			default:
				t_fr=0.3f;
				t_fg=0.3f;
				t_fb=0.3f;
				break;
		}
		// Example: ink 2 with t_fd 1 gives 255, 127.5 and 25.5; any number outside 1 to 9 gives
		// grey 76.5.
		t_fr=t_fd*t_fr*255.0f;
		t_fg=t_fd*t_fg*255.0f;
		t_fb=t_fd*t_fb*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	/**
	 * Moves, spins, fades and queues every live particle in screen space, world minus camera. Type
	 * 2 slows sideways to 95% and gains 0.2 downward per update; types 1 to 9 draw from image 96
	 * with their frame, and type 99 as unrotated text of its number at scale 2. Alpha is the
	 * remaining life capped at 1, and a particle is freed once life drops below 0.
	 */
	public final int p_DoParticles(){
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.0f,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==99.0f){
					p_SetSize(2.0f,-3717.0f);
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
					p_SetSize(1.0f,-3717.0f);
				}
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-(0.01f);
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Stops any tune, then plays sfx/<name>.ogg with the given loop flag only in sound modes 1 and
	 * 3; m_J_MusicPlaying records whether one was started.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		String t_t=("sfx/")+t_fname;
		t_t=t_t+(".ogg");
		if(m_J_MusicPlaying!=0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_t,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	/**
	 * One update of play: backdrop, camera, level completion, one row of grid post-processing,
	 * controls, stars, gravity and landing, cell drawing with hazard and pickup contact, sideways
	 * movement, trail, particles, side bar, score and start texts. Physics runs only while
	 * unpaused, not ended and after the start countdown. Grid units times the cell size t_fz,
	 * minus the camera, give screen positions.
	 */
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_ResetDraw();
		p_SetSize(4.0f,-3717.0f);
		// The backdrop scrolls at a quarter of the camera speed and repeats every 1024 units,
		// drawn twice 1024 apart so one copy covers the gap.
		m_dx=bb_.g_jscrw/2.0f+1024.0f-m_scry*0.25f%1024.0f;
		p_DrawImg(99,bb_.g_jscrw/2.0f,m_dx,0.0f);
		m_dx=m_dx-1024.0f;
		p_DrawImg(99,bb_.g_jscrw/2.0f,m_dx,0.0f);
		p_ResetDraw();
		// During the countdown the camera snaps to its target; afterwards it closes an eighth of
		// the gap per update, and m_dx keeps that step for the star speed.
		if(m_Started>0){
			m_scry=m_aimy;
		}
		m_dx=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-(m_scrx-m_aimx)/8.0f;
		m_scry=m_scry-(m_dx);
		// Passing 4 rows above the top builds the next level, which puts the player back at the
		// bottom, and marks the player off-screen so the camera jump does not count as falling
		// out.
		if(m_plr[2]<-4.0f){
			m_Level=m_Level+1;
			p_BuildLevel();
			m_plr[10]=1.0f;
			p_StopTune();
		}
		// Each update post-processes one row from the bottom: a solid cell under another solid
		// becomes 10, and a hazard with another hazard up to 4 columns away in its own row or the
		// 3 above becomes a pickup. It stops after row 2.
		if(m_BugScan>1){
			for(m_x=0;m_x<=15;m_x=m_x+1){
				m_y=m_BugScan;
				m_ID=(m_y*16)+m_x;
				int t_IDu=((m_y-1)*16)+m_x;
				if(m_y>0){
					if(m_grid[m_ID]==9.0f){
						if(p_isSolid((int)(m_grid[t_IDu]))==1){
							m_grid[m_ID]=10.0f;
						}
					}
				}
				if(m_grid[m_ID]>1.0f && m_grid[m_ID]<8.0f){
					m_d=1;
					m_e=0;
					for(int t_ey=m_y-3;t_ey<=m_y;t_ey=t_ey+1){
						for(int t_ex=m_x-4;t_ex<=m_x+4;t_ex=t_ex+1){
							m_d=1;
							if(t_ey>0 && t_ex>0 && t_ey<5120 && t_ex<15){
								if(t_ex==m_x && t_ey==m_y){
									m_d=0;
								}
								if(m_d==1 && m_grid[(t_ey*16)+t_ex]>0.0f && m_grid[(t_ey*16)+t_ex]<8.0f){
									m_e=1;
								}
							}
						}
					}
					if(m_e==1){
						m_grid[m_ID]=8.0f;
					}
				}
			}
			m_BugScan=m_BugScan-1;
		}
		p_AnalogueControl();
		p_ResetDraw();
		p_DoStars(0.0f,0.25f+(m_dx*0.75f));
		m_aimx=0.0f;
		m_h=0;
		m_w=(int)(bb_.g_jscrw-m_BarWide);
		if(m_Orientation==0){
			m_h=(int)(m_BarWide);
			m_w=(int)(bb_.g_jscrw);
		}
		// Cell size is the play width over 16: the width minus the bar in landscape, the full
		// width in portrait, where m_h then holds the bar height. The grid is offset by half a
		// cell.
		float t_fz=(float)(m_w)/16.0f;
		m_aimx=0.0f-(0.5f)*t_fz;
		if(m_ScreenshotMode==5){
			m_aimx=0.0f-((bb_.g_jscrw/2.0f)-(15.5f)*(t_fz/2.0f));
		}
		// The target keeps the highest row reached at 85% of the play height from the top.
		m_aimy=m_plr[7]*t_fz-(bb_.g_jscrh-(float)(m_h))*0.85f;
		// Only rows within 32 of the player are checked and drawn.
		int t_gt=(int)(m_plr[2]-32.0f);
		int t_gb=(int)(m_plr[2]+32.0f);
		if(t_gt<0){
			t_gt=0;
		}
		if(t_gb>5120){
			t_gb=5120;
		}
		m_k=0;
		if(m_Paused==0 && m_EndofGame==0 && m_Started<1){
			// Gravity adds 0.015 rows per update up to a fall speed of 0.3, and a bounce sets
			// -0.36. Reaching the floor row 5117 bounces, throws 4 dust particles, resets the
			// combo and plays the bounce sound at rate 0.9.
			m_plr[2]=m_plr[2]+m_plr[4];
			m_plr[4]=m_plr[4]+0.015f;
			if(m_plr[4]>0.3f){
				m_plr[4]=0.3f;
			}
			if(m_plr[2]>5117.0f){
				m_plr[2]=5117.0f;
				m_plr[4]=0.0f-0.36f;
				m_k=1;
				m_m=0;
				while(m_m<=3){
					p_ThrowParticle(bb_random.g_Rnd2(0.0f-t_fz/4.0f,t_fz/4.0f)+((m_plr[8]+m_scrx)),t_fz/2.0f+((m_plr[9]+m_scry)),(int)(bb_random.g_Rnd2(1.0f,2.9f)),4,bb_random.g_Rnd2(0.0f-45.0f,45.0f),-3717.0f);
					m_m=m_m+1;
				}
				m_Combo=0;
				m_dx=(m_Combo+90)/100.0f;
				if(m_dx<0.9f){
					m_dx=0.9f;
				}
				if(m_dx>2.0f){
					m_dx=2.0f;
				}
				p_PlaySFX(3,m_dx,1.0f,0.0f);
			}
		}
		// m_d counts solid cells in the row below the player: its own column, plus the left
		// neighbour when leaning left past 0.25 or the right one when leaning right past 0.25. The
		// row limit leaves the floor rows to the clamp above.
		m_x=(int)((float)Math.floor(m_plr[1]));
		m_y=(int)((float)Math.floor(m_plr[2])+1.0f);
		m_d=0;
		if(m_x>-1 && m_x<16 && m_y>-1 && m_y<5117){
			m_d=p_isSolid((int)(m_grid[(m_y*16)+m_x]));
		}
		if(m_plr[3]<0.0f-0.25f){
			m_x=(int)((float)Math.floor(m_plr[1])-1.0f);
		}
		if(m_x>-1 && m_x<16 && m_y>-1 && m_y<5117){
			m_d=m_d+p_isSolid((int)(m_grid[(m_y*16)+m_x]));
		}
		if(m_plr[3]>0.25f){
			m_x=(int)((float)Math.floor(m_plr[1])+1.0f);
		}
		if(m_x>-1 && m_x<16 && m_y>-1 && m_y<5117){
			m_d=m_d+p_isSolid((int)(m_grid[(m_y*16)+m_x]));
		}
		// The player's screen position is computed before the cells are drawn so contact tests can
		// use it.
		m_dx=(m_plr[1]+m_plr[3])*t_fz-(m_scrx);
		m_dy=m_plr[2]*t_fz-(m_scry);
		m_plr[8]=m_dx;
		m_plr[9]=m_dy;
		p_ResetDraw();
		p_SetSize(t_fz/32.0f,-3717.0f);
		for(m_x=0;m_x<=15;m_x=m_x+1){
			for(m_y=t_gt;m_y<=t_gb;m_y=m_y+1){
				m_ID=(m_y*16)+m_x;
				m_dx=(m_x*t_fz)-(m_scrx);
				m_dy=(m_y*t_fz)-(m_scry);
				if(m_x>-1 && m_x<16 && m_y>-1 && m_y<5120){
					// Cells more than two cells off screen vertically are skipped.
					if(m_dy>0.0f-(2.0f)*t_fz && m_dy<bb_.g_jscrh+(2.0f)*t_fz){
						if(m_grid[m_ID]>0.0f){
							if(m_grid[m_ID]==8.0f){
								// Pickups pulse horizontally with a sine of their position plus
								// m_Spin.
								p_SetSize(bb_math.g_Abs2((float)Math.sin(((m_x*12)+(m_y*17)+m_Spin)*bb_std_lang.D2R))*(t_fz/32.0f),t_fz/32.0f);
							}
							p_DrawImg(1,m_dx,m_dy,m_grid[m_ID]-1.0f);
							// Contact is any cell within 0.8 of a cell of the player on both axes.
							// A hazard ends the run; a pickup adds 1 to the combo, scores combo*5,
							// disappears and bursts into 17 particles.
							if(bb_math.g_Abs2(m_dx-m_plr[8])<0.8f*t_fz){
								if(bb_math.g_Abs2(m_dy-m_plr[9])<0.8f*t_fz){
									if(m_grid[m_ID]>1.0f && m_grid[m_ID]<8.0f && m_EndofGame==0){
										m_EndofGame=1;
										p_PlaySFX(5,1.0f,1.0f,0.0f);
										p_PlaySFX(6,1.0f,1.0f,0.0f);
										p_StopTune();
									}
									if(m_grid[m_ID]==8.0f){
										m_Combo=m_Combo+1;
										p_Gimme(m_Combo*5,m_dx+m_scrx,m_dy+m_scry-64.0f);
										p_PlaySFX(12,1.0f,1.0f,0.0f);
										m_grid[m_ID]=0.0f;
										p_SetSize(t_fz/32.0f,-3717.0f);
										for(m_n=0;m_n<=16;m_n=m_n+1){
											p_ThrowParticle(m_scrx+m_dx,m_scry+m_dy,(int)(bb_random.g_Rnd2(1.0f,2.9f)),3,-3717.0f,-3717.0f);
										}
									}
								}
							}
							if(m_grid[m_ID]==8.0f){
								p_SetSize(t_fz/32.0f,-3717.0f);
							}
						}
					}
				}
			}
		}
		m_Spin=(m_Spin+4.0f)%360.0f;
		// Landing needs falling, being within the top 35% of a row and solid below. The player
		// bounces and the combo rises, but landing at or below the best row reached resets it, so
		// only new heights keep a chain: three bounces onto ever higher ledges score 1, 2 and 3.
		// Rate is (combo+40)/50 in 0.8..2, so combo 10 plays at 1.0, and combo/2+4 particles are
		// thrown, at most 25.
		if(m_plr[4]>0.0f && m_plr[2]%1.0f<0.35f && m_d>0 && m_EndofGame==0){
			m_plr[4]=0.0f-0.36f;
			m_Combo=m_Combo+1;
			if(m_plr[2]>=m_plr[7]){
				if(m_Combo>1){
					p_PlaySFX(10,1.0f,1.0f,0.0f);
				}
				m_Combo=0;
			}
			m_c=m_Combo/2+3;
			if(m_c>24){
				m_c=24;
			}
			m_m=0;
			while(m_m<=m_c){
				p_ThrowParticle(bb_random.g_Rnd2(0.0f-t_fz/4.0f,t_fz/4.0f)+((m_plr[8]+m_scrx)),t_fz/2.0f+((m_plr[9]+m_scry)),(int)(bb_random.g_Rnd2(1.0f,2.9f)),4,bb_random.g_Rnd2(0.0f-45.0f,45.0f),-3717.0f);
				m_m=m_m+1;
			}
			m_x=(int)(m_plr[8]+m_scrx+32.0f);
			if(m_plr[1]>7.0f){
				m_x=(int)(m_plr[8]+m_scrx-32.0f);
			}
			if(m_Combo>0){
				p_Gimme(m_Combo,m_x,m_plr[9]-32.0f+m_scry);
			}
			m_dx=(m_Combo+40)/50.0f;
			if(m_dx<0.8f){
				m_dx=0.8f;
			}
			if(m_dx>2.0f){
				m_dx=2.0f;
			}
			p_PlaySFX(3,m_dx,1.0f,0.0f);
			m_plr[2]=(float)Math.floor(m_plr[2]);
			m_k=1;
		}
		// The best row only updates on a bounce.
		if(m_k==1){
			if(m_plr[2]<m_plr[7]){
				m_plr[7]=m_plr[2];
			}
		}
		if(m_Paused==0 && m_EndofGame==0 && m_Started<1){
			// Sideways input adds a quarter of the control per update to the offset; past half a
			// cell the column changes and the offset wraps, so column 5 at 0.45 plus 0.25 becomes
			// column 6 at -0.3. Columns 1 and 14 cap the offset at 0.2 toward the wall.
			m_plr[3]=m_plr[3]+(m_ControlX)*0.25f;
		}
		if(m_plr[3]<0.0f-0.5f && m_plr[1]>1.0f){
			m_plr[3]=m_plr[3]+1.0f;
			m_plr[1]=m_plr[1]-1.0f;
		}
		if(m_plr[3]<0.0f-0.2f && m_plr[1]==1.0f){
			m_plr[3]=0.0f-0.2f;
		}
		if(m_plr[3]>0.5f && m_plr[1]<14.0f){
			m_plr[3]=m_plr[3]-1.0f;
			m_plr[1]=m_plr[1]+1.0f;
		}
		if(m_plr[3]>0.2f && m_plr[1]==14.0f){
			m_plr[3]=0.2f;
		}
		// Trail points shift one pair per update, so each stays 50 updates; every third is drawn,
		// fainter the older it is.
		for(m_n=0;m_n<=49;m_n=m_n+1){
			m_Trail[m_n*2]=m_Trail[(m_n*2)+2];
			m_Trail[(m_n*2)+1]=m_Trail[(m_n*2)+3];
			p_Alpha((float)(m_n)/80.0f);
			m_dx=m_Trail[m_n*2]-(m_scrx);
			m_dy=m_Trail[(m_n*2)+1]-(m_scry);
			if((m_n%3)==0){
				p_DrawImg(1,m_dx,m_dy,0.0f);
			}
		}
		p_Alpha(1.0f);
		m_dx=m_plr[8];
		m_dy=m_plr[9];
		m_plr[5]=(m_plr[5]+3.0f)%180.0f;
		p_DrawImg(1,m_dx,m_dy,0.0f);
		m_Trail[98]=m_dx+m_scrx;
		m_Trail[99]=m_dy+m_scry;
		p_DoParticles();
		// m_Started counts from 120 down to -60; the tune starts at 2, "READY!" shows from 79 to
		// 11 and "BOUNCE!" from 10 to -19.
		if(m_Started>-60){
			m_Started=m_Started-1;
			if(m_Started==2){
				p_PlayTune("Hydrogen",1);
			}
		}
		// The bar mask also sets the fall-out line: in landscape the run ends when the player is
		// 32 units below the screen bottom, in portrait 32 units below the bar's top, but only
		// after m_plr[10] has been cleared by the player appearing on screen.
		if(m_ScreenshotMode<5){
			p_ResetDraw();
			p_SetCol(0.0f,0.0f,0.0f,1.0f);
			if(m_Orientation==1){
				m_w=(int)(m_BarWide);
				m_h=(int)(bb_.g_jscrh);
				m_x=(int)(bb_.g_jscrw-(float)(m_w));
				m_y=(int)(0.0f-bb_.g_overscan);
				m_a=(int)((bb_.g_jscrw-(float)(m_w))/2.0f);
				m_b=(int)(bb_.g_jscrh/2.0f);
			}
			if(m_Orientation==0){
				m_w=(int)(bb_.g_jscrw);
				m_h=(int)(m_BarWide);
				m_y=(int)(bb_.g_jscrh-(float)(m_h));
				m_x=(int)(0.0f-bb_.g_overscan);
				m_a=(int)(bb_.g_jscrw/2.0f);
				m_b=(int)((bb_.g_jscrh-(float)(m_h))/2.0f);
			}
			if(m_Orientation==1){
				if(m_plr[9]>(float)(m_h+32) && m_plr[10]==0.0f && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(6,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_plr[9]>0.0f-32.0f && m_plr[9]<(float)(m_h+32) && m_plr[10]==1.0f){
					m_plr[10]=0.0f;
				}
			}
			if(m_Orientation==0){
				if(m_plr[9]>(float)(m_y+32) && m_plr[10]==0.0f && m_EndofGame==0){
					m_EndofGame=1;
					p_PlaySFX(6,1.0f,1.0f,0.0f);
					p_StopTune();
				}
				if(m_plr[9]>0.0f-32.0f && m_plr[9]<(float)(m_y+32) && m_plr[10]==1.0f){
					m_plr[10]=0.0f;
				}
			}
			p_Rect((float)(m_x),(float)(m_y),bb_.g_jscrw+bb_.g_overscan*2.0f,bb_.g_jscrh+bb_.g_overscan*2.0f);
		}
		// The shown score closes a sixth of the gap per update in integer steps and snaps once
		// within 6, since a gap under 6 would never shrink by that division.
		m_ShowScore=m_ShowScore-((m_ShowScore-m_Score)/6);
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			// Score in 8 zero-padded digits centred over the bar.
			p_Text(bb_.g_jscrw-m_BarWide/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		if(m_Started>10 && m_Started<80){
			p_Text((float)(m_a),(float)(m_b),"READY!",1.0f,1.0f);
		}
		if(m_Started>-20 && m_Started<11){
			p_Text((float)(m_a),(float)(m_b),"BOUNCE!",1.0f,1.0f);
		}
		return 0;
	}
	/**
	 * Returns 1 when any down touch slot lies strictly inside the box centred on (t_fx, t_fy);
	 * unlike p_Button it needs no press flag and queues nothing.
	 */
	public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo = 0;
		int t_fn = 0;
		while (t_fn <= 9) {
			if (this.m_td[t_fn] != 0) {
				if (this.m_tx[t_fn] > (t_fx - (t_fw * 0.5f))) {
					if (this.m_ty[t_fn] > (t_fy - (t_fh * 0.5f))) {
						if (this.m_tx[t_fn] < ((t_fw * 0.5f) + t_fx)) {
							if (this.m_ty[t_fn] < ((t_fh * 0.5f) + t_fy)) {
								t_fo = 1;
							}
						}
					}
				}
			}
			t_fn = t_fn + 1;
		}
		return t_fo;
	}

	/**
	 * Pause panel: dims the screen, slides the panel, and offers resume in the centre, quit on the
	 * left and options on the right, by tap or a key-moved highlight. The panel moves 24 units per
	 * update toward mid-height while m_PausedMove is 1 and toward -64 while it is -1, and pausing
	 * ends once it passes -32, so resume takes effect after the slide. Dimming alpha is
	 * |m_PausedIn| over 0.8 of the height, 0.625 at mid-screen.
	 */
	public final int p_PauseMenu() {
		p_ResetDraw();
		p_SetCol(0.0f, 0.0f, 0.0f, ((float)(bb_math.g_Abs(this.m_PausedIn)) / (bb_.g_jscrh * 0.8f)));
		p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
		if (this.m_PausedMove == 1) {
			if ((float)(this.m_PausedIn) < (bb_.g_jscrh / 2.0f)) {
				this.m_PausedIn += 24;
			}
		}
		if (this.m_PausedMove == -1) {
			if (this.m_PausedIn > -64) {
				this.m_PausedIn -= 24;
			}
		}
		if (this.m_PausedMove == -1) {
			if (this.m_PausedIn < -32) {
				this.m_Paused = 0;
			}
		}
		p_ResetDraw();
		if (this.m_Orientation == 1) {
			p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
			p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, (float)(this.m_PausedIn - 64), 256.0f, 8.0f);
			p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
			p_Rect((bb_.g_jscrw / 2.0f) - 140.0f, (float)(this.m_PausedIn - 52), 280.0f, 104.0f);
			p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
			p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, (float)(this.m_PausedIn + 56), 256.0f, 8.0f);
		}
		if (this.m_Orientation == 0) {
			p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
			p_Rect((bb_.g_jscrw / 2.0f) - 96.0f, (float)(this.m_PausedIn - 92), 192.0f, 8.0f);
			p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
			p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, (float)(this.m_PausedIn - 80), 256.0f, 160.0f);
			p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
			p_Rect((bb_.g_jscrw / 2.0f) - 96.0f, (float)(this.m_PausedIn + 84), 192.0f, 8.0f);
		}
		// g_isOuya builds get an overscan slider: 1 to 96 in steps of 16 on buttons 14 and 15,
		// drawn 2.67 units per unit of margin so 96 reaches the end of the 256-unit bar. A tap
		// sets 1 when the margin is 32 or more and 96 when it is below 32, since the second test
		// runs after the first.
		if (bb_.g_isOuya == 1) {
			p_ResetDraw();
			p_SetSize(2.0f, -3717.0f);
			p_Text(bb_.g_jscrw / 2.0f, (float)(this.m_PausedIn - 150), "L1 <      Overscan      > R1", 1.0f, 1.0f);
			p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
			p_SetSize(1.0f, -3717.0f);
			p_Rect((bb_.g_jscrw / 2.0f) - 128.0f, (float)(this.m_PausedIn - 154), 256.0f, 9.0f);
			p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
			p_Rect(((bb_.g_jscrw / 2.0f) - 132.0f) + ((float)(this.m_Set[14]) * 2.67f), (float)(this.m_PausedIn - 158), 8.0f, 16.0f);
			if (p_MouseIn_Centered(bb_.g_jscrw / 2.0f, (float)(this.m_PausedIn - 158), 256.0f, 16.0f) != 0 && this.m_mdis == 0) {
				this.m_mdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
				if (bb_.g_overscan > 1.0f) {
					this.m_Set[14] = 1;
				}
				if (bb_.g_overscan < 32.0f) {
					this.m_Set[14] = 96;
				}
			}
			if (p_PlayKeyAll(14, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] > 0) {
				this.m_Set[14] = this.m_Set[14] - 16;
				this.m_kdis = 1;
			}
			if (p_PlayKeyAll(15, 1) != 0 && this.m_kdis == 0 && this.m_Set[14] < 96) {
				this.m_Set[14] = this.m_Set[14] + 16;
				this.m_kdis = 1;
			}
			if (this.m_Set[14] < 1) {
				this.m_Set[14] = 1;
			}
			if (this.m_Set[14] > 96) {
				this.m_Set[14] = 96;
			}
			bb_.g_overscan = (float)(this.m_Set[14]);
		}
		p_SetSize(2.0f, -3717.0f);
		p_SetCol(50.0f, 50.0f, 250.0f, 1.0f);
		// Resume: the panel slides out and pausing ends once it is gone.
		if (p_Button(97, bb_.g_jscrw / 2.0f, (float)(this.m_PausedIn), 3) != 0 && this.m_mdis == 0) {
			this.m_Paused = 1;
			this.m_PausedMove = -1;
			this.m_mdis = 1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		if (this.m_PausedMenu == 0) {
			p_SetSize(2.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
			p_DrawImg(97, bb_.g_jscrw / 2.0f, (float)(this.m_PausedIn), 6.0f);
			if (p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
				this.m_Paused = 1;
				this.m_PausedMove = -1;
				this.m_kdis = 1;
				p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
			}
			if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(0, 1) != 0) && this.m_kdis == 0) {
				this.m_PausedMenu = -1;
				this.m_kdis = 1;
				p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
			}
			if (p_PlayKeyAll(5, 1) != 0 && this.m_kdis == 0) {
				this.m_PausedMenu = 1;
				this.m_kdis = 1;
				p_PlaySFX(98, 1.2f, 0.5f, 0.0f);
			}
		}
		p_SetSize(2.0f, -3717.0f);
		p_SetCol(255.0f, 50.0f, 50.0f, 1.0f);
		this.m_x = (int)((bb_.g_jscrw / 2.0f) - 140.0f);
		this.m_y = this.m_PausedIn - 64;
		if (this.m_Orientation == 0) {
			this.m_x = (int)((bb_.g_jscrw / 2.0f) - 96.0f);
			this.m_y = this.m_PausedIn - 96;
		}
		// Quit: the panel vanishes at once and m_EndofGame starts the game-over sequence.
		if (p_Button(97, (float)(this.m_x), (float)(this.m_y), 1) != 0 && this.m_mdis == 0) {
			this.m_Paused = 0;
			this.m_PausedMove = -1;
			this.m_PausedIn = -64;
			this.m_EndofGame = 1;
			this.m_mdis = 1;
			p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
		}
		if (this.m_PausedMenu == -1) {
			p_SetSize(2.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
			p_DrawImg(97, (float)(this.m_x), (float)(this.m_y), 6.0f);
			if (p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
				this.m_Paused = 0;
				this.m_PausedMove = -1;
				this.m_PausedIn = -64;
				this.m_EndofGame = 1;
				this.m_mdis = 1;
				this.m_kdis = 1;
				p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
			}
			if ((p_PlayKeyAll(5, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && this.m_kdis == 0) {
				this.m_PausedMenu = 0;
				this.m_kdis = 1;
				p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
			}
		}
		p_SetSize(1.0f, -3717.0f);
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		this.m_x = (int)((bb_.g_jscrw / 2.0f) + 140.0f);
		this.m_y = this.m_PausedIn - 64;
		if (this.m_Orientation == 0) {
			this.m_x = (int)((bb_.g_jscrw / 2.0f) + 96.0f);
			this.m_y = this.m_PausedIn - 96;
		}
		if (this.m_OptionsOn == 0) {
			this.m_CogSpin += 0.2f;
		}
		p_SetRot(0.0f - (this.m_CogSpin * 0.66f));
		p_DrawImg(95, (float)(this.m_x), (float)(this.m_y), 8.0f);
		p_SetRot(this.m_CogSpin * 0.33f);
		p_DrawImg(95, (float)(this.m_x), (float)(this.m_y), 9.0f);
		if (p_Button(95, (float)(this.m_x), (float)(this.m_y), 10) != 0 && this.m_mdis == 0) {
			this.m_OptionsOn = 1;
			this.m_mdis = 1;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
		}
		if (this.m_PausedMenu == 1) {
			p_SetSize(2.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
			p_DrawImg(97, (float)(this.m_x), (float)(this.m_y), 6.0f);
			if (p_PlayKeyAll(10, 1) != 0 && this.m_kdis == 0) {
				this.m_OptionsOn = 1;
				this.m_kdis = 1;
				p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
			}
			if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && this.m_kdis == 0) {
				this.m_PausedMenu = 0;
				this.m_kdis = 1;
				p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
			}
		}
		// Back also resumes.
		if (p_PlayKeyAll(99, 1) != 0 && this.m_kdis == 0) {
			this.m_kdis = 1;
			this.m_Paused = 1;
			this.m_PausedMove = -1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		return 0;
	}

	/**
	 * Runs after p_Game each play update: opens the pause panel from back, from button 13 on
	 * g_isOuya builds, or from the icon at the top-left corner, then runs the panel while paused.
	 * m_MenuIn is held at -32 so the menu slides in again after the game.
	 */
	public final int p_InGame() {
		p_ResetDraw();
		this.m_MenuIn = -32;
		if ((p_PlayKeyAll(99, 1) != 0 || (p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) && this.m_Paused == 0 && this.m_kdis == 0) {
			this.m_kdis = 1;
			this.m_Paused = 1;
			this.m_PausedMove = 1;
			this.m_PausedMenu = 0;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		if (this.m_ScreenshotMode == 0 && p_Button(97, 16.0f, 16.0f, 0) != 0 && this.m_Paused == 0) {
			this.m_Paused = 1;
			this.m_PausedMove = 1;
			this.m_mdis = 1;
			this.m_PausedMenu = 0;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		if (this.m_Paused == 1) {
			p_PauseMenu();
		}
		return 0;
	}

	/**
	 * Sets the star count when 1 to 499 is given, keeping the old count otherwise, and scatters
	 * every star over the screen plus an 8-unit margin; the highest star writes index 4996, inside
	 * the 5100 floats.
	 */
	public final int p_ResetStars(int t_newfigure) {
		if (t_newfigure > 0 && t_newfigure < 500) {
			this.m_MostStars = t_newfigure;
		}
	
		for (int t_astar = 0; t_astar <= this.m_MostStars; t_astar++) {
			this.m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
			this.m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
			this.m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
			this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
			this.m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
			this.m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
		}
	
		return 0;
	}
	
	/**
	 * Same count rule as p_ResetStars; freeing only needs slot 0 of each record cleared.
	 */
	public final int p_ResetParticles(int t_newfigure) {
		if (t_newfigure > 0 && t_newfigure < 500) {
			this.m_MostParticles = t_newfigure;
		}
		int t_apart = 0;
		while (t_apart <= this.m_MostParticles) {
			this.m_Part[t_apart * 10] = 0.0f;
			t_apart = t_apart + 1;
		}
		return 0;
	}
	
	public final int p_ResetPlayers() {
		this.m_n = 0;
		while (this.m_n <= 499) {
			this.m_plr[this.m_n] = 0.0f;
			this.m_n = this.m_n + 1;
		}
		return 0;
	}
	
	public final int p_LoadGame() {
		// Mode 11: clears the run state, starts the game type's tune when g_HasMusic is 1, resets
		// stars, particles and player data, chooses the level seed (1, 37171 or the current time
		// for types 1, 2 and 3) and builds level 1, switching to mode 10.
		this.m_Paused = 0;
		this.m_Score = 0;
		this.m_EndofGame = 0;
		this.m_Ending = 0;
		this.m_GameMode = 10;
		this.m_scrx = 0.0f;
		this.m_scry = 0.0f;
		this.m_aimx = 0.0f;
		this.m_aimy = 0.0f;

		if (bb_.g_HasMusic == 1) {
			if (this.m_GameType == 1) {
				m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12", 37171650, 100);
			}
			if (this.m_GameType == 2) {
				m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner", 37171650, 100);
			}
			if (this.m_GameType == 3) {
				m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque", 37171650, 100);
			}
		}

		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
	
		this.m_n = 1;
		while (this.m_n <= 4) {
			this.m_plr[this.m_n * 100] = 1.0f;
			this.m_plr[this.m_n * 100 + 1] = 128.0f;
			this.m_plr[this.m_n * 100 + 2] = (bb_.g_jscrh / 5.0f) * (float)(this.m_n);
			this.m_n = this.m_n + 1;
		}
		this.m_Level = 1;
		this.m_LevelSeed = 1;
		if (this.m_GameType == 2) {
			this.m_LevelSeed = 37171;
		}
		if (this.m_GameType == 3) {
			this.m_LevelSeed = bb_app.g_Millisecs();
		}
		p_BuildLevel();
	
		return 0;
	}

	/**
	 * Returns the rank of the first of this game type's 10 high scores that Score beats,
	 * as text, and leaves that rank in m_n. If no entry is beaten, m_n is 0 and the text is empty.
	 */
	public final String p_MyNth() {
		String t_fout = "";
		this.m_n = 0;
		this.m_m = 0;
		while (this.m_m <= 9) {
			// The comparison is strict, so a score equal to an entry does not take its place.
			if (this.m_Score > this.m_High[(this.m_GameType - 1) * 10 + this.m_m] && this.m_n == 0) {
				this.m_n = this.m_m + 1;
			}
			this.m_m = this.m_m + 1;
		}
		int place = this.m_n;
		if (place == 1) {
			t_fout = "1st!";
		} else {
			if (place == 2) {
				t_fout = "2nd";
			} else {
				if (place == 3) {
					t_fout = "3rd";
				} else {
					if (place == 4) {
						t_fout = "4th";
					} else {
						if (place == 5) {
							t_fout = "5th";
						} else {
							if (place == 6) {
								t_fout = "6th";
							} else {
								if (place == 7) {
									t_fout = "7th";
								} else {
									if (place == 8) {
										t_fout = "8th";
									} else {
										if (place == 9) {
											t_fout = "9th";
										} else {
											if (place == 10) {
												t_fout = "10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}

	/**
	 * Game-over overlay and its timing. In mode 10 m_Ending counts up each update; at 90 it
	 * switches to mode 2, where p_OnUpdate records the score, and sets 75 so the overlay fades in
	 * the menu at 2 per update, gone after 38 updates. Darkening is m_Ending/40 up to 0.7, and the
	 * bars and the two words move 12 units per update up to 45% of the height.
	 */
	public final int p_GameOver() {
		if (this.m_Ending > 0) {
			float t_floaty = (float)(this.m_Ending) / 40.0f;
			if (t_floaty > 0.7f) {
				t_floaty = 0.7f;
			} 
			p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
			p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
			this.m_y = this.m_Ending * 12;
			if ((float)(this.m_y) > (bb_.g_jscrh * 0.45f)) {
				this.m_y = (int)(bb_.g_jscrh * 0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
			p_Rect(-1.0f, (bb_.g_jscrh * 0.45f) - 8.0f, (float)(this.m_y * 2), 16.0f);
			p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
			p_Rect(bb_.g_jscrw - this.m_y * 2, (bb_.g_jscrh * 0.55f) - 8.0f, (float)(this.m_y * 2 + 1), 16.0f);
			p_ResetDraw();
			p_SetSize(4.0f, -3717.0f);
			p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
			p_Text(bb_.g_jscrw * 0.35f, (float)(this.m_y), "GAME", 1.0f, 1.0f);
			p_Text(bb_.g_jscrw * 0.65f, bb_.g_jscrh - this.m_y, "OVER", 1.0f, 1.0f);
			// The first call only sets m_n; the banner shows when the score would enter the top
			// ten.
			p_MyNth();
			if (this.m_n > 0) {
				p_SetSize(1.0f, -3717.0f);
				p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
				p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - this.m_y / 1.5f - 16.0f, bb_.g_jscrw * 0.3f, 32.0f);
				p_SetSize(2.0f, -3717.0f);
				p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - this.m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f);
			}
		}
		if (this.m_GameMode == 10) {
			this.m_Ending++;
			if (this.m_Ending == 90) {
				this.m_GameMode = 2;
				this.m_Ending = 75;
				this.m_MusicPlayer.p_JM_Stop(1);
				if (bb_.g_HasMusic == 1) {
					this.m_MusicPlayer.p_JM_Stop(1);
				}
				if (bb_.g_HasMusicStream == 1) {
					p_StopTune();
				}
			}
		}
		if (this.m_GameMode < 10) {
			this.m_Ending -= 2;
			if (this.m_Ending < 0) {
				this.m_Ending = 0;
			}
		}
		return 0;
	}
		/**
		 * Credits overlay: square tiles a twelfth of the longer side, a coloured border, a logo,
		 * scrolling credit lines and four corner dials. Each tile is offset by m_p*q*|q| from its
		 * place, where q is its index from the middle with 0 skipped, so at m_p 10 a tile two from
		 * the middle is 40 units out; at m_CreditsIn 30 everything sits in place.
		 */
		public final int p_CreditBox(){
			p_ResetDraw();
			m_credx=9;
			m_credy=9;
			float t_gw=bb_.g_jscrw/12.0f;
			float t_gh=bb_.g_jscrh/12.0f;
			if(t_gh>t_gw){
				t_gw=t_gh;
			}
			if(t_gw>t_gh){
				t_gh=t_gw;
			}
			m_credx=(int)(bb_.g_jscrw/t_gw);
			m_credy=(int)(bb_.g_jscrh/t_gh);
			float t_cx=bb_.g_jscrw/2.0f-((float)(m_credx)*t_gw*0.5f);
			float t_cy=bb_.g_jscrh/2.0f-((float)(m_credy)*t_gh*0.5f);
			// spread of the tiles while the credits fade in
			m_p=30-m_CreditsIn;
			p_Alpha((float)(m_CreditsIn)/30.0f);
			float t_gz=t_gw;
			// Tiles grow from nothing to full size over the first 20 steps.
			if(m_CreditsIn<20){
				t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
			}
			for(m_x=0;m_x<=m_credx;m_x=m_x+1){
				for(m_y=0;m_y<=m_credy;m_y=m_y+1){
					m_q=m_x-m_credx/2;
					if(m_q<1){
						m_q-=1;
					}
					float t_dx=((float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q)))+t_cx;
					t_dx-=t_gz/2.0f;
					m_q=m_y-m_credy/2;
					if(m_q<1){
						m_q-=1;
					}
					float t_dy=((float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q)))+t_cy;
					t_dy-=t_gz/2.0f;
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
						p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
					}
					p_Rect(t_dx,t_dy,(float)(1)+t_gz,(float)(1)+t_gz);
					if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
						p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
						m_q=2;
						m_w=2;
						m_e=4;
						m_r=4;
						// On the row above the bottom border the inner tiles from column 4 to
						// credx-3 are widened so they join into one strip.
						if(m_y==m_credy-1){
							if(m_x>3 && m_x<m_credx-2){
								m_q=-6;
								m_e=-24;
							}
							if(m_x==m_credx-3){
								m_e=-4;
							}
						}
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
					// coloured border tiles
					if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
						p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
						// Border colours are clamped ramps reaching 255 at half the span: with
						// credx 12 the step is 51.2, so column 3 gives 102 for m_b and 255 for the
						// falling m_d. The top, left, right and bottom edges combine them
						// differently.
						m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
						if(m_b<0){
							m_b=0;
						}
						if(m_b>255){
							m_b=255;
						}
						m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
						if(m_d<0){
							m_d=0;
						}
						if(m_d>255){
							m_d=255;
						}
						m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
						if(m_c<0){
							m_c=0;
						}
						if(m_c>255){
							m_c=255;
						}
						m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
						if(m_e<0){
							m_e=0;
						}
						if(m_e>255){
							m_e=255;
						}
						m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
						if(m_f<0){
							m_f=0;
						}
						if(m_f>255){
							m_f=255;
						}
						if(m_y==0){
							p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
						}
						if(m_x==0){
							p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
						}
						if(m_x==m_credx){
							p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
						}
						if(m_y==m_credy){
							p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
						}
						m_q=8;
						m_w=8;
						m_e=16;
						m_r=16;
						if(m_x==0 || m_x==m_credx){
							m_q=0;
							m_e=0;
						}
						if(m_y==0 || m_y==m_credy){
							m_w=0;
							m_r=0;
						}
						// corners are left out
						m_c=1;
						if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
							m_c=0;
						}
						if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
							m_c=0;
						}
						if(m_c==1){
							p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
						}
					}
				}
			}
			m_z=m_credx;
			if(m_Orientation==0){
				m_z=m_credy;
			}
			p_Alpha((float)(m_CreditsIn)/30.0f);
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			// scrolling credit lines
			m_credscrA-=0.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			for(m_n=-3;m_n<=4;m_n=m_n+1){
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				m_m=(m_n+m_credscrB) % m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				float t_ttx=bb_.g_jscrw/2.0f+24.0f;
				float t_tty=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16)+m_credscrA;
				p_Text(t_ttx,t_tty,bb_.g_CreditText[m_m],0.8f,0.8f);
			}
			p_Alpha((float)(m_CreditsIn)/30.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(0.4f,-3717.0f);
			float t_ty2=(float)((m_credy-1))*t_gh+(float)(m_p*4)+t_cy;
			p_DrawImg(98,bb_.g_jscrw/2.0f,t_ty2,0.0f);
			p_ResetDraw();
			p_Alpha((float)(m_CreditsIn)/30.0f);
			float t_dx2=1.5f*t_gw+t_cx-(float)(m_p*6);
			t_ty2=1.5f*t_gh+t_cy-(float)(m_p*3);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz,t_gz);
			p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz-3.0f,t_gz-3.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			// Left dial: device width, height and update rate; right dial: virtual width, height
			// and render rate.
			p_Text(t_dx2,t_ty2-16.0f,String.valueOf((int)(Math.floor((float)(bb_graphics.g_DeviceWidth())))),0.8f,0.8f);
			p_Text(t_dx2,t_ty2,String.valueOf((int)(Math.floor((float)(bb_graphics.g_DeviceHeight())))),0.8f,0.8f);
			p_Text(t_dx2,t_ty2+16.0f,String.valueOf((int)(Math.floor((float)(m_fpsua)))),0.8f,0.8f);
			t_dx2=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
			t_ty2=1.5f*t_gh+t_cy-(float)(m_p*3);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz,t_gz);
			p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz-3.0f,t_gz-3.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Text(t_dx2,t_ty2-16.0f,String.valueOf((int)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
			p_Text(t_dx2,t_ty2,String.valueOf((int)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
			p_Text(t_dx2,t_ty2+16.0f,String.valueOf((int)(Math.floor((float)(m_fpsra)))),0.8f,0.8f);
			t_dx2=1.5f*t_gw+t_cx-(float)(m_p*6);
			t_ty2=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz,t_gz);
			p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz-3.0f,t_gz-3.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(1.0f,-3717.0f);
			p_DrawImg(95,t_dx2,t_ty2,12.0f);
			t_dx2=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
			t_ty2=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz,t_gz);
			p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz-3.0f,t_gz-3.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(0.3f,-3717.0f);
			p_DrawImg(93,t_dx2,t_ty2,0.0f);
			// a click or one of the keys closes the credits
			if(m_mdAll>0 && m_mdis==0){
				m_mdis=1;
				m_CreditsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// After closing, m_CreditsIn counts down so the overlay fades; the key check waits for
			// the key latch, so the press that opened the credits cannot close them.
			if(m_kdis==0){
				if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
					m_kdis=1;
					m_CreditsOn=0;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
			return 0;
		}
		// "name|detail" of a badge
		public final String p_BadgeID(int t_fn){
			int t_1=t_fn;
			if(t_1==0){
				return "Test Badge|This is a Test Badge which has no purpose.";
			}
			return "";
		}
		/**
		 * Text before the first '|' of p_BadgeID.
		 */
		public final String p_BadgeName(int t_fn){
			String[] t_s=bb_std_lang.split(p_BadgeID(t_fn),"|");
			return t_s[0];
		}
		/**
		 * Text after the first '|' of p_BadgeID.
		 */
		public final String p_BadgeDetail(int t_fn){
			String[] t_s=bb_std_lang.split(p_BadgeID(t_fn),"|");
			return t_s[1];
		}
		/**
		 * Badge list overlay: keys move the target 16 units per update, a drag right of the left
		 * margin moves it 1.5 times the pointer movement, the target never goes above 0, and the
		 * view eases a sixth of the way with a snap within 6. Tapping an earned badge sets m_q,
		 * which shows its large image and detail.
		 */
		public final int p_BadgesBox(){
			p_ResetDraw();
			p_SetCol(255.0f,125.0f,0.0f,0.8f);
			p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
			p_SetCol(100.0f,0.0f,0.0f,0.8f);
			p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_y=(int)(m_BadgesScr);
			m_q=-1;
			if(p_PlayKeyAll(8,1)!=0){
				m_BadgesAimScr-=16.0f;
			}
			if(p_PlayKeyAll(0,1)!=0){
				m_BadgesAimScr+=16.0f;
			}
			if(m_BadgesAimScr>0.0f){
				m_BadgesAimScr=0.0f;
			}
			if(m_md>0){
				if(m_mx>bb_.g_jscrw*0.12f){
					m_d=m_mwy-m_my;
					m_BadgesAimScr-=(float)(m_d)*1.5f;
				}
			}
			m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
			if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
				m_BadgesScr=m_BadgesAimScr;
			}
			for(m_b=0;m_b<=-1;m_b=m_b+1){
				if(m_y>-72 && (float)(m_y)<bb_.g_jscrh+72.0f){
					p_SetSize(2.0f,-3717.0f);
					p_Alpha(0.5f);
					if(m_Badge[m_b]){
						p_Alpha(1.0f);
					}
					p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
					if(m_Badge[m_b]){
						p_SetSize(1.0f,-3717.0f);
						if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
							m_q=m_b;
						}
					}
				}
				m_y+=72;
			}
			// details of the chosen badge
			if(m_q>-1){
				p_SetCol(0.0f,40.0f,80.0f,0.7f);
				p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_SetSize(3.0f,-3717.0f);
				p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_q));
				p_SetSize(1.5f,-3717.0f);
				p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
			}
			return 0;
		}
		// draws the area and tells whether any touch lies in it
		public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
			p_Rect(t_fx,t_fy,t_fw,t_fh);
			int t_fo=0;
			for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
				if(m_td[t_fn]!=0){
					// The hit area starts 6 units before the rectangle and ends 12 past its far
					// edges.
					if(m_tx[t_fn]>t_fx-6.0f){
						if(m_ty[t_fn]>t_fy-6.0f){
							if(m_tx[t_fn]<t_fx+t_fw+12.0f){
								if(m_ty[t_fn]<t_fy+t_fh+12.0f){
									t_fo=1;
								}
							}
						}
					}
				}
			}
			return t_fo;
		}
	// Draws the options panel and handles its touch and key input.
	public final int p_OptionBox () {
		p_ResetDraw();
		if(((bb_.g_isOuya)==1?1:0)!=0){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Holding the shared latches at 1 keeps the menu or pause panel underneath from reacting;
		// the panel uses m_Okdis and m_Omdis instead and keeps them set until it has fully slid
		// in.
		m_kdis=1;
		m_mdis=1;
		if((m_OptionsIn)!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel sits 24 units lower for each step short of 30, so it slides up as m_OptionsIn
		// grows.
		p_Rect(50.0f,0.0f+(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if((m_OptionsSelect)==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		// The cog or back closes the panel and saves.
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(((p_PlayKeyAll(99,1)!=0)?1:0)!=0){
			m_a=1;
		}
		if((m_a)!=0 && ((m_Omdis)==0?1:0)!=0 && ((m_Okdis)==0?1:0)!=0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f);
		if(((bb_.g_isOuya)==1?1:0)!=0){
			// The same overscan slider as in the pause panel, on its own key latch.
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if((p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f))!=0 && ((m_mdis)==0?1:0)!=0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(((p_PlayKeyAll(14,1)!=0)?1:0)!=0 && ((m_Okdis)==0?1:0)!=0){
				m_Set[14]-=16;
				m_Okdis=1;
			}
			if(((p_PlayKeyAll(15,1)!=0)?1:0)!=0 && ((m_Okdis)==0?1:0)!=0){
				m_Set[14]+=16;
				m_Okdis=1;
			}
			if((m_Set[14])<1){
				m_Set[14]=1;
			}
			if((m_Set[14])>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// m_o numbers the rows from 1, row 0 being the back cog; the keys move m_OptionsSelect
		// between 0 and the last row added.
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if((m_OptionsSelect)==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		// Touching a row selects it and acts on it in the same update; for a selected row any
		// action button acts.
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(m_x-16)*2,24.0f);
		if((m_a)==1){
			m_OptionsSelect=m_o;
		}
		if((m_OptionsSelect)==m_o){
			if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		// Without music support only sound modes 0 and 1 exist.
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			if((m_Set[5])==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if((m_Set[5])==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);
			}
			if((m_Set[5])<0 || (m_Set[5])>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			if((m_Set[5])==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if((m_Set[5])==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);
			}
			if((m_Set[5])==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);
			}
			if((m_Set[5])==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);
			}
			if((m_Set[5])<0 || (m_Set[5])>3){
				m_Set[5]=0;
			}
		}
		if((m_a)!=0 && ((m_Okdis)==0?1:0)!=0 && ((m_Omdis)==0?1:0)!=0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
				// The mode cycles 0, 1, 2, 3; entering 2 or 0 stops the tune, as those modes have
				// no music.
				m_Set[5]=(m_Set[5]+1)%4;
				if((m_Set[5])==2 || (m_Set[5])==0){
					p_StopTune();
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if((m_Set[5])<0 || (m_Set[5])>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if((bb_.g_isOuya)==0){
			m_o+=1;
			m_x=100;
			m_y+=40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if((m_OptionsSelect)==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(m_x-16)*2,24.0f);
			if((m_a)==1){
				m_OptionsSelect=m_o;
			}
			if((m_OptionsSelect)==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if((bb_.g_iCadeControls)==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f);
			}
			if((bb_.g_iCadeControls)==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f);
			}
			if((m_a)!=0 && ((m_Okdis)==0?1:0)!=0 && ((m_Omdis)==0?1:0)!=0){
				// The letter-mode row toggles letter input and clears all virtual buttons.
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_n=0;
				while(m_n<=19){
					m_but[m_n]=0;
					m_n+=1;
				}
			}
		}
		// The credits row exists only when opened from the menu, not from pause; it swaps the
		// options panel for the credits.
		if((m_Paused)==0){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y+=50;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if((m_OptionsSelect)==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if((m_a)==1){
				m_OptionsSelect=m_o;
			}
			if((m_OptionsSelect)==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f);
			if((m_a)!=0 && ((m_Okdis)==0?1:0)!=0 && ((m_Omdis)==0?1:0)!=0){
				m_CreditsOn=1;
				m_Okdis=0;
				m_Omdis=0;
				m_OptionsOn=0;
			}
		}
		if(((m_Okdis)==0?1:0)!=0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				if((m_OptionsSelect)==0){
					m_Okdis=1;
					m_OptionsOn=0;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					p_Save();
				}
			}
		}
		if(((m_Okdis)==0?1:0)!=0){
			if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
				if((m_OptionsSelect)>0){
					m_OptionsSelect-=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		if(((m_Okdis)==0?1:0)!=0){
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
				if((m_OptionsSelect)<m_o){
					m_OptionsSelect+=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		// The panel's pointer latch clears on release.
		if((m_mdAll)==0){
			m_Omdis=0;
		}
		// Re-enable key input once every menu key is released
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0
			&& p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0
			&& p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0
			&& p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0
		){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Builds sfx/NNN.wav with the number zero-padded to three digits: 3 gives sfx/003.wav, 12
	 * gives sfx/012.wav.
	 */
	public final int p_LoadSFX (int t_fs) {
		if((t_fs)<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if((t_fs)>9 && (t_fs)<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if((t_fs)>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	// Loads one asset per call, advancing m_J_Loader until all steps are done.
	public final int p_Loader () {
		// The asset scale is recomputed every step so a reload after a resize uses the new size.
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if((bb_graphics.g_DeviceWidth())>630 || (bb_graphics.g_DeviceHeight())>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if((bb_graphics.g_DeviceWidth())>1230 || (bb_graphics.g_DeviceHeight())>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		// One asset per update keeps the spinner moving; steps 1 to 20 load, the next value resets
		// to 0, and the loader stops there because only positive values advance.
		if((m_J_Loader)==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
		}else{
			if((m_J_Loader)==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{
				if((m_J_Loader)==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else{
					if((m_J_Loader)==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						// The jingle plays only the first time step 4 runs, not on later reloads.
						if((m_FirstLoad_Jingle)==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if((m_J_Loader)==5){
							p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}else{
							if((m_J_Loader)==6){
								p_LoadFont(90,"fonts/editundo",7,10);
							}else{
								if((m_J_Loader)==7){
									p_LoadSFX(1);
								}else{
									if((m_J_Loader)==8){
										p_LoadSFX(95);
									}else{
										if((m_J_Loader)==9){
											p_LoadSFX(98);
										}else{
											if((m_J_Loader)==10){
												p_LoadSFX(99);
											}else{
												if((m_J_Loader)==11){
													p_LoadImg(99,"menu",256,256,4,1);
												}else{
													if((m_J_Loader)==12){
														p_LoadImg(98,"logo",256,128,1,1);
													}else{
														if((m_J_Loader)==13){
															p_LoadImg(96,"parts",8,8,256,1);
														}else{
															if((m_J_Loader)==14){
																p_LoadImg(80,"BadgesA",64,64,64,1);
															}else{
																if((m_J_Loader)==15){
																	p_LoadImg(1,"gfx",32,32,64,1);
																}else{
																	if((m_J_Loader)==16){
																		p_LoadSFX(3);
																	}else{
																		if((m_J_Loader)==17){
																			p_LoadSFX(5);
																		}else{
																			if((m_J_Loader)==18){
																				p_LoadSFX(6);
																			}else{
																				if((m_J_Loader)==19){
																					p_LoadSFX(10);
																				}else{
																					if((m_J_Loader)==20){
																						p_LoadSFX(12);
																					}else{
																						m_J_Loader=0;
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if((m_J_Loader)>0){
			m_J_Loader+=1;
		}
		// The spinner is queued after the asset so every loading update shows it.
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button but tests only touch slot 0; p_OnUpdate uses it to drag the on-screen pad with
	 * one finger.
	 */
	public final int p_Button0 (int t_fi,float t_fx, float t_fy, int t_ff) {
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (((((((m_tx[t_fn]>(t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f))?1:0)!=0 && ((m_tx[t_fn]<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx))?1:0)!=0) && ((m_ty[t_fn]>(t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f))?1:0)!=0) && ((m_ty[t_fn]<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy))?1:0)!=0) && ((m_mdAll)>0?1:0)!=0)?1:0);
	}
	// Slides earned badge banners in from the left edge and back out.
	public final int p_ShowBadges () {
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if((m_BadgeTick[m_b])>0){
				m_BadgeTick[m_b]+=1;
				// Banners slide in 16 units per update from -160, fully in after 10 updates, hold,
				// slide out from tick 231 and free the slot after tick 240. Slots stack upward
				// from the bottom 34 units apart, 13 in all.
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>(240-m_w/16)){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				// Only badge numbers below 64 get an icon, matching the 64 frames loaded into slot
				// 80.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b+=1;
		}
		return 0;
	}
    @Override
    public final int p_OnUpdate() {
        if (bb_.g_isOuya == 0) {
            // Slot 19 is a one-update hit: from a key normally, from pad button 14 with g_isOuya.
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        // Key hits toggle debug and screenshot modes and call p_FullscreenFlip; another goes to
        // bb_std_lang.error.
        if (bb_input.g_KeyHit(112) != 0) {
            bb_.g_DebugMode = 1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113) != 0) {
            m_ScreenshotMode = 1 - m_ScreenshotMode;
        }
        if (bb_input.g_KeyHit(122) != 0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432) != 0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        if (bb_.g_HasMusicStream == 1) {
            // Streamed music is paused while the game is paused and resumed otherwise, every
            // update.
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // frames per second, smoothed over roughly ten updates
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
        m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            m_MusicPlayer.p_JM_Alive_U(m_Paused, m_Set[5] != 1 && m_Set[5] != 3 ? 0 : 1);
        }
        m_mwx = m_mx;
        m_mwy = m_my;
        // Pointer mapping is the inverse of p_OnRender's: subtract the margin and divide by the
        // scale, so with scale 2 and no overscan a mouse x of 300 is virtual 150.
        float t_o2 = bb_.g_overscan * ((float) bb_graphics.g_DeviceHeight() / bb_graphics.g_DeviceWidth());
        m_mx = (int) ((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int) ((bb_input.g_MouseY() - t_o2) / m_scaleY);
        // On the first update of a press the previous position is set to the current one, so drag
        // deltas do not jump from where the pointer was before.
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        // -3717 marks a touch slot that is not down
        m_n = 0;
        // Idle slots thus fall outside every on-screen hit box; any down touch also sets m_mdAll,
        // so touches count as presses everywhere the mouse does.
        while (m_n <= 9) {
            m_td[m_n] = 0;
            m_tx[m_n] = -3717;
            m_ty[m_n] = -3717;
            if (bb_input.g_TouchDown(m_n) != 0) {
                m_td[m_n] = 1;
                m_tx[m_n] = (int) ((bb_input.g_TouchX(m_n) - bb_.g_overscan) / m_scaleX);
                m_ty[m_n] = (int) ((bb_input.g_TouchY(m_n) - t_o2) / m_scaleY);
                m_mdAll = 1;
            }
            m_n++;
        }
        m_md = bb_input.g_MouseDown(0);
        // Releasing the pointer re-arms tap actions.
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel--;
        }
        // Keys re-arm only when no logical button is down for any player.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0
                && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0
                && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0
                && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        // On the menu, back closes credits or badges before p_Menu could act on it.
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1
                && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)) {
            m_CreditsOn = 0;
            m_BadgesOn = 0;
            m_kdis = 1;
            m_mdis = 1;
        }
        // While options are open the shared latches stay set, so the screen below ignores input.
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        // Screens run only once loading has finished; mode 2 records the score, plays the jingle
        // and returns to the menu within the same update.
        if (m_J_Loader == 0) {
            int t_mode = m_GameMode;
            if (t_mode == 1) {
                p_Menu();
            } else if (t_mode == 2) {
                p_LoadMenu();
                p_PlaySFX(96, 1.0F, 1.0F, 0.0F);
                m_GameMode = 1;
            } else if (t_mode == 4) {
                p_OuyaQuit();
            } else if (t_mode == 5) {
                p_WaitStart(0);
            } else if (t_mode == 10) {
                p_Game();
                p_InGame();
            } else if (t_mode == 11) {
                p_LoadGame();
            }
            // p_GameOver runs during play only after the run has ended, and in modes 1 and 2 so
            // its overlay can fade out.
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            // Credits and options keep drawing while their counters fade back to 0.
            if (m_GameMode == 1 && (m_CreditsOn == 1 || m_CreditsIn > 0)) {
                p_CreditBox();
            }
            if (m_CreditsOn == 0 && m_CreditsIn > 0) {
                m_CreditsIn--;
            }
            if (m_CreditsOn == 1 && m_CreditsIn < 30) {
                m_CreditsIn++;
            }
            if (m_GameMode == 1 && m_BadgesOn == 1) {
                p_BadgesBox();
            }
            if (m_OptionsOn == 1 || m_OptionsIn > 0) {
                p_OptionBox();
            }
            if (m_OptionsOn == 0 && m_OptionsIn > 0) {
                m_OptionsIn--;
            }
            if (m_OptionsOn == 1 && m_OptionsIn < 30) {
                m_OptionsIn++;
            }
        }
        if (m_J_Loader > 0) {
            p_Loader();
        }
        // iCade sends one letter when a button goes down (2) and another when it comes up (0)
        if (bb_.g_iCadeControls == 1) {
            // This drains every queued character in one update and stops when g_GetChar returns 0.
            do {
                m_a = bb_input.g_GetChar();
                if (m_a > 0) {
                    String t_key = String.valueOf((char) m_a);
                    if (t_key.compareTo("W") == 0 || t_key.compareTo("w") == 0) {
                        m_but[0] = 2;
                    } else if (t_key.compareTo("E") == 0 || t_key.compareTo("e") == 0) {
                        m_but[0] = 0;
                    } else if (t_key.compareTo("X") == 0 || t_key.compareTo("x") == 0) {
                        m_but[8] = 2;
                    } else if (t_key.compareTo("Z") == 0 || t_key.compareTo("z") == 0) {
                        m_but[8] = 0;
                    } else if (t_key.compareTo("A") == 0 || t_key.compareTo("a") == 0) {
                        m_but[3] = 2;
                    } else if (t_key.compareTo("Q") == 0 || t_key.compareTo("q") == 0) {
                        m_but[3] = 0;
                    } else if (t_key.compareTo("D") == 0 || t_key.compareTo("d") == 0) {
                        m_but[5] = 2;
                    } else if (t_key.compareTo("C") == 0 || t_key.compareTo("c") == 0) {
                        m_but[5] = 0;
                    } else if (t_key.compareTo("Y") == 0 || t_key.compareTo("y") == 0) {
                        m_but[13] = 2;
                    } else if (t_key.compareTo("T") == 0 || t_key.compareTo("t") == 0) {
                        m_but[13] = 0;
                    } else if (t_key.compareTo("U") == 0 || t_key.compareTo("u") == 0) {
                        m_but[14] = 2;
                    } else if (t_key.compareTo("F") == 0 || t_key.compareTo("f") == 0) {
                        m_but[14] = 0;
                    } else if (t_key.compareTo("I") == 0 || t_key.compareTo("i") == 0) {
                        m_but[15] = 2;
                    } else if (t_key.compareTo("M") == 0 || t_key.compareTo("m") == 0) {
                        m_but[15] = 0;
                    } else if (t_key.compareTo("O") == 0 || t_key.compareTo("o") == 0) {
                        m_but[16] = 2;
                    } else if (t_key.compareTo("G") == 0 || t_key.compareTo("g") == 0) {
                        m_but[16] = 0;
                    } else if (t_key.compareTo("H") == 0 || t_key.compareTo("h") == 0) {
                        m_but[10] = 2;
                    } else if (t_key.compareTo("R") == 0 || t_key.compareTo("r") == 0) {
                        m_but[10] = 0;
                    } else if (t_key.compareTo("J") == 0 || t_key.compareTo("j") == 0) {
                        m_but[11] = 2;
                    } else if (t_key.compareTo("N") == 0 || t_key.compareTo("n") == 0) {
                        m_but[11] = 0;
                    } else if (t_key.compareTo("K") == 0 || t_key.compareTo("k") == 0) {
                        m_but[12] = 2;
                    } else if (t_key.compareTo("P") == 0 || t_key.compareTo("p") == 0) {
                        m_but[12] = 0;
                    } else if (t_key.compareTo("L") == 0 || t_key.compareTo("l") == 0) {
                        m_but[17] = 2;
                    } else if (t_key.compareTo("V") == 0 || t_key.compareTo("v") == 0) {
                        m_but[17] = 0;
                    }
                }
            } while (m_a != 0);
        }
        // on-screen presses only last one update
        m_n = 0;
        // Letter input writes 2, which survives this pass until its release letter writes 0; slot
        // 19 lies outside the range and is rewritten at the top of the next update.
        while (m_n <= 18) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
            m_n++;
        }
        // On-screen pad during play (mode above 5) without letter input. Position and size come
        // from the settings, clamped to keep the centre 32 units inside the screen and the size
        // between 8 and 25, i.e. 0.8 to 2.5 times.
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            if (m_Set[10] < 32) {
                m_Set[10] = 32;
            }
            if (m_Set[10] > bb_.g_jscrw - 32.0F) {
                m_Set[10] = (int) (bb_.g_jscrw - 32.0F);
            }
            if (m_Set[11] < 32) {
                m_Set[11] = 32;
            }
            if (m_Set[11] > bb_.g_jscrh - 32.0F) {
                m_Set[11] = (int) (bb_.g_jscrh - 32.0F);
            }
            if (m_Set[12] < 8) {
                m_Set[12] = 8;
            }
            if (m_Set[12] > 25) {
                m_Set[12] = 25;
            }
            m_DPadX = m_Set[10];
            m_DPadY = (int) (bb_.g_jscrh - m_Set[11]);
            m_DPadZ = m_Set[12] / 10.0F;
            p_ResetDraw();
            p_SetCol(255.0F, 255.0F, 255.0F, 0.6F);
            p_SetSize(m_DPadZ, -3717.0F);
            // Direction buttons sit 32 units times the size from the centre.
            if (p_Button(94, m_DPadX - 32.0F * m_DPadZ, m_DPadY, 4) != 0 && m_Paused == 0) {
                m_but[3] = 1;
            }
            if (p_Button(94, m_DPadX, m_DPadY - 32.0F * m_DPadZ, 1) != 0 && m_Paused == 0) {
                m_but[0] = 1;
            }
            if (p_Button(94, m_DPadX, m_DPadY + 32.0F * m_DPadZ, 9) != 0 && m_Paused == 0) {
                m_but[8] = 1;
            }
            if (p_Button(94, m_DPadX + 32.0F * m_DPadZ, m_DPadY, 6) != 0 && m_Paused == 0) {
                m_but[5] = 1;
            }
            p_DrawImg(94, m_DPadX, m_DPadY, 5.0F);
            // while paused the pad can be dragged with one finger and resized with two
            if (m_Paused > 0) {
                // The drag follows touch slot 0 only while no second touch is down. For resizing,
                // m_d is minus the horizontal distance between the two touches in 16-unit steps
                // and the size changes by its change: spreading from 160 to 192 apart takes m_d
                // from -10 to -12 and raises the size by 2. m_e marks that m_f holds a previous
                // distance.
                p_SetSize(3.0F, -3717.0F);
                if (p_Button0(94, m_DPadX, m_DPadY, 0) != 0 && m_td[1] == 0) {
                    m_Set[10] = m_tx[0];
                    m_Set[11] = (int) (bb_.g_jscrh - m_ty[0]);
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                if (m_td[0] != 0 && m_td[1] != 0) {
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - (m_d - m_f);
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5F * m_DPadZ, -3717.0F);
            // Two action buttons mirror the pad on the right side of the screen.
            if (p_Button(94, bb_.g_jscrw - (m_DPadX - 24.0F * m_DPadZ), m_DPadY - 24.0F * m_DPadZ, 0) != 0) {
                m_but[10] = 1;
            }
            if (p_Button(94, bb_.g_jscrw - (m_DPadX + 24.0F * m_DPadZ), m_DPadY + 24.0F * m_DPadZ, 0) != 0) {
                m_but[11] = 1;
            }
        }
        if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
            p_ResetDraw();
            p_SetSize(1.5F, -3717.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 0.8F);
            // Tilt is measured from the calibrated level and smoothed a quarter per update,
            // snapping when within 0.005.
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            m_J_AXU -= (m_J_AXU - m_J_AX) / 4.0F;
            m_J_AYU -= (m_J_AYU - m_J_AY) / 4.0F;
            if (bb_math.g_Abs2(m_J_AXU - m_J_AX) < 0.005F) {
                m_J_AXU = m_J_AX;
            }
            if (bb_math.g_Abs2(m_J_AYU - m_J_AY) < 0.005F) {
                m_J_AYU = m_J_AY;
            }
            // calibrate the current tilt as level
            if (p_Button(97, 24.0F, bb_.g_jscrh - 24.0F, 7) != 0) {
                m_J_AX_Level = bb_input.g_AccelX();
                m_J_AY_Level = bb_input.g_AccelY();
            }
            p_SetCol(100.0F, 255.0F, 100.0F, 0.6F);
            p_SetSize(1.0F, -3717.0F);
            // The dot shows the smoothed tilt at 20 units per unit.
            p_Oval(24.0F + m_J_AXU * 20.0F, bb_.g_jscrh - 24.0F + m_J_AYU * 20.0F, 4.0F, 4.0F);
        }
        if (bb_.g_iCadeControls == 1) {
            m_J_AX = 0.0F;
            m_J_AXU = 0.0F;
            m_J_AY = 0.0F;
            m_J_AYU = 0.0F;
        }
        // Debug text shows the render rate and the two scales.
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            if (bb_.g_AccelerometerControls == 1 && bb_.g_iCadeControls == 0) {
                p_Text(16.0F, 0.5F * bb_.g_jscrh,
                        String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F,
                        0.0F);
            }
            if (bb_.g_AccelerometerControls == 0 || bb_.g_iCadeControls == 1) {
                p_Text(16.0F, bb_.g_jscrh - 16.0F,
                        String.valueOf(m_fpsra) + ":" + String.valueOf(m_scaleX) + "," + String.valueOf(m_scaleY), 0.0F,
                        0.0F);
            }
        }
        // Badge banners are queued last so they draw over everything.
        p_ShowBadges();
        return 0;
    }
}
