/* Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler:2.1.1): not served here; only the members this app calls. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
