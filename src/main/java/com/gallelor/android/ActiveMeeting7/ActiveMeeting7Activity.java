/*
 * Runs one meeting session. onCreate sets the static activity and main-thread handler, loads the
 * config, creates the download folder, initialises the natives and starts Login1Activity with this
 * intent's data. Native callbacks may come from any thread; they copy their buffers and post to
 * mMainHandler, where onStatus decodes the little-endian binary payloads by status code into the
 * user list, room list, chat log and vote dialogs, then rebuilds the tiles through updateRoomView.
 * m_isExit is the running flag: set true in onCreate, cleared once by leave, and checked by
 * onStatus, onActivityResult and onDestroy, so events that arrive after leaving are dropped.
 * onDestroy clears the shared statics only while they still point at this instance.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.android.Natives.ConfigInfo;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.UserList.UserInfo;
import com.gallelor.android.dialog.ControlUserNewDialog;
import com.gallelor.android.dialog.DocumentSearchDialog;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.dialog.ExitMeetingDialog;
import com.gallelor.android.dialog.HandUpDialog;
import com.gallelor.android.dialog.NVRDialog;
import com.gallelor.android.dialog.NVRDeparmentDialog;
import com.gallelor.android.dialog.UserListDialog;
import com.gallelor.android.dialog.UserMessageDialog;
import com.gallelor.android.dialog.VoteDialog;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.ActiveMeeting7.SettingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.com.lanrator.vo.CallBackCloseRoom;
import cn.com.lanrator.vo.NVRDBCALLUserInfo;
import cn.com.lanrator.vo.UserMessage;

/**
 * The meeting room. Started with the meeting URL as intent data (StartMeeting), it has Login1Activity
 * connect to the server and log in to the room, then shows my tile, the participants and the menu
 * (mic, camera, hand, participants, chat, whiteboard, leave). Native events reach it through
 * NativeFuncs (callbackStatus etc.) and are handled on the main thread through mMainHandler.
 */
