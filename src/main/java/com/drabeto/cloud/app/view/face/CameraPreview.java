/*
 * Shows a camera preview on a surface and turns the most recent preview frame into a picture on
 * request. The constructor opens the camera at once; surfaceCreated then attaches the surface and
 * starts the preview, and each preview frame replaces lastFrame. captureImage stops the preview,
 * converts lastFrame from NV21 to a bitmap, rotates it (and mirrors it for a front camera) and
 * passes it, or null, to the CameraListener. startPreview resumes after a capture and
 * releaseCamera frees the camera; once mCamera is null, every camera call here is skipped.
 */
package com.drabeto.cloud.app.view.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览: shows the front camera (the first camera when there is no front one) and takes the picture
 * from the latest preview frame, turned upright and mirrored like the preview.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    /**
     * Stays -1 when the device reports no camera, and openCamera then leaves mCamera null.
     */
    private int cameraId = -1;
    /**
     * True when the chosen camera faces front; decides the rotation and mirroring in toBitmap.
     */
    private boolean front;
    /**
     * Read once when the camera opens and null if opening failed; used by toBitmap and by
     * CircleCameraLayout through getCameraSize.
     */
    private Camera.Size previewSize;
    /**
     * Written by onPreviewFrame and read by captureImage; null after startPreview until a new
     * frame arrives.
     */
    private byte[] lastFrame;
    private boolean touchFocus = true;
    private CameraListener cameraListener;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        openCamera();
    }

    private void openCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            // The first camera is kept as a fallback and a front camera replaces it; with a back
            // camera at 0 and a front one at 1, cameraId ends as 1 with front true.
            if (cameraId == -1 || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            // Stops at the first front camera so a later camera can't replace it.
            if (front) {
                break;
            }
        }
        if (cameraId == -1) {
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
            // Turns only the on-screen preview; the bytes given to onPreviewFrame stay unrotated,
            // which is why toBitmap rotates them itself.
            mCamera.setDisplayOrientation(90);
            previewSize = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewCallback(this);
        } catch (RuntimeException e) {
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
        }
    }

    public Camera.Size getCameraSize() {
        return previewSize;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * Whether a touch on the preview focuses the camera.
     */
    public void setOnTouchEvent(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event starts focusing and is consumed; every other event gets the
        // default handling.
        if (touchFocus && mCamera != null && event.getAction() == MotionEvent.ACTION_UP) {
            try {
                // A RuntimeException from the camera here is ignored.
                mCamera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void startPreview() {
        if (mCamera == null) {
            return;
        }
        // Clears the frame from before, so a capture can't return a picture from the earlier
        // preview.
        lastFrame = null;
        // Registered again because captureImage and releaseCamera remove the callback.
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    /**
     * Stops the preview and hands the last frame to the listener (null when none came).
     */
    public void captureImage() {
        Bitmap bitmap = null;
        if (mCamera != null) {
            // Taken before the callback is removed and the preview stopped, so it is the last
            // frame delivered.
            byte[] frame = lastFrame;
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            // With no frame yet, e.g. a capture right after startPreview, the listener is still
            // called, with null.
            if (frame != null && previewSize != null) {
                bitmap = toBitmap(frame, previewSize.width, previewSize.height);
            }
        }
        if (cameraListener != null) {
            cameraListener.onCaptured(bitmap);
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        lastFrame = data;
    }

    /**
     * NV21 (the default preview format) to an upright bitmap.
     */
    private Bitmap toBitmap(byte[] nv21, int width, int height) {
        // An NV21 frame holds width*height luma bytes plus half as many chroma bytes; 640x480
        // needs 460800, and a shorter array yields null.
        if (nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = nv21[y * width + x] & 0xff;
                // Chroma follows the luma plane as interleaved V,U pairs, one pair per 2x2 block:
                // row y>>1 of that plane, column x rounded down to even. For x=5, y=3, width 640
                // the index is 307200+640+4.
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                // YUV to RGB with chroma centred on 128; clamp keeps each channel within 0..255.
                int r = clamp(lum + (int) (1.402f * v));
                int g = clamp(lum - (int) (0.344f * u + 0.714f * v));
                int b = clamp(lum + (int) (1.772f * u));
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap frame = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // Rotating the landscape frame makes it upright, so 640x480 becomes 480x640; the front
        // picture is then flipped left to right.
        matrix.postRotate(front ? 270 : 90);
        if (front) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            // A surface that can't be attached releases the camera for good; nothing in this view
            // reopens it.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // Only stops the preview; the camera stays open until releaseCamera, and a new surface
            // restarts the preview in surfaceCreated.
            mCamera.stopPreview();
        }
    }
}
