/*
 * Holds shared constants for the video and audio pipeline (status codes, playback states, default
 * codec settings, and buffer counts and sizes), plus three logging helpers whose bodies are empty.
 */
package com.gallelor.android.ActiveMeeting7;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class Util {
    private static final boolean gDebug = true;
	private static final boolean gDebugDetail = false;
	private static String 	TAG = "VOIP";
	/**
	 * The body is empty, so the text passed in is discarded; logE and logV below behave the same
	 * way.
	 */
	public static void logD(String sDbgText)
	{
	}
	
	public static void logE(String sDbgText)
	{
	}

	public static void logV(String sDbgText)
	{
	}

	/**
	 * Status codes: zero means success and every error is negative, so any failure compares below
	 * zero.
	 */
	public static final int SUCCESS = 0;
	public static final int ERROR_INVALID_PARAM = -1;
	public static final int ERROR_INVALID_STATE = -2;
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_PAUSED = 1;
	public static final int STATE_STARTED = 2;

	///////////////////////////////////////////////////////////////////////////
	// Video 
	///////////////////////////////////////////////////////////////////////////
	public static final String DEF_MIME_TYPE = "video/avc";
	public static final String DEF_MIME_TYPE1 = "video/hevc";
	public static final int DEF_WIDTH = 1280;
	public static final int DEF_HEIGHT = 720;
	public static final int DEF_FRAME_RATE = 30;
	/**
	 * In bits per second; 125000 is roughly 122 Kbit/s for the default 1280x720 at 30 frames per
	 * second.
	 */
	public static final int DEF_BITRATE = 125000;
	public static final int RAW_VID_BUF_CNT = 10;
	public static final int ENCODED_VID_BUF_CNT = 10;
	/**
	 * 20 * 1024 = 20480 bytes for each of the ENCODED_VID_BUF_CNT encoded video buffers.
	 */
	public static final int ENCODED_VID_BUF_SIZE = 20*1024;
	
	public static final int m_cmp264 = 3;//自定义的，264,265用于区分
	public static final int m_cmp265 = 10;
	///////////////////////////////////////////////////////////////////////////
	// Audio 
	///////////////////////////////////////////////////////////////////////////
	public final static String DEF_AUD_MIME_TYPE = "audio/mp4a-latm";
	public final static int DEF_AUD_SAMPLE_RATE = 48000;
	public final static int DEF_AUD_CHA_CONFIG = 2;
	public final static int DEF_AUD_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

	public final static int DEF_AUD_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
	public final static int DEF_AUD_BITRATE = 128 * 1024;	// 128K
	public final static int ENCODED_AUD_BUF_CNT = 50;
	public final static int ENCODED_AUD_BUF_SIZE = 10 * 1024;	// 10K

}
