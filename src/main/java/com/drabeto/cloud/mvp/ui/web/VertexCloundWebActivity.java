/*
 * Hosts an X5 WebView page inside a native screen. initData reads the URL and display flags from
 * the launching Intent, appends a timestamp, then configures and loads the WebView. The header,
 * progress bar and title then follow the page as it navigates. The activity registers itself as
 * the "nativeMethod" JavaScript bridge, so page scripts call its @JavascriptInterface methods to
 * open native screens, scan codes, take photos or videos, get a location, run face punch-in, check
 * for app updates and change stored project or host settings. Results go back to the page as
 * javascript: calls such as QRCodeCallBack, takeVideoAndPhoto, getPosition and onCheckFace. The
 * URL last reported by the WebView client (twoUrl) decides which of two header layouts shows, and
 * the face punch-in path passes kqdkJson, facePunchEntity and certifyId from the location lookup
 * to initFaceVerify and then to describeFaceVerify, in that order.
 */
package com.drabeto.cloud.mvp.ui.web;

import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.face.FaceEntryActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockFailActivity;
import com.drabeto.cloud.mvp.ui.face.FacePunchClockSuccessActivity;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingActivity;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessListActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.AddProjectActivity;
import com.drabeto.cloud.mvp.ui.work.activity.manage.ProjectManageListActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.allenliu.versionchecklib.utils.AppUtils;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jess.arms.di.component.AppComponent;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.lorsalia.sdk.ui.QYSH5Seal_JSFunction;
import com.lorsalia.sdk.util.ToastUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.dialog.HjqhDialog;
import com.drabeto.cloud.app.dialog.UpApkDialog;
import com.drabeto.cloud.app.event.ApkDownLoadEvent;
import com.drabeto.cloud.app.event.H5ReloadEvent;
import com.drabeto.cloud.app.event.RefreshUIEvent;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.DispUtility;
import com.drabeto.cloud.app.utils.DownAPKService;
import com.drabeto.cloud.app.utils.GetApkDir;
import com.drabeto.cloud.app.utils.KeyBoardWorkaround;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LocationUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.MyMNScanManager;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PhoneUtil;
import com.drabeto.cloud.app.utils.RuleUtils;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.HProgressBarLoading;
import com.drabeto.cloud.app.view.captcha.Utils;
import com.drabeto.cloud.app.widget.tencentx5.IX5WebPageView;
import com.drabeto.cloud.app.widget.tencentx5.MyX5WebChromeClient;
import com.drabeto.cloud.app.widget.tencentx5.MyX5WebViewClient;
import com.drabeto.cloud.app.widget.tencentx5.config.MyJavascriptInterface;
import com.drabeto.cloud.app.widget.tencentx5.config.MyOnKeyDown;
import com.drabeto.cloud.di.component.DaggerVertexCloundWebComponent;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.contract.VertexCloundWebContract;
import com.drabeto.cloud.mvp.model.entity.AppUpInfoEntity;
import com.drabeto.cloud.mvp.model.entity.FacePunchEntity;
import com.drabeto.cloud.mvp.model.entity.OpenUrlEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.VertexCloundWebPresenter;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateDetailActivity;
import com.drabeto.cloud.mvp.ui.contract.dialog.H5GdDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;
import com.drabeto.cloud.mvp.ui.login.ScanCodeLoginActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The X5 client objects built in initWebView are handed this activity, and the IX5WebPageView
 * overrides below (startProgress, onReceivedTitle and the full-screen video hooks) are how page
 * events reach the header and the progress bar.
 */
