/*
 * Wraps an Android Bitmap as an Image; AndroidGraphics reads the bitmap field directly when
 * drawing.
 */
package com.zalvevik.framework.implementation;

import android.graphics.Bitmap;

import com.zalvevik.framework.Image;

public class AndroidImage implements Image {
	Bitmap bitmap;

	public AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
