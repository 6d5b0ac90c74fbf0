/*
 * Builds a camera preview inside a rounded, clipped frame once a CameraPreview has been supplied.
 * Construction reads the circle and border widths, creates a Timer and starts polling: every 50 ms
 * a task hops to the main thread and either shows the preview or schedules itself again. show
 * sizes the frame from the camera's aspect ratio, wraps it in a container and adds that to this
 * layout. release stops the polling.
 */
package com.drabeto.cloud.app.view.face;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drabeto.cloud.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Des:
 * <p> 初始化View，启动线程，添加CameraView
 */
public class CircleRectCameraLayout extends RelativeLayout {

    /**
     * Frame width in pixels; show also scales the frame height from it. It stays 0 unless init
     * reads the attributes.
     */
    private int circleWidth = 0;
    private int cameraHeight = 0;
    private int borderWidth = 0;

    private Context mContext;
    private CameraPreview cameraPreview;

    /**
     * The timer runs pressTask on its own thread; pressTask holds the one pending poll so release
     * can cancel it.
     */
    private Timer timer;
    private TimerTask pressTask;

    public CircleRectCameraLayout(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public CircleRectCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public CircleRectCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }


    public CircleRectCameraLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        // 创建定时器
        timer = new Timer();
        // Attributes are read only when both style arguments are -1, which among the constructors
        // is only the two-argument one; the other paths leave circleWidth and borderWidth at 0.
        if (attrs != null && defStyleAttr == -1 && defStyleRes == -1){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCameraLayout, defStyleAttr, defStyleRes);
            // 默认宽度，同时作为摄像头的宽度
            circleWidth = (int) ta.getDimension(2, -2f);
            borderWidth = (int) ta.getDimension(0, 5);
            ta.recycle();
        }

        startView();
    }


    /**
     * 设置相机预览控件
     */
    public void setCameraPreview(CameraPreview cameraView){
        // The next poll after this assignment calls show. Once show has run no poll is scheduled,
        // so a later call only replaces the field.
        this.cameraPreview = cameraView;
    }

    /**
     * Cancels the pending poll and the timer thread. startView schedules on timer, so it must not
     * run after this.
     */
    public void release() {
        if (pressTask != null) {
            pressTask.cancel();
            pressTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 启动View
     */
    public void startView() {
        pressTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's thread, so the view work is posted to the main
                // looper.
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The finished task is cleared first, so each retry through startView
                        // installs a fresh one and release only ever sees the latest.
                        if (pressTask == null) {
                            return;
                        }
                        pressTask.cancel();
                        pressTask = null;
                        if (null != cameraPreview) {// cameraView就是我们自定义的控件（用来预览摄像头）
                            show();
                        } else {  //防止初始化View失败（cameraView还未被初始化）重新执行初始化View操作
                            startView();
                        }
                    }
                });
            }
        };
        // Because the task reschedules itself until cameraPreview exists, this single 50 ms delay
        // acts as a poll every 50 ms.
        timer.schedule(pressTask, 50);
    }

    /**
     * 显示出相机预览界面
     */
    private void show() {
        final RelativeLayout rlContainer = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        rlContainer.setBackgroundColor(Color.TRANSPARENT);
        // Clipping is off so the frame, taller than this container once the negative margins below
        // apply, can still draw outside it.
        rlContainer.setClipChildren(false);

        FrameLayout flCamera = new FrameLayout(mContext);
        Camera.Size cameraSize = cameraPreview.getCameraSize();// 获取相机张宽
        // Height follows the preview's width-to-height ratio: a 640x480 size with circleWidth 300
        // gives 1.333 * 300 = 400.
        cameraHeight = (int) ((cameraSize.width / (float)cameraSize.height) * circleWidth);
        RelativeLayout.LayoutParams fl_Params = new RelativeLayout.LayoutParams(circleWidth,cameraHeight);
        fl_Params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        flCamera.setLayoutParams(fl_Params);
        flCamera.addView(cameraPreview);

        flCamera.setOutlineProvider(viewOutlineProvider);
        flCamera.setClipToOutline(true);

        // With height 400, width 300 and border 5: -((100 / 2) - 5 / 2) = -(50 - 2) = -48 on top
        // and bottom.
        int marginLayout = -((cameraHeight - circleWidth) / 2 - borderWidth/2);
        rlParams.setMargins(0, marginLayout, 0, marginLayout);
        rlContainer.setLayoutParams(rlParams);
        rlContainer.addView(flCamera);
        addView(rlContainer);
    }

    /**
     * 摄像头布局裁剪
     */
    public ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int mBottom = view.getHeight(); //得到视图的高度
            int mWidth = view.getWidth();//得到视图宽度
            // cut is half the extra height: 400 tall by 300 wide gives 50, so the rounded
            // rectangle starts 50 px down, with dp_10 as its corner radius.
            int cut = (mBottom-mWidth)/2;
            outline.setRoundRect(0, cut, (int) (mWidth - getResources().getDimension(R.dimen.dp_0)), (int) (mBottom - cut - getResources().getDimension(R.dimen.dp_0)), getResources().getDimension(R.dimen.dp_10));
        }
    };

}
