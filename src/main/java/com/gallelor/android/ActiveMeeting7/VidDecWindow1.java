/*
 * Shows a video bitmap on a SurfaceView and lets the user pan and pinch-zoom it. createVv
 * registers the surface callback and touch listener; surfaceCreated then starts a thread that
 * redraws about every 60 ms until surfaceDestroyed clears mbLoop. setOpen and surfaceDestroyed
 * recycle the bitmap while holding mBitmapLock, which Draw also holds while drawing. Touch
 * handling updates drawStart, mCanvasX and mCanvasY, which Draw uses as the offset and size of the
 * destination rectangle.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.lanrator.utils.AppMessage;

import java.util.Calendar;

public class VidDecWindow1 implements SurfaceHolder.Callback, Runnable, View.OnTouchListener
{
	private ActiveMeeting7Activity mContext = null;
	public SurfaceView	 svv;
	public SurfaceHolder mSurfaceHolderVv = null;

	int mSizeX = 0;
	int mSizeY = 0;

	int mCanvasX = 0;
	int mCanvasY = 0;
	int mOrgCanvasX = 0;
	int mOrgCanvasY = 0;
	
	Thread thThis;
	boolean mbLoop = false;
	Bitmap VideoBit;
	int mViewMode = 0;
	private Boolean mbOpen = false;
	private final Object mBitmapLock = new Object();
	
	int mode = 0;
    Matrix mmatrix= new Matrix();//设置矩阵为原始图象
    Matrix savedMatrix = new Matrix();//设置保存原始图象的矩阵
    PointF start = new PointF();
    PointF end = new PointF();
    PointF mid = new PointF();

    /**
     * Top-left offset of the drawn image, kept between (mOrgCanvas - mCanvas) and 0 on each axis
     * so the image keeps covering the view.
     */
    PointF drawStart = new PointF();
  
	float oldDist = 1f;
	float mOldScale = 1f;
	private static final int NONE = 0;//初始状态  
    private static final int DRAG = 1;//拖动  
    private static final int ZOOM = 2;//缩放  
	
	public VidDecWindow1(Context ctx)
	{   
		mContext = (ActiveMeeting7Activity) ctx;

	}
	
    // 设置预览图像显示模式
	public void setViewMode(int nMode)
	{
		mViewMode = nMode;
	}

	/**
	 * Loads only when mViewMode is non-zero, and leaves everything unchanged if the file cannot be
	 * decoded. createBitmap may return the source itself for a full-size copy, hence the identity
	 * check before recycling the original.
	 */
	public void ViewJpgFile(String strFileName)
	{
		if(mViewMode == 0)
			return;
	
		// Original Image
		Bitmap VideoBitOrg = BitmapFactory.decodeFile(strFileName);
		if (VideoBitOrg == null)
			return;
		
		VideoBit = Bitmap.createBitmap(VideoBitOrg, 0, 0, VideoBitOrg.getWidth(), VideoBitOrg.getHeight());
		mSizeX = VideoBit.getWidth();
		mSizeY = VideoBit.getHeight();
		if (VideoBit != VideoBitOrg)
			VideoBitOrg.recycle();
	}
	
	/**
	 * A CanvasY of 0 keeps the view's current layout height, and Bottom becomes the top margin.
	 * mSizeX/Y start at the canvas size so Draw's positive-size check passes before any bitmap
	 * size is set.
	 */
	public void createVv(SurfaceView sv, int CanvasX,int CanvasY,int Bottom)
	{   
		svv = sv;
		mSurfaceHolderVv = svv.getHolder();

		mSurfaceHolderVv.addCallback(this);    // 为SurfaceView添加状态监听
		
		int nLayoutHeight = CanvasY;
		if(CanvasY == 0)
		{
			 ViewGroup.LayoutParams lp = svv.getLayoutParams();
			 nLayoutHeight = lp.height;
		}

		{
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CanvasX, nLayoutHeight);
			params.setMargins(0, Bottom, 0, 0);
			svv.setLayoutParams(params);   		
		}

		svv.setDrawingCacheBackgroundColor(0x00000000);
		svv.setOnTouchListener(this);  
		
		mOrgCanvasX = mCanvasX = CanvasX;
		mOrgCanvasY = mCanvasY = CanvasY;
		
		mSizeX = CanvasX;
		mSizeY = CanvasY;
	}
	
	/**
	 * Returns 0 and keeps the bitmap when the size is unchanged and one exists; otherwise it
	 * recycles the old one, allocates an RGB_565 bitmap of the new size and returns 1.
	 */
	public int SetBitmapSize(int nSizeX, int nSizeY)
	{
		if(mSizeX == nSizeX && mSizeY == nSizeY && VideoBit != null)
			return 0;
		
		mSizeX = nSizeX; mSizeY = nSizeY;

		if(VideoBit != null && VideoBit.isRecycled() == false)
			VideoBit.recycle();
		VideoBit = Bitmap.createBitmap(mSizeX, mSizeY, Bitmap.Config.RGB_565);
		
		return 1;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Returns at once unless the activity's m_isExit flag is set; the static activity
		// reference is read outside the try, so it must be non-null here.
		if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit)
			return;

		try
		{
		    // The canvas is locked only to read its size, which resets both the current and
		    // original canvas dimensions and so drops any zoom extent.
		    Canvas c = mSurfaceHolderVv.lockCanvas();
		    if(c != null)
		    {
				mOrgCanvasX = mCanvasX = c.getWidth();
				mOrgCanvasY = mCanvasY = c.getHeight();
				
				mSurfaceHolderVv.unlockCanvasAndPost(c);
		    }
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{   
		// Re-registers the callback on the view's current holder, then starts a new draw thread;
		// each surface creation starts another one.
		if(mSurfaceHolderVv != null)
		{
			mSurfaceHolderVv.removeCallback(this);// 移除状态监听
			mSurfaceHolderVv = svv.getHolder();
			mSurfaceHolderVv.addCallback(this);// 重新换绑
		}
		mbLoop = true;
		thThis = new Thread(this);
		thThis.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{   
		// The recycle waits under mBitmapLock for a draw in progress; later passes find no bitmap
		// and paint the background colour.
		mbLoop = false;
		try
		{
			synchronized (mBitmapLock)
			{
			if(VideoBit != null && VideoBit.isRecycled() == false)
				VideoBit.recycle();
			VideoBit = null;    
			}
		}
		catch(Exception e)
		{
		
		}
	}

	@Override
	public void run()
	{
		while(mbLoop)
		{   
			try
			{
				// Sleeping first spaces passes about 60 ms apart; an interrupt is only logged, and
				// the loop ends only once mbLoop is false.
				Thread.sleep(60);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			synchronized (mSurfaceHolderVv)
			{
			    Draw();
			}
		}
	}

    public void Draw()
    {   
		if(mSurfaceHolderVv == null) return;

		Canvas c = null;
	    try
	    {
	    	c = mSurfaceHolderVv.lockCanvas();
		    if(c != null)
		    {
		   		if(mSizeX > 0 && mSizeY > 0)
		   		{
			   		// The destination is the zoomed size shifted by drawStart and inset one pixel
			   		// per side: an 800x450 canvas at drawStart (-10, -5) gives (-9, -4) to (789,
			   		// 444).
			   		int margin = 1;
			   		synchronized (mBitmapLock)
			   		{
			   		if (mbOpen && VideoBit != null && !VideoBit.isRecycled())
			   		{
			   			Rect rectSrc = new Rect(0, 0, mSizeX, mSizeY);
			   			//设置偏移量
			    		Rect rectDest = new Rect((int)drawStart.x + margin, (int)drawStart.y + margin,
			    				mCanvasX + (int)drawStart.x - margin, mCanvasY + (int)drawStart.y - margin);
			    		c.drawBitmap(VideoBit, rectSrc, rectDest, null);
			   		} 
			   		else
			   		{ 
			   			// A closed window, or a missing or recycled bitmap, shows the background
			   			// colour resource instead.
			   			c.drawColor(mContext.getResources().getColor(R.color.imm_main_video_bkg));
			   		}
			   		}
		   		}
		    }
	    } 
	    catch (Exception e)
	    {
	   		e.printStackTrace();
	    }
	    finally
	    {
	    	if(c != null)
	    		mSurfaceHolderVv.unlockCanvasAndPost(c);
	    }
    }
    
    private long firClick = 0;
    private long secClick = 0;
    private long distanceTime=0;
    private final int DOUBLE_CLICK_TIME = 300;
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        /** 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255 */
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
	        case MotionEvent.ACTION_DOWN://第一个手指按下事件
	        	savedMatrix.set(mmatrix);//设置初始图片
				start.set(event.getX(), event.getY());  
				end.set(event.getX(), event.getY());  
	            mode=DRAG;//拖拽模式
	            
				// A second press within 300 ms records the gap once; a gap of 51 to 299 ms counts
				// as a double tap, and either way both stamps reset. With taps at 1000 and 1200 ms
				// the gap is 200, a double tap; a press more than 300 ms later starts a new first
				// tap.
				if (firClick != 0)
				{
					Calendar myCalendar = Calendar.getInstance();
					if( myCalendar.getTimeInMillis() - firClick <= DOUBLE_CLICK_TIME )
					{
						if( secClick == 0 )
							distanceTime = ( secClick = myCalendar.getTimeInMillis() ) - firClick;

						if( distanceTime > 50 && distanceTime < DOUBLE_CLICK_TIME )
						{
							int old=mContext.mLayoutState;
							if( old!=mContext.mLayoutState)
							{
								Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1030);						
								ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
							}
							
							firClick = 0;
							secClick = 0;
						}	
						else
						{
							firClick = 0;
							secClick = 0;
						}
					}
					else
					{
						firClick = myCalendar.getTimeInMillis();
						distanceTime = 0;
					}
				}
				else
				{
					firClick = Calendar.getInstance().getTimeInMillis();
					distanceTime = 0;
				}

	            break;
	        case MotionEvent.ACTION_POINTER_UP:  
	        case MotionEvent.ACTION_UP:  
	        	/** 再有一个手指离开屏幕 */
	        	mode = NONE;
	            break;  
	        case MotionEvent.ACTION_POINTER_DOWN:
	        	// Zoom starts only when the fingers are more than 10 px apart, which also keeps
	        	// the later division by oldDist away from zero.
	        	oldDist = spacing(event);//获取两点之间的距离
	        	if(oldDist > 10f)
	        	{ 
	        		savedMatrix.set(mmatrix);//保存当前图像之间的位置、角度、缩放关系
	        		midPoint(mid,event);//获取两个点之间的中点
	        		mode = ZOOM;
	        	}  
	            break;  
	        case MotionEvent.ACTION_MOVE:  
	            if (mode == DRAG)  //拖动事件
	            {
	            	mmatrix.set(savedMatrix);
	                mmatrix.postTranslate(event.getX() - start.x, event.getY() - start.y);//设置平移距离
	              	
	                // drawStart moves by the finger's step since the last move, then is clamped to
	                // [mOrgCanvas - mCanvas, 0]; when unzoomed that range is just 0, so dragging
	                // has no visible effect.
	                drawStart.x += event.getX() - end.x;
	                drawStart.y += event.getY() - end.y;
	                drawStart.x =  drawStart.x > 0 ? 0 : drawStart.x;
	                drawStart.y =  drawStart.y > 0 ? 0 : drawStart.y;
	                drawStart.x = (int)drawStart.x + mCanvasX - mOrgCanvasX < 0 ? mOrgCanvasX - mCanvasX : drawStart.x;
	                drawStart.y = (int)drawStart.y + mCanvasY - mOrgCanvasY < 0 ? mOrgCanvasY - mCanvasY : drawStart.y;
	                end.x =  event.getX();
	                end.y =  event.getY();
	           }  
	            else if (mode == ZOOM)//缩放事件
	            {   
	                float newDist = spacing(event);  
	                if(newDist > 10f)
	                {   
	                    mmatrix.set(savedMatrix);  
	                    // Scale changes a tenth as fast as the spacing: going from 100 px to 150
	                    // px gives 50 / 1000 + 1 = 1.05.
	                    float scale = (newDist - oldDist)/(10f*oldDist) + 1;  
	                    mmatrix.postScale(scale, -1.f*scale, mid.x, mid.y);//前两个参数控制x轴和y轴方向上的缩放范围，后两个控制缩放点的中点。   
	                    
	                    // The combined zoom is clamped to 1..3. With mOldScale 1, scale 1.05 and
	                    // mid.x 200, drawStart.x moves by -10 and an 800 px view becomes 840 wide,
	                    // so the range is -40..0 and -10 stands.
	                    float tScale_factor = mOldScale * scale;

	                    float scale_factor = (tScale_factor < 1) ? 1 : tScale_factor;
	                    scale_factor = (scale_factor > 3) ? 3 :scale_factor;//控制最大最小缩放倍数

	                    drawStart.x += (mOldScale - scale_factor)*mid.x;
	                    drawStart.y += (mOldScale - scale_factor)*mid.y;
	                    
	                    mCanvasX = (int)(mOrgCanvasX * scale_factor) ;
	                    mCanvasY = (int)(mOrgCanvasY * scale_factor);
	                    
	                    drawStart.x =  drawStart.x > 0 ? 0 : drawStart.x;
		                drawStart.y =  drawStart.y > 0 ? 0 : drawStart.y;
		                drawStart.x = (int)drawStart.x + mCanvasX - mOrgCanvasX < 0 ? mOrgCanvasX - mCanvasX : drawStart.x;
		                drawStart.y = (int)drawStart.y + mCanvasY - mOrgCanvasY < 0 ? mOrgCanvasY - mCanvasY : drawStart.y;
		                
		                mOldScale = scale_factor;
	                }
	            }
	            break;  	 
        }
        
        return true;
    }
	
    
    /** 计算两个手指间的距离 */
    private float spacing(MotionEvent event)
    {     
        // Reads pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);  
        float y = event.getY(0) - event.getY(1);  
        return (float)Math.sqrt(x * x + y * y);  
    }  
    
    
    /** 计算两个手指间的中间点 */
    private void midPoint(PointF point, MotionEvent event)
    {  
        float x = event.getX(0) + event.getX(1);  
        float y = event.getY(0) + event.getY(1);  
        point.set(x / 2, y / 2);  
    }
	
	public Boolean isOpen()
	{
		return mbOpen;
	}
	
	public void setOpen(Boolean bOpen)
	{
		// Opening clears an existing bitmap to black. Closing recycles and drops it under
		// mBitmapLock, after which Draw paints the background until a new bitmap is made.
		if(bOpen)
		{
			if(VideoBit != null)
				VideoBit.eraseColor(Color.BLACK);
		}
		else
		{
			synchronized (mBitmapLock)
			{
			try{
				if(VideoBit != null)
				{
					if(VideoBit.isRecycled() == false)
						VideoBit.recycle();
				}
			}
			catch(Exception e)
			{
			
			}
			VideoBit = null;    
			}
		}
		mbOpen = bOpen;
	}
	
	public void refresh()
	{
	}
}
