/*
 * Declares the drawing surface the game draws through: loading images in one of three pixel
 * formats, clearing, drawing lines, rectangles, images, text and circles with packed colours, and
 * reporting the surface's width and height.
 */
package com.zalvevik.framework;

import android.graphics.Paint;

public interface Graphics {
	public static enum ImageFormat {
		ARGB8888, ARGB4444, RGB565
	}

	public Image newImage(String fileName, ImageFormat format);

	public void clearScreen(int color);

	public void drawLine(int x, int y, int x2, int y2, int color);

	public void drawRect(int x, int y, int width, int height, int color, int alpha);

	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawFlippedImage(Image image, int x, int y);
	
	public void drawImage(Image image, int x, int y);

	public void drawARGB(int a, int r, int g, int b);

	public void drawString(String text, int x, int y, int color, Paint paint);

	public void drawCircle(float cx, float cy, float radius, int color);
	
	public int getWidth();
	public int getHeight();
}
