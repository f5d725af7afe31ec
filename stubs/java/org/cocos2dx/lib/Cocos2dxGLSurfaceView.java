/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the engine's renderer is not part of this
 * project): a plain GLSurfaceView.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
    public Cocos2dxGLSurfaceView(Context context)
    {
        // A bare GLSurfaceView; the engine's view also handles touch and key input for the game.
        super(context);
    }
}
