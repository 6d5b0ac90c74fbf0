/*
 * Logs a user in to a meeting server and then lets them pick or join a room. Setup runs through
 * onCreate1, which resets the login fields, binds views and loads the config. It then reads
 * launch-URI parameters in getParameterByIntent, which calls loginMeeting. loginMeeting builds an
 * &-separated parameter string, stores it in m_params and hands it to the native layer through
 * SetCOnnectServer. Native replies reach the static MyHandler as Messages: 1069 auto-joins a
 * single room or shows a searchable list, 1070 ends with success, 1071 turns error codes into
 * dialogs, and 1072 reconnects with forceKickout. State is shared through statics here and on
 * ActiveMeeting7Activity, and the handler reaches this screen only through the static
 * m_LoginActivity.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.com.lanrator.adapter.ImmJoinRoomAdapter;
import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.LOGUtils;
import cn.com.lanrator.utils.MeetingListBack;
import cn.com.lanrator.utils.OrientationSensorListener;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.view.CustomStyleDialog;
import cn.com.lanrator.vo.MasterInfo;
import cn.com.lanrator.vo.MeetingInfo;
import cn.com.lanrator.vo.Room;

import com.gyf.immersionbar.ImmersionBar;
import com.belrelor.android.Natives.ConfigInfo;
import com.belrelor.android.Natives.ConfigMethod;
import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen whose fields feed the login string built in loginMeeting and whose statics are read
 * by the handler and by other classes.
 */
public class Login1Activity extends BaseActivity1 implements View.OnClickListener {
    /**
     * Log tag passed to LOGUtils when the login string and native connection details are logged.
     */
    private String TAG = Login1Activity.class.getSimpleName();
    private ListView mMeetingList = null;
    /**
     * Hardware id derived from the local MAC address in onCreate1 and sent to the server as the
     * hid parameter.
     */
    private int mHID = 0;
    public static final String PREF                       = "ACTIVEMEETING_PREF";
    public static final String PREF_NOTEPATH               = "NotePath";
    /**
     * Request code that onActivityResult reacts to; any other request code is passed to the base
     * class only.
     */
    public static final int REQ_LOGIN_list = 30;
    private static final int REQ_LOGIN_list_cancel = 31;
    public static final String PREF_PROTOCOL               = "Protocol";
    public static final String PREF_CHECKSAVEPASSWORD      = "CheckSavePassword";
    public static final String PREF_CHECKENTERPRISE        = "CheckEnterprise";
    public static final String PREF_CHECKANONYMOUS         = "CheckAnonymous";
    public static final String PREF_APPLETYPE         = "applyType";
    public static final String PREF_SERVERIP               = "ServerIP";
    public static final String PREF_SERVERPORT             = "ServerPort";
    public static final String PREF_ENTERPRISE             = "Enterprise";
    public static final String PREF_USERNAME               = "UserName";
    public static final String PREF_PASSWORD               = "Password";
    public static final String PREF_CLASSPWD               = "PasswordMeeting";
    public static final String PREF_ROOMID                   = "RoomID";

    /**
     * Value sent as EncodeUserPwd; it stays "0" unless the launch URI carries an EncodeUserPwd
     * pair, and onCreate1 resets it because a static outlives the activity.
     */
    public static String mMD5 = "0";
    /**
     * SharedPreferences key holding a JSON object keyed by room id as text; changeNotifyRoomList
     * removes entries from it.
     */
    public static final String LOGED_NOTIFY_ROOM_INFOS        = "loged.notify.room.infos.storage.json";
    /**
     * Boolean preference set to true whenever changeNotifyRoomList removes a room from the stored
     * JSON.
     */
    public static final String LOGED_NOTIFY_ROOM_INFOS_UPDATE = "loged.notify.room.infos.update";
    String txtRoomID       = "";
    /**
     * Static, so onCreate1 clears it; it is filled from the srvip URI pair and becomes the srvip
     * value in non-LiveUC logins.
     */
    public static String txtServerIP     = "";
    String txtEnterpriseName="";
    /**
     * Default TCP port sent as srvtcpport; a srvtcpport URI pair replaces it.
     */
    String txtServerPort   = "11010";
    String txtUserName     = "";
    String txtPasswordUser ="";
    String txtPasswordMeeting="";
    String loginGUID="";
    String loginAreaID="";
    String mRoomName = "";
    /**
     * Server host used for LiveUC logins; getParameterByIntent overwrites it with srvip when
     * ServerUTF8 is non-zero, and SetClearData restores this default.
     */
    public String LIVEUC_SERVER="master.meeting.example";//云平台IP
    /**
     * Up to three master hosts taken from the master_ip0..2 URI pairs; loginMeeting sends only the
     * non-empty ones, and only in LiveUC mode.
     */
    public String MASTER_IP0="";
    public String MASTER_IP1="";
    public String MASTER_IP2="";
    /**
     * Room password from the classpwd URI pair; rcvNotifyShowMeetingList compares it with a lone
     * room's password to join without prompting, then clears it.
     */
    String m_classpwd="";
    public String mUserName;
    public boolean m_isBack = false;
    /**
     * Static so native callbacks can post to it; a new instance replaces it on every onCreate1,
     * and SetClearData sets it to null.
     */
    public static MyHandler myHandler = null;
    private SharedPreferences sp;
    /**
     * Login summary (server, user, password, anonymous flag) that loginMeeting fills for other
     * classes to read.
     */
    public static MeetingInfo m_info =  null;
    private ConfigEntity configEntity;
    private PendingIntent mPendingIntent;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Static handle that MyHandler uses for every UI action; it must be set before any native
     * message arrives, which onCreate1 does before any login can start.
     */
    public static Login1Activity m_LoginActivity=null;
    /**
     * Optional observer told about list arrival, password errors, login errors and success; every
     * call site checks it for null first.
     */
    public static MeetingListBack m_MeetingListBack=null;
    public RelativeLayout imm_title_login=null;
    public LinearLayout imm_title_loginlist=null;
    public ImageView user_handup_img = null;
    public LinearLayout user_login_lay = null;
    public EditText imm_firmName = null;
    String roomid_input = "";
    /**
     * Full login parameter string built by loginMeeting; SetCOnnectServer resends it unchanged,
     * and a forced re-login appends forceKickout=1 to it.
     */
    public String m_params = "";
    /**
     * Search text from imm_firmName; showMeetingList keeps rooms whose name or id contains it, and
     * all rooms when it is empty.
     */
    public String m_seachmeetinginfo="";
    private Intent mIntent;
    /**
     * True once showMeetingList has bound the list; onLayoutClick hides the keyboard only while it
     * is false, and joining a room sets it back to false.
     */
    private boolean showMeeting=false;
    private ImmJoinRoomAdapter joinRoomAdapter;
    /**
     * Filtered rooms backing the list adapter; the item-click listener indexes into it by
     * position, so it must match what the adapter shows.
     */
    List<Room> m_roomList=null;
    /**
     * Together with a non-zero struserID, this makes loginMeeting save the user's identity to the
     * IMM_IPHONE preferences in LiveUC registered mode.
     */
    boolean bool1=false;
    /**
     * User id from the userid URI pair; 0 means none was given.
     */
    int struserID=0;
    private Dialog mDlg_waiting = null;
    private LinearLayout layDialog=null;
    private int resID;
    LayoutInflater inflater = null;
    AlphaAnimation alphaAnimation2;

