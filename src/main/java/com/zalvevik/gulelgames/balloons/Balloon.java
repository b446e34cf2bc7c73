/*
 * Models one rising balloon target. Each update respawns it if hidden or above y = -50, costing a
 * life in the latter case, then counts down a hit, tests the sling's bombs and moves it up. A hit
 * freezes it, adds a life and a "10" entry, and swaps in the shot image until it hides.
 */
package com.zalvevik.gulelgames.balloons;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.Bomb;

public class Balloon {
	public  boolean visible, balloonhit;
	
	public String name,  direction ;
	
	public Image image, currentimage, shotballoon;
	
	public int speedY, startspeedY, startY,  centerX=0, centerY=0, X, Y;
	
	public int shotcount  = SHOTCOUNT;
	private static final int SHOTCOUNT = 2;
	
	float r;


	Balloon(){
		init();
	}

	public  void init() {
		balloonhit = false;
		visible = true;
		centerY =startY;
        speedY = startspeedY;
        shotcount = SHOTCOUNT;
	}


	public void update(){

		// Respawn runs before hit handling. With SHOTCOUNT 2, a hit balloon stays shown for three
		// more updates (2→1, 1→0, then hidden) and restarts on the fourth.
		if (visible == false ||  centerY < -50) {
			if(centerY < -50)
				GameScreen.livesLeft--;
			init();
		}
		
		if (balloonhit == true) {
			if (shotcount == 0){		
					visible = false;
			}else{
				if(shotcount > 0)
					shotcount--; 
			}
		}
		
		try{
			// Only the first untouched overlapping bomb is handled per update. The X and Y used
			// here come from the previous update, because they are recomputed below.
			for(int i = 0; i < GameScreen.sling.bombs.size(); i++){
				Bomb bomb = GameScreen.sling.bombs.get(i);
				if (  !bomb.hit && balloonhit == false 
						&& circlesIntersect(X, Y, r, bomb.X, bomb.Y, bomb.r) ){
					checkCollision(bomb);
					break;
				}
			}
		}catch(Exception e){
			
		}
		// collision centre offset from the balloon's top-left corner
		X = centerX + 27;
		// Subtracting moves the balloon up the screen. Once centerY drops below -50, the next
		// update counts a lost life.
		centerY -= speedY;
		Y = centerY + 39;
	}
	

	public void checkCollision(Bomb bomb) {

		Assets.balloonhit.play(0.85f);
		balloonhit = true;
		GameScreen.tencount.add("10");
		speedY =0;
		GameScreen.livesLeft++;
	}

	public  void draw(Graphics g){
		if(balloonhit){
			g.drawImage(Assets.shotballoon, Math.round(centerX), Math.round(centerY));
		}else{
			g.drawImage(image, centerX, centerY);
		}
	}
	
	public boolean circlesIntersect(int c1X, int c1Y, float c1Radius, 
	        int c2X, int c2Y, float c2Radius){
		// Example: centres (0,0) and (30,40) are 50 apart, so radii 33 and 20 (sum 53) intersect.
		int distanceX = c2X - c1X;
		int distanceY = c2Y - c1Y;
	 
		float magnitude = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);           
	 
		return magnitude < c1Radius + c2Radius;     
	}
	
	public float getBoundingCircleRadius(Image image){
		
		// Integer division happens before widening: a 90x120 image gives 30 and 40, so the radius
		// is 50.
		float width = image.getWidth() / 3;
		float height = image.getHeight() / 3;
		
		return (float)Math.sqrt(width * width  + height * height);		
	}


}
