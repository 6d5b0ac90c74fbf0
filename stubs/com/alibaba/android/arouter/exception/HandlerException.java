/* Stand-in for ARouter (com.alibaba:arouter-api:1.5.2, arouter-annotation:1.0.6): not served here; only the members this app calls. */
package com.alibaba.android.arouter.exception;

public class HandlerException extends RuntimeException {
    public HandlerException(String detailMessage) {
        super(detailMessage);
    }
}