    private SensorManager m_sm;//1、声明一个SensorManager对象，作为控制对象
    private Sensor m_sensor;//2、声明一个Sensor对象
    private OrientationSensorListener m_listener;

    @Override
    protected void loadViewLayout() {
        // All setup lives in onCreate1, including setContentView, so view lookups happen there and
        // not in FindViewById.
        onCreate1();
    }
    @Override
    protected void FindViewById() {

    }


    /**
     * Applies the language stored by getLanguageLocal to this app's resources; a null or empty
     * value leaves the current locale unchanged.
     */
    public void changeAppLanguage() {
        String sta = getLanguageLocal(this);
        if (sta != null && !"".equals(sta)) {
            Locale myLocale = new Locale(sta);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            // Updates the shared Resources configuration in place, so strings loaded after this
            // call use the new locale.
            res.updateConfiguration(conf, dm);

        }
    }

    /**
     * Resets per-login state and then runs the launch sequence in a fixed order: views, handler
     * and static self-reference, config, URI parsing, and optional auto-login. Several of these
     * fields are static or reused, so without the resets a previous login's server, room or
     * passwords would carry into this one.
     */
    private void onCreate1() {
        m_info = new MeetingInfo();
        mHID=0;
        txtRoomID       = "";
        txtServerIP     = "";
        txtEnterpriseName="";
        txtServerPort   = "11010";
        txtUserName     = "";
        txtPasswordUser ="";
        txtPasswordMeeting="";
        loginGUID="";
        loginAreaID="";
        mRoomName = "";
        m_classpwd = "";
        m_isBack = false;
        mMD5 = "0";
        // Inflates the layout before any findViewById below, which would otherwise return null.
        setContentView(R.layout.imm_login);
        imm_title_login=(RelativeLayout)findViewById(R.id. imm_title_login);
        imm_title_loginlist=(LinearLayout)findViewById(R.id. imm_title_loginlist);
        imm_firmName = (EditText)findViewById(R.id.imm_firmName);

        user_handup_img = (ImageView)findViewById(R.id.user_handup_img);
        user_login_lay = (LinearLayout)findViewById(R.id.user_login_lay);
        // The hand-up image acts as the back button; onClick finishes and tells the main activity
        // to exit.
        user_handup_img.setOnClickListener(this);

        // Handler and static self-reference are set before getParameterByIntent can start a login,
        // so native replies already have somewhere to go.
        myHandler = new MyHandler(this);
        m_LoginActivity=this;
        // configEntity must be loaded before restorePrefs and getParameterByIntent, because both
        // read it and the URI parser writes protocol, applyType and isLiveUC into it.
        configEntity = ConfigService.LoadConfig(this);
        // Both title bars stay hidden until rcvNotifyShowMeetingList decides a room list is
        // needed.
        imm_title_login.setVisibility(View.GONE);
        imm_title_loginlist.setVisibility(View.GONE);
        // 设置保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Turns the device MAC address into an int via ConfigMethod; loginMeeting sends it as hid.
        mHID = ConfigMethod.LocalMacAddressToInt(ConfigMethod.getLocalMacAddressFromIp(this));

        sp = SpUtil.getSharePerference(this);
        findViews();
        setListeners();
        restorePrefs();
        // May set txtRoomID and call loginMeeting, which fills m_params.
        getParameterByIntent();
        // txtRoomID is non-empty only when the launch intent carried data; it must then hold
        // digits, or Integer.parseInt throws here.
        if (!TextUtils.isEmpty(txtRoomID)) {
            changeNotifyRoomList(Integer.parseInt(txtRoomID));
        }
        // Auto-login runs only when the config asks for it, the mode is not LiveUC, and the URI
        // did not already log in (m_params is still empty).
        if (configEntity.isAutoLogin && !configEntity.isLiveUC && TextUtils.isEmpty(m_params)) {
            loginMeeting();
        }
        // Live room filter: each edit stores the current text and rebuilds the list with it.
        imm_firmName.addTextChangedListener(new TextWatcher() {

            private CharSequence text;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is only captured here; afterTextChanged does the filtering once the
                // edit is complete.
                text = s;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty-string concatenation turns the CharSequence into the String that
                // showMeetingList's contains checks need.
                m_seachmeetinginfo="" + text;

                // Builds a new adapter and listener on every keystroke instead of filtering the
                // existing one.
                showMeetingList();
            }
        });

