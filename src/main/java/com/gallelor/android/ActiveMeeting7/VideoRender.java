/*
 * Binds one SurfaceView to a native video output slot given by index. On each surface change its
 * Surface goes to NativeFuncs.nativeSetVideoSurface with true, and on destruction the same call is
 * made with false. In between, refresh paints a background bitmap, or plain white, across the
 * whole surface when the render is open. Width and height from setVideoSize are only stored and
 * logged here.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.lanrator.utils.LOGUtils;

import com.belrelor.android.Natives.NativeFuncs;

public class VideoRender implements SurfaceHolder.Callback {
	private String TAG = VideoRender.class.getSimpleName();
	private int index = -1;

    private Bitmap backgroundBitmap;
    private Boolean isOpen;
    private int width;
    private int height;
    private SurfaceHolder mHolder;
    private SurfaceView mSurfaceview;

    ActiveMeeting7Activity mContext = null;

    @SuppressWarnings("deprecation")
	public VideoRender(Context ctx,int index, SurfaceView sv, Boolean isOpen){
        mContext = (ActiveMeeting7Activity)ctx;
        this.index = index;
        this.isOpen = isOpen;
        this.mSurfaceview = sv;
        
        Resources resources = mContext.getResources();
        Drawable bs = resources.getDrawable(R.drawable.imm_ewb_back);
        mSurfaceview.setBackgroundDrawable(bs);

        mHolder = mSurfaceview.getHolder();
        mHolder.addCallback(this);
    }

    public Boolean isOpen(){
        return isOpen;
    }

    public void setOpen(Boolean isOpen){
        this.isOpen = isOpen;
    }

    public SurfaceView getSurfaceview(){
        return mSurfaceview;
    }

    /**
     * Moves the callback from the old holder to the new view's holder, so surface events of the
     * old view no longer reach this object.
     */
    public void setSurfaceview(SurfaceView sv){
        this.mSurfaceview = sv;
        if(mHolder != null){
            mHolder.removeCallback(this);
        }
        mHolder = sv.getHolder();
        mHolder.addCallback(this);
    }

    public int getIndex(){
        return index;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
    
    public void setVideoSize(int nWidth,int nHeight)
    {
    	LOGUtils.i(TAG, "SetVideoSize width="+nWidth+", height="+nHeight);
    	this.width = nWidth;
    	this.height = nHeight;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    	LOGUtils.i(TAG, "surfaceChanged");
    	// Runs for every size or format change, so the same surface can be passed to the native
    	// call more than once.
    	NativeFuncs.nativeSetVideoSurface(mHolder.getSurface(), true,index);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	LOGUtils.i(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	LOGUtils.i(TAG, "surfaceDestroyed");
        // Once the background bitmap is recycled, refresh falls back to white until a new one is
        // set through setBackgroundBitmap.
        try{
            if(backgroundBitmap != null){
                if(backgroundBitmap.isRecycled() == false){
                    backgroundBitmap.recycle();
                }
            }
        }catch(Exception e){
        
        }
        
    	NativeFuncs.nativeSetVideoSurface(mHolder.getSurface(), false,index);
    }

    @SuppressWarnings("deprecation")
	public synchronized void refresh(){
    	mSurfaceview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.imm_ewb_back));
        if(!isOpen || mHolder == null){
            return;
        }

        mSurfaceview.setBackgroundResource(Color.TRANSPARENT);

        Canvas c = null;
        try{
            c = mHolder.lockCanvas();
            if(c == null)
                return;
            // The bitmap is stretched over the whole canvas; for example, a 640x360 image on a
            // 1280x720 canvas is drawn at twice its size on each axis.
            if(backgroundBitmap != null && !backgroundBitmap.isRecycled()){
                Rect rectdst = new Rect(0, 0, c.getWidth(), c.getHeight());
                Rect rectSrc = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                c.drawBitmap(backgroundBitmap, rectSrc, rectdst, new Paint());
            }else{
                c.drawColor(Color.WHITE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(c != null) 
                mHolder.unlockCanvasAndPost(c);
        }
    }

}
