package cn.com.lanrator.vo;

/**
 * A master server of the meeting network.
 */
public class MasterInfo {
    public int m_dwID;
    public String m_szServerName = "";
    public String m_szServerIP = "";
    public int m_dwLsnPort;
    public int m_dwUDPPort;
}
