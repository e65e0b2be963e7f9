package com.RenveRex.SpikyTower;

import java.awt.image.BufferedImage;

// A plain stand-in for the Monkey X engine's image class: the loaded frames and their handle.
class c_Image{
	BufferedImage[] m_frames;
	float m_handleX;
	float m_handleY;
}
