/*
 * A Bird named Dragon. It sets position, speed and facing but no frames and no spawn point, so a
 * reset sends it to 0, 0.
 */
package com.zalvevik.gulelgames;

public class Dragon extends Bird{

	public Dragon(int crX,int crY,int spx, String face)
	{
		name="Dragon";
		centerX = crX;
		speedX = spx;
		facing =face;
		 movementSpeed = spx;
		 centerY = crY;
		
	}

	}
