/* Stand-in for ARouter (com.alibaba:arouter-api:1.5.2, arouter-annotation:1.0.6): not served here; only the members this app calls. */
package com.alibaba.android.arouter.launcher;

import android.net.Uri;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.utils.TextUtils;

/**
 * Unlike ARouter, getInstance here works without a prior ARouter.init call, which the library
 * requires and otherwise throws.
 */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            throw new HandlerException("ARouter::Parameter is invalid!");
        }
        return new Postcard(uri.getPath(), uri);
    }
}
