package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's math module.
class bb_math{
	public static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
