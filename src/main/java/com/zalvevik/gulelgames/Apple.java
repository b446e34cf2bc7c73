/*
 * Models one fruit or pickup in the Gulel and Balloons games. Its type fixes the image, a draw
 * offset and a score, with a richer score table in mode 1. In Gulel, each update can latch the
 * fruit onto a touching bird, carry it, let it expire, count it as missed when it leaves the
 * screen, or collect it in the basket. A bomb hit, from an explosion or a direct collision, awards
 * points and lives through GameScreen's shared lists. The static shotapples streak pays a bonus
 * for three of the same kind in a row.
 */
package com.zalvevik.gulelgames;

import android.graphics.Color;

import com.zalvevik.framework.Image;

import java.util.ArrayList;

public class Apple {
	
	public int X;
	public int Y;
	/**
	 * Shared by all fruits: the penalty for the latest miss in mode 1, recomputed as missed_count
	 * times -10.
	 */
	public static int negative_score=-10;
	public static int missed_count=0;
	private ArrayList<Bomb> bombs;
	public float r;
	public int centerX,centerY;
	public int speedX,speedY;
	/**
	 * Per-type offset from the centre that gives X and Y for bomb tests and text placement; it is
	 * 0 for names the constructor does not match.
	 */
	public int change=0;
	public int score=0;
	public int mode=0;
	
	private boolean collected;
	public boolean bombhit,actexploded=false;
	private boolean held;
	public String direction;
	private ArrayList<Bird> birds;
	private Basket basketc;
	/**
	 * Counts the frames left before an uncarried, unhit fruit disappears.
	 */
	private float timeout;
	public String name;
	/**
	 * A placeholder Bird until a bird from GameScreen's list touches the fruit, after which it
	 * holds that bird.
	 */
	private Bird bird=new Bird();
	public static boolean bonusd=false;
	/**
	 * The streak of consecutive bomb-hit fruits, shared by all instances; entries are only added
	 * while it holds fewer than 3.
	 */
	public static ArrayList<Apple> shotapples=new ArrayList<Apple>();
	public Image image=Assets.apple;
	public boolean visible=true;
	/**
	 * Direction is the opposite of the saved setting. Names are matched ignoring case. An unknown
	 * name keeps the apple image with change and score at 0, and a 1UP always scores 0. mode is
	 * read only in Gulel, so Balloons fruits stay in mode 0.
	 */
	public Apple(int x, int y, float f,String fruitname)
	{
		timeout=f;
		speedY=5;
		centerX=x;
		centerY=y;
		if(GameApplication.GAME.equalsIgnoreCase("Gulel"))
		{
			birds=GameScreen.getBirds();
			basketc=GameScreen.getBasketc();
			mode=GameScreen.mode;
		}
		if(Assets.samplegame.settings_prefs.getString("direction", "Left").equalsIgnoreCase("Left"))
			direction="Right";
		else direction="Left";
		name=fruitname;
		if(mode==0){
		if(fruitname.equalsIgnoreCase("Coin"))
		{
			image=Assets.coin;
			change=24;
			score=30;
		}
		else if(fruitname.equalsIgnoreCase("Apple"))
		{
			image=Assets.apple;
			change=24;
			score=30;
		}
		else if(fruitname.equalsIgnoreCase("Pineapple"))
		{
			image=Assets.pineapple;
			change=22;
			score=20;
		}
		else if(fruitname.equalsIgnoreCase("Grape"))
		{
			image=Assets.grape;
			change=12;
			score=100;
		}
		else if(fruitname.equalsIgnoreCase("Lemon"))
		{
			image=Assets.lemon;
			change=16;
			score=30;
		}
		else if(fruitname.equalsIgnoreCase("Melon"))
		{
			image=Assets.melon;
			change=31;
			score=20;
		}
		else if(fruitname.equalsIgnoreCase("1UP"))
		{
			image=Assets.up1;
			change=28;
		}
		}
		else
		{
			if(fruitname.equalsIgnoreCase("Coin"))
			{
				image=Assets.coin;
				change=24;
				score=30;
			}
			else if(fruitname.equalsIgnoreCase("Apple"))
			{
				image=Assets.apple;
				change=24;
				score=50;
			}
			else if(fruitname.equalsIgnoreCase("Pineapple"))
			{
				image=Assets.pineapple;
				change=22;
				score=40;
			}
			else if(fruitname.equalsIgnoreCase("Grape"))
			{
				image=Assets.grape;
				change=12;
				score=100;
			}
			else if(fruitname.equalsIgnoreCase("Lemon"))
			{
				image=Assets.lemon;
				change=16;
				score=50;
			}
			else if(fruitname.equalsIgnoreCase("Melon"))
			{
				image=Assets.melon;
				change=31;
				score=40;
			}
			else if(fruitname.equalsIgnoreCase("1UP"))
			{
				image=Assets.up1;
				change=28;
			}
		}
		collected=false;
		bombhit=false;
		held=false;
		// The radius must be computed after the type branch has chosen image.
		r=getBoundingCircleRadius(image);
	}
	
