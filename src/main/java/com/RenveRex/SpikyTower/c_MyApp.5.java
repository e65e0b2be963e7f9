package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_Paused=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_h=0;
	int m_Orientation=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_BarWide=0.0f;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_k=0;
	int m_d=0;
	int m_Score=0;
	float m_scry=0.0f;
	float m_dx=0.0f;
	int m_Started=0;
	float m_aimy=0.0f;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float[] m_plr=new float[512];
	int m_Level=0;
	int m_Combo=0;
	int m_ID=0;
	float[] m_grid=new float[100000];
	int m_BugScan=0;
	int m_e=0;
	float m_ControlX=0.0f;
	int m_EndofGame=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	float m_dy=0.0f;
	float m_Spin=0.0f;
	float[] m_Trail=new float[110];
	int m_ShowScore=0;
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
		// Index 2 at t_fd 1 gives 255, 127.5, 25.5.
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
	 * Each particle uses 10 floats: 0 type (0 free, 1-9 sprite, 99 score text), 1-2 position, 3-4
	 * velocity, 5-6 rotation and spin, 7 life, 8 ink index, 9 frame or shown number. The inclusive
	 * loop covers 251 slots by default, 2510 floats.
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
				// Life drops 0.01 per frame and the slot is freed below 0. Life above 1 stays
				// fully opaque, since alpha is capped at 1.
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-(0.01f);
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_PlayTune(String t_fname,int t_floop){
		// Stops any tune first, then plays only when m_Set[5] is 1 or 3.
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
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_ResetDraw();
		p_SetSize(4.0f,-3717.0f);
		m_dx=bb_.g_jscrw/2.0f+1024.0f-m_scry*0.25f%1024.0f;
		p_DrawImg(99,bb_.g_jscrw/2.0f,m_dx,0.0f);
		m_dx=m_dx-1024.0f;
		p_DrawImg(99,bb_.g_jscrw/2.0f,m_dx,0.0f);
		p_ResetDraw();
		// During the countdown the camera snaps to its target. After that it closes an eighth of
		// the gap per frame, and m_dx keeps this speed for the stars.
		if(m_Started>0){
			m_scry=m_aimy;
		}
		m_dx=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-(m_scrx-m_aimx)/8.0f;
		m_scry=m_scry-(m_dx);
		// Passing above the top starts the next level. m_plr[10] then suppresses the fall-off
		// check until the player is back on screen.
		if(m_plr[2]<-4.0f){
			m_Level=m_Level+1;
			p_BuildLevel();
			m_plr[10]=1.0f;
			p_StopTune();
		}
		// Scans one row per frame, from row m_BugScan down to row 2. Rows are 16 cells wide and a
		// cell sits at y*16+x.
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
				// A cell of 2..7 becomes a pickup (8) if another cell of 1..7 lies up to 3 rows
				// above or 4 columns either side. Only columns 1..14 and rows above 0 are tested.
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
		// Tile size is a sixteenth of the play width. The bar is at the bottom when m_Orientation
		// is 0, otherwise on the right.
		float t_fz=(float)(m_w)/16.0f;
		m_aimx=0.0f-(0.5f)*t_fz;
		if(m_ScreenshotMode==5){
			m_aimx=0.0f-((bb_.g_jscrw/2.0f)-(15.5f)*(t_fz/2.0f));
		}
		// Holds the best row reached 85% of the way down the play area.
		m_aimy=m_plr[7]*t_fz-(bb_.g_jscrh-(float)(m_h))*0.85f;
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
			m_plr[2]=m_plr[2]+m_plr[4];
			// Gravity adds 0.015 per frame, capped at 0.3 rows per frame.
			m_plr[4]=m_plr[4]+0.015f;
			if(m_plr[4]>0.3f){
				m_plr[4]=0.3f;
			}
			// Row 5117 acts as a floor. It always bounces and resets the combo, so the pitch is
			// 0.9.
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
		m_x=(int)((float)Math.floor(m_plr[1]));
		// Probes the row under the player: the cell below, plus the neighbour on the side the
		// offset leans past 0.25.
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
					if(m_dy>0.0f-(2.0f)*t_fz && m_dy<bb_.g_jscrh+(2.0f)*t_fz){
						if(m_grid[m_ID]>0.0f){
							if(m_grid[m_ID]==8.0f){
								p_SetSize(bb_math.g_Abs2((float)Math.sin(((m_x*12)+(m_y*17)+m_Spin)*bb_std_lang.D2R))*(t_fz/32.0f),t_fz/32.0f);
							}
							p_DrawImg(1,m_dx,m_dy,m_grid[m_ID]-1.0f);
							// Within 0.8 tiles, cells 2..7 end the game, and a pickup scores five
							// times the combo and is removed.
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
		// A bounce needs downward motion, the player in the top 0.35 of a row, and solid below.
		// m_d is only tested for nonzero.
		if(m_plr[4]>0.0f && m_plr[2]%1.0f<0.35f && m_d>0 && m_EndofGame==0){
			m_plr[4]=0.0f-0.36f;
			m_Combo=m_Combo+1;
			// Rows grow downward, so landing at or below the best row (m_plr[7]) resets the combo.
			if(m_plr[2]>=m_plr[7]){
				if(m_Combo>1){
					p_PlaySFX(10,1.0f,1.0f,0.0f);
				}
				m_Combo=0;
			}
			// Combo 10 gives 8. The loop is inclusive, so the cap of 24 throws 25 particles.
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
			// Combo 0 clamps to 0.8, combo 10 gives 1.0, and 60 or more clamps to 2.0.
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
		if(m_k==1){
			if(m_plr[2]<m_plr[7]){
				m_plr[7]=m_plr[2];
			}
		}
		if(m_Paused==0 && m_EndofGame==0 && m_Started<1){
			m_plr[3]=m_plr[3]+(m_ControlX)*0.25f;
		}
		// An offset past ±0.5 moves the player one column. Columns stay within 1..14, with the
		// offset held to ±0.2 at the edges.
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
		// Shifts the 50-point trail back one pair, with the newest point in world space at 98-99.
		// Older points are fainter, and every third is drawn.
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
		// Counts down to -60. READY shows from 79 to 11 and BOUNCE from 10 to -19. The tune starts
		// at 2, and physics runs only at 0 or below.
		if(m_Started>-60){
			m_Started=m_Started-1;
			if(m_Started==2){
				p_PlayTune("Hydrogen",1);
			}
		}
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
				// Dropping more than 32 pixels below the play area ends the game unless m_plr[10]
				// is set.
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
		// Eases the shown score a sixth of the gap per frame. With integer division a gap under 6
		// gives a step of 0, so the check below snaps it or it would stall.
		m_ShowScore=m_ShowScore-((m_ShowScore-m_Score)/6);
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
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
}
