package com.RenveRex.SpikyTower;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

// A plain stand-in for the Monkey X engine's app module: the clock, the update rate and the
// saved state, kept in one file.
class bb_app{
	static final long g_start=System.currentTimeMillis();
	static Path g_StateFile=Path.of("state.txt");
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	public static int g_SetUpdateRate(int t_hz){
		bb_host.g_rate=t_hz;
		return 0;
	}
	public static String g_LoadState(){
		try{
			return Files.readString(g_StateFile,StandardCharsets.UTF_8);
		}catch(IOException e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.writeString(g_StateFile,t_state,StandardCharsets.UTF_8);
		}catch(IOException e){
			bb_std_lang.print("State not saved: "+e.getMessage());
		}
		return 0;
	}
}
