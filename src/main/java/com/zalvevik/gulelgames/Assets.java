/*
 * Holds the game's sounds, music and images in static fields, plus a static reference to the game
 * object, so any class can reach assets and settings. load must run before anything else here,
 * because the other methods all read samplegame. loadstrech, loadbirdhit and loadshoot then fill
 * the sound and music fields through the game's audio factory. A play counter is kept in the
 * game's settings preferences under the key playCount.
 */
package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;
import com.zalvevik.framework.Music;
import com.zalvevik.framework.Sound;

public class Assets {

	/**
	 * Only stores the game reference and loads nothing, so the load methods below must still run
	 * before their fields are read.
	 */
	public static void load(SampleGame samplegame) {
		Assets.samplegame = samplegame;
		
		
	}
	
	public static void addPlayCount() {
		// Reads the stored count with 0 as the default, so the first call writes 1. The new value
		// is only persisted by the commit that follows.
		Assets.samplegame.settings_prefsEditor.putInt("playCount", Assets.samplegame.settings_prefs.getInt("playCount", 0) + 1);
		Assets.samplegame.settings_prefsEditor.commit();
	}
	
	/**
	 * Gives 0 when the counter has never been written.
	 */
	public static int getPlayCount() {
		return Assets.samplegame.settings_prefs.getInt("playCount", 0);
	}
	
	
	/**
	 * Assigns the stretch, jump, frog, click, board-hit and coin sounds and the three theme
	 * tracks. Calling it again overwrites these fields with new results.
	 */
	public static void loadstrech()
	{
		soundstretch =samplegame.getAudio().createSound("stretch_1.mp3");

		 jump = samplegame.getAudio().createSound("jump.mp3");
		 frog = samplegame.getAudio().createSound("frog.mp3");
		 click = samplegame.getAudio().createSound("click.mp3");
		 boardhit = samplegame.getAudio().createSound("sounds/boardhit.mp3");
		 coinsound = samplegame.getAudio().createSound("coin.ogg");
		 
		 // All three themes are set to loop at volume 0.6 but are not started here.
		 theme = samplegame.getAudio().createMusic("Music/Gulel.wav");
		 theme.setLooping(true);
		 theme.setVolume(0.6f);
		 
		 target_theme = samplegame.getAudio().createMusic("Music/Target.wav");
		 target_theme.setLooping(true);
		 target_theme.setVolume(0.6f);
		 
		 balloons_theme = samplegame.getAudio().createMusic("Music/Balloons.wav");
		 balloons_theme.setLooping(true);
		 balloons_theme.setVolume(0.6f);
		 
		
	}
	
	public static void loadbirdhit()
	{
		
		birdhit = samplegame.getAudio().createSound("hit.mp3");
	}
	
	/**
	 * An exception while creating the release sound is ignored, so soundshoot keeps its previous
	 * value, which is null if it was never set.
	 */
	public static void loadshoot()
	{try{
		  soundshoot = samplegame.getAudio().createSound("band_release.mp3");
	}catch(Exception e)
	{
		
	}
	  
	}
	 public static  Sound coinsound;
 public static  Sound balloonhit;
  public static  Sound collect;
  public static  Sound jump;
public static  Sound frog;
public static  Sound froghit;
 public static  Sound boardhit;
 public static  Sound click;
 public static  Sound up1s;

public static  Image lemon,bsling1,bsling2,bsling3,bsling4;
  public static  Image bird[];
  public static  Image rbird[];
  public static  Image redbird[];
  public static  Image f1,f2,f3,f4,f5,f6;  
  public static  Image top1,top2,top3,chain,bomb,shop;
  public static   Image grape;
  public static  Image melon;
  public static  Image pineapple;
  public static  Image background;
  public static  Image backmenu;
  public static  Image settings_ic, gulel_icon,shotballoon, share_ic,upload,onlineGulel_icon;
  public static  Image musicon;
  public static  Image musicoff;
  public static  Image options;
  public static  Image soundon;
  public static  Image[] fallbird;
  public static  Image brag;
  public static  Image target_icon,balloons_icon,fleader,gleader;
  public static  Image back_ic;
  public static  Image more_ic;
  public static  Image soundoff;
  public static  Image help;
  public static  Image close;
  public static  Image up1;
  public static  Image b1,b2,b3,b4,b5;
  public static  Image left;
  /**
   * Bomb builds its blast animation from entries 1 to 4, so this array needs at least five slots.
   */
  public static  Image[] bomb_blasts;
  public static  Image dragon1,dragon2,dragon3,d1,d2,d3,dragonshot;
  public static  Image bomb_on;
  public static  Image bomb_off;
  public static  Image target_background;
  public static  Image balloons_background;
  public static  Image fhit,shotrbird,fhit1,fjump1,fjump;
  public static  Image rbomb_img;
  public static  Image rbomb;
  public static  Image tree;
  public static  Image apple;
  public static  Image coin, coin_sm;
  public static  Image girl;
  public static  Image chameleon,chameleon1,Rredbird[];
  public static  Image play, Qplay,QplayPressed;
  public static  Image basket,gulel;  
  public static  Image Board_img;
  public static  Image redBalloon_img;
  public static  Image rBoard_img;
  public static  Image shotbird, basket1;
  public static Image line_ic;

   public static Image slingshot,buy_btn,sell_btn;
   
   public static Music theme;
   public static Music target_theme;
   public static Music balloons_theme;
   
   public static Sound blow;
   
  public static  Sound birdhit, soundshoot, soundstretch, pluck,bsound,breakk;
    /**
     * Set by load and read by every other method in this class.
     */
    public static SampleGame samplegame ;

    public static Image right;

}
