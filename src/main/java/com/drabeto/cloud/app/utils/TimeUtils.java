/*
 * Formats a second count as Chinese minutes-and-seconds text. For example, 125 gives "2分5秒" and 45
 * gives "45秒".
 */
package com.drabeto.cloud.app.utils;

public class TimeUtils {

    public static String second2fString(long seconds) {
        String s;
        if (seconds < 60) {
            s = String.format("%s秒", seconds);
        } else {
            long mifen = seconds / 60;
            seconds -= mifen * 60;
            s = String.format("%s分%s秒", mifen, seconds);
        }
        return s;
    }

}
