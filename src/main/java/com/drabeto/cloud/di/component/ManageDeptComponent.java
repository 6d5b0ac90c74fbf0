/*
 * Component for ManageDeptActivity: the builder gathers the View and AppComponent, and inject then
 * fills the activity from ManageDeptModule.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.ManageDeptModule;
import com.drabeto.cloud.mvp.contract.ManageDeptContract;
import com.drabeto.cloud.mvp.ui.work.activity.ManageDeptActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 部门信息
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ManageDeptModule.class)
public interface ManageDeptComponent {
    void inject(ManageDeptActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ManageDeptContract.View view);

        /**
         * Required; only bindings AppComponent exposes reach ManageDeptModule.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a separate graph with its own scoped instances.
         */
        ManageDeptComponent build();
    }
}
