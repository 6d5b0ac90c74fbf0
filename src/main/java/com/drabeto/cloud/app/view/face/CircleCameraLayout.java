/*
 * Waits for a CameraPreview and then shows it inside a circular clip. startView schedules a
 * one-shot Timer task every 50 ms that moves to the main thread and either builds the layout with
 * show or schedules itself again, so only setCameraPreview ends the waiting. show places the
 * preview in a FrameLayout whose height follows the camera's aspect ratio and whose outline is the
 * centred circle. release cancels the timer, after which startView and any task already posted do
 * nothing.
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
 * 圆形相机预览: shows the CameraPreview clipped to a circle once it has been supplied (polled every 50 ms,
 * like CircleRectCameraLayout).
 */
public class CircleCameraLayout extends RelativeLayout {

    /**
     * Diameter in pixels: the dp_200 dimension unless the circle_camera_width attribute overrides
     * it.
     */
    private int circleWidth = 0;
    /**
     * Computed in show from the camera's aspect ratio.
     */
    private int cameraHeight = 0;
    /**
     * Stays 0 without attributes; with attributes the default is 5 pixels.
     */
    private int borderWidth = 0;

    private Context mContext;
    private CameraPreview cameraPreview;

    /**
     * Null after release; both scheduling paths check it, because scheduling on a cancelled Timer
     * throws.
     */
    private Timer timer;
    private TimerTask pressTask;

    public CircleCameraLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        timer = new Timer();
        circleWidth = (int) getResources().getDimension(R.dimen.dp_200);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCameraLayout);
            circleWidth = (int) ta.getDimension(R.styleable.CircleCameraLayout_circle_camera_width, circleWidth);
            borderWidth = (int) ta.getDimension(R.styleable.CircleCameraLayout_circle_border_width, 5);
            ta.recycle();
        }
        // Polling starts at construction, so a preview set later is picked up within about 50 ms.
        startView();
    }

    /**
     * 设置相机预览控件
     */
    public void setCameraPreview(CameraPreview cameraView) {
        // Only stores the view; it is shown by the polling only while the polling is still
        // running.
        this.cameraPreview = cameraView;
    }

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
     * 启动View: shows the preview as soon as there is one.
     */
    public void startView() {
        if (timer == null) {
            return;
        }
        pressTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread and views may only be changed on
                // the main thread, so the work is posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The task is one-shot; clearing it lets release skip it and startView
                        // create the next one.
                        if (pressTask != null) {
                            pressTask.cancel();
                            pressTask = null;
                        }
                        // release ran between the timer firing and this post, so nothing is shown
                        // or rescheduled.
                        if (timer == null) {
                            return;
                        }
                        if (null != cameraPreview) {
                            show();
                        } else {
                            startView();
                        }
                    }
                });
            }
        };
        timer.schedule(pressTask, 50);
    }

    private void show() {
        // Drops the container of an earlier show and detaches the preview from any former parent,
        // since a view can have only one parent.
        removeAllViews();
        if (cameraPreview.getParent() != null) {
            ((android.view.ViewGroup) cameraPreview.getParent()).removeView(cameraPreview);
        }
        final RelativeLayout rlContainer = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlContainer.setBackgroundColor(Color.TRANSPARENT);
        rlContainer.setClipChildren(false);

        FrameLayout flCamera = new FrameLayout(mContext);
        Camera.Size cameraSize = cameraPreview.getCameraSize();
        if (cameraSize == null) {
            cameraHeight = circleWidth;
        } else {
            // The camera size is landscape while the preview is turned upright, so width/height
            // scales the circle width into the frame height: 640x480 with a 600 px circle gives
            // 800.
            cameraHeight = (int) ((cameraSize.width / (float) cameraSize.height) * circleWidth);
        }
        RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(circleWidth, cameraHeight);
        flParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        flCamera.setLayoutParams(flParams);
        flCamera.addView(cameraPreview);
        flCamera.setOutlineProvider(viewOutlineProvider);
        flCamera.setClipToOutline(true);

        // Negative margins pull the container in by the overhang above and below the circle, less
        // half the border: height 800, circle 600 and border 10 give -(100 - 5) = -95.
        int marginLayout = -((cameraHeight - circleWidth) / 2 - borderWidth / 2);
        rlParams.setMargins(0, marginLayout, 0, marginLayout);
        rlContainer.setLayoutParams(rlParams);
        rlContainer.addView(flCamera);
        addView(rlContainer);
    }

    /**
     * 摄像头布局裁剪: the circle in the middle of the preview.
     */
    public ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int height = view.getHeight();
            int width = view.getWidth();
            // Cut is the overhang at top and bottom, so the oval is a width-sized circle centred
            // vertically: a 600x800 view clips to (0,100)-(600,700).
            int cut = (height - width) / 2;
            outline.setOval(0, cut, width, width + cut);
        }
    };
}