	public void update()
	{
		if(GameApplication.GAME.equalsIgnoreCase("Gulel"))
		{
			gulelupdate();
		}
		else if(GameApplication.GAME.equalsIgnoreCase("Balloons"))
		{
			
		}
		// X and Y are refreshed after the Gulel movement, so the bomb test uses this frame's
		// position.
		X=centerX+change;Y=centerY+change;
		// Bombs are tested only while a bird carries this fruit and it is not yet hit. The bomb
		// list comes from the sling of whichever game is running.
		if(bird.hasapple && held && !bombhit)
		
		{
			//if apple intersect bombs
			if(GameApplication.GAME.equalsIgnoreCase("Gulel"))
			{
				bombs=GameScreen.sling.bombs;
			}
			else if(GameApplication.GAME.equalsIgnoreCase("Balloons"))
			{
				bombs=com.zalvevik.gulelgames.balloons.GameScreen.sling.bombs;
			}
			for(int i=0;i<bombs.size();i++)
			{
				Bomb bombc=bombs.get(i);
				if(bombc.visible)
				{
					if(circlesIntersect(bombc.X, bombc.Y, bombc.r, X, Y, r))
					{
						if(GameApplication.GAME.equalsIgnoreCase("Gulel"))
						{
							checkCollisionWithBomb(bombc);
						}
						else if(GameApplication.GAME.equalsIgnoreCase("Balloons"))
						{
							checkCollisionWithBalloonBomb(bombc);
						}
					}
				}
		}
		}
	}
	
	public void gulelupdate()
	{
		// Once a bomb has blown, each fruit that is still updating scores once; actexploded stops
		// it scoring again on later frames.
		if(GameScreen.bomb_blown)
		{
			if(!actexploded)
		{
			setScores( );actexploded=true;
		}
	}
		// Looks for a bird only while none holds the fruit and the current bird is unhurt. The
		// first overlapping bird in list order takes it, and the loop stops.
		if(!bird.hasapple && !bird.birdhit)
		{
			//if intersects with bird
			for(int i=0;i<birds.size();i++)
			{
				Bird bird1=birds.get(i);
				if(circlesIntersect(bird1.X, bird1.Y, bird1.r, X, Y, r))
				{
					bird=bird1;
					checkCollisionWithBird();
					break;
				}
				}
		}
		
		// The fruit rides with its bird only when the bird holds it, both are unhit, and the bird
		// faces this fruit's direction. Otherwise it falls at speedY 5 per frame after a bomb hit,
		// vanishes if its bird was hit, or counts down timeout.
		if(!(held && bird.hasapple && !bird.birdhit && !bombhit && bird.facing.equalsIgnoreCase(direction)))
			{
			if(bombhit)
			{
				centerY+=speedY;
			}
			else
			{
				if(held && bird.birdhit)
				{
					visible=false;
				}
				else
				{
					if(timeout>0)
						timeout--;
					else
						visible=false;
				}
			}
		}
		else
		{
			// A carried fruit sits at a fixed offset from its bird: 40 right and 40 down for
			// Right, 10 left and 40 down for Left.
			if(direction.equalsIgnoreCase("Right"))
			{
				centerX=bird.centerX+40;
				centerY=bird.centerY+40;
			}
			else
			{
				centerX=bird.centerX-10;
				centerY=bird.centerY+40;
			}
		}
		if(centerY>=480)
		{
			visible=false;
		}
		// Leaving past the edge it travels toward counts as a miss. In mode 1 the penalty grows
		// with each miss: the third miss gives -30, which is added to negative_bulkscore. The text
		// is padded with spaces on the side that depends on direction.
		if((direction.equalsIgnoreCase("Right") && centerX<=-10) || (direction.equalsIgnoreCase("Left") && centerX>=810))
		{
			if(mode==0)
				GameScreen.missed--;
			else if(mode==1)
			{
				missed_count++;
				negative_score=missed_count  * -10;
				GameScreen.negative_bulkscore+=negative_score;
			}
			Bonus bonus;
			if(direction.equalsIgnoreCase("Right"))
			{
				if(mode==1)
				{
					bonus=new Bonus(X,Y,"      "+Integer.toString(negative_score),Color.RED);
				}
				else
					bonus=new Bonus(X,Y,"      X",Color.RED);
			}
			else 
			{
				if(mode==1)
					bonus=new Bonus(X,Y,Integer.toString(negative_score)+"               ",Color.RED);
				else
					bonus=new Bonus(X,Y,"X           ",Color.RED);
			}
			GameScreen.bonuses.add(bonus);
			visible=false;
		}
		
		// The basket test uses the raw centre, not X and Y, against a circle at the basket's
		// centre shifted by 50,40 with the basket's radius. collected stops it from scoring twice.
		if(!collected && circlesIntersect(GameScreen.getBasketc().centerX+50, GameScreen.getBasketc().centerY+40, basketc.r, centerX, centerY, r))
		checkCollisionWithBasket();
	}
	
