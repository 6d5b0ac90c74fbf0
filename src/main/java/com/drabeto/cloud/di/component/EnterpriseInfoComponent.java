/*
 * Dagger graph behind EnterpriseInfoActivity: EnterpriseInfoModule's bindings plus AppComponent's
 * and the View bound by the builder.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.EnterpriseInfoModule;
import com.drabeto.cloud.mvp.contract.EnterpriseInfoContract;
import com.drabeto.cloud.mvp.ui.mine.info.activity.EnterpriseInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 修改企业信息
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EnterpriseInfoModule.class)
public interface EnterpriseInfoComponent {
    void inject(EnterpriseInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EnterpriseInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when view or appComponent was skipped; each call to
         * build() makes a new graph with its own scoped instances.
         */
        EnterpriseInfoComponent build();
    }
}
