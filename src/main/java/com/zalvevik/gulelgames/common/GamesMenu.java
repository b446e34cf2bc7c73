/*
 * Game-selection menu layered over the main menu. draw and update both choose a page from static
 * MainMenuScreen flags, tested in the order Gulel, Target, Balloons, multiplayer Gulel, with the
 * three-icon chooser as fallback. update marks buttons pressed on touch-down and acts only on
 * touch-up. There it forwards the event to the status bar, records the page's game in
 * GameApplication.GAME, and either flips a flag to change page or leaves the menu by starting a
 * screen or a Games API activity. draw shows the chosen page's buttons, stored score and
 * leaderboard icons.
 */
package com.zalvevik.gulelgames.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.games.Games;
import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.GameApplication;
import com.zalvevik.gulelgames.GameScreen;
import com.zalvevik.gulelgames.MainMenuScreen;
import com.zalvevik.gulelgames.Stone;

import java.util.List;

public class GamesMenu {
	
	/**
	 * Anchor of the chooser row: the Gulel, Target and Balloons icons sit at x 210, 340 and 470 on
	 * y 190.
	 */
	private static int gamedivX = 210;
	private static int gamedivY = 190;
	private static int gulelX = 0+gamedivX;
	private static int gulelY = 0+gamedivY;
	private static int targetX = 130+gamedivX;
	private static int targetY = 0+gamedivY;
	private static int balloonX = 260+gamedivX;
	private static int balloonY = 0+gamedivY;
	
	private static int backX = 10; 
	private static int backY = 70;

	/**
	 * These static initialisers read Assets.back_ic and Stone.sx when the class is first loaded,
	 * so both must be set by then. The upload icon sits 20 px past the back icon's width, a 10 px
	 * gap after the back icon at x 10.
	 */
	private static int uploadX = Assets.back_ic.getWidth() + 20; 
	private static int uploadY = 70;

	private static int fleaderX = 30;
	private static int fleaderY = 300;
	private static int gleaderX = Stone.sx-65;
	private static int gleaderY = 300;
	
	private static int scoreX = 330;
	private static int scoreY = 380;
	
	/**
	 * update hit-tests every button with the Qplay image's size rather than its own. Multiplayer
	 * and Invite share their first two numbers but are never drawn on the same page.
	 */
	MyButton  playButton = new MyButton("Play",320, 115, 55, 35);
		
	MyButton  MultiplayButton = new MyButton("Multiplayer",320, 200,15, 35);
	
	MyButton  InviteButton = new MyButton("Invite",320, 200, 55, 35);
	
	MyButton  InvitationsButton = new MyButton("Invitations",320, 275,15, 35);

	/**
	 * Shared text style for the chooser labels and the score.
	 */
	Paint paint;
	
	public GamesMenu(){
		paint = new Paint();
        paint.setTextSize(25);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

	}
	
	   /**
	    * Wraps the login call in runOnUiThread, so it executes on the activity's UI thread
	    * whatever thread calls login.
	    */
	   public void login()
	    {
	        Assets.samplegame.runOnUiThread(new Runnable()
	        {
	            @Override
	            public void run()
	            {
	                Assets.samplegame.loginToFacebook();
	            }
	        });
	    }
	
