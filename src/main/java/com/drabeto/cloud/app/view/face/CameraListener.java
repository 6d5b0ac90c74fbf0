package com.drabeto.cloud.app.view.face;

import android.graphics.Bitmap;

/**
 * 拍照回调: the captured picture, or null when the camera gave none.
 */
public interface CameraListener {
    void onCaptured(Bitmap bitmap);
}
