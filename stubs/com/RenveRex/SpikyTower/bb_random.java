package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's random module: a linear congruential generator
// whose whole state is g_Seed, so setting the seed repeats the sequence.
class bb_random{
	static int g_Seed=1234;
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1103515245+12345;
		float t_r=(float)(g_Seed>>>8)/16777216.0f;
		return t_low+(t_high-t_low)*t_r;
	}
}
