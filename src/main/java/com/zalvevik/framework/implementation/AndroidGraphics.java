/*
 * Draws into the game's framebuffer through one Canvas made on it, so every call paints the
 * off-screen picture that the render view later scales to the display. Images are read from assets
 * into AndroidImage, and the draw methods cast to it to reach its bitmap, so only images made here
 * can be drawn. One Paint and two Rects are reused across calls instead of being allocated per
 * draw.
 */
package com.zalvevik.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint;
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
	}

	/**
	 * Reads the picture from the assets; a missing or unreadable file throws.
	 */
	@Override
	public Image newImage(String fileName, ImageFormat format) {
		Options options = new Options();
		// RGB565 and ARGB4444 map to their bitmap configs; any other format, null included,
		// decodes as ARGB_8888.
		if (format == ImageFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == ImageFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;
		Bitmap bitmap;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
		// decodeStream returns null instead of throwing when the data cannot be decoded, so that
		// case is caught here as well.
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidImage(bitmap);
	}

	@Override
	public void clearScreen(int color) {
		// Splits the red, green and blue bytes out of a packed colour and ignores its alpha:
		// 0xFF336699 fills with 0x33, 0x66, 0x99.
		canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff));
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color, int alpha) {
		paint.setColor(color);
		// Alpha is set after the colour because setColor also replaces the paint's alpha.
		paint.setAlpha(alpha);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawARGB(int a, int r, int g, int b) {
		canvas.drawARGB(a, r, g, b);
	}

	/**
	 * The text is drawn in the given colour with the given paint, whose size it keeps.
	 */
	@Override
	public void drawString(String text, int x, int y, int color, Paint paint) {
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination has the same size as the source region, so the region is copied without
		// scaling.
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawFlippedImage(Image image, int x, int y) {
		canvas.save();
		// Mirrors horizontally around the image's centre, so the flipped picture fills the same
		// box; save and restore keep the transform from reaching later draws.
		canvas.scale(-1, 1, x + image.getWidth() / 2f, y + image.getHeight() / 2f);
		drawImage(image, x, y);
		canvas.restore();
	}

	@Override
	public void drawCircle(float cx, float cy, float radius, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
