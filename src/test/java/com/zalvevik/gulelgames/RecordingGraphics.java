/*
 * Text and image draws are recorded in call order, with their positions and source rectangles
 * dropped. Lines, fills, rectangles and circles draw nothing, and the size is fixed.
 */
package com.zalvevik.gulelgames;

import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Image;

import java.util.ArrayList;
import java.util.List;

/** Keeps the texts and pictures that a draw call shows. */
public class RecordingGraphics implements Graphics {
	/**
	 * One entry per drawString call, duplicates kept, so contains tells whether a text was shown
	 * at all.
	 */
	public final List<String> strings = new ArrayList<String>();
	public final List<Image> images = new ArrayList<Image>();
	/** The colour that each of strings was drawn in. */
	public final List<Integer> colors = new ArrayList<Integer>();

	public Image newImage(String fileName, ImageFormat format) {
		// No image is loaded, so anything drawn from what this returns is recorded as null.
		return null;
	}

	public void clearScreen(int color) {
	}

	public void drawLine(int x, int y, int x2, int y2, int color) {
	}

	public void drawRect(int x, int y, int width, int height, int color, int alpha) {
	}

	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		images.add(image);
	}

	public void drawFlippedImage(Image image, int x, int y) {
		images.add(image);
	}

	public void drawImage(Image image, int x, int y) {
		images.add(image);
	}

	public void drawARGB(int a, int r, int g, int b) {
	}

	public void drawString(String text, int x, int y, int color, Paint paint) {
		strings.add(text);
		colors.add(color);
	}

	public void drawCircle(float cx, float cy, float radius, int color) {
	}

	/**
	 * Fixed to the 800 by 480 size the tests tap in.
	 */
	public int getWidth() {
		return 800;
	}

	public int getHeight() {
		return 480;
	}
}
