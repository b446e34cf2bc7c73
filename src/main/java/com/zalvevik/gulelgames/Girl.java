/*
 * Holds a centre point; update does nothing.
 */
package com.zalvevik.gulelgames;

public class Girl {
public int centerX,centerY;
public void update()
{
	
}
}
