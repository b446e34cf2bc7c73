package com.zalvevik.gulelgames;

import android.graphics.Color;
import android.graphics.Rect;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input.TouchEvent;
import com.zalvevik.gulelgames.common.Methods;
import com.zalvevik.gulelgames.common.Settings;

import java.util.ArrayList;

/**
 * The sling of the rounds, on the player's side as "direction" says. Pick the shot on the sling,
 * pull and release to fire it as a Bomb; a release near the rest point cancels.
 */
public class Slingshot {
	/** The rest point, where every Bomb starts. */
	public static int DefaultX, DefaultY;
	public static float MS = 0.7f;
	public final int mX, mY;
	public Rect rect = new Rect();
	public ArrayList<Bomb> bombs = new ArrayList<Bomb>();
	public HalfPath path;
	private final boolean left;
	private int centerX, centerY;
	private boolean stonepicked = false, stretch = true;

	public Slingshot() {
		left = Settings.direction().equalsIgnoreCase("Left");
		mX = left ? 100 : 645;
		mY = 300;
		DefaultX = mX + 20;
		DefaultY = mY + 20;
		centerX = DefaultX;
		centerY = DefaultY;
		rect.set(mX, mY, mX + 55, mY + 130);
		path = new HalfPath();
	}

	/**
	 * Handles one touch; true when a release fired the shot named bombName. Nothing is picked
	 * while canShoot is false.
	 */
	public boolean touch(TouchEvent event, boolean canShoot, String bombName) {
		if (event.type == TouchEvent.TOUCH_DOWN) {
			if (canShoot && Methods.inBounds(event, mX, mY - 10, 100, 100))
				stonepicked = true;
		} else if (event.type == TouchEvent.TOUCH_DRAGGED) {
			if (stonepicked && Methods.inBounds(event, left ? mX - 100 : mX - 95, mY - 40, 250, 250)) {
				centerX = event.x + 5;
				centerY = event.y - 20;
				if (stretch) {
					Assets.soundstretch.play(.65f);
					stretch = false;
				}
				aim();
			}
		} else if (event.type == TouchEvent.TOUCH_UP && stonepicked) {
			boolean fire = !(centerX > DefaultX - 35 && centerX < DefaultX + 14 && centerY > DefaultY - 30
					&& centerY < DefaultY + 19);
			if (fire) {
				bombs.add(new Bomb(bombName, angle(), DefaultX, DefaultY, speed(), MS));
				Assets.soundshoot.play(.65f);
			}
			stonepicked = false;
			stretch = true;
			HalfPath.visible = false;
			centerX = DefaultX;
			centerY = DefaultY;
			return fire;
		}
		return false;
	}

	private float angle() {
		return (float) Math.atan2(centerY - DefaultY, DefaultX - centerX);
	}

	private int speed() {
		int dx = DefaultX - centerX;
		int dy = centerY - DefaultY;
		return (int) (Math.sqrt(dx * dx + dy * dy) * .35f);
	}

	/**
	 * Puts the aiming path on the first points of the flight that a release would give.
	 */
	private void aim() {
		float angle = angle();
		int speed = speed();
		for (int k = 0; k < HalfPath.count; k++) {
			float time = (k + 1) * 4 * MS;
			path.centerX[k] = (int) (DefaultX + (speed - 5) * Math.cos(angle) * time);
			path.centerY[k] = (int) (DefaultY - ((speed + 5) * Math.sin(angle) * time - 0.5f * time * time));
		}
		HalfPath.visible = true;
	}

	/** Moves the shots and drops those that are done. */
	public void update() {
		for (int i = 0; i < bombs.size(); i++) {
			Bomb bomb = bombs.get(i);
			bomb.update();
			if (!bomb.visible)
				bombs.remove(i--);
		}
	}

	/** True while no shot is in flight. */
	public boolean idle() {
		return bombs.isEmpty();
	}

	public void draw(Graphics g, boolean loaded) {
		g.drawLine(mX + 15, mY + 30, centerX, centerY + 10, Color.DKGRAY);
		g.drawImage(Assets.slingshot, mX, mY);
		g.drawLine(mX + 45, mY + 30, centerX + 25, centerY + 10, Color.DKGRAY);
		if (loaded)
			g.drawImage(Assets.bomb, centerX, centerY);
		if (HalfPath.visible)
			for (int k = 0; k < HalfPath.count; k++)
				g.drawCircle(path.centerX[k], path.centerY[k], 4, Color.DKGRAY);
		for (Bomb bomb : bombs)
			g.drawImage(bomb.image, bomb.centerX, bomb.centerY);
	}
}
