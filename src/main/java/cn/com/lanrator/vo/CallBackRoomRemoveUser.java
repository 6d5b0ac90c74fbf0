/*
 * Parcelable holder for a call ID, a room ID and a status string, written and read in that order.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CallBackRoomRemoveUser implements Parcelable {
    /**
     * The value equals the name, for use as a local broadcast action.
     */
    public static final String ImmRrmoveRoomLocalBroadcastReceivedCallBackRoomRemoveUser = "ImmRrmoveRoomLocalBroadcastReceivedCallBackRoomRemoveUser";
    public String  m_strCallID;
    public int m_roomID;
    public String m_status;
    public static final Parcelable.Creator<CallBackRoomRemoveUser> CREATOR = new Parcelable.Creator<CallBackRoomRemoveUser>() {
        public CallBackRoomRemoveUser createFromParcel(Parcel in) {
            return new CallBackRoomRemoveUser(in);
        }

        public CallBackRoomRemoveUser[] newArray(int size) {
            return new CallBackRoomRemoveUser[size];
        }
    };
    /**
     * m_status is not set here and stays null. writeString copes with a null.
     */
    public CallBackRoomRemoveUser() {
        m_strCallID ="";
        m_roomID =0;
    }
    /**
     * Public, unlike the Parcel constructors of the sibling classes, so it can also be called
     * directly. The read order must match writeToParcel.
     */
    public CallBackRoomRemoveUser(Parcel in) {

        m_strCallID = in.readString();
        m_roomID = in.readInt();
        m_status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(m_strCallID);
        dest.writeInt(m_roomID);
        dest.writeString(m_status);
    }
}