	public void checkCollisionWithBird()
	{
		bird.hasapple=true;
		held=true;
	}
	
	public void checkCollisionWithBasket()
	{
		collected=true;
		Assets.collect.play(0.85f);
		GameScreen.birdcount.add("Basket");
		Bonus bonus=new Bonus(X,Y,"+10",Color.BLUE);
		GameScreen.bonuses.add(bonus);
		visible=false;
	}
	
	/**
	 * Marks the fruit hit, records it in its type's count list, and adds a life unless there are
	 * already 10. It then shows the score, or 1UP text; a 1UP also restores one miss.
	 */
	public void setScores()
	{
		bombhit=true;
		if(name.equalsIgnoreCase("Apple"))
			GameScreen.applecount.add("A");
		else if(name.equalsIgnoreCase("Pineapple"))
			GameScreen.pinecount.add("P");
		else if(name.equalsIgnoreCase("Grape"))
			GameScreen.grapecount.add("G");
		else if(name.equalsIgnoreCase("Lemon"))
			GameScreen.lemoncount.add("L");
		else if(name.equalsIgnoreCase("Melon"))
			GameScreen.meloncount.add("M");
		else if(name.equalsIgnoreCase("Coin"))
			GameScreen.coincount.add("C");
		else if(name.equalsIgnoreCase("1UP"))
		{
			if(mode==0)
			GameScreen.grapecount.add("1");
			else if(mode==1)
				GameScreen.bonuscount.add("1");
		}
		if(GameScreen.livesLeft<10)
		GameScreen.livesLeft++;
		Bonus bonus;
		if(name.equalsIgnoreCase("1UP"))
		{
			Assets.up1s.play(0.75f);
			GameScreen.missed++;
			bonus=new Bonus(X,Y,"1UP",Color.BLUE);
		}
		else
		{
			if(name.equalsIgnoreCase("Coin"))
			Assets.coinsound.play(0.85f);
			else Assets.pluck.play(0.85f);
			bonus=new Bonus(X,Y,"+"+Integer.toString(score),Color.BLUE);
		}
		GameScreen.bonuses.add(bonus);
		
		// Streak rule: an empty list starts a streak. With 1 or 2 entries, a matching name extends
		// it, and reaching 3 pays score times 20 (three Grapes pay +2000) and logs the streak in a
		// bonus list, except for Coins, which have no bonus list. A different name restarts the
		// streak with this fruit. A list already at 3 always restarts, so a fourth identical fruit
		// begins a new streak.
		int totalshotapples=shotapples.size();
		if(totalshotapples==0)
		{
			shotapples.add(this);
		}
		else if(totalshotapples>0 && totalshotapples<3)
		{
			Apple lastapple=shotapples.get(totalshotapples-1);
			String lastname=lastapple.name;
			if(lastname.equalsIgnoreCase(name))
			{
				shotapples.add(this);
				if(shotapples.size()==3)
				{
					if(name.equalsIgnoreCase("Apple"))
						GameScreen.applebonus.add("A");
					else if(name.equalsIgnoreCase("Pineapple"))
						GameScreen.pinebonus.add("P");
					else if(name.equalsIgnoreCase("Grape"))
						GameScreen.grapebonus.add("G");
					else if(name.equalsIgnoreCase("Lemon"))
						GameScreen.lemonbonus.add("L");
					else if(name.equalsIgnoreCase("Melon"))
						GameScreen.melonbonus.add("M");
					else if(name.equalsIgnoreCase("1UP"))
						GameScreen.pinebonus.add("1");
					Assets.bsound.play(0.85f);bonusd=true;
					Bonus bonuss=new Bonus(X,Y,"+"+Integer.toString(score*20),Color.BLUE);
					GameScreen.bonuses.add(bonuss);
				}
			}
			else
			{
				bonusd=false;
				shotapples.clear();
				shotapples.add(this);
			}
		}
		else
		{
			bonusd=false;
			shotapples.clear();
			shotapples.add(this);
		}
	}
	
