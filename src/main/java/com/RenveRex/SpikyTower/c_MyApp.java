package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen;
	int m_FirstLoad_Jingle;
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	c_JMPlayer m_MusicPlayer;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image[] m_img;
	int[] m_imgd;
	int m_J_Font;
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int m_n;
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	boolean[] m_Badge;
	int[] m_but;
	int[] m_Set;
	int[] m_High;
	int m_c;
	int m_v;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	int[] m_chan;
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_r;
	int m_Orientation;
	int m_sprtup;
	float[] m_sprt;
	int m_a;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	float m_J_ClipA;
	float m_J_ClipB;
	float m_J_ClipC;
	float m_J_ClipD;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	float m_BarWide;
	int m_o;
	int m_LChan;
	c_Sound[] m_sfx;
	float m_BadgesScr;
	float m_BadgesAimScr;
	int m_t;
	int m_s;
	int m_l;
	int m_m;
	int m_MenuSelect;
	float m_CogSpin;
	float m_MenuPush;
	float m_MenuScrollAim;
	float m_MenuAccel;
	float m_MenuScroll;
	int m_MenuOrientation;
	int m_y;
	int m_x;
	int m_j;
	int m_k;
	int m_d;
	int m_MenuFocus;
	int m_OptionsSelect;
	int m_u;
	int m_Score;
	int m_wr;
	float m_scry;
	float m_dx;
	int m_Started;
	float m_aimy;
	float m_scrx;
	float m_aimx;
	float[] m_plr;
	int m_Level;
	int m_Combo;
	int m_LevelSeed;
	int m_p;
	int m_ID;
	float[] m_grid;
	int m_BugScan;
	int m_e;
	float m_ControlX;
	float m_ControlY;
	int m_mcx;
	int m_mcy;
	float m_ControlY2;
	float m_ControlX2;
	int m_MostStars;
	float[] m_Star;
	int m_EndofGame;
	int m_MostParticles;
	float[] m_Part;
	float m_dy;
	float m_Spin;
	float[] m_Trail;
	int m_ShowScore;
	int m_PausedMenu;
	int m_Ending;
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int m_q;
	int m_f;
	int m_z;
	float m_credscrA;
	int m_credscrB;
	int m_OptionsIn;
	int m_Okdis;
	int m_Omdis;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	c_MyApp()
	{
		super();
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=0;
		m_J_WW=0;
		m_J_WH=0;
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
	public final c_MyApp m_MyApp_new()
	{
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int index,String name,int tw,int th,int frames,int flags)
	{
		// Each density step doubles the cell size and picks a matching asset, e.g. "name-hd.png"
		// with 32x32 cells when tw=16 and m_J_Retina=2.
		if(m_J_Retina==2){
			name+="-hd";
		}
		if(m_J_Retina==4){
			name+="-hd2";
		}
		name+=".png";
		m_img[index]=null;
		m_img[index]=bb_graphics.g_LoadImage2(name,m_J_Retina*tw,m_J_Retina*th,frames,flags);
		// m_imgd holds three ints per slot: scaled cell width, scaled cell height, frame count.
		m_imgd[index*3]=m_J_Retina*tw;
		m_imgd[index*3+1]=m_J_Retina*th;
		m_imgd[index*3+2]=frames;
		return 0;
	}
	public final int p_LoadFont(int index,String name,int tw,int th)
	{
		if(m_J_Retina==2){
			name+="-hd";
		}
		if(m_J_Retina==4){
			name+="-hd2";
		}
		name+=".png";
		// Font sheets always use 16x16 cells and 128 frames. The tw and th stored below stay
		// unscaled, unlike in p_LoadImg.
		m_img[index]=bb_graphics.g_LoadImage2(name,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[index*3]=tw;
		m_imgd[index*3+1]=th;
		m_imgd[index*3+2]=128;
		m_J_Font=index;
		return 0;
	}
	public final int p_Reload()
	{
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// This check must stay before the 1230 one so the larger screen ends on 4. m_J_RetinaD is
		// the inverse and shrinks the larger assets back when drawn.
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
		String state=bb_app.g_LoadState();
		int t=0;
		// The save string is three "|"-separated blocks, each closed by a checksum, in the same
		// order p_Save writes them.
		String[] q=bb_std_lang.split(state,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(state);
		}
		if(bb_std_lang.length(q)>24){
			m_n=0;
			do{
				m_Set[m_n]=Integer.parseInt(q[m_n].trim());
				// The settings checksum weights each value by its index. With only m_Set[5]=1 it
				// is 5.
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
					// A bad checksum restores the same defaults as p_OnCreate.
					m_Set[m_n]=0;
					m_n+=1;
				}while(!(m_n>24));
				m_Set[5]=1;
			}
			m_v=0;
		}
		// Clamp settings that would be unusable at zero, for example on first run.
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
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)m_Set[14];
		}
		// Only the console build keeps a saved overscan margin. Elsewhere it is forced to none.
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
					// Bit b of word w is badge w*32+b, so 8 words cover all 256 entries. Bit 31
					// makes the word negative, which parseInt reads back.
					m_Badge[m_b+m_w*32]=((m_v>>m_b & 1)!=0);
					m_b+=1;
				}while(!(m_b>31));
				t+=m_v;
				m_w+=1;
			}while(!(m_w>7));
			m_c+=8;
			m_v=Integer.parseInt(q[m_c].trim());
			m_c+=1;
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
			if(bb_std_lang.length(q)>m_c+20){
				t=0;
				m_h=0;
				do{
					// Each table has 10 pairs: the first value goes to m_High[g*10+h], the second
					// to m_High[g*10+h+30]. The weights (h+4) and (g+h+3) must match p_Save.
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
		m_Set[5]=1;
		m_n=0;
		do{
			m_High[m_n]=0;
			m_n+=1;
		}while(!(m_n>30));
		// p_Load runs after the defaults are set, so a missing or rejected block keeps them.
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
		// The guard skips the division when two frames land in the same millisecond. The average
		// below is 9:1 integer smoothing, e.g. 60 and 30 give 57.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The rectangle overhangs each edge by one pixel so no border is left uncleared.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			// A size change sets m_J_Loader to 1 again.
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920){
			if(m_J_WH!=1080){
			}
		}
		m_scaleX=((float)bb_graphics.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=((float)bb_graphics.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float ms=(float)bb_graphics.g_DeviceWidth()/bb_.g_rawscrw;
		float mc=(float)bb_graphics.g_DeviceHeight()/bb_.g_rawscrh;
		m_r=1;
		// Both axes share the larger factor. For 1280x720 on a 640x480 virtual screen, scaleX=2
		// and scaleY=1.5, so 2 is used and the screen is 640x360 units. The Abs test only decides
		// when both factors are equal.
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
			bb_.g_jscrw=(float)bb_graphics.g_DeviceWidth()/ms;
			bb_.g_jscrh=(float)bb_graphics.g_DeviceHeight()/ms;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)bb_graphics.g_DeviceWidth()/ms;
			bb_.g_jscrh=(float)bb_graphics.g_DeviceHeight()/ms;
		}
		m_Orientation=1;
		// 0 means portrait, 1 landscape or square.
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical margin is the horizontal overscan scaled by the screen's aspect ratio.
		float hy=bb_.g_overscan*((float)bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth());
		if(m_sprtup>0){
			m_n=0;
			// m_sprt is a queue of 15-float records, 2500 at most. Slot 0 is a shape code or image
			// index; 1-2 position; 3-6 rotation, size or line end, and frame; 7 alpha; 10-12
			// colour. A partial record at the end is skipped.
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float i=m_sprt[m_n];
				if(i==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(i==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(i==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+hy,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+hy);
						}else{
							// Negative codes other than the three shapes, and image slots not
							// loaded, draw nothing.
							if(m_sprt[m_n]>-1.0f && m_img[(int)(m_sprt[m_n])]!=null){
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
			// Drains characters already queued so they are not read as controller input.
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			do{
				// Clears held buttons so none stay pressed after the controller is turned off.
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
				// The boolean shifted into bit 31 makes the packed int negative. The sum may
				// overflow, but p_Load wraps the same way, so the checksums still match.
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
		// Modes above 9 return to the pause menu, half a screen in.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// The slow rate keeps the app idle while suspended, and the save happens before the app
		// may be killed.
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
		// A negative port means no pad, so the stick reads centred.
		if(p>-1){
			return bb_input.g_JoyY(n,p);
		}else{
			return 0.0f;
		}
	}
}
