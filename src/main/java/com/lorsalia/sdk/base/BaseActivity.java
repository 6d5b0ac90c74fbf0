/*
 * Base screen for the SDK's activities. In onCreate it sets a light status bar over white, creates
 * a container for RxJava subscriptions, prepares a progress dialog and starts listening for
 * connectivity broadcasts. onDestroy tears all of these down. Subclasses react by overriding
 * onReceiveNetworkStatusChange and onFunctionClick. They call initActionBar after their layout is
 * set, so the shared back button, title and function views can be found. The title defaults to the
 * activity's label from the manifest.
 */
package com.lorsalia.sdk.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.StatusUtil;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {
    private TextView mFunctionTv;
    private BroadcastReceiver mBroadcastReceiver = null;
    public ProgressDialog mProgressDialog;
    protected RelativeLayout mActionBar;
    protected TextView mTitleTv;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Holds the value returned by StatusUtil in onCreate; it is 1 only until then.
     */
    protected int mStatusBarFlag = 1;

    protected void onCreate(Bundle savedInstanceState) {
        mStatusBarFlag = StatusUtil.setStatusBarLightMode(this, Color.WHITE);
        super.onCreate(savedInstanceState);
        // Subclasses add their subscriptions here from onCreate onward; onDestroy clears them.
        mCompositeDisposable = new CompositeDisposable();
        initProgressDialog();
        registerReceiver();
    }

    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            // Clearing the reference keeps a second pass from unregistering again, which would
            // throw IllegalArgumentException.
            mBroadcastReceiver = null;
        }
        // clear() disposes every added subscription, but the container stays usable.
        mCompositeDisposable.clear();
    }

    protected void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(100);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, so that case
                    // reports false.
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        onReceiveNetworkStatusChange(true);
                    } else {
                        onReceiveNetworkStatusChange(false);
                    }
                }
            }
        };
        // CONNECTIVITY_ACTION is a sticky broadcast, so the current state is usually delivered
        // soon after registration, on the main thread.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Returns an empty string when the lookup fails. An activity without its own label has
     * labelRes 0, and getText(0) throws; the exception is caught, so "" is returned.
     */
    protected CharSequence getActivityLabel() {
        CharSequence label = "";
        try {
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            label = getText(ai.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * If the layout has no default action bar, nothing is wired and mTitleTv and mFunctionTv stay
     * null, which makes the two setters below do nothing.
     */
    protected void initActionBar() {
        mActionBar = findViewById(R.id.qiyuesuo_default_action_bar);
        if (mActionBar != null) {
            findViewById(R.id.qiyuesuo_default_action_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            mTitleTv = (TextView) findViewById(R.id.qiyuesuo_default_action_title);
            setActionbarTitle(getActivityLabel());

            mFunctionTv = findViewById(R.id.qiyuesuo_default_action_function);
            mFunctionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFunctionClick();
                }
            });
        }
    }

    protected void setActionbarTitle(CharSequence title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * Null until initActionBar finds the view.
     */
    protected TextView getActionBarFunction() {
        return mFunctionTv;
    }

    protected void setActionbarFunction(String text) {
        if (mFunctionTv != null) {
            mFunctionTv.setText(text);
        }
    }

    /**
     * Default does nothing; called when the action bar's function view is tapped.
     */
    protected void onFunctionClick() {

    }

    /**
     * Default does nothing; true means an active network reports itself connected.
     */
    protected void onReceiveNetworkStatusChange(boolean isNetworkConnect) {

    }
    protected void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.getWindow().setBackgroundDrawableResource(R.color.colorTranslucency);
        mProgressDialog.setMessage(getString(R.string.progress_common));
    }

    protected String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks(1) yields the most recent task, and its top activity's full class name
        // is returned.
        String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        return runningActivity;
    }

    protected boolean isRunningOnTop() {
        // Compares full class names, so a subclass instance matches only when that exact subclass
        // is on top.
        return getRunningActivityName().equals(getClass().getName());
    }
}
