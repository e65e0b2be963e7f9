package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's async event module; this game never queues an event.
class bb_asyncevent{
	/**
	 * Empty body, unlike the engine's version, which polls pending async events.
	 */
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
