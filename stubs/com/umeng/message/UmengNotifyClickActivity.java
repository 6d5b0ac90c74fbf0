/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.message;

import android.app.Activity;

/** Base of the activity that vendor-channel notification clicks open. */
public class UmengNotifyClickActivity extends Activity {
}
