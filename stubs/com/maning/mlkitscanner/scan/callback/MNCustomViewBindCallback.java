/* Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner): not served here; only the members this app calls. */
package com.maning.mlkitscanner.scan.callback;

import android.view.View;

public interface MNCustomViewBindCallback {
    void onBindView(View customView);
}
