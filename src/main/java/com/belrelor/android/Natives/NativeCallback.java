/*
 * Relays static callback calls to one listener held in a static field. Each relay method passes
 * its arguments unchanged to the matching OnNativeCallbackListener method, but only when a
 * listener is set and m_static_isExit is true, and drops the call otherwise. All state is static,
 * so one registration serves the whole process, and each setOnCallbackListener call replaces the
 * one before.
 */
package com.belrelor.android.Natives;

public class NativeCallback {

	private static String TAG = "NativeCallback";
	/**
	 * Null until set. While null, every relay call is dropped, and setting null again stops
	 * forwarding.
	 */
	private static OnNativeCallbackListener onCallbackListener = null;

	public static OnNativeCallbackListener getOnCallbackListener() {
		return onCallbackListener;
	}

	public static void setOnCallbackListener(OnNativeCallbackListener onCallbackListener) {
		NativeCallback.onCallbackListener = onCallbackListener;
	}
	/**
	 * Gates every relay. True, the default, lets calls through, and false mutes all of them
	 * whatever listener is set.
	 */
	public static boolean m_static_isExit = true;
	public static String m_StrIP = "";

	public static void callbackiactiveStatusCallback(byte[] data, int nLen) {
		// Reads the field once into a local, so the null check and the call use the same listener
		// even if another thread changes the field in between.
		OnNativeCallbackListener listener = onCallbackListener;
		if (listener != null && m_static_isExit) {
			listener.callbackiactiveStatusCallback(data, nLen);
		}

	}
	public static void callbackiactiveStatusIPCallback() {
		if (onCallbackListener != null && m_static_isExit && m_StrIP != null) {
			String ipString = "IP="+m_StrIP;
		}
	}
	
	public static void callbackiactiveStatusCallIPCallback(int nAckState) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackiactiveStatusCallIPCallback(nAckState);
		}
	}

	public static void callbackVocData(byte[] data, int nLen) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackVocData(data, nLen);
		}

	}

	public static void callbackScrData(int sizeX, int sizeY) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackScrData(sizeX, sizeY);
		}
	}

	public static void callbackVideoData(int sizeX, int sizeY, int nIndex) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackVideoData(sizeX, sizeY, nIndex);
		}

	}

	public static void callbackEWBData(byte[] lpData, int nLen, int status) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackEWBData(lpData, nLen, status);
		}

	}
	
	public static void Callbackopengl(int incel) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.Callbackopengl(incel);
		}

	}

	public static void callbackStatus(byte[] lpData, int nLen, int status) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackStatus(lpData, nLen, status);
		}

	}

	public static void callbackUserLoginStatus(int status) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackUserLoginStatus(status);
		}
	}

	public static void callbackMeetingInfoStatus(int status) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackMeetingInfoStatus(status);
		}
	}

	/**
	 * The listener method here has a different name: this relay calls
	 * callbackgkOnJniStringStatusCallBack, and the byte variant below calls
	 * callbackgkOnJniByteCallBack.
	 */
	public static void OnJniStringStatusCallBack(int status, String strStatusValue) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackgkOnJniStringStatusCallBack(status, strStatusValue);
		}
	}

	public static void OnJniByteCallBack(int status, byte[] byteStatusValue, int nLen) {
		if (onCallbackListener != null && m_static_isExit) {
			onCallbackListener.callbackgkOnJniByteCallBack(status, byteStatusValue, nLen);
		}
	}

	/**
	 * Each method runs directly on the thread that called the static relay, so an implementation
	 * that touches Android views must switch to the main thread itself.
	 */
	public static interface OnNativeCallbackListener {
		public void callbackStatus(byte[] lpData, int nLen, int status);

		public void callbackUserLoginStatus(int status);

		public void callbackMeetingInfoStatus(int status);

		public void callbackgkOnJniStringStatusCallBack(int status, String strStatusValue);

		public void callbackgkOnJniByteCallBack(int status, byte[] byteStatusValue, int nLen);
		
		public void callbackiactiveStatusCallback(byte[] data, int nLen);
		public void callbackiactiveStatusCallIPCallback(int nAckState);

		public void callbackVocData(byte[] data, int nLen);

		public void callbackScrData(int sizeX, int sizeY);

		public void callbackVideoData(int sizeX, int sizeY, int nIndex);

		public void callbackEWBData(byte[] lpData, int nLen, int status);

		public void Callbackopengl(int incel);
	}
}
