/*
 * Connects the embedded WebView's page events to the hosting web activity. Console output goes to
 * logcat, and full-screen video swaps a custom view in and out of the activity's video container.
 * Load progress and titles are forwarded, and titles or URLs that look like error pages are
 * reported to the ErrorListener. File chooser requests first ask for storage and camera
 * permissions, then route by the page's accept type or by a mode preset through setSelectFileType.
 * The routes are a camera helper, an image selector, the system content picker or a choice dialog.
 * Every picked result returns only through onActivityResult, which the activity must forward. That
 * method resets the preset and passes Uris or a compressed photo to MyX5WebViewGetFile, which
 * received the page callback when the chooser opened; it also reads barcode scan results, and
 * geolocation prompts are answered after permission and location-service checks.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.fileselectutil.FileSelector;
import com.drabeto.cloud.app.view.fileselectutil.SelectCreator;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;
import com.drabeto.cloud.mvp.ui.contract.dialog.VueSelectFileDialog;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyX5WebChromeClient extends WebChromeClient {
    /**
     * Non-null only while a full-screen custom view is shown: onShowCustomView sets it,
     * onHideCustomView clears it, and inCustomView reports on it.
     */
    private View mXCustomView;
    /**
     * Callback for the current custom view; onHideCustomView tells it the view is gone after the
     * view has been removed.
     */
    private IX5WebChromeClient.CustomViewCallback mXCustomViewCallback;
    /**
     * Fetched once from the page view on first request and reused after that.
     */
    private View mXProgressVideo;
    private Context context;
    private IX5WebPageView mIWebPageView;
    private VertexCloundWebActivity mActivity;

    private MyZIPPhoto myZIPPhoto;
    private MyX5Photo myPhoto;
    /**
     * Holds the page's pending upload callback from the moment a chooser opens until
     * onActivityResult answers it with Uris, a file or null.
     */
    private MyX5WebViewGetFile myX5WebViewGetFile;
    private ErrorListener errorListener;
    private VueSelectFileDialog vueSelectFileDialog;

    /**
     * Chooser mode preset by setSelectFileType before the page opens a chooser. At 0,
     * onShowFileChooser routes by accept type; 1 and 3 go to camera helpers; any other non-zero
     * value goes to openFile(ValueCallback). onActivityResult and the dialog's cancel reset it to
     * 0.
     */
    private int vueSelectFileType;
    /**
     * Selection limit; above 1 the system picker is asked for multiple files and the image
     * selector allows that many. onActivityResult resets it to 1.
     */
    private int vueSelectFileCount = 1;
    /**
     * Accept pattern preset by the page; openFile(ValueCallback) only opens anything when this is
     * non-empty.
     */
    private String vueFileType;
    private SelectCreator selectCreator;

    /**
     * Set to true on every chooser path and never set back to false in this class. In
     * onActivityResult it chooses reading the result's data Uri or ClipData over the
     * extra_result_selection list.
     */
    private boolean isALL;

    /**
     * The argument must be both a Context and a VertexCloundWebActivity, since it is cast to each;
     * otherwise construction throws ClassCastException.
     */
    public MyX5WebChromeClient(IX5WebPageView activityWebappView, ErrorListener errorListener) {
        this.context = (Context) activityWebappView;
        this.mIWebPageView = activityWebappView;
        this.mActivity = (VertexCloundWebActivity) activityWebappView;
        this.myX5WebViewGetFile = new MyX5WebViewGetFile();
        this.myPhoto = new MyX5Photo();
        this.myZIPPhoto = new MyZIPPhoto();
        this.errorListener = errorListener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Builds a line such as "[ERROR] x is undefined(app.js:12)"; only ERROR level goes to the
        // error log, all others to debug.
        String msg = "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")";
        switch (consoleMessage.messageLevel()) {
            case ERROR:
                Log.e("console", msg);
                break;
            default:
                Log.d("console", msg);
                break;
        }

        // Returning the superclass result keeps the SDK's default console handling.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // Orientation is forced to landscape and the web view hidden even when the request below
        // is refused.
        mIWebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mIWebPageView.hindWebView();
        // While one custom view is already shown, a second one is refused by telling its callback
        // it is hidden at once; the first view and callback stay in place.
        if (mXCustomView != null) {
            customViewCallback.onCustomViewHidden();
        } else {
            // The view goes into the full-screen container, and its callback is kept so
            // onHideCustomView can undo every step.
            mIWebPageView.fullViewAddView(view);
            this.mXCustomView = view;
            this.mXCustomViewCallback = customViewCallback;
            mIWebPageView.showVideoFullView();
        }
    }

    @Override
    public void onHideCustomView() {
        // Without a shown view there is nothing to undo, so a repeated hide call does nothing.
        if (mXCustomView == null) {
            return;
        }
        mIWebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Order: hide and detach the view, clear the field so inCustomView turns false, hide the
        // container, notify the SDK, then bring the web view back.
        mXCustomView.setVisibility(View.GONE);
        if (mIWebPageView.getVideoFullView() != null) {
            mIWebPageView.getVideoFullView().removeView(mXCustomView);
        }

        mXCustomView = null;
        mIWebPageView.hindVideoFullView();
        mXCustomViewCallback.onCustomViewHidden();

        mIWebPageView.showWebView();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mXProgressVideo == null) {
            mXProgressVideo = mIWebPageView.getVideoLoadingProgressView();
        }
        return mXProgressVideo;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwards the 0–100 progress value to the page view's progress display.
        mIWebPageView.startProgress(newProgress);
        LogUtil.e("TAG-newProgress  " + newProgress);
    }

    public boolean inCustomView() {
        if (mXCustomView != null) return true;
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The URL stays empty when view is null, so then only the title checks below can report an
        // error.
        String url = "";
        if (view != null) {
            url = StringUtil.getString(view.getUrl());
            if (!"weixin".equals(title) && !getRemoveHttpUrl(title).equals(getRemoveHttpUrl(view.getUrl()))) {
                mIWebPageView.onReceivedTitle(view, title);
            }
        }
        // Any exception in the error check, such as from a null title, is swallowed, so the title
        // handling above is unaffected.
        try {
            // Error pages are recognised by "/404" or "/500" in the URL, or by "Error" or either
            // of two other error phrases in the title.
            if (url.contains("/404") || url.contains("/500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法")) {
                if (errorListener != null) {
                    errorListener.error(title);
                }
            }
        } catch (Exception e) {

        }
    }

    public interface ErrorListener {
        void error(String title);
    }

    public static String getRemoveHttpUrl(String url) {
        return url.replace("http://", "").replace("https://", "");
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        PermissionUtil.requestPermission(mActivity, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // When a camera helper returns true, the page callback is answered with null below
                // right away.
                boolean isReturn = false;
                isALL = true;
                // With no accept type, the camera opens without registering uploadMsg with
                // myX5WebViewGetFile.
                if (acceptType == null) {
                    isReturn = myPhoto.rearCameraPhoto(mActivity, mActivity);
                } else {
                    if (myX5WebViewGetFile != null) {
                        // The callback is registered before routing so that onActivityResult can
                        // answer it later.
                        myX5WebViewGetFile.openFileChooser(uploadMsg);
                        if (myPhoto != null) {
                            String type = StringUtil.getString(acceptType);
                            if (type.equals(".2")) {
                                isReturn = myPhoto.rearCameraPhoto(mActivity, mActivity);
                            } else if (type.equals("image/*")) {
                                isReturn = myPhoto.rearCameraPhoto2(mActivity, mActivity);
                            } else if (type.contains("jpg") || type.contains("jpge") || type.contains("png")) {
                                isReturn = myPhoto.rearCameraPhoto(mActivity, mActivity);
                            } else {
                                openFile(type, null);
                            }
                        }
                    }
                }

                if (isReturn) {
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(null);
                    }
                }
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                // On denial, the user gets a toast and the app's system settings page opens. The
                // callback is answered with null so the page is not left waiting.
                ToastUtils.showShort("请开启文件读写权限");
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(null);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        PermissionUtil.requestPermission(mActivity, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.e(" vue 选择文件 type onShowFileChooser " + vueSelectFileType);
                boolean isReturn = false;
                isALL = true;
                if (myX5WebViewGetFile != null) {
                    // Registered first, whatever branch follows, so every result in
                    // onActivityResult reaches this page callback.
                    myX5WebViewGetFile.onShowFileChooser(valueCallback);
                }
                if (vueSelectFileType != 0) {
                    if (vueSelectFileType == 1) {
                        isReturn = myPhoto.rearCameraPhoto2(mActivity, mActivity);
                    } else if (vueSelectFileType == 3) {
                        myPhoto.rearCameraPhoto3(mActivity);
                    } else {
                        openFile(valueCallback);
                    }
                } else {
                    if (fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length == 0) {
                        isReturn = myPhoto.rearCameraPhoto(mActivity, mActivity);
                    } else {
                        if (myPhoto != null) {
                            String type = StringUtil.getString(fileChooserParams.getAcceptTypes()[0]);
                            if (type.equals(".2") || type.equals("image/*") || type.contains("jpg") || type.contains("jpge") || type.contains("png")) {
                                isReturn = myPhoto.rearCameraPhoto(mActivity, mActivity);
                            } else {
                                openFile(StringUtil.getString(fileChooserParams.getAcceptTypes()[0]), valueCallback);
                            }
                        }
                    }
                }

                if (isReturn) {
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                }
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("请开启文件读写权限");
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(null);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Returning true tells the WebView this client will answer the callback; that happens
        // later in the permission callbacks or onActivityResult, not before this returns.
        return true;
    }

    private void openFile(final ValueCallback<Uri[]> valueCallback) {
        isALL = true;
        // With no preset file type, nothing is opened here.
        if (!StringUtil.isEmpty(vueFileType)) {
            LogUtil.e(" vue 选择文件 type vueFileType " + vueFileType);

            boolean isPng = false;
            if (vueFileType.contains("png") || vueFileType.contains("jpg") || vueFileType.contains("jpge")) {
                isPng = true;
            }
            if (vueFileType.contains("*")) {
                isPng = true;
            }
            /**
             * 支持多选
             *
             */

            if (isPng) {
                // Dialog choices: 1 rechecks permissions and starts the image selector under
                // request code 17, limited to vueSelectFileCount. 2 opens the system picker under
                // request code 1, and 3 cancels.
                vueSelectFileDialog = new VueSelectFileDialog(context, new VueSelectFileDialog.ClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 1) {
                            //类似普通的相机
                            // 支持图片多选的控件
                            PermissionUtil.requestPermission(mActivity,
                                    new PermissionUtil.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            ImageSelector.builder()
                                                    .useCamera(true) // 设置是否使用拍照
                                                    .setCrop(false)  // 设置是否使用图片剪切功能。
                                                    .setMaxSelectCount(vueSelectFileCount) // 图片的最大选择数量
                                                    .canPreview(true)
                                                    .start(mActivity, 17); // 17为Intent调用的requestCode
                                        }
                                    }, new PermissionUtil.PermissionDenyCallback() {
                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showShort("权限获取失败");
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                        } else if (type == 2) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.setType("*/*");
                            // Above one file, the picker allows multiple selection and returns the
                            // picks as ClipData, which onActivityResult reads. Otherwise
                            // CATEGORY_OPENABLE limits it to content that can be opened as a
                            // stream.
                            if (vueSelectFileCount > 1) {
                                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                i.addCategory(Intent.CATEGORY_DEFAULT);
                            } else {
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                            }
                            mActivity.startActivityForResult(i, 1);
                        } else if (type == 3) {
                            // 取消
                            if (valueCallback != null) {
                                valueCallback.onReceiveValue(null);
                            }
                            // Clearing the preset makes the next chooser route by accept type
                            // again; the selection limit is left as it is.
                            vueSelectFileType = 0;
                            vueFileType = null;
                        }
                    }
                });
                vueSelectFileDialog.show();
            } else {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                if (vueSelectFileCount > 1) {
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                } else {
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                }
                mActivity.startActivityForResult(i, 1);

            }
        }
    }

    private void initFileSelector() {
        // Configures a file selector for a single file under request code 101; it is stored in
        // selectCreator and not started here.
        selectCreator = FileSelector.from(mActivity)
                .setMaxCount(1)
                .requestCode(101);
    }

    private void openFile(String vueFileType, final ValueCallback<Uri[]> uploadMsg) {
        isALL = true;
        vueSelectFileDialog = new VueSelectFileDialog(context, new VueSelectFileDialog.ClickListener() {
            @Override
            public void click(int type) {
                if (type == 1) {
                    // Here choice 1 uses the camera helper rather than the multi-image selector,
                    // so its result returns through onActivityResult under the helper's request
                    // code.
                    myPhoto.rearCameraPhoto(mActivity, mActivity);
                } else if (type == 2) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("*/*");
                    if (vueSelectFileCount > 1) {
                        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                    } else {
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    mActivity.startActivityForResult(i, 1);
                } else if (type == 3) {
                    // 取消
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(null);
                    }
                    vueSelectFileType = 0;
                    // The qualified name reaches the field, because the parameter of the same name
                    // shadows it.
                    MyX5WebChromeClient.this.vueFileType = null;
                }
            }
        });
        vueSelectFileDialog.show();
    }


    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to the bundled video icon when the SDK supplies no poster.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.by_icon_video);
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    public void callReturns(int type, String imgPath) {
        if (myX5WebViewGetFile != null) {
            // Passes a typed path result straight to the upload helper.
            myX5WebViewGetFile.callReturns(type, imgPath);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resetting the preset first means each chooser run starts from accept-type routing,
        // whatever this result turns out to be.
        vueSelectFileType = 0;
        vueFileType = null;
        vueSelectFileCount = 1;
        // For 123 and 124, a data Uri is uploaded, and data without a Uri sends null. With no
        // data, the photo helper's file is compressed and uploaded. The return then skips the
        // generic handling and barcode parsing, but an exception sends null and falls through to
        // both.
        if (requestCode == myPhoto.ResultCode1 || requestCode == myPhoto.ResultCode2) {
            try {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        if (myX5WebViewGetFile != null) {
                            myX5WebViewGetFile.onUploadMsg(new Uri[]{uri});
                        }
                    } else {
                        myX5WebViewGetFile.onUploadMsg(null, mActivity);
                    }
                } else {

                    File imgFile = myPhoto.PhotoActivityResult(requestCode, resultCode, data);
                    if (imgFile != null) {
                        // 图片压缩
                        myZIPPhoto.setMyZIPInterface(new MyZIPPhoto.MyZIPInterface() {
                            @Override
                            public void getFile(File file) {
                                if (myX5WebViewGetFile != null) {
                                    myX5WebViewGetFile.onUploadMsg(file, mActivity);
                                }
                            }
                        });
                        myZIPPhoto.ZIPPhoto(mActivity, imgFile);
                    } else {
                        myX5WebViewGetFile.onUploadMsg(null, mActivity);
                    }
                }
                return;
            } catch (Exception e) {
                if (myX5WebViewGetFile != null) {
                    myX5WebViewGetFile.onUploadMsg(null, mActivity);
                }
            }
        } else if (requestCode == 17) {
            if (data != null) {
                try {
                    // The image selector returns file paths under "select_result"; each is turned
                    // into a content Uri, so three picks give a Uri[3].
                    ArrayList<String> selectedPaths = data.getStringArrayListExtra("select_result");
                    Uri[] uris = new Uri[selectedPaths.size()];
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        uris[i] = UriUtils.getImageContentUri(mActivity, selectedPaths.get(i));
                    }
                    if (myX5WebViewGetFile != null) {
                        myX5WebViewGetFile.onUploadMsg(uris);
                    }
                } catch (Exception e) {
                    if (myX5WebViewGetFile != null) {
                        myX5WebViewGetFile.onUploadMsg(null, mActivity);
                    }
                }
            }
        }

        // Runs for every request code that did not return above, including 1 from the system
        // picker. An OK result with isALL uploads the single data Uri, or else every ClipData
        // item. Any other result code sends null, and any exception also sends null after logging.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (isALL) {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            if (myX5WebViewGetFile != null) {
                                myX5WebViewGetFile.onUploadMsg(new Uri[]{uri});
                            }
                        }
                    } else {
                        // 多选的文件在 ClipData 中
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            Uri[] uris = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                uris[i] = clipData.getItemAt(i).getUri();
                            }
                            myX5WebViewGetFile.onUploadMsg(uris);
                        }
                    }
                } else if (data != null) {
                    // Only the first EssFile of the extra_result_selection list is uploaded,
                    // converted from its absolute path to a Uri.
                    ArrayList essFiles = data.getParcelableArrayListExtra("extra_result_selection");
                    if (essFiles != null && essFiles.size() > 0) {
                        EssFile essFile = (EssFile) essFiles.get(0);
                        if (myX5WebViewGetFile != null) {
                            myX5WebViewGetFile.onUploadMsg(new Uri[]{StringUtil.toUri(mActivity, essFile.getAbsolutePath())});
                        }
                    } else {
                        ToastUtils.showShort("文件选择错误");
                    }
                } else {
                    ToastUtils.showShort("文件选择错误");
                }
            } else {
                if (myX5WebViewGetFile != null) {
                    myX5WebViewGetFile.onUploadMsg(null, mActivity);
                }
            }
        } catch (Exception e) {
            LogUtils.e("TAGonActivityResult", e.toString());
            if (myX5WebViewGetFile != null) {
                myX5WebViewGetFile.onUploadMsg(null, mActivity);
            }
        }

        // The scanner helper returns null for request codes that are not its own, so this parse
        // can run after every result.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String contents = result.getContents();
                LogUtils.v("[WebView]", "获取二维码数据 " + contents);
                // Because the first alternative "\s*" already matches any run of whitespace, every
                // space, tab and line break is removed; "AB 12\n" becomes "AB12".
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");//\s为空白字符，\r 回车|\n 换行|\t 制表符
                Matcher m = p.matcher(contents);
                String dest = m.replaceAll("");
                // 转义后再放入 JS 字符串字面量
                dest = dest.replace("\\", "\\\\").replace("'", "\\'");
                mActivity.loadJs("javascript:AndroidQRCodeHuiDaio(" + "'" + dest + "'" + ")");
            } else {
                LogUtils.v("[WebView]", "获取二维码失败");
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // Without fine location permission, both location permissions are requested and the
        // callback is answered in the grant or deny handler. The method returns here, so the
        // location-service check is skipped on that path.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.requestPermission(mActivity, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    callback.invoke(origin, true, false);
                }
            }, new PermissionUtil.PermissionDenyCallback() {
                @Override
                public void onDenied() {
                    ToastUtils.showShort("请开启定位权限");
                    callback.invoke(origin, false, false);
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }
        // While the location-services dialog is open, further prompts are granted at once instead
        // of stacking another dialog.
        if (myDialog) {
            callback.invoke(origin, true, false);
            return;
        }
        // 判断定位服务是否开启
        LocationManager locationManager = (LocationManager) mActivity
                .getSystemService(mActivity.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location from the network provider alone counts as
        // off.
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS定位是否开启 false 关 true 开
        if (isOpen) {
            callback.invoke(origin, true, false);
        } else {
            // The dialog cannot be dismissed by back or outside taps. Both buttons clear myDialog,
            // and the positive one opens the system location settings.
            new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("开启位置信息后才能打卡").setPositiveButton("确定",
                    (dialog, which) -> {
                        myDialog = false;
                        dialog.dismiss();
                        // 定位服务没开
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                    }).setNegativeButton("取消", (dialog, which) -> {
                myDialog = false;
                dialog.dismiss();
                // 取消
            }).setCancelable(false).create().show();
            myDialog = true;
            // The grant is given right after showing the dialog, without waiting for a choice. The
            // last argument false means it is not remembered, so the page is asked again next
            // time.
            callback.invoke(origin, true, false);
        }
    }

    /**
     * True from showing the location-services dialog until either of its buttons is pressed.
     */
    private boolean myDialog;

    /**
     * Keeps the current selection limit, which onActivityResult will have reset to 1.
     */
    public void setSelectFileType(int type, String vueFileType) {
        this.vueSelectFileType = type;
        this.vueFileType = vueFileType;
    }

    /**
     * Also sets the selection limit used by the image selector and the multi-select picker, until
     * the next onActivityResult.
     */
    public void setSelectFileType(int type, String vueFileType, int selectCount) {
        this.vueSelectFileType = type;
        this.vueFileType = vueFileType;
        this.vueSelectFileCount = selectCount;
    }

    public VueSelectFileDialog getVueSelectFileDialog() {
        // Returns the most recently created choice dialog, or null if none has been shown yet.
        return vueSelectFileDialog;
    }

    public void setVueSelectFileDialog(VueSelectFileDialog vueSelectFileDialog) {
        this.vueSelectFileDialog = vueSelectFileDialog;
    }
}
