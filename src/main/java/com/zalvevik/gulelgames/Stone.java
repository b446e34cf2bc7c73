package com.zalvevik.gulelgames;

/**
 * A stone shot from the main menu's sling. It flies from (x, y) at the given speed and angle, and
 * hits the title picture that the menu draws at (257, 100).
 */
public class Stone {
	/**
	 * Layout points of the menus: the main menu's Play button stands at (px-65, py+165), the game
	 * views' leaderboard button at (sx-65, 300).
	 */
	public static int px = 390, py = 215, sx = 600, sy = 245;
	private static final int TITLE_X = 257, TITLE_Y = 100;

	public float centerX, centerY;
	public int X, Y;
	public boolean visible = true, hit = false;
	private final float angle, startX, startY;
	private final int speed;
	private float time = 0;

	public Stone(float angle, int x, int y, int speed) {
		this.angle = angle;
		this.startX = x;
		this.startY = y;
		this.speed = speed;
		centerX = x;
		centerY = y;
	}

	/**
	 * Moves one step along the throw; a stone that reaches the title is hit and leaves the screen
	 * with it, as does one past an edge.
	 */
	public void update() {
		time += 0.7f;
		centerX = (float) (startX + speed * Math.cos(angle) * time);
		centerY = (float) (startY - (speed * Math.sin(angle) * time - 0.5f * time * time));
		X = Math.round(centerX) + Assets.bomb.getWidth() / 2;
		Y = Math.round(centerY) + Assets.bomb.getHeight() / 2;
		if (X > TITLE_X && X < TITLE_X + Assets.gulel.getWidth() && Y > TITLE_Y
				&& Y < TITLE_Y + Assets.gulel.getHeight()) {
			hit = true;
			visible = false;
		}
		if (centerX > 800 || centerX < -50 || centerY > 480)
			visible = false;
	}
}
