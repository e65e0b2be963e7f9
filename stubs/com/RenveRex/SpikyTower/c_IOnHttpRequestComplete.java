package com.RenveRex.SpikyTower;

// A plain stand-in for the Monkey X engine's HTTP callback interface; this game makes no request.
interface c_IOnHttpRequestComplete{
}
