package org.cocos2dx.lib;

/** Stand-in for Cocos2d-x's helper: it keeps whether the background music is paused. */
public class Cocos2dxHelper {
	private static boolean sBackgroundMusicPaused = false;

	public static void pauseBackgroundMusic() {
		sBackgroundMusicPaused = true;
	}

	public static void resumeBackgroundMusic() {
		sBackgroundMusicPaused = false;
	}

	public static boolean isBackgroundMusicPaused() {
		return sBackgroundMusicPaused;
	}
}
