package com.zalvevik.gulelgames.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.zalvevik.framework.Graphics;
import com.zalvevik.gulelgames.Assets;

/**
 * A button drawn from Buttons/b1.png, or b2.png while pressed, with its text at (textX, textY)
 * from its corner.
 */
public class MyButton {
	public String text;
	public int X, Y;
	public int textX, textY;
	public boolean pressed = false;

	public MyButton(String text, int X, int Y, int textX, int textY) {
		this.text = text;
		this.X = X;
		this.Y = Y;
		this.textX = textX;
		this.textY = textY;
	}

	public void draw(Graphics g, Paint paint) {
		g.drawImage(pressed ? Assets.QplayPressed : Assets.Qplay, X, Y);
		g.drawString(text, X + textX, Y + textY, Color.BLACK, paint);
	}
}
