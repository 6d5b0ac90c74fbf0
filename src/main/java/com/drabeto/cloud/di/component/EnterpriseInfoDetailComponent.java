/*
 * Injects EnterpriseInfoDetailActivity from a graph made of EnterpriseInfoDetailModule, the View
 * given to the builder and the dependency AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.EnterpriseInfoDetailModule;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoDetailContract;
import com.drabeto.cloud.mvp.ui.work.activity.EnterpriseInfoDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 查看企业信息
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EnterpriseInfoDetailModule.class)
public interface EnterpriseInfoDetailComponent {
    void inject(EnterpriseInfoDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Passing null here throws NullPointerException, since the parameter is not marked
         * nullable.
         */
        @BindsInstance
        Builder view(EnterpriseInfoDetailContract.View view);

        /**
         * Supplies the app-wide bindings the module's providers may depend on.
         */
        Builder appComponent(AppComponent appComponent);

        EnterpriseInfoDetailComponent build();
    }
}
