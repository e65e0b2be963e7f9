package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's sound class: the loaded sound's path.
class c_Sound{
	String m_path;
}
