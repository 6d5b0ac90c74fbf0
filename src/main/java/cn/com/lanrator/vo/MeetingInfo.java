/*
 * Serializable set of connection and login settings. The constructor fills every field with a
 * default, such as three master hosts, a TCP port and the user type. Instances can be passed in an
 * Intent or Bundle as a Serializable.
 */
package cn.com.lanrator.vo;

import java.io.Serializable;

public class MeetingInfo  implements  Serializable{
    public MeetingInfo() {
        // The same host as master_ip0.
        srvIP = "master.meeting.example" ;
        roompass = "";
        username = "";
        userpass = "" ;
        userType = 2 ;
        isAnonymous = 1 ;
        nickname = "";
        enterprisename = "imm";
        sdk_mode = 0 ;
        serverUTF8 = 1 ;
        head = "liveuc" ; 
        m_MCU_index = 2 ;
        m_isUserCurInfo = false  ;
        m_islogout = false ;
        m_speakopen = false ;
        
        // The port is kept as a String, so it must be parsed before use as a number.
        servertcpport = "11010";
        meetingSerial = "";
        // Held as the string "0", not as a boolean.
        m_bMD5 = "0";
        m_isSpeak_Meeting = false;
        m_cidmuteMic = true;
        m_src_uid =0;
        roomId=0;
        // Three master hosts in order: ip0 through ip2.
        master_ip0 = "master.meeting.example";
        master_ip1 = "master2.meeting.example";
        master_ip2 = "master3.meeting.example";
    }
    public String srvIP ;
    public String roompass ;
    public String username ;
    public String userpass ;
    public int userType ;
    public int isAnonymous ;
    public  String nickname;
    public String enterprisename;
    public int sdk_mode ;
    public int serverUTF8 ;
    public String head ;
    public int m_MCU_index ;
    public boolean m_isUserCurInfo  ;
    public boolean m_islogout;
    public boolean m_speakopen;
    public String servertcpport ;
    public String meetingSerial ;
    public String m_bMD5 ;
    public boolean m_isSpeak_Meeting;
    public boolean m_cidmuteMic;

    public int m_src_uid;
    public int roomId;

    public String master_ip0 ;
    public String master_ip1 ;
    public String master_ip2 ;
}
