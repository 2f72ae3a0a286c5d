package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for Cocos2d-x's Java activity: the game's activity extends it and adds nothing here. */
public abstract class Cocos2dxActivity extends Activity {
}