public class VertexCloundWebActivity
        extends CloudBaseActivity<VertexCloundWebPresenter>
        implements VertexCloundWebContract.View, IX5WebPageView {
    /**
     * onActivityResult matches request codes one after another, so this value, 1100, 2100 and 9527
     * have to stay distinct or a result would be routed to the wrong branch.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 102;//华为扫码请求码
    /**
     * Image and video captures share one branch in onActivityResult, and both read the file path
     * from takePhotoPath, so these two codes only tell the two capture intents apart.
     */
    private int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1100;
    private int CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 2100;
    /**
     * onRequestPermissionsResult opens the MN scanner when a permission result carries this code.
     */
    private int CAMERA_REQ_CODE = 111;//打开相机code
    /**
     * There are two header layouts: the plain one (the viewHead spacer plus the rlHead bar) and
     * the overlay llHead. In llHead, the viewHead2 backdrop fades with scrolling and rlHead2
     * carries a second set of back, more and close buttons. upHeadUI shows one or the other.
     */
    @BindView(R.id.llHead)
    FrameLayout llHead;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    /**
     * Status-bar spacer above rlHead. initData sets its height from the stored statusBarHeight
     * value, and showVideoFullView hides it while a video plays full screen.
     */
    @BindView(R.id.viewHead)
    View viewHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_close_img)
    ImageView topCloseImg;
    @BindView(R.id.viewHead2)
    View viewHead2;
    @BindView(R.id.rlHead2)
    RelativeLayout rlHead2;
    @BindView(R.id.top_iv_gd_img2)
    ImageView topIvGdImg2;
    @BindView(R.id.top_tv_center_text2)
    TextView topTvCenterText2;
    @BindView(R.id.top_tv_right2)
    TextView topTvRight2;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_gd_img)
    ImageView topIvGdImg;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_iv_left_img2)
    ImageView topIvLeftImg2;
    @BindView(R.id.top_iv_close_img2)
    ImageView topIvCloseImg2;
    /**
     * Custom bar driven by startProgress, errorOperation and the page-URL callback. The flags
     * isGoNewUrl, isProgressBarContinue and isLoadError decide when it may show or hide.
     */
    @BindView(R.id.progressBar)
    HProgressBarLoading progressBar;
    /**
     * Container that receives the full-screen video view through fullViewAddView;
     * hindVideoFullView hides it again.
     */
    @BindView(R.id.videoFullView)
    FrameLayout videoFullView;
    /**
     * Built in code in initData rather than taken from the layout, then added to llLayout.
     * onDestroy destroys it and sets it to null, which is why most methods that touch it check for
     * null first.
     */
    private WebView mWebView;
    private MyX5WebChromeClient mWebChromeClient;
    public MyOnKeyDown mOnKeyDown;
    /**
     * Set by errorOperation and cleared by the refresh menu action or by a RESULT_OK for request
     * 9527. While it is set, the end listener in the page-URL callback leaves the progress bar
     * visible.
     */
    private boolean isLoadError;
    /**
     * Holds the parsed vueOpenNewUrl argument only for the length of that call; gotoNewUrl resets
     * it to null.
     */
    private OpenUrlEntity openUrlEntity;
    private UpApkDialog upApkDialog;
    /**
     * APK location for the newest server version. checkUpdateAppTips computes it before the
     * version comparison, and the dialog's install action later hands it to AppUtils.installApk.
     */
    private File file;
    /**
     * Installed versionCode, read once in initData. If the package lookup throws, it stays 0, so
     * any server newCode above 0 counts as newer.
     */
    private int currentVersionCode;
    /**
     * Raw JSON last received from the page for device id, punch-in or face entry. It is forwarded
     * unchanged as the "json" extra to the face activities, and the non-face punch path caches it
     * in MMKV.
     */
    private String kqdkJson;
    /**
     * Parsed form of the same JSON. checkDescribefaceverify copies its location and group fields
     * into the request, and getDw overwrites its addressD with the located description.
     */
    private FacePunchEntity facePunchEntity;
    private HjqhDialog hjqhDialog;
    private String bizListUrl;
    private String categoryName;
    /**
     * When bizListUrl is non-empty, redirect makes leaving the page open that list page, titled
     * categoryName, through WorkGoUtil instead of going back.
     */
    private boolean redirect;
    /**
     * When set, onDestroy posts an H5ReloadEvent so that other registered pages reload.
     */
    private boolean isKqtjWeb;
    private String deviceId;
    /**
     * Absolute path chosen by getOutputMediaFile for the current capture; onActivityResult reads
     * it to check for the file and upload it.
     */
    private String takePhotoPath;
    /**
     * Returned by app/tpl/check/initFaceVerify and reused by checkDescribefaceverify after the ZIM
     * verify callback.
     */
    private String certifyId;
    private String twoUrl;// 浏览过程中 跳转的地址
    private String firstUrl;//首次进来的地址
    private LocationUtil locationUtil;
    private H5GdDialog h5GdDialog;
    private ClipboardManager cm;
    /**
     * After initData, webUrl includes the timestamp parameter, and that full text is what the
     * more-menu copy action puts on the clipboard.
     */
    private String webTitle = "";
    private String webUrl = "";
    private boolean isWork = false;
    /**
     * When true, both the close button and leaving the last history entry open MainActivity before
     * finishing.
     */
    private boolean isLx;
    /**
     * Set by the WebView client whenever it overrides a URL load. startProgress only re-shows a
     * hidden progress bar while this is true, and the bar's end listeners clear it.
     */
    private boolean isGoNewUrl = false;

    /**
     * Layout resource the base activity inflates; the WebView itself is not part of it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vertex_clound_web;
    }

    /**
     * Injects the presenter and the other dependencies through the generated Dagger component,
     * with this activity as the contract view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVertexCloundWebComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Setup order matters. Header sizes come first, then the Intent extras. The WebView is then
     * built, configured by initWebView, given its bridge and loaded before it is attached, and
     * finally upHeadUI picks a header.
     */
    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        // If ImmersionBar throws, the exception is swallowed and setNeedinitStatusBar(false) is
        // skipped, which leaves the base class status bar handling on.
        try {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            setNeedinitStatusBar(false);
        } catch (Exception e) {
        }
        BarUtils.setNavBarColor(this, Color.WHITE);
        LinearLayout.LayoutParams headParam = (LinearLayout.LayoutParams) viewHead.getLayoutParams();//头部布局
        headParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        headParam.height = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);
        // headHeight is the status bar height plus the 50dp bar. For example, a stored height of
        // 72px and dp_50 resolving to 150px give 222px. That value sizes llHead and viewHead2 and
        // is the scroll distance over which viewHead2 fades in.
        headHeight = (int) (headParam.height + getResources().getDimension(R.dimen.dp_50));
        viewHead.setLayoutParams(headParam);

        FrameLayout.LayoutParams headParam2 = (FrameLayout.LayoutParams) llHead.getLayoutParams();
        headParam2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        headParam2.height = headHeight;
        llHead.setLayoutParams(headParam2);

        FrameLayout.LayoutParams head2Param3 = (FrameLayout.LayoutParams) viewHead2.getLayoutParams();
        head2Param3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        head2Param3.height = headHeight;
        viewHead2.setLayoutParams(head2Param3);

        // rlHead2 keeps the 50dp bar height and gets a top margin equal to the status bar height,
        // so its buttons sit below the status bar inside the full-height overlay.
        FrameLayout.LayoutParams head2Param4 = (FrameLayout.LayoutParams) rlHead2.getLayoutParams();
        head2Param4.width = FrameLayout.LayoutParams.MATCH_PARENT;
        head2Param4.height = (int) getResources().getDimension(R.dimen.dp_50);
        head2Param4.setMargins(0, headParam.height, 0, 0);
        rlHead2.setLayoutParams(head2Param4);

        webTitle = getIntent().getStringExtra("webTitle");
        //地址可能出现空格等字符 去除一下
        webUrl = StringUtil.getString(getIntent().getStringExtra("webUrl")).replaceAll(" ", "");
        // Missing extras fall back to null strings and false flags. Here showTopNav defaults to
        // false, which overrides the field initializer of true, so callers must pass
        // showTopNav=true to get a header.
        bizListUrl = getIntent().getStringExtra("bizListUrl");
        categoryName = getIntent().getStringExtra("categoryName");
        isWork = getIntent().getBooleanExtra("isWork", false);
        isLx = getIntent().getBooleanExtra("isLx", false);
        redirect = getIntent().getBooleanExtra("redirect", false);
        isKqtjWeb = getIntent().getBooleanExtra("isKqtjWeb", false);
        showTopNav = getIntent().getBooleanExtra("showTopNav", false);

        // Both URLs are recorded before the timestamp below is added; twoUrl is later replaced by
        // whatever URL the WebView client reports.
        firstUrl = webUrl;
        twoUrl = webUrl;


        if (webUrl.contains("?")) {
            webUrl += "&timestamp=" + new Date().getTime();
        } else {
            webUrl += "?timestamp=" + new Date().getTime();
        }

        // For the two titles glTitle matches, webTitle is cleared, so onReceivedTitle later shows
        // the page's own title instead of the Intent's title.
        if (glTitle(webTitle)) {
            webTitle = "";
            this.setTitle("");
        } else {
            this.setTitle(webTitle);
        }
        mWebView = new WebView(this);
        mWebView.setBackgroundColor(Color.WHITE);

        // This LAYER_TYPE_NONE is replaced by LAYER_TYPE_HARDWARE at the end of initWebView, which
        // runs next, so the WebView ends up hardware layered.
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // initWebView must run before the bridge is added and the URL is loaded, so that
        // JavaScript, DOM storage and both clients are in place for the first page.
        this.initWebView();
        // Every public @JavascriptInterface method of this activity becomes callable from page
        // scripts as nativeMethod.<name>. initWebView adds a second bridge, AndroidtoJs.
        mWebView.addJavascriptInterface(this, "nativeMethod");
        //调试版开启webview远程调试
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.loadUrl(webUrl);
        llLayout.addView(mWebView);
        // getLayoutParams is only non-null once the WebView is inside llLayout, which supplies
        // default LinearLayout.LayoutParams, so the cast and the resize must follow addView.
        LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        webViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        webViewParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(webViewParams);
        upHeadUI();
        // Registers QYSH5Seal_JSFunction on this WebView once it exists and is attached.
        QYSH5Seal_JSFunction.getInstance().registJSFunction(this, mWebView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fades the overlay backdrop as the page scrolls. With headHeight 222, scrollY
                    // 111 gives alpha 0.5, and scrollY 0 leaves the backdrop fully transparent.
                    float alpha = (float) scrollY / headHeight;
                    viewHead2.setAlpha(alpha);
                }
            });
        }
        KeyBoardWorkaround k = new KeyBoardWorkaround();
        k.solve(this);
        try {
            // Used only by checkUpdateAppTips, which compares it with the server's newCode.
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        afterInitSdk();
    }

    /**
     * Calls initUmengSDK only while the stored hasOnceLogin flag is false. The flag is written
     * before the SDK init is called, so later openings skip it.
     */
    private void afterInitSdk() {
        Boolean hasOnceLogin = MMKVUtil.getInstance().getValue(Constant.hasOnceLogin,false);
        if (!hasOnceLogin){
            MMKVUtil.getInstance().putValue(Constant.hasOnceLogin,true);
            BaseApp.getApplication().initUmengSDK();
        }
    }

    /**
     * Route names from the page are matched exactly, and blank or unknown values do nothing. The
     * codes "2" and "5" also need a non-blank id: "2" opens AddProjectActivity with type 1, and
     * "5" opens the contract template detail for that id.
     */
    @JavascriptInterface
    public void toActivity(String url, String id) {
        if (StringUtils.isTrimEmpty(url)) return;
        if ("/app/video".equals(url)) {
            Intent intent = new Intent(this, MeetingActivity.class);
            startActivity(intent);
        } else if ("/app/scan".equals(url)) {
            // Starts the MN scanner after the camera and storage permissions are granted; its
            // results go to handlerResult.
            decodePermission(CAMERA_REQ_CODE);
        } else if ("/app/loginout".equals(url)) {
            // Logs the user out. It clears the push alias, the badge count and the stored data,
            // then opens the login selection screen.
            cleanInfo("注销成功");
        } else if ("/app/myinfo".equals(url)) {
            Intent intent = new Intent(this, MyInfoActivity.class);
            startActivity(intent);
        } else if ("/app/businesslist".equals(url)) {
            startActivity(new Intent(this, BusinessListActivity.class));
        } else if ("/app/contract/one".equals(url)) {
            startActivity(new Intent(this, ContractManagerActivity.class));
        } else if ("/app/project/manage".equals(url)) {
            startActivity(new Intent(this, ProjectManageListActivity.class));
        } else if ("2".equals(url) || "5".equals(url)) {
            if (StringUtils.isTrimEmpty(id)) return;
            if ("2".equals(url)) {
                Intent intent = new Intent(this, AddProjectActivity.class);
                ProjectListEntity data = new ProjectListEntity();
                data.setId(id);
                intent.putExtra("ProjectData", data);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else if ("5".equals(url)) {
                Intent intent = new Intent(this, ContractTemplateDetailActivity.class);
                intent.putExtra("contract_template_id", id);
                startActivity(intent);
            }
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; empty input is ignored.
     */
    @JavascriptInterface
    public void vueUpLoadFile(String url) {
        if (!StringUtil.isEmpty(url)) {
            Uri uri = Uri.parse(StringUtil.getString(url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Passes flag "1", so the current page finishes after the new one opens.
     */
    @JavascriptInterface
    public void openNewUrl(String url) {
        gotoNewUrl("", url, "1");
    }

    /**
     * The page sends JSON with name, url and flag. If HttpUtils.fromJson yields null, nothing
     * opens.
     */
    @JavascriptInterface
    public void vueOpenNewUrl(String param) {
        openUrlEntity = HttpUtils.fromJson(param, OpenUrlEntity.class);
        if (openUrlEntity != null) {
            gotoNewUrl(StringUtil.getString(openUrlEntity.getName()), StringUtil.getString(openUrlEntity.getUrl()), openUrlEntity.getFlag());
        }
    }

    private void gotoNewUrl(String name, String url, String flag) {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        if (!url.contains("token=") && GetBaseUrlUtil.isOwnHost(url)) {
            if (url.contains("?")) {
                url += "&token=" + token;
            } else {
                url += "?token=" + token;
            }
        }
        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", name);
        intent.putExtra("webUrl", url);
        intent.putExtra("isWork", false);
        intent.putExtra("showTopNav", true);
        startActivity(intent);
        if ("1".equals(flag)) {
            finish();
        }
        openUrlEntity = null;
    }

    //h5回调
    @JavascriptInterface
    public String vueGetAppInfo(String param) {
        // Returns "<platform>,<versionName>", where the platform constant depends on
        // GetBaseUrlUtil.isDdy. With a stored versionName of 2.3.1, the page receives the constant
        // followed by ",2.3.1"; an unset versionName leaves a trailing comma.
        StringBuilder result = new StringBuilder();
        if (GetBaseUrlUtil.isDdy(BaseApp.getInstance())) {
            result.append(Constant.ddyPlatform);
        } else {
            result.append(Constant.hgyPlatform);
        }
        String versionName = MMKVUtil.getInstance().getValue(Constant.versionName, "");
        result.append("," + versionName);
        return result.toString();
    }

    /**
     * Tracks whether the page added FLAG_KEEP_SCREEN_ON, so repeated on or off calls are ignored
     * and finish knows to clear the flag.
     */
    private boolean isOnConstantLight = false;

    @JavascriptInterface
    public void vueTurnOnConstantLight(String param) {
        // Window flags must change on the main thread, so the change is posted through a bound
        // view. A null view means the bindings are gone, and the call is dropped.
        if (isOnConstantLight) return;
        if (topTvCenterText == null) return;
        isOnConstantLight = true;
        topTvCenterText.post(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @JavascriptInterface
    public void vueTurnOffConstantLight(String param) {
        // Mirror of the turn-on path: nothing happens unless the flag was set through the bridge.
        if (!isOnConstantLight) return;
        if (topTvCenterText == null) return;
        isOnConstantLight = false;
        topTvCenterText.post(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @JavascriptInterface
    public void vueSelectFile(int type, String fileType) {
        // Only stores the selection settings on mWebChromeClient; if initWebView has not created
        // it, the call has no effect. The three-argument overload below also passes a file count.
        LogUtil.e("TAGvueSelectFile 选择文件 " + "type  " + type + " fileType " + fileType);
        if (mWebChromeClient != null) {
            mWebChromeClient.setSelectFileType(type, fileType);
        }
    }

    @JavascriptInterface
    public void vueSelectFile(int type, String fileType, int selectFileCount) {
        LogUtil.e("TAGvueSelectFile 选择文件 " + "type  " + type + " fileType " + fileType + "" + " selectFileCount " + selectFileCount);
        if (mWebChromeClient != null) {
            mWebChromeClient.setSelectFileType(type, fileType, selectFileCount);
        }
    }

    /**
     * Param "1" additionally posts UpDbListEvent. RefreshUIEvent is posted in every case, and any
     * registered instance of this activity answers it by calling the page's refreshUi.
     */
    @JavascriptInterface
    public void vueClosePage(String param) {
        if ("1".equals(param)) {
            new UpDbListEvent().post();
        }
        new RefreshUIEvent().post();
        finish();
    }

    @JavascriptInterface
    public void changeVueNavTitle(String title) {
        // Goes through the private setTitle, so long titles are cut to eight characters plus
        // "...".
        setTitle(title);
    }

    //h5调取手机定位
    @JavascriptInterface
    public void startPosition() {
        // An empty metaInfos tells getDw to send the location back to the page through getPosition
        // instead of starting face verification.
        getDw("");
    }

    @JavascriptInterface
    public String vueGetDeviceId(String param) {
        // The return value is always empty. The device id reaches the page later through
        // onCheckFace: right away when MMKV already holds one, or once READ_PHONE_STATE is granted
        // and DispUtility supplies one. If the permission is denied, only a toast appears and
        // onCheckFace is never called.
        onHideLoading();
        kqdkJson = param;
        facePunchEntity = HttpUtils.fromJson(param, FacePunchEntity.class);
        LogUtil.e("vueGetDeviceId -- " + kqdkJson);
        deviceId = MMKVUtil.getInstance().getDeviceId();
        if (StringUtil.isEmpty(deviceId)) {//如果为空 去获取
            PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    deviceId = DispUtility.getDeviceId(VertexCloundWebActivity.this);
                    MMKVUtil.getInstance().putDeviceId(deviceId);
                    LogUtil.e("deviceId -- " + deviceId);
                    onCheckFace(deviceId);
                }
            }, new PermissionUtil.PermissionDenyCallback() {
                @Override
                public void onDenied() {
                    ToastUtils.showShort("请开启获取设备信息的权限");
                }
            }, Manifest.permission.READ_PHONE_STATE);
        } else {
            LogUtil.e("deviceId -- " + deviceId);
            onCheckFace(deviceId);
        }
        return "";
    }

    @JavascriptInterface
    public void vueFacePunch(String json) {
        // Face type "2" opens the native face punch screen. Any other type caches the JSON in MMKV
        // and reads the ZIM meta info. Empty meta info ends in dkFail; otherwise getDw locates the
        // device and then starts checkInitFaceVerify with that meta info.
        onHideLoading();
        kqdkJson = json;
        LogUtil.e("vueFacePunch -- " + kqdkJson);
        facePunchEntity = HttpUtils.fromJson(json, FacePunchEntity.class);
        if ("2".equals(facePunchEntity.getFaceType())) {//人脸识别打卡
            jtrlDk();
        } else {
            MMKVUtil.getInstance().putValue(Constant.kqdkJson, kqdkJson);
            String metaInfos = ZIMFacade.getMetaInfos(this);
            if (StringUtil.isEmpty(metaInfos)) {
                dkFail();
            } else {
                getDw(metaInfos);
            }
        }
    }

    /**
     * Needs the phone state, camera and storage permissions. It makes sure MMKV holds a device id
     * before FacePunchClockActivity opens with kqdkJson as its "json" extra.
     */
    private void jtrlDk() {
        PermissionUtil.requestPermission(VertexCloundWebActivity.this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                deviceId = MMKVUtil.getInstance().getDeviceId();
                if (StringUtil.isEmpty(deviceId)) {//如果为空 去获取
                    MMKVUtil.getInstance().putDeviceId(DispUtility.getDeviceId(VertexCloundWebActivity.this));
                }
                Bundle bundle = new Bundle();
                bundle.putString("json", kqdkJson);
                gotoActBundle(FacePunchClockActivity.class, bundle);
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("请开启相关权限");
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Posts the ZIM meta info JSON to initFaceVerify. A 200 reply carries the certifyId in data:
     * if it is empty the flow ends in dkFail, otherwise ZIM verification runs with it. A non-200
     * reply reloads the page and shows the server msg. A reply that is not JSON ends in dkFail.
     */
    public void checkInitFaceVerify(String json) {
        showLoading();
        HttpUtils.postJsonBaseDataReturn(this, new MyOkHttp(), "app/tpl/check/initFaceVerify", json, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(StringUtil.getString(response));
                    if (jsonObject.getInt("code") == 200) {
                        certifyId = jsonObject.getString("data");
                        if (StringUtil.isEmpty(certifyId)) {
                            dkFail();
                        } else {
                            ZIMFacade zimFacade = ZIMFacadeBuilder.create(getApplicationContext());
                            HashMap<String, String> extParams = new HashMap<>();
                            extParams.put("ext_params_key_open_webview_render", "true");
                            zimFacade.verify(certifyId, true, extParams, new ZIMCallback() {
                                @Override
                                public boolean response(ZIMResponse zimResponse) {
                                    // Codes 1000 and 2006 both lead to describeFaceVerify. Any
                                    // code other than these and 1003 reloads the page and shows
                                    // the ZIM reason.
                                    if (1000 == zimResponse.code || 2006 == zimResponse.code) {
                                        //两种结果都去查询一次认证结果
                                        checkDescribefaceverify();
                                    } else if (1003 == zimResponse.code) {
                                        //取消操作
                                    } else {
                                        reload();
                                        ToastUtils.showShort(zimResponse.reason);
                                    }
                                    return true;
                                }
                            });
                        }
                    } else {
                        reload();
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    dkFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dkFail();
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Sends the verification outcome and the punch details as form fields. These are isFace "1",
     * the certifyId from initFaceVerify and the cached device id. When facePunchEntity is set, its
     * coordinates, group, addresses and remark are added, with faceType sent as commutingType.
     */
    public void checkDescribefaceverify() {
        Map<String, String> maps = new HashMap<>();
        maps.put("isFace", "1");
        maps.put("certifyId", certifyId);
        maps.put("deviceCode", MMKVUtil.getInstance().getDeviceId());
        if (facePunchEntity != null) {
            maps.put("latitude", StringUtil.getString(facePunchEntity.getLatitude()));
            maps.put("longitude", StringUtil.getString(facePunchEntity.getLongitude()));
            maps.put("groupId", StringUtil.getString(facePunchEntity.getGroupId()));
            maps.put("address", StringUtil.getString(facePunchEntity.getAddress()));
            maps.put("addressD", StringUtil.getString(facePunchEntity.getAddressD()));
            maps.put("outRemark", StringUtil.getString(facePunchEntity.getOutRemark()));
            maps.put("commutingType", StringUtil.getString(facePunchEntity.getFaceType()));
        }
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "app/tpl/check/describeFaceVerify", maps, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(StringUtil.getString(response));
                    // A 200 reply opens the success screen with the record JSON, statisticsPage
                    // and the title. The title goes under the key "TieleName", which the receiving
                    // activity has to read with that exact spelling. Other codes open the failure
                    // screen with the server msg.
                    if (jsonObject.getInt("code") == 200) {
                        String record = jsonObject.getString("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("data", record);
                        bundle.putString("statisticsPage", facePunchEntity.getStatisticsPage());
                        bundle.putString("TieleName", facePunchEntity.getTitleName());
                        gotoActBundle(FacePunchClockSuccessActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", StringUtil.getString(jsonObject.getString("msg")));
                        gotoActBundle(FacePunchClockFailActivity.class, bundle);
                    }
                } catch (JSONException e) {
                    dkFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dkFail();
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @JavascriptInterface
    public void QRCode() {
        // Uses the HMS scan UI with default options. The result arrives in onActivityResult under
        // REQUEST_CODE_SCAN_ONE, where content that matches no known pattern is passed back to the
        // page through QRCodeCallBack.
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                ScanUtil.startScan(VertexCloundWebActivity.this, REQUEST_CODE_SCAN_ONE,
                        new HmsScanAnalyzerOptions.Creator().create());
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("请开启相关权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @JavascriptInterface
    public void enterFace(String json) {
        onHideLoading();
        PermissionUtil.requestPermission(VertexCloundWebActivity.this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                kqdkJson = json;
                LogUtil.e("enterFace -- " + kqdkJson);
                // Empty JSON does nothing, even after the permissions are granted. JSON containing
                // both "jump" and "authorize" first steps the WebView back one history entry.
                // FaceEntryActivity then opens with the JSON for any non-empty value.
                if (!StringUtil.isEmpty(kqdkJson)) {
                    if (kqdkJson.contains("jump") && kqdkJson.contains("authorize")) {
                        if (mWebView != null) {
                            mWebView.goBack();
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("json", kqdkJson);
                    gotoActBundle(FaceEntryActivity.class, bundle);
                }
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                hideLoading();
                ToastUtils.showShort("请开启相关权限");
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        PhoneUtil.callPhone(this, phone);
    }

    @JavascriptInterface
    public void screenOrientation(String dir) {//web页面旋转
        // Runs on the main thread because orientation requests must come from it. Only "landscape"
        // and "portrait" are acted on, and only when the current orientation differs; the choice
        // is also stored as a boolean under the "test" key in SPUtils.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("landscape".equals(dir)) {//横屏显示
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        SPUtils.getInstance().put("test", true);
                    }
                } else if ("portrait".equals(dir)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        SPUtils.getInstance().put("test", false);
                    }
                }
            }
        });
    }

    //触发拍摄
    @JavascriptInterface
    public void takeVideoAndPhoto(String param) {
        // A param of "0" takes a photo to a jpg path from getOutputMediaFileUri(1). Any other
        // value records video to an mp4 path from getOutputMediaFileUri(3), with
        // EXTRA_VIDEO_QUALITY 1, the high-quality setting. onActivityResult uploads the captured
        // file.
        PermissionUtil.requestPermission(VertexCloundWebActivity.this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if ("0".equals(param)) {//拍照
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri image = getOutputMediaFileUri(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, image);
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    Uri fileUri = getOutputMediaFileUri(3);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE);
                }
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                hideLoading();
                ToastUtils.showShort("请开启相关权限");
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reports up-to-date and error states with toasts. checkUpdateApp below runs the same check
     * without those toasts, though it still shows network failures. Both show the update dialog
     * when a newer version exists.
     */
    @JavascriptInterface
    public void checkUpdateAppShowTips() {
        checkUpdateAppTips(true);
    }

    @JavascriptInterface
    public void checkUpdateApp() {
        checkUpdateAppTips(false);
    }

    public void checkUpdateAppTips(boolean showTips) {
        ArrayList<JsonBean> jsonBeans = new ArrayList<>();
        showLoading();
        // Uses platform query 1 when GetBaseUrlUtil.isDdy is true and 3 otherwise. If newCode
        // exceeds currentVersionCode, for example 25 against 24, the permission request and
        // UpApkDialog follow. At 24 against 24, it only shows a toast, and only when showTips is
        // set.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), GetBaseUrlUtil.isDdy(this) ? "app/version/newest?platform=1" : "app/version/newest?platform=3", jsonBeans, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        AppUpInfoEntity entity = HttpUtils.fromJson(response, AppUpInfoEntity.class);
                        if (entity != null && entity.getData() != null) {
                            AppUpInfoEntity.DataDto dto = entity.getData();
                            // file is set from newVersion before the version comparison, and the
                            // dialog's install action later uses it.
                            file = new File(GetApkDir.initAPKDir(VertexCloundWebActivity.this, dto.getNewVersion() + ""));
                            if (dto.getNewCode() > currentVersionCode) {
                                PermissionUtil.requestPermission(VertexCloundWebActivity.this, new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        upApkDialog = new UpApkDialog(VertexCloundWebActivity.this, dto, new UpApkDialog.ClickListener() {
                                            @Override
                                            public void click() {
                                                // The button label acts as the download state.
                                                // apkDownLoadEvent switches it to the install label
                                                // at "100.00%" and to a downloading label before
                                                // that. A tap therefore installs, starts
                                                // DownAPKService with the APK URL and version, or
                                                // only reports that a download is running.
                                                if ("立即安装".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                                    AppUtils.installApk(VertexCloundWebActivity.this, file);
                                                } else if ("立即升级".equals(upApkDialog.getTvQueDing().getText().toString())) {
                                                    Intent intent = new Intent(VertexCloundWebActivity.this, DownAPKService.class);
                                                    intent.putExtra("apk_url", dto.getApkUrl() + "");
                                                    intent.putExtra("newVersion", dto.getNewVersion() + "");
                                                    startService(intent);
                                                } else {
                                                    ToastUtils.showShort("更新包下载中...");
                                                }
                                            }
                                        });
                                        // forceUpdate 1 stops the dialog from being dismissed by
                                        // back or by an outside touch.
                                        if (dto.getForceUpdate() == 1) {//强制更新
                                            upApkDialog.setCanceledOnTouchOutside(false);
                                            upApkDialog.setCancelable(false);
                                        }
                                        upApkDialog.show();
                                    }
                                }, new PermissionUtil.PermissionDenyCallback() {
                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showShort("请开启文件读写权限");
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

                            } else if (showTips) {
                                ToastUtils.showShort("已是最新版本");
                            }
                        } else {
                            if (showTips) {
                                ToastUtils.showShort("加载数据失败！");
                            }
                        }
                    } else {
                        if (showTips) {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @JavascriptInterface
    public void changeApiHost(int key) {
        // The key is compared with the radio button ids of the host switch dialog and stored as
        // debug level 1, 2 or 3. Any other key stores nothing but still shows the dialog.
        // Confirming the dialog clears the app's activities and ends the process with
        // System.exit(0).
        switch (key) {
            case R.id.rbHjqh1:
                MMKVUtil.getInstance().putIsDebug(1);
                break;
            case R.id.rbHjqh2:
                MMKVUtil.getInstance().putIsDebug(2);
                break;
            case R.id.rbHjqh3:
                MMKVUtil.getInstance().putIsDebug(3);
                break;
        }
        if (hjqhDialog == null) {
            hjqhDialog = new HjqhDialog(this, new HjqhDialog.ClickListener() {
                @Override
                public void click() {
                    BaseApp.getApplication().clearActivities();
                    System.exit(0);
                }
            });
        }
        hjqhDialog.show();
    }

    @JavascriptInterface
    public String appInfo() {
        // Returns a JSON object such as {"statusBarHeight":72}; if the lookup throws, the page
        // receives {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("statusBarHeight", RuleUtils.getStatusBarHeight(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public void changeProject(String json) {
        // optString gives "" for missing keys, so absent fields are stored as empty strings. The
        // subject is cached both as plain ids in MMKV and as a WorkUserSelect JSON whose id, label
        // and parentsName all come from the subject. Malformed JSON stores nothing.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String subjectId = jsonObject.optString("subjectId");
            String subjectName = jsonObject.optString("subjectName");
            String projectId = jsonObject.optString("projectId");
            String projectName = jsonObject.optString("projectName");

            MMKVUtil.getInstance().putValue(Constant.SubjectId, subjectId);
            MMKVUtil.getInstance().putValue(Constant.ProjectId, projectId);
            MMKVUtil.getInstance().putValue(Constant.ProjectName, projectName);

            WorkUserSelect data = new WorkUserSelect();
            data.setId(subjectId);
            data.setLabel(subjectName);
            data.setParentsName(subjectName);
            LocalDataCacheUtil.save(new Gson().toJson(data), Constant.workUserSelectNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //使用 content://
            uri = FileProvider.getUriForFile(this, getPackageName() + ".imageSelectorProvider", file);
        } else {
            //使用 file://
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Creates the vertexClound folder under the public Pictures directory if needed and names the
     * file by capture type. Type 1 gives IMG_<yyyyMMdd>_<HHmmss>.jpg, type 3 gives
     * VID_<yyyyMMdd>_<HHmmss>.mp4, and any other type returns null. The chosen path also
     * overwrites takePhotoPath, and two captures within the same second get the same name.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = null;
        try {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "vertexClound");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        if (type == 1) {//图片
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 3) {//视频
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        takePhotoPath = mediaFile.getAbsolutePath();
        return mediaFile;
    }

    public void initWebView() {
        WebSettings webSettings;
        webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //设置支持缩放
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //缓存设置
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE sends every load to the network, which works together with the timestamp
        // parameter from initData.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        //内容设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);

        //支持https页面(只支持5.0+).android 5.0后默认webview关闭了https,http的机械 即从https的网址中打开http:网址
        //MIXED_CONTENT_COMPATIBILITY_MODE: 兼容
        //MIXED_CONTENT_ALWAYS_ALLOW: https/http都能打开
        //MIXED_CONTENT_NEVER_ALLOW: https中打开http,禁用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setAllowFileAccess(true);                  //可以读取文件缓存
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // A fixed text zoom keeps page text at 100% regardless of the system font size setting.
        webSettings.setTextZoom(100);

        // Chrome client errors and WebView client receive errors both end in errorOperation.
        mWebChromeClient = new MyX5WebChromeClient(this, new MyX5WebChromeClient.ErrorListener() {
            @Override
            public void error(String msg) {
                errorOperation();
            }
        });
        mOnKeyDown = new MyOnKeyDown(mWebView, this);
        mWebView.setWebChromeClient(mWebChromeClient);
        // Second bridge object, exposed to scripts as AndroidtoJs alongside the nativeMethod
        // bridge added in initData.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(null), "AndroidtoJs");
        mWebView.setWebViewClient(new MyX5WebViewClient(this, true, true, new MyX5WebViewClient.GetUrlListener() {
            @Override
            public void getUrl(String url) {
                // Each reported URL becomes twoUrl and re-runs upHeadUI, so the header layout
                // follows in-page navigation, such as a route that adds titleFlag=1. Once progress
                // reads 100, setCurProgress(100, 500) is called, and its end listener hides the
                // bar unless isLoadError is set.
                twoUrl = url;
                upHeadUI();
                if (mWebView.getProgress() == 100) {
                    progressBar.setCurProgress(100, 500, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            isProgressBarContinue = false;
                            if (progressBar != null) {
                                if (!isLoadError) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            isGoNewUrl = false;
                        }
                    });
                }
            }

            @Override
            public void onReceivedError() {
                errorOperation();
            }

            @Override
            public void shouldOverrideUrlLoading() {
                // Marks a new navigation so that startProgress may show the bar again.
                isGoNewUrl = true;
            }
        }));

        // Returning false leaves long presses unhandled here, so the WebView's default behavior
        // still runs.
        mWebView.setOnLongClickListener(v -> false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * evaluateJavascript takes plain script, but the pre-KitKat loadUrl fallback only runs code
     * that has a "javascript:" prefix, so callers must pass text that works for the path in use.
     */
    public void loadJs(String js_code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(js_code, null);
        } else {
            mWebView.loadUrl(js_code);
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_iv_left_img2,
            R.id.top_iv_gd_img, R.id.top_iv_gd_img2,
            R.id.top_iv_close_img, R.id.top_iv_close_img2})
    public void onViewClicked(View view) {
        // Both header sets share these handlers. Back runs leftFinishClick, more opens the refresh
        // and copy dialog, and close opens MainActivity when isLx is set, then finishes.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
            case R.id.top_iv_left_img2:
                leftFinishClick();
                break;
            case R.id.top_iv_gd_img:
            case R.id.top_iv_gd_img2:
                gdClick();
                break;
            case R.id.top_iv_close_img:
            case R.id.top_iv_close_img2:
                goMainActivity();
                finish();
                break;
        }
    }

    /**
     * Steps back through WebView history first; the page is left only when there is no history.
     */
    private void finishAc() {//返回按钮
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            goMainActivity();
            finish();
        }
    }

    @Override
    public void finish() {
        // Clears the keep-screen-on flag set by vueTurnOnConstantLight before the activity goes
        // away, whichever path calls finish.
        if (isOnConstantLight) {//常亮
            isOnConstantLight = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.finish();
    }

    private void goMainActivity() {
        if (isLx) {
            gotoAct(MainActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 控制Vue路由
        // Back with history is consumed here. With no history, leftFinishClick decides where to
        // go, and the key then also reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                leftFinishClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showWebView() {
        // Shows the header, the content and fly_parent_layout together; hindWebView hides the same
        // three.
        rlHead.setVisibility(View.VISIBLE);
        llLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.fly_parent_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        rlHead.setVisibility(View.GONE);
        llLayout.setVisibility(View.GONE);
        findViewById(R.id.fly_parent_layout).setVisibility(View.GONE);
    }

    /**
     * True while the final run to 100 is under way, so later progress values of 80 or more do not
     * restart it.
     */
    private boolean isProgressBarContinue = false;

    @Override
    public void onPageFinished(WebView view, String url) {

    }


    @Override
    public void startProgress(int newProgress) { // 0-100
        // Trace of one navigation: progress 30 calls setCurProgress(30, 500). Progress 85 calls
        // setCurProgress(100, 500) and sets isProgressBarContinue, so 90 and 100 are ignored. The
        // end listener then hides the bar and clears both flags. Without a network connection,
        // every update is ignored.
        if (progressBar != null) {
            if (!Utils.isNetworkAvailable(this)) {
                return;
            }
            // A hidden bar comes back only for a new navigation and only under the plain header;
            // the overlay header layout keeps it hidden.
            if (View.GONE == progressBar.getVisibility() && isGoNewUrl) {
                if (!isShowHead2()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            // A visible bar never moves backwards; any value lower than the current progress is
            // dropped.
            if (progressBar.getVisibility() == View.VISIBLE && newProgress < progressBar.getCurProgress()) {
                return;
            }
            if (newProgress >= 80) {
                if (isProgressBarContinue) {
                    return;
                }
                progressBar.setCurProgress(100, 500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        isProgressBarContinue = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        isGoNewUrl = false;
                    }
                });
                isProgressBarContinue = true;
            } else {
                progressBar.setCurProgress(newProgress, 500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                    }
                });
            }
        }
    }


    /**
     * Sets the bar to 100 and fades it out with the 1000ms animation from getDismissAnim, hiding
     * it when the fade ends.
     */
    private void finishOperation(boolean bSuccess) {
        if (progressBar != null) {
            progressBar.setNormalProgress(100);
            AnimationSet dismissAnim = getDismissAnim(this);
            dismissAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            progressBar.startAnimation(dismissAnim);
        }
    }


    /**
     * Hides the page content and calls setCurProgress(80, 1500) on the bar. Because isLoadError
     * stays set, later URL callbacks leave the bar on screen. The refresh action in gdClick and a
     * RESULT_OK for request 9527 undo this.
     */
    private void errorOperation() {
        llLayout.setVisibility(View.GONE);
        isLoadError = true;
        if (progressBar != null) {
            if (!isShowHead2()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setCurProgress(80, 1500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                }
            });
        }
    }

    /**
     * A single alpha animation from 1 to 0 lasting 1000ms.
     */
    private AnimationSet getDismissAnim(Context context) {
        AnimationSet result = new AnimationSet(context, null);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(1000);
        result.addAnimation(aa);
        return result;
    }

    /**
     * Does nothing here. Results whose request codes are not handled in onActivityResult are
     * forwarded to mWebChromeClient there.
     */
    @Override
    public void startFileChooserForResult(Intent intent, int requestCode) {
    }

    /*
     *   为视频提供一个FrameLayout，以便播放。
     * */
    @Override
    public void fullViewAddView(View view) {
        videoFullView.addView(view);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }


    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
        // Only the status spacer is hidden here; hindVideoFullView calls upHeadUI so the restored
        // header matches the current URL.
        viewHead.setVisibility(View.GONE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
        upHeadUI();
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // An Intent title wins. A page opened with webTitle "Reports" ignores page titles. A page
        // opened with an empty title, as goH5 does or as happens after initData clears a glTitle
        // match, shows each received page title.
        if (StringUtil.isEmpty(webTitle)) {
            setTitle(title);
        } else {
            if (glTitle(webTitle)) {
                if (firstUrl.equals(twoUrl)) {
                    if (StringUtil.isEmpty(webTitle)) {
                        setTitle(title);
                    } else {
                        setTitle("");
                    }
                } else {
                    setTitle(title);
                }
            }
        }
    }

    /**
     * Private String overload, chosen over Activity.setTitle for String arguments. It posts to the
     * main thread because bridge methods call it. Titles longer than 8 characters are cut, so
     * "Project Overview" becomes "Project ...". Both header title views get the same text.
     */
    private void setTitle(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (topTvCenterText != null) {
                    if (!StringUtil.isEmpty(title)) {
                        String ts = StringUtil.getString(title);
                        if (ts.length() > 8) ts = ts.substring(0, 8) + "...";
                        topTvCenterText.setText(ts);
                        topTvCenterText2.setText(ts);
                    } else {
                        topTvCenterText.setText("");
                        topTvCenterText2.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both capture types take this branch. RESULT_OK with a missing file sends code -1 to the
        // page. An existing file is uploaded to file/upload with an empty bizId, and the temporary
        // file is deleted after either outcome. Any other result code sends code 0.
        if (CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE == requestCode || requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
            if (RESULT_OK == resultCode) {
                File file = new File(takePhotoPath);
                if (!file.exists()) {
                    if (mWebView != null) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", "-1");
                            jsonObject.put("msg", "操作失败");
                            mWebView.loadUrl("javascript:takeVideoAndPhoto('" + jsonObject.toString() + "')");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("bizId", "");
                showLoading();
                HttpUtils.postFileBaseDataReturn(this, new MyOkHttp(), "file/upload", maps, new File(takePhotoPath), new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        hideLoading();
                        if (response == null) return;
                        if (mWebView != null) {
                            // The raw server response goes through JSONObject.quote, so the page
                            // receives it as a single JavaScript string literal.
                            mWebView.evaluateJavascript("takeVideoAndPhoto(" + JSONObject.quote(response) + ")", null);
                        }
                        boolean delete = file.delete();
                        Log.d("takeVideoAndPhoto", "删除临时文件：" + delete);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(StringUtil.getString(error_msg));
                        hideLoading();
                        if (mWebView != null) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("code", "-1");
                                jsonObject.put("msg", StringUtil.getString(error_msg));
                                mWebView.loadUrl("javascript:takeVideoAndPhoto('" + jsonObject.toString() + "')");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        boolean delete = file.delete();
                        Log.d("takeVideoAndPhoto", "删除临时文件：" + delete);
                    }
                });
            } else {
                if (mWebView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", "0");
                        jsonObject.put("msg", "取消操作");
                        mWebView.loadUrl("javascript:takeVideoAndPhoto('" + jsonObject.toString() + "')");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // HMS results are routed by content after spaces are removed. Meeting sign-in links
            // and isHref=1 links open in a new page. openLink codes are recorded first. uuid codes
            // go to scan login, and anything else returns to the page.
            if (data != null) {
                // Get return value of HmsScan from the value returned by the onActivityResult method by using "SCAN_RESULT" as the key value.
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    String resultValue=hmsScan.originalValue;

                    if (!StringUtil.isEmpty(resultValue)) {
                        resultValue = resultValue.replace(" ", "");
                        if (resultValue.contains("MeetingScheduled/meetinSigin")||resultValue.contains("isHref=1")) {
                            goH5(resultValue);
                        } else if (resultValue.contains("openLink")) {
                            addJl(resultValue);
                        } else if (resultValue.contains("uuid")) {
                            // 解析扫码登录二维码
                            Intent goUi = new Intent(this, ScanCodeLoginActivity.class);
                            goUi.putExtra("ScanResult", resultValue);
                            startActivity(goUi);
                        } else {
                            //其他情况，将扫码结果返回给H5
                            QRCodeCallBack(hmsScan.originalValue);
                        }
                    }
                }
                return;
            }
        } else if (requestCode == 9527 && resultCode == RESULT_OK) {
            isLoadError = false;
            llLayout.setVisibility(View.VISIBLE);
            reload();
        } else {
            // Remaining results, such as file chooser picks, go to the chrome client.
            if (mWebChromeClient != null) {
                mWebChromeClient.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //将扫码记录上传给后台
    private void addJl(String resultValue) {
        // The scanned URL's query parameters become the form body of the scan record. Only a 200
        // reply opens the URL through goH5; otherwise the server msg is shown.
        Map params = StringUtil.getUrlParams(resultValue);
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "official/app/qrCodeScanRecode/add", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200)
                        goH5(resultValue);
                    else
                        ToastUtils.showShort(object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * 扫码显示结果返回给H5
     */
    public void QRCodeCallBack(String result) {
        if (mWebView != null) {
            // 扫码内容转成脚本字符串字面量，避免内容被当作脚本执行
            mWebView.evaluateJavascript("QRCodeCallBack(" + JSONObject.quote(result) + ")", null);
        }
    }

    /**
     * 通过webview获取定位信息传给H5
     * ([纬度],[经度])
     */
    public void getPosition(String dw) {
        // dw is "latitude,longitude", for example "31.2,121.5", and is placed inside single quotes
        // in the script.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:getPosition('" + dw + "')");
        }
    }

    public void onHideLoading() {
        webViewPost("onHideLoading()");
    }

    /**
     * Posts to the WebView's thread so bridge methods can call it from any thread. method is a
     * script expression appended after "javascript:", such as "onHideLoading()".
     */
    private void webViewPost(String method) {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:" + method);
                }
            });
        }
    }

    /**
     * Exact-match titles whose Intent value is replaced by the page's own title; jumpScanDetailUrl
     * opens its page with one of them.
     */
    private boolean glTitle(String title) {
        return "会议室预定".equals(title) || "扫描记录".equals(title);
    }

    private void goH5(String resultValue) {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        String newUrl;
        if (!GetBaseUrlUtil.isOwnHost(resultValue)) {
            newUrl = resultValue;
        } else if (resultValue.contains("?")) {
            newUrl = resultValue + "&subjectId=" + subjectId + "&token=" + token +
                    "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        } else {
            newUrl = resultValue + "?subjectId=" + subjectId + "&token=" + token +
                    "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        }
        Intent intent = new Intent(this, VertexCloundWebActivity.class);
        intent.putExtra("webTitle", "");
        intent.putExtra("webUrl", newUrl);
        intent.putExtra("isWork", false);
        startActivity(intent);
    }

    /**
     * Overlay header mode depends only on twoUrl containing "titleFlag=1"; an empty twoUrl means
     * the plain header.
     */
    private boolean isShowHead2() {
        if (StringUtil.isEmpty(twoUrl)) {
            return false;
        }
        if (twoUrl.contains("titleFlag=1")) {
            return true;
        }
        return false;
    }

    /**
     * Computed in initData as the status bar height plus 50dp, and used as the fade distance for
     * viewHead2.
     */
    private int headHeight;//头部高度
    private boolean showTopNav = true;//是否显示导航

    /**
     * There are three states. When showTopNav is false, no header shows at all. URLs with
     * titleFlag=1 get the overlay header with a transparent backdrop and no progress bar. All
     * other URLs get the plain header with the progress bar visible.
     */
    private void upHeadUI() {
        if (!showTopNav) {
            viewHead.setVisibility(View.GONE);
            rlHead.setVisibility(View.GONE);
            llHead.setVisibility(View.GONE);
            return;
        }

        if (isShowHead2()) {
            viewHead.setVisibility(View.GONE);
            rlHead.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            llHead.setVisibility(View.VISIBLE);
            viewHead2.setAlpha(0);
        } else {
            viewHead.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            llHead.setVisibility(View.GONE);
        }
    }

    /**
     * With redirect set and a non-empty bizListUrl, the list page titled categoryName replaces
     * this page. Otherwise finishAc goes back in history or leaves.
     */
    private void leftFinishClick() {
        //redirect是否跳转下一页   bizListUrl下一页地址    categoryName下一页标题
        if (redirect && !StringUtil.isEmpty(bizListUrl)) {
            WorkGoUtil.startActivity(this, "", categoryName + "", bizListUrl);
            finish();
        } else {
            finishAc();
        }
    }

    /**
     * The dialog is created once and reused. Type 1 refreshes: it clears isLoadError and shows the
     * content, plus the bar outside overlay mode, before reloading. Type 2 copies webUrl,
     * timestamp parameter included.
     */
    private void gdClick() {
        if (h5GdDialog == null) {
            h5GdDialog = new H5GdDialog(this, new H5GdDialog.ClickListener() {
                @Override
                public void click(int type) {
                    if (type == 1) {//刷新
                        if (mWebView != null) {
                            if (!isShowHead2()) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            llLayout.setVisibility(View.VISIBLE);
                            isLoadError = false;
                            reload();
                        }
                    } else if (type == 2) {//复制
                        if (cm == null) {
                            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        }
                        cm.setText(StringUtil.getString(webUrl));
                        ToastUtil.show(VertexCloundWebActivity.this, "链接已复制，快去粘贴吧~");
                    }
                }
            });
        }
        h5GdDialog.show();
    }

    /**
     * Each call replaces the location callback on the shared LocationUtil before starting a fix.
     * With empty metaInfos, the fix goes to the page as "latitude,longitude". Otherwise the fix's
     * description is stored as addressD on facePunchEntity, and checkInitFaceVerify starts with
     * the meta info.
     */
    private void getDw(String metaInfos) {
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if (locationUtil == null) {
                    locationUtil = new LocationUtil();
                }
                locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
                    @Override
                    public void callBack(String address, double longitude, double dimension, AMapLocation aMapLocation) {//定位成功
                        LogUtil.e("TAG定位获取成功 -- " + address);
                        if (StringUtil.isEmpty(metaInfos)) {
                            // dimension carries the latitude, so it comes first.
                            getPosition(dimension + "," + longitude);
                        } else {
                            if (facePunchEntity != null) {
                                facePunchEntity.setAddressD(aMapLocation.getDescription() + "");
                            }
                            checkInitFaceVerify(metaInfos);
                        }
                    }
                });
                locationUtil.startLocate(VertexCloundWebActivity.this, true);
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("请开启定位权限");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reloads when another page posts H5ReloadEvent, as onDestroy does for isKqtjWeb pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void H5ReloadEvent(H5ReloadEvent event) {
        reload();
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Face and punch-in failures end here: the page is told to hide its loading state, and a
     * failure toast is shown.
     */
    private void dkFail() {
        onHideLoading();
        ToastUtils.showShort("打卡失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent event) {
        refreshUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void apkDownLoadEvent(ApkDownLoadEvent event) {
        // event.getJd() is a percentage string. "45.50%" sets the label to the downloading text
        // with that value, while exactly "100.00%" sets the install label that the dialog click
        // checks for. The not-now button is hidden as soon as any progress arrives.
        if (upApkDialog != null && event != null && !StringUtil.isEmpty(event.getJd())) {
            upApkDialog.getTvNoUp().setVisibility(View.GONE);
            if ("100.00%".equals(event.getJd())) {
                upApkDialog.getTvQueDing().setText("立即安装");
            } else {
                upApkDialog.getTvQueDing().setText("下载中 " + event.getJd());
            }
        }
    }

    /**
     * The device id is wrapped in single quotes inside the script passed to webViewPost.
     */
    public void onCheckFace(String deviceId) {
        webViewPost("onCheckFace('" + deviceId + "')");
    }

    public void refreshUi() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:refreshUi()");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, an isKqtjWeb page asks other pages to reload and open dialogs are
        // dismissed. The WebView is emptied, destroyed and nulled so later callbacks skip it, and
        // the AMap location client is destroyed.
        if (isKqtjWeb) {
            new H5ReloadEvent().post();
        }
        if (mWebChromeClient != null && mWebChromeClient.getVueSelectFileDialog() != null) {
            dismissDialog(mWebChromeClient.getVueSelectFileDialog());
        }
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            if (llLayout != null) {
                llLayout.removeAllViews();
            }
            mWebView = null;
        }
        if (locationUtil != null) {
            if (locationUtil.getaMapLocationClient() != null) {
                locationUtil.getaMapLocationClient().onDestroy();
            }
        }
        dismissDialog(h5GdDialog);
        dismissDialog(upApkDialog);
        dismissDialog(hjqhDialog);
    }

    private void decodePermission(int requestCode) {
        // Configures the MN scanner with vibration, beep, an album button, zoom and a line laser,
        // and replaces its overlay with layout_ewmsm_view; scan results go to handlerResult.
        // onRequestPermissionsResult builds the same configuration, so any change to the scanner
        // look belongs in both places.
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                MNScanConfig scanConfig = new MNScanConfig.Builder()
                        //扫码结果是否震动
                        .isShowVibrate(true)
                        //扫码结果是否语音
                        .isShowBeep(true)
                        //是否显示相册按钮
                        .isShowPhotoAlbum(true)
                        //提示语颜色
                        .setScanHintTextColor("#00000000")
                        //扫描框颜色
                        .setScanColor("#1389FF")
                        //是否支持手势缩放变焦
                        .setSupportZoom(true)
                        //扫描线类型
                        .setLaserStyle(MNScanConfig.LaserStyle.Line)
                        //自定义遮罩布局
                        .setCustomShadeViewLayoutID(R.layout.layout_ewmsm_view, new MNCustomViewBindCallback() {
                            @Override
                            public void onBindView(View customShadeView) {
                                // In the overlay, the back button closes the scanner, ivSmjl opens
                                // the scan record page through jumpScanDetailUrl, and ivPhoto
                                // opens the album through an OnMultiClickListener.
                                if (customShadeView == null) return;
                                customShadeView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MyMNScanManager.closeScanPage();
                                    }
                                });
                                customShadeView.findViewById(R.id.ivSmjl).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jumpScanDetailUrl();
                                    }
                                });
                                customShadeView.findViewById(R.id.ivPhoto).setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        MyMNScanManager.openAlbumPage();
                                    }
                                });
                            }
                        })
                        .builder();
                MyMNScanManager.startScan(VertexCloundWebActivity.this, scanConfig, new MNScanCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        handlerResult(resultCode, data);
                    }
                });
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("权限获取失败");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the MN scanner with a copy of decodePermission's configuration when the result
        // carries CAMERA_REQ_CODE.
        if (requestCode == CAMERA_REQ_CODE) {
            MNScanConfig scanConfig = new MNScanConfig.Builder()
                    //扫码结果是否震动
                    .isShowVibrate(true)
                    //扫码结果是否语音
                    .isShowBeep(true)
                    //是否显示相册按钮
                    .isShowPhotoAlbum(true)
                    //提示语颜色
                    .setScanHintTextColor("#00000000")
                    //扫描框颜色
                    .setScanColor("#1389FF")
                    //是否支持手势缩放变焦
                    .setSupportZoom(true)
                    //扫描线类型
                    .setLaserStyle(MNScanConfig.LaserStyle.Line)
                    //自定义遮罩布局
                    .setCustomShadeViewLayoutID(R.layout.layout_ewmsm_view, new MNCustomViewBindCallback() {
                        @Override
                        public void onBindView(View customShadeView) {
                            if (customShadeView == null) return;
                            customShadeView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyMNScanManager.closeScanPage();
                                }
                            });
                            customShadeView.findViewById(R.id.ivSmjl).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jumpScanDetailUrl();
                                }
                            });
                            customShadeView.findViewById(R.id.ivPhoto).setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    MyMNScanManager.openAlbumPage();
                                }
                            });
                        }
                    })
                    .builder();
            MyMNScanManager.startScan(this, scanConfig, new MNScanCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    handlerResult(resultCode, data);
                }
            });
        }
    }

    private void handlerResult(int resultCode, Intent data) {
        // Uses the same content routing as the HMS branch of onActivityResult, except that
        // unmatched codes show an unsupported-code toast instead of going back to the page. Only
        // the first result string is used, and RESULT_FAIL shows the scanner's error text.
        if (data == null) return;
        String resultValue;
        switch (resultCode) {
            case MNScanManager.RESULT_SUCCESS://扫码成功
                ArrayList<String> data0s = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (data0s != null && data0s.size() > 0) {
                    resultValue = data0s.get(0);
                    if (!StringUtil.isEmpty(resultValue)) {
                        resultValue = resultValue.replace(" ", "");
                        if (resultValue.contains("MeetingScheduled/meetinSigin")||resultValue.contains("isHref=1")) {//会议室预定
                            goH5(resultValue);
                        } else if (resultValue.contains("openLink")) {//打卡
                            addJl(resultValue);
                        } else if (resultValue.contains("uuid")) {//电脑端扫码登录二维码uuid
                            Intent goUi = new Intent(this, ScanCodeLoginActivity.class);
                            goUi.putExtra("ScanResult", resultValue);
                            startActivity(goUi);
                        } else {
                            ToastUtils.showShort("不支持的二维码!");
                        }
                    }
                }
                break;
            case MNScanManager.RESULT_FAIL://扫码出错
                String msg = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                ToastUtils.showShort(msg);
                break;
        }
    }

    private void jumpScanDetailUrl() {
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "official/ea/baseNew/getEnv", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        String data = jsonObject.getString("data");
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort("加载数据失败！");
                        } else {
                            String newUrl = data + "?subjectId=" + MMKVUtil.getInstance().getValue(Constant.SubjectId, "") + "&token=" + MMKVUtil.getInstance().getValue(Constant.Token, "") +
                                    "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
                            Intent intent = new Intent(VertexCloundWebActivity.this, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "扫描记录");
                            intent.putExtra("webUrl", newUrl);
                            intent.putExtra("isWork", false);
                            intent.putExtra("showTopNav", true);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据解析失败！");
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(error_msg));
            }
        });
    }

    /**
     * User info is read before MMKV is cleared, because the push alias to delete is the stored
     * user id. After clearing, the badge count is reset, the loading dialog is dismissed and
     * BaseApp clears its activities before the login selection screen opens.
     */
    private void cleanInfo(String content) {
        //洗掉注销人的别名
        UserEntity userInfo = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userInfo != null) {
            String uid = StringUtil.getString(userInfo.getUserId());
            PushAgent.getInstance(this).deleteAlias(uid, Constant.AliasType, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
        AppShortCutUtil.setCount(0, this);
        //洗掉存储的数据集合
        MMKVUtil.getInstance().cleanInfo();
        LoadingDialog().dismiss();
        BaseApp.getApplication().clearActivities();
        startActivity(new Intent(this, LoginActivitySelect.class));
    }
}
