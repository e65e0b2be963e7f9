package com.RenveRex.SpikyTower;

import java.util.regex.Pattern;

// A plain stand-in for the Monkey X engine's language support.
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	public static void print(String t_s){
		System.out.println(t_s);
	}
	// The host ends the program: quietly with status 0 when the message is empty.
	public static void error(String t_s){
		throw new RuntimeException(t_s);
	}
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		// A t_from past the end throws here, while Monkey X slicing clamps it and gives an empty
		// string.
		return t_s.substring(t_from);
	}
}
