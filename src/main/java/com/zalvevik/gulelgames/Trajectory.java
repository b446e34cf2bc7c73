package com.zalvevik.gulelgames;

/**
 * One point that a shot passed.
 */
public class Trajectory {
	public int x, y;

	public Trajectory(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
