/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The framework's activity callbacks: keeps AppManager's activity list, feeds the ActivityEvents of
 * {@link ActivityLifecycleable}s, registers the fragment callbacks, and drives {@link IActivity}s:
 * EventBus and {@link IActivity#setupActivityComponent} while the activity is created, then (once
 * its onCreate has returned) initView, setContentView, ButterKnife and initData.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppComponent mAppComponent;
    private final AppManager mAppManager;
    private final FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycle;
    private final List<FragmentManager.FragmentLifecycleCallbacks> mExtraFragmentLifecycles;
    private final Map<Activity, Unbinder> mUnbinders = new WeakHashMap<>();

    public ActivityLifecycle(AppComponent appComponent, List<FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles) {
        this.mAppComponent = appComponent;
        this.mAppManager = appComponent.appManager();
        this.mFragmentLifecycle = new FragmentLifecycle(appComponent);
        this.mExtraFragmentLifecycles = extraFragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every activity is added here, whereas MVPArms skips one whose intent carries its
        // AppManager.IS_NOT_ADD_ACTIVITY_LIST extra set to true.
        mAppManager.addActivity(activity);
        emit(activity, ActivityEvent.CREATE);
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBusManager.register(activity);
            }
            iActivity.setupActivityComponent(mAppComponent);
        }
        boolean useFragment = !(activity instanceof IActivity) || ((IActivity) activity).useFragment();
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mExtraFragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            setUpContent(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        setUpContent(activity, savedInstanceState);
    }

    /**
     * MVPArms' BaseActivity calls initView, setContentView, ButterKnife.bind and initData in its
     * own onCreate; this stub does them from these callbacks instead, for every IActivity, after
     * setupActivityComponent.
     */
    private void setUpContent(Activity activity, Bundle savedInstanceState) {
        if (!(activity instanceof IActivity)) {
            return;
        }
        IActivity iActivity = (IActivity) activity;
        int layoutResID = iActivity.initView(savedInstanceState);
        if (layoutResID != 0) {
            activity.setContentView(layoutResID);
            mUnbinders.put(activity, ButterKnife.bind(activity));
        }
        iActivity.initData(savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        emit(activity, ActivityEvent.DESTROY);
        mAppManager.removeActivity(activity);
        Unbinder unbinder = mUnbinders.remove(activity);
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        if (activity instanceof IActivity) {
            EventBusManager.unregister(activity);
        }
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
