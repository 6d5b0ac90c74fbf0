package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.hardware.Camera;

/**
 * My camera and its encoder in the meeting. This host has no camera: the preview never starts and
 * nothing is compressed.
 */
public class VidEncWindow {
    public static Camera.Parameters mParameters = null;
    public AvcEncoder mEncoder = null;
    public boolean isCompressing = false;
    private final Context mContext;

    public VidEncWindow(Context context) {
        mContext = context;
    }

    public boolean ChangeEncode(int size) {
        return false;
    }

    public void StartPreview() {
    }

    public void lockFocus(Object callback, String fileName) {
    }
}