	/**
	 * Handles a direct bomb hit while carried: flags the bomb, also marks it hit in mode 1, then
	 * scores the fruit and tells its bird the fruit is lost.
	 */
	public void checkCollisionWithBomb(Bomb bomb)
	{
		bomb.hitapple=true;
		if(mode==1)
			bomb.hit=true;
		setScores();
		bird.lostapple=true;
	}
	/**
	 * Balloons version of setScores with the same count lists and streak. It adds a life only in
	 * mode 0 and only before any explosion scoring, with no cap of 10. A 1UP in mode 1 adds 2
	 * lives instead.
	 */
	public void checkCollisionWithBalloonBomb(Bomb bomb)
	{
		bombhit=true;
		bomb.hitapple=true;
		if(mode==1)
			bomb.hit=true;
		if(name.equalsIgnoreCase("Apple"))
			GameScreen.applecount.add("A");
		else if(name.equalsIgnoreCase("Pineapple"))
			GameScreen.pinecount.add("P");
		else if(name.equalsIgnoreCase("Grape"))
			GameScreen.grapecount.add("G");
		else if(name.equalsIgnoreCase("Lemon"))
			GameScreen.lemoncount.add("L");
		else if(name.equalsIgnoreCase("Melon"))
			GameScreen.meloncount.add("M");
		else if(name.equalsIgnoreCase("Coin"))
			GameScreen.coincount.add("C");
		else if(name.equalsIgnoreCase("1UP"))
		{
			if(mode==0)
			GameScreen.grapecount.add("1");
			else if(mode==1)
				GameScreen.bonuscount.add("1");
		}
		if(mode==0 && !actexploded)
		GameScreen.livesLeft++;
		Bonus bonus;
		if(name.equalsIgnoreCase("1UP"))
		{
			Assets.up1s.play(0.75f);
			GameScreen.missed++;
			if(mode==1)
			GameScreen.livesLeft+=2;
			bonus=new Bonus(X,Y,"1UP",Color.BLUE);
		}
		else
		{
			if(name.equalsIgnoreCase("Coin"))
			Assets.coinsound.play(0.85f);
			else Assets.pluck.play(0.85f);
			bonus=new Bonus(X,Y,"+"+Integer.toString(score),Color.BLUE);
		}
		GameScreen.bonuses.add(bonus);
		
		int totalshotapples=shotapples.size();
		if(totalshotapples==0)
		{
			shotapples.add(this);
		}
		else if(totalshotapples>0 && totalshotapples<3)
		{
			Apple lastapple=shotapples.get(totalshotapples-1);
			String lastname=lastapple.name;
			if(lastname.equalsIgnoreCase(name))
			{
				shotapples.add(this);
				if(shotapples.size()==3)
				{
					if(name.equalsIgnoreCase("Apple"))
						GameScreen.applebonus.add("A");
					else if(name.equalsIgnoreCase("Pineapple"))
						GameScreen.pinebonus.add("P");
					else if(name.equalsIgnoreCase("Grape"))
						GameScreen.grapebonus.add("G");
					else if(name.equalsIgnoreCase("Lemon"))
						GameScreen.lemonbonus.add("L");
					else if(name.equalsIgnoreCase("Melon"))
						GameScreen.melonbonus.add("M");
					else if(name.equalsIgnoreCase("1UP"))
						GameScreen.pinebonus.add("1");
					Assets.bsound.play(0.85f);bonusd=true;
					Bonus bonuss=new Bonus(X,Y,"+"+Integer.toString(score*20),Color.BLUE);
					GameScreen.bonuses.add(bonuss);
				}
			}
			else
			{
				bonusd=false;
				shotapples.clear();
				shotapples.add(this);
			}
		}
		else
		{
			bonusd=false;
			shotapples.clear();
			shotapples.add(this);
		}
		bird.lostapple=true;
	}
	
	private boolean circlesIntersect(int c1X, int c1Y, float c1Radius, int c2X, int c2Y, float c2Radius) 
	{
		int distanceX = c2X - c1X;
		int distanceY = c2Y - c1Y;
		final float magnitude = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY); 
		// The test is strict: circles whose centres are exactly the sum of their radii apart do
		// not count as touching.
		return magnitude < (c1Radius + c2Radius);
	}
	
	@SuppressWarnings("unused")
	private boolean incBounds(int x, int y, int width, int height) {
		return centerX > x && centerX < x + width - 1 && centerY > y && centerY < y + height - 1;
}

	/**
	 * Uses the same one-third half-diagonal as Animal; integer division drops remainders, so a 50
	 * by 50 image gives sqrt(16*16*2), about 22.6.
	 */
	private float getBoundingCircleRadius(Image image) 
	{
		return (float) Math.sqrt((image.getWidth()/3)*(image.getWidth()/3) + (image.getHeight()/3)*(image.getHeight()/3));
	}
}
