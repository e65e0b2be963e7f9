package com.RenveRex.SpikyTower;

// A plain stand-in for the tune-player module that builds without streamed music use. It keeps
// which tune is started and whether it plays, and makes no sound.
class c_JMPlayer{
	String m_tune="";
	int m_playing=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		return 0;
	}
	public final int p_JM_StartTune(String t_name,int t_seed,int t_volume){
		m_tune=t_name;
		m_playing=1;
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_musicOn){
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Stop(int t_n){
		m_playing=0;
		return 0;
	}
}
