/*
 * Static helpers for an Android app: alert dialogs that share the single m_dialog field, device
 * checks (root, emulator, tablet, HEVC decoder), regex validators, Toasts, resource and dp/px
 * conversion, and a large set of date conversions. The date helpers build a new SimpleDateFormat
 * on every call, using the default locale and time zone, so no formatter state is shared between
 * calls or threads. Several of them format a Date to text and parse it back, which cuts the value
 * down to the precision of the pattern. Parse failures come back as null Long values, the
 * Date-to-Long helpers turn failures into 0L, and the Long-to-String helpers map null or 0 to
 * null.
 */
package cn.com.lanrator.utils;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.gallelor.android.ActiveMeeting7.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    protected static final String TAG = "CommonUtil";

    public static void showInfoDialog(Context context, String info)
    {
        // Goes through the int-resource overload, so the title and button text come from string
        // resources, and a null listener gets a no-op.
        showInfoDialog(context, info, R.string.imm_comm_dialog_title, R.string.imm_comm_dialog_positive, null);
    }



    /**
     * Shared by every showInfoDialog overload, so at most one of these dialogs is on screen at a
     * time: each call dismisses the one still showing before it creates a new one. The field keeps
     * a reference to the last dialog, and through it to the Context it was built with, until the
     * next call replaces it.
     */
    public static Dialog m_dialog;
    public static void showInfoDialog(Context context, String info, String title, String postiveBtnCaption, OnClickListener listener)
    {
        // Any exception from building or showing the dialog, such as a Context that can no longer
        // host a window, is logged and swallowed, so callers never see a failure.
        try {
            if ((m_dialog != null) && (m_dialog.isShowing()))
            {
                m_dialog.dismiss();
                m_dialog = null;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(info);

            // A null listener is swapped for a no-op. The positive button still closes the dialog,
            // because AlertDialog buttons dismiss on click by default.
            OnClickListener clickListener = (listener == null) ? new OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            }
                    : listener;
            builder.setPositiveButton(postiveBtnCaption, clickListener);
            m_dialog = builder.create();
            m_dialog.show();
        } catch (Exception e) {
            LOGUtils.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Reports root only by checking whether an su binary exists at one of two fixed system paths.
     * A SecurityException or any other failure while checking leaves the result false.
     */
    public static boolean isRoot() {
        boolean bool = false;
        try {
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
            } else {
                bool = true;
            }
        } catch (Exception e) {

        }
        return bool;
    }

    public static boolean isSimulator(Context context) {
        // Builds a dial intent only to test whether any installed activity can handle it. Devices
        // with no dialer app are counted as emulators by the last clause below.
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + "123456"));
        intent.setAction("android.intent.action.DIAL");
        // 判断是否存在可供拨号的Activity
        boolean hasActivity = true;
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            hasActivity = false;
        }
        // Any single match returns true. The clauses check build fingerprint, model, serial,
        // manufacturer, brand/device and product strings, then the network operator name, then the
        // dialer check. Build.FINGERPRINT.startsWith is case-sensitive while the later fingerprint
        // checks lowercase first.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("MuMu")
                || Build.MODEL.contains("virtual")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName()
                .toLowerCase().equals("android")
                || !hasActivity;
    }

    /**
     * Scans every codec the platform lists and returns at first match. The test is a
     * case-sensitive substring check on the codec name, so a name must contain both "decoder" and
     * "hevc" in lowercase to count.
     */
    public static boolean isH265DecoderSupport() {
        int numberOfDecoders = MediaCodecList.getCodecCount();
        for (int i = 0; i < numberOfDecoders; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String model = codecInfo.getName();
            if (model.contains("decoder") && model.contains("hevc")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two-button variant: the first caption and listener go on the negative-position button, the
     * second pair on the neutral button. Null listeners become no-ops, and any previous m_dialog
     * is dismissed first.
     */
    public static void showInfoDialog(Context context, String info, String title, String postiveBtnCaption, OnClickListener listener, String neutralBtnCaption, OnClickListener listener2) {
        try {
            if ((m_dialog != null) && (m_dialog.isShowing())) {
                m_dialog.dismiss();
                m_dialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(info);
            OnClickListener clickListener = (listener == null) ? new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }
                    : listener;
            OnClickListener clickListener2 = (listener2 == null) ? new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }
                    : listener2;

            builder.setNegativeButton(postiveBtnCaption, clickListener);
            builder.setNeutralButton(neutralBtnCaption, clickListener2);
            m_dialog = builder.create();
            m_dialog.show();
        } catch (Exception e) {
            LOGUtils.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Resource-id variant. The title and caption are string resource ids resolved by the builder,
     * and a missing id throws inside the try and is only logged.
     */
    public static void showInfoDialog(Context context,
                                      String info,
                                      int title,
                                      int postiveBtnCaption,
                                      OnClickListener listener) {
        try {
            if ((m_dialog != null) && (m_dialog.isShowing())) {
                m_dialog.dismiss();
                m_dialog = null;
            }
            Builder builder = new Builder(context);
            builder.setTitle(title);
            builder.setMessage(info);
            OnClickListener clickListener = (listener == null) ? new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }
                    : listener;
            builder.setPositiveButton(postiveBtnCaption, clickListener);
            m_dialog = builder.create();
            m_dialog.show();
        } catch (Exception e) {
            LOGUtils.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Builds the same dialog as the five-argument resource-id overload; the boolean argument is
     * not read here.
     */
    public static void showInfoDialog(Context context,
                                      String info,
                                      int title,
                                      int postiveBtnCaption,
                                      OnClickListener listener,
                                      boolean isCanClick) {
        try {
            if ((m_dialog != null) && (m_dialog.isShowing())) {
                m_dialog.dismiss();
                m_dialog = null;
            }
            Builder builder = new Builder(context);
            builder.setTitle(title);
            builder.setMessage(info);
            OnClickListener clickListener = (listener == null) ? new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }
                    : listener;
            builder.setPositiveButton(postiveBtnCaption, clickListener);
            m_dialog = builder.create();
            m_dialog.show();
        } catch (Exception e) {
            LOGUtils.e(TAG, e.getLocalizedMessage());
        }
    }


    public static boolean isIacRoomIdFormat(String roomId) {
        return ((roomId.length() == 11) && isNumeric(roomId));
    }

    // 判断字符串是否为空或者空字符串
    public static boolean isBlank(String str) {
        // Returns true for null or a zero-length string. Whitespace-only strings such as " " count
        // as not blank.
        return (str == null) || (str.length() <= 0);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    // 签名用时间戳，格式为 yyyyMMHHmmssdd
    public static String getSignTimestamp() {
        Long dateTime = new Date().getTime();
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMHHmmssdd");
        return mDateFormat.format(new Date(dateTime));
    }

    public static boolean isIPFormat(String str) {
        if ((str == null) || (str.equals(""))) {
            return false;
        }
        Pattern p = Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    public static boolean isUserPassFormat(String str) {
        if ((str == null) || (str.equals(""))) {
            return false;
        }
        // Each negative lookahead rules out one kind of string: all non-letters, all non-digits,
        // or only letters and digits. The string therefore needs at least one ASCII letter, one
        // digit and one other character, and at least 8 characters overall. For example,
        // "abc12345" fails for lack of a symbol, while "abc1234!" passes.
        Pattern p = Pattern
                .compile("^(?![^a-zA-Z]+$)(?!\\D+$)(?![a-zA-Z0-9]+$).{8,}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * Null and the empty string are handled first because "[0-9]*" would otherwise accept the
     * empty string. Only ASCII digits are accepted, so signs, decimal points and spaces fail.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*"); // 正则表达式
        Matcher isNum = pattern.matcher(str);// matcher是全匹配
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证手机号
     *
     * @param mMobiNumber
     * @return
     */
    public static boolean isValidMobiNumber(String mMobiNumber) {
        // String.matches anchors the whole input, so there is no partial match. A null argument
        // throws NullPointerException, because nothing here checks for null.
        String regExp = "^1[2,3,4,5,6,7,8,9]\\d{9}$";
        if (mMobiNumber.matches(regExp)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 动态获取随机数字符串，如果为6则返回六位数字符串
     *
     * @param number
     * @return
     */
    public static synchronized String getRandomCode(int number) {
        String code = "";
        for (int iRepeat = 0; iRepeat < number; iRepeat++) {
            int i = new Random().nextInt(10);
            code += String.valueOf(i);
        }
        return code;
    }

    /**
     * String转换为Long日期，精确到秒
     *
     * @param dateTime
     * @return
     */
    public static Long dateTimeString2LongNotss2(String dateTime) {
        // Returns null when the text does not start with a date in this pattern. A null argument
        // is not caught: parse throws NullPointerException. The parse uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }


    /**
     * 不含秒
     *
     * @param date
     * @return
     */
    public static String dateTime2StringNotS(Date date) {
        // A null date makes format throw, and the catch returns "" instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取手机号码
     *
     * @param context
     * @return
     */
    public static String getPhoneNumber(Context context) {
        try {
            // Reading the line number can throw, for example without phone-state permission, and
            // the catch turns that into null. The platform may also return null or "".
            String mPhoneNumber = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getLine1Number();
            if ((mPhoneNumber != null && !"".equals(mPhoneNumber))
                    && mPhoneNumber.startsWith("+86")) {
                // Keeps only the last 11 characters when the number has the +86 prefix. A "+86"
                // followed by 11 digits (14 characters) is cut from index 3. Numbers without that
                // prefix come back unchanged.
                mPhoneNumber = mPhoneNumber
                        .substring(mPhoneNumber.length() - 11);
            }
            return mPhoneNumber;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Toast共用方法，资源方式
     *
     * @param context
     * @param resId
     * @param duration
     */
    public static void showToast(Context context, int resId, int duration) {
        Toast toast;
        toast = Toast.makeText(context, resId, duration);
        // Centres the toast on screen instead of the default bottom position. The String overload
        // below does the same.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Toast共用方法，字符串方式
     *
     * @param context
     * @param text
     * @param duration
     */
    public static void showToast(Context context, String text, int duration) {
        Toast toast;
        toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 切割字符串
     *
     * @param sourceStr
     * @param sign
     * @return
     */
    public static String[] getNode(String sourceStr, String sign) {
        // Splits on a literal separator (not a regex). Trace "a,b,,c" with ",": separators are
        // found at 1, 3 and 4, giving "a", "b" and "", and the leftover "c" is added after the
        // loop. A trailing separator adds no empty field ("a," gives ["a"]). The loop test is ">
        // 0", so a separator at index 0 stops the split at once and the whole string comes back as
        // one field.
        if (sourceStr == null)
            return null;
        Vector<String> fields = new Vector<>();
        int i0 = 0;
        int i1 = 0;
        int signLength = sign.length();
        // Each pass moves i0 past the separator just found, so the search always moves forward and
        // the loop ends.
        while (sourceStr.indexOf(sign, i0) > 0) {
            i1 = sourceStr.indexOf(sign, i0);
            fields.addElement(sourceStr.substring(i0, i1));
            i0 = i1 + signLength;
        }
        if (i0 < sourceStr.length()) {
            fields.addElement(sourceStr.substring(i0));
        }
        String[] value = new String[fields.size()];
        for (int i = 0; i < fields.size(); i++) {
            value[i] = fields.elementAt(i);
        }
        return value;
    }

    /**
     * 获取短信动态密码
     *
     * @param sMsg
     * @return smsNum
     */
    public static String getDynamicPassword(String sMsg) {
        // Scans every run of digits and dots and keeps the last run that is exactly 6 characters
        // long. For example, "code 123456, ref 654321" yields "654321". Returns "" when no such
        // run exists; a null message throws.
        Pattern p = Pattern.compile("[0-9\\.]+");
        Matcher m = p.matcher(sMsg);
        String smsNum = "";
        while (m.find()) {
            if (m.group().length() == 6) {
                smsNum = m.group();
            }
        }
        return smsNum;
    }

    /**
     * 根据名称和类型获取资源id
     *
     * @param context   上下文
     * @param name    将要找到的资源名称
     * @param type    将要找到的资源类型
     * @param defvalue 如果找不到一个对应name的资源，则返回的默认值
     * @return 返回此name对应的资源id，如果没有找到，返回defvalue设置的默认值
     */
    public static int getResourceID(Context context, String name, String type, int defvalue) {
        int resid = 0;
        try {
            // getIdentifier returns 0 when nothing matches, and that 0 is mapped to defvalue the
            // same way as an exception.
            resid = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            LOGUtils.e("replace_img", "sdk_replace_img_error");
            return defvalue;
        }
        return resid == 0 ? defvalue : resid;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dipTopx(Context context, float dpValue) {
        // applyDimension multiplies by the display density, and the cast truncates. For example,
        // 10.5dp at density 1.5 gives 15.75, so the result is 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest by adding 0.5 before truncating. For example, 45px at density 2.0
        // gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Get App versionName from PackageInfo
     * @param context
     * @return versionName
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the package cannot be found. Looking up the app's own package is
        // expected to succeed.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getApkPackageName(Context context) {//得到当前应用包名
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns the package name stored in the PackageInfo, or null when the lookup throws.
            if(null != packInfo) {
                return packInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static void callCompanyTel(Context context) {
        // Only devices with a phone radio open the dialer (see isPad). The intent pre-fills the
        // number from a string resource and does not place the call itself.
        boolean isCallSupport =!CommonUtil.isPad(context);
        if (isCallSupport) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:" + context.getString(R.string.imm_company_server_tel)));
            intent.setAction("android.intent.action.DIAL");
            context.startActivity(intent);

        }
    }

    public static boolean isPad(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int type = tm.getPhoneType();
        // Treats any device whose telephony reports PHONE_TYPE_NONE as a tablet, so a phone-less
        // handset also counts as a pad here.
        if (type == TelephonyManager.PHONE_TYPE_NONE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * String转换为Long日期，精确到天
     *
     * @param dateStr
     * @return
     */
    public static Long dateString2Long(String dateStr) {
        // Parses at midnight in the default time zone and returns null on a parse failure.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTime
     * @param timeFormat
     * @return
     */
    public static Long dateTimeString2Long(String dateTime, String timeFormat) {
        // The caller's pattern must match the text. An invalid pattern throws
        // IllegalArgumentException from the constructor, which is not caught.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTime
     * @return
     */
    public static Long dateTimeString2Long(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTime
     * @return
     */
    public static Long dateTimeString2LongNotss(String dateTime) {
        // Seconds are not in the pattern. Any text left after the minutes is ignored, because
        // DateFormat.parse(String) need not consume the whole input.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * Date日期转换为Long型
     *
     * @param date
     * @return
     */
    public static Long dateTime2Long(Date date) {
        // Formats and then re-parses, which drops the milliseconds. For example, 12:00:00.750
        // comes back as 12:00:00.000. A null date, or a failed re-parse whose null Long is
        // unboxed, is caught and turned into 0L.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long result = 0L;
        try {
            String timeStr = format.format(date);
            if (timeStr != null) {
                result = dateTimeString2Long(timeStr).longValue();
            }
        } catch (Exception e) {
            return 0L;
        }
        return result;
    }

    /**
     * Date日期转换为Long型
     *
     * @param date
     * @return
     */
    public static Long dateTime2LongNotS(Date date) {
        // Same round trip as dateTime2Long but to minute precision, so the seconds and
        // milliseconds are both dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long result = 0L;
        try {
            String timeStr = format.format(date);
            if (timeStr != null) {
                result = dateTimeString2LongNotss(timeStr).longValue();
            }
        } catch (Exception e) {
            return 0L;
        }
        return result;
    }

    /**
     * Date日期转换为Long型
     *
     * @param date
     * @return
     */
    public static Long dateTime2Long(Date date, String timeFormat) {
        // Truncates to whatever the caller's pattern keeps. With "yyyy-MM-dd" the result is
        // midnight of that day in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        long result = 0L;
        try {
            String timeStr = format.format(date);
            if (timeStr != null) {
                result = dateTimeString2Long(timeStr, timeFormat).longValue();
            }
        } catch (Exception e) {
            return 0L;
        }
        return result;
    }

    /**
     * 日期转换
     *
     * @param dateTime
     * @return
     */
    public static Date stringTime2Date(String dateTime) {
        // If the text does not parse, the null Long is unboxed here and throws
        // NullPointerException to the caller. The two methods below behave the same way.
        Long time = dateTimeString2Long(dateTime);
        return new Date(time);
    }

    /**
     * 日期转换
     *
     * @param dateTime
     * @return
     */
    public static Date stringTime2DateNotss(String dateTime) {
        Long time = dateTimeString2LongNotss(dateTime);
        return new Date(time);
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static Date stringDay2Date(String date) {
        Long day = dateString2Long(date);
        return new Date(day);
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static String dateTime2String(Date date) {
        // Truncates to seconds on the way through dateTime2Long. If that conversion fails it
        // returns 0L, and long2TimeString then returns null.
        Long dateTime = dateTime2Long(date);
        return long2TimeString(dateTime);
    }

    /**
     * 获取不带秒的时间
     *
     * @param date
     * @return
     */
    public static String dateTime2StringNotS1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static String dateTime2String(Date date, String timeFormat) {
        // Both steps use the same pattern, so the text equals a direct format of date unless the
        // conversion fails. In that case 0L is passed along and null comes back.
        Long dateTime = dateTime2Long(date, timeFormat);
        return long2TimeString(dateTime, timeFormat);
    }

    /**
     * 日期转换
     *
     * @param date
     * @return
     */
    public static String dateTimeNotS2String(Date date) {
        // Formats with seconds and then re-parses with a minute pattern, which ignores the
        // trailing ":ss". A null from that parse reaches long2TimeStringNotS as null, which
        // returns null.
        Long dateTime = dateTimeNotSString2Long(dateTime2String(date));
        return long2TimeStringNotS(dateTime);
    }

    /**
     * 日期转换
     *
     * @param dateTime
     * @return
     */
    public static Date stringTimeNotS2Date(String dateTime) {
        Long time = dateTimeNotSString2Long(dateTime);
        return new Date(time);
    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTimeNotS
     * @return
     */
    public static Long dateTimeNotSString2Long(String dateTimeNotS) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        try {
            date = format.parse(dateTimeNotS);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2DateString(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Null and 0 both return null, so the epoch instant itself cannot be formatted by this or
        // the other Long-to-String helpers.
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2MonthString(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2DateTimeString(Long time) {
        // Despite taking a full timestamp, this outputs only hour and minute in the default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2TimeString(Long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2TimeString(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    /**
     * Long型日期转换为String
     *
     * @param time
     * @return
     */
    public static String long2TimeStringNotS(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if ((time == null) || (time.longValue() == 0L)) {
            return null;
        }
        Date date = new Date(time.longValue());
        return format.format(date);
    }

    public static long getMoveMonthDate(long currentDate, int monthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        // Calendar.add clamps the day to the target month's length. For example, the 31st of
        // January plus 1 month lands on the last day of February. Negative counts move backwards.
        calendar.add(Calendar.MONTH, monthCount);
        return calendar.getTimeInMillis();
    }

    /**
     * 偏移月份时间 +-之类
     *
     * @param date
     * @param monthCount
     * @return
     */
    public static Date getOffsetMonthDate(Date date, int monthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, monthCount);
        return calendar.getTime();
    }

    public static long getMoveYearDate(long currentDate, int yearCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        calendar.add(Calendar.YEAR, yearCount);
        return calendar.getTimeInMillis();
    }

    public static long getMoveHourDate(long currentDate, int hourCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        // For add, Calendar.HOUR moves the time by whole hours just as HOUR_OF_DAY would, so
        // crossing midnight rolls the date.
        calendar.add(Calendar.HOUR, hourCount);
        return calendar.getTimeInMillis();
    }

    /**
     * 偏移分钟时间
     *
     * @param currentDate
     * @param minuteCount
     * @return
     */
    public static long getMoveMinuteDate(long currentDate, int minuteCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        calendar.add(Calendar.MINUTE, minuteCount);
        return calendar.getTimeInMillis();
    }

    public static long getEndValidDate4Day(long dateLong, int dayCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateLong);
        // Adding to DAY_OF_MONTH carries into the month and year, so 3 days after the 30th of a
        // 31-day month is the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, dayCount);
        return calendar.getTimeInMillis();
    }

    public static Date getEndValidDate4Day(Date date, int dayCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, dayCount);
        return calendar.getTime();
    }

    public static Long getDayLong2ValidLong(Long rentFileTime) {
        // A null input means "now". The date-string round trip then yields midnight of that day in
        // the default time zone.
        rentFileTime = rentFileTime == null ? new Long(new Date().getTime()) : rentFileTime;
        return dateString2Long(long2DateString(rentFileTime));
    }

    /**
     * 得到对应时间的周一时间
     *
     * @param signTime
     * @return
     */
    public static long getMondayDayOfWeek(long signTime) {
        Long longTime = new Long(signTime);
        // Normalises to midnight first, so the returned Monday is also at 00:00.
        Long dayTime = getDayLong2ValidLong(longTime);
        Calendar monDayCa = new GregorianCalendar();
        monDayCa.setTimeInMillis(dayTime);
        if (monDayCa.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            // Moves to the Monday of the calendar week that contains the day, and the week
            // boundaries follow the default locale's first day of week. With Sunday-first weeks a
            // Sunday moves forward one day; with Monday-first weeks it moves back six.
            monDayCa.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        return monDayCa.getTimeInMillis();
    }

    /**
     * 不含秒
     *
     * @param date
     * @return
     */
    public static String dateTime2StringNotSNEW(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 对时间进行格式化处理  因为会出现多余 不需要的符号
     *
     * @param str
     * @return
     */
    public static String phoneDateFormat(String str) {
        if (str == null || "".equals(str)) {
            return str;
        }
        // Every character other than a digit, ':' or '-' becomes a space, without collapsing. For
        // example, "12:30:00+08" becomes "12:30:00 08". Null and "" come back unchanged.
        str = str.replaceAll("[^0-9:-]", " ");
        return str;
    }

    /**
     * 获得当前时间，格式按照yyyyMMddHHmmss
     *
     * @return 当前时间string
     */
    public static String getStringNowTime() {
        // Local time, 14 digits, ordered from year to second, so the strings sort in time order.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            return format.format(new Date());
        } catch (Exception e) {
            return "";
        }
    }

    public static void main(String[] args) {
        // Prints the current time minus one month, to the minute.
        String str = CommonUtil.dateTime2StringNotS1(CommonUtil.getOffsetMonthDate(new Date(), -1));
        System.out.println(str);
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param date1
     * @param date2
     * @return 相差天数
     */
    public static int getDaysBetween(Date date1, Date date2) {
        Calendar calBegin = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        // Both dates pass through dateTime2Long, so milliseconds are dropped, and a null date
        // becomes 0L (the epoch) instead of throwing.
        calBegin.setTimeInMillis(dateTime2Long(date1));
        calEnd.setTimeInMillis(dateTime2Long(date2));
        return getDaysBetween(calBegin, calEnd);
    }

    /**
     * 获取时间段
     * Calendar calBegin = Calendar.getInstance();
     * Calendar calEnd = Calendar.getInstance();
     * calBegin.setTime(date1);
     * calEnd.setTime(date2);
     * <p>
     * System.out.println("间隔天数： " + getDaysBetween(calBegin, calEnd));
     *
     * @param calBegin
     * @param calEnd
     * @return 相差天数
     */
    public static int getDaysBetween(Calendar calBegin, Calendar calEnd) {
        // Swaps the local references so the count is never negative. The caller's Calendar objects
        // are not modified.
        if (calBegin.after(calEnd)) {// 比较两个日期的大小
            Calendar temp = calBegin;
            calBegin = calEnd;
            calEnd = temp;
        }
        // Counts calendar days, not 24-hour spans, so 23:59 and 00:01 of the next day are one day
        // apart.
        int betweenDays = calEnd.get(Calendar.DAY_OF_YEAR)
                - calBegin.get(Calendar.DAY_OF_YEAR);
        int calBeginYear = calBegin.get(Calendar.YEAR);
        int calEndYear = calEnd.get(Calendar.YEAR);
        // Adds the full length of each year from the begin year up to, but not including, the end
        // year. Example: the last day of a 365-day year to the first day of the next gives 1 - 365
        // = -364, then +365 = 1.
        if (calBeginYear != calEndYear) {
            // Cloning keeps calBegin from being advanced by the loop.
            Calendar dateCal = (Calendar) calBegin.clone();
            do {
                betweenDays += dateCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                dateCal.add(Calendar.YEAR, 1);
            } while (dateCal.get(Calendar.YEAR) != calEndYear);
        }
        return betweenDays;
    }

    public static float getFormatFloat(float value) {
        try {
            // DecimalFormat rounds half-even and uses the default locale's symbols. For example,
            // 3.14159f gives "3.14" and then 3.14f. Where the decimal separator is a comma,
            // parseFloat throws and the catch returns the value unchanged.
            DecimalFormat dbf = new DecimalFormat("#.00");
            String temp = dbf.format(value);
            if (temp != null && !"".equals(temp)) {
                value = Float.parseFloat(temp);
            }
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 开始时间 当前时间
     *
     * @return
     */
    public static String dateTime2StringNotStime(int value) {
        String str = "";
        try {
            Calendar ca = Calendar.getInstance();
            // A value of 8 means exactly 24 hours ahead. Any other value means value+1 hours, so 0
            // gives now plus 60 minutes and 2 gives plus 180.
            if (value == 8) {
                ca.add(Calendar.MINUTE, 24 * 60);
            } else {
                ca.add(Calendar.MINUTE, ((value + 1) * 60));
            }
            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // SimpleDateFormat.format(Object) accepts the boxed millisecond Number from
            // getTimeInMillis and treats it as a timestamp.
            return ff.format(ca.getTimeInMillis());
        } catch (Exception e) {
            return str;
        }

    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTime
     * @return
     */
    public static Long dateTimeString2LongNotss(String dateTime, String timeFormat) {
        // Same as the one-argument version, but with the caller's pattern. A null comes back when
        // the text does not start with that pattern.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }

    /**
     * 不含秒
     *
     * @param date
     * @return
     */
    public static String dateTime2StringNotS(Date date, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得当前时间，格式按照yyyy-MM-dd HH:mm:ss
     *
     * @return 当前时间string
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * 时间戳转化为指定格式的时间
     *
     * @return 格式化后的时间string
     */
    public static String getFormatTime(long times, String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        // Interprets times as epoch milliseconds and formats in the default time zone.
        return sdf.format(new Date(times));
    }

    /**
     * 获得当前时间，格式外部传入
     *
     * @return 当前时间string
     */
    public static String getCurrentTime(String timeFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
        return formatter.format(new Date());
    }

    /**
     * 获得当前时间,long,yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static long getCurrentTimeLongDate() {
        // The format-then-parse round trip truncates the current time to whole seconds. 0 is
        // returned only if the re-parse fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date());
        Date currentDate;
        try {
            currentDate = format.parse(date);
        } catch (ParseException e) {
            return 0;
        }
        return new Long(currentDate.getTime());
    }

    /**
     * 获得当前时间,long，格式外部定
     *
     * @return
     */
    public static long getCurrentTimeLongDate(String timeFormat) {
        // Truncates now to the precision of the caller's pattern. For example, "yyyy-MM-dd" gives
        // today's midnight, and a pattern with no date fields parses against the epoch date.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        String date = format.format(new Date());
        Date currentDate;
        try {
            currentDate = format.parse(date);
        } catch (ParseException e) {
            return 0;
        }
        return new Long(currentDate.getTime());
    }

    public static boolean isEmpty(String str) {
        return str == null || str.equals("");
    }

    public static String getTimeStamp() {
        // Milliseconds since the epoch as a decimal string.
        return "" + new Date().getTime();
    }

    /**
     * @return 秒级时间戳
     */
    public static String getThirdSignTimestamp() {
        // Integer division truncates toward zero, so the value is whole epoch seconds.
        return "" + new Date().getTime() / 1000;
    }


    public static String getLocaleLanguageAndCountry() {
        Locale locale = Locale.getDefault();
        // Joins language and country with "_", for example "en_US". When the locale has no country
        // the result ends with "_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getExceptionAllinformation(Exception ex) {
        String ret = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Prints the full stack trace, causes included, into memory and decodes it with the
        // platform default charset.
        PrintStream ps = new PrintStream(baos);
        ex.printStackTrace(ps);
        ret = new String(baos.toByteArray());
        ps.close();
        try {
            baos.close();
        } catch (Exception e) {
        }
        return ret;
    }

    public static boolean isValueLetter(String str) {
        // matches() needs the whole string to be one ASCII letter, so "a" is true while "ab" and
        // "" are false. Null throws.
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(str).matches()) {
            return true;
        }
        return false;
    }

    public static String getSDPath() {
        File sdDir = null;
        // Returns the external storage root only when it is mounted read-write; otherwise null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            return sdDir.toString();
        }
        return null;
    }

    /**
     * String转换为Long日期，精确到毫秒
     *
     * @param dateTime
     * @return
     */
    public static Long dateTimeString3LongNotss(String dateTime) {
        // Parses to whole seconds in the default time zone and returns null when the text does not
        // start with this pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
        return new Long(date.getTime());
    }
}
