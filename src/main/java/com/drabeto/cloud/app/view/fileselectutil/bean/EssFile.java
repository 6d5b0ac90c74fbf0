/*
 * Holds a file path and the MIME type derived once from its extension at construction. It travels
 * inside Intents as a Parcelable, writing the path and then the MIME type; the Parcel constructor
 * reads them in the same order, so both must change together. The File-based accessors build a new
 * File from the path on each call.
 */
package com.drabeto.cloud.app.view.fileselectutil.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * A file chosen with FileSelector, handed back in the result's "extra_result_selection" list.
 */
public class EssFile implements Parcelable {
    private final String mFilePath;
    private final String mimeType;

    public EssFile(String path) {
        mFilePath = path;
        mimeType = mimeTypeOf(path);
    }

    public EssFile(File file) {
        this(file.getAbsolutePath());
    }

    protected EssFile(Parcel in) {
        mFilePath = in.readString();
        mimeType = in.readString();
    }

    public String getAbsolutePath() {
        return mFilePath;
    }

    public File getFile() {
        return new File(mFilePath);
    }

    public String getName() {
        return new File(mFilePath).getName();
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Checks the disk on every call, so the answer can change after construction.
     */
    public boolean isExits() {
        return new File(mFilePath).exists();
    }

    /**
     * Extension in lower case without the dot; "" when there is none.
     */
    public static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        // Only the last path segment is examined, so a dot in a folder name doesn't count:
        // /a.b/readme gives "", report.tar.GZ gives gz, and a trailing dot gives "".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String mimeTypeOf(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOf(path));
        return type == null ? "*/*" : type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(mFilePath);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in);
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };

    @Override
    public String toString() {
        return mFilePath;
    }
}
