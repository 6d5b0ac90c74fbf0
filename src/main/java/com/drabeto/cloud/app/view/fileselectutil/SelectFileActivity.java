/*
 * Shows no layout of its own: onCreate reads the limits sent by SelectCreator and opens the system
 * picker, and onActivityResult turns the answer into the result list and finishes. Each answer to
 * its own request, and a missing picker app, ends in finish with RESULT_OK or RESULT_CANCELED.
 */
package com.drabeto.cloud.app.view.fileselectutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.view.fileselectutil.bean.EssFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Opens the system document picker for the types asked, turns the picked documents into file
 * paths (copies in the cache folder where the provider has no path), keeps those with a wanted
 * extension, up to the maximum, and returns them as "extra_result_selection".
 */
public class SelectFileActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private int maxCount;
    /**
     * Lower-cased extensions; empty means any file is accepted.
     */
    private List<String> fileTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 when started without the extra.
        maxCount = getIntent().getIntExtra(SelectCreator.EXTRA_MAX_COUNT, 1);
        String[] types = getIntent().getStringArrayExtra(SelectCreator.EXTRA_FILE_TYPES);
        fileTypes = new ArrayList<>();
        if (types != null) {
            for (String t : types) {
                fileTypes.add(t.toLowerCase(Locale.ROOT));
            }
        }
        // After recreation the picker is already open and its answer still arrives in
        // onActivityResult, so it is not launched again.
        if (savedInstanceState == null) {
            openPicker();
        }
    }

    private void openPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        List<String> mimeTypes = new ArrayList<>();
        for (String type : fileTypes) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
            if (mime != null && !mimeTypes.contains(mime)) {
                mimeTypes.add(mime);
            }
        }
        // The MIME filter is used only when each wanted extension mapped to its own type; with an
        // unknown extension, or two sharing a type such as jpg and jpeg, any file may be picked
        // and the extension check in onActivityResult does the filtering.
        if (!mimeTypes.isEmpty() && mimeTypes.size() == fileTypes.size()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        // Multiple selection is offered only when more than one file may be returned.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的文件管理器", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData, a single one only as the data Uri.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<EssFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            // Documents beyond maxCount are dropped silently, in picking order.
            if (files.size() >= maxCount) {
                break;
            }
            String path = FileUtils.getRealPath(this, uri);
            // Documents that can't be turned into a path are skipped.
            if (path == null) {
                continue;
            }
            // Compared by the lower-cased extension of the path, so PDF matches pdf.
            if (fileTypes.isEmpty() || fileTypes.contains(EssFile.extensionOf(path))) {
                files.add(new EssFile(path));
            }
        }
        // Whether nothing matched or nothing resolved, the pick is reported as cancelled with a
        // hint naming the wanted types.
        if (files.isEmpty()) {
            Toast.makeText(this, "请选择" + (fileTypes.isEmpty() ? "文件" : Arrays.toString(fileTypes.toArray()) + "格式的文件"),
                    Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(SelectCreator.EXTRA_RESULT_SELECTION, files);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
