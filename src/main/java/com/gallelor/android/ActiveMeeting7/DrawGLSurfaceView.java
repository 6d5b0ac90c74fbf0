/*
 * Wraps the given GLRenderer in a view that uses an OpenGL ES 2.0 context and redraws only on
 * request.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public class DrawGLSurfaceView extends GLSurfaceView {
    protected static final String TAG = "DrawGLSurfaceView";
    SurfaceHolder mHolder;
    GLRenderer glrender;
    
    public DrawGLSurfaceView(Context context,GLRenderer render) {
    	super(context);
    	
        setEGLContextClientVersion(2);

        // Set the Renderer for drawing on the GLSurfaceView
        glrender = render;
        
        setRenderer(glrender);
        // In this mode a frame is drawn only after requestRender or a surface change.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
   
    }
}
