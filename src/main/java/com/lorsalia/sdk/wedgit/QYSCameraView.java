/*
 * Shows a camera preview panel: a surface view, a zoom toggle icon and a watermark control. Open,
 * stop and capture are forwarded to the QYSCameraInterface singleton. The camera opens only once
 * the surface exists: onStartPreview opens it directly if surfaceCreated has already run,
 * otherwise it registers this view as the holder callback so surfaceCreated opens it.
 * surfaceDestroyed stops the camera and clears that flag. Zoom switches between ZOOM_SMALL and
 * ZOOM_BIG and is reported through CameraEventListener, which is also handed to the watermark
 * view. The display type decides whether the zoom icon shows.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.QYSDisplayType;
import com.lorsalia.sdk.net.model.WaterMarkStatus;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;
import com.lorsalia.sdk.util.camera.preview.QYSCameraSurfaceView;

public class QYSCameraView extends RelativeLayout implements SurfaceHolder.Callback {
    public final static int ZOOM_SMALL = 1;
    public final static int ZOOM_BIG = 2;
    private Context mContent;
    private QYSCameraSurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView mZoomIv;
    private int mCurZoomType = ZOOM_SMALL;
    private View mContentView;
    /**
     * Records whether the preview surface currently exists; surfaceCreated sets it and
     * surfaceDestroyed clears it.
     */
    private boolean hasSurfaceCreated = false;
    private CameraEventListener mZoomListener;

    private WaterMarkOperatorView markOperatorView;
    /**
     * 根据不同的业务类型控制界面展示
     */
    private QYSDisplayType mUiDisplayType = QYSDisplayType.DEFAULT;


    public QYSCameraView(Context context) {
        this(context, null);
    }

    public QYSCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: init must inflate and find the views before initData reads the holder
        // and initEvent attaches the click listener.
        init(context);
        initData();
        initEvent();
    }

    private void init(Context context) {
        this.mContent = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.qys_camera_view, this, true);
        mSurfaceView = (QYSCameraSurfaceView) mContentView.findViewById(R.id.surfaceview);
        mZoomIv = (ImageView) mContentView.findViewById(R.id.iv_zoom);
        markOperatorView = mContentView.findViewById(R.id.water_mark_operator_view);
    }

    private void initData() {
        mSurfaceHolder = mSurfaceView.getSurfaceHolder();
    }

    private void initEvent() {
        mZoomIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The state flips even without a listener, but the icon and the callback update
                // only when a listener is set, so the two can drift apart.
                mCurZoomType = (mCurZoomType == ZOOM_SMALL ? ZOOM_BIG : ZOOM_SMALL);
                if (null != mZoomListener) {
                    setZoomResourse();
                    mZoomListener.zoomTypeChanged(mCurZoomType);
                }
            }
        });
    }

    private void setZoomResourse() {
        if (mCurZoomType == ZOOM_SMALL) {
            mZoomIv.setImageResource(R.drawable.icon_zoom_out_seal_sdk);
        } else {
            mZoomIv.setImageResource(R.drawable.icon_zoom_in_seal_sdk);
        }
    }

    public void onStartPreview() {
        if (hasSurfaceCreated) {
            openCamera();
        } else {
            mSurfaceHolder.addCallback(this);
            // The platform ignores this surface type from API 11 on and sets it automatically.
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void openCamera() {
        QYSCameraInterface.getInstance().doOpenCamera(mSurfaceHolder, 1.33f);
    }

    public void onStopCamera() {
        QYSCameraInterface.getInstance().doStopCamera();
    }

    public void shutter() {
        QYSCameraInterface.getInstance().doTakePicture();
    }

    /**
     * This is not a pure query: when zoom is big it switches back to small and notifies the
     * listener, so true means the view was big and has just been reset to small.
     */
    public boolean isZoomTypeBig() {
        if (mCurZoomType == ZOOM_SMALL)
            return false;
        else {
            mCurZoomType = ZOOM_SMALL;
            if (null != mZoomListener) {
                setZoomResourse();
                mZoomListener.zoomTypeChanged(mCurZoomType);
            }
            return true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second surfaceCreated from reopening the camera before
        // surfaceDestroyed runs.
        if (!hasSurfaceCreated) {
            hasSurfaceCreated = true;
            openCamera();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onStartPreview register for a new surface instead of
        // opening the camera on a dead one.
        hasSurfaceCreated = false;
        QYSCameraInterface.getInstance().doStopCamera();
    }

    public void setUiDisplayType(QYSDisplayType type) {
        mUiDisplayType = type;
        // Zoom is offered only for DEFAULT, MONITOR_SEAL_USING and MONITOR_SEAL_USED, the same set
        // that displayUploadPhoto checks.
        boolean supportZoom = mUiDisplayType == QYSDisplayType.DEFAULT ||
                mUiDisplayType == QYSDisplayType.MONITOR_SEAL_USING ||
                mUiDisplayType == QYSDisplayType.MONITOR_SEAL_USED;
        mZoomIv.setVisibility(supportZoom ? VISIBLE : GONE);
    }

    /**
     * 是否显示上传相机
     */
    public boolean displayUploadPhoto() {
        return mUiDisplayType == QYSDisplayType.DEFAULT ||
                mUiDisplayType == QYSDisplayType.MONITOR_SEAL_USING ||
                mUiDisplayType == QYSDisplayType.MONITOR_SEAL_USED;

    }

    public void setWaterMarkStatus(WaterMarkStatus status) {
        markOperatorView.setWaterMarkStatus(status);
    }

    public void setCameraEventListener(CameraEventListener mZoomListener) {
        this.mZoomListener = mZoomListener;
        // The watermark view gets the same listener, so one object receives both zoom and
        // watermark events.
        markOperatorView.setCameraEventListener(mZoomListener);
    }
    /**
     * zoomTypeChanged receives ZOOM_SMALL or ZOOM_BIG; onWatermarkPhotoClick is raised through the
     * watermark operator view.
     */
    public interface CameraEventListener {
        /**
         * 相机类型切换（放大、缩小）输入放大、缩小回调
         */
        void zoomTypeChanged(int zoomType);
        /**
         * 开启水印拍摄
         */
        void onWatermarkPhotoClick();
    }
}
