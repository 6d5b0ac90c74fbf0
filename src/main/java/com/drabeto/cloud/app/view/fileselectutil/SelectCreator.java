/*
 * Collects the options of one file pick through chained setters, and in start packs them into an
 * Intent for SelectFileActivity and launches it for a result. The result goes to the fragment when
 * one was given, otherwise to the activity.
 */
package com.drabeto.cloud.app.view.fileselectutil;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Options of one file pick, and start() to open the picker.
 */
public final class SelectCreator {
    /**
     * Keys shared with SelectFileActivity, which reads them back.
     */
    static final String EXTRA_MAX_COUNT = "extra_max_count";
    static final String EXTRA_FILE_TYPES = "extra_file_types";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity activity;
    private final Fragment fragment;
    private int maxCount = 1;
    private String[] fileTypes = new String[0];
    /**
     * 0 when requestCode is never called.
     */
    private int requestCode;

    SelectCreator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public SelectCreator setMaxCount(int maxCount) {
        // Values below 1 become 1, e.g. 0 or -3 allow a single pick.
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    /**
     * Extensions without the dot, e.g. "pdf", "docx"; none means any file.
     */
    public SelectCreator setFileTypes(String... fileTypes) {
        // Null becomes the empty array, which means no filter.
        this.fileTypes = fileTypes == null ? new String[0] : fileTypes;
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        // A fragment with no activity gives null here through FileSelector.from, and the pick is
        // then skipped silently.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SelectFileActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_FILE_TYPES, fileTypes);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
