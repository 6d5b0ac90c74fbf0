package com.drabeto.cloud.app.view.fileselectutil;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Entry of the file picker: FileSelector.from(activity).setMaxCount(..).setFileTypes(..)
 * .requestCode(..).start(); the chosen files come back to onActivityResult as an
 * ArrayList&lt;EssFile&gt; under "extra_result_selection".
 */
public final class FileSelector {

    private FileSelector() {
    }

    public static SelectCreator from(Activity activity) {
        return new SelectCreator(activity, null);
    }

    public static SelectCreator from(Fragment fragment) {
        return new SelectCreator(fragment.getActivity(), fragment);
    }
}
