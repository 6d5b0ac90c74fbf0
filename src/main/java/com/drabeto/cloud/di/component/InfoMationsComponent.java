/*
 * Component that injects InfoMationFragment using InfoMationsModule, the View passed to the
 * builder and AppComponent's bindings, under ActivityScope.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.InfoMationsModule;
import com.drabeto.cloud.mvp.contract.InfoMationsContract;
import com.drabeto.cloud.mvp.ui.infomation.InfoMationFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 消息
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InfoMationsModule.class)
public interface InfoMationsComponent {
    /**
     * Populates the fragment's injected fields; they stay null until this runs.
     */
    void inject(InfoMationFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InfoMationsContract.View view);

        /**
         * Required before build(); only bindings AppComponent exposes can be used.
         */
        Builder appComponent(AppComponent appComponent);

        InfoMationsComponent build();
    }
}