        // Applies the immersion status-bar styling to this activity after the layout is in place.
        ImmersionBar.with(this).init();
    }


    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Orientation changes are only logged; no layout is rebuilt here.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LOGUtils.e("ORIENTATION_PORTRAIT","onConfigurationChanged login 111 ORIENTATION_LANDSCAPE ActiveMeeting7Activity.mPortraitOrLandscape="+ActiveMeeting7Activity.mPortraitOrLandscape);

        } else {
            LOGUtils.e("ORIENTATION_PORTRAIT","onConfigurationChanged login 222 ORIENTATION_LANDSCAPE ActiveMeeting7Activity.mPortraitOrLandscape="+ActiveMeeting7Activity.mPortraitOrLandscape);
        }
    }

    public static String getLocalIpAddress() {

        try {
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (int i = 0; i < nilist.size(); i++) {
                NetworkInterface ni = nilist.get(i);

                // An exact name match skips every address of that interface, including its IPv4
                // ones.
                if (ni.getName().compareTo("eth1") == 0) {
                    continue;
                }

                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (int j = 0; j < ialist.size(); j++) {
                    InetAddress address = ialist.get(j);

                    // IPv6 and loopback addresses are skipped, so a host that has only those
                    // returns null.
                    if (address.isLoopbackAddress() == false && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }

                }
            }
        } catch (SocketException ex) {

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Binds the room ListView that showMeetingList fills.
     */
    private void findViews() {
        mMeetingList =(ListView)findViewById(R.id.imm_lv_join_roomList);
    }

    public void finish()
    {
        super.finish();
    }

    private void setListeners() {

    }

    /**
     * Layout tap handler that hides the soft keyboard while the room list is not shown; with no
     * focused view getCurrentFocus returns null, and the catch block absorbs the resulting
     * exception.
     */
    public void onLayoutClick(View view)
    {
        if(!showMeeting)
        {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the hand-up image is handled here; the screen closes and the main activity receives
        // message 1019.
        if (v.getId() == R.id.user_handup_img) {
            finish();
            activityeixt();
        }
    }



    void loginMeeting() {
        // 拼接服务器URL

        String params1 = "&srvip=";

        // In LiveUC mode the host is always LIVEUC_SERVER rather than the srvip value, and the
        // server is treated as UTF-8.
        if(configEntity.isLiveUC)
        {
            if(ActiveMeeting7Activity.isAnonymous){//匿名登录

                // An anonymous LiveUC login needs a room id; with none the user gets a toast and
                // nothing is sent.
                if(txtRoomID==null||"".equals(txtRoomID)){
                    Toast.makeText(this, getString(R.string.imm_tip_inputRoomID), Toast.LENGTH_SHORT).show();
                    return;
                }

                params1 +=LIVEUC_SERVER;
                params1 += "&username=";
                // Names of 16 characters or more are cut to their first 15; a 20-character name is
                // sent as 15 characters and a 10-character name is sent whole.
                if (txtUserName.length() < 16) {
                    params1 +=txtUserName;
                } else {
                    params1 +=txtUserName.substring(0,15);
                }
                params1 += "&classpwd=";
                params1 += txtPasswordMeeting;
                params1 += "&usertype=0";
                params1 += "&anonymoususer=1";

                params1 += "&roomid=";
                params1 += txtRoomID;

            }else{//注册登录

                params1 +=LIVEUC_SERVER;
                params1 += "&username=";
                // A name that already contains '|' is taken as "enterprise|user" and sent as is;
                // otherwise the enterprise name is put in front, so "corp" and "bob" become
                // "corp|bob".
                if(txtUserName.indexOf("|")>=0){
                    params1 = params1 + txtUserName;
                }else{
                    params1 = params1 + txtEnterpriseName + "|" + txtUserName;//需追加企业名
                }

                params1 += "&roomid=";
                params1 += txtRoomID;
                params1 += "&password=";
                params1 += txtPasswordUser;

                // Saves login name, user id, qualified name and password to the IMM_IPHONE
                // preferences; it also points the sp field at that file, so later users of sp,
                // such as changeNotifyRoomList, read it instead of the default preferences.
                if(bool1 && struserID!=0){
                    sp=getSharedPreferences("IMM_IPHONE", 0);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString("loginname", ConfigEntity.USERNAME);
                    ed.putInt("userId", struserID);
                    ed.putString("username", txtEnterpriseName+"|"+ConfigEntity.USERNAME);
                    ed.putString("password", ConfigEntity.USERPASSWORD);

                    ed.commit();
                }

            }
            // m_info applies the same '|' rule as the username parameter, so both always match.
            m_info.srvIP = LIVEUC_SERVER;
            if(txtUserName.indexOf("|")>=0){
                m_info.username = txtUserName;
            }else{
                m_info.username = txtEnterpriseName + "|" + txtUserName;//需追加企业名
            }
            m_info.userpass = txtPasswordUser;
            if (ActiveMeeting7Activity.isAnonymous) {
                m_info.isAnonymous = 1;
            } else {
                m_info.isAnonymous = 0;
            }
            // In LiveUC, applyType 0 sends appver=2 and 1 sends appver=1; any other value sends no
            // appver at all, unlike the direct-server branch, which defaults to 2.
            if (configEntity.applyType == 0) {
                params1 +="&appver=2";
            } else if(configEntity.applyType == 1){
                params1 +="&appver=1";
            }

            // Must be set before SetCOnnectServer, which reads it to choose between UTF-8 and GBK
            // bytes.
            ActiveMeeting7Activity.mbServerUtf8 = true;
            params1 +="&serverutf8=1";
        }

        else
        {

            // Direct-server login: the host is txtServerIP, and a registered user's name is sent
            // without the enterprise prefix.
            if(ActiveMeeting7Activity.isAnonymous){//匿名登录

                params1 +=txtServerIP;
                params1 += "&username=";
                if (txtUserName.length() < 16) {
                    params1 +=txtUserName;
                } else {
                    params1 +=txtUserName.substring(0,15);
                }
                params1 += "&classpwd=";
                params1 += txtPasswordMeeting;
                params1 += "&usertype=0";
                params1 += "&anonymoususer=1";

                params1 += "&roomid=";
                params1 += txtRoomID;

            }else{//注册登录

                params1 +=txtServerIP;
                params1 += "&username=";
                params1 += txtUserName;

                params1 += "&roomid=";
                params1 += txtRoomID;
                params1 += "&password=";
                params1 += txtPasswordUser;
                params1 += "&classpwd=";
                params1 += txtPasswordMeeting;

            }

            m_info.srvIP = txtServerIP;
            m_info.username = txtUserName;
            m_info.userpass = txtPasswordUser;
            if (ActiveMeeting7Activity.isAnonymous) {
                m_info.isAnonymous = 1;
            } else {
                m_info.isAnonymous = 0;
            }
            if (configEntity.applyType == 0) {
                params1 +="&appver=2";
            } else if(configEntity.applyType == 1){
                params1 +="&appver=1";
            }
            else
            {
                params1 +="&appver=2";
            }

            // Only this exact host name switches a direct login to UTF-8; every other host is
            // encoded as GBK in SetCOnnectServer.
            if(txtServerIP.equals("master.meeting.example"))
            {
                ActiveMeeting7Activity.mbServerUtf8 = true;
                params1 +="&serverutf8=1";
            }
            else
            {
                ActiveMeeting7Activity.mbServerUtf8 = false;
            }


            // Room id "0" is what getParameterByIntent sets when the URI has no roomid, so the
            // room is then given by name.
            if("0".equals(txtRoomID)&&mRoomName!=null){
                params1 +="&roomname="+mRoomName;
            }
        }

        //追加MASTER
        if(this.configEntity.isLiveUC)
        {
            if(!this.MASTER_IP0.equals(""))
            {
                params1 += "&master_ip0=" + this.MASTER_IP0 + "&master_port0=" + "11010";
            }

            if(!this.MASTER_IP1.equals(""))
            {
                params1 += "&master_ip1=" + this.MASTER_IP1 + "&master_port1=" + "11010";
            }

            if(!this.MASTER_IP2.equals(""))
            {
                params1 += "&master_ip2=" + this.MASTER_IP2 + "&master_port2=" + "11010";
            }
        }
        else
        {

            //服务器MASTER信息
            String strMasterList = SpUtil.getStringSharedPreferencesValue(SpUtil.getSharePerference(this),"MASTER_LIST");
            // Two stored entries produce master_ip0, master_port0, master_ip1 and master_port1 in
            // that order; an entry without "||" or with a non-numeric port throws, and nothing in
            // this method catches it.
            if(strMasterList!=null && !strMasterList.equals(""))
            {
                String[] strlist1 = ActiveMeeting7Activity.getNode(strMasterList,";");
                MasterInfo masterInfo = null;
                String[] strlist2 = null;
                if(strlist1!=null && strlist1.length>0)
                {
                    for(int i=0;i<strlist1.length;i++)
                    {
                        strlist2 = ActiveMeeting7Activity.getNode(strlist1[i],"||");
                        masterInfo = new MasterInfo();
                        masterInfo.m_szServerIP = strlist2[0];
                        masterInfo.m_dwLsnPort = Integer.parseInt(strlist2[1]);

                        params1 += "&master_ip" + i + "=" + masterInfo.m_szServerIP ;
                        params1 += "&master_port" + i + "=" + masterInfo.m_dwLsnPort;
                    }
                }
            }

        }

        // Protocol values come from configEntity, which the sendprotocol and revprotocol URI pairs
        // may have overwritten.
        params1 += "&srvtcpport=";
        params1 +=txtServerPort;
        params1 += "&rcvprotocol=";
        params1 += configEntity.protocol; // tcp or udp
        params1 += "&sendprotocol=";
        params1 += configEntity.protocolsend; // tcp or udp
        // loginGUID and loginAreaID start as "", so the guid and areaid keys are sent even when
        // they are empty.
        if(loginGUID!=null)
        {
            params1 += "&guid=" + loginGUID;
        }
        //当前登录用户hid
        params1 += "&hid=" + mHID;

        if(loginAreaID!=null)
        {
            params1 += "&areaid=" + loginAreaID;
        }

        params1 += "&EncodeUserPwd=" + mMD5;
        // Before logging, the values of password, classpwd and EncodeUserPwd are replaced with
        // ***; the stored m_params keeps the real values.
        LOGUtils.e(TAG, params1.replaceAll("(password|classpwd|EncodeUserPwd)=[^&]*", "$1=***"));

        savePrefs();

        // Records the requested room id for other screens before connecting.
        ActiveMeeting7Activity.m_roomid =txtRoomID;

        // Kept so that a forced re-login in MyHandler can resend the same parameters with
        // forceKickout added.
        m_params = params1;

        // The native layer needs the local file path and the app's files directory before
        // connecting, so this call comes first.
        NativeFuncs.nativeSetFileDir(ActiveMeeting7Activity.mLocalFilePath.getBytes(), getApplicationContext().getFilesDir().getAbsolutePath().getBytes());

        SetCOnnectServer();
    }

    /**
     * Sends m_params to the native layer, then reports the device IP version and system version.
     * GBK bytes are used unless mbServerUtf8 is set; if GBK encoding throws, the exception is only
     * printed and no connect call is made, although the IP-version call still runs.
     */
    public void SetCOnnectServer()
    {
        if (!ActiveMeeting7Activity.mbServerUtf8) {
            try {
                NativeFuncs.nativeConnectServer(m_params.getBytes("GBK"),
                        3, UDPServer.PORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // getBytes with no charset uses the platform default charset, which is UTF-8 on
            // Android.
            NativeFuncs.nativeConnectServer(m_params.getBytes(),
                    3, UDPServer.PORT);
        }

        LOGUtils.e(TAG,
                "nativeSetIPVersion m_StrIP="
                        + ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StrIP
                        + "  strVersion="
                        + ActiveMeeting7Activity.m_ActiveMeeting7Activity.strVersion);

        // 告诉底层当前的系统版本，及支持的IP版本(IPv4 or IPv6)
        NativeFuncs.nativeSetIPVersion(
                ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StrIP
                        .getBytes(),
                ActiveMeeting7Activity.m_ActiveMeeting7Activity.strVersion
                        .getBytes());
    }

    /**
     * Rebuilds m_roomList from the main activity's room list, keeping rooms whose name or id
     * contains m_seachmeetinginfo. For example, the filter "12" keeps room 112 and a room named
     * "Hall 12", and an empty filter keeps every room. It then binds a new adapter and a click
     * listener that joins the chosen room.
     */
    public void showMeetingList() {
        if (m_roomList == null) {
            m_roomList = new ArrayList<Room>();
        } else {
            // The list object is reused, so the previous filter result is dropped before
            // refilling.
            m_roomList.clear();
        }

        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.size()>0)
        {
            for (ClassList.ClassInfo info : ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList) {
                Room room = new Room();
                room.roomId = info.roomid;
                room.roomName = info.roomName;
                room.roomPass = info.roomPass;
                room.nTOnline = info.nTOnline;
                room.onlineUser = info.nOnlineUser;
                room.nTotalUser = info.nTotalUser;

                // Matching is case-sensitive, and the room id is matched as decimal text.
                if(m_seachmeetinginfo.equals("")||info.roomName.contains(m_seachmeetinginfo)||((""+info.roomid).contains(m_seachmeetinginfo)))
                {
                    m_roomList.add(room);
                }

            }
        }

        joinRoomAdapter = new ImmJoinRoomAdapter(this, m_roomList);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    final int position, long id) {

                // position indexes m_roomList, which holds the same rooms in the same order as the
                // adapter just built from it.
                final Room room = m_roomList.get(position);
                // A room with a password prompts for it; a room with a null password is joined at
                // once.
                if (room.roomPass != null) {
                    // 弹出对话框输入密码

                    final EditText editPwd = new EditText(Login1Activity.this);

                    new AlertDialog.Builder(Login1Activity.this)
                            .setTitle(
                                    getString(R.string.imm_meeting_password_title))
                            .setView(editPwd)
                            .setPositiveButton(getString(R.string.imm_ok),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            try {
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(editPwd.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            String password = editPwd.getText()
                                                    .toString();
                                            // An empty password is rejected before any native call
                                            // and reported as a password error.
                                            if ("".equals(password)) {
                                                if(m_MeetingListBack!=null)
                                                {
                                                    m_MeetingListBack.MeetingpassError();
                                                }
                                                Toast.makeText(getApplicationContext(), (getResources().getString(R.string.imm_password_no_null)), Toast.LENGTH_SHORT).show();
                                            } else {
                                                int nRet = NativeFuncs
                                                        .nativeLoginRoom(
                                                                room.roomId,
                                                                password.getBytes(),
                                                                password.length());
                                                // A return of 0 from nativeLoginRoom means the
                                                // password was accepted; the room id, password and
                                                // room name are then published and the screen closes
                                                // with RESULT_OK.
                                                if (nRet == 0) {

                                                    showMeeting = false;
                                                    ActiveMeeting7Activity.m_roompwd = password;
                                                    ActiveMeeting7Activity.m_roomid = room.roomId+"";

                                                    Intent data = new Intent();
                                                    data.putExtra("roomName",
                                                            room.roomName);
                                                    setResult(RESULT_OK, data);

                                                    finish();

                                                } else {
                                                    if(m_MeetingListBack!=null)
                                                    {
                                                        m_MeetingListBack.MeetingpassError();
                                                    }
                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            getResources()
                                                                    .getString(
                                                                            R.string.imm_room_password_error),
                                                            Toast.LENGTH_SHORT)
                                                            .show();
                                                }
                                            }
                                        }
                                    })
                            .setNegativeButton(getString(R.string.imm_cancel1),
                                    new DialogInterface.OnClickListener() {

                                        // Cancel only hides the keyboard and leaves the list on
                                        // screen.
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            try {
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(editPwd.getWindowToken(),
                                                        InputMethodManager.HIDE_NOT_ALWAYS);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();

                } else {
                    // No password is sent, and the screen closes with RESULT_OK whatever
                    // nativeLoginRoom returns.
                    m_classpwd="";

                    ActiveMeeting7Activity.m_roomid = room.roomId+"";
                    NativeFuncs
                            .nativeLoginRoom(room.roomId, null, 0);
                    showMeeting = false;
                    Intent data = new Intent();
                    data.putExtra("roomName", room.roomName);
                    setResult(RESULT_OK, data);

                    finish();
                }
            }
        };

        mMeetingList.setAdapter(joinRoomAdapter);
        mMeetingList.setOnItemClickListener(listener);

        // Marks the list as visible, which stops onLayoutClick from hiding the keyboard.
        showMeeting = true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_LOGIN_list is handled: success passes RESULT_OK up with an empty Intent, and
        // any other result closes without setting a result.
        if (requestCode == REQ_LOGIN_list) {
            if (resultCode == RESULT_OK) {

                Intent data1 = new Intent();
                setResult(Activity.RESULT_OK, data1);
                finish();
            }
            else
            {
                finish();
            }
        }
    }

    //当通知查看的会议室
    public void rcvNotifyShowMeetingList()
    {

        if(m_MeetingListBack!=null)
        {
            m_MeetingListBack.Meetinglistback();
        }
        if ( ( ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.size() <= 1 )
                && !m_classpwd.equals( "" ) || ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.size() <= 0 )
        {
            if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.size()==1)
            {
                // With no room password, the class password is not needed and is cleared after
                // joining.
                if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.get(0).roomPass==null)
                {


                    ClassList.ClassInfo room = ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.get(0);
                    NativeFuncs
                            .nativeLoginRoom(room.roomid, null, 0);




                    ActiveMeeting7Activity.m_roomid =room.roomid+"";

                    Intent data = new Intent();
                    data.putExtra("roomName", room.roomName);
                    setResult(RESULT_OK, data);


                    m_classpwd="";
                    finish();

                }
                else if(m_classpwd.equals(ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.get(0).roomPass))
                {
                    ClassList.ClassInfo room = ActiveMeeting7Activity.m_ActiveMeeting7Activity.mClassList.roomList.get(0);
                    int nRet = NativeFuncs.nativeLoginRoom(room.roomid, m_classpwd.getBytes(),m_classpwd.length());

                    Intent data = new Intent();

                    ActiveMeeting7Activity.m_roompwd = m_classpwd;
                    ActiveMeeting7Activity.m_roomid =room.roomid+"";
                    data.putExtra("roomName", room.roomName);
                    setResult(RESULT_OK, data);
                    finish();
                }
                else
                {
                    // A mismatch leaves the screen open with an error toast; m_classpwd is not
                    // cleared here.
                    if(m_MeetingListBack!=null)
                    {
                        m_MeetingListBack.MeetingpassError();
                    }
                    Toast.makeText(this, (getResources().getString(R.string.imm_room_password_error)), Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                if(m_MeetingListBack!=null)
                {
                    m_MeetingListBack.MeetingpassError();
                }

                // Anonymous and registered users get different messages for having no usable room.
                String msg="";
                if(ActiveMeeting7Activity.isAnonymous)
                {
                    msg=getString(R.string.imm_room_no_use1);
                }
                else
                {
                    msg=getString(R.string.imm_room_no_use);
                }

                try {
                    final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(this).setTitle(getString(R.string.imm_prompt));
                    dialog.setMessage(msg)
                            .setPositiveButton(getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // Confirming closes this screen and asks the main activity to
                                    // exit through message 1019.
                                    Login1Activity.this.finish();
                                    activityeixt();
                                }
                            }).create().show();
                } catch (Exception e) {

                }
            }
        }
        else
        {
            // Switches the screen from the login layout to the room list and clears m_classpwd so
            // later list events do not auto-join.
            imm_title_login.setVisibility(View.VISIBLE);
            imm_title_loginlist.setVisibility(View.VISIBLE);
            user_login_lay.setVisibility(View.GONE);
            user_handup_img.setVisibility(View.GONE);
            m_classpwd="";
            showMeetingList();
        }

    }

    /**
     * Asks the main activity to exit by posting message 1019 to its handler; nothing is sent when
     * that handler is null.
     */
    public void activityeixt()
    {
        if(ActiveMeeting7Activity.mMainHandler !=null)
        {
            Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1019);
            ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
        }
    }


    /**
     * Receives native login events for the current login screen. The weak reference is used only
     * to skip messages after the activity is gone; every action goes through the static
     * m_LoginActivity. An exception in any branch is caught and logged as "Join Room Error".
     */
    public static class MyHandler extends Handler{
        WeakReference<Activity > mActivityReference;
        public MyHandler(Activity activity) {
            mActivityReference= new WeakReference<Activity>(activity);
        }

        /**
         * This constructor leaves mActivityReference null, so handleMessage's first dereference
         * throws and the message ends in the catch block.
         */
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message nMsg) {
            try {
                final Activity activity = mActivityReference.get();
                if (activity == null) {
                    return;
                }
                super.handleMessage(nMsg);
                switch(nMsg.what)
                {

                    // Login complete: notify the observer, close with
                    // ConfigInfo.RESULT_LoginSuccess.
                    case 1070:
                        if(m_MeetingListBack!=null)
                        {
                            m_MeetingListBack.finishMeetingsuccessBack();

                        }
                        m_LoginActivity.setResult(ConfigInfo.RESULT_LoginSuccess);
                        m_LoginActivity.finish();
                        break;
                    // The room list arrived: notify the observer, then let
                    // rcvNotifyShowMeetingList choose between auto-join and showing the list.
                    case 1069:
                        if(m_MeetingListBack!=null)
                        {
                            m_MeetingListBack.finishMeetingListBack();

                        }
                        m_LoginActivity.rcvNotifyShowMeetingList();
                        break;
                    // Releases this screen's references through SetClearData; m_LoginActivity is
                    // null afterwards, so later messages that use it fail into the catch block.
                    case 1068:
                        m_LoginActivity.SetClearData();
                        break;


                    // Login failure; arg1 holds the error code, 0 is ignored, and each known code
                    // maps to its own message.
                    case 1071:{

                        int nErrorCode = nMsg.arg1;


                        switch (nErrorCode) {
                            case 0:
                                break;


                            // The user is already logged in elsewhere. OK resends the login with
                            // forceKickout=1, and the contains check keeps that flag from being
                            // appended twice on repeated retries. Cancel closes and asks the main
                            // activity to exit. Both encodings build the same dialog.
                            case 2: {
                                String strError= m_LoginActivity.getString(R.string.imm_login_error_userlogined);

                                if(ActiveMeeting7Activity.mbServerUtf8)
                                {
                                    final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(m_LoginActivity).setTitle(m_LoginActivity.getString(R.string.imm_prompt));
                                    dialog.setMessage(strError + m_LoginActivity.getString(R.string.imm_login_error_userlogined_forceKickout)).setPositiveButton(m_LoginActivity.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            if(!m_LoginActivity.m_params.contains("forceKickout"))
                                            {
                                                m_LoginActivity.m_params=m_LoginActivity.m_params+"&forceKickout=1";
                                            }

                                            dialog.CancelPostionButton();
                                            // 发送命令
                                            m_LoginActivity.SetCOnnectServer();
                                            dialogInterface.dismiss();

                                        }
                                    }).setNegativeButton(m_LoginActivity.getString(R.string.imm_tv_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            dialog.CancelPostionButton();
                                            m_LoginActivity.finish();
                                            m_LoginActivity.activityeixt();
                                        }
                                    }).create().show();
                                    // Called after the dialog is shown, with the OK label and 10,
                                    // through the builder's two-argument overload.
                                    dialog.setPositiveButton( m_LoginActivity.getString(R.string.imm_tv_ok), 10 );
                                }
                                else{
                                    final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(m_LoginActivity).setTitle(m_LoginActivity.getString(R.string.imm_prompt));
                                    dialog.setMessage(strError + m_LoginActivity.getString(R.string.imm_login_error_userlogined_forceKickout)).setPositiveButton(m_LoginActivity.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            if(!m_LoginActivity.m_params.contains("forceKickout"))
                                            {
                                                m_LoginActivity.m_params=m_LoginActivity.m_params+"&forceKickout=1";
                                            }

                                            dialog.CancelPostionButton();
                                            // 发送命令
                                            m_LoginActivity.SetCOnnectServer();
                                            dialogInterface.dismiss();

                                        }
                                    }).setNegativeButton(m_LoginActivity.getString(R.string.imm_tv_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            dialog.CancelPostionButton();
                                            m_LoginActivity.finish();
                                            m_LoginActivity.activityeixt();
                                        }
                                    }).create().show();
                                    dialog.setPositiveButton( m_LoginActivity.getString(R.string.imm_tv_ok), 10 );
                                }


                                break;
                            }
                            // Codes 8, 1, 6, 16 and 41 share one pattern: report the code and text
                            // to the observer, show the text, and on OK close and ask the main
                            // activity to exit.
                            case 8: {
                                String strError = m_LoginActivity.getString(R.string.imm_login_error_noslaver);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                // Falls back to the main activity when there is no login screen to
                                // show the dialog on.
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage(strError).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();

                                break;
                            }

                            case 1: {
                                String strError = m_LoginActivity.getString(R.string.imm_login_error_userwrong);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage( strError ).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();
                                break;
                            }
                            case 6: {
                                String strError= m_LoginActivity.getString(R.string.imm_login_error_countlimit);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage( strError ).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();
                                break;
                            }
                            case 16:{
                                String strError= m_LoginActivity.getString(R.string.imm_login_error_nopower);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage( strError ).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();
                                break;
                            }
                            case 41:{
                                String strError= m_LoginActivity.getString(R.string.imm_login_error_room_locked);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage( strError ).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();
                                break;
                            }
                            // Any other code is shown with the network-error text.
                            default:
                            {
                                String strError= m_LoginActivity.getString(R.string.imm_login_error_internet);
                                if(m_MeetingListBack!=null)
                                {
                                    m_MeetingListBack.OnLoginErrorCallback(nErrorCode, strError);
                                }
                                Context mCurUpContext = m_LoginActivity!=null?m_LoginActivity:ActiveMeeting7Activity.m_ActiveMeeting7Activity;

                                final CustomStyleDialog.Builder dialog = new CustomStyleDialog.Builder(mCurUpContext).setTitle(mCurUpContext.getString(R.string.imm_prompt));
                                dialog.setMessage( strError ).setPositiveButton(mCurUpContext.getString(R.string.imm_tv_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        m_LoginActivity.finish();
                                        m_LoginActivity.activityeixt();

                                    }
                                }).create().show();
                                break;
                            }
                        }

                        break;
                    }

                    // Forced re-login without asking the user: the same parameters plus
                    // forceKickout=1, added only once.
                    case 1072:
                        if(!m_LoginActivity.m_params.contains("forceKickout"))
                        {
                            m_LoginActivity.m_params=m_LoginActivity.m_params+"&forceKickout=1";
                        }
                        // 发送命令
                        m_LoginActivity.SetCOnnectServer();
                        break;


                    default:
                        break;

                }

            }
            catch (Exception E)
            {
                LOGUtils.i("Login1Activity", "Join Room Error");
            }
        }
    }

    /**
     * Only the note path is restored; it is copied from the loaded config to the main activity's
     * static field.
     */
    private void restorePrefs()
    {
        ActiveMeeting7Activity.mNotefilePath = configEntity.notePath;
    }


    private void savePrefs() {

    }




    /**
     * Writes each byte as two lowercase hex digits joined by colons, so {0x0A, (byte)0xFF} gives
     * "0a:ff" and an empty array gives "". Masking with 0xFF stops negative bytes from
     * sign-extending, so -1 gives "ff" instead of "ffffffff".
     */
    public static String byte2hex(byte[] b) {

        StringBuffer hs = new StringBuffer(b.length);

        String stmp = "";

        int len = b.length;

        for (int n = 0; n < len; n++) {

            stmp = Integer.toHexString(b[n] & 0xFF);

            if (stmp.length() == 1) {
                hs=hs.append("0");
                hs=hs.append(stmp);
            } else {
                hs=hs.append(stmp);
            }

            if (n < len - 1) {
                hs=hs.append(":");
            }
        }
        return String.valueOf(hs);
    }

    /**
     * Reads login settings from the launch Intent's data and then logs in. A URI with a scheme and
     * host uses the text after '?'; any other data string is used from its first "SrvIP" onward.
     * Pairs are split on '&' and then '=', keys match case-insensitively, and pairs without a
     * value are skipped. Any exception, such as a non-numeric port or mode, ends parsing without a
     * login.
     */
    public void getParameterByIntent(){
        Intent mIntent = this.getIntent();
        if(mIntent == null) {
            return;
        }
        Uri uri=this.getIntent().getData();
        String params = mIntent.getDataString();
        // Without a data string the method returns before txtRoomID is set to "0".
        if(params == null)return;

        try {
            String pm = null;
            if(!(uri==null ||uri.getScheme() == null || uri.getScheme().equals("")
                    || uri.getHost() == null || uri.getHost().equals(""))) {
                if (!TextUtils.isEmpty(params) && params.indexOf("?") > 0) {
                    pm = params.substring(params.indexOf("?") + 1);
                }
            }else if (params.indexOf("SrvIP") >= 0){
                pm = params.substring(params.indexOf("SrvIP"));
            }


            // Room id defaults to "0" once data is present, so loginMeeting then sends roomid=0
            // and, if it has one, the room name.
            txtRoomID = "0";
            if (pm == null) {
                return;
            }

            boolean bServerUtf8 = false;
            String item[];
            String[] list = pm.split("&");
            for (String s : list) {
                // Only item[1] is read, so a value that itself contains '=' is cut there;
                // "password=a=b" yields "a".
                item = s.split("=");


                if (item.length > 1) {
                    if (item[0].compareToIgnoreCase("srvip") == 0) {
                        txtServerIP = item[1];

                        // The server address is also saved as mcu_ip in the app preferences; a
                        // failure to save is ignored.
                        try {
                            SharedPreferences nsp = SpUtil.getSharePerference(this);
                            SharedPreferences.Editor ed = nsp.edit();
                            ed.putString("mcu_ip", item[1]);
                            ed.commit();
                        }
                        catch (Exception e)
                        {

                        }

                    }
                    else if(item[0].compareToIgnoreCase("sdk_mode") == 0) {
                        try {
                            // A non-numeric sdk_mode falls back to 0 instead of ending the parse.
                            ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo = Integer.valueOf(item[1]);

                        } catch (Exception e) {
                            ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo = 0;
                        }
                    }
                    else if (item[0].compareToIgnoreCase("enterprisename") == 0) {
                        txtEnterpriseName = item[1];
                    } else if (item[0].compareToIgnoreCase("srvtcpport") == 0) {
                        txtServerPort = item[1];
                    } else if (item[0].compareToIgnoreCase("username") == 0) {

                        // Decided by isAnonymous at this moment, so anonymoususer must appear
                        // before username in the query to affect it.
                        if (! ActiveMeeting7Activity.isAnonymous) {
                            txtUserName = URLDecoder.decode(item[1], "UTF-8");
                        }
                    } else if (item[0].compareToIgnoreCase("nickname") == 0) {

                        // nickname is used only when no username has been taken yet, which makes
                        // it the name source for anonymous users.
                        if(txtUserName == null || txtUserName.equals("")) {

                            txtUserName = URLDecoder.decode(item[1], "UTF-8");
                        }
                    } else if (item[0].compareToIgnoreCase("password") == 0) {

                        // Percent-decoding as UTF-8 is applied only to username, nickname,
                        // password and classpwd; every other value is used raw.
                        String userPass = URLDecoder.decode(item[1], "UTF-8");
                        txtPasswordUser=userPass;
                        ConfigEntity.USERPASSWORD=userPass;

                    } else if (item[0].compareToIgnoreCase("roomid") == 0) {
                        txtRoomID = item[1];
                    } else if (item[0].compareToIgnoreCase("classpwd") == 0) {

                        txtPasswordMeeting = URLDecoder.decode(item[1], "UTF-8");
                        // Also kept in m_classpwd so rcvNotifyShowMeetingList can auto-join a lone
                        // room protected by this password.
                        m_classpwd = txtPasswordMeeting;

                        ActiveMeeting7Activity.m_roompwd = txtPasswordMeeting;
                    } else if (item[0].compareToIgnoreCase("sendprotocol") == 0) {
                        // These overwrite the loaded config, and onPause saves configEntity, so
                        // URI protocol values persist to later launches.
                        configEntity.protocolsend = Integer.parseInt(item[1]);

                    }else if (item[0].compareToIgnoreCase("revprotocol") == 0) {
                        configEntity.protocol = Integer.parseInt(item[1]);

                    }
                    else if (item[0].compareToIgnoreCase("anonymoususer") == 0) {
                        ActiveMeeting7Activity.isAnonymous = Integer.parseInt(item[1])==1;
                    }
                    else if(item[0].compareToIgnoreCase("guid") == 0)
                    {
                        loginGUID=item[1];
                    }
                    else if(item[0].compareToIgnoreCase("areaid") == 0)
                    {
                        loginAreaID=item[1];
                    }else if (item[0].compareToIgnoreCase("AppVer") == 0) {
                        configEntity.applyType = Integer.parseInt(item[1]);
                    }
                    else if (item[0].compareToIgnoreCase("EncodeUserPwd") == 0) {
                        mMD5 = item[1];
                    }
                    else if (item[0].compareToIgnoreCase("roomname") == 0) {
                        mRoomName = item[1];
                    }
                    else if (item[0].compareToIgnoreCase("mode") == 0) {
                        ActiveMeeting7Activity.mode = Integer.parseInt(item[1]);
                    }
                    else if (item[0].compareToIgnoreCase("userid") == 0) {
                        struserID = Integer.parseInt(item[1]);
                    }
                    else if (item[0].compareToIgnoreCase("ServerUTF8") == 0) {
                        // Zero forces direct-server mode; any other number turns on LiveUC, and
                        // the server address is applied after the loop.
                        if(Integer.parseInt(item[1]) == 0)
                        {
                            configEntity.isLiveUC = false;
                        }
                        else
                        {
                            configEntity.isLiveUC = true;
                            bServerUtf8 = true;
                        }
                    }
                    //MASTER
                    else if (item[0].compareToIgnoreCase("master_ip0") == 0) {
                        MASTER_IP0 = item[1];
                    }
                    else if (item[0].compareToIgnoreCase("master_ip1") == 0) {
                        MASTER_IP1 = item[1];
                    }
                    else if (item[0].compareToIgnoreCase("master_ip2") == 0) {
                        MASTER_IP2 = item[1];
                    }

                }
            }

            // Applied after the loop so the srvip pair can appear before or after ServerUTF8.
            if (bServerUtf8) {
                LIVEUC_SERVER = txtServerIP;
            }

            loginMeeting();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes every '%' and then decodes the remaining hex pairs as UTF-8 bytes; "%41%42" gives
     * the bytes 0x41 0x42 and so "AB". An odd trailing digit is dropped, and a pair that does not
     * parse leaves a zero byte.
     */
    public String toStringHex2(String s) // 十六进制字符串转字符串
    {
        s=s.replaceAll("%","");
        byte[] baKeyword = new byte[s.length() / 2];

        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            s = new String(baKeyword, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return s;
    }
    /**
     * Same hex-pair to UTF-8 decoding as toStringHex2, but the input must already be free of '%';
     * "4142" gives "AB".
     */
    public static String toStringHex1(String s)
    {

        byte[] baKeyword = new byte[s.length() / 2];

        for (int i = 0; i < baKeyword.length; i++)

        {

            try

            {

                baKeyword[i] = (byte) (0xff & Integer.parseInt(

                        s.substring(i * 2, i * 2 + 2), 16));

            }

            catch (Exception e)

            {

                e.printStackTrace();

            }

        }

        try

        {

            s = new String(baKeyword, "utf-8");

        }

        catch (Exception e1)

        {

            e1.printStackTrace();

        }

        return s;

    }

    /**
     * Decodes percent-escaped runs inside ordinary text; a string without '%' is returned
     * unchanged. Each '%' must start a run exactly escapedLength characters long, which is cut
     * off, stripped of '%' and decoded as UTF-8, while other characters are copied one at a time.
     * With escapedLength 6, "a%41%42b" gives "a" + "AB" + "b" = "aABb". A '%' with fewer than
     * escapedLength characters after it makes substring throw.
     */
    public String toStringHex(String s,int escapedLength)

    {
        if(s.indexOf("%")<0)
        {
            return s;
        }
        String decoded="";

        while(s.indexOf("%")>=0)
        {
            if( s.indexOf("%")==0 )
            {
                String escaped=s.substring(0, escapedLength);
                s=s.substring(escapedLength);
                String chunk=escaped.replaceAll("%","");
                byte[] baKeyword = new byte[chunk.length() / 2];
                for (int i = 0; i < baKeyword.length; i++) {
                    try {
                        baKeyword[i] = (byte) (0xff & Integer.parseInt(chunk.substring(i * 2, i * 2 + 2), 16));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    chunk = new String(baKeyword, "utf-8");
                    decoded+=chunk;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            else
            {
                decoded+=s.substring(0,1);
                s=s.substring(1);
            }
        }
        // Copies the text left after the last escaped run.
        decoded+=s;
        return decoded;

    }

    /**
     * Builds a full-screen waiting dialog from the imm_waiting1 layout with resID as its
     * background; it is only built here and not shown.
     */
    void initWaitingDialog() {
        mDlg_waiting = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        inflater = getLayoutInflater();
        layDialog = (LinearLayout) inflater.inflate(R.layout.imm_waiting1, null);
        layDialog.setBackgroundResource(resID);
        mDlg_waiting.setContentView(layDialog);
    }

    @Override
    protected void onPause() {
        // Saves the config before pausing, including any protocol, applyType or isLiveUC values
        // the launch URI wrote into it.
        ConfigService.SaveConfig(this, configEntity);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes roomId from the JSON object stored under LOGED_NOTIFY_ROOM_INFOS and sets the update
     * flag. For example, {"12":...,"7":...} with roomId 12 becomes {"7":...}. Nothing is written
     * when the key is absent or JSON null, and malformed stored JSON is only printed.
     */
    public void changeNotifyRoomList(int roomId) {

        String logedRoomInfos = sp.getString(LOGED_NOTIFY_ROOM_INFOS, "");
        SharedPreferences.Editor ed = sp.edit();
        try {
            JSONObject rooms_info_notify;


            if (logedRoomInfos == null || logedRoomInfos.equals("")) {
                rooms_info_notify = new JSONObject();

            } else {
                rooms_info_notify = new JSONObject(logedRoomInfos);
            }
            if (! rooms_info_notify.isNull(roomId + "")) {
                rooms_info_notify.remove(roomId + "");
                ed.putString(LOGED_NOTIFY_ROOM_INFOS,
                        rooms_info_notify.toString());
                ed.putBoolean(LOGED_NOTIFY_ROOM_INFOS_UPDATE, true);
                ed.commit();
            }


        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops this screen's view, config and handler references and clears the static
     * m_LoginActivity, so handler branches that use it can no longer act on this screen.
     */
    public void SetClearData()
    {

        imm_firmName=null;
        imm_title_login=null;
        imm_title_loginlist=null;
        m_isBack = false;
        m_params = null;
        showMeeting =false;

        myHandler = null;
        configEntity = null;
        sp = null;
        alphaAnimation2 = null;
        bool1 = false;
        struserID = 0;
        sp=null;
        inflater = null;
        alphaAnimation2 = null;
        roomid_input = "";
        m_classpwd="";
        LIVEUC_SERVER="master.meeting.example";
        mHID = 0;
        myHandler = null;
        configEntity = null;
        mUserName = null;
        m_LoginActivity = null;

    }
    /**
     * Fills a custom notification layout with an icon, title and text; mNotification must already
     * exist, because only its contentView is set here.
     */
    private void initializeNotificationView(String title, String content, int notificationImage) {
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(),
                R.layout.imm_notification);
        mRemoteViews.setImageViewResource(R.id.imm_notification_image,
                notificationImage);
        mRemoteViews.setTextViewText(R.id.imm_notification_text_tiele, title);
        mRemoteViews.setTextViewText(R.id.imm_notification_text_content,
                content);
        mNotification.contentView = mRemoteViews;
    }
    /**
     * Reloads the config and reports whether the launch data string contains "activemeeting" in
     * any letter case; the Intent must carry data, or toLowerCase is called on null.
     */
    private boolean isActiveMeetingRoomList() {
        configEntity = ConfigService.LoadConfig(this);
        Intent mIntent = this.getIntent();
        String params = mIntent.getDataString();

        if (params.toLowerCase().contains("activemeeting")) {
            return true;
        }
        return false;
    }

}
