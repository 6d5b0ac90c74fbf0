/*
 * Stateless static helpers: blank checks, which the getString fallbacks build on; price trimming;
 * three ways of reading URL query parameters; and Uri building for resources, files and MediaStore
 * images.
 */
package com.drabeto.cloud.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Non-String objects are turned into text with toString, and null becomes an empty string.
     */
    public static String nullStrToEmpty(Object str) {
        return (str == null ? "" : (str instanceof String ? (String) str : str.toString()));
    }

    /**
     * The pattern must match the whole input around an anchor tag, and group 1 is the anchor's
     * inner text. Without DOTALL, input containing line breaks does not match and comes back
     * unchanged, as does any input without an anchor.
     */
    public static String getHrefInnerHtml(String href) {
        if (isEmpty(href)) {
            return "";
        } else {
            String hrefReg = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
            Pattern hrefPattern = Pattern.compile(hrefReg, Pattern.CASE_INSENSITIVE);
            Matcher hrefMatcher = hrefPattern.matcher(href);
            if (hrefMatcher.matches()) {
                return hrefMatcher.group(1);
            }
            return href;
        }
    }

    /**
     * Whitespace-only input counts as empty, so "  " gives true.
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input.trim()))
            return true;
        return false;
    }

    public static boolean isNotEmpty(String input) {
        return !isEmpty(input);
    }

    /**
     * True only if every input is blank. A zero-length array also gives true, so this and the
     * varargs isNotEmpty both return true when called with no arguments.
     */
    public static boolean isEmpty(String... inputs) {
        for (String str : inputs) {
            if (isNotEmpty(str))
                return false;
        }
        return true;
    }

    /**
     * True only if no input is blank. One blank or null entry makes it false.
     */
    public static boolean isNotEmpty(String... inputs) {
        for (String str : inputs) {
            if (isEmpty(str))
                return false;
        }
        return true;
    }

    /**
     * Blank input becomes an empty string: both null and "  " give "".
     */
    public static String getString(String str) {
        if (!isNotEmpty(str)) {
            return "";
        }
        return str;
    }

    public static String getString(String str, String failStr) {
        if (!isNotEmpty(str)) {
            return failStr;
        }
        return str;
    }

    /**
     * Strips trailing zeros, and then a trailing dot, only when a dot appears after the first
     * character. For example, "12.500" gives "12.5", "3.00" goes to "3." and then "3", and "100"
     * and ".50" are left unchanged. Null comes back as null.
     */
    public static String getPrice(String str) {
        String price = str;
        if (str != null) {
            if (str.indexOf(".") > 0) {
                //正则表达
                price = str.replaceAll("0+?$", "");//去掉多余的0
                price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return price;
    }

    /**
     * An empty array gives true.
     */
    public static boolean isAllDigital(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            if (!Character.isDigit((chars[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 本地图片转URL
     */
    public static String getMipmapToUri(Context context, int drawableId) {

        Resources r = context.getResources();
        Uri uri;
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + r.getResourcePackageName(drawableId) + "/"
                + r.getResourceTypeName(drawableId) + "/"
                + r.getResourceEntryName(drawableId));

        return uri.toString();
    }

    /**
     * Returns the text after the last slash, so "a/b.jpg" gives "b.jpg" and "a/" gives "". Input
     * with no slash gives null. end is never -1, so only the slash check decides.
     */
    public static String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.length();
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }
    }

    //从外部存储获取图片的Uri
    public static Uri getImageStreamFromExternal(String imgName) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imgName);
        if (appDir.exists()) {
            Uri uri = Uri.fromFile(appDir);
            return uri;
        } else {
            return null;
        }
    }

    /**
     * Matches MediaStore images on display name alone, taken from the last path segment. With
     * several images sharing a name, the first row wins. No match gives null.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(
                mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)},
                null);

        Uri uri = null;
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(
                    mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)));
        }

        cursor.close();
        return uri;
    }


    public static Uri toUri(Context context, String filePath) {
        Uri contentUri = null;
        if (Build.VERSION.SDK_INT < 24) {
            contentUri = Uri.fromFile(new File(filePath));
        } else {//大于或等于7.0时使用ContentProvider
            contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
        }
        return contentUri;
    }

    /**
     * 使用Java正则表达式获取url中的参数
     *
     * @param researchParameter 需要的参数
     */
    public static String getUrlparameter(String url, String researchParameter) {

        String value = null;
        url = url + "&";
        //定义一个合法字符的正则表达式
        String regEx = "(\\?|&){1}#{0,1}" + researchParameter + "=[a-zA-Z0-9]*(&{1})";
        //创建一个Pattern
        Pattern pattern = Pattern.compile(regEx);
        //创建Matcher对象
        Matcher matcher = pattern.matcher(url);
        //找到和该正则表达式和并字符
        if (matcher.find()) {
            String group = matcher.group(0);
            value = group.split("=")[1].replace("&", "");

        }

        return value;
    }

    /**
     * 提取URL中的参数
     */
    public static Map getUrlParams(String url) {
        Map valueMap = new HashMap<String, String>();
        if (url.contains("?")) {
            try {
                String param = url.split("\\?")[1];
                String[] item = param.split("&");

                if (item != null && item.length > 0) {
                    for (int i = 0; i < item.length; i++) {
                        String key;
                        String value;

                        int tempIndex = item[i].indexOf("=");
                        if (tempIndex == -1) {
                            key = item[i];
                            valueMap.put(key, "");
                        } else {
                            if (item[i].endsWith("=")) {
                                key = item[i].substring(0, tempIndex);
                                valueMap.put(key, "");
                            } else {
                                key = item[i].substring(0, tempIndex);
                                value = item[i].substring(tempIndex + 1);
                                valueMap.put(key, value);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return valueMap;
    }
    /**
     * 获取所有的参数名 值
     */
    public static Map<String, String> getUrlPramNameAndValue(String url) {
        String PARAM_PATTERN = "(\\?|&+)(.+?)=([^&]*)";

        Matcher m = Pattern.compile(PARAM_PATTERN).matcher(url);

        Map<String, String> pramMap = new LinkedHashMap<>();
        while (m.find()) {

            pramMap.put(m.group(2), m.group(3));
        }

        return pramMap;
    }
}
