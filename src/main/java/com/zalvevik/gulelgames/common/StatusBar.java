/*
 * Top status bar of the menu. draw paints a 70 px strip with the stored coin count and the share,
 * shop and settings icons. update, given a single touch event, acts on whichever icon contains it.
 * Shop and settings only set MainMenuScreen flags; share opens a send chooser.
 */
package com.zalvevik.gulelgames.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.MainMenuScreen;

public class StatusBar {
	
	/**
	 * Icon positions shared by draw and update, so moving one keeps the drawn icon and its hit
	 * area together.
	 */
	private static int settingX = 740; 
	private static int settingY = 10; 
	private static int shareX = 600; 
	private static int shareY = 10;	
	private static int shopX = 670; 
	private static int shopY = 3;

	Paint paint;

	
	public StatusBar(){
		paint = new Paint();
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
	}
	
	public void update(Input.TouchEvent event){

		try{

			// Checked in the order shop, share, settings. One event triggers at most one icon, and
			// each of them plays the click sound.
			if (Methods.inBounds(event, shopX, shopY, Assets.shop.getWidth(), Assets.shop.getHeight())){
				Assets.click.play(0.5f);
				if (!MainMenuScreen.shop_clicked){
					MainMenuScreen.shop_clicked = true;
				}
			}else if (Methods.inBounds(event, shareX, shareY, Assets.share_ic.getWidth(), Assets.share_ic.getHeight())){
				Assets.click.play(0.5f);
				Share();
			}else if (Methods.inBounds(event, settingX, settingY, Assets.settings_ic.getWidth(), Assets.settings_ic.getHeight())){
				Assets.click.play(0.5f);
				MainMenuScreen.settings_clicked = true;
			}

		}catch(Exception e){

		}
	}

	public void draw(Graphics g){    

		g.drawRect(0,  0, 800, 70, 0xd1d1d1, 255);

		g.drawImage(Assets.coin, 10, 10);
		// The coin total is read from preferences on every draw, defaulting to 0.
		g.drawString(Long.toString(Assets.samplegame.settings_prefs.getLong("coins", 0)),60, 50, Color.BLACK, paint);
		g.drawImage(Assets.settings_ic, settingX, settingY);
		g.drawImage(Assets.share_ic, shareX, shareY);
		
		g.drawImage(Assets.shop, shopX, shopY);

	}
	
	public void Share(){
    	// The intent is built and started on the UI thread, and the chooser lets the user pick any
    	// app that handles plain-text sends.
    	Assets.samplegame.runOnUiThread(
    			new Runnable() {
    				@Override
    				public void run() {
    					Intent intent = new Intent(Intent.ACTION_SEND);
    					intent.setType("text/plain");
    					String message = "Play Gulel in Android:\n"+"https://play.google.com/store/apps/details?id=com.zalvevik.gulelgames";
    					intent.putExtra(Intent.EXTRA_TEXT, message);
    					Assets.samplegame.startActivity(Intent.createChooser(intent, "Share via"));
    	
    				}
    			}
    			);
    }
}
