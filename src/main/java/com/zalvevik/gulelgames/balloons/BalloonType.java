/*
 * Balloon variant whose constructor fills the base fields, sets radius 33 and stores the start
 * height and speed that init() restores on each respawn.
 */
package com.zalvevik.gulelgames.balloons;

import com.zalvevik.framework.Image;
import com.zalvevik.gulelgames.Assets;

public class BalloonType extends Balloon {

	public BalloonType (String Name, int startx, int starty, int spy, Image balloonImage){

		name = Name;
		centerX = startx;
		speedY = spy;
		centerY = starty;
		startspeedY = spy;
		startY = centerY;
		image = balloonImage;
		currentimage = image;
		r = 33.0f;
		// Any setting other than "Left" mirrors the start: x 100 with a 60 px image becomes
		// 800-100-60 = 640.
		if (Assets.samplegame.settings_prefs.getString("direction", "Left").equalsIgnoreCase("Left")){
			direction = "Right";
		}else{				

			direction = "Left";
			// mirror the start position across the 800px wide screen
			centerX = 800 -centerX- image.getWidth(); 
		}

	}
}
