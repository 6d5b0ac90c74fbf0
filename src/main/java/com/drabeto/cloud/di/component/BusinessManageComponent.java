/*
 * Builds an activity-scoped Dagger graph that injects BusinessManageActivity from
 * BusinessManageModule and AppComponent's bindings.
 */
package com.drabeto.cloud.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.drabeto.cloud.di.module.BusinessManageModule;
import com.drabeto.cloud.mvp.contract.BusinessManageContract;
import com.drabeto.cloud.mvp.ui.work.activity.manage.BusinessManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BusinessManageModule.class)
public interface BusinessManageComponent {

    void inject(BusinessManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given instance is bound as BusinessManageContract.View, and build fails if
         * appComponent was not supplied.
         */
        @BindsInstance
        Builder view(BusinessManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        BusinessManageComponent build();
    }
}
