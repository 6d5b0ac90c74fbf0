/*
 * Injects MainFragment from MainModule, the View supplied to the builder and AppComponent's
 * bindings, with scoped instances held per component.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.MainModule;
import com.drabeto.cloud.mvp.contract.MainContract;
import com.drabeto.cloud.mvp.ui.main.fragment.MainFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 主页
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * A null View throws NullPointerException here.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if a setter was skipped.
         */
        MainComponent build();
    }
}
