/* Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler:2.1.1): not served here; only the members this app calls. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Hands every error of an Rx chain to the app's ResponseErrorListener, with the application context.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener == null ? ResponseErrorListener.EMPTY : responseErrorListener;
    }

    public void handleError(Throwable t) {
        mResponseErrorListener.handleResponseError(mContext, t);
    }
}
