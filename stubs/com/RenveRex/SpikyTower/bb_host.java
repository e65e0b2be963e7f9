/*
 * Opens a 640 by 480 Swing window whose panel paints the shared canvas, passes key, left-button,
 * mouse-motion, resize and window events to the input and graphics modules, and drives the app
 * from a Swing timer whose delay is recomputed from the update rate after each frame; app
 * callbacks run through a guard that closes the window and exits on a runtime exception.
 */
package com.RenveRex.SpikyTower;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// A plain stand-in for the Monkey X engine's host: one desktop window that shows the canvas and
// feeds the input module, and the loop that runs the app at its update rate.
class bb_host{
	static c_App g_app;
	static int g_rate=60;
	static boolean g_created;
	static JFrame g_window;
	static JPanel g_panel;
	// One frame, as the window runs it: create on the first, then update, clear the hits, render.
	static void g_Frame(){
		if(!g_created){
			g_created=true;
			g_app.p_OnCreate();
		}
		g_app.p_OnUpdate();
		bb_input.g_ClearHits();
		g_app.p_OnRender();
		if(g_panel!=null){
			g_panel.repaint();
		}
	}
	static void g_Run(){
		SwingUtilities.invokeLater(bb_host::g_Open);
	}
	static int g_Key(KeyEvent t_e){
		if(t_e.getKeyCode()==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_e.getKeyCode()==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_e.getKeyCode();
	}
	static void g_Open(){
		g_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.g_canvas,0,0,null);
			}
		};
		g_panel.setPreferredSize(new Dimension(640,480));
		g_window=new JFrame("Tower");
		g_window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		g_window.add(g_panel);
		g_window.pack();
		g_window.setLocationRelativeTo(null);
		g_window.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				if(g_Key(t_e)<512){
					bb_input.g_SetKey(g_Key(t_e),true);
				}
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				if(g_Key(t_e)<512){
					bb_input.g_SetKey(g_Key(t_e),false);
				}
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				bb_input.g_TypeChar(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_SetTouch(0,true,t_e.getX(),t_e.getY());
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_SetTouch(0,false,t_e.getX(),t_e.getY());
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_SetTouch(0,bb_input.g_touchDown[0],t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_SetTouch(0,bb_input.g_touchDown[0],t_e.getX(),t_e.getY());
			}
		};
		g_panel.addMouseListener(t_mouse);
		g_panel.addMouseMotionListener(t_mouse);
		g_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_e){
				if(g_panel.getWidth()>0 && g_panel.getHeight()>0){
					bb_graphics.g_SetCanvasSize(g_panel.getWidth(),g_panel.getHeight());
				}
			}
		});
		g_window.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_SetKey(432,true);
				bb_input.g_SetKey(432,false);
			}
			@Override
			public void windowIconified(WindowEvent t_e){
				g_Guard(g_app::p_OnSuspend);
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_Guard(g_app::p_OnResume);
			}
		});
		g_window.setVisible(true);
		Timer t_timer=new Timer(1000/g_rate,null);
		t_timer.addActionListener(t_e->{
			g_Guard(bb_host::g_Frame);
			t_timer.setDelay(1000/g_rate);
		});
		t_timer.start();
	}
	// error() ends the program: quietly with status 0 when its message is empty.
	static void g_Guard(Runnable t_step){
		try{
			t_step.run();
		}catch(RuntimeException e){
			g_window.dispose();
			if("".equals(e.getMessage())){
				System.exit(0);
			}
			e.printStackTrace();
			System.exit(1);
		}
	}
}