public class ActiveMeeting7Activity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActiveMeeting7Activity";
    /**
     * Request code that onActivityResult matches to pick out the login result from any other
     * result.
     */
    private static final int REQ_LOGIN = 100;

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance, so an
     * older instance being destroyed never clears a newer one.
     */
    public static ActiveMeeting7Activity m_ActiveMeeting7Activity = null;
    /**
     * Handler on the main looper that post() and other classes send to; it is null before onCreate
     * and after onDestroy.
     */
    public static Handler mMainHandler = null;
    /**
     * Shown as the title while no room name has been received.
     */
    public static String m_roomid = "";
    public static String m_roompwd = "";
    public static String szParamExJson = "";
    public static boolean isAnonymous = false;
    public static int mode = 0;
    public static int m_userisRcvvideoOrSendVideo = 0;
    public static boolean mbServerUtf8 = true;
    public static boolean mPortraitOrLandscape = true;
    /**
     * Absolute path of the download folder, set in onCreate and always ending in "/", so a file
     * name can be appended directly.
     */
    public static String mLocalFilePath = "";
    public static String mNotefilePath = "";
    /**
     * Set true by a successful login result or by the arrival of the user list, and set false in
     * onCreate and leave.
     */
    public static boolean isLogined = false;
    /**
     * Created in onCreate; text() uses it to decode server strings.
     */
    public static LocalHelper localHelper = null;
    public static String mUserName = "";
    public static UpLoadImg m_huikong_upLoadImg = new UpLoadImg();
    public static boolean m_isCanEncodeH265 = false;
    public static boolean m_isUseEncodeH265 = false;
    public static boolean m_isUsbCamera = false;
    public static boolean m_isPhoneDshare = false;
    public static boolean m_onPause = false;
    public static boolean m_isSpeak_Meeting = false;
    public String m_StrIP = "127.0.0.1";
    public String strVersion = Build.VERSION.RELEASE;

    /** true while the meeting runs */
    public boolean m_isExit = false;
    /**
     * Becomes true in leave and is never reset here.
     */
    public boolean m_isExitActivityMeeting7Activity = false;
    public int m_roomtype = 0;
    public UserList mUserList;
    public UserStatus mUserStatus;
    public UserStatusCls m_userStatusCls = null;
    public ConfigEntity configEntity;
    public List<MySurfaceCLS> m_MySurfaceList = new ArrayList<MySurfaceCLS>();
    public List<StreamIDCls> m_StreamIDclsList = new ArrayList<StreamIDCls>();
    public List<NVRDBCALLUserInfo> m_NVRDBCALLUserInfoList = new ArrayList<NVRDBCALLUserInfo>();
    public NVRDialog m_NvrDialog = null;
    public NVRDeparmentDialog m_NVRDeparmentDialog = null;
    public ControlUserNewDialog m_ControlUserNewDialog = null;
    public UserListDialog m_UserListDialog = null;
    public UserMessageDialog m_UserMessageDialog = null;
    public SettingDialog m_settingDialog = null;
    public DocumentServerList_Dlg m_DocumentServerList_Dlg = null;
    public SurfaceEwb surfaceEwb;
    public VidEncWindow vidEncWnd;
    public VidEncWindow vidEncWnd2 = null;
    public ParamSet mParamSet = new ParamSet();
    public int nMouldWidth = 1280;
    public int nMouldHeight = 720;
    /**
     * 0 for the video layout, 1 for the whiteboard; the whiteboard button toggles it and handler
     * message 1032 reads it.
     */
    public int mLayoutState = 0;
    public int m_sticImageBorder = 0;
    public int m_MaxBandWidth = 2048;
    public int m_speakid = 0;
    /**
     * Counts chat messages that arrive while the chat dialog is not showing; reset to zero when
     * ShowUserMessageDialog opens the dialog.
     */
    public int m_isMessageNum = 0;
    public int m_Audio_yanshi = 0;
    public String mRoomName = "";
    public String m_cid_room = "";
    public String m_cid_roompass = "";
    public CallBackCloseRoom m_callbackRoomData = null;
    public MeetingLostInfo meetingLostInfo = new MeetingLostInfo();
    /**
     * Chat history in arrival order; status 11 appends to it.
     */
    public List<UserMessage> userspeaklist = new ArrayList<UserMessage>();
    public JSONObject docUploadJson = new JSONObject();
    /**
     * Replaced in onCreate; its room list is emptied and refilled on each status 12.
     */
    public ClassList mClassList = new ClassList();
    public LayoutInflater inflater;
    public View lay_Menu_BtnTop;
    public View imm_user_handuplay;
    public ImageView imm_all_menu_video_controll;
    public boolean m_ShowMyVideoCloseBtn = false;
    public boolean m_firstIsAdmin = false;
    public boolean m_firstSpeakOpen = false;
    public boolean is_speak_open = false;
    public boolean all_menu_electronic_hands = false;
    public boolean isReleased = false;
    public boolean m_ShowLay_EwbScr = false;
    public boolean m_ShowLay_EwbScr_change = false;
    public boolean m_hengpingFenpinDshareFullScreen = false;
    public boolean m_isStopVideoDoubleStream = false;
    public boolean m_Activityspeakphoneon = true;
    public boolean isHisenseZ1 = false;

    private TextView mTitle;
    private LinearLayout mTiles;
    private ImageView mMic;
    private ImageView mHand;
    private TextView mUserCount;
    private HandUpDialog mHandUpDialog;
    private VoteDialog mVoteDialog;
    private HeadsetPlugReceiver mHeadsetReceiver;

    public static class StreamIDCls {
        public int m_StreamID;
        public int m_StreamWidth;
        public int m_StreamHeight;
        public int m_StreamnBandwidth;
        public String m_h265 = "";
    }

    /**
     * Built by onJsonCmd from a cmd 114 JSON command, with one VoteDataValue per item.
     */
    public static class VoteData {
        public List<VoteDataValue> mArrayVoteData = new ArrayList<VoteDataValue>();
        public String caption = "";
        public int multiple;
        public int allow_anonymous;
        public int id;
        public int userid;
    }

    /**
     * One vote option; isSelect starts false.
     */
    public static class VoteDataValue {
        public boolean isSelect = false;
        public String VoteDataContent = "";
    }

    public static class UserStatusCls {
        public int userID;
        public boolean bset;
        public int width;
        public int height;
    }

    public static class ParamSet {
        public int width;
        public int height;
    }

    public static class MeetingLostInfo {
        public int nAudiodownlost;
        public int nAudiouplost;
        public int nAudioDownBW;
        public int nAudioUpBW;
    }

    public static class UpLoadImg {
        public int type;
    }

    /**
     * Splits s at every occurrence of sep, taken literally ("||" is not a pattern).
     */
    public static String[] getNode(String s, String sep) {
        List<String> parts = new ArrayList<String>();
        // A null string gives an empty array, but an empty string gives one empty element.
        if (s == null) {
            return new String[0];
        }
        int from = 0;
        int at;
        // Example with sep "||" on "a||b||": "a" ends at index 1, the search resumes at 3, "b"
        // ends at 4, the search resumes at 6 and finds nothing, so the result is ["a","b",""].
        // Unlike String.split, a trailing empty piece is kept.
        while ((at = s.indexOf(sep, from)) >= 0) {
            parts.add(s.substring(from, at));
            from = at + sep.length();
        }
        parts.add(s.substring(from));
        return parts.toArray(new String[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics are set first, so post() and any code that reaches the activity through them
        // work from this point on.
        m_ActiveMeeting7Activity = this;
        mMainHandler = new MainHandler(Looper.getMainLooper());
        // Marks the meeting as running; while it is false, onStatus ignores every event and leave
        // does nothing.
        m_isExit = true;
        m_isExitActivityMeeting7Activity = false;
        isLogined = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inflater = LayoutInflater.from(this);
        localHelper = new LocalHelper(this);
        configEntity = ConfigService.LoadConfig(this);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used instead.
        File files = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        mLocalFilePath = new File(files, "ActiveMeeting7/doc_download").getAbsolutePath() + "/";
        // mkdirs returns false when the folder already exists; the result is not needed.
        new File(mLocalFilePath).mkdirs();
        mUserList = new UserList(this);
        mUserStatus = new UserStatus(this);
        mClassList = new ClassList();
        vidEncWnd = new VidEncWindow(this);
        NativeFuncs.init();
        NativeFuncs.initActivity(this);

        setContentView(R.layout.imm_activity_meeting);
        mTitle = findViewById(R.id.imm_meeting_title);
        mTiles = findViewById(R.id.imm_meeting_tiles);
        mUserCount = findViewById(R.id.imm_meeting_user_count);
        mMic = findViewById(R.id.imm_menu_mic);
        mHand = findViewById(R.id.imm_menu_handup);
        imm_all_menu_video_controll = findViewById(R.id.imm_all_menu_video_controll);
        imm_user_handuplay = findViewById(R.id.imm_user_handuplay);
        lay_Menu_BtnTop = findViewById(R.id.lay_Menu_BtnTop);
        surfaceEwb = findViewById(R.id.imm_meeting_ewb);
        mMic.setOnClickListener(this);
        mHand.setOnClickListener(this);
        imm_all_menu_video_controll.setOnClickListener(this);
        findViewById(R.id.imm_menu_users).setOnClickListener(this);
        findViewById(R.id.imm_menu_chat).setOnClickListener(this);
        findViewById(R.id.imm_menu_ewb).setOnClickListener(this);
        findViewById(R.id.imm_menu_exit).setOnClickListener(this);
        imm_user_handuplay.setOnClickListener(this);

        mHeadsetReceiver = new HeadsetPlugReceiver();
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver is given the current plug
        // state right after it registers.
        registerReceiver(mHeadsetReceiver, new android.content.IntentFilter(Intent.ACTION_HEADSET_PLUG));

        Intent login = new Intent(this, Login1Activity.class);
        login.setData(getIntent().getData());
        // The login screen gets the same meeting URL; its result comes back to onActivityResult
        // under REQ_LOGIN.
        startActivityForResult(login, REQ_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_LOGIN) {
            return;
        }
        // Either the standard RESULT_OK or the native login-success code counts as a successful
        // login.
        if (resultCode == RESULT_OK || resultCode == ConfigInfo.RESULT_LoginSuccess) {
            isLogined = true;
            // The name from the login result is used only if status 16 has not already set one.
            if (data != null && data.getStringExtra("roomName") != null && mRoomName.length() == 0) {
                mRoomName = data.getStringExtra("roomName");
            }
            updateRoomView();
        } else if (m_isExit) {
            exit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static so that other classes can tell whether the meeting screen is in the background.
        m_onPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_onPause = false;
    }

    @Override
    public void onBackPressed() {
        // Back opens the leave confirmation dialog instead of closing the screen.
        new ExitMeetingDialog(this, R.style.imm_MyDialog).show();
    }

    @Override
    protected void onDestroy() {
        if (m_isExit) {
            // If the activity is destroyed while still in the meeting, this logs out and
            // disconnects without calling finish again.
            leave(false);
        }
        try {
            // unregisterReceiver throws when the receiver is not registered; that exception is
            // swallowed here.
            unregisterReceiver(mHeadsetReceiver);
        } catch (Exception e) {
        }
        if (m_ActiveMeeting7Activity == this) {
            m_ActiveMeeting7Activity = null;
            mMainHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imm_menu_mic) {
            SetVoiceSpeak();
        } else if (id == R.id.imm_all_menu_video_controll) {
            // The camera toggle sends 0 when UserStatus.bHaveCamera is true and 1 when it is
            // false.
            mUserStatus.SetHaveCamera(UserStatus.bHaveCamera ? 0 : 1);
        } else if (id == R.id.imm_menu_handup) {
            mUserStatus.SetHandup(UserStatus.bHandup ? 0 : 1);
            updateRoomView();
        } else if (id == R.id.imm_menu_users) {
            ShowUserListDialog();
        } else if (id == R.id.imm_menu_chat) {
            ShowUserMessageDialog();
        } else if (id == R.id.imm_menu_ewb) {
            // the whiteboard layout (1) or the video layout (0); drawing rights as they are now
            m_ShowLay_EwbScr = mLayoutState == 0;
            // Example: from the video layout (0) the flag becomes true and the state 1; pressing
            // again returns both to false and 0.
            mLayoutState = m_ShowLay_EwbScr ? 1 : 0;
            surfaceEwb.updateToolView();
            surfaceEwb.setVisibility(m_ShowLay_EwbScr ? View.VISIBLE : View.GONE);
        } else if (id == R.id.imm_menu_exit) {
            new ExitMeetingDialog(this, R.style.imm_MyDialog).show();
        } else if (id == R.id.imm_user_handuplay) {
            ShowHandUpDialog();
        }
    }

    // ---- native events (any thread) ----

    public void callbackStatus(byte[] buf, int len, int status) {
        // The buffer is copied because the handler runs after this call has returned, and onStatus
        // reads only the copy.
        final byte[] data = buf == null ? new byte[0] : buf.clone();
        // len is clamped to the copy's size; for example, len 100 with a 60-byte buffer gives 60,
        // and a null buffer gives 0.
        final int n = Math.min(len, data.length);
        final int st = status;
        post(new Runnable() {
            @Override
            public void run() {
                onStatus(data, n, st);
            }
        });
    }

    /**
     * Whiteboard data follows the same copy-and-post path; an exception thrown while the surface
     * parses a packet is swallowed on the main thread.
     */
    public void callbackEWBData(byte[] buf, int len, int status) {
        final byte[] data = buf == null ? new byte[0] : buf.clone();
        final int n = Math.min(len, data.length);
        post(new Runnable() {
            @Override
            public void run() {
                if (surfaceEwb != null) {
                    try {
                        surfaceEwb.onRcvRawData(data, n);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * The voice, screen, video-progress and OpenGL callbacks do nothing here.
     */
    public void callbackVocData(byte[] buf, int len) {
    }

    public void callbackScrData(int w, int h) {
    }

    public void callbackVideoData(int index, int status, int progress) {
    }

    public void Callbackopengl(int user) {
    }

    private void post(Runnable r) {
        // The handler is read once into a local, so a destroy that happens at the same moment
        // cannot null it between the check and the call; with no handler the event is dropped.
        Handler h = mMainHandler;
        if (h != null) {
            h.post(r);
        }
    }

    /**
     * Reads a little-endian 32-bit int: bytes 0x10 0x27 0x00 0x00 give 10000. If fewer than 4
     * bytes remain it returns 0 instead of throwing, and a top byte of 0x80 or more gives a
     * negative value.
     */
    private static int u32(byte[] b, int off) {
        if (off + 4 > b.length) {
            return 0;
        }
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    /**
     * Returns "" when the length is not positive or runs past the buffer; if the server-string
     * decoder fails, it falls back to the platform default charset.
     */
    private String text(byte[] b, int off, int len) {
        if (len <= 0 || off + len > b.length) {
            return "";
        }
        try {
            return localHelper.getStringFromeServerString(b, off, len);
        } catch (Exception e) {
            return new String(b, off, len);
        }
    }

    void onStatus(byte[] buf, int len, int status) {
        if (!m_isExit) {
            return;
        }
        switch (status) {
            case 1: { // CNTS_LoginFailed
                // A login failure is passed to the login screen as message 1071 with the error
                // code in arg1.
                if (Login1Activity.myHandler != null) {
                    Message msg = Login1Activity.myHandler.obtainMessage(1071);
                    msg.arg1 = u32(buf, 0);
                    Login1Activity.myHandler.sendMessage(msg);
                }
                break;
            }
            case 2: // CNTS_LoginInit
                // My user id is stored statically; later it picks out my entry in the user list
                // and puts my tile first.
                UserStatus.mMyUserID = u32(buf, 0);
                break;
            // Layout: u32 count, then for each room u32 id, u32 name length, name, u32 password
            // length, password, and three u32 counters. A room with a 5-byte name and no password
            // takes 4+4+5+4+0+12 = 29 bytes. The loop stops after count rooms, or when fewer than
            // 4 bytes remain where a room would start.
            case 12: { // CNTS_RoomList
                mClassList.roomList.clear();
                int count = u32(buf, 0);
                int off = 4;
                for (int i = 0; i < count && off + 4 <= len; i++) {
                    ClassList.ClassInfo info = new ClassList.ClassInfo();
                    info.roomid = u32(buf, off);
                    off += 4;
                    int n = u32(buf, off);
                    off += 4;
                    info.roomName = text(buf, off, n);
                    off += n;
                    n = u32(buf, off);
                    off += 4;
                    // An empty password becomes null rather than "".
                    info.roomPass = n > 0 ? text(buf, off, n) : null;
                    off += n;
                    info.nTOnline = u32(buf, off);
                    info.nOnlineUser = u32(buf, off + 4);
                    info.nTotalUser = u32(buf, off + 8);
                    off += 12;
                    mClassList.roomList.add(info);
                }
                if (Login1Activity.myHandler != null) {
                    // The login screen is told through message 1069 once the list has been
                    // rebuilt.
                    Login1Activity.myHandler.sendEmptyMessage(1069);
                }
                break;
            }
            case 16: // CNTS_RoomName
                // u32 name length at offset 0, name bytes from offset 4.
                mRoomName = text(buf, 4, u32(buf, 0));
                updateRoomView();
                break;
            case 14: { // CNTS_USERLIST
                // My own entry also sets mMyuser and the microphone state from its ST_VOICECAST
                // bit. isLogined becomes true even when parsing returns null.
                java.util.HashMap<Integer, UserInfo> users = mUserList.onGetUserListData(buf, len);
                if (users != null) {
                    for (UserInfo u : users.values()) {
                        if (u.userID == UserStatus.mMyUserID) {
                            UserStatus.mMyuser = u;
                            UserStatus.bStartVoice = (u.status & UserStatus.ST_VOICECAST) != 0;
                        }
                        mUserList.addUser(u);
                    }
                }
                isLogined = true;
                updateRoomView();
                break;
            }
            case 3: { // CNTS_UserLogin
                UserInfo u = mUserList.onUserLogin(buf, len);
                if (u != null) {
                    mUserList.addUser(u);
                }
                updateRoomView();
                break;
            }
            case 4: { // CNTS_UserLogout
                int id = mUserList.onUserLogout(buf, len);
                // If the user who logged out is me, the meeting ends; the return skips the refresh
                // because the screen is finishing.
                if (id == UserStatus.mMyUserID) {
                    initToast(getString(R.string.imm_please_quit));
                    exit();
                    return;
                }
                mUserList.removeUserById(id);
                // A control dialog that is open for the user who left is closed.
                if (m_ControlUserNewDialog != null && m_ControlUserNewDialog.isShowing()
                        && m_ControlUserNewDialog.m_userinfo != null && m_ControlUserNewDialog.m_userinfo.userID == id) {
                    m_ControlUserNewDialog.dismiss();
                }
                updateRoomView();
                break;
            }
            case 5: // CNTS_UserStatus
                mUserStatus.OnSetUserStatus(buf, len);
                break;
            case 10: // CNTS_ClassStatus
                mUserStatus.OnSetRoomStatus(buf, len);
                break;
            case 11: { // CNTS_HtmlText: u32 from, u32 to, u32 len, text
                int from = u32(buf, 0);
                int to = u32(buf, 4);
                // The text length is the u32 at offset 8, and the text starts at offset 12.
                String html = text(buf, 12, u32(buf, 8));
                // <a href="iapp:userid=N">name</a>[&nbsp;==>&nbsp;:&nbsp;]text<br>
                String body = html.replaceFirst("(?s)^<a [^>]*>.*?</a>", "").replaceFirst("^(&nbsp;)?==>(&nbsp;)?:(&nbsp;)?", "");
                // Example: '<a href="iapp:userid=5">Ann</a>&nbsp;==>&nbsp;:&nbsp;hi<br>' first
                // loses the link and the arrow, leaving 'hi<br>', which becomes plain "hi".
                String plain = Html.fromHtml(body).toString().trim();
                UserInfo sender = mUserList.getUserById(from);
                UserMessage m = new UserMessage();
                m.isMe = false;
                m.avatarId = from;
                // A target of -1 or 0 means a message to everyone; any other id marks the message
                // as private.
                m.isPrivate = to != -1 && to != 0;
                // An unknown sender is shown by its numeric id.
                m.othername = sender != null ? sender.nickName : String.valueOf(from);
                m.Message = plain;
                m.Time = new Date();
                userspeaklist.add(m);
                // An open chat dialog is refreshed at once; otherwise the unread counter goes up.
                if (m_UserMessageDialog != null && m_UserMessageDialog.isShowing()) {
                    m_UserMessageDialog.UpUserMessagedata();
                } else {
                    m_isMessageNum++;
                }
                break;
            }
            case 13: { // CNTS_VideoCast: u32 user, u32 open
                UserInfo u = mUserList.getUserById(u32(buf, 0));
                if (u != null) {
                    // An open value of 1 shows the user's tile; any other value hides it.
                    u.setShowing(u32(buf, 4) == 1);
                }
                updateRoomView();
                break;
            }
            case 18: // CNTS_KICKOUT
                initToast(getString(R.string.imm_please_quit));
                exit();
                break;
            case 40: // CNTS_JsonCmd
                // The JSON is decoded from the first len bytes with the platform default charset.
                onJsonCmd(new String(buf, 0, len));
                break;
            default:
                break;
        }
    }

    private void onJsonCmd(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // Only cmd 114, a vote, is handled; any other command is ignored.
            if (o.optInt("cmd") != 114) {
                return;
            }
            VoteData vote = new VoteData();
            vote.id = o.optInt("id");
            vote.userid = o.optInt("userid");
            vote.caption = o.optString("caption");
            vote.multiple = o.optInt("multiple");
            // allow_anonymous is 1 when the key is absent.
            vote.allow_anonymous = o.optInt("allow_anonymous", 1);
            JSONArray items = o.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                VoteDataValue v = new VoteDataValue();
                v.VoteDataContent = items.optString(i);
                vote.mArrayVoteData.add(v);
            }
            if (mVoteDialog != null) {
                // A new vote replaces the dialog of the previous one.
                mVoteDialog.dismiss();
            }
            mVoteDialog = new VoteDialog(this, vote);
            mVoteDialog.show();
        } catch (Exception e) {
        }
    }

    // ---- UI ----

    private void updateRoomView() {
        if (mTitle == null) {
            // Returns when the views have not been bound by onCreate yet.
            return;
        }
        mTitle.setText(mRoomName.length() > 0 ? mRoomName : m_roomid);
        mTiles.removeAllViews();
        List<UserInfo> users = new ArrayList<UserInfo>(mUserList.m_usermap.values());
        // Puts me first, then the others by ascending id; for example, me as 7 with others 9 and 3
        // gives 7, 3, 9.
        java.util.Collections.sort(users, new java.util.Comparator<UserInfo>() {
            @Override
            public int compare(UserInfo a, UserInfo b) {
                if (a.userID == UserStatus.mMyUserID) return -1;
                if (b.userID == UserStatus.mMyUserID) return 1;
                return a.userID - b.userID;
            }
        });
        for (UserInfo u : users) {
            // My tile is always shown; other users get a tile only while their video is showing.
            if (u.userID != UserStatus.mMyUserID && !u.isShowing()) {
                continue;
            }
            TextView tile = new TextView(this);
            tile.setText(u.nickName);
            tile.setTag(u.userID);
            tile.setPadding(16, 16, 16, 16);
            // Width 0 with weight 1 makes the tiles share the row equally.
            mTiles.addView(tile, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The count includes every user, whether or not they have a tile.
        mUserCount.setText(String.valueOf(mUserList.m_usermap.size()));
        mMic.setSelected(UserStatus.bStartVoice);
        mHand.setSelected(UserStatus.bHandup);
        if (m_UserListDialog != null && m_UserListDialog.isShowing()) {
            m_UserListDialog.updateUserList();
        }
    }

    public void initToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void SetVoiceSpeak() {
        // Sends 0 when the microphone is on and 1 when it is off.
        mUserStatus.SetStartVoice(UserStatus.bStartVoice ? 0 : 1, true);
        updateRoomView();
    }

    public void SpeakOpen() {
        mUserStatus.SetStartVoice(1, true);
        updateRoomView();
    }

    public void OpenbAdminMode(boolean open) {
        NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, open);
    }

    public void CloseAdminMode() {
        NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, false);
    }

    public void OpenCloseAllVideo() {
        // Each other user is toggled on their own: hidden videos are opened and showing ones
        // closed, so the result is not a uniform all-on or all-off.
        for (UserInfo u : mUserList.m_usermap.values()) {
            if (u.userID != UserStatus.mMyUserID) {
                NativeFuncs.nativeOpenCloseVideo(u.userID, u.isShowing() ? 0 : 1);
            }
        }
    }

    public void SetBitmap() {
        updateRoomView();
    }

    public void SetSurfaceIndex() {
        updateRoomView();
    }

    public void SetMessageSurfaceIndex() {
    }

    public boolean isDshare(int user) {
        return false;
    }

    public int getVideoCount1() {
        int n = 0;
        for (UserInfo u : mUserList.m_usermap.values()) {
            // Counts every user whose video is showing, me included.
            if (u.isShowing()) n++;
        }
        return n;
    }

    public void showReturnMenuBtn(boolean show) {
    }

    public void ShowUserListDialog() {
        // A fresh dialog is built each time so it shows the current list; one that is already open
        // is closed first.
        if (m_UserListDialog != null && m_UserListDialog.isShowing()) {
            m_UserListDialog.dismiss();
        }
        m_UserListDialog = new UserListDialog(this, R.style.imm_MyDialog, 0);
        m_UserListDialog.show();
    }

    public void ShowControlUserNewDialog(UserInfo user) {
        if (m_ControlUserNewDialog != null && m_ControlUserNewDialog.isShowing()) {
            m_ControlUserNewDialog.dismiss();
        }
        m_ControlUserNewDialog = new ControlUserNewDialog(this, R.style.imm_MyDialog, user);
        m_ControlUserNewDialog.show();
    }

    public void ShowUserMessageDialog() {
        // The chat dialog is created once and reused, and opening it clears the unread count.
        if (m_UserMessageDialog == null) {
            m_UserMessageDialog = new UserMessageDialog(this, R.style.imm_MyDialog);
        }
        m_isMessageNum = 0;
        m_UserMessageDialog.show();
        m_UserMessageDialog.UpUserMessagedata();
    }

    public void ShowHandUpDialog() {
        if (mHandUpDialog != null && mHandUpDialog.isShowing()) {
            mHandUpDialog.dismiss();
        }
        mHandUpDialog = new HandUpDialog(this, R.style.imm_MyDialog);
        mHandUpDialog.show();
    }

    public void ShowHandupTip() {
        updateRoomView();
    }

    public void ShowStream_Set_Dlg() {
    }

    public void showDocumentDialog1() {
        new DocumentSearchDialog(this, R.style.imm_MyDialog).show();
    }

    public void goInviteActivityInputActivity() {
        startActivity(new Intent(this, InviteActivityInput.class));
    }

    public void requestCapturePermission() {
    }

    /** sends my whiteboard strokes (to everyone, or to one user) */
    public void SetnativeEWBData(byte[] data, int len, int user) {
        // A user id of 0 or less sends the strokes to everyone; a positive id sends them to that
        // user only.
        if (user <= 0) {
            NativeFuncs.nativeEWBData(data, len);
        } else {
            NativeFuncs.nativeEWBDataToUser(data, len, user, 0);
        }
    }

    public void setDownNewfilename(String name) {
    }

    public void SetUploadDataList(File file, int type) {
    }

    public boolean GetPohoneOpen() {
        return m_Activityspeakphoneon;
    }

    public boolean GetBluetooth() {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Counts as Bluetooth only while the SCO audio link is on.
        return am != null && am.isBluetoothScoOn();
    }

    // NVR devices: none without the NVR proxy

    public void ShowNVRDepartmentDialog(NVRDBCALLUserInfo info) {
    }

    public void SetNVRDepartmentDialogData(NVRDBCALLUserInfo.Department_node node, ArrayList<NVRDBCALLUserInfo.Department_node> list) {
    }

    public void SetNVRDialogViewNodeData(NVRDBCALLUserInfo info) {
    }

    public void SetNVRDBCALLUserInfo(int uid, int online) {
    }

    public void SetNVRDBCALLUSERInfoStatus() {
    }

    public void SetNVRDBCALLUserInfoIsMeeting() {
    }

    public void notifyNVRDialogViewList() {
    }

    // ---- leaving ----

    /** leave the meeting */
    public void exit() {
        // exit, exit1, LeaveExitAPP and PleaseQuitMeeting all call leave(true) and behave the same
        // here.
        leave(true);
    }

    public void exit1() {
        leave(true);
    }

    /** leave and close the meeting client */
    public void LeaveExitAPP() {
        leave(true);
    }

    /** the quit countdown ran out */
    public void PleaseQuitMeeting() {
        leave(true);
    }

    private void leave(boolean finish) {
        // The guard makes leave run only once: logout, disconnect, the 1068 notice and finish
        // happen on the first call, and later calls do nothing.
        if (!m_isExit) {
            return;
        }
        m_isExit = false;
        m_isExitActivityMeeting7Activity = true;
        isLogined = false;
        // Logout goes to the server before the connection is closed.
        NativeFuncs.nativeLogoutServer();
        NativeFuncs.nativeDisconnectServer();
        if (Login1Activity.myHandler != null) {
            Login1Activity.myHandler.sendEmptyMessage(1068);
        }
        if (m_UserMessageDialog != null) {
            // Clears the chat dialog's data when leaving.
            m_UserMessageDialog.ClearData();
        }
        if (finish) {
            finish();
        }
    }

    private class MainHandler extends Handler {
        MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that reach an instance which is no longer the static activity are ignored.
            if (m_ActiveMeeting7Activity != ActiveMeeting7Activity.this) {
                return;
            }
            switch (msg.what) {
                case 1019: // CMD_exit
                    exit();
                    break;
                case 1056: // NOTIFY_USER_STATUSCHAGNE (user, key, set)
                    if (msg.obj instanceof Integer) {
                        // obj holds the user id, arg1 the status key and arg2 the set value.
                        mUserList.onSetStatus((Integer) msg.obj, msg.arg1, msg.arg2);
                    }
                    updateRoomView();
                    break;
                case 1022: // StartVoice
                    UserStatus.bStartVoice = true;
                    updateRoomView();
                    break;
                case 1025: // StopVoice
                    UserStatus.bStartVoice = false;
                    updateRoomView();
                    break;
                case 1032: // DECODE12LAYOUT0: the whiteboard opened (by data that arrived) or closed
                    // This does not change mLayoutState; it shows the whiteboard when the state is
                    // already 1 and hides it otherwise.
                    m_ShowLay_EwbScr = mLayoutState == 1;
                    surfaceEwb.updateToolView();
                    surfaceEwb.setVisibility(m_ShowLay_EwbScr ? View.VISIBLE : View.GONE);
                    break;
                case 2030: // hide the hand-up tip
                    imm_user_handuplay.setVisibility(View.GONE);
                    break;
                default:
                    // Any other message code just refreshes the room view.
                    updateRoomView();
                    break;
            }
        }
    }
}
