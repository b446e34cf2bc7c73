/*
 * Models one slingshot projectile, a stone or a real bomb. While flying, each update places it on
 * an arc from the slingshot's default point and records a trajectory dot. Once hit it drops
 * straight down; once exploded it plays a blast animation and keeps GameScreen.bomb_blown set
 * until that animation is done. Passing the right or bottom edge hides it. X, Y and r form the
 * circle Bird tests, and they are set only by update.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;

import java.util.ArrayList;

public class Bomb {
	public int x, y;
	public int centerX, centerY;
	public float ms = 0.7f;

	public int speed;
	public float angle;
	public float r;
	public int speedX, speedY;
	
	public Image image;
 /**
  * Static, so every construction overwrites the name seen through all bombs.
  */
 public static String name = "stone";

	public boolean hit;
	public boolean isshot;
	public boolean hitapple;
	public boolean stretch;
	public boolean stonepicked;
	public boolean blown, exploded = false;
	public ArrayList<Trajectory> dots;
	public float time;
	public Animation blastanim;
	public int X, Y,preX,preY;
	public boolean visible;
	
	public Bomb(){}
	public Bomb(String ballname, float startangle,int startx, int starty, int startspeed, float ms)
	{
		dots=new ArrayList<Trajectory>();
		centerX=startx;
		centerY=starty;
		blown = false;
		name = ballname;
			// Only stone and realbomb, matched ignoring case, choose an image.
			if (name.equalsIgnoreCase("stone"))
				image= Assets.bomb;
			else  if (name.equalsIgnoreCase("realbomb"))
				image= Assets.rbomb;
			
			blastanim = new Animation();
			blastanim.addFrame(Assets.bomb_blasts[1],200);
			blastanim.addFrame(Assets.bomb_blasts[2],200);
			blastanim.addFrame(Assets.bomb_blasts[3],200);
			blastanim.addFrame(Assets.bomb_blasts[4],200);
			
		speed=startspeed;
		angle=startangle;
		
		x=Slingshot.DefaultX;
		y=Slingshot.DefaultY;
		speedX=0;
		// speedY 25 is how far a hit bomb drops per update; speedX is not used in flight.
		speedY=25;
		time=0;
		hitapple=false;
		isshot=true;
		hit=false;
		stretch=false;
		stonepicked=false;
		visible=true;
		// ms is the step added to time after each flying update.
		this.ms = ms;
		
	}
	
	public void update()
	{
		// blown makes the sound and the flag change happen once. done is checked before the frame
		// advances, so the bomb hides one update after the last frame.
		if(exploded) {
			if(!blown) {
				Assets.blow.play(0.85f);
				blown = true;
				GameScreen.bomb_blown = true;
			}
			image = blastanim.getImage();
			if(blastanim.done) {
				GameScreen.bomb_blown = false;
			visible=false;
			}
			blastanim.update(50, false);
		}
		preX=X;
		preY=Y;
		if(stonepicked&&!incBounds(0, 300, 250, 250))
		{
		}
		
		
		
		if(isshot&&!hit&&!exploded)
        {
			
       
        // From the start point after time t, the bomb is (speed-5)*cos(angle)*t across and
        // (speed+5)*sin(angle)*t - t*t/2 up. For speed 20, angle 0.785 and t 2, that is about 21
        // right and 33 up.
        centerX = (int)(x + (speed - 5) * Math.cos(angle) * time);
        
        centerY = (int)(y - ((speed + 5) * Math.sin(angle) * time - 0.5f * time * time));
        // The dot takes X, Y from the previous update, since they are recomputed at the end.
        Trajectory dot=new Trajectory(X,Y);
        dots.add(dot);
        
		time+=ms;

	}else if(isshot&&hit&&!exploded)
	{
		 centerY += speedY;
	}
		// Only the right edge and the bottom edge end the shot.
		if(centerX>800||centerY>480)
		{
			hit=false;
			isshot=false;
			visible=false;
			exploded = false;
		}
		
		
		// Collision centre is half the image size past centerX, centerY. The radius uses thirds,
		// so a 60 by 60 image gives about 28.3.
		X=centerX+image.getWidth()/2;
		Y=centerY+image.getHeight()/2;
		r=getBoundingCircleRadius(image);
	}
	
	public float getBoundingCircleRadius(Image image) {
		return (float) Math
				.sqrt(((image.getWidth() / 3) * (image.getWidth() / 3))
						+ ((image.getHeight() / 3) * (image.getHeight() / 3)));
	}

	public boolean circlesIntersect(int c1X, int c1Y, float c1Radius,
			int c2X, int c2Y, float c2Radius) {
		final int deltaX = c2X - c1X;
		final int deltaY = c2Y - c1Y;
		final float distance = (float) Math.sqrt(deltaX * deltaX + deltaY
				* deltaY);
		return distance < c1Radius + c2Radius;
	}
	
	public boolean incBounds(int x, int y, int width, int height)
	{
		if(centerX>x&&centerX<x+width-1&&
				centerY>y&&centerY<y+height-1)
			return true;
		else
			return false;
	}
	
}
