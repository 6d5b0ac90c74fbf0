/*
 * Sends requests to the server whose base address comes from GetBaseUrlUtil and returns or
 * delivers the response body. Blocking calls through OkHttpHelper return the body as a string,
 * while the MyOkHttp calls run asynchronously and report through HttpResult. Every body passes
 * through isRemoteLogin first; a code of 401 replaces it with an empty string and shows one shared
 * dialog that sends the user back to login. The static logoutDialoging flag is the only state the
 * methods share.
 */
package com.drabeto.cloud.okhttp;

import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.builder.GetBuilder;
import com.tsy.sdk.myokhttp.builder.PostBuilder;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.AppShortCutUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Blocking POST to base URL plus name, sent with the form parameters from base (none when base
     * is null). Returns the body after the login check, or an empty string on a null response, a
     * non-2xx status or a read error.
     */
    public static String getBaseDataReturn(String name, BasePost base){
        ArrayList<Param> params = null;
        if(base != null){
            params = base.getParams();
        }
        // The request is sent before the parameters are logged, so logging never delays or changes
        // the call.
        Response response = OkHttpHelper.post(GetBaseUrlUtil.getUrl()+name,null,params);
        if(params != null && params.size() > 0){
            String ps = "";
            for (int i = 0; i < params.size(); i++) {
                // Builds a log string only; for parameters a=1 and b=2 it becomes "a=1&b=2&",
                // trailing ampersand included.
                ps += params.get(i).getName() +"="+params.get(i).getValue()+"&";
            }
            LogUtil.e("TAG-请求","code\":请求url = "+name+" 请求参数 = "+ps);
        }
        if (response != null && response.isSuccessful()){
            try {
                return isRemoteLogin(response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (response != null) {
            response.close();
        }
        return "";
    }

    /**
     * Blocking POST whose body is param serialised with Gson, plus base's parameters when base is
     * not null. name is handed to OkHttpHelper.httpPost2 as given, without the GetBaseUrlUtil
     * prefix. Any exception while reading yields an empty string.
     */
    public static String getDataReturnList(String name,BasePost base, Object param){
        Response response = OkHttpHelper.httpPost2(name, base != null ? base.getParams() : null,new Gson().toJson(param),null);
        if (response != null && response.isSuccessful()){
            try {
                return isRemoteLogin(response.body().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response != null) {
            response.close();
        }

        return "";
    }
    /**
     * Parses json into clazz after passing it through StringUtil.getString; any parse error is
     * caught and null is returned, so callers must check for null.
     */
    public static <T>T fromJson(String json, Class<T> clazz){
        try{
            return new Gson().fromJson(StringUtil.getString(json), clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Asynchronous GET with each JsonBean added as a query parameter. A null context returns at
     * once and result is never called.
     */
    public static void getBaseDataReturn(Context context, MyOkHttp okHttp, String name, List<JsonBean> link, HttpResult result){
        if (context == null){
            return;
        }
        String url = GetBaseUrlUtil.getUrl()+name;
        GetBuilder builder = okHttp.get().url(url);
        String ps = "";
        if (link != null && link.size() > 0){
            for (int i = 0; i < link.size(); i++) {
                JsonBean bean = link.get(i);
                builder.addParam(bean.getKey(),bean.getValue());
                ps += bean.getKey() +"="+bean.getValue()+"&";
            }
        }

        LogUtil.e("TAG - 请求","url = "+url +" 请求参数 = "+ps);

        // The builder returned by HeadUtil.get replaces the original and is the one that gets
        // enqueued.
        builder = HeadUtil.get(builder);
        builder.tag(context).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    // An empty body is reported through onFailure with status 404 and an empty
                    // message, not through onSuccess.
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        // If the body carries code 401, isRemoteLogin turns it into an empty
                        // string here while the login dialog is shown.
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Same asynchronous GET as the overload above, but with no query parameters.
     */
    public static void getBaseDataReturn(Context context,MyOkHttp okHttp, String name, HttpResult result){
        if (context == null){
            return;
        }
        String url = GetBaseUrlUtil.getUrl()+name;
        GetBuilder builder = okHttp.get().url(url);

        LogUtil.e("TAG - 请求","url = "+name);

        builder = HeadUtil.get(builder);
        builder.tag(context).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Asynchronous POST whose JSON body is built from paramsMap; every value goes in as a JSON
     * string.
     */
    public static void postBaseDataReturn(Context context, MyOkHttp okHttp, String name, Map<String, String> paramsMap, HttpResult result){
        if (context == null){
            return;
        }
        PostBuilder builder = okHttp.post().url(GetBaseUrlUtil.getUrl()+name);
        String ps = "";
        if (paramsMap != null && paramsMap.size() > 0){
            for (Map.Entry<String, String> entry : paramsMap.entrySet()){
                ps += entry.getKey() +"="+entry.getValue()+"&";
            }
        }

        LogUtil.e("TAG - 请求","url = "+name +" 请求参数 = "+ps);

        builder = HeadUtil.post(builder);
        // Logging has already run by this point, so a null map logs no parameters and is sent as
        // the body "{}".
        if (paramsMap == null){
            paramsMap = new HashMap<>();
        }
        // A map holding id to "5" becomes the body {"id":"5"}.
        JSONObject jsonObject = new JSONObject(paramsMap);
        builder.tag(context).jsonParams(jsonObject.toString()).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Asynchronous POST that merges plain string properties from paramsMap with JSON values from
     * link into one object.
     */
    public static void postArrayBaseDataReturn(Context context, MyOkHttp okHttp, String name,Map<String, String> paramsMap, List<JsonArrayBean> link, HttpResult result){
        if (context == null){
            return;
        }
        PostBuilder builder = okHttp.post().url(GetBaseUrlUtil.getUrl()+name);
        JsonObject jsonObject = new JsonObject();
        if (paramsMap != null){
            for (String key : paramsMap.keySet()){
                jsonObject.addProperty(key,paramsMap.get(key));
            }
        }
        // link must not be null, because its size is read without a check. A link key that matches
        // a paramsMap key replaces that property in the object.
        for (int i = 0; i < link.size(); i++) {
            jsonObject.add(link.get(i).getKey(),link.get(i).getValue());
        }

        // The same string serves as both the logged text and the request body.
        String ps = jsonObject.toString();

        LogUtil.e("TAG - 请求","url = "+name +" 请求参数 = "+ps);

        builder = HeadUtil.post(builder);
        builder.tag(context).jsonParams(ps).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Asynchronous POST that sends jsonParams as the body unchanged; the caller is responsible for
     * it being valid JSON.
     */
    public static void postJsonBaseDataReturn(Context context, MyOkHttp okHttp, String name, String jsonParams, HttpResult result){
        if (context == null){
            return;
        }
        PostBuilder builder = okHttp.post().url(GetBaseUrlUtil.getUrl()+name);

        LogUtil.e("TAG - 请求","url = "+name +" 请求参数 = "+jsonParams);

        builder = HeadUtil.post(builder);
        builder.tag(context).jsonParams(jsonParams).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Same as the string variant, but the body comes from jsonParams.toString(), so jsonParams
     * must not be null.
     */
    public static void postArrayBaseDataReturn(Context context, MyOkHttp okHttp, String name, JsonObject jsonParams, HttpResult result){
        if (context == null){
            return;
        }
        PostBuilder builder = okHttp.post().url(GetBaseUrlUtil.getUrl()+name);



        String ps = jsonParams.toString();

        LogUtil.e("TAG - 请求","url = "+name +" 请求参数 = "+ps);

        builder = HeadUtil.post(builder);
        builder.tag(context).jsonParams(ps).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Asynchronous multipart upload of one file together with string form fields from paramsMap.
     */
    public static void postFileBaseDataReturn(Context context,MyOkHttp okHttp, String name,Map<String, String> paramsMap, File file, HttpResult result){
        if (context == null){
            return;
        }
        // url(...) returns the MyUploadBuilder itself, so HeadUtil.upload receives and returns
        // that type.
        MyUploadBuilder builder = HeadUtil.upload(new MyUploadBuilder(okHttp, "multipart/form-data")
                .url(GetBaseUrlUtil.getUrl()+name));

        String ps = "";
        if (paramsMap != null){
            for (String key : paramsMap.keySet()){
                ps += key +"="+paramsMap.get(key)+"&";
                builder.addParam(key,paramsMap.get(key));
            }
        }


        // file must not be null, because its name is read here before the request is built.
        LogUtil.e("TAG - 请求","url = "+name +" 请求参数 "+" file = "+file.getName() +" 请求参数 = "+ps);

        // The file travels in the multipart part named "file".
        builder.tag(context).addFile("file", file).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtil.e("TAG-Response","doGet onSuccess:"+response);
                if (result != null){
                    if (StringUtil.isEmpty(response)){
                        result.onFailure(404,"");
                    } else {
                        result.onSuccess(statusCode,isRemoteLogin(response));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtil.e("TAG-Response","doGet onFailure:"+error_msg);
                if (result != null){
                    result.onFailure(statusCode,error_msg);
                }
            }
        });
    }

    /**
     * Callback for the asynchronous methods; its response argument is the body after the login
     * check.
     */
    public interface HttpResult{
        void onSuccess(int statusCode,String response);
        void onFailure(int statusCode, String error_msg);
    }

    /**
     * True while a login-expired dialog is showing, so that further 401 responses do not stack
     * more dialogs.
     */
    private static volatile boolean logoutDialoging;
    /**
     * Returns response unchanged unless it is a JSON object whose "code" is 401. In that case it
     * schedules the login-expired dialog and returns an empty string.
     */
    public static String isRemoteLogin(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A body that is not JSON, or has no integer "code", throws JSONException and falls
            // through to return the original text.
            int code = jsonObject.getInt("code");
            if (code == 401) {
                // getString throws when "msg" is absent. Even with code 401, the catch then
                // returns the full response and no dialog appears.
                String msg = jsonObject.getString("msg");
                if (StringUtil.isEmpty(msg)){
                    msg = "登录过期，请重新登录";
                }
                // With no current activity there is nothing to host a dialog, so the 401 body is
                // swallowed and nothing else happens.
                if (BaseApp.getApplication().getCurrentActivity() == null) {
                    return "";
                }
                // A second 401 arriving while the dialog is open is swallowed too, which leaves
                // exactly one dialog on screen.
                synchronized (HttpUtils.class) {
                    if (logoutDialoging){
                        return "";
                    }
                    logoutDialoging = true;
                }
                String finalMsg = msg;
                // The dialog is posted to the UI thread, because this method is also reached from
                // the blocking calls on whatever thread the caller used.
                BaseApp.getApplication().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(BaseApp.getApplication().getCurrentActivity())
                                .setTitle("提示")
                                .setMessage(finalMsg)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    // The dialog is not cancelable, so pressing the button is the
                                    // only way to clear the flag and allow a later dialog.
                                    logoutDialoging = false;
                                    // 跳转登录页面然后清楚所有Activity栈
                                    if (BaseApp.getInstance() != null) {
                                        // Resets the launcher badge count to zero before the
                                        // session is dropped.
                                        AppShortCutUtil.setCount(0, BaseApp.getInstance());
                                    }
                                    // Stores the logged-out state before the login screen starts,
                                    // so it already reads IsLogin as false.
                                    MMKVUtil.getInstance().putValue(Constant.IsLogin, false);
                                    Intent intent = new Intent(BaseApp.getInstance(), LoginActivitySelect.class);
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                                    // started from the application context rather than from an
                                    // activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.getInstance().startActivity(intent);
                                    // Finishes the activities the app tracks, leaving the login
                                    // screen as the only one.
                                    BaseApp.getApplication().clearActivities();

                                })
                                .setCancelable(false)
                                .create().show();
                    }
                });

                // Callers get an empty string for a 401 body and must treat it like a failed or
                // empty response.
                return "";

            } else {
                return response;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so non-JSON bodies pass through untouched.
        return response;
    }

    /**
     * Blocking multipart upload of fileMap to the base URL plus the fixed path "file/upload", with
     * base's parameters as form fields. base must not be null.
     */
    public static String getUploadFiles(String name, BasePost base, List<FileParam> fileMap) {
        ArrayList<Param> params = base.getParams();
        String url = GetBaseUrlUtil.getUrl() + "file/upload";
        // Returns the body after the login check, or an empty string on a null response, a non-2xx
        // status or a read error.
        Response response = OkHttpHelper.httpUpload(fileMap, url, null,params);
        if (response != null && response.isSuccessful()){
            try {
                return isRemoteLogin(response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (response != null) {
            response.close();
        }
        return "";
    }

}
