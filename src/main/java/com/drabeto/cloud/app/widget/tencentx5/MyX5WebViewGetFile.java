/*
 * Bridges the X5 web view's file chooser and the app's pickers. The two chooser entry points store
 * a pending callback and record whether it wants one Uri or an array. A later onUploadMsg call
 * answers the callback that this mark selects, then clears it, so each stored callback is answered
 * at most once. A picked File becomes a MediaStore content Uri, found by its path or inserted as a
 * new row; picked Uris are passed on as they are. callReturns separately stores a mode number and
 * a normalised MIME filter in public fields.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

public class MyX5WebViewGetFile {

    /**
     * 回调文件选择流程
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Only one of the two callbacks is answered per result. isSingleUri records which chooser entry
     * point ran last.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    //回调标识，true为单个Uri回调，false为Uri数组回调
    private boolean isSingleUri = true;

    //回调模式设置
    public int CallMods = 1;

    //媒体类型设置
    public String FileType = "*/*";

    /**
     * @param mods     回调模式设置
     * @param fileType 文件类型设置，支持 "image/*"、"audio/*"、"video/*"，其他均为 "*&#47;*"
     */
    public void callReturns(int mods, String fileType) {

        LogUtils.v("WebView", "设置文件类型 mods:" + mods + " fileType:" + fileType);

        // Stored as given; the mode gets no range check.
        CallMods = mods;

        if (fileType == null) {
            FileType = "*/*";
        } else if (fileType.equals("image/*")) {
            FileType = "image/*";
        } else if (fileType.equals("audio/*")) {
            FileType = "audio/*";
        } else if (fileType.equals("video/*")) {
            FileType = "video/*";
        } else {
            FileType = "*/*";
        }

    }

    /**
     * 回调文件选择模式
     *
     * @param uploadMsg
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // The flag is set on every call. If onShowFileChooser runs afterwards, the stored
        // single-Uri callback stays set, but onUploadMsg no longer answers it.
        isSingleUri = true;
        mUploadMessage = uploadMsg;
    }

    /**
     * 5.0以上
     *
     * @param uploadMsg
     */
    public void onShowFileChooser(ValueCallback<Uri[]> uploadMsg) {
        // Mirror of openFileChooser: the array callback is the one answered until openFileChooser
        // runs again.
        isSingleUri = false;
        mUploadMessageForAndroid5 = uploadMsg;
    }

    /**
     * 输出数据
     * 数据文件
     *
     * @param file
     * @param context
     */
    public void onUploadMsg(File file, Context context) {

        // A null file means nothing was picked, and the callback is answered with null. Each
        // branch clears its field after answering, so a second call finds null and does nothing.
        try {

            if (isSingleUri) {

                if (mUploadMessage != null) {

                    if (file != null) {

                        // The lookup can itself return null when the file has no MediaStore row
                        // and does not exist on disk, so a non-null file can still produce a null
                        // answer.
                        mUploadMessage.onReceiveValue(getImageContentUri(file, context));
                        // The field is cleared only after the answer, so if the lookup throws, the
                        // field is still set and the catch block answers it with null.
                        mUploadMessage = null;

                    } else {

                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;

                    }

                }

            } else {

                if (mUploadMessageForAndroid5 != null) {

                    if (file != null) {

                        // If the lookup returns null, the array holds one null element rather than
                        // being null itself.
                        mUploadMessageForAndroid5.onReceiveValue(new Uri[]{getImageContentUri(file, context)});
                        mUploadMessageForAndroid5 = null;

                    } else {

                        mUploadMessageForAndroid5.onReceiveValue(null);
                        mUploadMessageForAndroid5 = null;

                    }

                }

            }

        } catch (Exception e) {
            // Exceptions are logged, and the callback that was being answered gets null and is cleared.
            LogUtils.e("" + e.getMessage());
            // The field is cleared before the callback runs, so it is no longer pending even if
            // onReceiveValue throws here.
            if (isSingleUri && mUploadMessage != null) {
                ValueCallback<Uri> callback = mUploadMessage;
                mUploadMessage = null;
                callback.onReceiveValue(null);
            } else if (!isSingleUri && mUploadMessageForAndroid5 != null) {
                ValueCallback<Uri[]> callback = mUploadMessageForAndroid5;
                mUploadMessageForAndroid5 = null;
                callback.onReceiveValue(null);
            }
        }

    }

    /**
     * Answers with Uris that were already picked. It uses the same isSingleUri choice as the File
     * overload but does no MediaStore lookup.
     */
    public void onUploadMsg(Uri[] uri) {

        if (isSingleUri) {

            if (mUploadMessage != null) {

                // The single callback gets only the first element: of two picked Uris, only uri[0]
                // is delivered. A null or empty array gives null.
                if (uri != null && uri.length > 0) {

                    mUploadMessage.onReceiveValue(uri[0]);
                    mUploadMessage = null;

                } else {

                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;

                }

            }

        } else {

            if (mUploadMessageForAndroid5 != null) {

                // An empty array is passed through as it is, not turned into null.
                if (uri != null) {

                    mUploadMessageForAndroid5.onReceiveValue(uri);
                    mUploadMessageForAndroid5 = null;

                } else {

                    mUploadMessageForAndroid5.onReceiveValue(null);
                    mUploadMessageForAndroid5 = null;

                }

            }

        }

    }

    /**
     * 转换File 为Uri
     *
     * @param imageFile
     * @param context
     * @return
     */
    private Uri getImageContentUri(File imageFile, Context context) {

        // Looks the absolute path up in the external images table by its DATA column, fetching
        // only the row id.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                // When there is no row yet, an existing file gets a new row holding just its path,
                // and the Uri the resolver returns is used. A missing file yields null.
                if (imageFile.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }

            }
        } finally {
            // Runs on every return path, including after the insert, so the query cursor is closed
            // in each case.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
