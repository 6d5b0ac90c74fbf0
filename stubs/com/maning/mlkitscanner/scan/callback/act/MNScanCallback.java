/* Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner): not served here; only the members this app calls. */
package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
