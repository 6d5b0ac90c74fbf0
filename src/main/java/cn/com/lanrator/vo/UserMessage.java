package cn.com.lanrator.vo;

import java.util.Date;

/**
 * One chat message in the meeting.
 */
public class UserMessage {
    public int Image = 0;
    public String Message = "";
    public Date Time;
    public int avatarId;
    public boolean isMe;
    public boolean isPrivate;
    public String othername = "";
}
