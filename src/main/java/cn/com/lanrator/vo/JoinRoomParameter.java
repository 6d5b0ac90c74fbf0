/*
 * Static fields act as process-wide join settings shared by every caller until reassigned.
 */
package cn.com.lanrator.vo;

public class JoinRoomParameter {
    public static String m_cid_roompass ="";
    public static String m_cid_room ="";
    public static boolean m_isSpeak_Meeting =false;
    public static boolean  m_cidmuteMic = true;
    public static boolean m_cidspeakerStatus = true;
    public static int m_cidcameraId =1;
}
