/*
 * Turns meeting login details into a custom-scheme URL and launches the meeting activity with that
 * URL as its intent data. The public entry points (plain, anonymous, token, direct room entry) all
 * fill a MeetingInfo and call start or startByService. Those check the network and a shared
 * 5-second click guard, then post a delayed runnable. The runnable messages the handler, which
 * builds the URL and hands a StartTask to the thread pool. The task starts the activity and
 * messages the handler back to dismiss any progress dialog. m_info must be set before getURL or
 * getIntent runs.
 */
package cn.com.lanrator.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.lanrator.vo.MeetingInfo;
import cn.com.lanrator.vo.Room;

import com.google.gson.Gson;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.net.URLEncoder;

public class StartMeeting {
    //基本信息 - 服务器
    protected final String TAG = "StartMeeting";
    /**
     * Launch context; set by the first constructor, start, startByService, token login and init,
     * and read later when StartTask is built.
     */
    Context m_context;
    /**
     * Details of the pending meeting; getURL reads it and also writes head, enterprisename and
     * serverUTF8 back into it.
     */
    MeetingInfo m_info;

    /**
     * Sent as SrvUDPPort in every URL, whereas the TCP port comes from m_info.servertcpport.
     */
    private final String serverudpport = "8000";
    private final String servertcpport = "11010";
    private ProgressDialog progressDialog = null;

    //Meeting 基本信息成员;
    private static final int START_OK = 1;
    /**
     * Static, so the 5-second repeat-click guard is shared by every instance, not kept per object.
     */
    private static long mLastTime = 0;
    private Room m_CurStartMeetingRoom = null;

    private int roomidMax = 0x10000000;
    private ImmOnMeetListenerUtil immOnMeetListenerUtil = null;
    private SharedPreferences sp;

    private ImmOnMeetListenerUtil.ImmOnMeetExitListener immOnMeetExitListener = null;
    private ImmOnMeetListenerUtil.ImmOnMeetInviteListener immOnMeetInviteListener = null;//监听Meeting邀请信息
    private ImmOnMeetListenerUtil.ImmOnMeetShareListener immOnMeetShareListener = null;

    /**
     * Runs on the thread that built this object: what 1 (START_OK) dismisses the progress dialog,
     * and what 35 builds the URL and queues the launch task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://
                    try {
                        // Only the one task started by the last launch dismisses it; the field is
                        // cleared so a second message does nothing.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception e) {

                    }
                    break;
                case handler_slowlyStartMeeting:

                    // Drops any repeat of the same runnable still queued, so one request gives one
                    // launch.
                    handler.removeCallbacks(slowlyStartMeetingStatusRunnable);
                    SetStartMeeting();
                    break;
                default:
                    break;

            }

        }
    };

    protected void showProgressDialog(Context context)
    {
    }

    private ThreadPoolManager threadPoolManager;

    /**
     * NativeFuncs.init runs here so the token decoder is ready even without a token login.
     */
    public StartMeeting(Context context) {
        super();
        m_context = context;
        m_bMD5 = "0";
        NativeFuncs.init();
        threadPoolManager = ThreadPoolManager.getInstance();
    }

    public StartMeeting() {
        super();
        m_bMD5 = "0";
        NativeFuncs.init();
        threadPoolManager = ThreadPoolManager.getInstance();
    }

    /**
     * Runs on the handler thread; getURL is built now, so later m_info changes do not reach this
     * task.
     */
    public void SetStartMeeting() {
        String meetingUrl = getURL();
        StartTask task = new StartTask(m_context, meetingUrl.toString());
        threadPoolManager.addTask(task);
    }

    /**
     * Builds the same intent StartTask sends, without launching it; call init or a start method
     * first so m_info is set.
     */
    public Intent getIntent() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(m_context, ActiveMeeting7Activity.class);
        if (m_CurStartMeetingRoom != null) {//通过房间加入
            intent.putExtra("Intent_From_StartActivity_JoinMeetInfo", m_CurStartMeetingRoom);
        }
        intent.setData(Uri.parse(getURL()));

