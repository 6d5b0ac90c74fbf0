/*
 * Opens the screen for a work menu entry. A web address goes to VertexCloundWebActivity with
 * session values added as query parameters, the path /app/video opens MeetingActivity, and other
 * values go to Navigation.workMenuRoutNavigate. The overloads take different fields, but every web
 * address they accept passes through isKq into the three-argument startActivity, which makes the
 * final split between web page and route.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import com.drabeto.cloud.mvp.ui.meeting.activity.MeetingActivity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

/**
 * 工作界面跳转工具。
 */
public class WorkGoUtil {

    public static void startActivity(Context context, GetWorkIndexListEntity.DataDto.MenuListDto menuBean) {
        // A non-empty H5 URL takes priority over the app route; the route is used only when the
        // URL is null or empty.
        String h5url =menuBean.getH5Url();
        if (!TextUtils.isEmpty(h5url)) {
            isKq(context, StringUtil.getString(menuBean.getMenuName()),h5url);
        }else {
            String appRoute = menuBean.getAppRoute();
            if ("/app/video".equals(appRoute)){
                context.startActivity(new Intent(context, MeetingActivity.class));
            }else {
                Navigation.workMenuRoutNavigate(appRoute);
            }
        }
    }

    public static void startActivity(Context context, String subjectId, String menuName, String h5url , String appRoute) {
        // Same order as the entity overload: a non-empty h5url is opened as a web page, otherwise
        // the video check and the route apply.
        if (!TextUtils.isEmpty(h5url)) {
            isKq(context, menuName,h5url);
        }else {
            if ("/app/video".equals(h5url) || "/app/video".equals(appRoute)){
                context.startActivity(new Intent(context, MeetingActivity.class));
            }else {
                Navigation.workMenuRoutNavigate(appRoute);
            }
        }
    }


    public  static void startActivity(Context context,String path,String webTitle, String webUrl) {
        // The video path is checked before the emptiness test, so it opens meetings rather than
        // being treated as a web address; an empty URL does nothing.
        if ("/app/video".equals(webUrl)){
            context.startActivity(new Intent(context, MeetingActivity.class));
        }else if (!StringUtil.isEmpty(webUrl)) {
            isKq(context,webTitle, webUrl);
        }
    }
    public static void isKq(Context context,String webTitle, String webUrl) {
        startActivity(context,webTitle,webUrl);
    }

    public static void startActivity(  Context  context, String webTitle, String webUrl) {
        // Any value beginning with http is opened as a web page; anything else is treated as a
        // route path and handed to the router.
        if (webUrl.startsWith("http")||webUrl.startsWith("https")){
            String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
            String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
            String requestUrl;
            // Picks the separator so the parameters extend an existing query: a URL ending in ?a=1
            // gets &subjectId=S&token=T&projectId=P, while one with no ? gets ?subjectId=S and the
            // rest. Values missing from MMKV are appended as empty strings.
            if (webUrl.contains("?")) {
                requestUrl = webUrl + "&subjectId=" + subjectId + "&token=" + token + "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId,"");
            } else {
                requestUrl = webUrl + "?subjectId=" + subjectId + "&token=" + token + "&projectId=" + MMKVUtil.getInstance().getValue(Constant.ProjectId,"");
            }
            // isWork is passed as true for every web page opened from here.
            Intent intent = new Intent(context, VertexCloundWebActivity.class);
            intent.putExtra("webTitle", webTitle);
            intent.putExtra("webUrl", requestUrl);
            intent.putExtra("isWork", true);
            context.startActivity(intent);
        }else {
            Navigation.workMenuRoutNavigate(webUrl);
        }
    }


}
