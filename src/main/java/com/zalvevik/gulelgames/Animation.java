package com.zalvevik.gulelgames;

import com.zalvevik.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown one after another, each for its time in ms. Without looping it stops on the last
 * frame and sets done.
 */
public class Animation {
	private final ArrayList<Image> frames = new ArrayList<Image>();
	private final ArrayList<Long> endTimes = new ArrayList<Long>();
	private int currentFrame = 0;
	private long animTime = 0, totalDuration = 0;
	public boolean done = false;

	public synchronized void addFrame(Image image, long duration) {
		totalDuration += duration;
		frames.add(image);
		endTimes.add(totalDuration);
	}

	public synchronized void update(long elapsedTime, boolean loop) {
		if (frames.size() < 2) {
			done = !loop;
			return;
		}
		animTime += elapsedTime;
		if (animTime >= totalDuration) {
			if (loop) {
				animTime %= totalDuration;
				currentFrame = 0;
			} else {
				animTime = totalDuration;
				currentFrame = frames.size() - 1;
				done = true;
				return;
			}
		}
		while (animTime >= endTimes.get(currentFrame))
			currentFrame++;
	}

	public synchronized Image getImage() {
		if (frames.size() == 0)
			return null;
		return frames.get(currentFrame);
	}
}
