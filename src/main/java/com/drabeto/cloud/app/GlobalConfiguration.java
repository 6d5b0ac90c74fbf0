/*
 * Supplies the app-wide settings the MVPArms framework reads at startup: the network base URL,
 * image loading through Glide, the request and response hooks, an extra interceptor, the error
 * listener, and the Gson and RxCache tweaks. It also registers one app, one activity and one
 * fragment lifecycle callback by adding them to the lists the framework passes in.
 */
package com.drabeto.cloud.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;
import com.drabeto.cloud.mvp.model.net.HostInterceptor;

import java.util.List;

/**
 * app的全局配置信息在此配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // GlobalHttpHandlerImpl keeps this context so it can reset the launcher badge count when a
        // login expires.
        builder.baseurl(GetBaseUrlUtil.getUrl())
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .addInterceptor(new HostInterceptor())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, builder1) -> builder1.serializeNulls().enableComplexMapKeySerialization())//支持序列化null值
                .retrofitConfiguration((context1, builder1) -> {

                })
                .okhttpConfiguration((context1, builder1) -> {
                })
                .rxCacheConfiguration((context1, builder1) -> {
                    // When the loader for a cached entry fails, RxCache may return the stored data
                    // even if it has expired, instead of an error.
                    builder1.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
