package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	// Draws the options panel and handles its touch and key input.
	public final int p_OptionBox () {
		p_ResetDraw();
		if(((bb_.g_isOuya)==1?1:0)!=0){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,0.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,0.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
		}
		// Block game key and mouse input while the options panel is shown.
		m_kdis=1;
		m_mdis=1;
		// Until the panel has fully slid in, both option input flags stay set, so no row reacts
		// mid-slide.
		if((m_OptionsIn)!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel starts (30-m_OptionsIn)*24 pixels low and rises to the top when m_OptionsIn
		// reaches 30.
		p_Rect(50.0f,0.0f+(30-m_OptionsIn)*24,(float)(bb_.g_jscrw)-100.0f,(float)(bb_.g_jscrh));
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
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*0.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob tracks m_Set[14] across the 256-pixel bar: 96*2.67 is about 256, so the
			// range 1..96 spans its full width.
			p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if((p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f))!=0 && ((m_mdis)==0?1:0)!=0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// A tap flips between the ends, judged on the current g_overscan: 32 or more goes
				// to 1, below 32 both checks run and it ends at 96.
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
			// Keep overscan within 1..96 after the L1/R1 steps of 16.
			if((m_Set[14])<1){
				m_Set[14]=1;
			}
			if((m_Set[14])>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if((m_OptionsSelect)==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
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
				// With music available the sound setting cycles Off, SFX + Music, SFX, Music;
				// entering SFX or Off stops the tune.
				m_Set[5]=(m_Set[5]+1)%4;
				if((m_Set[5])==2 || (m_Set[5])==0){
					p_StopTune();
				}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
				// Without music the sound setting only toggles between Off and On.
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
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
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
			if((m_a)!=0 && ((m_Omdis)==0?1:0)!=0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// Clears all 20 button states so nothing held carries over into the new control
				// scheme.
				m_n=0;
				while(m_n<=19){
					m_but[m_n]=0;
					m_n+=1;
				}
			}
		}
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
		// Confirm or right on the back row closes the panel and saves, as the back button does.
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
				// m_o is the last row drawn this frame, so the selection cannot move past rows
				// hidden on Ouya or while paused.
				if((m_OptionsSelect)<m_o){
					m_OptionsSelect+=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		// The mouse flag clears only once no press is down, so one tap acts once.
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
	public final int p_LoadSFX (int t_fs) {
		if((t_fs)<10){
			// Ids are zero-padded to three digits: 5 loads sfx/005.wav, 42 loads sfx/042.wav.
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
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if((bb_graphics.g_DeviceWidth())>630 || (bb_graphics.g_DeviceHeight())>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		// This must follow the 630 check so the larger devices override it with 4 and 0.25.
		if((bb_graphics.g_DeviceWidth())>1230 || (bb_graphics.g_DeviceHeight())>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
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
						// The jingle is sound 96, loaded at step 1, and plays only on the first
						// pass.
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
																						// Any step past 20 ends loading at 0, and 0 is never
																						// advanced, so loading stops until m_J_Loader is set
																						// again.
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
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0 (int t_fi,float t_fx, float t_fy, int t_ff) {
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Hit test on touch 0 against the image's width and height from m_imgd, halved about the
		// centre; a 64-pixel image at RetinaD 0.5 and scale 1 spans 16 either side. Edges are
		// excluded and a press must be down.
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
				m_x=-m_w+m_BadgeTick[m_b]*16;
				// With m_w 160 the banner is fully in after 10 ticks (x reaches 0) and starts
				// sliding back out after tick 230.
				if(m_BadgeTick[m_b]>(240-m_w/16)){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				// After tick 240 the slot frees, so a banner lives 240 frames and x is back at
				// -160 when it ends.
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				// The badge sheet is loaded with 64 frames, so only ids below 64 get an icon.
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
	int m_FirstLoad_Jingle=0;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_w=0;
	int m_b=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=0.0f;
	int m_y=0;
	int m_x=0;
	int m_OptionsSelect=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
}
