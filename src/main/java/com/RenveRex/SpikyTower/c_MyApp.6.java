package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	int m_GameMode = 0;
	c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int[] m_High = new int[150];
	int m_Orientation = 0;
	int m_ScreenshotMode = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	int m_OptionsOn = 0;
	int m_m = 0;
	float m_CogSpin = 0.0f;
	int m_y = 0;
	int m_x = 0;
	int m_Score = 0;
	float m_scry = 0.0f;
	float m_aimy = 0.0f;
	float m_scrx = 0.0f;
	float m_aimx = 0.0f;
	float[] m_plr = new float[512];
	int m_Level = 0;
	int m_LevelSeed = 0;
	int m_MostStars = 100;
	float[] m_Star = new float[5100];
	int m_EndofGame = 0;
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	int m_PausedMenu = 0;
	int m_Ending = 0;

	/**
	 * Returns 1 if any of the 10 active touch slots lies strictly inside the box centred on (fx,
	 * fy); a point exactly on an edge does not count, and all slots are checked even after a hit.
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
	 * Draws the pause overlay and handles its input for one frame. PausedIn is the panel's
	 * vertical position; PausedMenu picks the highlighted entry: -1 quit, 0 resume, 1 options.
	 */
	public final int p_PauseMenu() {
		p_ResetDraw();
		// Backdrop darkens with distance from zero, so it fades in as the panel slides down and
		// fades out as it slides away.
		p_SetCol(0.0f, 0.0f, 0.0f, ((float)(bb_math.g_Abs(this.m_PausedIn)) / (bb_.g_jscrh * 0.8f)));
		p_Rect(0.0f, 0.0f, (float)(bb_.g_jscrw), (float)(bb_.g_jscrh));
		if (this.m_PausedMove == 1) {
			// Moves in steps of 24, so it can overshoot half the screen height by up to 23 pixels.
			if ((float)(this.m_PausedIn) < (bb_.g_jscrh / 2.0f)) {
				this.m_PausedIn += 24;
			}
		}
		if (this.m_PausedMove == -1) {
			if (this.m_PausedIn > -64) {
				this.m_PausedIn -= 24;
			}
		}
		// The pause only ends once the panel is above -32. Resume sets PausedMove to -1 and leaves
		// Paused at 1, so the slide-out still gets drawn.
		if (this.m_PausedMove == -1) {
			if (this.m_PausedIn < -32) {
				this.m_Paused = 0;
			}
		}
		p_ResetDraw();
		if (this.m_Orientation == 1) {
			p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 128.0f, (float)(this.m_PausedIn - 64), 256.0f, 8.0f);
			p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 140.0f, (float)(this.m_PausedIn - 52), 280.0f, 104.0f);
			p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 128.0f, (float)(this.m_PausedIn + 56), 256.0f, 8.0f);
		}
		if (this.m_Orientation == 0) {
			p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 96.0f, (float)(this.m_PausedIn - 92), 192.0f, 8.0f);
			p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 128.0f, (float)(this.m_PausedIn - 80), 256.0f, 160.0f);
			p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 96.0f, (float)(this.m_PausedIn + 84), 192.0f, 8.0f);
		}
		if (bb_.g_isOuya == 1) {
			p_ResetDraw();
			p_SetSize(2.0f, -3717.0f);
			p_Text((float)(bb_.g_jscrw) / 2.0f, (float)(this.m_PausedIn - 150), "L1 <      Overscan      > R1", 1.0f, 1.0f);
			p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
			p_SetSize(1.0f, -3717.0f);
			p_Rect(((float)(bb_.g_jscrw) / 2.0f) - 128.0f, (float)(this.m_PausedIn - 154), 256.0f, 9.0f);
			p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
			// Set[14] runs from 1 to 96, and 96 * 2.67 is about 256, so the marker spans the full
			// 256-wide bar.
			p_Rect((((float)(bb_.g_jscrw) / 2.0f) - 132.0f) + ((float)(this.m_Set[14]) * 2.67f), (float)(this.m_PausedIn - 158), 8.0f, 16.0f);
			if (p_MouseIn_Centered((float)(bb_.g_jscrw) / 2.0f, (float)(this.m_PausedIn - 158), 256.0f, 16.0f) != 0 && this.m_mdis == 0) {
				this.m_mdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
				// Both checks read the overscan value from before this frame's update, so a tap
				// with overscan between 1 and 32 ends at 96.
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
			// Steps of 16 from 1 give 17, 33 and up to 97, which is clamped to 96. Stepping down
			// from 96 gives 80 and down to 0, which is clamped to 1.
			if (this.m_Set[14] < 1) {
				this.m_Set[14] = 1;
			}
			if (this.m_Set[14] > 96) {
				this.m_Set[14] = 96;
			}
			// Written every frame while the Ouya branch runs, so the slider value always drives
			// the overscan.
			bb_.g_overscan = (float)(this.m_Set[14]);
		}
		p_SetSize(2.0f, -3717.0f);
		p_SetCol(50.0f, 50.0f, 250.0f, 1.0f);
		// Each handler sets mdis or kdis, so later checks in this frame ignore the same tap or key
		// press.
		if (p_Button(97, (float)(bb_.g_jscrw) / 2.0f, (float)(this.m_PausedIn), 3) != 0 && this.m_mdis == 0) {
			this.m_Paused = 1;
			this.m_PausedMove = -1;
			this.m_mdis = 1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		if (this.m_PausedMenu == 0) {
			p_SetSize(2.5f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
			p_DrawImg(97, (float)(bb_.g_jscrw) / 2.0f, (float)(this.m_PausedIn), 6.0f);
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
		this.m_x = (int)(((float)(bb_.g_jscrw) / 2.0f) - 140.0f);
		this.m_y = this.m_PausedIn - 64;
		if (this.m_Orientation == 0) {
			this.m_x = (int)(((float)(bb_.g_jscrw) / 2.0f) - 96.0f);
			this.m_y = this.m_PausedIn - 96;
		}
		// Quit clears Paused at once and parks the panel at -64, skipping the slide-out, and flags
		// the game to end.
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
		this.m_x = (int)(((float)(bb_.g_jscrw) / 2.0f) + 140.0f);
		this.m_y = this.m_PausedIn - 64;
		if (this.m_Orientation == 0) {
			this.m_x = (int)(((float)(bb_.g_jscrw) / 2.0f) + 96.0f);
			this.m_y = this.m_PausedIn - 96;
		}
		// The cog only spins while options are closed. Its two layers turn in opposite directions
		// at different rates.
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
		// Key 99 closes the menu from any entry, like resume.
		if (p_PlayKeyAll(99, 1) != 0 && this.m_kdis == 0) {
			this.m_kdis = 1;
			this.m_Paused = 1;
			this.m_PausedMove = -1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		return 0;
	}

	public final int p_InGame() {
		p_ResetDraw();
		// Reset every in-game frame, so the main menu starts at -32 when it is next shown.
		this.m_MenuIn = -32;
		if ((p_PlayKeyAll(99, 1) != 0 || (p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) && this.m_Paused == 0 && this.m_kdis == 0) {
			this.m_kdis = 1;
			this.m_Paused = 1;
			this.m_PausedMove = 1;
			this.m_PausedMenu = 0;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		}
		// mdis is set so the same touch does not also hit the resume button that p_PauseMenu draws
		// later in this frame.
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
	 * Counts outside 1 to 499 keep the previous count. The loop runs to MostStars inclusive, and
	 * each star uses 10 floats, so 499 reaches index 4996 of 5100. Slots 4, 7, 8 and 9 are left
	 * unchanged.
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
	 * Only the first float of each 10-float particle record is zeroed; the rest keep old values.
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
	
	/**
	 * Clears floats 0 to 499 only and uses the shared m_n field as its counter.
	 */
	public final int p_ResetPlayers() {
		this.m_n = 0;
		while (this.m_n <= 499) {
			this.m_plr[this.m_n] = 0.0f;
			this.m_n = this.m_n + 1;
		}
		return 0;
	}
	
	public final int p_LoadGame() {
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
	
		// Players 1 to 4 use blocks of 100 floats; block 0 is not set. With jscrh 800 they start
		// at y 160, 320, 480 and 640.
		this.m_n = 1;
		while (this.m_n <= 4) {
			this.m_plr[this.m_n * 100] = 1.0f;
			this.m_plr[this.m_n * 100 + 1] = (float)(128.0f);
			this.m_plr[this.m_n * 100 + 2] = (bb_.g_jscrh / 5.0f) * (float)(this.m_n);
			this.m_n = this.m_n + 1;
		}
		this.m_Level = 1;
		this.m_LevelSeed = 1;
		// Game type 2 always builds the same level, and type 3 is seeded from the clock so each
		// run differs. The seed must be set before p_BuildLevel.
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
	 * Returns the rank of the first of this game type's 10 high scores that Score equals or beats,
	 * as text, and leaves that rank in m_n. If no entry is beaten, m_n is 0 and the text is empty.
	 */
	public final String p_MyNth() {
		String t_fout = "";
		this.m_n = 0;
		this.m_m = 0;
		while (this.m_m <= 9) {
			if (this.m_Score >= this.m_High[(this.m_GameType - 1) * 10 + this.m_m] && this.m_n == 0) {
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
	 * Ending counts frames. The fade reaches its 0.7 cap at Ending 28, and the banners stop at 45%
	 * of the screen height.
	 */
	public final int p_GameOver() {
		if (this.m_Ending > 0) {
			float t_floaty = (float)(this.m_Ending) / 40.0f;
			if (t_floaty > 0.7f) {
				t_floaty = 0.7f;
			} 
			p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
			p_Rect(-1.0f, -1.0f, (float)(bb_.g_jscrw) + 2.0f, (float)(bb_.g_jscrh) + 2.0f);
			this.m_y = this.m_Ending * 12;
			if ((float)(this.m_y) > ((float)(bb_.g_jscrh) * 0.45f)) {
				this.m_y = (int)(((float)(bb_.g_jscrh) * 0.45f));
			}
			p_ResetDraw();
			p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
			p_Rect(-1.0f, ((float)(bb_.g_jscrh) * 0.45f) - 8.0f, (float)(this.m_y * 2), 16.0f);
			p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
			p_Rect((float)(bb_.g_jscrw - this.m_y * 2), ((float)(bb_.g_jscrh) * 0.55f) - 8.0f, (float)(this.m_y * 2 + 1), 16.0f);
			p_ResetDraw();
			p_SetSize(4.0f, -3717.0f);
			p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
			p_Text((float)(bb_.g_jscrw) * 0.35f, (float)(this.m_y), "GAME", 1.0f, 1.0f);
			p_Text((float)(bb_.g_jscrw) * 0.65f, (float)(bb_.g_jscrh - this.m_y), "OVER", 1.0f, 1.0f);
			// Called here only to set m_n for the test below.
			p_MyNth();
			if (this.m_n > 0) {
				p_SetSize(1.0f, -3717.0f);
				p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
				p_Rect((float)(bb_.g_jscrw) * 0.35f, (float)(bb_.g_jscrh) - this.m_y / 1.5f - 16.0f, (float)(bb_.g_jscrw) * 0.3f, 32.0f);
				p_SetSize(2.0f, -3717.0f);
				p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
				p_Text((float)(bb_.g_jscrw) * 0.5f, (float)(bb_.g_jscrh) - this.m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f);
			}
		}
		if (this.m_GameMode == 10) {
			this.m_Ending++;
			// After 90 frames the mode switches to 2 and Ending drops to 75. It then falls by 2
			// per frame, so the overlay stays at 0.7 for about 24 frames before it fades out.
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

}
