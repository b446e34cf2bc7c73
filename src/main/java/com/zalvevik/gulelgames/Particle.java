/*
 * A spark that starts at a point with a random direction and a speed of 2 to 6 units per move.
 * move steps its float position, rounds it to the int x and y, and updates the straight-line
 * distance from the start. init sets all of this again, so one particle can be reused for a new
 * burst.
 */
package com.zalvevik.gulelgames;

import java.util.Random;

/**
 * A spark that flies straight out from where it starts; color picks one of the first
 * colors pictures.
 */
public class Particle {
	private static final Random random = new Random();
	public int x, y, color;
	public float distFromOrigin;
	private final int colors;
	private int originX, originY;
	private float posX, posY, speedX, speedY;

	public Particle(int x, int y, int colors) {
		this.colors = colors;
		init(x, y);
	}

	public void init(int x, int y) {
		originX = this.x = x;
		originY = this.y = y;
		posX = x;
		posY = y;
		double angle = random.nextDouble() * 2 * Math.PI;
		float speed = 2 + random.nextFloat() * 4;
		speedX = (float) Math.cos(angle) * speed;
		speedY = (float) Math.sin(angle) * speed;
		color = random.nextInt(colors);
		distFromOrigin = 0;
	}

	public void move() {
		posX += speedX;
		posY += speedY;
		x = Math.round(posX);
		y = Math.round(posY);
		distFromOrigin = (float) Math.hypot(x - originX, y - originY);
	}
}
