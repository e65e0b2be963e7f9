package com.RenveRex.SpikyTower;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

// A plain stand-in for the Monkey X engine's graphics module: Java2D drawing into one canvas,
// which works headless and which the window (bb_host) shows.
class bb_graphics{
	static BufferedImage g_canvas;
	static Graphics2D g_g;
	static float g_r=255.0f;
	static float g_gr=255.0f;
	static float g_b=255.0f;
	static float g_alpha=1.0f;
	static{
		g_SetCanvasSize(640,480);
	}
	static void g_SetCanvasSize(int t_w,int t_h){
		g_canvas=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_RGB);
		g_g=g_canvas.createGraphics();
		g_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g_Paint();
	}
	static float g_Clamp(float t_v,float t_max){
		return Math.max(0.0f,Math.min(t_max,t_v));
	}
	static void g_Paint(){
		g_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Clamp(g_alpha,1.0f)));
		g_g.setColor(new Color((int)g_Clamp(g_r,255.0f),(int)g_Clamp(g_gr,255.0f),(int)g_Clamp(g_b,255.0f)));
	}
	public static int g_DeviceWidth(){
		return g_canvas.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_canvas.getHeight();
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_r=t_r;
		g_gr=t_g;
		g_b=t_b;
		g_Paint();
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=t_a;
		g_Paint();
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_g.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_g.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_g.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Reads data/<path> from the classpath and cuts the frames left to right, then down.
	public static c_Image g_LoadImage2(String t_path,int t_fw,int t_fh,int t_frames,int t_flags){
		BufferedImage t_sheet;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_sheet=ImageIO.read(t_in);
		}catch(IOException e){
			return null;
		}
		BufferedImage t_argb=new BufferedImage(t_sheet.getWidth(),t_sheet.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_argb.createGraphics().drawImage(t_sheet,0,0,null);
		c_Image t_img=new c_Image();
		t_img.m_frames=new BufferedImage[t_frames];
		int t_cols=t_argb.getWidth()/t_fw;
		for(int t_i=0;t_i<t_frames;t_i++){
			t_img.m_frames[t_i]=t_argb.getSubimage((t_i%t_cols)*t_fw,(t_i/t_cols)*t_fh,t_fw,t_fh);
		}
		// Only flag 1, the mid handle, is read. Mojo's padding flags 2 and 4, which skip a
		// one-pixel border around each frame, change nothing here, so padded sheets would be cut
		// differently.
		if((t_flags&1)!=0){
			t_img.m_handleX=t_fw/2.0f;
			t_img.m_handleY=t_fh/2.0f;
		}
		return t_img;
	}
	// Draws the frame about its handle, turned by the rotation in degrees, scaled, and tinted by
	// the current colour and alpha.
	public static int g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		BufferedImage t_tinted=t_img.m_frames[t_frame];
		// White needs no tint; the alpha is the composite's.
		if(g_r<255.0f || g_gr<255.0f || g_b<255.0f){
			float[] t_tint={g_Clamp(g_r,255.0f)/255.0f,g_Clamp(g_gr,255.0f)/255.0f,g_Clamp(g_b,255.0f)/255.0f,1.0f};
			t_tinted=new RescaleOp(t_tint,new float[4],null).filter(t_tinted,null);
		}
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-t_rotation*bb_std_lang.D2R);
		t_at.scale(t_scaleX,t_scaleY);
		t_at.translate(-t_img.m_handleX,-t_img.m_handleY);
		g_g.drawImage(t_tinted,t_at,null);
		return 0;
	}
}
