/*
 * Carries the fields of one room record across process or component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same 24 fields in the same order with the
 * same types, ints through writeInt/readInt and strings through writeString/readString. The field
 * initializers give the values a no-argument instance starts with.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CallBackCloseRoom implements Parcelable {
    public int IA_ROOM_TYPE = 1; 
    public String IA_MEETING_SERIAL = "";
    public String IA_END_VALID_TIME = "";
    public String IA_START_VALID_TIME = "";
    /**
     * Kept as a String, so a change to int must be made in both the write and the read.
     */
    public String IA_R_MAX_USER = "";
    public int IA_R_IS_VALID = 1; 
    public int IA_SPEECH_EXCITATION = 0;
    public String IA_R_MULTICAST_IP = "";
    /**
     * Starts as null. writeString and readString carry null through a round trip unchanged.
     */
    public String IA_MEETING_DOCUMENT = null;
    public String IA_R_PWD_NORMAL = "";
   
    public String IA_R_LAYOUTURL = "";
    public String IA_R_PWD_CHAIR = "";
    public int IA_R_APP_TEMPLATE = 1;
    public int IA_MEETING_PERIOD = 1;
    public int IA_R_IS_TOL = 1;
    public int total_user = 1;
    public int IA_R_APP = 1; 
    public int IA_ROOM_ORDER_INDEX = 0;
    public int IA_R_ONLINE_USER = 1;
    public int IA_R_BANDWIDTH = 0;
    public String IA_R_PWD_RCVONLY = null;
    public String  IA_ROOMNAME = "";
    public  int IA_ROOMID = 0;
    public int isPermRoom = 0;
    /**
     * Android finds the static CREATOR by its name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CallBackCloseRoom> CREATOR = new Parcelable.Creator<CallBackCloseRoom>() {  
        public CallBackCloseRoom createFromParcel(Parcel in) {  
            return new CallBackCloseRoom(in);  
        }  

        public CallBackCloseRoom[] newArray(int size) {  
            return new CallBackCloseRoom[size];  
        }  
    };
    /**
     * Fields must be read in exactly the order writeToParcel writes them. One swapped or missing
     * read shifts every later field and mixes ints with strings.
     */
    protected CallBackCloseRoom(Parcel in) {

        IA_ROOM_TYPE = in.readInt();
        IA_MEETING_SERIAL = in.readString();
        IA_END_VALID_TIME = in.readString();
        IA_START_VALID_TIME = in.readString();
        IA_R_MAX_USER = in.readString();
        IA_R_IS_VALID = in.readInt();
        IA_SPEECH_EXCITATION = in.readInt();
        IA_R_MULTICAST_IP = in.readString();
        IA_MEETING_DOCUMENT = in.readString();
        IA_R_PWD_NORMAL = in.readString();
        IA_R_LAYOUTURL = in.readString();
        IA_R_PWD_CHAIR = in.readString();
        IA_R_APP_TEMPLATE = in.readInt();
        IA_MEETING_PERIOD = in.readInt();
        IA_R_IS_TOL = in.readInt();
        total_user = in.readInt();
        IA_R_APP = in.readInt();
        IA_ROOM_ORDER_INDEX = in.readInt();
        IA_R_ONLINE_USER = in.readInt();
        IA_R_BANDWIDTH = in.readInt();
        IA_R_PWD_RCVONLY = in.readString();
        IA_ROOMNAME = in.readString();
        IA_ROOMID = in.readInt();
        isPermRoom  = in.readInt();
    }
    /**
     * Leaves every field at its initializer default, for example IA_ROOM_TYPE=1 and
     * IA_MEETING_DOCUMENT=null.
     */
    public CallBackCloseRoom() {
    }
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(IA_ROOM_TYPE );
        dest.writeString(IA_MEETING_SERIAL );
        dest.writeString(IA_END_VALID_TIME);
        dest.writeString(IA_START_VALID_TIME);
        dest.writeString(IA_R_MAX_USER );
        dest.writeInt(IA_R_IS_VALID);
        dest.writeInt(IA_SPEECH_EXCITATION );
        dest.writeString(IA_R_MULTICAST_IP );
        dest.writeString(IA_MEETING_DOCUMENT);
        dest.writeString(IA_R_PWD_NORMAL);
        dest.writeString(IA_R_LAYOUTURL);
        dest.writeString(IA_R_PWD_CHAIR);
        dest.writeInt(IA_R_APP_TEMPLATE );
        dest.writeInt(IA_MEETING_PERIOD );
        dest.writeInt(IA_R_IS_TOL);
        dest.writeInt(total_user);
        dest.writeInt(IA_R_APP);
        dest.writeInt(IA_ROOM_ORDER_INDEX);
        dest.writeInt(IA_R_ONLINE_USER);
        dest.writeInt(IA_R_BANDWIDTH);
        dest.writeString(IA_R_PWD_RCVONLY);
        dest.writeString(IA_ROOMNAME);
        dest.writeInt(IA_ROOMID);
        // This last write pairs with the last read in the Parcel constructor. New fields must go
        // at the same spot on both sides.
        dest.writeInt(isPermRoom);

    }

}
