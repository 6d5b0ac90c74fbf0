/*
 * App-wide constants: MMKV and cache keys (each equal to its own name), request header values,
 * screen-mode and page codes, sizes, and the addresses of the agreement pages and sample documents
 * on the app's server. CONSULT_POSITION, SHOW_POSITION and IS_SUPER_ADMIN are shared state that
 * screens set and read.
 */
package com.drabeto.cloud.app.constant;

import android.os.Environment;

import com.drabeto.cloud.mvp.GetBaseUrlUtil;

import java.io.File;

public class Constant {

    // MMKV / local cache keys
    public static final String Token = "Token";
    public static final String SubjectId = "SubjectId";
    public static final String ProjectId = "ProjectId";
    public static final String ProjectName = "ProjectName";
    public static final String IsLogin = "IsLogin";
    public static final String IsSubject = "IsSubject";
    public static final String UserInfo = "UserInfo";
    public static final String UserInfo2 = "UserInfo2";
    public static final String versionCode = "versionCode";
    public static final String versionName = "versionName";
    public static final String umUuid = "umUuid";
    public static final String hasOnceLogin = "hasOnceLogin";
    public static final String statusBarHeight = "statusBarHeight";
    public static final String screenHeight = "screenHeight";
    public static final String screenWidth = "screenWidth";
    public static final String AdStartEntity = "AdStartEntity";
    public static final String MmErrorLoginEntity = "MmErrorLoginEntity";
    public static final String WorkUserSelect = "WorkUserSelect";
    public static final String WorkUserSelectSubject = "WorkUserSelectSubject";
    public static final String WorkUserSelectProject = "WorkUserSelectProject";
    public static final String workUserSelectNew = "workUserSelectNew";
    public static final String ProjectManageInfo = "ProjectManageInfo";
    public static final String ProjectManageInfo2 = "ProjectManageInfo2";
    public static final String ProjectManageId = "ProjectManageId";
    public static final String DeptDirectoryInfo = "DeptDirectoryInfo";
    public static final String AllCompany = "AllCompany";
    public static final String NewDbType = "NewDbType";
    public static final String isDebug = "isDebug";
    public static final String deviceId = "deviceId";
    public static final String kqdkJson = "kqdkJson";
    public static final String messageNum = "messageNum";
    public static final String openAppTime = "openAppTime";
    public static final String isHaveQy = "isHaveQy";
    public static final String isHaveLxMessage = "isHaveLxMessage";

    // request headers: platform and subject/project mode
    public static final String PACKAGENAME = "com.drabeto.cloud";
    public static final String ddyPlatform = "ddy";
    public static final String hgyPlatform = "hgy";
    public static final String type_subject = "subject";
    public static final String type_project = "project";

    // third-party app keys (not configured here)
    public static final String WX_APP_ID = "";
    public static final String ymAppkey = "";
    public static final String ymAppMasterSecret = "";
    public static final String AliasType = "userId";
    public static final String MEETING_PWD = "";

    // agreement pages and sample documents on the app's server
    public static final String Yszc = GetBaseUrlUtil.getUrl() + "h5/yszc";
    public static final String Yhxy = GetBaseUrlUtil.getUrl() + "h5/yhxy";
    public static final String cjqyYhxy = GetBaseUrlUtil.getUrl() + "h5/cjqyYhxy";
    public static final String wtsqsFb = GetBaseUrlUtil.getUrl() + "file/wtsqsFb";
    public static final String zzjgrzSqsFb = GetBaseUrlUtil.getUrl() + "file/zzjgrzSqsFb";

    public static final String DOWN_LOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "cloud" + File.separator;

    // screen modes ("ActivityType" extras, info tab positions)
    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static int CONSULT_POSITION = ONE;
    public static int SHOW_POSITION = ONE;

    // work tab pages (WorkOtherFragment page types)
    public static final int IS_WORK_NO_LOGIN = -1;
    public static final int IS_WORK_TIP = 0;
    public static final int IS_WORK_BUSINESS = 1;

    /** "1" or "0" as the current work-platform context sets it; empty until then. */
    public static String IS_SUPER_ADMIN = "";

    public static final String CyYyId = "cyyy";
    public static final String pageSize20 = "20";
    public static final long oneMB = 1024 * 1024;
    public static final long twoMB = 2 * 1024 * 1024;
    /** Message of org.json's JSONException when a reply has no "data". */
    public static final String errorNoData = "No value for data";
    public static final String qyHint = "该功能暂未开放";
}
