/*
 * Parcelable status report for one user: request number, uid, id name, nickname, status and online
 * flag, written and read in that order.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CallBackUserStatus implements Parcelable{
    /**
     * Dotted value, unlike the underscore actions in the sibling classes. Receivers must match it
     * exactly.
     */
    public static final String Imm_LocalBroadCast_Action_OnlineInfo_UserStatus = "Imm.LocalBroadCast.Action.OnlineInfo.UserStatus";

    /**
     * Kept together with the other fields through the parcel round trip.
     */
    public int m_reqNo;
    public int m_uid;
    public String m_idName;
    public String m_nickName;
    public int m_status;
    public int m_online;
    public static final Parcelable.Creator<CallBackUserStatus> CREATOR = new Parcelable.Creator<CallBackUserStatus>() {
        public CallBackUserStatus createFromParcel(Parcel in) {
            return new CallBackUserStatus(in);
        }

        public CallBackUserStatus[] newArray(int size) {
            return new CallBackUserStatus[size];
        }
    };
    /**
     * Default instance with zeros and empty strings, so no field is null.
     */
    public CallBackUserStatus() {
        m_reqNo= 0;
        m_uid = 0;
        m_idName ="";
        m_nickName ="";
        m_status = 0;
        m_online = 0;
    }
    /**
     * Reads int, int, string, string, int, int, matching writeToParcel.
     */
    protected CallBackUserStatus(Parcel in) {

        m_reqNo = in.readInt();
        m_uid = in.readInt();
        m_idName = in.readString();
        m_nickName = in.readString();
        m_status =in.readInt();
        m_online = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(m_reqNo);
        dest.writeInt(m_uid);
        dest.writeString(m_idName);
        dest.writeString(m_nickName);
        dest.writeInt(m_status);
        dest.writeInt(m_online);

    }
}
