/*
 * Moves one hopping creature across the screen each frame, in the direction read from saved
 * settings: it walks in from far off-screen, sits for 100 frames, jumps in an arc, and repeats.
 * Each update reads the sling's bombs and rect from GameScreen. A visible bomb touching it knocks
 * it down and adds a life, while touching the sling costs lives and may end the game.
 */
package com.zalvevik.gulelgames;

import android.graphics.Color;
import android.graphics.Rect;

import com.zalvevik.framework.Image;

import java.util.ArrayList;

public class Animal {
	public int X,Y;
	public float r;
	public int setSpeedX;
	public int centerX,centerY;
	public int score=100;
	public boolean jumped=false,sat=false;
	public boolean bombhit=false;
	public boolean attacked=false;
	public int speedX,speedY;
	public String direction;
	public int defaultX;
	int satc=100;
	private ArrayList<Bomb> bombs;
	public Animal()
	{
		direction=SampleGame.settings_prefs.getString("direction","Left");
		r=getBoundingCircleRadius(Assets.chameleon);
		setSpeedX=speedX;
	}
	
	public void update()
	{
		// X and Y are taken from the centre before it moves, so this frame's collision tests use
		// last frame's position shifted by 43,35.
		this.X=this.centerX+43;
		this.Y=this.centerY+35;
		centerX+=speedX;
		if(direction.equalsIgnoreCase("Left"))
		{
			// The reset puts it at 10000, so with speedX -10 it walks for 930 frames before
			// reaching 700, where it stops to sit.
			if(centerX<-50 || centerY>480)
			{
					centerX=10000;
					centerY=350;
				jumped=false;
				sat=false;
				satc=100;
				speedX=-10;
				bombhit=false;
				attacked=false;
			}
			if(!bombhit)
			{
				if(!jumped && !sat && centerX<700)
				{
					speedX=0;
					sat=true;
				}
				// The check above clears sat every frame and sets it again while not jumping, so
				// satc counts down from 100 to 0 one frame at a time before jump() fires, and the
				// croak plays only on the first frame.
				if(sat)
				{
					if(satc==100)
						Assets.frog.play(0.85f);
					sat=false;
					if(satc>0)
						satc--;
					else
						jump();
				}
				// Gravity adds 1 to speedY each frame, starting from -15. After 32 frames centerY
				// reaches 366 and is snapped back to 350, and a new 100-frame sit begins. Sideways
				// motion only starts on the frame after jump(), so one hop covers 310 pixels.
				if(jumped)
				{
					centerY+=speedY;
					speedY++;
					if(centerY>350)
					{
						centerY=350;
						jumped=false;
						speedY=0;
						speedX=0;
						satc=100;
						sat=true;
					}
				}
			}
			else
			{
				// Once a bomb hits it, it stops and drops 7 pixels a frame until centerY passes
				// 480 and the reset runs.
				speedX=0;
				centerY+=7;
			}
		}
		else
		{
			// Mirrors the left branch: the reset puts it at -9200 moving +10, so it walks for 930
			// frames until it passes 100.
			if(centerX>850 || centerY>480)
			{
				centerX=-9200;
				centerY=350;
				jumped=false;
				sat=false;
				satc=100;
				speedX=10;
				bombhit=false;
				attacked=false;
			}
			if(!bombhit)
			{
				if(!jumped && !sat && centerX>100)
				{
					speedX=0;
					sat=true;
				}
				if(sat)
				{
					if(satc==100)
						Assets.frog.play(0.85f);
					sat=false;
					if(satc>0)
						satc--;
					else
						jump();
				}
				if(jumped)
				{
					centerY+=speedY;
					speedY++;
					if(centerY>350)
					{
						centerY=350;
						jumped=false;
						speedY=0;
						speedX=0;
						satc=100;
						sat=true;
					}
			}
				}
			else
			{
				speedX=0;
				centerY+=7;
			}
			}
		// The bombhit guard sits outside the loop, so every overlapping visible bomb calls
		// checkCollisionWithBomb in the same frame, and each one adds a life.
		if(!bombhit)
		{
			bombs=GameScreen.sling.bombs;
			for(int i=0;i<bombs.size();i++)
			{
				Bomb bombc=bombs.get(i);
				if(bombc.visible)
				{
					if(circlesIntersect(bombc.X, bombc.Y, bombc.r, X, Y, r))
					checkCollisionWithBomb(bombc);
				}
			}
		}
		// attacked limits the sling penalty to once until the next reset. Lives above 3 drop to 2,
		// otherwise to 0, and a red -5 text is shown.
		if(!attacked && !bombhit)
		if(intersects(X, Y,r, GameScreen.sling.rect))
		{
			attacked=true;
			Assets.breakk.play(0.85f);
			if(GameScreen.livesLeft>3)
				GameScreen.livesLeft=2;
			else
				GameScreen.livesLeft=0;
			Bonus bonus;
			bonus=new Bonus(X,Y,"-5",Color.RED);
			GameScreen.bonuses.add(bonus);
			if(GameScreen.livesLeft<=0 || (GameScreen.missed<=0) || GameScreen.score<0)
			GameScreen.state=GameScreen.GameState.GameOver;
		}
	}
	/**
	 * Tests circle against rectangle. It rejects when the centre is farther than half-size plus
	 * radius on either axis, and accepts when the centre is within half-size on either axis.
	 * Otherwise it compares the squared distance to the nearest corner with radius squared. Half
	 * sizes use integer division, so a rect 31 wide counts as 15.
	 */
	private boolean intersects(int cx, int cy, float radius,Rect rect) 
	{
		int circleDistancex = Math.abs(cx - rect.centerX());
		int circleDistancey = Math.abs(cy - rect.centerY());
		if (circleDistancex > (rect.width()/2 + radius)) { return false; }
		if (circleDistancey > (rect.height()/2 + radius)) { return false; }

		if (circleDistancex <= (rect.width()/2)) { return true; } 
		if (circleDistancey <= (rect.height()/2)) { return true; }

		double cornerDistance_sq = Math.pow((circleDistancex - rect.width()/2),2) +



		Math.pow(circleDistancey - rect.height()/2,2);

		return (cornerDistance_sq <= (Math.pow(radius,2)));
}

