/*
 * Stand-in for cocos2d-x's Cocos2dxActivity (the engine is not part of this project):
 * an Activity whose onCreate shows the GL view that onCreateView() makes.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only shows the view; the engine's onCreate also sets up its native side and renderer.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView()
    {
        return new Cocos2dxGLSurfaceView(this);
    }
}
