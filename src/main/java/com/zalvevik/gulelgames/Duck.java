/*
 * Builds a Bird from a name, spawn point, speeds, facing and image sets. startx is only the first
 * x; crX and crY become the point it returns to after leaving the screen. Speed keeps startspx for
 * the score-based speed changes, while spx is both the current and the reset speed. Frames 1 to 3
 * of fallBird and 1 to 8 of birdFrames are used, so those arrays need at least 4 and 9 entries.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;

public class Duck extends Bird{

	public Duck(String Name,int startx,int crX,int crY,int startspx,int spx, String face, Image[] birdFrames, Image shotBird, Image[] fallBird, String MyFruit)
	{
		name=Name;
		centerX = startx;
		speedX = spx;
		facing =face;
		Speed = startspx;
		 movementSpeed = spx;
		 centerY = crY;
		 sx = crX;
		 bird = birdFrames;
		 fallbird = fallBird;
		 shotbird = shotBird;
		 sy = crY;
		 specialFruit = MyFruit;
		currentbird = bird[1];
		// fall           
		 fallanim.addFrame(fallbird[1], 100);	
			fallanim.addFrame(fallbird[2], 100);
			fallanim.addFrame(fallbird[3], 100);
		//bird anim
			for(int i=1;i<9;i++)
			banim.addFrame( bird[i], 100);
		
		
	}

	}
