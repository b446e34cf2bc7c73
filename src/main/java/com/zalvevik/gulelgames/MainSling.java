/*
 * Models the main-menu slingshot: drag moves the pouch center while a stone is picked, and shoot
 * turns the pull from the default center into an angle and a power for a new Stone. At most two
 * stones are kept in flight. The frame position and the picked and stretch flags are static and
 * shared with MainMenuScreen's touch handling.
 */
package com.zalvevik.gulelgames;

import android.graphics.Rect;
import android.widget.Toast;

import com.zalvevik.framework.Input.TouchEvent;

import java.util.ArrayList;

public class MainSling {
    public static int mX = 100, mY = 300;
    /**
     * Computed once from mX and mY when the class initializes, so later changes to mX or mY do not
     * move them.
     */
    public static int DefaultX = mX + 20, DefaultY = mY + 20;
    public static Rect rect = new Rect(0, 0, 0, 0);
    int i;
    private ArrayList<Stone> stones = new ArrayList<Stone>();
    private int centerX, centerY;
    private int X, Y;
    public static boolean stonepicked, stretch;

    public MainSling() {

        centerX = DefaultX;
        centerY = DefaultY;
        stonepicked = false;
        stretch = true;
        X = mX - 100;
        Y = mY + 30;
        rect.set(mX, mY, mX + 55, mY + 125+5);
        
    }

    public void update() {

    }

    public void updateView() {
        Assets.samplegame.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Toast.makeText(Assets.samplegame, "Shoot count :" + Integer.toString(stones.size()), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * The pouch follows the touch only inside a 250x250 zone around the frame, and the stretch
     * sound plays once per pull.
     */
    public void drag(TouchEvent event) {
        if (stonepicked) {
            if (inBounds(event, mX - 100, mY - 40, 250, 250)) {
                centerX = event.x + 5;
                centerY = event.y - 20;
            }
            if (stretch) {
                Assets.soundstretch.play(.65f);
                stretch = false;
            }
        }
    }

    /**
     * A leftward and downward pull gives positive dx and dy. For example, a center of (90,360)
     * against the default (120,320) gives dx=30, dy=40, distance 50 and power 17. With two stones
     * already in flight, no stone is added, but the sound plays and the pull still resets.
     */
    public void shoot() {
        X = centerX;
        Y = centerY;

        int dx = DefaultX - X;
        int dy = Y - DefaultY;
        int distance = (int) Math.sqrt(dx * dx + dy * dy);

        if (stonepicked) {

            Stone stone = new Stone((float) Math.atan2(Y - DefaultY, DefaultX - X), (mX + 30), DefaultY,
                    (int) (distance * .35f));

            if (stones.size() < 2)
                stones.add(stone);

            Assets.soundshoot.play(.65f);
            stretch = true;
            stonepicked = false;
            centerX = DefaultX;
            centerY = DefaultY;

        }
    }

    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        return (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1);
    }

    public ArrayList<Stone> getStones() {
        return stones;
    }

    public void setStones(ArrayList<Stone> stones) {
        this.stones = stones;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setX(int x) {
        X = x;
    }

    public void setY(int y) {
        Y = y;
    }

}