	public void update(){
		try{
			
			List<Input.TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();
			int len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// A touch-down only marks buttons pressed. Multiplayer is tested outside the
				// else-if chain, so a press over both it and another button marks both.
				if(event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
					playButton.pressed = true;
				}else if (Methods.inBounds(event, InvitationsButton.X, InvitationsButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
					InvitationsButton.pressed = true;
				}else if (Methods.inBounds(event, InviteButton.X, InviteButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
					InviteButton.pressed = true;
				}
				if (Methods.inBounds(event, MultiplayButton.X, MultiplayButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
					MultiplayButton.pressed = true;
				}

				}
				if(event.type == Input.TouchEvent.TOUCH_DRAGGED){

				}
				// Every release clears all pressed flags first, whether or not it lands on a
				// button, then hands the same event to the status bar.
				if(event.type == Input.TouchEvent.TOUCH_UP){
					playButton.pressed = false;
					MultiplayButton.pressed = false;
					InviteButton.pressed = false;
					InvitationsButton.pressed = false;
					MainMenuScreen.statusbar.update(event);
					// The upload icon responds only while CurrentMenu is "menu", the same
					// condition under which draw shows it.
					if (Methods.inBounds(event, uploadX, uploadY, Assets.upload.getWidth(), Assets.upload.getHeight())
							&&Assets.samplegame.CurrentMenu.equalsIgnoreCase("menu")) {
						login();
					}
					if (MainMenuScreen.gulel_clicked){
						
						GameApplication.GAME = "Gulel";
						
						// Multiplayer Gulel page, reached from the Gulel page with both flags set.
						if (MainMenuScreen.multiGulel_clicked){
							
							if (Methods.inBounds(event, playButton.X, playButton.Y,Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
								// Mode 0 is written and committed before the quick game starts.
								Assets.samplegame.settings_prefsEditor.putInt("mode", 0);
					  			Assets.samplegame.settings_prefsEditor.commit();
					  			Assets.samplegame.startQuickGame();
							}else if (Methods.inBounds(event, InviteButton.X, InviteButton.Y,Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
								Assets.click.play(0.5f);

								// Opens the opponent picker for 1 to 3 opponents. 10000 and 10001
								// are the request codes under which the activity receives these
								// two results.
								Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(Assets.samplegame.getApiClient(), 1, 3);
								Assets.samplegame.switchToWaitScreen();
	    	                	Assets.samplegame.startActivityForResult(intent, 10000);

							}else if (Methods.inBounds(event, InvitationsButton.X, InvitationsButton.Y,Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
								Assets.click.play(0.5f);
								Intent intent = Games.Invitations.getInvitationInboxIntent(Assets.samplegame.getApiClient());

								Assets.samplegame.startActivityForResult(intent, 10001);


							}else if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(),
									Assets.back_ic.getHeight())) {
								Assets.click.play(0.5f);
								// Clearing only this flag returns to the single-player Gulel page,
								// because gulel_clicked stays set.
								MainMenuScreen.multiGulel_clicked = false;
							}



						}else{

							if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(),
									Assets.back_ic.getHeight())) {
								Assets.click.play(0.5f);
								MainMenuScreen.gulel_clicked = false;

							}else if (Methods.inBounds(event, playButton.X, playButton.Y,Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
								Assets.click.play(0.5f);
								Assets.samplegame.settings_prefsEditor.putInt("mode", 0);
					  			Assets.samplegame.settings_prefsEditor.commit();
					  			Assets.samplegame.hideBanner();
								// Play hides the banner and swaps in the Gulel GameScreen. The
								// Target and Balloons pages do the same with their own screens.
								Assets.samplegame.setScreen(new GameScreen(Assets.samplegame));
							}else if (Methods.inBounds(event, MultiplayButton.X, MultiplayButton.Y,Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
								MainMenuScreen.multiGulel_clicked = true;
								Assets.click.play(0.5f);
							}

							// Leaderboard icons are tested in a separate chain, so they are still
							// checked after a button hit above.
							if (Methods.inBounds(event, gleaderX, gleaderY, Assets.gleader.getWidth(), Assets.gleader.getHeight())){
								Assets.click.play(0.5f);

								MainMenuScreen.showgleader();

							}else if (Methods.inBounds(event, fleaderX, fleaderY, Assets.fleader.getWidth(), Assets.fleader.getHeight())){
								Assets.click.play(0.5f);
								MainMenuScreen.showfleader();

							}

						}

					}else if (MainMenuScreen.target_clicked){
						GameApplication.GAME = "Target";
						if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(), Assets.back_ic.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.target_clicked = false;
						}else if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
							Assets.click.play(0.5f);
							Assets.samplegame.settings_prefsEditor.putInt("mode", 0);
							Assets.samplegame.settings_prefsEditor.commit();
							Assets.samplegame.hideBanner();
							Assets.samplegame.setScreen(new com.zalvevik.gulelgames.target.GameScreen(Assets.samplegame));
						}else if (Methods.inBounds(event, gleaderX, gleaderY, Assets.gleader.getWidth(), Assets.gleader.getHeight())){
							Assets.click.play(0.5f);

							MainMenuScreen.showgleader();

						}else if (Methods.inBounds(event, fleaderX, fleaderY, Assets.fleader.getWidth(), Assets.gleader.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.showfleader();

						}

					}else if (MainMenuScreen.balloons_clicked){
						GameApplication.GAME = "Balloons";
						if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(), Assets.back_ic.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.balloons_clicked = false;
						}else if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
							Assets.click.play(0.5f);
							Assets.samplegame.settings_prefsEditor.putInt("mode", 0);
							Assets.samplegame.settings_prefsEditor.commit();
							Assets.samplegame.hideBanner();
							Assets.samplegame.setScreen(new com.zalvevik.gulelgames.balloons.GameScreen(Assets.samplegame));
						}else if (Methods.inBounds(event, gleaderX, gleaderY, Assets.gleader.getWidth(), Assets.gleader.getHeight())){
							Assets.click.play(0.5f);

							MainMenuScreen.showgleader();

						}else if (Methods.inBounds(event, fleaderX, fleaderY, Assets.gleader.getWidth(), Assets.gleader.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.showfleader();

						}

					}else if (MainMenuScreen.multiGulel_clicked){
						GameApplication.GAME = "Gulel";

						if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(), Assets.back_ic.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.multiGulel_clicked = false;
						}else if (Methods.inBounds(event, playButton.X, playButton.Y, Assets.Qplay.getWidth(), Assets.Qplay.getHeight())){
							Assets.click.play(0.5f);
							Assets.samplegame.settings_prefsEditor.putInt("mode", 0);
							Assets.samplegame.settings_prefsEditor.commit();
							Assets.samplegame.resetGameVars();
							Assets.samplegame.hideBanner();
							Assets.samplegame.startGame(true);
						}else if (Methods.inBounds(event, Stone.sx-55, Stone.sy-45, 135, 80)){
							Assets.click.play(0.5f);
							 Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(Assets.samplegame.getApiClient(), 1, 3);
		                		Assets.samplegame.startActivityForResult(intent, 10000);
						}

					}else{				
						GameApplication.GAME = "Gulel Games";

						// Posted on every release on the chooser page, before the hit tests, so it
						// runs even when no icon is tapped.
						Assets.samplegame.runOnUiThread(new Runnable()
					       {
					        @Override
					        public void run()
					        {
					        	new ResetLeaderboard().postAccess();
					        }
					    });
						if (Methods.inBounds(event, backX, backY, Assets.back_ic.getWidth(), Assets.back_ic.getHeight())){
							Assets.click.play(0.5f);
							MainMenuScreen.play_clicked = false;
						}else if (Methods.inBounds(event, gulelX, gulelY, Assets.gulel_icon.getWidth(), Assets.gulel_icon.getHeight())){
							MainMenuScreen.gulel_clicked = true;
						}else if (Methods.inBounds(event, targetX, targetY, Assets.target_icon.getWidth(), Assets.target_icon.getHeight())){
							MainMenuScreen.target_clicked = true;
						}else if (Methods.inBounds(event, balloonX, balloonY, Assets.balloons_icon.getWidth(), Assets.balloons_icon.getHeight())){
							MainMenuScreen.balloons_clicked = true;
						}
					}


				}

			}

		}catch(Exception e){

		}
	}


	public void draw(Graphics g){	
		
		// Covers the whole 800x480 screen before the menu is drawn over it.
		g.drawRect(0,  0, 800, 480, Color.WHITE, 250);
		g.drawImage(Assets.back_ic, backX, backY);

		// Chooser page: shown only while no game flag is set, matching update's fallback branch.
		if (!MainMenuScreen.gulel_clicked &&!MainMenuScreen.balloons_clicked&&!MainMenuScreen.target_clicked && !MainMenuScreen.multiGulel_clicked){
			g.drawImage(Assets.gulel_icon, gulelX, gulelY);
			// Each label sits 30 px below its icon's bottom edge.
			g.drawString("Gulel", gulelX + 10, gulelY + 30 + Assets.gulel_icon.getHeight(), Color.BLACK, paint);
			
			g.drawImage(Assets.target_icon, targetX, targetY);
			g.drawString("Target", targetX, targetY+ 30 + Assets.target_icon.getHeight(), Color.BLACK, paint);

			g.drawImage(Assets.balloons_icon, balloonX, balloonY);
			g.drawString("Balloons", balloonX, balloonY + 30 + Assets.balloons_icon.getHeight(), Color.BLACK, paint);

		}else{
			// Score stays 0 if none of the flags below is set. Each game reads its own key pair,
			// such as "target-score" checked against "target-highscore".
			long score = 0;	
			if (Assets.samplegame.CurrentMenu.equalsIgnoreCase("menu")) {
				g.drawImage(Assets.upload, uploadX, uploadY);
			}
			// a stored score whose encrypted form doesn't match the saved check value is shown as 1
			if (MainMenuScreen.gulel_clicked){

				// With both Gulel flags set, the score still comes from "score" and "highscore";
				// the multigulel keys are read only when gulel_clicked is false.
				score = Assets.samplegame.encrypt(Assets.samplegame.settings_prefs.getLong("score", 0));
				
				if(score == Assets.samplegame.settings_prefs.getLong("highscore", 0))
					score = Assets.samplegame.settings_prefs.getLong("score", 0);
				else
					score = 1;
				
				// The multiplayer page shows Invite and Invitations in place of Multiplayer.
				if (MainMenuScreen.multiGulel_clicked){
					
					playButton.draw(g,paint);	
				    InviteButton.draw(g, paint);
				    InvitationsButton.draw(g, paint);						

				}else{
					playButton.draw(g,paint);	
					MultiplayButton.draw(g, paint);
				}
					
			}else if (MainMenuScreen.target_clicked){
				score = Assets.samplegame.encrypt(Assets.samplegame.settings_prefs.getLong("target-score", 0));
				
				if(score == Assets.samplegame.settings_prefs.getLong("target-highscore", 0))
					score = Assets.samplegame.settings_prefs.getLong("target-score", 0);
				else
					score = 1;
				
				playButton.draw(g,paint);	

			}else if (MainMenuScreen.balloons_clicked){
				score = Assets.samplegame.encrypt(Assets.samplegame.settings_prefs.getLong("balloons-score", 0));
				
				if(score == Assets.samplegame.settings_prefs.getLong("balloons-highscore", 0))
					score = Assets.samplegame.settings_prefs.getLong("balloons-score", 0);
				else
					score = 1;
				
				playButton.draw(g,paint);	

			}else if (MainMenuScreen.multiGulel_clicked){
				score = Assets.samplegame.encrypt(Assets.samplegame.settings_prefs.getLong("multigulel-score", 0));
				
				if(score == Assets.samplegame.settings_prefs.getLong("multigulel-highscore", 0))
					score = Assets.samplegame.settings_prefs.getLong("multigulel-score", 0);
				else
					score = 1;
				
				playButton.draw(g,paint);	

			}
		
			g.drawString(Long.toString(score),scoreX, scoreY, Color.BLACK, paint);

			// Leaderboard icons appear on every game page, at the positions update tests.
			g.drawImage(Assets.gleader, gleaderX, gleaderY);
			g.drawImage(Assets.fleader, fleaderX, fleaderY);

		}
	}
	
	
}
