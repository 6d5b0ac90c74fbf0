/* Stand-in for Umeng U-Push / common SDK (com.umeng.umsdk:push, common): not served here; only the members this app calls. No push service here. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
