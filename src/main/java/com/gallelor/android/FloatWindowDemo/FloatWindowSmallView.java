/*
 * Shows a small floating view in its own window that the user can drag around the screen, and that
 * returns to ActiveMeeting7Activity when tapped. onTouchEvent moves the window by rewriting the x
 * and y of its WindowManager params. A tap is a down and an up at the same point; it ends the
 * native content stream and encoder when the activity's flag is set, starts the activity, removes
 * the small window and stops FloatWindowService. The static GoActiveMeetingActivity does a similar
 * return without a touch, using the context saved by the last view built. setParams must be called
 * before the first drag.
 */
package com.gallelor.android.FloatWindowDemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

public class FloatWindowSmallView extends LinearLayout {  
	/** 
	 * 记录小悬浮窗的宽度 
	 */  
	public static int viewWidth;  

	/** 
	 * 记录小悬浮窗的高度 
	 */  
	public static int viewHeight;  

	/** 
	 * 用于更新小悬浮窗的位置 
	 */  
	private WindowManager windowManager;  

	/** 
	 * 小悬浮窗的参数 
	 */  
	private WindowManager.LayoutParams mParams;  

	/** 
	 * 记录当前手指位置在屏幕上的横坐标值 
	 */  
	private float xInScreen;  

	/** 
	 * 记录当前手指位置在屏幕上的纵坐标值 
	 */  
	private float yInScreen;  

	/** 
	 * 记录手指按下时在屏幕上的横坐标的值 
	 */  
	private float xDownInScreen;  

	/** 
	 * 记录手指按下时在屏幕上的纵坐标的值 
	 */  
	private float yDownInScreen;  

	/** 
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值 
	 */  
	private float xInView;  

	/** 
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值 
	 */  
	private float yInView;  
	
	/**
	 * Static so that GoActiveMeetingActivity can reach a context without an instance; each new
	 * view overwrites it with its own context.
	 */
	private  static Context m_context = null;
	
	/** 
	 * 悬浮窗按钮的布局 
	 */  
	RelativeLayout float_window_left = null;
	RelativeLayout float_window_right = null;

	   
	
	
	public FloatWindowSmallView(Context context) {  
		super(context);
		m_context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
		LayoutInflater.from(context).inflate(R.layout.imm_float_window_small, this);  
		View view = findViewById(R.id.small_window_layout);  
		// These are the sizes declared in the layout's params, not measured sizes, and every new
		// instance overwrites these shared statics.
		viewWidth = view.getLayoutParams().width;  
		viewHeight = view.getLayoutParams().height;  
		
		float_window_right = (RelativeLayout)findViewById(R.id.float_window_right);
		
	}  
	 


	@Override  
	public boolean onTouchEvent(MotionEvent event) {  
		switch (event.getAction()) {  
		case MotionEvent.ACTION_DOWN:  
			xInView = event.getX();  
			yInView = event.getY();  
			xDownInScreen = event.getRawX();  
			// The down and current positions get the same status bar offset, so they can be
			// compared exactly when the finger is lifted.
			yDownInScreen = event.getRawY() - ScreenUtils.getStatusBarHeight();  
			xInScreen = event.getRawX();  
			yInScreen = event.getRawY() - ScreenUtils.getStatusBarHeight(); 
			break;  
		case MotionEvent.ACTION_MOVE:  
			xInScreen = event.getRawX();  
			yInScreen = event.getRawY() - ScreenUtils.getStatusBarHeight();  
			// 手指移动的时候更新小悬浮窗的位置  
			updateViewPosition();  
			break;  
		case MotionEvent.ACTION_UP:  
			// 如果手指离开屏幕时，xDownInScreen和xInScreen相等，且yDownInScreen和yInScreen相等，则视为触发了单击事件。  
			
			if (xDownInScreen == xInScreen && yDownInScreen == yInScreen) {  
				// The equality check is exact, so even a one-pixel ACTION_MOVE between down and up
				// makes the gesture a drag and skips all of this.
				try {
					//关闭视频	
					if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null  )
					{
						//如果此时在双流 关闭掉
						if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isStopVideoDoubleStream)
						{
							// An encoder value of 0 means there is nothing to end; resetting it to
							// 0 afterwards keeps a later tap from ending the same handle twice.
							if(FloatWindowService.encoder != 0)
							{
								NativeFuncs.nativeCompressEnd(FloatWindowService.encoder);
								FloatWindowService.encoder = 0;
							}
							if(FloatWindowService.m_FloatWindowService != null)
							{
								FloatWindowService.m_FloatWindowService.SendHandlerStopDshare();
							}
							NativeFuncs.nativeStopContentStream();
						}
						
						
						
						
						Intent nintent = new Intent(m_context,ActiveMeeting7Activity.class);
						// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
						// a context that is not an activity, such as a service.
						nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getContext().startActivity(nintent);
					}
				}catch(Exception e1)
				{
					
				}

				// This runs after the try block, so the window is removed and the service stopped
				// even when the activity is absent or a step above throws.
				MyWindowManager.removeSmallWindow(m_context);
				Intent intent = new Intent(m_context, FloatWindowService.class);  
				m_context.stopService(intent);  
			}  
			break;  
		default:  
			break;  
		}  
		return true;  
	}  
	
	/**
	 * Unlike a tap, this only ends the encoder, leaving the content stream and the stop message
	 * alone, and it adds the "fuchuangdianji" extra. It does nothing until a view has been built.
	 */
	public static  void  GoActiveMeetingActivity(){
		if(m_context != null ){
			try{
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null  ){
					//如果此时在双流 关闭掉
					if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isStopVideoDoubleStream )
					{
						if(FloatWindowService.encoder != 0)
						{
							NativeFuncs.nativeCompressEnd(FloatWindowService.encoder);
							FloatWindowService.encoder = 0;
						}
					}
					Intent nintent = new Intent(m_context,ActiveMeeting7Activity.class);
					Bundle bundle = new Bundle();
					nintent.putExtra("fuchuangdianji", "yes");
					nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					m_context.startActivity(nintent);
				}
			}catch(Exception e1)
			{
				
			}
			MyWindowManager.removeSmallWindow(m_context);
			Intent intent = new Intent(m_context, FloatWindowService.class);  
			m_context.stopService(intent);  
		}
	}

	/** 
	 * 将小悬浮窗的参数传入，用于更新小悬浮窗的位置。 
	 *  
	 * @param params 
	 *            小悬浮窗的参数 
	 */  
	public void setParams(WindowManager.LayoutParams params) {  
		// This must be the same params object that was used to add the view, because
		// updateViewPosition edits it in place and passes it back to the WindowManager.
		mParams = params;  
	}  
	
	/** 
	 * 更新小悬浮窗在屏幕中的位置。 
	 */  
	private void updateViewPosition() {  
		// The touch point's offset inside the view is kept constant. For example, a finger at
		// (300, 500) that went down at (40, 20) in the view puts the window at (260, 480).
		mParams.x = (int) (xInScreen - xInView);  
		mParams.y = (int) (yInScreen - yInView);  
		windowManager.updateViewLayout(this, mParams);  
	}  
	
	private void openBigWindow() {
		MyWindowManager.removeSmallWindow(getContext());  
	}  

}
