/*
 * Holds one process-wide router. create builds the given subclass by reflection through its public
 * constructor that takes a Context and stores it. getInstance returns the last instance stored, or
 * null before any create call succeeds.
 */
package com.lorsalia.sdk.net;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

public abstract class QYSRouter implements QYSIRouter {
    private static QYSRouter mQYSRouter;

    protected QYSRouter() {

    }

    public static <T extends QYSRouter> QYSRouter create(Context context, Class<T> tClass) {
        try {
            Class<?> clazz = Class.forName(tClass.getName());
            Constructor<?> contractor = clazz.getConstructor(Context.class);
            mQYSRouter = (QYSRouter) contractor.newInstance(context);
        } catch (Exception e) {
            // On failure create returns null, but any router stored earlier stays in place.
            e.printStackTrace();
            Log.e("QYSRouter","路由初始化失败");
            return null;
        }
        return mQYSRouter;
    }

    public static QYSRouter getInstance() {
        return mQYSRouter;
    }
}
