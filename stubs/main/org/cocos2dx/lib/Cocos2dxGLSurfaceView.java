package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for Cocos2d-x's GL view: a GLSurfaceView that a layout can hold. It keeps the renderer
 * it is handed and starts no GL thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private Cocos2dxRenderer mCocos2dxRenderer;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		mCocos2dxRenderer = renderer;
	}
}
