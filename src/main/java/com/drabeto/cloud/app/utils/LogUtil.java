/*
 * Both e overloads route to log, whose body is empty, so nothing is printed.
 */
package com.drabeto.cloud.app.utils;

public class LogUtil {

    public static void e(String tag, String msg) {
        log(tag, msg);
    }

    public static void e( String msg) {
        log("TAG", msg);
    }

    /**
     * 空实现，不输出日志
     */
    public static void log(String tag, String msg) {
    }
    
}
