package com.wellebex.winner.config;

/**
 * The screen's size in pixels, set when the app measures it.
 */
public class ScreenInfo {
	public static int screenWidth;
	public static int screenHeight;

	public static void set(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
}
