/*
 * Registers itself as the view's touch listener. onTouch runs on the UI thread and appends each
 * down, move or up to a buffer. getTouchEvents runs in the frame loop and drains that buffer under
 * the same lock, returning a fresh list so the caller never holds a list that the lock guards.
 */
package com.zalvevik.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.zalvevik.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the view's touches into TouchEvents in 800x480 game coordinates; the frame loop takes
 * them with getTouchEvents.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	private final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	private final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Any other action is consumed but adds no event.
		default:
			return true;
		}
		// A view not yet laid out reports 0, which would divide by zero; falling back to 800x480
		// keeps the scale at 1. On a 1600x960 view, a touch at (400, 300) becomes (200, 150).
		int width = v.getWidth() > 0 ? v.getWidth() : AndroidGame.WIDTH;
		int height = v.getHeight() > 0 ? v.getHeight() : AndroidGame.HEIGHT;
		touchEvent.x = (int) (event.getX() * AndroidGame.WIDTH / width);
		touchEvent.y = (int) (event.getY() * AndroidGame.HEIGHT / height);
		synchronized (this) {
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		synchronized (this) {
			touchEvents.clear();
			touchEvents.addAll(touchEventsBuffer);
			touchEventsBuffer.clear();
			return new ArrayList<TouchEvent>(touchEvents);
		}
	}
}
