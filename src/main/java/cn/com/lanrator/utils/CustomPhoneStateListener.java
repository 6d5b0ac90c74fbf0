package cn.com.lanrator.utils;

/**
 * Phone call state seen by the meeting audio: true while a phone call is on.
 */
public class CustomPhoneStateListener {
    public static boolean m_callphoneok = false;
}
