package com.gallelor.android.ActiveMeeting7;

/**
 * H.264 encoder of the screen share (FloatWindowService keeps one); the counterpart of AvcDecoder.
 */
public class AvcEncoder {
}
