/*
 * Declares a class with no fields or methods.
 */
package com.zalvevik.gulelgames;

public class GamePlay {
}
