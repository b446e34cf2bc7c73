/*
 * Places the first count entries, 5 of the 10 slots, 5 pixels right of and below the slingshot's
 * default point, and clears visible. Both count and visible are static, so count must stay at 10
 * or below.
 */
package com.zalvevik.gulelgames;

public class HalfPath {
public static int count = 5;
public int centerX[] = new int[10];
public int centerY[] = new int[10];
public static boolean visible;

public HalfPath() {
	for(int k=0; k<count; k++) {
		centerX[k] = Slingshot.DefaultX + 5;
		centerY[k] = Slingshot.DefaultY + 5;
	}
	visible=false;
}
}
