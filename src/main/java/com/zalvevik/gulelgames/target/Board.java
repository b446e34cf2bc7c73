/*
 * Places a target board at a random spot on screen and scores each sling bomb that passes through
 * it. Each frame, update respawns the board only when boardhit is set, no bonuses are showing and
 * lives remain. It then scans the bombs for one that crossed the board's x position during the
 * frame within the board's vertical span. checkCollision sets boardhit back to true, which lets
 * the next update respawn the board. Score, counters and lives are static GameScreen fields shared
 * with the rest of the game.
 */
package com.zalvevik.gulelgames.target;

import android.graphics.Color;
import android.graphics.PointF;

import com.zalvevik.framework.Image;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.Bomb;
import com.zalvevik.gulelgames.Bonus;

public class Board {
	
	public int centerX;
	public int centerY;
	public static final int HEIGHT=120;
	public static final int WIDTH=12;

	public boolean boardhit=true;
	public int X,Y;
	public int beltHit=0;
	public float r;
	public Image image;
	public String direction=GameScreen.direction;
	PointF position;
	
	Board(Image boardimage) {
		image=boardimage;
		r=getBoundingCircleRadius(image);
	}
	

	
	public void update() {
		 if(boardhit && GameScreen.bonuses.size()==0&& GameScreen.livesLeft>0){
			if (direction.equalsIgnoreCase("Left")) {
			 
			// For "Left", centerX falls between 400 and 765; the other branch mirrors this to
			// between 35 and 400.
			centerX=  (int)((((float)Math.random())*365) + 400);
			 X=centerX-12;
			}
			else{
				centerX=  (int)(800-((((float)Math.random())*365) + 400)); 
				 X=centerX-23;
			}
		 // centerY falls between 20 and 300, so the board covers centerY to centerY+HEIGHT.
		 centerY= (int)(20f+(280*((float)Math.random())));
		 Y=centerY;
		 boardhit=false;
		 }
		 
		 
		 try{
		 for(int i=0;i< GameScreen.sling.bombs.size();i++)
		 {	 
			 Bomb bomb = GameScreen.sling.bombs.get(i);
			
			if(!bomb.hit&&!boardhit){
				// the bomb crossed the board's x position during this frame
				if (direction.equalsIgnoreCase("Left")) {
					if((bomb.preX<=centerX && bomb.X>=centerX))
					{
							if(bomb.Y>=centerY && bomb.Y<=centerY+HEIGHT){
							checkCollision(bomb);
					}
											
					// Returns after the first unhit bomb that crossed, whether it struck or
					// missed, so later bombs in the list are left for the next frame.
					return;
				}
				}else {
					if((bomb.preX>=centerX && bomb.X<=centerX))
					{
						if(bomb.Y>=centerY && bomb.Y<=centerY+HEIGHT){
							checkCollision(bomb);}
					return;
				}
					   
					   }
			}
		}}catch(Exception e){};
	}
	 
	public void checkCollision(Bomb bomb){
		boardhit=true;
		if(Bomb.name.equalsIgnoreCase("realbomb")){
		}
		beltHit=getBeltNo(bomb.Y);
		GameScreen.score +=  10*(beltHit);
		Bonus bonus = new Bonus(centerX,centerY,"+ "+Integer.toString(10*(beltHit)),Color.BLUE);
		GameScreen.bonuses.add(bonus);
		switch(beltHit){
		case 1:GameScreen.tencount.add("1");break;
		case 2:GameScreen.twentycount.add("2");break;
		case 3:GameScreen.thirtycount.add("3");break;
		case 4:GameScreen.fortycount.add("4");break;
		case 5:GameScreen.fiftycount.add("5");GameScreen.livesLeft++;GameScreen.coincount.add("50");
				Assets.coinsound.play(1);
				break;
				
		case 6:GameScreen.tencount.add("1");GameScreen.fiftycount.add("5");Assets.coinsound.play(1);
		GameScreen.livesLeft++;GameScreen.coincount.add("50");
				break;
		}
		// Stopping sideways motion drops the bomb downward, and the hit flag stops it from scoring
		// twice.
		bomb.speedX=0;
		bomb.speedY=+10;
		bomb.hit=true;
		Assets.boardhit.play(0.85f);
		
	}

	 // belts are numbered from the board's edges towards its middle, starting at 1
	 public int getBeltNo(float bombY){
		 float diff=bombY-centerY;
		 if(diff> HEIGHT/2)diff =HEIGHT-diff;
		 
		 // With a bucket size of 12, bombY=centerY+100 folds to diff=20 and gives belt 2, while
		 // exactly centerY+60 gives 5+1=6, the only way to reach belt 6.
		 return (int)(diff/(HEIGHT/10))+1;
	      
	 }
	

	public float getBoundingCircleRadius(Image image)
	{
		// Integer division quarters each side before squaring.
		return (float) Math.sqrt(((image.getWidth()/4)*(image.getWidth()/4)+(image.getHeight()/4)*(image.getHeight()/4)));
	}
	
	public boolean circlesIntersect(int c1X, int c1Y, float c1Radius, int c2X, int c2Y, float c2Radius)
	{
		int   distanceX = c2X - c1X;
		int   distanceY = c2Y - c1Y;
		float magnitude = (float) Math.sqrt(distanceX*distanceX + distanceY*distanceY);
		// The comparison is strict, so circles that only touch do not count as intersecting.
		return magnitude < c1Radius + c2Radius;
	}
}
