/*
 * Factory for the game's Music and Sound objects, each built from a file name.
 */
package com.zalvevik.framework;

public interface Audio {
	public Music createMusic(String file);

	public Sound createSound(String file);
}
