package cn.com.lanrator.vo;

/**
 * One row of the network statistics table.
 */
public class Meeting_lost_table_item {
    public String m_strlostname = "";
    public String rcvdiubaolv = "";
    public String senddiubaolv = "";
    public String rcvmalv = "";
    public String sendmalv = "";
    public String rcvyanshi = "";
    public String sendyanshi = "";
}
