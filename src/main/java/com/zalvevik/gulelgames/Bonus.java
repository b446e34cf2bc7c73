/*
 * A score label that rises one pixel per update and hides after 31 updates, or sooner if it passes
 * the top.
 */
package com.zalvevik.gulelgames;

public class Bonus {
public int centerX,centerY,speedX,speedY,color;
public boolean visible;
public String score;
public int d=0;
public Bonus(int x,int y,String sc,int colr)
{
	centerX=x;
	centerY=y;
	visible=true;
	speedY=-1;
	color=colr;
score=sc;
	
}

public void update()
{
	
	centerY+=speedY;
	d+=Math.abs(speedY);
	if(d>30||centerY<0)
		visible=false;
	
}
}
