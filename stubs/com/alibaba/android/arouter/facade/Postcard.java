/* Stand-in for ARouter (com.alibaba:arouter-api:1.5.2, arouter-annotation:1.0.6): not served here; only the members this app calls.
 * Routes: the @Route path of each activity in the app's manifest. A path without a route throws HandlerException. */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Postcard {
    private static Map<String, Class<?>> routes;

    private final String path;
    private final Bundle extras = new Bundle();
    private ActivityOptionsCompat optionsCompat;

    public Postcard(String path, Uri uri) {
        this.path = path;
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                extras.putString(name, uri.getQueryParameter(name));
            }
        }
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    public Postcard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    public Postcard withOptionsCompat(ActivityOptionsCompat compat) {
        this.optionsCompat = compat;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        Context ctx = context != null ? context : currentApplication();
        Class<?> target = ctx == null ? null : findRoute(ctx, path);
        // A path with no route throws HandlerException to the caller here; the library instead
        // reports a lost route through the callback or degrade service and returns null.
        if (target == null) {
            throw new HandlerException("ARouter::There is no route match the path [" + path + "]");
        }
        Intent intent = new Intent(ctx, target);
        intent.putExtras(extras);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // No interceptors run and no ARouter.init is needed here, unlike in the library.
        ContextCompat.startActivity(ctx, intent, optionsCompat == null ? null : optionsCompat.toBundle());
        return null;
    }

    private static synchronized Class<?> findRoute(Context context, String path) {
        // Routes are read once from @Route on the manifest's activities, not from the library's
        // generated route tables.
        if (routes == null) {
            Map<String, Class<?>> found = new HashMap<>();
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        try {
                            Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                            Route route = cls.getAnnotation(Route.class);
                            if (route != null) {
                                found.put(route.path(), cls);
                            }
                        } catch (Throwable ignored) {
                            // an activity class that can't be loaded carries no route
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            routes = found;
        }
        return path == null ? null : routes.get(path);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
