/*
 * Builds an activity-scoped Dagger graph that fills the @Inject members of BusinessInfoActivity
 * from BusinessInfoModule and AppComponent.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BusinessInfoModule;
import com.drabeto.cloud.mvp.contract.BusinessInfoContract;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BusinessInfoModule.class)
public interface BusinessInfoComponent {
    void inject(BusinessInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as BusinessInfoContract.View, so the module's dependents
         * receive this exact object.
         */
        @BindsInstance
        Builder view(BusinessInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        BusinessInfoComponent build();
    }
}
