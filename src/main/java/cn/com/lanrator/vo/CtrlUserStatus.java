package cn.com.lanrator.vo;

/**
 * One action offered for a participant (mute, video, kick out...).
 */
public class CtrlUserStatus {
    public int m_index;
    public String m_ctrl_name = "";
    public int m_ctrl_imgid;
}
