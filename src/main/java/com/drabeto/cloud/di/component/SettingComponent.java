/*
 * Dagger component for SettingActivity that combines SettingModule with AppComponent's
 * dependencies, holding @ActivityScope bindings per instance.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.SettingModule;
import com.drabeto.cloud.mvp.contract.SettingContract;
import com.drabeto.cloud.mvp.ui.mine.setting.SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The SettingContract.View passed here is the one injected wherever that type is
         * requested.
         */
        @BindsInstance
        Builder view(SettingContract.View view);

        /**
         * Required before build().
         */
        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
