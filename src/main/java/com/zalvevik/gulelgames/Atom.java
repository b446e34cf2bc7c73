/*
 * Moves a point by its float speeds on each update, cutting the result back to whole pixels.
 */
package com.zalvevik.gulelgames;

public class Atom {
int x=0;
int y=0;
float speedx=0;
float speedy=0;
int color;
public Atom(int X,int Y)
{
	x=X;
	y=Y;
}

public void update()
{
	x=(int)(x+speedx);
	y=(int)(y+speedy);
	
}


}
