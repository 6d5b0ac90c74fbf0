/*
 * Detects repeated clicks within 800 ms using static state shared across the whole process; the
 * tagged form counts a repeat only when the same tag as the previous call is passed.
 */
package com.drabeto.cloud.app.utils;

public class DoubleClickHelper {

    //上次点击的时间
    private static long lastMs = 0;
    //两次点击的时间规定
    private static final long ruleMs = 800;

    private static String lastTag = "";

    //是否存在双击事件（默认0.8秒）
    public static boolean isDoubleClick() {
        long ms = System.currentTimeMillis();
        boolean doubleClick = false;
        // lastMs starts at 0, so the first call is never a double click.
        if (lastMs > 0 && ms - lastMs < ruleMs) {
            doubleClick = true;
        }
        lastMs = ms;
        return doubleClick;
    }

    public static boolean isDoubleClick(String tag) {
        boolean doubleClick = false;  //默认为不是双击
        // A different tag returns false without updating lastMs, so only consecutive calls with
        // the same tag move the timer.
        if (lastTag.equals(tag)){  //是同一item 判断双击
            doubleClick = isDoubleClick();
        }
        lastTag = tag;
        return doubleClick;
    }
}