	public void checkCollisionWithBomb(Bomb bomb)
	{
		this.bombhit=true;
		GameScreen.livesLeft++;
		Assets.froghit.play(0.85f);
		GameScreen.grapecount.add("F");
		Bonus bonus;
		bonus=new Bonus(X,Y,"+"+Integer.toString(score),Color.BLUE);
		GameScreen.bonuses.add(bonus);
	}
	/**
	 * The radius is the half-diagonal of a box one third of the image size, using integer
	 * division: a 90 by 60 image gives sqrt(30*30+20*20), about 36.1.
	 */
	private float getBoundingCircleRadius(Image image) 
	{
		return (float) Math.sqrt((image.getWidth()/3)*(image.getWidth()/3) + (image.getHeight()/3)*(image.getHeight()/3));
	}
	/**
	 * The test is strict: centres exactly 5 apart with radii 2 and 3 do not count as touching.
	 */
	private boolean circlesIntersect(int c1X, int c1Y, float c1Radius, int c2X, int c2Y, float c2Radius) 
	{
		int distanceX = c2X - c1X;
		int distanceY = c2Y - c1Y;
		final float magnitude = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY); 
		return magnitude < (c1Radius + c2Radius);
	}
	/**
	 * Only starts a hop when not already airborne, setting an upward speed of 15 and a sideways
	 * speed of 10 pixels a frame toward the walking direction.
	 */
	public void jump()
	{
		if(!jumped)
		{
			Assets.jump.play(0.85f);
		jumped=true;
		speedY=-15;
		if(direction.equalsIgnoreCase("Left"))
			speedX=-10;
		else
			speedX=10;
	}
}
}
