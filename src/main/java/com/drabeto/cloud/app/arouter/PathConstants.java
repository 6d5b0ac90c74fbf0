/*
 * Holds the route path strings used for page navigation. Each is built as a private group prefix
 * plus a page segment, so every page in a group shares its first path segment. A separate list
 * collects paths that need special handling; it is filled once when the class loads and here holds
 * only the login intro path.
 */
package com.drabeto.cloud.app.arouter;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 路由路径常量类
 */

public class PathConstants {


    //-----------------欢迎页面----------------//
    private static final String PATH_GROUP_WELCOME = "/welcome";
    public static final String PATH_WELCOME_GUIDE = PATH_GROUP_WELCOME + "/guide";


    //-----------------登录页面----------------//
    private static final String PATH_GROUP_LOGIN = "/login";
    public static final String PATH_LOGIN_INTRO = PATH_GROUP_LOGIN + "/intro";
    public static final String PATH_LOGIN_CODE = PATH_GROUP_LOGIN + "/code";
    public static final String PATH_LOGIN_PHONE = PATH_GROUP_LOGIN + "/phone";
    /**
     * Built on the phone path, not the login group, so the value is /login/phone/bind.
     */
    public static final String PATH_LOGIN_BIND = PATH_LOGIN_PHONE + "/bind";


    /**
     * web视图跳转
     */
    private static final String PATH_WEB_GROUP = "/web";
    public static final String PATH_WEB_COMMON = PATH_WEB_GROUP + "/common";


    /**
     * 特殊处理的路径
     */
    public static final List<String> supportPath = new ArrayList<>();


    static {
        // Runs once at class loading; only the list reference is final, so any caller can still
        // change its contents.
        supportPath.add(PATH_LOGIN_INTRO);

    }

    //-----------------组织坐标跳转----------------//
    private static final String PATH_GROUP_LOCATION = "/location";
    public static final String PATH_LOCATION_SELECT = PATH_GROUP_LOCATION + "/select";


    //-----------------商城----------------//
    private static final String PATH_GROUP_MALL = "/mall";
    /**
     * Resolves to /mall/home.
     */
    public static final String PATH_MALL = PATH_GROUP_MALL + "/home";

    //-----------------业务------------------//
    private static final String PATH_GROUP_BUSINES  = "/business";

    //-----------------工作----------------//
    private static final String PATH_GROUP_WORK = "/work";
    //首页子系统
    public static final String PATH_WORK_SYSTEM = PATH_GROUP_WORK + "/system";
    //安全稽查-组织成员
    public static final String PATH_WORK_ORGANIZE = PATH_GROUP_WORK + "/organize";
    //安全稽查-用户选择
    public static final String PATH_WORK_SELECT = PATH_GROUP_WORK + "/select";
    //安全稽查-执法管理
    public static final String PATH_WORK_AUTHORITY = PATH_GROUP_WORK + "/authority";
    //首页-添加常用功能
    public static final String PATH_WORK_ADD = PATH_GROUP_WORK + "/add";
    //标准处罚以及适用法律法规-权限
    public static final String PATH_WORK_AUTHORITY2 = PATH_GROUP_WORK + "/authority";
    /**
     * Resolves to /business/manage, using the business group declared above.
     */
    public static final String PATH_BUSINESS_MANAGE = PATH_GROUP_BUSINES + "/manage";


    //-----------------项目管理------------------//
    public static final String PROJECT_MANAGE = "/app/project/manage";

}
