/*
 * Holds the room list the server sends after connecting, one ClassInfo per room. roomList starts
 * empty rather than null, so callers can iterate it before any room arrives.
 */
package com.gallelor.android.ActiveMeeting7;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms the server offers after connecting (CNTS_RoomList).
 */
public class ClassList {
    public List<ClassInfo> roomList = new ArrayList<ClassInfo>();

    public static class ClassInfo {
        public int roomid;
        public String roomName;
        public String roomPass;
        public int nTOnline;
        public int nOnlineUser;
        public int nTotalUser;
    }
}
