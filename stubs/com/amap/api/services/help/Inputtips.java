/* Stand-in for AMap search (com.amap.api:search): not served here; only the members this app calls. No search service here: a search request answers an error code. */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with no tips and the network error code. */
    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }
}
