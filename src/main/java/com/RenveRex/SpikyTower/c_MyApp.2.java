package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_CLS_R=0.0f,m_J_CLS_G=0.0f,m_J_CLS_B=0.0f,m_J_CLS_A=0.0f;
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_ClipA=0.0f,m_J_ClipB=0.0f,m_J_ClipC=0.0f,m_J_ClipD=0.0f,m_J_Scale_X=0.0f,m_J_Scale_Y=0.0f,m_J_Rot=0.0f;
	float m_J_R=0.0f,m_J_G=0.0f,m_J_B=0.0f,m_J_A=0.0f;
	int m_J_Blend=0,m_o=0,m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	public final float p_StickX(int i_padNum,int i_playerNum){
		float f_Power_X=0.0f;
		// Negative player numbers give 0, so player -1 never gets stick input.
		if(i_playerNum>-1){f_Power_X=bb_input.g_JoyX(i_padNum,i_playerNum);}
		return f_Power_X;
	}
	/**
	 * Returns 1 while the button is held, otherwise 0. Buttons 0 and 8 follow negative and
	 * positive stick Y, and buttons 3 and 5 follow negative and positive stick X. A deflection
	 * beyond 0.4 counts only when i_allowStick is 1. Button numbers not listed here return 0.
	 */
	public final int p_PlayKey(int i_buttonNum,int i_allowStick,int i_playerNum){
		int i_keyPress=0;
		if(i_playerNum>-1){
			if(bb_.g_iCadeControls==0){
				switch(i_buttonNum){
					case 0:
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
						if(bb_.g_isOuya==0){
							if(bb_input.g_KeyDown(27)!=0||bb_input.g_KeyDown(192)!=0||bb_input.g_KeyDown(46)!=0||bb_input.g_KeyDown(8)!=0||bb_input.g_JoyDown(6,i_playerNum)!=0||bb_input.g_JoyDown(7,i_playerNum)!=0||bb_input.g_JoyDown(14,i_playerNum)!=0||m_but[16]!=0||m_but[17]!=0||m_but[19]!=0){
								i_keyPress=1;
							}
						}else{
							if(bb_.g_isOuya==1){
								// In this mode only m_but[19] counts, and its raw value is
								// returned. If g_isOuya is neither 0 nor 1, the result is 0.
								return m_but[19];
							}
						}
						return i_keyPress;
				}
			}
			// With iCade controls the extra letter keys are not read; only the keys below, pad
			// buttons and m_but count.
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
		// Player -1 reads keyboard and touch only, never a pad or stick.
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
	 * Adds up the results for players 0 to 3, so the result is a count from 0 to 4 rather than a
	 * flag. Player -1 is not included.
	 */
	public final int p_PlayKeyAll(int i_buttonNum,int i_allowStick){
		int i_keyPress=0;
		for(int i_i=0;i_i<=3;i_i=i_i+1){
			i_keyPress+=p_PlayKey(i_buttonNum,i_allowStick,i_i);
		}
		return i_keyPress;
	}
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		// Opaque white, no rotation, unit scale and blend mode 1. The clip is left unchanged.
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// -3717 is the "not given" marker for optional arguments
	public final int p_CLS2D(float f_red,float f_green,float f_blue,float f_alpha2){
		// Resets the clip to the full screen and empties the sprite queue. The clear colour
		// changes only when a red value is given.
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
	public final int p_SetSize(float f_scx,float f_scy){
		m_J_Scale_X=f_scx;
		// A single argument scales both axes evenly.
		m_J_Scale_Y=f_scx;
		if(f_scy>-3717.0f){
			m_J_Scale_Y=f_scy;
		}
		return 0;
	}
	// each queued sprite takes 15 floats in m_sprt
	public final int p_DrawImg(int i_index,float f_drawX,float f_drawY,float f_frame){
		// The limit is 37500 minus one 15-float entry, so the last entry still fits; at most 2500
		// entries are queued per frame, and later calls are dropped silently. Slots 8, 9 and 14
		// are never written here, so they keep whatever an earlier entry left in them.
		if(m_sprtup<37485){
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
		// The width and height go into the scale slots, and the frame slot is 0.
		if(m_sprtup<37485){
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
	 * Queues the image with frame set to i_id. It returns 1 if any of the 10 touch points is
	 * inside the image while m_mdAll is above 0. Set the size before calling, because the hit box
	 * reads the current scale.
	 */
	public final int p_Button(int i_value,float f_buttonX,float f_buttonY,int i_id){
		p_DrawImg(i_value,f_buttonX,f_buttonY,i_id);
		m_o=0;
		for(int i_i=0;i_i<=9;i_i=i_i+1){
			// The hit box is centred on the button, using width from m_imgd[index*3] and height
			// from m_imgd[index*3+1], scaled by the current scale. For example, a width of 100
			// with m_J_RetinaD 1 and scale 2 gives a half-width of 100, so x must lie strictly
			// between X-100 and X+100. Edges do not count.
			if(m_tx[i_i]>f_buttonX-m_imgd[i_value*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[i_i]<m_imgd[i_value*3]*m_J_RetinaD*m_J_Scale_X*0.5f+f_buttonX){
				if(m_ty[i_i]>f_buttonY-m_imgd[i_value*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[i_i]<m_imgd[i_value*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+f_buttonY){
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
		}
		return m_o;
	}
	public final int p_PlaySFX(int i_index,float f_freq,float f_vol,float f_pan){
		// Sound only plays when m_Set[5] is 1 or 2; any other value makes this a no-op.
		if(m_Set[5]==1||m_Set[5]==2){
			// Cycles through channels m_chan[0..23] in turn. The 25th sound reuses the first
			// channel and cuts off whatever is still playing there.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// The channel is stopped first so the new sound always starts on it. Rate, volume and
			// pan are applied after the play call, to the sound that has just started.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[i_index],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],f_freq);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],f_vol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],f_pan);
		}
		return 0;
	}
}
