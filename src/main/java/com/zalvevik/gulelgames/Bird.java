/*
 * Drives one flying creature per instance. Each update animates it, moves it sideways, drops one
 * fruit, coin or extra life per pass over a fixed zone, and tests the slingshot's projectiles for
 * a hit. After checkCollision, it shows the shot image with particles for SHOTCOUNT + 1 updates,
 * then falls using the fall animation. Leaving the screen resets it to its spawn point sx, sy. It
 * reads and writes GameScreen's static state, and its score thresholds and particle lists are
 * static, so every bird shares them.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;

import java.util.ArrayList;
import java.util.Random;

public class Bird {

	public int centerX, centerY;
	
	public int speedX = -5;
	public int speedY=0;
	public Image[] bird, fallbird;
	public Image shotbird;
	public Image image;
public int sx,sy,Speed;
	public String name = new String();
	public int X,Y;
	public String facing = "Left";
	public String direction;
	public int appleXL;
	public int appleXG;
	public String specialFruit="Apple";
	
	/**
	 * Shared by all birds: each extra life raises the threshold by index*1000 and then increments
	 * index.
	 */
	public static int scoreThreshold = 1000;
	public static int index = 1;

	
	public int health = 5;

	public int movementSpeed = -3;

	public int YmovementSpeed = 0;

	public Animation banim = new Animation();
	public Animation fallanim = new Animation();

	/**
	 * Taken from GameScreen once, when the bird is constructed.
	 */
	public Basket basketc = GameScreen.getBasketc();

	public boolean birdhit = false;
	public boolean birdsit = false;
	public boolean lostapple = false;
	public boolean actexploded = false;


	public int dcount = 50;

	public int power;
	public float r = 0;


	public int hits = 0;
	public Image currentbird;

	/**
	 * Copied at construction, so a later change to GameScreen.mode does not reach existing birds.
	 */
	int mode = GameScreen.mode;

	
	public boolean inc3 = false;
	public boolean inc5 = false;
	public boolean firsthit = true;
	public boolean hasapple = false;
	public boolean appleadded = false;
	public static ArrayList<Particle> mParticleList = new ArrayList<Particle>();
	public static ArrayList<Particle> mRecycleList = new ArrayList<Particle>();
	public static final int SHOTCOUNT= 10;	
	public int shotcount = SHOTCOUNT;	

	public Bird() {
		direction=Assets.samplegame.settings_prefs.getString("direction", "Left");
		// fruits are dropped on the side opposite to the player's chosen direction
		if(direction.equalsIgnoreCase("Left")){
			direction="Right";
			appleXL=780;
			appleXG=700;
		}else{
			direction="Left";
			appleXL=60;
			appleXG=10;
		}
		
	}

	
	
	public void update() {
		
		
		// actexploded lets one blast set lostapple only once, until bomb_blown clears again.
		if (GameScreen.bomb_blown ) {
			if(!actexploded){
				lostapple = true;
				actexploded = true;
			}
		} else
		actexploded = false;

		
		image = banim.getImage();
		fallanim.update(20, true);
		banim.update(20, true);

		if (birdhit && firsthit ) {
			
			currentbird = shotbird;
			
			if(!Assets.samplegame.mMultiplayer) {
				if ( GameScreen.livesLeft < 0 || GameScreen.missed <= 0 || GameScreen.score < 0 ) {
					GameScreen.state = GameScreen.GameState.GameOver;
				}
			}
			
			try {
				Random r = new Random();
				int loopLimit = 2;
				// Reuses up to two recycled particles and creates the rest new. With one recycled
				// particle, one new particle of size 3 is added, so each shot-image update adds
				// two.
				if(mRecycleList.size() > loopLimit) {
					loopLimit = 2;
				} else {
					loopLimit = mRecycleList.size();
				}
				for(int k=0; k<loopLimit; k++) {	// at most add two particles
					Particle p = mRecycleList.remove(0);
					p.init(X + r.nextInt(30), Y + r.nextInt(30));
					mParticleList.add(p);
				}
				for(int k=0; k<2-loopLimit; k++) {
					mParticleList.add(new Particle(X + r.nextInt(30), Y + r.nextInt(30), 3));
				}
			} 
			catch (Exception e) {
			}
			
		} else if (birdhit && !firsthit ) {
			currentbird = fallanim.getImage();
			GameScreen.redscreen = false;
		} else
			currentbird = banim.getImage();

		// These speed changes reach speedX only at the next reset, where speedX is set to
		// movementSpeed.
		if (!inc3) {
			if (GameScreen.score > 10000) {
				scoreThreshold = 10000;
				index = 1;
				movementSpeed = Speed;
				inc3 = true;
			}
		}
		if (!inc5) {
			if (GameScreen.score > 50000) {
				index = 1;
				 scoreThreshold = 50000;
				if(facing == "Left")
					movementSpeed = Speed+1;
				else movementSpeed = Speed-1;
				inc5 = true;
			}
		}
			centerX += speedX;
		
		
		// A bird that lost its fruit to a blast climbs 5 per update until it passes y -50 and
		// resets.
		if (!birdhit && lostapple )
			centerY -= 5;
			 else if(!birdhit)
			 {
			 speedY=(int)(Math.cos(YmovementSpeed*3.14/180)*100);
			 
			 YmovementSpeed+=3;
			 if(YmovementSpeed==360)
				 YmovementSpeed=0;
			 }
			 else
			 {
				 // The hit bird holds still while shotcount counts down from 10. On the update
				 // where it reaches 0, firsthit turns false and the fall starts at speedY, which
				 // is 7 from checkCollision.
				 if(shotcount==0)
				 {
				 firsthit=false;
				 centerY+=speedY;
				 }else if(shotcount>0){
					 shotcount--;
				 }
				 
			 }
		 
		
		// Quarter-size dimensions: a 100 by 60 image gives sqrt(25*25 + 15*15), about 29.2.
		r = getBoundingCircleRadius(image);

		
		// Both branches reset identically. A bird is reset when it passes x -50 or x 850,
		// depending on facing, or when it leaves y -50 to 490.
		if (centerX < -50 && facing == "Right" || centerY > 490 || centerY < -50) {
			
			shotcount = SHOTCOUNT;
		
			centerX = sx;
				centerY = sy;
				speedY=0;
			lostapple = false;
			appleadded = false;
			birdhit = false;
			firsthit = true;
			hasapple = false;
			speedX = movementSpeed;
		}else
		if(centerX > 850 && facing == "Left" ||  centerY > 490 || centerY < -50)
		{
			
			centerX = sx;
			centerY = sy;
			speedY=0;
			lostapple = false;
			shotcount = SHOTCOUNT;
			appleadded = false;
			birdhit = false;
			firsthit = true;
			hasapple = false;
			speedX = movementSpeed;
		}
		
		// direction was flipped in the constructor, so with the preference Left only birds facing
		// Right drop, between x 700 and 780.
		if (facing == direction && !appleadded && centerX<appleXL && centerX>appleXG) {
			String fruit = "Coin";
			if(!this.name.equalsIgnoreCase("RedBird")) {
				long score = GameScreen.score;
				// Trace from the start: threshold 1000 and index 1. A score of 1200 gives 1UP and
				// a threshold of 2000; the next extra life comes above 2000 and raises the
				// threshold to 4000. A RedBird always drops Coin.
				if(score > scoreThreshold) {
					fruit = "1UP";
					scoreThreshold += index*1000;
					index++;
				} else {
					switch((new Random()).nextInt(5)) {
						case 0:
							fruit = "Apple";
							break;
						case 1:
							fruit = "Pineapple";
							break;
						case 2:
							fruit = "Lemon";
							break;
						case 3:
							fruit = "Melon";
							break;
						case 4:
							fruit = "Grape";
							break;
					}	
					
				}
			}
			appleadded = true;
			GameScreen.treec.addapple(centerX + 10, centerY + 10, fruit);
		}
		
		try {
			// Only the first unhit bomb that overlaps is handled. X and Y still hold the previous
			// update's values here.
			for (int i = 0; i < GameScreen.sling.bombs.size(); i++) {
				Bomb b = GameScreen.sling.bombs.get(i);
				if (!b.hit && !birdhit
						&& circlesIntersect(X, Y, r, b.X, b.Y, b.r)) {
					checkCollision(b);
					break;
				}
			}
		} catch (Exception e) {

		}

		// Collision centre offset 25 from centerX, centerY.
		X = centerX + 25;
		Y = centerY + 25;
	}

	public void checkCollision(Bomb b){
		// Sets shotcount to its full value so the countdown in update starts over.
		shotcount = SHOTCOUNT;
		birdhit = true;
		hasapple = false;
		if (mode == 1) {
			Apple.missed_count = 0;
			GameScreen.livesLeft--;	
		}
		// Bomb.name is static, so this compares the name given to the most recently constructed
		// Bomb.
		if (b.name.equalsIgnoreCase("realbomb")) {
			b.exploded = true;
		}
		speedX = 0;

		speedY = 7;
		b.hit = true;
		
		Assets.birdhit.play(0.85f);
		
	}

	

	public float getBoundingCircleRadius(Image image) {
		return (float) Math
				.sqrt(((image.getWidth() / 4) * (image.getWidth() / 4))
						+ ((image.getHeight() / 4) * (image.getHeight() / 4)));
	}

	public boolean circlesIntersect(int c1X, int c1Y, float c1Radius,
			int c2X, int c2Y, float c2Radius) {
		final int deltaX = c2X - c1X;
		final int deltaY = c2Y - c1Y;
		final float distance = (float) Math.sqrt(deltaX * deltaX + deltaY
				* deltaY);
		return distance < c1Radius + c2Radius;
	}
	
}
