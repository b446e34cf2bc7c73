/*
 * A loaded picture that reports its width and height.
 */
package com.zalvevik.framework;

public interface Image {
	public int getWidth();

	public int getHeight();
}
