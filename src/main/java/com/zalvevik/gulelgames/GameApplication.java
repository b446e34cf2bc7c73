package com.zalvevik.gulelgames;

/**
 * Which game the picker chose last: "Gulel", "Target", "Balloons" or "Gulel Games".
 */
public class GameApplication {
	public static String GAME = "Gulel Games";
}
