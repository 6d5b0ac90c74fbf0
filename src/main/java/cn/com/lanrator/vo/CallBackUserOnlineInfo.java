/*
 * Parcelable message about online-user events, holding a sender uid, a nickname, a message type,
 * call and room data, times and an offline flag. Four action constants name local broadcasts that
 * can carry it. The Parcel constructor and writeToParcel handle the eleven fields in one shared
 * order: int, four strings, int, two strings, int, two strings.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CallBackUserOnlineInfo implements Parcelable {
    /**
     * Each action string equals its constant's name, so the values must stay unique among
     * receivers.
     */
    public static final String Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMTkickout = "Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMTkickout";
    public static final String Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMT = "Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMT";
    public static final String Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMTRefresh = "Imm_LocalBroadCast_Action_OnlineInfo_Msg_InviteMTRefresh";
    public static final String Imm_LocalBroadCast_Action_OnlineInfo_Mykickout = "Imm_LocalBroadCast_Action_OnlineInfo_Mykickout";

    public int m_src_uid;
    public String m_nick_name;
    public String m_msgType;
    public String m_strCallID;
    public int m_roomID;
    public String m_roomName;
    public String m_startTime;
    public String m_endTime;
    public int m_offlinemsg;
    public String m_roomInfo;
    public String m_strmsg_time;

    public CallBackUserOnlineInfo() {
        // -1 marks that no sender uid has been set, unlike the other ints, which start at 0.
        m_src_uid =-1;
        m_nick_name ="";
        m_msgType ="";
        m_strCallID="";
        m_roomID=0;
        m_roomName = "";
        m_startTime="";
        m_endTime="";
        m_offlinemsg = 0;
        m_roomInfo = "";
        // Every string starts empty rather than null, so a default instance parcels with no nulls.
        m_strmsg_time="";

    }
    public static final Parcelable.Creator<CallBackUserOnlineInfo> CREATOR = new Parcelable.Creator<CallBackUserOnlineInfo>() {
        public CallBackUserOnlineInfo createFromParcel(Parcel in) {
            return new CallBackUserOnlineInfo(in);
        }

        public CallBackUserOnlineInfo[] newArray(int size) {
            return new CallBackUserOnlineInfo[size];
        }
    };
    /**
     * The reads mirror writeToParcel field for field. Inserting a field in only one of the two
     * breaks every later read.
     */
    protected CallBackUserOnlineInfo(Parcel in) {

        m_src_uid = in.readInt();
        m_nick_name = in.readString();
        m_msgType = in.readString();
        m_strCallID = in.readString();
        m_roomID = in.readInt();
        m_roomName = in.readString();
        m_startTime = in.readString();
        m_endTime = in.readString();
        m_offlinemsg = in.readInt();
        m_roomInfo =in.readString();
        m_strmsg_time = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(m_src_uid);
        dest.writeString(m_nick_name);
        dest.writeString(m_msgType);
        dest.writeString(m_strCallID);
        dest.writeInt(m_roomID);
        dest.writeString(m_roomName);
        dest.writeString(m_startTime);
        dest.writeString(m_endTime);
        dest.writeInt(m_offlinemsg);
        dest.writeString(m_roomInfo);
        // The last field written, matching the last read in the Parcel constructor.
        dest.writeString(m_strmsg_time);
    }
}
