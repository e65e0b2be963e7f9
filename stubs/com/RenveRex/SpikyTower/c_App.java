package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's app class: it registers the app with the host
// (bb_host), which calls these methods.
class c_App{
	public final c_App m_App_new(){
		bb_host.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
