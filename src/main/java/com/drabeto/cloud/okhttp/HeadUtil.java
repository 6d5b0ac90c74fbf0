/*
 * Adds the same set of request headers to outgoing builders and supplies a fixed filter list for
 * uploads. post, get and upload each pass their builder through addHeader and cast the result
 * back. The cast holds because addHeader returns the same builder it received. Header values are
 * read from MMKVUtil on every call, so each request carries the values stored at the moment it is
 * built.
 */
package com.drabeto.cloud.okhttp;

import com.tsy.sdk.myokhttp.builder.GetBuilder;
import com.tsy.sdk.myokhttp.builder.OkHttpRequestBuilderHasParam;
import com.tsy.sdk.myokhttp.builder.PostBuilder;
import com.drabeto.cloud.app.BaseApp;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.entity.AwsParams;

import java.util.ArrayList;
import java.util.List;

public class HeadUtil {
    public static PostBuilder post(PostBuilder builder) {
        return (PostBuilder) addHeader(builder);
    }

    public static GetBuilder get(GetBuilder builder) {
        return (GetBuilder) addHeader(builder);
    }

    public static MyUploadBuilder upload(MyUploadBuilder builder) {
        return (MyUploadBuilder) addHeader(builder);
    }


    /**
     * Stored strings that are missing become empty headers, and a missing versionCode is sent as
     * "0". The type header is type_subject when isSubject() is true and type_project otherwise.
     */
    public static OkHttpRequestBuilderHasParam addHeader(OkHttpRequestBuilderHasParam builder) {
        String token = MMKVUtil.getInstance().getValue(Constant.Token, "");
        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        String projectId = MMKVUtil.getInstance().getValue(Constant.ProjectId, "");

        String  type= "";
        if (MMKVUtil.getInstance().isSubject()){
            type=Constant.type_subject;
        }else {
            type=Constant.type_project;
        }

        int versionCode = MMKVUtil.getInstance().getValue(Constant.versionCode, 0);
        String versionName = MMKVUtil.getInstance().getValue(Constant.versionName, "");
        String umUuid = MMKVUtil.getInstance().getValue(Constant.umUuid, "");

        String platform=null;
        // 按应用来源选择平台标识
        if (GetBaseUrlUtil.isDdy(BaseApp.getInstance())) {
            platform=Constant.ddyPlatform;
        } else {
            platform=Constant.hgyPlatform;
        }

        // All nine headers are added on every call, whatever their values.
        builder.addHeader("Authorization", token);
        builder.addHeader("subjectId", subjectId);
        builder.addHeader("projectId", projectId);
        builder.addHeader("type", type);
        builder.addHeader("versionCode", versionCode + "");
        builder.addHeader("versionName", versionName);
        builder.addHeader("platform", platform);
        builder.addHeader("advice", "android");
        builder.addHeader("umUuid", umUuid);

        // The token appears in the log as "***" when it is set and as an empty string when it is
        // not; every other header value is logged unchanged.
        LogUtil.e("requestHead: Authorization = " + (token.isEmpty() ? "" : "***") + " subjectId = " + subjectId + " projectId = " + projectId + " type = " + type + "  versionCode = " + versionCode + "  versionName =" + versionName + "  umUuid =" + umUuid + "  platform =" + platform);
        return builder;
    }

    /**
     * 上传时附加的 showType 筛选参数
     */
    public static List<AwsParams> getAwsParams(){
        List<AwsParams> arrs = new ArrayList<>();
        AwsParams awsParams = new AwsParams("showType", "in", new  String[]{"app","all"});
        arrs.add(awsParams);
        return arrs;
    }

}
