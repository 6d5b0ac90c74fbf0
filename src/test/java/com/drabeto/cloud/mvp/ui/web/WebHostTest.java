/*
 * Tests the in-app web screen through the methods its pages call. Robolectric's WebView loads no
 * page, so each test calls those bridge methods directly. Results are read from the shadow
 * WebView's last URL or evaluated script, the activities started, values stored in MMKV, toasts,
 * or events posted on EventBus. The areas covered are title and back navigation, native routing by
 * path, app info and project choice, opening new URLs with or without the token, closing, logout,
 * scan routing, the page's QR callback, and camera capture with upload, including an upload that
 * fails. Every test opens the screen through open().
 */
package com.drabeto.cloud.mvp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.RefreshUIEvent;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.login.ScanCodeLoginActivity;
import com.google.gson.JsonObject;
import com.huawei.hms.ml.scan.HmsScan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web host as the H5 pages use it: Robolectric's WebView loads no page, so the tests call the bridge as a page would. */
public class WebHostTest extends AppTest {
    /**
     * The phone each test logs in as before opening the screen.
     */
    private static final String PHONE = "13800000031";

    @Before
    public void setUp() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        loginAs(PHONE);
    }

    /**
     * Builds the screen with the extras it reads: title, URL, isWork false and the top-bar flag.
     * It calls idle() before returning, so tests see the screen after its startup work.
     */
    private static VertexCloundWebActivity open(String title, String url, boolean showTopNav) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VertexCloundWebActivity.class);
        intent.putExtra("webTitle", title);
        intent.putExtra("webUrl", url);
        intent.putExtra("isWork", false);
        intent.putExtra("showTopNav", showTopNav);
        VertexCloundWebActivity activity = Robolectric.buildActivity(VertexCloundWebActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The platform WebView inside the X5 stand-in. */
    private static ShadowWebView page(Activity activity) {
        // The first child of llLayout is the view that wraps the page, and that view's first child
        // is the platform WebView the shadow is taken from.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.llLayout)).getChildAt(0);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String toastText() {
        // Drains pending work first, so a toast posted by the call under test is the latest one.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // The shadow's recorded text is used when it is non-empty; otherwise the text is read from
        // the toast's custom view.
        if (text != null && !text.isEmpty()) return text;
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : toast.getView() == null ? null : String.valueOf(toast.getView().findViewById(android.R.id.message) instanceof TextView
                ? ((TextView) toast.getView().findViewById(android.R.id.message)).getText() : null);
    }

    @Test
    public void opensPageWithTitleThenGoesBackThroughThePageHistoryThenCloses() {
        String url = server.baseUrl() + "h5/notice?id=7";
        VertexCloundWebActivity activity = open("通知详情", url, true);

        assertEquals("通知详情", ((TextView) activity.findViewById(R.id.top_tv_center_text)).getText().toString());
        ShadowWebView page = page(activity);
        // open() appends a timestamp parameter; here the URL already has ?id=7, so it is joined
        // with "&timestamp=".
        assertTrue(page.getLastLoadedUrl().startsWith(url + "&timestamp="));
        assertNotNull(page.getJavascriptInterface("nativeMethod"));
        assertNotNull(page.getJavascriptInterface("android"));

        // The page went on to another page of its own.
        page.pushEntryToHistory(url);
        // Two history entries give the page somewhere to go back to.
        page.pushEntryToHistory(server.baseUrl() + "h5/notice/reply");
        activity.findViewById(R.id.top_iv_left_img).performClick();
        idle();
        // The first back press goes one page back in the page's history instead of closing the
        // screen.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.top_iv_left_img).performClick();
        idle();
        // With no earlier page left, the same button closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toActivityOpensTheNativeScreenOfEachPath() {
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/home", false);
        String p = "com.drabeto.cloud.mvp.ui.";
        // Each row holds a route, its id argument and the class it must start; the numeric routes
        // "2" and "5" use the id.
        String[][] paths = {
                {"/app/video", "", p + "meeting.activity.MeetingActivity"},
                {"/app/myinfo", "", p + "mine.info.activity.MyInfoActivity"},
                {"/app/businesslist", "", p + "mine.business.BusinessListActivity"},
                {"/app/contract/one", "", p + "contract.activity.ContractManagerActivity"},
                {"/app/project/manage", "", p + "work.activity.manage.ProjectManageListActivity"},
                {"2", "41", p + "work.activity.manage.AddProjectActivity"},
                {"5", "52", p + "contract.activity.ContractTemplateDetailActivity"},
        };
        for (String[] path : paths) {
            activity.toActivity(path[0], path[1]);
            // Each started intent is taken at once, so the next row checks only its own start.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(path[0], path[2], next.getComponent().getClassName());
        }
        Intent last = null;
        activity.toActivity("2", "41");
        last = shadowOf(activity).getNextStartedActivity();
        // The numeric route "2" with an id starts the add-project screen with int extra type 1.
        assertEquals(1, last.getIntExtra("type", 0));
        activity.toActivity("5", "52");
        // The id of route "5" is passed on as the string extra contract_template_id.
        assertEquals("52", shadowOf(activity).getNextStartedActivity().getStringExtra("contract_template_id"));

        activity.toActivity("2", "");
        activity.toActivity("/app/unknown", "");
        // Route "2" with an empty id and an unknown path both start nothing; one null check after
        // both calls covers both.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bridgeAnswersAppInfoAndStoresTheChosenProject() throws Exception {
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/home", false);

        String versionName = MMKVUtil.getInstance().getValue(Constant.versionName, "");
        // Returns the platform constant, a comma and the version name stored in MMKV.
        assertEquals(Constant.ddyPlatform + "," + versionName, activity.vueGetAppInfo(""));
        assertTrue(new JSONObject(activity.appInfo()).has("statusBarHeight"));

        // The chosen project arrives as one JSON string from the page.
        activity.changeProject("{\"subjectId\":\"s9\",\"subjectName\":\"东区公司\",\"projectId\":\"p3\",\"projectName\":\"一号楼\"}");
        assertEquals("s9", MMKVUtil.getInstance().getValue(Constant.SubjectId, ""));
        assertEquals("p3", MMKVUtil.getInstance().getValue(Constant.ProjectId, ""));
        assertEquals("一号楼", MMKVUtil.getInstance().getValue(Constant.ProjectName, ""));
        // Besides the separate MMKV keys, the whole choice is cached under workUserSelectNew,
        // where the subject name appears.
        assertTrue(String.valueOf(LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew)).contains("东区公司"));
    }

    public static class Events {
        /**
         * Every UpDbListEvent and RefreshUIEvent posted while registered, in the order delivered.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(UpDbListEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(RefreshUIEvent e) {
            got.add(e);
        }
    }

    @Test
    public void newUrlFromThePageGetsTheTokenOnlyOnTheAppsOwnHost() {
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/home", false);
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");

        activity.vueOpenNewUrl("{\"name\":\"外部\",\"url\":\"https://other.example/page\",\"flag\":\"0\"}");
        // A URL on another host is passed to the new screen unchanged, with no token added.
        assertEquals("https://other.example/page", shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));
        activity.openNewUrl(server.baseUrl() + "h5/notice?id=7");
        // A URL on the test server's own host gets "&token=" and the stored token appended after
        // its existing query.
        assertEquals(server.baseUrl() + "h5/notice?id=7&token=" + token, shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void vueClosePageTellsTheListsAndCloses() {
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/todo", false);
        Events events = new Events();
        // The subscriber is removed in finally, so a failing call cannot leave it on the default
        // bus for later tests.
        EventBus.getDefault().register(events);
        try {
            activity.vueClosePage("1");
            idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(activity.isFinishing());
        // Closing with "1" posts exactly two events before the screen finishes, the list-update
        // event first.
        assertEquals(2, events.got.size());
        assertTrue(events.got.get(0) instanceof UpDbListEvent);
    }

    @Test
    public void logoutFromThePageForgetsTheLoginAndOpensTheLoginChooser() {
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/mine", false);

        // The logout route clears the stored token and login flag, opens the login chooser and
        // finishes this screen.
        activity.toActivity("/app/loginout", "");
        idle();

        assertEquals("", MMKVUtil.getInstance().getValue(Constant.Token, ""));
        assertFalse(MMKVUtil.getInstance().getValue(Constant.IsLogin, false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drabeto.cloud.mvp.ui.login.LoginActivitySelect", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Hands a scan result to the private handlerResult by reflection, as the scanner result would
     * arrive. The text goes in as a one-element list under INTENT_KEY_RESULT_SUCCESS, with 0 as
     * the int argument.
     */
    private static void scanned(VertexCloundWebActivity activity, String text) throws Exception {
        Intent data = new Intent();
        data.putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", new ArrayList<>(Arrays.asList(text)));
        Method handler = VertexCloundWebActivity.class.getDeclaredMethod("handlerResult", int.class, Intent.class);
        handler.setAccessible(true);
        handler.invoke(activity, 0, data);
        // The routing may post its toast or start through the looper, so the helper idles before
        // the caller checks.
        idle();
    }

    @Test
    public void scanFromThePageRoutesTheResult() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The stored subject id "s1" is what the meeting sign-in URL below carries as subjectId.
        MMKVUtil.getInstance().putValue(Constant.SubjectId, "s1");
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/home", false);

        activity.toActivity("/app/scan", "");
        // With no camera available in the test environment, the page's scan route ends in this
        // toast and opens no scanner.
        assertEquals("没有可用的相机，无法扫码", toastText());

        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String meeting = server.baseUrl() + "MeetingScheduled/meetinSigin?room=3";
        scanned(activity, meeting);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), web.getComponent().getClassName());
        // A meeting sign-in code on the app's own host opens in a new web screen. The code URL
        // gets "&subjectId=s1&token=<stored token>&projectId=" appended; the project id is empty
        // in this test.
        assertEquals(meeting + "&subjectId=s1&token=" + token + "&projectId=", web.getStringExtra("webUrl"));
        // a code of another host opens as scanned: the login token stays with the app's own hosts
        scanned(activity, "https://meet.example/MeetingScheduled/meetinSigin?room=3");
        assertEquals("https://meet.example/MeetingScheduled/meetinSigin?room=3", shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));

        scanned(activity, "https://pc.example/login?uuid=u-77");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        // A code carrying a uuid goes to the scan-login screen with the scanned text unchanged in
        // "ScanResult".
        assertEquals("https://pc.example/login?uuid=u-77", login.getStringExtra("ScanResult"));

        scanned(activity, "plain text");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Text that is neither a URL the screen routes nor a login code starts nothing and only
        // toasts.
        assertEquals("不支持的二维码!", toastText());
    }

    @Test
    public void qrCodeOfThePageHandsOtherTextsBackToThePage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/home", false);
        // QRCode starts the scanner; its result is delivered below by hand for request code 102.
        activity.QRCode();
        idle();

        Intent data = new Intent().putExtra("SCAN_RESULT", new HmsScan("编号 A-12'x"));
        shadowOf(activity).callOnActivityResult(102, Activity.RESULT_OK, data);
        // Text that is not routed goes back to the page wrapped in double quotes as
        // QRCodeCallBack("..."); the space, the Chinese characters and the single quote pass
        // through unchanged.
        assertEquals("QRCodeCallBack(\"编号 A-12'x\")", page(activity).getLastEvaluatedJavascript());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void photoForThePageIsTakenUploadedAndHandedToThePage() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/check", false);
        // The file record count is taken before capture, so the new upload is the record at index
        // stored.
        int stored = server.records("file").size();

        // "0" asks for a photo: the screen starts the image-capture intent with an output location
        // in EXTRA_OUTPUT.
        activity.takeVideoAndPhoto("0");
        idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The camera writes the shot where it was asked to.
        java.lang.reflect.Field path = VertexCloundWebActivity.class.getDeclaredField("takePhotoPath");
        // takePhotoPath is private, so reflection reads where the screen expects the camera's
        // file.
        path.setAccessible(true);
        File shot = new File((String) path.get(activity));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The result carries no data; the screen takes the photo from takePhotoPath itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        ShadowWebView page = page(activity);
        // Upload runs in the background, and success reaches the page as evaluated script starting
        // "takeVideoAndPhoto(", so the test waits for that.
        await(() -> String.valueOf(page.getLastEvaluatedJavascript()).startsWith("takeVideoAndPhoto("));
        assertEquals(stored + 1, server.records("file").size());
        JsonObject file = server.records("file").get(stored);
        // Escaped slashes "\/" are turned back into "/" before searching, since the URL can appear
        // JSON-escaped inside the script.
        assertTrue(page.getLastEvaluatedJavascript().replace("\\/", "/").contains(file.get("url").getAsString()));
        // After a successful upload, the local shot is deleted.
        assertFalse(shot.exists());

        // "1" asks for a video, and the screen starts the video-capture intent.
        activity.takeVideoAndPhoto("1");
        idle();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        shadowOf(activity).receiveResult(video, Activity.RESULT_CANCELED, null);
        // A cancelled capture is reported by loading a javascript: URL with code "0" and message
        // "取消操作", not by evaluated script.
        assertEquals("javascript:takeVideoAndPhoto('{\"code\":\"0\",\"msg\":\"取消操作\"}')", page.getLastLoadedUrl());
    }

    @Test
    public void photoUploadThatCannotReachTheServerTellsThePageItFailed() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VertexCloundWebActivity activity = open("", server.baseUrl() + "h5/check", false);
        activity.takeVideoAndPhoto("0");
        idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The shot is written where the screen asked the camera to put it, as in the upload test.
        java.lang.reflect.Field path = VertexCloundWebActivity.class.getDeclaredField("takePhotoPath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(activity))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }

        // The network is down: nothing listens where the upload goes.
        int closed;
        // Binding port 0 gets a free port; once the socket is closed, nothing listens there, so
        // connecting is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The upload base URL is pointed at that port; finally sets it back to the test server
        // even if an assertion fails.
        System.setProperty("cloud.baseUrl", "http://127.0.0.1:" + closed + "/prod-api/");
        try {
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
            ShadowWebView page = page(activity);
            // Success and failure reach the page by different calls, so the wait accepts either
            // one.
            await(() -> String.valueOf(page.getLastEvaluatedJavascript()).startsWith("takeVideoAndPhoto(")
                    || String.valueOf(page.getLastLoadedUrl()).startsWith("javascript:takeVideoAndPhoto("));
            assertFalse(String.valueOf(page.getLastEvaluatedJavascript()).startsWith("takeVideoAndPhoto("));
            // Failure uses the javascript: URL with code "-1", and no success script was
            // evaluated.
            assertTrue(page.getLastLoadedUrl().startsWith("javascript:takeVideoAndPhoto('{\"code\":\"-1\""));
        } finally {
            System.setProperty("cloud.baseUrl", server.baseUrl());
        }
    }
}
