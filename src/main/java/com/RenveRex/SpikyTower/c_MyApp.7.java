package com.RenveRex.SpikyTower;

	class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
		int m_n;
		boolean[] m_Badge = new boolean[256];
		int m_c;
		int m_w;
		int m_b;
		int m_fpsra;
		int m_r;
		int m_Orientation;
		int m_fpsua;
		int m_mx;
		int m_my;
		int m_mwy;
		int m_md;
		int m_mdAll;
		int[] m_td = new int[10];
		int[] m_tx = new int[10];
		int[] m_ty = new int[10];
		int m_mdis;
		int m_kdis;
		int m_CreditsOn;
		float m_BadgesScr;
		float m_BadgesAimScr;
		int m_t;
		int m_m;
		int m_y;
		int m_x;
		int m_d;
		int m_p;
		int m_e;
		int m_CreditsIn;
		int m_credx;
		int m_credy;
		int m_q;
		int m_f;
		int m_z;
		float m_credscrA;
		int m_credscrB;
		/**
		 * Draws one frame of the credits. Fade-in progress m_CreditsIn gives full alpha at 30 and
		 * no tile spread.
		 */
		public final int p_CreditBox(){
			p_ResetDraw();
			m_credx=9;
			m_credy=9;
			float t_gw=(float)(bb_.g_jscrw)/12.0f;
			float t_gh=(float)(bb_.g_jscrh)/12.0f;
			// Both tile sides take the larger of the two sizes so tiles stay square. For a 480x320
			// screen this gives 40 and 26.7, both becoming 40.
			if(t_gh>t_gw){
				t_gw=t_gh;
			}
			if(t_gw>t_gh){
				t_gh=t_gw;
			}
			m_credx=(int)((float)(bb_.g_jscrw)/t_gw);
			m_credy=(int)((float)(bb_.g_jscrh)/t_gh);
			float t_cx=(float)(bb_.g_jscrw)/2.0f-(float)((float)(m_credx)*t_gw*0.5f);
			float t_cy=(float)(bb_.g_jscrh)/2.0f-(float)((float)(m_credy)*t_gh*0.5f);
			// spread of the tiles while the credits fade in
			m_p=30-m_CreditsIn;
			p_Alpha((float)(m_CreditsIn)/30.0f);
			float t_gz=t_gw;
			if(m_CreditsIn<20){
				t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
			}
			for(m_x=0;m_x<=m_credx;m_x=m_x+1){
				for(m_y=0;m_y<=m_credy;m_y=m_y+1){
					// Offsets below 1 are moved down by one, so no row or column has offset 0 and
					// every tile moves while m_p is above 0. The spread m_p*q*|q| grows with the
					// square of the distance from the middle.
					m_q=m_x-m_credx/2;
					if(m_q<1){
						m_q-=1;
					}
					float t_dx=(float)((float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q)))+t_cx;
					// Subtracting half the tile size centres the tile on its grid point while it
					// grows.
					t_dx-=t_gz/2.0f;
					m_q=m_y-m_credy/2;
					if(m_q<1){
						m_q-=1;
					}
					float t_dy=(float)((float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q)))+t_cy;
					t_dy-=t_gz/2.0f;
					p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
						p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
					}
					// The extra pixel closes gaps left by fractional positions between
					// neighbouring tiles.
					p_Rect(t_dx,t_dy,(float)(1)+t_gz,(float)(1)+t_gz);
					if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
						p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
						m_q=2;
						m_w=2;
						m_e=4;
						m_r=4;
						// Inner tiles of the bottom row from x=4 onward are drawn wider so they
						// overlap into one bar. The tile at credx-3 only reaches 4 px further,
						// which ends the bar.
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
						// The border colour ramps 512/(credx-2) per tile and is clamped to 0..255,
						// so it saturates halfway along. With credx=12, x=3 gives 102.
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
						// Border pieces are inset 8 px per side. Side columns have no horizontal
						// inset, and the top and bottom rows have no vertical inset.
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
			p_DrawImg(91,(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f-(float)(m_p*24),0.0f);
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
				// The fade depends on distance from the middle. A line within 12 px is opaque, and
				// one 52 px or more away is invisible.
				float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				p_Alpha(1.0f-t_fp);
				m_m=(m_n+m_credscrB) % m_t;
				// Java's % keeps the sign of a negative dividend, so the result is moved back into
				// range.
				if(m_m<0){
					m_m=m_t+m_m;
				}
				float t_ttx=(float)(bb_.g_jscrw)/2.0f+24.0f;
				float t_tty=(float)(bb_.g_jscrh)/2.0f-(float)(m_p*24)+(float)(m_n*16)+m_credscrA;
				p_Text(t_ttx,t_tty,bb_.g_CreditText[m_m],0.8f,0.8f);
			}
			p_Alpha((float)(m_CreditsIn)/30.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(0.4f,-3717.0f);
			float t_ty2=(float)((m_credy-1))*t_gh+(float)(m_p*4)+t_cy;
			p_DrawImg(98,(float)(bb_.g_jscrw)/2.0f,t_ty2,0.0f);
			p_ResetDraw();
			p_Alpha((float)(m_CreditsIn)/30.0f);
			float t_dx2=1.5f*t_gw+t_cx-(float)(m_p*6);
			t_ty2=1.5f*t_gh+t_cy-(float)(m_p*3);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz,t_gz);
			p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
			p_Oval(t_dx2,t_ty2,t_gz-3.0f,t_gz-3.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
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
		public final String p_BadgeName(int t_fn){
			String[] t_s=bb_std_lang.split(p_BadgeID(t_fn),"|");
			return t_s[0];
		}
		public final String p_BadgeDetail(int t_fn){
			String[] t_s=bb_std_lang.split(p_BadgeID(t_fn),"|");
			return t_s[1];
		}
		public final int p_BadgesBox(){
			p_ResetDraw();
			p_SetCol(255.0f,125.0f,0.0f,0.8f);
			p_Rect((float)(bb_.g_jscrw)*0.1f,-1.0f,(float)(bb_.g_jscrw)*0.8f,(float)(bb_.g_jscrh)+2.0f);
			p_SetCol(100.0f,0.0f,0.0f,0.8f);
			p_Rect((float)(bb_.g_jscrw)*0.12f,-1.0f,(float)(bb_.g_jscrw)*0.76f,(float)(bb_.g_jscrh)+2.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_y=(int)(m_BadgesScr);
			m_q=-1;
			if(p_PlayKeyAll(8,1)!=0){
				m_BadgesAimScr-=16.0f;
			}
			if(p_PlayKeyAll(0,1)!=0){
				m_BadgesAimScr+=16.0f;
			}
			// The target is capped at 0 so the list cannot scroll above its top.
			if(m_BadgesAimScr>0.0f){
				m_BadgesAimScr=0.0f;
			}
			// A drag right of the left margin scrolls 1.5 times the pointer movement.
			if(m_md>0){
				if(m_mx>(float)(bb_.g_jscrw)*0.12f){
					m_d=m_mwy-m_my;
					m_BadgesAimScr-=(float)(m_d)*1.5f;
				}
			}
			// Each frame closes a sixth of the gap, so a gap of 60 moves 10. It snaps once within
			// 6 px.
			m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
			if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
				m_BadgesScr=m_BadgesAimScr;
			}
			for(m_b=0;m_b<=-1;m_b=m_b+1){
				if(m_y>-72 && (float)(m_y)<(float)(bb_.g_jscrh)+72.0f){
					p_SetSize(2.0f,-3717.0f);
					p_Alpha(0.5f);
					if(m_Badge[m_b]){
						p_Alpha(1.0f);
					}
					p_Text(0.18f*(float)(bb_.g_jscrw),(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
					if(m_Badge[m_b]){
						p_SetSize(1.0f,-3717.0f);
						if(p_Button(80,(float)(bb_.g_jscrw)*0.8f,(float)(m_y+32),m_b)!=0){
							m_q=m_b;
						}
					}
				}
				m_y+=72;
			}
			// details of the chosen badge
			if(m_q>-1){
				p_SetCol(0.0f,40.0f,80.0f,0.7f);
				p_Rect(-1.0f,(float)(bb_.g_jscrh)*0.5f-120.0f,(float)(bb_.g_jscrw)+2.0f,320.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_SetSize(3.0f,-3717.0f);
				p_DrawImg(80,(float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)*0.5f,(float)(m_q));
				p_SetSize(1.5f,-3717.0f);
				p_Text(0.15f*(float)(bb_.g_jscrw),120.0f+(float)(bb_.g_jscrh)*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
			}
			return 0;
		}
		// draws the area and tells whether any touch lies in it
		public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
			p_Rect(t_fx,t_fy,t_fw,t_fh);
			int t_fo=0;
			for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
				if(m_td[t_fn]!=0){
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
	}
