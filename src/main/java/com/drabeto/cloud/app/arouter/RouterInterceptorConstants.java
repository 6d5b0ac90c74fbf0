package com.drabeto.cloud.app.arouter;

/**
 * @brief 路由拦截器相关常量
 */

public class RouterInterceptorConstants {

    /**
     * 登录拦截器优先级
     */
    public final static int PRIORITY_LOGIN = 1001;

    /**
     * 登录拦截器
     */
    public final static String NAME_LOGIN = "登录拦截器";

    /**
     * Postcard 事件的键
     */
    public final static String POSTCARD_EVENT = "POSTCARD_EVENT";


}
