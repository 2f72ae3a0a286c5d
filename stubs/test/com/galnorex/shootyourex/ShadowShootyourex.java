package com.galnorex.shootyourex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native game (libgame) under Robolectric: it takes the place of shootyourex's
 * native methods and holds the coins that addCoinsJNI gives the game.
 */
@Implements(shootyourex.class)
public class ShadowShootyourex extends ShadowActivity {
	public static int sCoins = 0;

	@Implementation
	protected void addCoinsJNI(int amount, boolean payVideoAd) {
		sCoins += amount;
	}
}
