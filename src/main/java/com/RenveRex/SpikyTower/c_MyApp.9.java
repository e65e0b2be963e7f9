package com.RenveRex.SpikyTower;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    c_JMPlayer m_MusicPlayer = new c_JMPlayer().m_JMPlayer_new();
    float m_J_AX_Level = 0.0F;
    float m_J_AY_Level = 0.0F;
    int m_J_Loader = 0;
    int m_Paused = 0;
    int m_n = 0;
    int[] m_but = new int[20];
    int[] m_Set = new int[25];
    int m_fpsra = 0;
    float m_scaleX = 0.0F;
    float m_scaleY = 0.0F;
    int m_a = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_lmsu = 0;
    int m_fpsu = 0;
    int m_fpsua = 0;
    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_mdel = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    int m_d = 0;
    int m_e = 0;
    int m_EndofGame = 0;
    int m_CreditsIn = 0;
    int m_f = 0;
    int m_OptionsIn = 0;
    int m_DPadX = 0;
    int m_DPadY = 0;
    float m_DPadZ = 0.0F;
    float m_J_AX = 0.0F;
    float m_J_AY = 0.0F;
    float m_J_AXU = 0.0F;
    float m_J_AYU = 0.0F;

    @Override
    public final int p_OnUpdate() {
        if (bb_.g_isOuya == 0) {
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if (bb_.g_isOuya == 1) {
            m_but[19] = bb_input.g_JoyHit(14, 0) > 0 ? 1 : 0;
        }
        if (bb_input.g_KeyHit(112) != 0) {
            // This toggle assumes the value is only ever 0 or 1.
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
            if (m_Paused != 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused == 0 && m_J_MusicPlaying == 1) {
                bb_audio.g_ResumeMusic();
            }
        }
        // frames per second, smoothed over roughly ten updates
        if (bb_app.g_Millisecs() - m_lmsu > 0) {
            // This is skipped when two updates fall in the same millisecond, which avoids dividing
            // by zero. m_fpsu then keeps its previous value. A 16 ms gap gives 62.
            m_fpsu = 1000 / (bb_app.g_Millisecs() - m_lmsu);
        }
        // Integer average weighted 9 to 1. For example, 60 and a new reading of 30 give 57.
        m_fpsua = (m_fpsua * 9 + m_fpsu) / 10;
        m_lmsu = bb_app.g_Millisecs();
        if (bb_.g_HasMusic == 1) {
            // The second argument is 1 only when m_Set[5] is 1 or 3.
            m_MusicPlayer.p_JM_Alive_U(m_Paused, m_Set[5] != 1 && m_Set[5] != 3 ? 0 : 1);
        }
        m_mwx = m_mx;
        m_mwy = m_my;
        // The vertical margin is the horizontal overscan scaled by the screen aspect. For example,
        // an overscan of 40 on a 1280x720 device gives 22.5.
        float t_o2 = bb_.g_overscan * ((float) bb_graphics.g_DeviceHeight() / bb_graphics.g_DeviceWidth());
        m_mx = (int) ((bb_input.g_MouseX() - bb_.g_overscan) / m_scaleX);
        m_my = (int) ((bb_input.g_MouseY() - t_o2) / m_scaleY);
        // On the first update of a press, the previous position is set to the current one, so the
        // drag delta is zero rather than a jump from where the last press ended.
        if (m_md == 0 && bb_input.g_MouseDown(0) != 0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        // -3717 marks a touch slot that is not down
        m_n = 0;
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
        // The mouse block is cleared only once nothing is pressed, so a press that closed a panel
        // cannot also act on what lies underneath.
        if (m_mdAll == 0) {
            m_mdis = 0;
        }
        if (m_mdel > 0) {
            m_mdel--;
        }
        // The key block lasts until every listed key is released.
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0
                && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0
                && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0
                && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_kdis = 0;
        }
        if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && m_GameMode == 1
                && (m_CreditsOn == 1 || m_OptionsOn == 1 || m_BadgesOn == 1)) {
            m_CreditsOn = 0;
            m_BadgesOn = 0;
            m_kdis = 1;
            m_mdis = 1;
        }
        // While options are open, both blocks are forced on every update, which keeps the menu
        // below from reacting.
        if (m_OptionsOn == 1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        if (m_J_Loader == 0) {
            // The mode is copied so that a handler changing m_GameMode does not run a second
            // handler in the same update. The checks after the dispatch read the live value, so
            // mode 2 also gets p_GameOver once it has switched to 1.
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
            if (m_GameMode == 10 && m_EndofGame > 0) {
                p_GameOver();
            }
            if (m_GameMode == 1 || m_GameMode == 2) {
                p_GameOver();
            }
            if (m_GameMode == 1 && (m_CreditsOn == 1 || m_CreditsIn > 0)) {
                p_CreditBox();
            }
            if (m_CreditsOn == 0 && m_CreditsIn > 0) {
                m_CreditsIn--;
            }
            // m_CreditsIn and m_OptionsIn count 0 to 30 for the slide animation. The box keeps
            // being drawn until the count is back to 0.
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
            // This drains every queued character in one update and stops when m_GetChar returns 0.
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
        // Only the value 1 is cleared. An iCade hold (2) survives until its release letter
        // arrives. An on-screen press set further down in this update is cleared here in the next
        // update, after the game logic there has read it. Slot 19 is left out because it is
        // rewritten at the start of every update.
        while (m_n <= 18) {
            if (m_but[m_n] == 1) {
                m_but[m_n] = 0;
            }
            m_n++;
        }
        if (bb_.g_OnScreenControls == 1 && m_GameMode > 5 && bb_.g_iCadeControls == 0) {
            // Clamps the pad centre to 32 units inside the screen and the size to 8..25, so
            // m_DPadZ ranges from 0.8 to 2.5. A pinch that overshoots is pulled back here on the
            // next update.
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
            // m_Set[11] is stored as the distance from the bottom edge.
            m_DPadY = (int) (bb_.g_jscrh - m_Set[11]);
            m_DPadZ = m_Set[12] / 10.0F;
            p_ResetDraw();
            p_SetCol(255.0F, 255.0F, 255.0F, 0.6F);
            p_SetSize(m_DPadZ, -3717.0F);
            // While paused, the direction buttons are still drawn but set nothing. The two action
            // buttons below still work.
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
                p_SetSize(3.0F, -3717.0F);
                // Dragging is only allowed with a single finger, so a pinch does not also move the
                // pad.
                if (p_Button0(94, m_DPadX, m_DPadY, 0) != 0 && m_td[1] == 0) {
                    m_Set[10] = m_tx[0];
                    m_Set[11] = (int) (bb_.g_jscrh - m_ty[0]);
                }
                if (m_td[1] == 0) {
                    m_e = 0;
                    m_f = 0;
                }
                if (m_td[0] != 0 && m_td[1] != 0) {
                    // Pinch resize. m_d is minus the horizontal finger gap in steps of 16 units,
                    // so spreading the fingers makes it more negative. For example, a gap growing
                    // from 160 to 192 takes m_d from -10 to -12, and m_Set[12] rises by 2.
                    m_d = m_tx[0] - m_tx[1];
                    if (m_tx[1] < m_tx[0]) {
                        m_d = m_tx[1] - m_tx[0];
                    }
                    m_d /= 16;
                    // The first update with two fingers down only records a baseline in m_f, so
                    // the size does not jump. m_e and m_f are reset once the second finger lifts.
                    if (m_e == 1) {
                        m_Set[12] = m_Set[12] - (m_d - m_f);
                    }
                    m_f = m_d;
                    m_e = 1;
                }
            }
            p_SetSize(1.5F * m_DPadZ, -3717.0F);
            // The action buttons mirror the pad position horizontally onto the right side of the
            // screen.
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
            // Tilt is measured relative to the calibrated level.
            m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
            m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
            // Each update moves a quarter of the way toward the reading, and it snaps once it is
            // within 0.005 so the value settles.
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
            // The dot moves 20 units per unit of filtered tilt.
            p_Oval(24.0F + m_J_AXU * 20.0F, bb_.g_jscrh - 24.0F + m_J_AYU * 20.0F, 4.0F, 4.0F);
        }
        if (bb_.g_iCadeControls == 1) {
            m_J_AX = 0.0F;
            m_J_AXU = 0.0F;
            m_J_AY = 0.0F;
            m_J_AYU = 0.0F;
        }
        if (bb_.g_DebugMode == 1 && m_GameMode != 5) {
            p_ResetDraw();
            // The text is drawn at mid-height when the tilt widget occupies the bottom-left
            // corner.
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
        p_ShowBadges();
        return 0;
    }
}
