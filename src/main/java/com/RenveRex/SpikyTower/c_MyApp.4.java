package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete  {
	int m_GameMode=0;
	int m_n=0;
	int m_w=0;
	int m_g=0;
	int m_h=0;
	int m_r=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_J_MusicPlaying=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_wr=0;
	float m_scry=0.0f;
	int m_Started=0;
	float m_aimy=0.0f;
	float[] m_plr=new float[512];
	int m_Level=0;
	int m_Combo=0;
	int m_LevelSeed=0;
	int m_p=0;
	int m_ID=0;
	float[] m_grid=new float[100000];
	int m_BugScan=0;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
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
				// Setting both disable flags stops the same press from acting again in game mode
				// 1.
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
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each draw record takes 15 floats, so 37485 is the last start index that still fits in
		// the 37500-float buffer; later calls are dropped silently. -3716 tags the record as an
		// oval, and slots 8, 9 and 14 are left as they were.
		if(m_sprtup<37485){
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
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the smaller screen side, so the spinner stays round and on screen in either
		// orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			// Eleven dots spaced 16 degrees apart, with alpha rising from 0 to 1, form a fading
			// trail. The second trail runs 180 degrees behind.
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
		m_Combo=0;
		m_Started=120;
		// The same level and seed always rebuild the same layout. The 33 discarded draws below are
		// part of that sequence.
		bb_random.g_Seed=m_Level*7+m_LevelSeed;
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_r=(int)(bb_random.g_Rnd2(0.0f,32.0f));
		}
		m_p=2;
		m_g=1;
		m_h=m_g;
		m_y=0;
		// The grid is 16 columns wide and has rows 0 to 5120, which is 81936 cells and fits in
		// m_grid.
		while(m_y<=5120){
			if(m_y>5100){
				m_g=1;
				m_h=1;
			}
			m_a=0;
			m_w=(int)(bb_random.g_Rnd2(2.0f,4.9f));
			// This keeps the platform inside columns 1 to 13, clear of the column-15 wall.
			if(m_g+m_w>14){
				m_g=14-m_w;
			}
			// m_p counts down the rows, and a platform row is laid when it reaches 0. Rows 5113
			// and 5115 are forced to be platforms under the start row.
			m_p-=1;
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
				if(m_x==0 || m_x==15 || m_y==0 || m_y>5117){
					m_grid[m_ID]=9.0f;
				}
				if(bb_random.g_Rnd2(0.0f,32.0f)<1.0f && m_y<5110){
					m_grid[m_ID]=9.0f;
				}
				// m_a allows at most one pickup or hazard per row.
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
				if(m_x>=m_g && m_x<m_g+m_w && m_p==0){
					m_grid[m_ID]=9.0f;
				}
				m_x+=1;
			}
			if(m_p==0){
				m_p=(int)(bb_random.g_Rnd2(2.0f,4.9f));
				// The new gap column is redrawn until it lies within 5 columns of the previous
				// one. This always ends, because columns 1 to 14 include such values.
				do{
					m_g=(int)(bb_random.g_Rnd2(1.0f,14.9f));
				}while(!(bb_math.g_Abs(m_g-m_h)<6));
				m_h=m_g;
			}
			m_y+=1;
		}
		m_BugScan=5120;
		m_plr[1]=8.0f;
		m_plr[2]=5117.0f;
		m_plr[3]=0.0f;
		m_plr[4]=0.0f;
		m_plr[5]=0.0f;
		m_plr[7]=5117.0f;
		m_plr[10]=1.0f;
		// A row is 32 units high, so the start row 5117 is at 163744. Setting m_scry to the same
		// value means the camera starts there with no scroll.
		m_aimy=m_plr[2]*32.0f;
		m_scry=m_aimy;
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	public final int p_isSolid(int t_fn){
		int t_fout=0;
		// Only 9 and 10 count as solid. BuildLevel writes 9 for walls and platforms.
		if(t_fn==9 || t_fn==10){
			t_fout=1;
		}
		return t_fout;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// Drag distance from the anchor is divided by 8, so an 8-pixel drag gives full
				// deflection after clamping. Under 0.8 pixels is treated as no input.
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
				m_mcx=m_mwx;
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
		}
		// A stick past 0.2 overrides touch input, and the keys below override both.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if(p_PlayKey(0,0,0)!=0){
			// Held keys ramp by 0.15 per frame and reach full deflection in 7 frames. Released
			// keys fall back to zero by 0.2 per frame.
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
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb){
		// Adding 0.99 to the upper bound lets the floor reach it, so p_Rand(0,255) yields whole
		// numbers from 0 to 255.
		return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	public final int p_DoStars(float t_movex,float t_movey){
		p_ResetDraw();
		// The loop covers stars 0 to m_MostStars inclusive, using 10 floats each. Slot 3 is both
		// the parallax factor and the alpha.
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+1]=m_Star[t_astar*10+1]+m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]=m_Star[t_astar*10+2]+m_Star[t_astar*10+3]*t_movey;
			if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
				// A star pushed past the margin wraps to the far side. The other coordinate, the
				// speed and the rotation are chosen again.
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
		// The loop has no break, so it returns the highest-numbered free slot. It covers slots 0
		// to m_MostParticles inclusive, which is 251 slots and 2510 floats of m_Part.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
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
			// A type of 0 marks a slot as free, so a particle thrown with type 0 is reusable at
			// once.
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points up, because y grows downward. Direction 90 with power 5 gives a
			// velocity of (5, ~0).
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
			// The stored life is one more than asked for. The two params are stored in swapped
			// order, param2 in slot 8 and param in slot 9.
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
}
