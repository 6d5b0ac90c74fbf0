/*
 * Hooks into each HTTP exchange handled by the framework. Before a request it adds headers built
 * from the stored login state and app info. After a response it checks the JSON body for code 401,
 * and on the first such reply it shows one blocking dialog on the current activity. Confirming the
 * dialog clears the login flag, zeroes the badge count, opens the login screen and closes the
 * other activities. A volatile flag shared by the network threads and the UI thread keeps a burst
 * of 401 replies down to a single dialog.
 */
package com.drabeto.cloud.app;

import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Set under the lock when a dialog is queued and cleared on the UI thread when it is
     * confirmed; volatile so network threads see the reset.
     */
    private volatile boolean logoutDialoging = false;
    private Context context;
    private String url = "";

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        LogUtil.e("TAG-Response", "" + httpResult);
        try {
            CloudApiResult apiResult = GsonUtils.fromJson(httpResult, CloudApiResult.class);
            // Only code 401 is acted on; any other code, or a body that parses to null, leaves the
            // response untouched.
            if (apiResult != null && apiResult.getCode() == 401) {
                String msg = apiResult.getMsg();
                if (StringUtil.isEmpty(msg)) {
                    msg = "登录过期，请重新登录";
                }
                // With no activity to host the dialog the 401 is ignored and the flag stays unset,
                // so the next 401 can try again.
                if (BaseApp.getApplication().getCurrentActivity() == null) {
                    return response;
                }
                // The check and the set happen together under the lock, so if two responses return
                // 401 at once, the first shows the dialog and the second just returns.
                synchronized (this) {
                    if (logoutDialoging) {
                        return response;
                    }
                    logoutDialoging = true;
                }
                String finalMsg = msg;
                BaseApp.getApplication().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog dialog = new AlertDialog.Builder(BaseApp.getApplication().getCurrentActivity())
                                .setTitle("提示")
                                .setMessage(finalMsg)
                                .setPositiveButton("确定", (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    // Reset before leaving, so a 401 in a later session can show
                                    // the dialog again.
                                    logoutDialoging = false;
                                    if (context != null) {
                                        AppShortCutUtil.setCount(0, context);
                                    }
                                    MMKVUtil.getInstance().putValue(Constant.IsLogin, false);
                                    Intent intent = new Intent(BaseApp.getInstance(), LoginActivitySelect.class);
                                    // Needed because the login screen is started from the
                                    // application object, not from an activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.getInstance().startActivity(intent);
                                    BaseApp.getApplication().clearActivities();

                                })
                                .setCancelable(false).create();
                        dialog.show();
                    }
                });
                return response;
            }
        } catch (Exception e) {
            // Bodies that fail to parse are only logged; the original response is still returned.
            LogUtil.e("TAG", e.toString());
        }
        return response;
    }

    /**
     * 在请求服务器之前为请求添加公共请求头
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Each stored value falls back to an empty string, or 0 for the version code, so every
        // header is sent even before login.
        String Authorization = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");
        String type = "";
        if (MMKVUtil.getInstance().isSubject()) {
            type = Constant.type_subject;
        } else {
            type = Constant.type_project;
        }
        int versionCode = MMKVUtil.getInstance().getValue(Constant.versionCode, 0);
        String versionName = MMKVUtil.getInstance().getValue(Constant.versionName, "");
        String umUuid = MMKVUtil.getInstance().getValue(Constant.umUuid, "");
        String platformTag = "";
        if (GetBaseUrlUtil.isDdy(BaseApp.getInstance())) {
            platformTag = Constant.ddyPlatform;
        } else {
            platformTag = Constant.hgyPlatform;
        }
        // Built from chain.request() rather than the request argument; header() replaces any
        // existing value of the same name instead of adding a second one.
        Request requestPlus = chain.request().newBuilder()
                .header("Authorization", Authorization)
                .header("subjectId", subjectId)
                .header("projectId", projectId)
                .header("type", type)
                .header("versionCode", "" + versionCode)
                .header("versionName", versionName)
                .header("platform", platformTag)
                .header("advice", "android")
                .header("umUuid", umUuid)
                .build();
        LogUtil.e("request:" + request.toString() + " subjectId = " + subjectId + " projectId = " + projectId + " type = " + type + "  versionCode = " + versionCode + "  versionName =" + versionName + "  umUuid =" + umUuid + "  platform =" + platformTag);
        return requestPlus;
    }
}
