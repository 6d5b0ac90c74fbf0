/*
 * Keeps the meeting roster keyed by user ID and turns little-endian binary packets from the server
 * into user records. The parse methods read 4-byte fields through UDPServer.toIntegerLE and return
 * new records or IDs without storing them. addUser stores a record, ranks it into a collection
 * number, and keeps a separate hand-raised list in step with the map. onSetStatus changes one
 * status bit on a stored user, re-ranks it where needed, then refreshes dialogs and posts messages
 * to the activity's main handler. State is shared through static fields of UserStatus and
 * ActiveMeeting7Activity, so the host activity and its handler must exist before these methods
 * run.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.vo.HanziToPinyin;

import com.belrelor.android.Natives.NativeFuncs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserList {
    private static final String TAG = "UserList";
    /**
     * Sort modes for the roster; mSortType is read back through getSortType.
     */
    public static final int USERLIST_SORT_TYPE_NONE = 0;
    public static final int USERLIST_SORT_TYPE_ID = 1;
    public static final int USERLIST_SORT_TYPE_NICKNAME = 2;
    /**
     * user type and status *
     */
    public static final int USER_TYPE_TEACHER = 1;
    public static final int USER_TYPE_STUDENT = 2;
    public static final int USER_TYPE_ASSISTANT = 3;
    public static final int USER_TYPE_REC = 31;// 录制
    public static final int USER_TYPE_MCU = 32;// 代表mcu
    public static final int USER_TYPE_IPHONE = 11;
    public static final int USER_TYPE_IPAD = 12;
    public static final int USER_TYPE_APHONE = 13;
    public static final int USER_TYPE_WPHONE = 14;
    public static final int USER_TYPE_APAD = 15;
    public static final int USER_TYPE_WPAD = 16;
    public static final int USER_TYPE_CALLPHONE = 9;
    /**
     * Extended-type codes for UserInfo.utpEx; H323 and PC share the value 0, so a utpEx of 0
     * cannot tell them apart.
     */
    public static final int USER_EX_TYPE_GK_H323 = 0;
    public static final int USER_EX_TYPE_GK_SIP = 6;
    public static final int USER_EX_TYPE_PC = 0;
    public static final int USER_EX_TYPE_EX_SDK = 50;// SDK(PC)
    public static final int USER_EX_TYPE_EX_IPHONE = 51;// iPhone
    public static final int USER_EX_TYPE_EX_IPAD = 52;// iPad 52
    public static final int USER_EX_TYPE_EX_ANDROID = 53;// android
    public static final int USER_EX_TYPE_EX_WINPHONE = 54;// winPhone
    public static final int USER_EX_TYPE_EX_HARDWARE = 55;// hardware
    public static final int USER_EX_TYPE_EX_ONLINE = 56;// 云端互动，在线版
    public static final int USER_EX_TYPE_EX_TELEPRESENCE = 57;// 网管中的手机和telepresence
    public static final int USER_EX_TYPE_EX_MAC = 58;// MAC
    public static final int USER_EX_TYPE_EX_TV = 59;// TV 电视

    /**
     * Static, so it is shared by every UserList; onUserLogin sets it from each APAD login record,
     * and each constructor resets it to -1.
     */
    public static int m_USER_TYPE_APAD_id = -1;
    /**
     * Static and not reset by the constructor; addUser overwrites it with the ID of each teacher
     * record it stores, so it holds the most recent one.
     */
    public static int m_userTEACHERid = -1;
    private int mSortType = USERLIST_SORT_TYPE_NICKNAME;
    /**
     * Holds one record per user ID; storing a record with an existing ID replaces the earlier one.
     */
    public HashMap<Integer, UserInfo> m_usermap = null;
    /**
     * Hand-raised users in the order they were added. remove(user) matches by reference because
     * UserInfo does not override equals, while removeUserById matches by userID.
     */
    public ArrayList<UserInfo> m_usermapHandup1 = null;
    public ActiveMeeting7Activity mContext;
    private HanziToPinyin hanziToPinyin;

    public UserList(Context context) {
        // The cast means the context must be an ActiveMeeting7Activity; any other Context throws
        // ClassCastException here.
        mContext = (ActiveMeeting7Activity) context;
        m_usermap = new HashMap<Integer, UserInfo>();
        m_usermapHandup1 = new ArrayList<UserInfo>();
        hanziToPinyin = HanziToPinyin.getInstance();
        m_USER_TYPE_APAD_id = -1;
    }


    /**
     * True only when the local user (UserStatus.mMyUserID) is in the map with the assistant type;
     * an empty or null map gives false.
     */
    public boolean isASSISTANT() {
        if (m_usermap != null && m_usermap.size() > 0) {

            UserInfo user = m_usermap.get(UserStatus.mMyUserID);

            if (user != null && (user.type == USER_TYPE_ASSISTANT)) {
                return true;
            }
        }

        return false;
    }


    public void setUserOtherStatus(UserOtherStatus uos) {
        // Reads uos.userID, so uos must not be null; a status for an ID that is not in the map is
        // dropped without effect.
        UserInfo user = getUserById(uos.userID);
        if (user != null) {
            user.setUos(uos);
        }
    }

    /**
     * get sort type
     */
    public int getSortType() {
        return mSortType;
    }

    public void setSortType(int sortType) {
    }


    public UserInfo getUserById(int id) {
        // Returns null both for an unknown ID and when the map has not been created.
        UserInfo ui = null;
        if (m_usermap != null)
            ui = m_usermap.get(id);
        return ui;
    }

    public void addUser(UserInfo user) {
        if (user == null) return;
        // Remembers that this is the local user so the fallback rank of 7 below is not applied to
        // it.
        boolean m_finduser = false;
        if (user.userID == UserStatus.mMyUserID) {
            user.collection = 1;
            m_finduser = true;
        }
        // Ranks are chosen in a fixed order: role first, then speaker, voicecast and hand-up bits;
        // the first match wins, so a student with both the speaker and hand-up bits gets 4.
        if (user.type == USER_TYPE_TEACHER) {
            user.collection = 2;

            // The message is taken from the pool first, and bIsAdmin and m_userTEACHERid are
            // updated before it is sent, so the handler sees both values.
            Message tMsg1 = AppMessage.GetMessage(
                    ActiveMeeting7Activity.mMainHandler,
                    1004);
            if ((user.userID == UserStatus.mMyUserID)) {
                UserStatus.bIsAdmin = true;
            } else {
                UserStatus.bIsAdmin = false;
            }
            m_userTEACHERid = user.userID;
            ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
        } else if (user.type == USER_TYPE_ASSISTANT) {
            user.collection = 3;
            if ((user.userID == UserStatus.mMyUserID)) {
                UserStatus.bIsAssistant = true;
                Message tMsg1 = AppMessage.GetMessage(
                        ActiveMeeting7Activity.mMainHandler,
                        1004);
                ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
            }
        } else if ((user.status & UserStatus.ST_SPEAKER) != 0) {
            user.collection = 4;
        } else if ((user.status & UserStatus.ST_VOICECAST) != 0) {
            user.collection = 5;
        } else if ((user.status & UserStatus.ST_HANDUP) != 0) {
            user.collection = 6;
        } else if (m_finduser == false) {
            user.collection = 7;
        }
        // Re-applies rank 1 because the teacher or assistant branch overwrote it; a local user who
        // is the teacher ends with collection 1 while bIsAdmin still becomes true.
        if (user.userID == UserStatus.mMyUserID) {
            user.collection = 1;
        }
        // Carries a true isShowing1 from the record being replaced, so a refreshed record keeps
        // its video-window mark; a false value is not copied.
        UserInfo userinfo1 = getUserById(user.userID);
        if (userinfo1 != null) {
            if (userinfo1.isShowing1)
                user.isShowing1 = userinfo1.isShowing1;
        }

        m_usermap.put(user.userID, user);
        // Removing before adding keeps the same object from being listed twice and moves it to the
        // end; clearing the hand-up bit is handled in onSetStatus, not here.
        if((user.status & UserStatus.ST_HANDUP) ==UserStatus.ST_HANDUP){
	   		m_usermapHandup1.remove(user);
	   		m_usermapHandup1.add(user);
	   	}
    }

    /**
     * Removes the user from both the map and the hand-up list and returns the map's record, or
     * null when the ID was not in the map.
     */
    public UserInfo removeUserById(int id) {
        UserInfo ui = null;
        if (m_usermap != null) {
            ui = m_usermap.get(id);
            m_usermap.remove(id);
        }
        for (UserInfo userinfo : m_usermapHandup1) {
            if (userinfo.userID == id) {
                m_usermapHandup1.remove(userinfo);
                // Breaking straight after the removal ends the for-each loop before it advances
                // over the changed list, which would otherwise throw
                // ConcurrentModificationException.
                break;
            }
        }
        return ui;
    }

    /**
     * 获取用户列表
     */
    public HashMap<Integer, UserInfo> onGetUserListData(byte[] lpData, int nLen) {
        // Zero length returns null, but data shorter than the count field returns an empty map, so
        // callers must handle both.
        if (nLen == 0) {
            return null;
        }
        HashMap<Integer, UserInfo> userList = new HashMap<Integer, UserInfo>();
        // Clamping to the array length keeps a declared length larger than the buffer from reading
        // past its end.
        int nEnd = Math.min(nLen, lpData.length);
        if (nEnd < 4) {
            return userList;
        }
        int nOff = 0;
        byte[] c = new byte[4];
        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int nCount = UDPServer.toIntegerLE(c);
        for (int i = 0; i < nCount; i++) {
            // 28 bytes is the seven-int header; when fewer remain the loop stops and keeps the
            // users read so far. With nEnd 40, the count plus one header uses 32 bytes, leaving 8
            // for that user's name.
            if (nEnd - nOff < 28) {
                break;
            }
            UserInfo user = new UserInfo();
            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.userID = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.status = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.vidCapStatus = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.nCapCount = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.type = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.utpEx = UDPServer.toIntegerLE(c);

            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            int nNameLen = UDPServer.toIntegerLE(c);
            // A negative length or one longer than the remaining bytes stops parsing; earlier
            // users are still returned.
            if (nNameLen < 0 || nNameLen > nEnd - nOff) {
                break;
            }
            byte[] cName = new byte[nNameLen];
            System.arraycopy(lpData, nOff, cName, 0, nNameLen);
            nOff += nNameLen;
            if (nNameLen > 0) {
                // A failure in decoding or pinyin conversion is caught, leaving the empty
                // defaults; an empty pinyin string also lands here because substring(0, 1) throws.
                try {
                    user.nickName = ActiveMeeting7Activity.localHelper
                            .getStringFromeServerString(cName, 0, nNameLen);
                    user.nickpinyin = hanziToPinyin.getPinYin(user.nickName);
                    // 正则表达式判断首字母是否是英文字母
                    String sortString = user.nickpinyin.substring(0, 1).toUpperCase();
                    // A pinyin of "zhang" gives sortLetters "Z"; a first character outside A to Z
                    // gives "#".
                    if (sortString.matches("[A-Z]")) {
                        user.sortLetters = sortString.toUpperCase();
                    } else {
                        user.sortLetters = "#";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only runs when the name is non-empty, so the local user's display name and
                // bitmap are refreshed only from named records.
                if (user.userID == UserStatus.mMyUserID) {
                    ActiveMeeting7Activity.mUserName = user.nickName;
                    mContext.SetBitmap();
                }
            }
            // Users with status 0 are read, to keep the offset moving, but left out of the result.
            if (user.status != 0)
                userList.put(user.userID, user);
        }

        return userList;
    }

    /**
     * 用户登录
     */
    public UserInfo onUserLogin(byte[] lpData, int nLen) {
        if (nLen == 0) {
            return null;
        }

        int nEnd = Math.min(nLen, lpData.length);
        if (nEnd < 24) {
            return null;
        }
        int nOff = 0;
        byte[] c = new byte[4];
        UserInfo user = new UserInfo();
        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.userID = UDPServer.toIntegerLE(c);

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.status = UDPServer.toIntegerLE(c);

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.vidCapStatus = UDPServer.toIntegerLE(c);

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.nCapCount = UDPServer.toIntegerLE(c);

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.type = UDPServer.toIntegerLE(c);

        // Recording and MCU types return null before utpEx is read, so they never become records.
        if (user.type == 32 || user.type == 31) {
            return null;
        }

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        user.utpEx = UDPServer.toIntegerLE(c);
        // The nickname block, and with it the local-user handling below, runs only when the packet
        // is longer than 24 bytes; this test uses nLen, while the checks inside use the clamped
        // nEnd.
        if (nOff < nLen) {
            if (nEnd - nOff < 4) {
                return null;
            }
            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            int nNameLen = UDPServer.toIntegerLE(c);
            if (nNameLen < 0 || nNameLen > nEnd - nOff) {
                return null;
            }
            byte[] cName = new byte[nNameLen];
            System.arraycopy(lpData, nOff, cName, 0, nNameLen);
            nOff += nNameLen;
            if (nNameLen > 0) {
                try {
                    user.nickName = ActiveMeeting7Activity.localHelper
                            .getStringFromeServerString(cName, 0, nNameLen);
                    user.nickpinyin = hanziToPinyin.getPinYin(user.nickName);
                    // 正则表达式判断首字母是否是英文字母
                    String sortString = user.nickpinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        user.sortLetters = sortString.toUpperCase();
                    } else {
                        user.sortLetters = "#";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A local user logging in with the APAD type makes the activity exit and yields no
            // record; otherwise the record becomes UserStatus.mMyuser.
            if (user.userID == UserStatus.mMyUserID) {
                if (user.type == UserList.USER_TYPE_APAD) {
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.exit();
                    return null;
                }
                ActiveMeeting7Activity.mUserName = user.nickName;
                UserStatus.mMyuser = user;
                mContext.SetBitmap();

            }
        }

        // The detail flag is read only when 4 bytes remain; otherwise it keeps its default of 0.
        if (nEnd - nOff >= 4) {
            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            user.bHaveGetDetailsInfo = UDPServer.toIntegerLE(c);
        }
        // If fewer than 2 bytes remain, arraycopy throws before nOff moves, the exception is
        // swallowed and usergrade stays -1.
        try {
            System.arraycopy(lpData, nOff, c, 0, 2);
            nOff += 2;
            user.usergrade = UDPServer.toIntegerLE2(c);
        } catch (Exception e2) {
        }

        // Unlike the nickname, a bad ID-name length is treated as 0 instead of rejecting the whole
        // record; a missing length field is swallowed by the outer catch.
        try {
            System.arraycopy(lpData, nOff, c, 0, 4);
            nOff += 4;
            int nNameLen = UDPServer.toIntegerLE(c);
            if (nNameLen < 0 || nNameLen > nEnd - nOff) {
                nNameLen = 0;
            }
            byte[] cName = new byte[nNameLen];
            System.arraycopy(lpData, nOff, cName, 0, nNameLen);
            nOff += nNameLen;
            if (nNameLen > 0) {
                try {
                    user.userIDname = ActiveMeeting7Activity.localHelper
                            .getStringFromeServerString(cName, 0, nNameLen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
        }

        // Every APAD record overwrites the static ID, so it holds the last APAD user seen.
        if (user.type == USER_TYPE_APAD)
            m_USER_TYPE_APAD_id = user.userID;
        return user;

    }

    /**
     * 用户退出
     */
    public int onUserLogout(byte[] lpData, int nLen) {
        if (nLen <= 0) {
            return -1;
        }
        int nOff = 0;
        byte[] c = new byte[4];

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int dwID = UDPServer.toIntegerLE(c);

        return dwID;
    }

    /**
     * 状态变化
     */
    public Boolean onSetStatus(int userID, int nStatus, int bSet) {
        if (m_usermap == null) {
            return false;
        }

        UserInfo user = m_usermap.get(userID);
        if (user == null) {
            return false;
        }
        if ((UserStatus.ST_SCREENCAST & nStatus) != 0) {
            if (bSet == 1) {
                user.status |= UserStatus.ST_SCREENCAST;
            } else {
                user.status &= (~UserStatus.ST_SCREENCAST);
            }
            return true;
        } else if ((UserStatus.ST_ASSIS_RUN_COURSE & nStatus) != 0) {
            if (bSet == 1) {
                // Setting this bit makes the user the activity's current speak ID.
                ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_speakid = userID;
                user.status |= UserStatus.ST_ASSIS_RUN_COURSE;
            } else {
                user.status &= (~UserStatus.ST_ASSIS_RUN_COURSE);

                // Clearing it on the local user while that user is a teacher or assistant posts
                // message 1042.
                if ((user.userID == UserStatus.mMyUserID)
                        && ((user.type == UserList.USER_TYPE_ASSISTANT) || (user.type == UserList.USER_TYPE_TEACHER))) {

                    Message tMsg1 = AppMessage
                            .GetMessage(
                                    ActiveMeeting7Activity.mMainHandler,
                                    1042);
                    ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
                }

            }
            return true;
        } else if ((UserStatus.ST_HANDUP & nStatus) != 0) {
            // When raising, the record is moved to the end only if already listed; a new
            // hand-raiser is appended by addUser below, since the hand-up bit is now set.
            boolean isfind = false;
            if (bSet == 1) {
                user.status |= UserStatus.ST_HANDUP;

                for (UserInfo userinfo : m_usermapHandup1) {
                    if (userinfo.userID == user.userID) {
                        m_usermapHandup1.remove(userinfo);
                        isfind = true;
                        break;
                    }
                }
                if (isfind == true)
                    m_usermapHandup1.add(user);
            } else {
                user.status &= (~UserStatus.ST_HANDUP);
                m_usermapHandup1.remove(user);
            }
            if (userID == UserStatus.mMyUserID) {
                if (bSet == 1) {
                    UserStatus.bHandup = true;
                } else {
                    UserStatus.bHandup = false;
                }
            }
            // addUser re-ranks the collection from the updated bits and re-appends hand-raisers.
            addUser(user);
            SetCtrUserNewDialogData(user);
            // The hand-up tip layout is shown only when a hand is raised, the local user has admin
            // control and the list is non-empty; removing message 2030 first restarts the 5-second
            // delay on each new raise. Every other case hides it.
            if ((bSet == 1) && UserStatus.isAdminControl()&&m_usermapHandup1!=null) {
				if(m_usermapHandup1.size()>0){
					ActiveMeeting7Activity.mMainHandler.removeMessages(2030);
					mContext.imm_user_handuplay.setVisibility(View.VISIBLE);
					ActiveMeeting7Activity.mMainHandler.sendEmptyMessageDelayed(2030,5000);
				}else
					mContext.imm_user_handuplay.setVisibility(View.GONE);
			}else
				mContext.imm_user_handuplay.setVisibility(View.GONE);
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.ShowHandupTip();
            return true;
        } else if ((UserStatus.ST_VOICECAST & nStatus) != 0) {
            if (bSet == 1) {
                user.status |= UserStatus.ST_VOICECAST;
            } else {
                user.status &= (~UserStatus.ST_VOICECAST);
            }
            // Re-ranks before posting 1031 so the handler sees the new collection value.
            addUser(user);
            ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(1031);
            SetCtrUserNewDialogData(user);
            return true;
        } else if ((UserStatus.ST_VIDEOCAST & nStatus) != 0) {
            if (bSet == 1) {
                user.status |= UserStatus.ST_VIDEOCAST;
            } else {
                user.status &= (~UserStatus.ST_VIDEOCAST);
            }
            SetCtrUserNewDialogData(user);
            return true;
        } else if ((UserStatus.ST_HAVE_CAMERA & nStatus) != 0) {
            if (bSet == 1) {
                user.status |= UserStatus.ST_HAVE_CAMERA;
            } else {
                user.status &= (~UserStatus.ST_HAVE_CAMERA);
                // Losing the camera also drops the window mark and, in room type 0, asks the
                // native layer to close that user's video when it is playing.
                user.isShowing1 = false;
                if (user.isShowing) {
                    if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0) {
                        NativeFuncs.nativeOpenCloseVideo(user.userID, 0);
                    }
                }
            }
            // In room type 0, message 1067 is posted on both set and clear, but only while fewer
            // than 10 users are stored.
            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0) {
                if (m_usermap != null && m_usermap.size() < 10) {
                    Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1067);
                    ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
                }
            }
            return true;
        } else if ((UserStatus.ST_SPEAKER & nStatus) != 0) {
            if (bSet == 1) {
                // Only users who are not teachers or assistants become the speak ID; every user
                // still gets the speaker bit.
                if ((user.type != UserList.USER_TYPE_ASSISTANT)
                        && (user.type != UserList.USER_TYPE_TEACHER)) {
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_speakid = userID;
                }
                user.status |= UserStatus.ST_SPEAKER;
            } else {
                user.status &= (~UserStatus.ST_SPEAKER);
            }
            addUser(user);
            SetCtrUserNewDialogData(user);
            // Runs after addUser so the surface order uses the re-ranked record.
            mContext.SetSurfaceIndex();
            return true;
        } else if ((UserStatus.ST_BAN_PLAYVOC & nStatus) != 0) {
            if (bSet == 1) {
                user.status |= UserStatus.ST_BAN_PLAYVOC;
            } else {
                user.status &= (~UserStatus.ST_BAN_PLAYVOC);
            }
            SetCtrUserNewDialogData(user);
            return true;
        }
        return false;
    }

    /**
     * Refreshes the control dialog only when it shows this same user, the user-list hand-up layout
     * only under admin control, and the message dialog's status text. Exceptions are swallowed so
     * a dialog failure does not break status handling.
     */
    public void SetCtrUserNewDialogData(UserInfo user) {
        try {
            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ControlUserNewDialog != null) {
                if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ControlUserNewDialog.m_userinfo != null) {
                    if (user.userID == ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ControlUserNewDialog.m_userinfo.userID) {
                        ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ControlUserNewDialog.UpdateCtrlString();
                    }
                }
            }
            if (UserStatus.isAdminControl()) {
                if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserListDialog != null) {
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserListDialog.SetShowHandupLayout();
                }
            }
            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog != null) {
                ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_UserMessageDialog.Setmeeting_status_chat_tv();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads four ints (16 bytes): user ID, capture bitmask, main capture and capture count. Builds
     * an entry list that starts with an "all video" entry on channel -1, then adds one entry per
     * set bit among the lowest nCapCount bits. With nCapStatus 0b101 and count 3, the channels are
     * -1, 0 ("video 1") and 2 ("video 3").
     */
    public UserOtherStatus onUserOtherStatus(byte[] lpData, int nLen) {
        if (nLen < 16) {
            return null;
        }
        int nOff = 0;
        byte[] c = new byte[4];
        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int userID = UDPServer.toIntegerLE(c);
        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int nCapStatus = UDPServer.toIntegerLE(c);

        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int nMainVidCap = UDPServer.toIntegerLE(c);
        System.arraycopy(lpData, nOff, c, 0, 4);
        nOff += 4;
        int nCapCount = UDPServer.toIntegerLE(c);
        List<VideoShowInfo> arrVidCap = new ArrayList<VideoShowInfo>();
        arrVidCap.add(new VideoShowInfo(-1, mContext.getString(R.string.imm_all_video), false));
        for (int i = 0; i < nCapCount; i++) {
            if ((1 << i & nCapStatus) == (1 << i))
                arrVidCap.add(new VideoShowInfo(i, mContext.getString(R.string.imm_video) + (i + 1), false));
        }
        // With exactly 5 captures and bit 4 set, the last entry added is the one for index 4, so
        // it is given channel 100.
        if (nCapCount == 5) {//1~5和扩充通道
            if ((1 << (nCapCount - 1) & nCapStatus) == (1 << (nCapCount - 1))) {
                arrVidCap.get(arrVidCap.size() - 1).setChannel(100);
            }
        }
        return new UserOtherStatus(userID, nCapStatus, nMainVidCap, nCapCount, arrVidCap);
    }

    /**
     * Static nested record for one user: protocol fields from the parse methods, rank and flags
     * kept by UserList, and view references.
     */
    public static class UserInfo {
        public int userID;
        public String userIDname = "";
        public int nchannel = -1;//主动传递的用户当前视频
        public int status;
        public int vidCapStatus;
        public int type;
        public int nCapCount;
        /**
         * Stays 10 until addUser assigns a rank between 1 and 7.
         */
        public int collection = 10;
        int bHaveGetDetailsInfo = 0;
        boolean m_GetUserDetail = false;
        public ImageView m_imgSpeakIcon; //语音
        public ImageView m_imgSpeakIconclose; //语音（关闭）
        public TextView m_usernameText; //用户名
        public Drawable m_Maindrawable;
        public TextView m_Admin_Text;//admin
        public int utpEx = -1;
        public String nickName = "";
        public String nickpinyin = "";
        public LinearLayout m_Speak_lay;
        public boolean m_isAllUser = false;
        public String sortLetters = "";
        public boolean isShowing = false; //是否正在播放视频
        int isSpeaking = 0;
        public boolean isShowing1 = false; //是否有视频窗口是这个userid的界面
        public int usergrade = -1;
        public boolean m_isHaveDsharePower = false;
        public boolean m_first_user = false;
        public boolean m_isHandupuser = false;
        public boolean m_isEnduser = false;
        public Drawable m_drawable = null;//权限背景
        public int m_playvalumeSum = 0;//总累计声音
        public UserOtherStatus uos;
        //视频位置
        int m_user_cx = 0;
        int m_user_cy = 0;
        int m_user_cw = 0;
        int m_user_ch = 0;

        public void setShowing(boolean isShowing) {
            this.isShowing = isShowing;
        }

        public UserOtherStatus getUos() {
            return uos;
        }

        /**
         * A null status, or one with no showing entry, replaces the current one outright. A
         * showing status of the same list size is ignored; one of a different size replaces it and
         * copies each channel's showing flag from the old list. That branch reads this.uos, so a
         * status must already be stored.
         */
        public void setUos(UserOtherStatus uos) {
            if (uos != null) {
                if (!uos.isShowing()) {
                    this.uos = uos;
                } else {
                    if (this.uos.arrVidCap.size() == uos.arrVidCap.size()) {
                        return;
                    }
                    UserOtherStatus temp = this.uos;
                    this.uos = uos;
                    VideoShowInfo vsi = null;
                    int size = uos.arrVidCap.size();
                    for (int i = 0; i < size; i++) {
                        vsi = temp.findByChannel(this.uos.arrVidCap.get(i).getChannel());
                        if (vsi != null) {
                            this.uos.arrVidCap.get(i).setShowing(vsi.isShowing());
                        }
                    }
                }
            } else {
                this.uos = uos;
            }
        }

        public VideoShowInfo findByChannel(int nChannel) {
            VideoShowInfo vi = null;
            if (uos != null) {
                vi = uos.findByChannel(nChannel);
            }
            return vi;
        }

        /**
         * Refreshes the cached flag from uos when present; otherwise returns the last value set.
         */
        public boolean isShowing() {
            if (uos != null) {
                isShowing = uos.isShowing();
            }
            return isShowing;
        }

        /**
         * The count includes the "all video" entry, so a user with two cameras reports 3.
         */
        public int getCapCount() {
            if (uos != null) {
                return uos.arrVidCap.size();
            }
            return 0;
        }

        public List<VideoShowInfo> getCapArray() {
            if (uos != null) {
                return uos.arrVidCap;
            }
            return null;
        }

        /**
         * Copies only ID, status, type and nickname; uos is the same object as the source's, and
         * all other fields keep their defaults.
         */
        public UserInfo(UserInfo from) {
            userID = -1;
            userID = from.userID;
            status = from.status;
            type = from.type;
            nickName = new String(from.nickName != null ? from.nickName : "");
            uos = from.uos;
        }

        public UserInfo() {
        }

    }

    /**
     * An inner, non-static class, so each instance needs an enclosing UserList.
     */
    public class UserOtherStatus {
        public int userID;
        public int vidCapStatus;
        public int captureCount;
        public int mainVidCap;
        public List<VideoShowInfo> arrVidCap;

        public UserOtherStatus(int uid) {
            super();
            userID = uid;
            arrVidCap = new ArrayList<VideoShowInfo>();
        }

        public UserOtherStatus(int uid, int vidCapStatus, int mainVidCap, int capCount, List<VideoShowInfo> arrVideo) {
            super();
            userID = uid;
            this.vidCapStatus = vidCapStatus;
            this.mainVidCap = mainVidCap;
            this.captureCount = capCount;
            arrVidCap = arrVideo;
        }

        /**
         * Returns the first entry on the channel, or null when none matches.
         */
        public VideoShowInfo findByChannel(int nChannel) {
            VideoShowInfo vi = null;
            for (VideoShowInfo vo : arrVidCap) {
                if (vo.getChannel() == nChannel) {
                    vi = vo;
                    break;
                }
            }

            return vi;
        }

        /**
         * True when any entry, including the "all video" one, is marked showing.
         */
        public boolean isShowing() {
            boolean bShowing = false;
            for (VideoShowInfo vo : arrVidCap) {
                if (vo.isShowing()) {
                    bShowing = true;
                    break;
                }
            }
            return bShowing;
        }
    }

    /**
     * One selectable video source: channel -1 for all video, a capture index, or 100 for the
     * extended channel.
     */
    public class VideoShowInfo {
        private String videoName; //视频名称
        private boolean isShowing; //是否显示视频
        private int nChannel; //通道号
        //视频位置
        int m_user_cx = 0;
        int m_user_cy = 0;
        int m_user_cw = 0;
        int m_user_ch = 0;

        public void setShowing(boolean isShowing) {
            this.isShowing = isShowing;
        }

        public boolean isShowing() {
            return isShowing;
        }

        public void setChannel(int nChannel) {
            this.nChannel = nChannel;
        }

        public int getChannel() {
            return nChannel;
        }

        public String getVideoName() {
            return videoName;
        }

        public VideoShowInfo(int channel, String videoName, boolean isShowing) {
            this.nChannel = channel;
            this.videoName = videoName;
            this.isShowing = isShowing;
        }
    }

    /**
     * True when any teacher or assistant is present, or any other user holds the speaker bit.
     */
    public boolean HaveSpeakerOrAdmin() {
        for (UserInfo user_find : m_usermap.values()) {
            if ((user_find.type == UserList.USER_TYPE_TEACHER)
                    || (user_find.type == UserList.USER_TYPE_ASSISTANT)) {
                return true;
            } else if ((user_find.status & UserStatus.ST_SPEAKER) != 0) {
                if ((user_find.type == UserList.USER_TYPE_TEACHER)
                        || (user_find.type == UserList.USER_TYPE_ASSISTANT)) {
                    ;
                } else {
                    return true;
                }
            }
        }
        return false;
    }
    
    
    /**
     * True only when the speaker bit is held by a user who is neither teacher nor assistant.
     */
    public boolean HaveSpeaker() {
        for (UserInfo user_find : m_usermap.values()) {
            if ((user_find.status & UserStatus.ST_SPEAKER) != 0) {
                if ((user_find.type == UserList.USER_TYPE_TEACHER)
                        || (user_find.type == UserList.USER_TYPE_ASSISTANT)) {
                    ;
                } else {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * True when any stored user has the teacher or assistant type, whatever its status.
     */
    public boolean HaveTeacherORAssistant() {
        for (UserInfo user_find : m_usermap.values()) {
            if ((user_find.type == UserList.USER_TYPE_TEACHER)
                    || (user_find.type == UserList.USER_TYPE_ASSISTANT)) {
                return true;
            } 
        }
        return false;
    }
}
