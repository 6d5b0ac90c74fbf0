/*
 * Shows an explanation dialog before asking for Android runtime permissions, then asks for them
 * through AndPermission. requestPermission first drops permissions that are already granted. If
 * any remain, showPermissionTipDialog lists them, grouped and described by classfyPermission.
 * Confirm sends the remaining permissions, except SYSTEM_ALERT_WINDOW, to AndPermission, and
 * Cancel calls the deny callback. Granted and denied results from the library, and the all-granted
 * shortcut, are posted to the main looper rather than run inline.
 */
package com.drabeto.cloud.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;

import com.lorsalia.sdk.util.DisplayUtil;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabeto.cloud.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * Stops at the first permission that is not granted. With no permissions passed, the loop
     * never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissons) {
        for (String permission : permissons) {

            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Always posts through a new main-looper Handler, so even a caller already on the main thread
     * gets onGranted later, not before this method returns. A null callback is ignored.
     */
    private static void onGrantedCallBack(final PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onGranted();
            }
        });
    }

    private static void onDeniedCallBack(final PermissionDenyCallback denyCallback) {
        if (denyCallback == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                denyCallback.onDenied();
            }
        });
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public interface PermissionDenyCallback {
        void onDenied();
    }

    /**
     * Only the permissions that are not yet granted go into list, and the dialog and the request
     * use just those. If every permission is already granted, or none are passed, the dialog is
     * skipped and the granted callback is posted at once.
     */
    public static void requestPermission(final Activity activity, final PermissionCallback callback, final PermissionDenyCallback denyCallback, String... permissions) {
        List<String> list = new ArrayList<>();
        boolean isCheck = true;
        for (String permission : permissions) {
            if (!hasPermissions(activity, permission)) {
                list.add(permission);
                isCheck = false;
            }
        }
        if (isCheck) { //所有权限均已开启,则返回
            onGrantedCallBack(callback);
            return;
        }
        // Taken before the overlay permission is removed below, so the dialog still shows the
        // overlay entry and its manual-enable note.
        final String[] ungranted = list.toArray(new String[list.size()]);

        showPermissionTipDialog(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Runs when the user presses Confirm in the tip dialog. It is not the system
                // result.
                String[] requestPermissions = ungranted;
                // 悬浮窗权限不通过运行时权限申请
                if (list.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
                    list.remove("android.permission.SYSTEM_ALERT_WINDOW");
                    requestPermissions = list.toArray(new String[list.size()]);
                }
                if (requestPermissions.length == 0) {
                    onGrantedCallBack(callback);
                    return;
                }

                // The library's granted and denied actions go through the posting helpers, so both
                // callbacks reach the caller on the main thread. A denial of any requested
                // permission goes to the deny callback.
                AndPermission.with(activity).runtime().permission(requestPermissions).onGranted(new Action() {
                    @Override
                    public void onAction(Object data) {
                        onGrantedCallBack(callback);
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(Object data) {
                        onDeniedCallBack(denyCallback);
                    }
                }).start();
            }
        }, denyCallback, ungranted);
    }

    //显示权限提示框
    private static AlertDialog showPermissionTipDialog(final Activity activity, final PermissionCallback callback, final PermissionDenyCallback denyCallback, String... permissions) {
        // Not cancelable, so only the two buttons close the dialog. show() runs before the window
        // is styled and given content, because the content view is set on the live window further
        // down. The returned dialog is ignored by requestPermission.
        LinkedHashMap<String, LinkedHashMap<String, String>> listMap = classfyPermission(permissions);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        View inflate = View.inflate(activity, R.layout.permission_dialog_layout, null);
        // Spacing for the programmatic views, converted from dp to pixels once and reused for
        // every row.
        int dp6 = DisplayUtil.dp2px(activity, 6);
        int dp14 = DisplayUtil.dp2px(activity, 14);
        int dp16 = DisplayUtil.dp2px(activity, 16);
        int dp20 = DisplayUtil.dp2px(activity, 20);

        int color666666 = Color.parseColor("#666666");
        int color1E1E1E = Color.parseColor("#1E1E1E");
        int color999999 = Color.parseColor("#999999");

        LinearLayout ll_content = inflate.findViewById(R.id.ll_content);
        // One LayoutParams instance is shared by every category box. It gives each box a 14dp gap
        // above and a 20dp gap below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp14;
        layoutParams.bottomMargin = dp20;

        Set<Map.Entry<String, LinkedHashMap<String, String>>> entrySet = listMap.entrySet();

        // For each category, in the order classfyPermission built it, adds a grey heading and then
        // a rounded box. The box holds one bold name line and one grey description line per
        // permission kind.
        for (Map.Entry<String, LinkedHashMap<String, String>> categoryMap : entrySet) {
            //添加tipTitle
            TextView tipTitle = new TextView(activity);
            tipTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tipTitle.setTextColor(color666666);
            tipTitle.setText(categoryMap.getKey());
            ll_content.addView(tipTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            //添加分类权限
            LinearLayout llItemPermission = new LinearLayout(activity);
            llItemPermission.setBackgroundResource(R.drawable.permission_bg);
            llItemPermission.setPadding(dp16, 0, dp16, dp14);
            llItemPermission.setOrientation(LinearLayout.VERTICAL);

            ll_content.addView(llItemPermission, layoutParams);
            Set<Map.Entry<String, String>> permissionsEntryset = categoryMap.getValue().entrySet();

            for (Map.Entry<String, String> item : permissionsEntryset) {
                TextView tvPermission = new TextView(activity);
                tvPermission.setPadding(0, dp14, 0, 0);
                tvPermission.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvPermission.setTextColor(color1E1E1E);
                tvPermission.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPermission.setText(item.getKey());
                llItemPermission.addView(tvPermission, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                TextView tvSpec = new TextView(activity);
                tvSpec.setPadding(0, dp6, 0, 0);
                tvSpec.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvSpec.setTextColor(color999999);
                tvSpec.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSpec.setText(item.getValue());
                tvSpec.setIncludeFontPadding(false);
                llItemPermission.addView(tvSpec, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            }
        }


        // Replaces the dialog's content with the custom layout and stretches the window to full
        // width and wrap-content height. The transparent background set earlier lets the layout's
        // own shape show.
        window.setContentView(inflate);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        // Cancel dismisses the dialog and calls onDenied directly on the click thread, without the
        // main-looper post used for library results.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (denyCallback != null) {
                    denyCallback.onDenied();
                }
            }
        });
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callback != null) {
                    callback.onGranted();
                }
            }
        });
        return alertDialog;
    }

    /**
     * Maps each permission, or permission-group name, to a label and a description in one of three
     * buckets keyed by label. Several permissions of one kind collapse into a single row. For
     * example, CAMERA, READ_CONTACTS and WRITE_CONTACTS give one contacts row in the personal
     * bucket and one camera row in the device-service bucket. Permissions not listed in the switch
     * are left out of the dialog.
     */
    private static LinkedHashMap<String, LinkedHashMap<String, String>> classfyPermission(String... permissions) {
        LinkedHashMap<String, String> groupDeviceInformation = new LinkedHashMap<>();
        LinkedHashMap<String, String> groupPersonalInformation = new LinkedHashMap<>();
        LinkedHashMap<String, String> groupDeviceService = new LinkedHashMap<>();
        for (String permission : permissions) {
            String label = null;
            switch (permission) {
                case Manifest.permission_group.CAMERA:
                case Manifest.permission.CAMERA:
                    label = "摄像头权限";
                    groupDeviceService.put(label, "用于扫码、拍照、录像及人脸识别核验等服务");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    label = "麦克风权限";
                    groupDeviceService.put(label, "用于收集声音信息进行语音识别等服务");
                    break;
                case Manifest.permission_group.PHONE:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.MODIFY_PHONE_STATE:
                case Manifest.permission.READ_PHONE_NUMBERS:
                    label = "电话权限";
                    groupDeviceInformation.put(label, "用于读取您的手机状态等基础信息，保障您的账户安全");
                    break;
                case Manifest.permission_group.CONTACTS:
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                    label = "读取联系人权限";
                    groupPersonalInformation.put(label, "用于读取您的联系人，快速作为收款人信息");
                    break;
                case Manifest.permission_group.STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    label = "存储权限";
                    groupDeviceInformation.put(label, "用于缓存文字、图片等页面信息，以及上传、发送本地图片信息，保障您的使用体验");
                    break;
                case Manifest.permission_group.LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS:
                    label = "地理位置权限";
                    groupPersonalInformation.put(label, "用于获取您的定位，提供基于地理位置的精准服务");
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    label = "悬浮窗权限";
                    groupDeviceService.put(label, "用于视频客服，请在应用权限设置页面手动开启悬浮窗权限");
                    break;

            }
        }

        // Buckets are added in a fixed order (device information, personal information, device
        // service) with their heading text as the key. Empty buckets are skipped, so a missing
        // section never shows an empty heading.
        LinkedHashMap<String, LinkedHashMap<String, String>> listMap = new LinkedHashMap<>();
        if (!groupDeviceInformation.isEmpty()) {
            listMap.put("本应用需要获得以下设备信息权限用于正常运行。", groupDeviceInformation);
        }
        if (!groupPersonalInformation.isEmpty()) {
            listMap.put("本应用需要获得以下个人信息权限为您提供定制化服务。", groupPersonalInformation);
        }
        if (!groupDeviceService.isEmpty()) {
            listMap.put("本应用需要获得以下设备服务权限，为您提供服务。", groupDeviceService);
        }

        return listMap;
    }
}
