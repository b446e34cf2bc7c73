/*
 * Tracks a basket near the bottom of the screen, placed and limited by the stored direction
 * preference. The constructor reads the direction, picks the start centre and sizes a collision
 * circle from Assets.basket, so that image must be loaded first. update then slides the basket
 * sideways under a touch, inside a band that depends on the direction.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;
import com.zalvevik.framework.Input;

public class Basket {

	
	public int centerX = 500;
	public int centerY = 430;
	public float r;
	public String direction;
	public boolean basketpicked;
	public Basket() {
		direction=Assets.samplegame.settings_prefs.getString("direction", "Left");
		if(direction.equalsIgnoreCase("Left")){
			centerX=500;
			centerY=430;
		}else{
			centerX=300;
			centerY=430;
		}
		
		r = getBoundingCircleRadius(Assets.basket);
		basketpicked = true;
	}

	public void update(Input.TouchEvent e){
		
		if(direction.equalsIgnoreCase("Left")){
			if (inBounds(e, 300, 300, 650, 250)) {
				// The x follows the touch, offset 50 to its left; y never changes.
				centerX = e.x - 50;
			}
		}else{
			if (inBounds(e, 10, 300, 500, 250)) {
				centerX = e.x - 50;
			}
		}
		
	}

	public void pick(Input.TouchEvent e) {
		if (inBounds(e, centerX, centerY, 120, 100)) {
			basketpicked = true;
		}
	}

	public boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Edges are excluded: with x 300 and width 650, only x values 301 to 948 pass.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	public float getBoundingCircleRadius(Image image) {
		// Half the image diagonal, using integer halves: a 101 by 61 image gives sqrt(50*50 +
		// 30*30), about 58.3.
		return (float) Math
				.sqrt(((image.getWidth() / 2) * (image.getWidth() / 2))
						+ ((image.getHeight() / 2) * (image.getHeight() / 2)));
	}
}
