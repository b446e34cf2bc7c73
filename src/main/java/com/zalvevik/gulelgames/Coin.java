/*
 * Holds only a centre point for a coin.
 */
package com.zalvevik.gulelgames;

public class Coin {
public int centerX,centerY;

}
