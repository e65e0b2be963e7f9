package com.RenveRex.SpikyTower;

// Text drawing, rotation and alpha helpers, the main menu layout and input handling,
// and the high score table update.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    int[] m_imgd = new int[300];

    float m_J_Scale_X = 0.0f;
    float m_J_Scale_Y = 0.0f;

    int[] m_High = new int[150];
    int m_d = 0;

    int m_J_Font = 0;
    float m_BarWide = 0.0f;
    int m_Score = 0;

    int m_GameType = 0;
    int m_c = 0;
    int m_b = 0;
    int m_Orientation = 0;
    int m_t = 0;
    int m_s = 0;
    int m_l = 0;
    int m_m = 0;
    int m_MenuSelect = 0;
    float m_CogSpin = 0.0f;
    float m_MenuScrollAim = 0.0f;
    float m_MenuAccel = 0.0f;
    float m_MenuScroll = 0.0f;
    int m_MenuOrientation = 0;
    int m_y = 0;
    int m_x = 0;
    int m_j = 0;
    int m_k = 0;
    int m_MenuFocus = 0;
    int m_OptionsSelect = 0;

    public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy) {
        float t_fw;
        float t_fsx;
        float t_fsy;

        // The leading space gives the measuring loop one extra advance. In the drawing loop it is
        // skipped for drawing but still advances.
        String s = " " + t_ftxt;
        int t_fn = 0;
        int t_fv = 0;
        int t_fl = 0;
        int t_fwt = 0;
        for (t_fn = 0; t_fn <= s.length() - 2; t_fn = t_fn + 1) {
            t_fv = ((int)(s.charAt(t_fn))) - 32;
            t_fw = 0.0f;
            // Per-glyph width tweaks in pixels, keyed by character code minus 32. Both loops must
            // keep identical tables, or the anchoring offset will not match what is drawn.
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
            // The measuring pass runs one step short of the drawing pass. Because of the leading
            // space, it still counts one advance per character of t_ftxt. An embedded "\n" is
            // measured as two ordinary characters, so alignment uses the whole string as one line.
            t_fwt = (int)(t_fwt + (m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
        }
        // t_fc sets horizontal anchoring: 0 starts at t_fx, 1 centres on it, 2 ends at it. The
        // shift runs backwards along the text direction, so it follows the rotation.
        t_fsx = t_fx + (float)Math.sin(((-m_J_Rot - 90.0f) * bb_std_lang.D2R)) * t_fwt * (t_fc / 2.0f);
        t_fsy = t_fy - (float)Math.cos(((-m_J_Rot - 90.0f) * bb_std_lang.D2R)) * t_fwt * (t_fc / 2.0f);

        // t_fc is reused for vertical anchoring as t_fcy - 1. A t_fcy of 1 gives no vertical
        // shift, and 0 shifts by half a glyph height (down at zero rotation).
        t_fc = (float)(t_fcy - 1.0f);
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
                // -32 makes the second character of the pair neither drawn nor advanced. Each new
                // line restarts from the anchored start point, so lines after the first are not
                // re-centred.
                t_fv = -32;
                t_fl += 1;
                t_fx = t_fsx + (float)Math.sin(((-m_J_Rot + 180.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * t_fl);
                t_fy = t_fsy - (float)Math.cos(((-m_J_Rot + 180.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3 + 1] + t_fw) * m_J_Scale_Y * t_fl);
            }
            // Frame index is character code minus 32. Space (0) is not drawn but still advances,
            // as are codes of 160 and above.
            if (t_fv > 0 && t_fv < 128) {
                p_DrawImg(m_J_Font, t_fx, t_fy, (float)t_fv);
            }
            if (t_fv > -32) {
                t_fx += (float)Math.sin(((-m_J_Rot + 90.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
                t_fy -= (float)Math.cos(((-m_J_Rot + 90.0f) * bb_std_lang.D2R)) * ((m_imgd[m_J_Font * 3] + t_fw) * m_J_Scale_X);
            }
        }
        return 0;
    }

    int m_n = 0;

    /**
     * Right-aligns t_fn in a field t_fd wide. It pads with t_fd + 1 copies of t_ftxt, then keeps
     * the last t_fd characters. For example, (42, 11, " ") gives 9 spaces then "42". Longer
     * numbers lose leading digits. This uses the shared m_n, so it must not be called inside a
     * loop counting on m_n.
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

    float m_J_Rot = 0.0f;

    public final int p_SetRot(float t_fr) {
        // The angle is stored negated, and p_Text negates it again, so text turns by the angle the
        // caller passed.
        m_J_Rot = -t_fr;
        return 0;
    }

    float m_J_A = 0.0f;

    public final int p_Alpha(float t_fa) {
        m_J_A = t_fa;
        return 0;
    }

    int m_MenuIn = 0;
    int m_a = 0;

    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_mdAll = 0;
    int m_mdis = 0;
    float m_MenuPush = 0.0f;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;

    public final int p_Menu() {
        float t_falpha = 0.0f;
        p_CLS2D(0.0f, 0.0f, 80.0f, 1.0f);
        if (m_MenuIn < 0) {
            // The cast truncates toward zero, so a negative slide-in offset rises by one per
            // frame. For example, -3 + 0.25 gives -2.
            m_MenuIn = (int)(m_MenuIn + 0.25f);
        }
        m_BarWide = 140.0f;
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
        p_DrawImg(98, bb_.g_jscrw * 0.4f, (float)(bb_.g_jscrh * 0.2f + (m_MenuIn * 12)), 0.0f);
        p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
        p_Rect(bb_.g_jscrw - m_BarWide - m_MenuIn * 4, 0.0f, m_BarWide, bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
        p_SetSize(1.5f, -3717.0f);
        m_g = (m_GameType - 1) * 10;
        m_t = (int)((m_imgd[m_J_Font * 3 + 1] * m_J_Scale_Y));
        m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
        // Rows that fit between half height and 90 px above the bottom, capped at the 10 stored
        // scores. For example, height 480 with 20 px glyphs gives 150 / 20 = 7.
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
            t_ftxto += "\\n" + p_rstr(m_High[m_g + m_m], 11, " ");
            m_m += 1;
        } while(true);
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
        if (m_MenuSelect < 1 || m_MenuSelect > 4) {
            m_MenuSelect = 1;
        }
        if (m_MenuSelect == 4) {
            m_CogSpin += 0.5f;
        }
        // Spacing in pixels between menu items. A scroll aim of -(n - 1) * 88 brings item n to the
        // anchor point.
        m_g = 88;
        if (m_MenuSelect < 4) {
            m_GameType = m_MenuSelect;
        }
        if (m_mdAll == 0) {
            m_MenuPush = 0.0f;
        }
        m_MenuScrollAim += m_MenuAccel;
        // Scroll eases 1/8 of the remaining gap toward the aim each frame.
        m_MenuScroll -= (m_MenuScroll - m_MenuScrollAim) / 8.0f;
        if (m_MenuAccel != 0.0f) {
            // A fling is applied once and then decays by 0.2 per frame, dropping to zero below 3.
            // A push of 10 adds 10 and is then cleared.
            m_MenuAccel *= 0.2f;
        }
        if (bb_math.g_Abs2(m_MenuAccel) < 3.0f) {
            m_MenuAccel = 0.0f;
        }
        // Items run perpendicular to the screen orientation: 1 stacks them down y, 0 along x.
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
        // The nearest item to the anchor (m_j, m_k) within 1024 px becomes the candidate selection
        // m_c.
        m_d = 1024;
        if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_n = 1;
            do {
                if (!(m_n <= 4)) {
                    break;
                }
                if (m_MenuOrientation == 1) {
                    // Keeps the list on screen: past these limits the aim is pulled back and the
                    // end item is selected.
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
                t_falpha = (float)Math.sqrt((float)((m_x - m_j) * (m_x - m_j) + (m_y - m_k) * (m_y - m_k)));
                if (t_falpha < m_d) {
                    m_d = (int)t_falpha;
                    m_c = m_n;
                }
                // Distance over 480 is capped at 0.5, so far items fade to half opacity at most.
                // For example, 120 px gives alpha 0.75.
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
                m_s = m_n - 1;
                // Item 4 is the options cog. Two layers spin at different rates, and its button
                // uses frame 10.
                if (m_n == 4) {
                    p_SetRot(0.0f - m_CogSpin * 0.66f);
                    p_DrawImg(95, (float)m_x, (float)m_y, 8.0f);
                    p_SetRot(m_CogSpin * 0.33f);
                    p_DrawImg(95, (float)m_x, (float)m_y, 9.0f);
                    m_s = 10;
                    p_SetRot(m_CogSpin);
                }
                m_a = p_Button(95, (float)m_x, (float)m_y, m_s);
                // Setting m_mdis and m_kdis blocks further mouse and key actions for the same
                // press.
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

                // m_b limits the play button to one draw per frame. Its press is added to m_a so
                // that the next check treats it as pressing the selected item.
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
            // The nearest item follows the scroll, except while m_MenuFocus holds a click or key
            // choice. That hold lasts until the scroll is within 32 px of its aim.
            if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == 0) {
                m_MenuSelect = m_c;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            }
            if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32.0f && m_MenuFocus > 0) {
                m_MenuFocus = 0;
            }
        }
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
        if (p_Button(93, bb_.g_jscrw - 70.0f, (float)(m_MenuIn * 4 + 32), 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
            m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            m_CreditsOn = 1;
        }
        if (m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_mdAll > 0) {
            if (m_MenuOrientation == 1) {
                // Drag distance since the previous pointer position, scaled by 1.5. Beyond ±2 it
                // becomes a fling, and m_mdis = 2 stops the buttons reacting to this press.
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

    int m_u = 0;

    public final int p_GC_PostScore(int t_fn, int t_fs) {
        return 0;
    }

    public final int p_GC_Badges() {
        return 0;
    }

    int m_g = 0;

    public final int p_LoadMenu() {
        // m_High holds 10 best scores per game type at (type - 1) * 10, types 1 to 3. The 10 most
        // recent scores sit 30 further on.
        m_g = (m_GameType - 1) * 10;
        m_u = -1;
        m_n = 0;
        do {
            if (!(m_n <= 9)) {
                break;
            }
            // Only a strictly higher score takes a slot, so a tie goes below the existing entry.
            // For example, [50, 40, 30...] with 45 gives u = 1 and becomes [50, 45, 40, 30...].
            if (m_Score > m_High[m_g + m_n] && m_u == -1) {
                m_u = m_n;
            }
            m_n += 1;
        } while(true);
        if (m_u > -1) {
            // Shifts from the bottom up so no entry is overwritten before it is copied. The 10th
            // entry drops off.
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
        // Posts the best score for this type, which must happen before m_g moves to the recent
        // list.
        p_GC_PostScore(m_GameType, m_High[m_g]);
        p_GC_Badges();
        m_g += 30;
        m_n = 9;
        // The recent list always takes the new score at its head, pushing the oldest out.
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

}
