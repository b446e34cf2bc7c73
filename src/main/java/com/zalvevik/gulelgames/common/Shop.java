/*
 * The shop panel trades the stored "coins" for the count under "realbombs" at BOMB_PRICE each way.
 * update acts only on touch releases over the buy, sell and close images. Each trade writes both
 * keys in one commit. message reports the result of the last touch, drawn in red above the
 * buttons.
 */
package com.zalvevik.gulelgames.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;
import com.zalvevik.gulelgames.MainMenuScreen;

import java.util.List;

/**
 * The shop, open while MainMenuScreen.shop_clicked is set: the stored coins buy real bombs, which
 * the Gulel round fires, and an owned one sells back for the same price.
 */
public class Shop {
	public static final int BOMB_PRICE = 5;
	private static int panelX = 200, panelY = 90;
	private static int itemX = 240, itemY = 150;
	private static int buyX = 240, sellX = 400, buttonY = 310;
	private static int closeX = 540, closeY = 100;

	Paint paint;
	/**
	 * Empty until the first trade, so nothing shows above the buttons at first.
	 */
	String message = "";

	public Shop() {
		paint = new Paint();
		paint.setTextSize(25);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
	}

	public static int realBombs() {
		return Assets.samplegame.settings_prefs.getInt("realbombs", 0);
	}

	public void update() {
		List<Input.TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();
		for (Input.TouchEvent event : touchEvents) {
			if (event.type != Input.TouchEvent.TOUCH_UP)
				continue;
			// Read for each release, so a second release in the same batch sees the coins after
			// the first trade.
			long coins = Assets.samplegame.settings_prefs.getLong("coins", 0);
			MySharedPreferences editor = Assets.samplegame.settings_prefsEditor;
			if (Methods.inBounds(event, buyX, buttonY, Assets.buy_btn.getWidth(), Assets.buy_btn.getHeight())) {
				Assets.click.play(0.5f);
				// For example, 4 coins are refused, while 12 coins become 7 and add one bomb.
				if (coins < BOMB_PRICE) {
					message = "Not enough coins";
				} else {
					// Coins and bombs change in the same commit, so neither is saved without the
					// other.
					editor.putLong("coins", coins - BOMB_PRICE).putInt("realbombs", realBombs() + 1).commit();
					message = "Bought a bomb";
				}
			} else if (Methods.inBounds(event, sellX, buttonY, Assets.sell_btn.getWidth(), Assets.sell_btn.getHeight())) {
				Assets.click.play(0.5f);
				// realBombs reads the committed count, so a trade just committed is already
				// counted.
				if (realBombs() <= 0) {
					message = "No bomb to sell";
				} else {
					// A sale refunds the full price: 7 coins and 1 bomb become 12 coins and 0
					// bombs.
					editor.putLong("coins", coins + BOMB_PRICE).putInt("realbombs", realBombs() - 1).commit();
					message = "Sold a bomb";
				}
			} else if (Methods.inBounds(event, closeX, closeY, Assets.close.getWidth(), Assets.close.getHeight())) {
				Assets.click.play(0.5f);
				// A reopened shop starts with no message.
				message = "";
				MainMenuScreen.shop_clicked = false;
			}
		}
	}

	public void draw(Graphics g) {
		g.drawRect(panelX, panelY, 400, 300, Color.WHITE, 245);
		g.drawString("Shop", panelX + 20, panelY + 40, Color.BLACK, paint);
		g.drawImage(Assets.close, closeX, closeY);
		g.drawImage(Assets.coin_sm, panelX + 200, panelY + 15);
		g.drawString(Long.toString(Assets.samplegame.settings_prefs.getLong("coins", 0)), panelX + 240, panelY + 40,
				Color.BLACK, paint);
		g.drawImage(Assets.rbomb_img, itemX, itemY);
		g.drawString("Bomb: " + BOMB_PRICE + " coins", itemX + 100, itemY + 30, Color.BLACK, paint);
		g.drawString("Owned: " + realBombs(), itemX + 100, itemY + 70, Color.BLACK, paint);
		g.drawImage(Assets.buy_btn, buyX, buttonY);
		g.drawImage(Assets.sell_btn, sellX, buttonY);
		g.drawString(message, itemX, buttonY - 20, Color.RED, paint);
	}
}