        return intent;
    }

    /**
     * Default "0"; a token with pt=1 sets "1" for that token's login only, and only
     * ActiveMeeting_LoginServer copies it into MeetingInfo, where getURL sends it as EncodeUserPwd.
     */
    public String m_bMD5 = "0";
    /**
     * Picks the scheme from the server string: a server containing the master host gives
     * "liveuc:", any other gives "activemeeting:" and clears enterprise name and ServerUTF8. For
     * example srvIP "h", room 5 gives
     * "activemeeting:SrvIP=h&SrvUDPPort=8000&SrvTCPPort=…&RoomID=5…".
     */
    private String getURL() {
        StringBuilder meetingUrl = null;
        String head = "";
        String liveucip = m_info.srvIP;
        if(liveucip.contains("master.meeting-srv.example")){
            head = "liveuc";
            m_info.head = head;
        } else {
            head = "activemeeting";
            m_info.head=head;
            m_info.enterprisename = "";
            m_info.serverUTF8 = 0;
        }

        // Reads back the head just stored, so the scheme always follows srvIP and never a head the
        // caller set.
        head = m_info.head;

        String enterprisename = m_info.enterprisename;
        String nickname = m_info.nickname;
        String UTF8UserName = nickname;
        String username = m_info.username;
        String UTF8UserPass = m_info.userpass;
        String UTF8RoomPass = m_info.roompass;
        try {

            UTF8UserName = URLEncoder.encode(m_info.nickname, "utf-8");
            // An empty username falls back to the encoded nickname, so UserName is never sent
            // blank when a nickname exists.
            username = (!"".equals(username) ? URLEncoder.encode(m_info.username, "utf-8"): UTF8UserName);
            UTF8UserPass = URLEncoder.encode(m_info.userpass, "utf-8");
            UTF8RoomPass = URLEncoder.encode(m_info.roompass, "utf-8");
        } catch (Exception e) {
        }
        meetingUrl = new StringBuilder(head+":");
        meetingUrl.append("SrvIP=" + liveucip + "&SrvUDPPort=" + serverudpport
                + "&SrvTCPPort=" + m_info.servertcpport);
        meetingUrl.append("&Password=" + UTF8UserPass + "&RoomID="+ m_info.roomId+"&UserType=" + m_info.userType);
        meetingUrl.append("&AnonymousUser=" + m_info.isAnonymous);
        meetingUrl.append("&ClassPwd=" + UTF8RoomPass + "&ServerUTF8="
                + m_info.serverUTF8 + "&NameUTF8=2");
        meetingUrl.append("&nickname=" + UTF8UserName);
        // Enterprise name and the master_ip fields go only into liveuc URLs.
        if (head.equals("liveuc")) {
            meetingUrl.append("&EnterpriseName=" + enterprisename);
        }
        meetingUrl.append("&LiveUCSrvIP=" + liveucip);
        meetingUrl.append("&AppVer=2");
        meetingUrl.append("&UserName=" + username);
        meetingUrl.append("&EncodeUserPwd=" + m_info.m_bMD5);
        meetingUrl.append("&sdk_mode=" + m_info.sdk_mode);
        if (head.equals("liveuc")) {
            meetingUrl.append("&master_ip0=" + m_info.master_ip0);
            meetingUrl.append("&master_ip1=" + m_info.master_ip1);
            meetingUrl.append("&master_ip2=" + m_info.master_ip2);
        }

        return meetingUrl.toString();
    }

    /**
     * Same guards as start but with no room-id check, no progress dialog and a 100 ms delay
     * instead of 500.
     */
    public void startByService(final Context context, final MeetingInfo info) {
        if(!HttpUtil.hasNetwork(context)) {
            return;
        }
        //预防用户多次单击，导致打开多个视频会议APP,设置单击按钮后有5秒钟的等待时间
        long currentTime = System.currentTimeMillis();
        // Example: accepted at t=1000 ms, a call at 4000 is dropped, and one at 6000 is accepted
        // and becomes the new mark.
        if (currentTime - mLastTime < 5000) {
            return;
        } else {
            mLastTime = currentTime;
        }


        m_info = info;
        m_context = context;

        // Removing first keeps a single pending launch if this is called again before the delay
        // ends.
        handler.removeCallbacks(slowlyStartMeetingStatusRunnable);
        handler.postDelayed(slowlyStartMeetingStatusRunnable, 100);

    }

    public void start(final Context context, final MeetingInfo info) {
        // 验证网络是否可用
        if (!HttpUtil.hasNetwork(context)) {
            return;
        }


        //预防用户多次单击，导致打开多个视频会议APP,设置单击按钮后有5秒钟的等待时间
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastTime < 5000) {
            return;
        } else {
            mLastTime = currentTime;
        }


        m_info = info;
        // The guard timestamp is reset on rejection, so an invalid room does not block the next
        // attempt for 5 seconds.
        if (info.roomId < 0) {
            mLastTime = 0;
            Toast.makeText(context, R.string.imm_room_notexist, Toast.LENGTH_SHORT).show();
            return;
        }

        m_context = context;

        handler.removeCallbacks(slowlyStartMeetingStatusRunnable);
        handler.postDelayed(slowlyStartMeetingStatusRunnable, 500);

        showProgressDialog(m_context);
    }

    /**
     * Its initializer is a constant, which lets the handler switch use it as a case label.
     */
    public final int handler_slowlyStartMeeting = 35;

    /**
     * Goes through a message instead of calling SetStartMeeting directly, so the URL is built on
     * the handler's thread after the delay.
     */
    public Runnable slowlyStartMeetingStatusRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = handler_slowlyStartMeeting;
            handler.sendMessage(msg);
        }
    };

    /**
     * Replays listeners cached before the util existed, so setters and this method can be called
     * in either order; the argument must be non-null if any listener is cached.
     */
    public void setImmOnMeetListenerUtil(ImmOnMeetListenerUtil immOnMeetListenerUtil) {
        this.immOnMeetListenerUtil = immOnMeetListenerUtil;
        if (this.immOnMeetExitListener != null) {
            this.immOnMeetListenerUtil.setImmOnMeetExitListener(this.immOnMeetExitListener);
        }
        if (this.immOnMeetInviteListener != null) {
            this.immOnMeetListenerUtil.setImmOnMeetInviteListener(this.immOnMeetInviteListener);
        }
        if (this.immOnMeetShareListener != null) {
            this.immOnMeetListenerUtil.setImmOnMeetShareListener(this.immOnMeetShareListener);
        }
    }

    public void setImmOnMeetExitListener(ImmOnMeetListenerUtil.ImmOnMeetExitListener listener) {
        this.immOnMeetExitListener = listener;
        if (immOnMeetListenerUtil != null) {
            immOnMeetListenerUtil.setImmOnMeetExitListener(listener);
        }
    }

    public void setImmOnMeetInviteListener(ImmOnMeetListenerUtil.ImmOnMeetInviteListener listener) {
        this.immOnMeetInviteListener = listener;
        if (immOnMeetListenerUtil != null) {
            immOnMeetListenerUtil.setImmOnMeetInviteListener(listener);
        }
    }

    public void setImmOnMeetShareListener(ImmOnMeetListenerUtil.ImmOnMeetShareListener listener) {
        this.immOnMeetShareListener = listener;
        if (immOnMeetListenerUtil != null) {
            immOnMeetListenerUtil.setImmOnMeetShareListener(listener);
        }
    }

    /**
     * Anonymous direct entry; a server string of exactly two colon-separated parts is split, e.g.
     * "h:11010" gives srvIP "h" and servertcpport "11010". The time argument is sent as the room
     * password.
     */
    public void EnterMeeting(Context mContext,String imm_room_ip,String username,int imm_room_id,String time) {
        if (!HttpUtil.hasNetwork(mContext)) {
            return;
        }
        // The preferences are loaded here but nothing below reads them.
        sp = SpUtil.getSharePerference(mContext);
        String m_UserName = username;

        String m_ServerIP = imm_room_ip;
        String liveucip = "";
        if (m_ServerIP.contains(":")) {
            String arr[] = m_ServerIP.split(":");
            if (arr != null && arr.length == 2) {
                m_ServerIP = arr[0];
                liveucip = arr[1];
            }
        }
        MeetingInfo info = new MeetingInfo();
        info.head = "activemeeting";

        //匿名登录
        info.isAnonymous = 1;
        info.serverUTF8 = 0;

        info.username = m_UserName;
        info.nickname = m_UserName;
        info.srvIP = m_ServerIP;
        info.m_speakopen = false;
        info.roomId = imm_room_id;
        info.roompass = time;

        // With no port part, servertcpport keeps whatever MeetingInfo starts with.
        if (!liveucip.equals("")) {
            info.servertcpport = liveucip;
        }

        start(mContext, info);

    }


    public void setRoomInfo(Room currentMeeting) {
        m_CurStartMeetingRoom = currentMeeting;
    }

    /**
     * 服务器登录
     *
     * @param context 上下文
     * @param imm_room_ip 服务器IP
     * @param username 用户名称
     * @param userpass 用户密码
     * @param roomId 房间号
     * @param roompass 房间密码
     * @param szParamExJson 扩展字段
     * */
    public void ActiveMeeting_LoginServer(final Context context,String imm_room_ip,String username,String userpass,
                                          int roomId,String roompass,String szParamExJson) {
        MeetingInfo info = new MeetingInfo();
        ActiveMeeting7Activity.szParamExJson=szParamExJson;

        // Exact match here, while getURL tests with contains, so the scheme getURL picks can
        // differ from the head set here.
        if(imm_room_ip.equals("master.meeting-srv.example")){
            info.head = "liveuc";
            info.serverUTF8=1;
        }else{
            info.head = "activemeeting";
            info.serverUTF8=0;
        }

        info.roomId=roomId;
        info.roompass=roompass;
        info.isAnonymous=0;

        info.username = username;
        info.userpass=userpass;

        info.srvIP = imm_room_ip;//服务器IP
        info.m_bMD5 = m_bMD5;
        // On the master server a "u@e" login is shown as nickname "e|u"; info.username keeps the
        // original form.
        if((imm_room_ip.equals("master.meeting-srv.example")) && (username.contains("@"))){
            String arr[] = username.split("@");
            if (arr != null && arr.length == 2) {
                username = arr[1]+"|"+arr[0];
            }
        }
        info.nickname = username;

        // Exceptions from start are swallowed, so a failed launch gives no signal to the caller.
        try {
            start(context, info);
        } catch (Exception e) {

        }
    }
    /**
     * 匿名服务器登录
     *
     * @param context 上下文
     * @param imm_room_ip 服务器IP
     * @param username 用户名称
     * @param roomId 房间号
     * @param roompass 房间密码
     * @param szParamExJson 扩展字段
     * */
    public void ActiveMeeting_LoginServerAnonymous(final Context context,String imm_room_ip,String username,
                                                   int roomId,String roompass,String szParamExJson) {
        MeetingInfo info = new MeetingInfo();
        ActiveMeeting7Activity.szParamExJson=szParamExJson;

        if(imm_room_ip.equals("master.meeting-srv.example")){
            info.head = "liveuc";
            info.serverUTF8=1;
        }else{
            info.head = "activemeeting";
            info.serverUTF8=0;
        }

        info.roomId=roomId;
        info.roompass=roompass;
        info.isAnonymous=1;

        info.username = username;

        info.srvIP = imm_room_ip;
        // Same nickname reshaping as the password login; no password and no EncodeUserPwd flag are
        // set on this path.
        if((imm_room_ip.equals("master.meeting-srv.example")) && (username.contains("@"))){
            String arr[] = username.split("@");
            if (arr != null && arr.length == 2) {
                username = arr[1] + "|" + arr[0];
            }
        }
        info.nickname = username;
        try {
            start(context, info);
        } catch (Exception e) {

        }
    }

    /**
     * 客户端登陆接口(客户端通过服务端API调用)
     *
     * @param context   上下文
     * @param strParam  未使用
     * @param strTocken 用户动态令牌
     * @param szParamExJson 扩展字段
     */
    public void ActiveMeeting_LoginServerToken(final Context context, String strParam, String strTocken, String szParamExJson) {
        // Stored first so the error toasts and both login paths use this context.
        m_context = context;
        final String prevMD5 = m_bMD5;
        try {

            ActiveMeeting7Activity.szParamExJson = szParamExJson;
            final int nDecodeSize = 1024;
            byte[] tmpTocken = new byte[nDecodeSize];
            NativeFuncs.init();

            new Gson();
            if (strTocken != null) {
                int nsize = 0;

                // Decodes into a fixed 1024-byte buffer; a return of j>0 is the decoded length,
                // and anything else shows the token error toast.
                int j = NativeFuncs.IAToken_Decode(strTocken.getBytes(), strTocken.getBytes().length, tmpTocken, nDecodeSize);

                if (j > 0) {
                    String decString = new String(tmpTocken, 0, j);
                    if (decString.length() > 0) {
                        int isanonymous = 0;
                        String username = "";
                        String userpsw = "";
                        int roomid = 0;
                        String ip = "";
                        String roompsw = "";

                        ActiveMeeting7Activity.getNode(decString, "&");
                        // The decoded text is "&"-separated key=value pairs with case-insensitive
                        // keys; a value keeps everything after the first "=", and an empty value
                        // is skipped.
                        String tokenNode[] = decString.split("&");
                        nsize = tokenNode.length;
                        // -1 marks "an" absent, so the mode can be inferred below.
                        isanonymous = -1;

                        for (int i = 0; i < nsize; i++) {
                            String tlv[] = tokenNode[i].split("=", 2);
                            if (tlv.length > 1 && tlv[1].length() > 0) {
                                if (tlv[0].compareToIgnoreCase("un") == 0) {
                                    username = tlv[1];
                                } else if (tlv[0].compareToIgnoreCase("tm") == 0) {

                                } else if (tlv[0].compareToIgnoreCase("pw") == 0) {
                                    userpsw = tlv[1];
                                } else if (tlv[0].compareToIgnoreCase("rid") == 0) {
                                    // A non-numeric rid or an value throws; the outer catch
                                    // swallows it and no login happens.
                                    roomid = Integer.parseInt(tlv[1]);
                                } else if (tlv[0].compareToIgnoreCase("rpw") == 0) {
                                    roompsw = tlv[1];
                                } else if (tlv[0].compareToIgnoreCase("ip") == 0) {
                                    ip = tlv[1];
                                } else if (tlv[0].compareToIgnoreCase("an") == 0) {
                                    isanonymous = Integer.parseInt(tlv[1]);
                                } else if(tlv[0].compareToIgnoreCase("pt") == 0) {
                                    if(tlv[1].equals("1")){
                                        m_bMD5 = "1";
                                    } else {
                                        m_bMD5 = "0";
                                    }
                                }
                            }
                        }

                        // With no "an" key, the login is anonymous if the room id is negative, a
                        // room password is given, or the username or password is empty; e.g.
                        // "un=a&pw=b&rid=7" alone gives a password login.
                        if (isanonymous == -1) {
                            if (roomid < 0 || !TextUtils.isEmpty(roompsw) ||
                                    TextUtils.isEmpty(username) ||
                                    TextUtils.isEmpty(userpsw)) {
                                isanonymous = 1;
                            }
                        }
                        // Any "an" value other than 1, 0 included, takes the password login.
                        if (isanonymous == 1) {
                            ActiveMeeting_LoginServerAnonymous(m_context, ip, username, roomid, roompsw, szParamExJson);
                        } else {
                            ActiveMeeting_LoginServer(m_context, ip, username, userpsw, roomid, roompsw, szParamExJson);
                        }
                    } else {
                        Toast.makeText(m_context, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(m_context, R.string.imm_token_error, Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {

        } finally {
            m_bMD5 = prevMD5;
        }

    }



    /**
     * 注销
     */
    public void ActiveMeeting_LogoutServer() {

        // Both activities are reached through static fields, so logout works without a reference
        // from this object.
        if (null != Login1Activity.m_LoginActivity && !Login1Activity.m_LoginActivity.isFinishing()) {
            Login1Activity.m_LoginActivity.finish();
        }
        if (null != ActiveMeeting7Activity.m_ActiveMeeting7Activity) {
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.exit();
        }
    }

    /**
     * 启动会议的线程类
     */
    class StartTask implements Runnable {
        /**
         * The URL is fixed when the task is built, but the room extra is read from
         * m_CurStartMeetingRoom when run executes.
         */
        private String meetingUrl;
        private Context context;

        public StartTask(Context context, String meetingUrl) {
            this.context = context;
            this.meetingUrl = meetingUrl;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Intent intent = new Intent();
            // NEW_TASK lets startActivity succeed from a non-Activity context, such as a service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, ActiveMeeting7Activity.class);
            if (m_CurStartMeetingRoom != null) {//通过房间加入
                intent.putExtra("Intent_From_StartActivity_JoinMeetInfo", m_CurStartMeetingRoom);
            }
            intent.setData(Uri.parse(meetingUrl));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LOGUtils.e(TAG, e.getLocalizedMessage());
            } finally {
                // Sent in finally so the dialog is dismissed even when the launch throws.
                msg.what = START_OK;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * Sets state without launching, for callers that only need getIntent.
     */
    public void init(Context context, MeetingInfo info) {
        m_info = info;
        m_context = context;
    }

}
