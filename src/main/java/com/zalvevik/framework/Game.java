/*
 * Gives screens their audio, input and graphics, and swaps the current Screen.
 */
package com.zalvevik.framework;

public interface Game {

	public Audio getAudio();

	public Input getInput();

	public Graphics getGraphics();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();
}
