/*
 * Sets up the app process: it creates shared libraries and settings at start-up, turns push
 * messages into notifications, and keeps a list of live activities. attachBaseContext runs first.
 * It publishes the static instance and context, creates the AppDelegate, installs multidex,
 * registers the callbacks, opens MMKV storage, builds the HTTP client and saves the version data.
 * onCreate then forwards to the delegate, starts crash reporting and push registration, and warms
 * up Glide. Lifecycle callbacks add and remove entries in the activity list, and the finish and
 * current-activity helpers read it.
 */
package com.drabeto.cloud.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialog.util.BaseDialog;
import com.lorsalia.sdk.config.QYSManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.GetNewMessageEvent;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.PushMessageEntity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class BaseApp extends Application implements App {

    /**
     * Set in attachBaseContext, so it is null only before the process has attached its base
     * context.
     */
    private static BaseApp myApplication;
    /**
     * Holds the base Context passed to attachBaseContext, not the Application object itself.
     */
    private static Context mContext;
    private AppDelegate mAppDelegate;
    /**
     * Activities in creation order; the last element counts as the current one. Only the lifecycle
     * callbacks and the finish helpers change it.
     */
    public List<Activity> activities;
    private Handler handler;
    /**
     * Rebuilt for each custom push message, so it always refers to the most recent message.
     */
    private PendingIntent pendingIntentClick;
    private Intent intentClick;
    /**
     * Looked up lazily the first time a custom message is shown, then reused.
     */
    private NotificationManager manager;

    /**
     * Seconds, applied separately to the connect, read and write phases of the HTTP client.
     */
    private long timeout = 60;

    public static Context getInstance() {
        return mContext;
    }

    public static BaseApp getApplication() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Published here, before onCreate, so code that runs during the rest of start-up can
        // already reach the static accessors.
        mContext = base;
        if (mAppDelegate == null)
            this.mAppDelegate = new AppDelegate(base);
        this.mAppDelegate.attachBaseContext(base);
        MultiDex.install(base);  //这里必须调用，否则会无法使用mulitdex
        myApplication = this;
        // Must exist before the lifecycle callbacks are registered and before any activity is
        // created; otherwise onActivityCreated would add to null.
        activities = new LinkedList<>();
        setComponentCallBack();
        setLifeCallBack();
        x.Ext.init(this);
        // MMKV must be initialised before MMKVUtil stores the version values below; its root
        // folder is "cloud" inside the app's files directory.
        MMKV.initialize(getFilesDir().getAbsolutePath() + "/cloud");
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        new MyOkHttp(okHttpClient);
        // This local variable shadows the NotificationManager field of the same name.
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            // If the package lookup throws, only the stack trace is printed, and no version values
            // are written on this start.
            MMKVUtil.getInstance().putValue(Constant.versionCode, versionCode);
            MMKVUtil.getInstance().putValue(Constant.versionName, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        QYSManager.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.mAppDelegate != null)
            this.mAppDelegate.onCreate(this);
        //初始化腾讯bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        initUmengSDK();
        // The first Glide.with call sets up Glide's singleton, and doing it on a worker thread
        // keeps that cost off the main thread during onCreate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplication());
            }
        }).start();
    }

    /**
     * 初始化友盟推送，开启日志
     */
    public void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        // The SDK is always configured first; after that, registration runs on a new thread in the
        // main process and directly on the calling thread in other processes.
        BaseApp.preInit(this, Constant.ymAppkey, Constant.ymAppMasterSecret, "Umeng");
        boolean isMainProcess = UMUtils.isMainProgress(this);
        if (isMainProcess) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initUpush();
                }
            }).start();
        } else {
            initUpush();
        }
    }

    /**
     * Configures the push agent, installs the message and click handlers, registers for a device
     * token and registers the vendor push channels.
     */
    private void initUpush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Bound to the main looper, so custom messages are parsed and shown on the UI thread,
        // whatever thread the SDK calls from.
        handler = new Handler(getMainLooper());
        mPushAgent.setResourcePackageName(getPackageName());
        mPushAgent.setPushCheck(true);
        mPushAgent.setNotificationPlaySound(1);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Everything runs inside the posted task; if the payload parses to null or the
                // context is null, no notification or event is produced.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        LogUtil.e("TAGdealWithCustomMessage -- " + msg.custom);
                        PushMessageEntity pushMessageEntity = HttpUtils.fromJson(msg.custom, PushMessageEntity.class);
                        if (pushMessageEntity != null && context != null) {
                            //点击跳转
                            intentClick = new Intent(context, NotificationBroadcastReceiver.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("pushMessageEntity", pushMessageEntity);
                            intentClick.putExtras(bundle);
                            intentClick.setAction("notification_clicked");
                            // Request code 0 plus FLAG_UPDATE_CURRENT means each new message
                            // replaces the extras of the one shared pending intent. FLAG_ONE_SHOT
                            // lets that intent fire only once.
                            pendingIntentClick = PendingIntent.getBroadcast(context, 0, intentClick,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                            //自定义消息
                            if (manager == null) {
                                manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            }
                            Notification.Builder builder = new Notification.Builder(context);
                            RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                    R.layout.notification_view);
                            String title;
                            // Title rule: if both project id and subject id are empty, the title
                            // is "消息通知". If only the project id is empty, the subject name is
                            // used. If the project id is set, the project name is used even when a
                            // subject id is also present.
                            if (StringUtil.isEmpty(pushMessageEntity.getProjectId()) && StringUtil.isEmpty(pushMessageEntity.getSubjectId())) {
                                title = "消息通知";
                            } else if (StringUtil.isEmpty(pushMessageEntity.getProjectId())) {
                                title = "工作通知：" + StringUtil.getString(pushMessageEntity.getSubjectName());
                            } else {
                                title = "工作通知：" + StringUtil.getString(pushMessageEntity.getProjectName());
                            }

                            myNotificationView.setTextViewText(R.id.notification_title, title);
                            myNotificationView.setTextViewText(R.id.notification_text, StringUtil.getString(pushMessageEntity.getTitle()));
                            builder.setContent(myNotificationView)
                                    .setTicker(msg.ticker)
                                    .setSmallIcon(getSmallIconId(context, msg))
                                    .setAutoCancel(true)
                                    .setContentIntent(pendingIntentClick);
                            Notification mNotification = builder.getNotification();
                            // The fixed id 1 makes each new custom message replace the previous
                            // notification instead of stacking.
                            manager.notify(1, mNotification);
                            // Posted only after the notification is shown, and only for payloads
                            // that parsed successfully.
                            new GetNewMessageEvent().post();
                        }
                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // The badge count is read from the "badge" field inside "body" of the raw JSON. If
                // either is missing, the JSONException is caught, the badge is left unchanged and
                // the notification is still built.
                try {
                    JSONObject jsonObject = msg.getRaw();
                    LogUtil.e("TAGgetNotification -- " + jsonObject.toString());
                    jsonObject = jsonObject.getJSONObject("body");
                    int num = jsonObject.getInt("badge");
                    AppShortCutUtil.setCount(num, context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // builder_id 1 uses the custom layout filled with the message's own title and
                // text; any other id falls through to the SDK default.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);
                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom click actions are only logged; the click handling for custom messages
                // goes through the broadcast intent built above.
                LogUtil.e("TAGdealWithCustomAction -- " + msg.custom);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtil.e("TAGdevice token: " + deviceToken);
                // The device token is stored in MMKV so other code can read it later; on failure
                // nothing is stored.
                MMKVUtil.getInstance().putValue(Constant.umUuid, deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtil.e("TAGregister failed: " + errCode + " " + errDesc);
            }
        });

        // 厂商推送通道注册
        HuaWeiRegister.register(this);
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", false);
    }


    @Override
    public void onTerminate() {
        // Dialog resources are released before the framework's terminate step, and the delegate is
        // told last.
        BaseDialog.unload();
        super.onTerminate();
        if (this.mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        // Fails fast, with the given messages, if the delegate is missing or does not implement
        // App, before casting it.
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    private void setLifeCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended at the end, which keeps the list in creation order for
                // getCurrentActivity.
                if (activity != null)
                    activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the destroyed activity whether it was created first or last; a missing
                // entry leaves the list unchanged.
                if (activity != null && activities != null && !activities.isEmpty())
                    activities.remove(activity);
            }
        });
    }

    private void setComponentCallBack() {
        registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Glide's memory cache is cleared only when the app's UI becomes hidden; other
                // trim levels and onLowMemory do nothing.
                if (level == TRIM_MEMORY_UI_HIDDEN) {
                    Glide.get(getApplicationContext()).clearMemory();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    /**
     * Null is ignored. Otherwise the activity is removed from the list, even if it is not tracked,
     * and finished.
     */
    public void finishSingleActivity(Activity activity) {
        if (null != activity) {
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
            activity.finish();
        }

    }

    public void finishSingleActivityByClass(Class<?> cls) {
        // The loop keeps the last match, which is the most recently created instance of cls. If
        // none matches, null is passed on and nothing happens.
        Activity lastMatch = null;
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                lastMatch = activity;
            }
        }

        finishSingleActivity(lastMatch);
    }

    public void clearActivities() {   // 结束所有Activity
        // Only calls finish on each entry; the entries are removed later, as each activity's
        // onActivityDestroyed runs, not inside this loop.
        ListIterator<Activity> iterator = activities.listIterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next != null) {
                next.finish();
            }
        }
    }

    public Activity getCurrentActivity() {
        if (activities == null || activities.isEmpty()) {
            return null;
        } else {
            // Returns the most recently created activity that is still alive, which is not
            // necessarily the one in the foreground.
            return activities.get(activities.size() - 1);
        }
    }

    /**
     * 退出应用程序
     */
    public void quiteApplication() {
        clearActivities();
    }

    /**
     * 获取当前进程名称
     */
    private String getCurrentProcessName() {
        // Matches this process's pid against the running processes and returns the matching name,
        // or "" if the service is unavailable or no entry matches.
        int pid = android.os.Process.myPid();

        String processName = "";

        ActivityManager manager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {

            for (ActivityManager.RunningAppProcessInfo process : manager
                    .getRunningAppProcesses()) {

                if (process.pid == pid) {
                    processName = process.processName;

                }

            }

        }

        return processName;

    }

    /**
     * 判断是否是主进程
     */
    public boolean isMainProcess() {
        String packageName = getApplicationContext().getPackageName();
        String processName = getCurrentProcessName();
        // The main process is the one named exactly after the package; secondary processes use
        // names that differ from it.
        return packageName.equals(processName);
    }

    /**
     * 预初始化
     */
    public static void preInit(Context context, String APP_KEY, String MESSAGE_SECRET, String CHANNEL) {
        // Passes the key, channel and push secret to UMConfigure.init for a phone device type.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
    }
}
