package org.cocos2dx.lib;

/** Stand-in for Cocos2d-x's renderer, which draws the native game's frames; nothing draws here. */
public class Cocos2dxRenderer {
}
