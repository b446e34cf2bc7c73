package com.zalvevik.gulelgames;

import java.util.ArrayList;

/**
 * Holds the fruit that the birds drop in the Gulel round.
 */
public class Tree {
	/** Updates that a fruit no bird holds stays on screen. */
	public static final float TIMEOUT = 60;
	public ArrayList<Apple> apples = new ArrayList<Apple>();

	public void addapple(int x, int y, String fruit) {
		apples.add(new Apple(x, y, TIMEOUT, fruit));
	}
}
