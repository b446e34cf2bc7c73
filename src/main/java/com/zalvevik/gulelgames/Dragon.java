package com.zalvevik.gulelgames;

public class Dragon extends Bird{

	/**
	 * Leaves sx and sy at 0, the point a respawn returns it to.
	 */
	public Dragon(int crX,int crY,int sx, String face)
	{
		name="Dragon";
		centerX = crX;
		speedX = sx;
		facing =face;
		 movementSpeed = sx;
		 centerY = crY;
		
	}

	}
