/* Stand-in for Alipay face verification ZIM (com.alipay.face.api, vendor AAR): not served here; only the members this app calls. No camera or verification service here: verify answers a failure. */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
