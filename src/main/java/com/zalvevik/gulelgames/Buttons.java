/*
 * Holds a position and a speed; the constructor ignores its arguments and update does nothing.
 */
package com.zalvevik.gulelgames;

public class Buttons {

	public int centerX, centerY;
	public int speedX, speedY;
	
	public Buttons(int x, int y, float time, String fruitname)
	{	
		
	}
	
	public void update()
	{
		
	}
}
