/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * The fragment contract. The framework's fragment lifecycle callbacks register the fragment with
 * EventBus (when {@link #useEventBus()} and it has a @Subscribe method) and call
 * {@link #setupFragmentComponent} once it is created, and call {@link #initData} once its
 * activity is created. {@link #initView} is the fragment's own onCreateView work (the base
 * fragment calls it and binds its views); the framework does not call it.
 */
public interface IFragment {
    Cache<String, Object> provideCache();

    void setupFragmentComponent(AppComponent appComponent);

    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    void setData(Object data);
}
