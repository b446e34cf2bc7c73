/*
 * Copies position, default x and horizontal speed into the inherited fields and adds no behaviour.
 */
package com.zalvevik.gulelgames;

public class Chameleon extends Animal{
	

	public Chameleon(int startx,int initdefaultx, int y,int speed)
	{
		centerX = startx;
		centerY = y;
		defaultX = initdefaultx;
		speedX = speed;
		
		
	}
}
