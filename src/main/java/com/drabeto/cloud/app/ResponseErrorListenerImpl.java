package com.drabeto.cloud.app;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Errors of the Retrofit calls (network, parsing) end here: their message is shown as a toast.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        ToastUtils.showShort(t.getMessage() == null ? "网络请求失败" : t.getMessage());
    }
}
