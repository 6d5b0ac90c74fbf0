/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * Starts from the top activity; with none, from the application with FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Intent intent) {
        AppManager appManager = AppManager.getAppManager();
        Preconditions.checkNotNull(appManager, "%s cannot be null", AppManager.class.getName());
        appManager.startActivity(intent);
    }

    /**
     * Shows the text as a Snackbar on the top activity, or as a Toast when there is none.
     */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        Preconditions.checkNotNull(appManager, "%s cannot be null", AppManager.class.getName());
        Activity top = appManager.getTopActivity();
        if (top == null || top.isFinishing()) {
            Context context = appManager.getApplication();
            Runnable toast = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                toast.run();
            } else {
                new Handler(Looper.getMainLooper()).post(toast);
            }
            return;
        }
        top.runOnUiThread(() -> {
            View content = top.findViewById(android.R.id.content);
            if (content != null) {
                try {
                    Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
                    return;
                } catch (IllegalArgumentException notAppCompatTheme) {
                    // a Snackbar needs an AppCompat theme: fall back to a Toast
                }
            }
            Toast.makeText(top, text, Toast.LENGTH_SHORT).show();
        });
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context application = context.getApplicationContext();
        Preconditions.checkState(application instanceof App, "%s must be implements %s",
                application == null ? null : application.getClass().getName(), App.class.getName());
        return ((App) application).getAppComponent();
    }
}
