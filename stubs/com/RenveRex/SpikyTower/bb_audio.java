package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's audio module: it plays nothing, but keeps the state
// that the game sets on each channel and on the tune.
class bb_audio{
	static c_Sound[] g_chanSound=new c_Sound[32];
	static float[] g_chanRate=new float[32];
	static float[] g_chanVolume=new float[32];
	static float[] g_chanPan=new float[32];
	static String g_music="";
	// 0 stopped, 1 playing, 2 paused
	static int g_musicState=0;
	public static c_Sound g_LoadSound(String t_path){
		if(bb_std_lang.class.getResource("/data/"+t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	/**
	 * The flags are ignored here, while Mojo's PlaySound loops the sample when flag 1 is set.
	 */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null){
			g_chanSound[t_channel]=t_sound;
			g_chanRate[t_channel]=1.0f;
			g_chanVolume[t_channel]=1.0f;
			g_chanPan[t_channel]=0.0f;
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_chanSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_chanRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_chanVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_chanPan[t_channel]=t_pan;
		return 0;
	}
	/**
	 * The flags are ignored here, while Mojo's PlayMusic loops the tune when flag 1 is set.
	 */
	public static int g_PlayMusic(String t_path,int t_flags){
		g_music=t_path;
		g_musicState=1;
		return 0;
	}
	public static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_musicState==1){
			g_musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_musicState==2){
			g_musicState=1;
		}
		return 0;
	}
}
