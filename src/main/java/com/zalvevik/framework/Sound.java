/*
 * A short effect, played once at a given volume.
 */
package com.zalvevik.framework;

public interface Sound {
	public void play(float volume);
}
