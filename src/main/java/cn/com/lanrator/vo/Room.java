/*
 * A meeting room record that Android can pass between components as a Parcelable. writeToParcel
 * writes sixteen values in a fixed order: one int, seven strings, then eight ints. CREATOR reads
 * them back in that same order into the sixteen-argument constructor, so any change must be made
 * in both places together. Fields outside that set, such as serverip, hostName, hostPass,
 * roomType, retunrCode and position, are not parcelled and come back as their defaults.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议室信息
 */
public class Room implements Parcelable {

	public int roomId = 0;

	public String serverip = "";

	public String roomName = "";

	public String roomPass = "";

	public String startTime = "";

	public String endTime = "";

	public String roomSubject = "";

	public String meetingSerial = "";

	public int courseId = 0;

	public int isPermRoom = 0;

	public int isPermanent = 0;

	public int userRole = 2;

	public int onlineUser = -1;

	public int hostStatus = -1;

	public String hostName = "";

	public String hostPass = "";

	// 是否是默认会议室，0不是默认会议室
	public int isDefaultRoom = 0;

	// 会议类型，0激活会议7 、1激活会议6
	public int roomType = 0;

	// 请求返回码
	public int retunrCode = 200;

	public String creatId = "0";

	public int isPublic = 0;

	/**
	 * Starts at -1, meaning no position has been set; it is not parcelled.
	 */
	public int position = -1;

	public Room() {
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Sets only these four fields; every other field keeps its declared default.
	 */
	public Room(int roomId, String roomName, String roompass, String startTime) {
		this.roomId = roomId;
		this.roomName = roomName;
		this.roomPass = roompass;
		this.startTime = startTime;
	}

	public Room(int roomId, String createId, String roomName, String roomPass, String startTime, String endTime,
			String roomSubject, String meetingSerial, int courseId, int isPermRoom, int isPermanent, int userRole,
			int onlineUser, int nTotalUser, int nTOnline, int isPublic) {
		this.roomId = roomId;
		this.creatId = createId;
		this.roomName = roomName;
		this.roomPass = roomPass;
		this.startTime = startTime;
		this.endTime = endTime;
		this.roomSubject = roomSubject;
		this.meetingSerial = meetingSerial;
		this.courseId = courseId;
		this.isPermRoom = isPermRoom;
		this.isPermanent = isPermanent;
		this.userRole = userRole;
		this.onlineUser = onlineUser;
		this.nTotalUser = nTotalUser;
		this.nTOnline = nTOnline;
		this.isPublic = isPublic;
		
	}

	/**
	 * Argument order here must match writeToParcel exactly. For example, the first readString
	 * fills createId because creatId is the first string written.
	 */
	public static final Parcelable.Creator<Room> CREATOR = new Creator<Room>() {

		@Override
		public Room createFromParcel(Parcel source) {
			return new Room(source.readInt(), source.readString(), source.readString(), source.readString(), source
					.readString(), source.readString(), source.readString(), source.readString(),

			source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(),
					source.readInt(), source.readInt());
		}

		@Override
		public Room[] newArray(int size) {
			return new Room[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	public int nTotalUser;
	public int nTOnline;

	/**
	 * The last four ints are onlineUser, nTotalUser, nTOnline and isPublic, in the same positions
	 * the constructor expects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(roomId);
		dest.writeString(creatId);
		dest.writeString(roomName);
		dest.writeString(roomPass);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(roomSubject);
		dest.writeString(meetingSerial);
		dest.writeInt(courseId);
		dest.writeInt(isPermRoom);
		dest.writeInt(isPermanent);
		dest.writeInt(userRole);
		dest.writeInt(onlineUser);

		dest.writeInt(nTotalUser);
		dest.writeInt(nTOnline);
		dest.writeInt(isPublic);

	}
}
